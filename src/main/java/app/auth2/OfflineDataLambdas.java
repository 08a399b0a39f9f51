/*
 * Creates four untracked Compose lambdas at class load. Two wrap DialogButtonContent instances
 * (okDialogButton and viewDemoButton). The other two wrap SignupDialogContent variants 11 and 12,
 * the Access Revoked title and its message string.
 */
package app.auth2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class OfflineDataLambdas {
    public static final ComposableLambda stepLambdaA = ComposableLambdaKt.composableLambdaInstance(436843704, false, DialogButtonContent.okDialogButton);

    public static final ComposableLambda stepLambdaB = ComposableLambdaKt.composableLambdaInstance(-1758385162, false, DialogButtonContent.viewDemoButton);

    public static final ComposableLambda offlineLambdaC = ComposableLambdaKt.composableLambdaInstance(-1558070895, false, SignupDialogContent.accessRevokedTitle);

    public static final ComposableLambda offlineLambdaD = ComposableLambdaKt.composableLambdaInstance(-508201680, false, SignupDialogContent.accessRevokedMessage);
}
