/*
 * Returns an initial value chosen by kind each time invoke is called; most kinds pass a fixed
 * value (empty string, null, false, true, "1", "Each", 0 or o6.w_2.e) to b0.s_2.r.
 */
package app.jobs.ui;

// Creates the initial state holder for a remembered value; the variant is chosen by kind
public final class DefaultValueProvider implements E6.a_2 {
    /**
     * Selects the switch branch; kinds 0 to 28 each have their own case.
     */
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return b0.s_2.r("");
            // Kinds 1, 24 and 25 call Y.w_2.i with the same string instead of calling b0.s_2.r.
            case 1: return Y.w_2.i("toString(...)");
            case 2: return b0.s_2.r(null);
            case 3: return b0.s_2.r(null);
            case 4: return b0.s_2.r(null);
            case 5: return b0.s_2.r(null);
            case 6: return b0.s_2.r("");
            case 7: return b0.s_2.r(null);
            case 8: return b0.s_2.r(false);
            case 9: return b0.s_2.r(o6.w_2.e);
            case 10: return b0.s_2.r(null);
            case 11: return b0.s_2.r(null);
            case 12: return b0.s_2.r("1");
            case 13: return b0.s_2.r(null);
            case 14: return b0.s_2.r(null);
            case 15: return b0.s_2.r(null);
            case 16: return b0.s_2.r(true);
            case 17: return b0.s_2.r(false);
            case 18: return b0.s_2.r(null);
            case 19: return b0.s_2.r("");
            case 20: return b0.s_2.r("Each");
            case 21: return b0.s_2.r(false);
            case 22: return b0.s_2.r("");
            case 23: return b0.s_2.r("");
            case 24: return Y.w_2.i("toString(...)");
            case 25: return Y.w_2.i("toString(...)");
            case 26: return b0.s_2.r(false);
            case 27: return b0.s_2.r(false);
            case 28: return b0.s_2.r(0);
            // Any kind outside 0 to 28, including a negative one, lands here and gives the same
            // result as kind 28.
            default: return b0.s_2.r(0);
        }
    }
}
