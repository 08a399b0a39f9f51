package app.repository

import room.finance.InvoiceEntity

// An invoice's balance and status recomputed after a payment or a cost change, as
// InvoiceBalanceRecalc does it, under the names its callers use.

suspend fun recomputeAndSyncInvoice(accountId: String, invoiceId: String, invoiceSync: InvoiceSyncHelper): InvoiceEntity =
    InvoiceBalanceRecalc(invoiceSync.db, invoiceSync).recalculateInvoice(accountId, invoiceId)

suspend fun recomputeInvoiceStatus(accountId: String, invoiceId: String, invoiceSync: InvoiceSyncHelper): InvoiceEntity =
    recomputeAndSyncInvoice(accountId, invoiceId, invoiceSync)
