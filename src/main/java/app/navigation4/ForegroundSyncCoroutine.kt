/*
 * Runs a single bulk sync for the account when auto sync is on and not paused, and otherwise
 * returns immediately without touching the controller.
 */
package app.navigation4

import app.sync.SyncController2
import android.content.Context

/** Launched-effect body used by DashboardComposable. */
class ForegroundSyncCoroutine(
    private val autoSyncEnabled: Boolean,
    private val paused: Boolean,
    private val repository: SyncController2,
    private val context: Context,
    private val accountId: String,
) {
    suspend fun run() {
        if (autoSyncEnabled && !paused) {
            repository.runBulkSyncIfOnline(context, accountId, false)
        }
    }
}
