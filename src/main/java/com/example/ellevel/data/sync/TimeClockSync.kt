/*
 * Moves time-clock data between the local Room database and five remote Postgrest tables:
 * settings, categories, entries, breaks and audit. Pull functions fetch one account's rows changed
 * since a watermark and pass the batch to SyncPuller.advanceWatermark. They then write each row
 * locally, merging with any existing copy through SyncPuller's conflict checks. The TimeClockSync
 * push functions turn a local entity into its Sb row, encode it as JSON and queue it through
 * SyncEngine.enqueueUpsert; the apply functions decode such JSON with the same serializer and send
 * it as a remote upsert, or run a remote delete. The extension mappers copy remote rows into Room
 * entities field for field.
 */
package com.example.ellevel.data.sync

import app.sync.SyncEngine
import app.sync.SyncPuller
import app.supabase.SupabaseProvider
import io.github.jan.supabase.postgrest.postgrest
import room.sync.SyncOutboxEntry
import room.timeclock.TimeClockAuditEntity
import room.timeclock.TimeClockBreakEntity
import room.timeclock.TimeClockCategoryEntity
import room.timeclock.TimeClockEntryEntity
import room.timeclock.TimeClockSettingsEntity

/**
 * Time-clock pull / push helpers.
 */

// ---------------------------------------------------------------------------
// Push helpers
// ---------------------------------------------------------------------------

// ---------------------------------------------------------------------------
// Pull helpers
// ---------------------------------------------------------------------------

internal suspend fun pullSettingsRows(puller: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    // up counts rows written locally and becomes the first value of the returned pair; a row
    // passed over by either conflict check is not counted.
    var up = 0; var del = 0
    // The query is always scoped to one account. With since null no time filter is added, so every
    // row for the account is fetched. gte is inclusive, so a row whose serverUpdatedAt equals
    // since comes back on the next pull and goes through the same merge again.
    val builder = SupabaseProvider.client.postgrest["time_clock_settings"].select {
        filter {
            eq("accountId", accountId)
            if (since != null) gte("serverUpdatedAt", since)
        }
    }
    val rows = builder.decodeList<SbTimeClockSettingsRow>()
    // The whole decoded batch goes to advanceWatermark before any row is written in the loop
    // below.
    puller.advanceWatermark(rows)
    for (r in rows) {
        val existing = puller.db.timeClockSettingsDao().getByIdOnce(r.id)
        // A row with no local copy is inserted from the remote values as they are, with no
        // conflict check.
        if (existing == null) {
            puller.db.timeClockSettingsDao().upsert(r.toSettingsEntity())
            up++
        } else {
            // An existing row is passed over, neither written nor counted, when isEchoOfOwnWrite
            // returns true for the local and remote updatedAt and the remote lastModifiedByUserId.
            if (puller.isEchoOfOwnWrite(existing.updatedAt, r.updatedAt, r.lastModifiedByUserId)) continue
            // When remoteWins returns true for the two updatedAt values and the two roles, the
            // loop also moves on without writing this row.
            if (SyncPuller.remoteWins(r.updatedAt, existing.updatedAt, r.lastModifiedByRole, existing.lastModifiedByRole)) continue
            // shouldApplyRemote picks which whole row to keep from the timestamps, roles and user
            // ids of both sides; the losing side's field values are dropped, apart from the two
            // fields merged below.
            val useRemote = SyncPuller.shouldApplyRemote(existing.updatedAt, r.updatedAt, existing.lastModifiedByRole, r.lastModifiedByRole, existing.lastModifiedByUserId, r.lastModifiedByUserId)
            val winner = if (useRemote) r.toSettingsEntity() else existing
            // Whichever side wins, the stored updatedAt is the greater of the two, and the remote
            // deletedAt is used when set, otherwise the local one. Example: if local content wins
            // but the remote row carries a deletedAt, the row is still stored as deleted; if
            // remote content wins with deletedAt null while the local row was deleted, it stays
            // deleted. If the local updatedAt is later but remote wins, remote fields are saved
            // with the later local updatedAt.
            puller.db.timeClockSettingsDao().upsert(winner.copy(
                updatedAt = maxOf(existing.updatedAt, r.updatedAt),
                deletedAt = r.deletedAt ?: existing.deletedAt,
            ))
            up++
        }
    }
    return up to del
}

/**
 * Same fetch, watermark and merge steps as pullSettingsRows, run against time_clock_categories and
 * TimeClockCategoryEntity; any change to the merge rules needs to be made in each of the four
 * merging pull functions.
 */
