package app.sync

import androidx.work.ListenableWorker.Result
import androidx.work.workDataOf
import java.time.Instant
import com.example.ellevel.data.sync.BootstrapUploadWorker
import room.AppDatabase

/**
 * Runs a full sync when the outbox is empty, then drains the outbox in
 * passes until nothing is pending or failed. Progress is published via
 * `setProgress` on every pass.
 */
internal suspend fun BootstrapUploadWorker.drainOutbox(): Result {
    // The account to drain comes from the worker's input data.
    val accountId = inputData.getString("accountId") ?: return Result.retry()
    // Use the app's persistent database.
    val db = AppDatabase.get(applicationContext)
    // Build a one-off SyncEngine for the drain. Its clock is the lambda R8 merged into
    // DefaultValueProvider as case 22: the current instant as an ISO string.
    val engine = SyncEngine(db) { Instant.now().toString() }

    // Skip enqueueFullSync if the outbox already has rows — it means
    // a previous attempt already enumerated entities and is part-way
    // through draining.
    val outboxDao = db.syncOutboxDao()
    return try {
        val initial = outboxDao.getCounts(accountId)
        // Full sync runs only when pending, failed and in-flight are all zero; any leftover row
        // means an earlier run already enumerated entities.
        if (initial.pending == 0 && initial.failed == 0 && initial.inFlight == 0) {
            android.util.Log.d("bootstrap_upload", "Outbox empty — running enqueueFullSync first")
            engine.enqueueFullSync(accountId)
        } else {
            android.util.Log.d(
                "bootstrap_upload",
                "Resuming drain: pending=${initial.pending} failed=${initial.failed} inFlight=${initial.inFlight} (skipping enqueueFullSync to avoid duplicates)"
            )
        }

        // Loop until the outbox is empty, capped at MAX_ITERATIONS passes.
        val MAX_ITERATIONS = 400
        var iteration = 0
        while (iteration < MAX_ITERATIONS) {
            val counts = outboxDao.getCounts(accountId)
            // Exit checks only pending and failed, so rows still in flight do not keep the loop
            // going.
            if (counts.pending == 0 && counts.failed == 0) {
                android.util.Log.d("bootstrap_upload", "Drain complete after $iteration iterations")
                break
            }
            setProgress(
                workDataOf(
                    "pending" to counts.pending,
                    "failed" to counts.failed,
                    "iter" to iteration
                )
            )
            android.util.Log.d(
                "bootstrap_upload",
                "Drain iter=$iteration pending=${counts.pending} failed=${counts.failed}"
            )
            // Each pass pushes at most 500 rows, so 400 passes cover up to 200,000 pushes.
            engine.pushPendingViaRpc(
                accountId = accountId,
                limit = 500
            )
            iteration++
        }

        // Reaching the cap still returns success; remaining rows stay queued for a later run.
        if (iteration >= MAX_ITERATIONS) {
            android.util.Log.w(
                "bootstrap_upload",
                "Hit max iteration cap ($MAX_ITERATIONS) — more rows remain; tap again to continue"
            )
        }
        Result.success()
    } catch (t: Throwable) {
        android.util.Log.e("bootstrap_upload", "Bootstrap upload failed", t)
        // Failure rather than retry, so WorkManager will not rerun this request on its own.
        Result.failure()
    }
}
