/*
 * Sets every selection in one step: invoke passes allItems, items, filterState and selectedState
 * to EstimateApprovalKt.setAllSelections, with a boolean taken from the tri-state mode stored at
 * construction.
 */
package app.ralvatra;

import androidx.compose.ui.state.ToggleableState;
import b0.Y_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyFilterAction implements Function0 {
    public final List items;
    public final Y_2 selectedState;
    public final int variant;
    public final Y_2 filterState;
    public final ToggleableState mode;
    public final ArrayList allItems;

    public ApplyFilterAction(ToggleableState mode, ArrayList allItems, List items, Y_2 filterState, Y_2 selectedState, int i) {
        this.variant = i;
        this.mode = mode;
        this.allItems = allItems;
        this.items = items;
        this.filterState = filterState;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                boolean z = false;
                // The flag is true for Off and Indeterminate and false only for On. An
                // Indeterminate box gives z = true, while a fully checked one gives false. Variant
                // 0 and every other variant make this same call.
                if (this.mode != ToggleableState.On) {
                    z = true;
                }
                EstimateApprovalKt.setAllSelections(this.allItems, this.items, this.filterState, this.selectedState, z);
                break;
            default:
                boolean z2 = false;
                if (this.mode != ToggleableState.On) {
                    z2 = true;
                }
                EstimateApprovalKt.setAllSelections(this.allItems, this.items, this.filterState, this.selectedState, z2);
                break;
        }
        return Unit.INSTANCE;
    }
}
