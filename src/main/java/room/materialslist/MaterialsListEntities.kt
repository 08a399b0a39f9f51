package room.materialslist

/**
 * Lowercased, trimmed, whitespace-collapsed suggestion key.
 */
fun suggestionKey(text: String): String =
    text.trim().replace(Regex("\\s+"), " ").lowercase()
