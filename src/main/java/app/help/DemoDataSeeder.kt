/*
 * Writes a fixed demo dataset with DAO upserts in one order: the account with its organization,
 * rates and user, then four customers and four jobs, then DemoSeeder's records, then the
 * catalogues and the tour jobs' records. Rows refer to one another through the constant ids below.
 * Each row is written after the rows it names. Because every id is fixed, running seed again
 * rewrites the same rows instead of adding copies. The private helpers build entities with the
 * account id, creation stamps and derived line totals filled in.
 */
package app.help

import android.content.Context
import room.AppDatabase
import room.accounts.AccountEntity
import room.docs.DocSnapshotEntity
import room.docs.DocSnapshotLineEntity
import room.estimates.RalvaTraSnapshotEntity
import room.estimates.RalvaTraTaskLineEntity
import room.finance.InvoiceEntity
import room.finance.InvoiceLineEntity
import room.finance.PaymentEntity
import room.jobs.JobPricingItemEntity
import room.materials.MaterialCategoryEntity
import room.materials.MaterialEntity
import room.outbox.OutboxEntry
import room.pricing.PricingCategoryEntity
import room.pricing.PricingItemEntity
import room.schedule.ScheduledEventEntity
import room.stores.StoreChainEntity
import room.stores.StoreLocationEntity
import room.customer.CustomerEntity
import room.jobs.JobEntity
import room.org.OrgProfileEntity
import room.org.OrgRatesEntity
import room.users.UserProfileEntity

/**
 * The demo account's data, written into the demo database file (AppDatabase opens demo.db while
 * DatabaseFlags.isResetEnabled()): the account, its organization, rates and user, the customers
 * and jobs that the guides open (the Chen kitchen and bath job is da000000-...-0001; the tours'
 * customer d1000000-...-0004, the Prescotts, owns da000000-...-0003), then
 * DemoSeeder's change orders, time entries, stock movements and cut lists on those jobs, then the
 * catalogues and the jobs' records that the tours' steps open (seedCatalogs, seedTourJobs). Every
 * row has a fixed id, so seeding again rewrites the same rows.
 */
object DemoDataSeeder {
    /**
     * The account id that every seeded row carries.
     */
    private const val ACCOUNT = "demo-account"
    /**
     * The creation and update stamp of most rows. The three stamps after it mark the approval,
     * invoicing and payment of the fourth customer's job and its records.
     */
    private const val CREATED = "2025-06-15T14:00:00Z"
    private const val APPROVED = "2025-09-22T16:00:00Z"
    private const val INVOICED = "2025-11-12T15:00:00Z"
    private const val PAID = "2025-11-20T15:00:00Z"
    /**
     * Catalogue item ids that the job lines, task lines and document lines below point back to as
     * their source item.
     */
    private const val PAINTING = "d3000000-0000-0000-0000-000000000001"
    private const val CROWN = "d3000000-0000-0000-0000-000000000009"
    private const val FLOOR = "d3000000-0000-0000-0000-000000000006"
    /**
     * The store chain id, named by the store location and by each seeded material as its preferred
     * chain.
     */
    private const val HOME_DEPOT = "d6000000-0000-0000-0000-000000000001"
    /**
     * The approved snapshot's id. It is set on the third job as its approved record, on each task
     * line and on the snapshot row itself.
     */
    private const val PRESCOTT_APPROVED = "db000000-0000-0000-0000-000000000001"
    /**
     * The invoice id, stamped on each invoiced job line, on its invoice lines and on the payment.
     */
    private const val INVOICE = "e1000000-0000-0000-0000-000000000001"

