/*
 * Pulls one account's approved-work instance rows from Supabase and merges each into the local
 * Room table, counting remote rows applied versus local rows kept. The SyncSession supplies the
 * database, advances the watermark, detects echoes and decides which side wins; the merge itself
 * never clears a deletion. Below the merge, extension mappers turn Supabase rows into Room
 * entities; only the instance mapper is called here.
 */
package com.example.ellevel.data.sync

import app.sync.SyncSession
import app.supabase.SupabaseProvider
import io.github.jan.supabase.postgrest.postgrest
import room.estimates.RalvaTraInstanceEntity
import room.estimates.RalvaTraTaskLineEntity
import room.taskmeasurement.RalvaTraTaskMeasurementEntity
import room.taskmeasurement.RalvaTraTaskMeasurementSurfaceEntity

// Pulls approved-work rows of an account from Supabase and merges them into
// the local Room tables. Rows changed since `serverUpdatedAt` are fetched when
// it is given, otherwise all rows of the account.

suspend fun syncRalvaTraInstances(s: SyncSession, accountId: String, serverUpdatedAt: String?): Pair<Int, Int> {
    // Counts remote rows written to Room, both new rows and rows where the cloud wins.
    var inbound = 0
    // Counts rows where the local copy won and only its timestamps were merged in.
    var conflicts = 0
    val entities = SupabaseProvider.client.postgrest["approved_work_instances"]
        .select {
            filter {
                eq("accountId", accountId)
                // The bound is inclusive, so a row whose serverUpdatedAt equals the given value is
                // fetched too.
                if (serverUpdatedAt != null) gte("serverUpdatedAt", serverUpdatedAt)
            }
        }
        .decodeList<SbRalvaTraInstanceRow>()
    // The watermark is advanced from the whole fetched batch before any row is merged.
    s.advanceWatermark(entities)
    entities.forEach { remote ->
        val existing = s.database.ralvaTraInstanceDao().getById(remote.id)
        if (existing == null) {
            // First pull — rehydrate from cloud. Nothing local to conflict with.
            s.database.ralvaTraInstanceDao().upsert(remote.toEntity())
            inbound++
            return@forEach
        }

        // Rows the session's echo check flags, judged from both updatedAt values and the remote
        // author, are skipped and counted nowhere.
        if (s.isEchoOfOwnWrite(existing.updatedAt, remote.updatedAt, remote.lastModifiedByUserId)) return@forEach
        // Both sides already hold the same tombstone, so there is nothing to merge and the row is
        // not counted.
        if (remote.deletedAt != null && existing.deletedAt != null && remote.deletedAt == existing.deletedAt) return@forEach

        // Weighs the two updatedAt values, roles and user ids; true means the remote row replaces
        // the local one.
        val cloudWins = SyncSession.shouldApplyRemote(
            existing.updatedAt, remote.updatedAt,
            existing.lastModifiedByRole, remote.lastModifiedByRole,
            existing.lastModifiedByUserId, remote.lastModifiedByUserId,
        )
        if (cloudWins) {
            // The remote fields win, but updatedAt keeps the later stamp. Example: local 12,
            // remote 10 gives 12. A local deletion survives a remote row that has none.
            s.database.ralvaTraInstanceDao().upsert(
                remote.toEntity().copy(
                    updatedAt = maxOf(existing.updatedAt, remote.updatedAt),
                    deletedAt = remote.deletedAt ?: existing.deletedAt,
                )
            )
            inbound++
        } else {
            // The local fields win, but a remote deletion still applies. A remote row deleted
            // while local wins ends up deleted locally and counted as a conflict.
            s.database.ralvaTraInstanceDao().upsert(
                existing.copy(
                    updatedAt = maxOf(existing.updatedAt, remote.updatedAt),
                    deletedAt = remote.deletedAt ?: existing.deletedAt,
                )
            )
            conflicts++
        }
    }
    // Echoed rows and matching tombstones appear in neither count.
    return inbound to conflicts
}

// ── Table-row → entity mappers ─────────────────────────────────────────────
// Copy a Supabase row into its Room entity field by field.
fun SbRalvaTraInstanceRow.toEntity(): RalvaTraInstanceEntity {
    return RalvaTraInstanceEntity(
        id = id,
        accountId = accountId,
        templateId = templateId,
        estimateId = estimateId,
        estimateGroupId = estimateGroupId,
        startedAt = startedAt,
        startedByUserId = startedByUserId,
        status = app.db.enums.RalvaTraInstanceStatus.fromValue(status),
        updatedAt = updatedAt,
        lastModifiedByRole = lastModifiedByRole,
        lastModifiedByUserId = lastModifiedByUserId,
        deletedAt = deletedAt,
    )
}

fun SbRalvaTraTaskLineRow.toEntity(): RalvaTraTaskLineEntity {
    return RalvaTraTaskLineEntity(
        id = id,
        accountId = accountId,
        instanceId = instanceId,
        pricingTemplateTaskId = pricingTemplateTaskId,
        groupLabel = groupLabel,
        sourceTaskName = sourceTaskName,
        sourceCategory = sourceCategory,
        estimatedHours = estimatedHours,
        effectivePricePerUnit = effectivePricePerUnit,
        estimatedLineTotal = estimatedLineTotal,
        displayOrder = displayOrder,
        status = app.db.enums.TaskLineStatus.fromValue(status),
        skippedReason = skippedReason,
        skippedAt = skippedAt,
        skippedByUserId = skippedByUserId,
        updatedAt = updatedAt,
        lastModifiedByRole = lastModifiedByRole,
        lastModifiedByUserId = lastModifiedByUserId,
        deletedAt = deletedAt,
    )
}

fun SbRalvaTraTaskMeasurementSurfaceRow.toEntity(): RalvaTraTaskMeasurementSurfaceEntity {
    // Needs no enum conversion, so every field is copied as it stands.
    return RalvaTraTaskMeasurementSurfaceEntity(
        id = id,
        accountId = accountId,
        instanceTaskLineId = instanceTaskLineId,
        surfaceKey = surfaceKey,
        measurementUnit = measurementUnit,
        measurementSystem = measurementSystem,
        displayLabel = displayLabel,
        effectivePricePerUnit = effectivePricePerUnit,
        displayOrder = displayOrder,
        complexityMultiplierAtStart = complexityMultiplierAtStart,
        updatedAt = updatedAt,
        lastModifiedByRole = lastModifiedByRole,
        lastModifiedByUserId = lastModifiedByUserId,
        deletedAt = deletedAt,
    )
}

fun SbRalvaTraTaskMeasurementRow.toEntity(): RalvaTraTaskMeasurementEntity {
    // Needs no enum conversion. createdByUserId and createdByRole are copied separately from the
    // lastModifiedBy fields.
    return RalvaTraTaskMeasurementEntity(
        id = id,
        accountId = accountId,
        instanceSurfaceId = instanceSurfaceId,
        dimensionKey = dimensionKey,
        displayLabel = displayLabel,
        value = value,
        createdByUserId = createdByUserId,
        createdByRole = createdByRole,
        displayOrder = displayOrder,
        updatedAt = updatedAt,
        lastModifiedByRole = lastModifiedByRole,
        lastModifiedByUserId = lastModifiedByUserId,
        deletedAt = deletedAt,
    )
}
