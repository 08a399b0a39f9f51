package app.actions2;

import app.persistent.d_2;

/**
 * The static block reads SettingKey and DialogContent constants, so those classes are initialised
 * first. Each item passes false and its own fixed number.
 */
public abstract class UpdateSettingItems {
    public static final d_2 installUpdatesItem;
    public static final d_2 checkIntervalItem;
    public static final d_2 channelItem;
    public static final d_2 releaseNotesItem;

    static {
        SettingKey settingKey = SettingKey.openSettingsButton;
        installUpdatesItem = new d_2(settingKey, false, 812555996);
        SettingKey settingKey2 = SettingKey.notNowTextButton;
        checkIntervalItem = new d_2(settingKey2, false, 267683422);
        DialogContent dialogContent = DialogContent.oneTimePermission;
        channelItem = new d_2(dialogContent, false, 581539235);
        DialogContent dialogContent2 = DialogContent.androidPermission;
        releaseNotesItem = new d_2(dialogContent2, false, 309102948);
    }
}
