package com.example.ellevel.approval

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import app.approval.EmailSendController
import app.auth.AuthRepository
import app.billing.JobRepository
import app.changeorders.ChangeOrderState
import app.ralvatra.approveAndLockJob
import app.repository.ChangeOrderRepo
import app.repository.RevisionResult
import app.supabase.SupabaseProvider
import app.sync.SyncEngine
import com.example.ellevel.BuildConfig
import com.example.ellevel.Launcher
import java.net.URI
import java.time.Instant
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import room.AppDatabase
import room.changeorders.ChangeOrderEntity
import room.changeorders.ChangeOrderMaterialLineEntity
import room.changeorders.ChangeOrderTaskLineEntity
import room.customer.CustomerEntity
import room.jobs.JobEntity
import room.jobs.JobPricingItemEntity
import standin.supabase.StandInBackend

/**
 * Approval from the program's start (signed up and in at the stand-in): an approved estimate and
 * an approved change order are queued and reach the stand-in on the next push as approved work.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.example.ellevel.approvalsandbox", "room", "app.update"])
class ApprovalSyncTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(URI(BuildConfig.SUPABASE_URL).port) }

        @AfterClass @JvmStatic fun stopBackend() { backend.stop() }
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun ids(table: String, field: String = "id") = backend.rows(table).map { it[field]!!.jsonPrimitive.content }

    @Test
    fun anApprovedEstimateAndChangeOrderReachTheStandInOnThePush() {
        Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(app)
        val engine = SyncEngine(db)
        val now = Instant.now().toString()
        runBlocking {
            db.customerDao().upsert(CustomerEntity("c1", account, "Ada", null, null, null, null, null, null, null, null, now, now, null, null))
            db.jobDao().upsert(JobEntity("j1", account, "c1", "Kitchen", null, "Lead", now, now, null))
            db.jobPricingItemDao().upsert(JobPricingItemEntity(id = "p1", accountId = account, jobId = "j1", name = "Paint walls", unit = "SqFt", unitPrice = 2.0, taxable = false, qty = 100.0, lineTotal = 200.0, createdAt = now, updatedAt = now))
            approveAndLockJob(
                JobRepository(db, engine), app, account, "j1", SnackbarHostState(), db, { }, { }, EmailSendController(app),
                mutableStateOf(false), mutableStateOf(null), mutableStateOf(null), mutableStateOf(null), mutableStateOf(null),
                arrayListOf("p1"), ArrayList(), ArrayList(), false,
            )
            db.changeOrderDao().upsert(ChangeOrderEntity("co1", account, "j1", 1, "Extra outlet", null, "sent", now, null, now, null))
            db.changeOrderTaskLineDao().upsert(
                ChangeOrderTaskLineEntity("t1", account, "j1", "co1", null, "Kitchen", "Add outlet", "Each", 120.0, false, null, null, null, 2.0, 240.0, now, now, null),
            )
            db.changeOrderMaterialLineDao().upsert(
                ChangeOrderMaterialLineEntity(
                    "m1", account, "j1", "co1", null, "t1", "Outlet box", "Each", 5.0, 5.0, false, null, null, null, null,
                    2.0, 10.0, createdAt = now, updatedAt = now, deletedAt = null,
                ),
            )
            val approved = ChangeOrderRepo(app).approve("j1", "co1", ChangeOrderState(setOf("t1"), setOf("m1")), "snap-co1")
            assertTrue(approved is RevisionResult.Success)
            engine.requestSync(account)
        }

        // The locked job, the estimate's and the change order's approved work, and the approved change order.
        val job = backend.rows("jobs").single { it["id"]!!.jsonPrimitive.content == "j1" }
        assertEquals("Bid Accepted", job["status"]!!.jsonPrimitive.content)
        val snapshots = ids("approved_work_snapshots")
        assertTrue(snapshots.toString(), "snap-co1" in snapshots && snapshots.size == 2)
        assertTrue(ids("approved_work_task_lines", "name").containsAll(listOf("Paint walls", "Add outlet")))
        assertTrue(ids("approved_work_material_lines", "name").contains("Outlet box"))
        assertEquals("approved", backend.rows("change_orders").single { it["id"]!!.jsonPrimitive.content == "co1" }["status"]!!.jsonPrimitive.content)
        assertTrue(runBlocking { db.syncOutboxDao().listDue(account, "9999-01-01T00:00:00Z", 50) }.isEmpty())
    }
}
