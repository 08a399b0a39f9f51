/*
 * Assigns the MeasurementMode captured at construction to the given MutableState on each invoke
 * and returns Unit.
 */
package app.cutlist.ui;

import kotlin.jvm.functions.Function0;
import app.repository.MeasurementMode;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class SetValueAction implements Function0 {
    public final int kind;
    public final MeasurementMode value;
    public final MutableState state;

    public SetValueAction(MeasurementMode mode, MutableState state, int kind) {
        this.kind = kind;
        this.value = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both cases perform the same assignment, so kind does not affect which mode is stored.
        switch (this.kind) {
            case 0:
                MeasurementMode mode = this.value;
                this.state.setValue(mode);
                break;
            default:
                MeasurementMode modeB = this.value;
                this.state.setValue(modeB);
                break;
        }
        return Unit.INSTANCE;
    }
}
