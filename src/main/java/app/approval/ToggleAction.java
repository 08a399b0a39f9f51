/*
 * A Function0 that changes one piece of boolean-or-null state, chosen by kind, and returns Unit.
 * Some kinds set it directly, some flip it, and some hand it to helpers in StoreSelectionContent
 * or UnitPickerKt with false.
 */
package app.approval;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final b0.Y_2 state;

    public ToggleAction(b0.Y_2 mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        b0.Y_2 mutableState = this.state;
        // Kinds 0 and 11 set TRUE. Kinds 1 and 3 flip the value. Kinds 2, 4, 5, 8 and 13 set
        // FALSE. Kinds 9 and 10 set null. Kinds 6 and 7 collapse a store chain or location list.
        // Kind 12 and any other kind call UnitPickerKt.setBooleanState with false.
        switch (this.kind) {
            case 0:
                List list = FractionMeasureKt.fractionOptions;
                mutableState.setValue(Boolean.TRUE);
                break;
            case 1:
                // The flip unboxes the current value, so the state must hold a Boolean. A null
                // left there, for example by kind 9 or 10 on the same state, throws a
                // NullPointerException. For example, TRUE becomes FALSE.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 3:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 5:
                List list2 = UsStateField.states;
                mutableState.setValue(Boolean.FALSE);
                break;
            case 6:
                // This goes through the helper rather than setting FALSE directly, so whatever
                // setChainExpanded does with the flag applies here too.
                StoreSelectionContent.setChainExpanded(mutableState, false);
                break;
            case 7:
                StoreSelectionContent.setLocationExpanded(mutableState, false);
                break;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 9:
                mutableState.setValue(null);
                break;
            case 10:
                mutableState.setValue(null);
                break;
            case 11:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 12:
                UnitPickerKt.setBooleanState(mutableState, false);
                break;
            case 13:
                List list3 = UnitPickerKt.defaultUnitTypes;
                mutableState.setValue(Boolean.FALSE);
                break;
            default:
                UnitPickerKt.setBooleanState(mutableState, false);
                break;
        }
        return unit;
    }
}
