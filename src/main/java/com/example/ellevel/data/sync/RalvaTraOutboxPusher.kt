/*
 * Moves approved-work, estimate-snapshot, change-order and option-group rows between local Room
 * tables and Supabase tables through Postgrest, in both directions. Outgoing, an enqueue function
 * maps a Room entity to its Sb row, serializes it with the engine's json and hands the engine an
 * "UPSERT" SyncOutboxEntry. Later, a push function decodes that payload and upserts it, or, for a
 * "DELETE" entry, deletes the server row matching the entry's account and id. Incoming, every pull
 * selects the account's rows, only those with serverUpdatedAt at or after a given value when one
 * is passed, hands the whole batch to advanceWatermark, and then writes rows into Room one at a
 * time. Some pulls only insert missing rows; the others also merge existing rows after an echo
 * check and role/timestamp checks, keeping the later updatedAt and any deletedAt.
 */
package com.example.ellevel.data.sync

import app.supabase.SupabaseProvider
import app.sync.SyncEngine
import app.sync.SyncPuller
import app.sync.SyncSession
import io.github.jan.supabase.postgrest.postgrest
import java.util.UUID
import room.changeorders.ChangeOrderEntity
import room.changeorders.ChangeOrderMaterialLineEntity
import room.changeorders.ChangeOrderTaskLineEntity
import room.estimates.EstimateSnapshotEntity
import room.estimates.EstimateSnapshotMaterialLineEntity
import room.estimates.EstimateSnapshotTaskLineEntity
import room.estimates.RalvaTraMaterialLineEntity
import room.estimates.RalvaTraProgressEntity
import room.estimates.RalvaTraSnapshotEntity
import room.estimates.RalvaTraTaskLineEntity
import room.optiongroups.OptionGroupEntity
import room.optiongroups.OptionGroupSelectionEntity
import room.sync.SyncOutboxEntry
import room.taskmeasurement.RalvaTraTaskMeasurementEntity
import room.taskmeasurement.RalvaTraTaskMeasurementSurfaceEntity

/**
 * Returns the count of snapshots inserted, paired with 0. The gte filter is inclusive, so a row
 * whose serverUpdatedAt equals since is fetched again on the next call; the lookup below turns
 * such a repeat into a no-op.
 */
suspend fun pullEstimateSnapshots(session: SyncSession, accountId: String, since: String?): Pair<Int, Int> {
    // The declared List type fixes the target of decodeList, so each JSON object of the response
    // decodes as an SbEstimateSnapshotRow.
    val rows: List<SbEstimateSnapshotRow> = SupabaseProvider.client.postgrest["estimate_snapshots"]
        .select {
            filter {
                eq("accountId", accountId)
                // With since null no time condition is added and every row of the account is
                // returned, which is what a first sync relies on.
                if (since != null) gte("serverUpdatedAt", since)
            }
        }.decodeList()
    // The full fetched list goes to advanceWatermark before any Room write, including rows that
    // turn out to be stored already.
    session.advanceWatermark(rows)
    var adopted = 0
    // Snapshots already stored locally are kept as they are; only missing ones are inserted.
    rows.forEach { r ->
        val existing = session.database.estimateSnapshotDao().getByIdScoped(accountId, r.id)
        // Only a null lookup leads to a write, so a snapshot that exists locally keeps all its
        // values even if the server row later gains a deletedAt or other changes.
        if (existing == null) {
            // Reached only when no local row has this id in this account, so the upsert acts as a
            // plain insert of the converted row.
            session.database.estimateSnapshotDao().upsert(r.toEstimateSnapshotEntity())
            adopted++
        }
    }
    // The second value of the pair is always 0 in this function.
    return adopted to 0
}

/**
 * Keeps at most one local selection per option group: the local row is found by optionGroupId
 * rather than by id, and when the remote values win they are written under the local id.
 */
suspend fun pullOptionGroupSelections(session: SyncSession, accountId: String, since: String?): Pair<Int, Int> {
    // Echo check first, then the role+updatedAt comparison.
    val rows: List<SbOptionGroupSelectionRow> = SupabaseProvider.client.postgrest["option_group_selections"]
        .select {
            filter {
                eq("accountId", accountId)
                if (since != null) gte("serverUpdatedAt", since)
            }
        }.decodeList()
    // The watermark is handed every fetched selection, whether it is then inserted, merged or
    // skipped.
    session.advanceWatermark(rows)
    var conflicts = 0
    var adopted = 0
    // Per remote row the order is fixed: insert if the group has no local selection, else drop
    // echoes, then check remoteWins, then let shouldApplyRemote pick which side's values are kept.
    rows.forEach { r ->
        val existing = session.database.optionGroupSelectionDao().getByGroupId(accountId, r.optionGroupId)
        // The lookup is by group, not by id. A local selection with a different id for the same
        // group goes through the same checks, and stays the only local row for that group.
        if (existing == null) {
            // With no local selection for the group, the remote row is stored under its own id and
            // counted.
            session.database.optionGroupSelectionDao().upsert(r.toEntity())
            adopted++
            return@forEach
        }
        // An echo of this device's own write ends the row here, before any role or timestamp
        // comparison, and is not counted.
        if (session.isEchoOfOwnWrite(existing.updatedAt, r.updatedAt, r.lastModifiedByUserId)) return@forEach
        // A true remoteWins result also ends the row here without a write and without counting it;
        // only rows for which it returns false go on to shouldApplyRemote.
        if (SyncSession.remoteWins(r.updatedAt, existing.updatedAt, r.lastModifiedByRole, existing.lastModifiedByRole)) return@forEach
        // Argument order differs from remoteWins above: shouldApplyRemote takes the local value
        // first and the remote second for updatedAt, role and user id.
        if (SyncSession.shouldApplyRemote(existing.updatedAt, r.updatedAt, existing.lastModifiedByRole, r.lastModifiedByRole, existing.lastModifiedByUserId, r.lastModifiedByUserId)) {
            // Remote values are stored but with id forced to existing.id, so a remote selection
            // with another id for the same group overwrites the local row instead of adding a
            // second one.
            session.database.optionGroupSelectionDao().upsert(
                r.toEntity().copy(
                    id = existing.id,
                    updatedAt = maxOf(existing.updatedAt, r.updatedAt),
                    deletedAt = r.deletedAt ?: existing.deletedAt,
                )
            )
        } else if (existing.id == r.id) {
            // Only reached when the ids agree: local values stay and just updatedAt and deletedAt
            // are merged. maxOf keeps the later stamp, e.g. local 105 and remote 103 keep 105, and
            // a non-null remote deletedAt replaces the local one while a null one keeps it.
            session.database.optionGroupSelectionDao().upsert(
                existing.copy(
                    updatedAt = maxOf(existing.updatedAt, r.updatedAt),
                    deletedAt = r.deletedAt ?: existing.deletedAt,
                )
            )
        }
        // Counted for every row that got past the echo and remoteWins checks, including a row with
        // a different id for which the else-if wrote nothing.
        adopted++
    }
    return adopted to conflicts
}

/**
 * Same check order as the selection pull, but rows are matched by their own id within the account,
 * so a merged row never needs an id override.
 */
suspend fun pullOptionGroups(session: SyncSession, accountId: String, since: String?): Pair<Int, Int> {
    // Echo check first, then the role+updatedAt comparison.
    val rows: List<SbOptionGroupRow> = SupabaseProvider.client.postgrest["option_groups"]
        .select {
            filter {
                eq("accountId", accountId)
                if (since != null) gte("serverUpdatedAt", since)
            }
        }.decodeList()
    session.advanceWatermark(rows)
    var conflicts = 0
    var adopted = 0
    rows.forEach { r ->
        val existing = session.database.optionGroupDao().getById(accountId, r.id)
        if (existing == null) {
            session.database.optionGroupDao().upsert(r.toEntity())
            adopted++
            return@forEach
        }
        // Own-write echoes are skipped without a write or a count.
        if (session.isEchoOfOwnWrite(existing.updatedAt, r.updatedAt, r.lastModifiedByUserId)) return@forEach
        // As in the selection pull, a true remoteWins result skips the row before
        // shouldApplyRemote runs.
        if (SyncSession.remoteWins(r.updatedAt, existing.updatedAt, r.lastModifiedByRole, existing.lastModifiedByRole)) return@forEach
        if (SyncSession.shouldApplyRemote(existing.updatedAt, r.updatedAt, existing.lastModifiedByRole, r.lastModifiedByRole, existing.lastModifiedByUserId, r.lastModifiedByUserId)) {
            // The ids already match because the lookup used r.id, so the remote row is written as
            // is apart from the merged updatedAt and deletedAt.
            session.database.optionGroupDao().upsert(
                r.toEntity().copy(
                    updatedAt = maxOf(existing.updatedAt, r.updatedAt),
                    deletedAt = r.deletedAt ?: existing.deletedAt,
                )
            )
        } else {
            // Local values are kept, and this branch writes on every pass, so the stamp and
            // tombstone merge happens even when the remote values lose.
            session.database.optionGroupDao().upsert(
                existing.copy(
                    updatedAt = maxOf(existing.updatedAt, r.updatedAt),
                    deletedAt = r.deletedAt ?: existing.deletedAt,
                )
            )
        }
        // Counts both merge branches alike; the pair's second value stays at its starting value.
        adopted++
    }
    return adopted to conflicts
}

// Each push function applies one outbox entry to its server table: "UPSERT" sends the
// decoded payload row, "DELETE" removes the row matching the entry's account and id.
internal suspend fun pushEstimateSnapshotOutbox(engine: SyncEngine, row: SyncOutboxEntry) {
    val postgrest = SupabaseProvider.client.postgrest
    // Ops are matched as exact strings; anything other than "UPSERT" or "DELETE", for example
    // lower-case "upsert", throws IllegalStateException.
    when (row.op) {
        "UPSERT" -> {
            // requireNotNull throws IllegalArgumentException when an UPSERT entry has no payload,
            // so such an entry fails instead of sending an empty row.
            val payload = engine.json.decodeFromString(
                SbEstimateSnapshotRow.serializer(),
                requireNotNull(row.payloadJson)
            )
            // The decoded row is wrapped in a one-element list for Postgrest upsert, which inserts
            // it or updates the row with the same key.
            postgrest["estimate_snapshots"].upsert(listOf(payload))
        }
        "DELETE" -> {
            postgrest["estimate_snapshots"].delete {
                // Both conditions must hold, so an entry removes only a row of its own accountId
                // with that id; with no match nothing is deleted.
                filter { eq("accountId", row.accountId); eq("id", row.rowId) }
            }
        }
        else -> throw IllegalStateException("Unknown op=${row.op}")
    }
}

