/*
 * Builds six shared d_2 values once at class initialization. They wrap the first set of
 * FormFieldContent singletons (work, talk, duration and note) and the first cancel and save
 * ButtonLabelAction singletons, each with false and its own fixed integer key.
 */
package app.ui;

import app.persistent.d_2;

public abstract class ComposableLambdaSetOne {
    public static final d_2 composableWork;
    public static final d_2 composableTalk;
    public static final d_2 composableDuration;
    public static final d_2 composableNote;
    public static final d_2 composableCancel;
    public static final d_2 composableSave;

    static {
        // Each local reads a singleton created in the static initializer of FormFieldContent or
        // ButtonLabelAction, so reading it makes that class initialize first.
        FormFieldContent workField = FormFieldContent.workField;
        composableWork = new d_2(workField, false, 1308107147);
        FormFieldContent talkField = FormFieldContent.talkField;
        composableTalk = new d_2(talkField, false, 1127019330);
        FormFieldContent durationField = FormFieldContent.durationField;
        composableDuration = new d_2(durationField, false, 1412763598);
        FormFieldContent noteField = FormFieldContent.noteField;
        composableNote = new d_2(noteField, false, 577829893);
        ButtonLabelAction cancelButton = ButtonLabelAction.cancelButton;
        composableCancel = new d_2(cancelButton, false, -543379123);
        ButtonLabelAction saveButton = ButtonLabelAction.saveButton;
        composableSave = new d_2(saveButton, false, 2104760004);
    }
}
