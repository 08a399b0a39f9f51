/*
 * Holds two strings, two function values and an int, and forwards them to one of four targets
 * picked by e. The targets are PricingFormKt.PricingItemForm for 0,
 * ChangeOrderApprovalScreen.showChangeOrderApproval for 1, CustomerFormScreens.CustomerForm for 2,
 * and BreakIcons.BreakIcon for any other value. Each target gets the same argument order: C(l |
 * 1), k, j, the composer, h and then i.
 */
package app.pricing.ui;

import app.changeorders.ui.ChangeOrderApprovalScreen;

import app.ui.customer.CustomerFormScreens;

import app.ui4.BreakIcons;

import n6.F_2;

public final class PricingSectionLambda implements E6.n_2 {
    public final int e;
    public final String h;
    public final String i;
    public final E6.k_2 j;
    public final E6.a_2 k;
    public final int l;

    /**
     * The two constructors differ only in whether the E6.a_2 or the E6.k_2 comes third. Both fill
     * the same fields, so either one can build any variant.
     */
    public PricingSectionLambda(String str, String str2, E6.a_2 function0, E6.k_2 function1, int i, int i2) {
        this.e = i2;
        this.h = str;
        this.i = str2;
        this.k = function0;
        this.j = function1;
        this.l = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.e) {
            case 0:
                b0.m_2 composer = (b0.m_2) obj;
                ((Number) obj2).intValue();
                // obj2 is unboxed and then dropped, so the flag word always comes from l alone.
                PricingFormKt.PricingItemForm(b0.s_2.C(this.l | 1), this.k, this.j, composer, this.h, this.i);
                break;
            case 1:
                b0.m_2 composer2 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                ChangeOrderApprovalScreen.showChangeOrderApproval(b0.s_2.C(this.l | 1), this.k, this.j, composer2, this.h, this.i);
                break;
            case 2:
                b0.m_2 composer3 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                CustomerFormScreens.CustomerForm(b0.s_2.C(this.l | 1), this.k, this.j, composer3, this.h, this.i);
                break;
            default:
                b0.m_2 composer4 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                BreakIcons.BreakIcon(b0.s_2.C(this.l | 1), this.k, this.j, composer4, this.h, this.i);
                break;
        }
        return F_2.a;
    }

    public PricingSectionLambda(String str, String str2, E6.k_2 function1, E6.a_2 function0, int i, int i2) {
        this.e = i2;
        this.h = str;
        this.i = str2;
        this.j = function1;
        this.k = function0;
        this.l = i;
    }
}
