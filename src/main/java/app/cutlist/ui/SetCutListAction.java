/*
 * Writes the CutListEntity captured at construction into the given MutableState each time it is
 * invoked, then returns Unit.
 */
package app.cutlist.ui;

import kotlin.jvm.functions.Function0;
import room.cutlist.CutListEntity;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class SetCutListAction implements Function0 {
    public final int kind;
    public final CutListEntity entity;
    public final MutableState state;

    public SetCutListAction(CutListEntity entity, MutableState state, int kind) {
        this.kind = kind;
        this.entity = entity;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same write, so any kind value gives the same result.
        switch (this.kind) {
            case 0:
                CutListEntity value = this.entity;
                this.state.setValue(value);
                return Unit.INSTANCE;
            default:
                CutListEntity value2 = this.entity;
                this.state.setValue(value2);
                return Unit.INSTANCE;
        }
    }
}
