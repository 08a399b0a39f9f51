package app.navigation

import androidx.datastore.preferences.core.edit
import app.preferences.AppPreferences
import app.update.BackupRestoreOptions
import app.update.UpdatePrefs
import app.update.saveIntValue
import com.ellevel.app.App

/** The start's version bookkeeping, run by App before the database is first opened. */
class DatabaseBackupCoroutine(private val app: App) {

    suspend fun run() = checkUpdate(app)

    /**
     * There are three outcomes. Stored 5 sets the flag, then writes 6. Stored 6 changes nothing.
     * No stored value writes 6 without setting the flag.
     */
    private suspend fun checkUpdate(app: App) {
        val stored = UpdatePrefs.readLastRunVersionCode(app)
        val expected = 6
        // A differing stored value raises the flag before the new value is written
        if (stored != null && stored != expected) {
            AppPreferences.getAppDataStore2(app).edit(BackupRestoreOptions(true, null, 0))
        }
        if (stored != null && stored == expected) {
            return
        }
        AppPreferences.getAppDataStore2(app).saveIntValue(expected)
        return
    }
}
