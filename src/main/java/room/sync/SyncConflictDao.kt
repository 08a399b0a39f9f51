/*
 * Declares the queries over the sync_conflicts table that Room implements. Reads, counts and
 * deletes are scoped to one accountId. A row counts as unresolved only while its resolution equals
 * the literal 'unresolved', and resolve changes that by id alone. Lists come newest first by
 * createdAt.
 */
package room.sync

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface SyncConflictDao {
    @Upsert
    suspend fun upsert(conflict: SyncConflictEntity)

    @Upsert
    suspend fun upsertAll(conflicts: List<SyncConflictEntity>)

    @Query("SELECT * FROM sync_conflicts WHERE accountId = :accountId AND resolution = 'unresolved' ORDER BY createdAt DESC")
    suspend fun listUnresolved(accountId: String): List<SyncConflictEntity>

    @Query("SELECT COUNT(*) FROM sync_conflicts WHERE accountId = :accountId AND resolution = 'unresolved'")
    suspend fun countUnresolved(accountId: String): Int

    @Query("SELECT * FROM sync_conflicts WHERE accountId = :accountId ORDER BY createdAt DESC")
    suspend fun listAll(accountId: String): List<SyncConflictEntity>

    @Query("UPDATE sync_conflicts SET resolution = :resolution WHERE id = :id")
    suspend fun resolve(id: String, resolution: String)

    @Query("DELETE FROM sync_conflicts WHERE accountId = :accountId")
    suspend fun deleteAll(accountId: String)
}
