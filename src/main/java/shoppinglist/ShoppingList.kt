package shoppinglist

/** One material line's quantity to buy: its name, unit and quantity with waste. */
data class MaterialQuantity(val name: String, val unit: String?, val qty: Double)

/** A shopping-list entry being summed: the lines of one name and unit. */
class ShoppingListAccumulator(val name: String, val unit: String?) {
    var totalQty: Double = 0.0
    var sourceCount: Int = 0
}

/** One entry of the shopping list: the summed quantity, what is bought, from how many lines, and whether it was rounded up. */
data class ShoppingListItem(
    val name: String,
    val unit: String?,
    val totalQty: Double,
    val purchaseQty: Double,
    val sourceCount: Int,
    val roundedUp: Boolean,
)

object ShoppingListMath {
    /** Units bought in parts (lengths, areas, volumes, weights); any other unit is bought whole. */
    val fractionalUnits = setOf("ft", "lf", "sq ft", "sqft", "sf", "yd", "sq yd", "gal", "lb", "lbs", "in", "m", "kg", "l")

    /** [qty] with [wastePct] percent more for waste; 10 with 10% gives 11. */
    fun applyWaste(qty: Double, wastePct: Double): Double = qty * (1.0 + wastePct / 100.0)
}
