/*
 * Writes a fixed value into one state holder when invoked, and $variant chooses the value: FALSE,
 * TRUE, null, one of four CustomerFormState constants, or the negation of the current Boolean.
 * Variant 28 and every unlisted variant instead read a List from the state and return
 * GroupingCounts.compute over a GroupingAdapter, rather than n6.F_2.a. The state's value type must
 * match what the chosen variant writes or reads.
 */
package app.changeorders.ui;

import java.util.List;

import app.ui.customer.CustomerFormState;
import app.ui.customer.GroupingAdapter;
import app.util.GroupingCounts;

public final class StateResetAction implements E6.a_2 {
    // Selects which value is written to the state.
    public final int $variant;
    /**
     * Despite its name, this holder may hold a Boolean, a CustomerFormState or a List, depending
     * on the variant.
     */
    public final b0.Y_2 $showTMDialog;

    public StateResetAction(b0.Y_2 state, int variant) {
        this.$variant = variant;
        this.$showTMDialog = state;
    }

    @Override
    public final Object invoke() {
        switch ($variant) {
            case 0:
                // Variants 0 to 5, 10, 12, 16, 20 and 26 all write FALSE.
                this.$showTMDialog.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 1:
                this.$showTMDialog.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 2:
                this.$showTMDialog.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 3:
                this.$showTMDialog.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 4:
                this.$showTMDialog.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 5:
                this.$showTMDialog.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 6:
                // TRUE is written by variants 6, 11, 13, 17, 18 and 19.
                this.$showTMDialog.setValue(Boolean.TRUE);
                return n6.F_2.a;
            case 7:
                // null is written by variants 7 to 9, 14, 15 and 27.
                this.$showTMDialog.setValue(null);
                return n6.F_2.a;
            case 8:
                this.$showTMDialog.setValue(null);
                return n6.F_2.a;
            case 9:
                this.$showTMDialog.setValue(null);
                return n6.F_2.a;
            case 10:
                this.$showTMDialog.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 11:
                this.$showTMDialog.setValue(Boolean.TRUE);
                return n6.F_2.a;
            case 12:
                this.$showTMDialog.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 13:
                this.$showTMDialog.setValue(Boolean.TRUE);
                return n6.F_2.a;
            case 14:
                this.$showTMDialog.setValue(null);
                return n6.F_2.a;
            case 15:
                this.$showTMDialog.setValue(null);
                return n6.F_2.a;
            case 16:
                this.$showTMDialog.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 17:
                this.$showTMDialog.setValue(Boolean.TRUE);
                return n6.F_2.a;
            case 18:
                this.$showTMDialog.setValue(Boolean.TRUE);
                return n6.F_2.a;
            case 19:
                this.$showTMDialog.setValue(Boolean.TRUE);
                return n6.F_2.a;
            case 20:
                this.$showTMDialog.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 21:
                // Variants 21 to 24 set the four CustomerFormState values in turn.
                this.$showTMDialog.setValue(CustomerFormState.Jobs);
                return n6.F_2.a;
            case 22:
                this.$showTMDialog.setValue(CustomerFormState.Schedule);
                return n6.F_2.a;
            case 23:
                this.$showTMDialog.setValue(CustomerFormState.Finances);
                return n6.F_2.a;
            case 24:
                this.$showTMDialog.setValue(CustomerFormState.Documents);
                return n6.F_2.a;
            case 25:
                {
                    b0.Y_2 state = this.$showTMDialog;
                    // The current value is cast and unboxed, so a null state throws
                    // NullPointerException; TRUE becomes FALSE and FALSE becomes TRUE.
                    state.setValue(!(Boolean) state.getValue());
                    return n6.F_2.a;
                }
            case 26:
                this.$showTMDialog.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 27:
                this.$showTMDialog.setValue(null);
                return n6.F_2.a;
            case 28:
                {
                    // Returns the computed result instead of Unit; a value that is not a List
                    // throws ClassCastException.
                    List value = (List) this.$showTMDialog.getValue();
                    return GroupingCounts.compute(new GroupingAdapter(0, value));
                }
            default:
                {
                    // Every variant above 28, and any negative one, lands here with adapter mode
                    // 1.
                    List value = (List) this.$showTMDialog.getValue();
                    return GroupingCounts.compute(new GroupingAdapter(1, value));
                }
        }
    }
}
