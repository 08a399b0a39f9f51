/*
 * Carries the suspended state of SyncFoundation.enqueueOrgProfileUpsert, saving the engine, id and
 * profile entity between suspensions.
 */
package app.sync;

import room.org.OrgProfileEntity;

public final class SyncOrgProfileContinuation extends u6.ContinuationImpl {
    public SyncEngine engine;
    public String id;
    public OrgProfileEntity profile;
    public Object result;
    public int label;
    public SyncOrgProfileContinuation(s6.Continuation continuation) {
        super(continuation);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set while the step stays in the lower bits; the call re-enters with three
        // nulls and this continuation.
        this.label |= Integer.MIN_VALUE;
        return com.example.ellevel.data.sync.SyncFoundation.enqueueOrgProfileUpsert(null, null, null, this);
    }
}
