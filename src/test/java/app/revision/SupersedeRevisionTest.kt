/*
 * Robolectric tests of SupersedeRevision.supersede, driven by a fake SyncGateway whose issued
 * signature is either equal to or different from the signature that refresh returns. A different
 * signature must submit the next revision, link it to the current snapshot and demote that
 * snapshot. An equal signature must reuse the issued file, and a lineage that already has two
 * CURRENT rows must be refused before any submit. Rows share docType CO and docNumber CO-0001, so
 * they form one lineage.
 */
package app.revision

import android.app.Application
import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import room.AppDatabase
import room.docs.DocSnapshotEntity

/** The revision rule the change-order send rests on: a new revision supersedes the current one, or is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupersedeRevisionTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.get(context)

    @After
    fun tearDown() = AppDatabase.closeAndReset()

    /**
     * Every snapshot defaults to CURRENT, which lets a test build a lineage with two current rows.
     */
    private fun snapshot(id: String, revision: Int, state: String = "CURRENT") = DocSnapshotEntity(
        id = id, accountId = "acct", jobId = "j1", customerId = "c1", docType = "CO", docNumber = "CO-0001",
        revision = revision, revisionState = state, jobName = "Kitchen", customerName = "Ada",
        subtotal = 100.0, tax = 0.0, total = 100.0, balanceDue = null, depositApplied = null,
        createdAt = "2026-03-01T10:00:00Z", updatedAt = "2026-03-01T10:00:00Z", deletedAt = null,
    )

    /** A change order whose issued revision carries [issuedSignature]; submitting stores the next snapshot row. */
    private inner class Gateway(private val issuedSignature: String) : SyncGateway {
        // This records each revision passed to submit, so a test can prove submit was never
        // called.
        val submitted = mutableListOf<Int>()
        override val tag = "CO"
        override suspend fun refresh() = "co-v1:now"
        // The lambda yields the issued file that the reuse case returns.
        override suspend fun loadAccount() = AccountDatabaseHolder("CO-0001", { "issued.pdf" }, issuedSignature)
        override suspend fun submit(docNumber: String?, formHash: String, rev: Int): Any? {
            submitted += rev
            // The new row is stored as CURRENT under id "s" plus rev, so rev 1 gives "s1", and
            // supersede itself must demote the old row.
            db.docSnapshotDao().upsert(snapshot("s$rev", rev))
            return "rev$rev.pdf"
        }
    }

    @Test
    fun aChangedFormIsIssuedAsTheNextRevisionAndSupersedesTheCurrentOne() = runBlocking {
        db.docSnapshotDao().upsert(snapshot("s0", 0))
        // "co-v1:before" differs from refresh's "co-v1:now", which selects the revise path.
        val result = SupersedeRevision.supersede(db, "acct", Gateway("co-v1:before"))

        // "rev1.pdf" shows submit got revision 1, one past the stored 0.
        assertEquals(SharedResult(ShareOutcome.REVISED, "rev1.pdf"), result)
        val old = db.docSnapshotDao().getByDocNumber("acct", "CO", "CO-0001", 0)!!
        val new = db.docSnapshotDao().getByDocNumber("acct", "CO", "CO-0001", 1)!!
        assertEquals("SUPERSEDED", old.revisionState)
        // The two rows point at each other through successorId and predecessorId.
        assertEquals("s1", old.successorId)
        assertEquals("CURRENT", new.revisionState)
        assertEquals("s0", new.predecessorId)
        assertEquals("s1", db.docSnapshotDao().getCurrentByDocNumber("acct", "CO", "CO-0001")?.id)
        val queued = db.syncOutboxDao().listDue("acct", "9999-01-01T00:00:00Z", 10).map { it.rowId }
        assertTrue(queued.containsAll(listOf("s0", "s1")))
    }

    @Test
    fun anUnchangedFormSharesTheIssuedRevisionAgain() = runBlocking {
        db.docSnapshotDao().upsert(snapshot("s0", 0))
        // The signature equals refresh's value, so the issued revision is shared again.
        val gateway = Gateway("co-v1:now")

        assertEquals(SharedResult(ShareOutcome.REUSED, "issued.pdf"), SupersedeRevision.supersede(db, "acct", gateway))
        assertTrue(gateway.submitted.isEmpty())
        assertNull(db.docSnapshotDao().getByDocNumber("acct", "CO", "CO-0001", 1))
    }

    @Test
    fun aLineageWithTwoCurrentRevisionsIsRefusedBeforeAnythingIsIssued() = runBlocking {
        db.docSnapshotDao().upsert(snapshot("s0", 0))
        db.docSnapshotDao().upsert(snapshot("s1", 1))
        val gateway = Gateway("co-v1:before")

        val result = SupersedeRevision.supersede(db, "acct", gateway) as RefusedResult
        // The reason doubles as the assertion message and must begin with the count of CURRENT
        // rows, here 2.
        assertTrue(result.reason, result.reason.startsWith("lineage has 2 CURRENT revisions"))
        assertTrue(gateway.submitted.isEmpty())
    }
}
