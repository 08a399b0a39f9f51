/*
 * Drives MainActivity under Robolectric through the customer, job, estimate-approval and
 * change-order screens, and checks both the Room rows and the rows a StandInBackend holds after a
 * push. Most tests begin with openJob, which signs in, writes a customer and job straight into
 * AppDatabase, then reaches the job by tapping texts. tap and show wait on the semantics tree, so
 * every step needs its text on screen before it can act. Pushes run through SyncEngine.requestSync
 * and pulls through SyncPuller.pullTable, and ids reads one column of a backend table. The last
 * test calls approveAndLockJob and ChangeOrderRepo.approve directly and only then opens the
 * screens.
 */
package com.example.ellevel.approval

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.approval.EmailSendController
import app.auth.AuthRepository
import app.billing.JobRepository
import app.changeorders.ChangeOrderState
import app.ralvatra.approveAndLockJob
import app.repository.ChangeOrderRepo
import app.repository.RevisionResult
import app.supabase.SupabaseProvider
import app.sync.SyncEngine
import app.sync.SyncPuller
import com.example.ellevel.BuildConfig
import com.example.ellevel.Launcher
import com.example.ellevel.ShadowPdfDocument
import java.net.URI
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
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
import room.jobs.JobMaterialEntity
import room.jobs.JobPricingItemEntity
import room.optiongroups.OptionGroupEntity
import room.pricing.PricingCategoryEntity
import room.pricing.PricingItemEntity
import standin.supabase.StandInBackend

