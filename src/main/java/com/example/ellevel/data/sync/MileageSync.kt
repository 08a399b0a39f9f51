/*
 * Mileage entries sync between the local Room table and the Supabase "mileage_entries" table.
 * Local edits are turned into a JSON row and queued in an outbox. Outbox entries are later
 * replayed against Postgrest as an upsert or a delete. Pulls fetch the account's rows changed
 * since a watermark and merge each one into Room by timestamp and role.
 */
package com.example.ellevel.data.sync

import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import room.mileage.MileageEntryEntity
import room.sync.SyncOutboxEntry
import app.supabase.SupabaseProvider
import app.sync.SyncEngine
import app.sync.SyncPuller

/**
 * Copies every entity field one-for-one into the wire row. It only queues the change; nothing is
 * sent to the server here.
 */
suspend fun SyncEngine.pushMileageEntry(accountId: String, e: MileageEntryEntity) {
    val payload = SbMileageEntryRow(
        id = e.id,
        accountId = e.accountId,
        driverCrewMemberId = e.driverCrewMemberId,
        driverUserId = e.driverUserId,
        driverName = e.driverName,
        date = e.date,
        startTime = e.startTime,
        endTime = e.endTime,
        startOdometer = e.startOdometer,
        endOdometer = e.endOdometer,
        miles = e.miles,
        rateUsed = e.rateUsed,
        deduction = e.deduction,
        reason = e.reason,
        fromLocation = e.fromLocation,
        toLocation = e.toLocation,
        notes = e.notes,
        jobId = e.jobId,
        customerId = e.customerId,
        storeLocationId = e.storeLocationId,
        createdAt = e.createdAt,
        updatedAt = e.updatedAt,
        deletedAt = e.deletedAt,
        lastModifiedByRole = e.lastModifiedByRole,
        lastModifiedByUserId = e.lastModifiedByUserId
    )
    // The row's updatedAt is handed over as the outbox entry's timestamp, so the queued write
    // carries the same time the server row will hold.
    enqueueUpsert(
        accountId = accountId,
        entityTable = "mileage_entries",
        rowId = payload.id,
        payloadJson = json.encodeToString(SbMileageEntryRow.serializer(), payload),
        rowUpdatedAtIso = payload.updatedAt
    )
}

/**
 * Returns the number of rows written locally as the first value. The second value is always 0
 * here.
 */
suspend fun SyncPuller.pullMileageEntries(accountId: String, sinceUpdatedAt: String?): Pair<Int, Int> {
    val rows = SupabaseProvider.client.postgrest["mileage_entries"]
        .select(Columns.ALL) {
            filter { eq("accountId", accountId) }
            if (sinceUpdatedAt != null) {
                // gte is inclusive, so rows stamped exactly at the watermark are fetched again and
                // merged again.
                filter { gte("serverUpdatedAt", sinceUpdatedAt) }
            }
        }
        .decodeList<SbMileageEntryRow>()
    // The watermark is advanced from the fetched rows before any of them is merged.
    advanceWatermark(rows)
    var applied = 0
    rows.forEach { remote ->
        val local = database.mileageEntryDao().getById(remote.id)
        // A row unknown locally is stored as received, with no conflict check.
        if (local == null) {
            database.mileageEntryDao().upsert(remote.toEntity())
            applied++
        } else {
            // Echo of our own just-pushed write — skip (see SyncPuller's
            // isEchoOfOwnWrite).
            if (isEchoOfOwnWrite(local.updatedAt, remote.updatedAt, remote.lastModifiedByUserId)) return@forEach
            val winner = shouldApplyRemote(
                localUpdatedAt = local.updatedAt, remoteUpdatedAt = remote.updatedAt,
                localRole = local.lastModifiedByRole, remoteRole = remote.lastModifiedByRole,
                localUserId = local.lastModifiedByUserId,
                remoteUserId = remote.lastModifiedByUserId,
            )
            val remoteWins = winner
            val next = if (remoteWins) {
                // Whichever side wins, updatedAt becomes the greater of the two and any deletedAt
                // is kept. For example, a local deletion is kept when the remote wins with
                // deletedAt null, so a tombstone is never cleared by a merge.
                remote.toEntity().copy(updatedAt = maxOf(local.updatedAt, remote.updatedAt), deletedAt = remote.deletedAt ?: local.deletedAt)
            } else {
                local.copy(updatedAt = maxOf(local.updatedAt, remote.updatedAt), deletedAt = remote.deletedAt ?: local.deletedAt)
            }
            database.mileageEntryDao().upsert(next)
            applied++
        }
    }
    return applied to 0
}

/**
 * Dispatches on the outbox op string. Any other op throws.
 */
suspend fun SyncEngine.applyOutboxEntry(row: SyncOutboxEntry) {
    val postgrest = SupabaseProvider.client.postgrest
    when (row.op) {
        "UPSERT" -> {
            // An UPSERT entry without payloadJson throws here instead of sending an empty row.
            val value = json.decodeFromString(SbMileageEntryRow.serializer(), requireNotNull(row.payloadJson))
            postgrest["mileage_entries"]
                .upsert(listOf(value))
        }
        "DELETE" -> {
            postgrest["mileage_entries"]
                .delete {
                    filter {
                        eq("accountId", row.accountId)
                        // The delete matches both account and id, so it can only remove that
                        // account's row.
                        eq("id", row.rowId)
                    }
                }
        }
        else -> error("Unknown op=${row.op}")
    }
}

/**
 * Inverse of the mapping in pushMileageEntry, used by the pull merge.
 */
fun SbMileageEntryRow.toEntity() = MileageEntryEntity(
    id = id,
    accountId = accountId,
    driverCrewMemberId = driverCrewMemberId,
    driverUserId = driverUserId,
    driverName = driverName,
    date = date,
    startTime = startTime,
    endTime = endTime,
    startOdometer = startOdometer,
    endOdometer = endOdometer,
    miles = miles,
    rateUsed = rateUsed,
    deduction = deduction,
    reason = reason,
    fromLocation = fromLocation,
    toLocation = toLocation,
    notes = notes,
    jobId = jobId,
    customerId = customerId,
    storeLocationId = storeLocationId,
    createdAt = createdAt,
    updatedAt = updatedAt,
    deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole,
    lastModifiedByUserId = lastModifiedByUserId
)
