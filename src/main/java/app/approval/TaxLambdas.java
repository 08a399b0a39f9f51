package app.approval;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
public abstract class TaxLambdas {
    /**
     * taxRateLambda renders "Add custom unit…", taxAmountLambda "Add Unit" and taxNoteLambda "Unit
     * name"; the other two wrap ButtonContent.
     */
    public static final ComposableLambda taxRateLambda = ComposableLambdaKt.composableLambdaInstance(392535612, false, ScreenContent.addCustomUnitLabel);

    public static final ComposableLambda taxNameLambda = ComposableLambdaKt.composableLambdaInstance(1641870198, false, ButtonContent.addButton);

    public static final ComposableLambda taxIdLambda = ComposableLambdaKt.composableLambdaInstance(-127601416, false, ButtonContent.cancelFourthButton);

    public static final ComposableLambda taxAmountLambda = ComposableLambdaKt.composableLambdaInstance(-241056451, false, ScreenContent.addUnitButton);

    public static final ComposableLambda taxNoteLambda = ComposableLambdaKt.composableLambdaInstance(1657693464, false, ScreenContent.unitNameLabel);
}
