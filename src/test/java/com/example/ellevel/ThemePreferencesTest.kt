package com.example.ellevel

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.view.WindowCompat
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.preferences.AppPreferences
import app.screen.FieldStep
import app.ui.theme.ColorSchemeHolder
import app.ui.theme.ColorSchemes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
 * colour, with dark icons on a light theme, and the sign-in gate's button label in its onPrimary.
 * Each choice recomposes the screen, which is read back from the semantics tree.
 */
// Its own sandbox: the DataStore singletons and Compose's UI dispatcher that earlier tests in a
// shared sandbox leave behind are bound to their (deleted) files and looper.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.example.ellevel.themesandbox", "room", "app.update"])
class ThemePreferencesTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun assertTheme(activity: MainActivity, family: ColorSchemeHolder, dark: Boolean) {
        val schemes = ColorSchemes.colorSchemes.getValue(family)
        val scheme = if (dark) schemes.dark else schemes.light
        assertEquals(scheme.surface.toArgb(), activity.window.statusBarColor)
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        assertEquals(!dark, controller.isAppearanceLightStatusBars)
        assertEquals(scheme.onPrimary, labelColor(activity, "Sign in"))
    }

    private fun labelColor(activity: MainActivity, text: String): Color {
        val label = Launcher.nodes(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        val layouts = mutableListOf<TextLayoutResult>()
        label.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        return layouts.single().layoutInput.style.color
    }

    @Test
    fun modeAndFamilyFollowThePreferences() {
        // Nothing chosen yet: the system's mode (light here) and Blueprint.
        val activity = Launcher.launch(MainActivity::class.java) as MainActivity
        assertTheme(activity, ColorSchemeHolder.Blueprint, dark = false)

        // Chosen through the setters the main screen hands to settings (FieldStep 0 and 1).
        val scope = CoroutineScope(Dispatchers.IO)
        FieldStep(scope, app, activity, 0).invoke(2)
        FieldStep(scope, app, activity, 1).invoke(ColorSchemeHolder.Forest)
        Launcher.settle()
        assertTheme(activity, ColorSchemeHolder.Forest, dark = true)

        FieldStep(scope, app, activity, 0).invoke(1)
        FieldStep(scope, app, activity, 1).invoke(ColorSchemeHolder.Forge)
        Launcher.settle()
        assertTheme(activity, ColorSchemeHolder.Forge, dark = false)

        // A stored name that is no family keeps Blueprint.
        runBlocking { AppPreferences.getDataStore(app).edit { it[stringPreferencesKey("theme_family")] = "Neon" } }
        Launcher.settle()
        assertTheme(activity, ColorSchemeHolder.Blueprint, dark = false)
    }
}
