/*
 * Moves document numbering, document snapshots and their lines, email settings, the email outbox
 * and the document outbox between the local Room database and Supabase Postgrest tables. Enqueue
 * functions convert a local entity to its Sb*Row form, encode it as JSON and pass it to
 * enqueueUpsert with a row id and a timestamp. Push functions later decode that stored payload and
 * either upsert or delete the remote row. Pull functions fetch an account's rows, optionally only
 * those at or after a watermark, advance the watermark with the whole batch, and then merge each
 * row locally under a rule specific to its table. Every pull returns the local write count paired
 * with 0.
 */
package com.example.ellevel.data.sync

import app.supabase.SupabaseProvider
import app.sync.SyncEngine
import app.sync.SyncPuller
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import room.docs.DocSnapshotEntity
import room.docs.DocSnapshotLineEntity
import room.docs.DocumentSequence
import room.email.EmailOutboxEntity
import room.email.EmailSettingsEntity
import room.outbox.OutboxEntry
import room.sync.SyncOutboxEntry

// ---- DocSequence ----

suspend fun SyncEngine.enqueueDocSequence(accountId: String, sequence: DocumentSequence) {
    // Positional arguments must follow SbDocSequenceRow's constructor order; the lastModifiedBy
    // fields are not passed, so the row type's own defaults fill them.
    val row = SbDocSequenceRow(
        sequence.id, sequence.accountId, sequence.docType, sequence.fiscalYear,
        sequence.nextNumber, sequence.updatedAt
    )
    // The sequence id is the key of the queued upsert, and its updatedAt travels as the entry
    // timestamp.
    enqueueUpsert(
        accountId, "doc_sequences", sequence.id,
        json.encodeToString(SbDocSequenceRow.serializer(), row), sequence.updatedAt
    )
}

/**
 * Returns a pair of (rows written locally, 0); a row counts only when it was inserted or when it
 * raised a counter.
 */
suspend fun SyncPuller.pullDocSequences(accountId: String, since: String?): Pair<Int, Int> {
    var upserted = 0
    // Both filters apply together: accountId always, and serverUpdatedAt >= since only on
    // incremental pulls, so a null since fetches the account's whole table. Because the bound is
    // inclusive, rows stamped exactly at the watermark can be fetched again on the next pull.
    val rows = SupabaseProvider.client.postgrest["doc_sequences"].select(Columns.ALL) {
        filter { eq("accountId", accountId) }
        if (since != null) {
            filter { gte("serverUpdatedAt", since) }
        }
    }.decodeList<SbDocSequenceRow>()
    // The watermark is advanced from the whole fetched batch before any row is written locally.
    advanceWatermark(rows)
    for (row in rows) {
        val byId = database.documentSequenceDao().getById(row.id)
        // When no local row has this id, a row for the same account, docType and fiscalYear is
        // matched instead. This keeps one local counter when two devices created the same sequence
        // under different ids.
        val byDoc = byId ?: database.documentSequenceDao().get(row.accountId, row.docType, row.fiscalYear)
        // No local counterpart exists, so the remote row is stored as is, under its own id.
        if (byDoc == null) {
            database.documentSequenceDao().upsert(row.toDocumentSequence())
            upserted++
        } else {
            // Counters only move forward: a remote nextNumber that is not
            // higher than the local one is ignored.
            val newerNumber = row.nextNumber > byDoc.nextNumber
            if (newerNumber) {
                // Matched by docType and year under a different id: the local row keeps its own id
                // and takes only the remote nextNumber and updatedAt. For example, local row A at
                // 12 and remote row B at 15 leave row A at 15, and no row B is stored.
                if (row.id != byDoc.id) {
                    database.documentSequenceDao().upsert(
                        byDoc.copy(nextNumber = row.nextNumber, updatedAt = row.updatedAt)
                    )
                } else {
                    // Same id: the whole remote row replaces the local one, including its role and
                    // user fields.
                    database.documentSequenceDao().upsert(row.toDocumentSequence())
                }
                upserted++
            }
        }
    }
    return Pair(upserted, 0)
}

