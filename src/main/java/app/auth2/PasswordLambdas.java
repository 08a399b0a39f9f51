package app.auth2;

import app.persistent.d_2;

/**
 * These wrap the organization email, password and confirm texts, variants 13 to 15, not the
 * sign-up ones.
 */
public abstract class PasswordLambdas {
    public static final d_2 passwordStepLambdaA = new d_2(SignupDialogContent.orgEmailLabel, false, -1435311768);

    public static final d_2 passwordStepLambdaB = new d_2(SignupDialogContent.orgPasswordLabel, false, 1488898783);

    public static final d_2 passwordStepLambdaC = new d_2(SignupDialogContent.orgConfirmPasswordLabel, false, -1252981152);
}
