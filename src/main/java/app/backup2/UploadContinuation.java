/*
 * Resume state for SyncOutboxSection.loadCountsAndRecent. The saved fields keep its locals across
 * a suspension, and invokeSuspend records the resumed value, then re-enters that function with
 * null arguments and itself as continuation.
 */
package app.backup2;

public final class UploadContinuation extends u6.c_2 {
    public Object savedObject;
    public String savedText;
    public b0.Y_2 firstState;
    public b0.Y_2 secondState;
    public Object result;
    public int label;

    public UploadContinuation(s6.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resumed call before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return SyncOutboxSection.loadCountsAndRecent(null, null, null, null, this);
    }
}
