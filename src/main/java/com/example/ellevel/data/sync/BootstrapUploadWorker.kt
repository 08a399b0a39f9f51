package com.example.ellevel.data.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.sync.drainOutbox

/**
 * First upload of an account's local data (work name "bootstrap_upload"): queues every local row
 * when the outbox is empty and drains the outbox in passes, publishing progress.
 */
class BootstrapUploadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = drainOutbox()
}
