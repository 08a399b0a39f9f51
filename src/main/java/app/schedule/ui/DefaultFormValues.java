/*
 * Returns an initial value for a form field picked by $caseId, most wrapped by b0.s_2.r: empty
 * text, the text SITE_VISIT, false flags, the times 09:00 and 10:00, or null.
 */
package app.schedule.ui;


public final class DefaultFormValues implements kotlin.jvm.functions.Function0 {
    public final int $caseId;

    public DefaultFormValues(int i) {
        this.$caseId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$caseId) {
            case 0:
                return b0.s_2.r("");
            case 1:
                return b0.s_2.r("SITE_VISIT");
            case 2:
                return b0.s_2.r(Boolean.FALSE);
            case 3:
                // The two time defaults are zero-padded HH:mm text one hour apart, the same shape
                // TimeFormatAction writes.
                return b0.s_2.r("09:00");
            case 4:
                return b0.s_2.r("10:00");
            case 5:
                return b0.s_2.r("");
            case 6:
                return b0.s_2.r("");
            case 7:
                return b0.s_2.r(Boolean.FALSE);
            case 8:
                return b0.s_2.r(Boolean.FALSE);
            // Cases 10, 11, 13 and 14 differ from the rest: they call Y.w_2.i with the fixed text
            // "toString(...)" instead of b0.s_2.r.
            case 10:
                return Y.w_2.i("toString(...)");
            case 11:
                return Y.w_2.i("toString(...)");
            case 12:
                return b0.s_2.r(Boolean.FALSE);
            case 13:
                return Y.w_2.i("toString(...)");
            case 14:
                return Y.w_2.i("toString(...)");
            case 15:
                return b0.s_2.r(Boolean.FALSE);
            case 16:
                return b0.s_2.r("");
            case 17:
                return b0.s_2.r("");
            case 18:
                return b0.s_2.r(Boolean.FALSE);
            case 19:
                return b0.s_2.r("");
            case 20:
                // Cases 20 and 22 wrap null, so code reading those states must handle an empty
                // value.
                return b0.s_2.r(null);
            case 21:
                return b0.s_2.r("");
            case 22:
                return b0.s_2.r(null);
            case 24:
                return b0.s_2.r("");
            case 26:
                return b0.s_2.r("");
            // Ids without a case here give the empty text (cases 9, 23, 25, 27 and the old default
            // stand in DefaultFormValues.2.java, out of the build).
            default:
            case 28:
                return b0.s_2.r("");
        }
    }
}
