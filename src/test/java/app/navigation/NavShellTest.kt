package app.navigation

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.startup.InitializationProvider
import app.account.migration.DemoLoginService
import app.help.DatabaseFlags
import app.preferences.AppPreferences
import app.preferences.appDataStore
import app.supabase.SupabaseProvider
import com.example.ellevel.BuildConfig
import com.example.ellevel.Launcher
import com.example.ellevel.MainActivity
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import java.net.URI
import java.time.Instant
import java.util.UUID
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.example.ellevel.data.sync.SyncPullWorker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import room.AppDatabase
import room.customer.CustomerEntity
import room.changeorders.ChangeOrderEntity
import room.jobs.JobEntity
import androidx.core.os.bundleOf
import java.time.Duration
import java.time.LocalDate
import android.os.Looper
import room.schedule.CrewMemberEntity
import standin.supabase.StandInBackend

/**
 * The signed-in shell's navigation jobs from the program's start, against the stand-in backend: every
 * route of the graph, the drawer, the menu search, the bottom bar editor and the tile editor (a phone-sized screen, as the
 * home grid does not scroll), and the home screen's sync on resume.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.navigation.shellsandbox", "room", "app.update"], qualifiers = "w411dp-h891dp")
class NavShellTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(URI(BuildConfig.SUPABASE_URL).port) }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /** Waits for [done], failing with the screen's text when it does not come. */
    private fun await(activity: Activity, done: () -> Boolean) { if (!Launcher.waitUntil(done)) fail(Launcher.screenText(activity)) }

    /** Taps the nearest clickable node around the first one described as [description] (an icon button). */
    private fun clickDescription(activity: Activity, description: String) {
        val icon = Launcher.nodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
        generateSequence(icon) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun back(activity: Activity) = (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()

    /** The app goes to the background and comes back, as Android pauses and resumes it. */
    private fun pauseAndResume(activity: Activity) {
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "performPause")
        ReflectionHelpers.callInstanceMethod<Unit>(
            Activity::class.java, activity, "performResume",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, false), ReflectionHelpers.ClassParameter.from(String::class.java, "resume"),
        )
    }

    /** A customer of [accountId] put on the stand-in through its PostgREST, as another device of the account would. */
    private fun remoteCustomer(id: String, accountId: String, name: String, updatedAt: String) = backend.putRow("customers", buildJsonObject {
        put("id", id); put("accountId", accountId); put("name", name)
        put("createdAt", "2026-01-01T00:00:00Z"); put("updatedAt", updatedAt)
    })

    /** Signs a new user up at the stand-in (which signs in); returns its account id. */
    private fun signUp(): String {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.ellevel.androidx-startup")
        runBlocking { SupabaseProvider.client.auth.signUpWith(Email) { email = "u${UUID.randomUUID()}@example.com"; password = "secret-123" } }
        return accountId()
    }

    private fun watermark(accountId: String) =
        runBlocking { RuntimeEnvironment.getApplication().appDataStore.data.first()[AppPreferences.accountLastPulledAtKey(accountId)] }

    private fun serverStamp(id: String) = backend.rows("customers").single { it["id"]?.jsonPrimitive?.content == id }["serverUpdatedAt"]?.jsonPrimitive?.content

    /** The switch that follows the text [label] in the screen's order (a row of an editor list). */
    private fun switchOf(activity: Activity, label: String): androidx.compose.ui.semantics.SemanticsNode {
        val nodes = Launcher.nodes(activity)
        val at = nodes.indices.first { i ->
            nodes[i].config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true &&
                nodes.getOrNull(i + 1)?.config?.contains(SemanticsProperties.ToggleableState) == true
        }
        return nodes[at + 1]
    }

    private fun switchOn(activity: Activity, label: String) =
        switchOf(activity, label).config[SemanticsProperties.ToggleableState] == androidx.compose.ui.state.ToggleableState.On

    private fun switchEnabled(activity: Activity, label: String) = !switchOf(activity, label).config.contains(SemanticsProperties.Disabled)

    private fun toggle(activity: Activity, label: String) { switchOf(activity, label).config[SemanticsActions.OnClick].action!!.invoke() }

    /** Settings' Automatic sync switch (in the row that shows its label and the sync-status line). */
    private fun automaticSyncSwitch(activity: Activity): SemanticsNode {
        fun subtree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::subtree)
        fun SemanticsNode.shows(text: String) = config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        val row = Launcher.nodes(activity).last { n -> subtree(n).let { t -> t.any { it.shows("Automatic sync") } && t.any { it.config.contains(SemanticsProperties.ToggleableState) } } }
        return subtree(row).first { it.config.contains(SemanticsProperties.ToggleableState) }
    }

    private val db get() = AppDatabase.get(RuntimeEnvironment.getApplication())

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /** The labels above the editors' switches, in the screen's order. */
    private fun switchLabels(activity: Activity): List<SemanticsNode> {
        val nodes = Launcher.nodes(activity)
        return nodes.indices.filter { i -> nodes[i].text() != null && nodes.getOrNull(i + 1)?.config?.contains(SemanticsProperties.ToggleableState) == true }.map { nodes[it] }
    }

    private fun accountId() = SupabaseProvider.client.auth.currentSessionOrNull()!!.user!!.id

    /** Drawer: each item opens its route's screen (App Settings, CutWright\u2122), and back comes home. */
    @Test
    fun drawerItemsOpenTheirScreens() {
        val shell = Launcher.launchSignedIn()
        clickDescription(shell, "Open navigation drawer")
        Launcher.click(shell, "App Settings")
        await(shell) { "Customize Bottom Bar" in Launcher.texts(shell) }
        back(shell)
        await(shell) { "Start Quick Start" in Launcher.texts(shell) }
        clickDescription(shell, "Open navigation drawer")
        Launcher.click(shell, "CutWright\u2122")
        await(shell) { Launcher.texts(shell).containsAll(listOf("Active", "Archived", "No cut lists yet.")) }
        back(shell)
        await(shell) { "Start Quick Start" in Launcher.texts(shell) }
    }

    /**
     * Every route of the graph (AppNavHost's, with the schedule, time clock and document sub-graphs, read
     * from the shell's own NavController, nested graphs too) opens its screen with its arguments (the ids
     * of a customer, a job and a change order seeded first, sample values for the rest), and back shows
     * home again.
     */
    @Test
    fun everyRouteOfTheGraphOpensItsScreenAndBackComesHome() {
        val shell = Launcher.launchSignedIn()
        val accountId = accountId()
        val now = Instant.now().toString()
        runBlocking {
            db.customerDao().upsert(CustomerEntity("c-$accountId", accountId, "Ada", null, null, null, null, null, null, null, null, now, now, null, null))
            db.jobDao().upsert(JobEntity("j-$accountId", accountId, "c-$accountId", "Kitchen", null, "Lead", now, now, null))
            db.changeOrderDao().upsert(ChangeOrderEntity("co-$accountId", accountId, "j-$accountId", 1, "Extra outlet", null, "draft", now, null, now, null))
        }
        val today = LocalDate.now().toString()
        val values = mapOf("accountId" to accountId, "customerId" to "c-$accountId", "jobId" to "j-$accountId", "changeOrderId" to "co-$accountId", "dateIso" to today, "date" to today)
        val nav = Launcher.held(shell, NavHostController::class.java)!!
        fun destinations(graph: NavGraph): List<NavDestination> = graph.flatMap { if (it is NavGraph) destinations(it) else listOf(it) }
        fun shown(d: NavDestination) = nav.currentBackStackEntry?.let { it.destination.id == d.id && it.lifecycle.currentState == Lifecycle.State.RESUMED } == true
        // Navigation fades screens in and out over 700 ms: their frames run at once on Robolectric's paused clock.
        fun transition() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val home = nav.currentDestination!!
        val routes = destinations(nav.graph).filter { it.id != home.id }
        assertTrue(listOf("schedule", "timeclock", "doc/viewer/{uri}").all { r -> routes.any { it.route == r } })
        for (d in routes) {
            val route = d.route!!.replace(Regex("\\{(\\w+)\\}")) { m ->
                val name = m.groupValues[1]
                values[name] ?: when (d.arguments[name]?.type) { NavType.IntType, NavType.LongType -> "1"; NavType.BoolType -> "false"; else -> "x-$name" }
            }
            // Its path also matches its "?archived=true" twin (a literal query), which Navigation picks, as the drawer's
            // Outbox means: this one opens by its id.
            if (d.route == "doc/outbox/{accountId}") nav.navigate(d.id, bundleOf("accountId" to accountId)) else nav.navigate(route)
            assertEquals(route, d.route, nav.currentDestination?.route)
            try {
                transition()
                await(shell) { shown(d) }
                Launcher.settle(4)
                assertTrue(route, shown(d))
                nav.popBackStack()
                transition()
                await(shell) { shown(home) }
            } catch (e: Throwable) {
                throw AssertionError(route, e)
            }
        }
    }

    /**
     * Menu search: a query narrows the drawer to the screens whose name or keywords hold it (a query
     * that matches nothing says so), and a match opens its screen.
     */
    @Test
    fun menuSearchFindsAScreenByNameOrKeywordAndOpensIt() {
        val shell = Launcher.launchSignedIn()
        clickDescription(shell, "Open navigation drawer")
        clickDescription(shell, "Search menu")
        await(shell) { Launcher.nodes(shell).any { it.config.contains(SemanticsActions.SetText) } }
        fun search(query: String) = Launcher.nodes(shell).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(query))
        search("zzqx")
        await(shell) { "No matches" in Launcher.texts(shell) }
        search("bottom")
        await(shell) { "Bottom Bar Editor" in Launcher.texts(shell) }
        assertFalse(Launcher.screenText(shell), "App Settings" in Launcher.texts(shell))
        search("tiles")
        await(shell) { "Dashboard Editor" in Launcher.texts(shell) }
        Launcher.click(shell, "Dashboard Editor")
        await(shell) { "Reset to defaults" in Launcher.texts(shell) }
    }

    /**
     * Bottom bar editor (Settings, Customize Bottom Bar): a button long-pressed and dragged onto the next
     * one takes its place; with four buttons on a fifth cannot be switched on; switching one off lets
     * another on, and the shell's bar and the database show the changes.
     */
    @Test
    fun bottomBarEditorOrdersAndChoosesTheBarsButtons() {
        val shell = Launcher.launchSignedIn()
        val accountId = accountId()
        fun customersShown() = Launcher.texts(shell).count { it == "Customers" }
        await(shell) { "Start Quick Start" in Launcher.texts(shell) }
        val customersOnHome = customersShown()
        Launcher.click(shell, "Settings")
        await(shell) { "Customize Bottom Bar" in Launcher.texts(shell) }
        Launcher.click(shell, "Customize Bottom Bar")
        await(shell) { "Show on the bar \u2014 up to 4 plus Home" in Launcher.texts(shell) }
        // The bar's preview: the labels between the editor's hint and the switches' heading.
        fun preview(): List<SemanticsNode> {
            val nodes = Launcher.nodes(shell)
            val top = nodes.first { it.text()?.startsWith("Home stays centred") == true }.boundsInRoot.bottom
            val bottom = nodes.first { it.text()?.startsWith("Show on the bar") == true }.boundsInRoot.top
            return nodes.filter { it.text() != null && it.boundsInRoot.left >= 0 && it.boundsInRoot.top > top && it.boundsInRoot.bottom < bottom }
        }
        assertEquals(listOf("Customers", "Schedule", "Home", "Time Clock", "Settings"), preview().map { it.text() })
        Launcher.drag(shell, preview()[0], preview()[1])
        await(shell) { preview().map { it.text() } == listOf("Schedule", "Customers", "Home", "Time Clock", "Settings") }
        fun stored() = runBlocking { db.bottomBarButtonDao().listByAccount(accountId) }.sortedBy { it.position }.map { it.buttonId }
        await(shell) { stored().take(2) == listOf("schedule", "customers") }
        assertTrue(switchOn(shell, "Customers"))
        assertFalse(switchOn(shell, "Pricing"))
        assertFalse(Launcher.screenText(shell), switchEnabled(shell, "Pricing"))
        toggle(shell, "Customers")
        await(shell) { !switchOn(shell, "Customers") && switchEnabled(shell, "Pricing") }
        toggle(shell, "Pricing")
        await(shell) { switchOn(shell, "Pricing") }
        val buttons = runBlocking { db.bottomBarButtonDao().listByAccount(accountId) }.associate { it.buttonId to it.enabled }
        assertEquals(false, buttons["customers"])
        assertEquals(true, buttons["pricing"])
        back(shell)
        await(shell) { "Customize Bottom Bar" in Launcher.texts(shell) }
        back(shell)
        await(shell) { "Start Quick Start" in Launcher.texts(shell) && "Pricing" in Launcher.texts(shell) }
        assertEquals(Launcher.screenText(shell), customersOnHome - 1, customersShown())
        // The shell's bar (the labels level with its Home) starts with the button dragged to the front.
        val bar = Launcher.nodes(shell).filter { it.text() == "Home" }.maxOf { it.boundsInRoot.top }
        assertEquals("Schedule", Launcher.nodes(shell).first { it.text() != null && it.boundsInRoot.top == bar }.text())
    }

    /**
     * Tile editor (Settings, Customize Dashboard): a tile long-pressed and dragged onto the next one takes
     * its place, on the home screen too; a tile switched off leaves the home screen and one switched on
     * again comes back; the database keeps each tile's order and choice.
     */
    @Test
    fun tileEditorReordersHidesAndShowsHomeTiles() {
        val shell = Launcher.launchSignedIn()
        val accountId = accountId()
        val cutList = "Kerfline\u2122\nCut List"
        await(shell) { cutList in Launcher.texts(shell) }
        fun openEditor() {
            Launcher.click(shell, "Settings")
            await(shell) { "Customize Dashboard" in Launcher.texts(shell) }
            Launcher.click(shell, "Customize Dashboard")
            await(shell) { "Reset to defaults" in Launcher.texts(shell) }
        }
        fun home() {
            back(shell)
            await(shell) { "Customize Dashboard" in Launcher.texts(shell) }
            back(shell)
            await(shell) { "Start Quick Start" in Launcher.texts(shell) }
        }
        openEditor()
        val (first, second) = switchLabels(shell).take(2).map { it.text()!! }
        fun stored() = runBlocking { db.dashboardButtonDao().listByAccount(accountId) }.sortedBy { it.position }.map { it.buttonId }
        val storedFirst = stored().take(2)
        Launcher.drag(shell, switchLabels(shell)[0], switchLabels(shell)[1])
        await(shell) { switchLabels(shell).take(2).map { it.text() } == listOf(second, first) }
        await(shell) { stored().take(2) == storedFirst.reversed() }
        assertTrue(switchOn(shell, cutList))
        toggle(shell, cutList)
        await(shell) { !switchOn(shell, cutList) }
        fun cutListTile() = runBlocking { db.dashboardButtonDao().listByAccount(accountId) }.single { it.buttonId == "cutList" }
        assertFalse(cutListTile().enabled)
        home()
        assertFalse(Launcher.screenText(shell), cutList in Launcher.texts(shell))
        assertTrue(Launcher.screenText(shell), Launcher.texts(shell).indexOf(second) < Launcher.texts(shell).indexOf(first))
        openEditor()
        toggle(shell, cutList)
        await(shell) { switchOn(shell, cutList) }
        assertTrue(cutListTile().enabled)
        home()
        await(shell) { cutList in Launcher.texts(shell) }
    }

    /**
     * Sync from the start: a customer that another device of the account put on the stand-in
     * comes down into the database when the signed-in app resumes with automatic sync on (the home screen's
     * lifecycle observer) and the customers screen shows it; the periodic background pull is enqueued and
     * the account's watermark moves; with it off, a resume pulls nothing. The background pull's worker, run
     * through WorkManager, brings a newer row and moves the watermark on (androidx.work:work-testing, whose
     * driver would let the periodic request's period pass, is not in the build's repository: a one-time
     * request carries the same worker and the input that the periodic request carries).
     */
    @Test
    fun aResumeWithAutomaticSyncOnPullsTheAccountsRows() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        fun remoteCustomerOf(accountId: String, name: String) = remoteCustomer("c-$accountId", accountId, name, "2026-01-02T00:00:00Z")
        // Automatic sync off (a fresh install's setting): the resume pulls nothing.
        val offAccount = signUp()
        remoteCustomerOf(offAccount, "Not Pulled")
        val off = Launcher.launch(MainActivity::class.java)
        await(off) { "Start Quick Start" in Launcher.texts(off) }
        Launcher.settle()
        assertEquals(null, runBlocking { db.customerDao().getById(offAccount, "c-$offAccount") })

        // Automatic sync on: the resume pulls the account's rows and the customers screen shows them.
        val onAccount = signUp()
        runBlocking { app.appDataStore.edit { it[AppPreferences.syncAutoEnabledKey] = true } }
        try {
            remoteCustomerOf(onAccount, "Remote Customer")
            val shell = Launcher.launch(MainActivity::class.java)
            await(shell) { runBlocking { db.customerDao().getById(onAccount, "c-$onAccount") }?.name == "Remote Customer" }
            // Signed in, the periodic background pull is enqueued; the pull moved the account's watermark to the row's server stamp,
            // or past it when the owner's crew record and key, pushed up after it, came down in the same pull.
            assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("sync_pull").get().isNotEmpty())
            await(shell) { (watermark(onAccount) ?: "") >= serverStamp("c-$onAccount")!! }
            Launcher.click(shell, "Customers")
            await(shell) { "Remote Customer" in Launcher.texts(shell) }

            // The background pull: a newer row comes down, the customers screen shows it, the watermark moves to its stamp.
            remoteCustomer("n-$onAccount", onAccount, "Newer Customer", "2026-01-03T00:00:00Z")
            val pull = OneTimeWorkRequest.Builder(SyncPullWorker::class.java).setInputData(workDataOf("accountId" to onAccount)).build()
            WorkManager.getInstance(app).enqueue(pull)
            await(shell) { WorkManager.getInstance(app).getWorkInfoById(pull.id).get()?.state == WorkInfo.State.SUCCEEDED }
            await(shell) { "Newer Customer" in Launcher.texts(shell) }
            assertEquals(serverStamp("n-$onAccount"), watermark(onAccount))
        } finally {
            runBlocking { app.appDataStore.edit { it[AppPreferences.syncAutoEnabledKey] = false } }
        }
    }

    /**
     * Sync from the start: demo mode pauses sync. With automatic sync on, a resume pulls
     * nothing, the background pull is not kept scheduled, and Settings says sync is off in demo mode
     * (its switch disabled).
     */
    @Test
    fun inDemoModeAResumeSyncsNothing() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { app.appDataStore.edit { it[AppPreferences.syncAutoEnabledKey] = true } }
        DatabaseFlags.resetFlagValue.value = true
        try {
            val accountId = signUp()
            val shell = Launcher.launch(MainActivity::class.java)
            await(shell) { "DEMO MODE" in Launcher.screenText(shell) }
            remoteCustomer("d-$accountId", accountId, "Not Pulled", "2026-01-02T00:00:00Z")
            pauseAndResume(shell)
            Launcher.settle()
            assertEquals(null, runBlocking { db.customerDao().getById(accountId, "d-$accountId") })
            assertEquals(null, watermark(accountId))
            assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("sync_pull").get().none { it.state == WorkInfo.State.ENQUEUED })
            clickDescription(shell, "Open navigation drawer")
            Launcher.click(shell, "App Settings")
            await(shell) { "Disabled in demo mode" in Launcher.texts(shell) }
            assertTrue(automaticSyncSwitch(shell).config.contains(SemanticsProperties.Disabled))
        } finally {
            // Out of demo mode, the app's databases are opened anew (the demo's has its own file).
            DatabaseFlags.resetFlagValue.value = false
            DatabaseFlags.resetAllDatabases()
            runBlocking { app.appDataStore.edit { it[AppPreferences.syncAutoEnabledKey] = false } }
        }
    }

    /**
     * Sync from the start: with automatic sync on, customers saved while the stand-in refuses
     * them stay queued and the Sync Queue shows them failed; once it answers again, the next resume pushes them.
     */
    @Test
    fun changesMadeInTheAppAreKeptWhileTheStandInIsDownAndPushedOnResume() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { app.appDataStore.edit { it[AppPreferences.syncAutoEnabledKey] = true } }
        val shell = Launcher.launchSignedIn()
        backend.failingTables += "customers"
        try {
            val accountId = accountId()
            fun outbox() = runBlocking { db.syncOutboxDao().listRecent(accountId, 20) }.filter { it.tableName == "customers" }
            fun pushed() = backend.rows("customers").filter { it["accountId"]?.toString()?.contains(accountId) == true }
                .map { it["name"].toString().trim('"') }.toSet()
            fun addCustomer(name: String) {
                Launcher.click(shell, "Add customer")
                await(shell) { "Name *" in Launcher.texts(shell) }
                Launcher.type(shell, "Name *", name)
                Launcher.click(shell, "Save")
                await(shell) { name in Launcher.texts(shell) && "Name *" !in Launcher.texts(shell) }
            }
            Launcher.click(shell, "Customers")
            await(shell) { "Add customer" in Launcher.texts(shell) }
            addCustomer("Queued One")
            addCustomer("Queued Two")

            // Home again: its resume sync pushes, the stand-in refuses, both stay queued as failed.
            back(shell)
            await(shell) { "Start Quick Start" in Launcher.texts(shell) && outbox().size == 2 && outbox().all { it.status == "FAILED" } }
            assertEquals(emptySet<String>(), pushed())
            Launcher.click(shell, "Settings")
            await(shell) { "Sync Queue" in Launcher.texts(shell) }
            Launcher.click(shell, "Sync Queue")
            await(shell) { "Failed 2" in Launcher.screenText(shell) }

            // The stand-in answers again: the next resume of the home screen sends the queue.
            backend.failingTables.clear()
            back(shell)
            await(shell) { "Automatic sync" in Launcher.texts(shell) }
            back(shell)
            await(shell) { "Start Quick Start" in Launcher.texts(shell) }
            pauseAndResume(shell)
            await(shell) { pushed() == setOf("Queued One", "Queued Two") && outbox().all { it.status == "DONE" } }
        } finally {
            backend.failingTables.clear()
            runBlocking { app.appDataStore.edit { it[AppPreferences.syncAutoEnabledKey] = false } }
        }
    }

    /**
     * Sync from the start: with Settings' Automatic sync switched off (its status line says the
     * data stays on the device), a customer saved and the app paused and resumed on the customers screen
     * and then at home push nothing, the change waits in the queue; switching it on again syncs at once (the "sync now" the
     * app offers) and the customer reaches the stand-in.
     */
    @Test
    fun aChangeMadeWithAutomaticSyncSwitchedOffGoesUpWhenItIsSwitchedOn() {
        val shell = Launcher.launchSignedIn()
        try {
            val accountId = accountId()
            val onText = "Your data is backed up to the cloud and stays in step across your devices"
            fun offShown() = Launcher.texts(shell).any { it.startsWith("Your business data stays on this device.") }
            fun stored() = runBlocking { RuntimeEnvironment.getApplication().appDataStore.data.first()[AppPreferences.syncAutoEnabledKey] }
            fun pushed() = backend.rows("customers").any { it["accountId"]?.jsonPrimitive?.content == accountId && it["name"]?.jsonPrimitive?.content == "Kept Here" }
            Launcher.click(shell, "Settings")
            await(shell) { "Automatic sync" in Launcher.texts(shell) }
            automaticSyncSwitch(shell).config[SemanticsActions.OnClick].action!!.invoke()
            await(shell) { onText in Launcher.texts(shell) && stored() == true }
            automaticSyncSwitch(shell).config[SemanticsActions.OnClick].action!!.invoke()
            await(shell) { offShown() && stored() == false }

            Launcher.click(shell, "Customers")
            await(shell) { "Add customer" in Launcher.texts(shell) }
            Launcher.click(shell, "Add customer")
            await(shell) { "Name *" in Launcher.texts(shell) }
            Launcher.type(shell, "Name *", "Kept Here")
            Launcher.click(shell, "Save")
            await(shell) { "Kept Here" in Launcher.texts(shell) && "Name *" !in Launcher.texts(shell) }
            pauseAndResume(shell)
            Launcher.settle()
            assertFalse(pushed())
            assertEquals(listOf("PENDING"), runBlocking { db.syncOutboxDao().listRecent(accountId, 20) }.filter { it.tableName == "customers" }.map { it.status })
            // Home, with the setting stored off, syncs nothing either.
            Launcher.click(shell, "Home")
            await(shell) { "Start Quick Start" in Launcher.texts(shell) }
            pauseAndResume(shell)
            Launcher.settle()
            assertFalse(pushed())

            Launcher.click(shell, "Settings")
            await(shell) { offShown() }
            automaticSyncSwitch(shell).config[SemanticsActions.OnClick].action!!.invoke()
            await(shell) { pushed() && onText in Launcher.texts(shell) }
        } finally {
            runBlocking { RuntimeEnvironment.getApplication().appDataStore.edit { it[AppPreferences.syncAutoEnabledKey] = false } }
        }
    }

    /**
     * Sync from the start: a crew member signed in to the crew's account finds in Settings that
     * sync is always on for crew members, and cannot switch it.
     */
    @Test
    fun aCrewMembersSettingsSayTheirSyncIsAlwaysOn() {
        val app = RuntimeEnvironment.getApplication()
        val crewEmail = "c${UUID.randomUUID()}@example.com"
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.ellevel.androidx-startup")
        val crewUser = runBlocking {
            SupabaseProvider.client.auth.signUpWith(Email) { email = crewEmail; password = "secret-123" }
            accountId().also { SupabaseProvider.client.auth.signOut() }
        }
        // The owner's crew holds the crew member as CREW, as an accepted invite leaves it.
        val owner = signUp()
        val now = Instant.now().toString()
        runBlocking {
            db.crewMemberDao().upsert(CrewMemberEntity(
                id = "crew-$crewUser", accountId = owner, firstName = "Lee", lastName = "Park", displayName = null, phone = null, email = null,
                role = "CREW", status = "ACTIVE", hourlyRate = null, color = null, pinCode = null, canViewSchedule = true, canEditSchedule = false,
                userId = crewUser, createdAt = now, updatedAt = now, deletedAt = null,
            ))
            SupabaseProvider.client.auth.signOut()
            SupabaseProvider.client.auth.signInWith(Email) { email = crewEmail; password = "secret-123" }
            DemoLoginService.save(app, owner)
        }
        try {
            val crew = Launcher.launch(MainActivity::class.java)
            await(crew) { "Settings" in Launcher.texts(crew) }
            Launcher.click(crew, "Settings")
            await(crew) { "Sync is always enabled for crew members" in Launcher.texts(crew) }
            assertTrue(automaticSyncSwitch(crew).config.contains(SemanticsProperties.Disabled))
        } finally {
            runBlocking { DemoLoginService.clear(app) }
        }
    }
}
