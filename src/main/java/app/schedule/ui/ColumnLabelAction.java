/*
 * Renders one fixed piece of schedule-screen content per instance: either a text label through
 * AppText.text or an icon with a content description through AppIcon.icon. The static block
 * creates thirty shared instances, each with its own kind number, and invoke switches on that
 * number to pick the string or icon. Every branch first runs the same skip test on the composer
 * and the incoming flags, and returns early without emitting when it passes. Several of these
 * instances are wrapped in ComposableLambda objects with fixed integer keys by the FieldKeys
 * classes in this package.
 */
package app.schedule.ui;

import app.ui3.AppIcon;
import app.ui3.AppText;
import app.ui4.AddIcon;
import app.ui4.ContactListUi;
import app.ui4.EmailIcon;
import app.ui4.RemoveIcon;
import functions.Function2;
import layout.SizeModifiers;
import modifier.ModifierCompanion;
import state.Composer;
import state.ComposerImpl;
import units.Unit;

// Composable label and icon content, chosen by kind; skips when the composer allows it.
public final class ColumnLabelAction implements Function2 {
    /**
     * $kind picks the branch in invoke and is the only state an instance holds. It is set once by
     * the constructor, so two instances with the same kind produce identical output.
     */
    public final int $kind;
    /**
     * Each constant's kind comes from the static block, not from where it is declared. These
     * declarations are alphabetical, while kinds are assigned 0 to 29 in the order of the
     * assignments below.
     */
    public static final ColumnLabelAction ADD_ASSIGNMENT;
    public static final ColumnLabelAction ASSIGNMENT_TYPE;
    public static final ColumnLabelAction COMPLETED;
    public static final ColumnLabelAction COMPLETED_STATUS;
    public static final ColumnLabelAction CURRENCY;
    public static final ColumnLabelAction DAY;
    public static final ColumnLabelAction DELETE_EVENT;
    public static final ColumnLabelAction DELETE_EVENT_BUTTON;
    public static final ColumnLabelAction EMAIL;
    public static final ColumnLabelAction EMAIL_INPUT;
    public static final ColumnLabelAction FIRST_NAME;
    public static final ColumnLabelAction HOURLY_RATE;
    public static final ColumnLabelAction JOB;
    public static final ColumnLabelAction LAST_NAME;
    public static final ColumnLabelAction LOCATION;
    public static final ColumnLabelAction MONTH;
    public static final ColumnLabelAction NEW_EVENT;
    public static final ColumnLabelAction NONE;
    public static final ColumnLabelAction NONE_OPTION;
    public static final ColumnLabelAction NOTES;
    public static final ColumnLabelAction NOTES_FIELD;
    public static final ColumnLabelAction PHONE;
    public static final ColumnLabelAction PHONE_INPUT;
    public static final ColumnLabelAction REMOVE;
    public static final ColumnLabelAction ROLE;
    public static final ColumnLabelAction STATUS;
    public static final ColumnLabelAction TITLE;
    public static final ColumnLabelAction WAITING;
    public static final ColumnLabelAction WEEK;
    public static final ColumnLabelAction YEAR;

