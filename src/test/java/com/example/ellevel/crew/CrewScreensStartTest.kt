package com.example.ellevel.crew

import app.auth.AuthRepository
import app.backup2.AssignmentTypeUi
import app.supabase.SupabaseProvider
import com.example.ellevel.BuildConfig
import com.example.ellevel.Launcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.robolectric.RuntimeEnvironment
import room.AppDatabase
import app.sync.SyncEngine
import java.net.URI
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.supabase.StandInBackend

/**
 * Issues 16 and 18 from the program's start: the drawer's Crew Management opens the crew screen,
 * its Help opens the help hub with the app's topics, and its search and User Details edit the
 * user's profile, business, rates and certifications.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.example.ellevel.crewscreensandbox", "room", "app.update"], qualifiers = "w411dp-h891dp")
class CrewScreensStartTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(URI(BuildConfig.SUPABASE_URL).port) }

        @AfterClass @JvmStatic fun stopBackend() { backend.stop() }
    }

    @Test
    fun theDrawersCrewManagementOpensTheCrewScreen() {
        val activity = Launcher.launchSignedIn()
        Launcher.waitUntil { Launcher.texts(activity).contains("Crew Management") }
        Launcher.click(activity, "Crew Management")
        // A new owner's crew: the licence key summary (no keys bought) and no members yet.
        Launcher.waitUntil { Launcher.texts(activity).contains("Active Crew") }
        assertTrue(Launcher.screenText(activity), Launcher.texts(activity).containsAll(listOf("License Keys", "Active Crew", "No crew members yet. Send an invite to get started.")))
    }

    @Test
    fun theDrawersHelpOpensTheHubWithItsTopics() {
        val activity = Launcher.launchSignedIn()
        Launcher.waitUntil { Launcher.texts(activity).contains("Help") }
        Launcher.click(activity, "Help")
        Launcher.waitUntil { Launcher.texts(activity).contains("Customers & Jobs") }
        assertTrue(Launcher.screenText(activity), Launcher.texts(activity).containsAll(listOf("Customers & Jobs", "Go to Screen")))
    }

    // Taps the control whose content description is [description] (an icon button).
    private fun tapIcon(activity: android.app.Activity, description: String) {
        val node = Launcher.nodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    // Waits up to about half a minute (a route's screen shows once the drawer has closed).
    private fun waitFor(activity: android.app.Activity, text: String): Boolean =
        (1..3).any { Launcher.waitUntil { Launcher.texts(activity).contains(text) } }

    // Scrolls the screen's scrollable lists to their end.
    private fun scrollDown(activity: android.app.Activity) {
        Launcher.nodes(activity).filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f) }
        Launcher.settle(8)
    }

    @Test
    fun theProfileRatesAndCertificationsAreEditedFromTheDrawer() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(RuntimeEnvironment.getApplication())

        // The drawer's search: Edit User & Business. A blank user name offers no Save.
        tapIcon(activity, "Search menu")
        Launcher.waitUntil { Launcher.texts(activity).contains("Edit User & Business") }
        Launcher.click(activity, "Edit User & Business")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "User name"))
        scrollDown(activity)
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Enter a user name to save."))
        assertFalse(Launcher.texts(activity).contains("Save"))
        Launcher.type(activity, "User name", "Alex Rivera")
        Launcher.type(activity, "Business name", "Northwind Builders")
        scrollDown(activity)
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Save"))
        Launcher.click(activity, "Save")
        // Saved, pushed, then back home.
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Quick Start"))
        assertEquals("Northwind Builders", runBlocking { db.orgProfileDao().watchCurrent(account).first() }?.businessName)
        assertEquals("Alex Rivera", runBlocking { db.userProfileDao().listByAccount(account).first() }.single().name)

        // The drawer search's Edit Rates: a negative markup is stored as 0.
        Launcher.waitUntil { Launcher.texts(activity).contains("Edit Rates") }
        Launcher.click(activity, "Edit Rates")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Sales Tax %"))
        Launcher.type(activity, "Sales Tax %", "8.25")
        Launcher.type(activity, "Materials Markup %", "-5")
        scrollDown(activity)
        Launcher.click(activity, "Save")
        assertTrue((1..3).any { Launcher.waitUntil { runBlocking { db.orgRatesDao().watchCurrent(account).first() }?.salesTaxPct == 8.25 } })
        assertEquals(0.0, runBlocking { db.orgRatesDao().watchCurrent(account).first() }!!.materialMarkupPct, 0.0)

        // User Details lists the certifications added from it, and they reach the stand-in.
        Launcher.click(activity, "User Details")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Add certification"))
        for (name in listOf("OSHA 30", "First Aid")) {
            Launcher.click(activity, "Add certification")
            assertTrue(Launcher.screenText(activity), waitFor(activity, "Certification name"))
            Launcher.type(activity, "Certification name", name)
            Launcher.type(activity, "Issuing organization", "Safety Council")
            Launcher.click(activity, "Save")
            assertTrue(Launcher.screenText(activity), waitFor(activity, name))
        }
        // A certification opens its own page.
        Launcher.click(activity, "First Aid")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Issuer: Safety Council"))
        assertEquals(2, runBlocking { db.certificationDao().listForUser(account, account).first() }.size)
        // Queued for sync, they reach the stand-in on the next push.
        runBlocking { SyncEngine(db).requestSync(account) }
        assertTrue(backend.rows("certifications").toString(), backend.rows("certifications").map { it["name"]?.jsonPrimitive?.content }.containsAll(listOf("OSHA 30", "First Aid")))
    }

    // True when the control showing [text] is disabled (a blank name's Save).
    private fun disabled(activity: android.app.Activity, text: String): Boolean =
        generateSequence(Launcher.nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config.contains(SemanticsProperties.Disabled)

    @Test
    fun skillsAndAssignmentTypesAreAddedFromSettings() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(RuntimeEnvironment.getApplication())
        Launcher.waitUntil { Launcher.texts(activity).contains("Settings") }
        Launcher.click(activity, "Settings")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Skills"))

        // Skills: two custom skills; a blank name offers a disabled Save.
        Launcher.click(activity, "Skills")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Add Skill"))
        for (name in listOf("Framing", "Drywall")) {
            Launcher.click(activity, "Add Skill")
            assertTrue(Launcher.screenText(activity), waitFor(activity, "Name"))
            assertTrue(disabled(activity, "Save"))
            Launcher.type(activity, "Name", name)
            Launcher.click(activity, "Save")
            assertTrue(Launcher.screenText(activity), waitFor(activity, name))
        }
        assertEquals(setOf("Framing", "Drywall"), runBlocking { db.skillDao().listActiveOnce(account) }.map { it.name }.toSet())

        // Assignment types: two custom types, each with its category's colour.
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Assignment Types"))
        Launcher.click(activity, "Assignment Types")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Add Assignment Type"))
        for (name in listOf("Site visit", "Training")) {
            Launcher.click(activity, "Add Assignment Type")
            assertTrue(Launcher.screenText(activity), waitFor(activity, "Blocks schedule"))
            assertTrue(disabled(activity, "Save"))
            Launcher.type(activity, "Name", name)
            Launcher.click(activity, "Save")
            assertTrue(Launcher.screenText(activity), waitFor(activity, name))
        }
        val types = runBlocking { db.assignmentTypeDao().listAllActiveOnce(account) }.filter { !it.isSystem }
        assertEquals(listOf("Site visit", "Training"), types.map { it.name })
        assertEquals(AssignmentTypeUi.statusColor("WORK"), types.first().color)
        // The schedule's event editor offers the skills as required skills.
        Launcher.click(activity, "Schedule")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.screenText(activity).contains("(Add event)") })
        tapIcon(activity, "Add event")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "New Event"))
        Launcher.type(activity, "Title", "Deck framing")
        Launcher.click(activity, "Save")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Deck framing"))
        Launcher.click(activity, "Deck framing")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Edit"))
        Launcher.click(activity, "Edit")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Required Skills"))
        Launcher.click(activity, "Required Skills")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Done"))
        assertTrue(Launcher.screenText(activity), Launcher.texts(activity).containsAll(listOf("Framing", "Drywall")))
        Launcher.nodes(activity).first { it.config.contains(SemanticsProperties.ToggleableState) }.config[SemanticsActions.OnClick].action!!.invoke()
        val event = runBlocking { db.scheduledEventDao().listAllActiveOnce(account) }.single()
        assertTrue(Launcher.waitUntil { runBlocking { db.scheduledEventSkillDao().listForEventOnce(event.id) }.isNotEmpty() })
        assertEquals("Framing", runBlocking { db.skillDao().getById(db.scheduledEventSkillDao().listForEventOnce(event.id).single().skillId) }!!.name)

        // Queued when saved, they reach the stand-in on the next push.
        runBlocking { SyncEngine(db).requestSync(account) }
        assertTrue(backend.rows("skills").toString(), backend.rows("skills").map { it["name"]?.jsonPrimitive?.content }.containsAll(listOf("Framing", "Drywall")))
        assertTrue(backend.rows("assignment_types").toString(), backend.rows("assignment_types").map { it["name"]?.jsonPrimitive?.content }.containsAll(listOf("Site visit", "Training")))
    }
}
