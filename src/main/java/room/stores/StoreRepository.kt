/*
 * Creates, updates and soft-deletes store chains and store locations in the local Room database,
 * and hands each changed row to the sync engine. Each public method gets the database from the
 * context and writes through the chain or location DAO first. Only after that does it push the row
 * or queue a delete, so a failure while syncing leaves the local write in place. Timestamps are
 * ISO-8601 strings from Instant.now().
 */
package room.stores

import android.content.Context
import java.time.Instant
import java.util.UUID
import app.sync.SyncEngine
import com.example.ellevel.data.sync.pushStoreChainRow
import com.example.ellevel.data.sync.pushStoreLocationRow
import room.AppDatabase

object StoreRepository {
    /**
     * Builds a new SyncEngine on every call and passes it a lambda that returns the current
     * instant as an ISO-8601 string.
     */
    private fun sync(db: AppDatabase) = SyncEngine(db) { Instant.now().toString() }

    suspend fun ensureChain(
        context: Context,
        accountId: String,
        name: String,
        slug: String? = null,
        website: String? = null,
    ): StoreChainEntity {
        val db = AppDatabase.get(context)
        val chainDao = db.storeChainDao()
        // If a chain with this name already exists for the account, it is returned unchanged, the
        // slug and website arguments are ignored, and nothing is pushed.
        chainDao.findByName(accountId, name)?.let { return it }
        // createdAt and updatedAt share one timestamp, so a new row starts out unmodified.
        val now = Instant.now().toString()
        val entity = StoreChainEntity(
            id = UUID.randomUUID().toString(),
            accountId = accountId,
            name = name,
            slug = slug,
            createdAt = now,
            updatedAt = now,
            deletedAt = null,
            website = website,
        )
        chainDao.upsert(entity)
        pushStoreChainRow(sync(db), accountId, entity)
        return entity
    }

    suspend fun ensureLocation(
        context: Context,
        accountId: String,
        chainId: String,
        displayName: String,
        address: String? = null,
        city: String? = null,
        state: String? = null,
        zip: String? = null,
        lat: Double? = null,
        lon: Double? = null,
        storeNumber: String? = null,
        phone: String? = null,
    ): StoreLocationEntity {
        val db = AppDatabase.get(context)
        val locDao = db.storeLocationDao()
        // The lookup ignores chainId, so a location with the same displayName in the account is
        // returned even when it belongs to another chain.
        locDao.findByDisplayName(accountId, displayName)?.let { return it }
        val now = Instant.now().toString()
        val entity = StoreLocationEntity(
            id = UUID.randomUUID().toString(),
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
            createdAt = now,
            updatedAt = now,
            deletedAt = null,
        )
        locDao.upsert(entity)
        pushStoreLocationRow(sync(db), accountId, entity)
        return entity
    }

    suspend fun softDeleteChain(context: Context, entity: StoreChainEntity) {
        val db = AppDatabase.get(context)
        val now = Instant.now().toString()
        // The row is kept, with deletedAt and updatedAt both set to the same instant; the delete
        // queued next under "store_chains" carries that time too.
        db.storeChainDao().upsert(entity.copy(updatedAt = now, deletedAt = now))
        sync(db).enqueueGenericDelete(entity.accountId, "store_chains", entity.id, now)
    }

    suspend fun softDeleteLocation(context: Context, entity: StoreLocationEntity) {
        val db = AppDatabase.get(context)
        val now = Instant.now().toString()
        db.storeLocationDao().upsert(entity.copy(updatedAt = now, deletedAt = now))
        sync(db).enqueueGenericDelete(entity.accountId, "store_locations", entity.id, now)
    }

    suspend fun updateChain(context: Context, entity: StoreChainEntity) {
        val db = AppDatabase.get(context)
        val now = Instant.now().toString()
        // updatedAt is refreshed once, so the local row and the pushed row carry the same value.
        val next = entity.copy(updatedAt = now)
        db.storeChainDao().upsert(next)
        pushStoreChainRow(sync(db), next.accountId, next)
    }

    suspend fun updateLocation(context: Context, entity: StoreLocationEntity) {
        val db = AppDatabase.get(context)
        val now = Instant.now().toString()
        val next = entity.copy(updatedAt = now)
        db.storeLocationDao().upsert(next)
        pushStoreLocationRow(sync(db), next.accountId, next)
    }
}
