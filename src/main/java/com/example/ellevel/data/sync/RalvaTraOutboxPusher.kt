package com.example.ellevel.data.sync

import io.github.jan.supabase.postgrest.postgrest
import app.supabase.SupabaseProvider
import app.sync.SyncSession
import app.util.LatestTimestamp

/**
 * Returns (inserted, 0). Snapshots are never compared, so the second count is always zero.
 */
suspend fun pullEstimateSnapshots(session: SyncSession, accountId: String, since: String?): Pair<Int, Int> {
    val rows: List<SbEstimateSnapshotRow> = SupabaseProvider.client.postgrest["estimate_snapshots"]
        .select {
            filter {
                eq("accountId", accountId)
                // gte is inclusive, so rows stamped exactly at the watermark come back on the next
                // pull. The existence checks below make re-reading them harmless.
                if (since != null) gte("serverUpdatedAt", since)
            }
        }.decodeList()
    // The watermark moves over every fetched row, including rows skipped below.
    session.advanceWatermark(rows)
    var adopted = 0
    // Snapshots already stored locally are kept as they are; only missing ones are inserted.
    rows.forEach { r ->
        val existing = session.database.estimateSnapshotDao().getByIdScoped(accountId, r.id)
        if (existing == null) {
            session.database.estimateSnapshotDao().upsert(toEstimateSnapshotEntity(r))
            adopted++
        }
    }
    return adopted to 0
}

suspend fun pullOptionGroupSelections(session: SyncSession, accountId: String, since: String?): Pair<Int, Int> {
    // Echo check first, then the role+updatedAt comparison.
    val rows: List<SbOptionGroupSelectionRow> = SupabaseProvider.client.postgrest["option_group_selections"]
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
        val existing = session.database.optionGroupSelectionDao().getByGroupId(accountId, r.optionGroupId)
        // The lookup is by group, not by id. A local selection with a different id for the same
        // group counts as absent, and the remote row is written without comparison.
        if (existing == null || existing.id != r.id) {
            session.database.optionGroupSelectionDao().upsert(toOptionGroupSelectionEntity(r))
            adopted++
            return@forEach
        }
        if (session.isEchoOfOwnWrite(existing.updatedAt, r.updatedAt, r.lastModifiedByUserId)) return@forEach
        if (SyncSession.remoteWins(r.updatedAt, existing.updatedAt, r.lastModifiedByRole, existing.lastModifiedByRole)) return@forEach
        if (SyncSession.shouldApplyRemote(existing.updatedAt, r.updatedAt, existing.lastModifiedByRole, r.lastModifiedByRole, existing.lastModifiedByUserId, r.lastModifiedByUserId)) {
            // Remote content is taken, but a null remote deletedAt keeps the local one, so a local
            // tombstone is never cleared here.
            session.database.optionGroupSelectionDao().upsert(
                toOptionGroupSelectionEntity(r).copy(
                    updatedAt = LatestTimestamp.latest(existing.updatedAt, r.updatedAt),
                    deletedAt = r.deletedAt ?: existing.deletedAt,
                )
            )
        } else {
            // Local content is kept. Only updatedAt and deletedAt are merged in from the remote
            // row.
            session.database.optionGroupSelectionDao().upsert(
                existing.copy(
                    updatedAt = LatestTimestamp.latest(existing.updatedAt, r.updatedAt),
                    deletedAt = r.deletedAt ?: existing.deletedAt,
                )
            )
        }
        // Counts both merge branches, so kept-local merges are reported as adopted too.
        adopted++
    }
    return adopted to conflicts
}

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
        // Rows unknown locally are inserted as they are, with no echo or role check.
        if (existing == null) {
            session.database.optionGroupDao().upsert(toOptionGroupEntity(r))
            adopted++
            return@forEach
        }
        if (session.isEchoOfOwnWrite(existing.updatedAt, r.updatedAt, r.lastModifiedByUserId)) return@forEach
        if (SyncSession.remoteWins(r.updatedAt, existing.updatedAt, r.lastModifiedByRole, existing.lastModifiedByRole)) return@forEach
        if (SyncSession.shouldApplyRemote(existing.updatedAt, r.updatedAt, existing.lastModifiedByRole, r.lastModifiedByRole, existing.lastModifiedByUserId, r.lastModifiedByUserId)) {
            // This is the same merge as for selections. deletedAt survives a remote null.
            session.database.optionGroupDao().upsert(
                toOptionGroupEntity(r).copy(
                    updatedAt = LatestTimestamp.latest(existing.updatedAt, r.updatedAt),
                    deletedAt = r.deletedAt ?: existing.deletedAt,
                )
            )
        } else {
            session.database.optionGroupDao().upsert(
                existing.copy(
                    updatedAt = LatestTimestamp.latest(existing.updatedAt, r.updatedAt),
                    deletedAt = r.deletedAt ?: existing.deletedAt,
                )
            )
        }
        adopted++
    }
    return adopted to conflicts
}
