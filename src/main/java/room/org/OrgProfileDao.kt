/*
 * Room DAO for org_profile rows scoped by account, where deletion only sets deletedAt and reads
 * pick the newest live row.
 */
package room.org

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface OrgProfileDao {
    @Query("""
        select * from org_profile
        where accountId = :accountId and deletedAt is null
        order by createdAt desc
        limit 1
    """)
    /**
     * Emits the latest non-deleted profile, or null when none exists, and re-emits whenever the
     * table changes.
     */
    fun watchCurrent(accountId: String): Flow<OrgProfileEntity?>

    /**
     * REPLACE deletes a conflicting row with the same key and inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: OrgProfileEntity)

    /**
     * Matches only when both id and accountId agree, so a wrong account updates nothing.
     */
    @Query("update org_profile set deletedAt = :whenIso where id = :id and accountId = :accountId")
    suspend fun softDelete(accountId: String, id: String, whenIso: String)

    @Query("select * from org_profile where accountId = :accountId and deletedAt is null order by createdAt desc limit 1")
    suspend fun getCurrentOnce(accountId: String): OrgProfileEntity?

    @Query("select * from org_profile where accountId = :accountId limit 1")
    suspend fun getByAccountId(accountId: String): OrgProfileEntity?

    @Query("SELECT * FROM org_profile WHERE id = :id LIMIT 1")
    suspend fun getById(id: String): OrgProfileEntity?
}
