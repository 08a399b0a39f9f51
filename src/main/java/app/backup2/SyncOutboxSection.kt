/*
 * Shows the sync outbox for one label. It bootstraps auth for that label, loads outbox counts and
 * recent rows from the Room DAO, and reloads them when WorkManager's work tagged bootstrap_upload
 * stops running or queued. The remembered state holders and handles are passed to outboxSyncItems,
 * which builds the list rows.
 */
package app.backup2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.auth.AuthRepository
import app.outbox.outboxSyncItems
import app.supabase.SupabaseProvider
import room.AppDatabase
import room.sync.SyncOutboxCounts
import room.sync.SyncOutboxDao
import room.sync.SyncOutboxEntity
import kotlin.coroutines.cancellation.CancellationException

@Composable
fun SyncOutboxContent(label: String) {
    val cx = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember keeps one database, DAO and WorkManager instance across recompositions.
    val db = remember { AppDatabase.get(cx) }
    val dao = remember { db.syncOutboxDao() }
    val wm = remember { WorkManager.getInstance(cx) }

    // Zero counts and an empty list show until the first load completes.
    val counts = remember { mutableStateOf(SyncOutboxCounts(0, 0, 0)) }
    val recent = remember { mutableStateOf(listOf<SyncOutboxEntity>()) }

    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }

    val auth = remember { AuthRepository(SupabaseProvider) }

    // Keyed on label, so this reruns when label changes. Cancellation is rethrown rather than
    // shown as an error, and any other failure is stored as its toString text.
    LaunchedEffect(label) {
        try {
            auth.bootstrap(db, label)
            error.value = null
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            error.value = t.toString()
        }
    }

    // This runs in its own coroutine beside the bootstrap, and neither waits for the other.
    LaunchedEffect(label) {
        loadCountsAndRecent(dao, label, counts, recent)
    }

    val workInfos by wm.getWorkInfosByTagFlow("bootstrap_upload").collectAsState(initial = emptyList())
    // derivedStateOf changes running only when the any() result flips, so work moving from
    // ENQUEUED to RUNNING keeps it true and does not restart the effect below.
    val running by remember {
        derivedStateOf {
            workInfos.any { it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED }
        }
    }

    // Reload the outbox once the bootstrap upload work is no longer active
    LaunchedEffect(running) {
        // This also fires on first composition, because the empty initial list makes running
        // false, so it repeats the load keyed on label.
        if (! running) {
            loadCountsAndRecent(dao, label, counts, recent)
        }
    }

    LazyColumn(contentPadding = PaddingValues(vertical = 8.dp)) {
        outboxSyncItems(error, counts, scope, dao, label, cx, recent, wm, running, loading)
    }

}

/**
 * Counts are assigned before recent, and recent is fetched with a limit of 200.
 */
suspend fun loadCountsAndRecent(
    dao: SyncOutboxDao,
    label: String,
    counts: MutableState<SyncOutboxCounts>,
    recent: MutableState<List<SyncOutboxEntity>>
) {
    counts.value = dao.getCounts(label)
    recent.value = dao.listRecent(label, limit = 200)
}
