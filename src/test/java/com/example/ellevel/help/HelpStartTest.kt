package com.example.ellevel.help

import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import app.callbacks.TourPreferenceKeys
import app.callbacks.TourViewModel
import app.help.DatabaseFlags
import app.preferences.appDataStore
import com.example.ellevel.BuildConfig
import com.example.ellevel.Launcher
import com.example.ellevel.MainActivity
import java.io.File
import java.net.URI
import kotlinx.serialization.json.jsonPrimitive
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

/** Issue 18's jobs from the program's start against the stand-in: a crash report; the guides; feedback. */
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
        assertEquals(2, crashDir.listFiles()!!.size)
        val activity = Launcher.launch(MainActivity::class.java)
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("App Crashed") })
        Launcher.type(activity, "What were you doing? (optional)", "was saving an invoice")
        Launcher.click(activity, "Send")
        assertTrue(Launcher.waitUntil { backend.rows("crash_reports").size == 2 && crashDir.listFiles()!!.isEmpty() })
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
}
