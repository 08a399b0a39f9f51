/*
 * Adds the sync outbox rows to a lazy list from states its caller owns. An error row appears only
 * while error holds a message, and a counts line follows, with an uploading note when
 * uploadRunning is true. After them come three action rows and one row per recent entry. A failed
 * entry's Retry writes through the DAO and then reloads counts and recent into the same states,
 * which redraws these rows; loading disables every Retry button while one of these retries is
 * running.
 */
package app.outbox

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.work.WorkManager
import app.backup2.SyncOutboxItem
import app.backup2.loadCountsAndRecent
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.sync.SyncOutboxCounts
import room.sync.SyncOutboxDao
import room.sync.SyncOutboxEntry

/**
 * The sync queue's list (written from SyncOutboxContent, its caller; no file held it): the error of
 * the last bootstrap, the counts, the action rows (clear completed, full re-pull, retry all failed)
 * and the recent outbox items, each failed one with its own retry.
 */
fun LazyListScope.outboxSyncItems(
    error: MutableState<String?>,
    counts: MutableState<SyncOutboxCounts>,
    scope: CoroutineScope,
    dao: SyncOutboxDao,
    accountId: String,
    context: Context,
    recent: MutableState<List<SyncOutboxEntry>>,
    @Suppress("UNUSED_PARAMETER") workManager: WorkManager,
    uploadRunning: Boolean,
    loading: MutableState<Boolean>,
) {
    error.value?.let { message ->
        item { Text(message, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error) }
    }
    item {
        val c = counts.value
        Text(
            "Pending ${c.pending} · Sending ${c.inFlight} · Failed ${c.failed}" + if (uploadRunning) " · Uploading" else "",
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.titleSmall,
        )
    }
    // Kinds 0 to 2 each make one action row; the item's own scope is passed to the built
    // SyncOutboxItem when it is invoked.
    for (kind in 0..2) {
        item { SyncOutboxItem(scope, dao, accountId, context, counts, recent, kind).invoke(this) }
    }
    // Rows are keyed by entry id, so after a reload each row keeps its state as entries move.
    items(recent.value, key = { it.id }) { entry ->
        ListItem(
            headlineContent = { Text("${entry.tableName} · ${entry.op}") },
            supportingContent = { Text(entry.status + (entry.lastError?.let { " · $it" } ?: "")) },
            trailingContent = if (entry.status == "FAILED") {
                {
                    TextButton(
                        onClick = {
                            scope.launch {
                                // loading goes up before the retry and comes down only after the
                                // reload, so no second retry can start in between.
                                loading.value = true
                                // The retry time is the current instant in ISO-8601 form, as
                                // Instant.toString gives it.
                                dao.retryNow(entry.id, Instant.now().toString())
                                loadCountsAndRecent(dao, accountId, counts, recent)
                                loading.value = false
                            }
                        },
                        enabled = !loading.value,
                    ) { Text("Retry") }
                }
            } else {
                // Only entries whose status is exactly "FAILED" get a trailing button.
                null
            },
        )
        HorizontalDivider()
    }
}
