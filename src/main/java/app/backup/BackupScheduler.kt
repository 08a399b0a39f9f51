package app.backup

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.preferences.AppPreferences
import com.ellevel.app.backup.ScheduledBackupWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Owns the lifecycle of the scheduled-backup [ScheduledBackupWorker]:
 * enqueuing it while the backup toggle is on and cancelling it when it
 * is off.
 */
object BackupScheduler {

    /**
     * Reconcile the enqueued work with the auto-backup preference.
     *
     * The superseded schedules in [ScheduledBackupWorker.TAGS] are
     * cancelled in either case.
     */
    suspend fun updateSchedule(context: Context) {

        // A missing preference counts as off, so nothing is scheduled until the toggle is set.
        val enabled =
            AppPreferences
                .getAppDataStore(context)
                .data
                .map { preferences -> preferences[AppPreferences.AUTO_BACKUP] ?: false }
                .first()

        if (!enabled) {
            WorkManager
                .getInstance(context).also { workManager ->
                    workManager.cancelUniqueWork("scheduled_backup_v2")
                    // TAGS entries are cancelled as unique work names, not as tags.
                    ScheduledBackupWorker.TAGS.forEach(workManager::cancelUniqueWork)
                }
            return
        }

        // The superseded names are cancelled before enqueuing, but the current name is not. With
        // LINEAR backoff, retry delays grow by 15 minutes per attempt: 15, 30, 45.
        WorkManager
            .getInstance(context).also { workManager ->
                ScheduledBackupWorker.TAGS.forEach(
                    workManager::cancelUniqueWork
                )

                // Daily, on a connected network with a healthy battery;
                // retried linearly every 15 minutes.
                val request =
                    PeriodicWorkRequest.Builder(ScheduledBackupWorker::class.java, 1, TimeUnit.DAYS)
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .setRequiresBatteryNotLow(true)
                                .build()
                        )
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 15, TimeUnit.MINUTES)
                        .build()

                // KEEP leaves an existing "scheduled_backup_v2" schedule untouched. Repeated calls
                // don't reset its daily timer, but changed constraints only apply after it is
                // cancelled.
                workManager.enqueueUniquePeriodicWork(
                    "scheduled_backup_v2",
                    ExistingPeriodicWorkPolicy.KEEP,
                    request
                )
            }
    }


}
