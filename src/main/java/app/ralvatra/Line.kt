/*
 * Immutable record of one line; data-class equality compares all eight properties.
 */
package app.ralvatra

data class Line(
    val id: String,
    val snapshotId: String,
    val kind: String,
    val name: String,
    val room: String?,
    val qty: Double,
    val unit: String?,
    val phase: String,
)
