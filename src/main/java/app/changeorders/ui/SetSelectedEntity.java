package app.changeorders.ui;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import room.changeorders.ChangeOrderMaterialLineEntity;

/**
 * Stores the captured line entity into the shared state. Both variants do the same thing, so the
 * variant number never changes the result.
 */
public final class SetSelectedEntity implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    public final ChangeOrderMaterialLineEntity entity;
    public final MutableState entityState;

    public SetSelectedEntity(ChangeOrderMaterialLineEntity changeOrderMaterialLineEntity, MutableState mutableState, int i) {
        this.variant = i;
        this.entity = changeOrderMaterialLineEntity;
        this.entityState = mutableState;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.entityState.setValue(this.entity);
                return Unit.INSTANCE;
            default:
                this.entityState.setValue(this.entity);
                return Unit.INSTANCE;
        }
    }
}
