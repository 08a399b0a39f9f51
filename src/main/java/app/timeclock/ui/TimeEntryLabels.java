/*
 * Draws one small Compose label per instance: either a Material filled icon with a content
 * description, or a single line of text. Thirty shared instances, indexed 0 to 29, are created
 * once as static fields. invoke switches on caseIndex, and index 29, like any index without its
 * own case, falls through to the default branch that shows Select Time. Each branch checks the
 * changed flags first and skips drawing when allowed. The only state is the final caseIndex, so
 * one instance gives the same output wherever it is used.
 */
package app.timeclock.ui;

import Y.N6_2;
import Y.d6_2;
import Y.z2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.ui.Modifier;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.ChevronLeftKt;
import androidx.compose.material.icons.filled.ChevronRightKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable icon and text lambdas; {@link #caseIndex} selects which one is drawn.
 */
public final class TimeEntryLabels implements Function2 {
    /**
     * A field name is only a label for its index; the drawn content comes from the matching case.
     * For example, systemName (1) draws the text System and clockIcon (28) draws the Edit icon.
     */
    public static final TimeEntryLabels addCategory = new TimeEntryLabels(0);
    public static final TimeEntryLabels systemName = new TimeEntryLabels(1);
    public static final TimeEntryLabels edit = new TimeEntryLabels(2);
    public static final TimeEntryLabels delete = new TimeEntryLabels(3);
    public static final TimeEntryLabels name = new TimeEntryLabels(4);
    public static final TimeEntryLabels sortOrder = new TimeEntryLabels(5);
    public static final TimeEntryLabels all = new TimeEntryLabels(6);
    public static final TimeEntryLabels previousWeek = new TimeEntryLabels(7);
    public static final TimeEntryLabels nextWeek = new TimeEntryLabels(8);
    public static final TimeEntryLabels workPrompt = new TimeEntryLabels(9);
    public static final TimeEntryLabels hoursLabel = new TimeEntryLabels(10);
    public static final TimeEntryLabels notesRequired = new TimeEntryLabels(11);
    public static final TimeEntryLabels describeWork = new TimeEntryLabels(12);
    public static final TimeEntryLabels minutesLabel = new TimeEntryLabels(13);
    public static final TimeEntryLabels hoursLabel2 = new TimeEntryLabels(14);
    public static final TimeEntryLabels minutesLabel2 = new TimeEntryLabels(15);
    public static final TimeEntryLabels crewMember = new TimeEntryLabels(16);
    public static final TimeEntryLabels job = new TimeEntryLabels(17);
    public static final TimeEntryLabels noJob = new TimeEntryLabels(18);
    public static final TimeEntryLabels category = new TimeEntryLabels(19);
    public static final TimeEntryLabels noCategory = new TimeEntryLabels(20);
    public static final TimeEntryLabels previousMonth = new TimeEntryLabels(21);
    public static final TimeEntryLabels nextMonth = new TimeEntryLabels(22);
    public static final TimeEntryLabels manualEntry = new TimeEntryLabels(23);
    public static final TimeEntryLabels adjustEntry = new TimeEntryLabels(24);
    public static final TimeEntryLabels crewNote = new TimeEntryLabels(25);
    public static final TimeEntryLabels adminNote = new TimeEntryLabels(26);
    public static final TimeEntryLabels adjustReason = new TimeEntryLabels(27);
    public static final TimeEntryLabels clockIcon = new TimeEntryLabels(28);
    public static final TimeEntryLabels selectTime = new TimeEntryLabels(29);
    /**
     * Fixed at construction. The public constructor accepts any int, so new TimeEntryLabels(42) or
     * new TimeEntryLabels(-1) has no matching case and draws Select Time.
     */
    public final int caseIndex;
    public TimeEntryLabels(int caseIndex) { this.caseIndex = caseIndex; }

    /**
     * p1 must be a Composer, and p2 a Number holding the changed
     * flags. Other types throw ClassCastException before anything is drawn. Every branch returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every case has the same shape: cast p1, run the skip check, draw one element, return
        // Unit. A new label needs its own case before default, or its index shows Select Time.
        switch (caseIndex) {
            case 0:
            {
                Composer composer = (Composer) p1;
                // When the low two bits of the flags equal 2 and the composer allows skipping,
                // skipToGroupEnd keeps the earlier output and nothing is drawn. Flags 0, 1 or 3
                // always draw. These lambdas take no other inputs, so only these flags decide.
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Icon branches pass a vector from Icons.Filled and a content description
                    // string. The null and 0L arguments after it are replaced only in case 3,
                    // which passes a color value, and case 28, which passes a modifier.
                    z2_2.b(AddKt.getAdd(Icons.Filled.INSTANCE), "Add category", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 1:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // consume reads Typography from the composition local, so a change in the
                    // provided typography recomposes this label. labelSmall here is the only text
                    // style supplied in this class; every other text case passes null.
                    ProvidableCompositionLocal typographyLocal = N6_2.a;
                    d6_2.b("System", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyLocal)).getLabelSmall(), composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    z2_2.b(EditKt.getEdit(Icons.Filled.INSTANCE), "Edit", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 3:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Unlike the other icon cases, the fourth argument is a value computed by
                    // Y.z0_2.w from the current ColorScheme instead of 0L, and the last integer is
                    // 4 rather than 12. Reading the scheme through consume makes a scheme change
                    // recompose this icon.
                    ImageVector deleteIcon = DeleteKt.getDelete(Icons.Filled.INSTANCE);
                    ProvidableCompositionLocal colorsLocal = Y.A0_2.a;
                    z2_2.b(deleteIcon, "Delete", null, Y.z0_2.w((ColorScheme) composer.consume(colorsLocal)), composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            case 4:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Text branches pass only the string and the composer, and every other slot
                    // gets null, 0, false or 0L. The look therefore comes from what d6_2.b applies
                    // when no style is given.
                    d6_2.b("Name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 5:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    d6_2.b("Sort Order", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 6:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    d6_2.b("All", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 7:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cases 7 and 21 draw the same ChevronLeft vector, and cases 8 and 22 the same
                    // ChevronRight. Only the content description, which screen readers announce,
                    // tells week from month.
                    z2_2.b(ChevronLeftKt.getChevronLeft(Icons.Filled.INSTANCE), "Previous week", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 8:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    z2_2.b(ChevronRightKt.getChevronRight(Icons.Filled.INSTANCE), "Next week", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 9:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    d6_2.b("What did you work on?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 10:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cases 10 and 14 both draw Hr, and cases 13 and 15 both draw Min, as separate
                    // branches. Changing the wording in one leaves its twin unchanged.
                    d6_2.b("Hr", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 11:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The required marker here and in Reason for Adjustment (Required) exists only
                    // in the text; nothing in this class checks that a value was entered.
                    d6_2.b("Notes (Required)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 12:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    d6_2.b("Describe the work done", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 13:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    d6_2.b("Min", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 14:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    d6_2.b("Hr", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 15:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    d6_2.b("Min", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 16:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    d6_2.b("Crew Member", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 17:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    d6_2.b("Job", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 18:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // No Job and No Category use the same call shape as Job and Category; only the
                    // literal differs, so any styling change has to be repeated in each branch.
                    d6_2.b("No Job", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 19:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    d6_2.b("Category", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 20:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    d6_2.b("No Category", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 21:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    z2_2.b(ChevronLeftKt.getChevronLeft(Icons.Filled.INSTANCE), "Previous month", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 22:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    z2_2.b(ChevronRightKt.getChevronRight(Icons.Filled.INSTANCE), "Next month", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 23:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Manual Entry and Adjust Entry are separate indexes, 23 and 24, so a caller
                    // picks the heading by choosing manualEntry or adjustEntry.
                    d6_2.b("Manual Entry", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 24:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    d6_2.b("Adjust Entry", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 25:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    d6_2.b("Crew Note", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 26:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    d6_2.b("Admin Note", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 27:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    d6_2.b("Reason for Adjustment (Required)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 28:
            {
                // clockIcon (28) reaches this branch, the only one that passes a modifier to
                // z2_2.b.
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Case 28 reuses the Edit icon, like case 2. It passes null
                    // where the other icon branches pass a text, and adds a modifier built from
                    // p0.o_2.a with 14. Its trailing integers are 432 and 8, not 48 and 12.
                    z2_2.b(EditKt.getEdit(Icons.Filled.INSTANCE), null, z.H0_2.n(Modifier.Companion, 14), 0L, composer, 432, 8);
                }
                return Unit.INSTANCE;
            }
            // Reached by index 29 (selectTime) and by any caseIndex without its own case,
            // including negative values or values above 29.
            default:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    d6_2.b("Select Time", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
