/*
 * Carries the suspended state of SyncController2.runBulkSyncIfOnline, holding the controller,
 * context and id between suspensions, and resumes that call when the awaited result arrives.
 */
package app.sync;

import android.content.Context;

public final class ContextFetchContinuation extends u6.ContinuationImpl {
    public app.sync.SyncController2 current;
    public Context context;
    public String id;
    public Object result;
    public int label;
    public final app.sync.SyncController2 controller;
    public ContextFetchContinuation(app.sync.SyncController2 syncController2, u6.ContinuationImpl continuation) {
        super(continuation);
        this.controller = syncController2;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit leaves the step number in the lower bits; the call is re-entered
        // with nulls and false, with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.controller.runBulkSyncIfOnline(null, null, false, this);
    }
}
