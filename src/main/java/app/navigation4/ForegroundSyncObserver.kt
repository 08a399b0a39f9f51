/*
 * Reacts to lifecycle events. ON_RESUME leaves a breadcrumb and, when auto sync is on and not
 * paused, starts a sync. ON_PAUSE only leaves a breadcrumb, and all other events are ignored. The
 * settings are fixed when the observer is built, so a changed setting takes effect only through a
 * newly registered observer.
 */
package app.navigation4

import app.kiosk.analytics.Breadcrumbs
import app.sync.SyncController2
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Lifecycle observer registered by LifecycleObserverEffect; starts a sync when the app resumes. */
class ForegroundSyncObserver(
    private val autoSyncEnabled: Boolean,
    private val paused: Boolean,
    private val scope: CoroutineScope,
    private val repository: SyncController2,
    private val context: Context,
    private val accountId: String,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        if (event == Lifecycle.Event.ON_RESUME) {
            Breadcrumbs.addBreadcrumb("lifecycle", "App foregrounded (ON_RESUME)")
            if (autoSyncEnabled && !paused) {
                // The scope belongs to the composable, not the observer. Removing the observer
                // does not cancel a sync that has already started.
                scope.launch {
                    repository.sync(context, accountId, false)
                }
            }
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            Breadcrumbs.addBreadcrumb("lifecycle", "App backgrounded (ON_PAUSE)")
        }
    }
}
