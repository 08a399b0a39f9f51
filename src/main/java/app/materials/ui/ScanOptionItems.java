package app.materials.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Same shape as ScanSetupItems: each field pairs one content constant with false and its own
 * integer, and all are built once when the class initializes.
 */
public abstract class ScanOptionItems {
    /**
     * The cancel and save buttons each have separate Settings and Edit constants, so either one
     * can change without touching the other.
     */
    public static final ComposableLambda cancelSettingsButton = ComposableLambdaKt.composableLambdaInstance(1398095137, false, ButtonContent.cancelSettingsButton);
    public static final ComposableLambda saveEditButton = ComposableLambdaKt.composableLambdaInstance(-1087431798, false, ButtonContent.saveEditButton);
    public static final ComposableLambda categoryTitleLabel = ComposableLambdaKt.composableLambdaInstance(-606709060, false, CategoryLabelContent.categoryTitleLabel);
    public static final ComposableLambda uncategorizedMenuLabel = ComposableLambdaKt.composableLambdaInstance(1756750753, false, CategoryLabelContent.uncategorizedMenuLabel);
    public static final ComposableLambda addCategoryEllipsisMenuLabel = ComposableLambdaKt.composableLambdaInstance(-1487063016, false, CategoryLabelContent.addCategoryEllipsisMenuLabel);
    public static final ComposableLambda nameRequiredMenuLabel = ComposableLambdaKt.composableLambdaInstance(1966452626, false, CategoryLabelContent.nameRequiredMenuLabel);
    public static final ComposableLambda itemCostMenuLabel = ComposableLambdaKt.composableLambdaInstance(1926178427, false, CategoryLabelContent.itemCostMenuLabel);
    public static final ComposableLambda zeroPriceMenuLabel = ComposableLambdaKt.composableLambdaInstance(-113285060, false, CategoryLabelContent.zeroPriceMenuLabel);
    public static final ComposableLambda skuMenuLabel = ComposableLambdaKt.composableLambdaInstance(-1595746918, false, CategoryLabelContent.skuMenuLabel);
    public static final ComposableLambda wastePercentOptionalLabel = ComposableLambdaKt.composableLambdaInstance(-822704967, false, CategoryLabelContent.wastePercentOptionalLabel);
    public static final ComposableLambda saveSettingsButton = ComposableLambdaKt.composableLambdaInstance(1019873122, false, ButtonContent.saveSettingsButton);
    public static final ComposableLambda cancelEditButton = ComposableLambdaKt.composableLambdaInstance(1547267172, false, ButtonContent.cancelEditButton);
    public static final ComposableLambda addCategoryMenuLabel = ComposableLambdaKt.composableLambdaInstance(-590441111, false, CategoryLabelContent.addCategoryMenuLabel);
    public static final ComposableLambda categoryNameHintLabel = ComposableLambdaKt.composableLambdaInstance(-1636625276, false, CategoryLabelContent.categoryNameHintLabel);
}
