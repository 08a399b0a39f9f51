/*
 * Resets three captured b0.Y_2 states in one invoke, with caseIndex choosing what each state
 * receives. Cases 0, 2 and 4 set the first state to false, set the second to null and add one to
 * the third as an int. Case 1 nulls the first two and sets the third to false. Case 5 sets false,
 * "" and true, and case 6 sets "", "" and false. Case 3 and the default write "" to the second
 * state directly but send the first and third through helper functions in MaterialFormKt2 and
 * UnitPickerKt.
 */
package app.changeorders.ui;

import java.util.List;

import app.approval.UnitPickerKt;
import app.materials.ui.MaterialFormKt2;

/**
 * Resets three form states; what each state receives depends on the case index.
 */
public final class FormResetAction implements E6.a_2 {
    public final b0.Y_2 errorState;
    public final b0.Y_2 textState;
    public final b0.Y_2 counterState;
    public final int caseIndex;

    /**
     * Depending on the case, the same three slots receive Boolean, null, String or Integer values,
     * so the states supplied must be ones whose readers expect the types written by the chosen
     * case.
     */
    public FormResetAction(int caseIndex, b0.Y_2 errorState, b0.Y_2 textState, b0.Y_2 counterState) {
        this.caseIndex = caseIndex;
        this.errorState = errorState;
        this.textState = textState;
        this.counterState = counterState;
    }

    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                b0.Y_2 errorState = this.errorState;
                b0.Y_2 textState = this.textState;
                b0.Y_2 counterState = this.counterState;
                errorState.setValue(false);
                textState.setValue(null);
                // The third state must hold a Number or this cast throws; a value of 3 becomes 4,
                // and Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
                int inc = ((Number) counterState.getValue()).intValue() + 1;
                counterState.setValue(inc);
                return n6.F_2.a;
            }
            case 1: {
                b0.Y_2 errorState = this.errorState;
                b0.Y_2 textState = this.textState;
                b0.Y_2 counterState = this.counterState;
                errorState.setValue(null);
                textState.setValue(null);
                counterState.setValue(false);
                return n6.F_2.a;
            }
            case 2: {
                b0.Y_2 errorState = this.errorState;
                b0.Y_2 textState = this.textState;
                b0.Y_2 counterState = this.counterState;
                errorState.setValue(false);
                textState.setValue(null);
                int inc = ((Number) counterState.getValue()).intValue() + 1;
                counterState.setValue(inc);
                return n6.F_2.a;
            }
            case 3: {
                b0.Y_2 errorState = this.errorState;
                b0.Y_2 textState = this.textState;
                b0.Y_2 counterState = this.counterState;
                // Case 3 hands false to MaterialFormKt2.setFlag for the first state and true to
                // setAddCategoryOpen for the third, instead of calling setValue on them.
                MaterialFormKt2.setFlag(errorState, false);
                textState.setValue("");
                MaterialFormKt2.setAddCategoryOpen(counterState, true);
                return n6.F_2.a;
            }
            case 4: {
                b0.Y_2 errorState = this.errorState;
                b0.Y_2 textState = this.textState;
                b0.Y_2 counterState = this.counterState;
                errorState.setValue(false);
                textState.setValue(null);
                int inc = ((Number) counterState.getValue()).intValue() + 1;
                counterState.setValue(inc);
                return n6.F_2.a;
            }
            case 5: {
                b0.Y_2 errorState = this.errorState;
                b0.Y_2 textState = this.textState;
                b0.Y_2 counterState = this.counterState;
                errorState.setValue(false);
                textState.setValue("");
                counterState.setValue(true);
                return n6.F_2.a;
            }
            case 6: {
                b0.Y_2 errorState = this.errorState;
                b0.Y_2 textState = this.textState;
                b0.Y_2 counterState = this.counterState;
                errorState.setValue("");
                textState.setValue("");
                counterState.setValue(false);
                return n6.F_2.a;
            }
            default: {
                List list = UnitPickerKt.defaultUnitTypes;
                b0.Y_2 errorState = this.errorState;
                b0.Y_2 textState = this.textState;
                b0.Y_2 counterState = this.counterState;
                errorState.setValue(false);
                textState.setValue("");
                // The default branch hands the third state and true to
                // UnitPickerKt.setBooleanState, while the first two states are set directly.
                UnitPickerKt.setBooleanState(counterState, true);
                return n6.F_2.a;
            }
        }
    }
}
