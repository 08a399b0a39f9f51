package com.example.ellevel.data.sync

import java.util.UUID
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
import room.optiongroups.OptionGroupEntity
import room.optiongroups.OptionGroupSelectionEntity
import room.sync.SyncOutboxEntry
import room.taskmeasurement.RalvaTraTaskMeasurementEntity
import room.taskmeasurement.RalvaTraTaskMeasurementSurfaceEntity
import app.sync.SyncEngine

/**
 * Copies each synced column of the entity into a row and queues it as an UPSERT. A soft delete
 * goes the same way, with deletedAt set in the payload. The accountId parameter goes on the outbox
 * entry, while the payload carries entity.accountId. The two are not compared.
 */
suspend fun SyncEngine.enqueueRalvaTraMaterialLine(accountId: String, entity: RalvaTraMaterialLineEntity) {
    // taxable goes out as 1 or 0, not as a Boolean. Every line row in this file uses the same
    // conversion.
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
    // A single clock() reading fills both trailing timestamps, so on a new entry the two are
    // always equal.
    val now = clock()
    // Each call makes a new mutationId from a random UUID. Queuing the same entity twice gives two
    // separate outbox entries, and nothing here merges them. baseUpdatedAt is the entity's own
    // updatedAt, not the queuing time. The last six arguments are positional after named ones.
    // Kotlin allows this only while every named argument stays in its declared position, so
    // reordering the named arguments breaks the call.
    enqueue(
        SyncOutboxEntry(
            mutationId = "sync_${UUID.randomUUID()}",
            accountId = accountId,
            entityType = "approved_work_material_lines",
            entityId = row.id,
            operation = "UPSERT",
            payloadJson = json.encodeToString(SbRalvaTraMaterialLineRow.serializer(), row),
            baseUpdatedAt = row.updatedAt,
            "PENDING",
            0,
            null,
            null,
            now,
            now,
        ),
    )
}

/**
 * This mapping reads lastModifiedByRole and lastModifiedByUserId from the row. enqueueOptionGroup
 * never sets them when it builds a row, so these two fields reach the entity only through this
 * mapping.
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
 * Queues one progress record under approved_work_progress. invoicedAt and invoicedInvoiceId travel
 * in the same payload as the completion fields.
 */
suspend fun SyncEngine.enqueueRalvaTraProgress(accountId: String, entity: RalvaTraProgressEntity) {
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
    val now = clock()
    enqueue(
        SyncOutboxEntry(
            mutationId = "sync_${UUID.randomUUID()}",
            accountId = accountId,
            entityType = "approved_work_progress",
            entityId = row.id,
            operation = "UPSERT",
            payloadJson = json.encodeToString(SbRalvaTraProgressRow.serializer(), row),
            baseUpdatedAt = row.updatedAt,
            "PENDING",
            0,
            null,
            null,
            now,
            now,
        ),
    )
}

/**
 * Like the option group mapping, this takes lastModifiedByRole and lastModifiedByUserId from the
 * row. enqueueOptionGroupSelection does not send them.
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
 * The approved snapshot also carries the changeOrderId, changeOrderSeq and changeOrderTitle
 * fields, which enqueueEstimateSnapshot does not send. The totals and percentages go out as stored
 * and are not recomputed here.
 */
suspend fun SyncEngine.enqueueRalvaTraSnapshot(accountId: String, entity: RalvaTraSnapshotEntity) {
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
    val now = clock()
    enqueue(
        SyncOutboxEntry(
            mutationId = "sync_${UUID.randomUUID()}",
            accountId = accountId,
            entityType = "approved_work_snapshots",
            entityId = row.id,
            operation = "UPSERT",
            payloadJson = json.encodeToString(SbRalvaTraSnapshotRow.serializer(), row),
            baseUpdatedAt = row.updatedAt,
            "PENDING",
            0,
            null,
            null,
            now,
            now,
        ),
    )
}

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
 * Compared with the estimate task line, this row adds skippedAt and leaves out measurementNote.
 * lineTotal is sent as stored, not rebuilt from qty and unitPrice.
 */
suspend fun SyncEngine.enqueueRalvaTraTaskLine(accountId: String, entity: RalvaTraTaskLineEntity) {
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
    val now = clock()
    enqueue(
        SyncOutboxEntry(
            mutationId = "sync_${UUID.randomUUID()}",
            accountId = accountId,
            entityType = "approved_work_task_lines",
            entityId = row.id,
            operation = "UPSERT",
            payloadJson = json.encodeToString(SbRalvaTraTaskLineRow.serializer(), row),
            baseUpdatedAt = row.updatedAt,
            "PENDING",
            0,
            null,
            null,
            now,
            now,
        ),
    )
}

