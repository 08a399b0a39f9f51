package app.backup2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Shared key objects, each built once at class load from a label lambda, false and a fixed int.
 * The int differs across all eleven entries. SyncSectionContent case 9 passes ninthToggleKey to
 * q4.v, together with SetStateAction index 21, which stores FALSE.
 */
public abstract class ToggleKeys {
    public static final ComposableLambda firstToggleKey = ComposableLambdaKt.composableLambdaInstance(-905079622, false, TextLambda.clearCompletedLabel);
    public static final ComposableLambda secondToggleKey = ComposableLambdaKt.composableLambdaInstance(-783211139, false, TextLambda.removeSyncedLabel);
    public static final ComposableLambda thirdToggleKey = ComposableLambdaKt.composableLambdaInstance(1620416060, false, TextLambda.forceRepullLabel);
    public static final ComposableLambda fourthToggleKey = ComposableLambdaKt.composableLambdaInstance(1742284543, false, TextLambda.resetWatermarkLabel);
    public static final ComposableLambda fifthToggleKey = ComposableLambdaKt.composableLambdaInstance(735680253, false, TextLambda.repairRalvaTraLabel);
    public static final ComposableLambda sixthToggleKey = ComposableLambdaKt.composableLambdaInstance(857548736, false, TextLambda.rebuildSnapshotsLabel);
    public static final ComposableLambda seventhToggleKey = ComposableLambdaKt.composableLambdaInstance(-1442374690, false, TextLambda.retryAllFailedLabel);
    public static final ComposableLambda eighthToggleKey = ComposableLambdaKt.composableLambdaInstance(41762898, false, DialogButtonContent.RESET);
    public static final ComposableLambda ninthToggleKey = ComposableLambdaKt.composableLambdaInstance(-193510640, false, DialogButtonContent.DISMISS);
    public static final ComposableLambda tenthToggleKey = ComposableLambdaKt.composableLambdaInstance(-1228534421, false, TextLambda.forceRepullQuestionLabel);
    public static final ComposableLambda eleventhToggleKey = ComposableLambdaKt.composableLambdaInstance(-1346171190, false, TextLambda.resetWatermarkExplanation);
}
