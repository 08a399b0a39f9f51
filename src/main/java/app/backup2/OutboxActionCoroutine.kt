/*
 * Serves as the body of one outbox maintenance coroutine for a single user. Kind 0 calls
 * clearDone, and any other kind calls retryAllFailed with the current ISO time string. Each path
 * shows a short toast and then reloads the counts and recent entries.
 */
package app.backup2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.util.nowIsoString
import kotlinx.coroutines.CoroutineScope
import room.sync.SyncOutboxDao
import room.sync.SyncOutboxCounts
import room.sync.SyncOutboxEntry

class OutboxActionCoroutine(
    val dao: SyncOutboxDao,
    val userId: String,
    val context: Context,
    val onRefresh: MutableState<SyncOutboxCounts>,
    val onRefreshAll: MutableState<List<SyncOutboxEntry>>,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (this.kind == 0) {
            this.dao.clearDone(this.userId)
            Toast.makeText(this.context, "Cleared completed items", 0).show()
        } else {
            val nowIso = nowIsoString(Unit, "toString(...)")
            this.dao.retryAllFailed(this.userId, nowIso)
            Toast.makeText(this.context, "All failed items re-queued", 0).show()
        }
        // This runs after either branch, so both MutableStates are reassigned from the DAO only
        // after the change has been made.
        loadCountsAndRecent(
            this.dao,
            this.userId,
            this.onRefresh,
            this.onRefreshAll
        )
    }
}
