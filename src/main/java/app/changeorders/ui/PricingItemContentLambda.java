/*
 * Emits content for one PricingItemEntity, chosen by kind. Kind 0 opens a node and applies the
 * measure policy, local map, hash and modifier gathered beforehand. It then emits two texts inside
 * that node: the item name and a price line styled from the N6_2.a composition local. Any other
 * kind emits only the name. In both branches, emitting is skipped when the change flags and F()
 * allow it.
 */
package app.changeorders.ui;

import Y.M6_2;
import Y.N6_2;
import Y.d6_2;

import room.pricing.PricingItemEntity;

public final class PricingItemContentLambda implements E6.n_2 {
    public final int kind;
    public final PricingItemEntity entity;

    public PricingItemContentLambda(PricingItemEntity pricingItemEntity, int i) {
        this.kind = i;
        this.entity = pricingItemEntity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        b0.r_2 composerImpl;
        int i = this.kind;
        PricingItemEntity pricingItemEntity = this.entity;
        switch (i) {
            case 0:
                b0.m_2 composer = (b0.m_2) obj;
                int intValue = ((Number) obj2).intValue();
                // Skips only when the low two bits of the flags equal 2 and F() returns true,
                // calling W() instead of emitting. Example: 6 & 3 = 2 reaches the F() check, while
                // 7 & 3 = 3 always emits.
                if ((intValue & 3) == 2 && (composerImpl = (b0.r_2) composer).F()) {
                    composerImpl.W();
                } else {
                    z.w_2 measurePolicy = z.v_2.a(z.k_2.c, p0.c_2.s, composer, 0);
                    b0.r_2 composerImpl2 = (b0.r_2) composer;
                    int hashCode = Long.hashCode(composerImpl2.T);
                    b0.m0_2 localMap = composerImpl2.m();
                    p0.r_2 modifier = p0.a_2.c(composer, p0.o_2.a);
                    P0.g_2.a.getClass();
                    P0.e_2 factory = P0.f_2.b;
                    composerImpl2.g0();
                    // The node is built from factory only when S is true; otherwise q0 runs. The
                    // five setters below apply in either case.
                    if (composerImpl2.S) {
                        composerImpl2.l(factory);
                    } else {
                        composerImpl2.q0();
                    }
                    b0.s_2.z(P0.f_2.f, composer, measurePolicy);
                    b0.s_2.z(P0.f_2.e, composer, localMap);
                    b0.s_2.p(composer, hashCode, P0.f_2.g);
                    b0.s_2.v(composer, P0.f_2.h);
                    b0.s_2.z(P0.f_2.d, composer, modifier);
                    d6_2.b(pricingItemEntity.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    // Example: unit price 12.5 and unit "sq ft" give "$12.5 / sq ft"; a null unit
                    // prints as "null" through string concatenation.
                    String str = "$" + pricingItemEntity.getUnitPrice() + " / " + pricingItemEntity.getUnit();
                    b0.T0_2 compositionLocalKey = N6_2.a;
                    d6_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((M6_2) ((b0.r_2) composer).k(compositionLocalKey)).l, composer, 0, 0, 131070);
                    composerImpl2.q(true);
                }
                break;
            default:
                b0.m_2 composer2 = (b0.m_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && (composerImpl = (b0.r_2) composer2).F()) {
                    composerImpl.W();
                } else {
                    // The other kind shows just the name, with no surrounding node and no price
                    // line.
                    d6_2.b(pricingItemEntity.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                }
                break;
        }
        return n6.F_2.a;
    }
}
