/*
 * Holds seven untracked Compose lambdas, each built once when the class loads by wrapping one
 * DialogButtonContent instance under its own integer key. Callers read these static fields instead
 * of creating new wrappers, so every use shares the same ComposableLambda object.
 */
package app.auth2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class AccountLambdas {
    /**
     * The first argument is the key Compose gets for this lambda. Passing false creates it
     * untracked, and the last argument is the block the lambda invokes.
     */
    public static final ComposableLambda stepLambdaA = ComposableLambdaKt.composableLambdaInstance(552110509, false, DialogButtonContent.downloadInstallButton);

    public static final ComposableLambda stepLambdaB = ComposableLambdaKt.composableLambdaInstance(-460520623, false, DialogButtonContent.installUpdateButton);

    public static final ComposableLambda stepLambdaC = ComposableLambdaKt.composableLambdaInstance(-2064524496, false, DialogButtonContent.tryAgainButton);

    public static final ComposableLambda stepLambdaD = ComposableLambdaKt.composableLambdaInstance(626438927, false, DialogButtonContent.freeUpSpaceButton);

    public static final ComposableLambda stepLambdaE = ComposableLambdaKt.composableLambdaInstance(-977564946, false, DialogButtonContent.retryButton);

    public static final ComposableLambda stepLambdaF = ComposableLambdaKt.composableLambdaInstance(1423995454, false, DialogButtonContent.installAnywayButton);

    public static final ComposableLambda stepLambdaG = ComposableLambdaKt.composableLambdaInstance(189000112, false, DialogButtonContent.skipForNowButton);
}
