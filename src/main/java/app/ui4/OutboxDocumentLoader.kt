package app.ui4

import android.content.Context
import app.invoice3.DocId
import app.invoice3.SnapshotLoader
import app.materials.ui.StringResourceSupplier
import app.sync.SyncEngine
import java.io.File
import room.AppDatabase

object OutboxDocumentLoader {
    suspend fun uploadPendingDocument(
        context: Context,
        jobId: String,
        docType: String? = null,
        docNumber: String? = null,
    ): android.net.Uri? {
        val db = AppDatabase.get(context)
        SyncEngine(db, StringResourceSupplier())
        // A null docType or docNumber goes to the query as an empty string, which no entry has. With
        // no matching outbox entry, nothing is loaded and the result is null.
        val pending = db.outboxDao().findLatestByJobAndType(jobId, docType.orEmpty(), docNumber.orEmpty()) ?: return null
        // The snapshot is keyed by the entry's own revision, type and number, not by the
        // arguments.
        return SnapshotLoader.loadSnapshot(
            context,
            jobId,
            DocId(pending.revision, pending.docType, pending.docNumber),
            pending.fileUri
        )
    }
}
