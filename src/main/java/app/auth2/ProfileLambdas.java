package app.auth2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * A to C wrap the profile form texts, variants 16 to 18. Variant 18's text is also what invoke
 * shows for any unknown variant.
 */
public abstract class ProfileLambdas {
    public static final ComposableLambda profileLambdaA = ComposableLambdaKt.composableLambdaInstance(-2096124247, false, SignupDialogContent.firstNameLabel);

    public static final ComposableLambda profileLambdaB = ComposableLambdaKt.composableLambdaInstance(-1868340128, false, SignupDialogContent.emailRequiredLabel);

    public static final ComposableLambda profileLambdaC = ComposableLambdaKt.composableLambdaInstance(278226337, false, SignupDialogContent.optionalFeedbackLabel);

    // The Kotlin field is itself a ComposableLambda (the Compose compiler wraps it): wrapped once more,
    // its RowScope call would fail Kotlin's function-arity check, so it is taken as it is.
    public static final ComposableLambda profileLambdaD = (ComposableLambda) (Object) DialogButtonContent.cancelOutlinedButton;
}
