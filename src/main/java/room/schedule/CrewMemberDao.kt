package room.schedule

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

// ============================================================
// CrewMemberDao
// ============================================================
@Dao
interface CrewMemberDao {
    // Flow: auto-emits when crew_members table changes after insert/update/delete.
    @Query("SELECT * FROM crew_members WHERE accountId = :accountId AND userId = :userId LIMIT 1")
    fun getByUserIdFlow(accountId: String, userId: String): Flow<CrewMemberEntity?>

    // One-shot fetch by account + userId.
    @Query("SELECT * FROM crew_members WHERE accountId = :accountId AND userId = :userId LIMIT 1")
    suspend fun getByUserId(accountId: String, userId: String): CrewMemberEntity?

    @Query("SELECT * FROM crew_members WHERE accountId = :accountId AND role = 'admin' AND deletedAt IS NULL LIMIT 1")
    suspend fun getAdminForAccount(accountId: String): CrewMemberEntity?

    // One-shot list of active crew members for an account, ordered by name.
    @Query("SELECT * FROM crew_members WHERE accountId = :accountId AND deletedAt IS NULL ORDER BY displayName")
    suspend fun listAllActiveOnce(accountId: String): List<CrewMemberEntity>

    /**
     * Same rows as listAllActiveOnce, but as a Flow that re-emits whenever crew_members changes.
     * Soft-deleted rows, with deletedAt set, are left out.
     */
    @Query("SELECT * FROM crew_members WHERE accountId = :accountId AND deletedAt IS NULL ORDER BY displayName")
    fun listActiveMembers(accountId: String): Flow<List<CrewMemberEntity>>

    /**
     * Same query and ordering as listActiveMembers, so both emit identical lists.
     */
    @Query("SELECT * FROM crew_members WHERE accountId = :accountId AND deletedAt IS NULL ORDER BY displayName")
    fun listActive(accountId: String): Flow<List<CrewMemberEntity>>

    /**
     * Matches on id alone, across every account, and also returns soft-deleted rows. If the id
     * repeats, LIMIT 1 yields just one of them.
     */
    @Query("SELECT * FROM crew_members WHERE id = :id LIMIT 1")
    suspend fun getById(id: String): CrewMemberEntity?

    // One-shot by id.
    @Query("SELECT * FROM crew_members WHERE id = :id LIMIT 1")
    suspend fun getByIdOnce(id: String): CrewMemberEntity?

    /** The kiosk's PIN sign-in: the active member of the account whose pinCode matches. */
    @Query("SELECT * FROM crew_members WHERE accountId = :accountId AND pinCode = :pin AND deletedAt IS NULL LIMIT 1")
    suspend fun findByPin(accountId: String, pin: String): CrewMemberEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: CrewMemberEntity)

    // Soft delete: sets deletedAt instead of removing the row.
    @Query("UPDATE crew_members SET deletedAt = :whenIso WHERE accountId = :accountId AND id = :id")
    suspend fun softDelete(accountId: String, id: String, whenIso: String)
}
