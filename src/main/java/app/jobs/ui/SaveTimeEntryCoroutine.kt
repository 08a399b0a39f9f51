/*
 * Builds a time entry stamped with the current instant, upserts it locally, passes it to the
 * remote push and finally clears the saving flag.
 */
package app.jobs.ui

import androidx.compose.runtime.MutableState
import app.sync.SyncEngine
import com.example.ellevel.data.sync.RemoteSync
import room.jobs.JobEntity
import room.time.TimeEntryDao
import room.time.TimeEntryEntity

/**
 * Stores a manually entered time entry, pushes it for sync and then clears
 * the saving flag.
 */
suspend fun saveTimeEntryCoroutine(
    minutes: Int,
    jobId: String,
    jobName: String,
    category: String,
    billable: Boolean,
    notes: String,
    dao: TimeEntryDao,
    repo: SyncEngine,
    jobState: MutableState<JobEntity?>,
    savingState: MutableState<Boolean>,
) {
    // Negative minutes are clamped to zero before converting, so 90 gives 5400 seconds and -5
    // gives 0; the Long multiplier keeps the product out of Int overflow.
    val seconds = (if (minutes < 0) 0 else minutes) * 60L
    val nowIso = java.time.Instant.now().toString()
    val uniqueId = java.util.UUID.randomUUID().toString()
    val e = TimeEntryEntity(
        uniqueId,
        jobId,
        jobState.value?.customerId,
        jobName,
        null,
        category,
        nowIso,
        nowIso,
        seconds,
        billable,
        null,
        if (notes.isBlank()) null else notes,
        createdAt = nowIso,
        updatedAt = nowIso,
        syncedAt = null,
    )
    dao.upsert(e)
    RemoteSync.pushTimeEntry(repo, jobId, e)
    // Reached only after both the upsert and the push return.
    savingState.value = false
}
