package app.screen

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import app.backup.BackupStorage
import app.preferences.AppPreferences
import kotlinx.coroutines.CoroutineScope

/**
 * The backup folder pick that FolderPickHandler runs (TaskContinuation task 17, which stays out
 * with the other tasks of that merge, does the same): keeps read and write access to the chosen
 * folder across restarts and saves it as the backup folder; a failure goes to [error].
 */
internal fun taskContinuation(context: Context, uri: Uri, error: MutableState<String?>): suspend (CoroutineScope) -> Unit = {
    try {
        // Mode 3 is read (1) plus write (2) access.
        context.contentResolver.takePersistableUriPermission(uri, 3)
        AppPreferences.dataStore(context).edit { it[BackupStorage.BACKUP_TREE_URI] = uri.toString() }
    } catch (t: Throwable) {
        error.value = "Could not use that folder: " + t.message
    }
}
