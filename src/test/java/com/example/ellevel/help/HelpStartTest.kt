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
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import standin.supabase.StandInBackend

/** Issue 18's jobs from the program's start, signed in against the stand-in: the guides; feedback. */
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
