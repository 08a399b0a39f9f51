/*
 * Moves six finance record types (invoices, invoice lines, payments, purchases, deposits and
 * deposit-ledger rows) between Room entities and remote Postgrest tables of the same names. The
 * outbox helpers copy an entity into its Sb row class, encode it with the engine's json and queue
 * an UPSERT entry through SyncEngine.enqueue. The push helpers later decode that entry and upsert
 * it, or delete by account and id. The pull helpers fetch one account's changed rows since a
 * watermark, hand the batch to SyncPuller.advanceWatermark, then insert unseen rows or merge
 * existing ones using SyncPuller's checks and the to*Entity converters. Boolean columns travel as
 * 1 or 0 and are turned back with != 0.
 */
package com.example.ellevel.data.sync

import io.github.jan.supabase.postgrest.postgrest
import app.supabase.SupabaseProvider
import room.finance.InvoiceEntity
import room.finance.InvoiceLineEntity
import room.finance.PaymentEntity
import room.finance.PurchaseEntity
import room.finance.deposit.DepositEntity
import room.finance.deposit.DepositLedgerEntity
import room.sync.SyncOutboxEntry
import app.sync.SyncEngine
import app.sync.SyncPuller
import java.util.UUID

/**
 * Holds no fields; each helper receives the SyncEngine or SyncPuller it needs as a parameter and
 * reads SupabaseProvider.client on every call.
 */
internal object SyncRowMapper {

    // ── Outbox helpers (Room → SyncOutboxEntry) ───────────────────────────────

    suspend fun outboxInvoice(engine: SyncEngine, accountId: String, row: InvoiceEntity) {
        // Copies each entity column into the wire row one for one. lastModifiedByRole and
        // lastModifiedByUserId are not passed here, so the queued JSON carries whatever
        // SbInvoiceRow gives them by default, not the values stored on the entity.
        val payload = SbInvoiceRow(
            id = row.id, accountId = row.accountId, jobId = row.jobId,
            customerId = row.customerId, number = row.number, status = row.status,
            subtotal = row.subtotal, tax = row.tax, total = row.total,
            balanceDue = row.balanceDue, createdAt = row.createdAt,
            updatedAt = row.updatedAt, sentAt = row.sentAt, paidAt = row.paidAt,
            deletedAt = row.deletedAt
        )
        // One clock reading fills both trailing timestamp slots of the entry, so they start equal.
        val now = engine.clock()
        // A fresh random id per call means saving the same invoice twice queues two entries rather
        // than replacing one. The table name and row.id identify the target row, and row.updatedAt
        // travels beside the JSON. The entry starts as PENDING with the literal 0 and two nulls.
        engine.enqueue(SyncOutboxEntry("sync_" + UUID.randomUUID(), accountId, "invoices", row.id, "UPSERT", engine.json.encodeToString(SbInvoiceRow.serializer(), payload), row.updatedAt, "PENDING", 0, null, null, now, now))
    }

    /**
     * Same queueing steps as outboxInvoice, aimed at the invoice_lines table.
     */
    suspend fun outboxInvoiceLine(engine: SyncEngine, accountId: String, row: InvoiceLineEntity) {
        // taxable goes out as an Int, true as 1 and false as 0; toInvoiceLineEntity turns it back
        // with != 0.
        val payload = SbInvoiceLineRow(
            id = row.id, accountId = row.accountId, invoiceId = row.invoiceId,
            position = row.position, kind = row.kind, name = row.name,
            roomName = row.roomName, catalogItemId = row.catalogItemId, sourceTaskId = row.sourceTaskId,
            unit = row.unit, qty = row.qty, unitPrice = row.unitPrice, lineTotal = row.lineTotal,
            taxable = if (row.taxable) 1 else 0,
            depositApplied = row.depositApplied,
            approvedScopeText = row.approvedScopeText,
            completedScopeText = row.completedScopeText,
            createdAt = row.createdAt, updatedAt = row.updatedAt, deletedAt = row.deletedAt
        )
        val now = engine.clock()
        // The payload is encoded with SbInvoiceLineRow.serializer(), so pushInvoiceLines must
        // decode with the same serializer.
        engine.enqueue(SyncOutboxEntry("sync_" + UUID.randomUUID(), accountId, "invoice_lines", row.id, "UPSERT", engine.json.encodeToString(SbInvoiceLineRow.serializer(), payload), row.updatedAt, "PENDING", 0, null, null, now, now))
    }