/**
 * Copies each field to the Room entity without changing any value.
 */
internal fun SbDocSequenceRow.toDocumentSequence() = DocumentSequence(
    id = id,
    accountId = accountId,
    docType = docType,
    fiscalYear = fiscalYear,
    nextNumber = nextNumber,
    updatedAt = updatedAt,
    lastModifiedByRole = lastModifiedByRole,
    lastModifiedByUserId = lastModifiedByUserId
)

/**
 * Insert-only pull: a snapshot id that already exists locally is never overwritten, so later
 * remote edits to that snapshot are not applied here.
 */
suspend fun SyncPuller.pullDocSnapshots(accountId: String, since: String?): Pair<Int, Int> {
    var upserted = 0
    val rows = SupabaseProvider.client.postgrest["doc_snapshots"].select(Columns.ALL) {
        filter { eq("accountId", accountId) }
        if (since != null) {
            filter { gte("serverUpdatedAt", since) }
        }
    }.decodeList<SbDocSnapshotRow>()
    advanceWatermark(rows)
    for (row in rows) {
        // Snapshots already present locally are left untouched.
        if (database.docSnapshotDao().getByIdScoped(accountId, row.id) == null) {
            database.docSnapshotDao().upsert(row.toDocSnapshotEntity())
            upserted++
        }
    }
    return Pair(upserted, 0)
}

/**
 * Integer flags become Booleans. showApprovalStatus is true for any non-zero value, and
 * orgShowEstimateBreakdown stays null when null and is otherwise true for non-zero.
 */
internal fun SbDocSnapshotRow.toDocSnapshotEntity() = DocSnapshotEntity(
    id = id, accountId = accountId, jobId = jobId, customerId = customerId,
    docType = docType, docNumber = docNumber, revision = revision,
    revisionState = revisionState, predecessorId = predecessorId,
    successorId = successorId, jobName = jobName, customerName = customerName,
    customerAddress = customerAddress, subtotal = subtotal, tax = tax,
    total = total, balanceDue = balanceDue, depositApplied = depositApplied,
    materialsSubtotal = materialsSubtotal, laborSubtotal = laborSubtotal,
    materialsBaseSubtotal = materialsBaseSubtotal, materialsTax = materialsTax,
    materialsMarkup = materialsMarkup, createdAt = createdAt, updatedAt = updatedAt,
    deletedAt = deletedAt, orgProfileId = orgProfileId, userName = userName,
    lastModifiedByRole = lastModifiedByRole, lastModifiedByUserId = lastModifiedByUserId,
    rendererVersion = rendererVersion, showApprovalStatus = showApprovalStatus != 0,
    orgBusinessName = orgBusinessName,
    orgAddress1 = orgAddress1, orgAddress2 = orgAddress2, orgCity = orgCity,
    orgState = orgState, orgZip = orgZip, orgPhone = orgPhone,
    orgWebsite = orgWebsite, orgLogoUri = orgLogoUri,
    orgShowEstimateBreakdown = orgShowEstimateBreakdown?.let { it != 0 },
    approvedJobTotal = approvedJobTotal,
    contractAnchorKind = contractAnchorKind,
    workNotPerformed = workNotPerformed,
    priorReceived = priorReceived,
    depositRequested = depositRequested,
    depositReceivedToDate = depositReceivedToDate,
    estimateRef = estimateRef,
    estimateRefDate = estimateRefDate,
    contentSignature = contentSignature,
    invoiceRef = invoiceRef,
    invoiceStatusNote = invoiceStatusNote,
    eventMethod = eventMethod,
    eventNote = eventNote,
    eventCheckNumber = eventCheckNumber
)