/**
 * Same one-way pattern: the two lastModified fields are taken from the row, and the enqueue side
 * does not set them.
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

/**
 * This returns without queuing anything and without signalling the caller. An edit or soft delete
 * on a surface with a null dimension therefore never reaches the outbox.
 */
suspend fun SyncEngine.enqueueRalvaTraTaskMeasurementSurface(accountId: String, entity: RalvaTraTaskMeasurementSurfaceEntity) {
    // Surfaces without all three dimensions are not queued.
    val lengthFt = entity.lengthFt ?: return
    val heightFt = entity.heightFt ?: return
    val areaSqFt = entity.areaSqFt ?: return
    // The row takes the non-null locals, not the entity fields. areaSqFt is sent as stored, so a
    // surface 12 ft by 8 ft stored with areaSqFt 90 sends 90, not 96.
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
    val now = clock()
    enqueue(
        SyncOutboxEntry(
            mutationId = "sync_${UUID.randomUUID()}",
            accountId = accountId,
            entityType = "approved_work_task_measurement_surfaces",
            entityId = row.id,
            operation = "UPSERT",
            payloadJson = json.encodeToString(SbRalvaTraTaskMeasurementSurfaceRow.serializer(), row),
            baseUpdatedAt = row.updatedAt,
            "PENDING",
            0,
            null,
            null,
            now,
            now,
        ),
    )
}

/**
 * Unlike surfaces, nothing is checked before queuing. Each dimension, hand and swing is copied
 * exactly as the entity holds it.
 */
suspend fun SyncEngine.enqueueRalvaTraTaskMeasurement(accountId: String, entity: RalvaTraTaskMeasurementEntity) {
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
    val now = clock()
    enqueue(
        SyncOutboxEntry(
            mutationId = "sync_${UUID.randomUUID()}",
            accountId = accountId,
            entityType = "approved_work_task_measurements",
            entityId = row.id,
            operation = "UPSERT",
            payloadJson = json.encodeToString(SbRalvaTraTaskMeasurementRow.serializer(), row),
            baseUpdatedAt = row.updatedAt,
            "PENDING",
            0,
            null,
            null,
            now,
            now,
        ),
    )
}

/**
 * This is the only delete helper in this file. The other types here are removed by an UPSERT with
 * deletedAt set. It uses the same entityType string as enqueueChangeOrderMaterialLine, and
 * updatedAt is passed on as given, not read from an entity.
 */
suspend fun SyncEngine.enqueueChangeOrderMaterialLineDeletion(accountId: String, id: String, updatedAt: String) {
    enqueueGenericDelete(accountId, "change_order_material_lines", id, updatedAt)
}

/**
 * The row carries both unitCost and unitPrice, along with markupPct. All three and lineTotal go
 * out as stored, with no arithmetic here. priceFallbackLevel and storeLocationId are copied
 * unchanged.
 */
suspend fun SyncEngine.enqueueChangeOrderMaterialLine(accountId: String, entity: ChangeOrderMaterialLineEntity) {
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
    val now = clock()
    enqueue(
        SyncOutboxEntry(
            mutationId = "sync_${UUID.randomUUID()}",
            accountId = accountId,
            entityType = "change_order_material_lines",
            entityId = row.id,
            operation = "UPSERT",
            payloadJson = json.encodeToString(SbChangeOrderMaterialLineRow.serializer(), row),
            baseUpdatedAt = row.updatedAt,
            "PENDING",
            0,
            null,
            null,
            now,
            now,
        ),
    )
}

/**
 * The task line ties to its change order through changeOrderId only. Its material lines go
 * separately through enqueueChangeOrderMaterialLine.
 */
suspend fun SyncEngine.enqueueChangeOrderTaskLine(accountId: String, entity: ChangeOrderTaskLineEntity) {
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
    val now = clock()
    enqueue(
        SyncOutboxEntry(
            mutationId = "sync_${UUID.randomUUID()}",
            accountId = accountId,
            entityType = "change_order_task_lines",
            entityId = row.id,
            operation = "UPSERT",
            payloadJson = json.encodeToString(SbChangeOrderTaskLineRow.serializer(), row),
            baseUpdatedAt = row.updatedAt,
            "PENDING",
            0,
            null,
            null,
            now,
            now,
        ),
    )
}

