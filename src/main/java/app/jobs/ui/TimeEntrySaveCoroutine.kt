/*
 * Inserts a new TimeEntryEntity stamped with the current instant and a random UUID, uploads it
 * through the sync engine and hides the sheet.
 */
package app.jobs.ui

import androidx.compose.runtime.MutableState
import app.sync.SyncEngine
import com.example.ellevel.data.sync.uploadTimeEntry
import java.time.Instant
import java.util.UUID
import room.jobs.JobEntity
import room.time.TimeEntryDao
import room.time.TimeEntryEntity

// Creates a running time entry for the job, syncs it and closes the sheet.
internal suspend fun saveTimeEntry(
    companyId: String,
    jobId: String,
    workerId: String,
    taskName: String,
    billable: Boolean,
    rate: Double?,
    note: String,
    timeEntryDao: TimeEntryDao,
    syncEngine: SyncEngine,
    job: MutableState<JobEntity?>,
    showSheet: MutableState<Boolean>,
) {
    val now = Instant.now().toString()
    // The customer id comes from the loaded job and is null while job.value is null; a blank note
    // is stored as null.
    val item = TimeEntryEntity(
        UUID.randomUUID().toString(),
        companyId,
        job.value?.customerId,
        jobId,
        workerId,
        taskName,
        now,
        null,
        null,
        billable,
        rate,
        if (note.isBlank()) null else note,
        createdAt = now,
        updatedAt = now,
        deletedAt = null,
    )
    // The local upsert runs before the upload, so the entry is already stored if the upload call
    // fails.
    timeEntryDao.upsert(item)
    syncEngine.uploadTimeEntry(companyId, item)
    showSheet.value = false
}
