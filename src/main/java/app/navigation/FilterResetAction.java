/*
 * One Function0 carries many small UI event handlers, selected by variant, each acting on the two
 * b0.Y_2 holders primary and secondary. Most branches write fixed values into the two holders and
 * return Unit; others toggle a flag, shift two dates by a week, format a number or check a job's
 * lock. Variants 23 and 24 instead return a filtered list of outbox entries. The value types
 * differ per variant, so each branch's casts rely on the creator passing holders of the matching
 * kind.
 */
package app.navigation;

import app.approval.AreaMeasurement;
import app.filters.FilterMenuKt;
import app.jobs.ui.JobDetailScreenKt;
import app.pricing.ui.PricingFormKt;
import app.timeclock.ui.TimeEntryScreenKt;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import room.jobs.JobEntity;
import room.outbox.OutboxEntry;

public final class FilterResetAction implements Function0 {

    public final int variant;
    public final b0.Y_2 primary;
    public final b0.Y_2 secondary;

    public FilterResetAction(b0.Y_2 primary, b0.Y_2 secondary, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        int a = this.variant;
        // The local names do not follow roles: in every branch, args is the secondary holder and
        // argsSearch the primary one.
        b0.Y_2 args = this.secondary;
        b0.Y_2 argsSearch = this.primary;
        switch (a) {

            // Toggles the primary Boolean. If the new value is false, the secondary text is
            // cleared to an empty string; turning it on leaves the text as it was.
            case 0: {
                argsSearch.setValue(!((Boolean) argsSearch.getValue()));
                if (!((Boolean) argsSearch.getValue())) {
                    args.setValue("");
                }
                return Unit.INSTANCE;
            }
            // Clears the primary flag, then sets the secondary one through
            // PricingFormKt.setBooleanState instead of setValue.
            case 1: {
                argsSearch.setValue(false);
                PricingFormKt.setBooleanState(args, true);
                return Unit.INSTANCE;
            }
            // Variants 2 and 4 do the same thing, as do 3 and 5: "work" is paired with true and
            // "talk" with false.
            case 2: {
                argsSearch.setValue("work");
                args.setValue(true);
                return Unit.INSTANCE;
            }
            case 3: {
                argsSearch.setValue("talk");
                args.setValue(false);
                return Unit.INSTANCE;
            }
            case 4: {
                argsSearch.setValue("work");
                args.setValue(true);
                return Unit.INSTANCE;
            }
            case 5: {
                argsSearch.setValue("talk");
                args.setValue(false);
                return Unit.INSTANCE;
            }
            // Clears primary to null and sets secondary to true.
            case 6: {
                List colorOptions = TimeEntryScreenKt.colorOptions;
                argsSearch.setValue(null);
                args.setValue(true);
                return Unit.INSTANCE;
            }
            // Moves both LocalDate holders one week back together, so the distance between them
            // stays the same; a null in either holder throws NullPointerException.
            case 7: {
                argsSearch.setValue(((LocalDate) argsSearch.getValue()).minusWeeks(1));
                args.setValue(((LocalDate) args.getValue()).minusWeeks(1));
                return Unit.INSTANCE;
            }
            // Same shift as variant 7, but one week forward.
            case 8: {
                argsSearch.setValue(((LocalDate) argsSearch.getValue()).plusWeeks(1));
                args.setValue(((LocalDate) args.getValue()).plusWeeks(1));
                return Unit.INSTANCE;
            }
            // Variants 9 and 10 do the same reset: primary to null, secondary to false.
            case 9: {
                argsSearch.setValue(null);
                args.setValue(false);
                return Unit.INSTANCE;
            }
            case 10: {
                argsSearch.setValue(null);
                args.setValue(false);
                return Unit.INSTANCE;
            }
            case 11: {
                argsSearch.setValue(null);
                args.setValue(null);
                return Unit.INSTANCE;
            }
            case 12: {
                argsSearch.setValue(false);
                args.setValue(false);
                return Unit.INSTANCE;
            }
            // Variants 13 to 19 store a filter value in primary and close the menu through
            // FilterMenuKt.setMenuExpanded on secondary; 13 and 17 both pick "ALL".
            case 13: {
                argsSearch.setValue("ALL");
                FilterMenuKt.setMenuExpanded(args, false);
                return Unit.INSTANCE;
            }
            case 14: {
                argsSearch.setValue("APPROVED");
                FilterMenuKt.setMenuExpanded(args, false);
                return Unit.INSTANCE;
            }
            case 15: {
                argsSearch.setValue("COMPLETE");
                FilterMenuKt.setMenuExpanded(args, false);
                return Unit.INSTANCE;
            }
            case 16: {
                argsSearch.setValue("SKIPPED");
                FilterMenuKt.setMenuExpanded(args, false);
                return Unit.INSTANCE;
            }
            case 17: {
                argsSearch.setValue(("ALL"));
                FilterMenuKt.setMenuExpanded(args, false);
                return Unit.INSTANCE;
            }
            case 18: {
                argsSearch.setValue("TASK");
                FilterMenuKt.setMenuExpanded(args, false);
                return Unit.INSTANCE;
            }
            case  19: {
                argsSearch.setValue("MATERIAL");
                FilterMenuKt.setMenuExpanded(args, false);
                return Unit.INSTANCE;
            }
            // Variants 20 and 22 do the same thing: primary false, secondary true.
            case 20: {
                argsSearch.setValue(false);
                args.setValue(true);
                return Unit.INSTANCE;
            }
            // Variants 21 and 26 both clear primary and reset secondary to an AreaMeasurement with
            // all three parts null.
            case 21: {
                argsSearch.setValue(null);
                args.setValue(new AreaMeasurement(null, null, null));
                return Unit.INSTANCE;
            }
            case 22: {
                argsSearch.setValue(false);
                args.setValue(true);
                return Unit.INSTANCE;
            }
            // Writes the primary number into secondary as text with two decimals, using the
            // default locale; for example, 3.14159 gives "3.14" and 2 gives "2.00". The separator
            // follows the locale, so some locales give "3,14". The primary holder is only read.
            case  25: {
                args.setValue(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(((Number) argsSearch.getValue()).doubleValue())}, 1)));
                return Unit.INSTANCE;
            }
            case 26: {
                argsSearch.setValue(null);
                args.setValue(new AreaMeasurement(null, null, null));
                return Unit.INSTANCE;
            }
            // Sets primary to false and secondary to null, the same as the default branch.
            case 27: {
                argsSearch.setValue(false);
                args.setValue(null);
                return Unit.INSTANCE;
            }
            // Sets the secondary flag only when there is no lock time. A null job also counts as
            // unlocked, so the flag is set then too; a locked job changes nothing.
            case 28: {
                JobEntity job = (JobEntity) argsSearch.getValue();
                if ((job != null ? job.getLockedAt() : null) == null) {
                    JobDetailScreenKt.setFlagValue(args, true);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                // Keeps only the entries whose document type is in the selected set
                List value;
                // An empty selection means no filtering, and the secondary list itself is
                // returned, not a copy. Otherwise entries are kept in their original order; for
                // example, selection {A} over entries typed A, B, A keeps the first and third.
                if (((Set) argsSearch.getValue()).isEmpty()) {
                    value = (List) args.getValue();
                } else {
                    ArrayList filtered = new ArrayList();
                    for (Object item : (List) args.getValue()) {
                        OutboxEntry outboxEntry = (OutboxEntry) item;
                        if (((Set) argsSearch.getValue()).contains(outboxEntry.getDocType())) {
                            filtered.add(item);
                        }
                    }
                    value = filtered;
                }
                return value;
            }
            // The same filter as variant 23, repeated line for line.
            case 24: {
                List value;
                if (((Set) argsSearch.getValue()).isEmpty()) {
                    value = (List) args.getValue();
                } else {
                    ArrayList filtered = new ArrayList();
                    for (Object item : (List) args.getValue()) {
                        OutboxEntry outboxEntry = (OutboxEntry) item;
                        if (((Set) argsSearch.getValue()).contains(outboxEntry.getDocType())) {
                            filtered.add(item);
                        }
                    }
                    value = filtered;
                }
                return value;
            }
            // Every variant without its own case, including negatives and values above 28, ends
            // here: primary false, secondary null.
            default: {
                argsSearch.setValue(false);
                args.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
