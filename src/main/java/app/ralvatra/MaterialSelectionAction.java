/*
 * Responds to a Boolean callback by moving one material id into or out of the set held in
 * selectedMaterials. Variant 0 does this inline; any other variant does it through
 * EstimateApprovalKt.toggleSelection.
 */
package app.ralvatra;

import b0.Y_2;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import room.jobs.JobMaterialEntity;

public final class MaterialSelectionAction implements Function1 {
    public final Y_2 selectedMaterials;
    public final JobMaterialEntity material;
    public final int variant;

    public MaterialSelectionAction(JobMaterialEntity material, Y_2 selectedMaterials, int i) {
        this.variant = i;
        this.material = material;
        this.selectedMaterials = selectedMaterials;
    }

    @Override
    public final Object invoke(Object obj) {
        Set set;
        switch (this.variant) {
            case 0:
                ((Boolean) obj).getClass();
                // The Boolean's value is ignored, but a null argument throws before this point.
                String id = this.material.getId();
                Y_2 mutableState = this.selectedMaterials;
                // With the set {"a","b"}, id "a" gives {"b"} and id "c" gives {"a","b","c"}.
                // Kotlin's plus and minus build a new set, so setValue receives a fresh instance
                // rather than a changed one.
                if (((Set) mutableState.getValue()).contains(id)) {
                    set = SetsKt.minus((Set) mutableState.getValue(), id);
                } else {
                    set = SetsKt.plus((Set) mutableState.getValue(), id);
                }
                mutableState.setValue(set);
                break;
            default:
                ((Boolean) obj).booleanValue();
                String id2 = this.material.getId();
                EstimateApprovalKt.toggleSelection(this.selectedMaterials, id2);
                break;
        }
        return Unit.INSTANCE;
    }
}
