package com.ellevel.app.send

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.send.SendCoaContinuation2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends an approved change order's email, with the change order PDF too when asked; the work itself is [SendCoaContinuation2]. */
class SendCoaWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) { SendCoaContinuation2(this@SendCoaWorker).run() }
}
