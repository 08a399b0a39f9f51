/*
 * Implements the two-argument invoke of E6.n_2 by passing a captured category's name to d6_2.b,
 * together with the composer from the first argument. The variant set at construction selects a
 * switch case, but every case, including default, runs the same body, so any int gives the same
 * result. Each case first tests the low two bits of the second argument and may return n6.F_2.a
 * without calling d6_2.b.
 */
package app.changeorders.ui;

import Y.d6_2;
import room.materials.MaterialCategoryEntity;

public final class CategoryNameText implements E6.n_2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    /**
     * Read through getName only after the early-return check, so a skipped call never touches the
     * entity, and the text reflects the name at call time rather than at construction.
     */
    public final MaterialCategoryEntity category;

    public CategoryNameText(MaterialCategoryEntity materialCategoryEntity, int i) {
        this.variant = i;
        this.category = materialCategoryEntity;
    }

    @Override // E6.n_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // A first argument that is not a b0.m_2 throws ClassCastException here, before the
                // bit test.
                b0.m_2 composer = (b0.m_2) obj;
                // Skip recomposition when the inputs are unchanged.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    // Reached only when the second argument's low two bits are 2. For example, 6 &
                    // 3 = 2 comes here, while 7 & 3 = 3 goes straight to d6_2.b. The composer must
                    // then also be a b0.r_2.
                    b0.r_2 composerImpl = (b0.r_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return n6.F_2.a;
                    }
                }
                // The name is the only value taken from this object; apart from the composer, the
                // remaining arguments are the same constants on every call.
                d6_2.b(this.category.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return n6.F_2.a;
            // Cases 1 to 4 and default repeat case 0 line for line, so any edit to the text or to
            // the check has to be made in all six cases to keep them alike.
            case 1:
                b0.m_2 composer2 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl2 = (b0.r_2) composer2;
                    if (composerImpl2.F()) {
                        composerImpl2.W();
                        return n6.F_2.a;
                    }
                }
                d6_2.b(this.category.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                return n6.F_2.a;
            case 2:
                b0.m_2 composer3 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl3 = (b0.r_2) composer3;
                    if (composerImpl3.F()) {
                        composerImpl3.W();
                        return n6.F_2.a;
                    }
                }
                d6_2.b(this.category.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                return n6.F_2.a;
            case 3:
                b0.m_2 composer4 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl4 = (b0.r_2) composer4;
                    if (composerImpl4.F()) {
                        composerImpl4.W();
                        return n6.F_2.a;
                    }
                }
                d6_2.b(this.category.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                return n6.F_2.a;
            case 4:
                b0.m_2 composer5 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl5 = (b0.r_2) composer5;
                    if (composerImpl5.F()) {
                        composerImpl5.W();
                        return n6.F_2.a;
                    }
                }
                d6_2.b(this.category.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                return n6.F_2.a;
            default:
                b0.m_2 composer6 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl6 = (b0.r_2) composer6;
                    if (composerImpl6.F()) {
                        composerImpl6.W();
                        return n6.F_2.a;
                    }
                }
                d6_2.b(this.category.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                return n6.F_2.a;
        }
    }
}