/**
 * Sends option-group selection entries; the UPSERT payload is the SbOptionGroupSelectionRow
 * encoded by enqueueOptionGroupSelection.
 */
internal suspend fun pushOptionGroupSelectionOutbox(engine: SyncEngine, row: SyncOutboxEntry) {
    val postgrest = SupabaseProvider.client.postgrest
    when (row.op) {
        "UPSERT" -> {
            val payload = engine.json.decodeFromString(
                SbOptionGroupSelectionRow.serializer(),
                requireNotNull(row.payloadJson)
            )
            // The row is sent with the id it had when enqueued; grouping by optionGroupId happens
            // only on the pull side.
            postgrest["option_group_selections"].upsert(listOf(payload))
        }
        "DELETE" -> {
            postgrest["option_group_selections"].delete {
                // A DELETE needs only the entry's accountId and rowId, not a payload.
                filter { eq("accountId", row.accountId); eq("id", row.rowId) }
            }
        }
        else -> throw IllegalStateException("Unknown op=${row.op}")
    }
}

/**
 * Sends option-group entries with the same UPSERT/DELETE split as the other push functions.
 */
internal suspend fun pushOptionGroupOutbox(engine: SyncEngine, row: SyncOutboxEntry) {
    val postgrest = SupabaseProvider.client.postgrest
    when (row.op) {
        "UPSERT" -> {
            val payload = engine.json.decodeFromString(
                SbOptionGroupRow.serializer(),
                requireNotNull(row.payloadJson)
            )
            // Upserts the one decoded group row as a one-element list.
            postgrest["option_groups"].upsert(listOf(payload))
        }
        "DELETE" -> {
            postgrest["option_groups"].delete {
                // Deletes by the pair of entry accountId and rowId.
                filter { eq("accountId", row.accountId); eq("id", row.rowId) }
            }
        }
        else -> throw IllegalStateException("Unknown op=${row.op}")
    }
}

/**
 * Copies a change_orders row into its Room entity field for field, including the
 * lastModifiedByRole and lastModifiedByUserId pair that the pulls compare.
 */
fun SbChangeOrderRow.toChangeOrderEntity(): ChangeOrderEntity =
    ChangeOrderEntity(
        id = id,
        accountId = accountId,
        jobId = jobId,
        sequence = sequence,
        title = title,
        notes = notes,
        status = status,
        createdAt = createdAt,
        approvedAt = approvedAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        lastModifiedByRole = lastModifiedByRole,
        lastModifiedByUserId = lastModifiedByUserId,
    )

/**
 * taxable arrives as an integer and becomes true for any non-zero value, so 1 and 2 both read as
 * true; enqueueChangeOrderMaterialLine writes it back as 1 or 0.
 */
fun SbChangeOrderMaterialLineRow.toChangeOrderMaterialLineEntity(): ChangeOrderMaterialLineEntity =
    ChangeOrderMaterialLineEntity(
        id = id,
        accountId = accountId,
        jobId = jobId,
        changeOrderId = changeOrderId,
        materialCommonId = materialCommonId,
        taskLineId = taskLineId,
        name = name,
        unit = unit,
        unitCost = unitCost,
        unitPrice = unitPrice,
        taxable = taxable != 0,
        scopeTextSnapshot = scopeTextSnapshot,
        markupPct = markupPct,
        measurementProfile = measurementProfile,
        measurementSummary = measurementSummary,
        qty = qty,
        lineTotal = lineTotal,
        storeLocationId = storeLocationId,
        priceFallbackLevel = priceFallbackLevel,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        lastModifiedByRole = lastModifiedByRole,
        lastModifiedByUserId = lastModifiedByUserId,
        optionGroupId = optionGroupId,
        optionLabel = optionLabel,
    )

/**
 * Same integer-to-Boolean taxable rule as the material line mapping; instanceNotes and the option
 * group fields are carried through.
 */
fun SbChangeOrderTaskLineRow.toChangeOrderTaskLineEntity(): ChangeOrderTaskLineEntity =
    ChangeOrderTaskLineEntity(
        id = id,
        accountId = accountId,
        jobId = jobId,
        changeOrderId = changeOrderId,
        pricingItemId = pricingItemId,
        roomName = roomName,
        name = name,
        unit = unit,
        unitPrice = unitPrice,
        taxable = taxable != 0,
        scopeTextSnapshot = scopeTextSnapshot,
        measurementProfile = measurementProfile,
        measurementSummary = measurementSummary,
        qty = qty,
        lineTotal = lineTotal,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        lastModifiedByRole = lastModifiedByRole,
        lastModifiedByUserId = lastModifiedByUserId,
        instanceNotes = instanceNotes,
        optionGroupId = optionGroupId,
        optionLabel = optionLabel,
    )

/**
 * Maps an approved-work material line, including skippedAt, which pullApprovedMaterialLines
 * compares against the local value; taxable is true for any non-zero integer.
 */
fun SbRalvaTraMaterialLineRow.toRalvaTraMaterialLineEntity(): RalvaTraMaterialLineEntity =
    RalvaTraMaterialLineEntity(
        id = id,
        accountId = accountId,
        snapshotId = snapshotId,
        jobId = jobId,
        sourceJobMaterialId = sourceJobMaterialId,
        sourceTaskId = sourceTaskId,
        optionGroupId = optionGroupId,
        optionLabel = optionLabel,
        position = position,
        name = name,
        roomName = roomName,
        qty = qty,
        unit = unit,
        unitPrice = unitPrice,
        baseSubtotal = baseSubtotal,
        taxAmount = taxAmount,
        markupPctUsed = markupPctUsed,
        markupAmount = markupAmount,
        lineTotal = lineTotal,
        taxable = taxable != 0,
        notes = notes,
        skippedAt = skippedAt,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        lastModifiedByRole = lastModifiedByRole,
        lastModifiedByUserId = lastModifiedByUserId,
    )

/**
 * Has no taxable field, so every value, invoicedAt and invoicedInvoiceId included, passes through
 * unchanged.
 */
fun SbRalvaTraProgressRow.toRalvaTraProgressEntity(): RalvaTraProgressEntity =
    RalvaTraProgressEntity(
        id = id,
        accountId = accountId,
        jobId = jobId,
        snapshotId = snapshotId,
        lineType = lineType,
        lineId = lineId,
        completedAt = completedAt,
        completedScopeText = completedScopeText,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        invoicedAt = invoicedAt,
        invoicedInvoiceId = invoicedInvoiceId,
        lastModifiedByRole = lastModifiedByRole,
        lastModifiedByUserId = lastModifiedByUserId,
    )

/**
 * Unlike the estimate snapshot mapping, this one also carries changeOrderId, changeOrderSeq and
 * changeOrderTitle.
 */
fun SbRalvaTraSnapshotRow.toRalvaTraSnapshotEntity(): RalvaTraSnapshotEntity =
    RalvaTraSnapshotEntity(
        id = id,
        accountId = accountId,
        jobId = jobId,
        customerId = customerId,
        docNumber = docNumber,
        sourcePhase = sourcePhase,
        revision = revision,
        revisionState = revisionState,
        predecessorId = predecessorId,
        successorId = successorId,
        changeOrderId = changeOrderId,
        changeOrderSeq = changeOrderSeq,
        changeOrderTitle = changeOrderTitle,
        salesTaxPctUsed = salesTaxPctUsed,
        materialMarkupPctUsed = materialMarkupPctUsed,
        laborTaxPctUsed = laborTaxPctUsed,
        laborSubtotal = laborSubtotal,
        materialsSubtotal = materialsSubtotal,
        jobTotal = jobTotal,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        lastModifiedByRole = lastModifiedByRole,
        lastModifiedByUserId = lastModifiedByUserId,
    )

/**
 * skippedAt is kept because syncRalvaTraTaskLines decides whether to touch an existing line by
 * comparing it and deletedAt.
 */
fun SbRalvaTraTaskLineRow.toRalvaTraTaskLineEntity(): RalvaTraTaskLineEntity =
    RalvaTraTaskLineEntity(
        id = id,
        accountId = accountId,
        snapshotId = snapshotId,
        jobId = jobId,
        sourcePricingItemId = sourcePricingItemId,
        catalogItemId = catalogItemId,
        optionGroupId = optionGroupId,
        optionLabel = optionLabel,
        position = position,
        name = name,
        roomName = roomName,
        scopeText = scopeText,
        qty = qty,
        unit = unit,
        unitPrice = unitPrice,
        lineTotal = lineTotal,
        taxable = taxable != 0,
        skippedAt = skippedAt,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        lastModifiedByRole = lastModifiedByRole,
        lastModifiedByUserId = lastModifiedByUserId,
        instanceNotes = instanceNotes,
    )

/**
 * pullEstimateSnapshots uses this for snapshots missing locally; the totals and percentage fields
 * are copied as received, not recomputed.
 */
fun SbEstimateSnapshotRow.toEstimateSnapshotEntity(): EstimateSnapshotEntity =
    EstimateSnapshotEntity(
        id = id,
        accountId = accountId,
        jobId = jobId,
        customerId = customerId,
        docNumber = docNumber,
        sourcePhase = sourcePhase,
        revision = revision,
        revisionState = revisionState,
        predecessorId = predecessorId,
        successorId = successorId,
        salesTaxPctUsed = salesTaxPctUsed,
        materialMarkupPctUsed = materialMarkupPctUsed,
        laborTaxPctUsed = laborTaxPctUsed,
        laborSubtotal = laborSubtotal,
        materialsSubtotal = materialsSubtotal,
        jobTotal = jobTotal,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        lastModifiedByRole = lastModifiedByRole,
        lastModifiedByUserId = lastModifiedByUserId,
    )

/**
 * Same fields as the approved-work material line mapping except skippedAt; taxable becomes true
 * for any non-zero integer.
 */
