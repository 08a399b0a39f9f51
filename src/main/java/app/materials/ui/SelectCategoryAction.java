/*
 * Click handler that selects a material category: it writes the category's id into the selectedId
 * state, then passes the expanded state and false to a helper. The kind, given as the
 * constructor's last argument, picks the helper: 0 uses MaterialFormKt2.setFlag, 1 uses
 * MaterialsScreenLambda.setBooleanState, any other value uses MaterialFormKt.setBooleanState.
 */
package app.materials.ui;

import functions.Function0;

import room.materials.MaterialCategoryEntity;

import app.certification.ui.MaterialsScreenLambda;

import state.MutableState;

import units.Unit;

public final class SelectCategoryAction implements Function0 {
    public final int kind;
    public final MaterialCategoryEntity category;
    public final MutableState selectedId;
    public final MutableState expanded;

    /**
     * The entity and the two states come first and the kind comes last, unlike the field order.
     */
    public SelectCategoryAction(MaterialCategoryEntity materialCategoryEntity, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.category = materialCategoryEntity;
        this.selectedId = mutableState;
        this.expanded = mutableState2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MutableState mutableState = this.expanded;
        MutableState mutableState2 = this.selectedId;
        MaterialCategoryEntity materialCategoryEntity = this.category;
        switch (i) {
            case 0:
                mutableState2.setValue(materialCategoryEntity.getId());
                MaterialFormKt2.setFlag(mutableState, false);
                return Unit.INSTANCE;
            case 1:
                mutableState2.setValue(materialCategoryEntity.getId());
                MaterialsScreenLambda.setBooleanState(mutableState, false);
                return Unit.INSTANCE;
            default:
                mutableState2.setValue(materialCategoryEntity.getId());
                MaterialFormKt.setBooleanState(mutableState, false);
                return Unit.INSTANCE;
        }
    }
}
