/*
 * A zero-argument action that boxes the stored int with Integer.valueOf, passes it to the stored
 * callback and returns Unit. Variants 0, 1, 2 and the default all make this same call.
 */
package app.ui.theme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DeferredIntAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final int value;

    public DeferredIntAction(Function1 callback, int value, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Integer.valueOf hands back cached boxes for values from -128 to 127, so repeated
                // runs with small values do not allocate.
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 1:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 2:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            default:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
        }
        return Unit.INSTANCE;
    }
}
