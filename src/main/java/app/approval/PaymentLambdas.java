package app.approval;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class PaymentLambdas {
    /**
     * Static final, so it is built once, when PaymentLambdas is first initialized.
     */
    public static final ComposableLambda paymentLambda = ComposableLambdaKt.composableLambdaInstance(-132914783, false, ButtonContent.okThirdButton);
}
