/*
 * Holds three strings and two callbacks and, on each invoke, passes them unchanged to
 * ChangeOrderComposables.ChangeOrderDetail with the composer. The order is title, subtitle,
 * detail, onConfirm, onDismiss. Both switch cases are the same, so the variant value has no effect
 * on the call.
 */
package app.changeorders.ui;

public final class MaterialDialogContent implements E6.n_2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    public final E6.k_2 onConfirm;
    public final E6.k_2 onDismiss;
    public final String subtitle;
    public final String title;
    public final String detail;

    public MaterialDialogContent(String str, String str2, String str3, E6.k_2 valueCallback, E6.k_2 valueCallback2, int i, int i2) {
        this.variant = i2;
        this.title = str;
        this.subtitle = str2;
        this.detail = str3;
        this.onConfirm = valueCallback;
        this.onDismiss = valueCallback2;
    }

    @Override // E6.n_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                b0.m_2 composer = (b0.m_2) obj;
                ((Integer) obj2).getClass();
                ChangeOrderComposables.ChangeOrderDetail(this.title, this.subtitle, this.detail, this.onConfirm, this.onDismiss, composer, b0.s_2.C(1));
                return n6.F_2.a;
            default:
                b0.m_2 composer2 = (b0.m_2) obj;
                ((Integer) obj2).getClass();
                ChangeOrderComposables.ChangeOrderDetail(this.title, this.subtitle, this.detail, this.onConfirm, this.onDismiss, composer2, b0.s_2.C(1));
                return n6.F_2.a;
        }
    }
}