    /**
     * The steps run one after another. DemoSeeder and the tour records come after the jobs because
     * they add rows on those jobs.
     */
    suspend fun seed(db: AppDatabase, context: Context) {
        db.accountDao().upsert(
            AccountEntity(
                ACCOUNT, "alex@northwindbuilders.example", "Alex Rivera", "Northwind Builders", "(555) 555-0100",
                "www.northwindbuilders.example", "100 Example Ave", "Springfield", "ST", "00000", null, CREATED, CREATED, null,
            )
        )
        db.orgProfileDao().upsert(
            OrgProfileEntity(
                id = "d0000001-0000-0000-0000-000000000001", accountId = ACCOUNT, businessName = "Northwind Builders",
                phone = "(555) 555-0100", website = "www.northwindbuilders.example", address1 = "100 Example Ave",
                city = "Springfield", state = "ST", zip = "00000", createdAt = CREATED, updatedAt = CREATED,
            )
        )
        db.orgRatesDao().upsert(
            OrgRatesEntity(
                id = "d0000002-0000-0000-0000-000000000001", accountId = ACCOUNT, salesTaxPct = 8.31, materialMarkupPct = 20.0,
                materialWastePct = 10.0, mileageRate = 0.655, mileageUnit = "mi", defaultLaborRate = 67.5,
                createdAt = CREATED, updatedAt = CREATED,
            )
        )
        db.userProfileDao().upsert(
            UserProfileEntity("d0000003-0000-0000-0000-000000000001", ACCOUNT, "Alex Rivera", "admin", "alex@northwindbuilders.example", CREATED, CREATED)
        )
        // Kept as a list so the jobs below can pick their owners by position.
        val customers = listOf(
            customer("d1000000-0000-0000-0000-000000000001", "Wei & Lin Chen", "12 Maple St"),
            customer("d1000000-0000-0000-0000-000000000002", "Maria Garcia", "48 Oak Ave"),
            customer("d1000000-0000-0000-0000-000000000003", "Sam Patel", "7 Birch Rd"),
            customer("d1000000-0000-0000-0000-000000000004", "Daniel & Laura Prescott", "25 Cedar Ln"),
        )
        customers.forEach { db.customerDao().upsert(it) }
        // Owners are taken by index, so customers[3] is the fourth customer and reordering the
        // list changes owners. Only the third job gets a lock stamp and an approved snapshot id;
        // the others keep the helper's nulls.
        listOf(
            job("da000000-0000-0000-0000-000000000001", customers[0].id, "Kitchen and Bath Remodel", "Bid in Progress"),
            job("da000000-0000-0000-0000-000000000002", customers[1].id, "Interior Repaint", "Bid Accepted"),
            job("da000000-0000-0000-0000-000000000003", customers[3].id, "Master Suite Refresh", "Work Complete", APPROVED, PRESCOTT_APPROVED),
            job("da000000-0000-0000-0000-000000000005", customers[2].id, "Basement Finish", "Closed"),
        ).forEach { db.jobDao().upsert(it) }
        DemoSeeder.seedDemoData(db)
        seedCatalogs(db)
        seedTourJobs(db)
    }