/**
 * Dispatches on the queued op string. UPSERT decodes payloadJson back into SbDocSnapshotRow and
 * upserts it. DELETE removes the row that matches both accountId and rowId. Any other op throws
 * IllegalStateException through error().
 */
suspend fun SyncEngine.pushDocSnapshot(entry: SyncOutboxEntry) {
    val postgrest = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            // requireNotNull throws IllegalArgumentException when an UPSERT entry carries no
            // payload, so the push fails instead of sending a row.
            val row = json.decodeFromString(SbDocSnapshotRow.serializer(), requireNotNull(entry.payloadJson))
            postgrest["doc_snapshots"].upsert(row)
        }
        "DELETE" -> postgrest["doc_snapshots"].delete {
            filter {
                eq("accountId", entry.accountId)
                eq("id", entry.rowId)
            }
        }
        else -> error("Unknown op=${entry.op}")
    }
}

/**
 * Same insert-only rule as for snapshots, but the existence check looks the line up by id alone,
 * without the account scope that snapshots use.
 */
suspend fun SyncPuller.pullDocSnapshotLines(accountId: String, since: String?): Pair<Int, Int> {
    var upserted = 0
    val rows = SupabaseProvider.client.postgrest["doc_snapshot_lines"].select(Columns.ALL) {
        filter { eq("accountId", accountId) }
        if (since != null) {
            filter { gte("serverUpdatedAt", since) }
        }
    }.decodeList<SbDocSnapshotLineRow>()
    advanceWatermark(rows)
    for (row in rows) {
        if (database.docSnapshotLineDao().getById(row.id) == null) {
            database.docSnapshotLineDao().upsert(row.toDocSnapshotLineEntity())
            upserted++
        }
    }
    return Pair(upserted, 0)
}

/**
 * taxable is true for any non-zero stored value; every other field copies across unchanged.
 */
internal fun SbDocSnapshotLineRow.toDocSnapshotLineEntity() = DocSnapshotLineEntity(
    id = id, snapshotId = snapshotId, section = section, name = name,
    qty = qty, unit = unit, unitPrice = unitPrice,
    lineTotal = lineTotal, taxable = taxable != 0, roomName = roomName,
    scope = scope,
    completedScope = completedScope, depositApplied = depositApplied,
    sourcePricingItemId = sourcePricingItemId,
    instanceNotes = instanceNotes, position = position,
    sourceJobMaterialId = sourceJobMaterialId, lineType = lineType,
    parentTaskId = parentTaskId, groupKey = groupKey,
    approvalState = approvalState,
    eventDateLocal = eventDateLocal,
    eventStatus = eventStatus,
    eventMethod = eventMethod,
    eventNote = eventNote,
    eventCheckNumber = eventCheckNumber,
    createdAt = createdAt, updatedAt = updatedAt, deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole, lastModifiedByUserId = lastModifiedByUserId
)

/**
 * Mirrors pushDocSnapshot against doc_snapshot_lines, with the same op handling and the same
 * failure cases.
 */
suspend fun SyncEngine.pushDocSnapshotLine(entry: SyncOutboxEntry) {
    val postgrest = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            val row = json.decodeFromString(SbDocSnapshotLineRow.serializer(), requireNotNull(entry.payloadJson))
            postgrest["doc_snapshot_lines"].upsert(row)
        }
        "DELETE" -> postgrest["doc_snapshot_lines"].delete {
            filter {
                eq("accountId", entry.accountId)
                eq("id", entry.rowId)
            }
        }
        else -> error("Unknown op=${entry.op}")
    }
}

/**
 * Same UPSERT/DELETE dispatch for email_outbox, with the DELETE scoped to the entry's accountId
 * and rowId.
 */
suspend fun SyncEngine.pushEmailOutbox(entry: SyncOutboxEntry) {
    val postgrest = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            val row = json.decodeFromString(SbEmailOutboxRow.serializer(), requireNotNull(entry.payloadJson))
            postgrest["email_outbox"].upsert(row)
        }
        "DELETE" -> postgrest["email_outbox"].delete {
            filter {
                eq("accountId", entry.accountId)
                eq("id", entry.rowId)
            }
        }
        else -> error("Unknown op=${entry.op}")
    }
}

