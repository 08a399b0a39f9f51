/*
 * Dispatches a four-argument save callback to one of two save routines, chosen by the
 * constructor's kind: kind 0 treats the arguments as a time entry and any other value as an
 * inventory movement. The arguments and the untyped DAO are cast on the caller's thread, and the
 * save itself runs in a coroutine launched in the stored scope.
 */
package app.jobs.ui

import androidx.compose.runtime.MutableState
import app.inventory.composables.inventoryAdjustment
import app.sync.SyncEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.jobs.JobEntity
import room.materials.InventoryMovementDao
import room.time.TimeEntryDao

/**
 * Save callback shared by the time-entry form ([kind] 0) and the inventory
 * movement form (any other [kind]); the work runs in [scope].
 */
class SaveEntryHandler(
    private val scope: CoroutineScope,
    private val jobId: String,
    private val jobName: String,
    private val dao: Any,
    private val repo: SyncEngine,
    private val jobState: MutableState<Any?>,
    private val savingState: MutableState<Any?>,
    private val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            // The argument order here is category, minutes, notes, billable; a mismatched type
            // throws ClassCastException from invoke before anything is launched.
            0 -> {
                val d = dao as TimeEntryDao
                val category = p1 as String
                val minutes = p2 as Int
                val notes = p3 as String
                val billable = p4 as Boolean
                scope.launch {
                    saveTimeEntryCoroutine(minutes, jobId, jobName, category, billable, notes, d, repo, jobState as MutableState<JobEntity?>, savingState as MutableState<Boolean>)
                }
            }
            else -> {
                val d = dao as InventoryMovementDao
                // For movements the order is direction flag, quantity as Double, location, notes.
                val isIn = p1 as Boolean
                val qty = p2 as Double
                val location = p3 as String
                val notes = p4 as String
                scope.launch {
                    inventoryAdjustment(isIn, qty, jobId, jobName, location, notes, d, repo, jobState, savingState)
                }
            }
        }
        // Always Unit, and invoke returns before the launched save finishes.
        return Unit
    }
}