    /**
     * The catalogues the guides pick from: the pricing catalogue's first rows and its Drywall &
     * Plaster / Small Patch, the materials catalogue's Drywall & Mud / Joint Compound (and the
     * materials DemoSeeder's stock movements and change orders name), and the Home Depot store.
     */
    private suspend fun seedCatalogs(db: AppDatabase) {
        // Each id is a fixed prefix with i + 1 appended, and i is stored as the position. So index
        // 0 gets the id ending in 1 and the first sort place. The single-digit suffix keeps the
        // ids the same length only up to nine names.
        listOf("Painting", "Drywall & Plaster", "Trim & Molding", "Flooring").forEachIndexed { i, name ->
            db.pricingCategoryDao().upsert(PricingCategoryEntity("d2000000-0000-0000-0000-00000000000${i + 1}", ACCOUNT, name, i, CREATED, CREATED, null))
        }
        // Each item names its category by the ids built above, in the same order. All four items
        // are non-taxable.
        listOf(
            PricingItemEntity(PAINTING, ACCOUNT, "Interior Wall Painting", "d2000000-0000-0000-0000-000000000001", "SF", 2.0, taxable = false, scopeText = "Prep, prime and two coats on walls", notes = null, effectiveFrom = null, effectiveTo = null, createdAt = CREATED, updatedAt = CREATED, archivedAt = null, deletedAt = null),
            PricingItemEntity("d3000000-0000-0000-0000-000000000005", ACCOUNT, "Small Patch", "d2000000-0000-0000-0000-000000000002", "Each", 45.0, taxable = false, scopeText = "Patch, tape, mud and sand a small wall repair", notes = null, effectiveFrom = null, effectiveTo = null, createdAt = CREATED, updatedAt = CREATED, archivedAt = null, deletedAt = null),
            PricingItemEntity(CROWN, ACCOUNT, "Crown Molding Install", "d2000000-0000-0000-0000-000000000003", "LF", 12.5, taxable = false, scopeText = "Supply and install, includes coping inside corners", notes = null, effectiveFrom = null, effectiveTo = null, createdAt = CREATED, updatedAt = CREATED, archivedAt = null, deletedAt = null),
            PricingItemEntity(FLOOR, ACCOUNT, "Hardwood Floor Refinish", "d2000000-0000-0000-0000-000000000004", "SF", 4.0, taxable = false, scopeText = "Sand, stain and three coats of polyurethane", notes = null, effectiveFrom = null, effectiveTo = null, createdAt = CREATED, updatedAt = CREATED, archivedAt = null, deletedAt = null),
        ).forEach { db.pricingItemDao().upsert(it) }
        // Material categories follow the same id and position rule as the pricing categories.
        listOf("Paint", "Drywall & Mud", "Trim", "Electrical").forEachIndexed { i, name ->
            db.materialCategoryDao().upsert(MaterialCategoryEntity("d4000000-0000-0000-0000-00000000000${i + 1}", ACCOUNT, name, i, CREATED, CREATED, null))
        }
        db.storeChainDao().upsert(StoreChainEntity(HOME_DEPOT, ACCOUNT, "Home Depot", "home-depot", CREATED, CREATED, null))
        // The location refers to the chain upserted on the line before.
        db.storeLocationDao().upsert(StoreLocationEntity("d6100000-0000-0000-0000-000000000001", ACCOUNT, HOME_DEPOT, "Home Depot Springfield", "200 Example Blvd", "Springfield", "ST", "00000", null, null, createdAt = CREATED, updatedAt = CREATED, deletedAt = null))
        // Each entry is an id, a name and a nested triple of category id, unit and unit cost.
        // Every material is taxable and common. Inventory is tracked for every material except the
        // one whose id ends in 7.
        listOf(
            Triple("d5000000-0000-0000-0000-000000000001", "Interior Latex Paint", Triple("d4000000-0000-0000-0000-000000000001", "gal", 42.99)),
            Triple("d5000000-0000-0000-0000-000000000003", "Primer", Triple("d4000000-0000-0000-0000-000000000001", "gal", 24.99)),
            Triple("d5000000-0000-0000-0000-000000000005", "Joint Compound", Triple("d4000000-0000-0000-0000-000000000002", "bucket", 16.98)),
            Triple("d5000000-0000-0000-0000-000000000007", "Crown Molding, Pine 3-1/4 in", Triple("d4000000-0000-0000-0000-000000000003", "LF", 3.75)),
            Triple("d5000000-0000-0000-0000-000000000015", "Romex 12-2 Wire", Triple("d4000000-0000-0000-0000-000000000004", "ft", 0.89)),
        ).forEach { (id, name, rest) ->
            db.materialDao().upsert(
                MaterialEntity(id, ACCOUNT, name, null, rest.first, rest.second, rest.third, null, 20.0, taxable = true, isCommon = true,
                    trackInventory = id != "d5000000-0000-0000-0000-000000000007", reorderPoint = null, reorderQty = null, preferredStore = "Home Depot",
                    storeLocation = null, preferredChainId = HOME_DEPOT, notes = null, createdAt = CREATED, updatedAt = CREATED, archivedAt = null, deletedAt = null)
            )
        }
    }

