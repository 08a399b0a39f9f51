/*
 * Jetpack Compose screens for listing, creating, editing, archiving and deleting one account's cut
 * lists. CutListsScreen collects either the active or the archived lists from the DAO as a flow
 * and draws each entry with CutListRow. It keeps boolean or nullable state that decides which
 * dialog is shown. The dialogs only gather text and return it through callbacks. The screen clears
 * the dialog state first and then launches the repository call in a composition-bound coroutine
 * scope, so what it shows comes only from the collected flow and it reloads nothing itself.
 */
package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.repository.CutListService
import app.ui4.ConfirmDialog
import kotlinx.coroutines.launch
import room.cutlist.CutListEntity

/**
 * Top-level list screen; opening a row or finishing a create both call onOpenList with a list id.
 */
@Composable
fun CutListsScreen(
    accountId: String,
    repository: CutListService,
    onOpenList: (String) -> Unit,
) {
    val cutListDao = repository.cutListDao
    val scope = rememberCoroutineScope()
    val showArchived = remember { mutableStateOf(false) }
    // Keyed on the tab flag and accountId, so switching tabs or accounts builds a new query flow;
    // the empty initial value means the empty-state message shows until the first emission
    // arrives.
    val lists by remember(showArchived.value, accountId) {
        if (showArchived.value) cutListDao.listArchivedLists(accountId)
        else cutListDao.listActiveLists(accountId)
    }.collectAsState(initial = emptyList())
    // Only the create flag uses rememberSaveable; the two entity-holding states below use plain
    // remember and are lost if the composition is recreated.
    val showCreate = rememberSaveable { mutableStateOf(false) }
    val pendingDelete = remember { mutableStateOf<CutListEntity?>(null) }
    val editing = remember { mutableStateOf<CutListEntity?>(null) }

    Box(Modifier.fillMaxSize().padding(16.dp)) {
        Column(Modifier.fillMaxSize()) {
            // Active / Archived toggle; the selected tab gets the filled button.
            Row(
                Modifier.fillMaxWidth().padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Both branches wire the same actions; only which button is filled swaps, marking
                // the current tab.
                if (!showArchived.value) {
                    Button(onClick = { showArchived.value = false }) { Text("Active") }
                    OutlinedButton(onClick = { showArchived.value = true }) { Text("Archived") }
                } else {
                    OutlinedButton(onClick = { showArchived.value = false }) { Text("Active") }
                    Button(onClick = { showArchived.value = true }) { Text("Archived") }
                }
            }
            // An empty result shows a message in place of the list; the create hint appears only
            // on the Active tab.
            if (lists.isEmpty()) {
                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(if (showArchived.value) "No archived cut lists." else "No cut lists yet.")
                    Spacer(Modifier.height(4.dp))
                    if (!showArchived.value) {
                        Text(
                            "Tap + to create your first list.",
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            } else {
                LazyColumn(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Each row's callbacks close over that row's entity, so edit and delete record
                    // which list the dialog targets.
                    items(lists) { entity ->
                        CutListRow(
                            entity = entity,
                            archived = showArchived.value,
                            onClick = { onOpenList(entity.id) },
                            onEdit = { editing.value = entity },
                            onToggleArchived = {
                                scope.launch {
                                    // The tab flag picks the direction: rows seen on the Active
                                    // tab are archived and rows on the Archived tab are restored.
                                    if (!showArchived.value) repository.archiveList(accountId, entity.id)
                                    else repository.unarchiveList(accountId, entity.id)
                                }
                            },
                            onDelete = { pendingDelete.value = entity },
                        )
                    }
                }
            }
        }
        // The add button appears only on the Active tab, so new lists can only be started from
        // there.
        if (!showArchived.value) {
            FloatingActionButton(
                onClick = { showCreate.value = true },
                modifier = Modifier.align(Alignment.BottomEnd),
            ) {
                Icon(Icons.Default.Add, contentDescription = "New list")
            }
        }
    }

    // Closing the dialog happens before the coroutine starts, so it disappears at once rather than
    // after the write.
    if (showCreate.value) {
        CreateCutListDialog(
            accountId = accountId,
            onDismiss = { showCreate.value = false },
            onCreate = { name, materialType, roomName ->
                showCreate.value = false
                scope.launch {
                    // createList returns the new id, and navigation to that list happens only
                    // after it returns.
                    val id = repository.createList(accountId, name, materialType, roomName)
                    onOpenList(id)
                }
            },
        )
    }

    if (editing.value != null) {
        // The non-null check above holds for this pass; the entity is captured so the save
        // callback still has its id after editing is cleared.
        val entity = editing.value!!
        // Null material or room fields appear as empty text, and saving passes those empty strings
        // to updateList rather than null.
        EditCutListDialog(
            name = entity.name,
            materialType = entity.materialType ?: "",
            roomName = entity.roomName ?: "",
            onDismiss = { editing.value = null },
            onSave = { name, materialType, roomName ->
                editing.value = null
                scope.launch {
                    repository.updateList(accountId, entity.id, name, materialType, roomName)
                }
            },
        )
    }

    if (pendingDelete.value != null) {
        // Captured before the dialog clears pendingDelete, so onConfirm still knows which list to
        // delete.
        val toDelete = pendingDelete.value!!
        ConfirmDialog(
            title = "Delete cut list",
            body = "Delete \"${toDelete.name}\" and all its cuts? This cannot be undone.",
            onConfirm = {
                pendingDelete.value = null
                scope.launch {
                    repository.deleteList(accountId, toDelete.id)
                }
            },
            onDismiss = { pendingDelete.value = null },
            confirmLabel = "Delete"
        )
    }
}

/**
 * Stateless card for one list; every action is forwarded to the caller, and archived only changes
 * the label of the middle button.
 */
@Composable
fun CutListRow(
    entity: CutListEntity,
    archived: Boolean,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    onToggleArchived: () -> Unit,
    onDelete: () -> Unit,
) {
    // The whole card is clickable to open the list, while the three text buttons inside handle
    // their own clicks.
    ElevatedCard(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.fillMaxWidth().padding(12.dp)) {
            Text(entity.name, style = MaterialTheme.typography.titleMedium)
            // A null material renders as the bare label "Material: " with nothing after it; the
            // room line below does the same.
            Text(
                text = "Material: " + (entity.materialType ?: ""),
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                text = "Room: " + (entity.roomName ?: ""),
                style = MaterialTheme.typography.bodyMedium,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onEdit) { Text("Edit") }
                // Shows "Restore" for archived rows and "Archive" otherwise, matching the
                // direction the caller's callback takes.
                TextButton(onClick = onToggleArchived) { Text(if (archived) "Restore" else "Archive") }
                TextButton(onClick = onDelete) { Text("Delete") }
            }
        }
    }
}

