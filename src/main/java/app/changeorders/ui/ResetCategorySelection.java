package app.changeorders.ui;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import room.materials.MaterialCategoryEntity;

/**
 * Selects the captured category: it stores the category's id, clears the selected name and sets
 * the flag to false. A name chosen under an earlier category is therefore not kept. The default
 * variant writes the flag through b4.i_2.b instead of setValue.
 */
public final class ResetCategorySelection implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    public final MaterialCategoryEntity category;
    public final MutableState flagState;
    public final MutableState idState;
    public final MutableState selectedNameState;

    public ResetCategorySelection(MaterialCategoryEntity materialCategoryEntity, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.variant = i;
        this.category = materialCategoryEntity;
        this.idState = mutableState;
        this.selectedNameState = mutableState2;
        this.flagState = mutableState3;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.idState.setValue(this.category.getId());
                this.selectedNameState.setValue(null);
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.idState.setValue(this.category.getId());
                this.selectedNameState.setValue(null);
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.idState.setValue(this.category.getId());
                this.selectedNameState.setValue(null);
                b4.i_2.b(this.flagState, false);
                return Unit.INSTANCE;
        }
    }
}
