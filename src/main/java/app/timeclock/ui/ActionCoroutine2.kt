package app.timeclock.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import app.backup2.loadCountsAndRecent
import app.preferences.AppPreferences
import app.preferences.appDataStore
import app.sync.SyncController2
import app.sync.SyncEngine
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import room.AppDatabase
import room.sync.SyncOutboxCounts
import room.sync.SyncOutboxDao
import room.sync.SyncOutboxEntry

/**
 * Written from the caller that builds it (the sync queue's re-pull row, OutboxActionCallback, kind
 * 21; no file held this class): clears the account's pull watermark, so that the sync that follows
 * pushes the outbox and pulls everything again, then reloads the queue's counts and list.
 */
class ActionCoroutine2(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val context: Context,
    private val userId: String,
    private val dao: SyncOutboxDao,
    private val onRefresh: MutableState<SyncOutboxCounts>,
    private val onRefreshAll: MutableState<List<SyncOutboxEntry>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        context.appDataStore.edit { it.remove(AppPreferences.accountLastPulledAtKey(userId)) }
        val db = AppDatabase.get(context)
        val failure = runCatching {
            SyncController2(db, SyncEngine(db)) { Instant.now().toString() }.sync(context, userId, true)
        }.exceptionOrNull()
        loadCountsAndRecent(dao, userId, onRefresh, onRefreshAll)
        Toast.makeText(context, failure?.let { "Sync failed: ${it.message}" } ?: "Full re-pull done", Toast.LENGTH_SHORT).show()
    }
}
