/*
 * Applies one paired update to srcState and secondaryState when invoked, with the update chosen by
 * kind. Most kinds clear or set srcState and then set secondaryState, sometimes through a helper
 * from another screen. Kind 0 reads a job's lock, kind 20 filters outbox entries, and the default
 * branch replaces a list and records its old size. Every kind returns n6.F_2.a except kind 20,
 * which returns a list.
 */
package app.jobs.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import room.jobs.JobEntity;
import room.outbox.OutboxEntry;
import app.inventory.composables.TrackingMode;
import app.materials.ui.MaterialFormKt2;

// Updates one or two state holders; the variant is chosen by kind
public final class JobStateUpdateAction implements E6.a_2 {
    public final b0.Y_2 srcState;
    public final b0.Y_2 secondaryState;
    /**
     * Kinds 0 to 23 have explicit cases; any other value, including a negative one, runs the
     * default branch.
     */
    public final int kind;

    public JobStateUpdateAction(b0.Y_2 srcState, b0.Y_2 secondaryState, int kind) {
        this.kind = kind;
        this.srcState = srcState;
        this.secondaryState = secondaryState;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                JobEntity job = (JobEntity) srcState.getValue();
                // The flag is set when no job is loaded or the job has no lock time; for a locked
                // job nothing changes.
                if (job == null || job.getLockedAt() == null) {
                    JobDetailScreenKt.setFlagValue(secondaryState, true);
                }
                return n6.F_2.a;
            }
            case 1: srcState.setValue(false);
                    secondaryState.setValue(null); break;
            // Copies the current srcState value into secondaryState and leaves srcState unchanged.
            case 2: Object pricingItem = srcState.getValue();
                    secondaryState.setValue(pricingItem); break;
            case 3: srcState.setValue(false);
                    secondaryState.setValue(null); break;
            case 4: srcState.setValue(false);
                    secondaryState.setValue(null); break;
            case 5: srcState.setValue(false);
                    secondaryState.setValue(true); break;
            case 6: srcState.setValue(false);
                    secondaryState.setValue(true); break;
            case 7: srcState.setValue(false);
                    secondaryState.setValue(""); break;
            case 8: srcState.setValue("");
                    MaterialFormKt2.setAddCategoryOpen(secondaryState, true); break;
            case 9: srcState.setValue(null);
                    MaterialFormKt2.setFlag(secondaryState, false); break;
            case 10: srcState.setValue(false);
                    secondaryState.setValue(null); break;
            case 11: srcState.setValue(null);
                    app.certification.ui.MaterialsScreenLambda.setBooleanState(secondaryState, false); break;
            case 12: srcState.setValue(null);
                    app.materials.ui.MaterialFormKt.setBooleanState(secondaryState, false); break;
            case 13: srcState.setValue(true);
                    app.inventory.composables.MaterialMovementScreens.setBooleanState(secondaryState, true); break;
            case 14: srcState.setValue(false);
                    app.inventory.composables.MaterialMovementScreens.setBooleanState(secondaryState, true); break;
            case 15: srcState.setValue(true);
                    app.inventory.composables.MaterialMovementScreens.setBooleanState(secondaryState, true); break;
            case 16: srcState.setValue(false);
                    app.inventory.composables.MaterialMovementScreens.setBooleanState(secondaryState, true); break;
            // Kinds 17, 18 and 19 store TRACKED, UNTRACKED and ALL_ACTIVE respectively, and each
            // also sets the visible state to false.
            case 17: srcState.setValue(TrackingMode.TRACKED);
                     app.timeclock.ui.PricingContentLambda.setVisibleState(secondaryState, false); break;
            case 18: srcState.setValue(TrackingMode.UNTRACKED);
                     app.timeclock.ui.PricingContentLambda.setVisibleState(secondaryState, false); break;
            case 19: srcState.setValue(TrackingMode.ALL_ACTIVE);
                     app.timeclock.ui.PricingContentLambda.setVisibleState(secondaryState, false); break;
            case 20: {
                b0.S0 typesState = srcState;
                b0.S0 allState = secondaryState;
                // An empty selection means no filter: the full list held by allState is returned
                // as it is, not as a copy.
                if (((Set) typesState.getValue()).isEmpty()) {
                    return allState.getValue();
                } else {
                    // Keep only the entries whose document type is selected
                    List<Object> filtered = new ArrayList<>();
                    for (Object item : (List) allState.getValue()) {
                        OutboxEntry entry = (OutboxEntry) item;
                        // For example, selected types {A} and entries with types A, B, A give the
                        // first and third entries, in their original order.
                        if (((Set) typesState.getValue()).contains(entry.getDocType())) {
                            filtered.add(item);
                        }
                    }
                    // Returns the list itself rather than n6.F_2.a, so a caller of kind 20
                    // receives the filtered entries.
                    return filtered;
                }
            }
            case 21: srcState.setValue(null);
                    app.timeclock.ui.PricingContentLambda.setExpandedState(secondaryState, false); break;
            case 22: srcState.setValue("");
                    secondaryState.setValue(false); break;
            case 23: srcState.setValue("");
                    secondaryState.setValue(true); break;
            default: {
                List<String> cats = (List<String>) srcState.getValue();
                // The size is taken before srcState is replaced, so a list of 3 stores 3 in
                // secondaryState.
                int countBefore = cats.size();
                // srcState is read again here instead of using cats; both refer to the value held
                // before this assignment.
                srcState.setValue(o6.o_2.c0((List<String>) srcState.getValue(), ""));
                secondaryState.setValue(Integer.valueOf(countBefore));
                break;
            }
        }
        return n6.F_2.a;
    }
}
