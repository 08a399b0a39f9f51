/*
 * A Function2 callback that draws one markup hint row by passing its stored value, label and
 * action, together with the incoming composer object, to MarkupIcons.DefaultMarkupHint; it returns
 * Unit.
 */
package app.approval;

import app.ui4.MarkupIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DetailRow implements Function2 {
    public final int kind;
    public final Double value;
    public final String label;
    public final Function0 action;

    /**
     * Only the last int picks the kind. The value and label are passed on as given, and a null
     * Double is forwarded unchanged.
     */
    public DetailRow(Double d, String str, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.value = d;
        this.label = str;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        // Both kind branches are the same: the int argument is unboxed but ignored, and the flags
        // come from b0.s_2.C(1).
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                b0.m_2 composer = (b0.m_2) obj;
                changed = b0.s_2.C(1);
                MarkupIcons.DefaultMarkupHint(this.value, this.label, this.action, composer, changed);
                break;
            default:
                ((Number) obj2).intValue();
                b0.m_2 composer2 = (b0.m_2) obj;
                changed = b0.s_2.C(1);
                MarkupIcons.DefaultMarkupHint(this.value, this.label, this.action, composer2, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
