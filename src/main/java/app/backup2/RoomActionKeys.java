/*
 * Defines sixteen d_2 constants, roomActionA through roomActionP, each pairing a content lambda
 * with false and its own int. Seven take their content from TextLambda (ids 10, 13, 14, 15, 16, 11
 * and 12). The other nine take it from SettingsComposableLambdas save, cancel, all-on, all-off and
 * add fields.
 */
package app.backup2;

import app.persistent.d_2;

/**
 * Composable lambda holders.
 */
public abstract class RoomActionKeys {
    public static final d_2 roomActionA =
            new d_2(TextLambda.searchRoomsLabel, false, 449474356);

    public static final d_2 roomActionB =
            new d_2(SettingsComposableLambdas.SaveButtonAlt, false, -1809157818);

    public static final d_2 roomActionC =
            new d_2(SettingsComposableLambdas.CancelButtonAlt, false, 1901037828);

    public static final d_2 roomActionD =
            new d_2(TextLambda.addRoomLabel, false, 1916618719);

    /**
     * roomActionE and roomActionI use different TextLambda ids, 14 and 16, that both pass the text
     * "Room name", so editing one branch leaves the other label as it is.
     */
    public static final d_2 roomActionE =
            new d_2(TextLambda.roomNameLabel, false, 376351972);

    /**
     * roomActionF and roomActionG read SaveButtonAlt2 and CancelButtonAlt2, which are separate
     * fields from the SaveButtonAlt and CancelButtonAlt behind roomActionB and roomActionC.
     */
    public static final d_2 roomActionF =
            new d_2(SettingsComposableLambdas.SaveButtonAlt2, false, -430501916);

    public static final d_2 roomActionG =
            new d_2(SettingsComposableLambdas.CancelButtonAlt2, false, -410960794);

    public static final d_2 roomActionH =
            new d_2(TextLambda.editRoomTitleLabel, false, -1754253269);

    public static final d_2 roomActionI =
            new d_2(TextLambda.roomNameFieldLabel, false, -2114888570);

    public static final d_2 roomActionJ =
            new d_2(
                SettingsComposableLambdas.AllOnButton, false, -740749679
            );

    public static final d_2 roomActionK =
            new d_2(
                SettingsComposableLambdas.AllOffButton, false, 2078681672
            );

    public static final d_2 roomActionL =
            new d_2(
                SettingsComposableLambdas.AllOnButtonAlt, false, -1817366422
            );

    public static final d_2 roomActionM =
            new d_2(
                SettingsComposableLambdas.AllOffButtonAlt, false, 42931731
            );

    public static final d_2 roomActionN =
            new d_2(SettingsComposableLambdas.AddButton, false, -708617422);

    /**
     * roomActionO and roomActionP wrap TextLambda's icon branches, the Edit image described as
     * "Edit room" and the Delete image described as "Delete room", rather than a text label.
     */
    public static final d_2 roomActionO =
            new d_2(TextLambda.editRoomLabel, false, 322921989);

    public static final d_2 roomActionP =
            new d_2(TextLambda.deleteRoomLabel, false, -363288452);
}
