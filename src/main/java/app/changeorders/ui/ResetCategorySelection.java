/*
 * Resets a category selection when invoked: it writes the captured category's id into idState and
 * sets selectedNameState to null. Variants 0 and 1 then write Boolean.FALSE to flagState directly,
 * while any other variant hands flagState and false to b4.i_2.b.
 */
package app.changeorders.ui;

import room.materials.MaterialCategoryEntity;

public final class ResetCategorySelection implements E6.a_2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    public final MaterialCategoryEntity category;
    public final b0.Y_2 flagState;
    public final b0.Y_2 idState;
    public final b0.Y_2 selectedNameState;

    public ResetCategorySelection(MaterialCategoryEntity materialCategoryEntity, b0.Y_2 mutableState, b0.Y_2 mutableState2, b0.Y_2 mutableState3, int i) {
        this.variant = i;
        this.category = materialCategoryEntity;
        this.idState = mutableState;
        this.selectedNameState = mutableState2;
        this.flagState = mutableState3;
    }

    @Override // E6.a_2
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The id is read from the category when the callback fires, not when it was built.
                this.idState.setValue(this.category.getId());
                this.selectedNameState.setValue(null);
                this.flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 1:
                this.idState.setValue(this.category.getId());
                this.selectedNameState.setValue(null);
                this.flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            default:
                this.idState.setValue(this.category.getId());
                this.selectedNameState.setValue(null);
                b4.i_2.b(this.flagState, false);
                return n6.F_2.a;
        }
    }
}
