package app.pricing.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Holds one shared wrapper per label or button, created once at class load. Each wrapper pairs a
 * PricingLabelContent or ButtonContentLambda constant with a fixed integer key.
 */
public abstract class PricingFormLambdas {

    public static final ComposableLambda categoryLabelContent;

    public static final ComposableLambda addCategoryContent;

    public static final ComposableLambda taskNameContent;

    public static final ComposableLambda unitCostContent;

    public static final ComposableLambda unitCostHintContent;

    public static final ComposableLambda measurementTypeContent;

    public static final ComposableLambda notesContent;

    public static final ComposableLambda scopeContent;

    public static final ComposableLambda deleteButtonContent;

    public static final ComposableLambda saveButtonContent;

    public static final ComposableLambda cancelButtonContent;

    public static final ComposableLambda confirmContent;

    public static final ComposableLambda addCategoryLabelContent;

    public static final ComposableLambda categoryNameContent;

    static {
        PricingLabelContent categoryLabel = PricingLabelContent.categoryLabel;
        categoryLabelContent = ComposableLambdaKt.composableLambdaInstance(-1183485256, false, categoryLabel);

        // addCategoryContent wraps the ellipsis label (kind 3). The plain "Add Category" label
        // (kind 1) is wrapped by addCategoryLabelContent further down.
        PricingLabelContent addCategoryEllipsisLabel = PricingLabelContent.addCategoryEllipsisLabel;
        addCategoryContent = ComposableLambdaKt.composableLambdaInstance(-865870733, false, addCategoryEllipsisLabel);

        PricingLabelContent taskNameLabel = PricingLabelContent.taskNameLabel;
        taskNameContent = ComposableLambdaKt.composableLambdaInstance(-1299329886, false, taskNameLabel);

        PricingLabelContent unitCostLabel = PricingLabelContent.unitCostLabel;
        unitCostContent = ComposableLambdaKt.composableLambdaInstance(1603043545, false, unitCostLabel);

        PricingLabelContent unitCostHintLabel = PricingLabelContent.unitCostHintLabel;
        unitCostHintContent = ComposableLambdaKt.composableLambdaInstance(-1346169544, false, unitCostHintLabel);

        PricingLabelContent measurementTypeLabel = PricingLabelContent.measurementTypeLabel;
        measurementTypeContent = ComposableLambdaKt.composableLambdaInstance(1260583279, false, measurementTypeLabel);

        PricingLabelContent notesLabel = PricingLabelContent.notesLabel;
        notesContent = ComposableLambdaKt.composableLambdaInstance(1045059482, false, notesLabel);

        PricingLabelContent scopeLabel = PricingLabelContent.scopeLabel;
        scopeContent = ComposableLambdaKt.composableLambdaInstance(487075419, false, scopeLabel);

        // The wrapped constants are: deleteButtonContent holds CANCEL_OUTLINED_BUTTON,
        // saveButtonContent holds SAVE_BUTTON, cancelButtonContent holds SAVE_TEXT_BUTTON and
        // confirmContent holds CANCEL_TEXT_BUTTON.
        ButtonContentLambda deleteOutlined = ButtonContentLambda.CANCEL_OUTLINED_BUTTON;
        deleteButtonContent = ComposableLambdaKt.composableLambdaInstance(-1626974187, false, deleteOutlined);

        ButtonContentLambda saveButton = ButtonContentLambda.SAVE_BUTTON;
        saveButtonContent = ComposableLambdaKt.composableLambdaInstance(-10323821, false, saveButton);

        ButtonContentLambda cancelText = ButtonContentLambda.SAVE_TEXT_BUTTON;
        cancelButtonContent = ComposableLambdaKt.composableLambdaInstance(1273941714, false, cancelText);

        ButtonContentLambda confirmText = ButtonContentLambda.CANCEL_TEXT_BUTTON;
        confirmContent = ComposableLambdaKt.composableLambdaInstance(-921287152, false, confirmText);

        PricingLabelContent addCategoryLabel = PricingLabelContent.addCategoryLabel;
        addCategoryLabelContent = ComposableLambdaKt.composableLambdaInstance(-720972885, false, addCategoryLabel);

        PricingLabelContent categoryNameLabel = PricingLabelContent.categoryNameLabel;
        categoryNameContent = ComposableLambdaKt.composableLambdaInstance(218456560, false, categoryNameLabel);
    }
}
