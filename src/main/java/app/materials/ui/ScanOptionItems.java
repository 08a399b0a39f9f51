/*
 * Holds static d_2 values for category, cost and settings content. Each one pairs a ButtonContent
 * or CategoryLabelContent constant with false and its own int. The fields are built once, when the
 * class initializes, and every reader shares them.
 */
package app.materials.ui;

import app.persistent.d_2;

public abstract class ScanOptionItems {
    /**
     * Reading a field first initializes the referenced enum class, because Java initializes
     * ButtonContent or CategoryLabelContent before their constants can be handed to d_2.
     */
    public static final d_2 cancelSettingsButton = new d_2(ButtonContent.cancelSettingsButton, false, 1398095137);
    public static final d_2 saveEditButton = new d_2(ButtonContent.saveEditButton, false, -1087431798);
    public static final d_2 categoryTitleLabel = new d_2(CategoryLabelContent.categoryTitleLabel, false, -606709060);
    public static final d_2 uncategorizedMenuLabel = new d_2(CategoryLabelContent.uncategorizedMenuLabel, false, 1756750753);
    public static final d_2 addCategoryEllipsisMenuLabel = new d_2(CategoryLabelContent.addCategoryEllipsisMenuLabel, false, -1487063016);
    public static final d_2 nameRequiredMenuLabel = new d_2(CategoryLabelContent.nameRequiredMenuLabel, false, 1966452626);
    public static final d_2 itemCostMenuLabel = new d_2(CategoryLabelContent.itemCostMenuLabel, false, 1926178427);
    public static final d_2 zeroPriceMenuLabel = new d_2(CategoryLabelContent.zeroPriceMenuLabel, false, -113285060);
    public static final d_2 skuMenuLabel = new d_2(CategoryLabelContent.skuMenuLabel, false, -1595746918);
    public static final d_2 wastePercentOptionalLabel = new d_2(CategoryLabelContent.wastePercentOptionalLabel, false, -822704967);
    /**
     * The settings and edit buttons are not grouped here: saveSettingsButton and cancelEditButton
     * come after the label fields. Find entries by name, not by position.
     */
    public static final d_2 saveSettingsButton = new d_2(ButtonContent.saveSettingsButton, false, 1019873122);
    public static final d_2 cancelEditButton = new d_2(ButtonContent.cancelEditButton, false, 1547267172);
    public static final d_2 addCategoryMenuLabel = new d_2(CategoryLabelContent.addCategoryMenuLabel, false, -590441111);
    public static final d_2 categoryNameHintLabel = new d_2(CategoryLabelContent.categoryNameHintLabel, false, -1636625276);
}
