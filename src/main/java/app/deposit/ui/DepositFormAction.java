/*
 * Composable callback with two variants fixed by the constructor used. Variant 0 renders
 * DepositDetailScreen.showDepositDetail and variant 1 renders PaymentMethodField, both with the
 * captured title, message, onConfirm and modifier.
 */
package app.deposit.ui;

import app.ui4.PaymentMethodFieldKt;

import n6.F_2;

public final class DepositFormAction implements E6.n_2 {
    public final String message;
    public final String title;
    public final p0.r_2 modifier;
    public final E6.k_2 onConfirm;
    /**
     * Set only by the constructor; the flags argument of either constructor is not stored.
     */
    public final int variant;

    public DepositFormAction(String title, String message, E6.k_2 onConfirm, p0.r_2 modifier, int flags) {
        this.variant = 0;
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
        this.modifier = modifier;
    }

    /**
     * Takes the same values as the other constructor, with onConfirm and message in swapped order,
     * and selects the PaymentMethodField path.
     */
    public DepositFormAction(String title, E6.k_2 onConfirm, String message, p0.r_2 modifier, int flags) {
        this.variant = 1;
        this.title = title;
        this.onConfirm = onConfirm;
        this.message = message;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        b0.m_2 composer = (b0.m_2) composerArg;
        // changedArg is not read; each branch passes fresh flags from b0.s_2.C(1).
        switch (this.variant) {
            case 0: {
                int changed = b0.s_2.C(1);
                DepositDetailScreen.showDepositDetail(changed, this.onConfirm, composer, this.title, this.message, this.modifier);
                break;
            }
            // Any variant other than 0 lands here; the constructors only ever set 1.
            default: {
                int changed = b0.s_2.C(1);
                PaymentMethodFieldKt.PaymentMethodField(changed, this.onConfirm, composer, this.title, this.message, this.modifier);
                break;
            }
        }
        return F_2.a;
    }

}
