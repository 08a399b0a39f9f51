/*
 * Carries the suspended state of SyncFoundation.enqueueUserProfileUpsert, saving the engine, id
 * and user profile entity between suspensions.
 */
package app.sync;

import room.users.UserProfileEntity;

public final class SyncUserProfileContinuation extends u6.ContinuationImpl {
    public SyncEngine engine;
    public String id;
    public UserProfileEntity profile;
    public Object result;
    public int label;
    public SyncUserProfileContinuation(s6.Continuation continuation) {
        super(continuation);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set while the step stays in the lower bits; the call re-enters with three
        // nulls and this continuation.
        this.label |= Integer.MIN_VALUE;
        return com.example.ellevel.data.sync.SyncFoundation.enqueueUserProfileUpsert(null, null, null, this);
    }
}
