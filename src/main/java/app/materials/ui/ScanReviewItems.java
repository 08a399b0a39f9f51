/*
 * Holds static d_2 values for the review step. It mixes ButtonContent, CategoryLabelContent and
 * ScanPromptContent constants, each paired with false and its own int. The fields are built once,
 * at class initialization, and are shared.
 */
package app.materials.ui;

import app.persistent.d_2;

public abstract class ScanReviewItems {
    public static final d_2 removeButton = new d_2(ButtonContent.removeButton, false, -1491899423);
    public static final d_2 saveButton = new d_2(ButtonContent.saveButton, false, -834383239);
    public static final d_2 cancelPlainButton = new d_2(ButtonContent.cancelPlainButton, false, -60602076);
    /**
     * Refers to the same singleton ScanPromptContent.pricePerUnitLabel that any other holder would
     * use, so they share one body.
     */
    public static final d_2 pricePerUnitLabel = new d_2(ScanPromptContent.pricePerUnitLabel, false, -1647898310);
    public static final d_2 addDetailsButton = new d_2(ButtonContent.addDetailsButton, false, -1505198018);
    public static final d_2 noThanksButton = new d_2(ButtonContent.noThanksButton, false, -17090419);
    public static final d_2 storeAddedLabel = new d_2(ScanPromptContent.storeAddedLabel, false, 1502901586);
    public static final d_2 addDetailsLabel = new d_2(ScanPromptContent.addDetailsLabel, false, -502589293);
    public static final d_2 removeItemButton = new d_2(ButtonContent.removeItemButton, false, -1052625110);
    /**
     * cancelPlainButton and cancelPromptButton wrap separate ButtonContent constants, so changing
     * one leaves the other as it is.
     */
    public static final d_2 cancelPromptButton = new d_2(ButtonContent.cancelPromptButton, false, -768639572);
    public static final d_2 removePriceLabel = new d_2(CategoryLabelContent.removePriceLabel, false, 751352433);
    public static final d_2 sourceLabel = new d_2(ScanPromptContent.sourceLabel, false, -1489135575);
    public static final d_2 unitHintLabel = new d_2(ScanPromptContent.unitHintLabel, false, -2012911807);
}
