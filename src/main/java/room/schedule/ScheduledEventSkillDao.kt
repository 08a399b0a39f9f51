package room.schedule

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface ScheduledEventSkillDao {

    /**
     * The highest requiredLevel comes first. listForEventOnce returns the same rows in no set
     * order.
     */
    @Query("""
        SELECT * FROM scheduled_event_skills
        WHERE scheduledEventId = :eventId AND deletedAt IS NULL
        ORDER BY requiredLevel DESC
    """)
    fun listForEvent(eventId: String): Flow<List<ScheduledEventSkillEntity>>

    @Query("""
        SELECT * FROM scheduled_event_skills
        WHERE scheduledEventId = :eventId AND deletedAt IS NULL
    """)
    suspend fun listForEventOnce(eventId: String): List<ScheduledEventSkillEntity>

    @Query("SELECT * FROM scheduled_event_skills WHERE accountId = :accountId AND deleted_at IS NULL")
    suspend fun listAllActiveOnce(accountId: String): List<ScheduledEventSkillEntity>

    /**
     * Soft-deleted rows are returned too, and the lookup is not limited to an account.
     */
    @Query("SELECT * FROM scheduled_event_skills WHERE id = :id")
    suspend fun getByIdOnce(id: String): ScheduledEventSkillEntity?

    @Upsert
    suspend fun upsert(entity: ScheduledEventSkillEntity)

    /**
     * The timestamp column here is updated_at, not updatedAt as in scheduled_events.
     */
    @Query("""
        UPDATE scheduled_event_skills
        SET deleted_at = :whenIso, updated_at = :whenIso
        WHERE accountId = :accountId AND id = :id
    """)
    suspend fun softDelete(accountId: String, id: String, whenIso: String)
}
