package app.pricing.ui

import androidx.compose.runtime.MutableState
import room.pricing.PricingItemEntity

/**
 * Variant 0 picks from (name, id) pairs by id or name fragment; other variants pick a
 * pricing item whose name equals or contains the picked text (ignoring case).
 */
class ItemPickHandler(
    @JvmField val items: List<*>,
    @JvmField val id: MutableState<String>,
    @JvmField val variant: Int
) : (Any?) -> Unit {
    override fun invoke(picked: Any?) {
        // picked must be a String; any other type throws ClassCastException.
        val name = picked as String
        when (variant) {
            0 -> {
                val match = items.firstOrNull {
                    val option = it as Pair<*, *>
                    // An option matches when its id equals the text or its name contains it. An
                    // empty string is contained in every name, so it selects the first option.
                    option.second == name || (option.first as CharSequence).contains(name, ignoreCase = true)
                } as Pair<*, *>?
                if (match != null) {
                    val selected = match.second as String
                    id.value = selected
                }
            }
            else -> {
                val match = (items.firstOrNull {
                    (it as PricingItemEntity).name.equals(name, ignoreCase = true)
                } ?: items.firstOrNull {
                    val itemName = (it as PricingItemEntity).name
                    // An exact name match wins; otherwise the first item in list order whose name
                    // contains the text matches. For example, picking "tile"
                    // from ["Tile Large", "Tile"] selects "Tile".
                    itemName.contains(name, ignoreCase = true)
                }) as PricingItemEntity?
                if (match != null) {
                    val selected = match.id
                    id.value = selected
                }
            }
        }
    }
}
