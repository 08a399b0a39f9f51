package app.backup2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Composable lambda holders.
 */
public abstract class RoomActionKeys {
    /**
     * Holders A, D, E, H, I, O and P wrap TextLambda ids 10, 13, 14, 15, 16, 11 and 12 in that
     * order.
     */
    public static final ComposableLambda roomActionA =
            ComposableLambdaKt.composableLambdaInstance(449474356, false, TextLambda.searchRoomsLabel);

    /**
     * The holders that do not wrap a TextLambda take their lambda from SettingsComposableLambdas
     * and also pass false.
     */
    public static final ComposableLambda roomActionB =
            ComposableLambdaKt.composableLambdaInstance(-1809157818, false, SettingsComposableLambdas.roomActionBContent);

    public static final ComposableLambda roomActionC =
            ComposableLambdaKt.composableLambdaInstance(1901037828, false, SettingsComposableLambdas.roomActionCContent);

    public static final ComposableLambda roomActionD =
            ComposableLambdaKt.composableLambdaInstance(1916618719, false, TextLambda.addRoomLabel);

    public static final ComposableLambda roomActionE =
            ComposableLambdaKt.composableLambdaInstance(376351972, false, TextLambda.roomNameLabel);

    public static final ComposableLambda roomActionF =
            ComposableLambdaKt.composableLambdaInstance(-430501916, false, SettingsComposableLambdas.roomActionFContent);

    public static final ComposableLambda roomActionG =
            ComposableLambdaKt.composableLambdaInstance(-410960794, false, SettingsComposableLambdas.roomActionGContent);

    public static final ComposableLambda roomActionH =
            ComposableLambdaKt.composableLambdaInstance(-1754253269, false, TextLambda.editRoomTitleLabel);

    public static final ComposableLambda roomActionI =
            ComposableLambdaKt.composableLambdaInstance(-2114888570, false, TextLambda.roomNameFieldLabel);

    public static final ComposableLambda roomActionJ =
            ComposableLambdaKt.composableLambdaInstance(-740749679, false, SettingsComposableLambdas.roomActionJContent);

    public static final ComposableLambda roomActionK =
            ComposableLambdaKt.composableLambdaInstance(2078681672, false, SettingsComposableLambdas.roomActionKContent);

    public static final ComposableLambda roomActionL =
            ComposableLambdaKt.composableLambdaInstance(-1817366422, false, SettingsComposableLambdas.roomActionLContent);

    public static final ComposableLambda roomActionM =
            ComposableLambdaKt.composableLambdaInstance(42931731, false, SettingsComposableLambdas.roomActionMContent);

    public static final ComposableLambda roomActionN =
            ComposableLambdaKt.composableLambdaInstance(-708617422, false, SettingsComposableLambdas.roomActionNContent);

    /**
     * Holders O and P wrap the icon branches, not text, so their strings become content
     * descriptions rather than visible labels.
     */
    public static final ComposableLambda roomActionO =
            ComposableLambdaKt.composableLambdaInstance(322921989, false, TextLambda.editRoomLabel);

    public static final ComposableLambda roomActionP =
            ComposableLambdaKt.composableLambdaInstance(-363288452, false, TextLambda.deleteRoomLabel);
}
