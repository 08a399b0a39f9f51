/*
 * Creates nine ComposableLambda wrappers at class initialization, each pairing one existing
 * content singleton with false and a fixed integer key. Eight of them wrap ScheduleButtonLambdas
 * entries, and one wraps ColumnLabelAction.DELETE_EVENT, which renders "Delete Event".
 */
package app.schedule.ui;

import app.persistent.ComposableLambda;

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
        // Field names do not follow the wrapped content: labelKey holds the edit-text button and
        // textKey the reschedule-text button. Check what a field wraps before reusing it.
        ScheduleButtonLambdas editText = ScheduleButtonLambdas.EditTextButton;
        labelKey = new ComposableLambda(editText, false, -606854681);
        ScheduleButtonLambdas rescheduleText = ScheduleButtonLambdas.RescheduleTextButton;
        textKey = new ComposableLambda(rescheduleText, false, -1698837104);
        ScheduleButtonLambdas deleteIconText = ScheduleButtonLambdas.DeleteIconTextButton;
        choiceKey = new ComposableLambda(deleteIconText, false, -925795153);
        ScheduleButtonLambdas deleteText = ScheduleButtonLambdas.DeleteTextButton;
        flagKey = new ComposableLambda(deleteText, false, 2008539182);
        ScheduleButtonLambdas cancelText = ScheduleButtonLambdas.CancelTextButton;
        countKey = new ComposableLambda(cancelText, false, 1397270124);
        ColumnLabelAction deleteEvent = ColumnLabelAction.DELETE_EVENT;
        // titleKey is the only entry backed by ColumnLabelAction. Reading DELETE_EVENT here
        // triggers ColumnLabelAction's static initialization first, so the instance already exists
        // when it is wrapped.
        titleKey = new ComposableLambda(deleteEvent, false, 146684295);
        ScheduleButtonLambdas allDayItem = ScheduleButtonLambdas.AllDayItem;
        amountKey = new ComposableLambda(allDayItem, false, -2098461198);
        ScheduleButtonLambdas spacerItem = ScheduleButtonLambdas.SpacerItem;
        rateKey = new ComposableLambda(spacerItem, false, 696111721);
        ScheduleButtonLambdas timedItem = ScheduleButtonLambdas.TimedItem;
        noteKey = new ComposableLambda(timedItem, false, -992395159);
    }
}
