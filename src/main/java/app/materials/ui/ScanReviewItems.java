package app.materials.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Mixes constants from ButtonContent, CategoryLabelContent and ScanPromptContent, so loading this
 * class initializes all three enums.
 */
public abstract class ScanReviewItems {
    public static final ComposableLambda removeButton = ComposableLambdaKt.composableLambdaInstance(-1491899423, false, ButtonContent.removeButton);
    public static final ComposableLambda saveButton = ComposableLambdaKt.composableLambdaInstance(-834383239, false, ButtonContent.saveButton);
    public static final ComposableLambda cancelPlainButton = ComposableLambdaKt.composableLambdaInstance(-60602076, false, ButtonContent.cancelPlainButton);
    /**
     * Wraps the same ScanPromptContent constant that renders "Price per unit", so editing that
     * constant changes the text here too.
     */
    public static final ComposableLambda pricePerUnitLabel = ComposableLambdaKt.composableLambdaInstance(-1647898310, false, ScanPromptContent.pricePerUnitLabel);
    public static final ComposableLambda addDetailsButton = ComposableLambdaKt.composableLambdaInstance(-1505198018, false, ButtonContent.addDetailsButton);
    public static final ComposableLambda noThanksButton = ComposableLambdaKt.composableLambdaInstance(-17090419, false, ButtonContent.noThanksButton);
    public static final ComposableLambda storeAddedLabel = ComposableLambdaKt.composableLambdaInstance(1502901586, false, ScanPromptContent.storeAddedLabel);
    public static final ComposableLambda addDetailsLabel = ComposableLambdaKt.composableLambdaInstance(-502589293, false, ScanPromptContent.addDetailsLabel);
    public static final ComposableLambda removeItemButton = ComposableLambdaKt.composableLambdaInstance(-1052625110, false, ButtonContent.removeItemButton);
    public static final ComposableLambda cancelPromptButton = ComposableLambdaKt.composableLambdaInstance(-768639572, false, ButtonContent.cancelPromptButton);
    public static final ComposableLambda removePriceLabel = ComposableLambdaKt.composableLambdaInstance(751352433, false, CategoryLabelContent.removePriceLabel);
    public static final ComposableLambda sourceLabel = ComposableLambdaKt.composableLambdaInstance(-1489135575, false, ScanPromptContent.sourceLabel);
    public static final ComposableLambda unitHintLabel = ComposableLambdaKt.composableLambdaInstance(-2012911807, false, ScanPromptContent.unitHintLabel);
}
