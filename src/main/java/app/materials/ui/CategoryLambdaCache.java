package app.materials.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
// Composable lambda wrappers around the ButtonContent and CategoryLabelContent singletons.
public abstract class CategoryLambdaCache {

    /**
     * Reading a CategoryLabelContent field here initializes that class first, and
     * CategoryLabelContent never refers back to this class. Its singletons therefore exist before
     * the wrappers below are built.
     */
    public static final ComposableLambda firstHeaderLambda = ComposableLambdaKt.composableLambdaInstance(-854943393, false, ButtonContent.cancelDialogButton);

    public static final ComposableLambda secondHeaderLambda = ComposableLambdaKt.composableLambdaInstance(1054874312, false, ButtonContent.saveFormButton);

    public static final ComposableLambda categoryLabelLambda = ComposableLambdaKt.composableLambdaInstance(1248116730, false, CategoryLabelContent.categoryLabel);

    public static final ComposableLambda uncategorizedLambda = ComposableLambdaKt.composableLambdaInstance(778223583, false, CategoryLabelContent.uncategorizedLabel);

    public static final ComposableLambda addCategoryEllipsisLambda = ComposableLambdaKt.composableLambdaInstance(1721373014, false, CategoryLabelContent.addCategoryEllipsisLabel);

    public static final ComposableLambda nameRequiredLambda = ComposableLambdaKt.composableLambdaInstance(-188479792, false, CategoryLabelContent.nameRequiredLabel);

    public static final ComposableLambda itemCostLambda = ComposableLambdaKt.composableLambdaInstance(1995874489, false, CategoryLabelContent.itemCostLabel);

    public static final ComposableLambda zeroPriceLambda = ComposableLambdaKt.composableLambdaInstance(2098351482, false, CategoryLabelContent.zeroPriceLabel);

    public static final ComposableLambda skuLambda = ComposableLambdaKt.composableLambdaInstance(1523877080, false, CategoryLabelContent.skuLabel);

    public static final ComposableLambda wastePercentLambda = ComposableLambdaKt.composableLambdaInstance(1051879671, false, CategoryLabelContent.wastePercentLabel);

    public static final ComposableLambda thirdHeaderLambda = ComposableLambdaKt.composableLambdaInstance(1226329760, false, ButtonContent.saveDialogButton);

    public static final ComposableLambda fourthHeaderLambda = ComposableLambdaKt.composableLambdaInstance(1472137634, false, ButtonContent.cancelFormButton);

    /**
     * Despite its name, this wraps addCategoryLabel, index 1, which draws "Add Category", not
     * addMaterialLabel.
     */
    public static final ComposableLambda addMaterialLambda = ComposableLambdaKt.composableLambdaInstance(1163397543, false, CategoryLabelContent.addCategoryLabel);

    /**
     * Every field in this class and in SectionLambdaCache passes false and a different third
     * argument. No two fields share that number.
     */
    public static final ComposableLambda categoryNameLambda = ComposableLambdaKt.composableLambdaInstance(-583659070, false, CategoryLabelContent.categoryNameLabel);
}
