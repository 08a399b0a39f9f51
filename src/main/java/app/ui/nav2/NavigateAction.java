package app.ui.nav2;

import androidx.navigation.NavHostController;

import n6.F_2;

/**
 * Indexes 0-2, 4, 12, 18 and 19 navigate to a fixed route string. Indexes 3 and 13-16 call d().
 * Every other index calls e(), including negatives and values above 23.
 */
public final class NavigateAction implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final NavHostController navigator;

    /**
     * index is fixed at construction, so the same instance always performs the same step.
     */
    public NavigateAction(NavHostController nav, int index) {
        this.index = index;
        this.navigator = nav;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                navigator.navigate("settings/bottom-bar");
                return F_2.a;
            case 1:
                navigator.navigate("settings/drawer-handle");
                return F_2.a;
            case 2:
                navigator.navigate("settings/recovery-key");
                return F_2.a;
            case 3:
                navigator.navigateUp();
                return F_2.a;
            case 4:
                navigator.navigate("stores/chain/new");
                return F_2.a;
            case 5:
                navigator.popBackStack();
                return F_2.a;
            case 6:
                navigator.popBackStack();
                return F_2.a;
            case 7:
                navigator.popBackStack();
                return F_2.a;
            case 8:
                navigator.popBackStack();
                return F_2.a;
            case 9:
                navigator.popBackStack();
                return F_2.a;
            case 10:
                navigator.popBackStack();
                return F_2.a;
            case 11:
                navigator.popBackStack();
                return F_2.a;
            case 12:
                navigator.navigate("timeclock");
                return F_2.a;
            case 13:
                navigator.navigateUp();
                return F_2.a;
            case 14:
                navigator.navigateUp();
                return F_2.a;
            case 15:
                navigator.navigateUp();
                return F_2.a;
            case 16:
                navigator.navigateUp();
                return F_2.a;
            case 17:
                navigator.popBackStack();
                return F_2.a;
            case 18:
                navigator.navigate("user/cert/new");
                return F_2.a;
            case 19:
                navigator.navigate("user/edit");
                return F_2.a;
            case 20:
                navigator.popBackStack();
                return F_2.a;
            case 21:
                navigator.popBackStack();
                return F_2.a;
            case 22:
                navigator.popBackStack();
                return F_2.a;
            case 23:
                navigator.popBackStack();
                return F_2.a;
            // Unlisted indexes fall back to e() instead of failing.
            default:
                navigator.popBackStack();
                return F_2.a;
        }
    }
}
