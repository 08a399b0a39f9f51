/*
 * Picks which stored material price applies to a store choice and records new price windows.
 * pickPrice tries three tiers in turn: the exact chosen location, then the nearest location in the
 * same chain, then the newest current price anywhere. displayPricesByMaterialId reduces active
 * rows to one price per material. Both writers end the open window at one location and then insert
 * a fresh row whose effectiveStart is that same timestamp. setStorePriceAtLocation also pushes the
 * ended and new rows through SyncTransfer, while the shelf-capture path first ensures the chain
 * and location exist by name.
 */
package room.materials

import android.content.Context
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import room.AppDatabase
import room.stores.StoreLocationEntity
import com.example.ellevel.data.sync.SyncTransfer
import app.sync.SyncEngine
import room.stores.StoreRepository

object MaterialPricingRepository {
    /**
     * Tiers run from most to least specific, and the one that produced the result is reported in
     * Selection.level.
     */
    enum class FallbackLevel {
        EXACT_LOCATION,
        SAME_CHAIN_NEAREST,
        GLOBAL_LATEST
    }

    /**
     * usedLocation is null when getById finds no row for the price's storeLocationId.
     */
    data class Selection(
        val price: MaterialPriceEntity,
        val usedLocation: StoreLocationEntity?,
        val level: FallbackLevel
    )

    suspend fun pickPrice(
        context: Context,
        accountId: String,
        materialId: String,
        chosenStoreLocationId: String?,
        userLat: Double? = null,
        userLon: Double? = null
    ): Selection? {
        val db = AppDatabase.get(context)
        val priceDao = db.materialPriceDao()
        val locDao = db.storeLocationDao()

        // 1) Exact selected location
        if (!chosenStoreLocationId.isNullOrBlank()) {
            val exact = priceDao.currentForLocation(accountId, materialId, chosenStoreLocationId)
            if (exact != null) {
                val loc = locDao.getById(chosenStoreLocationId)
                return Selection(exact, loc, FallbackLevel.EXACT_LOCATION)
            }
        }

        // Load all current prices for this material
        val allCurrent = priceDao.currentForMaterialAllLocations(accountId, materialId)
        /**
         * Reached also when a location was chosen but had no current price; with no current prices
         * at all, the later tiers are skipped.
         */
        if (allCurrent.isEmpty()) return null

        // 2) Try same chain as chosen location
        val chosenLoc = chosenStoreLocationId?.let { locDao.getById(it) }
        val chainId = chosenLoc?.chainId
        /**
         * Each price row costs one getById lookup; a missing or blank chainId on the chosen
         * location skips this tier.
         */
        val samechainMatches = if (!chainId.isNullOrBlank()) {
            allCurrent.filter { p ->
                val loc = locDao.getById(p.storeLocationId)
                loc?.chainId == chainId
            }
        } else emptyList()

        if (samechainMatches.isNotEmpty()) {
            // pick nearest by haversine, fallback newest if no geo
            val ulat = userLat ?: chosenLoc?.lat
            val ulon = userLon ?: chosenLoc?.lon
            if (ulat != null && ulon != null) {
                // Locations without coordinates score infinity, so they win only when no candidate
                // has coordinates; ties keep the first row in list order.
                val p = samechainMatches.minByOrNull { p ->
                    val loc = locDao.getById(p.storeLocationId)
                    distanceKm(ulat, ulon, loc?.lat, loc?.lon)
                }
                if (p != null) {
                    val loc = locDao.getById(p.storeLocationId)
                    return Selection(p, loc, FallbackLevel.SAME_CHAIN_NEAREST)
                }
            } else {
                // no geo -> choose newest by effectiveStart
                val p = samechainMatches.maxByOrNull { it.effectiveStart }
                if (p != null) {
                    val loc = locDao.getById(p.storeLocationId)
                    return Selection(p, loc, FallbackLevel.SAME_CHAIN_NEAREST)
                }
            }
        }

        // 3) Global latest
        val newest = allCurrent.maxByOrNull { it.effectiveStart }
        if (newest != null) {
            val loc = locDao.getById(newest.storeLocationId)
            return Selection(newest, loc, FallbackLevel.GLOBAL_LATEST)
        }
        return null
    }

    /**
     * Haversine great-circle distance on a sphere of radius 6371 km; for example, points one
     * degree of latitude apart on one meridian give c ≈ 0.017453 rad, about 111.19 km.
     */
    private fun distanceKm(lat1: Double, lon1: Double, lat2: Double?, lon2: Double?): Double {
        // Missing coordinates rank a location last instead of failing.
        if (lat2 == null || lon2 == null) return Double.POSITIVE_INFINITY
        val R = 6371.0
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2).pow(2.0) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2.0)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return R * c
    }
}

/**
 * Keeps only rows with no effectiveEnd, groups them by material, and maps each material to the
 * pricePerPackage of its latest effectiveStart; materials without an open window are absent.
 * groupBy never yields an empty list, so the !! cannot meet null.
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
    // One timestamp both ends the old window and starts the new one, so the two windows meet
    // without a gap.
    val now = java.time.Instant.now().toString()
    // Runs before the insert so the fresh row is not among the rows this call ends.
    dao.endCurrentPriceWindow(accountId, materialId, loc.id, now)
    // capturedAt keeps the capture time when given, while effectiveStart is always the moment of
    // promotion.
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
    // Open rows are read before they are ended, because afterwards they would no longer come back
    // as current.
    val endedRows =
        dao.currentForMaterialAllLocations(accountId, materialId).filter { it.storeLocationId == storeLocationId }
    dao.endCurrentPriceWindow(accountId, materialId, storeLocationId, now)
    endedRows.forEach { old ->
        val closed = old.copy(effectiveEnd = now, updatedAt = now)
        SyncTransfer.pushMaterialPrice(sync, accountId, closed)
    }
    // Manual entries carry no base-unit price and are fixed to USD.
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
    // The new row is pushed only after it is stored locally.
    SyncTransfer.pushMaterialPrice(sync, accountId, row)
    return row
}
