@file:JvmName("RalvaTraOutboxPusher")

package com.example.ellevel.data.sync

import io.github.jan.supabase.postgrest.postgrest
import room.changeorders.ChangeOrderEntity
import room.changeorders.ChangeOrderMaterialLineEntity
import room.changeorders.ChangeOrderTaskLineEntity
import room.estimates.RalvaTraMaterialLineEntity
import room.estimates.RalvaTraProgressEntity
import room.estimates.RalvaTraSnapshotEntity
import room.estimates.RalvaTraTaskLineEntity
import room.estimates.EstimateSnapshotEntity
import room.estimates.EstimateSnapshotMaterialLineEntity
import room.estimates.EstimateSnapshotTaskLineEntity
import room.sync.SyncOutboxEntry
import app.supabase.SupabaseProvider
import app.sync.SyncEngine

// Each push function applies one outbox entry to its server table: "UPSERT" sends the
// decoded payload row, "DELETE" removes the row matching the entry's account and id.
private suspend fun pushEstimateSnapshotOutbox(engine: SyncEngine, row: SyncOutboxEntry) {
    val postgrest = SupabaseProvider.client.postgrest
    // Op strings are compared exactly, so "upsert" or "Delete" falls through to the throw. An
    // unrecognised op fails the push instead of being skipped silently.
    when (row.op) {
        "UPSERT" -> {
            // An UPSERT entry must carry a payload. A null payloadJson throws
            // IllegalArgumentException before any network call, so no empty row reaches the
            // server.
            val payload = engine.json.decodeFromString(
                SbEstimateSnapshotRow.serializer(),
                requireNotNull(row.payloadJson)
            )
            // The single decoded row is wrapped in a one-element list. Upsert lets a retried entry
            // rewrite the row rather than insert a second copy.
            postgrest["estimate_snapshots"].upsert(listOf(payload))
        }
        "DELETE" -> {
            postgrest["estimate_snapshots"].delete {
                // Filtering on both accountId and id limits the delete to this account's row. A
                // row with the same id under another account is left alone, and a delete that
                // matches nothing removes nothing.
                filter { eq("accountId", row.accountId); eq("id", row.rowId) }
            }
        }
        else -> throw IllegalStateException("Unknown op=${row.op}")
    }
}

/**
 * Same contract as pushEstimateSnapshotOutbox, against the "option_group_selections" table with
 * SbOptionGroupSelectionRow payloads.
 */
private suspend fun pushOptionGroupSelectionOutbox(engine: SyncEngine, row: SyncOutboxEntry) {
    val postgrest = SupabaseProvider.client.postgrest
    when (row.op) {
        "UPSERT" -> {
            val payload = engine.json.decodeFromString(
                SbOptionGroupSelectionRow.serializer(),
                requireNotNull(row.payloadJson)
            )
            postgrest["option_group_selections"].upsert(listOf(payload))
        }
        "DELETE" -> {
            postgrest["option_group_selections"].delete {
                filter { eq("accountId", row.accountId); eq("id", row.rowId) }
            }
        }
        else -> throw IllegalStateException("Unknown op=${row.op}")
    }
}

/**
 * Same contract as pushEstimateSnapshotOutbox, against the "option_groups" table with
 * SbOptionGroupRow payloads.
 */
private suspend fun pushOptionGroupOutbox(engine: SyncEngine, row: SyncOutboxEntry) {
    val postgrest = SupabaseProvider.client.postgrest
    when (row.op) {
        "UPSERT" -> {
            val payload = engine.json.decodeFromString(
                SbOptionGroupRow.serializer(),
                requireNotNull(row.payloadJson)
            )
            postgrest["option_groups"].upsert(listOf(payload))
        }
        "DELETE" -> {
            postgrest["option_groups"].delete {
                filter { eq("accountId", row.accountId); eq("id", row.rowId) }
            }
        }
        else -> throw IllegalStateException("Unknown op=${row.op}")
    }
}

/**
 * Straight field-by-field copy from the server row to the Room entity. A field added to either
 * side must be added here too, or it stays at the entity's default.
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
 * The server row holds taxable as a number and the entity holds a Boolean. Any nonzero value maps
 * to true (1 → true, 2 → true), and only 0 maps to false.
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
 * Same numeric-to-Boolean rule for taxable as the material line: only 0 is false. Unlike the
 * material line there is no unitCost, markupPct or storeLocationId, but it does carry roomName and
 * instanceNotes.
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
 * Matches the estimate snapshot material line mapping plus skippedAt. A mapping change made to one
 * of the two usually belongs in the other. taxable uses the same only-0-is-false rule.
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
 * Progress rows have no taxable flag, so every field copies across unchanged, including invoicedAt
 * and invoicedInvoiceId.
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
 * Carries the same totals and percentage fields as the estimate snapshot, plus changeOrderId,
 * changeOrderSeq and changeOrderTitle.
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
 * Matches the estimate snapshot task line mapping plus skippedAt, minus measurementNote. taxable
 * uses the same only-0-is-false rule.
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
 * Same fields as the approved-work snapshot without the change-order fields. Keep the two mappings
 * aligned when adding totals or percentages.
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
 * Same as the approved-work material line mapping except that there is no skippedAt.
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
 * Only task-line mapping that copies measurementNote. taxable uses the same only-0-is-false rule.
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
