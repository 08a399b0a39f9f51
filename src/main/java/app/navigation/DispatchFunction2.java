/*
 * Renders one screen, chosen by variant, for a single stored action: the sign-in prompt, a dismiss
 * dialog, the restore screen or the recovery key screen.
 */
package app.navigation;

import E6.a_2;
import E6.n_2;
import app.actions2.RestoreScreen;
import app.backup.recovery.RecoveryKeyUi;
import app.timeclock.TimeClockScreens;
import app.util.DismissDialogUtils;
import b0.m_2;
import b0.s_2;
import n6.F_2;

public final class DispatchFunction2 implements n_2 {
    // Selects which screen invoke() renders.
    public final int variant;
    public final a_2 action;

    /**
     * The first int is not stored; only the second selects the screen, with 0 and 1 both giving
     * the sign-in prompt and 4 or above the recovery key screen.
     */
    public DispatchFunction2(int i, int variant, a_2 function) {
        this.variant = variant;
        this.action = function;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final a_2 action = this.action;
        m_2 composer = (m_2) p0;
        ((Integer) p1).getClass();
        switch (variant) {
            case 0:
                final int i = 1;
                final int encoded0 = s_2.C(i);
                TimeClockScreens.signInPrompt(action, composer, encoded0);
                break;
            case 1:
                final int i2 = 1;
                final int encoded1 = s_2.C(i2);
                TimeClockScreens.signInPrompt(action, composer, encoded1);
                break;
            case 2:
                // Only the dismiss dialog passes 7 to s_2.C; every other branch passes 1.
                final int i3 = 7;
                final int encoded2 = s_2.C(i3);
                DismissDialogUtils.showDismissDialog(action, composer, encoded2);
                break;
            case 3:
                final int i4 = 1;
                final int encoded3 = s_2.C(i4);
                RestoreScreen.Content(action, composer, encoded3);
                break;
            case 4:
                final int i5 = 1;
                final int encoded4 = s_2.C(i5);
                RecoveryKeyUi.RecoveryKeyScreen(action, composer, encoded4);
                break;
            default:
                final int i6 = 1;
                final int encoded5 = s_2.C(i6);
                RecoveryKeyUi.RecoveryKeyScreen(action, composer, encoded5);
                break;
        }
        final F_2 instance = F_2.a;
        return instance;
    }
}
