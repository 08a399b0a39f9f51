/*
 * Hosts event creation in a modal bottom sheet. It collects the account's enabled assignment types
 * and active skills as state and holds the form state. It then passes all of it, with the
 * repository and a coroutine scope, to AssignmentSheetContent.
 */
package app.ui4

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import app.repository.ScheduleSyncRepository

// Bottom sheet for creating an event between eventStart and eventEnd.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showEventEditor(
    accountId: String,
    ownerId: String?,
    eventStart: String,
    eventEnd: String,
    onDismiss: () -> Unit,
    onSaved: () -> Unit
) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered so that one repository lives across recompositions, built on the application
    // context.
    val repo = remember { ScheduleSyncRepository(ctx.applicationContext) }
    // Both flows start as empty lists, so the first composition sees no types until the DAO emits.
    val offlineTypes by repo.assignmentTypeDao.listEnabled(accountId).collectAsState(initial = emptyList())
    val cloudTypes by repo.skillDao.listActive(accountId).collectAsState(initial = emptyList())

    // The type choice and notes use rememberSaveable and survive configuration changes. The error,
    // saving and menu state use remember and reset.
    val selectedTypeId = rememberSaveable { mutableStateOf<String?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf(false) }
    val notes = rememberSaveable { mutableStateOf("") }
    val typeMenuExpanded = remember { mutableStateOf(false) }

    // Preselect the first enabled type once the list is loaded.
    LaunchedEffect(offlineTypes) {
        // The type is filled only while it is null, so a user's choice or a restored selection is
        // kept when the list emits again. An empty list leaves it null until the next emission
        // reruns the effect.
        if (selectedTypeId.value == null) {
            selectedTypeId.value = offlineTypes.firstOrNull()?.id
        }
    }

    ModalBottomSheet(onDismissRequest = onDismiss) {
        // The MutableState holders themselves are passed, so the content both reads and writes the
        // shared form state.
        AssignmentSheetContent(
            selectedTypeId, offlineTypes, cloudTypes, notes, ownerId, scope, repo, accountId,
            eventStart, eventEnd, onSaved, typeMenuExpanded, error, saving
        )
    }
}
