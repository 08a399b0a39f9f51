package app.navigation4

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.example.ellevel.data.sync.SyncPullWorker
import java.util.concurrent.TimeUnit

/**
 * Launched-effect body used by DashboardComposable: keeps the background pull of [accountId]
 * scheduled through WorkManager while auto sync is on, and cancels it otherwise.
 */
class AccountSyncCoroutine(
    private val paused: Boolean,
    private val context: Context,
    private val autoSyncEnabled: Boolean,
    private val accountId: String,
) {
    fun run() {
        val workManager = WorkManager.getInstance(context)
        if (!autoSyncEnabled || paused) {
            workManager.cancelUniqueWork(WORK_NAME)
            return
        }
        val request = PeriodicWorkRequest.Builder(SyncPullWorker::class.java, 15, TimeUnit.MINUTES)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(workDataOf("accountId" to accountId))
            .build()
        // UPDATE keeps one schedule and moves it to the account now on screen.
        workManager.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request)
    }

    private companion object {
        const val WORK_NAME = "sync_pull"
    }
}
