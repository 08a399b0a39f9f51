/*
 * Captures the arguments for one of two rendering calls so they can be replayed with a composer:
 * TaskLineCard for a task line (variants 0 and 1) or z1_2.b (variant 2). The fields are typed
 * Object or n6.f_2 so that one set of slots can hold either argument list, and invoke casts them
 * back according to $variant. The second constructor takes the variant from its caller, while the
 * first always fixes it to 2.
 */
package app.changeorders.ui;

import Y.B1_2;
import Y.z1_2;

public final class ChangeOrderFormLambda implements E6.n_2 {
    // Selects which composable this lambda renders.
    public final int $variant;
    /**
     * For variants 0 and 1, $name, $code, $unit, $onTm and $onDescription hold Strings and
     * callbacks; for variant 2 they hold the state, modifier, formatter, colors and focus
     * requester.
     */
    public final Object $name;
    public final Object $code;
    public final Object $unit;
    public final Object $onTm;
    public final n6.f_2 $onLabor;
    public final n6.f_2 $onMaterial;
    public final boolean $isTm;
    public final Object $onDescription;

    /**
     * Only this constructor produces variant 2; the changed argument is discarded.
     */
    public ChangeOrderFormLambda(B1_2 state, p0.r_2 modifier, Y.b1_2 formatter, Y.T0_2 colors, E6.n_2 title, E6.n_2 headline, boolean showModeToggle, u0.u_2 focusRequester, int changed) {
        this.$variant = 2;
        this.$name = state;
        this.$code = modifier;
        this.$unit = formatter;
        this.$onTm = colors;
        this.$onLabor = title;
        this.$onMaterial = headline;
        // In variant 2, $isTm carries showModeToggle rather than a task-line flag.
        this.$isTm = showModeToggle;
        this.$onDescription = focusRequester;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each branch casts the fields back to the types its constructor stored, so a variant that
        // does not match the constructor used fails with ClassCastException.
        switch ($variant) {
            case 0:
                {
                    String name = (String) $name;
                    String code = (String) $code;
                    String unit = (String) $unit;
                    E6.k_2 onTm = (E6.k_2) $onTm;
                    E6.k_2 onLabor = (E6.k_2) $onLabor;
                    E6.k_2 onMaterial = (E6.k_2) $onMaterial;
                    E6.k_2 onDescription = (E6.k_2) $onDescription;
                    b0.m_2 composer = (b0.m_2) p1;
                    int flags = b0.s_2.C(1);
                    TaskLineCardKt.TaskLineCard(name, code, unit, $isTm, onTm, onLabor, onMaterial, onDescription, composer, flags);
                    break;
                }
            // Variant 1 repeats variant 0's casts and call exactly.
            case 1:
                {
                    String name = (String) $name;
                    String code = (String) $code;
                    String unit = (String) $unit;
                    E6.k_2 onTm = (E6.k_2) $onTm;
                    E6.k_2 onLabor = (E6.k_2) $onLabor;
                    E6.k_2 onMaterial = (E6.k_2) $onMaterial;
                    E6.k_2 onDescription = (E6.k_2) $onDescription;
                    b0.m_2 composer = (b0.m_2) p1;
                    int flags = b0.s_2.C(1);
                    TaskLineCardKt.TaskLineCard(name, code, unit, $isTm, onTm, onLabor, onMaterial, onDescription, composer, flags);
                    break;
                }
            // Any variant other than 0 or 1 lands here and casts the fields back to what the first
            // constructor stored.
            default:
                {
                    B1_2 state = (B1_2) $name;
                    p0.r_2 modifier = (p0.r_2) $code;
                    Y.b1_2 formatter = (Y.b1_2) $unit;
                    Y.T0_2 colors = (Y.T0_2) $onTm;
                    E6.n_2 title = (E6.n_2) $onLabor;
                    E6.n_2 headline = (E6.n_2) $onMaterial;
                    u0.u_2 focusRequester = (u0.u_2) $onDescription;
                    b0.m_2 composer = (b0.m_2) p1;
                    int flags = b0.s_2.C(1);
                    z1_2.b(state, modifier, formatter, colors, title, headline, $isTm, focusRequester, composer, flags);
                    break;
                }
        }
        return n6.F_2.a;
    }

    /**
     * Used for variants 0 and 1; the caller supplies the variant, and changed is discarded.
     */
    public ChangeOrderFormLambda(String name, String code, String unit, boolean isTm, E6.k_2 onTm, E6.k_2 onLabor, E6.k_2 onMaterial, E6.k_2 onDescription, int changed, int variant) {
        this.$variant = variant;
        this.$name = name;
        this.$code = code;
        this.$unit = unit;
        this.$isTm = isTm;
        this.$onTm = onTm;
        this.$onLabor = onLabor;
        this.$onMaterial = onMaterial;
        this.$onDescription = onDescription;
    }
}
