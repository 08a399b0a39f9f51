package app.auth2;

import app.persistent.d_2;

/**
 * A to C wrap the profile form texts, variants 16 to 18. Variant 18's text is also what invoke
 * shows for any unknown variant.
 */
public abstract class ProfileLambdas {
    public static final d_2 profileLambdaA = new d_2(SignupDialogContent.firstNameLabel, false, -2096124247);

    public static final d_2 profileLambdaB = new d_2(SignupDialogContent.emailRequiredLabel, false, -1868340128);

    public static final d_2 profileLambdaC = new d_2(SignupDialogContent.optionalFeedbackLabel, false, 278226337);

    public static final d_2 profileLambdaD = new d_2(DialogButtonContent.cancelOutlinedButton, false, -551380251);
}
