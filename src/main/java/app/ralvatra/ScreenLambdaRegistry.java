/*
 * Creates eleven d_2 values once at class load for screens to share. Each wraps a
 * PlaceholderTextLambda or ActionButtonContent singleton, together with false and its own integer.
 */
package app.ralvatra;

import app.persistent.d_2;

public abstract class ScreenLambdaRegistry {
    public static final d_2 groupByRoomLambda = new d_2(PlaceholderTextLambda.groupByRoomLabel, false, -2019712378);
    /**
     * The wrapped content, not the field name, decides what is shown: roomLambda wraps
     * unskipButton and dateLambda wraps addPurchaseButton.
     */
    public static final d_2 roomLambda = new d_2(ActionButtonContent.unskipButton, false, 669722437);
    public static final d_2 roomSectionLambda = new d_2(ActionButtonContent.markCompleteButton, false, 847321844);
    public static final d_2 dateLambda = new d_2(ActionButtonContent.addPurchaseButton, false, 928248829);
    public static final d_2 statusLambda = new d_2(ActionButtonContent.skipButton, false, -1171882524);
    public static final d_2 priorityLambda = new d_2(ActionButtonContent.uncompleteButton, false, -1394768663);
    public static final d_2 notesLambda = new d_2(ActionButtonContent.emptyFilterMessage, false, -580364079);
    /**
     * workCompletedLambda and describeActionLambda, like groupByRoomLambda, wrap text label
     * singletons rather than buttons.
     */
    public static final d_2 workCompletedLambda = new d_2(PlaceholderTextLambda.workCompletedLabel, false, 3684672);
    public static final d_2 describeActionLambda = new d_2(PlaceholderTextLambda.describeActionLabel, false, -225105279);
    public static final d_2 attachmentLambda = new d_2(ActionButtonContent.cancelTextButtonAlt, false, 1034067801);
    public static final d_2 footerActionLambda = new d_2(ActionButtonContent.completeButton, false, 970683206);
}
