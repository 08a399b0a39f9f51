package app.backup2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Composable lambda holders.
 */
public abstract class WatermarkKeys {
    /**
     * Wraps a SettingsComposableLambdas lambda and passes false.
     */
    public static final ComposableLambda watermarkOption =
            ComposableLambdaKt.composableLambdaInstance(323320315, false, SettingsComposableLambdas.watermarkOptionContent);
}
