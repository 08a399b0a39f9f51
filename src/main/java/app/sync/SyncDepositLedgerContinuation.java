/*
 * Carries the suspended state of SyncRowMapper.pullDepositLedger, keeping the puller, the row
 * iterator, the current row and a running count so iteration resumes mid-list.
 */
package app.sync;

import com.example.ellevel.data.sync.SbDepositLedgerRow;

import java.util.Iterator;

public final class SyncDepositLedgerContinuation extends u6.ContinuationImpl {
    public SyncPuller puller;
    public Iterator<?> iterator;
    public SbDepositLedgerRow row;
    public int count;
    public Object result;
    public int label;
    public SyncDepositLedgerContinuation(s6.Continuation continuation) {
        super(continuation);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and leaves the lower bits as the step, then re-enters with three nulls
        // and this continuation.
        this.label |= Integer.MIN_VALUE;
        return com.example.ellevel.data.sync.SyncRowMapper.pullDepositLedger(null, null, null, this);
    }
}
