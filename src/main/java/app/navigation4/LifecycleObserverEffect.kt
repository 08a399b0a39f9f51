/*
 * Serves as a DisposableEffect body. Each call builds a fresh ForegroundSyncObserver from the
 * captured settings, adds it to the owner's lifecycle, and returns a CleanupHandle holding both.
 */
package app.navigation4

import app.callbacks.CleanupHandle
import app.sync.SyncController2
import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/** DisposableEffect body: registers [ForegroundSyncObserver] and returns a CleanupHandle. */
class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val autoSyncEnabled: Boolean,
    private val backgroundSync: Boolean,
    private val scope: CoroutineScope,
    private val repository: SyncController2,
    private val context: Context,
    private val accountId: String,
) : (Any?) -> Any? {
    override fun invoke(arg1: Any?): Any? {
        // This throws ClassCastException for any other argument. The scope is not otherwise used.
        arg1 as DisposableEffectScope
        val observer = ForegroundSyncObserver(autoSyncEnabled, backgroundSync, scope, repository, context, accountId)
        lifecycleOwner.lifecycle.addObserver(observer)
        // The handle keeps the owner and the exact observer added above.
        return CleanupHandle(9, lifecycleOwner, observer)
    }
}