/**
 * The local settings row is looked up by the accountId argument rather than by the row's own
 * field. The query's accountId filter makes the two values agree, so every fetched row is merged
 * into that account's single row.
 */
suspend fun SyncPuller.pullEmailSettings(accountId: String, since: String?): Pair<Int, Int> {
    var upserted = 0
    val rows = SupabaseProvider.client.postgrest["email_settings"].select(Columns.ALL) {
        filter { eq("accountId", accountId) }
        if (since != null) {
            filter { gte("serverUpdatedAt", since) }
        }
    }.decodeList<SbEmailSettingsRow>()
    advanceWatermark(rows)
    for (row in rows) {
        val existing = database.emailSettingsDao().get(accountId)
        // No local settings exist yet, so the remote row is stored directly.
        if (existing == null) {
            database.emailSettingsDao().upsert(row.toEmailSettingsEntity())
            upserted++
        } else if (!isEchoOfOwnWrite(existing.updatedAt, row.updatedAt, row.lastModifiedByUserId)) {
            // Rows that isEchoOfOwnWrite reports as this device's own write are skipped and not
            // counted. For all other rows, shouldApplyRemote chooses a side from the timestamps,
            // roles and user ids.
            val takeRemote = SyncPuller.shouldApplyRemote(
                existing.updatedAt, row.updatedAt,
                existing.lastModifiedByRole, row.lastModifiedByRole,
                existing.lastModifiedByUserId, row.lastModifiedByUserId
            )
            // The merged row always carries the later of both timestamps.
            database.emailSettingsDao().upsert(
                if (takeRemote) {
                    // The remote fields win, but updatedAt is still the larger of the two values,
                    // so a later local timestamp never moves back.
                    row.toEmailSettingsEntity().copy(updatedAt = maxOf(existing.updatedAt, row.updatedAt))
                } else {
                    // The local fields are kept but stored again with the larger timestamp, and
                    // the row still counts as written. For example, when the remote updatedAt is
                    // greater and local still wins, the stored row has local content with the
                    // remote updatedAt.
                    existing.copy(updatedAt = maxOf(existing.updatedAt, row.updatedAt))
                }
            )
            upserted++
        }
    }
    return Pair(upserted, 0)
}

/**
 * bccToUser is true for any non-zero stored value.
 */
internal fun SbEmailSettingsRow.toEmailSettingsEntity() = EmailSettingsEntity(
    accountId = accountId,
    sendMode = sendMode,
    fromName = fromName,
    replyToEmail = replyToEmail,
    bccToUser = bccToUser != 0,
    estimateBodyTemplate = estimateBodyTemplate,
    invoiceBodyTemplate = invoiceBodyTemplate,
    receiptBodyTemplate = receiptBodyTemplate,
    changeOrderBodyTemplate = changeOrderBodyTemplate,
    depositReceiptBodyTemplate = depositReceiptBodyTemplate,
    depositRequestBodyTemplate = depositRequestBodyTemplate,
    createdAt = createdAt,
    updatedAt = updatedAt,
    lastModifiedByRole = lastModifiedByRole,
    lastModifiedByUserId = lastModifiedByUserId
)

/**
 * Same op dispatch as the other push functions: a missing UPSERT payload or an unknown op makes
 * the push throw.
 */
suspend fun SyncEngine.pushEmailSettings(entry: SyncOutboxEntry) {
    val postgrest = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            val row = json.decodeFromString(SbEmailSettingsRow.serializer(), requireNotNull(entry.payloadJson))
            postgrest["email_settings"].upsert(row)
        }
        // One settings row per account, so the delete is keyed by accountId only.
        "DELETE" -> postgrest["email_settings"].delete {
            filter {
                eq("accountId", entry.accountId)
            }
        }
        else -> error("Unknown op=${entry.op}")
    }
}

