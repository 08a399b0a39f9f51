package app.approval

private val canonicalUnits = buildMap {
    listOf("Each", "LF", "BF", "SqFt").forEach { put(it.lowercase(), it) }
}

/**
 * Null or blank gives "Each"; unknown names return trimmed.
 */
fun canonicalUnit(value: String?): String {
    val trimmed = value?.trim().orEmpty()
    if (trimmed.isEmpty()) return "Each"
    val key = trimmed.lowercase()
    return canonicalUnits[key] ?: trimmed
}

/** Unit names as lines store them, as callers reach them (UnitNames.canonicalUnit, UnitNames.mapUnitToDbValue). */
object UnitNames {
    /** The canonical name of the unit (the top-level canonicalUnit above). */
    @JvmStatic
    fun canonicalUnit(unit: String?): String = app.approval.canonicalUnit(unit)

    /** The unit as lines store it: the canonical name. */
    @JvmStatic
    fun mapUnitToDbValue(value: String?): String = canonicalUnit(value)
}
