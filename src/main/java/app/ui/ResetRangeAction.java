/*
 * Acts as a two-argument callback that passes both Integer arguments to two e0_2 pickers through f
 * and then sets flagState to false. All four index branches run identical steps, so the index does
 * not change the result.
 */
package app.ui;

import b0.Y_2;
import b0.e0_2;

import n6.F_2;

import E6.n_2;

public final class ResetRangeAction implements n_2 {
    public final int index;
    public final e0_2 firstPicker;
    public final e0_2 secondPicker;
    public final Y_2 flagState;

    public ResetRangeAction(e0_2 firstPicker, e0_2 secondPicker, Y_2 flagState, int index) {
        this.index = index;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        int index = this.index;
        // Both arguments are unboxed here, before any branch runs. A null throws
        // NullPointerException and a non-Integer throws ClassCastException, leaving all three
        // states untouched.
        int firstValue = (Integer) value;
        int secondValue = (Integer) value1;
        switch (index) {
            case 0:
                {
                    firstPicker.f(firstValue);
                    secondPicker.f(secondValue);
                    // Clearing happens after both f calls, so if either call throws, the flag
                    // keeps its previous value.
                    Boolean flag = Boolean.FALSE;
                    flagState.setValue(flag);
                    break;
                }
            case 1:
                {
                    firstPicker.f(firstValue);
                    secondPicker.f(secondValue);
                    Boolean flag = Boolean.FALSE;
                    flagState.setValue(flag);
                    break;
                }
            case 2:
                {
                    firstPicker.f(firstValue);
                    secondPicker.f(secondValue);
                    Boolean flag = Boolean.FALSE;
                    flagState.setValue(flag);
                    break;
                }
            default:
                {
                    firstPicker.f(firstValue);
                    secondPicker.f(secondValue);
                    Boolean flag = Boolean.FALSE;
                    flagState.setValue(flag);
                    break;
                }
        }
        return F_2.a;
    }
}
