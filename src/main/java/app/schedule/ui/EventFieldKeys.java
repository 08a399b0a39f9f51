package app.schedule.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Shared composable lambdas, each built once at class load with its fixed number passed as given.
 * What each one draws follows the wrapped action, not the field name.
 */
public abstract class EventFieldKeys {
    public static final ComposableLambda amountKey;
    public static final ComposableLambda choiceKey;
    public static final ComposableLambda countKey;
    public static final ComposableLambda flagKey;
    public static final ComposableLambda labelKey;
    public static final ComposableLambda noteKey;
    public static final ComposableLambda rateKey;
    public static final ComposableLambda textKey;
    public static final ComposableLambda titleKey;

    static {
        ScheduleButtonLambdas editText = ScheduleButtonLambdas.EditTextButton;
        labelKey = ComposableLambdaKt.composableLambdaInstance(-606854681, false, editText);
        ScheduleButtonLambdas rescheduleText = ScheduleButtonLambdas.RescheduleTextButton;
        textKey = ComposableLambdaKt.composableLambdaInstance(-1698837104, false, rescheduleText);
        ScheduleButtonLambdas deleteIconText = ScheduleButtonLambdas.DeleteIconTextButton;
        choiceKey = ComposableLambdaKt.composableLambdaInstance(-925795153, false, deleteIconText);
        ScheduleButtonLambdas deleteText = ScheduleButtonLambdas.DeleteTextButton;
        flagKey = ComposableLambdaKt.composableLambdaInstance(2008539182, false, deleteText);
        ScheduleButtonLambdas cancelText = ScheduleButtonLambdas.CancelTextButton;
        countKey = ComposableLambdaKt.composableLambdaInstance(1397270124, false, cancelText);
        // titleKey is the only field here that wraps a ColumnLabelAction. Kind 4 draws the text
        // "Delete Event".
        ColumnLabelAction deleteEvent = ColumnLabelAction.DELETE_EVENT;
        titleKey = ComposableLambdaKt.composableLambdaInstance(146684295, false, deleteEvent);
        ScheduleButtonLambdas allDayItem = ScheduleButtonLambdas.AllDayItem;
        amountKey = ComposableLambdaKt.composableLambdaInstance(-2098461198, false, allDayItem);
        ScheduleButtonLambdas spacerItem = ScheduleButtonLambdas.SpacerItem;
        rateKey = ComposableLambdaKt.composableLambdaInstance(696111721, false, spacerItem);
        ScheduleButtonLambdas timedItem = ScheduleButtonLambdas.TimedItem;
        noteKey = ComposableLambdaKt.composableLambdaInstance(-992395159, false, timedItem);
    }
}
