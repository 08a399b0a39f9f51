/*
 * Carries the suspended state of the static SyncController2.migrateLegacyWatermarks, saving the
 * target object and key between suspensions and handing the same controller back in on resumption.
 */
package app.sync;

public final class ForwardedCallContinuation extends u6.ContinuationImpl {
    public Object target;
    public String key;
    public Object result;
    public int label;
    public final app.sync.SyncController2 controller;
    public ForwardedCallContinuation(app.sync.SyncController2 syncController2, u6.ContinuationImpl continuation) {
        super(continuation);
        this.controller = syncController2;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes, so the step in the lower bits survives; the call then restarts
        // with null arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return app.sync.SyncController2.migrateLegacyWatermarks(this.controller, null, null, this);
    }
}
