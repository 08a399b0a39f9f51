/*
 * Builds seventeen d_2 constants in one static initialiser, each pairing a shared singleton with
 * false and a distinct fixed number. Fourteen take SettingKey constants and three take
 * DialogContent constants, so the first use of this class initialises both of those classes. Item
 * names and keys differ, so match items by key; for example, serverItem holds retryOutlinedButton.
 */
package app.actions2;

import app.persistent.d_2;

public abstract class TransferSettingItems {
    public static final d_2 serverItem;
    public static final d_2 portItem;
    public static final d_2 timeoutItem;
    public static final d_2 retryItem;
    public static final d_2 batchItem;
    public static final d_2 compressItem;
    public static final d_2 verifyItem;
    public static final d_2 signItem;
    public static final d_2 mirrorItem;
    public static final d_2 pathItem;
    public static final d_2 nameItem;
    public static final d_2 tagItem;
    public static final d_2 sizeItem;
    public static final d_2 limitItem;
    public static final d_2 delayItem;
    public static final d_2 ttlItem;
    public static final d_2 headerItem;

    static {
        // This first read of SettingKey starts its initialiser before any item is built.
        SettingKey settingKey = SettingKey.retryOutlinedButton;
        serverItem = new d_2(settingKey, false, 458495920);
        SettingKey settingKey2 = SettingKey.troubleCard;
        portItem = new d_2(settingKey2, false, -891592308);
        SettingKey settingKey3 = SettingKey.notNowTextAltButton;
        timeoutItem = new d_2(settingKey3, false, -190720994);
        // retryItem reuses DialogContent.updateAvailable, kind 4, which is the same instance every
        // other holder of that constant gets.
        DialogContent dialogContent = DialogContent.updateAvailable;
        retryItem = new d_2(dialogContent, false, 322433655);
        SettingKey settingKey4 = SettingKey.installAnywayButton;
        batchItem = new d_2(settingKey4, false, -434654444);
        SettingKey settingKey5 = SettingKey.cancelTextButton;
        compressItem = new d_2(settingKey5, false, -415113322);
        // verifyItem takes backupFailed, kind 5, whose content comes from the default branch of
        // DialogContent.invoke.
        DialogContent dialogContent2 = DialogContent.backupFailed;
        verifyItem = new d_2(dialogContent2, false, -1758405797);
        SettingKey settingKey6 = SettingKey.upToDateCard;
        signItem = new d_2(settingKey6, false, 1387018894);
        SettingKey settingKey7 = SettingKey.downloadInstallAltButton;
        mirrorItem = new d_2(settingKey7, false, 1574533528);
        SettingKey settingKey8 = SettingKey.freeUpSpaceCompactButton;
        pathItem = new d_2(settingKey8, false, 991441271);
        SettingKey settingKey9 = SettingKey.tryAgainOutlinedAltButton;
        nameItem = new d_2(settingKey9, false, 1826258681);
        SettingKey settingKey10 = SettingKey.cancelOutlinedButton;
        tagItem = new d_2(settingKey10, false, 1684344584);
        SettingKey settingKey11 = SettingKey.installDownloadedUpdateButton;
        sizeItem = new d_2(settingKey11, false, -1164886811);
        SettingKey settingKey12 = SettingKey.notNowOutlinedButton;
        limitItem = new d_2(settingKey12, false, 1352721759);
        SettingKey settingKey13 = SettingKey.tryAgainFilledButton;
        delayItem = new d_2(settingKey13, false, 1473550941);
        SettingKey settingKey14 = SettingKey.tryAgainFilledAltButton;
        ttlItem = new d_2(settingKey14, false, 727675257);
        // headerItem takes criticalAlert, kind 3, the only DialogContent case that also passes a
        // modifier, a colour and a text style.
        DialogContent dialogContent3 = DialogContent.criticalAlert;
        headerItem = new d_2(dialogContent3, false, 1630559534);
    }
}
