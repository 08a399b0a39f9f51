/*
 * Room data access for the scheduled_events table, offering Flow queries that re-emit on change
 * for calendar ranges, days, customers and jobs, plus one-shot suspend reads and writes. Deletion
 * is soft: softDelete stamps deleted_at and most reads filter on deleted_at IS NULL, while
 * getByIdOnce and getByIdIncludeDeleted also return deleted rows. Writes match on accountId and id
 * together, so a mismatched account changes no row.
 */
package room.schedule

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface ScheduledEventDao {

    /**
     * An event matches if it overlaps the range at all, but not one that ends exactly at
     * rangeStart. The times are compared as text, so all stored and passed ISO strings must share
     * one format and zone.
     */
    @Query("""
        SELECT * FROM scheduled_events
        WHERE accountId = :accountId
          AND deleted_at IS NULL
          AND start_date_time < :rangeEnd
          AND end_date_time > :rangeStart
        ORDER BY start_date_time ASC
    """)
    fun getEventsInRange(
        accountId: String,
        rangeStart: String,
        rangeEnd: String
    ): Flow<List<ScheduledEventEntity>>

    /**
     * Unlike getEventsInRange, only events that start inside [dayStart, dayEnd) are returned, so
     * an event that begins the evening before and runs into this day is left out.
     */
    @Query("""
        SELECT * FROM scheduled_events
        WHERE accountId = :accountId
          AND deleted_at IS NULL
          AND start_date_time >= :dayStart
          AND start_date_time < :dayEnd
        ORDER BY start_date_time ASC
    """)
    fun getEventsForDay(
        accountId: String,
        dayStart: String,
        dayEnd: String
    ): Flow<List<ScheduledEventEntity>>

    /**
     * Returns the row even when it is soft-deleted; null only when no row has this id.
     */
    @Query("SELECT * FROM scheduled_events WHERE id = :id")
    suspend fun getByIdOnce(id: String): ScheduledEventEntity?

    @Query("""
        SELECT * FROM scheduled_events
        WHERE accountId = :accountId
          AND deleted_at IS NULL
          AND start_date_time < :end
          AND end_date_time > :start
    """)
    /**
     * Uses the same strict overlap test as getEventsInRange, without ordering, so back-to-back
     * events (one ending at 10:00, the next starting at 10:00) do not conflict. No id is excluded,
     * so an event already saved in this range matches itself.
     */
    suspend fun getConflictingEvents(
        accountId: String,
        start: String,
        end: String
    ): List<ScheduledEventEntity>

    @Upsert
    suspend fun upsert(entity: ScheduledEventEntity)

    @Query("""
        UPDATE scheduled_events
        SET status = :status, updatedAt = :whenIso
        WHERE accountId = :accountId AND id = :id
    """)
    /**
     * Touches only status and updatedAt; the last-modified role and user id keep their old values.
     */
    suspend fun updateStatus(accountId: String, id: String, status: String, whenIso: String)

    /**
     * Writes one time to both columns and keeps the row, so a later upsert of the same id with a
     * null deletedAt makes it active again.
     */
    @Query("UPDATE scheduled_events SET deleted_at = :whenIso, updatedAt = :whenIso WHERE accountId = :accountId AND id = :id")
    suspend fun softDelete(accountId: String, id: String, whenIso: String)

    @Query("SELECT * FROM scheduled_events WHERE accountId = :accountId AND deleted_at IS NULL")
    suspend fun listAllActiveOnce(accountId: String): List<ScheduledEventEntity>

    @Query("SELECT * FROM scheduled_events WHERE id = :id")
    suspend fun getByIdIncludeDeleted(id: String): ScheduledEventEntity?

    @Query("""
        SELECT * FROM scheduled_events
        WHERE customerId = :customerId AND deleted_at IS NULL
        ORDER BY start_date_time DESC
    """)
    /**
     * Not scoped by account, unlike the range and day queries, and ordered newest first.
     */
    fun getEventsForCustomer(customerId: String): Flow<List<ScheduledEventEntity>>

    @Query("""
        SELECT * FROM scheduled_events
        WHERE jobId = :jobId AND deleted_at IS NULL
        ORDER BY start_date_time ASC
    """)
    /**
     * Also not scoped by account; ordered oldest first, the reverse of the customer list.
     */
    fun getEventsForJob(jobId: String): Flow<List<ScheduledEventEntity>>

    @Query("SELECT * FROM scheduled_events WHERE id = :id AND deletedAt IS NULL LIMIT 1")
    suspend fun getById(id: String): ScheduledEventEntity?
}
