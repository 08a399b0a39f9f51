/*
 * Builds four untracked Compose lambdas once at class load. One wraps the Recovery key label
 * string, variant 10 of SignupDialogContent. The other three wrap the DialogButtonContent
 * instances chooseFileButton, restoreBackupButton and setUpFreshButton.
 */
package app.auth2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class RecoveryLambdas {
    public static final ComposableLambda recoveryKeyLambda = ComposableLambdaKt.composableLambdaInstance(-674861709, false, SignupDialogContent.recoveryKeyLabel);

    public static final ComposableLambda stepLambdaB = ComposableLambdaKt.composableLambdaInstance(165028848, false, DialogButtonContent.chooseFileButton);

    public static final ComposableLambda stepLambdaC = ComposableLambdaKt.composableLambdaInstance(-885796469, false, DialogButtonContent.restoreBackupButton);

    public static final ComposableLambda stepLambdaD = ComposableLambdaKt.composableLambdaInstance(289929901, false, DialogButtonContent.setUpFreshButton);
}
