package app.changeorders.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Cached composable lambda instances.
 */
public abstract class AmountColumns {
    /**
     * Each wrapper is created once at class load. Its integer stays paired with the content it
     * wraps.
     */
    public static final ComposableLambda amountLabel =
            ComposableLambdaKt.composableLambdaInstance(1426613806, false, ChangeOrderLabelLambda.titleText);
    public static final ComposableLambda amountUnit =
            ComposableLambdaKt.composableLambdaInstance(108664471, false, ChangeOrderLabelLambda.notesText);
    public static final ComposableLambda amountTotal =
            ComposableLambdaKt.composableLambdaInstance(737904242, false, ChangeOrderComposables2.amountTotalContent);
    public static final ComposableLambda amountNote =
            ComposableLambdaKt.composableLambdaInstance(-249496140, false, ChangeOrderComposables2.saveButton);
}
