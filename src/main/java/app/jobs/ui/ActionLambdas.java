package app.jobs.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Entries that wrap JobFormLambdas render that instance's case text; for example, notesField wraps
 * index 0, "Notes (optional)". All entries pass false and a distinct int.
 */
public abstract class ActionLambdas {

    public static final ComposableLambda materialHeader = ComposableLambdaKt.composableLambdaInstance(651229827, false, ActionSlots.cancelDialogButton);

    public static final ComposableLambda materialSubtitle = ComposableLambdaKt.composableLambdaInstance(-1694633222, false, ActionSlots.saveDialogButton);

    public static final ComposableLambda categoryLabel = ComposableLambdaKt.composableLambdaInstance(-947990822, false, JobFormLambdas.category);

    public static final ComposableLambda materialField = ComposableLambdaKt.composableLambdaInstance(1860736721, false, JobFormLambdas.material);

    public static final ComposableLambda materialNameField = ComposableLambdaKt.composableLambdaInstance(333330061, false, JobFormLambdas.materialName);

    public static final ComposableLambda unitCostField = ComposableLambdaKt.composableLambdaInstance(-1106494012, false, JobFormLambdas.unitCost);

    public static final ComposableLambda qtyField = ComposableLambdaKt.composableLambdaInstance(1165819378, false, JobFormLambdas.qty);

    public static final ComposableLambda markupField = ComposableLambdaKt.composableLambdaInstance(972345669, false, JobFormLambdas.markupOptional);

    public static final ComposableLambda notesHeader = ComposableLambdaKt.composableLambdaInstance(13950768, false, ActionSlots.updatePriceButton);

    public static final ComposableLambda notesField = ComposableLambdaKt.composableLambdaInstance(-1227272727, false, JobFormLambdas.notesOptional);

}
