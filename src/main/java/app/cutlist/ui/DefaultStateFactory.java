/*
 * Produces an initial value chosen by kind. Most kinds apply s_2.r to an empty string, a boolean,
 * a fixed label, null or today's date. The rest return the IO dispatcher, a new e0_2 or k0_2, a
 * static E0_2 field or a w_2.i result; others return null or throw. Each invoke builds a new value
 * for the kinds that construct one.
 */
package app.cutlist.ui;

import T.E0_2;
import T.k0_2;
import T.l0_2;
import Y.w_2;
import b0.C_2;
import b0.e0_2;
import b0.s_2;
import functions.Function0;
import java.time.LocalDate;
import kotlinx.coroutines.Dispatchers;

public final class DefaultStateFactory implements Function0 {
    public final int kind;

    public DefaultStateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return s_2.r("");
            case 1: return new e0_2(0);
            case 2: return s_2.r("");
            case 3: return s_2.r("");
            case 4: return s_2.r(Boolean.FALSE);
            case 5: return s_2.r("");
            case 6: return s_2.r("");
            case 7: return s_2.r("");
            case 8: return Dispatchers.getIO();
            case 9: return new k0_2(1L);
            // Reads the static field into a local and returns null, as kind 20 also does, so
            // callers of these kinds receive null.
            case 10: { C_2 local = l0_2.a; return null; }
            case 11: return E0_2.b;
            // Invoking kind 12 always throws instead of returning a value.
            case 12: throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 13: return w_2.i("toString(...)");
            case 14: return s_2.r("");
            case 15: return s_2.r("");
            case 16: return s_2.r("");
            case 17: return s_2.r("Cash");
            case 18: return s_2.r("");
            // The date is read when invoke runs, not when the factory is built, and
            // LocalDate.toString gives it in ISO year-month-day form.
            case 19: return s_2.r(LocalDate.now().toString());
            case 20: { C_2 local = W1.a_2.a; return null; }
            case 21: return s_2.r(Boolean.FALSE);
            case 22: return s_2.r(null);
            case 23: return s_2.r("");
            case 24: return s_2.r("");
            case 25: return s_2.r("");
            case 26: return w_2.i("toString(...)");
            case 27: return s_2.r("");
            case 28: return s_2.r("");
            // Any kind above 28 or below 0 ends up here.
            default: return s_2.r(Boolean.TRUE);
        }
    }
}
