package app.auth2;

import app.persistent.d_2;

/**
 * Every field here wraps a DialogButtonContent button, none a SignupDialogContent text. The
 * letters A to G follow declaration order only; the first argument says which button each one is.
 */
public abstract class AccountLambdas {
    public static final d_2 stepLambdaA = new d_2(DialogButtonContent.downloadInstallButton, false, 552110509);

    public static final d_2 stepLambdaB = new d_2(DialogButtonContent.installUpdateButton, false, -460520623);

    public static final d_2 stepLambdaC = new d_2(DialogButtonContent.tryAgainButton, false, -2064524496);

    public static final d_2 stepLambdaD = new d_2(DialogButtonContent.freeUpSpaceButton, false, 626438927);

    public static final d_2 stepLambdaE = new d_2(DialogButtonContent.retryButton, false, -977564946);

    public static final d_2 stepLambdaF = new d_2(DialogButtonContent.installAnywayButton, false, 1423995454);

    public static final d_2 stepLambdaG = new d_2(DialogButtonContent.skipForNowButton, false, 189000112);
}
