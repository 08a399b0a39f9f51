/*
 * A click callback for the sync outbox screen that launches outbox work in the given scope instead
 * of running it inline. kind picks which coroutine body runs. Both bodies receive the DAO, the
 * user id, the context and the two refresh states.
 */
package app.backup2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.timeclock.ui.ActionCoroutine2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.sync.SyncOutboxDao
import room.sync.SyncOutboxCounts
import room.sync.SyncOutboxEntry

class OutboxActionCallback(
    val scope: CoroutineScope,
    val dao: SyncOutboxDao,
    val userId: String,
    val context: Context,
    val onRefresh: MutableState<SyncOutboxCounts>,
    val onRefreshAll: MutableState<List<SyncOutboxEntry>>,
    val kind: Int
) : () -> Unit {
    /**
     * Secondary constructor that takes context before userId and fixes kind to 1, the
     * ActionCoroutine2 path.
     */
    constructor(
        scope: CoroutineScope,
        context: Context,
        userId: String,
        dao: SyncOutboxDao,
        onRefresh: MutableState<SyncOutboxCounts>,
        onRefreshAll: MutableState<List<SyncOutboxEntry>>
    ) : this(
        scope = scope,
        dao = dao,
        userId = userId,
        context = context,
        onRefresh = onRefresh,
        onRefreshAll = onRefreshAll,
        kind = 1
    )

    override fun invoke() {
        // 0 runs the clear path of OutboxActionCoroutine, and 1 runs ActionCoroutine2 with its own
        // kind 21. Every other value, such as 2, runs OutboxActionCoroutine with kind 1, which is
        // its retry path.
        when (this.kind) {
            // launch returns without waiting, so the click handler never blocks on the DAO call.
            0 -> this.scope.launch(
                block = OutboxActionCoroutine(
                    dao = this.dao,
                    userId = this.userId,
                    context = this.context,
                    onRefresh = this.onRefresh,
                    onRefreshAll = this.onRefreshAll,
                    kind = 0
                )
            )
            1 -> this.scope.launch(
                block = ActionCoroutine2(
                    kind = 21,
                    context = this.context,
                    userId = this.userId,
                    dao = this.dao,
                    onRefresh = this.onRefresh,
                    onRefreshAll = this.onRefreshAll
                )
            )
            else -> this.scope.launch(
                block = OutboxActionCoroutine(
                    dao = this.dao,
                    userId = this.userId,
                    context = this.context,
                    onRefresh = this.onRefresh,
                    onRefreshAll = this.onRefreshAll,
                    kind = 1
                )
            )
        }
    }
}
