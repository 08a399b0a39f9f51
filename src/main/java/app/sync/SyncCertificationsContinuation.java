/*
 * Carries the suspended state of RemoteSync.applyCertificationOutbox, keeping the source, rows,
 * current row and its id between suspensions. It holds no controller, only its parent
 * continuation.
 */
package app.sync;

import com.example.ellevel.data.sync.SbCertificationRow;

public final class SyncCertificationsContinuation extends u6.ContinuationImpl {
    public Object source;
    public Object rows;
    public SbCertificationRow row;
    public String rowId;
    public Object result;
    public int label;
    public SyncCertificationsContinuation(s6.Continuation continuation) {
        super(continuation);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set over the step, then the static call restarts with two nulls and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return com.example.ellevel.data.sync.RemoteSync.applyCertificationOutbox(null, null, this);
    }
}
