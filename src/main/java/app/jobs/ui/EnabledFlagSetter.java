package app.jobs.ui;

// Sets the state to true when enabled
public final class EnabledFlagSetter implements E6.a_2 {
    public final b0.Y_2 targetState;
    public final boolean enabled;

    public EnabledFlagSetter(b0.Y_2 targetState, boolean enabled) {
        this.enabled = enabled;
        this.targetState = targetState;
    }

    @Override
    public Object invoke() {
        // When not enabled, the state is left as it is. This action never writes false.
        if (enabled) targetState.setValue(true);
        return n6.F_2.a;
    }
}
