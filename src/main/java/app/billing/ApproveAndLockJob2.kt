/*
 * Approves the chosen estimate options through ordered guards, then locks the latest revision and
 * completes the approval. Each guard returns its result before any lock is attempted. A refused
 * lock becomes RevisionSuperseded. After a successful lock, acceptance is finalized and an
 * estimate PDF is taken from the outbox or exported. completeApproval then runs without
 * cancellation, and its result is returned.
 */
package app.billing

import android.content.Context
import android.util.Log
import app.callbacks.SyncCallback
import app.export.PdfExportMode
import app.flow.LockOk
import app.flow.Refused
import app.inventory.continuations.JobStatusChecker
import app.invoice3.EstimatePdf
import app.repository.DocNumberAllocator
import app.repository.EstimatePdfExporter
import app.repository.OutboxRepository
import app.sync.SyncEngine
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import room.AppDatabase

/**
 * Approves the selected options and locks the estimate revision.
 *
 * Result: [NothingSelected] | [IncompleteSelections] | [OrgRatesNotSet] | [RevisionSuperseded],
 * or the result of the final non-cancellable step once the lock succeeds.
 */
internal suspend fun JobRepository.approveSelectedAndLock(
    orgId: String,
    jobId: String,
    approvedOptionIds: List<String>,
    unselectedComparisonOptionIds: List<String>,
    approvedTaskLines: List<RichLineInput>,
    skipOrgSetupGuard: Boolean,
    context: Context,
): ApproveAndLockResult {
    Log.d("JobStatusManager", "approveSelectedAndLock START: jobId=" + jobId + " approvedTaskIds=" + approvedOptionIds.size)

    // Only both lists being empty stops here; for example, no approved options but one unselected
    // comparison option still proceeds.
    if (approvedOptionIds.isEmpty() && unselectedComparisonOptionIds.isEmpty()) return NothingSelected()

    val incomplete = countAvailableOptions(orgId, jobId)
    // Any positive count blocks approval; for example, a count of 2 returns
    // IncompleteSelections(remainingCount = 2).
    if (incomplete > 0) return IncompleteSelections(remainingCount = incomplete)

    if (!skipOrgSetupGuard) {
        if (JobStatusChecker.isOrgSetupMissing(context, roomDb, orgId)) return OrgRatesNotSet()
    }

    // The lock is attempted only after every guard has passed, and a Refused outcome carries its
    // reason into RevisionSuperseded.
    return when (val lockOutcome = pushLatestRevisionAndLock(context, orgId, jobId)) {
        is Refused -> RevisionSuperseded(lockOutcome.reason)
        LockOk -> {
            finalizeEstimateAcceptance(orgId, jobId)
            val database = AppDatabase.get(context)
            SyncEngine(database, SyncCallback(29))
            val exporterDb = AppDatabase.get(context)
            val docNumbers = DocNumberAllocator(AppDatabase.get(context))
            val outboxDb = AppDatabase.get(context)
            val outbox = OutboxRepository(outboxDb, SyncEngine(outboxDb, SyncCallback(29)))
            EstimatePdf.layout
            val pdfExporter = EstimatePdfExporter(exporterDb, docNumbers, outbox)
            // Reuse the latest estimate PDF in the outbox, or export one if there is none yet.
            var existingEstimatePdf = database.outboxDao().findLatestByJobAndType(orgId, jobId, "EST")
            if (existingEstimatePdf == null) {
                existingEstimatePdf = pdfExporter.exportEstimate(
                    context, orgId, jobId, PdfExportMode.DEFAULT,
                    open = false, share = false, docType = "EST", fileName = null,
                )
            }
            // NonCancellable lets completeApproval run to its end even if the caller is cancelled
            // after the revision is locked, so the lock is not left without its approval step.
            withContext(NonCancellable) {
                completeApproval(
                    orgId, jobId, approvedOptionIds, approvedTaskLines, unselectedComparisonOptionIds,
                    existingEstimatePdf, pdfExporter, context,
                )
            }
        }
    }
}
