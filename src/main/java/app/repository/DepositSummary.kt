/*
 * Groups deposit details with received, applied, remaining and customer-credit totals.
 */
package app.repository

data class DepositSummary(
    val deposits: List<DepositDetail>,
    val totalReceived: Double,
    val totalApplied: Double,
    val totalRemaining: Double,
    val customerCredit: Double
)
