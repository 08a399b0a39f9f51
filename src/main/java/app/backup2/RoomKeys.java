package app.backup2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Composable lambda holders.
 */
public abstract class RoomKeys {
    /**
     * All three options wrap lambdas from SettingsComposableLambdas and pass false.
     */
    public static final ComposableLambda roomOptionA =
            ComposableLambdaKt.composableLambdaInstance(1217165159, false, SettingsComposableLambdas.roomOptionAContent);

    public static final ComposableLambda roomOptionB =
            ComposableLambdaKt.composableLambdaInstance(-617735564, false, SettingsComposableLambdas.roomOptionBContent);

    public static final ComposableLambda roomOptionC =
            ComposableLambdaKt.composableLambdaInstance(560069506, false, SettingsComposableLambdas.roomOptionCContent);
}
