package app.schedule.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
// Composable lambdas keyed by fixed group ids.
public abstract class PeriodFieldKeys {
    /**
     * Each field is created once when this class loads and then shared. The wrapped action and the
     * fixed number never change afterwards.
     */
    public static final ComposableLambda yearKey;
    public static final ComposableLambda monthKey;
    public static final ComposableLambda weekKey;
    public static final ComposableLambda dayKey;
    public static final ComposableLambda defaultKey;

    static {
        ColumnLabelAction year = ColumnLabelAction.YEAR;
        yearKey = ComposableLambdaKt.composableLambdaInstance(-199551165, false, year);
        ColumnLabelAction month = ColumnLabelAction.MONTH;
        monthKey = ComposableLambdaKt.composableLambdaInstance(-1639176596, false, month);
        ColumnLabelAction week = ColumnLabelAction.WEEK;
        weekKey = ComposableLambdaKt.composableLambdaInstance(699643787, false, week);
        ColumnLabelAction day = ColumnLabelAction.DAY;
        dayKey = ComposableLambdaKt.composableLambdaInstance(-1256503126, false, day);
        // defaultKey wraps ScheduleButtonLambdas.TodayButton rather than a label kind.
        ScheduleButtonLambdas todayButton = ScheduleButtonLambdas.TodayButton;
        defaultKey = ComposableLambdaKt.composableLambdaInstance(1588755229, false, todayButton);
    }
}
