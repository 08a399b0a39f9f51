/*
 * Room access to crew invites, scoped by account except the lookup by id. Rows change only through
 * upsert, which rewrites a whole row by id, or cancel, which keeps the row. The list reads come as
 * a Flow, which Room re-emits when the table changes, paired with a suspend one-shot using the
 * same SQL.
 */
package room.licensing

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CrewInviteDao {
    /**
     * REPLACE deletes any row with the same id and inserts this one, so every column takes the
     * passed value, nullable ones included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: CrewInviteEntity)

    /**
     * Ordering by invited_at compares text, so newest-first holds only while all timestamps share
     * one sortable format such as ISO-8601.
     */
    @Query("SELECT * FROM crew_invites WHERE account_id = :accountId AND status = 'PENDING' ORDER BY invited_at DESC")
    fun listPending(accountId: String): Flow<List<CrewInviteEntity>>

    @Query("SELECT * FROM crew_invites WHERE account_id = :accountId AND status = 'PENDING' ORDER BY invited_at DESC")
    suspend fun listPendingOnce(accountId: String): List<CrewInviteEntity>

    @Query("SELECT * FROM crew_invites WHERE account_id = :accountId ORDER BY invited_at DESC")
    fun listAll(accountId: String): Flow<List<CrewInviteEntity>>

    @Query("SELECT * FROM crew_invites WHERE account_id = :accountId ORDER BY invited_at DESC")
    suspend fun listAllActiveOnce(accountId: String): List<CrewInviteEntity>

    @Query("SELECT * FROM crew_invites WHERE id = :id LIMIT 1")
    suspend fun getByIdOnce(id: String): CrewInviteEntity?

    /** Único invite PENDING por email. */
    @Query("SELECT * FROM crew_invites WHERE account_id = :accountId AND email = :email AND status = 'PENDING' LIMIT 1")
    suspend fun findPendingByEmail(accountId: String, email: String): CrewInviteEntity?

    /** Marca como CANCELED; a linha permanece. */
    @Query("UPDATE crew_invites SET status = 'CANCELED', updated_at = :whenIso WHERE account_id = :accountId AND id = :id")
    suspend fun cancel(accountId: String, id: String, whenIso: String)
}
