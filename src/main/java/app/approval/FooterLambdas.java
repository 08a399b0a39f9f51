package app.approval;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class FooterLambdas {
    /**
     * Single shared instance, created at class load around okDialogButton.
     */
    public static final ComposableLambda defaultFooterLambda = ComposableLambdaKt.composableLambdaInstance(-1698798502, false, ButtonContent.okDialogButton);
}
