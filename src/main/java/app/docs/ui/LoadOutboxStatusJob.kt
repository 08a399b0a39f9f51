/*
 * Fills the given states for the entry in outboxState. It sets an invoice balance for invoices,
 * then the matching snapshot, its lines and the latest email, each looked up by company, document
 * type, number and revision.
 */
package app.docs.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import room.AppDatabase
import room.docs.DocSnapshotEntity
import room.docs.DocSnapshotLineEntity
import room.email.EmailOutboxEntity
import room.outbox.OutboxEntry

suspend fun loadOutboxStatusJob(
    context: Context,
    companyId: String,
    outboxState: MutableState<OutboxEntry?>,
    invoiceBalanceState: MutableState<Double?>,
    snapshotState: MutableState<DocSnapshotEntity?>,
    linesState: MutableState<List<DocSnapshotLineEntity>>,
    emailState: MutableState<EmailOutboxEntity?>
) {
    val entry = outboxState.value
    // Only an INV entry with a number gets a balance; other types, or an invoice that is not
    // found, leave the balance null.
    if (entry == null || entry.docType != "INV" || entry.docNumber.isNullOrBlank()) {
        invoiceBalanceState.value = null
    } else {
        val db = AppDatabase.get(context)
        val invoice = db.invoiceDao().getByNumber(companyId, entry.docNumber!!)
        invoiceBalanceState.value = invoice?.balanceDue
    }

    val docType = entry?.docType
    val docNumber = entry?.docNumber
    // Without a type or number, every dependent state is cleared and the lookups are skipped.
    if (entry == null || docType.isNullOrBlank() || docNumber.isNullOrBlank()) {
        snapshotState.value = null
        linesState.value = emptyList()
        emailState.value = null
        return
    }

    val db = AppDatabase.get(context)
    val snapshot = db.docSnapshotDao().getByDocNumber(companyId, docType!!, docNumber!!, entry.revision)
    snapshotState.value = snapshot
    // Lines are loaded only when a snapshot exists.
    linesState.value = if (snapshot != null) {
        db.docSnapshotLineDao().listForSnapshotOnce(snapshot.id)
    } else emptyList()
    emailState.value = db.emailOutboxDao().getLatestByDoc(companyId, docType!!, docNumber!!, entry.revision)
}
