package app.backup2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Composable lambda holders.
 */
public abstract class AccountKeys {
    /**
     * All five options wrap lambdas from SettingsComposableLambdas and pass false. Only the lambda
     * and the integer change from one option to the next.
     */
    public static final ComposableLambda accountOptionA =
            ComposableLambdaKt.composableLambdaInstance(-2050438564, false, SettingsComposableLambdas.accountOptionAContent);

    public static final ComposableLambda accountOptionB =
            ComposableLambdaKt.composableLambdaInstance(-753803434, false, SettingsComposableLambdas.accountOptionBContent);

    public static final ComposableLambda accountOptionC =
            ComposableLambdaKt.composableLambdaInstance(-1072656513, false, SettingsComposableLambdas.accountOptionCContent);

    public static final ComposableLambda accountOptionD =
            ComposableLambdaKt.composableLambdaInstance(521591195, false, SettingsComposableLambdas.accountOptionDContent);

    public static final ComposableLambda accountOptionE =
            ComposableLambdaKt.composableLambdaInstance(-1810215514, false, SettingsComposableLambdas.accountOptionEContent);
}
