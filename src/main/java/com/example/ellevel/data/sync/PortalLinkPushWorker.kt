package com.example.ellevel.data.sync

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.sync.SyncEngine
import room.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pushes local customer and portal-link changes (`customers` and `customer_portal_links`) up to
 * the backend, working on the IO dispatcher.
 */
class PortalLinkPushWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): ListenableWorker.Result =
        withContext(Dispatchers.IO) { pushPortalLinks(this@PortalLinkPushWorker) }

    companion object {
        private val syncedTables = setOf("customers", "customer_portal_links")

        /**
         * Pushes the due outbox entries of [syncedTables] for the worker's `accountId`. A failed
         * push is marked failed on its entry and the run asks for a retry.
         */
        private suspend fun pushPortalLinks(worker: PortalLinkPushWorker): ListenableWorker.Result {
            val accountId = worker.inputData.getString("accountId") ?: return ListenableWorker.Result.failure()
            val engine = SyncEngine(AppDatabase.get(worker.applicationContext))
            val dao = engine.database.syncOutboxDao()
            var error: String? = null
            val failedRows = HashSet<String>()
            for (entry in dao.listDueByTables(accountId, engine.clock(), syncedTables.toList(), 500)) {
                if ("${entry.tableName}/${entry.rowId}" in failedRows) continue
                dao.markInFlight(entry.id, engine.clock())
                try {
                    engine.push(entry)
                    dao.markDone(entry.id, engine.clock())
                } catch (e: Exception) {
                    error = e.message ?: e.toString()
                    dao.markFailed(entry.id, error, engine.clock(), engine.clock())
                    failedRows.add("${entry.tableName}/${entry.rowId}")
                }
            }
            return if (error == null) ListenableWorker.Result.success() else retryOrGiveUp(worker, error)
        }

        /** Asks for a retry while fewer than six attempts have run, then gives up. */
        private fun retryOrGiveUp(
            worker: PortalLinkPushWorker,
            reason: String,
        ): ListenableWorker.Result {
            // runAttemptCount is 0 on the first run, so counts 0 to 5 retry and the seventh run,
            // with count 6, gives up.
            val attempt = worker.runAttemptCount
            return if (attempt < 6) {
                // attempt + 1 logs the one-based number of the run that is retrying.
                Log.w("PortalLinkPush", "Portal link push will retry ($reason), attempt ${attempt + 1}")
                ListenableWorker.Result.retry()
            } else {
                Log.w("PortalLinkPush", "Portal link push giving up after $attempt attempts ($reason); left to sync")
                ListenableWorker.Result.failure()
            }
        }
    }
}
