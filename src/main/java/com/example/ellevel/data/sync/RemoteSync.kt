/*
 * Moves four record kinds (time entries, certifications, cut lists and cut list items) between the
 * local Room database and Supabase tables over Postgrest. The pull functions fetch one account's
 * changed rows and hand the whole batch to the SyncPuller watermark. They then insert rows not yet
 * known locally and merge known ones by last-writer-wins, keeping the later updatedAt and any
 * deletion mark. The RemoteSync push functions do not write to Postgrest themselves: they
 * serialize an entity into its Sb row JSON and pass it to SyncEngine.enqueueUpsert. The
 * apply…Outbox functions later replay queued entries against the server, and the to…Entity
 * extensions turn fetched rows back into Room entities.
 */
package com.example.ellevel.data.sync

import app.repository.StorageRepo
import app.supabase.SupabaseProvider
import app.sync.SyncEngine
import app.sync.SyncPuller
import android.util.Log
import com.ellevel.app.App
import io.github.jan.supabase.postgrest.postgrest
import room.cutlist.CutListEntity
import room.cutlist.CutListItemEntity
import room.sync.SyncOutboxEntry
import room.time.TimeEntryEntity
import room.users.CertificationEntity

/**
 * Returns the number of rows written locally paired with 0. A row counts as written whether the
 * remote or the local side won the merge.
 */
suspend fun pullCertifications(p: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    var applied = 0
    val query = SupabaseProvider.client.postgrest["certifications"]
        .select {
            // With a null since the gte filter is left out, so every row of the account is
            // fetched. Because the filter is gte rather than gt, a row stamped exactly at since is
            // fetched again on the next pull.
            filter { eq("accountId", accountId); if (since != null) gte("serverUpdatedAt", since) }
        }
    val remote = query.decodeList<SbCertificationRow>()
    // The watermark receives the full decoded batch before any of its rows is written to Room.
    p.advanceWatermark(remote)
    for (r in remote) {
        // LWW guard: compare against local copy before overwriting.
        val local = p.db.certificationDao().getByIdOnce(accountId, r.id)
        // A row unknown locally is stored exactly as the server sent it, with no conflict check.
        if (local == null) {
            p.db.certificationDao().upsert(r.toCertificationEntity())
            applied++
        } else if (!p.isEchoOfOwnWrite(local.updatedAt, r.updatedAt, r.lastModifiedByUserId)) {
            // Reached only when a local copy exists and isEchoOfOwnWrite does not recognise the
            // remote row as this device's own write coming back. Echo rows are neither written nor
            // counted.
            val applyRemoteLww = SyncPuller.shouldApplyRemote(
                local.updatedAt, r.updatedAt,
                local.lastModifiedByRole, r.lastModifiedByRole,
                local.lastModifiedByUserId, r.lastModifiedByUserId
            )
            // The winning side supplies the fields, but updatedAt becomes the later of the two,
            // and a deletion mark from either side survives. A remote deletedAt takes priority
            // when both sides have one. Example: local wins with updatedAt T2 and no deletedAt,
            // while remote has T1 and deletedAt D. The stored row then has local's fields,
            // updatedAt T2 and deletedAt D, so a pull can never clear a deletion.
            val merged = if (applyRemoteLww) {
                r.toCertificationEntity().copy(
                    updatedAt = maxOf(local.updatedAt, r.updatedAt),
                    deletedAt = r.deletedAt ?: local.deletedAt
                )
            } else {
                local.copy(
                    updatedAt = maxOf(local.updatedAt, r.updatedAt),
                    deletedAt = r.deletedAt ?: local.deletedAt
                )
            }
            // The upsert replaces the whole local row with the merged copy, even when only its
            // timestamps differ from what was stored.
            p.db.certificationDao().upsert(merged)
            applied++
        }
    }
    return applied to 0
}

/**
 * Follows the same flow as pullCertifications, but the local lookup uses the row id alone.
 */
