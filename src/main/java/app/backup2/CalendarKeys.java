/*
 * Holds two d_2 constants: calendarOptionA wraps TextLambda id 9, the "Enable drawer handle" text,
 * and calendarOptionB wraps SettingsComposableLambdas.ResetToCenterButton.
 */
package app.backup2;

import app.persistent.d_2;

/**
 * Composable lambda holders.
 */
public abstract class CalendarKeys {
    public static final d_2 calendarOptionA =
            new d_2(TextLambda.drawerHandleLabel, false, -1604865326);

    public static final d_2 calendarOptionB =
            new d_2(
                SettingsComposableLambdas.ResetToCenterButton, false, 398863948
            );
}
