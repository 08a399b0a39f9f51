package app.ralvatra;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Go by the constructor argument, not the field name. For example, roomLambda is built from
 * ActionButtonContent.unskipButton, and notesLambda is built from emptyFilterMessage. All holders
 * pass false.
 */
public abstract class ScreenLambdaRegistry {
    public static final ComposableLambda groupByRoomLambda = ComposableLambdaKt.composableLambdaInstance(-2019712378, false, PlaceholderTextLambda.groupByRoomLabel);
    public static final ComposableLambda roomLambda = ComposableLambdaKt.composableLambdaInstance(669722437, false, ActionButtonContent.unskipButton);
    public static final ComposableLambda roomSectionLambda = ComposableLambdaKt.composableLambdaInstance(847321844, false, ActionButtonContent.markCompleteButton);
    public static final ComposableLambda dateLambda = ComposableLambdaKt.composableLambdaInstance(928248829, false, ActionButtonContent.addPurchaseButton);
    public static final ComposableLambda statusLambda = ComposableLambdaKt.composableLambdaInstance(-1171882524, false, ActionButtonContent.skipButton);
    public static final ComposableLambda priorityLambda = ComposableLambdaKt.composableLambdaInstance(-1394768663, false, ActionButtonContent.uncompleteButton);
    public static final ComposableLambda notesLambda = ComposableLambdaKt.composableLambdaInstance(-580364079, false, ActionButtonContent.emptyFilterMessage);
    public static final ComposableLambda workCompletedLambda = ComposableLambdaKt.composableLambdaInstance(3684672, false, PlaceholderTextLambda.workCompletedLabel);
    public static final ComposableLambda describeActionLambda = ComposableLambdaKt.composableLambdaInstance(-225105279, false, PlaceholderTextLambda.describeActionLabel);
    public static final ComposableLambda attachmentLambda = ComposableLambdaKt.composableLambdaInstance(1034067801, false, ActionButtonContent.cancelTextButtonAlt);
    public static final ComposableLambda footerActionLambda = ComposableLambdaKt.composableLambdaInstance(970683206, false, ActionButtonContent.completeButton);
}
