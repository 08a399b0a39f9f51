package app.backup

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.util.Log
import androidx.datastore.preferences.core.stringPreferencesKey
import app.preferences.AppPreferences
import java.io.IOException
import kotlinx.coroutines.flow.first

/**
 * The backup folder the user chose (a document tree whose access is kept across restarts, saved
 * under [BACKUP_TREE_URI]). Archives go into its "ElleVel Backups" folder, first under a
 * ".part" name and under their own name once they are verified there.
 */
object BackupStorage {

    @JvmField
    val BACKUP_TREE_URI = stringPreferencesKey("backup_tree_uri")

    private const val FOLDER_NAME = "ElleVel Backups"
    private const val PARTIAL = ".part"

    private suspend fun treeUri(context: Context): Uri? =
        AppPreferences.getAppDataStore(context).data.first()[BACKUP_TREE_URI]?.let(Uri::parse)

    /** True when a folder was chosen and this app still holds write access to it. */
    suspend fun hasPersistedTreeUri(context: Context): Boolean {
        val tree = treeUri(context) ?: return false
        return context.contentResolver.persistedUriPermissions.any { it.uri == tree && it.isWritePermission }
    }

    private class Child(val uri: Uri, val name: String, val mimeType: String?, val lastModified: Long)

    private fun children(context: Context, tree: Uri, parentId: String): List<Child> {
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(tree, parentId)
        val columns = arrayOf(
            Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_LAST_MODIFIED,
        )
        val found = ArrayList<Child>()
        context.contentResolver.query(childrenUri, columns, null as Bundle?, null)?.use { c ->
            while (c.moveToNext()) {
                found += Child(
                    DocumentsContract.buildDocumentUriUsingTree(tree, c.getString(0)),
                    c.getString(1) ?: "", c.getString(2), if (c.isNull(3)) 0L else c.getLong(3),
                )
            }
        }
        return found
    }

    /** The "ElleVel Backups" folder inside the chosen folder, made on first use. */
    private suspend fun backupFolder(context: Context): Uri {
        val tree = treeUri(context) ?: throw ValidationException("Choose a folder for your backups first.")
        val rootId = DocumentsContract.getTreeDocumentId(tree)
        children(context, tree, rootId)
            .firstOrNull { it.name == FOLDER_NAME && it.mimeType == Document.MIME_TYPE_DIR }
            ?.let { return it.uri }
        return DocumentsContract.createDocument(
            context.contentResolver,
            DocumentsContract.buildDocumentUriUsingTree(tree, rootId),
            Document.MIME_TYPE_DIR,
            FOLDER_NAME,
        ) ?: throw IOException("Could not make the $FOLDER_NAME folder in the backup folder")
    }

    /** Creates the empty document "<fileName>.bwbak.part" in the backup folder. */
    suspend fun createBackupFile(context: Context, fileName: String): Uri =
        DocumentsContract.createDocument(
            context.contentResolver, backupFolder(context), "application/octet-stream", "$fileName.bwbak$PARTIAL",
        ) ?: throw IOException("Could not create $fileName.bwbak in the backup folder")

    /** Gives the verified document its own name, "<fileName>.bwbak"; returns its uri. */
    fun publishBackup(context: Context, document: Uri): Uri {
        val partialName = context.contentResolver.query(
            document, arrayOf(Document.COLUMN_DISPLAY_NAME), null as Bundle?, null,
        )?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: throw IOException("The saved backup is no longer in the backup folder")
        return DocumentsContract.renameDocument(context.contentResolver, document, partialName.removeSuffix(PARTIAL))
            ?: document
    }

    /** Keeps [keep] and the newest archives up to [count] in all; older archives are deleted. */
    suspend fun pruneOldBackups(context: Context, keep: Uri, count: Int) {
        val tree = treeUri(context) ?: return
        val folderId = DocumentsContract.getDocumentId(backupFolder(context))
        val keepId = DocumentsContract.getDocumentId(keep)
        val archives = children(context, tree, folderId)
            .filter { it.name.endsWith(".bwbak") }
            .sortedByDescending { it.lastModified }
        val others = archives.filter { DocumentsContract.getDocumentId(it.uri) != keepId }
        for (old in others.drop(count - 1)) {
            Log.d("BackupStorage", "Removing old backup ${old.name}")
            DocumentsContract.deleteDocument(context.contentResolver, old.uri)
        }
    }

    /** Deletes a document this run created; a failure is only logged. */
    fun deleteDocument(context: Context, document: Uri) {
        runCatching { DocumentsContract.deleteDocument(context.contentResolver, document) }
            .onFailure { Log.w("BackupStorage", "Could not delete $document", it) }
    }
}
