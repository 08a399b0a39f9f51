/*
 * Moves rows of six tables (jobs, job pricing items, job materials, task measurements, task
 * measurement surfaces and rooms) between the local Room database and Supabase Postgrest. Each
 * push function takes one outbox entry and replays it on the server as an upsert of the decoded
 * payload or as a delete matched on accountId and id. Each pull function selects the account's
 * rows changed since a watermark and hands the batch to the puller's watermark. It then merges
 * every row into the local DAO, inserting unknown ids outright and reconciling known ones through
 * SyncPuller's echo and precedence checks. The to*Entity mappers turn server rows into entities,
 * and the SyncOps enqueue functions go the other way, encoding entities with engine.json into
 * PENDING outbox entries that the push functions later decode with the same engine.json.
 */
package com.example.ellevel.data.sync

import androidx.sqlite.db.SimpleSQLiteQuery
import app.sync.SyncEngine
import app.sync.SyncPuller
import app.supabase.SupabaseProvider
import io.github.jan.supabase.postgrest.postgrest
import java.util.UUID
import room.jobs.JobEntity
import room.jobs.JobMaterialEntity
import room.jobs.JobPricingItemEntity
import room.rooms.RoomEntity
import room.sync.SyncOutboxEntry
import room.taskmeasurement.TaskMeasurementEntity
import room.taskmeasurement.TaskMeasurementSurfaceEntity

// Cloud-sync push/pull helpers grouped by entity family. They reach SyncEngine dependencies
// (`json`, `clock()`, `enqueue`) through the engine parameter.

// ---------------------------------------------------------------------------
// PUSH helpers – one per syncable table
// ---------------------------------------------------------------------------

suspend fun pushJob(engine: SyncEngine, entry: SyncOutboxEntry) {
    // The account comes from the outbox entry rather than the payload, so a DELETE, which carries
    // no payload, is still scoped to an account.
    val accountId = entry.accountId
    // The Postgrest handle is taken from the SupabaseProvider client on every call rather than
    // held by the engine.
    val api = SupabaseProvider.client.postgrest
    // Ops are matched as exact strings; any value other than "UPSERT" or "DELETE" throws, so the
    // entry fails instead of being dropped unsent.
    when (entry.op) {
        "UPSERT" -> {
            // A null payload throws here, before any network call is made.
            val payloadJson = entry.payloadJson ?: throw IllegalArgumentException("Missing payloadJson for UPSERT")
            // The payload is decoded with the same engine.json that SyncOps.enqueueJobUpsert used
            // to encode it, so its shape is an SbJobRow.
            val row = engine.json.decodeFromString(SbJobRow.serializer(), payloadJson)
            // Postgrest upsert inserts the row or updates the existing row with the same key, so
            // resending an entry converges on the same server state.
            api["jobs"].upsert(row)
        }
        "DELETE" -> {
            // The filter needs both accountId and id to match, so an id from another account, or a
            // row already gone, deletes nothing.
            api["jobs"].delete { filter { eq("accountId", accountId); eq("id", entry.rowId) } }
        }
        else -> throw IllegalStateException("Unknown op=${entry.op}")
    }
}

/**
 * Replays job_pricing_items entries in the same UPSERT/DELETE shape as pushJob; payloads are
 * SbJobPricingItemRow JSON as written by SyncOps.enqueueJobPricingItemUpsert.
 */
suspend fun pushJobPricingItem(engine: SyncEngine, entry: SyncOutboxEntry) {
    val accountId = entry.accountId
    val api = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            val payloadJson = entry.payloadJson ?: throw IllegalArgumentException("Missing payloadJson for UPSERT")
            val row = engine.json.decodeFromString(SbJobPricingItemRow.serializer(), payloadJson)
            api["job_pricing_items"].upsert(row)
        }
        "DELETE" -> {
            api["job_pricing_items"].delete { filter { eq("accountId", accountId); eq("id", entry.rowId) } }
        }
        else -> throw IllegalStateException("Unknown op=${entry.op}")
    }
}

/**
 * Replays job_materials entries; UPSERT payloads are the SbJobMaterialRow JSON that
 * SyncOps.enqueueJobMaterialUpsert writes.
 */
suspend fun pushJobMaterial(engine: SyncEngine, entry: SyncOutboxEntry) {
    val accountId = entry.accountId
    val api = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            val payloadJson = entry.payloadJson ?: throw IllegalArgumentException("Required value was null.")
            val row = engine.json.decodeFromString(SbJobMaterialRow.serializer(), payloadJson)
            api["job_materials"].upsert(row)
        }
        "DELETE" -> {
            api["job_materials"].delete { filter { eq("accountId", accountId); eq("id", entry.rowId) } }
        }
    }
}

/**
 * Replays task_measurements entries; UPSERT payloads are the SbTaskMeasurementRow JSON that
 * SyncOps.enqueueTaskMeasurementUpsert writes.
 */
