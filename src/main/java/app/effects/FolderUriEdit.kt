package app.effects

import android.net.Uri
import androidx.datastore.preferences.core.MutablePreferences
import app.backup.BackupStorage

/**
 * The backup folder pick's preferences edit (TaskContinuation task 17 builds it as kind 10), which
 * no file held, written from its call: stores the chosen folder as the backup folder.
 */
fun FolderUriEdit(
    uri: Uri,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
): suspend (MutablePreferences) -> Unit = { it[BackupStorage.BACKUP_TREE_URI] = uri.toString() }
