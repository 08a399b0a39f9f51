/*
 * Draws a small label for one int value. invoke switches on variant, and each branch calls Y.C_2.b
 * or Y.d6_2.b unless the changed bits and F() lead to the W() call instead.
 */
package app.navigation;

public final class TimeLabelLambda implements E6.n_2 {
    public final int variant;
    public final int value;

    /**
     * value is used as given except in the default branch, which adds 1 first.
     */
    public TimeLabelLambda(int value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0: {
                int dirty = ((Number) changed).intValue();
                if (((dirty & 3) != 2) || !((b0.r_2) composer).F()) {
                    // Variant 0 nests a ShoppingBadgeLambda built from value with variant 1,
                    // obtained through j0.i_2.c with a fixed int, beside
                    // ToolbarComposables.newEventIcon, with flags 390.
                    Y.C_2.b(
                            j0.i_2.c(
                                    -218653230,
                                    new ShoppingBadgeLambda(value, 1),
                                    (b0.m_2) composer),
                            null,
                            ToolbarComposables.newEventIcon,
                            (b0.m_2) composer,
                            390);
                } else {
                    ((b0.r_2) composer).W();
                }
                return n6.F_2.a;
            }
            case 1: {
                int dirty = ((Number) changed).intValue();
                if (((dirty & 3) != 2) || !((b0.r_2) composer).F()) {
                    // String concatenation gives, for example, value 8 → "8 hrs"; a negative value
                    // keeps its sign, as "-2 hrs".
                    Y.d6_2.b(value + " hrs", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (b0.m_2) composer, 0, 0, 262142);
                } else {
                    ((b0.r_2) composer).W();
                }
                return n6.F_2.a;
            }
            case 2: {
                int dirty = ((Number) changed).intValue();
                if (((dirty & 3) != 2) || !((b0.r_2) composer).F()) {
                    // Same as variant 1 with " min", so 45 gives "45 min".
                    Y.d6_2.b(value + " min", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (b0.m_2) composer, 0, 0, 262142);
                } else {
                    ((b0.r_2) composer).W();
                }
                return n6.F_2.a;
            }
            default: {
                int dirty = ((Number) changed).intValue();
                if (((dirty & 3) != 2) || !((b0.r_2) composer).F()) {
                    // Passes value + 1 with the two fixed strings, so value 0 is handed over as 1;
                    // Integer.MAX_VALUE would wrap to Integer.MIN_VALUE.
                    Y.d6_2.b(Y.w_2.h(value + 1, "Segment ", " (ft)"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (b0.m_2) composer, 0, 0, 262142);
                } else {
                    ((b0.r_2) composer).W();
                }
                return n6.F_2.a;
            }
        }
    }
}
