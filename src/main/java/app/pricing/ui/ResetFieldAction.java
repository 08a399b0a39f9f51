package app.pricing.ui;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.List;

import app.backup2.AssignmentTypeUi;

/**
 * Resets a field pair. On invoke, textState receives text and flagState receives FALSE, and Unit.INSTANCE
 * is returned.
 */
public final class ResetFieldAction implements Function0 {

    public final int kind;

    public final String text;

    public final MutableState textState;

    public final MutableState flagState;

    public ResetFieldAction(String text, MutableState textState, MutableState flagState, int kind) {
        this.kind = kind;
        this.text = text;
        this.textState = textState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState flagState = this.flagState;
        MutableState textState = this.textState;
        String text = this.text;
        // Every kind, including the default, makes the same two writes in the same order (text
        // first, then the flag), so the value of kind does not change the result.
        switch (kind) {
            case 0:
                textState.setValue(text);
                flagState.setValue(Boolean.FALSE);
                break;
            case 1:
                textState.setValue(text);
                flagState.setValue(Boolean.FALSE);
                break;
            case 2:
                textState.setValue(text);
                flagState.setValue(Boolean.FALSE);
                break;
            case 3:
                textState.setValue(text);
                flagState.setValue(Boolean.FALSE);
                break;
            default:
                List statusList = AssignmentTypeUi.statuses;
                textState.setValue(text);
                flagState.setValue(Boolean.FALSE);
                break;
        }
        return unit;
    }
}
