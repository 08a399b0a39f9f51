/*
 * A no-argument callback that performs one navigation step on a NavHostController, chosen by the
 * index fixed at construction. Every call repeats that same step and returns Unit. Whether the
 * controller navigated or popped is not reported back, because the Boolean results of navigateUp
 * and popBackStack are discarded.
 */
package app.ui.nav2;

import androidx.navigation.NavHostController;

import kotlin.Unit;

public final class NavigateAction implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the step in invoke; it is never changed after construction.
     */
    public final int index;
    public final NavHostController navigator;

    public NavigateAction(NavHostController nav, int index) {
        this.index = index;
        this.navigator = nav;
    }

    @Override
    public final Object invoke() {
        // Indexes 0, 1, 2, 4, 12, 18 and 19 navigate to fixed routes, indexes 3 and 13 to 16 call
        // navigateUp, and 5 to 11, 17 and 20 to 23 pop the back stack.
        switch (index) {
            case 0:
                // Each route string must match a destination in the controller's graph, or the
                // navigate call throws instead of navigating.
                navigator.navigate("settings/bottom-bar");
                return Unit.INSTANCE;
            case 1:
                navigator.navigate("settings/drawer-handle");
                return Unit.INSTANCE;
            case 2:
                navigator.navigate("settings/recovery-key");
                return Unit.INSTANCE;
            case 3:
                // navigateUp moves to the logical parent destination and can differ from
                // popBackStack, which removes only the top entry.
                navigator.navigateUp();
                return Unit.INSTANCE;
            case 4:
                navigator.navigate("stores/chain/new");
                return Unit.INSTANCE;
            case 5:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 6:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 7:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 8:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 9:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 10:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 11:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 12:
                navigator.navigate("timeclock");
                return Unit.INSTANCE;
            case 13:
                navigator.navigateUp();
                return Unit.INSTANCE;
            case 14:
                navigator.navigateUp();
                return Unit.INSTANCE;
            case 15:
                navigator.navigateUp();
                return Unit.INSTANCE;
            case 16:
                navigator.navigateUp();
                return Unit.INSTANCE;
            case 17:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 18:
                navigator.navigate("user/cert/new");
                return Unit.INSTANCE;
            case 19:
                navigator.navigate("user/edit");
                return Unit.INSTANCE;
            case 20:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 21:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 22:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 23:
                navigator.popBackStack();
                return Unit.INSTANCE;
            // Any other index, including negative values and values above 23, pops the back stack.
            default:
                navigator.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
