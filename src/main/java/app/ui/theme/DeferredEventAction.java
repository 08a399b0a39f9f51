/*
 * A zero-argument action that, when run, passes the stored ColorSchemeHolder to the stored
 * callback and returns Unit, whichever branch the variant selects.
 */
package app.ui.theme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DeferredEventAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final ColorSchemeHolder target;

    /**
     * Nothing is checked when the action is built; a null callback fails only once invoke runs.
     */
    public DeferredEventAction(Function1 callback, ColorSchemeHolder target, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.target);
                break;
            default:
                this.callback.invoke(this.target);
                break;
        }
        return Unit.INSTANCE;
    }
}