fun SbEstimateSnapshotMaterialLineRow.toEstimateSnapshotMaterialLineEntity(): EstimateSnapshotMaterialLineEntity =
    EstimateSnapshotMaterialLineEntity(
        id = id,
        accountId = accountId,
        snapshotId = snapshotId,
        jobId = jobId,
        sourceJobMaterialId = sourceJobMaterialId,
        sourceTaskId = sourceTaskId,
        optionGroupId = optionGroupId,
        optionLabel = optionLabel,
        position = position,
        name = name,
        roomName = roomName,
        qty = qty,
        unit = unit,
        unitPrice = unitPrice,
        baseSubtotal = baseSubtotal,
        taxAmount = taxAmount,
        markupPctUsed = markupPctUsed,
        markupAmount = markupAmount,
        lineTotal = lineTotal,
        taxable = taxable != 0,
        notes = notes,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        lastModifiedByRole = lastModifiedByRole,
        lastModifiedByUserId = lastModifiedByUserId,
    )

/**
 * Carries measurementNote, which the approved-work task line mapping does not, and has no
 * skippedAt.
 */
fun SbEstimateSnapshotTaskLineRow.toEstimateSnapshotTaskLineEntity(): EstimateSnapshotTaskLineEntity =
    EstimateSnapshotTaskLineEntity(
        id = id,
        accountId = accountId,
        snapshotId = snapshotId,
        jobId = jobId,
        sourcePricingItemId = sourcePricingItemId,
        catalogItemId = catalogItemId,
        optionGroupId = optionGroupId,
        optionLabel = optionLabel,
        position = position,
        name = name,
        roomName = roomName,
        scopeText = scopeText,
        measurementNote = measurementNote,
        qty = qty,
        unit = unit,
        unitPrice = unitPrice,
        lineTotal = lineTotal,
        taxable = taxable != 0,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        lastModifiedByRole = lastModifiedByRole,
        lastModifiedByUserId = lastModifiedByUserId,
        instanceNotes = instanceNotes,
    )

/**
 * One of several toEntity overloads in this document; the receiver type picks which one runs.
 */
fun SbOptionGroupRow.toEntity() = OptionGroupEntity(
    id = id,
    accountId = accountId,
    jobId = jobId,
    changeOrderId = changeOrderId,
    groupLevel = groupLevel,
    parentTaskOptionId = parentTaskOptionId,
    label = label,
    sortOrder = sortOrder,
    createdAt = createdAt,
    updatedAt = updatedAt,
    deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole,
    lastModifiedByUserId = lastModifiedByUserId,
)

/**
 * Carries selectedTaskId and selectedMaterialId as received; the pull then stores the result under
 * the group's local id when the remote values win.
 */
fun SbOptionGroupSelectionRow.toEntity() = OptionGroupSelectionEntity(
    id = id,
    accountId = accountId,
    optionGroupId = optionGroupId,
    selectedTaskId = selectedTaskId,
    selectedMaterialId = selectedMaterialId,
    selectedAt = selectedAt,
    selectedBy = selectedBy,
    createdAt = createdAt,
    updatedAt = updatedAt,
    deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole,
    lastModifiedByUserId = lastModifiedByUserId,
)

/**
 * lastModifiedByRole and lastModifiedByUserId come from the row here.
 * enqueueRalvaTraTaskMeasurement leaves them out of the row it builds.
 */
fun SbRalvaTraTaskMeasurementRow.toEntity() = RalvaTraTaskMeasurementEntity(
    id = id,
    accountId = accountId,
    approvedTaskLineId = approvedTaskLineId,
    type = type,
    widthIn = widthIn,
    heightIn = heightIn,
    thicknessIn = thicknessIn,
    jambDepthIn = jambDepthIn,
    hand = hand,
    swing = swing,
    createdAt = createdAt,
    updatedAt = updatedAt,
    deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole,
    lastModifiedByUserId = lastModifiedByUserId,
)

/**
 * The dimensions are copied as received; the all-three-present rule applies only on the enqueue
 * side.
 */
fun SbRalvaTraTaskMeasurementSurfaceRow.toEntity() = RalvaTraTaskMeasurementSurfaceEntity(
    id = id,
    accountId = accountId,
    approvedMeasurementId = approvedMeasurementId,
    label = label,
    lengthFt = lengthFt,
    heightFt = heightFt,
    areaSqFt = areaSqFt,
    sortOrder = sortOrder,
    createdAt = createdAt,
    updatedAt = updatedAt,
    deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole,
    lastModifiedByUserId = lastModifiedByUserId,
)

// Pulls approved-work rows of an account from Supabase and merges them into
// the local Room tables. Rows changed since `serverUpdatedAt` are fetched when
// it is given, otherwise all rows of the account.

suspend fun syncRalvaTraTaskLines(s: SyncSession, accountId: String, serverUpdatedAt: String?): Pair<Int, Int> {
    // inbound counts inserts and both merge branches; echoes and rows whose skippedAt and
    // deletedAt both match the local values are not counted.
    var inbound = 0
    // decodeList gets its row type from the explicit type argument, since entities has no declared
    // type.
    val entities = SupabaseProvider.client.postgrest["approved_work_task_lines"]
        .select {
            filter {
                eq("accountId", accountId)
                if (serverUpdatedAt != null) gte("serverUpdatedAt", serverUpdatedAt)
            }
        }
        .decodeList<SbRalvaTraTaskLineRow>()
    // Every fetched line goes to advanceWatermark before the local writes start.
    s.advanceWatermark(entities)
    entities.forEach { remote ->
        val existing = s.database.ralvaTraTaskLineDao().getById(remote.id)
        if (existing == null) {
            // Not stored locally yet: insert the remote row.
            s.database.ralvaTraTaskLineDao().upsert(remote.toRalvaTraTaskLineEntity())
            // return@forEach moves on to the next remote row, so an inserted line never reaches
            // the merge checks.
            inbound++
            return@forEach
        }

        // Own-write echoes end here before the field comparison.
        if (s.isEchoOfOwnWrite(existing.updatedAt, remote.updatedAt, remote.lastModifiedByUserId)) return@forEach
        // An existing line changes only when skippedAt or deletedAt differs; a remote change to
        // qty or name alone, with both of those equal, is dropped here.
        if (remote.skippedAt == existing.skippedAt && remote.deletedAt == existing.deletedAt) return@forEach

        // No remoteWins check runs in this pull; shouldApplyRemote alone decides whose values are
        // kept.
        val cloudWins = SyncSession.shouldApplyRemote(
            existing.updatedAt, remote.updatedAt,
            existing.lastModifiedByRole, remote.lastModifiedByRole,
            existing.lastModifiedByUserId, remote.lastModifiedByUserId,
        )
        if (cloudWins) {
            // Remote values are stored with the later updatedAt and the remote deletedAt when it
            // is set, e.g. local 105 and remote 110 store 110.
            s.database.ralvaTraTaskLineDao().upsert(
                remote.toRalvaTraTaskLineEntity().copy(
                    updatedAt = maxOf(existing.updatedAt, remote.updatedAt),
                    deletedAt = remote.deletedAt ?: existing.deletedAt,
                )
            )
            inbound++
        } else {
            // Local values are kept, but a remote deletedAt still replaces the local one, so a
            // tombstone set on the server reaches this row even when the remote values lose.
            s.database.ralvaTraTaskLineDao().upsert(
                existing.copy(
                    updatedAt = maxOf(existing.updatedAt, remote.updatedAt),
                    deletedAt = remote.deletedAt ?: existing.deletedAt,
                )
            )
            inbound++
        }
    }
    return inbound to 0
}

// ── RalvaTraTaskMeasurementSurface ────────────────────────────────────
suspend fun syncRalvaTraTaskMeasurementSurfaces(s: SyncSession, accountId: String, serverUpdatedAt: String?): Pair<Int, Int> {
    // Counts every row written, whether inserted or merged.
    var inbound = 0
    val rows = SupabaseProvider.client.postgrest["approved_work_task_measurement_surfaces"]
        .select { filter { eq("accountId", accountId); if (serverUpdatedAt != null) gte("serverUpdatedAt", serverUpdatedAt) } }
        .decodeList<SbRalvaTraTaskMeasurementSurfaceRow>()
    // The whole batch goes to advanceWatermark first.
    s.advanceWatermark(rows)
    rows.forEach { remote ->
        val existing = s.database.ralvaTraTaskMeasurementDao().getSurfaceById(remote.id)
        if (existing == null) {
            // Not stored locally yet: insert the remote row.
            s.database.ralvaTraTaskMeasurementDao().upsertSurface(remote.toEntity())
            inbound++
            return@forEach
        }
        // Echoes of own writes are skipped and not counted.
        if (s.isEchoOfOwnWrite(existing.updatedAt, remote.updatedAt, remote.lastModifiedByUserId)) return@forEach
        // Without a field comparison, every non-echo existing surface is rewritten on each pull,
        // at least with the merged updatedAt and deletedAt.
        val cloudWins = SyncSession.shouldApplyRemote(
            existing.updatedAt, remote.updatedAt,
            existing.lastModifiedByRole, remote.lastModifiedByRole,
            existing.lastModifiedByUserId, remote.lastModifiedByUserId,
        )
        if (cloudWins) {
            // The remote row replaces the local one, keeping the later of the two updatedAt values
            // and any deletedAt from either side.
            s.database.ralvaTraTaskMeasurementDao().upsertSurface(remote.toEntity().copy(
                updatedAt = maxOf(existing.updatedAt, remote.updatedAt),
                deletedAt = remote.deletedAt ?: existing.deletedAt,
            ))
            inbound++
        } else {
            // Local values are kept; only the stamp and tombstone are merged.
            s.database.ralvaTraTaskMeasurementDao().upsertSurface(existing.copy(
                updatedAt = maxOf(existing.updatedAt, remote.updatedAt),
                deletedAt = remote.deletedAt ?: existing.deletedAt,
            ))
            inbound++
        }
    }
    return inbound to 0
}

