package app.changeorders.ui;

import java.util.Set;

import room.changeorders.ChangeOrderMaterialLineEntity;

/**
 * Adds or removes a material line's id in the Set held by selectedSet, based on the selected flag
 * captured at construction. The result of o6.H_2.c (when selected) or o6.H_2.f (otherwise) is
 * written back with setValue. Both kinds run the same code.
 */
public final class ToggleLineSelectionAction implements E6.a_2 {
    public final int kind;
    public final boolean selected;
    public final ChangeOrderMaterialLineEntity entity;
    public final b0.Y_2 selectedSet;

    public ToggleLineSelectionAction(boolean z, ChangeOrderMaterialLineEntity changeOrderMaterialLineEntity, b0.Y_2 mutableState, int i) {
        this.kind = i;
        this.selected = z;
        this.entity = changeOrderMaterialLineEntity;
        this.selectedSet = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                boolean z = this.selected;
                ChangeOrderMaterialLineEntity changeOrderMaterialLineEntity = this.entity;
                b0.Y_2 mutableState = this.selectedSet;
                // selected is fixed when the action is built, not read at click time, so an action
                // built with true always takes the c path however often it runs.
                mutableState.setValue(z ? o6.H_2.c((Set) mutableState.getValue(), changeOrderMaterialLineEntity.getId()) : o6.H_2.f((Set) mutableState.getValue(), changeOrderMaterialLineEntity.getId()));
                break;
            default:
                boolean z2 = this.selected;
                ChangeOrderMaterialLineEntity changeOrderMaterialLineEntity2 = this.entity;
                b0.Y_2 mutableState2 = this.selectedSet;
                mutableState2.setValue(z2 ? o6.H_2.c((Set) mutableState2.getValue(), changeOrderMaterialLineEntity2.getId()) : o6.H_2.f((Set) mutableState2.getValue(), changeOrderMaterialLineEntity2.getId()));
                break;
        }
        return n6.F_2.a;
    }
}
