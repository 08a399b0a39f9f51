/*
 * Builds a suspend block that loads one customer's finance data for one owner and publishes it
 * into Compose state holders. When run, it reads the customer's invoices and totals, keeps the
 * open invoices, and matches their numbers against invoice numbers the outbox reports as sent. It
 * then walks the jobs in jobsSource twice: once for per-job finance rows and once for deposit
 * summaries of jobs that have deposits. The deposit summaries' remaining amounts become the
 * unapplied total in the customer summary. Each state is written as soon as its value is ready, so
 * observers can see the invoices update before the summary does.
 */
package app.finance.summary

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.repository.OutboxRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import room.AppDatabase
import room.finance.InvoiceEntity
import room.jobs.JobEntity

/**
 * The returned lambda does no work until it is invoked in a coroutine scope; each run queries the
 * database again and overwrites all six states.
 */
private fun rememberCustomerSummaryLoader(
    database: AppDatabase,
    customerId: String,
    ownerId: String,
    outboxSource: OutboxRepository,
    invoicesState: MutableState<List<InvoiceEntity>>,
    matchedNumbersState: MutableState<Collection<String>>,
    jobsSource: State<List<JobEntity>>,
    jobRowsState: MutableState<List<JobDepositSummary>>,
    summaryState: MutableState<CustomerFinanceSummary>,
    depositLinesState: MutableState<List<JobFinanceRow>>,
): suspend CoroutineScope.() -> Unit {
    return {
        val invoiceDao = database.invoiceDao()
        val allInvoices = invoiceDao.listForCustomerOnce(customerId, ownerId)
        val totalInvoiced = invoiceDao.sumTotalForCustomerOnce(customerId, ownerId)
        val totalPaid = database.paymentDao().sumForCustomerOnce(customerId, ownerId)
        val openInvoices =
            allInvoices
                .filter { invoice ->
                    val number = invoice.number
                    val balance = invoice.balanceDue
                    // An invoice counts as open only if it is not VOID, has a non-blank number
                    // other than PREVIEW, and its balance exceeds 1e-6, so a leftover of 0.0000001
                    // counts as paid.
                    invoice.status != "VOID" &&
                        !number.isNullOrBlank() &&
                        number != "PREVIEW" &&
                        balance > 1e-6
                }
                .map { invoice ->
                    invoice.copy(balanceDue = invoice.balanceDue)
                }
        // Published oldest first; the count and balance below are sums, so they do not depend on
        // this order.
        invoicesState.value = openInvoices.sortedBy { invoice -> invoice.createdAt }
        val openInvoiceCount = openInvoices.size
        val openBalance = openInvoices.sumOf { invoice -> invoice.balanceDue }
        val sentNumbers = outboxSource.db.outboxDao().listSentInvoiceNumbers(customerId).toSet()
        // Example: open numbers {A1, A2} and sent numbers {A2, B7} give {A2}.
        matchedNumbersState.value = openInvoices.mapNotNull { invoice -> invoice.number }.intersect(sentNumbers)
        val depositLines =
            jobsSource.value.map { job ->
                val estimate = computeEstimateTotals(customerId, job.id, database)
                val invoiced =
                    allInvoices
                        .filter { invoice -> invoice.jobId == job.id && invoice.status != "VOID" }
                        .sumOf { invoice -> invoice.total }
                val paid = database.paymentDao().sumForJobOnce(customerId, job.id)
                val depositDocuments = database.depositDao().listForJob(customerId, job.id)
                // Only the outstanding-balance lookup is moved to the IO dispatcher; the other DAO
                // calls run on the caller's context.
                val balance = withContext(Dispatchers.IO) { outstandingBalance(database, customerId, job.id) }
                val received = database.depositLedgerDao().sumReceivedForJob(customerId, job.id)
                JobFinanceRow(
                    job,
                    estimate.total,
                    invoiced,
                    paid,
                    balance,
                    depositDocuments.size,
                    received
                )
            }
        val jobRows =
            jobsSource.value.mapNotNull { job ->
                val depositDocuments = database.depositDao().listForJob(customerId, job.id)
                // Jobs without deposits get no summary row.
                if (depositDocuments.isEmpty()) {
                    return@mapNotNull null
                }
                val deposits =
                    depositDocuments.map { deposit ->
                        val status =
                            when {
                                // CANCELLED and REFUNDED both show as CANCELLED, and PENDING with
                                // money received shows as PARTIAL (PENDING with 50.0 received
                                // becomes PARTIAL); any other status passes through unchanged.
                                deposit.status == "CANCELLED" || deposit.status == "REFUNDED" -> "CANCELLED"
                                deposit.status == "PENDING" && deposit.receivedAmount > 0.0 -> "PARTIAL"
                                else -> deposit.status
                            }
                        DepositInfo(
                            deposit.id,
                            status,
                            deposit.requiredAmount,
                            deposit.receivedAmount
                        )
                    }
                val received = database.depositLedgerDao().sumReceivedForJob(customerId, job.id)
                // Only ledger entries whose application type is PURCHASE or INVOICE count as
                // applied; entries of other types are ignored.
                val applied =
                    database.depositLedgerDao().listForJobOnce(customerId, job.id)
                        .filter { entry ->
                            entry.applicationType == "PURCHASE" ||
                                entry.applicationType == "INVOICE"
                        }
                        .sumOf { entry -> entry.appliedAmount }
                // Clamped at zero: received 100 and applied 120 give 0, not -20.
                val remaining = (received - applied).coerceAtLeast(0.0)
                JobDepositSummary(
                    job.id,
                    job.jobName ?: "(Job)",
                    deposits,
                    received,
                    applied,
                    remaining
                )
            }
        jobRowsState.value = jobRows
        // Only jobs with at least one deposit have a row, so only they add to the unapplied total.
        val unapplied = jobRows.sumOf { row -> row.remaining }
        summaryState.value =
            CustomerFinanceSummary(
                openInvoiceCount,
                openBalance,
                totalInvoiced,
                totalPaid,
                unapplied
            )
        depositLinesState.value = depositLines
    }
}