// ── RalvaTraTaskMeasurement ───────────────────────────────────────────
suspend fun syncRalvaTraTaskMeasurements(s: SyncSession, accountId: String, serverUpdatedAt: String?): Pair<Int, Int> {
    // Same flow as the surface pull, over the measurements table and the measurement upsert of the
    // same DAO.
    var inbound = 0
    val rows = SupabaseProvider.client.postgrest["approved_work_task_measurements"]
        .select { filter { eq("accountId", accountId); if (serverUpdatedAt != null) gte("serverUpdatedAt", serverUpdatedAt) } }
        .decodeList<SbRalvaTraTaskMeasurementRow>()
    // advanceWatermark receives the full list, empty or not.
    s.advanceWatermark(rows)
    rows.forEach { remote ->
        val existing = s.database.ralvaTraTaskMeasurementDao().getById(remote.id)
        if (existing == null) {
            // Not stored locally yet: insert the remote row.
            s.database.ralvaTraTaskMeasurementDao().upsertMeasurement(remote.toEntity())
            inbound++
            return@forEach
        }
        // An own-write echo is skipped before shouldApplyRemote runs.
        if (s.isEchoOfOwnWrite(existing.updatedAt, remote.updatedAt, remote.lastModifiedByUserId)) return@forEach
        val cloudWins = SyncSession.shouldApplyRemote(
            existing.updatedAt, remote.updatedAt,
            existing.lastModifiedByRole, remote.lastModifiedByRole,
            existing.lastModifiedByUserId, remote.lastModifiedByUserId,
        )
        // Remote measurement values win, with maxOf keeping the later updatedAt, e.g. local 120
        // and remote 115 keep 120.
        if (cloudWins) {
            s.database.ralvaTraTaskMeasurementDao().upsertMeasurement(remote.toEntity().copy(
                updatedAt = maxOf(existing.updatedAt, remote.updatedAt),
                deletedAt = remote.deletedAt ?: existing.deletedAt,
            ))
            inbound++
        } else {
            // Local dimensions and hand/swing stay; a non-null remote deletedAt still overrides
            // the local one.
            s.database.ralvaTraTaskMeasurementDao().upsertMeasurement(existing.copy(
                updatedAt = maxOf(existing.updatedAt, remote.updatedAt),
                deletedAt = remote.deletedAt ?: existing.deletedAt,
            ))
            inbound++
        }
    }
    return inbound to 0
}

/**
 * The approved-work, estimate-snapshot, change-order and option-group pieces of sync under the one
 * name their callers use: push handlers for outbox entries, enqueue functions that take the engine,
 * and pulls that take the puller.
 */
object RalvaTraOutboxPusher {

    // Per-table push functions that send approved-work outbox entries to the
    // remote database as upserts or deletes.

    suspend fun pushTaskLine(engine: SyncEngine, entry: SyncOutboxEntry) {
        // The Postgrest plugin is taken from SupabaseProvider.client on each call.
        val pg = SupabaseProvider.client.postgrest
        // An op other than "UPSERT" or "DELETE" throws IllegalStateException.
        when (entry.op) {
            "UPSERT" -> {
                // Both the type argument and the explicit serializer name SbRalvaTraTaskLineRow; a
                // missing payload fails in requireNotNull.
                val dto = engine.json.decodeFromString<SbRalvaTraTaskLineRow>(
                    SbRalvaTraTaskLineRow.serializer(),
                    requireNotNull(entry.payloadJson)
                )
                // The row goes out as a one-element list.
                pg["approved_work_task_lines"]
                    .upsert(listOf(dto))
            }
            "DELETE" -> {
                // Deletes the server row matching the entry's accountId and rowId; the pulls read
                // only rows still on the server, so a hard-deleted row does not show up in later
                // pulls.
                pg["approved_work_task_lines"].delete {
                    filter {
                        eq("accountId", entry.accountId)
                        eq("id", entry.rowId)
                    }
                }
            }
            else -> throw IllegalStateException("Unknown op=${entry.op}")
        }
    }

    suspend fun pushMaterialLine(engine: SyncEngine, entry: SyncOutboxEntry) {
        // Same UPSERT/DELETE handling for approved-work material lines.
        val pg = SupabaseProvider.client.postgrest
        when (entry.op) {
            "UPSERT" -> {
                val dto = engine.json.decodeFromString<SbRalvaTraMaterialLineRow>(
                    SbRalvaTraMaterialLineRow.serializer(),
                    requireNotNull(entry.payloadJson)
                )
                // Upserts the payload as encoded by enqueueRalvaTraMaterialLine, which sets
                // taxable to 1 or 0.
                pg["approved_work_material_lines"]
                    .upsert(listOf(dto))
            }
            "DELETE" -> {
                // DELETE uses only accountId and rowId from the entry.
                pg["approved_work_material_lines"].delete {
                    filter {
                        eq("accountId", entry.accountId)
                        eq("id", entry.rowId)
                    }
                }
            }
            else -> throw IllegalStateException("Unknown op=${entry.op}")
        }
    }

    suspend fun pushProgress(engine: SyncEngine, entry: SyncOutboxEntry) {
        // Same handling for approved-work progress rows.
        val pg = SupabaseProvider.client.postgrest
        when (entry.op) {
            "UPSERT" -> {
                val dto = engine.json.decodeFromString<SbRalvaTraProgressRow>(
                    SbRalvaTraProgressRow.serializer(),
                    requireNotNull(entry.payloadJson)
                )
                // The payload includes invoicedAt and invoicedInvoiceId as they were at enqueue
                // time.
                pg["approved_work_progress"]
                    .upsert(listOf(dto))
            }
            "DELETE" -> {
                // Removes one progress row of the entry's account.
                pg["approved_work_progress"].delete {
                    filter {
                        eq("accountId", entry.accountId)
                        eq("id", entry.rowId)
                    }
                }
            }
            else -> throw IllegalStateException("Unknown op=${entry.op}")
        }
    }

    suspend fun pushTaskMeasurementSurface(engine: SyncEngine, entry: SyncOutboxEntry) {
        // Same handling for measurement surfaces.
        val pg = SupabaseProvider.client.postgrest
        when (entry.op) {
            "UPSERT" -> {
                val dto = engine.json.decodeFromString<SbRalvaTraTaskMeasurementSurfaceRow>(
                    SbRalvaTraTaskMeasurementSurfaceRow.serializer(),
                    requireNotNull(entry.payloadJson)
                )
                // The payload comes from enqueueRalvaTraTaskMeasurementSurface, which queues only
                // surfaces with length, height and area all present.
                pg["approved_work_task_measurement_surfaces"]
                    .upsert(listOf(dto))
            }
            "DELETE" -> {
                // Deletes one surface by account and id.
                pg["approved_work_task_measurement_surfaces"].delete {
                    filter {
                        eq("accountId", entry.accountId)
                        eq("id", entry.rowId)
                    }
                }
            }
            else -> throw IllegalStateException("Unknown op=${entry.op}")
        }
    }

    suspend fun pushTaskMeasurement(engine: SyncEngine, entry: SyncOutboxEntry) {
        // Same handling for task measurements.
        val pg = SupabaseProvider.client.postgrest
        when (entry.op) {
            "UPSERT" -> {
                val dto = engine.json.decodeFromString<SbRalvaTraTaskMeasurementRow>(
                    SbRalvaTraTaskMeasurementRow.serializer(),
                    requireNotNull(entry.payloadJson)
                )
                // Upserts the decoded measurement row as a one-element list.
                pg["approved_work_task_measurements"]
                    .upsert(listOf(dto))
            }
            "DELETE" -> {
                // Deletes one measurement row by account and id.
                pg["approved_work_task_measurements"].delete {
                    filter {
                        eq("accountId", entry.accountId)
                        eq("id", entry.rowId)
                    }
                }
            }
            else -> throw IllegalStateException("Unknown op=${entry.op}")
        }
    }

    // Pushes outbox entries for estimate snapshot lines and change orders to Supabase:
    // "UPSERT" upserts the decoded payload row, "DELETE" deletes by accountId and id.
        // -------------------------------------------------------------------------
        // Push: Estimate Snapshots + Revisions (Change Orders)
        // -------------------------------------------------------------------------

        suspend fun pushEstimateSnapshotTaskLine(engine: SyncEngine, entry: SyncOutboxEntry) {
            // error() throws IllegalStateException as well, so this group fails the same way as
            // the functions above on an unknown op.
            when (entry.op) {
                "UPSERT" -> {
                    val row = engine.json.decodeFromString(
                        SbEstimateSnapshotTaskLineRow.serializer(),
                        requireNotNull(entry.payloadJson)
                    )
                    // Here upsert receives the single decoded row rather than a one-element list.
                    SupabaseProvider.client.postgrest["estimate_snapshot_task_lines"].upsert(row)
                }
                "DELETE" -> SupabaseProvider.client.postgrest["estimate_snapshot_task_lines"].delete {
                    // Both conditions come from the entry; no payload is needed for a delete.
                    filter {
                        eq("accountId", entry.accountId)
                        eq("id", entry.rowId)
                    }
                }
                else -> error("Unknown op=${entry.op}")
            }
        }

        suspend fun pushEstimateSnapshotMaterialLine(engine: SyncEngine, entry: SyncOutboxEntry) {
            // Same handling for estimate snapshot material lines.
            when (entry.op) {
                "UPSERT" -> {
                    val row = engine.json.decodeFromString(
                        SbEstimateSnapshotMaterialLineRow.serializer(),
                        requireNotNull(entry.payloadJson)
                    )
                    // Upserts the single row decoded from the payload.
                    SupabaseProvider.client.postgrest["estimate_snapshot_material_lines"].upsert(row)
                }
                "DELETE" -> SupabaseProvider.client.postgrest["estimate_snapshot_material_lines"].delete {
                    // Deletes one line matching the entry's accountId and rowId.
                    filter {
                        eq("accountId", entry.accountId)
                        eq("id", entry.rowId)
                    }
                }
                else -> error("Unknown op=${entry.op}")
            }
        }

        suspend fun pushChangeOrder(engine: SyncEngine, entry: SyncOutboxEntry) {
            // Same handling for change orders.
            when (entry.op) {
                "UPSERT" -> {
                    val row = engine.json.decodeFromString(
                        SbChangeOrderRow.serializer(),
                        requireNotNull(entry.payloadJson)
                    )
                    // The payload is the SbChangeOrderRow built by enqueueChangeOrder.
                    SupabaseProvider.client.postgrest["change_orders"].upsert(row)
                }
                "DELETE" -> SupabaseProvider.client.postgrest["change_orders"].delete {
                    // Deletes one change order by account and id.
                    filter {
                        eq("accountId", entry.accountId)
                        eq("id", entry.rowId)
                    }
                }
                else -> error("Unknown op=${entry.op}")
            }
        }

