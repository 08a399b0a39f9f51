package app.schedule.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Each field is created once at class load and shared. What it draws is set by the wrapped action,
 * not by the field name.
 */
public abstract class ScheduleFieldKeys {
    public static final ComposableLambda addressKey;
    public static final ComposableLambda codeKey;
    public static final ComposableLambda dateKey;
    public static final ComposableLambda emailKey;
    public static final ComposableLambda groupKey;
    public static final ComposableLambda indexKey;
    public static final ComposableLambda kindKey;
    public static final ComposableLambda levelKey;
    public static final ComposableLambda nameKey;
    public static final ComposableLambda noteKey;
    public static final ComposableLambda ownerKey;
    public static final ComposableLambda phoneKey;
    public static final ComposableLambda priceKey;
    public static final ComposableLambda scoreKey;
    public static final ComposableLambda sizeKey;
    public static final ComposableLambda stateKey;
    public static final ComposableLambda tagKey;
    public static final ComposableLambda timeKey;

    static {
        ScheduleButtonLambdas customerAccess = ScheduleButtonLambdas.CustomerAccessButton;
        nameKey = ComposableLambdaKt.composableLambdaInstance(-1427604522, false, customerAccess);
        ScheduleButtonLambdas editButton = ScheduleButtonLambdas.EditButton;
        emailKey = ComposableLambdaKt.composableLambdaInstance(-1882181932, false, editButton);
        ScheduleButtonLambdas contactItem = ScheduleButtonLambdas.ContactItem;
        phoneKey = ComposableLambdaKt.composableLambdaInstance(1437047481, false, contactItem);
        // dateKey and timeKey draw the phone and email icons, kinds 15 and 16, with no text.
        ColumnLabelAction phoneInput = ColumnLabelAction.PHONE_INPUT;
        dateKey = ComposableLambdaKt.composableLambdaInstance(-1837525476, false, phoneInput);
        ColumnLabelAction emailInput = ColumnLabelAction.EMAIL_INPUT;
        timeKey = ComposableLambdaKt.composableLambdaInstance(-1975545339, false, emailInput);
        ScheduleButtonLambdas thisWeek = ScheduleButtonLambdas.ThisWeekItem;
        addressKey = ComposableLambdaKt.composableLambdaInstance(268530013, false, thisWeek);
        ScheduleButtonLambdas noAssignmentsWeek = ScheduleButtonLambdas.NoAssignmentsWeekItem;
        priceKey = ComposableLambdaKt.composableLambdaInstance(-1804326079, false, noAssignmentsWeek);
        ScheduleButtonLambdas recentCompleted = ScheduleButtonLambdas.RecentCompletedItem;
        codeKey = ComposableLambdaKt.composableLambdaInstance(-93675232, false, recentCompleted);
        // stateKey draws "Completed". noteKey, kindKey and levelKey draw "First Name", "Last Name"
        // and "Title", and sizeKey draws the "e.g. Lead Carpenter" hint. groupKey and ownerKey
        // draw "Phone" and "Email", tagKey draws "Hourly Rate", and scoreKey draws the "$" sign.
        ColumnLabelAction completed = ColumnLabelAction.COMPLETED;
        stateKey = ComposableLambdaKt.composableLambdaInstance(-883630163, false, completed);
        ColumnLabelAction firstName = ColumnLabelAction.FIRST_NAME;
        noteKey = ComposableLambdaKt.composableLambdaInstance(-1280447537, false, firstName);
        ColumnLabelAction lastName = ColumnLabelAction.LAST_NAME;
        kindKey = ComposableLambdaKt.composableLambdaInstance(-765725064, false, lastName);
        ColumnLabelAction title = ColumnLabelAction.TITLE;
        levelKey = ComposableLambdaKt.composableLambdaInstance(1966743859, false, title);
        ColumnLabelAction role = ColumnLabelAction.ROLE;
        sizeKey = ComposableLambdaKt.composableLambdaInstance(547419828, false, role);
        ColumnLabelAction phone = ColumnLabelAction.PHONE;
        groupKey = ComposableLambdaKt.composableLambdaInstance(-1979974756, false, phone);
        ColumnLabelAction email = ColumnLabelAction.EMAIL;
        ownerKey = ComposableLambdaKt.composableLambdaInstance(441779003, false, email);
        ColumnLabelAction hourlyRate = ColumnLabelAction.HOURLY_RATE;
        tagKey = ComposableLambdaKt.composableLambdaInstance(-1431434534, false, hourlyRate);
        ColumnLabelAction currency = ColumnLabelAction.CURRENCY;
        scoreKey = ComposableLambdaKt.composableLambdaInstance(-1888196501, false, currency);
        // indexKey wraps SaveButton.
        ScheduleButtonLambdas saveButton = ScheduleButtonLambdas.SaveButton;
        indexKey = ComposableLambdaKt.composableLambdaInstance(641151901, false, saveButton);
    }
}
