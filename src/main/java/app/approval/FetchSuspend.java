/*
 * A continuation frame for EmailSendController.resolveJobCustomer. Its sender and email fields
 * hold that method's locals across a suspension, and result receives the resumed value before the
 * method is re-entered with this frame.
 */
package app.approval;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchSuspend extends ContinuationImpl {
    public EmailSendController sender;
    public String email;
    public Object result;
    public int label;
    public final EmailSendController controller;

    public FetchSuspend(EmailSendController emailSendController, ContinuationImpl continuation) {
        super(continuation);
        this.controller = emailSendController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the frame as resuming. The lower bits still hold the
        // state index the resumed call continues from.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null because the real inputs are read back from this frame rather
        // than passed again.
        return this.controller.resolveJobCustomer(null, null, this);
    }
}
