package billing

import app.invoice3.InvoiceLine
import app.ui4.loadHistory
import room.AppDatabase

/** The job's deposit and payment history lines on a receipt or deposit request, as [loadHistory] builds them. */
suspend fun depositLines(
    db: AppDatabase,
    accountId: String,
    jobId: String,
    excludeLedgerId: String?,
    editingPaymentId: String?,
): List<InvoiceLine> = loadHistory(db, accountId, jobId, excludeLedgerId, editingPaymentId)
