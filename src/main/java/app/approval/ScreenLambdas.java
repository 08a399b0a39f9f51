package app.approval;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class ScreenLambdas {
    public static final ComposableLambda dateFieldLambda = ComposableLambdaKt.composableLambdaInstance(450784681, false, ButtonContent.okTextButton);

    public static final ComposableLambda dateRangeLambda = ComposableLambdaKt.composableLambdaInstance(-954406997, false, ButtonContent.cancelTextButton);

    /**
     * Wraps ScreenContent index 0, which draws an icon described as "Choose a date".
     */
    public static final ComposableLambda datePickerLambda = ComposableLambdaKt.composableLambdaInstance(1269203324, false, ScreenContent.datePickerTitle);
}
