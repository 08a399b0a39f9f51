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

/** The unit names as callers reach them (UnitNames.canonicalUnit, UnitNames.mapUnitToDbValue). */
object UnitNames {
    @JvmStatic
    fun canonicalUnit(value: String?): String = app.approval.canonicalUnit(value)

    /** The unit as lines store it: the canonical name. */
    @JvmStatic
    fun mapUnitToDbValue(value: String?): String = canonicalUnit(value)
}
