/*
 * Creates three shared d_2 values once, when the class initializes: the fourth-set note field and
 * the cancel and stop button contents, each paired with false and a fixed integer key.
 */
package app.ui;

import app.persistent.d_2;

public abstract class ComposableLambdaSetFour {
    public static final d_2 composableNote;
    public static final d_2 composableCancel;
    public static final d_2 composableStop;

    static {
        FormFieldContent noteFieldFour = FormFieldContent.noteFieldFour;
        composableNote = new d_2(noteFieldFour, false, -1585985367);
        ButtonLabelAction cancelButton7 = ButtonLabelAction.cancelButton7;
        composableCancel = new d_2(cancelButton7, false, -1867368917);
        ButtonLabelAction stopButton = ButtonLabelAction.stopButton;
        composableStop = new d_2(stopButton, false, 573359572);
    }
}
