package com.example.ellevel.customers

import app.auth.AuthRepository
import app.supabase.SupabaseProvider
import app.sync.SyncEngine
import com.example.ellevel.BuildConfig
import com.example.ellevel.Launcher
import java.net.URI
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import room.AppDatabase
import room.materials.MaterialCategoryEntity
import room.materials.MaterialEntity
import room.pricing.PricingCategoryEntity
import room.pricing.PricingItemEntity
import standin.supabase.StandInBackend

/**
 * Customers and jobs from the program's start: signed in against the stand-in, the bottom bar's
 * Customers opens the customer list, whose Add customer opens the form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.example.ellevel.customerssandbox", "room", "app.update"], qualifiers = "w411dp-h891dp")
class CustomersTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(URI(BuildConfig.SUPABASE_URL).port) }

        @AfterClass @JvmStatic fun stopBackend() { backend.stop() }
    }

    @Test
    fun customersAreAddedFromTheListTheNameRequiredAndPushed() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(RuntimeEnvironment.getApplication())
        Launcher.click(activity, "Customers")
        check(Launcher.waitUntil { Launcher.texts(activity).contains("Add customer") }) { Launcher.screenText(activity) }

        // A blank name is refused with the form's message and nothing is stored.
        Launcher.click(activity, "Add customer")
        check(Launcher.waitUntil { Launcher.texts(activity).contains("Name *") }) { Launcher.screenText(activity) }
        Launcher.click(activity, "Save")
        check(Launcher.waitUntil { Launcher.texts(activity).contains("Name is required") }) { Launcher.screenText(activity) }
        assertTrue(runBlocking { db.customerDao().listActive(account).first() }.isEmpty())

        for ((name, phone) in listOf("Ada Lovelace" to "5551234", "Grace Hopper" to "5559876")) {
            if (!Launcher.texts(activity).contains("Name *")) {
                Launcher.click(activity, "Add customer")
                check(Launcher.waitUntil { Launcher.texts(activity).contains("Name *") }) { Launcher.screenText(activity) }
            }
            type(activity, "Name *", name)
            type(activity, "Phone", phone)
            Launcher.click(activity, "Save")
            check(Launcher.waitUntil { Launcher.texts(activity).contains(name) && !Launcher.texts(activity).contains("Name *") }) { Launcher.screenText(activity) }
        }
        assertTrue(Launcher.texts(activity).containsAll(listOf("Ada Lovelace", "Grace Hopper")))
        // The list's search field (its first): part of a name keeps that customer alone; a query matching none says so.
        fun search(query: String) {
            Launcher.nodes(activity).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
            Launcher.settle(4)
        }
        search("grace")
        check(Launcher.waitUntil { Launcher.texts(activity).contains("Grace Hopper") && !Launcher.texts(activity).contains("Ada Lovelace") }) { Launcher.screenText(activity) }
        search("zzz")
        waitFor(activity, "No results found")
        search("")
        waitFor(activity, "Ada Lovelace", "Grace Hopper")
        val stored = runBlocking { db.customerDao().listActive(account).first() }
        assertEquals(setOf("Ada Lovelace", "Grace Hopper"), stored.map { it.name }.toSet())

        // Queued for sync: the next push puts both on the server.
        runBlocking { SyncEngine(db).requestSync(account) }
        val names = backend.rows("customers").map { it["name"]?.jsonPrimitive?.content }
        assertTrue(names.toString(), names.containsAll(listOf("Ada Lovelace", "Grace Hopper")))

        // A row's Edit opens the filled form; the changed phone is stored.
        Launcher.click(activity, "Edit")
        check(Launcher.waitUntil { Launcher.nodes(activity).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text in setOf("5551234", "5559876") } }) { Launcher.screenText(activity) }
        type(activity, "Phone", "5550000")
        Launcher.click(activity, "Save")
        check(Launcher.waitUntil { !Launcher.texts(activity).contains("Name *") }) { Launcher.screenText(activity) }
        assertEquals(1, runBlocking { db.customerDao().listActive(account).first() }.count { it.phone == "5550000" })

        // A row opens the customer's detail: its card and tabs, and Add job for the owner.
        Launcher.click(activity, "Ada Lovelace")
        check(Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("Jobs", "Schedule", "Add job")) }) { Launcher.screenText(activity) }
    }

    /** Taps the system back button, as a user leaves a screen. */
    private fun back(activity: android.app.Activity) {
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Launcher.settle(8)
    }

    /** Whether the control around the text [text] can be tapped (a disabled button can't). */
    private fun enabled(activity: android.app.Activity, text: String): Boolean {
        val label = Launcher.nodes(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        return !generateSequence(label) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config.contains(SemanticsProperties.Disabled)
    }

    private fun waitFor(activity: android.app.Activity, vararg shown: String) =
        check(Launcher.waitUntil { Launcher.texts(activity).containsAll(shown.toList()) }) { Launcher.screenText(activity) }

    /** Types [value] into the field labelled [label] and lets the screen take it in (a Save may turn enabled). */
    private fun type(activity: android.app.Activity, label: String, value: String) {
        Launcher.type(activity, label, value)
        Launcher.settle(4)
    }

    /** From the customer list: Add customer, fill the form's [fields] (label to value; the name first), Save. */
    /** From the bar's Customers: a new customer [customer] with a new job [job], whose detail is left open. */
    private fun customerWithJob(activity: android.app.Activity, customer: String, job: String) {
        Launcher.click(activity, "Customers")
        waitFor(activity, "Add customer")
        addCustomer(activity, "Name *" to customer)
        Launcher.click(activity, customer)
        waitFor(activity, "Add job")
        Launcher.click(activity, "Add job")
        waitFor(activity, "Job name")
        type(activity, "Job name", job)
        Launcher.click(activity, "Save")
        waitFor(activity, job, "Add task", "Add material")
    }

    private fun addCustomer(activity: android.app.Activity, vararg fields: Pair<String, String>) {
        Launcher.click(activity, "Add customer")
        waitFor(activity, "Name *")
        fields.forEach { (label, value) -> type(activity, label, value) }
        Launcher.click(activity, "Save")
        check(Launcher.waitUntil { Launcher.texts(activity).contains(fields[0].second) && !Launcher.texts(activity).contains("Name *") }) { Launcher.screenText(activity) }
    }

    /** Taps the control described as [description] (an icon button). */
    private fun clickDescribed(activity: android.app.Activity, description: String) {
        Launcher.nodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
            .let { node -> generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        Launcher.settle(8)
    }

    @Test
    fun jobsOfACustomerTheirTasksAndMaterials() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(RuntimeEnvironment.getApplication())
        Launcher.click(activity, "Customers")
        waitFor(activity, "Add customer")
        addCustomer(activity, "Name *" to "Ada Lovelace")
        Launcher.click(activity, "Ada Lovelace")
        waitFor(activity, "Add job")
        val customer = runBlocking { db.customerDao().listActive(account).first() }.single()

        // The customer detail's Add job opens the job form; a blank name can't be saved.
        for (name in listOf("Kitchen", "Bathroom")) {
            Launcher.click(activity, "Add job")
            waitFor(activity, "Job name")
            assertFalse(enabled(activity, "Save"))
            type(activity, "Job name", name)
            Launcher.click(activity, "Save")
            waitFor(activity, name, "Add task", "Add material")
            back(activity)
            waitFor(activity, "Add job", name)
        }
        val jobs = runBlocking { db.jobDao().listByCustomerActive(account, customer.id).first() }
        assertEquals(setOf("Kitchen", "Bathroom"), jobs.map { it.jobName }.toSet())

        // The job's detail: its status menu sets the status; More's Edit job opens the filled form (a blank
        // name can't be saved) and renames it.
        Launcher.click(activity, "Kitchen")
        waitFor(activity, "Add task")
        Launcher.click(activity, Launcher.texts(activity).first { it.startsWith("Status: ") })
        waitFor(activity, "Bid Rejected")
        Launcher.click(activity, "Bid Rejected")
        waitFor(activity, "Status: Bid Rejected")
        Launcher.click(activity, "More")
        waitFor(activity, "Edit job")
        Launcher.click(activity, "Edit job")
        check(Launcher.waitUntil { Launcher.nodes(activity).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Kitchen" } }) { Launcher.screenText(activity) }
        type(activity, "Job name", "")
        assertFalse(enabled(activity, "Save"))
        type(activity, "Job name", "Kitchen remodel")
        Launcher.click(activity, "Save")
        waitFor(activity, "Kitchen remodel", "Status: Bid Rejected", "Add task")
        assertEquals("Bid Rejected", runBlocking { db.jobDao().getByIdScoped(account, jobs.single { it.jobName == "Kitchen" }.id) }!!.status)

        // Two tasks (a blank task name refused) and a typed material; the totals follow.
        Launcher.click(activity, "Add task")
        waitFor(activity, "Task", "Unit price")
        Launcher.click(activity, "Save")
        waitFor(activity, "Enter the task's name")
        for ((task, price) in listOf("Demolition" to "100", "Paint" to "50")) {
            type(activity, "Task", task)
            type(activity, "Unit", "ea")
            type(activity, "Unit price", price)
            type(activity, "Quantity", "2")
            Launcher.click(activity, "Save")
            Launcher.settle(8)
            if (task == "Demolition") {
                Launcher.click(activity, "Cancel")
                waitFor(activity, "Add task")
                Launcher.click(activity, "Add task")
                waitFor(activity, "Task", "Unit price")
            }
        }
        Launcher.click(activity, "Cancel")
        waitFor(activity, "Demolition", "Paint", "Tasks: $300.00")

        // A task opens its detail; its Edit opens the filled editor; the new price counts.
        Launcher.click(activity, "Demolition")
        waitFor(activity, "Edit", "Add materials")
        Launcher.click(activity, "Edit")
        check(Launcher.waitUntil { Launcher.nodes(activity).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Demolition" } }) { Launcher.screenText(activity) }
        type(activity, "Unit price", "150")
        Launcher.click(activity, "Save")
        waitFor(activity, "Add materials")
        back(activity)
        waitFor(activity, "Tasks: $400.00")
        val kitchen = jobs.single { it.jobName == "Kitchen" }
        val tasks = runBlocking { db.jobPricingItemDao().listByJobOnce(account, kitchen.id) }
        assertEquals(setOf("Demolition", "Paint"), tasks.map { it.name }.toSet())

        // Queued for sync: the next push puts the jobs and tasks on the server.
        runBlocking { SyncEngine(db).requestSync(account) }
        val pushed = backend.rows("jobs").toString() + backend.rows("job_pricing_items")
        assertTrue(pushed, listOf("Kitchen remodel", "Bid Rejected", "Bathroom", "Demolition", "Paint").all { "\"$it\"" in pushed })
    }

    /** Taps the switch beside the text [text] (a Row of the text and its Switch). */
    private fun toggle(activity: android.app.Activity, text: String) {
        val label = Launcher.nodes(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        label.parent!!.children.first { it.config.contains(SemanticsProperties.ToggleableState) }.config[SemanticsActions.OnClick].action!!.invoke()
        Launcher.settle(4)
    }

    /**
     * From the job's detail: opens the material line [line] once its list has loaded again, its Edit, and once the editor is filled
     * from it (its Price shows [price]) runs [filled], puts [new] in the field that shows [old] and saves, back to the detail.
     */
    private fun editLine(activity: android.app.Activity, line: String, price: String, old: String, new: String, filled: () -> Unit = {}) {
        waitFor(activity, line)
        Launcher.click(activity, line)
        waitFor(activity, "Edit", "Unit cost/price")
        Launcher.click(activity, "Edit")
        fun field(value: String) = Launcher.nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == value }
        check(Launcher.waitUntil { field(price) != null && field(old) != null }) { Launcher.screenText(activity) }
        filled()
        field(old)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(new))
        Launcher.settle(4)
        Launcher.click(activity, "Save")
        check(Launcher.waitUntil { !Launcher.texts(activity).contains("From catalogue") }) { Launcher.screenText(activity) }
        if (!Launcher.texts(activity).contains("Add material")) back(activity)
    }

    @Test
    fun jobMaterialsThenTheShoppingList() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(RuntimeEnvironment.getApplication())
        customerWithJob(activity, "Grace Hopper", "Basement")

        // Two typed materials (the catalogue is empty): a blank name can't be saved; saved, the
        // editor gives way to the new line's screen.
        for ((name, price) in listOf("Gypsum board" to "12", "Joint compound" to "20")) {
            Launcher.click(activity, "Add material")
            waitFor(activity, "From catalogue")
            toggle(activity, "From catalogue")
            waitFor(activity, "Name", "Price")
            assertFalse(enabled(activity, "Save"))
            type(activity, "Name", name)
            type(activity, "Unit", "ea")
            type(activity, "Price", price)
            Launcher.click(activity, "Save")
            check(Launcher.waitUntil { !Launcher.texts(activity).contains("From catalogue") && Launcher.texts(activity).contains(name) }) { Launcher.screenText(activity) }
            back(activity)
            waitFor(activity, "Add material", name)
        }
        waitFor(activity, "Materials: $32.00")
        // A typed line's editor is filled with its price too: a new price counts.
        editLine(activity, "Gypsum board", "12.0", "12.0", "15")
        waitFor(activity, "Materials: $35.00")
        val job = runBlocking { db.jobDao().listActive(account).first() }.single { it.jobName == "Basement" }
        val lines = runBlocking { db.jobMaterialDao().listByJobOnce(account, job.id) }
        assertEquals(mapOf("Gypsum board" to 15.0, "Joint compound" to 20.0), lines.associate { it.name to it.unitCost })

        // The shopping list shows what the job still needs.
        Launcher.click(activity, "Shopping list")
        waitFor(activity, "Copy list", "Gypsum board", "Joint compound")
        runBlocking { SyncEngine(db).requestSync(account) }
        val pushed = backend.rows("job_materials").toString()
        assertTrue(pushed, "\"Joint compound\"" in pushed && "\"Gypsum board\"" in pushed)
    }

    @Test
    fun theDetailCardsCallTextMailAndMapHandAndroidTheirIntents() {
        val activity = Launcher.launchSignedIn()
        Launcher.click(activity, "Customers")
        waitFor(activity, "Add customer")
        addCustomer(activity, "Name *" to "Ada Lovelace", "Phone" to "5551234", "Email" to "ada@example.com",
            "Street" to "1 Main St", "City" to "Springfield", "State" to "il")
        Launcher.click(activity, "Ada Lovelace")
        waitFor(activity, "Add job")
        val started = Shadows.shadowOf(activity)
        while (started.nextStartedActivity != null) Unit
        // The card's icon buttons, which have no text: its expand toggle, then call, text, mail and map.
        fun shows(node: SemanticsNode): Boolean = node.config.contains(SemanticsProperties.Text) ||
            node.config.contains(SemanticsProperties.ContentDescription) || node.children.any(::shows)
        val buttons = Launcher.nodes(activity).filter { it.config.contains(SemanticsActions.OnClick) && !shows(it) }
        assertEquals(5, buttons.size)
        val intents = buttons.drop(1).map { button ->
            button.config[SemanticsActions.OnClick].action!!.invoke()
            Launcher.settle(4)
            started.nextStartedActivity.let { it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: it }
        }
        assertEquals(listOf(Intent.ACTION_DIAL, Intent.ACTION_SENDTO, Intent.ACTION_SENDTO, Intent.ACTION_VIEW), intents.map { it.action })
        assertEquals(listOf("tel:5551234", "smsto:5551234", "mailto:ada@example.com", "geo:0,0?q=" + Uri.encode("1 Main St, Springfield, IL")),
            intents.map { it.data.toString() })
    }

    @Test
    fun customersAreArchivedAndUnarchivedFromTheTopBarsMenu() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(RuntimeEnvironment.getApplication())
        Launcher.click(activity, "Customers")
        waitFor(activity, "Add customer")
        addCustomer(activity, "Name *" to "Ada Lovelace")
        addCustomer(activity, "Name *" to "Grace Hopper")

        // The detail's ⋮ menu archives Ada: the hint shows, the list keeps only Grace, Archived shows Ada.
        Launcher.click(activity, "Ada Lovelace")
        waitFor(activity, "Add job")
        clickDescribed(activity, "More actions")
        waitFor(activity, "Edit", "Archive", "Delete")
        Launcher.click(activity, "Archive")
        waitFor(activity, "Customer archived", "OK")
        Launcher.click(activity, "OK")
        back(activity)
        check(Launcher.waitUntil { Launcher.texts(activity).contains("Grace Hopper") && !Launcher.texts(activity).contains("Ada Lovelace") }) { Launcher.screenText(activity) }
        assertEquals(listOf("Grace Hopper"), runBlocking { db.customerDao().listActive(account).first() }.map { it.name })
        fun pushedArchivedAt(): String {
            runBlocking { SyncEngine(db).requestSync(account) }
            return backend.rows("customers").single { it["name"]?.jsonPrimitive?.content == "Ada Lovelace" }["archivedAt"].toString()
        }
        assertNotEquals("null", pushedArchivedAt())
        Launcher.click(activity, "Archived")
        waitFor(activity, "Ada Lovelace", "Show active")

        // Its menu now offers Unarchive, which puts it back in the list; the change is queued and pushed.
        Launcher.click(activity, "Ada Lovelace")
        waitFor(activity, "Add job")
        clickDescribed(activity, "More actions")
        waitFor(activity, "Unarchive")
        Launcher.click(activity, "Unarchive")
        Launcher.settle(8)
        back(activity)
        waitFor(activity, "Ada Lovelace", "Grace Hopper")
        assertEquals(2, runBlocking { db.customerDao().listActive(account).first() }.size)
        assertEquals("null", pushedArchivedAt())
    }

    @Test
    fun optionsChosenAmongAJobsOptionGroupCountInTheTotals() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(RuntimeEnvironment.getApplication())
        customerWithJob(activity, "Ada Lovelace", "Kitchen")
        val job = runBlocking { db.jobDao().listActive(account).first() }.single()

        // A plain task, then two options of a new group, Flooring (the second picks it from the editor's menu).
        for ((task, price) in listOf("Demolition" to "50", "Oak floor" to "100", "Tile floor" to "80")) {
            Launcher.click(activity, "Add task")
            waitFor(activity, "Task", "Unit price")
            type(activity, "Task", task)
            type(activity, "Unit", "ea")
            type(activity, "Unit price", price)
            type(activity, "Quantity", "1")
            if (task != "Demolition") {
                Launcher.click(activity, "Option group")
                waitFor(activity, "Option of: None")
                if (task == "Oak floor") type(activity, "New option group", "Flooring")
                else {
                    Launcher.click(activity, "Option of: None")
                    waitFor(activity, "Flooring")
                    Launcher.click(activity, "Flooring")
                    waitFor(activity, "Option of: Flooring")
                }
            }
            Launcher.click(activity, "Save")
            // The editor stays open for the next task: leave it once the task (and its option) is stored.
            check(Launcher.waitUntil { runBlocking { db.jobPricingItemDao().listByJobOnce(account, job.id) }
                .any { it.name == task && (task == "Demolition" || it.optionGroupId != null) } }) { Launcher.screenText(activity) }
            Launcher.click(activity, "Cancel")
            check(Launcher.waitUntil { Launcher.texts(activity).any { it.startsWith(task) } }) { Launcher.screenText(activity) + runBlocking { db.jobPricingItemDao().listByJobOnce(account, job.id) }.joinToString("\n") }
        }

        // The options page: the group's two options; the chosen one counts in the total, the other doesn't.
        fun shows(node: SemanticsNode): Boolean = node.config.getOrNull(SemanticsProperties.Text)?.contains(AnnotatedString("Add task")) == true || node.children.any(::shows)
        Launcher.nodes(activity).first { it.config.contains(SemanticsActions.ScrollBy) && shows(it) }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 3000f)
        waitFor(activity, "Choose options")
        Launcher.click(activity, "Choose options")
        waitFor(activity, "Flooring", "Option A", "Option B", "Total")
        fun total() = Launcher.texts(activity).let { it.getOrNull(it.indexOf("Total") + 1) }
        Launcher.click(activity, "Option A")
        check(Launcher.waitUntil { total() == "$150.00" }) { Launcher.screenText(activity) }
        Launcher.click(activity, "Option B")
        check(Launcher.waitUntil { total() == "$130.00" }) { Launcher.screenText(activity) }
        Launcher.click(activity, "Save Selections")
        waitFor(activity, "Selections saved")
        val tile = runBlocking { db.jobPricingItemDao().listByJobOnce(account, job.id) }.single { it.name == "Tile floor" }
        val chosen = runBlocking { db.optionGroupSelectionDao().getByGroupId(account, tile.optionGroupId!!) }
        assertEquals(tile.id, chosen?.selectedTaskId)
        runBlocking { SyncEngine(db).requestSync(account) }
        assertTrue(backend.rows("option_group_selections").toString().contains(tile.id))
    }

    /** Types [value] into the last text field labelled [label] (a dialog's, over a screen with the same label). */
    private fun typeLast(activity: android.app.Activity, label: String, value: String) {
        fun shows(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true || node.children.any(::shows)
        Launcher.nodes(activity).last { it.config.contains(SemanticsActions.SetText) && shows(it) }
            .config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
    }

    @Test
    fun jobMaterialsPickedFromTheCatalogueTakeTheirStorePrices() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(RuntimeEnvironment.getApplication())
        // The catalogue (the materials screens' own work, tested in MaterialsTest): two categories, a material in each.
        val now = java.time.Instant.now().toString()
        val categories = listOf("cat-drywall" to "Drywall", "cat-finish" to "Finishing").mapIndexed { i, (id, name) -> MaterialCategoryEntity(id, account, name, i, now, now, null) }
        val materials = listOf("mat-board" to "Gypsum board", "mat-compound" to "Joint compound").zip(categories) { (id, name), category ->
            MaterialEntity(id, account, name, null, category.id, "ea", null, null, null,
                taxable = false, isCommon = true, trackInventory = false, reorderPoint = null, reorderQty = null,
                preferredStore = null, storeLocation = null, notes = null, createdAt = now, updatedAt = now, archivedAt = null, deletedAt = null)
        }
        // Writes the categories and (or) the materials, deleted at [deletedAt] (held back from the editor's lists) or not.
        fun catalogue(deletedAt: String?, withCategories: Boolean = true, withMaterials: Boolean = true) = runBlocking {
            if (withCategories) categories.forEach { db.materialCategoryDao().upsert(it.copy(deletedAt = deletedAt)) }
            if (withMaterials) materials.forEach { db.materialDao().upsert(it.copy(deletedAt = deletedAt)) }
        }
        catalogue(null)
        customerWithJob(activity, "Grace Hopper", "Basement")

        // Each line: the category and the material from the editor's menus (no material picked, no Save),
        // then a price recorded at a store, which becomes the line's price.
        for ((name, category, price) in listOf(Triple("Gypsum board", "Drywall", "12.5"), Triple("Joint compound", "Finishing", "20"))) {
            Launcher.click(activity, "Add material")
            waitFor(activity, "From catalogue")
            // The editor starts in catalogue mode only if the materials had loaded with the categories.
            if (!Launcher.texts(activity).contains("Pick a material")) toggle(activity, "From catalogue")
            waitFor(activity, "Pick a material")
            assertFalse(enabled(activity, "Save"))
            Launcher.click(activity, "—")
            waitFor(activity, category)
            Launcher.click(activity, category)
            waitFor(activity, category, "Pick a material")
            Launcher.click(activity, "Pick a material")
            waitFor(activity, name)
            Launcher.click(activity, name)
            waitFor(activity, "Record a price")
            Launcher.click(activity, "Record a price")
            waitFor(activity, "Add price", "Location")
            typeLast(activity, "Store", "Harbor Supply")
            typeLast(activity, "Location", "Portland")
            typeLast(activity, "Price", price)
            Launcher.settle(4)
            Launcher.nodes(activity).last { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Save" } == true }
                .let { node -> generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            // The dialog closes (while it shows, the Launcher sees its window alone, its Save the first) and the
            // editor takes the recorded price, its store under Record a price.
            check(Launcher.waitUntil { !Launcher.texts(activity).contains("Add price") && Launcher.texts(activity).contains("Portland") &&
                Launcher.nodes(activity).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == price.toDouble().toString() } }) { Launcher.screenText(activity) }
            Launcher.click(activity, "Save")
            check(Launcher.waitUntil { !Launcher.texts(activity).contains("From catalogue") && Launcher.texts(activity).contains(name) }) { Launcher.screenText(activity) }
            back(activity)
            waitFor(activity, "Add material", name)
        }
        waitFor(activity, "Materials: $32.50")

        // Beside them a typed line. A line opens its screen, whose Edit opens the editor filled from it in the mode
        // the line was made in, even when the catalogue's categories arrive only once it is filled (as a pull
        // brings them down), a catalogue line's materials later still: the board's new price and a second compound
        // count, each keeping its material, and the typed line stays typed.
        val job = runBlocking { db.jobDao().listActive(account).first() }.single()
        val compound = runBlocking { db.jobMaterialDao().listByJobOnce(account, job.id) }.single { it.materialId == "mat-compound" }
        runBlocking { db.jobMaterialDao().upsert(compound.copy(id = "m-typed", materialId = null, name = "Tape", unitCost = 5.0, unitPrice = 5.0)) }
        waitFor(activity, "Tape")
        for ((line, category, price, old, new) in listOf(listOf("Gypsum board", "Drywall", "12.5", "12.5", "13"),
            listOf("Joint compound", "Finishing", "20.0", "1", "2"), listOf("Tape", "", "5.0", "5.0", "6"))) {
            catalogue(now, withMaterials = line != "Tape")
            editLine(activity, line, price, old, new) {
                catalogue(null, withMaterials = false)
                Launcher.settle(8)
                catalogue(null, withCategories = false)
                check(Launcher.waitUntil { if (line == "Tape") Launcher.nodes(activity).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Tape" }
                    else Launcher.texts(activity).containsAll(listOf(category, line)) }) { Launcher.screenText(activity) }
            }
        }
        waitFor(activity, "Materials: $59.00")
        val lines = runBlocking { db.jobMaterialDao().listByJobOnce(account, job.id) }
        assertEquals(mapOf("mat-board" to 13.0, "mat-compound" to 20.0, null to 6.0), lines.associate { it.materialId to it.unitCost })
        assertEquals(2.0, lines.single { it.materialId == "mat-compound" }.qty, 0.0)
        runBlocking { SyncEngine(db).requestSync(account) }
        assertEquals(2, backend.rows("material_prices").size)
        assertEquals(mapOf("Gypsum board" to "mat-board", "Joint compound" to "mat-compound", "Tape" to null),
            backend.rows("job_materials").associate { it["name"]!!.jsonPrimitive.content to it["materialId"]!!.jsonPrimitive.contentOrNull })

        // A catalogue line priced apart from the material's latest recorded price keeps its own price when edited.
        val board = lines.single { it.materialId == "mat-board" }
        runBlocking { db.jobMaterialDao().upsert(board.copy(unitCost = 9.0, unitPrice = 9.0)) }
        editLine(activity, "Gypsum board", "9.0", "1", "3") { Launcher.settle(8) }
        check(Launcher.waitUntil { runBlocking { db.jobMaterialDao().getById(account, board.id) }?.qty == 3.0 })
        assertEquals(9.0, runBlocking { db.jobMaterialDao().getById(account, board.id) }!!.unitCost!!, 0.0)
    }

    @Test
    fun tasksFromThePriceCatalogueAreMeasuredAndTakeMaterials() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(RuntimeEnvironment.getApplication())
        // The pricing catalogue (the pricing screens' own work): an item priced by the square foot of its surfaces.
        val now = java.time.Instant.now().toString()
        runBlocking {
            db.pricingCategoryDao().upsert(PricingCategoryEntity("pc-walls", account, "Walls", 0, now, now, null))
            db.pricingItemDao().upsert(PricingItemEntity("pi-paint", account, "Paint walls", "pc-walls", "sqft", 2.5, "area_2d",
                false, "Two coats", null, null, null, now, now, null, null))
        }
        customerWithJob(activity, "Ada Lovelace", "Living room")
        Launcher.click(activity, "Add task")
        waitFor(activity, "From the price catalogue")
        if (!Launcher.texts(activity).contains("Category: choose")) toggle(activity, "From the price catalogue")
        // No item picked: refused.
        Launcher.click(activity, "Save")
        waitFor(activity, "Pick an item from the catalogue")
        Launcher.click(activity, "Category: choose")
        waitFor(activity, "Walls")
        Launcher.click(activity, "Walls")
        waitFor(activity, "Item: choose")
        Launcher.click(activity, "Item: choose")
        waitFor(activity, "Paint walls")
        Launcher.click(activity, "Paint walls")
        // Two surfaces: 10 x 8 and 4 x 8 ft.
        waitFor(activity, "Surface 1 length (ft)")
        type(activity, "Surface 1 length (ft)", "10")
        type(activity, "Height (ft)", "8")
        Launcher.click(activity, "Add surface")
        waitFor(activity, "Surface 2 length (ft)")
        type(activity, "Surface 2 length (ft)", "4")
        typeLast(activity, "Height (ft)", "8")
        Launcher.click(activity, "Save and add materials")
        // The task's detail: its quantity from the surfaces; its Add materials adds a typed line to it.
        waitFor(activity, "112 SqFt × $2.50", "Task total: $280.00", "Add materials")
        Launcher.click(activity, "Add materials")
        waitFor(activity, "From catalogue")
        toggle(activity, "From catalogue")
        waitFor(activity, "Name", "Price")
        type(activity, "Name", "Primer")
        type(activity, "Price", "15")
        Launcher.click(activity, "Save")
        check(Launcher.waitUntil { !Launcher.texts(activity).contains("From catalogue") && Launcher.texts(activity).contains("Primer") }) { Launcher.screenText(activity) }
        waitFor(activity, "Task", "Paint walls")
        back(activity)
        waitFor(activity, "Materials: $15.00 + tax $0.00 + markup $0.00 = $15.00")
        val job = runBlocking { db.jobDao().listActive(account).first() }.single()
        val task = runBlocking { db.jobPricingItemDao().listByJobOnce(account, job.id) }.single()
        assertEquals(112.0, task.qty, 0.0)
        assertEquals(task.id, runBlocking { db.jobMaterialDao().listByJobOnce(account, job.id) }.single().taskId)
        runBlocking { SyncEngine(db).requestSync(account) }
        assertTrue(backend.rows("task_measurement_surfaces").size == 2 && backend.rows("job_materials").toString().contains(task.id))

        // Beside it a typed task: each one's Edit opens in its own mode with its values, even when the catalogue's
        // categories arrive only once the editor is open (as a pull brings them down).
        runBlocking {
            db.jobPricingItemDao().upsert(task.copy(id = "t-typed", pricingItemId = null, name = "Patch holes", unit = "ea", unitPrice = 40.0, qty = 1.0,
                lineTotal = 40.0, measurementProfile = null, measurementSummary = null, scopeTextSnapshot = null))
        }
        // Back to the job: the task's detail goes back to the editor it was saved from, left with Cancel.
        back(activity)
        waitFor(activity, "Cancel")
        Launcher.click(activity, "Cancel")
        val walls = PricingCategoryEntity("pc-walls", account, "Walls", 0, now, now, null)
        for (line in listOf("Patch holes", "Paint walls")) {
            runBlocking { db.pricingCategoryDao().upsert(walls.copy(deletedAt = now)) }
            waitFor(activity, line)
            Launcher.click(activity, line)
            waitFor(activity, "Edit")
            Launcher.click(activity, "Edit")
            val opened = {
                Launcher.texts(activity).contains("Item: Paint walls") == (line == "Paint walls") &&
                    Launcher.nodes(activity).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Patch holes" } == (line == "Patch holes")
            }
            check(Launcher.waitUntil(opened)) { Launcher.screenText(activity) }
            runBlocking { db.pricingCategoryDao().upsert(walls) }
            Launcher.settle(8)
            check(opened() && "Category: Walls" in Launcher.texts(activity) == (line == "Paint walls")) { Launcher.screenText(activity) }
            Launcher.click(activity, "Cancel")
            waitFor(activity, "Edit")
            back(activity)
        }
    }
}
