package app.changeorders.ui;

import app.navigation.ScreenStateHolder;

/**
 * On dispose, sets the state of the captured ScreenStateHolder to null; every kind does the same.
 */
public final class StateDisposable implements b0.H_2 {
    public final int kind;
    public final ScreenStateHolder state;

    public StateDisposable(ScreenStateHolder screenStateHolder, int i) {
        this.kind = i;
        this.state = screenStateHolder;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                this.state.state.setValue(null);
                return;
            default:
                this.state.state.setValue(null);
                return;
        }
    }
}
