/*
 * Callback that applies one fixed action, chosen by index at construction, to a shared mutable
 * state each time it runs. The actions set true or false, flip a boolean, clear to null, store
 * Unit, or replace the value with a new LoadingState. Others delegate to setter helpers from the
 * material, task and job screens. Every index returns Unit except 5, which returns the state's
 * current value.
 */
package app.finance.summary;

import app.jobs.ui.JobDetailScreenKt;
import app.jobs.ui.MaterialEditorKt;
import app.jobs.ui.TaskEditorKt;
import app.ui3.LoadingDefaults;
import app.ui3.LoadingState;
import functions.Function0;
import selection.SelectedOption;
import state.MutableState;
import units.Unit;

public final class ToggleAction implements Function0 {

    public final int index;

    public final MutableState state;

    public ToggleAction(MutableState mutableState, int i) {
        this.index = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // Several indices behave the same: 1 and 16 set false; 2, 8 and 9 flip; 6, 7, 10 and 11
        // clear. The pairs 13 and 19, 15 and 20, 22 and 27, and 24 and 28 each call the same
        // helper with the same argument.
        switch (i) {
            case 0:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                // Flipping unboxes the current value, so a null or non-Boolean state throws
                // instead of toggling; a true state becomes false.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 3:
                mutableState.setValue(unit);
                return unit;
            case 4: {
                ((LoadingState) mutableState.getValue()).getClass();
                float loadingSize = LoadingDefaults.size;
                mutableState.setValue(new LoadingState());
                return unit;
            }
            case 5:
                // Reads without writing; the result is cast to SelectedOption, so a value of
                // another type throws.
                return (SelectedOption) mutableState.getValue();
            case 6:
                mutableState.setValue(null);
                return unit;
            case 7:
                mutableState.setValue(null);
                return unit;
            case 8:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 9:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 10:
                mutableState.setValue(null);
                return unit;
            case 11:
                mutableState.setValue(null);
                return unit;
            case 12:
                // Cases 12 to 28 pass the state to helpers from other screens with a fixed flag
                // instead of writing it here.
                MaterialEditorKt.setDialogOpenState(mutableState, true);
                return unit;
            case 13:
                MaterialEditorKt.setDialogOpenState(mutableState, false);
                return unit;
            case 14:
                MaterialEditorKt.setCategoryMenuState(mutableState, true);
                return unit;
            case 15:
                MaterialEditorKt.setCategoryMenuState(mutableState, false);
                return unit;
            case 16:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 17:
                MaterialEditorKt.setItemMenuState(mutableState, true);
                return unit;
            case 18:
                MaterialEditorKt.setItemMenuState(mutableState, false);
                return unit;
            case 19:
                MaterialEditorKt.setDialogOpenState(mutableState, false);
                return unit;
            case 20:
                MaterialEditorKt.setCategoryMenuState(mutableState, false);
                return unit;
            case 21:
                TaskEditorKt.setVisible(mutableState, true);
                return unit;
            case 22:
                TaskEditorKt.setVisible(mutableState, false);
                return unit;
            case 23:
                TaskEditorKt.setExpanded(mutableState, true);
                return unit;
            case 24:
                TaskEditorKt.setExpanded(mutableState, false);
                return unit;
            case 25:
                TaskEditorKt.setEnabled(mutableState, true);
                return unit;
            case 26:
                TaskEditorKt.setEnabled(mutableState, false);
                return unit;
            case 27:
                TaskEditorKt.setVisible(mutableState, false);
                return unit;
            case 28:
                TaskEditorKt.setExpanded(mutableState, false);
                return unit;
            // Index 29 and any other unlisted index, including negatives, reach this branch.
            default:
                JobDetailScreenKt.setFlagValue(mutableState, false);
                return unit;
        }
    }
}
