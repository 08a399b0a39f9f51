package app.pricing2

/**
 * A region of text that was rejected for its zone.
 */
data class ZoneRejection(
    val ocrText: String,
    val rejectedZone: TagZone
)
