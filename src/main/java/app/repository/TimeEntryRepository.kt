package app.repository

import app.sync.SyncEngine
import com.example.ellevel.data.sync.RemoteSync
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import room.AppDatabase
import room.time.TimeEntryEntity

class TimeEntryRepository(
    private val db: AppDatabase,
    private val syncEngine: SyncEngine
) {
    /**
     * Instant.toString gives a UTC ISO-8601 string that secondsBetween can parse back.
     */
    private val clock: () -> String = { Instant.now().toString() }

    companion object {
        /**
         * Calculates whole seconds between two ISO-8601 timestamps.
         * Returns 0 for malformed input or a negative span.
         */
        fun secondsBetween(startIso: String, endIso: String): Long {
            return try {
                val start = Instant.parse(startIso)
                val end = Instant.parse(endIso)
                // Whole seconds only, truncated: a span of 1.9 seconds gives 1, and a negative
                // span is clamped to 0 below.
                val seconds = ChronoUnit.SECONDS.between(start, end)
                if (seconds < 0L) 0L else seconds
            } catch (e: Throwable) {
                0L
            }
        }
    }

    /**
     * Stops a timer by id, storing the end time and the elapsed seconds,
     * and pushes the stopped entry to sync.
     */
    suspend fun stopTimer(ownerUserId: String, timeEntryId: String): TimeEntryEntity? {
        val dao = db.timeEntryDao()
        val entry = dao.getByIdOnce(timeEntryId) ?: return null
        val now = clock()
        val duration = secondsBetween(entry.startedAt, now)
        dao.stopTimer(ownerUserId, timeEntryId, now, duration)
        // Re-read so the pushed entry holds the stored end time and duration. If the row is gone,
        // nothing is pushed and null is returned.
        val result = dao.getByIdOnce(timeEntryId)
        if (result != null) {
            RemoteSync.pushTimeEntry(syncEngine, ownerUserId, result)
        }
        return result
    }

    /**
     * If no timer is running: returns null.
     * If a timer is running: stops it and starts a new timer with the other
     * category (work <-> talk) for the same customer, job and task.
     */
    suspend fun toggleTimer(ownerUserId: String): TimeEntryEntity? {
        val dao = db.timeEntryDao()
        val current = dao.activeTimerOnce(ownerUserId) ?: return null

        // Stop the currently running timer
        val now = clock()
        val duration = secondsBetween(current.startedAt, now)
        dao.stopTimer(ownerUserId, current.id, now, duration)
        val stopped = dao.getByIdOnce(current.id)
        if (stopped != null) {
            RemoteSync.pushTimeEntry(syncEngine, ownerUserId, stopped)
        }

        // Start a new timer with the other category
        val nextCategory = if (current.category == "work") "talk" else "work"
        val entry = TimeEntryEntity(
            id = UUID.randomUUID().toString(),
            accountId = ownerUserId,
            customerId = current.customerId,
            jobId = current.jobId,
            taskId = current.taskId,
            category = nextCategory,
            startedAt = now,
            endedAt = null,
            durationSec = null,
            billable = nextCategory == "work",
            hourlyRate = current.hourlyRate,
            note = null,
            createdAt = now,
            updatedAt = now,
            deletedAt = null
        )
        dao.upsert(entry)
        RemoteSync.pushTimeEntry(syncEngine, ownerUserId, entry)
        return entry
    }
}
