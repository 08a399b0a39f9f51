/*
 * Shows a modal bottom sheet for saving an item. It keeps the sheet's flags across recomposition
 * and configuration changes and loads the save target from the database for the current itemId.
 * SaveDialogContent draws the sheet body and receives that state, the coroutine scope, the
 * database, a SyncEngine and the callbacks. Dismissing the sheet calls onDismiss.
 */
package app.ui4

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.vector.ImageVector
import app.sync.SyncEngine
import room.AppDatabase

private var cachedIcon: ImageVector? = null

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showSaveDialog(
    itemId: String?,
    db: AppDatabase,
    onDismiss: () -> Unit,
    onSaved: () -> Unit,
    onSkip: (String) -> Unit
) {
    val isWorking = rememberSaveable { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // The SyncEngine is rebuilt only when db changes, so recompositions reuse one engine; it is
    // given an empty callback.
    val syncEngine = remember(db) { SyncEngine(db) {} }
    // skipPartiallyExpanded makes the sheet open fully, with no half-expanded stop.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Uses remember rather than rememberSaveable, so save is null before the first load finishes
    // and again after the composition is recreated, until the effect below reloads it.
    val save = remember { mutableStateOf<Any?>(null) }
    // Load the record for the given id whenever it changes
    LaunchedEffect(itemId) {
        save.value = loadSaveTarget(db, itemId)
    }

    val isSaving = rememberSaveable { mutableStateOf(false) }
    val isUserChoosingStorageLocation = rememberSaveable { mutableStateOf(false) }
    val storageLocationPath = rememberSaveable { mutableStateOf("") }
    val storageDiskOptions = rememberSaveable { mutableStateOf("") }
    val storageError = rememberSaveable { mutableStateOf("") }
    val showStorageHelp = rememberSaveable { mutableStateOf(false) }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = modalSheetState,
    ) {
        SaveDialogContent(
            isSaving,
            isUserChoosingStorageLocation,
            itemId,
            scope,
            db,
            syncEngine,
            onSaved,
            isWorking,
            onSkip,
            save
        )
    }
}