/**
 * Edit form seeded from the list's current values; it reports the three strings through onSave and
 * changes nothing itself.
 */
@Composable
fun EditCutListDialog(
    name: String,
    materialType: String,
    roomName: String,
    onDismiss: () -> Unit,
    onSave: (String, String, String) -> Unit,
) {
    // The parameters seed the fields only on first composition; with no keys, later changes to
    // name, materialType or roomName do not reset text the user typed.
    var nameText by rememberSaveable { mutableStateOf(name) }
    var materialText by rememberSaveable { mutableStateOf(materialType) }
    var roomText by rememberSaveable { mutableStateOf(roomName) }
    // Save is enabled only while the name is not blank, so a name of only spaces is refused, but
    // the values are passed on untrimmed.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onSave(nameText, materialText, roomText) }, enabled = nameText.isNotBlank()) { Text("Save") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text("Edit cut list") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = nameText,
                    onValueChange = { nameText = it },
                    label = { Text("Name") },
                    singleLine = true,
                )
                OutlinedTextField(
                    value = materialText,
                    onValueChange = { materialText = it },
                    label = { Text("Material") },
                    singleLine = true,
                )
                OutlinedTextField(
                    value = roomText,
                    onValueChange = { roomText = it },
                    label = { Text("Room") },
                    singleLine = true,
                )
            }
        },
    )
}

/**
 * Same form as the edit dialog but starting empty; it reports the entered strings through
 * onCreate.
 */
@Composable
fun CreateCutListDialog(
    accountId: String,
    onDismiss: () -> Unit,
    onCreate: (String, String, String) -> Unit,
) {
    // Fields start empty every time the dialog is shown, because the caller removes it from
    // composition when showCreate is false.
    var nameText by rememberSaveable { mutableStateOf("") }
    var materialText by rememberSaveable { mutableStateOf("") }
    var roomText by rememberSaveable { mutableStateOf("") }
    // Create stays disabled until the name has a non-blank character; material and room may be
    // left empty.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onCreate(nameText, materialText, roomText) }, enabled = nameText.isNotBlank()) { Text("Create") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text("New cut list") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = nameText,
                    onValueChange = { nameText = it },
                    label = { Text("Name") },
                    singleLine = true,
                )
                OutlinedTextField(
                    value = materialText,
                    onValueChange = { materialText = it },
                    label = { Text("Material") },
                    singleLine = true,
                )
                OutlinedTextField(
                    value = roomText,
                    onValueChange = { roomText = it },
                    label = { Text("Room") },
                    singleLine = true,
                )
            }
        },
    )
}
