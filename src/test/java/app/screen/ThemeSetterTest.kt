package app.screen

import android.app.Activity
import android.content.Context
import app.preferences.AppPreferences
import app.ui.theme.ColorSchemeHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/**
 * The theme setters MainScreenContent hands to settings (FieldStep 0 and 1) write what the root
 * content reads back (ActivityFlow 0 and 1 over the theme DataStore). FieldStep and ActivityFlow
 * are typed on MainActivity, so they are reached by name and the test is skipped while
 * MainActivity is not in the build.
 */
// Its own sandbox: the DataStore singletons and Compose's UI dispatcher that earlier tests in a
// shared sandbox leave behind are bound to their (deleted) files and looper.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.screen.themesandbox"])
class ThemeSetterTest {

    private fun find(name: String): Class<*>? = try {
        Class.forName(name, false, javaClass.classLoader)
    } catch (e: ClassNotFoundException) {
        null
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun choosingModeAndFamilyReachesTheThemeTheRootContentReads() = runBlocking {
        val activityClass = find("com.example.ellevel.MainActivity")
        assumeTrue(activityClass != null)
        val context: Context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(activityClass!!.asSubclass(Activity::class.java)).get()
        val fieldStep = find("app.screen.FieldStep")!!.constructors.single()
        val activityFlow = find("app.screen.ActivityFlow")!!.constructors.single()
        val scope = CoroutineScope(Dispatchers.IO)

        (fieldStep.newInstance(scope, context, activity, 0) as (Any?) -> Unit).invoke(2)
        (fieldStep.newInstance(scope, context, activity, 1) as (Any?) -> Unit).invoke(ColorSchemeHolder.Forest)

        // A value written under another key than the reader's never arrives, and the wait fails. The
        // first DataStore use in a fresh sandbox loads and instruments its classes, hence the long wait.
        val data = AppPreferences.getDataStore(context).data
        withTimeout(30_000) {
            (activityFlow.newInstance(data, activity, 0) as Flow<Any?>).first { it == 2 }
            (activityFlow.newInstance(data, activity, 1) as Flow<Any?>).first { it == "Forest" }
        }
        Unit
    }
}
