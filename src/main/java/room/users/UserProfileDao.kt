/*
 * Reads and writes user_profiles rows, always filtered by accountId. Suspend methods return one
 * snapshot, while Flow methods emit again whenever the table changes.
 */
package room.users

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface UserProfileDao {

    @Query("SELECT * FROM user_profiles WHERE accountId = :accountId AND userId = :userId LIMIT 1")
    suspend fun getByIdOnce(accountId: String, userId: String): UserProfileEntity?

    @Query("SELECT * FROM user_profiles WHERE accountId = :accountId AND userId = :userId LIMIT 1")
    fun getByIdFlow(accountId: String, userId: String): Flow<UserProfileEntity?>

    /**
     * Room inserts the row, or updates the existing row with the same primary key.
     */
    @Upsert
    suspend fun upsert(entity: UserProfileEntity)

    /**
     * Stamps deletedAt and updatedAt with the same value but keeps the row. Because nothing is
     * deleted, the certification cascade does not fire.
     */
    @Query("UPDATE user_profiles SET deletedAt = :whenIso, updatedAt = :whenIso WHERE accountId = :accountId AND userId = :userId")
    suspend fun softDelete(accountId: String, userId: String, whenIso: String)

    /**
     * Includes soft-deleted profiles, unlike listAllActiveOnce below.
     */
    @Query("SELECT * FROM user_profiles WHERE accountId = :accountId ORDER BY lastName, firstName")
    fun listByAccount(accountId: String): Flow<List<UserProfileEntity>>

    @Query("SELECT * FROM user_profiles WHERE accountId = :accountId AND deletedAt IS NULL ORDER BY lastName, firstName")
    suspend fun listAllActiveOnce(accountId: String): List<UserProfileEntity>
}
