/*
 * A Function0 that answers the customer prompt held by an EmailSendController. It reads the
 * controller's pendingCustomer and completes that CustomerMatch's ack with TRUE for kind 0 and
 * FALSE for any other kind.
 */
package app.approval;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableDeferred;

public final class CompleteAction implements Function0 {
    public final int kind;
    public final EmailSendController controller;

    public CompleteAction(EmailSendController emailSendController, int i) {
        this.kind = i;
        this.controller = emailSendController;
    }

    @Override
    public final Object invoke() {
        CompletableDeferred completableDeferred;
        CompletableDeferred completableDeferred2;
        switch (this.kind) {
            case 0:
                CustomerMatch customer = (CustomerMatch) this.controller.pendingCustomer.getValue();
                // If no customer is pending or its ack is null, the action does nothing.
                // CompletableDeferred.complete only takes effect the first time, so a second tap
                // after the answer is already set changes nothing.
                if (customer != null && (completableDeferred = customer.ack) != null) {
                    completableDeferred.complete(Boolean.TRUE);
                    break;
                }
                break;
            default:
                CustomerMatch customer2 = (CustomerMatch) this.controller.pendingCustomer.getValue();
                if (customer2 != null && (completableDeferred2 = customer2.ack) != null) {
                    completableDeferred2.complete(Boolean.FALSE);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