    /**
     * Same queueing steps as outboxInvoice, aimed at the payments table.
     */
    suspend fun outboxPayment(engine: SyncEngine, accountId: String, row: PaymentEntity) {
        // Every field, including checkNumber, customerNote and docNumber, is copied unchanged; no
        // value is converted.
        val payload = SbPaymentRow(
            id = row.id, accountId = row.accountId, invoiceId = row.invoiceId,
            jobId = row.jobId, customerId = row.customerId, kind = row.kind,
            method = row.method, amount = row.amount, note = row.note,
            checkNumber = row.checkNumber,
            customerNote = row.customerNote,
            docNumber = row.docNumber,
            receivedAt = row.receivedAt, createdAt = row.createdAt, updatedAt = row.updatedAt,
            deletedAt = row.deletedAt
        )
        val now = engine.clock()
        engine.enqueue(SyncOutboxEntry("sync_" + UUID.randomUUID(), accountId, "payments", row.id, "UPSERT", engine.json.encodeToString(SbPaymentRow.serializer(), payload), row.updatedAt, "PENDING", 0, null, null, now, now))
    }

    /**
     * Same queueing steps as outboxInvoice, aimed at the purchases table.
     */
    suspend fun outboxPurchase(engine: SyncEngine, accountId: String, row: PurchaseEntity) {
        // Three flags become Ints here. For example, taxable=true, isSubstitution=false and
        // paidFromDeposit=true go out as 1, 0 and 1. toPurchaseEntity reverses them.
        val payload = SbPurchaseRow(
            id = row.id, accountId = row.accountId, jobId = row.jobId,
            approvedLineId = row.approvedLineId,
            isSubstitution = if (row.isSubstitution) 1 else 0,
            name = row.name, qty = row.qty, unit = row.unit,
            unitCostPaid = row.unitCostPaid,
            taxable = if (row.taxable) 1 else 0,
            vendorId = row.vendorId, vendorName = row.vendorName,
            storeLocationId = row.storeLocationId,
            notes = row.notes,
            invoicedAt = row.invoicedAt,
            invoicedInvoiceId = row.invoicedInvoiceId,
            paidFromDeposit = if (row.paidFromDeposit) 1 else 0,
            purchasedAt = row.purchasedAt, createdAt = row.createdAt, updatedAt = row.updatedAt,
            deletedAt = row.deletedAt,
            voidReason = row.voidReason,
        )
        val now = engine.clock()
        // The table name passed here, purchases, must match the one pushPurchases writes to.
        engine.enqueue(SyncOutboxEntry("sync_" + UUID.randomUUID(), accountId, "purchases", row.id, "UPSERT", engine.json.encodeToString(SbPurchaseRow.serializer(), payload), row.updatedAt, "PENDING", 0, null, null, now, now))
    }

    /**
     * Same queueing steps as outboxInvoice, aimed at the deposits table; all fields are copied
     * without conversion.
     */
    suspend fun outboxDeposit(engine: SyncEngine, accountId: String, row: DepositEntity) {
        val payload = SbDepositRow(
            id = row.id, accountId = row.accountId, jobId = row.jobId,
            requiredAmount = row.requiredAmount, receivedAmount = row.receivedAmount,
            status = row.status, paymentMethod = row.paymentMethod,
            createdAt = row.createdAt, receivedAt = row.receivedAt,
            updatedAt = row.updatedAt, deletedAt = row.deletedAt,
            createdBy = row.createdBy, notes = row.notes,
            checkNumber = row.checkNumber,
            customerNote = row.customerNote,
            cancelledAt = row.cancelledAt,
            docNumber = row.docNumber
        )
        val now = engine.clock()
        // As with the other outbox helpers, updatedAt comes from the entity, while both entry
        // timestamps come from engine.clock().
        engine.enqueue(SyncOutboxEntry("sync_" + UUID.randomUUID(), accountId, "deposits", row.id, "UPSERT", engine.json.encodeToString(SbDepositRow.serializer(), payload), row.updatedAt, "PENDING", 0, null, null, now, now))
    }

