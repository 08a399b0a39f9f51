/*
 * Reads and writes crew_assignments by event, crew member or account, and finds time overlaps.
 * Every list and overlap query skips soft-deleted rows and orders by start_at; getConflicting and
 * listConflictingForMembers check one or many members against a time window.
 */
package room.schedule

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

/* -----------------------------
 * Crew Assignments
 * ----------------------------- */
@Dao
interface CrewAssignmentDao {

    /**
     * The Flow re-emits when the table changes; listForEventOnce returns the same rows once.
     */
    @Query("""
        SELECT * FROM crew_assignments
        WHERE event_id = :eventId AND deleted_at IS NULL
        ORDER BY start_at ASC
    """)
    fun listForEvent(eventId: String): Flow<List<CrewAssignmentEntity>>

    @Query("""
        SELECT * FROM crew_assignments
        WHERE event_id = :eventId AND deleted_at IS NULL
        ORDER BY start_at ASC
    """)
    suspend fun listForEventOnce(eventId: String): List<CrewAssignmentEntity>

    @Query("""
        SELECT * FROM crew_assignments
        WHERE crew_member_id = :crewMemberId AND deleted_at IS NULL
        ORDER BY start_at ASC
    """)
    suspend fun listForCrewMemberOnce(crewMemberId: String): List<CrewAssignmentEntity>

    @Query("""
        SELECT * FROM crew_assignments
        WHERE account_id = :accountId AND deleted_at IS NULL
        ORDER BY start_at ASC
    """)
    suspend fun listAllActiveOnce(accountId: String): List<CrewAssignmentEntity>

    /**
     * Overlap is half-open: an assignment ending 10:00 does not overlap a range starting 10:00,
     * since end_at > rangeStart fails on equal values, while 09:00–11:00 overlaps 10:00–10:30.
     * Bounds are compared against stored strings, so they must share the columns' format.
     */
    @Query("""
        SELECT * FROM crew_assignments
        WHERE crew_member_id = :crewMemberId
          AND deleted_at IS NULL
          AND start_at < :rangeEnd
          AND end_at > :rangeStart
        ORDER BY start_at ASC
    """)
    fun listForCrewMemberInRange(
        crewMemberId: String,
        rangeStart: String,
        rangeEnd: String
    ): Flow<List<CrewAssignmentEntity>>

    /**
     * Id lookups ignore deleted_at and return soft-deleted rows.
     */
    @Query("SELECT * FROM crew_assignments WHERE id = :id")
    suspend fun getByIdOnce(id: String): CrewAssignmentEntity?

    @Query("SELECT * FROM crew_assignments WHERE id = :id")
    suspend fun getById(id: String): CrewAssignmentEntity?

    @Query("""
        SELECT * FROM crew_assignments
        WHERE crew_member_id = :crewMemberId
          AND deleted_at IS NULL
          AND start_at < :end
          AND end_at > :start
        ORDER BY start_at ASC
    """)
    /**
     * Same overlap test as listForCrewMemberInRange, read once.
     */
    suspend fun getConflicting(crewMemberId: String, start: String, end: String): List<CrewAssignmentEntity>

    /**
     * Sorting by member, then start, groups each member's conflicts together in time order.
     */
    @Query("""
        SELECT * FROM crew_assignments
        WHERE crew_member_id IN (:crewMemberIds)
          AND deleted_at IS NULL
          AND start_at < :end
          AND end_at > :start
        ORDER BY crew_member_id ASC, start_at ASC
    """)
    suspend fun listConflictingForMembers(
        crewMemberIds: List<String>,
        start: String,
        end: String
    ): List<CrewAssignmentEntity>

    /**
     * Inserts, or replaces the row with the same id.
     */
    @Upsert
    suspend fun upsert(entity: CrewAssignmentEntity)

    /**
     * Only the row with this id in this account gets the timestamp; no match changes nothing.
     */
    @Query("UPDATE crew_assignments SET deleted_at = :whenIso WHERE account_id = :accountId AND id = :id")
    suspend fun softDelete(accountId: String, id: String, whenIso: String)
}
