/*
 * Carries the suspended state of SyncFoundation.ensureAccountExists, saving only the engine and id
 * between suspensions.
 */
package app.sync;

public final class SyncUserContextContinuation extends u6.ContinuationImpl {
    public SyncEngine engine;
    public String id;
    public Object result;
    public int label;
    public SyncUserContextContinuation(s6.Continuation continuation) {
        super(continuation);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set over the step; re-entry passes two nulls and this object as the
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return com.example.ellevel.data.sync.SyncFoundation.ensureAccountExists(null, null, this);
    }
}
