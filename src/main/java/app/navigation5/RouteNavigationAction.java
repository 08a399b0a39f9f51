/*
 * Runs one navigation step chosen by a fixed variant: most variants pop the back stack, five set
 * DefaultConfig.defaultValue to rates before opening user/details, 28 opens licensing/permissions,
 * and any variant outside 0 to 28 opens customers with a RouteNavigator. The variant is set in the
 * constructor, so one instance always does the same thing.
 */
package app.navigation5;

import app.config.DefaultConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteNavigationAction implements Function0 {
    /**
     * Variants 6, 12, 16, 18 and 19 take the rates path, while 0 to 5, 7 to 11, 13 to 15, 17 and
     * 20 to 27 pop the back stack.
     */
    public final int variant;
    public final androidx.navigation.NavHostController navigator;

    public RouteNavigationAction(androidx.navigation.NavHostController navController, int variant) {
        this.variant = variant;
        this.navigator = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // popBackStack returns a boolean that is dropped here, so an empty back stack
                // leaves the screen as it is without any error.
                this.navigator.popBackStack();
                break;
            case 1:
                this.navigator.popBackStack();
                break;
            case 2:
                this.navigator.popBackStack();
                break;
            case 3:
                this.navigator.popBackStack();
                break;
            case 4:
                this.navigator.popBackStack();
                break;
            case 5:
                this.navigator.popBackStack();
                break;
            // The shared default is written first, so it already holds rates when navigate runs;
            // the same two steps repeat for 12, 16, 18 and 19.
            case 6:
                DefaultConfig.defaultValue = "rates";
                this.navigator.navigate("user/details");
                break;
            case 7:
                this.navigator.popBackStack();
                break;
            case 8:
                this.navigator.popBackStack();
                break;
            case 9:
                this.navigator.popBackStack();
                break;
            case 10:
                this.navigator.popBackStack();
                break;
            case 11:
                this.navigator.popBackStack();
                break;
            case 12:
                DefaultConfig.defaultValue = "rates";
                this.navigator.navigate("user/details");
                break;
            case 13:
                this.navigator.popBackStack();
                break;
            case 14:
                this.navigator.popBackStack();
                break;
            case 15:
                this.navigator.popBackStack();
                break;
            case 16:
                DefaultConfig.defaultValue = "rates";
                this.navigator.navigate("user/details");
                break;
            case 17:
                this.navigator.popBackStack();
                break;
            case 18:
                DefaultConfig.defaultValue = "rates";
                this.navigator.navigate("user/details");
                break;
            case 19:
                DefaultConfig.defaultValue = "rates";
                this.navigator.navigate("user/details");
                break;
            case 20:
                this.navigator.popBackStack();
                break;
            case 21:
                this.navigator.popBackStack();
                break;
            case 22:
                this.navigator.popBackStack();
                break;
            case 23:
                this.navigator.popBackStack();
                break;
            case 24:
                this.navigator.popBackStack();
                break;
            case 25:
                this.navigator.popBackStack();
                break;
            case 26:
                this.navigator.popBackStack();
                break;
            case 27:
                this.navigator.popBackStack();
                break;
            case 28:
                this.navigator.navigate("licensing/permissions");
                break;
            // Reached by any variant above 28 or below 0, such as 29 or -1; the RouteNavigator
            // gets this same navigator and the value 7.
            default:
                this.navigator.navigate("customers", new RouteNavigator(this.navigator, 7));
                break;
        }
        return Unit.INSTANCE;
    }
}