suspend fun pushTaskMeasurement(engine: SyncEngine, entry: SyncOutboxEntry) {
    val accountId = entry.accountId
    val api = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            val payloadJson = entry.payloadJson ?: throw IllegalArgumentException("Required value was null.")
            val row = engine.json.decodeFromString(SbTaskMeasurementRow.serializer(), payloadJson)
            api["task_measurements"].upsert(row)
        }
        "DELETE" -> {
            api["task_measurements"].delete {
                filter { eq("accountId", accountId); eq("id", entry.rowId) }
            }
        }
    }
}

/**
 * Replays task_measurement_surfaces entries. Payloads come from
 * SyncOps.enqueueTaskMeasurementSurfaceUpsert, which builds its row only from non-null lengthFt,
 * heightFt and areaSqFt.
 */
suspend fun pushTaskMeasurementSurface(engine: SyncEngine, entry: SyncOutboxEntry) {
    val accountId = entry.accountId
    val api = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            val payloadJson = entry.payloadJson ?: throw IllegalArgumentException("Required value was null.")
            val row = engine.json.decodeFromString(SbTaskMeasurementSurfaceRow.serializer(), payloadJson)
            api["task_measurement_surfaces"].upsert(row)
        }
        "DELETE" -> {
            api["task_measurement_surfaces"].delete {
                filter { eq("accountId", accountId); eq("id", entry.rowId) }
            }
        }
        else -> throw IllegalStateException("Unknown op=${entry.op}")
    }
}

/**
 * Replays rooms entries; UPSERT payloads are the SbRoomRow JSON that SyncOps.enqueueRoomUpsert
 * hands to engine.enqueueUpsert.
 */
suspend fun pushRoom(engine: SyncEngine, entry: SyncOutboxEntry) {
    val accountId = entry.accountId
    val api = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            val payloadJson = entry.payloadJson ?: throw IllegalArgumentException("Required value was null.")
            val row = engine.json.decodeFromString(SbRoomRow.serializer(), payloadJson)
            api["rooms"].upsert(row)
        }

        "DELETE" -> {
            api["rooms"].delete { filter { eq("accountId", accountId); eq("id", entry.rowId) } }
        }

        else -> throw IllegalStateException("Unknown op=${entry.op}")
    }
}

// ---------------------------------------------------------------------------
// PULL helpers – one pair (pull* + to*Entity row mapper) per syncable table
// ---------------------------------------------------------------------------

