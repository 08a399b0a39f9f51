/*
 * Synchronises account-scoped catalogue records (materials, material categories and prices,
 * inventory movements, pricing categories and items, custom unit types) between the local Room
 * database and same-named Supabase PostgREST tables. Outgoing changes go in two steps. A push
 * function maps an entity to its Sb*Row, encodes it to JSON and hands it to engine.enqueueUpsert.
 * Later a pushOutbox function takes a SyncOutboxEntry and upserts or deletes the remote row.
 * Incoming changes come from pull functions. Each selects the account's rows changed since a
 * watermark, passes them to puller.advanceWatermark, then inserts unknown ids or merges existing
 * ones. The to*Entity mappers turn the rows' Int flags back into Booleans.
 */
package com.example.ellevel.data.sync

import android.util.Log
import app.sync.SyncEngine
import app.sync.SyncPuller
import app.supabase.SupabaseProvider
import io.github.jan.supabase.postgrest.postgrest
import room.materials.InventoryMovementEntity
import room.materials.MaterialCategoryEntity
import room.materials.MaterialEntity
import room.materials.MaterialPriceEntity
import room.pricing.PricingCategoryEntity
import room.pricing.PricingItemEntity
import room.sync.SyncOutboxEntry
import room.units.CustomUnitTypeEntity

/**
 * Maps a fetched pricing_items row to its Room entity field by field. taxable becomes true for any
 * non-zero Int, so 1 and 2 both map to true and only 0 maps to false. archivedAt and
 * effectiveFrom/effectiveTo are copied unchanged, nulls included.
 */
internal fun SbPricingItemRow.toPricingItemEntity(): PricingItemEntity =
    PricingItemEntity(
        id = id,
        accountId = accountId,
        name = name,
        categoryId = categoryId,
        unit = unit,
        unitPrice = unitPrice,
        measurementProfile = measurementProfile,
        taxable = taxable != 0,
        scopeText = scopeText,
        notes = notes,
        effectiveFrom = effectiveFrom,
        effectiveTo = effectiveTo,
        createdAt = createdAt,
        updatedAt = updatedAt,
        archivedAt = archivedAt,
        deletedAt = deletedAt,
        lastModifiedByRole = lastModifiedByRole,
        lastModifiedByUserId = lastModifiedByUserId
    )


/**
 * Queues a local material category for upload instead of sending it now. The row carries the
 * entity's own accountId, while the accountId parameter is passed separately to enqueueUpsert, so
 * the two could differ if a caller passes mismatched values.
 */
internal suspend fun pushMaterialCategory(engine: SyncEngine, accountId: String, e: MaterialCategoryEntity) {
    // The row is built without any lastModifiedByRole or lastModifiedByUserId argument, unlike
    // pushCustomUnitType further down.
    val row = SbMaterialCategoryRow(
        id = e.id,
        accountId = e.accountId,
        name = e.name,
        sortOrder = e.sortOrder,
        createdAt = e.createdAt,
        updatedAt = e.updatedAt,
        deletedAt = e.deletedAt
    )
    // Arguments are the account, the remote table name, the row id, the JSON payload and
    // updatedAt. The payload is encoded with engine.json and the same serializer a decoder would
    // need, so a change to SbMaterialCategoryRow changes what is stored in the queue.
    engine.enqueueUpsert(accountId, "material_categories", row.id, engine.json.encodeToString(SbMaterialCategoryRow.serializer(), row), row.updatedAt)
}

/**
 * Pulls custom unit types for one account and writes them into Room. It returns a Pair whose first
 * value counts rows inserted or merged; this function always puts 0 in the second slot.
 */
