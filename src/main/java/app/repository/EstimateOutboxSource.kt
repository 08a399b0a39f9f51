/*
 * Adapts one job's estimates within an account to the SyncGateway contract. loadAccount takes the
 * newest outbox entry of type EST and pairs its document number with a signature, refresh computes
 * a signature for the whole job, and submit builds and persists an estimate.
 */
package app.repository

import android.content.Context
import app.account.migration.AccountMigrationTask
import app.materials.ui.StringResourceSupplier
import app.revision.PriorRevision
import app.revision.SyncGateway
import app.sync.SyncEngine
import room.AppDatabase

class EstimateOutboxSource(
    private val context: Context,
    private val jobId: String,
    private val accountId: String
) : SyncGateway<PriorRevision, String, String, Int, Unit> {
    /**
     * Returns null when the job has no EST outbox entry for this account.
     */
    override suspend fun loadAccount(): PriorRevision? {
        val db = AppDatabase.get(context)
        val database = AppDatabase.get(context)
        SyncEngine(database)
        val latestOutbox = database.outboxDao().findLatestByJobAndType(
            jobId = jobId,
            account = accountId,
            type = "EST"
        ) ?: return null
        val latestDocNumber = latestOutbox.docNumber
        val snapshot = db.docSnapshotDao().getCurrentByDocNumber(
            jobId = jobId,
            docType = "EST",
            docNumber = latestDocNumber
        )
        // Falls back to computing the signature from the database when no current snapshot exists
        // or it carries no signature.
        val signature = snapshot?.contentSignature
            ?: SignatureBuilder.computeEstimateSignature(jobId, latestDocNumber, db)
        return PriorRevision(
            documentNumber = latestDocNumber,
            mutationPayload = AccountMigrationTask(context, jobId, accountId, latestOutbox),
            signature = signature
        )
    }

    override suspend fun refresh(): String {
        return SignatureBuilder.computeJobSignature(jobId, accountId, AppDatabase.get(context))
    }

    override suspend fun submit(
        documentNumber: String?,
        label: String,
        variant: Int
    ): Unit {
        // A null documentNumber makes the allocator assign one for the job; variant goes on as the
        // queue key and label as supName.
        val allocatedDocNumber = documentNumber ?: EstimateDocBuilder.allocateDocNumber(context, jobId)
        EstimateDocBuilder.buildAndPersistEstimate(
            context = context,
            jobId = jobId,
            accountId = accountId,
            docNumber = allocatedDocNumber,
            queueKey = variant,
            supName = label
        )
    }

    override fun getToken(): String = "EST"
}