        suspend fun pushChangeOrderTaskLine(engine: SyncEngine, entry: SyncOutboxEntry) {
            // Same handling for change order task lines.
            when (entry.op) {
                "UPSERT" -> {
                    val row = engine.json.decodeFromString(
                        SbChangeOrderTaskLineRow.serializer(),
                        requireNotNull(entry.payloadJson)
                    )
                    // Upserts the decoded task line.
                    SupabaseProvider.client.postgrest["change_order_task_lines"].upsert(row)
                }
                "DELETE" -> SupabaseProvider.client.postgrest["change_order_task_lines"].delete {
                    // Deletes one task line by account and id.
                    filter {
                        eq("accountId", entry.accountId)
                        eq("id", entry.rowId)
                    }
                }
                else -> error("Unknown op=${entry.op}")
            }
        }

        suspend fun pushChangeOrderMaterialLine(engine: SyncEngine, entry: SyncOutboxEntry) {
            // Same handling for change order material lines, the table
            // enqueueChangeOrderMaterialLineDeletion names.
            when (entry.op) {
                "UPSERT" -> {
                    val row = engine.json.decodeFromString(
                        SbChangeOrderMaterialLineRow.serializer(),
                        requireNotNull(entry.payloadJson)
                    )
                    // Upserts the decoded material line.
                    SupabaseProvider.client.postgrest["change_order_material_lines"].upsert(row)
                }
                "DELETE" -> SupabaseProvider.client.postgrest["change_order_material_lines"].delete {
                    // Deletes one material line by account and id.
                    filter {
                        eq("accountId", entry.accountId)
                        eq("id", entry.rowId)
                    }
                }
                else -> error("Unknown op=${entry.op}")
            }
        }

    /**
     * Queues an approved-work material line for upload; nothing is sent here, the network call
     * happens later in pushMaterialLine.
     */
    suspend fun enqueueRalvaTraMaterialLine(engine: SyncEngine, accountId: String, entity: RalvaTraMaterialLineEntity) {
        // with(engine) lets clock, enqueue and json be called without an engine prefix.
        with(engine) {
        // Boolean taxable becomes 1 or 0, and the lastModifiedByRole and lastModifiedByUserId
        // fields are not set in this row.
        val row = SbRalvaTraMaterialLineRow(
            id = entity.id,
            accountId = entity.accountId,
            snapshotId = entity.snapshotId,
            jobId = entity.jobId,
            sourceJobMaterialId = entity.sourceJobMaterialId,
            sourceTaskId = entity.sourceTaskId,
            optionGroupId = entity.optionGroupId,
            optionLabel = entity.optionLabel,
            position = entity.position,
            name = entity.name,
            roomName = entity.roomName,
            qty = entity.qty,
            unit = entity.unit,
            unitPrice = entity.unitPrice,
            baseSubtotal = entity.baseSubtotal,
            taxAmount = entity.taxAmount,
            markupPctUsed = entity.markupPctUsed,
            markupAmount = entity.markupAmount,
            lineTotal = entity.lineTotal,
            taxable = if (entity.taxable) 1 else 0,
            notes = entity.notes,
            skippedAt = entity.skippedAt,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            deletedAt = entity.deletedAt,
        )
        // One clock reading fills both trailing timestamp arguments of the entry.
        val now = clock()
        // Each call makes a new entry id from a random UUID, so queuing the same line twice gives
        // two entries with the same rowId. After rowUpdatedAt the arguments are positional
        // ("PENDING", 0, two nulls, now, now) and must follow the constructor's parameter order.
        enqueue(
            SyncOutboxEntry(
                id = "sync_${UUID.randomUUID()}",
                accountId = accountId,
                tableName = "approved_work_material_lines",
                rowId = row.id,
                op = "UPSERT",
                payloadJson = json.encodeToString(SbRalvaTraMaterialLineRow.serializer(), row),
                rowUpdatedAt = row.updatedAt,
                "PENDING",
                0,
                null,
                null,
                now,
                now,
            ),
        )
        }
    }

    /**
     * Queues a progress row for approved_work_progress, the table pushProgress writes.
     */
    suspend fun enqueueRalvaTraProgress(engine: SyncEngine, accountId: String, entity: RalvaTraProgressEntity) {
        with(engine) {
        // Copies completion and invoicing fields as they are; the lastModifiedBy fields are not
        // set here.
        val row = SbRalvaTraProgressRow(
            id = entity.id,
            accountId = entity.accountId,
            jobId = entity.jobId,
            snapshotId = entity.snapshotId,
            lineType = entity.lineType,
            lineId = entity.lineId,
            completedAt = entity.completedAt,
            completedScopeText = entity.completedScopeText,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            deletedAt = entity.deletedAt,
            invoicedAt = entity.invoicedAt,
            invoicedInvoiceId = entity.invoicedInvoiceId,
        )
        // Both trailing timestamps of the entry take this single clock value.
        val now = clock()
        // The entry carries the accountId parameter while the payload carries entity.accountId.
        enqueue(
            SyncOutboxEntry(
                id = "sync_${UUID.randomUUID()}",
                accountId = accountId,
                tableName = "approved_work_progress",
                rowId = row.id,
                op = "UPSERT",
                payloadJson = json.encodeToString(SbRalvaTraProgressRow.serializer(), row),
                rowUpdatedAt = row.updatedAt,
                "PENDING",
                0,
                null,
                null,
                now,
                now,
            ),
        )
        }
    }

    /**
     * Queues an approved-work snapshot, including its change-order linkage fields.
     */
    suspend fun enqueueRalvaTraSnapshot(engine: SyncEngine, accountId: String, entity: RalvaTraSnapshotEntity) {
        with(engine) {
        // Totals and percentages are copied from the entity, not recomputed.
        val row = SbRalvaTraSnapshotRow(
            id = entity.id,
            accountId = entity.accountId,
            jobId = entity.jobId,
            customerId = entity.customerId,
            docNumber = entity.docNumber,
            sourcePhase = entity.sourcePhase,
            revision = entity.revision,
            revisionState = entity.revisionState,
            predecessorId = entity.predecessorId,
            successorId = entity.successorId,
            changeOrderId = entity.changeOrderId,
            changeOrderSeq = entity.changeOrderSeq,
            changeOrderTitle = entity.changeOrderTitle,
            salesTaxPctUsed = entity.salesTaxPctUsed,
            materialMarkupPctUsed = entity.materialMarkupPctUsed,
            laborTaxPctUsed = entity.laborTaxPctUsed,
            laborSubtotal = entity.laborSubtotal,
            materialsSubtotal = entity.materialsSubtotal,
            jobTotal = entity.jobTotal,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            deletedAt = entity.deletedAt,
        )
        // Read once so both entry timestamps match.
        val now = clock()
        // The payload is encoded with the SbRalvaTraSnapshotRow serializer, so a push side has to
        // decode it with the same type.
        enqueue(
            SyncOutboxEntry(
                id = "sync_${UUID.randomUUID()}",
                accountId = accountId,
                tableName = "approved_work_snapshots",
                rowId = row.id,
                op = "UPSERT",
                payloadJson = json.encodeToString(SbRalvaTraSnapshotRow.serializer(), row),
                rowUpdatedAt = row.updatedAt,
                "PENDING",
                0,
                null,
                null,
                now,
                now,
            ),
        )
        }
    }

    /**
     * Queues an approved-work task line for approved_work_task_lines, the table pushTaskLine
     * writes.
     */
    suspend fun enqueueRalvaTraTaskLine(engine: SyncEngine, accountId: String, entity: RalvaTraTaskLineEntity) {
        with(engine) {
        // skippedAt is included, the field that syncRalvaTraTaskLines compares when pulling;
        // taxable becomes 1 or 0.
        val row = SbRalvaTraTaskLineRow(
            id = entity.id,
            accountId = entity.accountId,
            snapshotId = entity.snapshotId,
            jobId = entity.jobId,
            sourcePricingItemId = entity.sourcePricingItemId,
            catalogItemId = entity.catalogItemId,
            optionGroupId = entity.optionGroupId,
            optionLabel = entity.optionLabel,
            position = entity.position,
            name = entity.name,
            roomName = entity.roomName,
            scopeText = entity.scopeText,
            qty = entity.qty,
            unit = entity.unit,
            unitPrice = entity.unitPrice,
            lineTotal = entity.lineTotal,
            taxable = if (entity.taxable) 1 else 0,
            skippedAt = entity.skippedAt,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            deletedAt = entity.deletedAt,
            instanceNotes = entity.instanceNotes,
        )
        // One clock value for both trailing timestamps.
        val now = clock()
        // A fresh UUID-based entry id per call; rowUpdatedAt takes the row's updatedAt.
        enqueue(
            SyncOutboxEntry(
                id = "sync_${UUID.randomUUID()}",
                accountId = accountId,
                tableName = "approved_work_task_lines",
                rowId = row.id,
                op = "UPSERT",
                payloadJson = json.encodeToString(SbRalvaTraTaskLineRow.serializer(), row),
                rowUpdatedAt = row.updatedAt,
                "PENDING",
                0,
                null,
                null,
                now,
                now,
            ),
        )
        }
    }

    suspend fun enqueueRalvaTraTaskMeasurementSurface(engine: SyncEngine, accountId: String, entity: RalvaTraTaskMeasurementSurfaceEntity) {
        // The early returns inside with leave the whole function, since with is an inline
        // function.
        with(engine) {
        // Surfaces without all three dimensions are not queued.
        val lengthFt = entity.lengthFt ?: return
        // For example lengthFt 12.0, heightFt 8.0 and areaSqFt null queue nothing and raise no
        // error.
        val heightFt = entity.heightFt ?: return
        val areaSqFt = entity.areaSqFt ?: return
        // The non-null locals, not the nullable entity fields, fill the row's dimensions.
        val row = SbRalvaTraTaskMeasurementSurfaceRow(
            id = entity.id,
            accountId = entity.accountId,
            approvedMeasurementId = entity.approvedMeasurementId,
            label = entity.label,
            lengthFt = lengthFt,
            heightFt = heightFt,
            areaSqFt = areaSqFt,
            sortOrder = entity.sortOrder,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            deletedAt = entity.deletedAt,
        )
        // Only reached when all three dimensions were present.
        val now = clock()
        // The entry's table name matches the one pushTaskMeasurementSurface writes.
        enqueue(
            SyncOutboxEntry(
                id = "sync_${UUID.randomUUID()}",
                accountId = accountId,
                tableName = "approved_work_task_measurement_surfaces",
                rowId = row.id,
                op = "UPSERT",
                payloadJson = json.encodeToString(SbRalvaTraTaskMeasurementSurfaceRow.serializer(), row),
                rowUpdatedAt = row.updatedAt,
                "PENDING",
                0,
                null,
                null,
                now,
                now,
            ),
        )
        }
    }

