/*
 * A two-argument callback that passes the name of one pricing category to d6_2.b, together with
 * the composer argument and fixed default values. The four branches chosen by e run identical
 * code, so e only tells instances apart and does not change what is passed. When the low two bits
 * of the int argument equal 2 and F() returns true, W() is called instead of d6_2.b.
 */
package app.pricing.ui;

import Y.d6_2;

import n6.F_2;

import room.pricing.PricingCategoryEntity;

public final class CategoryTitleLambda implements E6.n_2 {
    public final int e;
    /**
     * The entity is kept rather than its name, so getName is read again on every invoke.
     */
    public final PricingCategoryEntity h;

    public CategoryTitleLambda(PricingCategoryEntity pricingCategoryEntity, int i) {
        this.e = i;
        this.h = pricingCategoryEntity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0, 1, 2 and the default are identical, and any e outside 0 to 2 takes the default.
        switch (this.e) {
            case 0:
                b0.m_2 composer = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((b0.r_2) composer).F()) {
                    // Only the name, the composer and the trailing 0, 0 and 262142 are given.
                    // Every other argument is null, zero or false.
                    d6_2.b(this.h.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    ((b0.r_2) composer).W();
                    break;
                }
            case 1:
                b0.m_2 composer2 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((b0.r_2) composer2).F()) {
                    d6_2.b(this.h.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                    break;
                } else {
                    ((b0.r_2) composer2).W();
                    break;
                }
            case 2:
                b0.m_2 composer3 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((b0.r_2) composer3).F()) {
                    d6_2.b(this.h.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                    break;
                } else {
                    ((b0.r_2) composer3).W();
                    break;
                }
            default:
                b0.m_2 composer4 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((b0.r_2) composer4).F()) {
                    d6_2.b(this.h.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                    break;
                } else {
                    ((b0.r_2) composer4).W();
                    break;
                }
        }
        return F_2.a;
    }
}
