/*
 * Adapts a change order to SyncGateway under the tag "CO". loadAccount takes the latest outbox
 * entry of type "CO" for the change order and pairs its doc number and stored signature with a
 * lambda that parses the entry's file URI. refresh computes a fresh change-order signature, and
 * submit runs ChangeOrderSnapshotCoroutine on the IO dispatcher and returns its result.
 */
package app.revision

import android.content.Context
import app.repository.ChangeOrderRepo
import app.repository.ChangeOrderSnapshotCoroutine
import app.repository.SignatureBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import room.AppDatabase

/**
 * A change order as a document issued in revisions: [docNumber] holds the change order's id and
 * [docType] its job's id.
 */
class OutboxShareSource(
    private val context: Context,
    private val companyId: String,
    private val docNumber: String,
    private val docType: String,
) : SyncGateway {
    override val tag: String
        get() = "CO"

    override suspend fun loadAccount(): AccountDatabaseHolder? {
        val db = AppDatabase.get(context)
        // The constructor's docNumber is used here as the change order to look up, as the class
        // doc describes.
        val latest = db.outboxDao().findLatestByChangeOrderAndType(
            companyId, docNumber, "CO",
        ) ?: return null
        val caNumber = latest.docNumber
        val signature = SignatureBuilder.findChangeOrderSignature(
            companyId,
            caNumber,
            db,
        )
        return AccountDatabaseHolder(
            number = caNumber,
            id = { android.net.Uri.parse(latest.fileUri) },
            signature = signature,
        )
    }

    override suspend fun refresh(): String {
        val db = AppDatabase.get(context)
        return SignatureBuilder.computeChangeOrderSignature(companyId, docNumber, db)
    }

    override suspend fun submit(
        number: String?,
        sharedUri: String,
        revision: Int,
    ): Any? {
        // A new repository is built on each submit call, and the IO switch keeps the snapshot work
        // off the caller's dispatcher.
        val changeOrderRepo = ChangeOrderRepo(context)
        // Whatever the coroutine's invoke returns, including null, is handed back unchanged as
        // submit's result.
        return withContext(Dispatchers.IO) {
            ChangeOrderSnapshotCoroutine(
                coNumber = docNumber,
                docType = docType,
                changeOrderRepo = changeOrderRepo,
                companyId = companyId,
                number = number,
                revision = revision,
                sharedUri = sharedUri,
            ).invoke()
        }
    }
}
