/*
 * Builds the job's payment history as display lines from the non-deleted deposits, the deposit
 * ledger and the payments. A deposit with no qualifying receipts gives one requested-or-cancelled
 * line; otherwise it gives one line per receipt. Refund and cancel ledger entries tied to a listed
 * deposit give negative lines, and each payment gives one line. Every line is paired with a
 * Chronology key, sorted by it, and then the keys are dropped. Every line has lineType
 * "deposit_event", with the payment method in eventMethod and any check number in parentTaskId.
 */
package app.ui4

import app.invoice3.EstimatePdf
import app.invoice3.InvoiceLine
import app.repository.Chronology
import app.repository.createdAt
import app.repository.effectiveAt
import app.repository.PaymentMethodMapper
import room.AppDatabase

internal suspend fun loadHistory(
    db: AppDatabase,
    jobId: String,
    ownerId: String,
    excludeLedgerId: String?,
    editingPaymentId: String?,
): List<InvoiceLine> {
    // returns ordered history lines for the editor, leaving out the ledger entry and payment being edited
    val deposits = db.depositDao().listForJob(jobId, ownerId).filter { it.deletedAt == null }
    // Refund lines below look up their deposit here, so refunds for deleted or unknown deposits
    // never appear.
    val depositById = deposits.associateBy { it.id }
    val ledger = db.depositLedgerDao().listForJobOnce(jobId, ownerId)
    // amounts of half a cent or less are ignored
    val receipts = ledger.filter { it.applicationType == "RECEIVED" || it.applicationType == "ADD_FUNDS" }
        .filter { it.appliedAmount > 0.005 }
    // Receipts whose depositId matches no listed deposit are never read, since only listed
    // deposits are looked up.
    val receiptsByDeposit = receipts.groupBy { it.depositId }

    val items = ArrayList<Pair<Chronology, InvoiceLine>>()

    deposits.forEach { d ->
        val depReceipts = receiptsByDeposit[d.id].orEmpty()
        // This test runs before excludeLedgerId is applied, so a deposit whose only receipt is the
        // excluded one shows no line at all.
        if (depReceipts.isEmpty()) {
            // A cancelled deposit sorts and shows at its cancel time, and an open one at its
            // creation time.
            val statusStr = if (d.cancelledAt != null) "Cancelled" else "Requested"
            items += Chronology(d.cancelledAt ?: d.createdAt, d.createdAt) to InvoiceLine(
                name = d.docNumber?.takeIf { it.isNotBlank() } ?: "Earlier deposit",
                qty = 1.0,
                null,
                unitPrice = d.requiredAmount,
                lineTotal = d.requiredAmount,
                taxable = false,
                roomName = EstimatePdf.formatDateOrNow(d.cancelledAt ?: d.createdAt),
                lineType = "deposit_event",
                eventStatus = statusStr,
                eventMethod = null,
                instanceNotes = d.customerNote?.takeIf { it.isNotBlank() },
                parentTaskId = null,
            )
        } else {
            depReceipts.filter { it.id != excludeLedgerId }.forEach { rc ->
                val isReceived = rc.applicationType == "RECEIVED"
                // Only RECEIVED entries use the deposit's receivedAt, falling back to the entry's
                // creation time; ADD_FUNDS entries always use their own creation time.
                val chronoAt = if (isReceived) (d.receivedAt ?: rc.createdAt) else rc.createdAt
                items += Chronology(chronoAt, rc.createdAt) to InvoiceLine(
                    name = rc.docNumber?.takeIf { it.isNotBlank() }
                        ?: d.docNumber?.takeIf { it.isNotBlank() } ?: "Earlier deposit",
                    qty = 1.0,
                    null,
                    unitPrice = rc.appliedAmount,
                    lineTotal = rc.appliedAmount,
                    taxable = false,
                    roomName = EstimatePdf.formatDateOrNow(chronoAt),
                    lineType = "deposit_event",
                    eventStatus = "Received",
                    eventMethod = if (isReceived) PaymentMethodMapper.normalize(d.paymentMethod) else null,
                    instanceNotes = null,
                    parentTaskId = if (isReceived) d.checkNumber.takeIf { !it.isNullOrBlank() && PaymentMethodMapper.isCheck(d.paymentMethod) } else null,
                )
            }
        }
    }

    val allRc = db.depositLedgerDao().listForJobOnce(jobId, ownerId)
    allRc.filter { it.applicationType == "REFUND" || it.applicationType == "CANCEL" }
        .filter { it.appliedAmount > 0.005 }
        .forEach { r ->
            val d = r.depositId?.let { depositById[it] } ?: return@forEach
            items += Chronology(r.createdAt, r.createdAt) to InvoiceLine(
                name = d.docNumber?.takeIf { it.isNotBlank() } ?: "Earlier deposit",
                qty = 1.0,
                null,
                unitPrice = -r.appliedAmount,
                lineTotal = -r.appliedAmount,
                taxable = false,
                roomName = EstimatePdf.formatDateOrNow(r.createdAt),
                lineType = "deposit_event",
                eventStatus = "Refunded",
                eventMethod = null,
                instanceNotes = null,
                parentTaskId = null,
            )
        }

    val pays = db.paymentDao().listForJobOnce(jobId, ownerId)
    pays.filter { it.id != editingPaymentId }.forEach { p ->
        val isRefund = p.kind == "REFUND"
        // Payment amounts are used as stored, even for REFUND kinds, unlike ledger refunds above;
        // receivedAt sets the order, and createdAt breaks ties.
        items += Chronology(p.receivedAt, p.createdAt) to InvoiceLine(
            name = p.docNumber?.takeIf { it.isNotBlank() } ?: "Earlier payment",
            qty = 1.0,
            null,
            unitPrice = p.amount,
            lineTotal = p.amount,
            taxable = false,
            roomName = EstimatePdf.formatDateOrNow(p.receivedAt),
            lineType = "deposit_event",
            eventStatus = if (isRefund) "Refunded" else "Received",
            eventMethod = PaymentMethodMapper.normalize(p.method),
            instanceNotes = p.customerNote?.takeIf { it.isNotBlank() },
            parentTaskId = p.checkNumber.takeIf { !it.isNullOrBlank() && PaymentMethodMapper.isCheck(p.method) },
        )
    }

    // Orders by effectiveAt, then createdAt; sortedWith is stable, so full ties keep insertion
    // order: deposits, then ledger refunds, then payments.
    return items.sortedWith(compareBy({ it.first.effectiveAt }, { it.first.createdAt })).map { it.second }
}
