/*
 * Produces a fixed value per variant. invoke switches on variant and in most cases hands a literal
 * to b0.s_2.r, so each instance yields the same kind of value on every call.
 */
package app.ralvatra;

import kotlin.jvm.functions.Function0;

public final class PlaceholderValueSupplier implements Function0 {
    public final int variant;

    public PlaceholderValueSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // The literals are strings ("ALL", "Each", "1" or empty), Booleans or null. For example,
        // variant 16 gives b0.s_2.r("Each") and variant 20 gives b0.s_2.r(Boolean.TRUE).
        switch (this.variant) {
            case 0:
                return b0.s_2.r("ALL");
            case 3:
                // Only variant 3 returns a bare null without calling b0.s_2.r. Variants 23 to 28
                // and the default pass null through it instead.
                return null;
            case 5:
                return b0.s_2.r("");
            case 1:
                return b0.s_2.r(Boolean.FALSE);
            case 2:
                return b0.s_2.r("");
            case 4:
                // Variants 4 and 14 call Y.w_2.i with the string shown instead of calling
                // b0.s_2.r.
                return Y.w_2.i("toString(...)");
            case 6:
                return b0.s_2.r("");
            case 7:
                return b0.s_2.r(Boolean.FALSE);
            case 8:
                return b0.s_2.r(Boolean.FALSE);
            case 9:
                return b0.s_2.r("");
            case 10:
                return b0.s_2.r("");
            case 11:
                return b0.s_2.r("");
            case 12:
                return b0.s_2.r("");
            case 13:
                return b0.s_2.r("");
            case 14:
                return Y.w_2.i("toString(...)");
            case 15:
                return b0.s_2.r("");
            case 16:
                return b0.s_2.r("Each");
            case 17:
                return b0.s_2.r("");
            case 18:
                return b0.s_2.r("");
            case 19:
                return b0.s_2.r("1");
            case 20:
                return b0.s_2.r(Boolean.TRUE);
            case 21:
                return b0.s_2.r("");
            case 22:
                return b0.s_2.r(Boolean.FALSE);
            case 23:
                return b0.s_2.r(null);
            case 24:
                return b0.s_2.r(null);
            case 25:
                return b0.s_2.r(null);
            case 26:
                return b0.s_2.r(null);
            case 27:
                return b0.s_2.r(null);
            case 28:
                return b0.s_2.r(null);
            default:
                return b0.s_2.r(null);
        }
    }
}
