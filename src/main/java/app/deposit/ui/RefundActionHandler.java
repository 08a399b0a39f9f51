/*
 * Composable callback with three shared instances selected by kind. Each instance renders one
 * fixed text through d6_2.b: kind 0 the cancel prompt, kind 1 the refund title, and any other kind
 * the refund-amount label. When the low two change bits equal 2 and the composer's F() returns
 * true, no text is emitted and W() is called instead.
 */
package app.deposit.ui;

import Y.d6_2;

import n6.F_2;

public final class RefundActionHandler implements E6.n_2 {
    public final int kind;

    /**
     * DepositTextStyles reads these three constants, so each kind must keep its text mapping.
     */
    public static final RefundActionHandler CANCEL_DEPOSIT = new RefundActionHandler(0);
    public static final RefundActionHandler REFUND_DEPOSIT = new RefundActionHandler(1);
    public static final RefundActionHandler REFUND_AMOUNT = new RefundActionHandler(2);

    public RefundActionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                b0.m_2 composer = (b0.m_2) composerArg;
                b0.r_2 composerImpl;
                // changedArg must be a Number. The cast of composerArg to b0.r_2 only happens
                // after the bit test passes, because && short-circuits. Example: changed 6 gives 6
                // & 3 = 2, so F() is checked; changed 5 gives 1, and the text is drawn without
                // asking F().
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (b0.r_2) composer).F()) {
                    composerImpl.W();
                } else {
                    d6_2.b("Cancel Deposit?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return F_2.a;
            case 1:
                b0.m_2 composer2 = (b0.m_2) composerArg;
                b0.r_2 composerImpl2;
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl2 = (b0.r_2) composer2).F()) {
                    composerImpl2.W();
                } else {
                    d6_2.b("Refund Deposit", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                }
                return F_2.a;
            // Any kind other than 0 or 1 falls here, not only 2.
            default: /* case 2 */
                b0.m_2 composer3 = (b0.m_2) composerArg;
                b0.r_2 composerImpl3;
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl3 = (b0.r_2) composer3).F()) {
                    composerImpl3.W();
                } else {
                    d6_2.b("Refund amount", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                }
                return F_2.a;
        }
    }

}
