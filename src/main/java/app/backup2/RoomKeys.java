/*
 * Holds three d_2 constants, roomOptionA to roomOptionC, each built at class initialization from
 * the matching SettingsComposableLambdas roomOption content field, the flag false and its own int
 * constant.
 */
package app.backup2;

import app.persistent.d_2;

/**
 * Composable lambda holders.
 */
public abstract class RoomKeys {
    public static final d_2 roomOptionA =
            new d_2(
                SettingsComposableLambdas.roomOptionAContent, false, 1217165159
            );

    public static final d_2 roomOptionB =
            new d_2(
                SettingsComposableLambdas.roomOptionBContent, false, -617735564
            );

    public static final d_2 roomOptionC =
            new d_2(
                SettingsComposableLambdas.roomOptionCContent, false, 560069506
            );
}