internal suspend fun pullCategoryRows(puller: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    var up = 0; var del = 0
    val builder = SupabaseProvider.client.postgrest["time_clock_categories"].select {
        filter {
            eq("accountId", accountId)
            if (since != null) gte("serverUpdatedAt", since)
        }
    }
    val rows = builder.decodeList<SbTimeClockCategoryRow>()
    puller.advanceWatermark(rows)
    for (r in rows) {
        val existing = puller.db.timeClockCategoryDao().getByIdOnce(r.id)
        if (existing == null) {
            puller.db.timeClockCategoryDao().upsert(r.toCategoryEntity())
            up++
        } else {
            // Echo and role checks take the same arguments as for settings, so categories and
            // settings resolve conflicts by the same rules.
            if (puller.isEchoOfOwnWrite(existing.updatedAt, r.updatedAt, r.lastModifiedByUserId)) continue
            if (SyncPuller.remoteWins(r.updatedAt, existing.updatedAt, r.lastModifiedByRole, existing.lastModifiedByRole)) continue
            val useRemote = SyncPuller.shouldApplyRemote(existing.updatedAt, r.updatedAt, existing.lastModifiedByRole, r.lastModifiedByRole, existing.lastModifiedByUserId, r.lastModifiedByUserId)
            val winner = if (useRemote) r.toCategoryEntity() else existing
            puller.db.timeClockCategoryDao().upsert(winner.copy(
                updatedAt = maxOf(existing.updatedAt, r.updatedAt),
                deletedAt = r.deletedAt ?: existing.deletedAt,
            ))
            up++
        }
    }
    return up to del
}

/**
 * Same fetch and merge as pullSettingsRows, for time_clock_entries; the winner is a whole entry,
 * so clock times, locations, notes and flags all come from one side.
 */
internal suspend fun pullEntryRows(puller: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    var up = 0; var del = 0
    val builder = SupabaseProvider.client.postgrest["time_clock_entries"].select {
        filter {
            eq("accountId", accountId)
            if (since != null) gte("serverUpdatedAt", since)
        }
    }
    val rows = builder.decodeList<SbTimeClockEntryRow>()
    puller.advanceWatermark(rows)
    for (r in rows) {
        val existing = puller.db.timeClockEntryDao().getByIdOnce(r.id)
        if (existing == null) {
            puller.db.timeClockEntryDao().upsert(r.toEntryEntity())
            up++
        } else {
            if (puller.isEchoOfOwnWrite(existing.updatedAt, r.updatedAt, r.lastModifiedByUserId)) continue
            if (SyncPuller.remoteWins(r.updatedAt, existing.updatedAt, r.lastModifiedByRole, existing.lastModifiedByRole)) continue
            val useRemote = SyncPuller.shouldApplyRemote(existing.updatedAt, r.updatedAt, existing.lastModifiedByRole, r.lastModifiedByRole, existing.lastModifiedByUserId, r.lastModifiedByUserId)
            val winner = if (useRemote) r.toEntryEntity() else existing
            // An entry deleted on either side stays deleted after this write, because deletedAt is
            // merged separately from the winner.
            puller.db.timeClockEntryDao().upsert(winner.copy(
                updatedAt = maxOf(existing.updatedAt, r.updatedAt),
                deletedAt = r.deletedAt ?: existing.deletedAt,
            ))
            up++
        }
    }
    return up to del
}

/**
 * Same fetch and merge as pullSettingsRows, for time_clock_breaks; breaks carry their own
 * updatedAt and deletedAt, so they are merged independently of the entry they belong to.
 */
internal suspend fun pullBreakRows(puller: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    var up = 0; var del = 0
    val builder = SupabaseProvider.client.postgrest["time_clock_breaks"].select {
        filter {
            eq("accountId", accountId)
            if (since != null) gte("serverUpdatedAt", since)
        }
    }
    val rows = builder.decodeList<SbTimeClockBreakRow>()
    puller.advanceWatermark(rows)
    for (r in rows) {
        val existing = puller.db.timeClockBreakDao().getByIdOnce(r.id)
        if (existing == null) {
            puller.db.timeClockBreakDao().upsert(r.toBreakEntity())
            up++
        } else {
            if (puller.isEchoOfOwnWrite(existing.updatedAt, r.updatedAt, r.lastModifiedByUserId)) continue
            if (SyncPuller.remoteWins(r.updatedAt, existing.updatedAt, r.lastModifiedByRole, existing.lastModifiedByRole)) continue
            val useRemote = SyncPuller.shouldApplyRemote(existing.updatedAt, r.updatedAt, existing.lastModifiedByRole, r.lastModifiedByRole, existing.lastModifiedByUserId, r.lastModifiedByUserId)
            val winner = if (useRemote) r.toBreakEntity() else existing
            puller.db.timeClockBreakDao().upsert(winner.copy(
                updatedAt = maxOf(existing.updatedAt, r.updatedAt),
                deletedAt = r.deletedAt ?: existing.deletedAt,
            ))
            up++
        }
    }
    return up to del
}

