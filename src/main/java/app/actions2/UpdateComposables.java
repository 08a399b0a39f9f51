/*
 * Wraps the choose-folder and save-recovery-key button lambdas as static ComposableLambda
 * instances, each under its own fixed key, built once when the class loads.
 */
package app.actions2;

import app.persistent.ComposableLambda;

public abstract class UpdateComposables
{
    public static final ComposableLambda bannerContent;
    public static final ComposableLambda dialogContent;

    static
    {
        UpdateScreenLambdas chooseFolder = UpdateScreenLambdas.chooseFolderButton;
        bannerContent = new ComposableLambda(chooseFolder, false, -851870174);
        UpdateScreenLambdas saveRecoveryKey = UpdateScreenLambdas.saveRecoveryKeyButton;
        dialogContent = new ComposableLambda(saveRecoveryKey, false, 597001867);
    }
}
