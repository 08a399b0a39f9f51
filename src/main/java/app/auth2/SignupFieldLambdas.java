package app.auth2;

import app.persistent.d_2;

/**
 * Variants 7 and 8 give the "Email" and "Password" texts. stepLambdaC through stepLambdaH wrap
 * buttons: forgot password, demo, testing, OK, reset link and cancel, in letter order.
 */
public abstract class SignupFieldLambdas {
    public static final d_2 emailFieldLambda = new d_2(SignupDialogContent.signInEmailLabel, false, -751953927);

    public static final d_2 passwordFieldLambda = new d_2(SignupDialogContent.signInPasswordLabel, false, 2014386466);

    public static final d_2 stepLambdaC = new d_2(DialogButtonContent.forgotPasswordButton, false, -1089957102);

    public static final d_2 stepLambdaD = new d_2(DialogButtonContent.exploreDemoButton, false, 1293220257);

    public static final d_2 stepLambdaE = new d_2(DialogButtonContent.interestedInTestingButton, false, -1127385853);

    public static final d_2 stepLambdaF = new d_2(DialogButtonContent.okButton, false, 2139401497);

    public static final d_2 stepLambdaG = new d_2(DialogButtonContent.sendResetLinkButton, false, -60144272);

    public static final d_2 stepLambdaH = new d_2(DialogButtonContent.cancelButton, false, -1480405673);

    /**
     * This wraps resetEmailLabel, variant 9, which also shows plain "Email".
     */
    public static final d_2 emailConfirmLambda = new d_2(SignupDialogContent.resetEmailLabel, false, -1226318194);
}