// ---- Outbox ----

suspend fun SyncEngine.enqueueOutbox(accountId: String, outboxEntry: OutboxEntry) {
    // Positional order must match SbOutboxRow's constructor; the lastModifiedBy fields are
    // omitted, so the row type's defaults apply.
    val row = SbOutboxRow(
        outboxEntry.id, outboxEntry.accountId, outboxEntry.docType, outboxEntry.docNumber,
        outboxEntry.revision, outboxEntry.jobId, outboxEntry.customerId, outboxEntry.changeOrderId,
        outboxEntry.fileUri, outboxEntry.targetEmail, outboxEntry.status, outboxEntry.sentVia,
        outboxEntry.retryCount, outboxEntry.errorCode, outboxEntry.errorMessage,
        outboxEntry.createdAt, outboxEntry.updatedAt, outboxEntry.sentAt,
        outboxEntry.deletedAt, outboxEntry.archivedAt
    )
    // Queued under the outbox entry's id, with its updatedAt as the timestamp.
    enqueueUpsert(
        accountId, "outbox", outboxEntry.id,
        json.encodeToString(SbOutboxRow.serializer(), row), outboxEntry.updatedAt
    )
}

/**
 * Same fetch and echo check as pullEmailSettings, but rows are matched by id within the account
 * instead of one row per account.
 */
suspend fun SyncPuller.pullOutbox(accountId: String, since: String?): Pair<Int, Int> {
    var upserted = 0
    val rows = SupabaseProvider.client.postgrest["outbox"].select(Columns.ALL) {
        filter { eq("accountId", accountId) }
        if (since != null) {
            filter { gte("serverUpdatedAt", since) }
        }
    }.decodeList<SbOutboxRow>()
    advanceWatermark(rows)
    for (row in rows) {
        val existing = database.outboxDao().getByIdOnce(accountId, row.id)
        if (existing == null) {
            database.outboxDao().upsert(row.toOutboxEntry())
            upserted++
        } else if (!isEchoOfOwnWrite(existing.updatedAt, row.updatedAt, row.lastModifiedByUserId)) {
            // shouldApplyRemote only chooses which side's fields to keep. Both branches then
            // settle updatedAt and the two tombstone fields in the same way.
            val takeRemote = SyncPuller.shouldApplyRemote(
                existing.updatedAt, row.updatedAt,
                existing.lastModifiedByRole, row.lastModifiedByRole,
                existing.lastModifiedByUserId, row.lastModifiedByUserId
            )
            // Tombstones from either side are kept; the later timestamp wins.
            database.outboxDao().upsert(
                if (takeRemote) {
                    // deletedAt and archivedAt take the remote value when it is set and the local
                    // value otherwise. For example, if remote wins with deletedAt null while the
                    // local row was deleted, the local deletedAt survives. If both sides are set,
                    // the remote value is stored.
                    row.toOutboxEntry().copy(
                        updatedAt = maxOf(existing.updatedAt, row.updatedAt),
                        deletedAt = row.deletedAt ?: existing.deletedAt,
                        archivedAt = row.archivedAt ?: existing.archivedAt
                    )
                } else {
                    // Even when the local fields win, a deletion or archive set on the server is
                    // adopted, so that tombstone is not lost.
                    existing.copy(
                        updatedAt = maxOf(existing.updatedAt, row.updatedAt),
                        deletedAt = row.deletedAt ?: existing.deletedAt,
                        archivedAt = row.archivedAt ?: existing.archivedAt
                    )
                }
            )
            upserted++
        }
    }
    return Pair(upserted, 0)
}

/**
 * Straight field copy that carries the remote lastModifiedBy fields into the local entry.
 */