    /**
     * Same queueing steps as outboxInvoice, aimed at the deposit_ledger table; amounts and
     * portions are copied unchanged.
     */
    suspend fun outboxDepositLedger(engine: SyncEngine, accountId: String, row: DepositLedgerEntity) {
        val payload = SbDepositLedgerRow(
            id = row.id, accountId = row.accountId, jobId = row.jobId,
            depositId = row.depositId, purchaseId = row.purchaseId,
            invoiceId = row.invoiceId, applicationType = row.applicationType,
            appliedAmount = row.appliedAmount, depositPortion = row.depositPortion,
            creditPortion = row.creditPortion, createdAt = row.createdAt,
            updatedAt = row.updatedAt, deletedAt = row.deletedAt,
            docNumber = row.docNumber,
        )
        val now = engine.clock()
        engine.enqueue(SyncOutboxEntry("sync_" + UUID.randomUUID(), accountId, "deposit_ledger", row.id, "UPSERT", engine.json.encodeToString(SbDepositLedgerRow.serializer(), payload), row.updatedAt, "PENDING", 0, null, null, now, now))
    }

    // ── Pull helpers (Remote → Room) ──────────────────────────────────────────
    // On a conflict the stored row keeps the later updatedAt and a deletion from either side.

    suspend fun pullInvoices(puller: SyncPuller, accountId: String, watermark: String?): Pair<Int, Int> {
        // applied counts each row written to Room, whether it was inserted, taken from the remote
        // or kept local with merged stamps.
        var applied = 0
        var skipped = 0
        // Only this account's rows are fetched. With a watermark, only rows whose serverUpdatedAt
        // is at or after it come back, so a row stamped exactly at the watermark is fetched again
        // on the next pull. With a null watermark, the account's whole table is read. decodeList
        // holds the full result in memory.
        val rows: List<SbInvoiceRow> = SupabaseProvider.client.postgrest["invoices"]
            .select { filter { eq("accountId", accountId); if (watermark != null) gte("serverUpdatedAt", watermark) } }
            .decodeList()
        // The whole fetched batch goes to advanceWatermark before any row is written to Room.
        puller.advanceWatermark(rows)
        for (row in rows) {
            // existing is the local copy that the DAO returns for this accountId and id, or null.
            val existing = puller.database.invoiceDao().getByIdScoped(accountId, row.id)
            if (existing == null) {
                // A row with no local copy is stored as converted, keeping the remote's own
                // updatedAt, deletedAt and last-modified fields.
                puller.database.invoiceDao().upsert(toInvoiceEntity(row)); applied++
            } else if (!puller.isEchoOfOwnWrite(existing.updatedAt, row.updatedAt, row.lastModifiedByUserId) &&
                !SyncPuller.remoteWins(row.updatedAt, existing.updatedAt, row.lastModifiedByRole, existing.lastModifiedByRole)
            ) {
                // Reached only when isEchoOfOwnWrite and remoteWins both return false. Otherwise
                // the local row is left as is and applied does not grow. shouldApplyRemote then
                // chooses whose column values are stored.
                if (SyncPuller.shouldApplyRemote(existing.updatedAt, row.updatedAt, existing.lastModifiedByRole, row.lastModifiedByRole, existing.lastModifiedByUserId, row.lastModifiedByUserId)) {
                    // Remote columns are stored, but updatedAt is the later of the two stamps. A
                    // local deletedAt survives when the remote row has none: local deleted with
                    // remote null keeps the local stamp, and when both are set the remote value is
                    // kept.
                    puller.database.invoiceDao().upsert(toInvoiceEntity(row).copy(updatedAt = maxOf(existing.updatedAt, row.updatedAt), deletedAt = row.deletedAt ?: existing.deletedAt)); applied++
                } else {
                    // Local columns are kept, yet the same stamp and deletion merge applies, so a
                    // deletion that only the remote holds still marks the local row deleted.
                    puller.database.invoiceDao().upsert(existing.copy(updatedAt = maxOf(existing.updatedAt, row.updatedAt), deletedAt = row.deletedAt ?: existing.deletedAt)); applied++
                }
            }
        }
        // The caller receives the counts as (applied, skipped) for this table.
        return Pair(applied, skipped)
    }

