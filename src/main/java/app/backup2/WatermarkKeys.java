/*
 * Holds a single d_2 constant built from SettingsComposableLambdas.watermarkOptionContent, the
 * flag false and an int constant.
 */
package app.backup2;

import app.persistent.d_2;

/**
 * Composable lambda holders.
 */
public abstract class WatermarkKeys {
    public static final d_2 watermarkOption =
            new d_2(
                SettingsComposableLambdas.watermarkOptionContent, false, 323320315
            );
}
