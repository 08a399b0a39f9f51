/*
 * Initialises four d_2 constants in order. Three pair a SettingKey with false and a fixed number,
 * while logItem takes the DialogContent.recoveryKey singleton instead.
 */
package app.actions2;

import app.persistent.d_2;

public abstract class NetworkSettingItems {
    public static final d_2 proxyItem;
    public static final d_2 cacheItem;
    public static final d_2 logItem;
    public static final d_2 debugItem;

    static {
        SettingKey settingKey = SettingKey.restorePreviousDataButton;
        proxyItem = new d_2(settingKey, false, -207575228);
        SettingKey settingKey2 = SettingKey.chooseBackupFileButton;
        cacheItem = new d_2(settingKey2, false, 1196041431);
        // Reading recoveryKey initialises DialogContent, so its six constants exist before logItem
        // is built.
        DialogContent dialogContent = DialogContent.recoveryKey;
        logItem = new d_2(dialogContent, false, -113664000);
        SettingKey settingKey3 = SettingKey.chooseDifferentFileButton;
        debugItem = new d_2(settingKey3, false, -946720383);
    }
}
