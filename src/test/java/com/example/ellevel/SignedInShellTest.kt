package com.example.ellevel

import androidx.startup.InitializationProvider
import app.help.DatabaseFlags
import app.supabase.SupabaseProvider
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import java.net.URI
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.supabase.StandInBackend

/**
 * Signed in, MainActivity shows the shell: the bottom bar with the account's default buttons, the
 * demo banner while demo mode is on and nothing in its place otherwise, and the drawer's "Log out",
 * which in demo mode winds the demo down and keeps the account signed in.
 */
// Its own sandbox: after an earlier composition test in a shared sandbox, Compose's UI dispatcher
// is bound to a cleared looper queue and the session's coroutines never reach the screen. room and
// app.update are instrumented so that their System.loadLibrary("sqlcipher"), already done by
// another sandbox's class loader, is Robolectric's no-op rather than a failed open.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.example.ellevel.shellsandbox", "room", "app.update"])
class SignedInShellTest {
    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(URI(BuildConfig.SUPABASE_URL).port) }

        @AfterClass @JvmStatic fun stopBackend() { backend?.stop() }
    }

    @After
    fun leaveDemoMode() { DatabaseFlags.resetFlagValue.value = false }

    @Test
    fun shellShowsTheBarAndTheBannerInDemoModeUntilLogOut() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.ellevel.androidx-startup")
        val mail = "u${UUID.randomUUID()}@example.com"
        runBlocking { SupabaseProvider.client.auth.signUpWith(Email) { email = mail; password = "secret-123" } }
        val activity = Launcher.launch(MainActivity::class.java)
        // The bar's Home and Settings buttons: the drawer's items are Customers ... App Settings.
        fun barShown() = Launcher.texts(activity).containsAll(listOf("Home", "Settings"))
        for (i in 0 until 50) if (!barShown()) Launcher.settle(4)
        assertTrue(Launcher.screenText(activity), barShown())
        assertFalse(Launcher.screenText(activity).contains("DEMO MODE"))

        // Demo mode, as the demo tour's loader (app.callbacks.TourLoader, not in the build yet) turns it on.
        DatabaseFlags.resetFlagValue.value = true
        for (i in 0 until 50) if (!Launcher.screenText(activity).contains("DEMO MODE")) Launcher.settle(4)
        assertTrue(Launcher.screenText(activity), Launcher.screenText(activity).contains("DEMO MODE. Exploring with sample data"))

        // Log out in demo mode winds the demo down and keeps the account signed in.
        Launcher.click(activity, "Log out")
        for (i in 0 until 50) if (Launcher.screenText(activity).contains("DEMO MODE")) Launcher.settle(4)
        assertFalse(Launcher.screenText(activity).contains("DEMO MODE"))
        assertTrue(Launcher.screenText(activity), barShown())
    }
}
