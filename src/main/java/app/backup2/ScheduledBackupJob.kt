/*
 * Stores a backup setting in the app DataStore, using BackupRestoreOptions mode 1 for kind 0, mode
 * 2 for kind 1, and mode 3 for any other kind. Only that last case also updates the backup
 * schedule, and it does so after the edit has finished.
 */
package app.backup2

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.preferences.AppPreferences
import app.update.BackupRestoreOptions
import com.ellevel.app.backup.ScheduledBackupWorker
import app.backup.BackupScheduler

class ScheduledBackupJob(
    val context: Context,
    val enabled: Boolean,
    val kind: Int,
) {
    suspend fun run() {
        val handle = AppPreferences.getAppDataStore(context)
        when (kind) {
            0 -> handle.edit(BackupRestoreOptions(enabled, null, 1))
            1 -> handle.edit(BackupRestoreOptions(enabled, null, 2))
            else -> {
                handle.edit(BackupRestoreOptions(enabled, null, 3))
                // The worker is scheduled again once the setting is stored
                BackupScheduler.updateSchedule(context)
            }
        }
    }
}