internal suspend fun pullCustomUnitTypes(puller: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    // One select against the custom_unit_types table, decoded straight into SbCustomUnitTypeRow. A
    // decode failure or network error propagates to the caller before anything is written.
    val rows = SupabaseProvider.client.postgrest["custom_unit_types"]
        .select {
            filter {
                eq("accountId", accountId)
                // A null since fetches every row of the account. Otherwise gte, not gt, is used,
                // so a row whose serverUpdatedAt equals the watermark is fetched again next time
                // and goes through the merge a second time.
                if (since != null) gte("serverUpdatedAt", since)
            }
        }
        .decodeList<SbCustomUnitTypeRow>()
    // Called with the whole fetched list before any local write happens, so an exception in the
    // loop below occurs after the watermark call has already run.
    puller.advanceWatermark(rows)
    var pulled = 0
    for (row in rows) {
        // Lookup is by account and id together, so an id that exists locally under another account
        // is treated as new here.
        val existing = puller.db.customUnitTypeDao().getById(accountId, row.id)
        // No local copy means the remote row is stored as-is with no merge and counts as pulled.
        if (existing == null) {
            puller.db.customUnitTypeDao().upsert(row.toCustomUnitTypeEntity())
            pulled++
        } else if (!puller.isEchoOfOwnWrite(existing.updatedAt, row.updatedAt, row.lastModifiedByUserId)) {
            // The newest updatedAt wins and a deletion mark from either side survives;
            // the other fields follow the picked record.
            val useRemote = SyncPuller.shouldApplyRemote(existing.updatedAt, row.updatedAt, existing.lastModifiedByRole, row.lastModifiedByRole, existing.lastModifiedByUserId, row.lastModifiedByUserId)
            // The stored updatedAt is the greater of the two stamps even when the local record's
            // other fields are kept. A local pick therefore still carries a newer remote stamp,
            // and a later comparison treats the record as at least that new.
            val mergedUpdatedAt = maxOf(existing.updatedAt, row.updatedAt)
            // The elvis keeps any deletion mark. If remote deletedAt is null and local has one,
            // local's is kept; if remote has one, remote's replaces local's; only when both are
            // null does the record stay live.
            val mergedDeletedAt = row.deletedAt ?: existing.deletedAt
            // Upsert overwrites the row with the same key, so the local record is replaced in one
            // write whichever side useRemote picked.
            puller.db.customUnitTypeDao().upsert(
                if (useRemote) row.toCustomUnitTypeEntity().copy(
                    updatedAt = mergedUpdatedAt, deletedAt = mergedDeletedAt
                ) else existing.copy(updatedAt = mergedUpdatedAt, deletedAt = mergedDeletedAt)
            )
            // Counted even when useRemote is false and only the stamps changed. pulled means rows
            // written, not rows whose content came from the server.
            pulled++
        }
    }
    // Echo rows are skipped without counting, so pulled can be smaller than the number of rows
    // fetched.
    return Pair(pulled, 0)
}

/**
 * Same fetch, watermark and merge flow as pullCustomUnitTypes, applied to inventory_movements and
 * InventoryMovementEntity; the second Pair value is always 0.
 */
internal suspend fun pullInventoryMovements(puller: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    val rows = SupabaseProvider.client.postgrest["inventory_movements"]
        .select {
            filter {
                eq("accountId", accountId)
                if (since != null) gte("serverUpdatedAt", since)
            }
        }
        .decodeList<SbInventoryMovementRow>()
    puller.advanceWatermark(rows)
    var pulled = 0
    for (row in rows) {
        // Matches by account and id, like the other pulls except pullMaterialPrices.
        val existing = puller.db.inventoryMovementDao().getById(accountId, row.id)
        if (existing == null) {
            puller.db.inventoryMovementDao().upsert(row.toInventoryMovementEntity())
            pulled++
        } else if (!puller.isEchoOfOwnWrite(existing.updatedAt, row.updatedAt, row.lastModifiedByUserId)) {
            // The newest updatedAt wins and a deletion mark from either side survives;
            // the other fields follow the picked record.
            val useRemote = SyncPuller.shouldApplyRemote(existing.updatedAt, row.updatedAt, existing.lastModifiedByRole, row.lastModifiedByRole, existing.lastModifiedByUserId, row.lastModifiedByUserId)
            val mergedUpdatedAt = maxOf(existing.updatedAt, row.updatedAt)
            // A movement marked deleted on either side stays deleted after the merge, for example
            // local deleted and remote live gives deleted.
            val mergedDeletedAt = row.deletedAt ?: existing.deletedAt
            puller.db.inventoryMovementDao().upsert(
                if (useRemote) row.toInventoryMovementEntity().copy(
                    updatedAt = mergedUpdatedAt, deletedAt = mergedDeletedAt
                ) else existing.copy(updatedAt = mergedUpdatedAt, deletedAt = mergedDeletedAt)
            )
            pulled++
        }
    }
    return Pair(pulled, 0)
}

/**
 * Same flow for material_categories into MaterialCategoryEntity, returning the merged-or-inserted
 * count and 0.
 */
