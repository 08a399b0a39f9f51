package com.example.ellevel

import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.preferences.AppPreferences
import app.ui.theme.ColorSchemeHolder
import app.ui.theme.ColorSchemes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/**
 * The theme mode (theme_mode) and colour family (theme_family) that MainActivity's root content
 * reads apply to what it draws: the main screen paints the system bars in the theme's surface
 * colour, with dark icons on a light theme.
 */
// Its own sandbox: the DataStore singletons and Compose's UI dispatcher that earlier tests in a
// shared sandbox leave behind are bound to their (deleted) files and looper.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.example.ellevel.themesandbox", "room", "app.update"])
class ThemePreferencesTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun choose(mode: Int, family: String) = runBlocking {
        AppPreferences.getDataStore(app).edit {
            it[intPreferencesKey("theme_mode")] = mode
            it[stringPreferencesKey("theme_family")] = family
        }
    }

    private fun assertBars(activity: MainActivity, family: ColorSchemeHolder, dark: Boolean) {
        val schemes = ColorSchemes.colorSchemes.getValue(family)
        val surface = (if (dark) schemes.dark else schemes.light).surface
        assertEquals(surface.toArgb(), activity.window.statusBarColor)
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        assertEquals(!dark, controller.isAppearanceLightStatusBars)
    }

    @Test
    fun modeAndFamilyFollowThePreferences() {
        choose(2, "Forest")
        val activity = Launcher.launch(MainActivity::class.java) as MainActivity
        assertBars(activity, ColorSchemeHolder.Forest, dark = true)

        choose(1, "Steel")
        Launcher.settle()
        assertBars(activity, ColorSchemeHolder.Steel, dark = false)

        // An unknown family keeps Blueprint.
        choose(1, "Neon")
        Launcher.settle()
        assertBars(activity, ColorSchemeHolder.Blueprint, dark = false)
    }
}
