package room.materials

import android.content.Context
import com.example.ellevel.data.sync.SyncTransfer
import room.AppDatabase
import room.stores.StoreRepository
import app.sync.SyncEngine

/**
 * Maps each material to the package price of its open window with the latest effectiveStart,
 * across every store location.
 */
suspend fun displayPricesByMaterialId(context: Context, accountId: String): Map<String, Double> {
    val all = AppDatabase.get(context).materialPriceDao().listAllActiveOnce(accountId)
    // Latest open price window per material
    return all.filter { it.effectiveEnd == null }
        .groupBy { it.materialId }
        .mapValues { (_, rows) ->
            val best = rows.maxByOrNull { it.effectiveStart }!!
            best.pricePerPackage
        }
}

/**
 * Merge listing (OCR) into [MaterialPriceEntity]: chain → location → close current window at that store → insert new row.
 */
suspend fun promoteShelfCaptureToMaterialPrice(
    context: Context,
    accountId: String,
    materialId: String,
    storeChainName: String,
    storeLocationDisplayName: String,
    pricePerPackage: Double,
    packageUnit: String,
    baseUnit: String,
    pricePerBaseUnit: Double?,
    currency: String = "USD",
    taxIncluded: Boolean? = null,
    source: String = "SHELF_LABEL",
    ocrCaptureId: String? = null,
    capturedAtIso: String? = null,
): MaterialPriceEntity {
    val db = AppDatabase.get(context)
    val dao = db.materialPriceDao()
    val chain = StoreRepository.ensureChain(context, accountId, storeChainName, null)
    val loc = StoreRepository.ensureLocation(context, accountId, chain.id, storeLocationDisplayName)
    // One timestamp is shared, so the old window's end equals the new row's effectiveStart and
    // there is no gap between them.
    val now = java.time.Instant.now().toString()
    // The previous window is ended before the new row goes in, so this call closes the older price
    // and not the new one.
    dao.endCurrentPriceWindow(accountId, materialId, loc.id, now)
    val row = MaterialPriceEntity(
        id = java.util.UUID.randomUUID().toString(),
        accountId = accountId,
        materialId = materialId,
        storeLocationId = loc.id,
        pricePerPackage = pricePerPackage,
        packageUnit = packageUnit,
        pricePerBaseUnit = pricePerBaseUnit,
        baseUnit = baseUnit,
        currency = currency,
        taxIncluded = taxIncluded,
        source = source,
        capturedAt = capturedAtIso ?: now,
        effectiveStart = now,
        effectiveEnd = null,
        ocrCaptureId = ocrCaptureId,
        createdAt = now,
        updatedAt = now,
        deletedAt = null,
    )
    dao.upsert(row)
    return row
}

/** Manual price for a known store/location; closes any open window at that location only and syncs the changed rows. */
suspend fun setStorePriceAtLocation(
    context: Context,
    accountId: String,
    materialId: String,
    storeLocationId: String,
    pricePerPackage: Double,
    packageUnit: String,
    sync: SyncEngine,
    source: String = "MANUAL",
): MaterialPriceEntity {
    val db = AppDatabase.get(context)
    val dao = db.materialPriceDao()
    val now = java.time.Instant.now().toString()
    // The open rows are read before they are closed, because afterwards they no longer count as
    // current and their closed copies could not be pushed.
    val endedRows =
        dao.currentForMaterialAllLocations(accountId, materialId).filter { it.storeLocationId == storeLocationId }
    dao.endCurrentPriceWindow(accountId, materialId, storeLocationId, now)
    endedRows.forEach { old ->
        val closed = old.copy(effectiveEnd = now, updatedAt = now)
        SyncTransfer.pushMaterialPrice(sync, accountId, closed)
    }
    val row = MaterialPriceEntity(
        id = java.util.UUID.randomUUID().toString(),
        accountId = accountId,
        materialId = materialId,
        storeLocationId = storeLocationId,
        pricePerPackage = pricePerPackage,
        packageUnit = packageUnit,
        pricePerBaseUnit = null,
        baseUnit = null,
        currency = "USD",
        taxIncluded = null,
        source = source,
        capturedAt = now,
        effectiveStart = now,
        effectiveEnd = null,
        ocrCaptureId = null,
        createdAt = now,
        updatedAt = now,
        deletedAt = null,
    )
    dao.upsert(row)
    SyncTransfer.pushMaterialPrice(sync, accountId, row)
    return row
}
