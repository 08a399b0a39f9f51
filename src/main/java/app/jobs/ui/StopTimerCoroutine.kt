/*
 * Finishes the running time entry. It works out whole elapsed seconds since the entry's start and
 * records the stop through the DAO. It then upserts and uploads a copy carrying the end time,
 * duration, billable flag and note, and hides the sheet.
 */
package app.jobs.ui

import androidx.compose.runtime.MutableState
import app.sync.SyncEngine
import com.example.ellevel.data.sync.uploadTimeEntry
import java.time.Instant
import java.time.temporal.ChronoUnit
import room.time.TimeEntryDao
import room.time.TimeEntryEntity

// Stops the running timer, stores the elapsed seconds, syncs it and closes the sheet.
internal suspend fun stopTimer(
    timeEntryDao: TimeEntryDao,
    companyId: String,
    billable: Boolean,
    note: String,
    syncEngine: SyncEngine,
    runningEntry: MutableState<TimeEntryEntity?>,
    showSheet: MutableState<Boolean>,
) {
    val now = Instant.now().toString()
    val startInstant = Instant.parse(runningEntry.value!!.startedAt)
    val endInstant = Instant.now()
    // A negative span, such as a start time later than the clock, is clamped to 0.
    val seconds = ChronoUnit.SECONDS.between(startInstant, endInstant).coerceAtLeast(0L)
    timeEntryDao.stopTimer(companyId, runningEntry.value!!.id, now, seconds)
    val timeEntry = runningEntry.value!!
    // A blank note keeps the entry's existing note instead of clearing it.
    val finalNote = if (note.isBlank()) runningEntry.value!!.note else note
    val stopped = timeEntry.copy(
        endedAt = now,
        durationSeconds = seconds,
        billable = billable,
        note = finalNote,
        updatedAt = now,
    )
    timeEntryDao.upsert(stopped)
    syncEngine.uploadTimeEntry(companyId, stopped)
    showSheet.value = false
}
