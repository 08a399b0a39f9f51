/*
 * Replays one ChangeOrderApprovalScreen.showSelectableRow call with its captured arguments as a
 * two-argument callback. The first argument is the b0.m_2 to use, and the second is only unboxed.
 */
package app.changeorders.ui;

public final class PricingBottomBarLambda implements E6.n_2 {
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String unit;
    public final E6.a_2 onClick;
    public final boolean showDivider;
    public final boolean showIcon;
    public final int flags;
    public final int changedFlags;

    public PricingBottomBarLambda(boolean z, String str, String str2, String str3, E6.a_2 function0, boolean z2, boolean z3, int i, int i2) {
        this.enabled = z;
        this.title = str;
        this.subtitle = str2;
        this.unit = str3;
        this.onClick = function0;
        this.showDivider = z2;
        this.showIcon = z3;
        this.flags = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // flags | 1 sets the low bit before b0.s_2.C, so flags 6 becomes 7, while changedFlags is
        // forwarded unchanged.
        ChangeOrderApprovalScreen.showSelectableRow(this.enabled, this.title, this.subtitle, this.unit, this.onClick, this.showDivider, this.showIcon, (b0.m_2) obj, b0.s_2.C(this.flags | 1), this.changedFlags);
        return n6.F_2.a;
    }
}
