/*
 * When invoked, writes the stored text into textState and then FALSE into flagState, and returns
 * F_2.a.
 */
package app.pricing.ui;

import b0.Y_2;

import java.util.List;

import n6.F_2;

import app.backup2.AssignmentTypeUi;

public final class ResetFieldAction implements E6.a_2 {

    public final int kind;

    public final String text;

    public final Y_2 textState;

    public final Y_2 flagState;

    /**
     * kind comes last in the parameter list. The fields are final, so each invocation writes the
     * text given at construction.
     */
    public ResetFieldAction(String text, Y_2 textState, Y_2 flagState, int kind) {
        this.kind = kind;
        this.text = text;
        this.textState = textState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        F_2 unit = F_2.a;
        Y_2 flagState = this.flagState;
        Y_2 textState = this.textState;
        String text = this.text;
        // All five branches make the same two writes in the same order, so kind has no effect on
        // the outcome. Kinds outside 0 to 3 reach the default branch.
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