internal suspend fun pullMaterialCategories(puller: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    val rows = SupabaseProvider.client.postgrest["material_categories"]
        .select {
            filter {
                eq("accountId", accountId)
                if (since != null) gte("serverUpdatedAt", since)
            }
        }
        .decodeList<SbMaterialCategoryRow>()
    puller.advanceWatermark(rows)
    var pulled = 0
    for (row in rows) {
        // Account-scoped lookup; a miss inserts the remote row unchanged.
        val existing = puller.db.materialCategoryDao().getById(accountId, row.id)
        if (existing == null) {
            puller.db.materialCategoryDao().upsert(row.toMaterialCategoryEntity())
            pulled++
        } else if (!puller.isEchoOfOwnWrite(existing.updatedAt, row.updatedAt, row.lastModifiedByUserId)) {
            // The newest updatedAt wins and a deletion mark from either side survives;
            // the other fields follow the picked record.
            val useRemote = SyncPuller.shouldApplyRemote(existing.updatedAt, row.updatedAt, existing.lastModifiedByRole, row.lastModifiedByRole, existing.lastModifiedByUserId, row.lastModifiedByUserId)
            val mergedUpdatedAt = maxOf(existing.updatedAt, row.updatedAt)
            val mergedDeletedAt = row.deletedAt ?: existing.deletedAt
            puller.db.materialCategoryDao().upsert(
                if (useRemote) row.toMaterialCategoryEntity().copy(
                    updatedAt = mergedUpdatedAt, deletedAt = mergedDeletedAt
                ) else existing.copy(updatedAt = mergedUpdatedAt, deletedAt = mergedDeletedAt)
            )
            pulled++
        }
    }
    return Pair(pulled, 0)
}

/**
 * Same flow for material_prices into MaterialPriceEntity, returning the count and 0.
 */
internal suspend fun pullMaterialPrices(puller: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    val rows = SupabaseProvider.client.postgrest["material_prices"]
        .select {
            filter {
                eq("accountId", accountId)
                if (since != null) gte("serverUpdatedAt", since)
            }
        }
        .decodeList<SbMaterialPriceRow>()
    puller.advanceWatermark(rows)
    var pulled = 0
    for (row in rows) {
        // Unlike the other pulls, this lookup passes only row.id, with no accountId.
        val existing = puller.db.materialPriceDao().getById(row.id)
        if (existing == null) {
            puller.db.materialPriceDao().upsert(row.toMaterialPriceEntity())
            pulled++
        } else if (!puller.isEchoOfOwnWrite(existing.updatedAt, row.updatedAt, row.lastModifiedByUserId)) {
            // The newest updatedAt wins and a deletion mark from either side survives;
            // the other fields follow the picked record.
            val useRemote = SyncPuller.shouldApplyRemote(existing.updatedAt, row.updatedAt, existing.lastModifiedByRole, row.lastModifiedByRole, existing.lastModifiedByUserId, row.lastModifiedByUserId)
            val mergedUpdatedAt = maxOf(existing.updatedAt, row.updatedAt)
            // Keeps a deletion mark from either side, as in the other pulls.
            val mergedDeletedAt = row.deletedAt ?: existing.deletedAt
            puller.db.materialPriceDao().upsert(
                if (useRemote) row.toMaterialPriceEntity().copy(
                    updatedAt = mergedUpdatedAt, deletedAt = mergedDeletedAt
                ) else existing.copy(updatedAt = mergedUpdatedAt, deletedAt = mergedDeletedAt)
            )
            pulled++
        }
    }
    return Pair(pulled, 0)
}

/**
 * Pulls materials and, unlike most pulls here, also merges archivedAt. It gates the merge with an
 * extra SyncPuller.remoteWins check. conflicts is declared as a constant 0, so the returned second
 * value is always 0.
 */
