package room.docs

import android.content.Context
import com.example.ellevel.data.sync.DocSyncHandlers
import app.invoice3.Document
import java.time.Instant
import java.util.UUID
import room.AppDatabase
import app.sync.SyncEngine

/**
 * Shared helper that snapshots a [Document] into the [DocSnapshotEntity] /
 * [DocSnapshotLineEntity] Room tables and enqueues the matching cloud
 * upserts.
 *
 * Writes:
 *   - 1 snapshot row
 *   - N rows in `doc_snapshot_lines` (soft-delete + re-insert on update)
 *   - corresponding sync entries so the cloud converges
 *
 * Does NOT bump any doc-sequence counter.
 *
 * The returned string is the new (or existing-upserted) snapshot id.
 */
object DocSnapshotWriter {

    /**
     * Rows are keyed by account, docType, docNumber and revision, so persisting the same document
     * again updates one snapshot in place. Line ids are new on every call.
     */
    suspend fun persist(
        ctx: Context,
        accountId: String,
        jobId: String,
        customerId: String?,
        doc: Document,
        /**
         * Optional explicit content signature. When non-null, forwarded to
         * the column `docSnapshot.contentSignature`. When null (default),
         * the existing column is preserved on UPDATE and stays null on
         * INSERT.
         */
        contentSignature: String? = null
    ): String {
        val db = AppDatabase.get(ctx)
        val nowIso = Instant.now().toString()
        // Soft-deleted rows are included so that a matching row keeps its id and createdAt instead
        // of a second snapshot being created for the same number.
        val existing = db.docSnapshotDao().getByDocNumberIncludeDeleted(
            accountId, doc.docType, doc.docNumber, doc.revision
        )
        val snapshotId = existing?.id ?: UUID.randomUUID().toString()
        // A new snapshot starts as CURRENT. An existing one keeps its state, because this writer
        // never changes revision state.
        val revisionState = existing?.revisionState ?: "CURRENT"

        val snapshot = DocSnapshotEntity(
            id = snapshotId,
            accountId = accountId,
            jobId = jobId,
            customerId = customerId,
            docType = doc.docType,
            docNumber = doc.docNumber,
            revision = doc.revision,
            revisionState = revisionState,
            // predecessorId / successorId come from the existing row when
            // present.
            predecessorId = existing?.predecessorId,
            successorId = existing?.successorId,
            jobName = doc.jobName,
            customerName = doc.customerName,
            customerAddress = doc.customerAddress,
            subtotal = doc.subtotal,
            tax = doc.tax,
            total = doc.total,
            balanceDue = doc.balanceDue,
            depositApplied = doc.depositApplied,
            materialsSubtotal = doc.materialsSubtotal,
            laborSubtotal = doc.laborSubtotal,
            materialsBaseSubtotal = doc.materialsBaseSubtotal,
            materialsTax = doc.materialsTax,
            materialsMarkup = doc.materialsMarkup,
            createdAt = existing?.createdAt ?: nowIso,
            updatedAt = nowIso,
            orgProfileId = doc.orgProfile?.id,
            userName = doc.userName,
            rendererVersion = 5,
            showApprovalStatus = doc.showApprovalStatus,
            orgBusinessName = doc.orgProfile?.businessName,
            orgAddress1 = doc.orgProfile?.address1,
            orgAddress2 = doc.orgProfile?.address2,
            orgCity = doc.orgProfile?.city,
            orgState = doc.orgProfile?.state,
            orgZip = doc.orgProfile?.zip,
            orgPhone = doc.orgProfile?.phone,
            orgWebsite = doc.orgProfile?.website,
            orgLogoUri = doc.orgProfile?.logoUri,
            orgShowEstimateBreakdown = doc.orgProfile?.showEstimateBreakdown,
            approvedJobTotal = doc.approvedJobTotal,
            contractAnchorKind = doc.contractAnchorKind,
            workNotPerformed = doc.workNotPerformed,
            priorReceived = doc.priorReceived,
            depositRequested = doc.depositRequested,
            depositReceivedToDate = doc.depositReceivedToDate,
            estimateRef = doc.estimateRef,
            estimateRefDate = doc.estimateRefDate,
            // On UPDATE we preserve the existing value unless a new explicit
            // signature was passed; on INSERT we use the caller-supplied
            // value or null.
            contentSignature = contentSignature ?: existing?.contentSignature,
            invoiceRef = doc.invoiceRef,
            invoiceStatusNote = doc.invoiceStatusNote,
            // Invoice-level event defaults.
            eventMethod = doc.eventMethod,
            eventNote = doc.eventNote,
            deletedAt = null
        )
        // Old line ids are read before the soft delete so the list holds exactly the lines being
        // replaced. They are needed later to queue cloud deletes.
        val existingLineIds: List<String> = if (existing == null) {
            db.docSnapshotDao().insertNew(snapshot)
            emptyList()
        } else {
            val ids = db.docSnapshotLineDao().listForSnapshotOnce(snapshotId).map { it.id }
            db.docSnapshotDao().upsert(snapshot)
            db.docSnapshotLineDao().softDeleteAllForSnapshot(snapshotId, nowIso)
            ids
        }

        // Header lines are not stored. position counts only the kept lines, so [header, A, B]
        // gives A = 0 and B = 1.
        val lineRows = doc.lines
            .filter { it.lineType != "header" }
            .mapIndexed { idx, line ->
                DocSnapshotLineEntity(
                    id = UUID.randomUUID().toString(),
                    snapshotId = snapshotId,
                    section = line.section ?: "LINE",
                    position = idx,
                    name = line.name,
                    qty = line.qty,
                    unit = line.unit,
                    unitPrice = line.unitPrice,
                    lineTotal = line.lineTotal,
                    taxable = line.taxable,
                    roomName = line.roomName,
                    scope = line.scope,
                    completedScope = line.completedScope,
                    depositApplied = line.depositApplied,
                    sourcePricingItemId = line.sourcePricingItemId,
                    instanceNotes = line.instanceNotes,
                    sourceJobMaterialId = line.sourceJobMaterialId,
                    lineType = line.lineType,
                    parentTaskId = line.parentTaskId,
                    groupKey = line.groupKey,
                    eventDateLocal = line.eventDateLocal,
                    eventStatus = line.eventStatus,
                    eventMethod = line.eventMethod,
                    eventNote = line.eventNote,
                    eventCheckNumber = line.eventCheckNumber,
                    approvalState = line.approvalState,
                    createdAt = nowIso,
                    updatedAt = nowIso,
                    deletedAt = null
                )
            }
        db.docSnapshotLineDao().upsertAll(lineRows)

        val engine = SyncEngine(db) { Instant.now().toString() }
        // The snapshot is queued before its lines, so the cloud gets the parent ahead of the line
        // upserts.
        DocSyncHandlers.enqueueDocSnapshot(engine, accountId, snapshot)
        // Cloud-prune any pre-existing lines.
        for (oldId in existingLineIds) {
            // Every old id is deleted, never matched against the new rows. The new rows all carry
            // fresh ids, so no delete can hit a line just written.
            engine.enqueueGenericDelete(accountId, "doc_snapshot_lines", oldId, nowIso)
        }
        for (row in lineRows) {
            DocSyncHandlers.enqueueDocSnapshotLine(engine, accountId, row)
        }

        return snapshotId
    }
}
