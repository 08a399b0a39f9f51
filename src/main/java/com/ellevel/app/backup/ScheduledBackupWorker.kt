/*
 * Runs a WorkManager coroutine job whose whole body is BackupCoroutine, run on the IO dispatcher,
 * so that block's outcome becomes the job's Result.
 */
package com.ellevel.app.backup

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.certification.ui.BackupCoroutine

class ScheduledBackupWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result =
        withContext(Dispatchers.IO, BackupCoroutine(this, null))

    companion object {
        // Exposed to Java as a static field, holding the single tag scheduled_backup.
        @JvmField
        val TAGS = listOf("scheduled_backup")
    }
}