/**
 * Approval from the program's start (signed up and in at the stand-in): a job's estimate approved
 * and its change orders made, approved and shown as approved work through the screens
 * (Customers -> customer -> job), and both queued, reaching the stand-in on the next push.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.example.ellevel.approvalsandbox", "room", "app.update"], qualifiers = "w411dp-h891dp", shadows = [ShadowPdfDocument::class])
class ApprovalSyncTest {
    companion object {
        /**
         * One backend serves every test in the class. Assertions on its tables therefore check
         * containment, or filter by id or account, so rows from the class's other tests do not
         * disturb them.
         */
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(URI(BuildConfig.SUPABASE_URL).port) }

        @AfterClass @JvmStatic fun stopBackend() { backend.stop() }
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * When waitUntil returns false, check throws with the whole screen text, so a failing step
     * shows what was on screen instead.
     */
    private fun show(activity: Activity, text: String) =
        check(Launcher.waitUntil { Launcher.texts(activity).contains(text) }) { "no \"$text\" in:\n" + Launcher.screenText(activity) }

    /**
     * show first guarantees the node exists for the click, and settle afterwards lets the next
     * step see the click's result.
     */
    private fun tap(activity: Activity, text: String) { show(activity, text); Launcher.click(activity, text); Launcher.settle() }

    /** Signs in, stores customer Ada with her job [job] (Kitchen: id j1, with [lines] as its estimate) and opens the job from the bottom bar's Customers. */
    private fun openJob(lines: List<Pair<String, Double>>, locked: Boolean = false, job: String = "Kitchen"): Triple<Activity, String, AppDatabase> {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(app)
        val now = Instant.now().toString()
        runBlocking {
            db.customerDao().upsert(CustomerEntity("c1", account, "Ada", "ada@example.com", null, null, null, null, null, null, null, now, now, null, null))
            // The id is "j1" only for Kitchen; any other name becomes its own id (job = "Deck"
            // gives "Deck"), which later queries use. A locked job is stored as "Bid Accepted"
            // with lockedAt set; otherwise it is "Lead" with lockedAt null.
            db.jobDao().upsert(JobEntity(if (job == "Kitchen") "j1" else job, account, "c1", job, null, if (locked) "Bid Accepted" else "Lead", now, now, null, lockedAt = if (locked) now else null))
            // Each line is stored under job j1 as p0, p1, ..., with qty 1 and unitPrice equal to
            // its total; for example, ("Paint walls", 200.0) becomes p0 with unitPrice 200.0.
            lines.forEachIndexed { i, (name, total) ->
                db.jobPricingItemDao().upsert(JobPricingItemEntity(id = "p$i", accountId = account, jobId = "j1", name = name, unit = "Each", unitPrice = total, taxable = false, qty = 1.0, lineTotal = total, createdAt = now, updatedAt = now))
            }
        }
        // Bottom bar's Customers, then the customer row, then the job row by its name.
        tap(activity, "Customers")
        tap(activity, "Ada")
        tap(activity, job)
        return Triple(activity, account, db)
    }

    @Test
    fun anEstimateIsApprovedFromTheJobAndItsApprovedWorkListed() {
        val (activity, account, db) = openJob(listOf("Paint walls" to 200.0, "Paint ceiling" to 150.0))
        val now = Instant.now().toString()
        runBlocking {
            db.jobMaterialDao().upsert(JobMaterialEntity("m1", account, "j1", null, null, "Primer", "Gal", 30.0, 30.0, null, false, null, 1.0, false, 0.0, 0.0, 30.0, null, null, null, now, now, null))
        }
        // 200 + 150 from the two pricing lines plus 30 from Primer gives $380.00.
        show(activity, "Total: \$380.00")
        // Scrolls the first scrollable node down by 3000 px so that Approve & Lock is laid out and
        // can be found.
        Launcher.nodes(activity).first { it.config.contains(SemanticsActions.ScrollBy) }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 3000f)
        tap(activity, "Approve & Lock")
        show(activity, "Primer")
        // Nothing ticked is refused, and the job stays open.
        tap(activity, "All materials")
        // The count covers the two task lines and the Primer material, three items, with none
        // ticked after the toggle.
        show(activity, "0 of 3")
        tap(activity, "Approve")
        show(activity, "Select at least one item to approve.")
        // lockedAt is still null, so the refused approval wrote nothing to the job.
        assertEquals(null, runBlocking { db.jobDao().getByIdScoped(account, "j1") }!!.lockedAt)

        tap(activity, "All materials")
        show(activity, "3 of 3")
        tap(activity, "Approve")
        // The approved work replaces the review and lists its task and material lines.
        check(Launcher.waitUntil { Launcher.texts(activity).let { "All materials" !in it && it.containsAll(listOf("Paint walls", "Paint ceiling", "Primer")) } }) { Launcher.screenText(activity) }
        val job = runBlocking { db.jobDao().getByIdScoped(account, "j1") }!!
        assertEquals("Bid Accepted", job.status)
        assertTrue(job.lockedAt != null)
        // Pushes, so the approved lines can be read from the backend's tables below.
        runBlocking { SyncEngine(db).requestSync(account) }
        assertTrue(ids("approved_work_task_lines", "name").containsAll(listOf("Paint walls", "Paint ceiling")))
        assertTrue(ids("approved_work_material_lines", "name").contains("Primer"))
        // An approved line opens its detail.
        tap(activity, "Paint walls")
        // The detail screen shows its fields as "name=..." texts.
        check(Launcher.waitUntil { Launcher.texts(activity).any { "name=Paint walls" in it } }) { Launcher.screenText(activity) }

        // Back on the job, its lines and totals stand as approved (the material now in phase "approved").
        assertEquals("approved", runBlocking { db.jobMaterialDao().getById(account, "m1") }!!.phase)
        // Two backs: from the line's detail to the approved work, then to the job.
        repeat(2) { (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed(); Launcher.settle() }
        // The materials total is Primer's 30, and the job total stays at $380.00.
        check(Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("Primer", "Materials: \$30.00", "Total: \$380.00")) }) { Launcher.screenText(activity) }
    }

    @Test
    fun aChangeOrderIsMadeWithLinesAndApprovedFromTheJob() {
        val (activity, account, db) = openJob(listOf("Paint walls" to 200.0), locked = true)
        tap(activity, "Change orders")
        tap(activity, "  Change Order")
        Launcher.type(activity, "Title", "Extra outlets")
        tap(activity, "Save")
        show(activity, "Change Order #1")
        // Add outlet at 120 × 2 = 240 plus Move switch at 80 × 2 = 160 gives the $400.00 shown
        // after the loop.
        for ((name, rate) in listOf("Add outlet" to "120", "Move switch" to "80")) {
            tap(activity, "+ Add Line")
            show(activity, "Description")
            Launcher.type(activity, "Description", name)
            Launcher.type(activity, "Unit", "Each")
            Launcher.type(activity, "Rate", rate)
            Launcher.type(activity, "Quantity", "2")
            tap(activity, "Save")
            // The first line leaves its editor through Done; the second goes through Add materials
            // and back, which checks that back returns to the detail.
            if (name == "Add outlet") tap(activity, "Done") else {
                // Add materials opens the line's material form in the editor's place: back returns to the detail.
                tap(activity, "Add materials")
                show(activity, "Unit cost")
                (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            }
            show(activity, name)
        }
        // A line opened from the detail is edited in its editor; the total follows the new rate.
        show(activity, "\$400.00")
        tap(activity, "Add outlet")
        // Waits until the rate field is loaded with 120 before typing, so the new value replaces a
        // loaded one.
        check(Launcher.waitUntil { Launcher.nodes(activity).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "120" } }) { Launcher.screenText(activity) }
        Launcher.type(activity, "Rate", "150")
        tap(activity, "Save")
        tap(activity, "Done")
        // With the rate at 150: 150 × 2 = 300 plus 160 gives $460.00.
        show(activity, "\$460.00")
        val co = runBlocking { db.changeOrderDao().listForJob(account, "j1").first() }.single()
        assertEquals(setOf("Add outlet", "Move switch"), runBlocking { db.changeOrderTaskLineDao().listForChangeOrder(account, co.id).first() }.map { it.name }.toSet())
        // A material of the Move switch line: the approval takes it in with its task unless it is unticked.
        val move = runBlocking { db.changeOrderTaskLineDao().listForChangeOrder(account, co.id).first() }.single { it.name == "Move switch" }
        val now = Instant.now().toString()
        // Move switch's material: 5.0 each, qty 1.0, total 5.0, linked to the task by move.id.
        runBlocking { db.changeOrderMaterialLineDao().upsert(ChangeOrderMaterialLineEntity("com1", account, "j1", co.id, null, move.id, "Switch plate", "Each", 5.0, 5.0, false, null, null, null, null, 1.0, 5.0, createdAt = now, updatedAt = now, deletedAt = null)) }

        // Sent, it opens the approval with every line ticked; nothing ticked is refused with the code's message.
        tap(activity, "Send for Approval")
        tap(activity, "Send")
        show(activity, "Approved total")
        // Every line starts ticked, so these two taps untick both.
        tap(activity, "Add outlet")
        tap(activity, "Move switch")
        approveInDialog(activity)
        show(activity, "Nothing is selected. Tick at least one line, or leave the change order unapproved if none of it was agreed.")
        // The refused approval made no snapshot for the job.
        assertTrue(runBlocking { db.ralvaTraSnapshotDao().listForJob(account, "j1").first() }.isEmpty())

        // Ticks both lines again before the real approval.
        tap(activity, "Add outlet")
        tap(activity, "Move switch")
        approveInDialog(activity)
        show(activity, "Revise")
        assertEquals("approved", runBlocking { db.changeOrderDao().getById(account, co.id) }!!.status)
        // Reads the local table with raw SQL: the only approved material is Switch plate, taken in
        // with its ticked task.
        assertEquals(listOf("Switch plate"), db.openHelper.readableDatabase.query("SELECT name FROM approved_work_material_lines").use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() })

        // Revised and approved again with one line: the new revision supersedes the first.
        tap(activity, "Revise")
        tap(activity, "Send for Approval")
        tap(activity, "Send")
        show(activity, "Approved total")
        // Unticks Move switch, so this revision approves Add outlet alone.
        tap(activity, "Move switch")
        approveInDialog(activity)
        show(activity, "Revise")

        // The job's approved work lists the current revision's line alone.
        Launcher.click(activity, "Back")
        Launcher.settle()
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        tap(activity, "Approved Work")
        show(activity, "Add outlet")
        assertTrue(Launcher.screenText(activity), "Move switch" !in Launcher.texts(activity))

        runBlocking { SyncEngine(db).requestSync(account) }
        // After the push, the backend's copy of the change order carries the approved status.
        assertEquals("approved", backend.rows("change_orders").single { it["id"]!!.jsonPrimitive.content == co.id }["status"]!!.jsonPrimitive.content)
        // The change order's own task lines are pushed, both of them, although only one is in the
        // current approval.
        assertTrue(ids("change_order_task_lines", "name").containsAll(listOf("Add outlet", "Move switch")))
    }

    @Test
    fun aChangeOrdersMaterialLineIsAddedAndEdited() {
        // A locked job with no pricing lines; its id is "Bath".
        val (activity, account, db) = openJob(emptyList(), locked = true, job = "Bath")
        tap(activity, "Change orders")
        tap(activity, "  Change Order")
        Launcher.type(activity, "Title", "Outlets")
        tap(activity, "Save")
        // An area line from the pricebook: a surface's length and height give its card and are kept with the line.
        val now = Instant.now().toString()
        runBlocking {
            db.pricingCategoryDao().upsert(PricingCategoryEntity("pc1", account, "Walls", 0, now, now, null))
            // Drywall priced at 2.0 per SqFt, with type area_2d, which brings up the surface form.
            db.pricingItemDao().upsert(PricingItemEntity("pi1", account, "Drywall", "pc1", "SqFt", 2.0, "area_2d", false, null, null, null, null, now, now, null, null))
        }
        tap(activity, "+ Add Line")
        // Opens the Category dropdown and picks Walls, then opens Item and picks Drywall.
        for (text in listOf("Category", "Walls", "Item", "Drywall")) tap(activity, text)
        // The node followed by all of its descendants, depth first.
        fun under(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::under)
        // The editable fields whose subtree holds a "ft" text are the length and height inputs;
        // zip fills them in tree order with 10 and 12, giving 10 × 12 = 120 sq ft.
        val feet = Launcher.nodes(activity).filter { n -> n.config.contains(SemanticsActions.SetText) && under(n).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "ft" } == true } }
        feet.zip(listOf("10", "12")).forEach { (field, value) -> field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)) }
        tap(activity, "Save surface")
        show(activity, "Surface 1: 10' \u00d7 12' (120 sq ft)")
        tap(activity, "Save")
        tap(activity, "Done")
        show(activity, "Drywall")
        assertEquals(listOf(10.0 to 12.0), runBlocking { db.taskMeasurementSurfaceDao().listAllActive(account) }.map { it.lengthFt to it.heightFt })
        tap(activity, "Add Material")
        show(activity, "Unit cost")
        Launcher.type(activity, "Name", "Outlet box")
        Launcher.type(activity, "Unit cost", "5")
        // A quantity that is no number is refused, and nothing is stored.
        Launcher.type(activity, "Quantity", "three")
        tap(activity, "Save")
        show(activity, "Quantity must be a number")
        // The refused save stored no material line.
        assertTrue(runBlocking { db.changeOrderMaterialLineDao().listAllActiveOnce(account) }.isEmpty())
        Launcher.type(activity, "Quantity", "3")
        tap(activity, "Save")
        // The detail lists the line, and the materials total follows it.
        show(activity, "Outlet box")
        // 5 × 3 gives the $15.00 materials total.
        show(activity, "\$15.00")

        // Its view shows its total; edited there, the total follows the new quantity.
        tap(activity, "Outlet box")
        show(activity, "Total \$15.00")
        tap(activity, "Edit")
        show(activity, "Edit Material")
        Launcher.type(activity, "Quantity", "4")
        tap(activity, "Save")
        // 5 × 4 gives $20.00 once the quantity is edited.
        show(activity, "Total \$20.00")
        val line = runBlocking { db.changeOrderMaterialLineDao().listAllActiveOnce(account) }.single()
        assertEquals(4.0, line.qty, 0.0)
        assertEquals(20.0, line.lineTotal!!, 0.0)

        runBlocking { SyncEngine(db).requestSync(account) }
        assertTrue(ids("change_order_material_lines", "name").contains("Outlet box"))
    }

    @Test
    fun anOptionOfAChangeOrdersGroupIsChosenAndOnlyItCounts() {
        val (activity, account, db) = openJob(emptyList(), locked = true, job = "Deck")
        tap(activity, "Change orders")
        tap(activity, "  Change Order")
        Launcher.type(activity, "Title", "Railing")
        tap(activity, "Save")
        show(activity, "Change Order #1")
        // Queried by "Deck", since openJob gives that job its name as id.
        val co = runBlocking { db.changeOrderDao().listForJob(account, "Deck").first() }.single()
        // The app makes no option group itself: one made for this change order elsewhere comes down with the pull.
        val now = Instant.now().toString()
        // A row as the backend would hold it, with camelCase fields tying the group to this job
        // and change order at material level.
        backend.putRow("option_groups", buildJsonObject {
            put("id", "og-rail"); put("accountId", account); put("jobId", "Deck"); put("changeOrderId", co.id)
            put("groupLevel", "material"); put("label", "Rail style"); put("createdAt", now); put("updatedAt", now)
        })
        // Pulls this one table, so the group reaches Room and the material form can offer it.
        runBlocking { SyncPuller(db, account).pullTable(account, "option_groups", null) }

        // Two material lines, each an option of the group.
        for ((name, cost) in listOf("Cedar rail" to "100", "Steel rail" to "80")) {
            tap(activity, "Add Material")
            show(activity, "Rail style")
            Launcher.type(activity, "Name", name)
            Launcher.type(activity, "Unit cost", cost)
            Launcher.type(activity, "Quantity", "1")
            // Ticking Rail style makes the new material an option of that group.
            tick(activity, "Rail style")
            tap(activity, "Save")
            show(activity, name)
        }
        // With no choice the group counts its cheapest option, as the job screen counts its own.
        totalIs(activity, "\$80.00")

        // Sent, its approval is refused while the group has no choice.
        tap(activity, "Send for Approval")
        tap(activity, "Send")
        show(activity, "Approved total")
        approveInDialog(activity)
        // One group, Rail style, has no choice yet.
        show(activity, "Complete option selections before approving. 1 group(s) need selections.")
        tap(activity, "Cancel")

        // The options page: the cedar rail chosen, then the steel rail; the total follows each choice.
        for ((option, total) in listOf("Cedar rail" to "\$100.00", "Steel rail" to "\$80.00")) {
            tap(activity, "Options")
            // Each option is offered as "group label: option name".
            tap(activity, "Rail style: $option")
            tap(activity, "Save")
            show(activity, "Selections saved")
            tap(activity, "Back")
            totalIs(activity, total)
        }
        val steel = runBlocking { db.changeOrderMaterialLineDao().listForChangeOrder(account, co.id).first() }.single { it.name == "Steel rail" }
        // After the loop the last choice stands, so the stored selection names the steel rail's
        // id.
        assertEquals(steel.id, runBlocking { db.optionGroupSelectionDao().getByGroupId(account, "og-rail") }?.selectedMaterialId)

        // Approved with the chosen option alone: the total follows it, and so does the approved copy.
        tap(activity, "Send for Approval")
        tap(activity, "Send")
        show(activity, "Approved total")
        // Unticks Cedar rail, leaving the chosen steel rail alone at $80.00, which is the text
        // right after "Approved total".
        tap(activity, "Cedar rail")
        check(Launcher.waitUntil { Launcher.texts(activity).let { it.getOrNull(it.indexOf("Approved total") + 1) == "\$80.00" } }) { Launcher.screenText(activity) }
        approveInDialog(activity)
        show(activity, "Revise")
        // Exactly one approved-work snapshot exists for Deck, and its total is the steel rail's
        // 80.
        val snapshot = runBlocking { db.ralvaTraSnapshotDao().listForJobOnce(account, "Deck") }.single()
        assertEquals(80.0, snapshot.jobTotal, 0.0)
        runBlocking { SyncEngine(db).requestSync(account) }
        assertTrue(backend.rows("option_group_selections").toString().contains(steel.id))
        // Of this snapshot's material lines on the backend, only Steel rail is present.
        assertEquals(listOf("Steel rail"), backend.rows("approved_work_material_lines").filter { it["snapshotId"]!!.jsonPrimitive.content == snapshot.id }.map { it["name"]!!.jsonPrimitive.content })
    }

    @Test
    fun submittedSelectionsKeepTheEstimatesSnapshot() {
        val (activity, account, db) = openJob(emptyList(), job = "Porch")
        val now = Instant.now().toString()
        runBlocking {
            db.optionGroupDao().upsert(OptionGroupEntity("og-floor", account, "Porch", groupLevel = "task", label = "Flooring", createdAt = now, updatedAt = now))
            for ((name, price) in listOf("Demolition" to 50.0, "Oak floor" to 100.0, "Tile floor" to 80.0))
                // Ids equal the names. Demolition is outside the group, while Oak floor and Tile
                // floor are its two options.
                db.jobPricingItemDao().upsert(JobPricingItemEntity(id = name, accountId = account, jobId = "Porch", name = name, unit = "Each", unitPrice = price, taxable = false, qty = 1.0, lineTotal = price, optionGroupId = "og-floor".takeIf { name != "Demolition" }, createdAt = now, updatedAt = now))
        }
        // startsWith, since the row's text continues after the name.
        check(Launcher.waitUntil { Launcher.texts(activity).any { it.startsWith("Tile floor") } }) { Launcher.screenText(activity) }
        Launcher.nodes(activity).first { it.config.contains(SemanticsActions.ScrollBy) }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 3000f)
        tap(activity, "Choose options")
        show(activity, "Flooring")
        // Submitting is offered once every group has its choice.
        assertTrue(Launcher.screenText(activity), "Submit Selections" !in Launcher.texts(activity))
        tap(activity, "Tile floor")
        tap(activity, "Submit Selections")
        show(activity, "Selections saved")
        // The estimate's snapshot: its document with its lines, and its outbox entry, all pushed.
        val est = runBlocking { db.outboxDao().findLatestByJobAndType(account, "Porch", "EST") }!!
        val doc = runBlocking { db.docSnapshotDao().getCurrentByDocNumber(account, "EST", est.docNumber) }!!
        assertEquals("Porch", doc.jobId)
        runBlocking { SyncEngine(db).requestSync(account) }
        assertTrue(ids("doc_snapshots", "docNumber").contains(est.docNumber))
        assertTrue(ids("doc_snapshot_lines", "name").containsAll(listOf("Demolition", "Oak floor", "Tile floor")))
        assertTrue(ids("outbox").contains(est.id))

        // The owner picks the oak floor on another device, in a selection row of its own: the pull leaves the group one choice, the owner's.
        val later = Instant.now().plusSeconds(60).toString()
        backend.putRow("option_group_selections", buildJsonObject {
            put("id", "sel-owner"); put("accountId", account); put("optionGroupId", "og-floor"); put("selectedTaskId", "Oak floor")
            put("selectedAt", later); put("createdAt", later); put("updatedAt", later); put("lastModifiedByRole", "owner"); put("lastModifiedByUserId", "owner-device")
        })
        runBlocking { SyncPuller(db, account).pullTable(account, "option_group_selections", null) }
        // After the pull, the group holds one selection, the owner's Oak floor.
        assertEquals(listOf("Oak floor"), runBlocking { db.optionGroupSelectionDao().getByGroupIds(account, listOf("og-floor")) }.map { it.selectedTaskId })
    }

    /** Ticks the checkbox just before the text [text] (a Row of a Checkbox and its label). */
    private fun tick(activity: Activity, text: String) {
        val label = Launcher.nodes(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        val siblings = label.parent!!.children
        // The checkbox is the label's previous sibling; its click action sits on that node.
        siblings[siblings.indexOfFirst { it.id == label.id } - 1].config[SemanticsActions.OnClick].action!!.invoke()
        Launcher.settle(4)
    }

    /** Waits until the change order's totals card reads [total] as its Change Order Total. */
    private fun totalIs(activity: Activity, total: String) =
        check(Launcher.waitUntil { Launcher.texts(activity).let { it.getOrNull(it.indexOf("Change Order Total") + 1) == total } }) { Launcher.screenText(activity) }

    /** Approve on the change order's approval, then the confirming dialog's Approve. */
    private fun approveInDialog(activity: Activity) {
        tap(activity, "Approve")
        show(activity, "Approve and lock this change order?")
        // The dialog's button is the last "Approve" text in the tree, and its click action sits on
        // the parent of the text node.
        Launcher.nodes(activity).last { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Approve" } == true }
            .parent!!.config[SemanticsActions.OnClick].action!!.invoke()
        Launcher.settle()
    }

    /**
     * With no field given, it returns the table's ids.
     */
    private fun ids(table: String, field: String = "id") = backend.rows(table).map { it[field]!!.jsonPrimitive.content }

    @Test
    fun anApprovedEstimateAndChangeOrderReachTheStandInOnThePush() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(app)
        val engine = SyncEngine(db)
        val now = Instant.now().toString()
        runBlocking {
            db.customerDao().upsert(CustomerEntity("c1", account, "Ada", null, null, null, null, null, null, null, null, now, now, null, null))
            db.jobDao().upsert(JobEntity("j1", account, "c1", "Kitchen", null, "Lead", now, now, null))
            db.jobPricingItemDao().upsert(JobPricingItemEntity(id = "p1", accountId = account, jobId = "j1", name = "Paint walls", unit = "SqFt", unitPrice = 2.0, taxable = false, qty = 100.0, lineTotal = 200.0, createdAt = now, updatedAt = now))
            // Approves and locks j1 with p1 as the only ticked item and both other lists empty,
            // without using the screens.
            approveAndLockJob(
                JobRepository(db, engine), app, account, "j1", SnackbarHostState(), db, { }, { }, EmailSendController(app),
                mutableStateOf(false), mutableStateOf(null), mutableStateOf(null), mutableStateOf(null), mutableStateOf(null),
                arrayListOf("p1"), ArrayList(), ArrayList(), false,
            )
            // A change order already in status "sent", with one task (120 × 2 = 240) and its
            // material (5 × 2 = 10).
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
            // Approves the change order with t1 and m1 ticked, under snapshot id snap-co1.
            val approved = ChangeOrderRepo(app).approve("j1", "co1", ChangeOrderState(setOf("t1"), setOf("m1")), "snap-co1")
            assertTrue(approved is RevisionResult.Success)
            engine.requestSync(account)
        }

        // The locked job, the estimate's and the change order's approved work, and the approved change order.
        val job = backend.rows("jobs").single { it["id"]!!.jsonPrimitive.content == "j1" }
        assertEquals("Bid Accepted", job["status"]!!.jsonPrimitive.content)
        val snapshots = backend.rows("approved_work_snapshots").filter { it["accountId"]?.jsonPrimitive?.content == account }.map { it["id"]!!.jsonPrimitive.content }
        // Two snapshots for this account: the estimate's and snap-co1.
        assertTrue(snapshots.toString(), "snap-co1" in snapshots && snapshots.size == 2)
        assertTrue(ids("approved_work_task_lines", "name").containsAll(listOf("Paint walls", "Add outlet")))
        assertTrue(ids("approved_work_material_lines", "name").contains("Outlet box"))
        assertEquals("approved", backend.rows("change_orders").single { it["id"]!!.jsonPrimitive.content == "co1" }["status"]!!.jsonPrimitive.content)
        // With a cutoff far in the future, any entry still queued would be listed; the empty list
        // shows the push sent everything.
        assertTrue(runBlocking { db.syncOutboxDao().listDue(account, "9999-01-01T00:00:00Z", 50) }.isEmpty())

        // The job's approved work lists the change order's material line, which opens its detail.
        for (text in listOf("Customers", "Ada", "Kitchen", "Approved Work", "Outlet box")) tap(activity, text)
        check(Launcher.waitUntil { Launcher.texts(activity).any { "name=Outlet box" in it } }) { Launcher.screenText(activity) }
    }
}
