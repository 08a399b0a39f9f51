/*
 * Plain value pairing a source task id with Double quantity and total.
 */
package room.finance

data class BilledLabour(
    val sourceTaskId: String,
    val qty: Double,
    val total: Double
)
