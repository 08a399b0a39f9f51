/*
 * Wraps two strings and a modifier as a two-argument function of a composer and a changed value.
 * invoke ignores the changed value and chooses by kind: 0 renders
 * CrewTimeEntriesScreens.contentCard, and any other value renders LabelValueRow.Content, each with
 * its own fixed constant.
 */
package app.timeclock.ui;

import app.common.LabelValueRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambdaAdapter implements Function2 {
    public final int kind;
    public final String nav$started;
    public final String nav$is;
    public final p0.r_2 modifier;

    /**
     * The fourth argument i is not stored; only variant selects the renderer.
     */
    public ContentLambdaAdapter(String str, String str2, p0.r_2 modifier, int i, int variant) {
        this.kind = variant;
        this.nav$started = str;
        this.nav$is = str2;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                b0.m_2 composer = (b0.m_2) obj;
                ((Integer) obj2).intValue();
                CrewTimeEntriesScreens.contentCard(nav$started, nav$is, modifier, composer, b0.s_2.C(7));
                return Unit.INSTANCE;
            default:
                b0.m_2 composer2 = (b0.m_2) obj;
                ((Integer) obj2).intValue();
                LabelValueRow.Content(nav$started, nav$is, modifier, composer2, b0.s_2.C(385));
                return Unit.INSTANCE;
        }
    }
}