internal suspend fun pullMaterials(puller: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    val rows = SupabaseProvider.client.postgrest["materials"]
        .select {
            filter {
                eq("accountId", accountId)
                if (since != null) gte("serverUpdatedAt", since)
            }
        }
        .decodeList<SbMaterialRow>()
    puller.advanceWatermark(rows)
    var pulled = 0
    // Never reassigned; it only feeds the return value.
    val conflicts = 0
    for (row in rows) {
        // Account-scoped lookup; a miss inserts the remote material directly.
        val existing = puller.db.materialDao().getById(accountId, row.id)
        if (existing == null) {
            puller.db.materialDao().upsert(row.toMaterialEntity())
            // A row reaches the merge only if it is not an echo and remoteWins, given remote then
            // local updatedAt and roles, returns false. When remoteWins returns true the local row
            // stays untouched and is not counted.
            pulled++
        } else if (!puller.isEchoOfOwnWrite(existing.updatedAt, row.updatedAt, row.lastModifiedByUserId) &&
            !SyncPuller.remoteWins(row.updatedAt, existing.updatedAt, row.lastModifiedByRole, existing.lastModifiedByRole)
        ) {
            // The newest updatedAt wins and deletion and archive marks from either side survive;
            // the other fields follow the picked record.
            val useRemote = SyncPuller.shouldApplyRemote(existing.updatedAt, row.updatedAt, existing.lastModifiedByRole, row.lastModifiedByRole, existing.lastModifiedByUserId, row.lastModifiedByUserId)
            val mergedUpdatedAt = maxOf(existing.updatedAt, row.updatedAt)
            val mergedDeletedAt = row.deletedAt ?: existing.deletedAt
            // Archive marks follow the deletion rule: remote archivedAt if present, otherwise
            // local's. For example, remote null and local set keeps local's archive time.
            val mergedArchivedAt = row.archivedAt ?: existing.archivedAt
            // All three merged stamps are written over whichever record useRemote selected, so an
            // archive or delete on the losing side is still kept.
            puller.db.materialDao().upsert(
                if (useRemote) row.toMaterialEntity().copy(
                    updatedAt = mergedUpdatedAt, archivedAt = mergedArchivedAt, deletedAt = mergedDeletedAt
                ) else existing.copy(updatedAt = mergedUpdatedAt, archivedAt = mergedArchivedAt, deletedAt = mergedDeletedAt)
            )
            pulled++
        }
    }
    // pulled counts inserts plus merges.
    return Pair(pulled, conflicts)
}

/**
 * Same flow as the other unarchived pulls, for pricing_categories into PricingCategoryEntity,
 * returning the count and 0.
 */
internal suspend fun pullPricingCategories(puller: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    val rows = SupabaseProvider.client.postgrest["pricing_categories"]
        .select {
            filter {
                eq("accountId", accountId)
                if (since != null) gte("serverUpdatedAt", since)
            }
        }
        .decodeList<SbPricingCategoryRow>()
    puller.advanceWatermark(rows)
    var pulled = 0
    for (row in rows) {
        // Account-scoped lookup; a miss inserts the remote category unchanged.
        val existing = puller.db.pricingCategoryDao().getById(accountId, row.id)
        if (existing == null) {
            puller.db.pricingCategoryDao().upsert(row.toPricingCategoryEntity())
            pulled++
        } else if (!puller.isEchoOfOwnWrite(existing.updatedAt, row.updatedAt, row.lastModifiedByUserId)) {
            // The newest updatedAt wins and a deletion mark from either side survives;
            // the other fields follow the picked record.
            val useRemote = SyncPuller.shouldApplyRemote(existing.updatedAt, row.updatedAt, existing.lastModifiedByRole, row.lastModifiedByRole, existing.lastModifiedByUserId, row.lastModifiedByUserId)
            val mergedUpdatedAt = maxOf(existing.updatedAt, row.updatedAt)
            // A deletion mark from either side survives the merge.
            val mergedDeletedAt = row.deletedAt ?: existing.deletedAt
            puller.db.pricingCategoryDao().upsert(
                if (useRemote) row.toPricingCategoryEntity().copy(
                    updatedAt = mergedUpdatedAt, deletedAt = mergedDeletedAt
                ) else existing.copy(updatedAt = mergedUpdatedAt, deletedAt = mergedDeletedAt)
            )
            pulled++
        }
    }
    return Pair(pulled, 0)
}

/**
 * Pulls pricing items with the same archive-aware merge and remoteWins gate as pullMaterials, plus
 * debug logging around the fetch and the result.
 */
