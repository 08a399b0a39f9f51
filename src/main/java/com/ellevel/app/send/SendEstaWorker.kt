package com.ellevel.app.send

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.send.SendEstaCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends an approved estimate's email, with the estimate PDF too when asked; the work itself is [SendEstaCoroutine]. */
class SendEstaWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) { SendEstaCoroutine(this@SendEstaWorker).run() }
}
