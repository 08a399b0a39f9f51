/*
 * Defers a Panel.show call: the constructor captures a state and three display values, and invoke
 * later passes them with the composer.
 */
package app.navigation;

import app.ui2.Panel;

public final class PanelContentLambda implements E6.n_2 {
    public final int variant;
    public final Y.U1_2 state;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final float amount;

    /**
     * Stores the four display values and variant; both variant values lead to the same call.
     */
    public PanelContentLambda(Y.U1_2 state, boolean firstFlag, boolean secondFlag, float amount, int changed, int variant) {
        this.variant = variant;
        this.state = state;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0:
                // Argument order is state, firstFlag, secondFlag, amount, composer, then
                // b0.s_2.C(1) as a constant last argument.
                Panel.show(
                        state, firstFlag, secondFlag, amount,
                        (b0.m_2) composer,
                        b0.s_2.C(1)
                );
                break;
            default:
                Panel.show(
                        state, firstFlag, secondFlag, amount,
                        (b0.m_2) composer,
                        b0.s_2.C(1));
                break;
        }
        return n6.F_2.a;
    }
}
