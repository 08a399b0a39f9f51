package app.backup2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Composable lambda holders.
 */
public abstract class ShiftKeys {
    /**
     * Option A wraps TextLambda id 8, which shows a fixed text label.
     */
    public static final ComposableLambda shiftOptionA =
            ComposableLambdaKt.composableLambdaInstance(1019433319, false, TextLambda.replyToEmailLabel);

    public static final ComposableLambda shiftOptionB =
            ComposableLambdaKt.composableLambdaInstance(-1398428050, false, SettingsComposableLambdas.shiftOptionBContent);
}
