/*
 * Zero-argument action that writes a fixed value into the captured state holder, with the variant
 * choosing the value. Variants 0 to 2 select a FinanceTab and 3 flips a Boolean. Variants 23 and
 * 24 step an integer down or up by one, and the rest store null, an empty string, FALSE or TRUE.
 * Every path returns Unit.
 */
package app.ui.customer;

import kotlin.jvm.functions.Function0;

// Helper lambdas
public final class FilterResetAction implements Function0 {
    /**
     * Must match the type the state holds. The Boolean cast in variant 3 throws ClassCastException
     * on any other type, and a null value fails on unboxing.
     */
    public final int variant;

    public final b0.Y_2 state;

    public FilterResetAction(b0.Y_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @org.jetbrains.annotations.Nullable
    @java.lang.Override
    public final java.lang.Object invoke() {
        switch (variant) {
            case 0:
                state.setValue(FinanceTab.Summary);
                break;
            case 1:
                state.setValue(FinanceTab.OpenInvoices);
                break;
            case 2:
                state.setValue(FinanceTab.ByJob);
                break;
            case 3:
                {
                    // Reads and then writes, so two invocations in a row restore the original
                    // value: false becomes true, then false again.
                    boolean opened_only = !((java.lang.Boolean) state.getValue());
                    state.setValue(opened_only);
                    break;
                }
            case 4:
                state.setValue(null);
                break;
            case 5:
                state.setValue("");
                break;
            case 6:
                state.setValue(java.lang.Boolean.FALSE);
                break;
            case 7:
                state.setValue(null);
                break;
            case 8:
                state.setValue(java.lang.Boolean.FALSE);
                break;
            case 9:
                state.setValue(null);
                break;
            case 10:
                state.setValue(java.lang.Boolean.FALSE);
                break;
            case 11:
                state.setValue(java.lang.Boolean.TRUE);
                break;
            case 12:
                state.setValue("");
                break;
            case 13:
                state.setValue(java.lang.Boolean.TRUE);
                break;
            case 14:
                state.setValue("");
                break;
            case 15:
                state.setValue(java.lang.Boolean.TRUE);
                break;
            case 16:
                state.setValue(java.lang.Boolean.FALSE);
                break;
            case 17:
                state.setValue(null);
                break;
            case 18:
                state.setValue(null);
                break;
            case 19:
                state.setValue(java.lang.Boolean.FALSE);
                break;
            case 20:
                state.setValue(java.lang.Boolean.TRUE);
                break;
            case 21:
                state.setValue(java.lang.Boolean.FALSE);
                break;
            case 22:
                state.setValue(java.lang.Boolean.TRUE);
                break;
            case 23:
                // Reads the current value through FontProvider.intValue and stores one less, so a
                // stored 5 becomes 4. No lower bound is applied here.
                state.setValue(app.util.FontProvider.intValue(state) - 1);
                break;
            case 24:
                // Same read as variant 23 but adds one, so a stored 5 becomes 6.
                state.setValue(app.util.FontProvider.intValue(state) + 1);
                break;
            case 25:
                state.setValue(null);
                break;
            case 26:
                state.setValue(java.lang.Boolean.FALSE);
                break;
            case 27:
                state.setValue(java.lang.Boolean.FALSE);
                break;
            case 28:
                state.setValue(java.lang.Boolean.FALSE);
                break;
            // Catches variant 29 and any value outside 0 to 28, and stores null.
            default:
                state.setValue(null);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