internal fun SbOutboxRow.toOutboxEntry() = OutboxEntry(
    id = id, accountId = accountId, docType = docType, docNumber = docNumber,
    revision = revision,
    jobId = jobId, customerId = customerId, changeOrderId = changeOrderId,
    fileUri = fileUri, targetEmail = targetEmail, status = status,
    sentVia = sentVia, retryCount = retryCount, errorCode = errorCode,
    errorMessage = errorMessage, createdAt = createdAt, updatedAt = updatedAt,
    sentAt = sentAt,
    deletedAt = deletedAt,
    archivedAt = archivedAt,
    lastModifiedByRole = lastModifiedByRole, lastModifiedByUserId = lastModifiedByUserId
)

/**
 * Outbox push with the same dispatch and failure cases as the other push functions.
 */
suspend fun SyncEngine.pushOutbox(entry: SyncOutboxEntry) {
    val postgrest = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            val row = json.decodeFromString(SbOutboxRow.serializer(), requireNotNull(entry.payloadJson))
            postgrest["outbox"].upsert(row)
        }
        "DELETE" -> postgrest["outbox"].delete {
            filter {
                eq("accountId", entry.accountId)
                eq("id", entry.rowId)
            }
        }
        else -> error("Unknown op=${entry.op}")
    }
}

/** The functions callers reach as DocSyncHandlers.name, each taking the engine first. */
object DocSyncHandlers {

    // ---- EmailSettings ----

    suspend fun enqueueEmailSettings(engine: SyncEngine, accountId: String, settings: EmailSettingsEntity) {
        // with(engine) brings json, ensureAccountExists and enqueueUpsert into scope for this
        // call.
        with(engine) {
            // A settings row for another account is rejected before ensureAccountExists or the enqueue
            // runs.
            require(settings.accountId == accountId) { "EmailSettingsEntity.accountId does not match accountId" }
            // The account is ensured before the upsert is queued.
            ensureAccountExists(accountId)
            // bccToUser is sent as 1 or 0, the inverse of toEmailSettingsEntity's non-zero check;
            // the lastModifiedBy fields are left to the row type's defaults.
            val row = SbEmailSettingsRow(
                settings.accountId, settings.sendMode, settings.fromName,
                settings.replyToEmail, if (settings.bccToUser) 1 else 0,
                settings.estimateBodyTemplate, settings.invoiceBodyTemplate,
                settings.receiptBodyTemplate, settings.changeOrderBodyTemplate,
                settings.depositReceiptBodyTemplate, settings.depositRequestBodyTemplate,
                settings.createdAt, settings.updatedAt
            )
            // accountId serves as the queued row id, matching the single settings row per account
            // that the pull and delete rely on.
            enqueueUpsert(
                accountId, "email_settings", settings.accountId,
                json.encodeToString(SbEmailSettingsRow.serializer(), row), settings.updatedAt
            )
        }
    }

    // ---- EmailOutbox ----

    suspend fun enqueueEmailOutbox(engine: SyncEngine, accountId: String, email: EmailOutboxEntity) {
        with(engine) {
            // There is no accountId check here, so the row keeps email.accountId while the queue
            // entry uses the accountId argument.
            val row = SbEmailOutboxRow(
                email.id, email.accountId, email.docType, email.docNumber,
                email.revision, email.jobId, email.customerId, email.changeOrderId,
                email.toEmail, email.subject, email.body, email.sendMode,
                email.localAttachmentUri, email.cloudAttachmentPath,
                email.status, email.attempts, email.lastError,
                email.providerMessageId, email.idempotencyKey, email.createdAt,
                email.lastAttemptAt, email.sentAt
            )
            // The timestamp passed here is createdAt rather than an update time.
            enqueueUpsert(
                accountId, "email_outbox", email.id,
                json.encodeToString(SbEmailOutboxRow.serializer(), row), email.createdAt
            )
        }
    }

    // ---- DocSnapshot ----