    /**
     * Differs from pullInvoices in two steps: the local row is looked up by id alone, and only
     * isEchoOfOwnWrite gates the merge, with no remoteWins check.
     */
    suspend fun pullInvoiceLines(puller: SyncPuller, accountId: String, watermark: String?): Pair<Int, Int> {
        var applied = 0
        val rows: List<SbInvoiceLineRow> = SupabaseProvider.client.postgrest["invoice_lines"]
            .select { filter { eq("accountId", accountId); if (watermark != null) gte("serverUpdatedAt", watermark) } }
            .decodeList()
        // The watermark moves with the fetched batch before the loop, as in pullInvoices.
        puller.advanceWatermark(rows)
        for (row in rows) {
            val existing = puller.database.invoiceLineDao().getById(row.id)
            if (existing == null) {
                puller.database.invoiceLineDao().upsert(toInvoiceLineEntity(row)); applied++
            } else if (!puller.isEchoOfOwnWrite(existing.updatedAt, row.updatedAt, row.lastModifiedByUserId)) {
                // shouldApplyRemote receives both sides' updatedAt, role and user id, in the order
                // local, remote for each pair.
                if (SyncPuller.shouldApplyRemote(existing.updatedAt, row.updatedAt, existing.lastModifiedByRole, row.lastModifiedByRole, existing.lastModifiedByUserId, row.lastModifiedByUserId)) {
                    // Remote line fields win here, with updatedAt set to the later stamp and a
                    // local deletion kept when the remote row carries none.
                    puller.database.invoiceLineDao().upsert(toInvoiceLineEntity(row).copy(updatedAt = maxOf(existing.updatedAt, row.updatedAt), deletedAt = row.deletedAt ?: existing.deletedAt)); applied++
                } else {
                    // The local line is kept, with only updatedAt and deletedAt merged.
                    puller.database.invoiceLineDao().upsert(existing.copy(updatedAt = maxOf(existing.updatedAt, row.updatedAt), deletedAt = row.deletedAt ?: existing.deletedAt)); applied++
                }
            }
        }
        // The second value is the literal 0.
        return Pair(applied, 0)
    }

    /**
     * Same flow as pullInvoices over the payments table and paymentDao, including the remoteWins
     * gate.
     */
    suspend fun pullPayments(puller: SyncPuller, accountId: String, watermark: String?): Pair<Int, Int> {
        var applied = 0
        var skipped = 0
        val rows: List<SbPaymentRow> = SupabaseProvider.client.postgrest["payments"]
            .select { filter { eq("accountId", accountId); if (watermark != null) gte("serverUpdatedAt", watermark) } }
            .decodeList()
        puller.advanceWatermark(rows)
        for (row in rows) {
            // The local lookup is given both accountId and the row id.
            val existing = puller.database.paymentDao().getByIdScoped(accountId, row.id)
            if (existing == null) {
                puller.database.paymentDao().upsert(toPaymentEntity(row)); applied++
            } else if (!puller.isEchoOfOwnWrite(existing.updatedAt, row.updatedAt, row.lastModifiedByUserId) &&
                !SyncPuller.remoteWins(row.updatedAt, existing.updatedAt, row.lastModifiedByRole, existing.lastModifiedByRole)
            ) {
                if (SyncPuller.shouldApplyRemote(existing.updatedAt, row.updatedAt, existing.lastModifiedByRole, row.lastModifiedByRole, existing.lastModifiedByUserId, row.lastModifiedByUserId)) {
                    // The merged row takes remote payment fields with the later updatedAt. For
                    // example, a remote row with deletedAt null over a locally deleted payment
                    // stays deleted.
                    puller.database.paymentDao().upsert(toPaymentEntity(row).copy(updatedAt = maxOf(existing.updatedAt, row.updatedAt), deletedAt = row.deletedAt ?: existing.deletedAt)); applied++
                } else {
                    // The local payment is kept, and only its timestamp and deletion are merged.
                    puller.database.paymentDao().upsert(existing.copy(updatedAt = maxOf(existing.updatedAt, row.updatedAt), deletedAt = row.deletedAt ?: existing.deletedAt)); applied++
                }
            }
        }
        return Pair(applied, skipped)
    }