internal suspend fun pullPricingItems(puller: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    // Logs the account id and watermark before the request, so a failed request still leaves this
    // line in the log.
    Log.d("SyncPuller", "pullPricingItems: accountId=$accountId, since=$since")
    val rows = SupabaseProvider.client.postgrest["pricing_items"]
        .select {
            filter {
                eq("accountId", accountId)
                if (since != null) gte("serverUpdatedAt", since)
            }
        }
        .decodeList<SbPricingItemRow>()
    puller.advanceWatermark(rows)
    // Logged after advanceWatermark, so the count shown is the number of rows the watermark was
    // advanced with.
    Log.d("SyncPuller", "pullPricingItems: fetched ${rows.size} rows from Supabase")
    var pulled = 0
    // Constant 0; it is what the final log line and the return value report as conflicts.
    val conflicts = 0
    for (row in rows) {
        // Account-scoped lookup; a miss inserts via toPricingItemEntity.
        val existing = puller.db.pricingItemDao().getById(accountId, row.id)
        if (existing == null) {
            puller.db.pricingItemDao().upsert(row.toPricingItemEntity())
            pulled++
        } else if (!puller.isEchoOfOwnWrite(existing.updatedAt, row.updatedAt, row.lastModifiedByUserId) &&
            !SyncPuller.remoteWins(row.updatedAt, existing.updatedAt, row.lastModifiedByRole, existing.lastModifiedByRole)
        ) {
            // The newest updatedAt wins and deletion and archive marks from either side survive;
            // the other fields follow the picked record.
            val useRemote = SyncPuller.shouldApplyRemote(existing.updatedAt, row.updatedAt, existing.lastModifiedByRole, row.lastModifiedByRole, existing.lastModifiedByUserId, row.lastModifiedByUserId)
            val mergedUpdatedAt = maxOf(existing.updatedAt, row.updatedAt)
            val mergedDeletedAt = row.deletedAt ?: existing.deletedAt
            // Remote archivedAt wins when present, otherwise local's is kept; both null leaves the
            // item unarchived.
            val mergedArchivedAt = row.archivedAt ?: existing.archivedAt
            // The merged updatedAt, archivedAt and deletedAt override the picked record's own
            // values before the single upsert.
            puller.db.pricingItemDao().upsert(
                if (useRemote) row.toPricingItemEntity().copy(
                    updatedAt = mergedUpdatedAt, archivedAt = mergedArchivedAt, deletedAt = mergedDeletedAt
                ) else existing.copy(updatedAt = mergedUpdatedAt, archivedAt = mergedArchivedAt, deletedAt = mergedDeletedAt)
            )
            pulled++
        }
    }
    // Reports pulled after the loop; rows skipped as echoes or by remoteWins are not included.
    Log.d("SyncPuller", "pullPricingItems: pulled=$pulled, conflicts=$conflicts")
    return Pair(pulled, conflicts)
}

/**
 * Sends one queued custom unit type change to Supabase, choosing the action from entry.op. Any
 * exception, including an unknown op, propagates to the caller.
 */
internal suspend fun pushOutboxCustomUnitType(engine: SyncEngine, entry: SyncOutboxEntry) {
    when (entry.op) {
        "UPSERT" -> {
            // UPSERT needs a payload. A null payloadJson makes requireNotNull throw
            // IllegalArgumentException. The JSON is decoded with engine.json and the same
            // serializer pushCustomUnitType encodes with.
            val row = engine.json.decodeFromString(SbCustomUnitTypeRow.serializer(), requireNotNull(entry.payloadJson))
            // Sends a one-element list; the server row with the same key is inserted or replaced.
            SupabaseProvider.client.postgrest["custom_unit_types"].upsert(listOf(row))
        }

        "DELETE" -> SupabaseProvider.client.postgrest["custom_unit_types"]
            .delete {
                // Both filters apply, so a delete only removes the row with that id inside the
                // entry's own account; a matching id under another account is not touched.
                filter {
                    eq("accountId", entry.accountId)
                    eq("id", entry.rowId)
                }
            }

        else -> error("Unknown op=${entry.op}")
    }
}

/**
 * Same UPSERT/DELETE dispatch for inventory_movements, decoding SbInventoryMovementRow; a null
 * payload on UPSERT throws.
 */
internal suspend fun pushOutboxInventoryMovement(engine: SyncEngine, entry: SyncOutboxEntry) {
    when (entry.op) {
        "UPSERT" -> {
            val row = engine.json.decodeFromString(SbInventoryMovementRow.serializer(), requireNotNull(entry.payloadJson))
            SupabaseProvider.client.postgrest["inventory_movements"].upsert(listOf(row))
        }

        "DELETE" -> SupabaseProvider.client.postgrest["inventory_movements"]
            .delete {
                // Delete limited to the entry's account and row id.
                filter {
                    eq("accountId", entry.accountId)
                    eq("id", entry.rowId)
                }
            }

        else -> error("Unknown op=${entry.op}")
    }
}

/**
 * Same dispatch for material_prices with SbMaterialPriceRow, the counterpart of
 * pushMaterialPrice's encoding.
 */