/**
 * Audit rows are fetched with the same account and since filter but are never merged.
 */
internal suspend fun pullAuditRows(puller: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    var up = 0; var del = 0
    val builder = SupabaseProvider.client.postgrest["time_clock_audit"].select {
        filter {
            eq("accountId", accountId)
            if (since != null) gte("serverUpdatedAt", since)
        }
    }
    val rows = builder.decodeList<SbTimeClockAuditRow>()
    puller.advanceWatermark(rows)
    for (r in rows) {
        // Audit is append-only — skip if already exists.
        if (puller.db.timeClockAuditDao().getByIdOnce(r.id) == null) {
            // Because of the existence check, an audit row fetched again, as the inclusive since
            // filter allows, is written and counted only once; a remote copy that differs from an
            // existing local row with the same id is ignored.
            puller.db.timeClockAuditDao().upsert(r.toAuditEntity())
            up++
        }
    }
    return up to del
}

// ---------------------------------------------------------------------------
// Outbox-row apply helpers
// ---------------------------------------------------------------------------

internal suspend fun applySettingsOutboxEntry(engine: SyncEngine, entry: SyncOutboxEntry) {
    // The entry's op picks the remote action. UPSERT needs payloadJson: requireNotNull throws
    // IllegalArgumentException when it is null. The payload is decoded with the
    // SbTimeClockSettingsRow serializer that pushSettingsRow encodes with, so JSON produced there
    // decodes here.
    val table = SupabaseProvider.client.postgrest["time_clock_settings"]
    // DELETE filters on both accountId and rowId, so it removes only the row with that id inside
    // that account. Any other op throws IllegalStateException from error, and the exception goes
    // to the caller.
    when (entry.op) {
        "UPSERT" -> {
            val r = engine.json.decodeFromString(SbTimeClockSettingsRow.serializer(), requireNotNull(entry.payloadJson))
            table.upsert(listOf(r))
        }
        "DELETE" -> table.delete { filter { eq("accountId", entry.accountId); eq("id", entry.rowId) } }
        else -> error("Unknown op=${entry.op}")
    }
}

/**
 * Same dispatch as applySettingsOutboxEntry, for time_clock_categories; the table name here
 * matches the one pushCategoryRow queues under and pullCategoryRows reads from.
 */
internal suspend fun applyCategoryOutboxEntry(engine: SyncEngine, entry: SyncOutboxEntry) {
    val table = SupabaseProvider.client.postgrest["time_clock_categories"]
    when (entry.op) {
        "UPSERT" -> {
            val r = engine.json.decodeFromString(SbTimeClockCategoryRow.serializer(), requireNotNull(entry.payloadJson))
            // The row is sent as a one-element list, so each outbox entry makes its own remote
            // upsert call.
            table.upsert(listOf(r))
        }
        "DELETE" -> table.delete { filter { eq("accountId", entry.accountId); eq("id", entry.rowId) } }
        else -> error("Unknown op=${entry.op}")
    }
}

/**
 * Same dispatch as applySettingsOutboxEntry, for time_clock_entries, with payloads decoded by the
 * SbTimeClockEntryRow serializer that pushEntryRow encodes with.
 */
internal suspend fun applyEntryOutboxEntry(engine: SyncEngine, entry: SyncOutboxEntry) {
    val table = SupabaseProvider.client.postgrest["time_clock_entries"]
    when (entry.op) {
        "UPSERT" -> {
            val r = engine.json.decodeFromString(SbTimeClockEntryRow.serializer(), requireNotNull(entry.payloadJson))
            table.upsert(listOf(r))
        }
        "DELETE" -> table.delete { filter { eq("accountId", entry.accountId); eq("id", entry.rowId) } }
        else -> error("Unknown op=${entry.op}")
    }
}

/**
 * Same dispatch as applySettingsOutboxEntry, for time_clock_breaks, decoding with the
 * SbTimeClockBreakRow serializer that pushBreakRow encodes with.
 */
