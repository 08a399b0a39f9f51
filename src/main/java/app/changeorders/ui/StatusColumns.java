package app.changeorders.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Cached composable lambda instance.
 */
public abstract class StatusColumns {
    /**
     * Created once at class load and shared on every read.
     */
    public static final ComposableLambda statusLabel =
            ComposableLambdaKt.composableLambdaInstance(325488506, false, ComposeSlots.addChangeOrderButton);
}
