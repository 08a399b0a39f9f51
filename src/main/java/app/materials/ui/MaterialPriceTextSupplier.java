/*
 * Supplies the starting value for one of two price form fields, read from an optional
 * MaterialPriceEntity and chosen by variant.
 */
package app.materials.ui;

import kotlin.jvm.functions.Function0;

import room.materials.MaterialPriceEntity;

public final class MaterialPriceTextSupplier implements Function0 {
    public final int variant;
    public final MaterialPriceEntity $entity;

    public MaterialPriceTextSupplier(final MaterialPriceEntity $entity, final int variant) {
        this.variant = variant;
        this.$entity = $entity;
    }

    // Variant 0 creates the price text state, any other variant the source state.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                String price;
                // With an entity, this branch yields Double.toString of pricePerPackage, e.g. 4.5
                // gives "4.5" and 4 gives "4.0"; without an entity it yields "".
                if (this.$entity != null && (price = Double.valueOf(this.$entity.getPricePerPackage()).toString()) != null) {
                    return b0.s_2.r(price);
                }
                return b0.s_2.r("");
            }
            default: {
                String source;
                // A missing entity and a null source both fall back to "MANUAL".
                if (this.$entity == null || (source = this.$entity.getSource()) == null) {
                    source = "MANUAL";
                }
                return b0.s_2.r(source);
            }
        }
    }
}