suspend fun pullJobs(puller: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    // Counts local writes, both inserts and merges; rows skipped by the checks below are not
    // counted.
    var updated = 0
    val api = SupabaseProvider.client.postgrest
    // A null since pulls every row of the account. Otherwise the inclusive gte re-fetches rows
    // stamped exactly at the watermark: with since = T, a row whose serverUpdatedAt is T comes
    // back again, and the local merge absorbs the repeat.
    val postgrest = api["jobs"].select {
        filter { eq("accountId", accountId); if (since != null) gte("serverUpdatedAt", since) }
    }
    val rows = postgrest.decodeList<SbJobRow>()
    // The whole batch goes to advanceWatermark before the loop writes anything, so it sees every
    // fetched row, including rows the loop later skips.
    puller.advanceWatermark(rows)
    for (r in rows) {
        val jobDao = puller.db.jobDao()
        // The local lookup is scoped by account as well as id.
        val local = jobDao.getByIdScoped(accountId, r.id)
        if (local == null) {
            // A row unknown locally is stored exactly as the server sent it, with no conflict
            // checks.
            jobDao.upsert(r.toJobEntity()); updated++; continue
        }
        // The check gets both updatedAt values and the remote modifier's user id; when it returns
        // true, the row is left untouched and not counted.
        if (puller.isEchoOfOwnWrite(local.updatedAt, r.updatedAt, r.lastModifiedByUserId)) continue
        if (SyncPuller.remoteWins(
                r.updatedAt, local.updatedAt,
                r.lastModifiedByRole, local.lastModifiedByRole,
            )
        ) continue
        // Here iApply only decides which side's lastModifiedBy attribution the merged row keeps;
        // each field's value is chosen separately by pickWinner from the same six inputs.
        val iApply = SyncPuller.shouldApplyRemote(
            localUpdatedAt = local.updatedAt, remoteUpdatedAt = r.updatedAt,
            localRole = local.lastModifiedByRole, remoteRole = r.lastModifiedByRole,
            localUserId = local.lastModifiedByUserId, remoteUserId = r.lastModifiedByUserId,
        )
        // The merge starts from the local copy, so any column not named below (accountId,
        // customerId, createdAt) keeps its local value. updatedAt becomes the later stamp: local A
        // with remote B where B > A gives B. deletedAt takes the remote tombstone when present, or
        // else keeps the local one, so a delete made on either side survives the merge.
        jobDao.upsert(local.copy(
            jobName = SyncPuller.pickWinner(
                local.jobName,
                r.jobName,
                local.updatedAt,
                r.updatedAt,
                local.lastModifiedByRole,
                r.lastModifiedByRole,
                local.lastModifiedByUserId,
                r.lastModifiedByUserId
            ),
            notes = SyncPuller.pickWinner(
                local.notes,
                r.notes,
                local.updatedAt,
                r.updatedAt,
                local.lastModifiedByRole,
                r.lastModifiedByRole,
                local.lastModifiedByUserId,
                r.lastModifiedByUserId
            ),
            status = SyncPuller.pickWinner(
                local.status,
                r.status,
                local.updatedAt,
                r.updatedAt,
                local.lastModifiedByRole,
                r.lastModifiedByRole,
                local.lastModifiedByUserId,
                r.lastModifiedByUserId
            ),
            lockedAt = SyncPuller.pickWinner(
                local.lockedAt,
                r.lockedAt,
                local.updatedAt,
                r.updatedAt,
                local.lastModifiedByRole,
                r.lastModifiedByRole,
                local.lastModifiedByUserId,
                r.lastModifiedByUserId
            ),
            ralvaTraSnapshotId = SyncPuller.pickWinner(
                local.ralvaTraSnapshotId,
                r.ralvaTraSnapshotId,
                local.updatedAt,
                r.updatedAt,
                local.lastModifiedByRole,
                r.lastModifiedByRole,
                local.lastModifiedByUserId,
                r.lastModifiedByUserId
            ),
            latestEstimateSnapshotId = SyncPuller.pickWinner(
                local.latestEstimateSnapshotId,
                r.latestEstimateSnapshotId,
                local.updatedAt,
                r.updatedAt,
                local.lastModifiedByRole,
                r.lastModifiedByRole,
                local.lastModifiedByUserId,
                r.lastModifiedByUserId
            ),
            updatedAt = maxOf(local.updatedAt, r.updatedAt),
            deletedAt = r.deletedAt ?: local.deletedAt,
            lastModifiedByRole = if (iApply) r.lastModifiedByRole else local.lastModifiedByRole,
            lastModifiedByUserId = if (iApply) r.lastModifiedByUserId else local.lastModifiedByUserId,
        )); updated++
    }
    // The count is the first element; this function always returns 0 as the second.
    return Pair(updated, 0)
}

/**
 * Same select, watermark and echo flow as pullJobs, but a conflict replaces or keeps the whole row
 * instead of choosing field by field.
 */
suspend fun pullJobPricingItems(puller: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    var updated = 0
    val api = SupabaseProvider.client.postgrest
    val postgrest = api["job_pricing_items"].select {
        filter { eq("accountId", accountId); if (since != null) gte("serverUpdatedAt", since) }
    }
    val rows = postgrest.decodeList<SbJobPricingItemRow>()
    puller.advanceWatermark(rows)
    for (r in rows) {
        val jobPricingItemDao = puller.db.jobPricingItemDao()
        // The lookup is scoped by both account and id.
        val local = jobPricingItemDao.getById(accountId, r.id)
        if (local == null) {
            jobPricingItemDao.upsert(r.toJobPricingItemEntity()); updated++; continue
        }
        if (puller.isEchoOfOwnWrite(local.updatedAt, r.updatedAt, r.lastModifiedByUserId)) continue
        if (SyncPuller.remoteWins(
                r.updatedAt, local.updatedAt,
                r.lastModifiedByRole, local.lastModifiedByRole,
            )
        ) continue
        val iApply = SyncPuller.shouldApplyRemote(
            localUpdatedAt = local.updatedAt, remoteUpdatedAt = r.updatedAt,
            localRole = local.lastModifiedByRole, remoteRole = r.lastModifiedByRole,
            localUserId = local.lastModifiedByUserId, remoteUserId = r.lastModifiedByUserId,
        )
        // When iApply is true, the entire remote row replaces the local one; otherwise every local
        // column stays. Either way updatedAt becomes the later of the two stamps and a non-null
        // remote deletedAt overrides the local one, so a tombstone from either side is kept.
        if (iApply) {
            jobPricingItemDao.upsert(
                r.toJobPricingItemEntity().copy(
                    updatedAt = maxOf(local.updatedAt, r.updatedAt),
                    deletedAt = r.deletedAt ?: local.deletedAt,
                )
            )
        } else jobPricingItemDao.upsert(
            local.copy(
                updatedAt = maxOf(local.updatedAt, r.updatedAt),
                deletedAt = r.deletedAt ?: local.deletedAt
            )
        )
        // Counted on both branches, because the row is rewritten even when its local values win.
        updated++
    }
    return Pair(updated, 0)
}

/**
 * Same pull-and-merge flow as pullJobPricingItems, applied to job_materials.
 */
