package app.approval;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class UnitLambdas {
    /**
     * unitNameLambda renders "Sales Tax %" and addUnitLambda "Materials Markup %"; the names do
     * not match the ScreenContent they wrap.
     */
    public static final ComposableLambda unitNameLambda = ComposableLambdaKt.composableLambdaInstance(1535128363, false, ScreenContent.salesTaxLabel);

    public static final ComposableLambda addUnitLambda = ComposableLambdaKt.composableLambdaInstance(-1280552876, false, ScreenContent.materialsMarkupLabel);

    public static final ComposableLambda paymentMethodLambda = ComposableLambdaKt.composableLambdaInstance(-1968317163, false, ButtonContent.saveContinueButton);

    public static final ComposableLambda stateLambda = ComposableLambdaKt.composableLambdaInstance(8355176, false, ButtonContent.continueAtPercentButton);
}
