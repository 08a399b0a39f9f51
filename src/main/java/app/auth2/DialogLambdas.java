package app.auth2;

import app.persistent.d_2;

/**
 * Field names do not follow the wrapped content. emailStepLambda holds okTextButton,
 * passwordStepLambda holds attachButton and nameStepLambda holds keepSeparateButton. Go by the
 * first argument, not the name.
 */
public abstract class DialogLambdas {
    public static final d_2 emailStepLambda = new d_2(DialogButtonContent.okTextButton, false, 733675426);

    public static final d_2 applicationSubmittedLambda = new d_2(SignupDialogContent.applicationSubmittedText, false, 502658665);

    public static final d_2 welcomeLambda = new d_2(SignupDialogContent.welcomeText, false, 230222378);

    public static final d_2 passwordStepLambda = new d_2(DialogButtonContent.attachButton, false, -199678911);

    public static final d_2 nameStepLambda = new d_2(DialogButtonContent.keepSeparateButton, false, -744551485);

    public static final d_2 attachOfflineDataLambda = new d_2(SignupDialogContent.attachOfflineDataText, false, -430695672);

    public static final d_2 existingOfflineDataLambda = new d_2(SignupDialogContent.existingOfflineDataText, false, -703131959);
}