suspend fun pullTimeEntries(p: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    var applied = 0; var skipped = 0
    val query = SupabaseProvider.client.postgrest["time_entries"]
        .select {
            filter { eq("accountId", accountId); if (since != null) gte("serverUpdatedAt", since) }
        }
    val remote = query.decodeList<SbTimeEntryRow>()
    p.advanceWatermark(remote)
    for (r in remote) {
        val local = p.db.timeEntryDao().getByIdOnce(r.id)
        if (local == null) {
            p.db.timeEntryDao().upsert(r.toTimeEntryEntity())
            applied++
        } else if (!p.isEchoOfOwnWrite(local.updatedAt, r.updatedAt, r.lastModifiedByUserId) &&
            !SyncPuller.remoteWins(r.updatedAt, local.updatedAt,
                r.lastModifiedByRole, local.lastModifiedByRole)) {
            val applyRemoteLww = SyncPuller.shouldApplyRemote(
                local.updatedAt, r.updatedAt,
                local.lastModifiedByRole, r.lastModifiedByRole,
                local.lastModifiedByUserId, r.lastModifiedByUserId
            )
            // The merge rule matches the one for certifications: fields come from the winner,
            // updatedAt is the later value, and a non-null deletedAt from either side is kept.
            val merged = if (applyRemoteLww) {
                r.toTimeEntryEntity().copy(
                    updatedAt = maxOf(local.updatedAt, r.updatedAt),
                    deletedAt = r.deletedAt ?: local.deletedAt
                )
            } else {
                local.copy(
                    updatedAt = maxOf(local.updatedAt, r.updatedAt),
                    deletedAt = r.deletedAt ?: local.deletedAt
                )
            }
            p.db.timeEntryDao().upsert(merged)
            applied++
        }
    }
    return applied to skipped
}

/**
 * Pulls cut list items in the same way as certifications, looking them up by id alone. Both counts
 * are returned as a pair, and the second is always 0.
 */
suspend fun pullCutListItems(p: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    var applied = 0
    val query = SupabaseProvider.client.postgrest["cut_list_items"]
        .select {
            filter { eq("accountId", accountId); if (since != null) gte("serverUpdatedAt", since) }
        }
    val remote = query.decodeList<SbCutListItemRow>()
    p.advanceWatermark(remote)
    for (r in remote) {
        // LWW guard: compare against local copy before overwriting.
        val local = p.db.cutListDao().getItemById(r.id)
        if (local == null) {
            p.db.cutListDao().upsertItem(r.toCutListItemEntity())
            applied++
        } else if (!p.isEchoOfOwnWrite(local.updatedAt, r.updatedAt, r.lastModifiedByUserId)) {
            val applyRemoteLww = SyncPuller.shouldApplyRemote(
                local.updatedAt, r.updatedAt,
                local.lastModifiedByRole, r.lastModifiedByRole,
                local.lastModifiedByUserId, r.lastModifiedByUserId
            )
            // Example: remote wins but carries no deletedAt while the local copy was deleted at D.
            // The stored row takes the remote fields and keeps deletedAt D.
            val merged = if (applyRemoteLww) {
                r.toCutListItemEntity().copy(
                    updatedAt = maxOf(local.updatedAt, r.updatedAt),
                    deletedAt = r.deletedAt ?: local.deletedAt
                )
            } else {
                local.copy(
                    updatedAt = maxOf(local.updatedAt, r.updatedAt),
                    deletedAt = r.deletedAt ?: local.deletedAt
                )
            }
            p.db.cutListDao().upsertItem(merged)
            applied++
        }
    }
    return applied to 0
}

/**
 * Pulls cut lists, which also carry archivedAt. That field is merged with the same
 * keep-if-either-side-has-it rule as deletedAt.
 */
