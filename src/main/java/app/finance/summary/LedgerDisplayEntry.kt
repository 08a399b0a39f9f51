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
) {
    /** The row's text on the job's finance page (JobDetailScreen shows an entry as its string). */
    override fun toString(): String =
        "$itemName  " + (if (isInflow) "+" else "-") + String.format(java.util.Locale.US, "%.2f", amount)
}
