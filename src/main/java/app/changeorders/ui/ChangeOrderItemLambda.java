/*
 * Stores the arguments for one of three deferred calls and replays them when invoked with a
 * composer: TaskLineRow for a ChangeOrderTaskLineEntity (variant 0), q4.k (variant 1), or
 * OutboxScreens.OutboxRow (variant 2). Each constructor hard-codes its own variant. The Object and
 * n6.f_2 fields hold different types in each variant, so invoke casts them back according to
 * $variant. Unlike the sibling lambdas, this class keeps changed and defaults and forwards them on
 * every call.
 */
package app.changeorders.ui;

import Y.q4;
import Y.w2_2;

import app.docs.ui.OutboxScreens;

import java.text.NumberFormat;

import room.changeorders.ChangeOrderTaskLineEntity;

public final class ChangeOrderItemLambda implements E6.n_2 {
    // Selects which composable this lambda renders.
    public final int $variant;
    public final E6.a_2 $onClick;
    /**
     * $modifier holds a modifier in variants 0 and 1 but padding in variant 2; $item, $style and
     * $callback also change type from one variant to another.
     */
    public final Object $modifier;
    public final boolean $enabled;
    public final Object $item;
    public final Object $style;
    public final n6.f_2 $callback;
    /**
     * $changed has its low bit forced on before use, while $changed1 is passed through unchanged
     * as the last argument.
     */
    public final int $changed;
    public final int $changed1;

    /**
     * Always builds variant 1; colors go into $item and shape into $style.
     */
    public ChangeOrderItemLambda(E6.a_2 onClick, p0.r_2 modifier, boolean enabled, w2_2 colors, w0.O_2 shape, E6.n_2 content, int changed, int defaults) {
        this.$variant = 1;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$item = colors;
        this.$style = shape;
        this.$callback = content;
        this.$changed = changed;
        this.$changed1 = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch ($variant) {
            case 0:
                {
                    ChangeOrderTaskLineEntity taskLine = (ChangeOrderTaskLineEntity) this.$item;
                    NumberFormat format = (NumberFormat) this.$style;
                    E6.k_2 onChange = (E6.k_2) this.$callback;
                    p0.r_2 modifier = (p0.r_2) this.$modifier;
                    b0.m_2 composer = (b0.m_2) p1;
                    // ORing with 1 sets the low bit: for example, a stored 6 becomes 7 before it
                    // reaches b0.s_2.C.
                    int flags = b0.s_2.C($changed | 1);
                    TaskLineRowKt.TaskLineRow(taskLine, format, $enabled, onChange, $onClick, modifier, composer, flags, $changed1);
                    break;
                }
            case 1:
                {
                    p0.r_2 modifier = (p0.r_2) this.$modifier;
                    w2_2 colors = (w2_2) this.$item;
                    w0.O_2 shape = (w0.O_2) this.$style;
                    E6.n_2 content = (E6.n_2) this.$callback;
                    b0.m_2 composer = (b0.m_2) p1;
                    int flags = b0.s_2.C($changed | 1);
                    q4.k($onClick, modifier, $enabled, colors, shape, content, composer, flags, $changed1);
                    break;
                }
            default:
                {
                    String text = (String) this.$item;
                    E6.k_2 onChange = (E6.k_2) this.$callback;
                    // In variant 2, $style holds the onSelect callback, not a style.
                    E6.k_2 onSelect = (E6.k_2) this.$style;
                    z.r0_2 padding = (z.r0_2) this.$modifier;
                    b0.m_2 composer = (b0.m_2) p1;
                    int flags = b0.s_2.C($changed | 1);
                    OutboxScreens.OutboxRow(text, $onClick, onChange, onSelect, padding, $enabled, composer, flags, $changed1);
                    break;
                }
        }
        return n6.F_2.a;
    }

    /**
     * Always builds variant 2; padding is stored in $modifier.
     */
    public ChangeOrderItemLambda(String text, E6.a_2 onClick, E6.k_2 onChange, E6.k_2 onSelect, z.r0_2 padding, boolean enabled, int changed, int defaults) {
        this.$variant = 2;
        this.$item = text;
        this.$onClick = onClick;
        this.$callback = onChange;
        this.$style = onSelect;
        this.$modifier = padding;
        this.$enabled = enabled;
        this.$changed = changed;
        this.$changed1 = defaults;
    }

    /**
     * Always builds variant 0; $style holds the NumberFormat that TaskLineRow receives.
     */
    public ChangeOrderItemLambda(ChangeOrderTaskLineEntity taskLine, NumberFormat format, boolean enabled, E6.k_2 onChange, E6.a_2 onClick, p0.r_2 modifier, int changed, int defaults) {
        this.$variant = 0;
        this.$item = taskLine;
        this.$style = format;
        this.$enabled = enabled;
        this.$callback = onChange;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$changed1 = defaults;
    }
}