suspend fun pullJobMaterials(puller: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    var updated = 0
    val api = SupabaseProvider.client.postgrest
    val postgrest = api["job_materials"].select {
        filter { eq("accountId", accountId); if (since != null) gte("serverUpdatedAt", since) }
    }
    val rows = postgrest.decodeList<SbJobMaterialRow>()
    puller.advanceWatermark(rows)
    for (r in rows) {
        val jobMaterialDao = puller.db.jobMaterialDao()
        // The lookup is scoped by both account and id.
        val local = jobMaterialDao.getById(accountId, r.id)
        if (local == null) {
            jobMaterialDao.upsert(r.toJobMaterialEntity()); updated++; continue
        }
        if (puller.isEchoOfOwnWrite(local.updatedAt, r.updatedAt, r.lastModifiedByUserId)) continue
        if (SyncPuller.remoteWins(
                r.updatedAt,
                local.updatedAt,
                r.lastModifiedByRole,
                local.lastModifiedByRole
            )
        ) continue
        val iApply = SyncPuller.shouldApplyRemote(
            localUpdatedAt = local.updatedAt,
            remoteUpdatedAt = r.updatedAt,
            localRole = local.lastModifiedByRole,
            remoteRole = r.lastModifiedByRole,
            localUserId = local.lastModifiedByUserId,
            remoteUserId = r.lastModifiedByUserId
        )
        // A remote win replaces every column through toJobMaterialEntity; a local win keeps them.
        // Both keep the later updatedAt and the first non-null deletedAt, remote before local.
        if (iApply) {
            jobMaterialDao.upsert(r.toJobMaterialEntity().copy(
                updatedAt = maxOf(local.updatedAt, r.updatedAt),
                deletedAt = r.deletedAt ?: local.deletedAt,
            ))
        } else jobMaterialDao.upsert(local.copy(
            updatedAt = maxOf(local.updatedAt, r.updatedAt),
            deletedAt = r.deletedAt ?: local.deletedAt,
        ))
        updated++
    }
    return Pair(updated, 0)
}

/**
 * Pulls task_measurements; after the echo check it goes straight to shouldApplyRemote for the
 * whole-row choice.
 */
suspend fun pullTaskMeasurements(puller: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    var updated = 0
    val api = SupabaseProvider.client.postgrest
    val postgrest = api["task_measurements"].select {
        filter { eq("accountId", accountId); if (since != null) gte("serverUpdatedAt", since) }
    }
    val rows = postgrest.decodeList<SbTaskMeasurementRow>()
    puller.advanceWatermark(rows)
    for (r in rows) {
        val taskMeasurementDao = puller.db.taskMeasurementDao()
        // The lookup uses the id alone; account scoping here rests on the server filter in the
        // select above.
        val local = taskMeasurementDao.getById(r.id)
        if (local == null) {
            taskMeasurementDao.upsert(r.toTaskMeasurementEntity()); updated++; continue
        }
        if (puller.isEchoOfOwnWrite(local.updatedAt, r.updatedAt, r.lastModifiedByUserId)) continue
        val iApply = SyncPuller.shouldApplyRemote(
            localUpdatedAt = local.updatedAt, remoteUpdatedAt = r.updatedAt,
            localRole = local.lastModifiedByRole, remoteRole = r.lastModifiedByRole,
            localUserId = local.lastModifiedByUserId, remoteUserId = r.lastModifiedByUserId,
        )
        // A remote win replaces the row, a local win keeps it, and both take the later updatedAt
        // and the sticky deletedAt.
        if (iApply) {
            taskMeasurementDao.upsert(
                r.toTaskMeasurementEntity().copy(
                    updatedAt = maxOf(local.updatedAt, r.updatedAt),
                    deletedAt = r.deletedAt ?: local.deletedAt,
                )
            )
        } else taskMeasurementDao.upsert(
            local.copy(
                updatedAt = maxOf(local.updatedAt, r.updatedAt),
                deletedAt = r.deletedAt ?: local.deletedAt
            )
        )
        updated++
    }
    return Pair(updated, 0)
}

/**
 * Pulls task_measurement_surfaces with the same flow as pullTaskMeasurements.
 */
