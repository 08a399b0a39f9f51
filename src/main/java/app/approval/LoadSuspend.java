/*
 * A continuation frame for EmailSendController.canSendToCustomer. Its sender, pendingEmail and
 * emailText fields keep the method's locals across a suspension, and result takes the resumed
 * value before the method is re-entered.
 */
package app.approval;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSuspend extends ContinuationImpl {
    public EmailSendController sender;
    public String pendingEmail;
    public String emailText;
    public Object result;
    public int label;
    public final EmailSendController controller;

    public LoadSuspend(EmailSendController emailSendController, ContinuationImpl continuation) {
        super(continuation);
        this.controller = emailSendController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resuming frame, while the lower bits keep the state index.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are deliberate: the method reads its inputs back from this frame when
        // resuming.
        return this.controller.canSendToCustomer(null, null, this);
    }
}