internal suspend fun applyBreakOutboxEntry(engine: SyncEngine, entry: SyncOutboxEntry) {
    val table = SupabaseProvider.client.postgrest["time_clock_breaks"]
    when (entry.op) {
        "UPSERT" -> {
            val r = engine.json.decodeFromString(SbTimeClockBreakRow.serializer(), requireNotNull(entry.payloadJson))
            table.upsert(listOf(r))
        }
        "DELETE" -> table.delete { filter { eq("accountId", entry.accountId); eq("id", entry.rowId) } }
        else -> error("Unknown op=${entry.op}")
    }
}

internal suspend fun applyAuditOutboxEntry(engine: SyncEngine, entry: SyncOutboxEntry) {
    // Unlike the other four apply functions there is no DELETE branch, so a DELETE entry for this
    // table ends in the else branch and throws IllegalStateException.
    val table = SupabaseProvider.client.postgrest["time_clock_audit"]
    when (entry.op) {
        // Audit is append-only — UPSERT is the only legal op.
        "UPSERT" -> {
            // A null payloadJson throws IllegalArgumentException here as in the other tables.
            val r = engine.json.decodeFromString(SbTimeClockAuditRow.serializer(), requireNotNull(entry.payloadJson))
            table.upsert(listOf(r))
        }
        else -> error("Unknown op=${entry.op} for audit table")
    }
}

// ---------------------------------------------------------------------------
// Row mappers
// ---------------------------------------------------------------------------

fun SbTimeClockSettingsRow.toSettingsEntity() = TimeClockSettingsEntity(
    id = id, accountId = accountId,
    clockInRestrictionsEnabled = clockInRestrictionsEnabled, clockInWindowMinutes = clockInWindowMinutes,
    afterScheduleClockInEnabled = afterScheduleClockInEnabled, afterScheduleRateOverride = afterScheduleRateOverride,
    afterScheduleCustomRate = afterScheduleCustomRate, roundingEnabled = roundingEnabled,
    roundingMinutes = roundingMinutes, clockOutNotesRequired = clockOutNotesRequired,
    dailyHoursCapMinutes = dailyHoursCapMinutes, payPeriodStartDay = payPeriodStartDay,
    payPeriodType = payPeriodType, payPeriodAnchorDate = payPeriodAnchorDate,
    overtimeEnabled = overtimeEnabled, overtimeThresholdMinutes = overtimeThresholdMinutes,
    overtimeMultiplier = overtimeMultiplier, lunchBreakMinutes = lunchBreakMinutes,
    paidBreaksEnabled = paidBreaksEnabled, kioskModeEnabled = kioskModeEnabled,
    kioskInactivityTimeoutMinutes = kioskInactivityTimeoutMinutes,
    createdAt = createdAt, updatedAt = updatedAt, deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole, lastModifiedByUserId = lastModifiedByUserId
)

/**
 * These mappers are used by the pull functions both for new rows and for the remote side of a
 * merge, while the push functions build the reverse mapping by hand; a field added to an entity or
 * row type must be added here, in the matching push builder and in both types, or it is silently
 * lost in one direction.
 */
fun SbTimeClockCategoryRow.toCategoryEntity() = TimeClockCategoryEntity(
    id = id, accountId = accountId, name = name, color = color, icon = icon,
    billable = billable, sortOrder = sortOrder, isActive = isActive, isSystem = isSystem,
    createdAt = createdAt, updatedAt = updatedAt, deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole, lastModifiedByUserId = lastModifiedByUserId
)

/**
 * Every entry field is copied unchanged, including location, rate snapshot and flag fields; no
 * values are computed or checked during the mapping.
 */
fun SbTimeClockEntryRow.toEntryEntity() = TimeClockEntryEntity(
    id = id, accountId = accountId, crewMemberId = crewMemberId,
    jobId = jobId, customerId = customerId,
    categoryId = categoryId, scheduledEventId = scheduledEventId,
    startedAt = startedAt, endedAt = endedAt,
    breakMinutes = breakMinutes, durationSec = durationSec,
    snapshotHourlyRate = snapshotHourlyRate,
    clockInLat = clockInLat, clockInLng = clockInLng,
    clockOutLat = clockOutLat, clockOutLng = clockOutLng,
    clockInAddress = clockInAddress, clockOutAddress = clockOutAddress,
    clockInTimezone = clockInTimezone,
    note = note, adminNote = adminNote,
    status = status, entryType = entryType,
    mileageEntryId = mileageEntryId,
    flagged = flagged, flagDismissed = flagDismissed, flagDismissedBy = flagDismissedBy,
    correctionRequestNote = correctionRequestNote,
    correctionRequestStatus = correctionRequestStatus,
    createdAt = createdAt, updatedAt = updatedAt, deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole, lastModifiedByUserId = lastModifiedByUserId
)

