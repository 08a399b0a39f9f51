/*
 * A Function0 factory that builds the initial value for one piece of screen state, chosen by kind.
 * Most kinds wrap a constant through b0.s_2.r, such as an empty string, FALSE, null or a fraction
 * label. Kinds 10, 11, 14 and 22 call Y.w_2.i with a fixed text instead.
 */
package app.approval;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0 to 23, including negatives, falls to the default and yields the same
        // value as kind 5, which wraps the empty string.
        switch (this.kind) {
            case 0:
                return b0.s_2.r(null);
            case 1:
                return b0.s_2.r(null);
            case 2:
                return b0.s_2.r(app.util.T3_2.d(""));
            case 3:
                return b0.s_2.r(Boolean.FALSE);
            case 4:
                return b0.s_2.r(UpdateDownloadManager.HALF_FOOT);
            case 5:
                return b0.s_2.r("");
            case 6:
                // The start value is the label of the FractionOption that o6.o_2.J returns for
                // fractionOptions, so it follows that list rather than a fixed string. Kind 9
                // repeats this.
                return b0.s_2.r(((FractionOption) o6.o_2.J(FractionMeasureKt.fractionOptions)).label);
            case 7:
                return b0.s_2.r("");
            case 8:
                return b0.s_2.r("");
            case 9:
                return b0.s_2.r(((FractionOption) o6.o_2.J(FractionMeasureKt.fractionOptions)).label);
            case 10:
                return Y.w_2.i("toString(...)");
            case 11:
                return Y.w_2.i("toString(...)");
            case 12:
                return b0.s_2.r("");
            case 13:
                return b0.s_2.r(Boolean.FALSE);
            case 14:
                return Y.w_2.i("toString(...)");
            case 15:
                return b0.s_2.r("");
            case 16:
                return b0.s_2.r("");
            case 17:
                return b0.s_2.r("");
            case 18:
                return b0.s_2.r("");
            case 19:
                // Kind 19 starts from the text "15", kept as a string rather than a number.
                return b0.s_2.r("15");
            case 20:
                return b0.s_2.r(Boolean.FALSE);
            case 21:
                return b0.s_2.r(Boolean.FALSE);
            case 22:
                return Y.w_2.i("toString(...)");
            case 23:
                return b0.s_2.r(Boolean.FALSE);
            default:
                return b0.s_2.r("");
        }
    }
}
