/*
 * Immutable record of one priced material line, optionally tied to a task through its nullable
 * taskId.
 */
package app.invoice3

data class Material(
    val id: String,
    val taskId: String?,
    val name: String,
    val qty: Double,
    val unit: String?,
    val unitPrice: Double,
    val lineTotal: Double,
    val taxable: Boolean,
    val roomName: String?,
    val notes: String?,
    val position: Int,
    val approved: Boolean? = null,
    val completedScope: String? = null,
    val depositApplied: Double? = null
)
