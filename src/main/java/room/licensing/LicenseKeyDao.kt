/*
 * Room access to an account's license keys, used to list them, count them by type, and pick one by
 * type and status. Each count or pick is its own query, so a caller that counts and then picks
 * makes two separate reads. Type and status are plain strings matched literally in SQL.
 */
package room.licensing

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface LicenseKeyDao {
    /**
     * REPLACE swaps the whole row with the same id, so an update must carry every field, not only
     * the changed ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: LicenseKeyEntity)

    /**
     * Sorting by key_type, then created_at, keeps keys of one type together, oldest first within
     * each type.
     */
    @Query("SELECT * FROM license_keys WHERE account_id = :accountId ORDER BY key_type, created_at")
    fun listAll(accountId: String): Flow<List<LicenseKeyEntity>>

    @Query("SELECT * FROM license_keys WHERE account_id = :accountId ORDER BY key_type, created_at")
    suspend fun listAllOnce(accountId: String): List<LicenseKeyEntity>

    /**
     * Looks up by primary key alone, without account scoping, and returns null when no row has
     * that id.
     */
    @Query("SELECT * FROM license_keys WHERE id = :id LIMIT 1")
    suspend fun getByIdOnce(id: String): LicenseKeyEntity?

    /** Chave vinculada a um crew member (ASSIGNED ou SUSPENDED). */
    @Query("SELECT * FROM license_keys WHERE account_id = :accountId AND crew_member_id = :crewId AND status IN ('ASSIGNED','SUSPENDED') ORDER BY created_at LIMIT 1")
    suspend fun findByCrewMember(accountId: String, crewId: String): LicenseKeyEntity?

    /** Conta total por tipo. */
    @Query("SELECT COUNT(*) FROM license_keys WHERE account_id = :accountId AND key_type = :keyType")
    suspend fun countByType(accountId: String, keyType: String): Int

    /** Conta chaves AVAILABLE de um tipo. */
    @Query("SELECT COUNT(*) FROM license_keys WHERE account_id = :accountId AND key_type = :keyType AND status = 'AVAILABLE'")
    suspend fun countAvailableByType(accountId: String, keyType: String): Int

    /** Primeira chave AVAILABLE de um tipo. */
    @Query("SELECT * FROM license_keys WHERE account_id = :accountId AND key_type = :keyType AND status = 'AVAILABLE' ORDER BY created_at ASC LIMIT 1")
    suspend fun findFirstAvailable(accountId: String, keyType: String): LicenseKeyEntity?
}