    static {
        // Kinds run 0 through 29 with no gaps or repeats, and each number must line up with a case
        // in invoke. YEAR, MONTH, WEEK and DAY (0 to 3) are the ones PeriodFieldKeys wraps as
        // yearKey, monthKey, weekKey and dayKey.
        YEAR = new ColumnLabelAction( 0);
        MONTH = new ColumnLabelAction( 1);
        WEEK = new ColumnLabelAction( 2);
        DAY = new ColumnLabelAction( 3);
        // DELETE_EVENT (4) and DELETE_EVENT_BUTTON (18) are separate instances that render the
        // same "Delete Event" text. EventFieldKeys.titleKey wraps kind 4.
        DELETE_EVENT = new ColumnLabelAction( 4);
        ASSIGNMENT_TYPE = new ColumnLabelAction( 5);
        NOTES = new ColumnLabelAction( 6);
        // FIRST_NAME through CURRENCY (7 to 14) are each wrapped by a ScheduleFieldKeys field
        // whose name differs from the label. For example, FIRST_NAME is wrapped by noteKey and
        // HOURLY_RATE by tagKey.
        FIRST_NAME = new ColumnLabelAction( 7);
        LAST_NAME = new ColumnLabelAction( 8);
        TITLE = new ColumnLabelAction( 9);
        // ROLE renders the placeholder text "e.g. Lead Carpenter", not the word "Role".
        // ScheduleFieldKeys.sizeKey wraps it.
        ROLE = new ColumnLabelAction( 10);
        PHONE = new ColumnLabelAction( 11);
        EMAIL = new ColumnLabelAction( 12);
        HOURLY_RATE = new ColumnLabelAction( 13);
        CURRENCY = new ColumnLabelAction( 14);
        // PHONE_INPUT and EMAIL_INPUT (15 and 16) draw icons rather than text. ScheduleFieldKeys
        // wraps them as dateKey and timeKey.
        PHONE_INPUT = new ColumnLabelAction( 15);
        EMAIL_INPUT = new ColumnLabelAction( 16);
        // COMPLETED (17) and COMPLETED_STATUS (20) render the same "Completed" text.
        // ScheduleFieldKeys.stateKey wraps kind 17.
        COMPLETED = new ColumnLabelAction( 17);
        DELETE_EVENT_BUTTON = new ColumnLabelAction( 18);
        // NEW_EVENT (19) and ADD_ASSIGNMENT (22) both draw the add icon and differ only in content
        // description.
        NEW_EVENT = new ColumnLabelAction( 19);
        COMPLETED_STATUS = new ColumnLabelAction( 20);
        WAITING = new ColumnLabelAction( 21);
        ADD_ASSIGNMENT = new ColumnLabelAction( 22);
        // NONE (23) and NONE_OPTION (25) both render "None".
        NONE = new ColumnLabelAction( 23);
        JOB = new ColumnLabelAction( 24);
        NONE_OPTION = new ColumnLabelAction( 25);
        LOCATION = new ColumnLabelAction( 26);
        STATUS = new ColumnLabelAction( 27);
        // NOTES_FIELD (28) repeats the "Notes" text of kind 6.
        NOTES_FIELD = new ColumnLabelAction( 28);
        // REMOVE has no explicit case in invoke, so kind 29 reaches the default branch. That
        // branch also catches any kind outside 0 to 28, so a new constant added without a matching
        // case would draw the Remove icon.
        REMOVE = new ColumnLabelAction( 29);
    }

    /**
     * The constructor is public, so more instances can be built, but any kind without a case in
     * invoke renders the same Remove icon as kind 29.
     */
    public ColumnLabelAction(int i) {
        this.$kind = i;
    }

