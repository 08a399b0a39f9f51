/*
 * Bundles the summary, the job, invoice and deposit lists, and the sent numbers into one value.
 */
package app.finance.summary

internal data class CustomerFinancesState(
    val summary: CustomerFinanceSummary,
    val jobRows: List<JobRow>,
    val openInvoices: List<InvoicedJob>,
    val depositSummaries: List<DepositSummary>,
    val sentNumbers: Set<String>,
)
