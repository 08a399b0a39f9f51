/*
 * Calls counter.f with a fixed argument chosen by kind: -1 for kinds 0 and 5 and any unmatched
 * kind, 0 for kinds 1 and 3, and 1 for kinds 2 and 4. It then returns Unit.
 */
package app.cutlist.ui;

import b0.e0_2;
import functions.Function0;
import units.Unit;

public final class QuantityStepAction implements Function0 {
    public final int kind;
    /**
     * The caller's e0_2 instance is kept as given, so every invoke acts on that same object.
     */
    public final e0_2 counter;

    public QuantityStepAction(e0_2 counter, int kind) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.counter.f(-1);
                break;
            case 1:
                this.counter.f(0);
                break;
            case 2:
                this.counter.f(1);
                break;
            case 3:
                this.counter.f(0);
                break;
            case 4:
                this.counter.f(1);
                break;
            default:
                this.counter.f(-1);
                break;
        }
        return Unit.INSTANCE;
    }
}
