package com.example.ellevel

import app.help.DatabaseFlags
import java.net.URI
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.supabase.StandInBackend

/**
 * Signed in, MainActivity shows the shell: the bottom bar with the account's default buttons, the
 * demo banner while demo mode is on and nothing in its place otherwise, and the drawer's "Log out",
 * which in demo mode winds the demo down and keeps the account signed in; home shows the account's
 * tiles, and a tile opens its screen (a phone-sized screen, as the grid does not scroll).
 */
// Its own sandbox, as each area's from-start tests have (robolectric.properties instruments room and
// app.update, so that their System.loadLibrary("sqlcipher") is Robolectric's no-op in every sandbox).
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.example.ellevel.shellsandbox", "room", "app.update"], qualifiers = "w411dp-h891dp")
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
        val activity = Launcher.launchSignedIn()
        // The bar's fixed Home button (its other buttons are the account's choice): the drawer has no Home.
        fun barShown() = Launcher.texts(activity).contains("Home")
        assertFalse(Launcher.screenText(activity).contains("DEMO MODE"))

        // Demo mode, as the demo tour's loader (app.callbacks.TourLoader) turns it on.
        DatabaseFlags.resetFlagValue.value = true
        Launcher.waitUntil { Launcher.screenText(activity).contains("DEMO MODE") }
        assertTrue(Launcher.screenText(activity), Launcher.screenText(activity).contains("DEMO MODE. Exploring with sample data"))

        // Log out in demo mode winds the demo down and keeps the account signed in.
        Launcher.click(activity, "Log out")
        Launcher.waitUntil { !Launcher.screenText(activity).contains("DEMO MODE") }
        assertFalse(Launcher.screenText(activity).contains("DEMO MODE"))
        Launcher.waitUntil { barShown() }
        assertTrue(Launcher.screenText(activity), barShown())
    }

    @Test
    fun homeShowsTheTilesAndATileOpensItsScreen() {
        val activity = Launcher.launchSignedIn()
        // The account's default tiles, seeded on its first start (those that fit the screen: the grid does not scroll).
        Launcher.waitUntil { Launcher.texts(activity).contains("Pricing Catalog") }
        assertTrue(Launcher.screenText(activity), Launcher.texts(activity).containsAll(listOf("Customers", "Pricing Catalog", "Kerfline\u2122\nCut List")))
        Launcher.click(activity, "Kerfline\u2122\nCut List")
        Launcher.waitUntil { Launcher.texts(activity).contains("Archived") }
        assertTrue(Launcher.screenText(activity), Launcher.texts(activity).containsAll(listOf("Active", "Archived", "No cut lists yet.")))
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Launcher.waitUntil { Launcher.texts(activity).contains("Pricing Catalog") }
        assertTrue(Launcher.screenText(activity), Launcher.texts(activity).contains("Pricing Catalog"))
    }
}
