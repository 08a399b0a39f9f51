/*
 * Builds seven untracked Compose lambdas once, at class load, for the signup dialogs. Each wraps a
 * shared DialogButtonContent or SignupDialogContent instance under its own integer key.
 */
package app.auth2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class DialogLambdas {
    public static final ComposableLambda emailStepLambda = ComposableLambdaKt.composableLambdaInstance(733675426, false, DialogButtonContent.okTextButton);

    public static final ComposableLambda applicationSubmittedLambda = ComposableLambdaKt.composableLambdaInstance(502658665, false, SignupDialogContent.applicationSubmittedText);

    public static final ComposableLambda welcomeLambda = ComposableLambdaKt.composableLambdaInstance(230222378, false, SignupDialogContent.welcomeText);

    /**
     * The wrapped instance, not the field name, decides the content: this one holds attachButton,
     * and nameStepLambda below holds keepSeparateButton.
     */
    public static final ComposableLambda passwordStepLambda = ComposableLambdaKt.composableLambdaInstance(-199678911, false, DialogButtonContent.attachButton);

    public static final ComposableLambda nameStepLambda = ComposableLambdaKt.composableLambdaInstance(-744551485, false, DialogButtonContent.keepSeparateButton);

    /**
     * These two use SignupDialogContent variants 2 and 3, the attach-offline-data question and its
     * explanation string.
     */
    public static final ComposableLambda attachOfflineDataLambda = ComposableLambdaKt.composableLambdaInstance(-430695672, false, SignupDialogContent.attachOfflineDataText);

    public static final ComposableLambda existingOfflineDataLambda = ComposableLambdaKt.composableLambdaInstance(-703131959, false, SignupDialogContent.existingOfflineDataText);
}
