/*
 * Holds two d_2 constants: shiftOptionA wraps TextLambda id 8, the "Reply-To Email (optional)"
 * text, and shiftOptionB wraps SettingsComposableLambdas.shiftOptionBContent.
 */
package app.backup2;

import app.persistent.d_2;

/**
 * Composable lambda holders.
 */
public abstract class ShiftKeys {
    public static final d_2 shiftOptionA =
            new d_2(TextLambda.replyToEmailLabel, false, 1019433319);

    public static final d_2 shiftOptionB =
            new d_2(
                SettingsComposableLambdas.shiftOptionBContent, false, -1398428050
            );
}
