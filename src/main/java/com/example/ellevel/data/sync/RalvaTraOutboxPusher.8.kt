package com.example.ellevel.data.sync

import app.supabase.SupabaseProvider
import io.github.jan.supabase.postgrest.postgrest
import app.util.LatestTimestamp
import app.sync.SyncPuller
import units.IntPair

object RalvaTraOutboxPusher {
    // Returns the number of rows written locally; the second value is always 0.
    @JvmStatic
    suspend fun syncChangeOrderMaterialLines(
        puller: SyncPuller,
        accountId: String,
        since: String?,
    ): IntPair {
        val sbRows = SupabaseProvider.client.postgrest["change_order_material_lines"]
            .select {
                filter { eq("accountId", accountId) }
                // With since null every row of the account is fetched; gte is inclusive, so rows
                // whose serverUpdatedAt equals since are included.
                if (since != null) filter { gte("serverUpdatedAt", since) }
            }
            .decodeList<SbChangeOrderMaterialLineRow>()
        // The watermark moves before any row is written, so if an upsert throws, it has already
        // passed rows that were not stored locally.
        puller.advanceWatermark(sbRows)
        var applied = 0
        for (sb in sbRows) {
            val local = puller.db.changeOrderMaterialLineDao().getById(accountId, sb.id)
            // A row missing locally is inserted as received, deletedAt included, with no conflict
            // check.
            if (local == null) {
                puller.db.changeOrderMaterialLineDao().upsert(toChangeOrderMaterialLineEntity(sb))
                applied++
                continue
            }
            // A row passing either check is left as it is locally and is not counted in applied.
            if (
                puller.isEchoOfOwnWrite(local.updatedAt, sb.updatedAt, sb.lastModifiedByUserId) ||
                SyncPuller.remoteWins(sb.updatedAt, local.updatedAt, sb.lastModifiedByRole, local.lastModifiedByRole)
            ) continue
            val applyRemote = SyncPuller.shouldApplyRemote(local.updatedAt, sb.updatedAt, local.lastModifiedByRole, sb.lastModifiedByRole, local.lastModifiedByUserId, sb.lastModifiedByUserId)
            val dao = puller.db.changeOrderMaterialLineDao()
            // Both branches keep the later updatedAt and a deletion from either side: a local row
            // with deletedAt set stays deleted when the remote deletedAt is null.
            val merged = if (applyRemote) {
                toChangeOrderMaterialLineEntity(sb).copy(
                    updatedAt = LatestTimestamp.max(local.updatedAt, sb.updatedAt),
                    deletedAt = sb.deletedAt ?: local.deletedAt,
                )
            } else {
                // Local field values win here; only updatedAt and deletedAt take remote input.
                local.copy(
                    updatedAt = LatestTimestamp.max(local.updatedAt, sb.updatedAt),
                    deletedAt = sb.deletedAt ?: local.deletedAt,
                )
            }
            dao.upsert(merged)
            applied++
        }
        return IntPair(applied, 0)
    }

    // Returns the number of rows written locally; the second value is always 0.
    @JvmStatic
    suspend fun syncChangeOrderTaskLines(
        puller: SyncPuller,
        accountId: String,
        since: String?,
    ): IntPair {
        // Same flow as syncChangeOrderMaterialLines, for change_order_task_lines.
        val sbRows = SupabaseProvider.client.postgrest["change_order_task_lines"]
            .select {
                filter { eq("accountId", accountId) }
                if (since != null) filter { gte("serverUpdatedAt", since) }
            }
            .decodeList<SbChangeOrderTaskLineRow>()
        puller.advanceWatermark(sbRows)
        var applied = 0
        for (sb in sbRows) {
            val local = puller.db.changeOrderTaskLineDao().getById(accountId, sb.id)
            if (local == null) {
                puller.db.changeOrderTaskLineDao().upsert(toChangeOrderTaskLineEntity(sb))
                applied++
                continue
            }
            if (
                puller.isEchoOfOwnWrite(local.updatedAt, sb.updatedAt, sb.lastModifiedByUserId) ||
                SyncPuller.remoteWins(sb.updatedAt, local.updatedAt, sb.lastModifiedByRole, local.lastModifiedByRole)
            ) continue
            val applyRemote = SyncPuller.shouldApplyRemote(local.updatedAt, sb.updatedAt, local.lastModifiedByRole, sb.lastModifiedByRole, local.lastModifiedByUserId, sb.lastModifiedByUserId)
            val dao = puller.db.changeOrderTaskLineDao()
            val merged = if (applyRemote) {
                toChangeOrderTaskLineEntity(sb).copy(
                    updatedAt = LatestTimestamp.max(local.updatedAt, sb.updatedAt),
                    deletedAt = sb.deletedAt ?: local.deletedAt,
                )
            } else {
                local.copy(
                    updatedAt = LatestTimestamp.max(local.updatedAt, sb.updatedAt),
                    deletedAt = sb.deletedAt ?: local.deletedAt,
                )
            }
            dao.upsert(merged)
            applied++
        }
        return IntPair(applied, 0)
    }

}
