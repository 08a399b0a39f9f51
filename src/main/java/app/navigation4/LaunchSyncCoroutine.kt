/*
 * Starts a SyncActionCoroutine for the account as a new child job of the given scope when auto
 * sync is on and not paused. It returns without waiting for the job.
 */
package app.navigation4

import app.navigation.SyncActionCoroutine
import app.sync.SyncController2
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launch-effect body used by DashboardComposable. */
class LaunchSyncCoroutine(
    private val autoSyncEnabled: Boolean,
    private val paused: Boolean,
    private val repository: SyncController2,
    private val context: Context,
    private val accountId: String,
) {
    fun launchIn(scope: CoroutineScope) {
        if (autoSyncEnabled && !paused) {
            // SyncActionCoroutine is passed as the launch block, so it must be a suspending
            // CoroutineScope receiver function.
            scope.launch(
                block = SyncActionCoroutine(repository, context, accountId),
            )
        }
    }
}