    /**
     * Same flow as pullInvoices over the purchases table, looked up through
     * purchaseDao().getByIdOnce with accountId and id.
     */
    suspend fun pullPurchases(puller: SyncPuller, accountId: String, watermark: String?): Pair<Int, Int> {
        var applied = 0
        var skipped = 0
        val rows: List<SbPurchaseRow> = SupabaseProvider.client.postgrest["purchases"]
            .select { filter { eq("accountId", accountId); if (watermark != null) gte("serverUpdatedAt", watermark) } }
            .decodeList()
        puller.advanceWatermark(rows)
        for (row in rows) {
            val existing = puller.database.purchaseDao().getByIdOnce(accountId, row.id)
            if (existing == null) {
                // toPurchaseEntity turns the Int flags back into booleans before insertion.
                puller.database.purchaseDao().upsert(toPurchaseEntity(row)); applied++
            } else if (!puller.isEchoOfOwnWrite(existing.updatedAt, row.updatedAt, row.lastModifiedByUserId) &&
                !SyncPuller.remoteWins(row.updatedAt, existing.updatedAt, row.lastModifiedByRole, existing.lastModifiedByRole)
            ) {
                if (SyncPuller.shouldApplyRemote(existing.updatedAt, row.updatedAt, existing.lastModifiedByRole, row.lastModifiedByRole, existing.lastModifiedByUserId, row.lastModifiedByUserId)) {
                    // Conversion happens before copy, so a null remote unit is already an empty
                    // string when the stamps are merged.
                    puller.database.purchaseDao().upsert(toPurchaseEntity(row).copy(updatedAt = maxOf(existing.updatedAt, row.updatedAt), deletedAt = row.deletedAt ?: existing.deletedAt)); applied++
                } else {
                    // The local purchase is kept, including its own flags and unit; only updatedAt
                    // and deletedAt change.
                    puller.database.purchaseDao().upsert(existing.copy(updatedAt = maxOf(existing.updatedAt, row.updatedAt), deletedAt = row.deletedAt ?: existing.deletedAt)); applied++
                }
            }
        }
        return Pair(applied, skipped)
    }

    /**
     * Same flow as pullInvoices over the deposits table and depositDao, including the remoteWins
     * gate.
     */
    suspend fun pullDeposits(puller: SyncPuller, accountId: String, watermark: String?): Pair<Int, Int> {
        var applied = 0
        var skipped = 0
        val rows: List<SbDepositRow> = SupabaseProvider.client.postgrest["deposits"]
            .select { filter { eq("accountId", accountId); if (watermark != null) gte("serverUpdatedAt", watermark) } }
            .decodeList()
        puller.advanceWatermark(rows)
        for (row in rows) {
            // The local deposit is looked up with accountId and id.
            val existing = puller.database.depositDao().getByIdOnce(accountId, row.id)
            if (existing == null) {
                puller.database.depositDao().upsert(toDepositEntity(row)); applied++
            } else if (!puller.isEchoOfOwnWrite(existing.updatedAt, row.updatedAt, row.lastModifiedByUserId) &&
                !SyncPuller.remoteWins(row.updatedAt, existing.updatedAt, row.lastModifiedByRole, existing.lastModifiedByRole)
            ) {
                if (SyncPuller.shouldApplyRemote(existing.updatedAt, row.updatedAt, existing.lastModifiedByRole, row.lastModifiedByRole, existing.lastModifiedByUserId, row.lastModifiedByUserId)) {
                    // Remote deposit amounts and status are stored, with the later updatedAt and
                    // any local deletion kept when the remote has none.
                    puller.database.depositDao().upsert(toDepositEntity(row).copy(updatedAt = maxOf(existing.updatedAt, row.updatedAt), deletedAt = row.deletedAt ?: existing.deletedAt)); applied++
                } else {
                    // The local deposit is kept, and only its timestamp and deletion are merged.
                    puller.database.depositDao().upsert(existing.copy(updatedAt = maxOf(existing.updatedAt, row.updatedAt), deletedAt = row.deletedAt ?: existing.deletedAt)); applied++
                }
            }
        }
        return Pair(applied, skipped)
    }

