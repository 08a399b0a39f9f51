/*
 * Eleven static j0.d_2 values built once when the class loads. Each is built from a TextLambda or
 * DialogButtonContent entry, the flag false and a fixed int that no other entry here shares, so
 * callers reuse these instances instead of building new ones.
 */
package app.backup2;

/**
 * Abstract and holding only static fields, so it cannot be created directly, and its values are
 * reached by field name.
 */
public abstract class ToggleKeys {
    public static final j0.d_2 firstToggleKey = new j0.d_2(TextLambda.clearCompletedLabel, false, -905079622);
    public static final j0.d_2 secondToggleKey = new j0.d_2(TextLambda.removeSyncedLabel, false, -783211139);
    public static final j0.d_2 thirdToggleKey = new j0.d_2(TextLambda.forceRepullLabel, false, 1620416060);
    public static final j0.d_2 fourthToggleKey = new j0.d_2(TextLambda.resetWatermarkLabel, false, 1742284543);
    public static final j0.d_2 fifthToggleKey = new j0.d_2(TextLambda.repairRalvaTraLabel, false, 735680253);
    public static final j0.d_2 sixthToggleKey = new j0.d_2(TextLambda.rebuildSnapshotsLabel, false, 857548736);
    public static final j0.d_2 seventhToggleKey = new j0.d_2(TextLambda.retryAllFailedLabel, false, -1442374690);
    public static final j0.d_2 eighthToggleKey = new j0.d_2(DialogButtonContent.RESET, false, 41762898);
    public static final j0.d_2 ninthToggleKey = new j0.d_2(DialogButtonContent.DISMISS, false, -193510640);
    public static final j0.d_2 tenthToggleKey = new j0.d_2(TextLambda.forceRepullQuestionLabel, false, -1228534421);
    public static final j0.d_2 eleventhToggleKey = new j0.d_2(TextLambda.resetWatermarkExplanation, false, -1346171190);
}
