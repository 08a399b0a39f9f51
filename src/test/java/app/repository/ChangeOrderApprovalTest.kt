/*
 * Robolectric tests that seed one customer, job and sent change order with a task line and a
 * material line, then call ChangeOrderRepo.approve and revise and read the results back through
 * the DAOs. Each test gets a fresh instance of the class, so the database field is fetched anew,
 * and tearDown resets the shared database after every test so seeded rows never carry over. The
 * second test's order matters: approve, refused re-approval, revise, then approve again.
 */
package app.repository

import android.app.Application
import android.content.Context
import app.changeorders.ChangeOrderState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import room.optiongroups.OptionGroupEntity

/** The rules a change order's approval rests on (ChangeOrderRepo.approve and revise). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangeOrderApprovalTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.get(context)
    /**
     * One fixed timestamp fills every created and updated field, so seeded rows never depend on
     * the clock.
     */
    private val now = "2026-03-01T10:00:00Z"

    @After
    fun tearDown() = AppDatabase.closeAndReset()

    private fun seed() = runBlocking {
        db.customerDao().upsert(CustomerEntity("c1", "acct", "Ada", null, null, null, null, null, null, null, null, now, now, null, null))
        db.jobDao().upsert(JobEntity("j1", "acct", "c1", "Kitchen", null, "Lead", now, now, null))
        // The change order starts as "sent", the status approve works from in both tests.
        db.changeOrderDao().upsert(ChangeOrderEntity("co1", "acct", "j1", 1, "Extra outlet", null, "sent", now, null, now, null))
        // Quantity 2.0 at 120.0 each gives the stored total 240.0.
        db.changeOrderTaskLineDao().upsert(
            ChangeOrderTaskLineEntity(
                "t1", "acct", "j1", "co1", null, "Kitchen", "Add outlet", "Each", 120.0, false, null, null, null,
                2.0, 240.0, now, now, null,
            ),
        )
        // Quantity 2.0 at 5.0 each gives 10.0, and the row carries t1's id as well as co1's.
        db.changeOrderMaterialLineDao().upsert(
            ChangeOrderMaterialLineEntity(
                "m1", "acct", "j1", "co1", null, "t1", "Outlet box", "Each", 5.0, 5.0, false, null, null, null, null,
                2.0, 10.0, createdAt = now, updatedAt = now, deletedAt = null,
            ),
        )
    }

    @Test
    fun anApprovalWithoutSignatureOrWithAnOpenOptionGroupIsRefused() = runBlocking {
        seed()
        val repo = ChangeOrderRepo(context)
        // A null state and an empty state are both refused as NothingSelected.
        assertEquals(RevisionResult.NothingSelected, repo.approve("j1", "co1", null, "r1"))
        assertEquals(RevisionResult.NothingSelected, repo.approve("j1", "co1", ChangeOrderState(emptySet(), emptySet()), "r2"))

        // One option group on co1 turns an otherwise full selection into IncompleteSelections(1).
        db.optionGroupDao().upsert(OptionGroupEntity("g1", "acct", "j1", "co1", "task", label = "Finish", createdAt = now, updatedAt = now))
        assertEquals(RevisionResult.IncompleteSelections(1), repo.approve("j1", "co1", ChangeOrderState(setOf("t1"), setOf("m1")), "r3"))
        assertEquals(RevisionResult.ChangeOrderNotFound, repo.approve("j1", "nope", ChangeOrderState(setOf("t1"), emptySet()), "r4"))
        // The snapshot ids r1 to r4 all belong to refused calls, so the job must have no snapshot
        // at all.
        assertTrue(db.ralvaTraSnapshotDao().listForJob("acct", "j1").first().isEmpty())
    }

    @Test
    fun anApprovedChangeOrderBecomesApprovedWorkAndItsRevisionSupersedesIt() = runBlocking {
        seed()
        val repo = ChangeOrderRepo(context)
        val first = repo.approve("j1", "co1", ChangeOrderState(setOf("t1"), setOf("m1")), "snap1")
        assertTrue(first is RevisionResult.Success)
        assertEquals("approved", db.changeOrderDao().getById("acct", "co1")?.status)
        assertEquals(listOf("Add outlet"), db.ralvaTraTaskLineDao().listForSnapshotOnce("snap1").map { it.name })
        assertEquals(listOf("Outlet box"), db.ralvaTraMaterialLineDao().listForSnapshotOnce("snap1").map { it.name })
        // A second approve without revise is refused, and snap2 stays unused for the later
        // revision.
        assertEquals(RevisionResult.AlreadyApproved, repo.approve("j1", "co1", ChangeOrderState(setOf("t1"), emptySet()), "snap2"))

        // Revise returns the updated change order, now in "revising".
        assertEquals("revising", repo.revise("acct", "co1")?.status)
        val second = repo.approve("j1", "co1", ChangeOrderState(setOf("t1"), emptySet()), "snap2")
        // The revision keeps the first approval's document number.
        assertEquals((first as RevisionResult.Success).coaDocNumber, (second as RevisionResult.Success).coaDocNumber)
        val snapshots = db.ralvaTraSnapshotDao().listForJob("acct", "j1").first().associateBy { it.id }
        assertEquals("SUPERSEDED", snapshots.getValue("snap1").revisionState)
        assertEquals("CURRENT", snapshots.getValue("snap2").revisionState)
        assertEquals(1, snapshots.getValue("snap2").revision)
        // A far-future cutoff makes every queued outbox row due, and 50 is only the page size.
        val queued = db.syncOutboxDao().listDue("acct", "9999-01-01T00:00:00Z", 50).map { it.rowId }
        assertTrue(queued.containsAll(listOf("snap1", "snap2", "co1")))
    }
}
