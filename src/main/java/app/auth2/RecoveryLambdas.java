package app.auth2;

import app.persistent.d_2;

/**
 * Only recoveryKeyLambda wraps text (variant 10). B to D wrap the file, restore and fresh-setup
 * buttons.
 */
public abstract class RecoveryLambdas {
    public static final d_2 recoveryKeyLambda = new d_2(SignupDialogContent.recoveryKeyLabel, false, -674861709);

    public static final d_2 stepLambdaB = new d_2(DialogButtonContent.chooseFileButton, false, 165028848);

    public static final d_2 stepLambdaC = new d_2(DialogButtonContent.restoreBackupButton, false, -885796469);

    public static final d_2 stepLambdaD = new d_2(DialogButtonContent.setUpFreshButton, false, 289929901);
}
