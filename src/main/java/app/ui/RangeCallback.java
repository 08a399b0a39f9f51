/*
 * Holds an action and a range object. When invoked, it calls the action once with range.b() as the
 * first argument and range.a() as the second, then returns F_2.a. Both variant branches do the
 * same thing.
 */
package app.ui;

import Y.x6_2;
import n6.F_2;

// Passes the two values read from the picker state to the action.
public final class RangeCallback implements E6.a_2 {

    public RangeCallback(E6.n_2 action, x6_2 range, int variant) {
        this.variant = variant;
        this.action = action;
        this.range = range;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                x6_2 snapshot = range;

                action.invoke(snapshot.b(), snapshot.a());
                return F_2.a;
            }
            default: {
                x6_2 snapshot = range;

                action.invoke(snapshot.b(), snapshot.a());
                return F_2.a;
            }
        }
    }

    public final E6.n_2 action;
    public final x6_2 range;
    public final int variant;

}