    /**
     * The jobs the tours open: two estimate lines on the Chen job (the approved-work guide approves
     * and locks it), and the Prescotts' job as the quick start and their history show it: priced,
     * sent as EST-1002 and again as revision R1 (the crown molding re-measured), approved (its
     * approved copy and approved work), scheduled, invoiced as INV-1001 and paid in full.
     */
    private suspend fun seedTourJobs(db: AppDatabase) {
        // The first job gets two estimate lines that the approved-work guide approves and locks.
        val chen = "da000000-0000-0000-0000-000000000001"
        db.jobPricingItemDao().upsert(line("da100000-0000-0000-0000-000000000001", chen, PAINTING, "Kitchen", "Interior Wall Painting", "SF", 2.0, 320.0))
        db.jobPricingItemDao().upsert(line("da100000-0000-0000-0000-000000000002", chen, CROWN, "Kitchen", "Crown Molding Install", "LF", 12.5, 36.0))
        val job = "da000000-0000-0000-0000-000000000003"
        val prescotts = "d1000000-0000-0000-0000-000000000004"
        // The job's three tasks (the crown molding first quoted at 52 LF).
        val tasks = listOf(
            Task("da100000-0000-0000-0000-000000000021", FLOOR, "Hardwood Floor Refinish", "SF", 4.0, 180.0),
            Task("da100000-0000-0000-0000-000000000022", CROWN, "Crown Molding Install", "LF", 12.5, 58.0),
            Task("da100000-0000-0000-0000-000000000023", PAINTING, "Interior Wall Painting", "SF", 2.0, 420.0),
        )
        // The job total at current quantities: 4.0 × 180 + 12.5 × 58 + 2.0 × 420 = 720 + 725 + 840
        // = 2285.
        val total = tasks.sumOf { it.price * it.qty }
        // For each task, with index i used as position and as id suffix, three rows are written:
        // the job line stamped approved, completed and invoiced; the approved snapshot's task
        // line; and the invoice line.
        tasks.forEachIndexed { i, t ->
            db.jobPricingItemDao().upsert(
                line(t.id, job, t.item, "Master Bedroom", t.name, t.unit, t.price, t.qty)
                    .copy(approvedAt = APPROVED, completedAt = "2025-11-05T17:00:00Z", invoicedAt = INVOICED, invoicedInvoiceId = INVOICE)
            )
            // Its line total is recomputed as price times quantity, so the three lines add up to
            // total.
            db.ralvaTraTaskLineDao().upsert(
                RalvaTraTaskLineEntity("db100000-0000-0000-0000-00000000000${i + 1}", ACCOUNT, PRESCOTT_APPROVED, job, t.id, t.item, position = i, name = t.name,
                    roomName = "Master Bedroom", scopeText = null, qty = t.qty, unit = t.unit, unitPrice = t.price, lineTotal = t.price * t.qty, taxable = false,
                    createdAt = APPROVED, updatedAt = APPROVED)
            )
            db.invoiceLineDao().upsert(
                InvoiceLineEntity("e1100000-0000-0000-0000-00000000000${i + 1}", ACCOUNT, INVOICE, i, "ITEM", t.name, "Master Bedroom", t.item, t.id, t.unit, t.qty,
                    t.price, t.price * t.qty, false, createdAt = INVOICED, updatedAt = INVOICED)
            )
        }
        // The approved snapshot counts the whole 2285 as labor and 0 as materials.
        db.ralvaTraSnapshotDao().upsert(
            RalvaTraSnapshotEntity(PRESCOTT_APPROVED, ACCOUNT, job, prescotts, "EST-1002", "estimate", salesTaxPctUsed = 8.31, materialMarkupPctUsed = 20.0,
                laborSubtotal = total, materialsSubtotal = 0.0, jobTotal = total, createdAt = APPROVED, updatedAt = APPROVED)
        )
        // The invoice carries the same total with status PAID, and the one payment below is for
        // that full total.
        db.invoiceDao().upsert(InvoiceEntity(INVOICE, ACCOUNT, job, prescotts, "INV-1001", "PAID", total, 0.0, total, 0.0, INVOICED, PAID, INVOICED, PAID))
        db.paymentDao().upsert(
            PaymentEntity("e1200000-0000-0000-0000-000000000001", ACCOUNT, INVOICE, job, prescotts, "PAYMENT", "check", total, null, "1047",
                docNumber = "RCT-1001", receivedAt = PAID, createdAt = PAID, updatedAt = PAID)
        )
        // A single scheduled work day, tied to the fourth customer and the job.
        db.scheduledEventDao().upsert(
            ScheduledEventEntity("e5000000-0000-0000-0000-000000000001", ACCOUNT, "Hardwood floor refinish", null, "2025-10-08T13:30:00Z", "2025-10-09T22:00:00Z",
                false, "WORK_DAY", "SCHEDULED", null, prescotts, job, null, "25 Cedar Ln", null, null, null, null, null, null, CREATED, CREATED, null)
        )
        // The documents they were sent: EST-1002 (replaced by R1), R1, its approved copy (ESTA), and INV-1001.
        listOf(
            Triple("EST", "EST-1002", "2025-09-10T15:00:00Z"),
            Triple("EST", "EST-1002", "2025-09-18T15:00:00Z"),
            Triple("ESTA", "EST-1002", APPROVED),
            Triple("INV", "INV-1001", INVOICED),
        ).forEachIndexed { i, (type, number, at) ->
            val id = "e2000000-0000-0000-0000-00000000000${i + 1}"
            // The replaced first issue quoted the crown molding at 52 LF.
            fun qty(t: Task) = if (i == 0 && t.item == CROWN) 52.0 else t.qty
            // Document 0, the superseded first issue, prices the crown molding at 52 LF: 720 + 650
            // + 840 = 2210. The other three documents use current quantities and sum to 2285.
            val sum = tasks.sumOf { it.price * qty(it) }
            // Only document 1 is revision 1, and it points back to document 0 as its predecessor.
            // Document 0 is the only SUPERSEDED one and points forward to document 1. Only the
            // invoice has a balance due, which is 0. Only the approved copy shows its approval
            // status.
            db.docSnapshotDao().upsert(
                DocSnapshotEntity(id, ACCOUNT, job, prescotts, type, number, if (i == 1) 1 else 0,
                    revisionState = if (i == 0) "SUPERSEDED" else "CURRENT", predecessorId = if (i == 1) "e2000000-0000-0000-0000-000000000001" else null,
                    successorId = if (i == 0) "e2000000-0000-0000-0000-000000000002" else null, jobName = "Master Suite Refresh",
                    customerName = "Daniel & Laura Prescott", customerAddress = "25 Cedar Ln, Springfield, ST 00000", subtotal = sum, tax = 0.0,
                    total = sum, balanceDue = if (type == "INV") 0.0 else null, depositApplied = null, laborSubtotal = sum, createdAt = at,
                    updatedAt = at, deletedAt = null, orgBusinessName = "Northwind Builders", showApprovalStatus = type == "ESTA")
            )
            // Each line id ends in the document number and then the task number, both counted from
            // 1. For example, the third task of the second document ends in 23.
            tasks.forEachIndexed { n, t ->
                db.docSnapshotLineDao().upsert(
                    DocSnapshotLineEntity("e2100000-0000-0000-0000-0000000000${i + 1}${n + 1}", id, "LINE", n, t.name, qty(t), t.unit, t.price, t.price * qty(t),
                        false, "Master Bedroom", null, sourcePricingItemId = t.item, lineType = "task", createdAt = at, updatedAt = at, deletedAt = null)
                )
            }
            // One outbox entry per document, each marked sent by email at the document's own
            // stamp, with the same revision number rule as the snapshot.
            db.outboxDao().upsert(
                OutboxEntry("e3000000-0000-0000-0000-00000000000${i + 1}", ACCOUNT, type, number, if (i == 1) 1 else 0, job, prescotts, fileUri = "",
                    targetEmail = null, status = "SENT", sentVia = "email", createdAt = at, updatedAt = at, sentAt = at)
            )
        }
    }

