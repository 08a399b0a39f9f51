/*
 * Wraps the four period labels from ColumnLabelAction, kinds 0 to 3 rendering Year, Month, Week
 * and Day, plus the today button from ScheduleButtonLambdas. Each one goes into a ComposableLambda
 * with its own fixed key.
 */
package app.schedule.ui;

import app.persistent.ComposableLambda;

// Composable lambdas keyed by fixed group ids.
public abstract class PeriodFieldKeys {
    public static final ComposableLambda yearKey;
    public static final ComposableLambda monthKey;
    public static final ComposableLambda weekKey;
    public static final ComposableLambda dayKey;
    public static final ComposableLambda defaultKey;

    static {
        ColumnLabelAction year = ColumnLabelAction.YEAR;
        yearKey = new ComposableLambda(year, false, -199551165);
        ColumnLabelAction month = ColumnLabelAction.MONTH;
        monthKey = new ComposableLambda(month, false, -1639176596);
        ColumnLabelAction week = ColumnLabelAction.WEEK;
        weekKey = new ComposableLambda(week, false, 699643787);
        ColumnLabelAction day = ColumnLabelAction.DAY;
        dayKey = new ComposableLambda(day, false, -1256503126);
        // defaultKey is the one entry that is not backed by a period label.
        ScheduleButtonLambdas todayButton = ScheduleButtonLambdas.TodayButton;
        defaultKey = new ComposableLambda(todayButton, false, 1588755229);
    }
}
