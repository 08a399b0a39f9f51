package app.jobs.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class DialogLambdas {

    public static final ComposableLambda dialogTitle = ComposableLambdaKt.composableLambdaInstance(-265807917, false, ActionSlots.cancelFormButton);

    public static final ComposableLambda dialogSubtitle = ComposableLambdaKt.composableLambdaInstance(150872124, false, ActionSlots.saveFormButton);

    public static final ComposableLambda categoryDialogField = ComposableLambdaKt.composableLambdaInstance(-1323499428, false, JobFormLambdas.categoryTitle);

    public static final ComposableLambda taskDialogField = ComposableLambdaKt.composableLambdaInstance(-1985926843, false, JobFormLambdas.taskTitle);

    public static final ComposableLambda taskNameDialogField = ComposableLambdaKt.composableLambdaInstance(334465289, false, JobFormLambdas.taskNameLabel);

    public static final ComposableLambda totalAreaDialogField = ComposableLambdaKt.composableLambdaInstance(-46190377, false, ActionSlots.editButton);

    public static final ComposableLambda qtyDialogField = ComposableLambdaKt.composableLambdaInstance(1089095950, false, ActionSlots.deleteButton);

    public static final ComposableLambda notesDialogField = ComposableLambdaKt.composableLambdaInstance(1933867498, false, ActionSlots.cancelSheetButton);

    /**
     * This wraps index 15, which renders "Total area (sq ft)".
     */
    public static final ComposableLambda additionalNotesDialogField = ComposableLambdaKt.composableLambdaInstance(-1519257396, false, JobFormLambdas.totalArea);

    /**
     * This wraps index 7, which renders "Qty".
     */
    public static final ComposableLambda scopeDialogField = ComposableLambdaKt.composableLambdaInstance(1862128977, false, JobFormLambdas.quantityField);

    /**
     * This wraps index 8, which renders "Additional notes (optional)".
     */
    public static final ComposableLambda addMaterialsDialogField = ComposableLambdaKt.composableLambdaInstance(218180208, false, JobFormLambdas.additionalNotes);

    /**
     * This wraps index 9, which renders "Scope / notes (optional)".
     */
    public static final ComposableLambda attachDialogField = ComposableLambdaKt.composableLambdaInstance(1341535047, false, JobFormLambdas.scopeNotes);

    public static final ComposableLambda deleteDialogField = ComposableLambdaKt.composableLambdaInstance(529601635, false, ActionSlots.addMaterialsButton);

    public static final ComposableLambda removeDialogField = ComposableLambdaKt.composableLambdaInstance(-6312415, false, ActionSlots.goBackButton);

    /**
     * This wraps index 10, which renders "Add materials to this task?".
     */
    public static final ComposableLambda entryDialogField = ComposableLambdaKt.composableLambdaInstance(446804476, false, JobFormLambdas.addMaterialsQuestion);

    /**
     * This wraps index 11, the message about attaching materials now or from Task Details.
     */
    public static final ComposableLambda editDialogField = ComposableLambdaKt.composableLambdaInstance(-1968636197, false, JobFormLambdas.attachMessage);

}
