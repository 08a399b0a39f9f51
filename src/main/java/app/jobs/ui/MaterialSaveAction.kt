/*
 * Packages the values needed to save a job material into a no-argument callback that a UI element
 * can hold and trigger later. Calling it starts a coroutine in the stored scope. That coroutine
 * passes the material, job id, database, name, items, note, sync engine, completion callback and
 * fifteen state holders to continuationCallback in that fixed order.
 */
package app.jobs.ui

import androidx.compose.runtime.MutableState
import app.sync.SyncEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.AppDatabase
import room.jobs.JobMaterialEntity

class MaterialSaveAction(
    private val scope: CoroutineScope,
    private val material: JobMaterialEntity,
    private val jobId: String,
    private val database: AppDatabase,
    private val materialName: String,
    private val items: List<Any?>,
    private val note: String,
    private val repo: SyncEngine,
    private val onDone: (Any?) -> Unit,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val thirdState: MutableState<Any?>,
    private val fourthState: MutableState<Any?>,
    private val fifthState: MutableState<Any?>,
    private val sixthState: MutableState<Any?>,
    private val seventhState: MutableState<Any?>,
    private val eighthState: MutableState<Any?>,
    private val ninthState: MutableState<Any?>,
    private val tenthState: MutableState<Any?>,
    private val eleventhState: MutableState<Any?>,
    private val twelfthState: MutableState<Any?>,
    private val thirteenthState: MutableState<Any?>,
    private val fourteenthState: MutableState<Any?>,
    private val fifteenthState: MutableState<Any?>,
) : () -> Unit {
    override operator fun invoke() {
        // Each call launches a separate coroutine and returns at once, so repeated calls start
        // overlapping saves, all using the values captured at construction.
        scope.launch {
            continuationCallback(
                material, jobId, database, materialName, items, note, repo, onDone,
                firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState, eighthState,
                ninthState, tenthState, eleventhState, twelfthState, thirteenthState, fourteenthState, fifteenthState,
            )
        }
    }
}
