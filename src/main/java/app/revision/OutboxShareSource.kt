package app.revision

import android.content.Context
import app.repository.ChangeOrderRepo
import app.repository.ChangeOrderSnapshotCoroutine
import app.repository.SignatureBuilder
import app.ui3.SyncSuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import room.AppDatabase

class OutboxShareSource(
    private val context: Context,
    private val companyId: String,
    private val docNumber: String,
    private val docType: String,
) : SyncGateway {
    override val tag: String
        get() = "CO"

    /**
     * Null when no outbox record of type "CO" exists for this change order. The number comes from
     * that latest record, not from the docNumber passed in.
     */
    override suspend fun loadAccount(): AccountDatabaseHolder? {
        val db = AppDatabase.get(context)
        val latest = db.outboxDao().findLatestByChangeOrderAndType(
            companyId, docNumber, "CO",
        ) ?: return null
        val caNumber = latest.docNumber
        val signature = SignatureBuilder.CHANGE_ORDER.findChangeOrderSignature(
            companyId,
            caNumber,
            db,
        )
        return AccountDatabaseHolder(
            number = caNumber,
            id = SyncSuspendLambda(context, companyId, latest),
            signature = signature,
        )
    }

    /**
     * Signature computed from the current change order data.
     */
    override suspend fun refresh(): String {
        val db = AppDatabase.get(context)
        return SignatureBuilder.CHANGE_ORDER.computeChangeOrderSignature(companyId, docNumber, db)
    }

    /**
     * The repository is built on the caller's context. The snapshot work runs on Dispatchers.IO,
     * and this suspends until it finishes.
     */
    override suspend fun submit(
        number: String,
        sharedUri: String,
        revision: Int,
    ) {
        val changeOrderRepo = ChangeOrderRepo(context)
        withContext(Dispatchers.IO) {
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
