package com.ellevel.app.send

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import api.DocumentApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payload.DocumentPayloadBuilder
import payload.PayloadRevisions
import payload.StoredStateAbsent
import payload.StoredStateRetry
import payload.StoredStateVersion
import room.AppDatabase
import room.outbox.OutboxEntry
import sync.SyncOutcome

/** Uploads document snapshots queued in the outbox, working on the IO dispatcher. */
class UploadDocumentWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): ListenableWorker.Result =
        withContext(Dispatchers.IO) { uploadPending(this@UploadDocumentWorker) }

    companion object {
        /**
         * Uploads the snapshot behind one outbox entry.
         *
         * Returns [SyncOutcome.RETRY] when the stored state could not be read or the upload got no
         * answer. Returns [SyncOutcome.DONE] when there is no snapshot, the stored revision is not
         * supported, the payload could not be built, or the upload succeeded.
         */
        private suspend fun uploadDocument(
            worker: UploadDocumentWorker,
            accountId: String,
            entry: OutboxEntry,
        ): SyncOutcome {
            val db = AppDatabase.get(worker.applicationContext)

            // The snapshot is matched on account, type, number and revision; if none exists there
            // is nothing to send, and DONE keeps the entry from retrying.
            val snapshot =
                db
                    .docSnapshotDao()
                    .getByDocNumber(
                        accountId,
                        entry.docType,
                        entry.docNumber,
                        entry.revision,
                    ) ?: // Nothing to upload.
                return SyncOutcome.DONE

            // The stored state is checked before the payload is built, so no work is spent on a
            // revision that will be skipped.
            val supported =
                when (
                    val state =
                        DocumentApi.fetchStoredState(
                            accountId,
                            entry.customerId,
                            entry.docType,
                            entry.docNumber,
                            entry.revision,
                        )
                ) {
                    StoredStateRetry -> return SyncOutcome.RETRY
                    // With no stored state on the server the snapshot is uploaded as new.
                    StoredStateAbsent -> true
                    // Versions below 2 are always uploaded; newer ones only if this build supports them.
                    is StoredStateVersion -> state.payloadVersion < 2 || state.payloadVersion in PayloadRevisions.supported
                }
            // Revisions this build cannot write are skipped.
            if (!supported) return SyncOutcome.DONE

            val payload =
                try {
                    // The lines are read inside the try, so a failed read is handled like a failed
                    // build.
                    val lines = db.docSnapshotLineDao().listForSnapshotOnce(snapshot.id)
                    PayloadRevisions.encode(
                        DocumentPayloadBuilder.build(worker.applicationContext, snapshot, lines),
                    )
                } catch (e: Throwable) {
                    // A build failure returns DONE rather than RETRY, so a snapshot that cannot be
                    // encoded does not keep the entry retrying.
                    Log.w("UploadDocumentWorker", "payload build failed for ${entry.docNumber}", e)
                    return SyncOutcome.DONE
                }

            val sent = DocumentApi.submit(accountId, entry.customerId, entry.docType, entry.docNumber, entry.revision, payload)
            // A null answer from submit is taken as no answer and retried; any other result
            // finishes the entry.
            return if (sent != null) SyncOutcome.DONE else SyncOutcome.RETRY
        }
    }
}
