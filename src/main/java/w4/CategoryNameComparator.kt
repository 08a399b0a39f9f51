/*
 * Orders pricing categories by name without regard to case, by lowercasing both names and
 * comparing the results.
 */
package w4

import java.util.Comparator
import room.pricing.PricingCategoryEntity

class CategoryNameComparator : Comparator<PricingCategoryEntity> {
    override fun compare(p0: PricingCategoryEntity, p1: PricingCategoryEntity): Int {
        val left = p0.name.lowercase()
        val right = p1.name.lowercase()
        return compareValues(left, right)
    }
}
