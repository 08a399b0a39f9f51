package app.ralvatra;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Both holders are built from shared ActionButtonContent instances and capture no per-call state.
 */
public abstract class LocationEditorLambda {
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-544222218, false, ActionButtonContent.approveLockButton);
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-1519049789, false, ActionButtonContent.cancelButton);
}
