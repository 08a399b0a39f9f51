/*
 * Adapts a two-argument callback into a call to one of two screen functions, passing along two
 * stored ints, a stored n_2 action and a stored a_2 callback. Mode 0 targets
 * TimeEntryEditScreen.TimePickerDialog and every other mode targets
 * TimeClockScreensKt2.showTimeSpan; either way F_2.a is returned.
 */
package app.ui;

import app.timeclock.ui.TimeClockScreensKt2;

import app.util.TimeEntryEditScreen;

import n6.F_2;

import E6.a_2;
import E6.n_2;

import b0.m_2;
import b0.s_2;

// Re-invokes a composable with its captured arguments when its scope is restarted.
public final class DelegatingAction implements n_2 {
    public final int mode;
    public final int firstArg;
    public final int secondArg;
    public final n_2 action;
    public final a_2 callback;

    public DelegatingAction(int firstArg, int secondArg, n_2 action, a_2 callback, int unusedArg, int mode) {
        this.mode = mode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        switch (mode) {
            case 0:
                {
                    // value must be an m_2 and changed an Integer, or a ClassCastException is
                    // thrown; a null changed fails with a NullPointerException at getClass.
                    m_2 composer = (m_2) value;
                    ((Integer) changed).getClass();
                    // Both branches pass the same s_2.C(3457) result as the final argument.
                    int key = s_2.C(3457);
                    TimeEntryEditScreen.TimePickerDialog(firstArg, this.secondArg, action, callback, composer, key);
                    break;
                }
            default:
                {
                    m_2 composer = (m_2) value;
                    ((Integer) changed).getClass();
                    int key = s_2.C(3457);
                    TimeClockScreensKt2.showTimeSpan(firstArg, this.secondArg, action, callback, composer, key);
                    break;
                }
        }
        return F_2.a;
    }
}