suspend fun pullTaskMeasurementSurfaces(puller: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    var updated = 0
    val api = SupabaseProvider.client.postgrest
    val postgrest = api["task_measurement_surfaces"].select {
        filter { eq("accountId", accountId); if (since != null) gte("serverUpdatedAt", since) }
    }
    val rows = postgrest.decodeList<SbTaskMeasurementSurfaceRow>()
    puller.advanceWatermark(rows)
    for (r in rows) {
        val taskMeasurementSurfaceDao = puller.db.taskMeasurementSurfaceDao()
        // The lookup uses the id alone; the account restriction comes from the select filter.
        val local = taskMeasurementSurfaceDao.getById(r.id)
        if (local == null) {
            taskMeasurementSurfaceDao.upsert(r.toTaskMeasurementSurfaceEntity()); updated++; continue
        }
        if (puller.isEchoOfOwnWrite(local.updatedAt, r.updatedAt, r.lastModifiedByUserId)) continue
        val iApply = SyncPuller.shouldApplyRemote(
            localUpdatedAt = local.updatedAt, remoteUpdatedAt = r.updatedAt,
            localRole = local.lastModifiedByRole, remoteRole = r.lastModifiedByRole,
            localUserId = local.lastModifiedByUserId, remoteUserId = r.lastModifiedByUserId,
        )
        // Whole-row replace or keep, chosen by iApply, with the later updatedAt and a non-null
        // remote deletedAt taking precedence.
        if (iApply) {
            taskMeasurementSurfaceDao.upsert(
                r.toTaskMeasurementSurfaceEntity().copy(
                    updatedAt = maxOf(local.updatedAt, r.updatedAt),
                    deletedAt = r.deletedAt ?: local.deletedAt,
                )
            )
        } else taskMeasurementSurfaceDao.upsert(
            local.copy(
                updatedAt = maxOf(local.updatedAt, r.updatedAt), deletedAt = r.deletedAt
                    ?: local.deletedAt
            )
        )
        updated++
    }
    return Pair(updated, 0)
}

/**
 * Pulls rooms with the same echo, precedence and whole-row merge steps as pullJobPricingItems.
 */
suspend fun pullRooms(puller: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    var updated = 0
    val api = SupabaseProvider.client.postgrest
    val postgrest = api["rooms"].select {
        filter { eq("accountId", accountId); if (since != null) gte("serverUpdatedAt", since) }
    }
    val rows = postgrest.decodeList<SbRoomRow>()
    puller.advanceWatermark(rows)
    for (r in rows) {
        val roomDao = puller.db.roomDao()
        // The lookup uses the id alone; the account comes from the server filter.
        val local = roomDao.getById(r.id)
        if (local == null) {
            roomDao.upsert(r.toRoomEntity()); updated++; continue
        }
        if (puller.isEchoOfOwnWrite(local.updatedAt, r.updatedAt, r.lastModifiedByUserId)) continue
        if (SyncPuller.remoteWins(
                r.updatedAt, local.updatedAt,
                r.lastModifiedByRole, local.lastModifiedByRole,
            )
        ) continue
        val iApply = SyncPuller.shouldApplyRemote(
            localUpdatedAt = local.updatedAt, remoteUpdatedAt = r.updatedAt,
            localRole = local.lastModifiedByRole, remoteRole = r.lastModifiedByRole,
            localUserId = local.lastModifiedByUserId, remoteUserId = r.lastModifiedByUserId,
        )
        // A remote win swaps in the mapped remote row, a local win keeps the local one, and both
        // get the later updatedAt and the sticky deletedAt.
        if (iApply) {
            roomDao.upsert(
                r.toRoomEntity().copy(
                    updatedAt = maxOf(local.updatedAt, r.updatedAt),
                    deletedAt = r.deletedAt ?: local.deletedAt,
                )
            )
        } else roomDao.upsert(
            local.copy(
                updatedAt = maxOf(local.updatedAt, r.updatedAt),
                deletedAt = r.deletedAt ?: local.deletedAt,
            )
        )
        updated++
    }
    return Pair(updated, 0)
}

/**
 * Copies every server column one-to-one onto the entity; no field is converted.
 */
fun SbJobRow.toJobEntity(): JobEntity = JobEntity(
    id = id, accountId = accountId, customerId = customerId, jobName = jobName, notes = notes, status = status,
    createdAt = createdAt, updatedAt = updatedAt, deletedAt = deletedAt, lockedAt = lockedAt,
    ralvaTraSnapshotId = ralvaTraSnapshotId, latestEstimateSnapshotId = latestEstimateSnapshotId,
    lastModifiedByRole = lastModifiedByRole, lastModifiedByUserId = lastModifiedByUserId,
)

/**
 * taxable arrives as an integer and becomes a Boolean through != 0, so 0 maps to false and any
 * other value, 2 as well as 1, maps to true. The inverse encoding is in
 * SyncOps.enqueueJobPricingItemUpsert.
 */
fun SbJobPricingItemRow.toJobPricingItemEntity(): JobPricingItemEntity = JobPricingItemEntity(
    id = id, accountId = accountId, jobId = jobId, taskId = taskId, pricingItemId = pricingItemId,
    roomName = roomName, name = name, unit = unit, unitPrice = unitPrice, taxable = taxable != 0,
    scopeTextSnapshot = scopeTextSnapshot, measurementProfile = measurementProfile,
    measurementSummary = measurementSummary, qty = qty, lineTotal = lineTotal,
    createdAt = createdAt, updatedAt = updatedAt, deletedAt = deletedAt,
    phase = phase, approvedAt = approvedAt, completedAt = completedAt, invoicedAt = invoicedAt,
    invoicedInvoiceId = invoicedInvoiceId, changeOrderId = changeOrderId,
    lastModifiedByRole = lastModifiedByRole, lastModifiedByUserId = lastModifiedByUserId,
    instanceNotes = instanceNotes, optionGroupId = optionGroupId, optionLabel = optionLabel,
)

