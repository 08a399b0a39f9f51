/*
 * Defines Room queries over the customers table, each scoped by accountId except displayName. Rows
 * are never physically removed: a non-null deletedAt hides a row from most reads, and a non-null
 * archivedAt moves it from the active list to the archived list. Flow-returning lists re-emit
 * whenever the table changes, while suspend calls read once.
 */
package room.customer

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CustomerDao {
    /**
     * Shows only rows that are neither deleted nor archived.
     */
    @Query("SELECT * FROM customers WHERE accountId = :accountId AND deletedAt IS NULL AND archivedAt IS NULL ORDER BY name")
    fun listActive(accountId: String): Flow<List<CustomerEntity>>

    /**
     * Excludes only deleted rows, so archived customers are included.
     */
    @Query("SELECT * FROM customers WHERE accountId = :accountId AND deletedAt IS NULL ORDER BY name")
    suspend fun listAllActive(accountId: String): List<CustomerEntity>

    @Query("SELECT * FROM customers WHERE accountId = :accountId AND deletedAt IS NULL AND archivedAt IS NOT NULL ORDER BY name")
    fun listArchived(accountId: String): Flow<List<CustomerEntity>>

    /**
     * Returns null when the id is missing, belongs to another account, or is soft-deleted.
     */
    @Query("SELECT * FROM customers WHERE id = :id AND accountId = :accountId AND deletedAt IS NULL")
    suspend fun getById(accountId: String, id: String): CustomerEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: CustomerEntity)

    /**
     * Updates nothing if the id and accountId do not match the same row.
     */
    @Query("UPDATE customers SET yearBuilt = :yearBuilt, updatedAt = :whenIso WHERE id = :id AND accountId = :accountId")
    suspend fun updateYearBuilt(accountId: String, id: String, yearBuilt: Int?, whenIso: String)

    /**
     * Passing null for archivedAt unarchives the row.
     */
    @Query("UPDATE customers SET archivedAt = :archivedAt, updatedAt = :whenIso WHERE id = :id AND accountId = :accountId")
    suspend fun setArchive(accountId: String, id: String, archivedAt: String?, whenIso: String)

    @Query("UPDATE customers SET deletedAt = :whenIso WHERE id = :id AND accountId = :accountId")
    suspend fun softDelete(accountId: String, id: String, whenIso: String)

    @Query("SELECT name FROM customers WHERE id = :id LIMIT 1")
    suspend fun displayName(id: String): String?

    @Query("SELECT * FROM customers WHERE accountId = :accountId")
    suspend fun getAllForAccount(accountId: String): List<CustomerEntity>
}
