package app.changeorders.ui;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.approval.AreaMeasurement;

/**
 * Selects one measurement line. Both kinds store the same values in the same order.
 */
public final class SetSelectedLineAction implements Function0 {
    public final int kind;
    public final int index;
    public final AreaMeasurement line;
    public final MutableState indexState;
    public final MutableState lineState;

    public SetSelectedLineAction(int i, AreaMeasurement areaMeasurement, MutableState mutableState, MutableState mutableState2, int i2) {
        this.kind = i2;
        this.index = i;
        this.line = areaMeasurement;
        this.indexState = mutableState;
        this.lineState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Integer valueOf = Integer.valueOf(this.index);
                MutableState mutableState = this.indexState;
                // The index and the AreaMeasurement are written together, so after both writes the
                // two states describe the same selection.
                mutableState.setValue(valueOf);
                this.lineState.setValue(this.line);
                break;
            default:
                Integer valueOf2 = Integer.valueOf(this.index);
                MutableState mutableState2 = this.indexState;
                mutableState2.setValue(valueOf2);
                this.lineState.setValue(this.line);
                break;
        }
        return Unit.INSTANCE;
    }
}
