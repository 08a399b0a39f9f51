package app.invoice3

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import room.AppDatabase
import java.util.Locale

/**
 * Resolves a doc to a viewable URI: the row's own saved file if it can still be opened, else a render
 * from the stored `doc_snapshot` and its lines.
 */
internal object SnapshotLoader {
    val instance: SnapshotLoader get() = this

    /** The row's own saved file if it still exists, else null (so the caller renders from the snapshot). */
    suspend fun resolveLocalUri(context: Context, localPath: String?): Uri? {
        if (localPath.isNullOrBlank()) return null
        // An unparseable path yields null, so the caller renders from the snapshot instead of
        // failing.
        val uri = runCatching { Uri.parse(localPath) }.getOrNull() ?: return null
        // Only content:// and file:// URIs are probed, off the main thread.
        val ok = when (uri.scheme?.lowercase(Locale.ROOT)) {
            "content", "file" -> withContext(Dispatchers.IO) {
                runCatching { context.contentResolver.openInputStream(uri)?.use { true } ?: false }.getOrDefault(false)
            }
            else -> false
        }
        // A URI whose probe fails is dropped, so no path that can no longer be opened is returned.
        return if (ok) uri else null
    }

    /**
     * The saved file at [localPath] if it can still be opened; otherwise a render from the stored
     * `doc_snapshot` and its lines for [docId], or null if there is no snapshot or the render fails.
     */
    suspend fun loadSnapshot(context: Context, accountId: String, docId: DocId, localPath: String?): Uri? {
        // The saved file wins; the snapshot is rendered only when there is no usable file.
        resolveLocalUri(context, localPath)?.let { return it }
        val db = AppDatabase.get(context)
        val stored = db.docSnapshotDao()
            .getByDocNumber(accountId, docId.docType, docId.docNumber, docId.revision) ?: return null
        val lines = db.docSnapshotLineDao().listForSnapshotOnce(stored.id)
        // Any render error becomes null rather than propagating to the caller.
        return runCatching { DocRenderer.INSTANCE.resolvePdfUri(context, stored, lines) }.getOrNull()
    }
}
