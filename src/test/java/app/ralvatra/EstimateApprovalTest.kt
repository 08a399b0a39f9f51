package app.ralvatra

import android.app.Application
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import app.approval.EmailSendController
import app.billing.JobRepository
import app.sync.SyncEngine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import room.AppDatabase
import room.customer.CustomerEntity
import room.jobs.JobEntity
import room.jobs.JobMaterialEntity
import room.jobs.JobPricingItemEntity

/** The estimate's approval (approveAndLockJob): the ticked lines become the job's approved work and the job locks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EstimateApprovalTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.get(context)
    private val now = "2026-03-01T10:00:00Z"

    @After
    fun tearDown() = AppDatabase.closeAndReset()

    private fun seed() = runBlocking {
        db.customerDao().upsert(CustomerEntity("c1", "acct", "Ada", null, null, null, null, null, null, null, null, now, now, null, null))
        db.jobDao().upsert(JobEntity("j1", "acct", "c1", "Kitchen", null, "Lead", now, now, null))
        db.jobPricingItemDao().upsert(JobPricingItemEntity(id = "p1", accountId = "acct", jobId = "j1", name = "Paint walls", unit = "SqFt", unitPrice = 2.0, taxable = false, qty = 100.0, lineTotal = 200.0, createdAt = now, updatedAt = now))
        db.jobPricingItemDao().upsert(JobPricingItemEntity(id = "p2", accountId = "acct", jobId = "j1", name = "Paint ceiling", unit = "SqFt", unitPrice = 3.0, taxable = false, qty = 50.0, lineTotal = 150.0, createdAt = now, updatedAt = now))
        db.jobMaterialDao().upsert(
            JobMaterialEntity(
                id = "m1", accountId = "acct", jobId = "j1", taskId = null, materialId = null, name = "Primer", unit = "Gal",
                unitCost = 20.0, unitPrice = 20.0, markupPct = null, taxable = false, qty = 2.0, useOnHand = false, reservedQty = 0.0,
                consumedQty = 0.0, lineTotal = 40.0, notes = null, storeLocationId = null, priceFallbackLevel = null,
                createdAt = now, updatedAt = now, deletedAt = null,
            ),
        )
    }

    private suspend fun approve(tasks: List<String>, materials: List<String>, snackbar: SnackbarHostState, opened: MutableList<String>) {
        val engine = SyncEngine(db)
        approveAndLockJob(
            JobRepository(db, engine), context, "acct", "j1", snackbar, db, { }, { opened += it }, EmailSendController(context),
            mutableStateOf(false), mutableStateOf(null), mutableStateOf(null), mutableStateOf(null), mutableStateOf(null),
            ArrayList(tasks), ArrayList(materials), ArrayList(), false,
        )
    }

    @Test
    fun approvingTheTickedLinesLocksTheJobAndKeepsThemAsApprovedWork() = runBlocking {
        seed()
        val opened = mutableListOf<String>()
        approve(listOf("p1"), listOf("m1"), SnackbarHostState(), opened)

        val job = db.jobDao().getByIdScoped("acct", "j1")!!
        assertEquals("Bid Accepted", job.status)
        assertNotNull(job.lockedAt)
        assertEquals(listOf("ralvaTra/acct/j1"), opened)
        val snapshot = db.ralvaTraSnapshotDao().listForJob("acct", "j1").first().single()
        assertEquals(listOf("Paint walls"), db.ralvaTraTaskLineDao().listForSnapshotOnce(snapshot.id).map { it.name })
        assertEquals(listOf("Primer"), db.ralvaTraMaterialLineDao().listForSnapshotOnce(snapshot.id).map { it.name })
        assertNull(db.jobPricingItemDao().listByJobActive("acct", "j1").first().single { it.id == "p2" }.approvedAt)
        val queued = db.syncOutboxDao().listDue("acct", "9999-01-01T00:00:00Z", 50).map { it.rowId }
        assertTrue(queued.containsAll(listOf(snapshot.id, "j1", "p1", "m1")))
    }

    @Test
    fun anApprovalWithNothingTickedIsRefusedAndTheJobStaysOpen() = runBlocking {
        seed()
        val opened = mutableListOf<String>()
        approve(emptyList(), emptyList(), SnackbarHostState(), opened)

        assertNull(db.jobDao().getByIdScoped("acct", "j1")!!.lockedAt)
        assertTrue(opened.isEmpty())
        assertTrue(db.ralvaTraSnapshotDao().listForJob("acct", "j1").first().isEmpty())
    }
}
