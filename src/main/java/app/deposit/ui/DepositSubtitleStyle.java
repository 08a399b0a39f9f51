/*
 * Builds one static j0.d_2 at class load, wrapping RoutePattern.depositSubtitleContent with false
 * and a fixed integer.
 */
package app.deposit.ui;

public abstract class DepositSubtitleStyle {
    public static final j0.d_2 subtitle;

    static {
        RoutePattern routePattern = RoutePattern.depositSubtitleContent;
        subtitle = new j0.d_2(routePattern, false, 538452254);
    }
}
