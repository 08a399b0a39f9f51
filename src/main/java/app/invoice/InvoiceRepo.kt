/*
 * Builds a draft invoice for one job and applies that job's deposits to it. createFromJob checks
 * its inputs and loads the job, customer, approved-work snapshots, pricing items, progress rows
 * and purchases. It turns completed, uninvoiced task lines into ITEM lines and uninvoiced
 * purchases into MATERIAL lines, splitting off any purchase quantity beyond its approved material
 * line. The invoice, its lines and the invoiced marks on progress and pricing rows are written in
 * one transaction, and purchases are marked and queued for sync after it. It ends by calling
 * applyDepositsAndRecalc, which applies deposit balance up to the unpaid total and recomputes the
 * totals.
 */
package app.invoice

import android.util.Log
import androidx.room.withTransaction
import app.kiosk.analytics.Breadcrumbs
import app.invoice.errors.CustomerMismatch
import app.invoice.errors.CustomerNotFound
import app.invoice.errors.InvoiceCreationException
import app.invoice.errors.InvoiceIds
import app.invoice.errors.JobNotFound
import app.invoice.errors.MissingAccountId
import app.invoice.errors.MissingInvoiceNumber
import app.invoice.errors.MissingJobId
import app.invoice.errors.PreviewNumberNotAllowed
import app.repository.DepositRepository
import app.repository.InvoiceSyncHelper
import app.repository.applyToInvoice
import app.repository.availableBalance
import app.repository.recomputeTotals
import app.repository.JobDataAccess
import app.sync.SyncEngine
import app.telemetry.LogQueue
import com.example.ellevel.data.sync.enqueuePurchaseUpsert
import common.MoneyMath
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import room.AppDatabase
import room.estimates.RalvaTraMaterialLineEntity
import room.estimates.RalvaTraTaskLineEntity
import room.finance.InvoiceEntity
import room.finance.InvoiceLineEntity
import room.finance.PurchaseEntity

/**
 * Creates a job's invoice from its completed approved work and uninvoiced purchases, and applies
 * the job's deposits to it. Its fields hold what the database constructor gives them.
 */
class InvoiceRepo {

    /**
     * All six fields are public, mutable and typed Any?, and every use casts them back to the type
     * the constructor stored. Assigning a value of another type makes the next cast at a use site
     * throw.
     */
    @JvmField
    var db: Any? = null

    /**
     * May hold null; every use checks for null and then skips sync enqueueing.
     */
    @JvmField
    var syncEngine: Any? = null

    @JvmField
    var logQueue: Any? = null

    @JvmField
    var depositRepo: Any? = null

    @JvmField
    var jobDao: Any? = null

    @JvmField
    var syncHelper: Any? = null

    /**
     * Builds every collaborator from the same database and engine, so deposits, job data and sync
     * helpers all work against one AppDatabase.
     */
    constructor(database: AppDatabase, engine: SyncEngine?) {
        DepositRepository(database, engine)
        val logger = LogQueue("InvoiceRepo", 4)
        val deposits = DepositRepository(database, engine)
        val jobData = JobDataAccess(database)
        val helper = InvoiceSyncHelper(database, engine)
        db = database
        syncEngine = engine
        logQueue = logger
        depositRepo = deposits
        jobDao = jobData
        syncHelper = helper
    }

    /**
     * Applies deposit balance only when there is some and the job has applicable deposits, then
     * always recomputes totals. For example, available 300, invoice total 1000 and 200 already on
     * lines give remaining 800, so 300 is applied.
     */
    suspend fun applyDepositsAndRecalc(accountId: String, jobId: String, invoiceId: String) {
        val deposits = depositRepo as DepositRepository
        // The balance comes back untyped and is converted through Number before it is compared.
        val available = (deposits.availableBalance(accountId, jobId) as Number).toDouble()
        if (available > 0.0) {
            val jobData = jobDao as JobDataAccess
            // The eligibility query runs on the IO dispatcher.
            val eligible = withContext(Dispatchers.IO) {
                jobData.hasApplicableDeposits(accountId, jobId)
            }
            if (eligible) {
                val invoice = (db as AppDatabase).invoiceDao().getByIdScoped(accountId, invoiceId)
                val lines = (db as AppDatabase).invoiceLineDao().listForInvoiceOnce(accountId, invoiceId)
                // Sums depositApplied over the invoice's lines. MATERIAL lines get this value in
                // createFromJob from deposits already applied to their purchase, so those deposits
                // are not applied twice.
                var alreadyApplied = 0.0
                for (line in lines) {
                    val depositApplied = line.depositApplied
                    alreadyApplied += depositApplied ?: 0.0
                }
                val remaining = (invoice?.total ?: 0.0) - alreadyApplied
                // A negative remainder is clamped to 0, so an invoice already covered past its
                // total gets nothing applied.
                val amount = Math.min(available, if (!(remaining < 0.0)) remaining else 0.0)
                if (amount > 0.0) {
                    require(amount > 0.0) { "invoiceAmount must be > 0" }
                    deposits.applyToInvoice(accountId, jobId, null, invoiceId, "INVOICE", amount)
                }
            }
        }
        // Totals are recomputed inside the helper's database transaction even when no deposit was
        // applied.
        val helper = syncHelper as InvoiceSyncHelper
        helper.db.withTransaction {
            helper.recomputeTotals(accountId, invoiceId)
        }
    }

