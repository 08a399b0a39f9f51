/*
 * Packages the arguments of one loadMaterialsAction call as a suspend function object, so the call
 * can be handed to code that expects a block taking a CoroutineScope. The scope it receives is not
 * passed on; only the captured fields and the three list states are used.
 */
package app.ralvatra

import Y.s5_2
import android.content.Context
import androidx.compose.runtime.MutableState
import app.approval.EmailSendController
import app.billing.JobRepository
import kotlinx.coroutines.CoroutineScope
import room.AppDatabase

// Runs loadMaterialsAction with the current values of the three list states.
class LoadMaterialsBlock(
    private val refreshing: MutableState<List<*>>,
    private val loading: MutableState<List<*>>,
    private val items: MutableState<List<*>>,
    private val repository: JobRepository,
    private val context: Context,
    private val categoryName: String,
    private val query: String,
    private val settings: s5_2,
    private val database: AppDatabase,
    private val onResult: () -> Unit,
    private val onError: (Any?) -> Unit,
    private val session: EmailSendController,
    private val selection: MutableState<Any?>,
    private val filter: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The states are read here, at invocation time, and each is passed twice: as the live
        // state and as the list it held at this moment. Writes to a state after this point do not
        // change the list passed alongside it.
        val refreshingValue = refreshing.value
        val loadingValue = loading.value
        val itemsValue = items.value
        loadMaterialsAction(
            repository,
            context,
            categoryName,
            query,
            settings,
            database,
            onResult,
            onError,
            session,
            selection,
            refreshing,
            loading,
            items,
            filter,
            refreshingValue,
            loadingValue,
            itemsValue,
            true
        )
    }
}