/**
 * taxable and useOnHand are integer flags turned into Booleans through != 0;
 * SyncOps.enqueueJobMaterialUpsert writes them back as 1 or 0.
 */
fun SbJobMaterialRow.toJobMaterialEntity(): JobMaterialEntity = JobMaterialEntity(
    id = id, accountId = accountId, jobId = jobId, taskId = taskId, materialId = materialId,
    name = name, unit = unit, unitCost = unitCost, unitPrice = unitPrice,
    markupPct = markupPct, taxable = taxable != 0, roomName = roomName,
    qty = qty, useOnHand = useOnHand != 0, reservedQty = reservedQty,
    consumedQty = consumedQty, lineTotal = lineTotal, notes = notes,
    storeLocationId = storeLocationId, priceFallbackLevel = priceFallbackLevel,
    createdAt = createdAt, updatedAt = updatedAt, deletedAt = deletedAt,
    phase = phase, fulfillmentMethod = fulfillmentMethod, approvedAt = approvedAt,
    completedAt = completedAt, invoicedAt = invoicedAt, invoicedInvoiceId = invoicedInvoiceId,
    changeOrderId = changeOrderId, lastModifiedByRole = lastModifiedByRole,
    lastModifiedByUserId = lastModifiedByUserId,
    optionGroupId = optionGroupId, optionLabel = optionLabel,
    wasteFactorPct = wasteFactorPct, purchaseUnit = purchaseUnit,
    coveragePerPurchaseUnit = coveragePerPurchaseUnit,
)

/**
 * Copies the measurement's dimensions, hand, swing and timestamps straight across.
 */
fun SbTaskMeasurementRow.toTaskMeasurementEntity(): TaskMeasurementEntity = TaskMeasurementEntity(
    id = id, accountId = accountId, taskId = taskId, type = type,
    widthIn = widthIn, heightIn = heightIn, thicknessIn = thicknessIn,
    jambDepthIn = jambDepthIn, hand = hand, swing = swing,
    createdAt = createdAt, updatedAt = updatedAt, deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole, lastModifiedByUserId = lastModifiedByUserId,
)

/**
 * Straight column copy; the dimension fields are taken as the row holds them.
 */
fun SbTaskMeasurementSurfaceRow.toTaskMeasurementSurfaceEntity(): TaskMeasurementSurfaceEntity = TaskMeasurementSurfaceEntity(
    id = id, accountId = accountId, measurementId = measurementId,
    label = label, lengthFt = lengthFt, heightFt = heightFt,
    areaSqFt = areaSqFt, sortOrder = sortOrder,
    createdAt = createdAt, updatedAt = updatedAt, deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole, lastModifiedByUserId = lastModifiedByUserId,
)

/**
 * isDefault and isEnabled are integer flags on the server and become Booleans through != 0.
 */
fun SbRoomRow.toRoomEntity(): RoomEntity = RoomEntity(
    id = id, accountId = accountId, name = name, isDefault = isDefault != 0,
    isEnabled = isEnabled != 0, position = position, createdAt = createdAt,
    updatedAt = updatedAt, deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole, lastModifiedByUserId = lastModifiedByUserId,
)

/**
 * Queues a delete of each material row of the job, soft-deleted ones included, since the push
 * deletes by row id.
 */
suspend fun deleteJobMaterials(engine: SyncEngine, accountId: String, jobId: String, deletedAt: String) {
    // The query goes through the raw openHelper with accountId and jobId bound as arguments. The
    // cursor is read to the end into a list and closed by use before anything is queued, so no
    // cursor stays open across the suspending enqueue calls.
    val ids = engine.database.openHelper.readableDatabase.query(SimpleSQLiteQuery("SELECT id FROM job_materials WHERE accountId = ? AND jobId = ?", arrayOf(accountId, jobId)))
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
    // Each id gets its own delete entry carrying the same deletedAt; a job with no material rows
    // queues nothing.
    for (id in ids) engine.enqueueGenericDelete(accountId, "job_materials", id, deletedAt)
}

/** The functions callers reach as SyncOps.name, each taking the engine first. */
object SyncOps {

