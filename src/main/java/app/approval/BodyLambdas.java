package app.approval;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class BodyLambdas {
    /**
     * Single shared instance, created at class load around clearFilledButton.
     */
    public static final ComposableLambda defaultBodyLambda = ComposableLambdaKt.composableLambdaInstance(1635896623, false, ButtonContent.clearFilledButton);
}
