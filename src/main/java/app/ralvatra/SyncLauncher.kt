/*
 * A no-argument callback object that, when invoked, clears a loading flag and then starts runSync
 * in a coroutine. All other constructor values are captured when the object is built and forwarded
 * on every call. Nothing stops concurrent runs if it is invoked twice.
 */
package app.ralvatra

import app.approval.EmailSendController
import app.billing.JobRepository
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.AppDatabase

/** Sets [loading] to false, then launches [runSync] with the captured state in [scope]. */
class SyncLauncher(
    val scope: CoroutineScope,
    val loading: MutableState<Boolean>,
    val query: String,
    val items: ArrayList<Any?>,
    val selectedItems: ArrayList<Any?>,
    val tags: ArrayList<Any?>,
    val sortOrder: MutableState<Any?>,
    val settings: JobRepository,
    val context: Context,
    val label: String,
    val preferences: Y.s5_2,
    val database: AppDatabase,
    val onComplete: () -> Any,
    val onResult: (Any?) -> Any?,
    val client: EmailSendController,
    val selectedId: MutableState<Any?>,
    val dialogOpen: MutableState<Any?>,
    val progress: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val confirmed: MutableState<Any?>,
) : () -> Unit {

    /**
     * Implementing () -> Unit lets an instance be passed wherever a plain callback is expected.
     */
    override fun invoke() {
        // This runs synchronously on the calling thread, before the coroutine is even scheduled.
        loading.value = false
        // launch returns at once and its Job is dropped, so nothing here waits for or cancels the
        // sync.
        scope.launch {
            // Arguments follow constructor order without scope and loading. MutableState values
            // are passed as the holders themselves, not copies of their current values.
            runSync(
                query, items, selectedItems, tags, sortOrder, settings, context, label, preferences, database, onComplete, onResult, client, selectedId, dialogOpen, progress, errorState, confirmed
            )
        }
    }
}
