/*
 * Renders label with one of three functions chosen by classId and always returns n6.F_2.a. With 0
 * it calls SyncOutboxSection.SyncOutboxContent, with 1 TypeFilterComposables.SectionTitle, and
 * with any other value ReasonTextKt.PriceSourceNote, which also gets p0.o_2.a.
 */
package app.backup2;

import app.ui4.ReasonTextKt;
import app.ui4.TypeFilterComposables;

public final class ActionButtonContent implements E6.n_2 {
    public final int classId;
    public final String label;

    public ActionButtonContent(String str, int i, int i2) {
        this.classId = i2;
        this.label = str;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = this.classId;
        b0.m_2 composer2 = (b0.m_2) composer;
        ((Integer) changed).getClass();
        switch (i) {
            case 0:
                SyncOutboxSection.SyncOutboxContent(this.label, composer2, b0.s_2.C(1));
                break;
            case 1:
                TypeFilterComposables.SectionTitle(this.label, composer2, b0.s_2.C(7));
                break;
            default:
                ReasonTextKt.PriceSourceNote(this.label, p0.o_2.a, composer2, b0.s_2.C(1));
                break;
        }
        return n6.F_2.a;
    }
}
