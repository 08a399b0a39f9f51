/*
 * Works as a click handler: it starts saveSettingsAt in the given scope for the entry at index in
 * items, passing the database, sync engine, email, snackbar host and both text states.
 */
package app.backup2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.sync.SyncEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.AppDatabase

class SaveSettingsAction(
    val index: Int,
    val repository: SyncEngine,
    val settingsStore: SnackbarHostState,
    val firstState: MutableState<String>,
    val secondState: MutableState<String>,
    val email: String,
    val items: List<SavedModelChanges>,
    val scope: CoroutineScope,
    val database: AppDatabase
) : () -> Unit {

    override fun invoke() {
        // invoke returns at once while the save runs in scope, so cancelling that scope also stops
        // the save.
        scope.launch {
            saveSettingsAt(
                items,
                index,
                database,
                repository,
                email,
                settingsStore,
                firstState,
                secondState
            )
        }
    }


}