    /**
     * Builds the server row from the entity, turning taxable and useOnHand back into 1/0, the
     * reverse of toJobMaterialEntity, then queues it as a PENDING UPSERT.
     */
    suspend fun enqueueJobMaterialUpsert(engine: SyncEngine, accountId: String, x: JobMaterialEntity) {
        val sb = SbJobMaterialRow(
            id = x.id, accountId = x.accountId, jobId = x.jobId, taskId = x.taskId,
            materialId = x.materialId,
            name = x.name, unit = x.unit, unitCost = x.unitCost, unitPrice = x.unitPrice,
            markupPct = x.markupPct, taxable = if (x.taxable) 1 else 0, roomName = x.roomName,
            qty = x.qty, useOnHand = if (x.useOnHand) 1 else 0,
            reservedQty = x.reservedQty, consumedQty = x.consumedQty,
            lineTotal = x.lineTotal, notes = x.notes,
            storeLocationId = x.storeLocationId,
            priceFallbackLevel = x.priceFallbackLevel,
            createdAt = x.createdAt, updatedAt = x.updatedAt, deletedAt = x.deletedAt,
            phase = x.phase, fulfillmentMethod = x.fulfillmentMethod,
            approvedAt = x.approvedAt, completedAt = x.completedAt, invoicedAt = x.invoicedAt,
            invoicedInvoiceId = x.invoicedInvoiceId, changeOrderId = x.changeOrderId,
            optionGroupId = x.optionGroupId,
            optionLabel = x.optionLabel,
            wasteFactorPct = x.wasteFactorPct,
            purchaseUnit = x.purchaseUnit,
            coveragePerPurchaseUnit = x.coveragePerPurchaseUnit,
        )
        // The clock is read once so that the entry's createdAt and updatedAt are equal.
        val now = engine.clock()
        // The entry id gets a fresh random UUID on each call, so queuing the same row twice makes
        // two entries. rowId and rowUpdatedAt come from the row, and the retry fields start at
        // zero attempts with no error and no scheduled next attempt.
        engine.enqueue(
            SyncOutboxEntry(
                id = "sync_${UUID.randomUUID()}", accountId = accountId,
                tableName = "job_materials", rowId = sb.id, op = "UPSERT",
                payloadJson = engine.json.encodeToString(SbJobMaterialRow.serializer(), sb),
                rowUpdatedAt = sb.updatedAt, status = "PENDING", attemptCount = 0, lastError = null,
                nextAttemptAt = null, createdAt = now, updatedAt = now
            )
        )
    }

    /**
     * Same shape as enqueueJobMaterialUpsert for job_pricing_items, with taxable encoded as 1 or 0
     * to match the != 0 decoding in toJobPricingItemEntity.
     */
    suspend fun enqueueJobPricingItemUpsert(engine: SyncEngine, accountId: String, x: JobPricingItemEntity) {
        val sb = SbJobPricingItemRow(
            id = x.id, accountId = x.accountId, jobId = x.jobId, taskId = x.taskId, pricingItemId = x.pricingItemId, roomName = x.roomName,
            name = x.name, unit = x.unit, unitPrice = x.unitPrice, taxable = if (x.taxable) 1 else 0,
            scopeTextSnapshot = x.scopeTextSnapshot,
            measurementProfile = x.measurementProfile, measurementSummary = x.measurementSummary,
            qty = x.qty, lineTotal = x.lineTotal, createdAt = x.createdAt, updatedAt = x.updatedAt,
            deletedAt = x.deletedAt,
            phase = x.phase, approvedAt = x.approvedAt, completedAt = x.completedAt,
            invoicedAt = x.invoicedAt,
            invoicedInvoiceId = x.invoicedInvoiceId, changeOrderId = x.changeOrderId,
            instanceNotes = x.instanceNotes,
            optionGroupId = x.optionGroupId,
            optionLabel = x.optionLabel,
        )
        val now = engine.clock()
        // The entry is built the same way as the job_materials one: a random UUID id, PENDING
        // status, zero attempts and the row's updatedAt as rowUpdatedAt.
        engine.enqueue(
            SyncOutboxEntry(
                id = "sync_${UUID.randomUUID()}", accountId = accountId,
                tableName = "job_pricing_items", rowId = sb.id, op = "UPSERT",
                payloadJson = engine.json.encodeToString(SbJobPricingItemRow.serializer(), sb),
                rowUpdatedAt = sb.updatedAt, status = "PENDING", attemptCount = 0, lastError = null,
                nextAttemptAt = null, createdAt = now, updatedAt = now
            )
        )
    }

    // ---------------------------------------------------------------------------
    // Outbox enqueue helpers – local Entity → SyncOutboxEntry
    // ---------------------------------------------------------------------------

