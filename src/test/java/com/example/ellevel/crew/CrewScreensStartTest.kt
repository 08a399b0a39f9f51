package com.example.ellevel.crew

import com.example.ellevel.BuildConfig
import com.example.ellevel.Launcher
import java.net.URI
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.supabase.StandInBackend

/**
 * Issues 16 and 18 from the program's start: the drawer's Crew Management opens the crew screen,
 * and its Help opens the help hub with the app's topics.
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
}
