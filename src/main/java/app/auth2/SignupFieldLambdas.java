/*
 * Creates nine untracked Compose lambdas once at class load. Three wrap SignupDialogContent
 * variants 7, 8 and 9, the Email, Password and Email label strings. Six wrap DialogButtonContent
 * instances, from forgotPasswordButton to cancelButton.
 */
package app.auth2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class SignupFieldLambdas {
    /**
     * Variant 7 selects the same Email string as variant 9, which emailConfirmLambda wraps at the
     * end. Still, the two lambdas have different keys and different SignupDialogContent instances.
     */
    public static final ComposableLambda emailFieldLambda = ComposableLambdaKt.composableLambdaInstance(-751953927, false, SignupDialogContent.signInEmailLabel);

    public static final ComposableLambda passwordFieldLambda = ComposableLambdaKt.composableLambdaInstance(2014386466, false, SignupDialogContent.signInPasswordLabel);

    public static final ComposableLambda stepLambdaC = ComposableLambdaKt.composableLambdaInstance(-1089957102, false, DialogButtonContent.forgotPasswordButton);

    public static final ComposableLambda stepLambdaD = ComposableLambdaKt.composableLambdaInstance(1293220257, false, DialogButtonContent.exploreDemoButton);

    public static final ComposableLambda stepLambdaE = ComposableLambdaKt.composableLambdaInstance(-1127385853, false, DialogButtonContent.interestedInTestingButton);

    public static final ComposableLambda stepLambdaF = ComposableLambdaKt.composableLambdaInstance(2139401497, false, DialogButtonContent.okButton);

    public static final ComposableLambda stepLambdaG = ComposableLambdaKt.composableLambdaInstance(-60144272, false, DialogButtonContent.sendResetLinkButton);

    public static final ComposableLambda stepLambdaH = ComposableLambdaKt.composableLambdaInstance(-1480405673, false, DialogButtonContent.cancelButton);

    public static final ComposableLambda emailConfirmLambda = ComposableLambdaKt.composableLambdaInstance(-1226318194, false, SignupDialogContent.resetEmailLabel);
}
