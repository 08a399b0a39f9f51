/*
 * A continuation frame for EmailSendController.updateCustomerEmail. Its sender, match and text
 * fields carry that method's locals over a suspension, and result takes the value the method
 * resumes with.
 */
package app.approval;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshSuspend extends ContinuationImpl {
    public EmailSendController sender;
    public CustomerMatch match;
    public String text;
    public Object result;
    public int label;
    public final EmailSendController controller;

    public RefreshSuspend(EmailSendController emailSendController, ContinuationImpl continuation) {
        super(continuation);
        this.controller = emailSendController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resuming frame, leaving the lower bits for the state index.
        this.label |= Integer.MIN_VALUE;
        // The null argument is deliberate: the resumed call gets its input from this frame's
        // fields rather than from the argument.
        return this.controller.updateCustomerEmail(null, this);
    }
}