internal suspend fun pushOutboxMaterialPrice(engine: SyncEngine, entry: SyncOutboxEntry) {
    when (entry.op) {
        "UPSERT" -> {
            val row = engine.json.decodeFromString(SbMaterialPriceRow.serializer(), requireNotNull(entry.payloadJson))
            SupabaseProvider.client.postgrest["material_prices"].upsert(listOf(row))
        }

        "DELETE" -> SupabaseProvider.client.postgrest["material_prices"]
            .delete {
                // Account and id together select the row to delete.
                filter {
                    eq("accountId", entry.accountId)
                    eq("id", entry.rowId)
                }
            }

        else -> error("Unknown op=${entry.op}")
    }
}

/**
 * Same dispatch for materials with SbMaterialRow; unknown op strings throw via error.
 */
internal suspend fun pushOutboxMaterial(engine: SyncEngine, entry: SyncOutboxEntry) {
    when (entry.op) {
        "UPSERT" -> {
            val row = engine.json.decodeFromString(SbMaterialRow.serializer(), requireNotNull(entry.payloadJson))
            SupabaseProvider.client.postgrest["materials"].upsert(listOf(row))
        }

        "DELETE" -> SupabaseProvider.client.postgrest["materials"]
            .delete {
                // Delete limited to one row in the entry's account.
                filter {
                    eq("accountId", entry.accountId)
                    eq("id", entry.rowId)
                }
            }

        else -> error("Unknown op=${entry.op}")
    }
}

/**
 * Same dispatch for pricing_categories with SbPricingCategoryRow.
 */
internal suspend fun pushOutboxPricingCategory(engine: SyncEngine, entry: SyncOutboxEntry) {
    when (entry.op) {
        "UPSERT" -> {
            val row = engine.json.decodeFromString(SbPricingCategoryRow.serializer(), requireNotNull(entry.payloadJson))
            SupabaseProvider.client.postgrest["pricing_categories"].upsert(listOf(row))
        }

        "DELETE" -> SupabaseProvider.client.postgrest["pricing_categories"]
            .delete {
                // Account and id both filter the delete.
                filter {
                    eq("accountId", entry.accountId)
                    eq("id", entry.rowId)
                }
            }

        else -> error("Unknown op=${entry.op}")
    }
}

/**
 * Same dispatch for pricing_items with SbPricingItemRow.
 */
internal suspend fun pushOutboxPricingItem(engine: SyncEngine, entry: SyncOutboxEntry) {
    when (entry.op) {
        "UPSERT" -> {
            val row = engine.json.decodeFromString(SbPricingItemRow.serializer(), requireNotNull(entry.payloadJson))
            SupabaseProvider.client.postgrest["pricing_items"].upsert(listOf(row))
        }

        "DELETE" -> SupabaseProvider.client.postgrest["pricing_items"]
            .delete {
                // Delete limited to the entry's account and row id.
                filter {
                    eq("accountId", entry.accountId)
                    eq("id", entry.rowId)
                }
            }

        else -> error("Unknown op=${entry.op}")
    }
}

/**
 * Maps a custom_unit_types row to its entity, carrying the lastModifiedBy fields that the merge
 * passes to shouldApplyRemote.
 */
internal fun SbCustomUnitTypeRow.toCustomUnitTypeEntity(): CustomUnitTypeEntity =
    CustomUnitTypeEntity(
        id = id,
        accountId = accountId,
        name = name,
        sortOrder = sortOrder,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        lastModifiedByRole = lastModifiedByRole,
        lastModifiedByUserId = lastModifiedByUserId
    )

/**
 * Maps an inventory_movements row to its entity; every field is copied with no conversion.
 */
internal fun SbInventoryMovementRow.toInventoryMovementEntity(): InventoryMovementEntity =
    InventoryMovementEntity(
        id = id,
        accountId = accountId,
        materialId = materialId,
        jobId = jobId,
        taskId = taskId,
        location = location,
        type = type,
        qty = qty,
        note = note,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        lastModifiedByRole = lastModifiedByRole,
        lastModifiedByUserId = lastModifiedByUserId
    )

/**
 * Maps a material_categories row to its entity with no conversion.
 */
internal fun SbMaterialCategoryRow.toMaterialCategoryEntity(): MaterialCategoryEntity =
    MaterialCategoryEntity(
        id = id,
        accountId = accountId,
        name = name,
        sortOrder = sortOrder,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        lastModifiedByRole = lastModifiedByRole,
        lastModifiedByUserId = lastModifiedByUserId
    )

/**
 * Maps a material_prices row to its entity. Only taxIncluded is converted.
 */
