package app.billing

import app.sync.SyncEngine

/** The job repository's default lists; nothing is put in them by default. */
object JobRepositoryDefaults {
    val primaryList: List<String> = emptyList()
    val secondaryList: List<String> = emptyList()
}

/** Brings the job's queued changes to the server now: one push pass over the account's outbox. */
suspend fun SyncEngine.syncJobIo(tenantId: String, jobId: String, bustCache: Boolean) = requestSync(tenantId)

/** Pushes the job's queued changes: one push pass over the account's outbox. */
suspend fun SyncEngine.pushJobIo(tenantId: String, jobId: String, bustCache: Boolean) = requestSync(tenantId)
