package app.repository

/**
 * Both times are kept as raw strings; nothing here validates them.
 */
data class Chronology(
    val eventIso: String,
    val recordedAt: String,
)
