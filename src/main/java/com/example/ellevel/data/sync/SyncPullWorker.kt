package com.example.ellevel.data.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.sync.BackgroundPullContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a pull cycle in the background on the IO dispatcher; see [BackgroundPullContinuation] for
 * when it skips, retries or fails.
 */
class SyncPullWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        BackgroundPullContinuation(this@SyncPullWorker).run()
    }

    companion object
}
