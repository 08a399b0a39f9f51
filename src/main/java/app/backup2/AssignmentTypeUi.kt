/*
 * Shows a company's active assignment types in a list and drives the add, edit and delete dialogs
 * over them. AssignmentTypeScreen collects the DAO's active list, splits it by isSystem, and hands
 * both halves and three pieces of dialog state to the list builder. Each dialog is composed only
 * while its state is set. editAssignmentTypeDialog holds the form's working values and
 * statusFields edits them. The save and delete actions receive the same state objects the dialogs
 * are gated on. statuses feeds the category menu, and statusColor maps a category to an ARGB
 * color.
 */
package app.backup2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.cutlist.ui.AssignmentTypeSaveContent
import app.cutlist.ui.ComposableFormContent
import app.navigation.ScreenContentLambda
import app.repository.ScheduleSyncRepository
import app.materials.ui.StringContentLambda
import app.ui4.ConfirmDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.actions2.ActionLambda
import room.schedule.AssignmentTypeEntity

object AssignmentTypeUi {

    /**
     * Fixed order of the category menu entries; the add dialog's default category "WORK" is the
     * first of them.
     */
    val statuses = listOf("WORK", "WAITING", "BLOCKED", "OFF")

    /**
     * Maps a category to a packed ARGB Int. Any string outside statuses, including a different
     * letter case such as "work", falls through to the else color.
     */
    fun statusColor(s: String): Int = when (s) {
        "WORK" -> 0xFF1976D2.toInt()
        "WAITING" -> 0xFFFF9800.toInt()
        "BLOCKED" -> 0xFF607D8B.toInt()
        "OFF" -> 0xFF4CAF50.toInt()
        else -> 0xFF9E9E9E.toInt()
    }

    @Composable
    fun AssignmentTypeScreen(companyId: String) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Keyed on nothing, so one repository is built when the screen enters the composition and
        // is reused across recompositions. Passing applicationContext keeps the repository from
        // referencing the activity.
        val repo = remember { ScheduleSyncRepository(context.applicationContext) }
        val dao = repo.assignmentTypeDao
        // Until the flow first emits, items is empty, so both lists below start empty; each later
        // emission recomposes the screen.
        val items by dao.listActive(companyId).collectAsState(initial = emptyList())

        // Both filters rerun on every recomposition, and each item lands in exactly one of the two
        // lists.
        val systemTypes = items.filter { it.isSystem }
        val customTypes = items.filter { !it.isSystem }

        // showAdd survives activity recreation through rememberSaveable. editItem and deleteItem
        // use plain remember, so they reset to null then and any open edit or delete dialog
        // closes.
        val showAdd = rememberSaveable { mutableStateOf(false) }
        val editItem = remember { mutableStateOf<AssignmentTypeEntity?>(null) }
        val deleteItem = remember { mutableStateOf<AssignmentTypeEntity?>(null) }

        LazyColumn(
            contentPadding = PaddingValues(vertical = 8.dp),
            content = LazyListBuilder(
                systemTypes,
                customTypes,
                scope,
                repo,
                companyId,
                editItem,
                deleteItem,
                showAdd,
                0,
            ),
        )

        // The three dialogs are gated independently, so if more than one state is set at once they
        // are all composed.
        if (showAdd.value) {
            // A new type starts with a blank name, category WORK and the switch off. Its save
            // action is given customTypes along with showAdd.
            AssignmentTypeUi.editAssignmentTypeDialog(
                title = "Add Assignment Type",
                name = "",
                category = "WORK",
                blocksSchedule = false,
                onDismiss = { showAdd.value = false },
                onSave = AssignmentTypeSaveContent(
                    3,
                    showAdd,
                    repo,
                    customTypes,
                    companyId,
                    scope,
                ),
            )
        }

