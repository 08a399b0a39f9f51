/*
 * Orders entity lists; the type value picks both the class that each argument is cast to and the
 * field that is compared. Types 0, 3 and 7 compare material names, and 1 compares pricing-item
 * names. Type 2 compares option-group labels, 5 compares pricing-item optionLabel, and 4, 6 and
 * any other value compare material optionLabel. The casts are unchecked, so passing objects that
 * don't match the type throws ClassCastException.
 */
package app.estimate.ui

import java.util.Comparator
import java.util.Locale
import room.jobs.JobMaterialEntity
import room.jobs.JobPricingItemEntity
import room.optiongroups.OptionGroupEntity

/**
 * Compares [JobMaterialEntity], [JobPricingItemEntity], and [OptionGroupEntity]
 * for sorting purposes.
 */
class JobItemComparator(val type: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int = when (type) {
        // Both names are lowercased with Locale.ROOT before comparing, so case is ignored and the
        // order doesn't depend on device locale; "Bolt" and "anchor" sort as anchor, Bolt.
        0 -> (o1 as JobMaterialEntity).name.lowercase(Locale.ROOT)
            .compareTo((o2 as JobMaterialEntity).name.lowercase(Locale.ROOT))
        1 -> (o1 as JobPricingItemEntity).name.lowercase(Locale.ROOT)
            .compareTo((o2 as JobPricingItemEntity).name.lowercase(Locale.ROOT))
        // compareValues puts a null label before any non-null one. Non-null labels are compared as
        // they are, without lowering their case.
        2 -> compareValues((o1 as OptionGroupEntity).label, (o2 as OptionGroupEntity).label)
        3 -> (o1 as JobMaterialEntity).name.lowercase(Locale.ROOT)
            .compareTo((o2 as JobMaterialEntity).name.lowercase(Locale.ROOT))
        4 -> compareValues((o1 as JobMaterialEntity).optionLabel, (o2 as JobMaterialEntity).optionLabel)
        5 -> compareValues((o1 as JobPricingItemEntity).optionLabel, (o2 as JobPricingItemEntity).optionLabel)
        6 -> compareValues((o1 as JobMaterialEntity).optionLabel, (o2 as JobMaterialEntity).optionLabel)
        7 -> (o1 as JobMaterialEntity).name.lowercase(Locale.ROOT)
            .compareTo((o2 as JobMaterialEntity).name.lowercase(Locale.ROOT))
        else -> compareValues((o1 as JobMaterialEntity).optionLabel, (o2 as JobMaterialEntity).optionLabel)
    }
}