    /**
     * invoke acts as a composable call with arguments (Composer, changed flags) and always returns
     * Unit.INSTANCE. obj must be a Composer and obj2 a Number, or the casts throw
     * ClassCastException. When the flag test passes, the composer must also be a ComposerImpl for
     * the second cast to succeed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case repeats the same two steps, a skip test and then the output. A change to the
        // skip rule therefore has to be made in all thirty branches.
        switch ($kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Only the two lowest bits of the flags matter, and a value of 2 allows skipping.
                // For example, flags 6 give 6 & 3 = 2, so the composer is asked. Flags 7 give 3
                // and flags 0 give 0, so the label is always emitted.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    // Skipping needs both the flag test and the composer's own getSkipping() to be
                    // true. If either is false, the text is emitted again.
                    if (impl.getSkipping()) {
                        // skipToGroupEnd is called before the early return, so the composer moves
                        // past this group instead of receiving new output on this pass.
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Between text branches, only the label string and the composer differ. Every
                // AppText.text call passes the same nulls, zeros and trailing integer arguments,
                // with the composer placed just before them.
                AppText.text("Year", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl2 = (ComposerImpl) composer2;
                    if (impl2.getSkipping()) {
                        impl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.text("Month", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl3 = (ComposerImpl) composer3;
                    if (impl3.getSkipping()) {
                        impl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.text("Week", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl4 = (ComposerImpl) composer4;
                    if (impl4.getSkipping()) {
                        impl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.text("Day", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl5 = (ComposerImpl) composer5;
                    if (impl5.getSkipping()) {
                        impl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.text("Delete Event", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl6 = (ComposerImpl) composer6;
                    if (impl6.getSkipping()) {
                        impl6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.text("Assignment Type", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl7 = (ComposerImpl) composer7;
                    if (impl7.getSkipping()) {
                        impl7.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.text("Notes", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl8 = (ComposerImpl) composer8;
                    if (impl8.getSkipping()) {
                        impl8.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.text("First Name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl9 = (ComposerImpl) composer9;
                    if (impl9.getSkipping()) {
                        impl9.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.text("Last Name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl10 = (ComposerImpl) composer10;
                    if (impl10.getSkipping()) {
                        impl10.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.text("Title", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl11 = (ComposerImpl) composer11;
                    if (impl11.getSkipping()) {
                        impl11.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 10 shows example text for a role rather than a field name.
                AppText.text("e.g. Lead Carpenter", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 262142);
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl12 = (ComposerImpl) composer12;
                    if (impl12.getSkipping()) {
                        impl12.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.text("Phone", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl13 = (ComposerImpl) composer13;
                    if (impl13.getSkipping()) {
                        impl13.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.text("Email", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl14 = (ComposerImpl) composer14;
                    if (impl14.getSkipping()) {
                        impl14.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.text("Hourly Rate", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 262142);
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl15 = (ComposerImpl) composer15;
                    if (impl15.getSkipping()) {
                        impl15.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 14 renders only a dollar sign, with no currency code.
                AppText.text("$", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl16 = (ComposerImpl) composer16;
                    if (impl16.getSkipping()) {
                        impl16.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Icon branches pass the icon from its getter, a content description and a null
                // modifier. The default branch is the only one that sets a modifier.
                AppIcon.icon(ContactListUi.getPhoneIcon(), "Phone", null, 0L, composer16, 48, 12);
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl17 = (ComposerImpl) composer17;
                    if (impl17.getSkipping()) {
                        impl17.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 16 takes its icon from EmailIcon, while kind 15 gets the phone icon from
                // ContactListUi.
                AppIcon.icon(EmailIcon.getEmailIcon(), "Email", null, 0L, composer17, 48, 12);
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl18 = (ComposerImpl) composer18;
                    if (impl18.getSkipping()) {
                        impl18.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.text("Completed", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262142);
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl19 = (ComposerImpl) composer19;
                    if (impl19.getSkipping()) {
                        impl19.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Output is identical to kind 4.
                AppText.text("Delete Event", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 262142);
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl20 = (ComposerImpl) composer20;
                    if (impl20.getSkipping()) {
                        impl20.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Kinds 19 and 22 draw the same add icon. Only the description differs: "New
                // Event" here and "Add assignment" in kind 22.
                AppIcon.icon(AddIcon.getAddIcon(), "New Event", null, 0L, composer20, 48, 12);
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl21 = (ComposerImpl) composer21;
                    if (impl21.getSkipping()) {
                        impl21.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Output is identical to kind 17.
                AppText.text("Completed", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 262142);
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl22 = (ComposerImpl) composer22;
                    if (impl22.getSkipping()) {
                        impl22.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.text("Waiting", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 262142);
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl23 = (ComposerImpl) composer23;
                    if (impl23.getSkipping()) {
                        impl23.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppIcon.icon(AddIcon.getAddIcon(), "Add assignment", null, 0L, composer23, 48, 12);
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl24 = (ComposerImpl) composer24;
                    if (impl24.getSkipping()) {
                        impl24.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.text("None", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 262142);
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl25 = (ComposerImpl) composer25;
                    if (impl25.getSkipping()) {
                        impl25.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 24 labels an optional job choice.
                AppText.text("Job (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 262142);
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl26 = (ComposerImpl) composer26;
                    if (impl26.getSkipping()) {
                        impl26.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Output is identical to kind 23.
                AppText.text("None", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 262142);
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl27 = (ComposerImpl) composer27;
                    if (impl27.getSkipping()) {
                        impl27.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.text("Location", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 262142);
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl28 = (ComposerImpl) composer28;
                    if (impl28.getSkipping()) {
                        impl28.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.text("Status", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 262142);
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl29 = (ComposerImpl) composer29;
                    if (impl29.getSkipping()) {
                        impl29.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Output is identical to kind 6.
                AppText.text("Notes", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 262142);
                return Unit.INSTANCE;
            // This branch handles kind 29 (REMOVE) and any other value, since there is no case 29.
            default:
                Composer composer30 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl30 = (ComposerImpl) composer30;
                    if (impl30.getSkipping()) {
                        impl30.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // This is the only branch that passes a modifier, size 18 built from
                // ModifierCompanion.INSTANCE. Its trailing integer arguments differ from those of
                // the other icon calls.
                AppIcon.icon(RemoveIcon.getRemoveIcon(), "Remove", SizeModifiers.size(ModifierCompanion.INSTANCE, 18), 0L, composer30, 432, 8);
                return Unit.INSTANCE;
        }
    }
}
