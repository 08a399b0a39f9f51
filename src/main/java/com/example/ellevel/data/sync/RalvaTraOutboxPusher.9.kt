package com.example.ellevel.data.sync

import io.github.jan.supabase.postgrest.postgrest
import app.supabase.SupabaseProvider
import app.sync.SyncSession

object RalvaTraOutboxPusher {

    @JvmStatic
    suspend fun syncChangeOrders(session: SyncSession, accountId: String, lastSync: String?): Pair<Int, Int> {
        var processed = 0
        var errors = 0
        val list: List<SbChangeOrderRow> = SupabaseProvider.client.postgrest
            .from("change_orders")
            .select {
                filter {
                    eq("accountId", accountId)
                    if (lastSync != null) {
                        // gte is inclusive, so rows stamped exactly at lastSync come back again on
                        // the next run. Each merge below must tolerate seeing the same row twice.
                        gte("serverUpdatedAt", lastSync)
                    }
                }
            }
            .decodeList()
        session.advanceWatermark(list)
        for (row in list) {
            val local = session.database.changeOrderDao().getById(accountId, row.id)
            // A row unknown locally is stored as-is, with no conflict check.
            if (local == null) {
                session.database.changeOrderDao().upsert(row.toChangeOrderEntity())
                processed++
            } else if (session.isEchoOfOwnWrite(
                    local.updatedAt, row.updatedAt, row.lastModifiedByUserId
                )
            ) {
                // Echo of our own write.
            } else {
                val localUpdatedAt = local.updatedAt
                // When this returns true, the row is skipped entirely. Nothing is written and it
                // is not counted.
                if (SyncSession.remoteWins(
                        row.updatedAt, localUpdatedAt,
                        row.lastModifiedByRole, local.lastModifiedByRole
                    )
                ) {
                    continue
                }
                if (SyncSession.shouldApplyRemote(
                        localUpdatedAt, row.updatedAt,
                        local.lastModifiedByRole, row.lastModifiedByRole,
                        local.lastModifiedByUserId, row.lastModifiedByUserId
                    )
                ) {
                    val remote = row.toChangeOrderEntity()
                    // Both branches keep the later updatedAt, so the local timestamp never moves
                    // backward.
                    session.database.changeOrderDao().upsert(
                        remote.copy(
                            updatedAt = maxOf(local.updatedAt, row.updatedAt),
                            deletedAt = row.deletedAt ?: local.deletedAt
                        )
                    )
                    processed++
                } else {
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
        return Pair(processed, errors)
    }

    @JvmStatic
    suspend fun syncEstimateMaterialLines(session: SyncSession, accountId: String, lastSync: String?): Pair<Int, Int> {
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
        session.advanceWatermark(list)
        // Only lines missing locally are inserted; existing ones are left untouched.
        for (row in list) {
            val existing = session.database.estimateSnapshotMaterialLineDao().getById(row.id)
            // Repeated rows from the inclusive watermark hit existing rows and are skipped, so
            // reruns neither rewrite nor recount them.
            if (existing == null) {
                session.database.estimateSnapshotMaterialLineDao()
                    .upsert(row.toEstimateSnapshotMaterialLineEntity())
                processed++
            }
        }
        return Pair(processed, 0)
    }

    @JvmStatic
    suspend fun syncEstimateTaskLines(session: SyncSession, accountId: String, lastSync: String?): Pair<Int, Int> {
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
        session.advanceWatermark(list)
        // Only lines missing locally are inserted; existing ones are left untouched.
        for (row in list) {
            val existing = session.database.estimateSnapshotTaskLineDao().getById(row.id)
            if (existing == null) {
                session.database.estimateSnapshotTaskLineDao()
                    .upsert(row.toEstimateSnapshotTaskLineEntity())
                processed++
            }
        }
        return Pair(processed, 0)
    }

}
