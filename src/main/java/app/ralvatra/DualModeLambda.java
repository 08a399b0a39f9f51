/*
 * Captures two strings, one Function0 and three Function1 callbacks so that a screen can later be
 * composed from a two-argument Composer callback. The constructor's parameter order, not its
 * trailing int, fixes which variant invoke runs.
 */
package app.ralvatra;

import androidx.compose.runtime.Composer;
import app.schedule.ui.ScheduleScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 shows RalvaTraScreen and any other variant shows ScheduleScreen. Both get the same
 * seven stored values in the same order, with composer before title and subtitle.
 */
public final class DualModeLambda implements Function2 {
    public final Function1 onConfirm;
    public final Function1 onDismiss;
    public final Function1 onSelect;
    public final String subtitle;
    public final Function0 leading;
    public final int variant;
    public final String title;

    /**
     * Taking the Function0 third sets variant 1. The three Function1 values go into onSelect,
     * onDismiss and onConfirm in the order given.
     */
    public DualModeLambda(String str, String str2, Function0 function0, Function1 function1, Function1 function12, Function1 function13, int i) {
        this.variant = 1;
        this.title = str;
        this.subtitle = str2;
        this.leading = function0;
        this.onSelect = function1;
        this.onDismiss = function12;
        this.onConfirm = function13;
    }

    /**
     * Taking the Function0 fifth sets variant 0, so the two constructors differ only in where the
     * Function0 sits. Moving it at a call site selects the other overload and so the other screen.
     */
    public DualModeLambda(String str, String str2, Function1 function1, Function1 function12, Function0 function0, Function1 function13, int i) {
        this.variant = 0;
        this.title = str;
        this.subtitle = str2;
        this.onSelect = function1;
        this.onDismiss = function12;
        this.leading = function0;
        this.onConfirm = function13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both branches pass the constant 1 to b0.s_2.C, and the Integer argument is only
                // checked to be non-null before that.
                int iUpdateChangedFlags = b0.s_2.C(1);
                RalvaTraScreenKt.RalvaTraScreen(iUpdateChangedFlags, this.leading, this.onSelect, this.onDismiss, this.onConfirm, composer, this.title, this.subtitle);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = b0.s_2.C(1);
                ScheduleScreens.ScheduleScreen(iUpdateChangedFlags2, this.leading, this.onSelect, this.onDismiss, this.onConfirm, composer2, this.title, this.subtitle);
                break;
        }
        return Unit.INSTANCE;
    }
}