/**
 * status and approvedAt are sent exactly as the entity holds them. No transition between statuses
 * is checked before queuing.
 */
suspend fun SyncEngine.enqueueChangeOrder(accountId: String, entity: ChangeOrderEntity) {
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
    val now = clock()
    enqueue(
        SyncOutboxEntry(
            mutationId = "sync_${UUID.randomUUID()}",
            accountId = accountId,
            entityType = "change_orders",
            entityId = row.id,
            operation = "UPSERT",
            payloadJson = json.encodeToString(SbChangeOrderRow.serializer(), row),
            baseUpdatedAt = row.updatedAt,
            "PENDING",
            0,
            null,
            null,
            now,
            now,
        ),
    )
}

/**
 * Same fields as the approved material line, minus skippedAt.
 */
suspend fun SyncEngine.enqueueEstimateSnapshotMaterialLine(accountId: String, entity: EstimateSnapshotMaterialLineEntity) {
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
    val now = clock()
    enqueue(
        SyncOutboxEntry(
            mutationId = "sync_${UUID.randomUUID()}",
            accountId = accountId,
            entityType = "estimate_snapshot_material_lines",
            entityId = row.id,
            operation = "UPSERT",
            payloadJson = json.encodeToString(SbEstimateSnapshotMaterialLineRow.serializer(), row),
            baseUpdatedAt = row.updatedAt,
            "PENDING",
            0,
            null,
            null,
            now,
            now,
        ),
    )
}

/**
 * Same fields as the approved task line, plus measurementNote and minus skippedAt.
 */
suspend fun SyncEngine.enqueueEstimateSnapshotTaskLine(accountId: String, entity: EstimateSnapshotTaskLineEntity) {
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
    val now = clock()
    enqueue(
        SyncOutboxEntry(
            mutationId = "sync_${UUID.randomUUID()}",
            accountId = accountId,
            entityType = "estimate_snapshot_task_lines",
            entityId = row.id,
            operation = "UPSERT",
            payloadJson = json.encodeToString(SbEstimateSnapshotTaskLineRow.serializer(), row),
            baseUpdatedAt = row.updatedAt,
            "PENDING",
            0,
            null,
            null,
            now,
            now,
        ),
    )
}

/**
 * The same snapshot shape as the approved snapshot, without the change order fields. predecessorId
 * and successorId are copied without checking that the linked snapshots exist.
 */
suspend fun SyncEngine.enqueueEstimateSnapshot(accountId: String, entity: EstimateSnapshotEntity) {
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
    val now = clock()
    enqueue(
        SyncOutboxEntry(
            mutationId = "sync_${UUID.randomUUID()}",
            accountId = accountId,
            entityType = "estimate_snapshots",
            entityId = row.id,
            operation = "UPSERT",
            payloadJson = json.encodeToString(SbEstimateSnapshotRow.serializer(), row),
            baseUpdatedAt = row.updatedAt,
            "PENDING",
            0,
            null,
            null,
            now,
            now,
        ),
    )
}

/**
 * selectedTaskId and selectedMaterialId are both copied, and neither is checked against the other
 * here.
 */
suspend fun SyncEngine.enqueueOptionGroupSelection(accountId: String, entity: OptionGroupSelectionEntity) {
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
    val now = clock()
    enqueue(
        SyncOutboxEntry(
            mutationId = "sync_${UUID.randomUUID()}",
            accountId = accountId,
            entityType = "option_group_selections",
            entityId = row.id,
            operation = "UPSERT",
            payloadJson = json.encodeToString(SbOptionGroupSelectionRow.serializer(), row),
            baseUpdatedAt = row.updatedAt,
            "PENDING",
            0,
            null,
            null,
            now,
            now,
        ),
    )
}

/**
 * groupLevel, parentTaskOptionId and changeOrderId are copied unchanged. The lastModified fields
 * read by SbOptionGroupRow.toEntity are not set on this row.
 */
suspend fun SyncEngine.enqueueOptionGroup(accountId: String, entity: OptionGroupEntity) {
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
    val now = clock()
    enqueue(
        SyncOutboxEntry(
            mutationId = "sync_${UUID.randomUUID()}",
            accountId = accountId,
            entityType = "option_groups",
            entityId = row.id,
            operation = "UPSERT",
            payloadJson = json.encodeToString(SbOptionGroupRow.serializer(), row),
            baseUpdatedAt = row.updatedAt,
            "PENDING",
            0,
            null,
            null,
            now,
            now,
        ),
    )
}
