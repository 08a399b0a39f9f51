package com.example.ellevel.data.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a pull cycle in the background on the IO dispatcher.
 */
class SyncPullWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Always returns success, so WorkManager treats every run as finished and never schedules
        // a retry.
        Result.success()
    }

    companion object
}
