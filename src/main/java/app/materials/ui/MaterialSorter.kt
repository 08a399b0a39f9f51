package app.materials.ui

import java.util.Comparator
import java.util.Locale
import room.materials.MaterialCategoryEntity
import room.materials.MaterialEntity

/**
 * Compares two `MaterialCategoryEntity` or `MaterialEntity` objects based on a given sorting criterion.
 *
 * @constructor Creates a new instance of `MaterialSorter`.
 * @param sortKey An integer value used to determine the comparison logic.
 */
class MaterialSorter(
    val sortKey: Int
) : Comparator<Any> {

    /**
     * Compares two category entities or material entities; the entity type and the compared
     * property depend on the sort key.
     *
     * @param left The first category entity or material entity to compare.
     * @param right The second category entity or material entity to compare.
     * @return A negative integer, zero, or a positive integer as the first argument is less than,
     *   equal to, or greater than the second.
     */
    override fun compare(left: Any, right: Any): Int {
        // The sort key fixes the entity type, and both arguments must be of that type or the cast
        // throws ClassCastException. Key 0 and any key outside 1..4 compare category names.
        when (sortKey) {
            0 -> {
                val leftCategoryEntity = left as MaterialCategoryEntity
                val rightCategoryEntity = right as MaterialCategoryEntity
                // Lowercasing with Locale.ROOT makes the order case-insensitive, so "apple" and
                // "Apple" compare equal.
                return compareValues(leftCategoryEntity.name.lowercase(Locale.ROOT), rightCategoryEntity.name.lowercase(Locale.ROOT))
            }
            1, 2 -> {
                // Categories without a sort order go last
                val maxInt = Int.MAX_VALUE
                val value1 = (left as MaterialCategoryEntity).sortOrder
                // A category whose sortOrder really is Int.MAX_VALUE ties with one that has none.
                val value2 = value1 ?: maxInt
                val value3 = (right as MaterialCategoryEntity).sortOrder
                return compareValues(value2, value3 ?: maxInt)
            }
            3, 4 -> {
                // Material names are lowercased with Locale.US, not Locale.ROOT as category names
                // are.
                val leftLower = (left as MaterialEntity).name.lowercase(Locale.US)
                val rightLower = (right as MaterialEntity).name.lowercase(Locale.US)
                return compareValues(leftLower, rightLower)
            }
            else -> {
                val leftCategoryEntity = left as MaterialCategoryEntity
                val rightCategoryEntity = right as MaterialCategoryEntity
                return compareValues(leftCategoryEntity.name.lowercase(Locale.ROOT), rightCategoryEntity.name.lowercase(Locale.ROOT))
            }
        }
    }
}