/**
 * Break rows keep their timeClockEntryId as it is; the mapping does not check that the entry
 * exists locally.
 */
fun SbTimeClockBreakRow.toBreakEntity() = TimeClockBreakEntity(
    id = id, accountId = accountId, timeClockEntryId = timeClockEntryId, type = type,
    startedAt = startedAt, endedAt = endedAt, durationSec = durationSec,
    createdAt = createdAt, updatedAt = updatedAt, deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole, lastModifiedByUserId = lastModifiedByUserId
)

/**
 * The audit mapping has no deletedAt, in line with the audit pull, which only inserts new rows.
 */
fun SbTimeClockAuditRow.toAuditEntity() = TimeClockAuditEntity(
    id = id, accountId = accountId, timeClockEntryId = timeClockEntryId,
    changedByUserId = changedByUserId, changedByRole = changedByRole, changedByName = changedByName,
    fieldName = fieldName, beforeValue = beforeValue, afterValue = afterValue, reason = reason,
    timestamp = timestamp, createdAt = createdAt, updatedAt = updatedAt,
    lastModifiedByRole = lastModifiedByRole, lastModifiedByUserId = lastModifiedByUserId
)

/** The functions callers reach as TimeClockSync.name, each taking the engine first. */
object TimeClockSync {

    // Builds the remote row from the entity, encodes it as JSON and queues it with enqueueUpsert
    // under time_clock_audit, keyed by the entity id and carrying its updatedAt; no network call
    // is made here, and applyAuditOutboxEntry decodes payloads of this shape.
    internal suspend fun pushAuditRow(engine: SyncEngine, accountId: String, e: TimeClockAuditEntity) {
        val r = SbTimeClockAuditRow(
            id = e.id, accountId = e.accountId, timeClockEntryId = e.timeClockEntryId,
            changedByUserId = e.changedByUserId, changedByRole = e.changedByRole, changedByName = e.changedByName,
            fieldName = e.fieldName, beforeValue = e.beforeValue, afterValue = e.afterValue, reason = e.reason,
            timestamp = e.timestamp, createdAt = e.createdAt, updatedAt = e.updatedAt,
            lastModifiedByRole = e.lastModifiedByRole, lastModifiedByUserId = e.lastModifiedByUserId
        )
        val payload = engine.json.encodeToString(SbTimeClockAuditRow.serializer(), r)
        // The queue entry is filed under the accountId parameter, while the payload carries
        // e.accountId from the entity.
        engine.enqueueUpsert(accountId, "time_clock_audit", e.id, payload, e.updatedAt)
    }

    // Same encode-and-queue steps as pushAuditRow for a break, including deletedAt, so a
    // soft-deleted break is sent as an upsert rather than a DELETE.
    internal suspend fun pushBreakRow(engine: SyncEngine, accountId: String, e: TimeClockBreakEntity) {
        val r = SbTimeClockBreakRow(
            id = e.id, accountId = e.accountId, timeClockEntryId = e.timeClockEntryId, type = e.type,
            startedAt = e.startedAt, endedAt = e.endedAt, durationSec = e.durationSec,
            createdAt = e.createdAt, updatedAt = e.updatedAt, deletedAt = e.deletedAt,
            lastModifiedByRole = e.lastModifiedByRole, lastModifiedByUserId = e.lastModifiedByUserId
        )
        val payload = engine.json.encodeToString(SbTimeClockBreakRow.serializer(), r)
        // The table name must match the string applyBreakOutboxEntry and pullBreakRows use for the
        // same table.
        engine.enqueueUpsert(accountId, "time_clock_breaks", e.id, payload, e.updatedAt)
    }

