/*
 * Defines nine d_2 constants for settings entries, each built during class initialization from a
 * content lambda, false and its own int. Five content fields come from SettingsComposableLambdas
 * and two from SettingsItem. The last two come from TextLambda ids 0 ("Name") and 1 ("Category").
 */
package app.backup2;

import app.persistent.d_2;

/**
 * Composable lambda holders.
 */
public abstract class SettingKeys {
    public static final d_2 approvalEntry =
            new d_2(
                SettingsComposableLambdas.approvalEntryContent, false, 331100189
            );

    public static final d_2 approvalCountEntry =
            new d_2(
                SettingsComposableLambdas.approvalCountEntryContent, false, 505347540
            );

    /**
     * roomEntry and roomAltEntry are the only constants here whose content is read from
     * SettingsItem rather than from SettingsComposableLambdas or TextLambda.
     */
    public static final d_2 roomEntry =
            new d_2(SettingsItem.roomEntryContent, false, -94414837);

    public static final d_2 roomAltEntry =
            new d_2(SettingsItem.roomAltEntryContent, false, 1217305140);

    public static final d_2 skillEntry =
            new d_2(
                SettingsComposableLambdas.skillEntryContent, false, -750674926
            );

    public static final d_2 syncEntry =
            new d_2(
                SettingsComposableLambdas.syncEntryContent, false, 732702446
            );

    public static final d_2 watermarkEntry =
            new d_2(
                SettingsComposableLambdas.watermarkEntryContent, false, -1233284308
            );

    public static final d_2 nameEntry =
            new d_2(TextLambda.nameLabel, false, -1764276522);

    public static final d_2 categoryEntry =
            new d_2(TextLambda.categoryLabel, false, 1725376512);
}