suspend fun pullCutLists(p: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    var applied = 0
    val query = SupabaseProvider.client.postgrest["cut_lists"]
        .select {
            filter { eq("accountId", accountId); if (since != null) gte("serverUpdatedAt", since) }
        }
    val remote = query.decodeList<SbCutListRow>()
    p.advanceWatermark(remote)
    for (r in remote) {
        // LWW guard: compare against local copy before overwriting.
        val local = p.db.cutListDao().getListById(r.id)
        if (local == null) {
            p.db.cutListDao().upsertList(r.toCutListEntity())
            applied++
        } else if (!p.isEchoOfOwnWrite(local.updatedAt, r.updatedAt, r.lastModifiedByUserId)) {
            val applyRemoteLww = SyncPuller.shouldApplyRemote(
                local.updatedAt, r.updatedAt,
                local.lastModifiedByRole, r.lastModifiedByRole,
                local.lastModifiedByUserId, r.lastModifiedByUserId
            )
            // Because of the null fallback, a list archived locally stays archived after a pull
            // whose remote row has a null archivedAt. Only a non-null remote value replaces the
            // local one.
            val merged = if (applyRemoteLww) {
                r.toCutListEntity().copy(
                    updatedAt = maxOf(local.updatedAt, r.updatedAt),
                    deletedAt = r.deletedAt ?: local.deletedAt,
                    archivedAt = r.archivedAt ?: local.archivedAt
                )
            } else {
                local.copy(
                    updatedAt = maxOf(local.updatedAt, r.updatedAt),
                    deletedAt = r.deletedAt ?: local.deletedAt,
                    archivedAt = r.archivedAt ?: local.archivedAt
                )
            }
            p.db.cutListDao().upsertList(merged)
            applied++
        }
    }
    return applied to 0
}

/**
 * Replays one queued time-entry change against the server. The op string must be exactly UPSERT or
 * DELETE; any other value throws an IllegalStateException through error().
 */
suspend fun applyTimeEntryOutbox(sync: SyncEngine, entry: SyncOutboxEntry) {
    val pg = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            // requireNotNull throws an IllegalArgumentException for an UPSERT entry without a
            // payload. The payload is decoded with the same sync.json that the push side encoded
            // it with.
            val row = sync.json.decodeFromString(SbTimeEntryRow.serializer(), requireNotNull(entry.payloadJson))
            pg["time_entries"].upsert(row)
        }
        "DELETE" -> pg["time_entries"].delete { filter { eq("accountId", entry.accountId); eq("id", entry.rowId) } }
        else -> error("Unknown op=${entry.op}")
    }
}

/**
 * Replays one queued certification change. Before an UPSERT, an attachment stored as a local path
 * is either uploaded, with its URL written to both the pushed row and the Room copy, or cleared
 * when its file can no longer be found.
 */
suspend fun applyCertificationOutbox(sync: SyncEngine, entry: SyncOutboxEntry) {
    val pg = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            val row = sync.json.decodeFromString(SbCertificationRow.serializer(), requireNotNull(entry.payloadJson))
            // If attachment is a local path, upload to Storage first
            var rowToUpsert = row
            // Only attachments StorageRepo classifies as local paths take this detour. Any other
            // attachmentUri is pushed unchanged.
            if (StorageRepo.isLocalPath(row.attachmentUri)) {
                // App.appContext!! throws a NullPointerException if no application context has
                // been set.
                val localFile = StorageRepo.resolveToLocalFile(App.appContext!!, row.attachmentUri!!)
                // The server row gets a null attachment, but the local Room row keeps its path,
                // because only the pushed copy is changed here.
                if (localFile == null) {
                    Log.w("SyncFieldwork", "Local cert attachment missing, pushing null: ${row.attachmentUri}")
                    rowToUpsert = row.copy(attachmentUri = null)
                } else {
                    val remoteUrl = StorageRepo.uploadCertAttachment(
                        row.accountId, row.userId, row.id, localFile
                    )
                    // If the upload returns null, rowToUpsert is still the decoded row, so the
                    // attachmentUri from the queued payload is sent.
                    if (remoteUrl != null) {
                        rowToUpsert = row.copy(attachmentUri = remoteUrl)
                        // Update local Room with the remote URL
                        val local = sync.database.certificationDao().getByIdOnce(rowToUpsert.accountId, rowToUpsert.id)
                        if (local != null) {
                            sync.database.certificationDao().upsert(local.copy(attachmentUri = remoteUrl))
                        }
                    }
                }
            }
            // A DELETE removes the row only when both accountId and id match the queued entry.
            pg["certifications"].upsert(listOf(rowToUpsert))
        }
        "DELETE" -> pg["certifications"].delete { filter { eq("accountId", entry.accountId); eq("id", entry.rowId) } }
        else -> error("Unknown op=${entry.op}")
    }
}

