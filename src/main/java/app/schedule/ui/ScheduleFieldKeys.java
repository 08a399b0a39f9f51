/*
 * Creates eighteen ComposableLambda wrappers once, at class initialization, each around one
 * existing content singleton with false and a distinct fixed integer key. Seven of them wrap
 * ScheduleButtonLambdas entries, and eleven wrap ColumnLabelAction labels or icons. All fields are
 * static final, so callers share these exact instances.
 */
package app.schedule.ui;

import app.persistent.ComposableLambda;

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
        // Field names describe the wrapped content loosely or not at all, so map each field by the
        // singleton on the line above it. For example, nameKey wraps the customer access button
        // and emailKey the edit button.
        ScheduleButtonLambdas customerAccess = ScheduleButtonLambdas.CustomerAccessButton;
        nameKey = new ComposableLambda(customerAccess, false, -1427604522);
        ScheduleButtonLambdas editButton = ScheduleButtonLambdas.EditButton;
        emailKey = new ComposableLambda(editButton, false, -1882181932);
        ScheduleButtonLambdas contactItem = ScheduleButtonLambdas.ContactItem;
        phoneKey = new ComposableLambda(contactItem, false, 1437047481);
        // dateKey and timeKey wrap the phone and email icons (kinds 15 and 16), not date or time
        // content.
        ColumnLabelAction phoneInput = ColumnLabelAction.PHONE_INPUT;
        dateKey = new ComposableLambda(phoneInput, false, -1837525476);
        ColumnLabelAction emailInput = ColumnLabelAction.EMAIL_INPUT;
        timeKey = new ComposableLambda(emailInput, false, -1975545339);
        ScheduleButtonLambdas thisWeek = ScheduleButtonLambdas.ThisWeekItem;
        addressKey = new ComposableLambda(thisWeek, false, 268530013);
        ScheduleButtonLambdas noAssignmentsWeek = ScheduleButtonLambdas.NoAssignmentsWeekItem;
        priceKey = new ComposableLambda(noAssignmentsWeek, false, -1804326079);
        ScheduleButtonLambdas recentCompleted = ScheduleButtonLambdas.RecentCompletedItem;
        codeKey = new ComposableLambda(recentCompleted, false, -93675232);
        // stateKey wraps kind 17, which renders "Completed".
        ColumnLabelAction completed = ColumnLabelAction.COMPLETED;
        stateKey = new ComposableLambda(completed, false, -883630163);
        // From here to scoreKey, the wrapped labels are kinds 7 to 14 in order: First Name, Last
        // Name, Title, the role placeholder "e.g. Lead Carpenter", Phone, Email, Hourly Rate and
        // "$".
        ColumnLabelAction firstName = ColumnLabelAction.FIRST_NAME;
        noteKey = new ComposableLambda(firstName, false, -1280447537);
        ColumnLabelAction lastName = ColumnLabelAction.LAST_NAME;
        kindKey = new ComposableLambda(lastName, false, -765725064);
        ColumnLabelAction title = ColumnLabelAction.TITLE;
        levelKey = new ComposableLambda(title, false, 1966743859);
        ColumnLabelAction role = ColumnLabelAction.ROLE;
        sizeKey = new ComposableLambda(role, false, 547419828);
        ColumnLabelAction phone = ColumnLabelAction.PHONE;
        groupKey = new ComposableLambda(phone, false, -1979974756);
        ColumnLabelAction email = ColumnLabelAction.EMAIL;
        ownerKey = new ComposableLambda(email, false, 441779003);
        ColumnLabelAction hourlyRate = ColumnLabelAction.HOURLY_RATE;
        tagKey = new ComposableLambda(hourlyRate, false, -1431434534);
        // scoreKey wraps the currency label, which renders only "$".
        ColumnLabelAction currency = ColumnLabelAction.CURRENCY;
        scoreKey = new ComposableLambda(currency, false, -1888196501);
        // indexKey, the last entry, wraps the save button. Every field is assigned exactly once in
        // this block and cannot be reassigned later.
        ScheduleButtonLambdas saveButton = ScheduleButtonLambdas.SaveButton;
        indexKey = new ComposableLambda(saveButton, false, 641151901);
    }
}
