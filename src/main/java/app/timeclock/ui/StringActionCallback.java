/*
 * Adapts fixed arguments into a two-argument invoke: each call forwards both strings, both flags
 * and onAction, plus the composer and a mask, to ActionItemKt.ActionItem and returns n6.F_2.a.
 */
package app.timeclock.ui;

import app.util.ActionItemKt;

public final class StringActionCallback implements E6.n_2 {
    public final String firstText;
    public final String secondText;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final E6.a_2 onAction;

    public StringActionCallback(String str, String str2, boolean z, boolean z2, E6.a_2 function0, int tag) {
        this.firstText = str;
        this.secondText = str2;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.onAction = function0;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        b0.m_2 composer2 = (b0.m_2) composer;
        // The mask handed to ActionItem is always b0.s_2.C(55).
        int $changed = b0.s_2.C(55);
        ActionItemKt.ActionItem(this.firstText, this.secondText, this.firstFlag, this.secondFlag, this.onAction, composer2, $changed);
        return n6.F_2.a;
    }
}
