/*
 * Writes the captured change-order material line into a Compose MutableState when invoked, so
 * readers of that state see it as the current entity. Both variants do exactly this and return
 * kotlin.Unit.INSTANCE.
 */
package app.changeorders.ui;

import room.changeorders.ChangeOrderMaterialLineEntity;

public final class SetSelectedEntity implements kotlin.jvm.functions.Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    public final ChangeOrderMaterialLineEntity entity;
    public final androidx.compose.runtime.MutableState entityState;

    public SetSelectedEntity(ChangeOrderMaterialLineEntity changeOrderMaterialLineEntity, androidx.compose.runtime.MutableState mutableState, int i) {
        this.variant = i;
        this.entity = changeOrderMaterialLineEntity;
        this.entityState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The entity is fixed at construction, so repeated calls store the same object
                // each time.
                this.entityState.setValue(this.entity);
                return kotlin.Unit.INSTANCE;
            default:
                this.entityState.setValue(this.entity);
                return kotlin.Unit.INSTANCE;
        }
    }
}
