/*
 * Builds fourteen static d_2 values once at class initialization, each from one content instance,
 * the flag false and a fixed int key. Four take ButtonContent instances and ten take
 * CategoryLabelContent singletons, all drawn from indexes 0 through 9.
 */
package app.materials.ui;

import app.persistent.d_2;

// Composable lambda wrappers around the ButtonContent and CategoryLabelContent singletons.
public abstract class CategoryLambdaCache {

    /**
     * Each field takes its own int key; no two fields in this class share one.
     */
    public static final d_2 firstHeaderLambda = new d_2(
            ButtonContent.cancelDialogButton, false, -854943393);

    public static final d_2 secondHeaderLambda = new d_2(
            ButtonContent.saveFormButton, false, 1054874312);

    /**
     * Reading CategoryLabelContent.categoryLabel initializes that class first, so the value passed
     * in is its index 3 instance and not null.
     */
    public static final d_2 categoryLabelLambda = new d_2(
            CategoryLabelContent.categoryLabel, false, 1248116730);

    public static final d_2 uncategorizedLambda = new d_2(
            CategoryLabelContent.uncategorizedLabel, false, 778223583);

    public static final d_2 addCategoryEllipsisLambda = new d_2(
            CategoryLabelContent.addCategoryEllipsisLabel, false, 1721373014);

    public static final d_2 nameRequiredLambda = new d_2(
            CategoryLabelContent.nameRequiredLabel, false, -188479792);

    public static final d_2 itemCostLambda = new d_2(
            CategoryLabelContent.itemCostLabel, false, 1995874489);

    public static final d_2 zeroPriceLambda = new d_2(
            CategoryLabelContent.zeroPriceLabel, false, 2098351482);

    public static final d_2 skuLambda = new d_2(
            CategoryLabelContent.skuLabel, false, 1523877080);

    public static final d_2 wastePercentLambda = new d_2(
            CategoryLabelContent.wastePercentLabel, false, 1051879671);

    public static final d_2 thirdHeaderLambda = new d_2(
            ButtonContent.saveDialogButton, false, 1226329760);

    public static final d_2 fourthHeaderLambda = new d_2(
            ButtonContent.cancelFormButton, false, 1472137634);

    /**
     * This field takes addCategoryLabel, index 1, which draws "Add Category"; the "Add material"
     * label at index 11 is not used here.
     */
    public static final d_2 addMaterialLambda = new d_2(
            CategoryLabelContent.addCategoryLabel, false, 1163397543);

    /**
     * Takes index 2; its repeat at index 21 is not referenced in this class.
     */
    public static final d_2 categoryNameLambda = new d_2(
            CategoryLabelContent.categoryNameLabel, false, -583659070);
}
