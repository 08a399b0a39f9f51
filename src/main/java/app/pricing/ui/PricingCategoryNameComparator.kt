/*
 * Orders pricing categories by name without regard to case, lowercasing both names under the root
 * locale before comparing.
 */
package app.pricing.ui

import room.pricing.PricingCategoryEntity
import java.util.Locale

internal class PricingCategoryNameComparator : Comparator<PricingCategoryEntity> {
    override fun compare(o1: PricingCategoryEntity, o2: PricingCategoryEntity): Int =
        o1.name.lowercase(Locale.ROOT).compareTo(o2.name.lowercase(Locale.ROOT))
}
