/*
 * Reads three MutableState values, normalises them and passes them to onSubmit in a single call.
 * Kinds 0 and 1 treat all three as strings, trim each one and turn an empty second or third field
 * into null. Any other kind sends the trimmed first string, the untrimmed second string and the
 * third value as a Boolean.
 */
package app.cutlist.ui;

import androidx.compose.runtime.MutableState;
import app.backup2.AssignmentTypeUi;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class SubmitFormAction implements Function0 {
    public final int kind;
    public final Function3 onSubmit;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    public SubmitFormAction(Function3 onSubmit, MutableState firstState, MutableState secondState, MutableState thirdState, int kind) {
        this.kind = kind;
        this.onSubmit = onSubmit;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The first value is always passed trimmed, even when trimming leaves it empty.
                String notesValue = StringsKt.trim((String) this.firstState.getValue()).toString();
                String partValue = StringsKt.trim((String) this.secondState.getValue()).toString();
                // Trimming happens before the length test, so whitespace-only input counts as
                // absent: "  " becomes "" and then null, while " 2x4 " becomes "2x4".
                Object partResult = partValue.length() > 0 ? partValue : null;
                String opValue = StringsKt.trim((String) this.thirdState.getValue()).toString();
                Object opResult = opValue.length() > 0 ? opValue : null;
                this.onSubmit.invoke(notesValue, partResult, opResult);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 applies the same normalisation as kind 0 to the same three states.
                String notesValueB = StringsKt.trim((String) this.firstState.getValue()).toString();
                String partValueB = StringsKt.trim((String) this.secondState.getValue()).toString();
                Object partResultB = partValueB.length() > 0 ? partValueB : null;
                String opValueB = StringsKt.trim((String) this.thirdState.getValue()).toString();
                Object opResultB = opValueB.length() > 0 ? opValueB : null;
                this.onSubmit.invoke(notesValueB, partResultB, opResultB);
                return Unit.INSTANCE;
            default:
                List options = AssignmentTypeUi.INSTANCE.getStatuses();
                String filterValue = StringsKt.trim((String) this.firstState.getValue()).toString();
                // The second value is passed without trimming, and the third is cast to Boolean,
                // so a state holding another type throws ClassCastException here.
                String dateValue = (String) this.secondState.getValue();
                Boolean flagValue = (Boolean) this.thirdState.getValue();
                this.onSubmit.invoke(filterValue, dateValue, flagValue);
                return Unit.INSTANCE;
        }
    }
}
