/*
 * Writes the captured CutListItemEntity into the given MutableState whenever it is invoked;
 * repeated calls store the same item again.
 */
package app.cutlist.ui;

import kotlin.jvm.functions.Function0;
import room.cutlist.CutListItemEntity;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class SetCutListItemAction implements Function0 {
    public final int kind;
    public final CutListItemEntity entity;
    public final MutableState state;

    public SetCutListItemAction(CutListItemEntity entity, MutableState state, int kind) {
        this.kind = kind;
        this.entity = entity;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind take identical paths, so the choice of kind does not change
        // the outcome.
        switch (this.kind) {
            case 0:
                CutListItemEntity item = this.entity;
                this.state.setValue(item);
                break;
            default:
                CutListItemEntity itemB = this.entity;
                this.state.setValue(itemB);
                break;
        }
        return Unit.INSTANCE;
    }
}
