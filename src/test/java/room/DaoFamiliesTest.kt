/*
 * Each test writes through one DAO family and reads back through that family's own queries,
 * checking scoping by account, soft delete, derived totals and trigger-recorded conflicts. JUnit
 * creates a new test instance per method, so the db field takes a fresh AppDatabase.get after the
 * previous test's closeAndReset. The customer and job helpers build rows under a given account,
 * stamped with the fixed now value. The snapshot test goes through DocSnapshotWriter.persist, not
 * a DAO, and then reads the stored header and lines back.
 */
package room

import android.app.Application
import android.content.Context
import app.account.migration.AccountDatabaseHolder
import app.account.migration.AccountIdMigration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.invoice3.Document
import app.invoice3.InvoiceLine
import room.customer.CustomerEntity
import room.docs.DocSnapshotWriter
import room.estimates.EstimateSnapshotEntity
import room.finance.InvoiceEntity
import room.finance.PaymentEntity
import room.jobs.JobEntity
import room.jobs.JobPricingItemEntity
import room.org.OrgRatesEntity
import room.outbox.OutboxEntry
import room.schedule.CrewMemberEntity
import room.sync.SyncOutboxEntry
import room.timeclock.TimeClockCategoryEntity
import room.timeclock.TimeClockEntryEntity

