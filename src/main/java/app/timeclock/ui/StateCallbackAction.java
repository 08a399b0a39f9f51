/*
 * Turns a callback and one state holder into a no-argument action that reads the state when run
 * and hands a value derived from it to the callback. kind picks how the value is derived: a
 * stringified date, raw or trimmed text, a fixed marker, or a Boolean. Some kinds skip the call
 * when the state is blank or false.
 */
package app.timeclock.ui;

import functions.Function0;
import functions.ValueCallback;
import java.time.LocalDate;
import state.MutableState;
import state.State;
import text.StringUtils;
import units.Unit;

public final class StateCallbackAction implements Function0 {
    public final ValueCallback callback;
    public final MutableState state;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // String.valueOf takes the Object overload here, so a null date sends the text
                // "null" rather than throwing.
                this.callback.invoke(String.valueOf((LocalDate) this.state.getValue()));
                return Unit.INSTANCE;
            case 1:
                State state2 = this.state;
                if (!StringUtils.isBlank((String) state2.getValue())) {
                    this.callback.invoke((String) state2.getValue());
                }
                return Unit.INSTANCE;
            case 2:
                // The callback runs with null before the state flips to false, so it still
                // observes the prior state value.
                this.callback.invoke(null);
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                MutableState mutableState3 = this.state;
                // A null state value fails unboxing with NullPointerException, and only true sends
                // the fixed "request" text.
                if (((Boolean) mutableState3.getValue()).booleanValue()) {
                    this.callback.invoke("request");
                }
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke((String) this.state.getValue());
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(StringUtils.trim((String) this.state.getValue()).toString());
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke((Boolean) this.state.getValue());
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke((Boolean) this.state.getValue());
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke((Boolean) this.state.getValue());
                return Unit.INSTANCE;
            default:
                // Default combines the checks of kinds 1 and 5. A value StringUtils.isBlank
                // accepts is dropped, and anything else is passed through StringUtils.trim and
                // toString before the call.
                State state9 = this.state;
                if (!StringUtils.isBlank((String) state9.getValue())) {
                    this.callback.invoke(StringUtils.trim((String) state9.getValue()).toString());
                }
                return Unit.INSTANCE;
        }
    }

    public StateCallbackAction(ValueCallback callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }
}
