/*
 * Holds five d_2 constants: syncOptionA wraps SettingsComposableLambdas.CalendarItem. syncOptionB
 * to syncOptionE wrap TextLambda ids 4 to 7, whose texts are "Work week starts on", "Default
 * view", "Hide weekends" and "Only show weekdays in month and week views".
 */
package app.backup2;

import app.persistent.d_2;

/**
 * Composable lambda holders.
 */
public abstract class SyncKeys {
    public static final d_2 syncOptionA =
            new d_2(
                SettingsComposableLambdas.CalendarItem, false, 2116299101
            );

    public static final d_2 syncOptionB =
            new d_2(
                TextLambda.workWeekStartLabel, false, -772921916
            );

    public static final d_2 syncOptionC =
            new d_2(TextLambda.defaultViewLabel, false, 1419591877);

    public static final d_2 syncOptionD =
            new d_2(TextLambda.hideWeekendsLabel, false, 1044618100);

    public static final d_2 syncOptionE =
            new d_2(TextLambda.weekdaysOnlyLabel, false, -1305666825);
}
