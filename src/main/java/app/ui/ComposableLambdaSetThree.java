/*
 * Builds six shared d_2 values once at class initialization from the third set of form contents:
 * the work, talk and note fields, the hourly rate field, and the cancel and start buttons, each
 * with false and a distinct integer key.
 */
package app.ui;

import app.persistent.d_2;

/**
 * Holds only static final fields, and the class is abstract, so callers read the values directly
 * and cannot instantiate it directly.
 */
public abstract class ComposableLambdaSetThree {
    public static final d_2 composableWork;
    public static final d_2 composableTalk;
    public static final d_2 composableNote;
    public static final d_2 composableHourlyRate;
    public static final d_2 composableCancel;
    public static final d_2 composableStart;

    static {
        FormFieldContent workFieldThree = FormFieldContent.workFieldThree;
        composableWork = new d_2(workFieldThree, false, 1462940489);
        FormFieldContent talkFieldThree = FormFieldContent.talkFieldThree;
        composableTalk = new d_2(talkFieldThree, false, 144185458);
        FormFieldContent noteFieldThree = FormFieldContent.noteFieldThree;
        composableNote = new d_2(noteFieldThree, false, 412323174);
        FormFieldContent hourlyRateField = FormFieldContent.hourlyRateField;
        composableHourlyRate = new d_2(hourlyRateField, false, 299182095);
        ButtonLabelAction cancelButton6 = ButtonLabelAction.cancelButton6;
        composableCancel = new d_2(cancelButton6, false, -98559033);
        ButtonLabelAction startButton = ButtonLabelAction.startButton;
        composableStart = new d_2(startButton, false, 389375280);
    }
}
