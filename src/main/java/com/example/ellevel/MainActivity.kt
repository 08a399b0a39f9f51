package com.example.ellevel

import app.kiosk.analytics.Breadcrumbs
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.WindowCompat
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.lifecycleScope
import app.callbacks.BackgroundTaskBlock
import app.screen.StartupTask
import app.screen.SyncSettingsContent
import com.ellevel.app.App
import io.github.jan.supabase.auth.handleDeeplinks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.supabase.SupabaseProvider

class MainActivity : ComponentActivity() {
    val themeModeKey = intPreferencesKey("theme_mode")
    val themeFamilyKey = stringPreferencesKey("theme_family")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, with the window background cleared to transparent.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        Breadcrumbs.addBreadcrumb("lifecycle", "MainActivity.onCreate")

        handleDeepLink(intent)

        // The StartupTask object is cast to a suspend block so it can run directly as the
        // coroutine body.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(Dispatchers.IO, block = StartupTask(this@MainActivity, null, 0) as suspend CoroutineScope.() -> Unit)

        lifecycleScope.launch(Dispatchers.IO) {
            BackgroundTaskBlock(4, this@MainActivity).invoke(null)
        }

        // These values are read once into locals and captured by the composition, so later changes
        // to the App values are not picked up.
        val migrationFailed = App.migrationFailed
        val needsDowngrade = App.needsDowngrade
        setContent {
            SyncSettingsContent(this@MainActivity, migrationFailed, needsDowngrade).invoke(currentComposer, 0)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }

    companion object {
        /** Holds the last ellevel:// deep link received. */
        val lastDeepLink = mutableStateOf<Uri?>(null)

        private fun handleDeepLink(intent: Intent?) {
            val uri = intent?.data ?: return
            // Links with any other scheme are ignored and never reach lastDeepLink.
            if (uri.scheme != "ellevel") return

            Breadcrumbs.addBreadcrumb("deeplink", "Received: $uri")
            // Because this is Compose state, composables that read it recompose when it changes.
            lastDeepLink.value = uri

            // Supabase auth deep links use the "auth" host
            if (uri.host == "auth") {
                SupabaseProvider.client.handleDeeplinks(intent)
            }
        }
    }
}
