/*
 * Holds sixteen static j0.d_2 wrappers, each pairing one body with false and its own int constant.
 * Seven wrap ActionSlots members and nine wrap JobFormLambdas instances, so the text a field shows
 * is decided by the wrapped instance's index, not by the field name.
 */
package app.jobs.ui;

public abstract class DialogLambdas {

    public static final j0.d_2 dialogTitle = new j0.d_2(ActionSlots.cancelFormButton, false, -265807917);

    public static final j0.d_2 dialogSubtitle = new j0.d_2(ActionSlots.saveFormButton, false, 150872124);

    public static final j0.d_2 categoryDialogField = new j0.d_2(JobFormLambdas.categoryTitle, false, -1323499428);

    public static final j0.d_2 taskDialogField = new j0.d_2(JobFormLambdas.taskTitle, false, -1985926843);

    public static final j0.d_2 taskNameDialogField = new j0.d_2(JobFormLambdas.taskNameLabel, false, 334465289);

    public static final j0.d_2 totalAreaDialogField = new j0.d_2(ActionSlots.editButton, false, -46190377);

    public static final j0.d_2 qtyDialogField = new j0.d_2(ActionSlots.deleteButton, false, 1089095950);

    public static final j0.d_2 notesDialogField = new j0.d_2(ActionSlots.cancelSheetButton, false, 1933867498);

    /**
     * Wraps index 15, so this field renders "Total area (sq ft)".
     */
    public static final j0.d_2 additionalNotesDialogField = new j0.d_2(JobFormLambdas.totalArea, false, -1519257396);

    /**
     * Index 7 renders "Qty", the same text as index 5.
     */
    public static final j0.d_2 scopeDialogField = new j0.d_2(JobFormLambdas.quantityField, false, 1862128977);

    /**
     * Index 8 renders "Additional notes (optional)"; the next field takes index 9, "Scope / notes
     * (optional)".
     */
    public static final j0.d_2 addMaterialsDialogField = new j0.d_2(JobFormLambdas.additionalNotes, false, 218180208);

    public static final j0.d_2 attachDialogField = new j0.d_2(JobFormLambdas.scopeNotes, false, 1341535047);

    public static final j0.d_2 deleteDialogField = new j0.d_2(ActionSlots.addMaterialsButton, false, 529601635);

    public static final j0.d_2 removeDialogField = new j0.d_2(ActionSlots.goBackButton, false, -6312415);

    /**
     * Indices 10 and 11 render the add-materials question and the attach-later message.
     */
    public static final j0.d_2 entryDialogField = new j0.d_2(JobFormLambdas.addMaterialsQuestion, false, 446804476);

    public static final j0.d_2 editDialogField = new j0.d_2(JobFormLambdas.attachMessage, false, -1968636197);

}
