/*
 * Returns a starting value for a remembered state, chosen by caseIndex. Cases 0, 1, 3, 4, 9, 10
 * and 23 return Y.w_2.i("toString(...)"). All other cases wrap a seed with b0.s_2.r: Boolean.FALSE
 * (2, 5, 20, 22, 28), Boolean.TRUE (6), o6.y_2.e (7), ViewMode.Summary (8), null (21), "1" (25),
 * and the empty string for the rest.
 */
package app.changeorders.ui;

import app.ui.customer.ViewMode;

/**
 * Initial values for remembered states, selected by the case index.
 */
public final class DefaultValueProvider implements E6.a_2 {
    public final int caseIndex;

    public DefaultValueProvider(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    public final Object invoke() {
        Object o;
        // Each index is matched by position, so renumbering or inserting a case changes the value
        // that every existing caller of that index receives.
        switch (caseIndex) {
            case 0:
                o = Y.w_2.i("toString(...)");
                return o;
            case 1:
                o = Y.w_2.i("toString(...)");
                return o;
            case 2:
                o = b0.s_2.r(Boolean.FALSE);
                return o;
            case 3:
                o = Y.w_2.i("toString(...)");
                return o;
            case 4:
                o = Y.w_2.i("toString(...)");
                return o;
            case 5:
                o = b0.s_2.r(Boolean.FALSE);
                return o;
            case 6:
                o = b0.s_2.r(Boolean.TRUE);
                return o;
            case 7:
                o = b0.s_2.r(o6.y_2.e);
                return o;
            case 8:
                o = b0.s_2.r(ViewMode.Summary);
                return o;
            case 9:
                o = Y.w_2.i("toString(...)");
                return o;
            case 10:
                o = Y.w_2.i("toString(...)");
                return o;
            case 11:
                o = b0.s_2.r("");
                return o;
            case 12:
                o = b0.s_2.r("");
                return o;
            case 13:
                o = b0.s_2.r("");
                return o;
            case 14:
                o = b0.s_2.r("");
                return o;
            case 15:
                o = b0.s_2.r("");
                return o;
            case 16:
                o = b0.s_2.r("");
                return o;
            case 17:
                o = b0.s_2.r("");
                return o;
            case 18:
                o = b0.s_2.r("");
                return o;
            case 19:
                o = b0.s_2.r("");
                return o;
            case 20:
                o = b0.s_2.r(Boolean.FALSE);
                return o;
            case 21:
                o = b0.s_2.r(null);
                return o;
            case 22:
                o = b0.s_2.r(Boolean.FALSE);
                return o;
            case 23:
                o = Y.w_2.i("toString(...)");
                return o;
            case 24:
                o = b0.s_2.r("");
                return o;
            case 25:
                String it25 = "1";
                o = b0.s_2.r(it25);
                return o;
            case 26:
                o = b0.s_2.r("");
                return o;
            case 27:
                o = b0.s_2.r("");
                return o;
            case 28:
                o = b0.s_2.r(Boolean.FALSE);
                return o;
            // Any index above 28 or below 0 gets an empty-string seed. DefaultStateProvider's
            // fallback calls Y.w_2.i instead.
            default:
                o = b0.s_2.r("");
                return o;
        }
    }
}
