/*
 * Builds twelve shared d_2 values once at class initialization for the second form set: work,
 * talk, note and select-time field contents, plus save, OK and cancel button contents, each with
 * false and its own fixed integer key.
 */
package app.ui;

import app.persistent.d_2;

/**
 * Field suffixes do not follow the button suffixes, so check the initializer before relying on a
 * field name.
 */
public abstract class ComposableLambdaSetTwo {
    public static final d_2 composableWork;
    public static final d_2 composableTalk;
    public static final d_2 composableNote;
    public static final d_2 composableCancel;
    public static final d_2 composableSave;
    public static final d_2 composableOk;
    public static final d_2 composableCancelTwo;
    public static final d_2 composableOkTwo;
    public static final d_2 composableCancelThree;
    public static final d_2 composableOkThree;
    public static final d_2 composableCancelFour;
    public static final d_2 composableSelectTime;

    static {
        FormFieldContent workFieldTwo = FormFieldContent.workFieldTwo;
        composableWork = new d_2(workFieldTwo, false, -1411872565);
        FormFieldContent talkFieldTwo = FormFieldContent.talkFieldTwo;
        composableTalk = new d_2(talkFieldTwo, false, 649070196);
        FormFieldContent noteFieldTwo = FormFieldContent.noteFieldTwo;
        composableNote = new d_2(noteFieldTwo, false, 1406879080);
        // composableCancel wraps cancelButton3, composableCancelTwo wraps cancelButton4,
        // composableCancelThree wraps cancelButton5 and composableCancelFour wraps cancelButton2.
        ButtonLabelAction cancelButton3 = ButtonLabelAction.cancelButton3;
        composableCancel = new d_2(cancelButton3, false, 914732774);
        ButtonLabelAction saveButton2 = ButtonLabelAction.saveButton2;
        composableSave = new d_2(saveButton2, false, 1275607247);
        // composableOk wraps okButton2, composableOkTwo wraps okButton3, and composableOkThree
        // wraps the unnumbered okButton.
        ButtonLabelAction okButton2 = ButtonLabelAction.okButton2;
        composableOk = new d_2(okButton2, false, -1158924522);
        ButtonLabelAction cancelButton4 = ButtonLabelAction.cancelButton4;
        composableCancelTwo = new d_2(cancelButton4, false, 1787909204);
        ButtonLabelAction okButton3 = ButtonLabelAction.okButton3;
        composableOkTwo = new d_2(okButton3, false, -1291248267);
        ButtonLabelAction cancelButton5 = ButtonLabelAction.cancelButton5;
        composableCancelThree = new d_2(cancelButton5, false, 1655585459);
        ButtonLabelAction okButton = ButtonLabelAction.okButton;
        composableOkThree = new d_2(okButton, false, 1556624514);
        ButtonLabelAction cancelButton2 = ButtonLabelAction.cancelButton2;
        composableCancelFour = new d_2(cancelButton2, false, 1967234880);
        // composableSelectTime wraps FormFieldContent index 5, which renders the Select Time label
        // and is the only field content built with an extra non-null argument.
        FormFieldContent selectTimeField = FormFieldContent.selectTimeField;
        composableSelectTime = new d_2(selectTimeField, false, -1013387877);
    }
}
