package app.lists

/** A lazy list's item key: [keyOf] applied to the item at the index (kind 19: a custom room's id). */
class ItemTypeFactory(val kind: Int, val keyOf: (Any?) -> Any?, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])!!
}