/**
 * Replays one queued cut list item change with the same UPSERT and DELETE handling as time
 * entries.
 */
suspend fun applyCutListItemOutbox(sync: SyncEngine, entry: SyncOutboxEntry) {
    val pg = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            val row = sync.json.decodeFromString(SbCutListItemRow.serializer(), requireNotNull(entry.payloadJson))
            pg["cut_list_items"].upsert(row)
        }
        "DELETE" -> pg["cut_list_items"].delete { filter { eq("accountId", entry.accountId); eq("id", entry.rowId) } }
        else -> error("Unknown op=${entry.op}")
    }
}

/**
 * Copies a fetched row field by field into Room. Its integer flags become Booleans with != 0, so
 * any nonzero value reads as true.
 */
fun SbTimeEntryRow.toTimeEntryEntity() = TimeEntryEntity(
    id = id,
    accountId = accountId,
    customerId = customerId,
    jobId = jobId,
    taskId = taskId,
    category = category,
    startedAt = startedAt,
    endedAt = endedAt,
    durationSec = durationSec,
    billable = billable != 0,
    hourlyRate = hourlyRate,
    note = note,
    crewMemberId = crewMemberId,
    scheduledEventId = scheduledEventId,
    clockInLat = clockInLat,
    clockInLng = clockInLng,
    clockOutLat = clockOutLat,
    clockOutLng = clockOutLng,
    flagged = flagged != 0,
    approved = approved != 0,
    approvedBy = approvedBy,
    approvedAt = approvedAt,
    createdAt = createdAt,
    updatedAt = updatedAt,
    deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole,
    lastModifiedByUserId = lastModifiedByUserId
)

/**
 * Copies a fetched certification row straight into a Room entity, including attachmentUri as the
 * server holds it.
 */
fun SbCertificationRow.toCertificationEntity() = CertificationEntity(
    id = id, accountId = accountId, userId = userId,
    name = name, issuer = issuer, number = number,
    dateIssued = dateIssued, expirationDate = expirationDate,
    notes = notes, attachmentUri = attachmentUri,
    createdAt = createdAt, updatedAt = updatedAt, deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole,
    lastModifiedByUserId = lastModifiedByUserId
)

/**
 * Maps a cut list item row to its Room entity. isCut is the only integer flag converted, and any
 * nonzero value gives true.
 */
fun SbCutListItemRow.toCutListItemEntity() = CutListItemEntity(
    id = id,
    accountId = accountId,
    listId = listId,
    jobId = jobId,
    sortOrder = sortOrder,
    itemNumber = itemNumber,
    pieceLabel = pieceLabel,
    quantity = quantity,
    lengthFeet = lengthFeet,
    lengthInches = lengthInches,
    lengthFractionNumerator = lengthFractionNumerator,
    lengthFractionDenominator = lengthFractionDenominator,
    notes = notes,
    isCut = isCut != 0,
    createdAt = createdAt,
    updatedAt = updatedAt,
    deletedAt = deletedAt,
    hairAdjustment = hairAdjustment,
    lastModifiedByRole = lastModifiedByRole,
    lastModifiedByUserId = lastModifiedByUserId
)

/**
 * Maps a cut list row to its Room entity field for field, with archivedAt carried over alongside
 * deletedAt.
 */
fun SbCutListRow.toCutListEntity() = CutListEntity(
    id = id,
    accountId = accountId,
    jobId = jobId,
    name = name,
    materialType = materialType,
    roomName = roomName,
    createdAt = createdAt,
    updatedAt = updatedAt,
    deletedAt = deletedAt,
    archivedAt = archivedAt,
    lastModifiedByRole = lastModifiedByRole,
    lastModifiedByUserId = lastModifiedByUserId
)

/** The functions callers reach as RemoteSync.name, each taking the engine first. */
object RemoteSync {

