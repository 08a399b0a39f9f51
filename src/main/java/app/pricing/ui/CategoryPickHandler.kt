/*
 * Maps a picked value onto a shared state. invoke casts its argument according to variant and
 * writes into categoryId, which receives a category id in the name-matching variants and an Offset
 * in the scaling variant. Nothing is written when no name matches or when the scaled offset is
 * unchanged.
 */
package app.pricing.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import app.ui3.TransformHost
import room.materials.MaterialCategoryEntity
import room.pricing.PricingCategoryEntity

/**
 * Variants 0 and 2 select the category whose name equals the picked name (ignoring case);
 * variant 1 stores the picked offset scaled by the current scale.
 */
class CategoryPickHandler : (Any?) -> Unit {
    /**
     * Only 0 and 1 have their own branches; every other value, not just 2, takes the
     * material-category branch.
     */
    @JvmField val variant: Int
    @JvmField val items: State<*>
    @JvmField val categoryId: MutableState<Any?>

    /**
     * This constructor always produces variant 1, so items holds the scale and categoryId holds
     * the current Offset.
     */
    constructor(host: TransformHost, scale: r.p0_2, offset: MutableState<Any?>) {
        this.variant = 1
        this.items = scale
        this.categoryId = offset
    }

    override fun invoke(picked: Any?) {
        when (variant) {
            0 -> {
                val name = picked as String
                // The first match in list order wins, so duplicate names resolve to the earlier
                // entry.
                val match = (items.value as List<*>).firstOrNull {
                    (it as PricingCategoryEntity).name.equals(name, ignoreCase = true)
                } as PricingCategoryEntity?
                if (match != null) {
                    val id = match.id
                    categoryId.value = id
                }
            }
            1 -> {
                val offset = picked as Offset
                // Example: offset (10, 4) at scale 2 yields Offset(20, 8). categoryId must already
                // hold an Offset, since its current value is cast before comparing.
                val scale = (items.value as Number).toFloat()
                val x = offset.x * scale
                val y = offset.y * scale
                val current = categoryId
                // Only write when the scaled offset actually changed
                if ((current.value as Offset).x != x || (current.value as Offset).y != y) {
                    current.value = Offset(x, y)
                }
            }
            else -> {
                val name = picked as String
                val match = (items.value as List<*>).firstOrNull {
                    (it as MaterialCategoryEntity).name.equals(name, ignoreCase = true)
                } as MaterialCategoryEntity?
                if (match != null) {
                    val id = match.id
                    categoryId.value = id
                }
            }
        }
    }

    constructor(items: MutableState<*>, categoryId: MutableState<Any?>, variant: Int) {
        this.variant = variant
        this.items = items
        this.categoryId = categoryId
    }
}
