/*
 * Maps an integer variant to an initial value and returns it from invoke as a Function0. Most
 * variants wrap a literal (true, false, an empty string or null) with b0.s_2.r. Four wrap the text
 * "toString(...)" with w_2.i, and one sets a shared cancel flag instead. The variant is fixed at
 * construction, so each instance always returns the same kind of value.
 */
package app.ui;

import app.update.UpdateDownloader;
import Y.w_2;
import kotlin.Unit;

// Supplies the initial remembered value for each variant.
public final class DefaultValueProvider implements kotlin.jvm.functions.Function0 {

    /**
     * No range check is made here. A variant outside 0 to 28 is accepted and falls to the default
     * branch.
     */
    public DefaultValueProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Each call runs b0.s_2.r or w_2.i again, and this object keeps no result between calls.
        switch (variant) {
            case 0:
                return b0.s_2.r(true);
            case 1:
                return b0.s_2.r("");
            case 2:
                return b0.s_2.r("");
            case 3:
                return b0.s_2.r(false);
            case 4:
                return b0.s_2.r("");
            case 5:
                return b0.s_2.r("");
            case 6:
                return b0.s_2.r("");
            case 7:
                return b0.s_2.r("");
            case 8:
                return b0.s_2.r(false);
            case 9:
                return b0.s_2.r(false);
            case 10:
                // Variant 10 is the only one with a side effect. Each call sets cancelRequested to
                // true and returns Unit.INSTANCE instead of a value from b0.s_2.r.
                UpdateDownloader.INSTANCE.getCancelRequested().set(true);
                return Unit.INSTANCE;
            case 11:
                return w_2.i("toString(...)");
            case 12:
                return w_2.i("toString(...)");
            case 13:
                return b0.s_2.r("");
            case 14:
                return b0.s_2.r("");
            case 15:
                return b0.s_2.r("");
            case 16:
                return b0.s_2.r(null);
            case 17:
                return b0.s_2.r(null);
            case 18:
                return b0.s_2.r("");
            case 19:
                return b0.s_2.r(null);
            case 20:
                return w_2.i("toString(...)");
            case 21:
                return w_2.i("toString(...)");
            case 22:
                return b0.s_2.r(false);
            case 23:
                return b0.s_2.r("");
            case 24:
                return b0.s_2.r("");
            case 25:
                return b0.s_2.r("");
            case 26:
                return b0.s_2.r(null);
            case 27:
                return b0.s_2.r(null);
            case 28:
                return b0.s_2.r("");
            // Negative variants and those above 28 land here and get the same result as variants
            // 16, 17, 19, 26 and 27.
            default:
                return b0.s_2.r(null);
        }
    }

    public final int variant;

}