    /**
     * Same shape as pullInvoiceLines: the lookup is by id alone, there is no remoteWins gate, and
     * the second count is the literal 0.
     */
    suspend fun pullDepositLedger(puller: SyncPuller, accountId: String, watermark: String?): Pair<Int, Int> {
        var applied = 0
        val rows: List<SbDepositLedgerRow> = SupabaseProvider.client.postgrest["deposit_ledger"]
            .select { filter { eq("accountId", accountId); if (watermark != null) gte("serverUpdatedAt", watermark) } }
            .decodeList()
        puller.advanceWatermark(rows)
        for (row in rows) {
            // getById receives only row.id, not accountId.
            val existing = puller.database.depositLedgerDao().getById(row.id)
            if (existing == null) {
                puller.database.depositLedgerDao().upsert(toDepositLedgerEntity(row)); applied++
            } else if (!puller.isEchoOfOwnWrite(existing.updatedAt, row.updatedAt, row.lastModifiedByUserId)) {
                if (SyncPuller.shouldApplyRemote(existing.updatedAt, row.updatedAt, existing.lastModifiedByRole, row.lastModifiedByRole, existing.lastModifiedByUserId, row.lastModifiedByUserId)) {
                    // Remote ledger amounts and portions are stored, with updatedAt taken as the
                    // later of the two stamps.
                    puller.database.depositLedgerDao().upsert(toDepositLedgerEntity(row).copy(updatedAt = maxOf(existing.updatedAt, row.updatedAt), deletedAt = row.deletedAt ?: existing.deletedAt)); applied++
                } else {
                    // The local ledger row is kept, with only its timestamp and deletion merged.
                    puller.database.depositLedgerDao().upsert(existing.copy(updatedAt = maxOf(existing.updatedAt, row.updatedAt), deletedAt = row.deletedAt ?: existing.deletedAt)); applied++
                }
            }
        }
        // The returned pair is (applied, 0).
        return Pair(applied, 0)
    }

    // ── Push helpers (SyncOutboxEntry → Remote) ───────────────────────────────

    suspend fun pushInvoices(engine: SyncEngine, rec: SyncOutboxEntry) {
        // Sends one outbox entry to the invoices table, choosing the request from rec.op.
        val postgrest = SupabaseProvider.client.postgrest
        // op must be UPSERT or DELETE; any other value throws IllegalStateException through
        // error().
        when (rec.op) {
            "UPSERT" -> {
                // requireNotNull throws IllegalArgumentException when an UPSERT entry has no
                // payloadJson, and decoding throws if the JSON does not match SbInvoiceRow, so
                // both failures reach the caller before any request is made.
                val payload = engine.json.decodeFromString(SbInvoiceRow.serializer(), requireNotNull(rec.payloadJson))
                // Sends a one-row list; a Postgrest upsert inserts the row or updates the one it
                // collides with.
                postgrest["invoices"]
                    .upsert(listOf(payload))
            }
            "DELETE" -> {
                // A delete needs no payload; rec.rowId and rec.accountId are enough.
                postgrest["invoices"].delete {
                    // The row must match both accountId and id, so a row with the same id under
                    // another account is not removed.
                    filter { eq("accountId", rec.accountId); eq("id", rec.rowId) }
                }
            }
            else -> error("Unknown op=${rec.op}")
        }
    }

    /**
     * Same steps as pushInvoices against the invoice_lines table, decoding with
     * SbInvoiceLineRow.serializer().
     */
    suspend fun pushInvoiceLines(engine: SyncEngine, rec: SyncOutboxEntry) {
        val postgrest = SupabaseProvider.client.postgrest
        when (rec.op) {
            "UPSERT" -> {
                val payload = engine.json.decodeFromString(SbInvoiceLineRow.serializer(), requireNotNull(rec.payloadJson))
                postgrest["invoice_lines"]
                    .upsert(listOf(payload))
            }
            "DELETE" -> {
                postgrest["invoice_lines"].delete {
                    // As in pushInvoices, a delete matches on both accountId and id.
                    filter { eq("accountId", rec.accountId); eq("id", rec.rowId) }
                }
            }
            else -> error("Unknown op=${rec.op}")
        }
    }

