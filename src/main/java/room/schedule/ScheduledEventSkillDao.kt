/*
 * Room data access for the scheduled_event_skills table, whose rows point at an event through
 * scheduledEventId and carry a requiredLevel. Removal is soft, by stamping deletedAt, and the list
 * queries skip such rows while getByIdOnce still returns them.
 */
package room.schedule

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface ScheduledEventSkillDao {

    @Query("""
        SELECT * FROM scheduled_event_skills
        WHERE scheduledEventId = :eventId AND deletedAt IS NULL
        ORDER BY requiredLevel DESC
    """)
    /**
     * Emits again whenever the table changes; the highest requiredLevel comes first.
     */
    fun listForEvent(eventId: String): Flow<List<ScheduledEventSkillEntity>>

    @Query("""
        SELECT * FROM scheduled_event_skills
        WHERE scheduledEventId = :eventId AND deletedAt IS NULL
    """)
    /**
     * One-shot read of the same rows, in no set order.
     */
    suspend fun listForEventOnce(eventId: String): List<ScheduledEventSkillEntity>

    @Query("SELECT * FROM scheduled_event_skills WHERE accountId = :accountId AND deletedAt IS NULL")
    suspend fun listAllActiveOnce(accountId: String): List<ScheduledEventSkillEntity>

    @Query("SELECT * FROM scheduled_event_skills WHERE id = :id")
    suspend fun getByIdOnce(id: String): ScheduledEventSkillEntity?

    @Upsert
    suspend fun upsert(entity: ScheduledEventSkillEntity)

    /**
     * Matches on account and id together, so a wrong accountId updates no row.
     */
    @Query("""
        UPDATE scheduled_event_skills
        SET deletedAt = :whenIso, updatedAt = :whenIso
        WHERE accountId = :accountId AND id = :id
    """)
    suspend fun softDelete(accountId: String, id: String, whenIso: String)
}
