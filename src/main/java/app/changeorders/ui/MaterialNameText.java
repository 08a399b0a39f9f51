/*
 * Passes text built from one material entity to d6_2.b, with the variant choosing the text.
 * Variant 0 uses the name alone. Variants 1 and 2 give Y.w_2.k the name, a bullet separator and
 * the unit. Every other value gives app.util.M_2.l the pieces "Untrack \"", the name and "\"?".
 * Each case first checks the low two bits of the second argument and can return n6.F_2.a without
 * calling d6_2.b.
 */
package app.changeorders.ui;

import Y.d6_2;
import room.materials.MaterialEntity;

public final class MaterialNameText implements E6.n_2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    /**
     * Read through getName and getUnit only after the early-return check, so a skipped call never
     * touches the entity.
     */
    public final MaterialEntity material;

    public MaterialNameText(MaterialEntity materialEntity, int i) {
        this.variant = i;
        this.material = materialEntity;
    }

    @Override // E6.n_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                b0.m_2 composer = (b0.m_2) obj;
                // Skip recomposition when the inputs are unchanged.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    // Reached only when the second argument's low two bits are 2, as for 2 or 6;
                    // the composer must then be a b0.r_2.
                    b0.r_2 composerImpl = (b0.r_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return n6.F_2.a;
                    }
                }
                d6_2.b(this.material.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return n6.F_2.a;
            case 1:
                b0.m_2 composer2 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl2 = (b0.r_2) composer2;
                    if (composerImpl2.F()) {
                        composerImpl2.W();
                        return n6.F_2.a;
                    }
                }
                MaterialEntity materialEntity = this.material;
                // The separator is a bullet with one space on each side, so a name Drywall and
                // unit sheet reach Y.w_2.k as Drywall, " • ", sheet.
                d6_2.b(Y.w_2.k(materialEntity.getName(), " \u2022 ", materialEntity.getUnit()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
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
                MaterialEntity materialEntity2 = this.material;
                // Same as case 1 except that the bullet has two spaces on each side.
                d6_2.b(Y.w_2.k(materialEntity2.getName(), "  \u2022  ", materialEntity2.getUnit()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                return n6.F_2.a;
            // Every variant above 2, and any negative one, lands here.
            default:
                b0.m_2 composer4 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl4 = (b0.r_2) composer4;
                    if (composerImpl4.F()) {
                        composerImpl4.W();
                        return n6.F_2.a;
                    }
                }
                d6_2.b(app.util.M_2.l("Untrack \"", this.material.getName(), "\"?"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                return n6.F_2.a;
        }
    }
}
