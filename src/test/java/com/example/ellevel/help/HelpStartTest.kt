package com.example.ellevel.help

import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.edit
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.callbacks.CustomerHistoryGuide
import app.callbacks.CustomersGuide
import app.callbacks.EstimateGuide
import app.callbacks.PricingCatalogGuide
import app.callbacks.RalvaTraGuide
import androidx.compose.ui.semantics.SemanticsNode
import app.callbacks.TourPreferenceKeys
import app.callbacks.TourViewModel
import app.help.DatabaseFlags
import app.preferences.appDataStore
import com.example.ellevel.BuildConfig
import com.example.ellevel.Launcher
import com.example.ellevel.MainActivity
import guide.GuideTargets
import java.io.File
import java.net.URI
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import room.AppDatabase
import standin.supabase.StandInBackend

/** The help's jobs from the program's start against the stand-in: a crash report; the guides; feedback. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.example.ellevel.helpstartsandbox", "room", "app.update"], qualifiers = "w411dp-h891dp")
class HelpStartTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(URI(BuildConfig.SUPABASE_URL).port) }

        @AfterClass @JvmStatic fun stopBackend() { backend.stop() }
    }

    @After
    fun leaveDemoMode() { DatabaseFlags.resetFlagValue.value = false }

    @Test
    fun anUncaughtExceptionIsOfferedAtTheNextStartAndSentWithItsNote() {
        val crashDir = File(RuntimeEnvironment.getApplication().filesDir, "crash_reports")
        // The app's handler records each exception that no code catches, here on worker threads.
        Thread { throw IllegalStateException("boom at work") }.apply { start(); join() }
        Thread { throw IllegalArgumentException("boom again") }.apply { start(); join() }
        // (Each test's App wraps the handler the one before installed, so a report may be written more than once here.)
        val written = crashDir.listFiles()!!.size
        assertTrue(written >= 2)
        val activity = Launcher.launch(MainActivity::class.java)
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("App Crashed") })
        Launcher.type(activity, "What were you doing? (optional)", "was saving an invoice")
        Launcher.click(activity, "Send")
        assertTrue(Launcher.waitUntil { backend.rows("crash_reports").size == written && crashDir.listFiles()!!.isEmpty() })
        val rows = backend.rows("crash_reports")
        assertEquals(setOf("boom at work", "boom again"), rows.map { it["errorMessage"]!!.jsonPrimitive.content }.toSet())
        assertTrue(rows.all { it["userNote"]!!.jsonPrimitive.content == "was saving an invoice" })
        assertFalse(Launcher.texts(activity).contains("App Crashed"))
    }

    @Test
    fun homesFullGuideListsTheGuidesBySectionAndAGuidePlaysOnTheDemoAccount() {
        val activity = Launcher.launchSignedIn()
        // A finished guide is kept in the preference store: its card shows it completed.
        runBlocking {
            RuntimeEnvironment.getApplication().appDataStore.edit {
                @Suppress("UNCHECKED_CAST")
                it[TourPreferenceKeys.completedTourIds as androidx.datastore.preferences.core.Preferences.Key<Set<String>>] = setOf("guide_pricing_catalog")
                // (No guide to resume: another test of this sandbox may have left one.)
                it.remove(TourPreferenceKeys.resumeTourId)
            }
        }
        Launcher.waitUntil { Launcher.texts(activity).contains("Full Guide") }
        Launcher.click(activity, "Full Guide")
        Launcher.waitUntil { Launcher.texts(activity).contains("1 of 7 guides completed") }
        val texts = Launcher.texts(activity)
        assertTrue(Launcher.screenText(activity), texts.containsAll(listOf("1 of 7 guides completed", "Set up your business", "Your Pricing Catalog", "Win the work", "Customers")))
        assertTrue(Launcher.screenText(activity), Launcher.screenText(activity).contains("(Completed)"))
        // A guide opens on the demo account and plays from its first step.
        Launcher.click(activity, "Your Pricing Catalog")
        val player = ViewModelProvider(activity as ComponentActivity)[TourViewModel::class.java].tourState
        assertTrue(Launcher.waitUntil { player.currentTour?.id == "guide_pricing_catalog" })
        assertEquals("pricing/catalog/demo-account", player.currentStep?.requiredRoute)
        assertTrue(DatabaseFlags.isSampleData())
        runBlocking { assertEquals("Northwind Builders", AppDatabase.get(activity).accountDao().getById("demo-account")?.businessName) }
    }

    /**
     * Feedback: the bar's Feedback button (chosen in Customize Bottom Bar) opens the list; New opens the
     * report form, whose Send stays off without a message; the report reaches the stand-in and opens as its
     * thread, which takes a reply. The top bar's feedback action opens the form for the screen shown.
     */
    @Test
    fun aFeedbackReportReachesTheStandInAndItsThreadTakesAReply() {
        val activity = Launcher.launchSignedIn()
        Launcher.waitUntil { Launcher.texts(activity).contains("Settings") }
        Launcher.click(activity, "Settings")
        Launcher.waitUntil { Launcher.texts(activity).contains("Customize Bottom Bar") }
        Launcher.click(activity, "Customize Bottom Bar")
        Launcher.waitUntil { Launcher.texts(activity).contains("Feedback") }
        toggle(activity, "Customers")
        Launcher.settle()
        toggle(activity, "Feedback")
        Launcher.settle()
        back(activity)
        Launcher.settle()
        back(activity)
        Launcher.waitUntil { Launcher.texts(activity).contains("Start Quick Start") }
        fun report(subject: String, message: String, fromList: Boolean = true) {
            if (fromList) {
                assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("New") })
                Launcher.click(activity, "New")
            }
            Launcher.waitUntil { Launcher.texts(activity).contains("Subject") }
            Launcher.type(activity, "Subject", subject)
            Launcher.settle()
            // Without a message Send stays off: nothing is sent.
            assertTrue(Launcher.nodes(activity).last { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Send" } == true }
                .let { generateSequence(it) { n -> n.parent }.any { n -> n.config.contains(SemanticsProperties.Disabled) } })
            Launcher.type(activity, "What happened \u2014 or what would you change?", message)
            Launcher.settle()
            Launcher.click(activity, "Send")
            assertTrue(Launcher.waitUntil { backend.rows("feedback_messages").any { it.toString().contains(message) } })
            // Sent, the report opens as its thread.
            assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains(message) })
        }
        Launcher.click(activity, "Feedback")
        Launcher.waitUntil { Launcher.texts(activity).contains("Your feedback") }
        assertTrue(backend.rows("feedback_threads").isEmpty())
        report("Save button", "It saved twice")
        assertEquals(1, backend.rows("feedback_threads").size)
        Launcher.type(activity, "Reply", "It happens on the job form")
        Launcher.settle()
        Launcher.click(activity, "Send")
        assertTrue(Launcher.waitUntil { backend.rows("feedback_messages").size == 2 && Launcher.texts(activity).contains("It happens on the job form") })
        // The top bar's feedback action reports from the screen shown: the report names it.
        Launcher.click(activity, "Home")
        Launcher.waitUntil { Launcher.texts(activity).contains("Start Quick Start") }
        Launcher.nodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Send feedback") == true }
            .let { generateSequence(it) { n -> n.parent }.first { n -> n.config.contains(SemanticsActions.OnClick) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.screenText(activity).contains("from \u201chome\u201d") })
        report("Home tiles", "A tile is missing", fromList = false)
        assertEquals("home", backend.rows("feedback_threads").single { it.toString().contains("Home tiles") }["route"]!!.jsonPrimitive.content)
    }

    /**
     * A guide from the guides list plays over its screens: its step card (counter, title, text) shows on the
     * catalogue it opened, a tap moves it on, the back key ends it, and the list then offers it to resume;
     * once its last step is passed it is kept as completed and no longer offered to resume.
     */
    @Test
    fun aGuideStepsThroughItsCardsAndAFinishedGuideIsKeptAsCompleted() {
        val activity = Launcher.launchSignedIn()
        Launcher.waitUntil { Launcher.texts(activity).contains("Full Guide") }
        Launcher.click(activity, "Full Guide")
        // The list is read (its completed count shown) before a guide is tapped; a tap that started no guide
        // (the list still settling in a loaded run) is made again.
        Launcher.waitUntil { Launcher.texts(activity).contains("Your Pricing Catalog") && Launcher.texts(activity).any { it.endsWith("of 7 guides completed") } }
        Launcher.click(activity, "Your Pricing Catalog")
        val player = ViewModelProvider(activity as ComponentActivity)[TourViewModel::class.java].tourState
        if (!Launcher.waitUntil { player.currentTour != null }) Launcher.click(activity, "Your Pricing Catalog")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("1 / 13", "The library everything is priced from")) })
        assertEquals("pricing/catalog/{accountId}", player.currentRoute.value)
        tap(activity, "The library everything is priced from")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("2 / 13", "Finding things fast")) })
        // The back key ends the tour on its second step; the guides list offers it to resume.
        back(activity)
        assertTrue(Launcher.waitUntil { player.currentTour == null && !Launcher.texts(activity).contains("2 / 13") })
        back(activity)
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Resume") })
        // Played again from its last step, the guide completes with a tap and is kept as completed.
        Launcher.click(activity, "Resume")
        Launcher.waitUntil { player.currentTour != null }
        player.start(player.currentTour!!, 12)
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("13 / 13") })
        tap(activity, "That's the pattern")
        assertTrue(Launcher.waitUntil { player.currentTour == null })
        back(activity)
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("1 of 7 guides completed") })
        assertFalse(Launcher.texts(activity).contains("Resume"))
        val kept = runBlocking { RuntimeEnvironment.getApplication().appDataStore.data.first()[TourPreferenceKeys.completedTourIds] }
        assertEquals(setOf("guide_pricing_catalog"), kept)
        // A step the user does himself moves on when he reaches its screen: New Customer opens the form.
        player.start(CustomersGuide.customersGuide, 2)
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("3 / 13", "Go ahead, your turn.", "Add customer")) })
        Launcher.click(activity, "Add customer")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("4 / 13", "The name on the contract")) })
        // An AutoDrive step fills the form itself: the pricing guide's Add Item (the catalogue's unlabelled
        // + button, not in the list of items) opens the item form, whose name the name step types in.
        player.start(PricingCatalogGuide.TOUR, 2)
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("3 / 13") })
        fun unlabelled(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text) == null &&
            n.config.getOrNull(SemanticsProperties.ContentDescription) == null && n.children.all(::unlabelled)
        Launcher.nodes(activity).first { it.config.contains(SemanticsActions.OnClick) && !it.config.contains(SemanticsActions.SetText) && unlabelled(it) &&
            generateSequence(it.parent) { p -> p.parent }.none { p -> p.config.contains(SemanticsActions.ScrollBy) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(Launcher.waitUntil { player.stepIndex == 3 && player.currentRoute.value == "pricing/item/new/{accountId}" })
        // The card stays hidden while the step drives the form (some ten seconds), then shows again.
        assertTrue(Launcher.screenText(activity), (1..3).any { Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("4 / 13", "Tap anywhere to continue")) } })
        tap(activity, "Every task needs a category")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("5 / 13") && Launcher.screenText(activity).contains("Handrail Install") })
        player.close()
    }

    /**
     * Home's Quick Start plays on the demo account, each step on the seeded record it names: the catalogues'
     * first rows, the Prescotts and their job, its estimate EST-1002 (R1), its approved work, INV-1001 and
     * their paid-up finances; their history's schedule and documents (EST-1002 three times); the estimate guide's
     * catalogue picks. The approved-work
     * guide's Approve & Lock step (its button the step's anchor) moves on once the review's Approve has locked
     * the seeded Chen job, and not before.
     */
    @Test
    fun theToursOpenTheSeededRecordsTheyNameAndApproveAndLockMovesTheGuideOn() {
        val activity = Launcher.launchSignedIn()
        Launcher.waitUntil { Launcher.texts(activity).contains("Start Quick Start") }
        Launcher.click(activity, "Start Quick Start")
        val player = ViewModelProvider(activity as ComponentActivity)[TourViewModel::class.java].tourState
        shows(activity) { player.currentTour?.id == "quick_start" && DatabaseFlags.isSampleData() }
        // The demo account's bar defaults went in once.
        val bar = runBlocking { AppDatabase.get(activity).bottomBarButtonDao().listByAccount("demo-account") }.map { it.buttonId }
        assertEquals(bar.distinct(), bar)
        // Each step's screen, as Next moves the tour on, shows what the step speaks of.
        listOf(
            listOf("Your Pricing Catalog", "Interior Wall Painting"), listOf("Your Materials", "Joint Compound"),
            listOf("Your Customers", "Daniel & Laura Prescott"), listOf("One tap to reach them", "Master Suite Refresh"),
            listOf("Everything per customer", "Master Suite Refresh"), listOf("The job hub", "Hardwood Floor Refinish"),
            listOf("Send it in seconds", "EST-1002"), listOf("Track the work", "Crown Molding Install"),
            listOf("Completed work becomes an invoice", "INV-1001", "Balance due", "$2,285.00"),
            listOf("Get paid, tracked automatically", "Invoice INV-1001", "Balance due: $0.00"),
        ).forEachIndexed { i, expected ->
            // From the customer on, the step's anchor is laid out on its screen (the spotlight's target).
            shows(activity) {
                player.stepIndex == i && expected.all { Launcher.screenText(activity).contains(it) } && (i < 3 || player.currentStep?.target in GuideTargets.bounds)
            }
            player.advance()
        }
        // Their history: the schedule tab's work day, the documents tab's EST-1002, R1 and approved copy.
        player.start(CustomerHistoryGuide.guide, 2)
        shows(activity) { Launcher.texts(activity).containsAll(listOf("Schedule", "Hardwood floor refinish")) }
        player.start(CustomerHistoryGuide.guide, 6)
        shows(activity) { Launcher.texts(activity).count { it == "EST EST-1002" } == 2 && Launcher.texts(activity).contains("ESTA EST-1002") }
        // The estimate guide's task form picks the seeded catalogue's Drywall & Plaster, then its Small Patch.
        player.start(EstimateGuide.estimateGuide, 1)
        shows(activity) { Launcher.texts(activity).contains("Add task") }
        Launcher.click(activity, "Add task")
        shows(activity) { player.stepIndex == 2 }
        player.advance()
        player.advance()
        shows(activity) { Launcher.screenText(activity).contains("Category: Drywall & Plaster") }
        player.advance()
        shows(activity) { Launcher.screenText(activity).contains("Item: Small Patch") }
        player.close()
        // The Chen job's seeded estimate lines, at the guide's Approve & Lock step.
        val db = AppDatabase.get(activity)
        val job = "da000000-0000-0000-0000-000000000001"
        player.start(RalvaTraGuide.guide, 2)
        shows(activity) { Launcher.texts(activity).containsAll(listOf("Go ahead and approve it", "Crown Molding Install")) }
        // Scrolled down, the job offers Approve & Lock, laid out as the step's anchor.
        scrollDown(activity)
        shows(activity) { Launcher.texts(activity).contains("Approve & Lock") && GuideTargets.bounds.containsKey("guide.job.approveAndLock") }
        Launcher.click(activity, "Approve & Lock")
        shows(activity) { Launcher.texts(activity).contains("Crown Molding Install") }
        // The review alone moves nothing on; the job screen's anchor is gone with it.
        assertEquals(2, player.stepIndex)
        shows(activity) { !GuideTargets.bounds.containsKey("guide.job.approveAndLock") }
        scrollDown(activity)
        shows(activity) { Launcher.texts(activity).contains("Approve") }
        Launcher.click(activity, "Approve")
        shows(activity) { player.stepIndex == 3 && Launcher.texts(activity).contains("It wrote the paperwork too") }
        assertEquals("guide_approved_work", player.currentTour?.id)
        assertTrue(runBlocking { db.jobDao().getByIdScoped("demo-account", job) }!!.lockedAt != null)
        player.close()
    }

    /** A user's swipe to the end of each scrolling list shown. */
    private fun scrollDown(activity: android.app.Activity) =
        Launcher.nodes(activity).filter { it.config.contains(SemanticsActions.ScrollBy) }.forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 3000f) }

    /** Waits until [done] holds, else fails with the screen as it is then. */
    private fun shows(activity: android.app.Activity, done: () -> Boolean) {
        val held = Launcher.waitUntil(done)
        assertTrue(Launcher.screenText(activity), held)
    }

    /** A finger's tap (down, then up) on the middle of the text [label]. */
    private fun tap(activity: android.app.Activity, label: String) {
        val at = Launcher.nodes(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }.boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, at.x, at.y, 0))
        Launcher.settle()
    }

    private fun back(activity: android.app.Activity) = (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()

    /** Taps the switch that follows the text [label] (a row of the bottom bar editor). */
    private fun toggle(activity: android.app.Activity, label: String) {
        val nodes = Launcher.nodes(activity)
        val at = nodes.indices.first { i ->
            nodes[i].config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true &&
                nodes.getOrNull(i + 1)?.config?.contains(SemanticsProperties.ToggleableState) == true
        }
        nodes[at + 1].config[SemanticsActions.OnClick].action!!.invoke()
    }
}
