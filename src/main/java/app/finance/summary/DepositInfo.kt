/*
 * Holds a deposit's id, status, and required versus received amounts.
 */
package app.finance.summary

data class DepositInfo(
    val id: String,
    val status: String,
    val requiredAmount: Double,
    val receivedAmount: Double
)
