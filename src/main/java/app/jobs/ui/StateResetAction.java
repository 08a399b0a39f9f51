package app.jobs.ui;

// Resets or toggles a state holder; the variant is chosen by kind
public final class StateResetAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState state;
    public final int kind;

    public StateResetAction(androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Each kind writes one fixed value (false, true or null). Any
        // kind above 28 falls to the default and sets true, the same as kind 28.
        switch (kind) {
            case 0: state.setValue(false); break;
            case 1: state.setValue(false); break;
            case 2: state.setValue(false); break;
            case 3: state.setValue(false); break;
            case 4: state.setValue(false); break;
            case 5: state.setValue(null); break;
            case 6: state.setValue(null); break;
            case 7: state.setValue(false); break;
            case 8: state.setValue(true); break;
            case 9: state.setValue(true); break;
            case 10: state.setValue(true); break;
            case 11: state.setValue(true); break;
            case 12: state.setValue(false); break;
            case 13: state.setValue(false); break;
            case 14: state.setValue(false); break;
            case 15: state.setValue(false); break;
            case 16: state.setValue(null); break;
            case 17: state.setValue(false); break;
            case 18: state.setValue(true); break;
            case 19: state.setValue(false); break;
            case 20: state.setValue(null); break;
            // Unboxing the current value throws if the state holds null or a non-Boolean, so this
            // kind needs a state that already holds a boolean.
            case 21: state.setValue(!(Boolean) state.getValue()); break;
            // Negates the value the state holds, as kind 21 does.
            case 22: state.setValue(!(Boolean) state.getValue()); break;
            case 23: state.setValue(null); break;
            case 24: state.setValue(null); break;
            case 25: state.setValue(null); break;
            case 26: state.setValue(false); break;
            case 27: state.setValue(false); break;
            case 28: state.setValue(true); break;
            default: state.setValue(true); break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
