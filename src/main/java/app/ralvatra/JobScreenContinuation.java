/*
 * Keeps the locals of EstimateApprovalKt.approveAndLockJob across its suspension points. The saved
 * fields hold lists, states, a controller and a flow between steps, and invokeSuspend resumes the
 * function with this object.
 */
package app.ralvatra;

import Y.s5_2;
import app.approval.EmailSendController;
import b0.Y_2;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JobScreenContinuation extends ContinuationImpl {
    public String savedId;
    public int resumeFlags;
    public List savedTertiaryItems;
    public List savedSecondaryItems;
    public List savedItems;
    public EmailSendController savedWorkItem;
    public Y_2 savedPopupState;
    public Y_2 savedFilterState;
    public Y_2 savedToggleState;
    public n6.f_2 savedFlow;
    public Object resumeResult;
    public Y_2 savedCompletionState;
    public Object savedExtra;
    public Y_2 savedSearchState;
    public Object savedExtraTwo;
    public Object savedValue;
    public s5_2 savedHostState;
    public Object savedState;

    public JobScreenContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed result and re-enters the suspend function.
        this.resumeResult = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of
        // resumeFlags. By the Kotlin coroutine convention, that bit marks a resume, so
        // approveAndLockJob works from this object's fields.
        this.resumeFlags |= Integer.MIN_VALUE;
        return EstimateApprovalKt.approveAndLockJob(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, this);
    }
}
