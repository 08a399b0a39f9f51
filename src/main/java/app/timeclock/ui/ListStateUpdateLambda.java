/*
 * Callback that updates a MutableState when run. Kind 0 stores the index as the state's new value,
 * and kind 1 removes the entry at that index from a list held in the state. The constructor's
 * argument order fixes the kind: index first gives 0, state first gives 1.
 */
package app.timeclock.ui;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionUtils;
import functions.Function0;
import state.MutableState;
import units.Unit;

public final class ListStateUpdateLambda implements Function0 {
    public final int kind;
    public final int index;
    public final MutableState state;

    public ListStateUpdateLambda(int i, MutableState mutableState) {
        this.kind = 0;
        this.index = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                Integer numValueOf = Integer.valueOf(i);
                List list = JobRepository.items;
                mutableState.setValue(numValueOf);
                return unit;
            default:
                // Remove the entry, but keep at least one (cleared) entry in the list.
                ArrayList copy = CollectionUtils.toMutableList((List) mutableState.getValue());
                if (copy.size() > 1) {
                    copy.remove(i);
                } else {
                    copy.set(0, "");
                }
                mutableState.setValue(copy);
                return unit;
        }
    }

    public ListStateUpdateLambda(MutableState mutableState, int i) {
        this.kind = 1;
        this.state = mutableState;
        this.index = i;
    }
}
