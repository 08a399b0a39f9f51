package app.backup2;

import app.util.ResultUtils;

public final class SyncRunnerLambda extends u6.j_2 implements E6.n_2 {
    public final int classId;
    public Object scope;
    public final boolean forceSync;
    public final M1.c_2 syncConfig;

    public SyncRunnerLambda(M1.c_2 preferenceKey, boolean forceSync, s6.d_2 continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.syncConfig = preferenceKey;
        this.forceSync = forceSync;
    }

    @Override
    public final s6.d_2 create(Object obj, s6.d_2 continuation) {
        // Each call gets a fresh instance bound to its receiver, so one lambda can be reused; the
        // key and flag carry over unchanged.
        switch (this.classId) {
            case 0:
                SyncRunnerLambda syncRunnerLambda = new SyncRunnerLambda(this.syncConfig, this.forceSync, continuation, 0);
                syncRunnerLambda.scope = obj;
                return syncRunnerLambda;
            default:
                SyncRunnerLambda syncRunnerLambda2 = new SyncRunnerLambda(this.syncConfig, this.forceSync, continuation, 1);
                syncRunnerLambda2.scope = obj;
                return syncRunnerLambda2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so invoke runs it immediately and returns unit rather than the
        // suspension marker.
        switch (this.classId) {
            case 0:
                SyncRunnerLambda syncRunnerLambda = (SyncRunnerLambda) create((M1.a_2) obj, (s6.d_2) obj2);
                n6.F_2 unit = n6.F_2.a;
                syncRunnerLambda.invokeSuspend(unit);
                return unit;
            default:
                SyncRunnerLambda syncRunnerLambda2 = (SyncRunnerLambda) create((M1.a_2) obj, (s6.d_2) obj2);
                n6.F_2 unit2 = n6.F_2.a;
                syncRunnerLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Both classId values perform the same write; classId is only preserved into the copies
        // made by create.
        switch (this.classId) {
            case 0:
                t6.a_2 coroutineSingletons = t6.a_2.COROUTINE_SUSPENDED;
                ResultUtils.unwrap(obj);
                // Store the flag under the preference key
                ((M1.a_2) this.scope).e(this.syncConfig, this.forceSync);
                return n6.F_2.a;
            default:
                t6.a_2 coroutineSingletons2 = t6.a_2.COROUTINE_SUSPENDED;
                ResultUtils.unwrap(obj);
                ((M1.a_2) this.scope).e(this.syncConfig, this.forceSync);
                return n6.F_2.a;
        }
    }
}
