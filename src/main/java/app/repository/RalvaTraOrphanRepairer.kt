package app.repository

import android.content.Context
import android.util.Log
import app.invoice.ui.DocumentLookup
import app.materials.ui.StringResourceSupplier
import app.sync.SyncEngine
import app.ui4.RoomTransactions
import java.time.Instant
import room.AppDatabase
import room.estimates.RalvaTraSnapshotEntity

/**
 * Repair pass for approved-work orphans: task/material line groups whose
 * snapshot has no parent row. For every orphan group that still has lines,
 * a parent snapshot row is written and queued for sync together with its lines.
 */
object RalvaTraOrphanRepairer {

    /**
     * Returns one entry per repaired snapshot (empty when there was nothing
     * to repair).
     */
    suspend fun repairOrphans(
        context: Context,
        accountId: String,
    ): List<RepairedSnapshot> {
        // Every step in this pass reads and writes this one database handle.
        val db = AppDatabase.get(context)
        val orphans = RalvaTraOrphanFinder.findOrphanGroups(db, accountId)
        if (orphans.isEmpty()) {
            Log.d("RalvaTraOrphans", "Nothing to repair for account $accountId")
            return emptyList()
        }

        val allocator = DocNumberAllocator(AppDatabase.get(context))
        val sync = SyncEngine(db = db, supplier = StringResourceSupplier(21))
        // Pull tax/markup once per pass.
        val orgRates = db.orgRatesDao().getCurrentOnce(accountId)
        // Loaded once and reused for every orphan. Only active change orders can mark a snapshot
        // as a change order.
        val changeOrders = db.changeOrderDao().listAllActiveOnce(accountId)
        val repaired = mutableListOf<RepairedSnapshot>()

        for (orphan in orphans) {
            // The lookup is scoped to the account. When the job is missing, the orphan is left as
            // is and is not reported.
            val job = db.jobDao().getByIdScoped(accountId, orphan.jobId)
            if (job == null) {
                Log.w(
                    "RalvaTraOrphans",
                    "Skipping ${orphan.snapshotId}: job ${orphan.jobId} not found",
                )
                continue
            }

            // Lines are matched to the orphan by snapshotId from the account-wide lists, which are
            // read again for each orphan.
            val taskLines = db.ralvaTraTaskLineDao()
                .listAllForAccountOnce(accountId)
                .filter { it.snapshotId == orphan.snapshotId }
            val matLines = db.ralvaTraMaterialLineDao()
                .listAllForAccountOnce(accountId)
                .filter { it.snapshotId == orphan.snapshotId }

            // No line rows: nothing to attach a parent snapshot to.
            if (taskLines.isEmpty() && matLines.isEmpty()) {
                continue
            }

            // A change order on the same job approved at the orphan's creation
            // time marks this as a change-order snapshot; otherwise it is a baseline.
            val matchedChangeOrder = changeOrders.firstOrNull {
                // Matching needs exact equality of the timestamps, and the first hit wins. Because
                // approvedAt must be non-null, a null earliestCreatedAt never matches an
                // unapproved change order.
                it.jobId == orphan.jobId &&
                    it.approvedAt != null &&
                    it.approvedAt == orphan.earliestCreatedAt
            }

            // The parent reuses the orphan's snapshotId, so the existing line rows attach to it
            // without being rewritten.
            val twin = RalvaTraSnapshotEntity(
                id = orphan.snapshotId,
                accountId = accountId,
                jobId = orphan.jobId,
                customerId = job.customerId,
                docNumber = allocator.allocateUnusedNumber(
                    accountId,
                    if (matchedChangeOrder != null) "COA" else "ESTA",
                    width = 50,
                    DocumentLookup(db, accountId),
                ).first,
                status = "approved",
                changeOrderId = matchedChangeOrder?.id,
                changeOrderSequence = matchedChangeOrder?.sequence,
                changeOrderTitle = matchedChangeOrder?.title,
                salesTaxPctAtApproval = orgRates?.salesTaxPct ?: 0.0,
                materialMarkupPctAtApproval = orgRates?.materialMarkupPct ?: 0.0,
                // Lock in the totals from the rows we have.
                subtotalMaterials = matLines.sumOf { it.lineTotal },
                subtotalInstall = taskLines.sumOf { it.lineTotal },
                grandTotal = taskLines.sumOf { it.lineTotal } +
                    matLines.sumOf { it.lineTotal },
                createdAt = orphan.earliestCreatedAt ?: Instant.now().toString(),
                updatedAt = Instant.now().toString(),
            )

            // The insert and every enqueue share one transaction. If any enqueue throws, the
            // snapshot insert is rolled back.
            RoomTransactions.runInTransaction<Unit>(db, action = {
                db.ralvaTraSnapshotDao().insert(twin)

                sync.enqueueRalvaTraSnapshot(accountId, twin.id)
                for (tl in taskLines) {
                    sync.enqueueRalvaTraTaskLine(accountId, tl.id)
                }
                for (ml in matLines) {
                    sync.enqueueRalvaTraMaterialLine(accountId, ml.id)
                }
            })

            // For example, 3 task lines and 2 material lines give a lineCount of 5.
            val lineCount = taskLines.size + matLines.size
            repaired += RepairedSnapshot(
                snapshotId = twin.id,
                jobId = twin.jobId,
                docNumber = twin.docNumber,
                changeOrderTitle = matchedChangeOrder?.title,
                lineCount = lineCount,
            )
            Log.w(
                "RalvaTraOrphans",
                "Repaired ${twin.id} job=${twin.jobId} as ${twin.docNumber} " +
                    "co=${matchedChangeOrder?.title ?: "(baseline)"} lines=$lineCount",
            )
        }
        // Orphans skipped for a missing job or for having no lines do not appear in the result.
        return repaired
    }
}
