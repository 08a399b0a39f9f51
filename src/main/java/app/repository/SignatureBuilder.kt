/*
 * Builds and looks up content signatures for change orders, estimates, jobs and deposits, and
 * reports approved-work lines left without a snapshot. Each compute method loads rows through the
 * AppDatabase DAOs and renders each row as pipe-joined text or a key=value line, with numbers at
 * six decimals in Locale.US. It then hashes the text with SHA-256 into lowercase hex.
 * findChangeOrderSignature and findDepositSignature read the signature saved on the current
 * snapshot, while findEstimateSignature rebuilds one from the snapshot's stored lines. The object
 * holds no state, so every call reads the database afresh and calls can run in any order.
 */
package app.repository

import app.pricing.computeJobTotals
import app.util.LineTotals
import kotlinx.coroutines.flow.first
import room.AppDatabase
import java.security.MessageDigest
import java.util.Locale
import app.repository.ContractKind as LockedTotalSource

internal object SignatureBuilder {

    suspend fun findChangeOrderSignature(
        orgId: String,
        changeOrderId: String,
        db: AppDatabase
    ): String? {
        val snapshot = db.docSnapshotDao().getCurrentByDocNumber(orgId, "CO", changeOrderId) ?: return null
        val signature = snapshot.contentSignature ?: return null
        // Only a value carrying the co-v1: prefix, the same one computeChangeOrderSignature
        // writes, is returned; any other stored format gives null, as does a missing snapshot or
        // signature.
        return if (signature.startsWith("co-v1:")) signature else null
    }

    suspend fun findEstimateSignature(
        orgId: String,
        docNumber: String,
        db: AppDatabase
    ): String? {
        // With no current estimate snapshot for the number the result is null; otherwise the
        // signature is rebuilt from that snapshot's lines rather than read from a stored field.
        val snapshot = db.estimateSnapshotDao().getCurrentByDocNumber(orgId, docNumber) ?: return null
        return computeEstimateSnapshotSignature(db, snapshot.id)
    }

    suspend fun findDepositSignature(
        orgId: String,
        docNumber: String,
        db: AppDatabase
    ): String? {
        val snapshot = db.docSnapshotDao().getCurrentByDocNumber(orgId, "DEP", docNumber) ?: return null
        val signature = snapshot.contentSignature ?: return null
        // Mirrors the change-order lookup but accepts only the dep-v1: prefix written by
        // computeDepositSignature.
        return if (signature.startsWith("dep-v1:")) signature else null
    }

    suspend fun findJobAnchor(
        orgId: String,
        jobId: String,
        db: AppDatabase
    ): ContractAnchor? {
        val totals = db.ralvaTraSnapshotDao().getTotalsForJob(orgId, jobId)
        // Any snapshot for the job makes the aggregated approved totals the anchor; the estimate
        // is used only when the count is zero.
        if (totals.snapshotCount > 0) {
            return ContractAnchor(
                total           = totals.agreedTotal,
                kind            = LockedTotalSource.CONTRACT,
                billableTotal    = totals.billableTotal,
                workNotPerformed = totals.skippedTotal,
                refDocNumber     = totals.baselineDocNumber,
                refCreatedAt     = totals.baselineCreatedAt
            )
        }
        // Falls back to the newest EST outbox entry; with no such entry, or no current snapshot
        // for its number, the job has no anchor.
        val est = db.outboxDao().findLatestByJobAndType(orgId, jobId, "EST") ?: return null
        val snapshot = db.docSnapshotDao().getCurrentByDocNumber(orgId, "EST", est.docNumber) ?: return null
        // An estimate anchor has no skipped work, so billable equals the total and the credit is
        // 0.0.
        return ContractAnchor(
            total           = snapshot.total,
            kind            = LockedTotalSource.ESTIMATE,
            billableTotal    = snapshot.total,
            workNotPerformed = 0.0,
            refDocNumber     = snapshot.docNumber,
            refCreatedAt     = snapshot.createdAt
        )
    }

