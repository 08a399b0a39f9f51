package app.invoice3

import android.content.Context
import room.AppDatabase
import room.docs.DocSnapshotEntity
import room.docs.DocSnapshotLineEntity
import room.org.OrgProfileEntity

/**
 * Rebuilds a [Document] from a `doc_snapshot` row and its `doc_snapshot_line` rows, so a stored
 * document can be rendered again.
 */
internal object SnapshotMapper {
    suspend fun buildSnapshot(context: Context, doc: DocSnapshotEntity, lines: List<DocSnapshotLineEntity>): Document {
        val orgProfile = resolveOrgProfile(context, doc)
        // Soft-deleted lines are dropped, and the rest are ordered by position so the rebuilt
        // document keeps its saved line order.
        val invoiceLines = lines.filter { it.deletedAt == null }.sortedWith(SortComparator(0)).map { l ->
                InvoiceLine(
                    name = l.name,
                    qty = l.qty,
                    unit = l.unit,
                    unitPrice = l.unitPrice,
                    lineTotal = l.lineTotal,
                    taxable = l.taxable,
                    scope = l.scope,
                    completedScope = l.completedScope,
                    depositApplied = l.depositApplied,
                    roomName = l.roomName,
                    sourcePricingItemId = l.sourcePricingItemId,
                    instanceNotes = l.instanceNotes,
                    // LINE means no section marker.
                    section = l.section.takeIf { it != "LINE" },
                    lineType = l.lineType,
                    parentTaskId = l.parentTaskId,
                    sourceJobMaterialId = l.sourceJobMaterialId,
                    groupKey = l.groupKey,
                    approvalState = l.approvalState,
                    // Payment-identification fields, per line.
                    eventDateLocal = l.eventDateLocal,
                    eventStatus = l.eventStatus,
                    eventMethod = l.eventMethod,
                    eventNote = l.eventNote,
                    eventCheckNumber = l.eventCheckNumber,
                )
            }
        // Successor revision and date for a superseded snapshot; null for any other doc.
        val replacedBy = supersededRevision(context, doc)
        return Document(
            docType = doc.docType,
            docNumber = doc.docNumber,
            revision = doc.revision,
            accountId = doc.accountId,
            customerName = doc.customerName,
            customerAddress = doc.customerAddress,
            jobName = doc.jobName,
            lines = invoiceLines,
            orgProfile = orgProfile,
            userName = doc.userName,
            subtotal = doc.subtotal,
            tax = doc.tax,
            total = doc.total,
            laborSubtotal = doc.laborSubtotal,
            materialsBaseSubtotal = doc.materialsBaseSubtotal,
            materialsTax = doc.materialsTax,
            materialsSubtotal = doc.materialsSubtotal,
            materialsMarkup = doc.materialsMarkup,
            depositApplied = doc.depositApplied,
            balanceDue = doc.balanceDue,
            approvedJobTotal = doc.approvedJobTotal,
            contractAnchorKind = doc.contractAnchorKind,
            workNotPerformed = doc.workNotPerformed,
            priorReceived = doc.priorReceived,
            depositRequested = doc.depositRequested,
            depositReceivedToDate = doc.depositReceivedToDate,
            estimateRef = doc.estimateRef,
            estimateRefDate = doc.estimateRefDate,
            invoiceRef = doc.invoiceRef,
            invoiceStatusNote = doc.invoiceStatusNote,
            // Payment method, note and check number stored on the snapshot.
            eventMethod = doc.eventMethod,
            eventNote = doc.eventNote,
            eventCheckNumber = doc.eventCheckNumber,
            // Issue date re-derived from the snapshot's createdAt.
            createdAtLocal = EstimatePdf.formatDateOrNow(doc.createdAt),
            showApprovalStatus = doc.showApprovalStatus,
            rendererVersion = doc.rendererVersion,
            replacedBy = replacedBy,
        )
    }

    /**
     * The org profile to render: the account's current org profile, or, when the snapshot captured a
     * business name, a profile built from the organization fields stored on the snapshot, falling back to
     * the current profile's id and breakdown setting.
     */
    suspend fun resolveOrgProfile(context: Context, doc: DocSnapshotEntity): OrgProfileEntity? {
        // The current profile is loaded even when the snapshot has its own org fields, because its
        // id and breakdown flag serve as fallbacks.
        val current = AppDatabase.get(context).orgProfileDao().getCurrentOnce(doc.accountId)
        // The snapshot's business name decides everything. Without it, the other stored org fields
        // are ignored and the current profile, possibly null, is returned.
        return doc.orgBusinessName?.let {
            OrgProfileEntity(
                id = doc.orgProfileId ?: current?.id.orEmpty(),
                accountId = doc.accountId,
                businessName = it,
                phone = doc.orgPhone,
                website = doc.orgWebsite,
                address1 = doc.orgAddress1,
                address2 = doc.orgAddress2,
                city = doc.orgCity,
                state = doc.orgState,
                zip = doc.orgZip,
                logoUri = doc.orgLogoUri,
                createdAt = doc.createdAt,
                updatedAt = doc.updatedAt,
                showEstimateBreakdown = doc.orgShowEstimateBreakdown ?: current?.showEstimateBreakdown ?: false,
            )
        } ?: current
    }

    /**
     * For a SUPERSEDED [doc], the save date and revision of the snapshot its `successor_id` points to
     * (both null when there is no successor). Null for any other doc.
     */
    suspend fun supersededRevision(context: Context, doc: DocSnapshotEntity): ReplacedBy? {
        if (doc.revisionState != "SUPERSEDED") return null
        // Deleted rows are included, so a superseded document can still name its successor after
        // that successor is deleted.
        val successor = doc.successorId?.let {
            AppDatabase.get(context).docSnapshotDao().getByIdIncludeDeleted(it)
        }
        return if (doc.revisionState == "SUPERSEDED") {
            // Both fields are null when there is no successor id or its row is missing; the
            // document still returns a ReplacedBy, not null.
            ReplacedBy(
                successor?.createdAt?.let { EstimatePdf.formatDateOrNow(it) },
                successor?.revision)
        } else null
    }
}
