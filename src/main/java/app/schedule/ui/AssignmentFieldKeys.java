package app.schedule.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Built once at class load. nameKey draws the "Assignment Type" text (kind 5) and contactKey the
 * "Notes" text (kind 6); the other three wrap ScheduleButtonLambdas members.
 */
public abstract class AssignmentFieldKeys {
    public static final ComposableLambda contactKey;
    public static final ComposableLambda detailKey;
    public static final ComposableLambda nameKey;
    public static final ComposableLambda roleKey;
    public static final ComposableLambda statusKey;

    static {
        ScheduleButtonLambdas assignCrew = ScheduleButtonLambdas.AssignCrewItem;
        statusKey = ComposableLambdaKt.composableLambdaInstance(2079745042, false, assignCrew);
        ColumnLabelAction assignmentType = ColumnLabelAction.ASSIGNMENT_TYPE;
        nameKey = ComposableLambdaKt.composableLambdaInstance(-2125607239, false, assignmentType);
        ScheduleButtonLambdas selectCrew = ScheduleButtonLambdas.SelectCrewMemberItem;
        roleKey = ComposableLambdaKt.composableLambdaInstance(-1379837622, false, selectCrew);
        ColumnLabelAction notes = ColumnLabelAction.NOTES;
        contactKey = ComposableLambdaKt.composableLambdaInstance(-109386394, false, notes);
        ScheduleButtonLambdas assignButton = ScheduleButtonLambdas.AssignButton;
        detailKey = ComposableLambdaKt.composableLambdaInstance(372352381, false, assignButton);
    }
}