    suspend fun computeChangeOrderSignature(
        orgId: String,
        changeOrderId: String,
        db: AppDatabase
    ): String {
        // first() takes the flow's current emission once, so the signature reflects the rows at
        // call time and does not follow later changes.
        val taskLines = db.changeOrderTaskLineDao().listForChangeOrder(orgId, changeOrderId).first()
        val materialLines = db.changeOrderMaterialLineDao().listForChangeOrder(orgId, changeOrderId).first()
        val rates = db.orgRatesDao().getCurrentOnce(orgId)
        // Missing rates count as 0 and negatives are raised to 0 before totals are built, e.g. a
        // rate of -2.0 is used as 0.0.
        val salesTax = (rates?.salesTaxPct ?: 0.0).coerceAtLeast(0.0)
        val markup = (rates?.materialMarkupPct ?: 0.0).coerceAtLeast(0.0)
        val totals = LineTotals.buildInvoiceTotals(
            taskLines,
            materialLines,
            salesTax,
            markup
        )
        // Material totals are matched by line id; a line with no computed total hashes its total
        // and markup as 0.000000.
        val totalsById = totals.materialLines.associateBy { it.materialLineId }
        val lines = buildList {
            // These task rows carry no instance notes and the material rows carry taskLineId
            // instead of a room, so this layout differs from taskRow and materialRow.
            taskLines.forEach { t ->
                add(listOf("T", t.name ?: "", t.roomName ?: "", t.scopeTextSnapshot ?: "", formatQuantity(t.qty), t.unit ?: "", formatQuantity(t.unitPrice), formatQuantity(t.lineTotal), t.taxable.toString()).joinToString("|"))
            }
            materialLines.forEach { m ->
                val total = totalsById[m.id]
                add(listOf("M", m.name ?: "", m.scopeTextSnapshot ?: "", m.taskLineId ?: "", formatQuantity(m.qty), m.unit ?: "", formatQuantity(total?.lineTotal), formatQuantity(total?.markupPctUsed), m.taxable.toString()).joinToString("|"))
            }
        }
        // Identical rows both stay after sorting, so a duplicated line changes the hash.
        val canonical = lines.sorted().joinToString("\n")
        // Each of the 32 digest bytes becomes two hex digits, e.g. byte 0x0a gives 0a, for 64
        // characters after the prefix.
        val hash = MessageDigest.getInstance("SHA-256").digest(canonical.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
        return "co-v1:$hash"
    }

    suspend fun computeJobSignature(
        orgId: String,
        jobId: String,
        db: AppDatabase
    ): String {
        val pricingItems = db.jobPricingItemDao().listByJobActive(orgId, jobId).first()
        val materials = db.jobMaterialDao().listByJobActive(orgId, jobId).first()
        val rates = db.orgRatesDao().getCurrentOnce(orgId)
        // Here missing rates become 0 but are not clamped, unlike the change-order path.
        val totals = computeJobTotals(
            pricingItems,
            materials,
            rates?.salesTaxPct ?: 0.0,
            rates?.materialMarkupPct ?: 0.0,
            rates?.materialWastePct ?: 0.0
        )
        val totalsByMaterialId = totals.materialLines.associateBy { it.materialId }
        val taskById = pricingItems.associateBy { it.id }
        val lines = buildList {
            // An item without a stored lineTotal is hashed as qty times unitPrice, e.g. qty 2.0
            // and unitPrice 15.5 give 31.000000.
            pricingItems.forEach { item ->
                add(taskRow(item.name, item.roomName, item.scopeTextSnapshot, item.instanceNotes, item.qty, item.unit, item.unitPrice, item.lineTotal ?: (item.qty * item.unitPrice), item.taxable))
            }
            // Materials come from the adjusted list computeJobTotals returns; each takes its room
            // from its owning pricing item, and with no taskId or no match the room is empty.
            totals.adjustedMaterials.forEach { material ->
                val total = totalsByMaterialId[material.id]
                // The unit cost is derived back from the computed line total, e.g. 120.0 over qty
                // 4.0 gives 30.0; a zero quantity gives 0.0 instead of dividing.
                val baseUnitCost = if (material.qty == 0.0) 0.0 else (total?.lineTotal ?: 0.0) / material.qty
                val ownerTask = material.taskId?.let { taskById[it] }
                add(materialRow(material.name, ownerTask?.roomName, material.notes, material.qty, material.unit, baseUnitCost, total?.lineTotal, material.taxable))
            }
        }
        // Returns bare hex with no version prefix, unlike the change-order and deposit signatures.
        return hashLines(lines)
    }

    suspend fun computeDepositSignature(
        orgId: String,
        depositId: String,
        db: AppDatabase
    ): String {
        // A missing deposit throws IllegalStateException through error() instead of producing a
        // signature.
        val deposit = db.depositDao().getByIdOnce(orgId, depositId) ?: error("Deposit not found: $depositId")
        val jobId = deposit.jobId
        // A null anchor is allowed: its amounts format as 0.000000 and its kind as NONE.
        val anchor = findJobAnchor(jobId = jobId, orgId = orgId, db = db)
        val approvedGrossCents = db.depositLedgerDao().sumReceivedForJob(orgId, jobId).toDouble()
        val grandTotalCents = db.paymentDao().sumForJobOnce(orgId, jobId).toDouble()
        // Payments and received ledger amounts for the job are summed into one figure before
        // formatting.
        val jobReceivedCents = grandTotalCents + approvedGrossCents
        // Only the unpaid part of the request is hashed as asked, floored at zero, e.g. required
        // 500.0 with 650.0 received gives 0.0.
        val remaining = (deposit.requiredAmount - deposit.receivedAmount).coerceAtLeast(0.0)
        // These lines keep a fixed order and are not sorted, so reordering them changes every
        // deposit signature; a null note and an empty note hash the same.
        val lines = listOf(
            "asked=" + formatMoney(remaining),
            "request=" + formatMoney(deposit.requiredAmount),
            "jobReceived=" + formatMoney(jobReceivedCents),
            "anchorTotal=" + formatMoney(anchor?.total),
            "anchorBillable=" + formatMoney(anchor?.billableTotal),
            "anchorCredit=" + formatMoney(anchor?.workNotPerformed),
            "anchorKind=" + (anchor?.kind?.name ?: "NONE"),
            "note=" + (deposit.customerNote ?: "")
        ).joinToString("\n")
        val hash = MessageDigest.getInstance("SHA-256").digest(lines.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
        return "dep-v1:$hash"
    }

    // Groups approved-work lines whose snapshot no longer exists (not even as deleted) by snapshot id.
    suspend fun findOrphanedRalvaTraSnapshots(
        db: AppDatabase,
        orgId: String
    ): List<OrphanedRalvaTraSnapshot> {
        // Every line for the account is loaded and filtered in memory against this id set.
        val snapshotIds = db.ralvaTraSnapshotDao().listAllIncludeDeletedOnce(orgId).map { it.id }.toSet()
        val taskLines = db.ralvaTraTaskLineDao().listAllForAccountOnce(orgId).filter { it.snapshotId !in snapshotIds }
        val materialLines = db.ralvaTraMaterialLineDao().listAllForAccountOnce(orgId).filter { it.snapshotId !in snapshotIds }
        if (taskLines.isEmpty() && materialLines.isEmpty()) {
            return emptyList()
        }
        // Each id here came from at least one remaining line, so in the grouping below first() and
        // max() always have an element.
        val orphanedSnapshotIds = (taskLines.map { it.snapshotId } + materialLines.map { it.snapshotId }).distinct()
        return orphanedSnapshotIds.map { snapshotId ->
            val tasks = taskLines.filter { it.snapshotId == snapshotId }
            val materials = materialLines.filter { it.snapshotId == snapshotId }
            // The job id comes from the first task line, or from the first material line when the
            // snapshot has no task lines.
            val jobId = tasks.firstOrNull()?.jobId ?: materials.first().jobId
            // createdAt values are strings, so max() and the descending sort compare them
            // lexicographically.
            val latestCreatedAt = (tasks.map { it.createdAt } + materials.map { it.createdAt }).max()
            OrphanedRalvaTraSnapshot(snapshotId, jobId, latestCreatedAt, tasks.size, materials.size)
        }.sortedWith(compareByDescending { it.latestCreatedAt })
    }

    private suspend fun computeEstimateSnapshotSignature(
        db: AppDatabase,
        snapshotId: String
    ): String {
        // Values are taken as stored on the snapshot, including lineTotal, with no pricing
        // recomputed.
        val taskLines = db.estimateSnapshotTaskLineDao().listForSnapshotOnce(snapshotId)
        val materialLines = db.estimateSnapshotMaterialLineDao().listForSnapshotOnce(snapshotId)
        val lines = buildList {
            taskLines.forEach { t ->
                add(taskRow(t.name, t.roomName, t.scopeText, t.instanceNotes, t.qty, t.unit, t.unitPrice, t.lineTotal, t.taxable))
            }
            materialLines.forEach { m ->
                add(materialRow(m.name, m.roomName, m.notes, m.qty, m.unit, m.unitPrice, m.lineTotal, m.taxable))
            }
        }
        return hashLines(lines)
    }

    /**
     * Nulls become empty text or 0.000000 and a null taxable renders as null, e.g.
     * M|Tile|Bath||10.000000|sqft|2.500000|25.000000|true.
     */
    private fun materialRow(name: String?, roomName: String?, notes: String?, qty: Double?, unit: String?, unitPrice: Double?, lineTotal: Double?, taxable: Boolean?): String = listOf("M", name.orEmpty(), roomName.orEmpty(), notes.orEmpty(), formatPrice(qty), unit.orEmpty(), formatPrice(unitPrice), formatPrice(lineTotal), taxable.toString()).joinToString("|")

    /**
     * Six fixed decimals under Locale.US keep a period as the decimal mark whatever the device
     * locale, e.g. 1.5 becomes 1.500000 and null becomes 0.000000.
     */
    private fun formatQuantity(value: Double?): String = "%.6f".format(Locale.US, value ?: 0.0)

    /**
     * Same six-decimal Locale.US rendering as formatQuantity, used for deposit and anchor amounts.
     */
    private fun formatMoney(value: Double?): String = "%.6f".format(Locale.US, value ?: 0.0)

    /**
     * Same rendering again, used by taskRow and materialRow for quantities, prices and totals.
     */
    private fun formatPrice(value: Double?): String = "%.6f".format(Locale.US, value ?: 0.0)

    /**
     * Task rows have ten fields, one more than material rows, because instance notes sit after the
     * scope text.
     */
    private fun taskRow(name: String?, roomName: String?, scopeText: String?, instanceNotes: String?, qty: Double?, unit: String?, unitPrice: Double?, lineTotal: Double?, taxable: Boolean?): String = listOf("T", name.orEmpty(), roomName.orEmpty(), scopeText.orEmpty(), instanceNotes.orEmpty(), formatPrice(qty), unit.orEmpty(), formatPrice(unitPrice), formatPrice(lineTotal), taxable.toString()).joinToString("|")

    // Lines are sorted so the hash does not depend on row order.
    private fun hashLines(lines: List<String>): String {
        // An empty list joins to empty text, so a job or snapshot with no lines still gets a
        // signature.
        val canonical = lines.sorted().joinToString("\n")
        val digest = MessageDigest.getInstance("SHA-256").digest(canonical.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}

/** Approved-work lines whose snapshot is gone: the snapshot id, its job, its newest line and the line counts. */
data class OrphanedRalvaTraSnapshot(
    val snapshotId: String,
    val jobId: String,
    val latestCreatedAt: String,
    val taskCount: Int,
    val materialCount: Int,
)
