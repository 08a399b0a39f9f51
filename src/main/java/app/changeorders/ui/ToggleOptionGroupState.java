/*
 * Records the inverse of a captured enabled flag for one option group in a SnapshotStateMap keyed
 * by the group's id. All four variants run the same put.
 */
package app.changeorders.ui;

import room.optiongroups.OptionGroupEntity;

public final class ToggleOptionGroupState implements kotlin.jvm.functions.Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    /**
     * Captured once, so invoking the same instance twice writes the same value both times rather
     * than flipping back. For example, enabled true stores false on every call.
     */
    public final boolean enabled;
    public final OptionGroupEntity optionGroup;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap optionMap;

    public ToggleOptionGroupState(androidx.compose.runtime.snapshots.SnapshotStateMap optionStates, OptionGroupEntity optionGroupEntity, boolean z, int i) {
        this.variant = i;
        this.optionMap = optionStates;
        this.optionGroup = optionGroupEntity;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // put replaces any existing entry for the id, so the map holds one value per
                // option group.
                this.optionMap.put(this.optionGroup.getId(), Boolean.valueOf(!this.enabled));
                return kotlin.Unit.INSTANCE;
            case 1:
                this.optionMap.put(this.optionGroup.getId(), Boolean.valueOf(!this.enabled));
                return kotlin.Unit.INSTANCE;
            case 2:
                this.optionMap.put(this.optionGroup.getId(), Boolean.valueOf(!this.enabled));
                return kotlin.Unit.INSTANCE;
            default:
                this.optionMap.put(this.optionGroup.getId(), Boolean.valueOf(!this.enabled));
                return kotlin.Unit.INSTANCE;
        }
    }
}
