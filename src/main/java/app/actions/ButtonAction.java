package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click action that hands a fixed value to a callback, such as the tab key of DemoModeBanner's
 * link (kind 15) or the job id of a delete button (kind 9). The kind names the call site only.
 */
public final class ButtonAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Object value;

    public ButtonAction(int kind, Function1 callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.value);
        return Unit.INSTANCE;
    }
}
