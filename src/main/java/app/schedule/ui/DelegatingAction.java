/*
 * Wraps another zero-argument function and runs it when invoked, tagged with a kind number fixed
 * at construction.
 */
package app.schedule.ui;

import functions.Function0;
import units.Unit;

public final class DelegatingAction implements Function0 {
    public final int $kind;
    public final Function0 $delegate;

    /**
     * $kind and $delegate never change after construction. A null delegate is accepted here and
     * only fails, with a NullPointerException, when invoke runs.
     */
    public DelegatingAction(int i, Function0 function0) {
        this.$kind = i;
        this.$delegate = function0;
    }

    @Override
    public final Object invoke() {
        // Every branch, including default, does the same thing: it calls the delegate once and
        // discards whatever it returns. $kind therefore has no effect on behaviour, and any value,
        // even one above 13 or a negative one, is valid.
        switch (this.$kind) {
            case 0:
                ((Function0) $delegate)
                        .invoke();
                break;
            case 1:
                ((Function0) $delegate)
                        .invoke();
                break;
            case 2:
                ((Function0) $delegate)
                        .invoke();
                break;
            case 3:
                ((Function0) $delegate)
                        .invoke();
                break;
            case 4:
                ((Function0) $delegate)
                        .invoke();
                break;
            case 5:
                ((Function0) $delegate)
                        .invoke();
                break;
            case 6:
                ((Function0) $delegate)
                        .invoke();
                break;
            case 7:
                ((Function0) $delegate)
                        .invoke();
                break;
            case 8:
                ((Function0) $delegate)
                        .invoke();
                break;
            case 9:
                ((Function0) $delegate)
                        .invoke();
                break;
            case 10:
                ((Function0) $delegate)
                        .invoke();
                break;
            case 11:
                ((Function0) $delegate)
                        .invoke();
                break;
            case 12:
                ((Function0) $delegate)
                        .invoke();
                break;
            case 13:
                ((Function0) $delegate)
                        .invoke();
                break;
            default:
                ((Function0) $delegate)
                        .invoke();
                break;
        }
        // Always returns Unit.INSTANCE whatever the delegate returned. An exception thrown by the
        // delegate propagates to the caller before this line is reached.
        return Unit.INSTANCE;
    }
}