    suspend fun enqueueDocSnapshot(engine: SyncEngine, accountId: String, snapshot: DocSnapshotEntity) {
        with(engine) {
            val row = SbDocSnapshotRow(
                snapshot.id, snapshot.accountId, snapshot.jobId, snapshot.customerId,
                snapshot.docType, snapshot.docNumber, snapshot.revision,
                snapshot.revisionState, snapshot.predecessorId,
                snapshot.successorId, snapshot.jobName, snapshot.customerName,
                snapshot.customerAddress, snapshot.subtotal, snapshot.tax,
                snapshot.total, snapshot.balanceDue, snapshot.depositApplied,
                snapshot.materialsSubtotal, snapshot.laborSubtotal,
                snapshot.materialsBaseSubtotal, snapshot.materialsTax,
                snapshot.materialsMarkup, snapshot.createdAt, snapshot.updatedAt,
                snapshot.deletedAt, snapshot.orgProfileId, snapshot.userName,
                rendererVersion = snapshot.rendererVersion,
                showApprovalStatus = if (snapshot.showApprovalStatus) 1 else 0,
                orgBusinessName = snapshot.orgBusinessName,
                orgAddress1 = snapshot.orgAddress1, orgAddress2 = snapshot.orgAddress2, orgCity = snapshot.orgCity,
                orgState = snapshot.orgState, orgZip = snapshot.orgZip, orgPhone = snapshot.orgPhone,
                orgWebsite = snapshot.orgWebsite, orgLogoUri = snapshot.orgLogoUri,
                orgShowEstimateBreakdown = snapshot.orgShowEstimateBreakdown?.let { if (it) 1 else 0 },
                approvedJobTotal = snapshot.approvedJobTotal,
                workNotPerformed = snapshot.workNotPerformed,
                priorReceived = snapshot.priorReceived,
                depositRequested = snapshot.depositRequested,
                depositReceivedToDate = snapshot.depositReceivedToDate,
                contentSignature = snapshot.contentSignature,
                contractAnchorKind = snapshot.contractAnchorKind,
                estimateRef = snapshot.estimateRef,
                estimateRefDate = snapshot.estimateRefDate,
                invoiceRef = snapshot.invoiceRef,
                invoiceStatusNote = snapshot.invoiceStatusNote,
                eventMethod = snapshot.eventMethod,
                eventNote = snapshot.eventNote,
                eventCheckNumber = snapshot.eventCheckNumber
            )
            // Queued under the snapshot id, with updatedAt as its timestamp.
            enqueueUpsert(
                accountId, "doc_snapshots", snapshot.id,
                json.encodeToString(SbDocSnapshotRow.serializer(), row), snapshot.updatedAt
            )
        }
    }

    // ---- DocSnapshotLine ----

    suspend fun enqueueDocSnapshotLine(engine: SyncEngine, accountId: String, line: DocSnapshotLineEntity) {
        with(engine) {
            val row = SbDocSnapshotLineRow(
                line.id, accountId, line.snapshotId, line.section, line.name,
                line.qty, line.unit, line.unitPrice, line.lineTotal,
                if (line.taxable) 1 else 0, line.roomName, line.scope,
                line.completedScope, line.createdAt, line.updatedAt, line.deletedAt,
                depositApplied = line.depositApplied,
                sourcePricingItemId = line.sourcePricingItemId,
                instanceNotes = line.instanceNotes, position = line.position,
                sourceJobMaterialId = line.sourceJobMaterialId, lineType = line.lineType,
                parentTaskId = line.parentTaskId, groupKey = line.groupKey,
                approvalState = line.approvalState,
                eventDateLocal = line.eventDateLocal,
                eventStatus = line.eventStatus,
                eventMethod = line.eventMethod,
                eventNote = line.eventNote,
                eventCheckNumber = line.eventCheckNumber
            )
            enqueueUpsert(
                accountId, "doc_snapshot_lines", line.id,
                json.encodeToString(SbDocSnapshotLineRow.serializer(), row), line.updatedAt
            )
        }
    }
}
