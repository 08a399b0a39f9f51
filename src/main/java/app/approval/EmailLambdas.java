package app.approval;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class EmailLambdas {
    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final ComposableLambda defaultEmailLambda = ComposableLambdaKt.composableLambdaInstance(-1726038725, false, ButtonContent.goBackButton);
}
