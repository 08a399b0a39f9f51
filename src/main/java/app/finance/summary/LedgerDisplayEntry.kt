package app.finance.summary

/** One row of a job's deposit ledger as shown: what it was, its amount and the balance after it. */
data class LedgerDisplayEntry(
    val id: String,
    val date: String,
    val type: String,
    val itemName: String,
    val amount: Double,
    val isInflow: Boolean,
    val balanceAfter: Double,
)
