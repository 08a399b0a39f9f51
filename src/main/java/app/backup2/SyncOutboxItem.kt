/*
 * Builds one clickable action row of the sync outbox list, chosen by kind, and follows it with a
 * divider. Each branch remembers an OutboxActionCallback keyed on scope, DAO, user id and context,
 * and attaches it with Modifier.clickable. It then fills AppScaffold.ListRow with fixed ToggleKeys
 * content, except that the last branch shows SyncOutboxStateContent in the trailing slot. Clicks
 * therefore go through OutboxActionCallback, and for kinds 0 and 2 they reach
 * OutboxActionCoroutine, which reloads both states.
 */
package app.backup2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui3.AppScaffold
import kotlinx.coroutines.CoroutineScope
import room.sync.SyncOutboxDao
import room.sync.SyncOutboxCounts
import room.sync.SyncOutboxEntry

class SyncOutboxItem(
    val scope: CoroutineScope,
    val dao: SyncOutboxDao,
    val userId: String,
    val context: Context,
    val onRefresh: MutableState<SyncOutboxCounts>,
    val onRefreshAll: MutableState<List<SyncOutboxEntry>>,
    val kind: Int
) {
    /**
     * Secondary constructor that mirrors the one on OutboxActionCallback and fixes kind to 1.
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

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Row kinds match callback kinds. 0 clears completed entries, 1 uses the default
        // ActionCoroutine2 path of the callback, and any other value builds a kind 2 callback that
        // re-queues failed entries.
        when (this.kind) {
            0 -> {
                // remember keeps one callback instance across recompositions until scope, dao,
                // userId or context changes. onRefresh and onRefreshAll are not keys, so a new
                // state object alone does not rebuild the callback.
                val nextValue = remember(this.scope, this.dao, this.userId, this.context) {
                    OutboxActionCallback(
                        scope = this.scope,
                        dao = this.dao,
                        userId = this.userId,
                        context = this.context,
                        onRefresh = this.onRefresh,
                        onRefreshAll = this.onRefreshAll,
                        kind = 0
                    )
                }
                val clickableModifier = Modifier.clickable(onClick = nextValue)
                AppScaffold.ListRow(
                    ToggleKeys.firstToggleKey,
                    clickableModifier,
                    ToggleKeys.secondToggleKey,
                    null,
                    null,
                    null,
                    0.0f,
                    0.0f
                )
                // Every branch ends with a divider, which separates each action row from the next
                // list item.
                HorizontalDivider()
            }
            1 -> {
                // These are the same four keys in a different order. remember compares keys by
                // position within its own call site, so the order does not change when the
                // callback is rebuilt.
                val nextValue2 = remember(this.scope, this.context, this.userId, this.dao) {
                    OutboxActionCallback(
                        scope = this.scope,
                        context = this.context,
                        userId = this.userId,
                        dao = this.dao,
                        onRefresh = this.onRefresh,
                        onRefreshAll = this.onRefreshAll
                    )
                }
                val clickableModifier2 = Modifier.clickable(onClick = nextValue2)
                AppScaffold.ListRow(
                    ToggleKeys.thirdToggleKey,
                    clickableModifier2,
                    ToggleKeys.fourthToggleKey,
                    null,
                    null,
                    null,
                    0.0f,
                    0.0f
                )
                HorizontalDivider()
            }
            else -> {
                val nextValue3 = remember(this.scope, this.dao, this.userId, this.context) {
                    OutboxActionCallback(
                        scope = this.scope,
                        dao = this.dao,
                        userId = this.userId,
                        context = this.context,
                        onRefresh = this.onRefresh,
                        onRefreshAll = this.onRefreshAll,
                        kind = 2
                    )
                }
                val clickableModifier3 = Modifier.clickable(onClick = nextValue3)
                AppScaffold.ListRow(
                    ToggleKeys.seventhToggleKey,
                    clickableModifier3,
                    SyncOutboxStateContent(this.onRefresh, 8),
                    null,
                    null,
                    null,
                    0.0f,
                    0.0f
                )
                HorizontalDivider()
            }
        }
    }
}
