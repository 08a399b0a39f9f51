package app.navigation5;

import app.config.DefaultConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * This is a click action chosen by variant. Most variants only call e on the navigator.
 */
public final class RouteNavigationAction implements Function0 {
    public final int variant;
    public final Y1.z_2 navigator;

    public RouteNavigationAction(Y1.z_2 navController, int variant) {
        this.variant = variant;
        this.navigator = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.navigator.e();
                break;
            case 1:
                this.navigator.e();
                break;
            case 2:
                this.navigator.e();
                break;
            case 3:
                this.navigator.e();
                break;
            case 4:
                this.navigator.e();
                break;
            case 5:
                this.navigator.e();
                break;
            case 6:
                // The static field is set before navigating, so code run during the navigation
                // already sees "rates". Nothing here resets it. Variants 12, 16, 18 and 19 repeat
                // this step.
                DefaultConfig.defaultValue = "rates";
                Y1.z_2.c(this.navigator, "user/details");
                break;
            case 7:
                this.navigator.e();
                break;
            case 8:
                this.navigator.e();
                break;
            case 9:
                this.navigator.e();
                break;
            case 10:
                this.navigator.e();
                break;
            case 11:
                this.navigator.e();
                break;
            case 12:
                DefaultConfig.defaultValue = "rates";
                Y1.z_2.c(this.navigator, "user/details");
                break;
            case 13:
                this.navigator.e();
                break;
            case 14:
                this.navigator.e();
                break;
            case 15:
                this.navigator.e();
                break;
            case 16:
                DefaultConfig.defaultValue = "rates";
                Y1.z_2.c(this.navigator, "user/details");
                break;
            case 17:
                this.navigator.e();
                break;
            case 18:
                DefaultConfig.defaultValue = "rates";
                Y1.z_2.c(this.navigator, "user/details");
                break;
            case 19:
                DefaultConfig.defaultValue = "rates";
                Y1.z_2.c(this.navigator, "user/details");
                break;
            case 20:
                this.navigator.e();
                break;
            case 21:
                this.navigator.e();
                break;
            case 22:
                this.navigator.e();
                break;
            case 23:
                this.navigator.e();
                break;
            case 24:
                this.navigator.e();
                break;
            case 25:
                this.navigator.e();
                break;
            case 26:
                this.navigator.e();
                break;
            case 27:
                this.navigator.e();
                break;
            case 28:
                // Only variant 28 comes here, and it leaves defaultValue untouched.
                Y1.z_2.c(this.navigator, "licensing/permissions");
                break;
            // Every variant outside 0 to 28, negatives included, opens customers and passes a
            // RouteNavigator built with variant 7.
            default:
                this.navigator.b("customers", new RouteNavigator(this.navigator, 7));
                break;
        }
        return Unit.INSTANCE;
    }
}