    /**
     * Unlike the surface enqueue, this queues the measurement whatever its dimension values.
     */
    suspend fun enqueueRalvaTraTaskMeasurement(engine: SyncEngine, accountId: String, entity: RalvaTraTaskMeasurementEntity) {
        with(engine) {
        // widthIn, heightIn, thicknessIn and jambDepthIn are copied as they are.
        val row = SbRalvaTraTaskMeasurementRow(
            id = entity.id,
            accountId = entity.accountId,
            approvedTaskLineId = entity.approvedTaskLineId,
            type = entity.type,
            widthIn = entity.widthIn,
            heightIn = entity.heightIn,
            thicknessIn = entity.thicknessIn,
            jambDepthIn = entity.jambDepthIn,
            hand = entity.hand,
            swing = entity.swing,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            deletedAt = entity.deletedAt,
        )
        // Both trailing entry timestamps take this single clock value.
        val now = clock()
        // The entry goes to approved_work_task_measurements, the table pushTaskMeasurement writes.
        enqueue(
            SyncOutboxEntry(
                id = "sync_${UUID.randomUUID()}",
                accountId = accountId,
                tableName = "approved_work_task_measurements",
                rowId = row.id,
                op = "UPSERT",
                payloadJson = json.encodeToString(SbRalvaTraTaskMeasurementRow.serializer(), row),
                rowUpdatedAt = row.updatedAt,
                "PENDING",
                0,
                null,
                null,
                now,
                now,
            ),
        )
        }
    }

    /**
     * Queues a deletion, not an upsert: the table name, row id and updatedAt are handed to the
     * engine's enqueueGenericDelete.
     */
    suspend fun enqueueChangeOrderMaterialLineDeletion(engine: SyncEngine, accountId: String, id: String, updatedAt: String) {
        with(engine) {
        enqueueGenericDelete(accountId, "change_order_material_lines", id, updatedAt)
        }
    }

    /**
     * Queues a change order material line; taxable becomes 1 or 0 and the lastModifiedBy fields
     * are not set.
     */
    suspend fun enqueueChangeOrderMaterialLine(engine: SyncEngine, accountId: String, entity: ChangeOrderMaterialLineEntity) {
        with(engine) {
        val row = SbChangeOrderMaterialLineRow(
            id = entity.id,
            accountId = entity.accountId,
            jobId = entity.jobId,
            changeOrderId = entity.changeOrderId,
            materialCommonId = entity.materialCommonId,
            taskLineId = entity.taskLineId,
            name = entity.name,
            unit = entity.unit,
            unitCost = entity.unitCost,
            unitPrice = entity.unitPrice,
            taxable = if (entity.taxable) 1 else 0,
            scopeTextSnapshot = entity.scopeTextSnapshot,
            markupPct = entity.markupPct,
            measurementProfile = entity.measurementProfile,
            measurementSummary = entity.measurementSummary,
            qty = entity.qty,
            lineTotal = entity.lineTotal,
            storeLocationId = entity.storeLocationId,
            priceFallbackLevel = entity.priceFallbackLevel,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            deletedAt = entity.deletedAt,
            optionGroupId = entity.optionGroupId,
            optionLabel = entity.optionLabel,
        )
        // One clock reading fills both trailing timestamp arguments.
        val now = clock()
        // Table name matches pushChangeOrderMaterialLine's table.
        enqueue(
            SyncOutboxEntry(
                id = "sync_${UUID.randomUUID()}",
                accountId = accountId,
                tableName = "change_order_material_lines",
                rowId = row.id,
                op = "UPSERT",
                payloadJson = json.encodeToString(SbChangeOrderMaterialLineRow.serializer(), row),
                rowUpdatedAt = row.updatedAt,
                "PENDING",
                0,
                null,
                null,
                now,
                now,
            ),
        )
        }
    }

    /**
     * Queues a change order task line with the same taxable conversion.
     */
    suspend fun enqueueChangeOrderTaskLine(engine: SyncEngine, accountId: String, entity: ChangeOrderTaskLineEntity) {
        with(engine) {
        val row = SbChangeOrderTaskLineRow(
            id = entity.id,
            accountId = entity.accountId,
            jobId = entity.jobId,
            changeOrderId = entity.changeOrderId,
            pricingItemId = entity.pricingItemId,
            roomName = entity.roomName,
            name = entity.name,
            unit = entity.unit,
            unitPrice = entity.unitPrice,
            taxable = if (entity.taxable) 1 else 0,
            scopeTextSnapshot = entity.scopeTextSnapshot,
            measurementProfile = entity.measurementProfile,
            measurementSummary = entity.measurementSummary,
            qty = entity.qty,
            lineTotal = entity.lineTotal,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            deletedAt = entity.deletedAt,
            instanceNotes = entity.instanceNotes,
            optionGroupId = entity.optionGroupId,
            optionLabel = entity.optionLabel,
        )
        // Both trailing timestamps share this value.
        val now = clock()
        // A new UUID entry id per call; rowId is the line's id.
        enqueue(
            SyncOutboxEntry(
                id = "sync_${UUID.randomUUID()}",
                accountId = accountId,
                tableName = "change_order_task_lines",
                rowId = row.id,
                op = "UPSERT",
                payloadJson = json.encodeToString(SbChangeOrderTaskLineRow.serializer(), row),
                rowUpdatedAt = row.updatedAt,
                "PENDING",
                0,
                null,
                null,
                now,
                now,
            ),
        )
        }
    }

    /**
     * Queues a change order; status and approvedAt are sent exactly as stored locally.
     */
    suspend fun enqueueChangeOrder(engine: SyncEngine, accountId: String, entity: ChangeOrderEntity) {
        with(engine) {
        val row = SbChangeOrderRow(
            id = entity.id,
            accountId = entity.accountId,
            jobId = entity.jobId,
            sequence = entity.sequence,
            title = entity.title,
            notes = entity.notes,
            status = entity.status,
            createdAt = entity.createdAt,
            approvedAt = entity.approvedAt,
            updatedAt = entity.updatedAt,
            deletedAt = entity.deletedAt,
        )
        // Same single clock reading for both timestamps.
        val now = clock()
        // pushChangeOrder decodes this payload as SbChangeOrderRow.
        enqueue(
            SyncOutboxEntry(
                id = "sync_${UUID.randomUUID()}",
                accountId = accountId,
                tableName = "change_orders",
                rowId = row.id,
                op = "UPSERT",
                payloadJson = json.encodeToString(SbChangeOrderRow.serializer(), row),
                rowUpdatedAt = row.updatedAt,
                "PENDING",
                0,
                null,
                null,
                now,
                now,
            ),
        )
        }
    }

    /**
     * Queues an estimate snapshot material line; taxable becomes 1 or 0.
     */
    suspend fun enqueueEstimateSnapshotMaterialLine(engine: SyncEngine, accountId: String, entity: EstimateSnapshotMaterialLineEntity) {
        with(engine) {
        val row = SbEstimateSnapshotMaterialLineRow(
            id = entity.id,
            accountId = entity.accountId,
            snapshotId = entity.snapshotId,
            jobId = entity.jobId,
            sourceJobMaterialId = entity.sourceJobMaterialId,
            sourceTaskId = entity.sourceTaskId,
            optionGroupId = entity.optionGroupId,
            optionLabel = entity.optionLabel,
            position = entity.position,
            name = entity.name,
            roomName = entity.roomName,
            qty = entity.qty,
            unit = entity.unit,
            unitPrice = entity.unitPrice,
            baseSubtotal = entity.baseSubtotal,
            taxAmount = entity.taxAmount,
            markupPctUsed = entity.markupPctUsed,
            markupAmount = entity.markupAmount,
            lineTotal = entity.lineTotal,
            taxable = if (entity.taxable) 1 else 0,
            notes = entity.notes,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            deletedAt = entity.deletedAt,
        )
        // One clock value for both timestamps.
        val now = clock()
        // The table name matches pushEstimateSnapshotMaterialLine's table.
        enqueue(
            SyncOutboxEntry(
                id = "sync_${UUID.randomUUID()}",
                accountId = accountId,
                tableName = "estimate_snapshot_material_lines",
                rowId = row.id,
                op = "UPSERT",
                payloadJson = json.encodeToString(SbEstimateSnapshotMaterialLineRow.serializer(), row),
                rowUpdatedAt = row.updatedAt,
                "PENDING",
                0,
                null,
                null,
                now,
                now,
            ),
        )
        }
    }

    /**
     * Queues an estimate snapshot task line, including measurementNote.
     */
    suspend fun enqueueEstimateSnapshotTaskLine(engine: SyncEngine, accountId: String, entity: EstimateSnapshotTaskLineEntity) {
        with(engine) {
        val row = SbEstimateSnapshotTaskLineRow(
            id = entity.id,
            accountId = entity.accountId,
            snapshotId = entity.snapshotId,
            jobId = entity.jobId,
            sourcePricingItemId = entity.sourcePricingItemId,
            catalogItemId = entity.catalogItemId,
            optionGroupId = entity.optionGroupId,
            optionLabel = entity.optionLabel,
            position = entity.position,
            name = entity.name,
            roomName = entity.roomName,
            scopeText = entity.scopeText,
            measurementNote = entity.measurementNote,
            qty = entity.qty,
            unit = entity.unit,
            unitPrice = entity.unitPrice,
            lineTotal = entity.lineTotal,
            taxable = if (entity.taxable) 1 else 0,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            deletedAt = entity.deletedAt,
            instanceNotes = entity.instanceNotes,
        )
        // Same single clock reading.
        val now = clock()
        // pushEstimateSnapshotTaskLine decodes this payload with the same serializer.
        enqueue(
            SyncOutboxEntry(
                id = "sync_${UUID.randomUUID()}",
                accountId = accountId,
                tableName = "estimate_snapshot_task_lines",
                rowId = row.id,
                op = "UPSERT",
                payloadJson = json.encodeToString(SbEstimateSnapshotTaskLineRow.serializer(), row),
                rowUpdatedAt = row.updatedAt,
                "PENDING",
                0,
                null,
                null,
                now,
                now,
            ),
        )
        }
    }

