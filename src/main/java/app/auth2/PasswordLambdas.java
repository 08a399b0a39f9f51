/*
 * Holds three untracked Compose lambdas, built once at class load, that wrap SignupDialogContent
 * variants 13 to 15. These are the Email and Password labels and the lowercase-p Confirm password
 * label.
 */
package app.auth2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class PasswordLambdas {
    public static final ComposableLambda passwordStepLambdaA = ComposableLambdaKt.composableLambdaInstance(-1435311768, false, SignupDialogContent.orgEmailLabel);

    public static final ComposableLambda passwordStepLambdaB = ComposableLambdaKt.composableLambdaInstance(1488898783, false, SignupDialogContent.orgPasswordLabel);

    public static final ComposableLambda passwordStepLambdaC = ComposableLambdaKt.composableLambdaInstance(-1252981152, false, SignupDialogContent.orgConfirmPasswordLabel);
}
