/*
 * Reads and writes crew_member_skills rows through Room, filtered by account or crew member; the
 * list queries skip rows whose deletedAt is set, and softDelete only stamps deletedAt, so rows
 * stay stored.
 */
package room.schedule

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface CrewMemberSkillDao {
    @Query(
        """
        SELECT * FROM crew_member_skills
        WHERE accountId = :accountId AND deletedAt IS NULL
        """,
    )
    suspend fun listAllActiveOnce(accountId: String): List<CrewMemberSkillEntity>

    /**
     * Unlike the list queries, this one does not check deletedAt, so it can return a soft-deleted
     * row.
     */
    @Query("SELECT * FROM crew_member_skills WHERE id = :id LIMIT 1")
    suspend fun getByIdOnce(id: String): CrewMemberSkillEntity?

    @Query(
        """
        SELECT * FROM crew_member_skills
        WHERE crewMemberId = :crewMemberId AND deletedAt IS NULL
        ORDER BY createdAt ASC
        """,
    )
    /**
     * Room re-runs this query and emits a new list whenever the table changes.
     */
    fun listForCrewMember(crewMemberId: String): Flow<List<CrewMemberSkillEntity>>

    @Query(
        """
        SELECT * FROM crew_member_skills
        WHERE crewMemberId = :crewMemberId AND deletedAt IS NULL
        ORDER BY createdAt ASC
        """,
    )
    suspend fun listForCrewMemberOnce(crewMemberId: String): List<CrewMemberSkillEntity>

    @Upsert
    suspend fun upsert(entity: CrewMemberSkillEntity)

    /**
     * The account must also match, so an id from another account updates no row.
     */
    @Query("UPDATE crew_member_skills SET deletedAt = :whenIso WHERE accountId = :accountId AND id = :id")
    suspend fun softDelete(
        accountId: String,
        id: String,
        whenIso: String,
    )
}
