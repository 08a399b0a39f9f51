/*
 * Builds one static j0.d_2 at class load, wrapping RoutePattern.depositCaptionContent with false
 * and a fixed integer.
 */
package app.deposit.ui;

public abstract class DepositCaptionStyle {
    public static final j0.d_2 caption;

    static {
        RoutePattern routePattern = RoutePattern.depositCaptionContent;
        caption = new j0.d_2(routePattern, false, -1047214763);
    }
}
