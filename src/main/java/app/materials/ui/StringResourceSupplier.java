/*
 * Implements a no-argument Kotlin function whose index selects the value it returns. Most indices
 * return b0.s_2.r applied to a string or to Boolean.FALSE; the rest return Y.w_2.i applied to one
 * fixed string. Nothing is kept between calls, so each invoke repeats its call.
 */
package app.materials.ui;

import kotlin.jvm.functions.Function0;

public final class StringResourceSupplier implements Function0 {
    /**
     * Only 0 to 28 have their own case; any other value, negatives included, takes the default
     * branch, which makes the same call as 3 to 5, 15 and 20 to 28.
     */
    public final int index;

    public StringResourceSupplier(int i) {
        this.index = i;
    }

    /** The default value (as index 28). */
    public StringResourceSupplier() {
        this(28);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            // Cases 0 and 8 pass non-empty strings that differ only in letter case; the other
            // b0.s_2.r cases pass an empty string or FALSE.
            case 0:
                return b0.s_2.r("EA");
            case 1:
                return b0.s_2.r("");
            case 2:
                return b0.s_2.r("");
            case 3:
                return Y.w_2.i("toString(...)");
            case 4:
                return Y.w_2.i("toString(...)");
            case 5:
                return Y.w_2.i("toString(...)");
            case 6:
                return b0.s_2.r("");
            case 7:
                return b0.s_2.r("");
            case 8:
                return b0.s_2.r("ea");
            case 9:
                return b0.s_2.r("");
            case 10:
                return b0.s_2.r("");
            case 11:
                return b0.s_2.r("");
            case 12:
                // Cases 12 and 17 are the only ones that pass a Boolean rather than a string.
                Boolean bool = Boolean.FALSE;
                return b0.s_2.r(bool);
            case 13:
                return b0.s_2.r("");
            case 14:
                return b0.s_2.r("");
            case 15:
                return Y.w_2.i("toString(...)");
            case 16:
                return b0.s_2.r("");
            case 17:
                Boolean bool2 = Boolean.FALSE;
                return b0.s_2.r(bool2);
            case 18:
                return b0.s_2.r("");
            case 19:
                return b0.s_2.r("");
            case 20:
                return Y.w_2.i("toString(...)");
            case 21:
                return Y.w_2.i("toString(...)");
            case 22:
                return Y.w_2.i("toString(...)");
            case 23:
                return Y.w_2.i("toString(...)");
            case 24:
                return Y.w_2.i("toString(...)");
            case 25:
                return Y.w_2.i("toString(...)");
            case 26:
                return Y.w_2.i("toString(...)");
            case 27:
                return Y.w_2.i("toString(...)");
            case 28:
                return Y.w_2.i("toString(...)");
            default:
                return Y.w_2.i("toString(...)");
        }
    }
}