        // The edit dialog is prefilled from the chosen entity. onDismiss clears editItem, which
        // removes the dialog on the next recomposition.
        editItem.value?.let { item ->
            AssignmentTypeUi.editAssignmentTypeDialog(
                title = "Edit Assignment Type",
                name = item.name,
                category = item.category,
                blocksSchedule = item.blocksSchedule,
                onDismiss = { editItem.value = null },
                onSave = AssignmentTypeSaveContent(
                    2,
                    editItem,
                    repo,
                    item,
                    companyId,
                    scope,
                ),
            )
        }

        // The confirm action gets deleteItem and the item itself. Dismissing only clears
        // deleteItem and changes nothing in storage.
        deleteItem.value?.let { item ->
            ConfirmDialog(
                title = "Delete Assignment Type",
                body = "Delete \"${item.name}\"? This cannot be undone.",
                onConfirm = ActionLambda(
                    19,
                    deleteItem,
                    item,
                    repo,
                    companyId,
                    scope,
                ),
                onDismiss = { deleteItem.value = null },
                confirmLabel = "Delete",
            )
        }
    }

    @Composable
    fun editAssignmentTypeDialog(
        title: String,
        name: String,
        category: String,
        blocksSchedule: Boolean,
        onDismiss: () -> Unit,
        onSave: (String, String, Boolean) -> Unit,
    ) {
        // These states are created once while the dialog stays composed, so new name, category or
        // blocksSchedule arguments on a later recomposition do not reset the form.
        val nameState = rememberSaveable { mutableStateOf(name) }
        val categoryState = rememberSaveable { mutableStateOf(category) }
        // Name and category are restored after activity recreation, but the switch is held by
        // plain remember and restarts from blocksSchedule.
        val blocksScheduleState = remember { mutableStateOf(blocksSchedule) }
        val statusExpanded = remember { mutableStateOf(false) }

        // Each slot wraps a lambda object and invokes it directly with the current composer and 0.
        // The confirm slot is given the three form states alongside onSave.
        AlertDialog(
            onDismissRequest = onDismiss,
            // The text is written: what the left-out app.timeclock.ui.EstimateLockContent's last
            // variant draws here (name, category, blocks schedule).
            confirmButton = { ComposableFormContent(onSave, nameState, categoryState, blocksScheduleState, 2).invoke(currentComposer, 0) },
            dismissButton = { ScreenContentLambda(18, onDismiss).invoke(currentComposer, 0) },
            title = { StringContentLambda(title, 3).invoke(currentComposer, 0) },
            text = { statusFields(nameState, statusExpanded, categoryState, blocksScheduleState) },
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun statusFields(
        nameState: androidx.compose.runtime.MutableState<String>,
        expandedState: androidx.compose.runtime.MutableState<Boolean>,
        categoryState: androidx.compose.runtime.MutableState<String>,
        blocksState: androidx.compose.runtime.MutableState<Boolean>,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Every keystroke writes nameState, and singleLine keeps the field to one line.
            OutlinedTextField(nameState.value, { nameState.value = it }, Modifier.fillMaxWidth(), label = { Text("Name") }, singleLine = true)
            ExposedDropdownMenuBox(expandedState.value, { expandedState.value = it }) {
                // The field is read-only with a no-op onValueChange, so the category changes only
                // by picking a menu item. The PrimaryNotEditable anchor lets a tap on the field
                // open the menu.
                OutlinedTextField(
                    categoryState.value, {}, Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
                    readOnly = true, label = { Text("Category") },
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expandedState.value) },
                )
                // Dismissing the menu only collapses it. Choosing an item sets the category and
                // collapses the menu in the same click.
                ExposedDropdownMenu(expandedState.value, { expandedState.value = false }) {
                    statuses.forEach { status ->
                        DropdownMenuItem(text = { Text(status) }, onClick = { categoryState.value = status; expandedState.value = false })
                    }
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the label take the free width, so the switch sits at the row's
                // end.
                Text("Blocks schedule", Modifier.weight(1f))
                Switch(blocksState.value, { blocksState.value = it })
            }
        }
    }
}
