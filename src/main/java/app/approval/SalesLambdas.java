package app.approval;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class SalesLambdas {
    public static final ComposableLambda salesTaxLambda = ComposableLambdaKt.composableLambdaInstance(509653629, false, ButtonContent.sendAgainButton);

    public static final ComposableLambda markupLambda = ComposableLambdaKt.composableLambdaInstance(-438398337, false, ButtonContent.cancelSecondButton);

    /**
     * Despite its name, this wraps resendPrompt, which renders "Send again?".
     */
    public static final ComposableLambda storeChainLambda = ComposableLambdaKt.composableLambdaInstance(44609284, false, ScreenContent.resendPrompt);
}
