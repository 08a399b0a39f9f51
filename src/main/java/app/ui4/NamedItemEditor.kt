/*
 * Edits a list of named rows through bottom sheets and a delete confirmation. editNameList lays
 * out the rows and an Add button. It holds three pieces of state: whether the add sheet is open,
 * the row being renamed, and the row waiting for deletion. Each of these, when set, shows one
 * sheet or dialog after the Scaffold. Both the add and rename sheets use showNameDialog. The
 * rename sheet's Delete action hands its row to the confirmation dialog. The caller's onAdd,
 * onRename and onDelete run only on confirm, never on dismiss. JvmName sets the Java-facing class
 * name of these top-level functions.
 */
@file:JvmName("NamedItemEditor")

package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.approval.TaxonomyRow

@JvmField
var cachedImageVector: ImageVector? = null

/**
 * The add/rename name-entry sheet. Shows [initialText] as an editable name field under [title] and a confirm
 * button labeled [confirmText] that passes the entered text to [onConfirm]. [onRemove], when non-null, adds a
 * second action (the rename sheet passes one to open the delete confirmation; the add sheet does not).
 * A blank name keeps the confirm disabled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showNameDialog(
    title: String,
    initialText: String,
    confirmText: String,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
    onRemove: (() -> Unit)? = null
) {
    // Skipping the partially expanded state makes the sheet open fully, so the field and buttons
    // are visible together.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // initialText is read only when this state is first created, so later changes to it do not
    // reset the field while the sheet stays composed. The typed text survives recreation.
    var nameText by rememberSaveable { mutableStateOf(initialText) }
    // A swipe or scrim tap calls only onDismiss, so the typed text is dropped without reaching
    // onConfirm.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp)) {
            Text(title, fontSize = 20.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 12.dp))
            OutlinedTextField(
                value = nameText,
                onValueChange = { nameText = it },
                label = { Text("Name") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(12.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                if (onRemove != null) {
                    TextButton(onClick = onRemove) { Text("Delete", color = MaterialTheme.colorScheme.error) }
                }
                // The text is passed as typed, not trimmed: " Crane " reaches onConfirm with its
                // spaces, while a whitespace-only name keeps the button disabled.
                Button(onClick = { onConfirm(nameText) }, enabled = nameText.isNotBlank()) { Text(confirmText) }
            }
        }
    }
}

/**
 * Renders the list of [items] for one kind of named value with its Add button, the Add/Rename sheets
 * ([showNameDialog]) and the delete confirmation. Tapping a row opens its rename sheet, from which it can be deleted.
 */
@Composable
fun editNameList(
    items: List<TaxonomyRow>,
    pluralLabel: String, emptyHint: String, singularLabel: String, onAdd: (String) -> Unit,
    onRename: (TaxonomyRow, String) -> Unit,
    onDelete: (TaxonomyRow) -> Unit, note: String? = null
) {
    // Only this flag is saveable. selected and deleteTarget use plain remember, so after
    // recreation an open rename sheet or delete confirmation is gone while an open add sheet comes
    // back.
    var addOpen by rememberSaveable { mutableStateOf(false) }
    var selected by remember { mutableStateOf<TaxonomyRow?>(null) }
    var deleteTarget by remember { mutableStateOf<TaxonomyRow?>(null) }

    // With zero window insets the Scaffold adds no padding for system bars; only innerPadding and
    // the fixed 20dp apply.
    Scaffold(contentWindowInsets = WindowInsets(0, 0, 0, 0)) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(pluralLabel, style = MaterialTheme.typography.titleLarge)
            if (note != null) {
                Text(note, style = MaterialTheme.typography.bodySmall)
            }
            Button(onClick = { addOpen = true }, modifier = Modifier.fillMaxWidth()) { Text("Add $singularLabel") }
            if (items.isEmpty()) {
                Text(emptyHint, style = MaterialTheme.typography.bodyMedium)
            }
            // Tapping a card stores that row in selected, which opens its rename sheet below.
            items.forEach { n ->
                Card(modifier = Modifier.fillMaxWidth().clickable { selected = n }, shape = RoundedCornerShape(8.dp)) {
                    Column(modifier = Modifier.padding(12.dp)) { Text(n.name) }
                }
            }
        }
    }

    // Only the first character is uppercased: singularLabel "trade" gives the sheet title "Add
    // Trade", while the button reads "Add trade".
    val addLabel = "Add ${singularLabel.replaceFirstChar { it.uppercase() }}"
    if (addOpen) {
        showNameDialog(
            title = addLabel, initialText = "", confirmText = "Add",
            onConfirm = { name -> onAdd(name); addOpen = false },
            onDismiss = { addOpen = false }
        )
    }

    // The local copy allows the smart cast and lets the callbacks capture this row, so they still
    // act on it after selected has been cleared.
    val editingNow = selected
    if (editingNow != null) {
        val editLabel = "Rename ${singularLabel.replaceFirstChar { it.uppercase() }}"
        // Delete sets deleteTarget and clears selected in one step, so the rename sheet closes as
        // the confirmation opens.
        showNameDialog(
            title = editLabel, initialText = editingNow.name, confirmText = "Save",
            onConfirm = { newName -> onRename(editingNow, newName); selected = null },
            onDismiss = { selected = null },
            onRemove = { deleteTarget = editingNow; selected = null }
        )
    }

    val toDelete = deleteTarget
    if (toDelete != null) {
        // onDelete runs only on confirm; dismissing just clears the target.
        ConfirmDialog(
            title = "Delete $singularLabel?",
            body = "\"${toDelete.name}\" will be removed. Existing items that use it keep their text.",
            onConfirm = { onDelete(toDelete); deleteTarget = null }, onDismiss = { deleteTarget = null },
            confirmLabel = "Delete"
        )
    }
}
