/*
 * Produces a default value for the slot picked by kind each time invoke runs. Kind 0 throws, and
 * kinds 2 and 3 build a new ScreenStateHolder or SelectionHolder. Every other kind returns what
 * b0.s_2.r or Y.w_2.i gives for a fixed argument.
 */
package app.callbacks;

import app.navigation.ScreenStateHolder;
import app.navigation.SelectionHolder;
import kotlin.jvm.functions.Function0;

public final class LocalTourDefault implements Function0 {
    public final int kind;

    public LocalTourDefault(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // No fallback exists for kind 0; every call fails with this message instead of
                // returning.
                throw new IllegalStateException("LocalTourController not provided");
            case 1:
                // Kinds 1, 7 and 8 pass Boolean.FALSE, while kind 28 passes true instead.
                return b0.s_2.r(Boolean.FALSE);
            case 2:
                return new ScreenStateHolder();
            case 3:
                return new SelectionHolder();
            case 4:
                // Kinds 4, 5, 6, 10, 14 and 22 all call Y.w_2.i with the same literal.
                return Y.w_2.i("toString(...)");
            case 5:
                return Y.w_2.i("toString(...)");
            case 6:
                return Y.w_2.i("toString(...)");
            case 7:
                return b0.s_2.r(Boolean.FALSE);
            case 8:
                return b0.s_2.r(Boolean.FALSE);
            case 9:
                // Kind 9 and most later kinds pass an empty string; kind 25 alone passes the text
                // work.
                return b0.s_2.r("");
            case 10:
                return Y.w_2.i("toString(...)");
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
                return b0.s_2.r("");
            case 17:
                return b0.s_2.r("");
            case 18:
                return b0.s_2.r("");
            case 19:
                return b0.s_2.r("");
            case 20:
                return b0.s_2.r("");
            case 21:
                return b0.s_2.r("");
            case 22:
                return Y.w_2.i("toString(...)");
            case 23:
                return b0.s_2.r("");
            case 24:
                return b0.s_2.r("");
            case 25:
                return b0.s_2.r("work");
            case 26:
                return b0.s_2.r("");
            case 27:
                return b0.s_2.r("");
            case 28:
                return b0.s_2.r(true);
            // Any kind above 28 or below 0 also gets the empty-string argument.
            default:
                return b0.s_2.r("");
        }
    }
}
