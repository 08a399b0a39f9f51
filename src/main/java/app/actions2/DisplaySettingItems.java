/*
 * Builds eight d_2 constants once, when the class is first initialised, each pairing a SettingKey
 * constant with false and a fixed number of its own.
 */
package app.actions2;

import app.persistent.d_2;

public abstract class DisplaySettingItems {
    public static final d_2 displayItem;
    public static final d_2 fontItem;
    public static final d_2 accentItem;
    public static final d_2 densityItem;
    public static final d_2 contrastItem;
    public static final d_2 motionItem;
    public static final d_2 languageItem;
    public static final d_2 timeZoneItem;

    static {
        // Reading SettingKey here initialises that class first. Field names and keys differ, so
        // find an item by its key rather than its name: displayItem holds downloadInstallButton,
        // and timeZoneItem holds contactSupportButton.
        SettingKey settingKey = SettingKey.downloadInstallButton;
        displayItem = new d_2(settingKey, false, 1716524209);
        SettingKey settingKey2 = SettingKey.installUpdateButton;
        fontItem = new d_2(settingKey2, false, -1946599687);
        SettingKey settingKey3 = SettingKey.tryAgainButton;
        accentItem = new d_2(settingKey3, false, 346056280);
        SettingKey settingKey4 = SettingKey.freeUpSpaceButton;
        densityItem = new d_2(settingKey4, false, -1656255049);
        SettingKey settingKey5 = SettingKey.tryAgainRetryButton;
        contrastItem = new d_2(settingKey5, false, 636400918);
        SettingKey settingKey6 = SettingKey.openDownloadPageButton;
        motionItem = new d_2(settingKey6, false, -602127052);
        SettingKey settingKey7 = SettingKey.tryAgainOutlinedButton;
        languageItem = new d_2(settingKey7, false, 807752654);
        SettingKey settingKey8 = SettingKey.contactSupportButton;
        timeZoneItem = new d_2(settingKey8, false, -79420711);
    }
}