    /**
     * Returns the new invoice id. It throws on a blank account, job or number, on the number
     * PREVIEW in any letter case, on a missing job or customer, on a customer that does not match,
     * and when the job has no snapshots.
     */
    suspend fun createFromJob(accountId: String, jobId: String, number: String, phase: String): String {
        // The breadcrumb is recorded before validation, so rejected calls leave one too.
        Breadcrumbs.addBreadcrumb("database", "InvoiceRepo.createFromJob: jobId=" + jobId + ", docNumber=" + number)
        // One ISO-8601 timestamp string is used for every createdAt, updatedAt and invoicedAt
        // written by this call.
        val now = Instant.now().toString()
        if (accountId.isBlank()) {
            throw MissingAccountId
        }
        if (jobId.isBlank()) {
            throw MissingJobId
        }
        if (number.isBlank()) {
            throw MissingInvoiceNumber
        }
        if (number.equals("PREVIEW", ignoreCase = true)) {
            throw PreviewNumberNotAllowed
        }
        (logQueue as LogQueue).track(
            "create_invoice_from_job_start",
            mapOf(
                "accountId" to accountId,
                "jobId" to jobId,
                "docNumber" to number,
                "phase" to phase
            )
        )

        // Both lookups are scoped to the account. The extra check also rejects a customer row
        // whose id or account differs from the job's.
        val job = (db as AppDatabase).jobDao().getByIdScoped(accountId, jobId) ?: throw JobNotFound
        val customer = (db as AppDatabase).customerDao().getById(accountId, job.customerId)
            ?: throw CustomerNotFound
        if (customer.id != job.customerId || customer.accountId != accountId) {
            throw CustomerMismatch
        }

        // Newest snapshot first. Tasks are collected from every snapshot, but the tax and markup
        // rates come only from the first, newest one.
        val snapshots = (db as AppDatabase).ralvaTraSnapshotDao().listForJobOnce(accountId, jobId)
            .sortedWith(compareByDescending { it.createdAt })
        if (snapshots.isEmpty()) {
            throw InvoiceCreationException("NO_APPROVED_WORK_SNAPSHOT")
        }

        // Deleted pricing items are dropped, so a task whose source item is deleted counts as not
        // invoiced through pricing.
        val pricingById = (db as AppDatabase).jobPricingItemDao().listByJobOnce(accountId, jobId)
            .filter { it.deletedAt == null }
            .associateBy { it.id }
        val tasks = ArrayList<RalvaTraTaskLineEntity>()
        val progressDao = (db as AppDatabase).ralvaTraProgressDao()
        // Takes only the first emission of the flow. Only TASK progress rows are kept, keyed by
        // line id; if two rows share a line id, the later one wins.
        val progressByLine = progressDao.listForJob(accountId, jobId).first()
            .filter { it.lineType == "TASK" }
            .associateBy { it.lineId }

        // Only completed, not yet invoiced task lines are billed
        for (snapshot in snapshots) {
            val taskLines = (db as AppDatabase).ralvaTraTaskLineDao().listForSnapshotOnce(snapshot.id)
            val billable = ArrayList<RalvaTraTaskLineEntity>()
            for (line in taskLines) {
                // A task line is billed when it is not skipped, its progress is completed, not
                // deleted and not invoiced, and its source pricing item, if any, is not invoiced.
                if (line.skippedAt == null) {
                    val progress = progressByLine[line.id]
                    val sourcePricingItemId = line.sourcePricingItemId
                    val pricingInvoiced = if (sourcePricingItemId != null) {
                        pricingById[sourcePricingItemId]?.invoicedAt != null
                    } else {
                        false
                    }
                    if (progress?.completedAt != null && progress.deletedAt == null &&
                        progress.invoicedAt == null && !pricingInvoiced
                    ) {
                        billable.add(line)
                    }
                }
            }
            tasks.addAll(billable)
        }

        // Deleted and voided purchases are excluded both from billing and from the
        // already-invoiced quantity below.
        val purchases = (db as AppDatabase).purchaseDao().listForJobOnce(accountId, jobId)
            .filter { it.deletedAt == null && it.voidReason == null }
        val uninvoicedPurchases = purchases.filter { it.invoicedAt == null }
        // Groups purchases that are already invoiced by their approved material line, for use in
        // the sums that follow.
        val grouped = LinkedHashMap<String, MutableList<PurchaseEntity>>()
        for (purchase in purchases.asSequence()
            .filter { it.approvedLineId != null }
            .filter { it.invoicedAt != null }) {
            val approvedLineId = purchase.approvedLineId!!
            grouped.getOrPut(approvedLineId) { ArrayList() }.add(purchase)
        }
        // Total quantity already invoiced per approved material line, used to cap new billing
        // against that line's approved quantity.
        val invoicedQtyByLine = LinkedHashMap<String, Double>()
        for ((lineId, linePurchases) in grouped) {
            var total = 0.0
            for (purchase in linePurchases) {
                total = purchase.qty + total
            }
            invoicedQtyByLine[lineId] = total
        }

        val snapshot = snapshots.first()
        val taxPct = MoneyMath.round(snapshot.salesTaxPctUsed)
        val markupPct = MoneyMath.round(snapshot.materialMarkupPctUsed)
        val lines = ArrayList<InvoiceLineEntity>()
        // Task lines are numbered from 1 in collection order, and material lines continue after
        // them.
        var sortIndex = 1
        for (task in tasks) {
            val qty = MoneyMath.round(task.qty)
            val unitPrice = MoneyMath.round(task.unitPrice)
            val lineTotal = MoneyMath.round(task.lineTotal)
            // Each line gets a fresh random id, and its invoice id holds the placeholder "TBD"
            // until the invoice id exists.
            val lineId = UUID.randomUUID().toString()
            val index = sortIndex++
            val roomName = task.roomName?.trim()?.toString()?.takeUnless { it.isBlank() }
            val progress = progressByLine[task.id]
            lines.add(
                InvoiceLineEntity(
                    lineId,
                    accountId,
                    "TBD",
                    index,
                    "ITEM",
                    task.name,
                    roomName,
                    task.catalogItemId,
                    task.sourcePricingItemId,
                    task.unit,
                    qty,
                    unitPrice,
                    lineTotal,
                    task.taxable,
                    approvedScopeText = task.scopeText,
                    completedScopeText = progress?.completedScopeText,
                    createdAt = now,
                    updatedAt = now
                )
            )
        }

        // Each uninvoiced purchase becomes at most one MATERIAL line. Purchases skipped here stay
        // uninvoiced.
        val materialDao = (db as AppDatabase).ralvaTraMaterialLineDao()
        val purchaseIds = ArrayList<String>()
        for (purchase in uninvoicedPurchases) {
            val purchaseQty = MoneyMath.round(purchase.qty)
            // Quantities that round to zero or below are not billed.
            if (purchaseQty <= 0.0) {
                continue
            }
            val approvedLineId = purchase.approvedLineId
            val material: RalvaTraMaterialLineEntity? =
                if (approvedLineId != null && !approvedLineId.isBlank()) {
                    val found = materialDao.getById(approvedLineId)
                    if (found != null && found.accountId == accountId) found else null
                } else {
                    null
                }
            // A purchase whose approved material line is skipped is left unbilled.
            if (material?.skippedAt != null) {
                continue
            }
            // The bill is capped at what is left on the approved line. For example, material qty
            // 10 with 7 invoiced and a purchase of 5 gives min(5, 3) = 3.
            val billQty = if (material != null) {
                val alreadyInvoiced = invoicedQtyByLine[material.id] ?: 0.0
                Math.min(purchaseQty, MoneyMath.round(material.qty - alreadyInvoiced))
            } else {
                purchaseQty
            }
            if (billQty <= 0.0) {
                continue
            }
            // What this invoice bills against the line counts too, so two purchases billed together stay within it.
            if (material != null) invoicedQtyByLine[material.id] = (invoicedQtyByLine[material.id] ?: 0.0) + billQty
            // Split off the part above the approved quantity into its own purchase
            if (billQty < purchaseQty) {
                // In that example the remainder is 2. The original purchase is shrunk to 3, and a
                // new purchase of 2 with no approved line and no invoice mark is stored and queued
                // for sync.
                val remainderQty = MoneyMath.round(purchaseQty - billQty)
                (db as AppDatabase).purchaseDao().upsert(purchase.copy(qty = billQty, updatedAt = now))
                val remainderId = UUID.randomUUID().toString()
                val notes = listOfNotNull(purchase.notes, "Overage remainder from purchase " + purchase.id)
                    .joinToString("\n")
                val remainder = purchase.copy(
                    id = remainderId,
                    qty = remainderQty,
                    approvedLineId = null,
                    notes = if (notes.isBlank()) null else notes,
                    invoicedAt = null,
                    invoicedInvoiceId = null,
                    createdAt = now,
                    updatedAt = now
                )
                (db as AppDatabase).purchaseDao().upsert(remainder)
                val engine = syncEngine as SyncEngine?
                if (engine != null) {
                    enqueuePurchaseUpsert(engine, accountId, remainder)
                }
            }

            // A substitution needs a matched material line. Its name shows both the purchase and
            // the approved item.
            val isSubstitution = purchase.isSubstitution && material != null
            val name: String = if (isSubstitution) {
                purchase.name + " (sub for: " + material!!.name + ")"
            } else if (material != null) {
                material.name ?: purchase.name
            } else {
                purchase.name
            }
            val unit = material?.unit ?: purchase.unit
            // Every branch returns false as the second value, so MATERIAL lines are stored as not
            // taxable. Tax, where it applies, is already inside their unit price.
            val price: Pair<Double, Boolean> = if (material != null) {
                if (isSubstitution) {
                    var unitCostPaid = purchase.unitCostPaid
                    // The approved unit cost is the material's base subtotal divided by its
                    // quantity, or 0 when the quantity is not positive.
                    var approvedUnitCost = if (material.qty > 0.0) {
                        material.baseSubtotal / material.qty
                    } else {
                        0.0
                    }
                    val taxable = material.taxable
                    var markupPctUsed = material.markupPctUsed
                    if (unitCostPaid < 0.0) {
                        unitCostPaid = 0.0
                    }
                    if (approvedUnitCost < 0.0) {
                        approvedUnitCost = 0.0
                    }
                    // A substitution is billed at the cheaper of paid and approved cost, then
                    // taxed and marked up. For example, paid 12 against approved 10 with 8% tax
                    // and 20% markup gives 10, then 10.8, then 12.96.
                    var cost = Math.min(unitCostPaid, approvedUnitCost)
                    if (cost < 0.0) {
                        cost = 0.0
                    }
                    val withTax = cost + (if (taxable) (if (taxPct < 0.0) 0.0 else taxPct) / 100.0 * cost else 0.0)
                    if (markupPctUsed < 0.0) {
                        markupPctUsed = 0.0
                    }
                    Pair(markupPctUsed / 100.0 * withTax + withTax, false)
                } else {
                    // A plain approved material is billed at the material's own rounded unit
                    // price.
                    Pair(MoneyMath.round(material.unitPrice), false)
                }
            } else {
                // A purchase with no material line is billed at its paid cost plus tax if taxable,
                // plus the snapshot markup. For example, 50 with 8% tax and 10% markup gives 54,
                // then 59.4; negative rates count as 0.
                var unitCostPaid = purchase.unitCostPaid
                val taxable = purchase.taxable
                if (unitCostPaid < 0.0) {
                    unitCostPaid = 0.0
                }
                val withTax = unitCostPaid +
                    (if (taxable) (if (taxPct < 0.0) 0.0 else taxPct) / 100.0 * unitCostPaid else 0.0)
                Pair((if (markupPct < 0.0) 0.0 else markupPct) / 100.0 * withTax + withTax, false)
            }
            val unitPrice = price.first
            val taxableLine = price.second
            val lineTotal = MoneyMath.round(billQty * unitPrice)
            // Deposits already applied to this purchase are carried on the line only when the sum
            // is positive.
            val applied = ((db as AppDatabase).depositLedgerDao()
                .sumAppliedForPurchase(accountId, purchase.id) as Number).toDouble()
            val lineId = UUID.randomUUID().toString()
            val index = sortIndex++
            val roomName = material?.roomName?.trim()?.toString()?.takeUnless { it.isBlank() }
            val sourceTaskId = material?.sourceTaskId
            val depositApplied = if (applied > 0.0) applied else null
            lines.add(
                InvoiceLineEntity(
                    lineId,
                    accountId,
                    "TBD",
                    index,
                    "MATERIAL",
                    name,
                    roomName,
                    sourceTaskId = sourceTaskId,
                    unit = unit,
                    qty = billQty,
                    unitPrice = unitPrice,
                    lineTotal = lineTotal,
                    taxable = taxableLine,
                    depositApplied = depositApplied,
                    createdAt = now,
                    updatedAt = now
                )
            )
            // Only purchases that produced a line are marked invoiced later.
            purchaseIds.add(purchase.id)
        }

        // The subtotal covers all lines. Tax is taxPct of the taxable lines' total, which comes
        // only from task lines marked taxable, and neither figure is rounded here.
        var subtotal = 0.0
        for (line in lines) {
            subtotal = line.lineTotal + subtotal
        }
        val taxableLines = ArrayList<InvoiceLineEntity>()
        for (line in lines) {
            if (line.taxable) {
                taxableLines.add(line)
            }
        }
        var taxableTotal = 0.0
        for (line in taxableLines) {
            taxableTotal = line.lineTotal + taxableTotal
        }
        val tax = taxPct / 100.0 * taxableTotal
        val total = subtotal + tax
        val invoiceId = UUID.randomUUID().toString()
        // The new id is validated before anything is written.
        InvoiceIds.requireValid(invoiceId)
        Log.d("INV", "Creating invoice " + invoiceId)
        // The invoice starts as DRAFT, and its total fills both of the two amount fields that
        // follow the tax.
        val invoice = InvoiceEntity(
            invoiceId,
            accountId,
            jobId,
            job.customerId,
            number,
            "DRAFT",
            subtotal,
            tax,
            total,
            total,
            now,
            now
        )
        // Lines were built with invoice id "TBD" and are copied here with the real id. The invoice,
        // its lines and the invoiced marks of the billed tasks' progress rows and source pricing
        // items are then written in one transaction, so none is stored without the others.
        val invoiceLines = ArrayList<InvoiceLineEntity>(lines.size)
        // The lines are rebuilt with the real id because the invoice id is only known after all
        // lines exist.
        for (line in lines) {
            invoiceLines.add(line.copy(invoiceId = invoiceId))
        }
        (db as AppDatabase).withTransaction {
            (db as AppDatabase).invoiceDao().upsert(invoice)
            (db as AppDatabase).invoiceLineDao().upsertAll(invoiceLines)
            for (task in tasks) {
                // Only progress rows and pricing items of billed tasks are marked, so the next
                // call skips those tasks.
                progressByLine[task.id]?.let { progressDao.upsert(it.copy(invoicedAt = now, invoicedInvoiceId = invoiceId, updatedAt = now)) }
                task.sourcePricingItemId?.let { pricingById[it] }?.let { (db as AppDatabase).jobPricingItemDao().upsert(it.copy(invoicedAt = now, invoicedInvoiceId = invoiceId, updatedAt = now)) }
            }
        }

        // Purchases are marked outside the transaction, one write each. The row is read back after
        // marking, so the sync queue gets its invoice fields.
        for (purchaseId in purchaseIds) {
            (db as AppDatabase).purchaseDao().markInvoiced(accountId, purchaseId, invoiceId, now)
            val engine = syncEngine as SyncEngine?
            if (engine != null) {
                val updated = (db as AppDatabase).purchaseDao().getByIdScoped(accountId, purchaseId)
                if (updated != null) {
                    enqueuePurchaseUpsert(engine, accountId, updated)
                }
            }
        }
        // Deposits are applied only after the invoice and its lines are stored, because
        // applyDepositsAndRecalc reads them from the database.
        applyDepositsAndRecalc(accountId, jobId, invoiceId)

        (logQueue as LogQueue).track(
            "create_invoice_from_job_success",
            mapOf(
                "accountId" to accountId,
                "jobId" to jobId,
                "invoiceId" to invoiceId,
                "subtotal" to subtotal,
                "tax" to tax,
                "total" to total
            )
        )
        // The id returned is the one stored on the invoice and on every line.
        return invoiceId
    }

}
