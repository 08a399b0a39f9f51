package app.auth2;

import app.persistent.d_2;

/**
 * Each wrapper holds one SignupDialogContent singleton, variants 4 to 6, together with false and
 * its own fixed int.
 */
public abstract class EmailPasswordLambdas {
    public static final d_2 emailLambda = new d_2(SignupDialogContent.emailLabel, false, -2146372413);

    public static final d_2 passwordLambda = new d_2(SignupDialogContent.passwordLabel, false, 704152250);

    public static final d_2 confirmPasswordLambda = new d_2(SignupDialogContent.confirmPasswordLabel, false, -1398301253);
}
