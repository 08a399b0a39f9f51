package app.update

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

/**
 * A DataStore edit that stores one flag; [kind] picks the flag. Kind 0 is the post-upgrade flag
 * that the start's version bookkeeping raises and the cleanup after an upgrade clears.
 */
class BackupRestoreOptions(
    private val enabled: Boolean,
    private val completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        when (kind) {
            0 -> prefs[UpdatePrefs.justUpgradedKey] = enabled
            // The daily backup's switch (ScheduledBackupJob's last kind).
            3 -> prefs[app.preferences.AppPreferences.AUTO_BACKUP] = enabled
        }
    }
}
