package app.materials.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Most entries wrap ScanPromptContent constants. Editing one of those constants changes its text
 * in every holder that wraps it.
 */
public abstract class ScanSyncItems {
    public static final ComposableLambda yesParticipateButton = ComposableLambdaKt.composableLambdaInstance(1176396126, false, ButtonContent.yesParticipateButton);
    public static final ComposableLambda noThanksOutlinedButton = ComposableLambdaKt.composableLambdaInstance(1824988896, false, ButtonContent.noThanksOutlinedButton);
    public static final ComposableLambda helpImproveScanningLabel = ComposableLambdaKt.composableLambdaInstance(808240421, false, ScanPromptContent.helpImproveScanningLabel);
    public static final ComposableLambda helpImproveScanningMessage = ComposableLambdaKt.composableLambdaInstance(-1014946842, false, ScanPromptContent.helpImproveScanningMessage);
    public static final ComposableLambda turnOnAutoSyncButton = ComposableLambdaKt.composableLambdaInstance(-92038521, false, ButtonContent.turnOnAutoSyncButton);
    public static final ComposableLambda notNowButton = ComposableLambdaKt.composableLambdaInstance(435355529, false, ButtonContent.notNowButton);
    public static final ComposableLambda autoSyncRequiredLabel = ComposableLambdaKt.composableLambdaInstance(-1702352754, false, ScanPromptContent.autoSyncRequiredLabel);
    public static final ComposableLambda autoSyncMessage = ComposableLambdaKt.composableLambdaInstance(-1438655729, false, ScanPromptContent.autoSyncMessage);
    public static final ComposableLambda scannedShelfTagLabel = ComposableLambdaKt.composableLambdaInstance(550836052, false, ScanPromptContent.scannedShelfTagLabel);
    /**
     * backIcon is the only entry here whose content draws an icon rather than text.
     */
    public static final ComposableLambda backIcon = ComposableLambdaKt.composableLambdaInstance(-516651020, false, ScanPromptContent.backIcon);
    public static final ComposableLambda productNameLabel = ComposableLambdaKt.composableLambdaInstance(1388251445, false, ScanPromptContent.productNameLabel);
    public static final ComposableLambda enterNameHintLabel = ComposableLambdaKt.composableLambdaInstance(-815351486, false, ScanPromptContent.enterNameHintLabel);
    public static final ComposableLambda customLabel = ComposableLambdaKt.composableLambdaInstance(82297613, false, ScanPromptContent.customLabel);
    public static final ComposableLambda enterPriceLabel = ComposableLambdaKt.composableLambdaInstance(-213174521, false, ScanPromptContent.enterPriceLabel);
    public static final ComposableLambda skuLabel = ComposableLambdaKt.composableLambdaInstance(139751276, false, ScanPromptContent.skuLabel);
    public static final ComposableLambda unitLabel = ComposableLambdaKt.composableLambdaInstance(-1070349493, false, ScanPromptContent.unitLabel);
    /**
     * These last two entries wrap ButtonContent constants, not ScanPromptContent ones.
     */
    public static final ComposableLambda addToMaterialsButton = ComposableLambdaKt.composableLambdaInstance(-2052120821, false, ButtonContent.addToMaterialsButton);
    public static final ComposableLambda scanAgainButton = ComposableLambdaKt.composableLambdaInstance(-1188985203, false, ButtonContent.scanAgainButton);
}
