package com.ellevel.app.send

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.send.SendDocumentDoWork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends one queued document email with its PDF attached; the work itself is [SendDocumentDoWork]. */
class SendDocumentWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) { SendDocumentDoWork(this@SendDocumentWorker).run() }
}