    /**
     * Queues an estimate snapshot; pushEstimateSnapshotOutbox sends it.
     */
    suspend fun enqueueEstimateSnapshot(engine: SyncEngine, accountId: String, entity: EstimateSnapshotEntity) {
        with(engine) {
        val row = SbEstimateSnapshotRow(
            id = entity.id,
            accountId = entity.accountId,
            jobId = entity.jobId,
            customerId = entity.customerId,
            docNumber = entity.docNumber,
            sourcePhase = entity.sourcePhase,
            revision = entity.revision,
            revisionState = entity.revisionState,
            predecessorId = entity.predecessorId,
            successorId = entity.successorId,
            salesTaxPctUsed = entity.salesTaxPctUsed,
            materialMarkupPctUsed = entity.materialMarkupPctUsed,
            laborTaxPctUsed = entity.laborTaxPctUsed,
            laborSubtotal = entity.laborSubtotal,
            materialsSubtotal = entity.materialsSubtotal,
            jobTotal = entity.jobTotal,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            deletedAt = entity.deletedAt,
        )
        // One clock value for both timestamps.
        val now = clock()
        // The pull side only inserts estimate snapshots missing locally, so later server edits to
        // a snapshot do not come back through pullEstimateSnapshots.
        enqueue(
            SyncOutboxEntry(
                id = "sync_${UUID.randomUUID()}",
                accountId = accountId,
                tableName = "estimate_snapshots",
                rowId = row.id,
                op = "UPSERT",
                payloadJson = json.encodeToString(SbEstimateSnapshotRow.serializer(), row),
                rowUpdatedAt = row.updatedAt,
                "PENDING",
                0,
                null,
                null,
                now,
                now,
            ),
        )
        }
    }

    /**
     * Queues an option group selection under its own id; the pull side later matches local
     * selections by group.
     */
    suspend fun enqueueOptionGroupSelection(engine: SyncEngine, accountId: String, entity: OptionGroupSelectionEntity) {
        with(engine) {
        val row = SbOptionGroupSelectionRow(
            id = entity.id,
            accountId = entity.accountId,
            optionGroupId = entity.optionGroupId,
            selectedTaskId = entity.selectedTaskId,
            selectedMaterialId = entity.selectedMaterialId,
            selectedAt = entity.selectedAt,
            selectedBy = entity.selectedBy,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            deletedAt = entity.deletedAt,
        )
        // Both trailing timestamps take this value.
        val now = clock()
        // pushOptionGroupSelectionOutbox decodes this payload.
        enqueue(
            SyncOutboxEntry(
                id = "sync_${UUID.randomUUID()}",
                accountId = accountId,
                tableName = "option_group_selections",
                rowId = row.id,
                op = "UPSERT",
                payloadJson = json.encodeToString(SbOptionGroupSelectionRow.serializer(), row),
                rowUpdatedAt = row.updatedAt,
                "PENDING",
                0,
                null,
                null,
                now,
                now,
            ),
        )
        }
    }

    /**
     * Queues an option group row.
     */
    suspend fun enqueueOptionGroup(engine: SyncEngine, accountId: String, entity: OptionGroupEntity) {
        with(engine) {
        val row = SbOptionGroupRow(
            id = entity.id,
            accountId = entity.accountId,
            jobId = entity.jobId,
            changeOrderId = entity.changeOrderId,
            groupLevel = entity.groupLevel,
            parentTaskOptionId = entity.parentTaskOptionId,
            label = entity.label,
            sortOrder = entity.sortOrder,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            deletedAt = entity.deletedAt,
        )
        // One clock reading for both timestamps.
        val now = clock()
        // pushOptionGroupOutbox decodes this payload.
        enqueue(
            SyncOutboxEntry(
                id = "sync_${UUID.randomUUID()}",
                accountId = accountId,
                tableName = "option_groups",
                rowId = row.id,
                op = "UPSERT",
                payloadJson = json.encodeToString(SbOptionGroupRow.serializer(), row),
                rowUpdatedAt = row.updatedAt,
                "PENDING",
                0,
                null,
                null,
                now,
                now,
            ),
        )
        }
    }

        // --- Pulls ---------------------------------------------------------------

        /**
         * Pull [approved_work_material_lines] from Supabase and reconcile into local Room.
         * Rows missing locally are inserted. Existing rows are merged only when their skippedAt or
         * deletedAt changed and the remote row is not an echo of our own write.
         * Returns the number of written rows and 0.
         */
        suspend fun pullApprovedMaterialLines(
            syncPuller: SyncPuller,
            accountId: String,
            serverUpdatedAt: String?,
        ): Pair<Int, Int> {
            // The client is read from SupabaseProvider on each call.
            val supabase = SupabaseProvider.client
            // The second filter block adds the serverUpdatedAt condition to the account condition,
            // so both apply together.
            val rows = supabase.postgrest["approved_work_material_lines"]
                .select {
                    filter { eq("accountId", accountId) }
                    if (serverUpdatedAt != null) {
                        filter { gte("serverUpdatedAt", serverUpdatedAt) }
                    }
                }
                .decodeList<SbRalvaTraMaterialLineRow>()
            // The whole batch goes to the puller's advanceWatermark before local writes.
            syncPuller.advanceWatermark(rows)
            var ins = 0
            for (remote in rows) {
                // getById looks up by id alone.
                val local = syncPuller.db.ralvaTraMaterialLineDao().getById(remote.id)
                if (local == null) {
                    syncPuller.db.ralvaTraMaterialLineDao().upsert(remote.toRalvaTraMaterialLineEntity())
                    // Inserted rows count toward the first value of the result.
                    ins++
                } else {
                    // continue moves to the next remote row with no write and no count.
                    if (syncPuller.isEchoOfOwnWrite(local.updatedAt, remote.updatedAt, remote.lastModifiedByUserId)) continue
                    // Equality on nullable values: null against null is unchanged, while null
                    // against a set value counts as a move.
                    val skippedMoved = remote.skippedAt != local.skippedAt
                    val deletedMoved = remote.deletedAt != local.deletedAt
                    if (skippedMoved || deletedMoved) {
                        // Reached only when skippedAt or deletedAt differs; there is no remoteWins
                        // check in this pull.
                        val apply = SyncPuller.shouldApplyRemote(
                            local.updatedAt, remote.updatedAt,
                            local.lastModifiedByRole, remote.lastModifiedByRole,
                            local.lastModifiedByUserId, remote.lastModifiedByUserId
                        )
                        // Either side's values are kept with the later updatedAt; a remote
                        // deletedAt replaces the local one and a null remote keeps it, e.g. local
                        // deletedAt set and remote null stays deleted.
                        val merged = if (apply) remote.toRalvaTraMaterialLineEntity().copy(
                            updatedAt = maxOf(local.updatedAt, remote.updatedAt),
                            deletedAt = remote.deletedAt ?: local.deletedAt
                        ) else local.copy(
                            updatedAt = maxOf(local.updatedAt, remote.updatedAt),
                            deletedAt = remote.deletedAt ?: local.deletedAt
                        )
                        // Every merge is written and counted, whichever side won.
                        syncPuller.db.ralvaTraMaterialLineDao().upsert(merged)
                        ins++
                    }
                }
            }
            return ins to 0
        }

        /**
         * Pull [approved_work_progress] from Supabase and reconcile into local Room.
         * Rows missing locally are inserted. Existing rows are merged unless the remote row is an
         * echo of our own write or the role/timestamp check rejects it.
         */
        suspend fun pullApprovedProgress(
            syncPuller: SyncPuller,
            accountId: String,
            serverUpdatedAt: String?,
        ): Pair<Int, Int> {
            val supabase = SupabaseProvider.client
            // The second filter adds the time condition when serverUpdatedAt is given.
            val rows = supabase.postgrest["approved_work_progress"]
                .select {
                    filter { eq("accountId", accountId) }
                    if (serverUpdatedAt != null) {
                        filter { gte("serverUpdatedAt", serverUpdatedAt) }
                    }
                }
                .decodeList<SbRalvaTraProgressRow>()
            // advanceWatermark receives the full list first.
            syncPuller.advanceWatermark(rows)
            var ins = 0
            val skipped = 0
            for (remote in rows) {
                // getById looks up by id alone.
                val local = syncPuller.db.ralvaTraProgressDao().getById(remote.id)
                if (local == null) {
                    syncPuller.db.ralvaTraProgressDao().upsert(remote.toRalvaTraProgressEntity())
                    ins++
                } else {
                    // An own-write echo skips the row.
                    if (syncPuller.isEchoOfOwnWrite(local.updatedAt, remote.updatedAt, remote.lastModifiedByUserId)) continue
                    // A true remoteWins result skips the row without a write, as in the
                    // change-order pulls.
                    if (SyncPuller.remoteWins(remote.updatedAt, local.updatedAt, remote.lastModifiedByRole, local.lastModifiedByRole)) continue
                    // Local values come first and remote second in the argument list.
                    val apply = SyncPuller.shouldApplyRemote(
                        local.updatedAt, remote.updatedAt,
                        local.lastModifiedByRole, remote.lastModifiedByRole,
                        local.lastModifiedByUserId, remote.lastModifiedByUserId
                    )
                    // With apply false, local completion and invoicing values stay and only the
                    // stamp and tombstone merge.
                    val merged = if (apply) remote.toRalvaTraProgressEntity().copy(
                        updatedAt = maxOf(local.updatedAt, remote.updatedAt),
                        deletedAt = remote.deletedAt ?: local.deletedAt
                    ) else local.copy(
                        updatedAt = maxOf(local.updatedAt, remote.updatedAt),
                        deletedAt = remote.deletedAt ?: local.deletedAt
                    )
                    // Each merged row is written and counted.
                    syncPuller.db.ralvaTraProgressDao().upsert(merged)
                    ins++
                }
            }
            return ins to skipped
        }

        /**
         * Pull [approved_work_snapshots] (insert-only).
         * Rows that already exist locally for the account are left untouched.
         */
        suspend fun pullApprovedSnapshots(
            syncPuller: SyncPuller,
            accountId: String,
            serverUpdatedAt: String?,
        ): Pair<Int, Int> {
            val supabase = SupabaseProvider.client
            // The time condition joins the account condition when serverUpdatedAt is given.
            val rows = supabase.postgrest["approved_work_snapshots"]
                .select {
                    filter { eq("accountId", accountId) }
                    if (serverUpdatedAt != null) {
                        filter { gte("serverUpdatedAt", serverUpdatedAt) }
                    }
                }
                .decodeList<SbRalvaTraSnapshotRow>()
            // Every fetched snapshot goes to advanceWatermark, including ones already stored.
            syncPuller.advanceWatermark(rows)
            var ins = 0
            for (remote in rows) {
                // Scoped by accountId as well as id.
                val local = syncPuller.db.ralvaTraSnapshotDao().getByIdScoped(accountId, remote.id)
                if (local == null) {
                    // Only missing snapshots are written; later server changes to a stored
                    // snapshot are not applied.
                    syncPuller.db.ralvaTraSnapshotDao().upsert(remote.toRalvaTraSnapshotEntity())
                    ins++
                }
            }
            return ins to 0
        }

