/*
 * A composable Function2 that renders a q4.v control whose click handler is a ResetSignal bound to
 * the held SendGuardHandler. Kind 0 uses ResetSignal kind 1, which completes the pending ack with
 * TRUE, and the sales-tax lambda as content. Any other kind uses ResetSignal kind 2, which
 * completes it with FALSE, and the markup lambda as content. The click handler is cached on the
 * composer object and rebuilt only when the handler changes.
 */
package app.approval;

import Y.q4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClearSelectionButton implements Function2 {
    public final int kind;
    public final SendGuardHandler handler;

    public ClearSelectionButton(SendGuardHandler sendGuardHandler, int i) {
        this.kind = i;
        this.handler = sendGuardHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                b0.r_2 c = (b0.r_2) ((b0.m_2) obj);
                // The body is skipped, and c.W() is called instead, only when the low two bits of
                // the int argument equal 2 and c.F() returns true. For example, a flags value of 6
                // (binary 110) with F() true takes the else branch.
                if ((((Number) obj2).intValue() & 3) != 2 || !c.F()) {
                    SendGuardHandler sendGuardHandler = this.handler;
                    c.c0(1956960420);
                    boolean zChanged = c.g(sendGuardHandler);
                    Object objRememberedValue = c.Q();
                    // The cached ResetSignal is reused unless c.g reports that the handler changed
                    // or the stored value is still the b0.l_2.a sentinel. The new instance is then
                    // stored with n0 so later passes find it.
                    if (zChanged || objRememberedValue == b0.l_2.a) {
                        objRememberedValue = new ResetSignal(sendGuardHandler, 1);
                        c.n0(objRememberedValue);
                    }
                    c.q(false);
                    q4.v((Function0) objRememberedValue, null, false, null, null, null, SalesLambdas.salesTaxLambda, c, 805306368, 510);
                } else {
                    c.W();
                }
                return Unit.INSTANCE;
            default:
                b0.r_2 c2 = (b0.r_2) ((b0.m_2) obj);
                if ((((Number) obj2).intValue() & 3) != 2 || !c2.F()) {
                    SendGuardHandler sendGuardHandler2 = this.handler;
                    // This branch passes its own fixed key to c0 before the lookup and calls
                    // q(false) after it, mirroring kind 0 with a different constant.
                    c2.c0(1956963488);
                    boolean zChanged2 = c2.g(sendGuardHandler2);
                    Object objRememberedValue2 = c2.Q();
                    if (zChanged2 || objRememberedValue2 == b0.l_2.a) {
                        objRememberedValue2 = new ResetSignal(sendGuardHandler2, 2);
                        c2.n0(objRememberedValue2);
                    }
                    c2.q(false);
                    q4.v((Function0) objRememberedValue2, null, false, null, null, null, SalesLambdas.markupLambda, c2, 805306368, 510);
                } else {
                    c2.W();
                }
                return Unit.INSTANCE;
        }
    }
}
