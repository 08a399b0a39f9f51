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
