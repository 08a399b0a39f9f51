/*
 * Carries the suspended state of the static SyncController2.pullRemoteChanges, saving the source,
 * value, puller and preference key between suspensions and passing the same controller back in on
 * resumption.
 */
package app.sync;

public final class SecondaryLookupContinuation extends u6.ContinuationImpl {
    public Object source;
    public Object value;
    public app.sync.SyncPuller puller;
    public M1.c_2 key;
    public Object result;
    public int label;
    public final app.sync.SyncController2 controller;
    public SecondaryLookupContinuation(app.sync.SyncController2 syncController2, u6.ContinuationImpl continuation) {
        super(continuation);
        this.controller = syncController2;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The step number stays in the lower bits under the set top bit; re-entry passes nulls and
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return app.sync.SyncController2.pullRemoteChanges(this.controller, null, null, this);
    }
}
