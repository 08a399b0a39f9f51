/*
 * Builds fourteen static j0.d_2 values at class load. Eleven wrap a RoutePattern content entry,
 * and caption, overline and amount wrap RefundActionHandler constants. Each is built with false
 * and a fixed integer. Other code reads the fields directly; for example, RefundSummary passes
 * amount to its amount field.
 */
package app.deposit.ui;

public abstract class DepositTextStyles {
    public static final j0.d_2 title;
    public static final j0.d_2 body;
    public static final j0.d_2 caption;
    public static final j0.d_2 subtitle;
    public static final j0.d_2 button;
    public static final j0.d_2 overline;
    public static final j0.d_2 amount;
    public static final j0.d_2 label;
    public static final j0.d_2 value;
    public static final j0.d_2 hint;
    public static final j0.d_2 error;
    public static final j0.d_2 footnote;
    public static final j0.d_2 tag;
    public static final j0.d_2 note;

    static {
        // The routePattern local is reassigned before each RoutePattern-backed field, and each
        // field reads it right after reassignment. When adding a field, assign the local first or
        // the field will wrap the previous entry.
        RoutePattern routePattern = RoutePattern.titleContent;
        title = new j0.d_2(routePattern, false, 2065300962);
        routePattern = RoutePattern.bodyContent;
        body = new j0.d_2(routePattern, false, 58555569);
        // Reading RefundActionHandler.CANCEL_DEPOSIT runs that class's static init first, so the
        // constant is non-null here. Its kind is 0, so this field holds the handler that shows
        // "Cancel Deposit?".
        RefundActionHandler refundActionHandler = RefundActionHandler.CANCEL_DEPOSIT;
        caption = new j0.d_2(refundActionHandler, false, -480554762);
        routePattern = RoutePattern.subtitleContent;
        subtitle = new j0.d_2(routePattern, false, 1453700313);
        routePattern = RoutePattern.buttonContent;
        button = new j0.d_2(routePattern, false, 1411693544);
        // Kind 1 handler, which shows "Refund Deposit".
        refundActionHandler = RefundActionHandler.REFUND_DEPOSIT;
        overline = new j0.d_2(refundActionHandler, false, -1277259027);
        // Kind 2 handler, which shows "Refund amount".
        refundActionHandler = RefundActionHandler.REFUND_AMOUNT;
        amount = new j0.d_2(refundActionHandler, false, 1380534782);
        routePattern = RoutePattern.labelContent;
        label = new j0.d_2(routePattern, false, 1965624970);
        routePattern = RoutePattern.valueContent;
        value = new j0.d_2(routePattern, false, 619795317);
        routePattern = RoutePattern.hintContent;
        hint = new j0.d_2(routePattern, false, 1323616550);
        routePattern = RoutePattern.errorContent;
        error = new j0.d_2(routePattern, false, 1888812045);
        routePattern = RoutePattern.footnoteContent;
        footnote = new j0.d_2(routePattern, false, 1812973484);
        routePattern = RoutePattern.tagContent;
        tag = new j0.d_2(routePattern, false, 1638526117);
        routePattern = RoutePattern.noteContent;
        note = new j0.d_2(routePattern, false, -1762668516);
    }
}