/** One write-then-read per DAO family, each through the database that AppDatabase.get builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaoFamiliesTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * This initializer runs once per test instance, which means once per test method.
     */
    private val db = AppDatabase.get(context)
    private val now = "2026-03-01T10:00:00.000Z"

    @After
    fun tearDown() = AppDatabase.closeAndReset()

    /**
     * The remaining fields are filled positionally with nulls and now; only id, account and name
     * vary between rows.
     */
    private fun customer(id: String, account: String = "acct") =
        CustomerEntity(id, account, "Ada", null, null, null, null, null, null, null, null, now, now, null, null)

    /**
     * The name embeds the id, so j1 reads back as "Kitchen j1"; the customer defaults to c1.
     */
    private fun job(id: String, account: String = "acct", customerId: String = "c1") =
        JobEntity(id, account, customerId, "Kitchen $id", null, "Lead", now, now, null)

    @Test
    fun customersAndJobs() = runBlocking {
        db.customerDao().upsert(customer("c1"))
        db.jobDao().upsert(job("j1"))
        db.jobDao().upsert(job("j2"))
        // The first emission of the Flow is taken and sorted, so the check does not depend on the
        // query's row order.
        assertEquals(listOf("j1", "j2"), db.jobDao().listByCustomerActive("acct", "c1").first().map { it.id }.sorted())

        // softDeleteScoped returns the number of rows it changed. getById then hides j2, while j1
        // stays readable.
        assertEquals(1, db.jobDao().softDeleteScoped("acct", "j2", now))
        assertNull(db.jobDao().getById("acct", "j2"))
        assertEquals("Kitchen j1", db.jobDao().getById("acct", "j1")?.jobName)
    }

    @Test
    fun jobPricingLines() = runBlocking {
        val dao = db.jobPricingItemDao()
        dao.upsert(JobPricingItemEntity(id = "p1", accountId = "acct", jobId = "j1", name = "Tile", unit = "sqft", unitPrice = 20.0, taxable = true, qty = 1.0, createdAt = now, updatedAt = now))
        assertEquals(1, dao.setQty("acct", "p1", 3.0, now))
        // lineTotal was not set on insert; after setQty it reads 3.0 × 20.0 = 60.0.
        assertEquals(60.0, dao.getById("acct", "p1")!!.lineTotal!!, 0.0)
        assertEquals(1, dao.countNotApproved("acct", "j1"))
        // One line moves from not approved to approved, so the count drops from 1 to 0 while the
        // line stays listed as active.
        assertEquals(1, dao.approveAllForJob("acct", "j1", now))
        assertEquals(0, dao.countNotApproved("acct", "j1"))
        assertEquals(listOf("p1"), dao.listByJobActive("acct", "j1").first().map { it.id })
    }

    @Test
    fun invoicesAndPayments() = runBlocking {
        db.invoiceDao().upsert(InvoiceEntity("i1", "acct", "j1", "c1", "INV-1", "SENT", 100.0, 8.0, 108.0, 108.0, now, now))
        db.paymentDao().upsert(PaymentEntity("pay1", "acct", "i1", "j1", "c1", "PAYMENT", "CHECK", 50.0, null, receivedAt = now, createdAt = now, updatedAt = now))
        db.paymentDao().upsert(PaymentEntity("pay2", "acct", "i1", "j1", "c1", "PAYMENT", "CASH", 25.0, null, receivedAt = now, createdAt = now, updatedAt = now))
        assertEquals("INV-1", db.invoiceDao().getByNumber("acct", "INV-1")?.number)
        // The sum covers payments only, 50.0 + 25.0 = 75.0, and not the invoice's 108.0 total.
        assertEquals(75.0, db.paymentDao().sumForInvoiceOnce("acct", "i1"), 0.0)
    }

    @Test
    fun timeClock() = runBlocking {
        db.timeClockCategoryDao().upsert(TimeClockCategoryEntity(id = "cat1", accountId = "acct", name = "Travel", createdAt = now, updatedAt = now))
        assertEquals(listOf("Travel"), db.timeClockCategoryDao().listActiveOnce("acct").map { it.name })

        db.timeClockEntryDao().upsert(TimeClockEntryEntity(id = "t1", accountId = "acct", crewMemberId = "m1", categoryId = "cat1", startedAt = now, createdAt = now, updatedAt = now))
        // t1 is built with a startedAt and no later time set, and activeForCrewOnce returns it for
        // m1.
        assertEquals("t1", db.timeClockEntryDao().activeForCrewOnce("acct", "m1")?.id)
    }

    @Test
    fun crewKioskPin() = runBlocking {
        db.crewMemberDao().upsert(CrewMemberEntity("m1", "acct", "Bo", "Lee", null, null, null, "crew", "active", null, null, pinCode = "4321", canViewSchedule = true, canEditSchedule = false, createdAt = now, updatedAt = now, deletedAt = null))
        assertEquals("m1", db.crewMemberDao().findByPin("acct", "4321")?.id)
        // A wrong PIN finds nobody, and the right PIN under another account finds nobody either,
        // because the lookup is scoped by account.
        assertNull(db.crewMemberDao().findByPin("acct", "0000"))
        assertNull(db.crewMemberDao().findByPin("other", "4321"))
    }

    @Test
    fun outboxes() = runBlocking {
        db.outboxDao().upsert(OutboxEntry(id = "o1", accountId = "acct", docType = "COA", docNumber = "CO-1", jobId = "j1", customerId = "c1", changeOrderId = "co1", fileUri = "file:///a.pdf", targetEmail = null, status = "SENT", sentVia = null, createdAt = "2026-03-01T09:00:00.000Z", updatedAt = now))
        db.outboxDao().upsert(OutboxEntry(id = "o2", accountId = "acct", docType = "COA", docNumber = "CO-1", revision = 1, jobId = "j1", customerId = "c1", changeOrderId = "co1", fileUri = "file:///b.pdf", targetEmail = null, status = "QUEUED", sentVia = null, createdAt = now, updatedAt = now))
        // o2 is later than o1 in both createdAt and revision for the same change order, so
        // latestForDocument picks it.
        assertEquals("o2", db.outboxDao().latestForDocument("acct", "co1")?.id)

        db.syncOutboxDao().upsert(SyncOutboxEntry("s1", "acct", "jobs", "j1", "UPSERT", "{}", now, "PENDING", 0, null, null, now, now))
        db.syncOutboxDao().upsert(SyncOutboxEntry("s2", "acct", "jobs", "j2", "UPSERT", "{}", now, "FAILED", 1, null, "boom", now, now))
        // getCounts tallies rows by status for one account; s1 is PENDING and s2 is FAILED.
        val counts = db.syncOutboxDao().getCounts("acct")
        assertEquals(1, counts.pending)
        assertEquals(1, counts.failed)
    }

    @Test
    fun estimateRevisionsRecordConflicts() = runBlocking {
        fun estimate(id: String, revision: Int) = EstimateSnapshotEntity(
            id = id, accountId = "acct", jobId = "j1", customerId = "c1", docNumber = "EST-7", sourcePhase = "estimate",
            revision = revision, salesTaxPctUsed = 8.0, materialMarkupPctUsed = 10.0, laborSubtotal = 100.0,
            materialsSubtotal = 50.0, jobTotal = 150.0, createdAt = now, updatedAt = now,
        )
        db.estimateSnapshotDao().insertNew(estimate("e0", 0))
        // A single revision of EST-7 records no conflict.
        assertEquals(0, db.revisionConflictDao().listOutstandingOnce().size)
        // A second CURRENT revision of the same number is a conflict the triggers record.
        db.estimateSnapshotDao().insertNew(estimate("e1", 1))
        // single() fails unless the triggers recorded exactly one conflict.
        val conflict = db.revisionConflictDao().listOutstandingOnce().single()
        assertEquals("estimate_snapshots", conflict.tableName)
        assertEquals("EST-7", conflict.lineageKey)
    }

    @Test
    fun documentSnapshotsThroughTheWriter() = runBlocking {
        val doc = Document(
            docType = "INV", docNumber = "INV-1", accountId = "acct", customerName = "Ada", customerAddress = null,
            jobName = "Kitchen", orgProfile = null, userName = "Bo", subtotal = 75.0, tax = 6.0, total = 81.0, createdAtLocal = now,
            lines = listOf(
                InvoiceLine(name = "Tile work", qty = 0.0, unit = null, unitPrice = 0.0, lineTotal = 0.0, taxable = false, lineType = "header"),
                InvoiceLine(name = "Tile", qty = 3.0, unit = "sqft", unitPrice = 20.0, lineTotal = 60.0, taxable = true),
                InvoiceLine(name = "Grout", qty = 1.0, unit = "bag", unitPrice = 15.0, lineTotal = 15.0, taxable = true),
            ),
        )
        // persist returns the new snapshot id, which must match the latest row for this account,
        // type and number.
        val id = DocSnapshotWriter.persist(context, "acct", "j1", "c1", doc)
        val stored = db.docSnapshotDao().latest("acct", "INV", "INV-1")!!
        assertEquals(id, stored.id)
        // The stored total is the document's 81.0, kept as given and not summed from the lines.
        assertEquals(81.0, stored.total, 0.0)
        assertEquals("Bo", stored.userName)
        // The header line is not stored; the kept lines are numbered from 0.
        assertEquals(listOf("Tile" to 0, "Grout" to 1), db.docSnapshotDao().lines(id).map { it.name to it.position })
    }

    @Test
    fun orgRates() = runBlocking {
        db.orgRatesDao().upsert(OrgRatesEntity(id = "r1", accountId = "acct", salesTaxPct = 8.25, createdAt = now, updatedAt = now))
        // A second upsert with the same id replaces the row, so the later 9.0 rate is read back.
        db.orgRatesDao().upsert(OrgRatesEntity(id = "r1", accountId = "acct", salesTaxPct = 9.0, createdAt = now, updatedAt = now))
        assertEquals(9.0, db.orgRatesDao().getByAccountId("acct")!!.salesTaxPct, 0.0)
    }

    @Test
    fun accountIdMigrationMovesLocalRows() = runBlocking {
        // These rows start under the local-default account that the migration moves from.
        db.customerDao().upsert(customer("c9", account = "local-default"))
        db.jobDao().upsert(job("j9", account = "local-default", customerId = "c9"))
        // The test calls only the constructor, so building AccountIdMigration is what moves the
        // rows to acct-new.
        AccountIdMigration(AccountDatabaseHolder(db), "acct-new")
        // getByIdIncludeDeleted takes no account, so it finds j9 whatever account the row now has.
        assertEquals("acct-new", db.jobDao().getByIdIncludeDeleted("j9")?.accountId)
        assertEquals("Ada", db.customerDao().getById("acct-new", "c9")?.name)
    }
}
