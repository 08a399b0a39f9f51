package app.ui.theme;

import functions.Function0;
import functions.ValueCallback;

import units.Unit;

public final class DeferredEventAction implements Function0 {
    public final int variant;
    public final ValueCallback callback;
    public final ColorSchemeHolder target;

    public DeferredEventAction(ValueCallback callback, ColorSchemeHolder target, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Both branches hand target to callback, so variant has no effect. Each invoke repeats the
        // callback.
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