    // Same encode-and-queue steps as pushAuditRow for a category; deletedAt travels in the
    // payload, so a soft delete is sent as an upsert.
    internal suspend fun pushCategoryRow(engine: SyncEngine, accountId: String, e: TimeClockCategoryEntity) {
        val r = SbTimeClockCategoryRow(
            id = e.id, accountId = e.accountId, name = e.name, color = e.color, icon = e.icon,
            billable = e.billable, sortOrder = e.sortOrder, isActive = e.isActive, isSystem = e.isSystem,
            createdAt = e.createdAt, updatedAt = e.updatedAt, deletedAt = e.deletedAt,
            lastModifiedByRole = e.lastModifiedByRole, lastModifiedByUserId = e.lastModifiedByUserId
        )
        val payload = engine.json.encodeToString(SbTimeClockCategoryRow.serializer(), r)
        engine.enqueueUpsert(accountId, "time_clock_categories", e.id, payload, e.updatedAt)
    }

    // Builds the entry row field for field, the reverse of toEntryEntity, then encodes and queues
    // it like the other push functions.
    internal suspend fun pushEntryRow(engine: SyncEngine, accountId: String, e: TimeClockEntryEntity) {
        val r = SbTimeClockEntryRow(
            id = e.id, accountId = e.accountId, crewMemberId = e.crewMemberId,
            jobId = e.jobId, customerId = e.customerId,
            categoryId = e.categoryId, scheduledEventId = e.scheduledEventId,
            startedAt = e.startedAt, endedAt = e.endedAt,
            breakMinutes = e.breakMinutes, durationSec = e.durationSec,
            snapshotHourlyRate = e.snapshotHourlyRate,
            clockInLat = e.clockInLat, clockInLng = e.clockInLng,
            clockOutLat = e.clockOutLat, clockOutLng = e.clockOutLng,
            clockInAddress = e.clockInAddress, clockOutAddress = e.clockOutAddress,
            clockInTimezone = e.clockInTimezone,
            note = e.note, adminNote = e.adminNote,
            status = e.status, entryType = e.entryType,
            mileageEntryId = e.mileageEntryId,
            flagged = e.flagged, flagDismissed = e.flagDismissed, flagDismissedBy = e.flagDismissedBy,
            correctionRequestNote = e.correctionRequestNote,
            correctionRequestStatus = e.correctionRequestStatus,
            createdAt = e.createdAt, updatedAt = e.updatedAt, deletedAt = e.deletedAt,
            lastModifiedByRole = e.lastModifiedByRole, lastModifiedByUserId = e.lastModifiedByUserId
        )
        val payload = engine.json.encodeToString(SbTimeClockEntryRow.serializer(), r)
        // Queued under time_clock_entries with e.updatedAt, the value the merge in pullEntryRows
        // compares against when the row later comes back.
        engine.enqueueUpsert(accountId, "time_clock_entries", e.id, payload, e.updatedAt)
    }

    // Builds the settings row field for field, the reverse of toSettingsEntity, then encodes and
    // queues it under time_clock_settings.
    internal suspend fun pushSettingsRow(engine: SyncEngine, accountId: String, e: TimeClockSettingsEntity) {
        val r = SbTimeClockSettingsRow(
            id = e.id, accountId = e.accountId,
            clockInRestrictionsEnabled = e.clockInRestrictionsEnabled, clockInWindowMinutes = e.clockInWindowMinutes,
            afterScheduleClockInEnabled = e.afterScheduleClockInEnabled, afterScheduleRateOverride = e.afterScheduleRateOverride,
            afterScheduleCustomRate = e.afterScheduleCustomRate, roundingEnabled = e.roundingEnabled,
            roundingMinutes = e.roundingMinutes, clockOutNotesRequired = e.clockOutNotesRequired,
            dailyHoursCapMinutes = e.dailyHoursCapMinutes, payPeriodStartDay = e.payPeriodStartDay,
            payPeriodType = e.payPeriodType, payPeriodAnchorDate = e.payPeriodAnchorDate,
            overtimeEnabled = e.overtimeEnabled, overtimeThresholdMinutes = e.overtimeThresholdMinutes,
            overtimeMultiplier = e.overtimeMultiplier, lunchBreakMinutes = e.lunchBreakMinutes,
            paidBreaksEnabled = e.paidBreaksEnabled, kioskModeEnabled = e.kioskModeEnabled,
            kioskInactivityTimeoutMinutes = e.kioskInactivityTimeoutMinutes,
            createdAt = e.createdAt, updatedAt = e.updatedAt, deletedAt = e.deletedAt,
            lastModifiedByRole = e.lastModifiedByRole, lastModifiedByUserId = e.lastModifiedByUserId
        )
        val payload = engine.json.encodeToString(SbTimeClockSettingsRow.serializer(), r)
        engine.enqueueUpsert(accountId, "time_clock_settings", e.id, payload, e.updatedAt)
    }
}
