/*
 * Defers a Divider.show call with the captured flag.
 */
package app.navigation;

import app.ui5.Divider;

public final class StatusLambda implements E6.n_2 {
    public final boolean flag;
    public final int changed;

    public StatusLambda(boolean flag, int changed) {
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        Divider.show(
                flag,
                (b0.m_2) composer,
                b0.s_2.C(changed | 1));
        return n6.F_2.a;
    }
}
