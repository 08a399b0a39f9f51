package com.example.ellevel.help

import androidx.compose.runtime.mutableStateOf
import app.callbacks.TourDefinitions
import app.callbacks.TourPlayer
import app.help.DatabaseFlags
import app.help.loadDemoAccount
import com.example.ellevel.BuildConfig
import com.example.ellevel.Launcher
import com.example.ellevel.MainActivity
import java.net.URI
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import room.AppDatabase
import standin.supabase.StandInBackend

/** The demo's jobs from the program's start: the demo account; the quick start tour it plays. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.example.ellevel.helpsandbox", "room", "app.update"], qualifiers = "w411dp-h891dp")
class HelpTest {
    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(URI(BuildConfig.SUPABASE_URL).port) }

        @AfterClass @JvmStatic fun stopBackend() { backend?.stop() }
    }

    @After
    fun leaveDemoMode() { DatabaseFlags.resetFlagValue.value = false }

    @Test
    fun exploreDemoSeedsTheDemoDatabaseAndShowsItsBannerUntilLogOut() {
        val activity = Launcher.launch(MainActivity::class.java)
        // A fresh sandbox loads the preference store's classes first: the gate may take a while.
        repeat(3) { Launcher.waitUntil { Launcher.texts(activity).contains("Explore Demo") } }
        Launcher.click(activity, "Explore Demo")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.screenText(activity).contains("DEMO MODE") })
        // The demo database file holds the seeded account, its customers and jobs.
        val db = AppDatabase.get(RuntimeEnvironment.getApplication())
        assertTrue(db.openHelper.databaseName!!.endsWith("demo.db"))
        runBlocking {
            assertEquals(4, db.customerDao().listActive("demo-account").first().size)
            assertEquals("Kitchen and Bath Remodel", db.jobDao().getByIdScoped("demo-account", "da000000-0000-0000-0000-000000000001")?.jobName)
        }
        // The shell shows them: the customers, and a customer's jobs.
        Launcher.click(activity, "Customers")
        val listed = Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("Daniel & Laura Prescott", "Maria Garcia", "Sam Patel")) }
        assertTrue(Launcher.screenText(activity), listed)
        Launcher.click(activity, "Maria Garcia")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.screenText(activity).contains("Interior Repaint") })
        Launcher.click(activity, "Log out")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Sign in") })
        assertFalse(Launcher.screenText(activity).contains("DEMO MODE"))
    }

    @Test
    fun theQuickStartLoadsTheDemoAccountAndStepsThroughItsTour() {
        val app = RuntimeEnvironment.getApplication()
        val player = TourPlayer()
        val highlighted = mutableListOf<String>()
        var completed: String? = null
        var leftOn: Int? = null
        player.onHighlight = { highlighted += it }
        player.onTourComplete = { completed = it.id }
        player.onTourExit = { _, step -> leftOn = step }
        val loading = mutableStateOf(true)
        runBlocking { player.loadDemoAccount(app, loading) }
        // The demo database holds the demo account and the tour starts on its first step's screen.
        assertFalse(loading.value)
        assertTrue(DatabaseFlags.isSampleData())
        runBlocking { assertEquals("Northwind Builders", AppDatabase.get(app).accountDao().getById("demo-account")?.businessName) }
        assertEquals("quick_start", player.currentTour?.id)
        assertEquals(listOf("pricing/catalog/demo-account"), highlighted)
        // Leaving on the third step reports that step, not a completion.
        player.advance()
        player.advance()
        player.finish()
        assertEquals(2, leftOn)
        assertNull(completed)
        assertNull(player.currentTour)
        // Starting past the end begins at the last step with a screen; passing the last step completes the tour.
        player.start(TourDefinitions.quickStart, 99)
        assertEquals("customer/d1000000-0000-0000-0000-000000000004?tab=finances", player.currentStep?.requiredRoute)
        player.advance()
        player.advance()
        assertEquals("quick_start", completed)
        assertEquals(2, leftOn)
        assertNull(player.currentStep)
    }
}
