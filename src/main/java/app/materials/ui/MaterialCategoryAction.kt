/*
 * A zero-argument callback that is either handed to createCategory (modes 0 and 1) or builds the
 * new category itself and starts saving it on the given coroutine scope. The id, name and saving
 * states are shared with the calling UI, so this callback writes them directly rather than
 * returning a result. In the local branch, the new id is selected before the launched save has
 * finished.
 */
package app.materials.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.materials.MaterialCategoryDao
import room.materials.MaterialCategoryEntity
import app.sync.SyncEngine
import java.time.Instant
import java.util.UUID

/**
 * Category action: modes 0 and 1 delegate to [createCategory]; any other mode saves the
 * trimmed text of [nameState] as a new category, selects it and resets the input.
 */
class MaterialCategoryAction(
    val mode: Int,
    val syncer: SyncEngine,
    val nameState: MutableState<String>,
    val idState: MutableState<String>,
    val savingState: MutableState<Boolean>,
    val categoryName: String,
    val scope: CoroutineScope,
    val dao: MaterialCategoryDao
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                createCategory(categoryName, scope, nameState, dao, syncer, idState, savingState)
            }
            1 -> {
                createCategory(categoryName, scope, nameState, dao, syncer, idState, savingState)
            }
            else -> {
                // Trimming means input such as "   " counts as empty, so no entity is built for
                // it.
                val categoryTitle = nameState.value.trim()
                if (categoryTitle.isNotEmpty()) {
                    // One ISO-8601 string from Instant.toString() fills both timestamp slots, so
                    // the two start out equal.
                    val timestamp = Instant.now().toString()
                    val entity = MaterialCategoryEntity(
                        UUID.randomUUID().toString(),
                        categoryName,
                        categoryTitle,
                        null,
                        timestamp,
                        timestamp,
                        null
                    )
                    // launch returns at once, so the lines below run before the save completes.
                    scope.launch(block = SaveCategoryTask(dao, entity, syncer, categoryName, null, 1))
                    // The new id is selected straight away, without waiting for the save, so the
                    // UI can point at a category that is not stored yet.
                    idState.value = entity.id
                }
                // These resets run even when the title was blank, so an empty submit still clears
                // the field and ends the saving state.
                nameState.value = ""
                savingState.value = false
            }
        }
    }
}
