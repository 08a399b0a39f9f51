package app.changeorders.ui;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.List;

import app.approval.UnitPickerKt;
import app.materials.ui.MaterialFormKt2;

/**
 * Resets three form states; what each state receives depends on the case index.
 */
public final class FormResetAction implements Function0 {
    /**
     * The field names fit cases 0, 2 and 4. In other cases the same states hold other types; for
     * example, counterState receives a boolean in cases 1 and 5.
     */
    public final MutableState errorState;
    public final MutableState textState;
    public final MutableState counterState;
    public final int caseIndex;

    public FormResetAction(int caseIndex, MutableState errorState, MutableState textState, MutableState counterState) {
        this.caseIndex = caseIndex;
        this.errorState = errorState;
        this.textState = textState;
        this.counterState = counterState;
    }

    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                MutableState errorState = this.errorState;
                MutableState textState = this.textState;
                MutableState counterState = this.counterState;
                errorState.setValue(false);
                textState.setValue(null);
                // counterState must hold a Number here or the cast throws. The value always
                // changes, so 3 becomes 4, and Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
                int inc = ((Number) counterState.getValue()).intValue() + 1;
                counterState.setValue(inc);
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState errorState = this.errorState;
                MutableState textState = this.textState;
                MutableState counterState = this.counterState;
                // Unlike cases 0, 2 and 4, errorState is cleared to null and counterState is set
                // to false rather than incremented.
                errorState.setValue(null);
                textState.setValue(null);
                counterState.setValue(false);
                return Unit.INSTANCE;
            }
            case 2: {
                MutableState errorState = this.errorState;
                MutableState textState = this.textState;
                MutableState counterState = this.counterState;
                errorState.setValue(false);
                textState.setValue(null);
                int inc = ((Number) counterState.getValue()).intValue() + 1;
                counterState.setValue(inc);
                return Unit.INSTANCE;
            }
            case 3: {
                MutableState errorState = this.errorState;
                MutableState textState = this.textState;
                MutableState counterState = this.counterState;
                // The first and third states are written through MaterialFormKt2 helpers, while
                // textState is set directly to empty text.
                MaterialFormKt2.setFlag(errorState, false);
                textState.setValue("");
                MaterialFormKt2.setAddCategoryOpen(counterState, true);
                return Unit.INSTANCE;
            }
            case 4: {
                MutableState errorState = this.errorState;
                MutableState textState = this.textState;
                MutableState counterState = this.counterState;
                errorState.setValue(false);
                textState.setValue(null);
                int inc = ((Number) counterState.getValue()).intValue() + 1;
                counterState.setValue(inc);
                return Unit.INSTANCE;
            }
            case 5: {
                MutableState errorState = this.errorState;
                MutableState textState = this.textState;
                MutableState counterState = this.counterState;
                errorState.setValue(false);
                textState.setValue("");
                counterState.setValue(true);
                return Unit.INSTANCE;
            }
            case 6: {
                MutableState errorState = this.errorState;
                MutableState textState = this.textState;
                MutableState counterState = this.counterState;
                // errorState receives an empty string here, so in this case it holds text.
                errorState.setValue("");
                textState.setValue("");
                counterState.setValue(false);
                return Unit.INSTANCE;
            }
            // Any index above 6 lands here. The third state is written through UnitPickerKt.
            default: {
                List list = UnitPickerKt.defaultUnitTypes;
                MutableState errorState = this.errorState;
                MutableState textState = this.textState;
                MutableState counterState = this.counterState;
                errorState.setValue(false);
                textState.setValue("");
                UnitPickerKt.setBooleanState(counterState, true);
                return Unit.INSTANCE;
            }
        }
    }
}
