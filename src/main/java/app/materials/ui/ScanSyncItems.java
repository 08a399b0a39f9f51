/*
 * Holds static d_2 values for the scan-sharing consent, the auto-sync request and the name and
 * price entry steps. Most wrap ScanPromptContent constants, and the rest wrap ButtonContent
 * constants. Each field pairs its constant with false and its own int. All of them are built once,
 * at class initialization.
 */
package app.materials.ui;

import app.persistent.d_2;

public abstract class ScanSyncItems {
    /**
     * The participation choice is a pair of ButtonContent constants that goes with
     * helpImproveScanningLabel and helpImproveScanningMessage below.
     */
    public static final d_2 yesParticipateButton = new d_2(ButtonContent.yesParticipateButton, false, 1176396126);
    public static final d_2 noThanksOutlinedButton = new d_2(ButtonContent.noThanksOutlinedButton, false, 1824988896);
    public static final d_2 helpImproveScanningLabel = new d_2(ScanPromptContent.helpImproveScanningLabel, false, 808240421);
    public static final d_2 helpImproveScanningMessage = new d_2(ScanPromptContent.helpImproveScanningMessage, false, -1014946842);
    /**
     * The turn-on and not-now buttons go with autoSyncRequiredLabel and autoSyncMessage, which ask
     * whether to enable auto sync.
     */
    public static final d_2 turnOnAutoSyncButton = new d_2(ButtonContent.turnOnAutoSyncButton, false, -92038521);
    public static final d_2 notNowButton = new d_2(ButtonContent.notNowButton, false, 435355529);
    public static final d_2 autoSyncRequiredLabel = new d_2(ScanPromptContent.autoSyncRequiredLabel, false, -1702352754);
    public static final d_2 autoSyncMessage = new d_2(ScanPromptContent.autoSyncMessage, false, -1438655729);
    public static final d_2 scannedShelfTagLabel = new d_2(ScanPromptContent.scannedShelfTagLabel, false, 550836052);
    /**
     * backIcon's body calls z2_2.b, while the other ScanPromptContent bodies call d6_2.b.
     */
    public static final d_2 backIcon = new d_2(ScanPromptContent.backIcon, false, -516651020);
    public static final d_2 productNameLabel = new d_2(ScanPromptContent.productNameLabel, false, 1388251445);
    public static final d_2 enterNameHintLabel = new d_2(ScanPromptContent.enterNameHintLabel, false, -815351486);
    public static final d_2 customLabel = new d_2(ScanPromptContent.customLabel, false, 82297613);
    public static final d_2 enterPriceLabel = new d_2(ScanPromptContent.enterPriceLabel, false, -213174521);
    public static final d_2 skuLabel = new d_2(ScanPromptContent.skuLabel, false, 139751276);
    public static final d_2 unitLabel = new d_2(ScanPromptContent.unitLabel, false, -1070349493);
    /**
     * The two actions after a scan, adding the material or scanning again, are separate
     * ButtonContent constants.
     */
    public static final d_2 addToMaterialsButton = new d_2(ButtonContent.addToMaterialsButton, false, -2052120821);
    public static final d_2 scanAgainButton = new d_2(ButtonContent.scanAgainButton, false, -1188985203);
}
