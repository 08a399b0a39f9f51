/*
 * Shows send-status banners for an account's email outbox and schedules background resends of
 * outbox items. OutboxScreen collects the account's active outbox rows from the repository's
 * database, keeps those with send mode MAILGUN, and splits them into in-flight and failed groups,
 * each with its own banner. The failed banner's Retry button passes every visible failed item to
 * enqueueSendWorker. That helper first calls the repository's requeue for the item, then looks up
 * the linked outbox entry by document type, number and revision, and enqueues a one-time
 * SendDocumentWorker request that waits for a connected network.
 */
package outbox

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.repository.EmailOutboxRepository
import app.sync.SyncEngine
import com.ellevel.app.send.SendDocumentWorker
import kotlinx.coroutines.launch
import room.AppDatabase
import room.email.EmailOutboxEntity

/** The outbox banners and send helpers, reached as OutboxHelpers.name from Kotlin and Java. */
object OutboxHelpers {

    /**
     * Banners for the account's Mailgun outbox items that are still being sent or have failed.
     */
    @JvmStatic
    @Composable
    fun OutboxScreen(
        accountId: String,
        onOpenOutboxDetail: (String) -> Unit,
        onOpenOutboxList: () -> Unit,
    ) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val repo = remember { EmailOutboxRepository.get(context) }
    
        // Keyed on accountId, so the sync runs once on entry and again only when the account
        // changes.
        LaunchedEffect(accountId) { repo.syncById(accountId) }
    
        // Starts from an empty list, so no banner shows until the first emission.
        val items by repo.database.emailOutboxDao().listActive(accountId).collectAsState(initial = emptyList())
        val mailgunItems = items.filter { it.sendMode == "MAILGUN" }
        // Only these three statuses count as in-flight. FAILED rows go to the other banner, and
        // any other status shows in neither.
        val inFlight = mailgunItems.filter { it.status == "QUEUED" || it.status == "UPLOADING" || it.status == "SENDING" }
    
        // Failed entries the user has dismissed from the banner
        val archivedFailedIds = remember { mutableStateListOf<String>() }
        // Dismissed ids are kept only while this composable stays in composition. They are not
        // keyed on accountId, so they reappear after leaving the screen.
        val failed = mailgunItems.filter { it.status == "FAILED" && it.id !in archivedFailedIds }
    
        // Track online status, refreshed whenever the in-flight list turns empty or non-empty
        val isOnline by produceState(initialValue = true, inFlight.isNotEmpty()) {
            // The key is the boolean inFlight.isNotEmpty(), not the list. The check reruns only
            // when that flips, so network changes while items stay in flight are not seen. The
            // initial true shows "Sending" until the check runs.
            val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
            // A null ConnectivityManager or no active network counts as offline. Only the presence
            // of a network is checked, not whether it reaches the internet.
            value = connectivityManager?.activeNetwork != null
        }
    
        if (inFlight.isNotEmpty()) {
            // One item with docType INV and docNumber 42 gives "INV-42". Three items give "3
            // documents".
            val label = if (inFlight.size == 1) documentLabel(inFlight.first()) else "${inFlight.size} documents"
            val message = if (!isOnline) {
                "$label queued — will send when you're back online"
            } else {
                "Sending $label…"
            }
        
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.secondaryContainer,
            ) {
                Text(
                    text = message,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                )
            }
        }
    
        if (failed.isNotEmpty()) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.errorContainer,
            ) {
                Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    val label = if (failed.size == 1) documentLabel(failed.first()) else "${failed.size} documents"
                    Text(text = "$label failed to send")
                    Row {
                        TextButton(onClick = {
                            scope.launch {
                                // Runs in the composition's scope over the failed list captured at
                                // click time. Each suspend call finishes before the next item
                                // starts.
                                failed.forEach { enqueueSendWorker(context, accountId, it) }
                            }
                        }) {
                            Text(text = "Retry")
                        }
                        TextButton(onClick = {
                            if (failed.size == 1) onOpenOutboxDetail(failed.first().id) else onOpenOutboxList()
                        }) {
                            Text(text = "View")
                        }
                        TextButton(onClick = {
                            // Hide these entries from the failed banner
                            archivedFailedIds.addAll(failed.map { it.id })
                        }) {
                            Text(text = "Dismiss")
                        }
                    }
                }
            }
        }
    }

    /**
     * Get the document label for outbox items
     */
    @JvmStatic @JvmName("DocumentLabel")
    fun documentLabel(item: EmailOutboxEntity): String {
        // Joins type and number with a hyphen; the revision is not included.
        return "${item.docType}-${item.docNumber}"
    }

    /**
     * Enqueue a SendDocumentWorker for a pending email outbox item.
     */
    @JvmStatic
    suspend fun enqueueSendWorker(
        context: Context,
        accountId: String,
        pendingEmail: EmailOutboxEntity,
    ) {
        // The repository requeue runs before any work is scheduled, so a failure here stops the
        // enqueue.
        EmailOutboxRepository.get(context).requeue(accountId, pendingEmail.id)

        // Look up the linked outbox entry for the worker
        val database = AppDatabase.get(context)
        val syncEngine = SyncEngine(database) {}
        val dao = database.outboxDao()
        val docType = pendingEmail.docType
        val docNumber = pendingEmail.docNumber
        val docRevision = pendingEmail.revision
        // If no entry matches all four keys, outboxEntryId is passed as an empty string.
        val outboxEntryId = dao.findByDoc(accountId, docType, docNumber, docRevision)?.id ?: ""

        val data = Data.Builder()
            .putString("emailOutboxId", pendingEmail.id)
            .putString("accountId", accountId)
            .putString("outboxEntryId", outboxEntryId)
            .build()

        // The request stays pending until a network is connected.
        val constraints = Constraints(
            requiredNetworkType = NetworkType.CONNECTED,
        )

        val request = OneTimeWorkRequestBuilder<SendDocumentWorker>()
            .setInputData(data)
            .setConstraints(constraints)
            .build()

        // This is a plain enqueue with no unique name, so each call adds a separate request even
        // for the same item.
        WorkManager.getInstance(context).enqueue(request)
    }
}
