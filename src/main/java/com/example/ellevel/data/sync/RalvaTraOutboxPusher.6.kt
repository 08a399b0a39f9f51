package com.example.ellevel.data.sync

import io.github.jan.supabase.postgrest.postgrest
import app.supabase.SupabaseProvider
import app.sync.SyncPuller

object RalvaTraOutboxPusher {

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
        val supabase = SupabaseProvider.client
        val rows = supabase.postgrest["approved_work_material_lines"]
            .select {
                filter { eq("accountId", accountId) }
                // With no watermark the whole account is fetched. gte is inclusive, so rows
                // stamped exactly at the watermark are fetched again; upserting by id keeps that
                // repeat harmless.
                if (serverUpdatedAt != null) {
                    filter { gte("serverUpdatedAt", serverUpdatedAt) }
                }
            }
            .decodeList<SbRalvaTraMaterialLineRow>()
        syncPuller.advanceWatermark(rows)
        var ins = 0
        for (remote in rows) {
            val local = syncPuller.db.ralvaTraMaterialLineDao().getById(remote.id)
            // Rows missing locally are taken as they are, with no role or timestamp check.
            if (local == null) {
                syncPuller.db.ralvaTraMaterialLineDao().upsert(remote.toRalvaTraMaterialLineEntity())
                ins++
            } else {
                // Rows this user wrote come back on the next pull. Skipping them keeps the local
                // row as it is.
                if (syncPuller.isEchoOfOwnWrite(local.updatedAt, remote.updatedAt, remote.lastModifiedByUserId)) continue
                // Only changes to skippedAt or deletedAt trigger a merge. Remote edits to any
                // other field of an existing row are not applied here.
                val skippedMoved = remote.skippedAt != local.skippedAt
                val deletedMoved = remote.deletedAt != local.deletedAt
                if (skippedMoved || deletedMoved) {
                    val apply = SyncPuller.shouldApplyRemote(
                        local.updatedAt, remote.updatedAt,
                        local.lastModifiedByRole, remote.lastModifiedByRole,
                        local.lastModifiedByUserId, remote.lastModifiedByUserId
                    )
                    // Both branches keep the later updatedAt and never clear a local deletedAt.
                    // For example, local deletedAt X with remote null stays X, and local updatedAt
                    // 100 with remote 120 becomes 120. A delete therefore survives a remote row
                    // that lacks one.
                    val merged = if (apply) remote.toRalvaTraMaterialLineEntity().copy(
                        updatedAt = maxOf(local.updatedAt, remote.updatedAt),
                        deletedAt = remote.deletedAt ?: local.deletedAt
                    ) else local.copy(
                        updatedAt = maxOf(local.updatedAt, remote.updatedAt),
                        deletedAt = remote.deletedAt ?: local.deletedAt
                    )
                    syncPuller.db.ralvaTraMaterialLineDao().upsert(merged)
                    // The count covers merged rows as well as inserts. The second value of the
                    // pair is always 0.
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
        val rows = supabase.postgrest["approved_work_progress"]
            .select {
                filter { eq("accountId", accountId) }
                if (serverUpdatedAt != null) {
                    filter { gte("serverUpdatedAt", serverUpdatedAt) }
                }
            }
            .decodeList<SbRalvaTraProgressRow>()
        syncPuller.advanceWatermark(rows)
        var ins = 0
        val skipped = 0
        for (remote in rows) {
            val local = syncPuller.db.ralvaTraProgressDao().getById(remote.id)
            if (local == null) {
                syncPuller.db.ralvaTraProgressDao().upsert(remote.toRalvaTraProgressEntity())
                ins++
            } else {
                if (syncPuller.isEchoOfOwnWrite(local.updatedAt, remote.updatedAt, remote.lastModifiedByUserId)) continue
                if (SyncPuller.remoteWins(remote.updatedAt, local.updatedAt, remote.lastModifiedByRole, local.lastModifiedByRole)) continue
                val apply = SyncPuller.shouldApplyRemote(
                    local.updatedAt, remote.updatedAt,
                    local.lastModifiedByRole, remote.lastModifiedByRole,
                    local.lastModifiedByUserId, remote.lastModifiedByUserId
                )
                // This applies the same merge rule as material lines: the later updatedAt wins,
                // and a local deletedAt is kept when the remote one is null.
                val merged = if (apply) remote.toRalvaTraProgressEntity().copy(
                    updatedAt = maxOf(local.updatedAt, remote.updatedAt),
                    deletedAt = remote.deletedAt ?: local.deletedAt
                ) else local.copy(
                    updatedAt = maxOf(local.updatedAt, remote.updatedAt),
                    deletedAt = remote.deletedAt ?: local.deletedAt
                )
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
        val rows = supabase.postgrest["approved_work_snapshots"]
            .select {
                filter { eq("accountId", accountId) }
                if (serverUpdatedAt != null) {
                    filter { gte("serverUpdatedAt", serverUpdatedAt) }
                }
            }
            .decodeList<SbRalvaTraSnapshotRow>()
        syncPuller.advanceWatermark(rows)
        var ins = 0
        for (remote in rows) {
            // The lookup is scoped to the account as well as the id. Snapshots found here are
            // never overwritten, so later remote changes to them are not pulled.
            val local = syncPuller.db.ralvaTraSnapshotDao().getByIdScoped(accountId, remote.id)
            if (local == null) {
                syncPuller.db.ralvaTraSnapshotDao().upsert(remote.toRalvaTraSnapshotEntity())
                ins++
            }
        }
        return ins to 0
    }

}