        // Returns the number of rows written locally; the second value is always 0.
        @JvmStatic
        suspend fun syncChangeOrderMaterialLines(
            puller: SyncPuller,
            accountId: String,
            since: String?,
        ): Pair<Int, Int> {
            // The select keeps only this account's lines, and with since set only those whose
            // serverUpdatedAt is at or after it.
            val sbRows = SupabaseProvider.client.postgrest["change_order_material_lines"]
                .select {
                    filter { eq("accountId", accountId) }
                    if (since != null) filter { gte("serverUpdatedAt", since) }
                }
                .decodeList<SbChangeOrderMaterialLineRow>()
            // advanceWatermark receives the full batch before local writes.
            puller.advanceWatermark(sbRows)
            var applied = 0
            for (sb in sbRows) {
                // Scoped by accountId as well as id.
                val local = puller.db.changeOrderMaterialLineDao().getById(accountId, sb.id)
                if (local == null) {
                    puller.db.changeOrderMaterialLineDao().upsert(sb.toChangeOrderMaterialLineEntity())
                    applied++
                    continue
                }
                // An echo or a true remoteWins result ends the row before shouldApplyRemote is
                // consulted; the || stops at the first true check.
                if (
                    puller.isEchoOfOwnWrite(local.updatedAt, sb.updatedAt, sb.lastModifiedByUserId) ||
                    SyncPuller.remoteWins(sb.updatedAt, local.updatedAt, sb.lastModifiedByRole, local.lastModifiedByRole)
                ) continue
                val applyRemote = SyncPuller.shouldApplyRemote(local.updatedAt, sb.updatedAt, local.lastModifiedByRole, sb.lastModifiedByRole, local.lastModifiedByUserId, sb.lastModifiedByUserId)
                val dao = puller.db.changeOrderMaterialLineDao()
                // Either side's values are kept, with the later updatedAt and the remote deletedAt
                // when set.
                val merged = if (applyRemote) {
                    sb.toChangeOrderMaterialLineEntity().copy(
                        updatedAt = maxOf(local.updatedAt, sb.updatedAt),
                        deletedAt = sb.deletedAt ?: local.deletedAt,
                    )
                } else {
                    local.copy(
                        updatedAt = maxOf(local.updatedAt, sb.updatedAt),
                        deletedAt = sb.deletedAt ?: local.deletedAt,
                    )
                }
                // Written and counted whichever side won.
                dao.upsert(merged)
                applied++
            }
            return applied to 0
        }

        // Returns the number of rows written locally; the second value is always 0.
        @JvmStatic
        suspend fun syncChangeOrderTaskLines(
            puller: SyncPuller,
            accountId: String,
            since: String?,
        ): Pair<Int, Int> {
            // Same flow as the material line pull, over change_order_task_lines.
            val sbRows = SupabaseProvider.client.postgrest["change_order_task_lines"]
                .select {
                    filter { eq("accountId", accountId) }
                    if (since != null) filter { gte("serverUpdatedAt", since) }
                }
                .decodeList<SbChangeOrderTaskLineRow>()
            // The whole batch goes to advanceWatermark first.
            puller.advanceWatermark(sbRows)
            var applied = 0
            for (sb in sbRows) {
                // Scoped by accountId and id.
                val local = puller.db.changeOrderTaskLineDao().getById(accountId, sb.id)
                if (local == null) {
                    puller.db.changeOrderTaskLineDao().upsert(sb.toChangeOrderTaskLineEntity())
                    applied++
                    continue
                }
                // Echo or a true remoteWins result skips the row uncounted.
                if (
                    puller.isEchoOfOwnWrite(local.updatedAt, sb.updatedAt, sb.lastModifiedByUserId) ||
                    SyncPuller.remoteWins(sb.updatedAt, local.updatedAt, sb.lastModifiedByRole, local.lastModifiedByRole)
                ) continue
                val applyRemote = SyncPuller.shouldApplyRemote(local.updatedAt, sb.updatedAt, local.lastModifiedByRole, sb.lastModifiedByRole, local.lastModifiedByUserId, sb.lastModifiedByUserId)
                val dao = puller.db.changeOrderTaskLineDao()
                // Remote values win with the later stamp, or local values stay with the merged
                // stamp and tombstone.
                val merged = if (applyRemote) {
                    sb.toChangeOrderTaskLineEntity().copy(
                        updatedAt = maxOf(local.updatedAt, sb.updatedAt),
                        deletedAt = sb.deletedAt ?: local.deletedAt,
                    )
                } else {
                    local.copy(
                        updatedAt = maxOf(local.updatedAt, sb.updatedAt),
                        deletedAt = sb.deletedAt ?: local.deletedAt,
                    )
                }
                // Every merge is written and counted.
                dao.upsert(merged)
                applied++
            }
            return applied to 0
        }

        @JvmStatic
        suspend fun syncChangeOrders(session: SyncSession, accountId: String, lastSync: String?): Pair<Int, Int> {
            // processed counts inserts and merges; echoes and rows skipped by remoteWins are not
            // counted.
            var processed = 0
            var errors = 0
            // from("change_orders") picks the same table as the bracket form used by the other
            // pulls.
            val list: List<SbChangeOrderRow> = SupabaseProvider.client.postgrest
                .from("change_orders")
                .select {
                    filter {
                        eq("accountId", accountId)
                        if (lastSync != null) {
                            gte("serverUpdatedAt", lastSync)
                        }
                    }
                }
                .decodeList()
            // The full list goes to advanceWatermark before any local write.
            session.advanceWatermark(list)
            for (row in list) {
                // Scoped by accountId and id.
                val local = session.database.changeOrderDao().getById(accountId, row.id)
                if (local == null) {
                    session.database.changeOrderDao().upsert(row.toChangeOrderEntity())
                    processed++
                } else if (session.isEchoOfOwnWrite(
                        local.updatedAt, row.updatedAt, row.lastModifiedByUserId
                    )
                ) {
                    // Echo of our own write.
                } else {
                    // The local stamp is read once and reused by both checks below.
                    val localUpdatedAt = local.updatedAt
                    // A true remoteWins result moves on to the next row without writing.
                    if (SyncSession.remoteWins(
                            row.updatedAt, localUpdatedAt,
                            row.lastModifiedByRole, local.lastModifiedByRole
                        )
                    ) {
                        continue
                    }
                    // shouldApplyRemote takes local values first, the reverse of remoteWins.
                    if (SyncSession.shouldApplyRemote(
                            localUpdatedAt, row.updatedAt,
                            local.lastModifiedByRole, row.lastModifiedByRole,
                            local.lastModifiedByUserId, row.lastModifiedByUserId
                        )
                    ) {
                        // Remote values are converted, then given the later updatedAt and any
                        // deletedAt from either side.
                        val remote = row.toChangeOrderEntity()
                        session.database.changeOrderDao().upsert(
                            remote.copy(
                                updatedAt = maxOf(local.updatedAt, row.updatedAt),
                                deletedAt = row.deletedAt ?: local.deletedAt
                            )
                        )
                        processed++
                    } else {
                        // Local values stay, e.g. local updatedAt 130 and remote 125 keep 130, and
                        // a remote deletedAt still replaces the local one.
                        session.database.changeOrderDao().upsert(
                            local.copy(
                                updatedAt = maxOf(local.updatedAt, row.updatedAt),
                                deletedAt = row.deletedAt ?: local.deletedAt
                            )
                        )
                        processed++
                    }
                }
            }
            // Returns the processed count together with errors.
            return Pair(processed, errors)
        }

        @JvmStatic
        suspend fun syncEstimateMaterialLines(session: SyncSession, accountId: String, lastSync: String?): Pair<Int, Int> {
            // processed counts only inserted lines.
            var processed = 0
            val list: List<SbEstimateSnapshotMaterialLineRow> = SupabaseProvider.client.postgrest
                .from("estimate_snapshot_material_lines")
                .select {
                    filter {
                        eq("accountId", accountId)
                        if (lastSync != null) {
                            gte("serverUpdatedAt", lastSync)
                        }
                    }
                }
                .decodeList()
            // Every fetched line goes to advanceWatermark, including lines already stored.
            session.advanceWatermark(list)
            // Only lines missing locally are inserted; existing ones are left untouched.
            for (row in list) {
                // getById looks up by line id alone, without accountId.
                val existing = session.database.estimateSnapshotMaterialLineDao().getById(row.id)
                if (existing == null) {
                    // Lines missing locally are inserted with all remote values, including
                    // deletedAt if set.
                    session.database.estimateSnapshotMaterialLineDao()
                        .upsert(row.toEstimateSnapshotMaterialLineEntity())
                    processed++
                }
            }
            // Second value is always 0.
            return Pair(processed, 0)
        }

        /**
         * Insert-only pull for estimate snapshot task lines, the same as the material line pull.
         */
        @JvmStatic
        suspend fun syncEstimateTaskLines(session: SyncSession, accountId: String, lastSync: String?): Pair<Int, Int> {
            // processed counts inserted lines only.
            var processed = 0
            val list: List<SbEstimateSnapshotTaskLineRow> = SupabaseProvider.client.postgrest
                .from("estimate_snapshot_task_lines")
                .select {
                    filter {
                        eq("accountId", accountId)
                        if (lastSync != null) {
                            gte("serverUpdatedAt", lastSync)
                        }
                    }
                }
                .decodeList()
            // The full batch goes to advanceWatermark before the inserts.
            session.advanceWatermark(list)
            // Only lines missing locally are inserted; existing ones are left untouched.
            for (row in list) {
                // getById looks up by id alone.
                val existing = session.database.estimateSnapshotTaskLineDao().getById(row.id)
                if (existing == null) {
                    // A line already stored keeps its values; only missing lines are written.
                    session.database.estimateSnapshotTaskLineDao()
                        .upsert(row.toEstimateSnapshotTaskLineEntity())
                    processed++
                }
            }
            // Second value is always 0.
            return Pair(processed, 0)
        }
}
