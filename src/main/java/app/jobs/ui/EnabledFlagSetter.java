/*
 * Sets targetState to true when invoked, but only if enabled was true at construction.
 */
package app.jobs.ui;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
// Sets the state to true when enabled
public final class EnabledFlagSetter implements Function0 {
    public final MutableState targetState;
    public final boolean enabled;

    public EnabledFlagSetter(MutableState targetState, boolean enabled) {
        this.enabled = enabled;
        this.targetState = targetState;
    }

    @Override
    public Object invoke() {
        // With enabled false, the call leaves targetState untouched and still returns Unit.
        if (enabled) targetState.setValue(true);
        return Unit.INSTANCE;
    }
}
