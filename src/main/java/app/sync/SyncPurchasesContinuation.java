/*
 * Carries the suspended state of SyncRowMapper.pullPurchases, keeping the puller, id, row
 * iterator, current row, index and count so that a pass over purchase rows resumes at the same
 * position.
 */
package app.sync;

import com.example.ellevel.data.sync.SbPurchaseRow;

import java.util.Iterator;

public final class SyncPurchasesContinuation extends u6.ContinuationImpl {
    public SyncPuller puller;
    public String id;
    public Iterator<?> iterator;
    public SbPurchaseRow row;
    public int index;
    public int count;
    public Object result;
    public int label;
    public SyncPurchasesContinuation(s6.Continuation continuation) {
        super(continuation);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set over the step number in the lower bits; the static call then restarts
        // with nulls and this continuation.
        this.label |= Integer.MIN_VALUE;
        return com.example.ellevel.data.sync.SyncRowMapper.pullPurchases(null, null, null, this);
    }
}
