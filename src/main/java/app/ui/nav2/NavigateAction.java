package app.ui.nav2;

import Y1.z_2;

import n6.F_2;

/**
 * Indexes 0-2, 4, 12, 18 and 19 navigate to a fixed route string. Indexes 3 and 13-16 call d().
 * Every other index calls e(), including negatives and values above 23.
 */
public final class NavigateAction implements E6.a_2 {
    public final int index;
    public final z_2 navigator;

    /**
     * index is fixed at construction, so the same instance always performs the same step.
     */
    public NavigateAction(z_2 nav, int index) {
        this.index = index;
        this.navigator = nav;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                z_2.c(navigator, "settings/bottom-bar");
                return F_2.a;
            case 1:
                z_2.c(navigator, "settings/drawer-handle");
                return F_2.a;
            case 2:
                z_2.c(navigator, "settings/recovery-key");
                return F_2.a;
            case 3:
                navigator.d();
                return F_2.a;
            case 4:
                z_2.c(navigator, "stores/chain/new");
                return F_2.a;
            case 5:
                navigator.e();
                return F_2.a;
            case 6:
                navigator.e();
                return F_2.a;
            case 7:
                navigator.e();
                return F_2.a;
            case 8:
                navigator.e();
                return F_2.a;
            case 9:
                navigator.e();
                return F_2.a;
            case 10:
                navigator.e();
                return F_2.a;
            case 11:
                navigator.e();
                return F_2.a;
            case 12:
                z_2.c(navigator, "timeclock");
                return F_2.a;
            case 13:
                navigator.d();
                return F_2.a;
            case 14:
                navigator.d();
                return F_2.a;
            case 15:
                navigator.d();
                return F_2.a;
            case 16:
                navigator.d();
                return F_2.a;
            case 17:
                navigator.e();
                return F_2.a;
            case 18:
                z_2.c(navigator, "user/cert/new");
                return F_2.a;
            case 19:
                z_2.c(navigator, "user/edit");
                return F_2.a;
            case 20:
                navigator.e();
                return F_2.a;
            case 21:
                navigator.e();
                return F_2.a;
            case 22:
                navigator.e();
                return F_2.a;
            case 23:
                navigator.e();
                return F_2.a;
            // Unlisted indexes fall back to e() instead of failing.
            default:
                navigator.e();
                return F_2.a;
        }
    }
}
