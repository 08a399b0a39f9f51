/*
 * Builds fourteen shared j0.d_2 values in one static initializer, each wrapping a
 * PricingLabelContent or ButtonContentLambda instance together with false and a fixed int. The
 * first access to any field runs the whole block, which also loads PricingLabelContent and its ten
 * instances. PricingScreenContent uses cancelButtonContent as the content of its category save
 * call.
 */
package app.pricing.ui;

public abstract class PricingFormLambdas {

    public static final j0.d_2 categoryLabelContent;

    public static final j0.d_2 addCategoryContent;

    public static final j0.d_2 taskNameContent;

    public static final j0.d_2 unitCostContent;

    public static final j0.d_2 unitCostHintContent;

    public static final j0.d_2 measurementTypeContent;

    public static final j0.d_2 notesContent;

    public static final j0.d_2 scopeContent;

    public static final j0.d_2 deleteButtonContent;

    public static final j0.d_2 saveButtonContent;

    public static final j0.d_2 cancelButtonContent;

    public static final j0.d_2 confirmContent;

    public static final j0.d_2 addCategoryLabelContent;

    public static final j0.d_2 categoryNameContent;

    static {
        PricingLabelContent categoryLabel = PricingLabelContent.categoryLabel;
        categoryLabelContent = new j0.d_2(categoryLabel, false, -1183485256);

        PricingLabelContent addCategoryEllipsisLabel = PricingLabelContent.addCategoryEllipsisLabel;
        // Wraps the ellipsis variant, kind 3. The addCategoryLabelContent field further down wraps
        // the plain kind 1 label.
        addCategoryContent = new j0.d_2(addCategoryEllipsisLabel, false, -865870733);

        PricingLabelContent taskNameLabel = PricingLabelContent.taskNameLabel;
        taskNameContent = new j0.d_2(taskNameLabel, false, -1299329886);

        PricingLabelContent unitCostLabel = PricingLabelContent.unitCostLabel;
        unitCostContent = new j0.d_2(unitCostLabel, false, 1603043545);

        PricingLabelContent unitCostHintLabel = PricingLabelContent.unitCostHintLabel;
        // Wraps kind 6, the hint text with the 75.00 example, rather than a field label.
        unitCostHintContent = new j0.d_2(unitCostHintLabel, false, -1346169544);

        PricingLabelContent measurementTypeLabel = PricingLabelContent.measurementTypeLabel;
        measurementTypeContent = new j0.d_2(measurementTypeLabel, false, 1260583279);

        PricingLabelContent notesLabel = PricingLabelContent.notesLabel;
        notesContent = new j0.d_2(notesLabel, false, 1045059482);

        PricingLabelContent scopeLabel = PricingLabelContent.scopeLabel;
        scopeContent = new j0.d_2(scopeLabel, false, 487075419);

        // Field names and wrapped constants differ from here on: deleteButtonContent holds
        // CANCEL_OUTLINED_BUTTON, cancelButtonContent holds SAVE_TEXT_BUTTON and confirmContent
        // holds CANCEL_TEXT_BUTTON. Pick a field by the constant it wraps, not by its name.
        ButtonContentLambda deleteOutlined = ButtonContentLambda.CANCEL_OUTLINED_BUTTON;
        deleteButtonContent = new j0.d_2(deleteOutlined, false, -1626974187);

        ButtonContentLambda saveButton = ButtonContentLambda.SAVE_BUTTON;
        // Holds SAVE_BUTTON, as opposed to the SAVE_TEXT_BUTTON held by cancelButtonContent.
        saveButtonContent = new j0.d_2(saveButton, false, -10323821);

        ButtonContentLambda cancelText = ButtonContentLambda.SAVE_TEXT_BUTTON;
        cancelButtonContent = new j0.d_2(cancelText, false, 1273941714);

        ButtonContentLambda confirmText = ButtonContentLambda.CANCEL_TEXT_BUTTON;
        confirmContent = new j0.d_2(confirmText, false, -921287152);

        PricingLabelContent addCategoryLabel = PricingLabelContent.addCategoryLabel;
        addCategoryLabelContent = new j0.d_2(addCategoryLabel, false, -720972885);

        PricingLabelContent categoryNameLabel = PricingLabelContent.categoryNameLabel;
        categoryNameContent = new j0.d_2(categoryNameLabel, false, 218456560);
    }
}
