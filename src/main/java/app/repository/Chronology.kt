package app.repository

/**
 * Both times are kept as raw strings; nothing here validates them.
 */
data class Chronology(
    val eventIso: String,
    val recordedAt: String,
)

/** When the event took effect, for ordering a history. */
val Chronology.effectiveAt: String get() = eventIso

val Chronology.createdAt: String get() = recordedAt
