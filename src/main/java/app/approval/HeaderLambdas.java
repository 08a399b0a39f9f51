package app.approval;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class HeaderLambdas {
    /**
     * Single shared instance, created at class load around cancelButton.
     */
    public static final ComposableLambda defaultHeaderLambda = ComposableLambdaKt.composableLambdaInstance(-883567110, false, ButtonContent.cancelButton);
}
