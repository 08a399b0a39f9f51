/*
 * Wraps a save as a no-argument callback, so it can be passed straight to a button's onClick. Each
 * call launches saveMaterialJob in the stored scope with the stored entity, DAO, sync engine,
 * query, callback and saving flag.
 */
package app.inventory.composables

import androidx.compose.runtime.MutableState
import app.sync.SyncEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.materials.MaterialDao
import room.materials.MaterialEntity

class LaunchSaveAction(
    val scope: CoroutineScope,
    val entity: MaterialEntity,
    val dao: MaterialDao,
    val repository: SyncEngine,
    val query: String,
    val onSaved: (String) -> Unit,
    val saving: MutableState<Boolean>,
    val caseIndex: Int,
) : () -> Unit {
    /**
     * Returns as soon as the coroutine is launched. The upsert, the push, clearing saving and
     * onSaved all happen later, so the caller cannot assume the row is stored when this returns.
     */
    override fun invoke() {
        // Every caseIndex value takes a branch that launches the same saveMaterialJob call with
        // the same arguments.
        when (caseIndex) {
            0 -> {
                scope.launch {
                    saveMaterialJob(
                        entity,
                        dao = dao,
                        repository = repository,
                        query = query,
                        onSaved = onSaved,
                        saving = saving
                    )
                }
            }
            else -> {
                scope.launch {
                    saveMaterialJob(
                        entity,
                        dao = dao,
                        repository = repository,
                        query = query,
                        onSaved = onSaved,
                        saving = saving
                    )
                }
            }
        }
    }
}
