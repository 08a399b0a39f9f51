/*
 * Carries the suspended state of SyncRowMapper.pullDeposits, keeping the puller, id, row iterator,
 * current row, index and count so that a pass over deposit rows resumes at the same position.
 */
package app.sync;

import com.example.ellevel.data.sync.SbDepositRow;

import java.util.Iterator;

public final class SyncDepositsContinuation extends u6.ContinuationImpl {
    public SyncPuller puller;
    public String id;
    public Iterator<?> iterator;
    public SbDepositRow row;
    public int index;
    public int count;
    public Object result;
    public int label;
    public SyncDepositsContinuation(s6.Continuation continuation) {
        super(continuation);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set while the lower bits keep the step; the static call restarts with
        // nulls and this object.
        this.label |= Integer.MIN_VALUE;
        return com.example.ellevel.data.sync.SyncRowMapper.pullDeposits(null, null, null, this);
    }
}