    // Builds the server row from the entity, writing Booleans as 1 or 0 for the integer columns
    // that toTimeEntryEntity reads back. It then queues the row instead of sending it.
    suspend fun pushTimeEntry(sync: SyncEngine, accountId: String, e: TimeEntryEntity) {
        val r = SbTimeEntryRow(
            id = e.id, accountId = e.accountId, customerId = e.customerId,
            jobId = e.jobId, taskId = e.taskId, category = e.category,
            startedAt = e.startedAt, endedAt = e.endedAt, durationSec = e.durationSec,
            billable = if (e.billable) 1 else 0, hourlyRate = e.hourlyRate, note = e.note,
            crewMemberId = e.crewMemberId, scheduledEventId = e.scheduledEventId,
            clockInLat = e.clockInLat, clockInLng = e.clockInLng,
            clockOutLat = e.clockOutLat, clockOutLng = e.clockOutLng,
            flagged = if (e.flagged) 1 else 0, approved = if (e.approved) 1 else 0,
            approvedBy = e.approvedBy, approvedAt = e.approvedAt,
            createdAt = e.createdAt, updatedAt = e.updatedAt, deletedAt = e.deletedAt
        )
        // The outbox entry takes the accountId parameter, while the serialized row carries
        // e.accountId. rowUpdatedAtIso is the entity's own updatedAt.
        sync.enqueueUpsert(
            accountId = accountId, entityTable = "time_entries", rowId = e.id,
            payloadJson = sync.json.encodeToString(SbTimeEntryRow.serializer(), r),
            rowUpdatedAtIso = e.updatedAt
        )
    }

    // Queues a cut list as serialized JSON under the cut_lists table name, keyed by the entity id.
    suspend fun pushCutList(sync: SyncEngine, accountId: String, e: CutListEntity) {
        val r = SbCutListRow(
            id = e.id, accountId = e.accountId, jobId = e.jobId, name = e.name,
            materialType = e.materialType, roomName = e.roomName,
            createdAt = e.createdAt, updatedAt = e.updatedAt,
            deletedAt = e.deletedAt, archivedAt = e.archivedAt
        )
        sync.enqueueUpsert(
            accountId = accountId, entityTable = "cut_lists", rowId = e.id,
            payloadJson = sync.json.encodeToString(SbCutListRow.serializer(), r),
            rowUpdatedAtIso = e.updatedAt
        )
    }

    // Queues a cut list item. isCut becomes 1 or 0 so that it round-trips through
    // toCutListItemEntity.
    suspend fun pushCutListItem(sync: SyncEngine, accountId: String, e: CutListItemEntity) {
        val r = SbCutListItemRow(
            id = e.id, accountId = e.accountId, listId = e.listId, jobId = e.jobId,
            sortOrder = e.sortOrder, itemNumber = e.itemNumber, pieceLabel = e.pieceLabel,
            quantity = e.quantity, lengthFeet = e.lengthFeet, lengthInches = e.lengthInches,
            lengthFractionNumerator = e.lengthFractionNumerator,
            lengthFractionDenominator = e.lengthFractionDenominator,
            notes = e.notes, isCut = if (e.isCut) 1 else 0,
            createdAt = e.createdAt, updatedAt = e.updatedAt, deletedAt = e.deletedAt,
            hairAdjustment = e.hairAdjustment
        )
        sync.enqueueUpsert(
            accountId = accountId, entityTable = "cut_list_items", rowId = e.id,
            payloadJson = sync.json.encodeToString(SbCutListItemRow.serializer(), r),
            rowUpdatedAtIso = e.updatedAt
        )
    }

    // Queues a certification with attachmentUri as it stands locally, which may still be a device
    // path.
    suspend fun pushCertification(sync: SyncEngine, accountId: String, e: CertificationEntity) {
        val r = SbCertificationRow(
            id = e.id, accountId = e.accountId, userId = e.userId,
            name = e.name, issuer = e.issuer, number = e.number,
            dateIssued = e.dateIssued, expirationDate = e.expirationDate,
            notes = e.notes, attachmentUri = e.attachmentUri,
            createdAt = e.createdAt, updatedAt = e.updatedAt, deletedAt = e.deletedAt
        )
        // A local attachment path is queued unchanged. It is uploaded or cleared only when
        // applyCertificationOutbox replays this entry.
        sync.enqueueUpsert(
            accountId = accountId, entityTable = "certifications", rowId = e.id,
            payloadJson = sync.json.encodeToString(SbCertificationRow.serializer(), r),
            rowUpdatedAtIso = e.updatedAt
        )
    }
}