    /**
     * Same steps as pushInvoices against the payments table, decoding with
     * SbPaymentRow.serializer().
     */
    suspend fun pushPayments(engine: SyncEngine, rec: SyncOutboxEntry) {
        val postgrest = SupabaseProvider.client.postgrest
        when (rec.op) {
            "UPSERT" -> {
                val payload = engine.json.decodeFromString(SbPaymentRow.serializer(), requireNotNull(rec.payloadJson))
                postgrest["payments"]
                    .upsert(listOf(payload))
            }
            "DELETE" -> {
                postgrest["payments"].delete {
                    filter { eq("accountId", rec.accountId); eq("id", rec.rowId) }
                }
            }
            else -> error("Unknown op=${rec.op}")
        }
    }

    /**
     * UPSERT and DELETE follow pushInvoices against the purchases table, decoding with
     * SbPurchaseRow.serializer().
     */
    suspend fun pushPurchases(engine: SyncEngine, rec: SyncOutboxEntry) {
        val postgrest = SupabaseProvider.client.postgrest
        when (rec.op) {
            "UPSERT" -> {
                val payload = engine.json.decodeFromString(SbPurchaseRow.serializer(), requireNotNull(rec.payloadJson))
                postgrest["purchases"]
                    .upsert(listOf(payload))
            }
            "DELETE" -> {
                postgrest["purchases"].delete {
                    filter { eq("accountId", rec.accountId); eq("id", rec.rowId) }
                }
            }
        }
    }

    /**
     * Same steps as pushInvoices against the deposits table, decoding with
     * SbDepositRow.serializer().
     */
    suspend fun pushDeposits(engine: SyncEngine, rec: SyncOutboxEntry) {
        val postgrest = SupabaseProvider.client.postgrest
        when (rec.op) {
            "UPSERT" -> {
                val payload = engine.json.decodeFromString(SbDepositRow.serializer(), requireNotNull(rec.payloadJson))
                postgrest["deposits"]
                    .upsert(listOf(payload))
            }
            "DELETE" -> {
                postgrest["deposits"].delete {
                    filter { eq("accountId", rec.accountId); eq("id", rec.rowId) }
                }
            }
            else -> error("Unknown op=${rec.op}")
        }
    }

    /**
     * Same steps as pushInvoices against the deposit_ledger table, decoding with
     * SbDepositLedgerRow.serializer().
     */
    suspend fun pushDepositLedger(engine: SyncEngine, rec: SyncOutboxEntry) {
        val postgrest = SupabaseProvider.client.postgrest
        when (rec.op) {
            "UPSERT" -> {
                // A missing payloadJson throws before any request, as in the other push helpers.
                val payload = engine.json.decodeFromString(SbDepositLedgerRow.serializer(), requireNotNull(rec.payloadJson))
                postgrest["deposit_ledger"]
                    .upsert(listOf(payload))
            }
            "DELETE" -> {
                postgrest["deposit_ledger"].delete {
                    filter { eq("accountId", rec.accountId); eq("id", rec.rowId) }
                }
            }
            else -> error("Unknown op=${rec.op}")
        }
    }

    // ── SbRow → Entity converters ─────────────────────────────────────────────

    fun toInvoiceEntity(row: SbInvoiceRow) = InvoiceEntity(
        id = row.id, accountId = row.accountId, jobId = row.jobId, customerId = row.customerId,
        number = row.number, status = row.status, subtotal = row.subtotal, tax = row.tax,
        total = row.total, balanceDue = row.balanceDue, createdAt = row.createdAt,
        updatedAt = row.updatedAt, sentAt = row.sentAt, paidAt = row.paidAt,
        deletedAt = row.deletedAt,
        lastModifiedByRole = row.lastModifiedByRole,
        lastModifiedByUserId = row.lastModifiedByUserId
    )

