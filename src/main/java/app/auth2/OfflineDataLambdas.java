package app.auth2;

import app.persistent.d_2;

/**
 * Despite the class name, offlineLambdaC and offlineLambdaD wrap the access-revoked title and
 * message, variants 11 and 12.
 */
public abstract class OfflineDataLambdas {
    public static final d_2 stepLambdaA = new d_2(DialogButtonContent.okDialogButton, false, 436843704);

    public static final d_2 stepLambdaB = new d_2(DialogButtonContent.viewDemoButton, false, -1758385162);

    public static final d_2 offlineLambdaC = new d_2(SignupDialogContent.accessRevokedTitle, false, -1558070895);

    public static final d_2 offlineLambdaD = new d_2(SignupDialogContent.accessRevokedMessage, false, -508201680);
}
