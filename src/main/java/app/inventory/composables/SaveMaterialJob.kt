/*
 * Marks a material as tracked: it stamps the current time, upserts the copy locally and pushes it
 * through SyncTransfer with the given query. It then clears the saving flag and reports the
 * entity's id.
 */
package app.inventory.composables

import androidx.compose.runtime.MutableState
import app.util.nowIsoString
import app.sync.SyncEngine
import com.example.ellevel.data.sync.SyncTransfer
import room.materials.MaterialDao
import room.materials.MaterialEntity

suspend fun saveMaterialJob(
    entity: MaterialEntity,
    dao: MaterialDao,
    repository: SyncEngine,
    query: String,
    onSaved: (String) -> Unit,
    saving: MutableState<Boolean>,
) {
    val now = nowIsoString(Unit, "toString(...)")
    val savedEntity = entity.copy(
        trackInventory = true,
        updatedAt = now
    )
    dao.upsert(savedEntity)
    SyncTransfer.pushMaterial(repository, query, savedEntity)
    // This runs only after the upsert and the push complete. A failure in either skips clearing
    // the flag and skips onSaved.
    saving.value = false
    onSaved.invoke(entity.id)
}
