package app.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.finance.summary.LedgerDisplayEntry
import app.finance.summary.loadDepositLedger
import app.repository.ContractAnchor
import app.repository.DepositRepository
import room.AppDatabase

/**
 * Loads a job's finances into the job finance screen's states: its name, its contract (estimate or
 * approved work) total, what has been invoiced, what has been paid (payments and deposits
 * received), and its deposit ledger.
 */
class AsyncOperationTask(
    private val database: AppDatabase,
    private val ownerId: String,
    private val jobId: String,
    private val contractId: String,
    private val depositRepository: DepositRepository,
    private val jobNameState: MutableState<String>,
    private val estimateTotalState: MutableState<Double>,
    private val invoicedTotalState: MutableState<Double>,
    private val paidTotalState: MutableState<Double>,
    private val ledgerEntriesState: MutableState<List<LedgerDisplayEntry>>,
) {
    suspend fun load() {
        estimateTotalState.value = ContractAnchor.findJobAnchor(ownerId, jobId, database)?.total ?: 0.0
        invoicedTotalState.value = database.invoiceDao().listForJobOnce(ownerId, jobId).sumOf { it.total }
        paidTotalState.value = database.paymentDao().sumForJobOnce(ownerId, jobId) +
            database.depositLedgerDao().sumReceivedForJob(ownerId, jobId)
        val unused = mutableStateOf(0.0)
        loadDepositLedger(database, ownerId, jobId, null, depositRepository, jobNameState, unused, unused, unused, ledgerEntriesState)
    }
}
