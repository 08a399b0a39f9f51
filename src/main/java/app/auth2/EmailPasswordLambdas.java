/*
 * Wraps SignupDialogContent variants 4, 5 and 6, the Email, Password and Confirm Password label
 * strings. They become three untracked Compose lambdas, created once at class load, each with its
 * own key.
 */
package app.auth2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class EmailPasswordLambdas {
    public static final ComposableLambda emailLambda = ComposableLambdaKt.composableLambdaInstance(-2146372413, false, SignupDialogContent.emailLabel);

    public static final ComposableLambda passwordLambda = ComposableLambdaKt.composableLambdaInstance(704152250, false, SignupDialogContent.passwordLabel);

    public static final ComposableLambda confirmPasswordLambda = ComposableLambdaKt.composableLambdaInstance(-1398301253, false, SignupDialogContent.confirmPasswordLabel);
}
