package app.approval;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class FormLambdas {
    public static final ComposableLambda emailLambda = ComposableLambdaKt.composableLambdaInstance(-1028140089, false, ButtonContent.removeButton);

    public static final ComposableLambda taxLambda = ComposableLambdaKt.composableLambdaInstance(1275147363, false, ButtonContent.addRowButton);

    public static final ComposableLambda markupLambda = ComposableLambdaKt.composableLambdaInstance(513299852, false, ButtonContent.clearTextButton);

    /**
     * The field names do not follow the content: addStoreLambda renders "ft", locationLambda and
     * addLocationLambda "in", nameLambda "fraction", and customUnitLambda the store icon.
     */
    public static final ComposableLambda addStoreLambda = ComposableLambdaKt.composableLambdaInstance(210773031, false, ScreenContent.feetLabel);

    public static final ComposableLambda locationLambda = ComposableLambdaKt.composableLambdaInstance(676814416, false, ScreenContent.inchesLabel);

    public static final ComposableLambda addLocationLambda = ComposableLambdaKt.composableLambdaInstance(-351382377, false, ScreenContent.inchesSuffixLabel);

    public static final ComposableLambda nameLambda = ComposableLambdaKt.composableLambdaInstance(1207874453, false, ScreenContent.fractionLabel);

    public static final ComposableLambda customUnitLambda = ComposableLambdaKt.composableLambdaInstance(-1254592650, false, ScreenContent.actionIcon);
}
