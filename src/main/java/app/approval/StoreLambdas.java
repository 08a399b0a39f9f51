package app.approval;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class StoreLambdas {
    /**
     * Wraps customerEmailLabel, so it renders "Customer email", not a store.
     */
    public static final ComposableLambda storeLambda = ComposableLambdaKt.composableLambdaInstance(115217489, false, ScreenContent.customerEmailLabel);

    public static final ComposableLambda chainLambda = ComposableLambdaKt.composableLambdaInstance(1923077781, false, ButtonContent.shareInsteadButton);

    public static final ComposableLambda unitLambda = ComposableLambdaKt.composableLambdaInstance(1274554702, false, ButtonContent.cancelThirdButton);
}
