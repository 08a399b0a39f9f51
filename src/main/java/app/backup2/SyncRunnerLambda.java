/*
 * Suspend lambda that writes the boolean forceSync into a MutablePreferences object under the key
 * syncConfig. Each call to invoke uses create to copy the key and flag into a new instance whose
 * scope is the preferences argument. It then runs invokeSuspend straight away, so the write has
 * happened by the time invoke returns. The two classId values behave the same apart from the
 * classId they pass on.
 */
package app.backup2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SyncRunnerLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int classId;
    /**
     * The preferences object to edit. Only create sets it, before invokeSuspend runs.
     */
    public Object scope;
    public final boolean forceSync;
    public final Preferences.Key syncConfig;

    public SyncRunnerLambda(Preferences.Key preferenceKey, boolean forceSync, Continuation continuation, int i) {
        // Arity 2: the preferences argument and the continuation.
        super(2, continuation);
        this.classId = i;
        this.syncConfig = preferenceKey;
        this.forceSync = forceSync;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
        switch (this.classId) {
            case 0:
                SyncRunnerLambda syncRunnerLambda = (SyncRunnerLambda) create((MutablePreferences) obj, (Continuation) obj2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // Unit is passed as the resume value; it carries no data and only has to pass
                // throwOnFailure.
                syncRunnerLambda.invokeSuspend(unit);
                return unit;
            default:
                SyncRunnerLambda syncRunnerLambda2 = (SyncRunnerLambda) create((MutablePreferences) obj, (Continuation) obj2);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                syncRunnerLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume result is rethrown here, so the preference is written only when
                // the previous step succeeded.
                ResultKt.throwOnFailure(obj);
                // Store the flag under the preference key
                ((MutablePreferences) this.scope).set(this.syncConfig, this.forceSync);
                return kotlin.Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((MutablePreferences) this.scope).set(this.syncConfig, this.forceSync);
                return kotlin.Unit.INSTANCE;
        }
    }
}
