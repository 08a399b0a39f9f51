/*
 * Moves store chains and store locations between the local Room tables and the remote Postgrest
 * tables "store_chains" and "store_locations". To push, an entity is copied into its Sb row,
 * serialized to JSON and queued in the SyncEngine outbox. The queued entry is later decoded and
 * sent as a remote upsert or delete. To pull, SyncPuller extensions fetch an account's rows from
 * the watermark onward and merge each one into the local table, keeping the later timestamp and
 * any deletion. Both pull paths use the toEntity mappers.
 */
package com.example.ellevel.data.sync

import io.github.jan.supabase.postgrest.postgrest
import room.stores.StoreChainEntity
import room.stores.StoreLocationEntity
import room.sync.SyncOutboxEntry
import app.supabase.SupabaseProvider
import app.sync.SyncEngine
import app.sync.SyncPuller

/**
 * The op argument is not read, so the queued operation is always "UPSERT", and row.updatedAt is
 * passed as the entry's last argument.
 */
suspend fun pushStoreChainRow(engine: SyncEngine, op: String, row: StoreChainEntity) {
    // Copies each entity field one to one into the wire row; an entity field left out here would
    // never reach the queued JSON.
    val sbRow = SbStoreChainRow(
        id = row.id,
        accountId = row.accountId,
        name = row.name,
        slug = row.slug,
        website = row.website,
        createdAt = row.createdAt,
        updatedAt = row.updatedAt,
        deletedAt = row.deletedAt,
        lastModifiedByRole = row.lastModifiedByRole,
        lastModifiedByUserId = row.lastModifiedByUserId
    )
    // Queued as an UPSERT under the row's account: every caller passes the account id as op, and
    // pushStoreChainOutbox accepts only "UPSERT" or "DELETE".
    engine.enqueue(
        row.accountId,
        "UPSERT",
        "store_chains",
        row.id,
        engine.json.encodeToString(SbStoreChainRow.serializer(), sbRow),
        row.updatedAt
    )
}

/**
 * Same shape as pushStoreChainRow, for locations: op is unused, and every field, including lat and
 * lon, is copied unchanged into the queued JSON.
 */
suspend fun pushStoreLocationRow(engine: SyncEngine, op: String, row: StoreLocationEntity) {
    val sbRow = SbStoreLocationRow(
        id = row.id,
        accountId = row.accountId,
        chainId = row.chainId,
        displayName = row.displayName,
        address = row.address,
        city = row.city,
        state = row.state,
        zip = row.zip,
        lat = row.lat,
        lon = row.lon,
        storeNumber = row.storeNumber,
        phone = row.phone,
        createdAt = row.createdAt,
        updatedAt = row.updatedAt,
        deletedAt = row.deletedAt,
        lastModifiedByRole = row.lastModifiedByRole,
        lastModifiedByUserId = row.lastModifiedByUserId
    )
    // As for chains: an UPSERT under the row's account (callers pass the account id as op).
    engine.enqueue(
        row.accountId,
        "UPSERT",
        "store_locations",
        row.id,
        engine.json.encodeToString(SbStoreLocationRow.serializer(), sbRow),
        row.updatedAt
    )
}

/**
 * Maps a fetched remote chain straight onto the Room entity; it is used both for first inserts and
 * as the base of an applied remote update.
 */
fun SbStoreChainRow.toEntity() = StoreChainEntity(
    id = id,
    accountId = accountId,
    name = name,
    slug = slug,
    createdAt = createdAt,
    updatedAt = updatedAt,
    deletedAt = deletedAt,
    website = website,
    lastModifiedByRole = lastModifiedByRole,
    lastModifiedByUserId = lastModifiedByUserId
)

/**
 * Location counterpart of the chain mapper, field for field.
 */
fun SbStoreLocationRow.toEntity() = StoreLocationEntity(
    id = id,
    accountId = accountId,
    chainId = chainId,
    displayName = displayName,
    address = address,
    city = city,
    state = state,
    zip = zip,
    lat = lat,
    lon = lon,
    storeNumber = storeNumber,
    phone = phone,
    createdAt = createdAt,
    updatedAt = updatedAt,
    deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole,
    lastModifiedByUserId = lastModifiedByUserId
)

/**
 * Returns (rows written, 0); the first count also includes rows whose local content was kept, and
 * the second is always 0 here.
 */