internal fun SbMaterialPriceRow.toMaterialPriceEntity(): MaterialPriceEntity =
    MaterialPriceEntity(
        id = id,
        accountId = accountId,
        materialId = materialId,
        storeLocationId = storeLocationId,
        pricePerPackage = pricePerPackage,
        packageUnit = packageUnit,
        pricePerBaseUnit = pricePerBaseUnit,
        baseUnit = baseUnit,
        currency = currency,
        taxIncluded = taxIncluded?.let { it != 0 },
        source = source,
        ocrCaptureId = ocrCaptureId,
        capturedAt = capturedAt,
        effectiveStart = effectiveStart,
        effectiveEnd = effectiveEnd,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        lastModifiedByRole = lastModifiedByRole,
        lastModifiedByUserId = lastModifiedByUserId
    )

/**
 * Maps a materials row to its entity. The three Int flags become Booleans by comparing with 0, so
 * pushMaterial's 1/0 round-trips to the same value.
 */
internal fun SbMaterialRow.toMaterialEntity(): MaterialEntity =
    MaterialEntity(
        id = id,
        accountId = accountId,
        name = name,
        sku = sku,
        categoryId = categoryId,
        unit = unit,
        defaultUnitCost = defaultUnitCost,
        defaultUnitPrice = defaultUnitPrice,
        defaultMarkupPct = defaultMarkupPct,
        wasteFactorPct = wasteFactorPct,
        purchaseUnit = purchaseUnit,
        coveragePerPurchaseUnit = coveragePerPurchaseUnit,
        taxable = taxable != 0,
        isCommon = isCommon != 0,
        trackInventory = trackInventory != 0,
        reorderPoint = reorderPoint,
        reorderQty = reorderQty,
        preferredStore = preferredStore,
        storeLocation = storeLocation,
        preferredChainId = preferredChainId,
        preferredLocationId = preferredLocationId,
        notes = notes,
        createdAt = createdAt,
        updatedAt = updatedAt,
        archivedAt = archivedAt,
        deletedAt = deletedAt,
        lastModifiedByRole = lastModifiedByRole,
        lastModifiedByUserId = lastModifiedByUserId
    )

/**
 * Maps a pricing_categories row to its entity with no conversion.
 */
internal fun SbPricingCategoryRow.toPricingCategoryEntity(): PricingCategoryEntity =
    PricingCategoryEntity(
        id = id,
        accountId = accountId,
        name = name,
        sortOrder = sortOrder,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        lastModifiedByRole = lastModifiedByRole,
        lastModifiedByUserId = lastModifiedByUserId
    )

/** The functions callers reach as SyncTransfer.name, each taking the engine first. */
object SyncTransfer {

    // Queues a local inventory movement as JSON for later upload; nothing is sent to the server
    // here.
    internal suspend fun pushInventoryMovement(engine: SyncEngine, accountId: String, e: InventoryMovementEntity) {
        val row = SbInventoryMovementRow(
            id = e.id,
            accountId = e.accountId,
            materialId = e.materialId,
            jobId = e.jobId,
            taskId = e.taskId,
            location = e.location,
            type = e.type,
            qty = e.qty,
            note = e.note,
            createdAt = e.createdAt,
            updatedAt = e.updatedAt,
            deletedAt = e.deletedAt
        )
        // Queued under inventory_movements with the row's updatedAt, for
        // pushOutboxInventoryMovement to decode with the same serializer.
        engine.enqueueUpsert(accountId, "inventory_movements", row.id, engine.json.encodeToString(SbInventoryMovementRow.serializer(), row), row.updatedAt)
    }

    // Queues a local material. Booleans are written as 1 or 0, the form toMaterialEntity reads
    // back with != 0.
    internal suspend fun pushMaterial(engine: SyncEngine, accountId: String, e: MaterialEntity) {
        val row = SbMaterialRow(
            id = e.id,
            accountId = e.accountId,
            name = e.name,
            sku = e.sku,
            categoryId = e.categoryId,
            unit = e.unit,
            defaultUnitCost = e.defaultUnitCost,
            defaultUnitPrice = e.defaultUnitPrice,
            defaultMarkupPct = e.defaultMarkupPct,
            wasteFactorPct = e.wasteFactorPct,
            purchaseUnit = e.purchaseUnit,
            coveragePerPurchaseUnit = e.coveragePerPurchaseUnit,
            taxable = if (e.taxable) 1 else 0,
            isCommon = if (e.isCommon) 1 else 0,
            trackInventory = if (e.trackInventory) 1 else 0,
            reorderPoint = e.reorderPoint,
            reorderQty = e.reorderQty,
            preferredStore = e.preferredStore,
            storeLocation = e.storeLocation,
            preferredChainId = e.preferredChainId,
            preferredLocationId = e.preferredLocationId,
            notes = e.notes,
            createdAt = e.createdAt,
            updatedAt = e.updatedAt,
            archivedAt = e.archivedAt,
            deletedAt = e.deletedAt
        )
        // Queued under materials; archivedAt and deletedAt are included, so an archive or delete
        // travels as an upsert.
        engine.enqueueUpsert(accountId, "materials", row.id, engine.json.encodeToString(SbMaterialRow.serializer(), row), row.updatedAt)
    }

