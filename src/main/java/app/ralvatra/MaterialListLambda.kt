/*
 * Bundles two callbacks behind one untyped function type, with the stage fixed by the secondary
 * constructor used. Stage 0 takes a Boolean, clears the loading flag and, at most once per raised
 * refreshing flag, launches an ApproveJobTask on the scope. Stage 1 takes a LazyListScope and adds
 * a header row, then either a single empty-state row or one row per material in the items state.
 * ApproveJobTask either submits the job id or adds it to the pending list, then hands its states
 * and their current values to approveAndLockJob.
 */
package app.ralvatra

import Y.s5_2
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.actions.ShiftContent
import app.approval.EmailSendController
import app.billing.JobRepository
import app.feedback.ui.LazyItemContent
import app.inventory.composables.MaterialLineContent
import app.keys.MaterialKeySelector
import app.sync.SyncEngine
import app.timeclock.ui.ListItemRenderer
import app.ui.customer.ItemKeyLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.AppDatabase
import room.materials.MaterialDao
import room.materials.MaterialEntity

// One callback class for two uses: stage 0 handles a boolean result, stage 1 fills the material LazyColumn.
class MaterialListLambda private constructor(
    private val stage: Int,
    private val source: Any?,
    private val label: String,
    private val name: String,
    private val loading: MutableState<Boolean>,
    private val refreshing: MutableState<Boolean>,
    private val next: (Any?) -> Unit,
    private val scope: CoroutineScope,
    private val context: Context,
    private val filter: MutableState<Any?>,
    private val items: MutableState<List<MaterialEntity>>,
    private val selection: MutableState<Any?>,
    private val extra: Any?,
    private val dao: Any?,
    private val handler: Any?,
    private val arg: Any?
) : (Any?) -> Unit {

    /**
     * Stage 0: the repository, the s5_2 value, the database, the done callback and the email
     * controller are stored in the untyped fields so the stage 0 branch of invoke can cast them
     * back.
     */
    constructor(
        handler: () -> Unit,
        next: (Any?) -> Unit,
        source: JobRepository,
        extra: s5_2,
        context: Context,
        loading: MutableState<Boolean>,
        refreshing: MutableState<Boolean>,
        filter: MutableState<Any?>,
        items: MutableState<List<MaterialEntity>>,
        selection: MutableState<Any?>,
        label: String,
        name: String,
        scope: CoroutineScope,
        dao: AppDatabase,
        arg: EmailSendController
    ) : this(0, source, label, name, loading, refreshing, next, scope, context, filter, items, selection, extra, dao, handler, arg)

    /**
     * Stage 1: the same untyped fields hold the material, a string, the DAO, the sync engine and a
     * second string.
     */
    constructor(
        source: MaterialEntity,
        label: String,
        name: String,
        extra: String,
        loading: MutableState<Boolean>,
        refreshing: MutableState<Boolean>,
        next: (Any?) -> Unit,
        scope: CoroutineScope,
        dao: MaterialDao,
        handler: SyncEngine,
        arg: String,
        context: Context,
        filter: MutableState<Any?>,
        items: MutableState<List<MaterialEntity>>,
        selection: MutableState<Any?>
    ) : this(1, source, label, name, loading, refreshing, next, scope, context, filter, items, selection, extra, dao, handler, arg)

    /**
     * The casts rely on the stage matching the constructor used. In stage 0 the argument must be a
     * Boolean; in stage 1 it must be a LazyListScope. Any other argument type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (stage) {
            0 -> {
                invoke(source as JobRepository, extra as s5_2, dao as AppDatabase, handler as () -> Unit, arg as EmailSendController, value as Boolean)
            }
            else -> {
                invoke(source as MaterialEntity, extra as String, dao as MaterialDao, handler as SyncEngine, arg as String, value as LazyListScope)
            }
        }
    }

    private operator fun invoke(repository: JobRepository, hostState: s5_2, database: AppDatabase, onDone: () -> Unit, emailController: EmailSendController, booleanValue: Boolean) {
        val loadingState = loading
        loadingState.value = false
        val refreshingState = refreshing
        // Refreshing is cleared before the launch, so a second call arriving before it is raised
        // again finds it false and starts no second task. Loading is cleared in every case.
        if (refreshingState.value) {
            refreshingState.value = false
            // The Boolean argument becomes the task's sync flag. The label is used as the job id
            // and the name as the job title. The refreshing and loading states go in as the status
            // and message states.
            scope.launch { ApproveJobTask(booleanValue, context, label, filter, items, selection, repository, name, hostState, database, onDone, next, emailController, refreshingState, loadingState).approve() }
        }
    }

    private operator fun invoke(material: MaterialEntity, s: String, materialDao: MaterialDao, syncEngine: SyncEngine, email: String, listScope: LazyListScope) {
        val loadingState = loading
        val refreshingState = refreshing
        val line = MaterialLineContent(material, label, name, s, loadingState, refreshingState, next, scope, materialDao, syncEngine, email, context, filter, 1)
        // The header row is always added first, even when the list is empty.
        listScope.item(key = "header", content = composableLambdaInstance(1380874032, true, line) as @Composable LazyItemScope.() -> Unit)
        // Example: with 0 materials the list gets two rows, the header and the empty row. With 3
        // materials it gets four rows, the header plus one per material.
        if (items.value.isEmpty()) {
            val emptyContent = ShiftContent(loadingState, refreshingState, 9)
            listScope.item(key = "empty", content = composableLambdaInstance(433377099, true, emptyContent) as @Composable LazyItemScope.() -> Unit)
        } else {
            val materials = items.value
            val keySelector = MaterialKeySelector(15)
            val size = materials.size
            val key = ItemKeyLambda(23, keySelector, materials)
            val contentType = LazyItemContent(15, materials)
            // Each row renderer gets the whole list, the header's material and the shared
            // selection state.
            val itemRenderer = ListItemRenderer(materials, material, selection, 7)
            val itemContent = composableLambdaInstance(802480018, true, itemRenderer) as @Composable LazyItemScope.(Int) -> Unit
            // The key and content-type lambdas read from the same list snapshot used for the row
            // count.
            listScope.items(size, key, contentType, itemContent)
        }
    }
}

class ApproveJobTask(
    private val syncEnabled: Boolean,
    private val context: Context,
    private val jobId: String,
    private val itemsState: MutableState<*>,
    private val extrasState: MutableState<*>,
    private val attachmentsState: MutableState<*>,
    private val handler: JobRepository,
    private val jobTitle: String,
    private val hostState: s5_2,
    private val database: AppDatabase,
    private val onComplete: () -> Unit,
    private val onResult: (String) -> Unit,
    private val session: EmailSendController,
    private val statusState: MutableState<*>,
    private val messageState: MutableState<*>
) {
    /**
     * The job id is first either submitted or queued, depending on the sync flag. Approval then
     * continues the same way in both cases.
     */
    suspend fun approve() {
        if (syncEnabled) {
            JobRepository.submit(context, jobId)
        } else {
            // Queued for a later submit.
            JobRepository.pending.add(jobId)
        }
        // Every state is passed both live and with the value it holds at this moment, followed by
        // a final true flag.
        approveAndLockJob(
            handler,
            context,
            jobId,
            jobTitle,
            hostState,
            database,
            onComplete,
            onResult,
            session,
            statusState,
            itemsState,
            extrasState,
            attachmentsState,
            messageState,
            itemsState.value,
            extrasState.value,
            attachmentsState.value,
            true
        )
    }
}
