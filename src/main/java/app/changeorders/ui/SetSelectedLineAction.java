package app.changeorders.ui;

import app.approval.AreaMeasurement;

/**
 * Records a chosen measurement line: it stores the boxed index in indexState, then the
 * AreaMeasurement itself in lineState. Both kinds do the same.
 */
public final class SetSelectedLineAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final int index;
    public final AreaMeasurement line;
    public final androidx.compose.runtime.MutableState indexState;
    public final androidx.compose.runtime.MutableState lineState;

    /**
     * index is the first constructor argument and kind the last. Both are plain ints, so swapping
     * them compiles silently.
     */
    public SetSelectedLineAction(int i, AreaMeasurement areaMeasurement, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int i2) {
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
                androidx.compose.runtime.MutableState mutableState = this.indexState;
                mutableState.setValue(valueOf);
                // The line is written exactly as captured, so a null AreaMeasurement is stored as
                // null.
                this.lineState.setValue(this.line);
                break;
            default:
                Integer valueOf2 = Integer.valueOf(this.index);
                androidx.compose.runtime.MutableState mutableState2 = this.indexState;
                mutableState2.setValue(valueOf2);
                this.lineState.setValue(this.line);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
