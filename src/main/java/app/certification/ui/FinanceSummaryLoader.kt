/*
 * Reads certification, outbox or invoice data for one owner and record type and writes each result
 * into one shared output state, which holds whatever the latest call produced.
 */
package app.certification.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import room.AppDatabase
import room.finance.InvoiceEntity

class FinanceSummaryLoader(
    private val database: AppDatabase,
    private val ownerId: String,
    private val recordType: String,
    private val resultHolder: MutableState<List<InvoiceEntity>>,
    private val outputLiveData: MutableState<Any?>
) {
    suspend fun loadCertification() {
        val record = database.certificationDao().getByIdOnce(ownerId, recordType)
        outputLiveData.value = record
    }

    suspend fun loadOutbox(changeType: String) {
        val entry = database.outboxDao()
            .findLatestByChangeOrderAndType(ownerId, recordType, changeType)
        outputLiveData.value = entry
    }

    /**
     * Only status exactly "VOID" is dropped; with no invoices left the holder gets an empty list
     * and the output a zero sum.
     */
    suspend fun summarizeInvoices() {
        val invoices = database.invoiceDao()
            .listForJobOnce(ownerId, recordType)
            .filterNot { it.status == "VOID" }
        // Publish the non-void invoices, then total them from the holder.
        resultHolder.value = invoices
        val sum = resultHolder.value.sumOf { it.total }
        outputLiveData.value = sum
    }

    suspend fun loadInvoiceTotal() {
        // Runs the whole summary, including both state writes, on the IO dispatcher.
        withContext(Dispatchers.IO) {
            summarizeInvoices()
        }
    }
}