suspend fun SyncPuller.pullStoreChains(accountId: String, wm: String?): Pair<Int, Int> {
        val list = SupabaseProvider.client.postgrest["store_chains"].select {
            filter {
                eq("accountId", accountId)
                // Uses gte, not gt, so rows stamped exactly at the watermark are fetched again; a
                // null wm fetches every row of the account.
                if (wm != null) gte("serverUpdatedAt", wm)
            }
        }.decodeList<SbStoreChainRow>()
        // Called with the whole fetched list before any row is written locally.
        advanceWatermark(list)

        var applied = 0
        for (sb in list) {
            val local = database.storeChainDao().getById(sb.id)
            // A row not yet stored locally is inserted as is, skipping the echo and conflict
            // checks.
            if (local == null) {
                database.storeChainDao().upsert(sb.toEntity())
                applied++
                continue
            }

            // Skip rows that only reflect this device's own earlier push
            if (isEchoOfOwnWrite(
                    local.updatedAt,
                    sb.updatedAt,
                    sb.lastModifiedByUserId
                )
            ) continue

            // Decides whose content wins, using the timestamps, roles and user ids of both sides.
            val shouldApply = SyncPuller.shouldApplyRemote(
                localUpdatedAt = local.updatedAt,
                remoteUpdatedAt = sb.updatedAt,
                localRole = local.lastModifiedByRole,
                remoteRole = sb.lastModifiedByRole,
                localUserId = local.lastModifiedByUserId,
                remoteUserId = sb.lastModifiedByUserId
            )

            // Either way keep the later timestamp and any known deletion
            val updated = if (shouldApply) {
                // Example: local updatedAt 12 with deletedAt set, remote updatedAt 10 with
                // deletedAt null, and shouldApply true. The remote fields are stored, but
                // updatedAt stays 12 and the local deletion survives, so a pull never clears a
                // deletion.
                sb.toEntity().copy(
                    updatedAt = maxOf(local.updatedAt, sb.updatedAt),
                    deletedAt = sb.deletedAt ?: local.deletedAt
                )
            } else {
                // When the local row wins, its content stays, but updatedAt still moves up to the
                // remote value if that is later.
                local.copy(
                    updatedAt = maxOf(local.updatedAt, sb.updatedAt),
                    deletedAt = sb.deletedAt ?: local.deletedAt
                )
            }

            database.storeChainDao().upsert(updated)
            applied++
        }
        return Pair(applied, 0)
    }

/**
 * Applies the same fetch, echo skip and merge rules as pullStoreChains to the location table and
 * DAO, and also returns (rows written, 0).
 */
suspend fun SyncPuller.pullStoreLocations(accountId: String, wm: String?): Pair<Int, Int> {
        val list = SupabaseProvider.client.postgrest["store_locations"].select {
            filter {
                eq("accountId", accountId)
                if (wm != null) gte("serverUpdatedAt", wm)
            }
        }.decodeList<SbStoreLocationRow>()
        advanceWatermark(list)

        var applied = 0
        for (sb in list) {
            val local = database.storeLocationDao().getById(sb.id)
            if (local == null) {
                database.storeLocationDao().upsert(sb.toEntity())
                applied++
                continue
            }

            // Skip rows that only reflect this device's own earlier push
            if (isEchoOfOwnWrite(
                    local.updatedAt,
                    sb.updatedAt,
                    sb.lastModifiedByUserId
                )
            ) continue

            val shouldApply = SyncPuller.shouldApplyRemote(
                localUpdatedAt = local.updatedAt,
                remoteUpdatedAt = sb.updatedAt,
                localRole = local.lastModifiedByRole,
                remoteRole = sb.lastModifiedByRole,
                localUserId = local.lastModifiedByUserId,
                remoteUserId = sb.lastModifiedByUserId
            )

            // Either way keep the later timestamp and any known deletion
            val updated = if (shouldApply) {
                sb.toEntity().copy(
                    updatedAt = maxOf(local.updatedAt, sb.updatedAt),
                    deletedAt = sb.deletedAt ?: local.deletedAt
                )
            } else {
                local.copy(
                    updatedAt = maxOf(local.updatedAt, sb.updatedAt),
                    deletedAt = sb.deletedAt ?: local.deletedAt
                )
            }

            database.storeLocationDao().upsert(updated)
            applied++
        }
        return Pair(applied, 0)
    }

/**
 * Sends one outbox entry for a chain; any exception from decoding or from the Postgrest call
 * propagates to the caller.
 */
suspend fun pushStoreChainOutbox(engine: SyncEngine, op: SyncOutboxEntry) {
    val sc = SupabaseProvider.client.postgrest
    when (op.op) {
        "UPSERT" -> {
            // requireNotNull throws IllegalArgumentException when an UPSERT entry has no payload;
            // the decoded row is upserted as a one-element list.
            val row = engine.json.decodeFromString(SbStoreChainRow.serializer(), requireNotNull(op.payloadJson))
            sc["store_chains"].upsert(listOf(row))
        }
        "DELETE" -> {
            // Removes the row on the server, matched on both account and id, rather than setting
            // deletedAt.
            sc["store_chains"].delete {
                filter {
                    eq("accountId", op.accountId)
                    eq("id", op.rowId)
                }
            }
        }
        else -> error("Unknown op=${op.op}")
    }
}

/**
 * Location twin of pushStoreChainOutbox, with the same op handling and errors.
 */
suspend fun pushStoreLocationOutbox(engine: SyncEngine, op: SyncOutboxEntry) {
    val sc = SupabaseProvider.client.postgrest
    when (op.op) {
        "UPSERT" -> {
            val row = engine.json.decodeFromString(SbStoreLocationRow.serializer(), requireNotNull(op.payloadJson))
            sc["store_locations"].upsert(listOf(row))
        }
        "DELETE" -> {
            sc["store_locations"].delete {
                filter {
                    eq("accountId", op.accountId)
                    eq("id", op.rowId)
                }
            }
        }
        else -> error("Unknown op=${op.op}")
    }
}
