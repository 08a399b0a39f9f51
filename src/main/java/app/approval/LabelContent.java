/*
 * Adapts two kinds of stored arguments to a two-argument invoke. Mode 0 passes a string and a
 * modifier to ReasonTextKt.PriceSourceNote. Mode 1 runs a stored j0.d_2 with a z.u_2 scope when
 * impl.T returns true, and calls W() otherwise.
 */
package app.approval;

import app.ui4.ReasonTextKt;

public final class LabelContent implements E6.n_2 {
    public final int mode;
    public final Object label;
    public final Object params;

    /**
     * This constructor sets mode 1, while the String constructor sets mode 0.
     */
    public LabelContent(j0.d_2 label, z.u_2 params) {
        mode = 1;
        this.label = label;
        this.params = params;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (mode) {
            case 0:
                {
                    String text = (String) this.label;
                    p0.r_2 modifier = (p0.r_2) this.params;
                    b0.m_2 composer = (b0.m_2) composerArg;
                    ((Integer) changed).getClass();
                    // Unlike the other branch, this one ignores the incoming flags and passes
                    // b0.s_2.C(1).
                    ReasonTextKt.PriceSourceNote(text, modifier, composer, b0.s_2.C(1));
                    return n6.F_2.a;
                }
            default:
                {
                    j0.d_2 content = (j0.d_2) this.label;
                    z.u_2 scope = (z.u_2) this.params;
                    b0.m_2 composer = (b0.m_2) composerArg;
                    // Unboxing changed throws NullPointerException if it is null.
                    int changedFlags = (Integer) changed;
                    // For a changed value of 2, shouldRun is false and forceFlag is 0. For 3, T
                    // receives 1 and true.
                    boolean shouldRun = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    b0.r_2 impl = (b0.r_2) composer;
                    if (impl.T(forceFlag, shouldRun)) {
                        // The content is called with the scope, the composer and 0.
                        content.invoke(scope, impl, Integer.valueOf(0));
                    } else {
                        impl.W();
                    }
                    return n6.F_2.a;
                }
        }
    }

    public LabelContent(String str, p0.r_2 modifier, int i) {
        this.mode = 0;
        this.label = str;
        this.params = modifier;
    }
}
