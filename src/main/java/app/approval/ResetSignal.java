/*
 * A Function0 that answers the prompt held by a SendGuardHandler. It reads the handler's state as
 * a SendOutcomes and completes its ack with TRUE for kind 1, or FALSE for kind 0 and any other
 * kind.
 */
package app.approval;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableDeferred;

public final class ResetSignal implements Function0 {
    public final int kind;
    public final SendGuardHandler handler;

    public ResetSignal(SendGuardHandler sendGuardHandler, int i) {
        this.kind = i;
        this.handler = sendGuardHandler;
    }

    @Override
    public final Object invoke() {
        CompletableDeferred completableDeferred;
        CompletableDeferred completableDeferred2;
        CompletableDeferred completableDeferred3;
        Unit unit = Unit.INSTANCE;
        // Kinds 0 and default are identical. Only kind 1 gives a positive answer, which is why
        // ClearSelectionButton pairs kind 1 with the sales-tax button and kind 2 with the markup
        // button.
        switch (this.kind) {
            case 0:
                SendOutcomes identity = (SendOutcomes) this.handler.state.getValue();
                // A null state or a null ack makes this a no-op. CompletableDeferred.complete
                // ignores every call after the first, so repeated clicks cannot change an answer
                // already given.
                if (identity != null && (completableDeferred = identity.ack) != null) {
                    completableDeferred.complete(Boolean.FALSE);
                    break;
                }
                break;
            case 1:
                SendOutcomes identity2 = (SendOutcomes) this.handler.state.getValue();
                if (identity2 != null && (completableDeferred2 = identity2.ack) != null) {
                    completableDeferred2.complete(Boolean.TRUE);
                    break;
                }
                break;
            default:
                SendOutcomes identity3 = (SendOutcomes) this.handler.state.getValue();
                if (identity3 != null && (completableDeferred3 = identity3.ack) != null) {
                    completableDeferred3.complete(Boolean.FALSE);
                    break;
                }
                break;
        }
        return unit;
    }
}