    /** One priced task of a seeded job: its id, catalogue item, name, unit, price and quantity. */
    private class Task(val id: String, val item: String, val name: String, val unit: String, val price: Double, val qty: Double)

    /**
     * Builds a non-taxable job line whose total is price × qty. For example, the first job's crown
     * molding is 12.5 × 36 = 450.
     */
    private fun line(id: String, jobId: String, item: String, room: String, name: String, unit: String, price: Double, qty: Double) =
        JobPricingItemEntity(id = id, accountId = ACCOUNT, jobId = jobId, pricingItemId = item, roomName = room, name = name, unit = unit, unitPrice = price,
            taxable = false, qty = qty, lineTotal = price * qty, createdAt = CREATED, updatedAt = CREATED)

    /**
     * The phone number ends with the id's last two characters, so each customer's differs: an id
     * ending in 04 gives a number ending in 0104.
     */
    private fun customer(id: String, name: String, street: String) =
        CustomerEntity(id, ACCOUNT, name, null, "(555) 555-01" + id.takeLast(2), street, "Springfield", "ST", "00000", null, null, CREATED, CREATED, null, null)

    /**
     * The lock stamp and approved snapshot id default to null, so only a job given both is
     * approved and locked.
     */
    private fun job(id: String, customerId: String, name: String, status: String, lockedAt: String? = null, approvedId: String? = null) =
        JobEntity(id = id, accountId = ACCOUNT, customerId = customerId, jobName = name, notes = null, status = status, createdAt = CREATED, updatedAt = CREATED, deletedAt = null,
            lockedAt = lockedAt, ralvaTraSnapshotId = approvedId)
}