    // Queues a local material price. The nullable taxIncluded keeps null as null and otherwise
    // becomes 1 or 0.
    internal suspend fun pushMaterialPrice(engine: SyncEngine, accountId: String, e: MaterialPriceEntity) {
        val row = SbMaterialPriceRow(
            id = e.id,
            accountId = e.accountId,
            materialId = e.materialId,
            storeLocationId = e.storeLocationId,
            pricePerPackage = e.pricePerPackage,
            packageUnit = e.packageUnit,
            pricePerBaseUnit = e.pricePerBaseUnit,
            baseUnit = e.baseUnit,
            currency = e.currency,
            taxIncluded = e.taxIncluded?.let { if (it) 1 else 0 },
            source = e.source,
            ocrCaptureId = e.ocrCaptureId,
            capturedAt = e.capturedAt,
            effectiveStart = e.effectiveStart,
            effectiveEnd = e.effectiveEnd,
            createdAt = e.createdAt,
            updatedAt = e.updatedAt,
            deletedAt = e.deletedAt
        )
        // Queued under material_prices with the row's updatedAt.
        engine.enqueueUpsert(accountId, "material_prices", row.id, engine.json.encodeToString(SbMaterialPriceRow.serializer(), row), row.updatedAt)
    }

    // Queues a local pricing category with the same seven fields the row mapper reads back.
    internal suspend fun pushPricingCategory(engine: SyncEngine, accountId: String, e: PricingCategoryEntity) {
        val row = SbPricingCategoryRow(
            id = e.id,
            accountId = e.accountId,
            name = e.name,
            sortOrder = e.sortOrder,
            createdAt = e.createdAt,
            updatedAt = e.updatedAt,
            deletedAt = e.deletedAt
        )
        // Queued under pricing_categories for pushOutboxPricingCategory.
        engine.enqueueUpsert(accountId, "pricing_categories", row.id, engine.json.encodeToString(SbPricingCategoryRow.serializer(), row), row.updatedAt)
    }

    // Queues a local pricing item. taxable is encoded as 1 or 0, and archive and deletion stamps
    // are included.
    internal suspend fun pushPricingItem(engine: SyncEngine, accountId: String, e: PricingItemEntity) {
        val row = SbPricingItemRow(
            id = e.id,
            accountId = e.accountId,
            name = e.name,
            categoryId = e.categoryId,
            unit = e.unit,
            unitPrice = e.unitPrice,
            measurementProfile = e.measurementProfile,
            taxable = if (e.taxable) 1 else 0,
            scopeText = e.scopeText,
            notes = e.notes,
            effectiveFrom = e.effectiveFrom,
            effectiveTo = e.effectiveTo,
            createdAt = e.createdAt,
            updatedAt = e.updatedAt,
            archivedAt = e.archivedAt,
            deletedAt = e.deletedAt
        )
        // Queued under pricing_items for pushOutboxPricingItem.
        engine.enqueueUpsert(accountId, "pricing_items", row.id, engine.json.encodeToString(SbPricingItemRow.serializer(), row), row.updatedAt)
    }

    // Queues a local custom unit type and, unlike the other builders here, copies
    // lastModifiedByRole and lastModifiedByUserId into the row.
    internal suspend fun pushCustomUnitType(engine: SyncEngine, accountId: String, e: CustomUnitTypeEntity) {
        val row = SbCustomUnitTypeRow(
            id = e.id,
            accountId = e.accountId,
            name = e.name,
            sortOrder = e.sortOrder,
            createdAt = e.createdAt,
            updatedAt = e.updatedAt,
            deletedAt = e.deletedAt,
            lastModifiedByRole = e.lastModifiedByRole,
            lastModifiedByUserId = e.lastModifiedByUserId
        )
        // Queued under custom_unit_types for pushOutboxCustomUnitType.
        engine.enqueueUpsert(accountId, "custom_unit_types", row.id, engine.json.encodeToString(SbCustomUnitTypeRow.serializer(), row), row.updatedAt)
    }
}
