package com.example.ellevel.help

import app.help.DatabaseFlags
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
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import room.AppDatabase
import standin.supabase.StandInBackend

/** Issue 18's jobs from the program's start: the demo account. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.example.ellevel.helpsandbox", "room", "app.update"])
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
            assertEquals(3, db.customerDao().listActive("demo-account").first().size)
            assertEquals("Kitchen and Bath Remodel", db.jobDao().getByIdScoped("demo-account", "da000000-0000-0000-0000-000000000001")?.jobName)
        }
        Launcher.click(activity, "Log out")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Sign in") })
        assertFalse(Launcher.screenText(activity).contains("DEMO MODE"))
    }
}
