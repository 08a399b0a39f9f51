/*
 * Carries the suspended state of SyncController2.hasOtherUserSession, keeping the id and step
 * label between suspensions, and restarts that call once resumed.
 */
package app.sync;

public final class DispatchCallContinuation extends u6.ContinuationImpl {
    public String id;
    public Object result;
    public int label;
    public final app.sync.SyncController2 controller;
    public DispatchCallContinuation(app.sync.SyncController2 syncController2, u6.ContinuationImpl continuation) {
        super(continuation);
        this.controller = syncController2;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set over the stored step number before re-entry, which passes nulls and
        // this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.controller.hasOtherUserSession(null, null, this);
    }
}
