/*
 * Builds five shared ComposableLambda wrappers once, at class initialization. Each one pairs an
 * existing singleton from ScheduleButtonLambdas or ColumnLabelAction with false and a fixed
 * integer key. Callers only read the static final fields, which do not change after the static
 * block runs.
 */
package app.schedule.ui;

import app.persistent.ComposableLambda;

public abstract class AssignmentFieldKeys {
    public static final ComposableLambda contactKey;
    public static final ComposableLambda detailKey;
    public static final ComposableLambda nameKey;
    public static final ComposableLambda roleKey;
    public static final ComposableLambda statusKey;

    static {
        ScheduleButtonLambdas assignCrew = ScheduleButtonLambdas.AssignCrewItem;
        statusKey = new ComposableLambda(assignCrew, false, 2079745042);
        ColumnLabelAction assignmentType = ColumnLabelAction.ASSIGNMENT_TYPE;
        // nameKey wraps kind 5 of ColumnLabelAction, which renders "Assignment Type". contactKey
        // below wraps kind 6, which renders "Notes". The field names do not describe this content.
        nameKey = new ComposableLambda(assignmentType, false, -2125607239);
        ScheduleButtonLambdas selectCrew = ScheduleButtonLambdas.SelectCrewMemberItem;
        roleKey = new ComposableLambda(selectCrew, false, -1379837622);
        ColumnLabelAction notes = ColumnLabelAction.NOTES;
        contactKey = new ComposableLambda(notes, false, -109386394);
        ScheduleButtonLambdas assignButton = ScheduleButtonLambdas.AssignButton;
        detailKey = new ComposableLambda(assignButton, false, 372352381);
    }
}
