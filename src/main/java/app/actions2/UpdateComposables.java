package app.actions2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Two shared composable lambdas built once when the class loads and reused by every caller.
 */
public abstract class UpdateComposables
{
    public static final ComposableLambda bannerContent;
    public static final ComposableLambda dialogContent;

    static
    {
        UpdateScreenLambdas chooseFolder = UpdateScreenLambdas.chooseFolderButton;
        // Each lambda wraps a different UpdateScreenLambdas entry under its own fixed key.
        bannerContent = ComposableLambdaKt.composableLambdaInstance(-851870174, false, chooseFolder);
        UpdateScreenLambdas saveRecoveryKey = UpdateScreenLambdas.saveRecoveryKeyButton;
        dialogContent = ComposableLambdaKt.composableLambdaInstance(597001867, false, saveRecoveryKey);
    }
}