    /**
     * Reverses the Int flag: 0 becomes false and any other value becomes true, so 2 reads as true.
     * The remote's lastModifiedByRole and lastModifiedByUserId are carried into the entity, where
     * the pull merge later compares them.
     */
    fun toInvoiceLineEntity(row: SbInvoiceLineRow) = InvoiceLineEntity(
        id = row.id, accountId = row.accountId, invoiceId = row.invoiceId,
        position = row.position, kind = row.kind, name = row.name, roomName = row.roomName,
        catalogItemId = row.catalogItemId, sourceTaskId = row.sourceTaskId,
        unit = row.unit, qty = row.qty, unitPrice = row.unitPrice, lineTotal = row.lineTotal,
        taxable = row.taxable != 0,
        depositApplied = row.depositApplied,
        approvedScopeText = row.approvedScopeText,
        completedScopeText = row.completedScopeText,
        createdAt = row.createdAt, updatedAt = row.updatedAt, deletedAt = row.deletedAt,
        lastModifiedByRole = row.lastModifiedByRole,
        lastModifiedByUserId = row.lastModifiedByUserId
    )

    /**
     * A straight field copy; the last-modified fields come from the remote row, not from any local
     * value.
     */
    fun toPaymentEntity(row: SbPaymentRow) = PaymentEntity(
        id = row.id, accountId = row.accountId, invoiceId = row.invoiceId,
        jobId = row.jobId, customerId = row.customerId, kind = row.kind,
        method = row.method, amount = row.amount, note = row.note,
        checkNumber = row.checkNumber,
        customerNote = row.customerNote,
        docNumber = row.docNumber,
        receivedAt = row.receivedAt, createdAt = row.createdAt, updatedAt = row.updatedAt,
        deletedAt = row.deletedAt,
        lastModifiedByRole = row.lastModifiedByRole,
        lastModifiedByUserId = row.lastModifiedByUserId
    )

    /**
     * A null remote unit becomes an empty string. The three Int flags turn back into booleans with
     * != 0, so taxable 1 gives true and 0 gives false.
     */
    fun toPurchaseEntity(row: SbPurchaseRow) = PurchaseEntity(
        id = row.id, accountId = row.accountId, jobId = row.jobId,
        name = row.name, qty = row.qty, unitCostPaid = row.unitCostPaid,
        vendorId = row.vendorId, vendorName = row.vendorName, unit = row.unit ?: "",
        taxable = row.taxable != 0, approvedLineId = row.approvedLineId,
        isSubstitution = row.isSubstitution != 0,
        storeLocationId = row.storeLocationId,
        notes = row.notes,
        invoicedAt = row.invoicedAt,
        invoicedInvoiceId = row.invoicedInvoiceId,
        paidFromDeposit = row.paidFromDeposit != 0,
        purchasedAt = row.purchasedAt, createdAt = row.createdAt, updatedAt = row.updatedAt,
        deletedAt = row.deletedAt, voidReason = row.voidReason,
        lastModifiedByRole = row.lastModifiedByRole,
        lastModifiedByUserId = row.lastModifiedByUserId
    )

    /**
     * A straight field copy from the remote deposit row, including cancelledAt and docNumber.
     */
    fun toDepositEntity(row: SbDepositRow) = DepositEntity(
        id = row.id, accountId = row.accountId, jobId = row.jobId,
        requiredAmount = row.requiredAmount, receivedAmount = row.receivedAmount,
        status = row.status, paymentMethod = row.paymentMethod,
        createdAt = row.createdAt, receivedAt = row.receivedAt,
        updatedAt = row.updatedAt, deletedAt = row.deletedAt,
        createdBy = row.createdBy, notes = row.notes,
        checkNumber = row.checkNumber,
        customerNote = row.customerNote,
        cancelledAt = row.cancelledAt,
        docNumber = row.docNumber,
        lastModifiedByRole = row.lastModifiedByRole,
        lastModifiedByUserId = row.lastModifiedByUserId
    )

    /**
     * A straight field copy from the remote ledger row; amounts and portions are not recalculated.
     */
    fun toDepositLedgerEntity(row: SbDepositLedgerRow) = DepositLedgerEntity(
        id = row.id, accountId = row.accountId, jobId = row.jobId,
        depositId = row.depositId, purchaseId = row.purchaseId,
        invoiceId = row.invoiceId, applicationType = row.applicationType,
        appliedAmount = row.appliedAmount, depositPortion = row.depositPortion,
        creditPortion = row.creditPortion, createdAt = row.createdAt,
        updatedAt = row.updatedAt, deletedAt = row.deletedAt,
        docNumber = row.docNumber,
        lastModifiedByRole = row.lastModifiedByRole,
        lastModifiedByUserId = row.lastModifiedByUserId
    )
}
