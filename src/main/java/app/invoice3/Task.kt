/*
 * Immutable record of one priced task instance with its room, scope text and ordering position;
 * data class equality compares every field.
 */
package app.invoice3

data class Task(
    val instanceId: String,
    val catalogItemId: String?,
    val name: String,
    val qty: Double,
    val unit: String?,
    val unitPrice: Double,
    val lineTotal: Double,
    val taxable: Boolean,

    val roomName: String?,
    val scopeText: String?,
    val instanceNotes: String?,
    val position: Int,

    val approved: Boolean? = null,
    val completedScope: String? = null,
    val depositApplied: Double? = null
)
