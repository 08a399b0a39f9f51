package app.approval;


import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class StateLambdas {
    /**
     * Wraps clearButton, which renders "Clear", not the "State" text.
     */
    public static final ComposableLambda stateFieldLambda = ComposableLambdaKt.composableLambdaInstance(-816815319, false, ScreenContent.clearButton);
}
