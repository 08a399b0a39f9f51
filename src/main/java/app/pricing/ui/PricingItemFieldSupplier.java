/*
 * Supplies the starting value of one pricing form field, chosen by kind, from an item that may be
 * null, and returns it passed through b0.s_2.r. With no item, name, price, notes and scope start
 * as empty strings, the measurement profile as "none", taxable as TRUE and the category id as
 * null.
 */
package app.pricing.ui;

import java.util.Arrays;
import java.util.LinkedHashMap;

import room.pricing.PricingItemEntity;

import app.approval.UnitNames;

public final class PricingItemFieldSupplier implements E6.a_2 {

    public final int kind;

    public final PricingItemEntity item;

    public PricingItemFieldSupplier(PricingItemEntity item, int index) {
        this.kind = index;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        int index = this.kind;
        PricingItemEntity item = this.item;

        switch (index) {
            case 0: {
                Object value = item != null ? item.getCategoryId() : null;
                return b0.s_2.r(value);
            }

            case 1: {
                String value = item != null ? item.getName() : null;
                if (value == null) {
                    value = "";
                }
                return b0.s_2.r(value);
            }

            case 2: {
                LinkedHashMap canonicalUnits = UnitNames.canonicalUnits;
                String unit = item != null ? item.getUnit() : null;
                // When there is no item, a null unit is passed to canonicalUnit as it is.
                String canonical = UnitNames.canonicalUnit(unit);
                return b0.s_2.r(canonical);
            }

            case 3: {
                String value;
                if (item == null) {
                    value = "";
                } else {
                    double unitPrice = item.getUnitPrice();
                    // String.format without a locale uses the default one. So 75.5 becomes "75.50"
                    // in an English locale and "75,50" where the comma is the decimal mark, and
                    // 3.456 rounds to "3.46".
                    value = String.format("%.2f", Arrays.copyOf(new Object[]{unitPrice}, 1));
                }
                return b0.s_2.r(value);
            }

            case 4: {
                String profile = item != null ? item.getMeasurementProfile() : null;
                if (profile == null) profile = "none";
                return b0.s_2.r(profile);
            }

            case 5: {
                // With no item the field starts as taxable; with an item, whatever getTaxable
                // returns is used.
                Object value = item != null ? item.getTaxable() : Boolean.TRUE;
                return b0.s_2.r(value);
            }

            case 6: {
                String value = item != null ? item.getNotes() : null;
                if (value == null) value = "";
                return b0.s_2.r(value);
            }

            // Kind 7 and every value outside 0 to 6 read the scope text.
            default: {
                String value = item != null ? item.getScopeText() : null;
                if (value == null) value = "";
                return b0.s_2.r(value);
            }
        }
    }
}
