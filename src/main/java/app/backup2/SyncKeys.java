package app.backup2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Composable lambda holders.
 */
public abstract class SyncKeys {
    /**
     * Option A wraps a SettingsComposableLambdas lambda, while options B to E wrap TextLambda ids
     * 4 to 7 in order.
     */
    public static final ComposableLambda syncOptionA =
            ComposableLambdaKt.composableLambdaInstance(2116299101, false, SettingsComposableLambdas.syncOptionAContent);

    public static final ComposableLambda syncOptionB =
            ComposableLambdaKt.composableLambdaInstance(-772921916, false, TextLambda.workWeekStartLabel);

    public static final ComposableLambda syncOptionC =
            ComposableLambdaKt.composableLambdaInstance(1419591877, false, TextLambda.defaultViewLabel);

    public static final ComposableLambda syncOptionD =
            ComposableLambdaKt.composableLambdaInstance(1044618100, false, TextLambda.hideWeekendsLabel);

    public static final ComposableLambda syncOptionE =
            ComposableLambdaKt.composableLambdaInstance(-1305666825, false, TextLambda.weekdaysOnlyLabel);
}