    suspend fun enqueueJobUpsert(engine: SyncEngine, accountId: String, j: JobEntity) {
        // The arguments are positional, so their order must follow SbJobRow's constructor; several
        // are Strings, and a reordered declaration would compile while putting values into the
        // wrong fields.
        val sb = SbJobRow(
            j.id, j.accountId, j.customerId, j.jobName, j.notes, j.status, j.createdAt, j.updatedAt, j.deletedAt,
            j.lockedAt, j.ralvaTraSnapshotId, j.latestEstimateSnapshotId,
        )
        // One value from engine.clock() serves as both createdAt and updatedAtLocal of the entry.
        val now = engine.clock()
        // The payload is the JSON that pushJob decodes back into SbJobRow, and rowId is the job id
        // that pushJob's DELETE branch filters on.
        engine.enqueue(
            SyncOutboxEntry(
                id = "sync_${UUID.randomUUID()}",
                accountId = accountId,
                tableName = "jobs",
                rowId = sb.id,
                op = "UPSERT",
                payloadJson = engine.json.encodeToString(SbJobRow.serializer(), sb),
                rowUpdatedAt = sb.updatedAt,
                status = "PENDING",
                attemptCount = 0,
                lastError = null,
                nextAttemptAt = null,
                createdAt = now,
                updatedAt = now
            )
        )
    }

    /**
     * The row's account is the caller's accountId, not r.accountId. Instead of building an outbox
     * entry here, this function hands the encoded payload to engine.enqueueUpsert.
     */
    suspend fun enqueueRoomUpsert(engine: SyncEngine, accountId: String, r: RoomEntity) {
        val sb = SbRoomRow(
            r.id, accountId, r.name, if (r.isDefault) 1 else 0, if (r.isEnabled) 1 else 0,
            r.position, r.createdAt, r.updatedAt, r.deletedAt,
            lastModifiedByRole = r.lastModifiedByRole, lastModifiedByUserId = r.lastModifiedByUserId
        )
        // The arguments are the account, the table name, the row id, the JSON payload and the
        // row's updatedAt, in that order.
        engine.enqueueUpsert(accountId, "rooms", r.id, engine.json.encodeToString(SbRoomRow.serializer(), sb), r.updatedAt)
    }

    suspend fun enqueueTaskMeasurementSurfaceUpsert(engine: SyncEngine, accountId: String, x: TaskMeasurementSurfaceEntity) {
        // Surfaces without all three dimensions are not queued.
        val lf = x.lengthFt ?: return
        val hf = x.heightFt ?: return
        val af = x.areaSqFt ?: return
        // The row is built from the unwrapped lf, hf and af, so its three dimension fields are
        // never null.
        val sb = SbTaskMeasurementSurfaceRow(
            id = x.id, accountId = x.accountId, measurementId = x.measurementId,
            label = x.label, lengthFt = lf, heightFt = hf, areaSqFt = af,
            sortOrder = x.sortOrder, createdAt = x.createdAt, updatedAt = x.updatedAt,
            deletedAt = x.deletedAt,
        )
        // One clock read serves as both timestamps of the entry.
        val now = engine.clock()
        // The table name and the serializer must match what pushTaskMeasurementSurface decodes, or
        // the push fails on that entry.
        engine.enqueue(
            SyncOutboxEntry(
                id = "sync_${UUID.randomUUID()}", accountId = accountId,
                tableName = "task_measurement_surfaces", rowId = sb.id, op = "UPSERT",
                payloadJson = engine.json.encodeToString(SbTaskMeasurementSurfaceRow.serializer(), sb),
                rowUpdatedAt = sb.updatedAt, status = "PENDING", attemptCount = 0, lastError = null,
                nextAttemptAt = null, createdAt = now, updatedAt = now
            )
        )
    }

    suspend fun enqueueTaskMeasurementUpsert(engine: SyncEngine, accountId: String, x: TaskMeasurementEntity) {
        // The arguments are positional, so their order must follow SbTaskMeasurementRow's
        // constructor; where neighbouring dimensions share a type, a swap would compile and put
        // values into the wrong fields.
        val sb = SbTaskMeasurementRow(
            x.id,
            x.accountId,
            x.taskId,
            x.type,
            x.widthIn,
            x.heightIn,
            x.thicknessIn,
            x.jambDepthIn,
            x.hand,
            x.swing,
            x.createdAt,
            x.updatedAt,
            x.deletedAt,
        )
        // The entry's createdAt and updatedAt share this single clock value.
        val now = engine.clock()
        // The payload is encoded with SbTaskMeasurementRow's serializer, the same one
        // pushTaskMeasurement uses to decode it; rowId is the measurement id used by a later
        // DELETE.
        engine.enqueue(
            SyncOutboxEntry(
                id = "sync_${UUID.randomUUID()}", accountId = accountId,
                tableName = "task_measurements", rowId = sb.id, op = "UPSERT",
                payloadJson = engine.json.encodeToString(SbTaskMeasurementRow.serializer(), sb),
                rowUpdatedAt = sb.updatedAt, status = "PENDING", attemptCount = 0, lastError = null,
                nextAttemptAt = null, createdAt = now, updatedAt = now
            )
        )
    }
}
