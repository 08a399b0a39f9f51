/*
 * Provides one untyped comparator whose sortMode integer picks both the entity type it expects and
 * the sort key, so a list must hold only the type that matches its mode, because each branch casts
 * both arguments.
 */
package app.jobs.ui

import room.jobs.JobMaterialEntity
import room.jobs.JobPricingItemEntity
import java.util.Comparator
import java.util.Locale

/**
 * Sorts job materials or job pricing items, either by option label or by
 * case-insensitive name; [sortMode] picks the entity type and the key.
 */
internal class ItemNameComparator(val sortMode: Int) : Comparator<Any?> {
    /**
     * compareValues puts a null key before any non-null key; a null argument, or one of the other
     * entity type, makes the cast throw instead.
     */
    override fun compare(a: Any?, b: Any?): Int {
        // Only 0, 1 and 2 are matched; any other value, such as 3 or -1, compares pricing items by
        // option label.
        return when (sortMode) {
            // Option labels are compared as stored, so "Beta" sorts before "alpha".
            0 -> compareValues(
                (a as JobMaterialEntity).optionLabel,
                (b as JobMaterialEntity).optionLabel
            )
            // Lowercasing in the default locale makes "Bolt" and "bolt" compare as equal (0).
            1 -> compareValues(
                (a as JobMaterialEntity)
                    .name
                    .lowercase(Locale.getDefault()),
                (b as JobMaterialEntity)
                    .name
                    .lowercase(Locale.getDefault())
            )
            // Same case-insensitive name key as mode 1, but for pricing items.
            2 -> compareValues(
                (a as JobPricingItemEntity)
                    .name
                    .lowercase(Locale.getDefault()),
                (b as JobPricingItemEntity)
                    .name
                    .lowercase(Locale.getDefault())
            )
            else -> compareValues(
                (a as JobPricingItemEntity).optionLabel,
                (b as JobPricingItemEntity).optionLabel
            )
        }
    }
}
