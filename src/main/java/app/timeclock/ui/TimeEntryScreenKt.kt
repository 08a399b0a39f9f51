/*
 * Shows a crew member's active categories to admins only, with add, edit and delete actions and a
 * dialog for editing one category. TimeEntryScreen seeds the default categories and collects the
 * active list from the repo's DAO. Three pieces of state drive the dialog: whether it is open, the
 * entity it edits and that entity's id. CategoryEditorDialog only gathers a name, a color and a
 * billable flag and returns them through onSave. The screen then checks the name, calls
 * upsertCategory with the stored id and closes the dialog.
 */
package app.timeclock.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.kiosk.session.PermissionStates.rememberPermissionState
import app.repository.TimeClockRepo
import kotlinx.coroutines.launch
import room.timeclock.TimeClockCategoryEntity

// Palette offered when picking a category color (ARGB value to label).
val categoryColors: List<Pair<Int, String>> = listOf(
    -15108398 to "Blue",
    -13070788 to "Green",
    -689152 to "Orange",
    -2937041 to "Red",
    -8708190 to "Purple",
    -16746133 to "Teal",
    -10665929 to "Brown",
    -12232092 to "Steel",
    -4056997 to "Pink",
    -11457112 to "Indigo"
)

@Composable
fun TimeEntryScreen(crewMemberId: String) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val repo = remember { TimeClockRepo(context.applicationContext) }
    val permState = rememberPermissionState(crewMemberId)
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on crewMemberId, so seeding runs again whenever the screen is shown for a different
    // member.
    LaunchedEffect(crewMemberId) {
        repo.seedDefaultCategories(crewMemberId)
    }

    val categories by repo.categoryDao.listActive(crewMemberId).collectAsState(initial = emptyList<TimeClockCategoryEntity>())
    // The open flag and the selected id survive recreation, but selectedCategory uses plain
    // remember and resets to null.
    val showCategoryDialog = rememberSaveable { mutableStateOf(false) }
    val selectedCategory = remember { mutableStateOf<TimeClockCategoryEntity?>(null) }
    // The initial value comes from selectedCategory, which is always null on first composition, so
    // the initial id is null.
    val selectedCategoryId = rememberSaveable { mutableStateOf(selectedCategory.value?.id) }

    // The repo, the effect and the flow collection above are set up before this return, so seeding
    // and collection still happen when a non-admin sees only the message.
    if (!permState.isAdmin) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("Admin access required.") }
        return
    }

    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        floatingActionButton = {
            FloatingActionButton(onClick = {
                selectedCategory.value = null
                selectedCategoryId.value = null
                showCategoryDialog.value = true
            }) { Icon(Icons.Filled.Add, contentDescription = "Add category") }
        }
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            items(categories) { category ->
                ListItem(
                    headlineContent = { Text(category.name) },
                    trailingContent = {
                        Row {
                            // Entity and id are set together: the dialog reads the entity for its
                            // fields, and onSave uses the id.
                            TextButton(onClick = {
                                selectedCategory.value = category
                                selectedCategoryId.value = category.id
                                showCategoryDialog.value = true
                            }) { Text(text = "Edit category") }
                            // Deletion starts at once on the remembered scope, with no
                            // confirmation and no snackbar.
                            TextButton(onClick = {
                                scope.launch {
                                    repo.deleteCategory(crewMemberId, category.id)
                                }
                            }) { Text(text = "Delete category") }
                        }
                    }
                )
            }
        }
    }

    if (showCategoryDialog.value) {
        CategoryEditorDialog(existing = selectedCategory.value, onDismiss = {
            showCategoryDialog.value = false
        }, onSave = { categoryName, categoryColor, billable ->
            if (categoryName.isBlank()) {
                // A blank or whitespace-only name only shows a message, and the dialog stays open
                // with its input.
                scope.launch { snackbarHostState.showSnackbar("Category name is required") }
            } else {
                // The dialog closes only after upsertCategory returns, so it stays open while the
                // write runs. The name is trimmed here, after the blank check.
                scope.launch {
                    repo.upsertCategory(crewMemberId, selectedCategoryId.value, categoryName.trim(), categoryColor, billable)
                    showCategoryDialog.value = false
                }
            }
        })
    }
}

/**
 * Field values are taken from existing once, when the dialog first composes. The screen removes
 * the dialog when it closes, so each reopening starts from the entity selected at that time.
 */
@Composable
fun CategoryEditorDialog(
    existing: TimeClockCategoryEntity?,
    onDismiss: () -> Unit,
    onSave: (String, Int?, Boolean) -> Unit
) {
    val name = rememberSaveable { mutableStateOf(existing?.name ?: "") }
    // Billable defaults to true and is false only for an existing category whose billable is 0.
    val billable = remember { mutableStateOf(!(existing != null && existing.billable == 0)) }
    // %08X prints the ARGB int as eight upper-case hex digits, including negative values: -1
    // becomes #FFFFFFFF.
    val colorHex = rememberSaveable { mutableStateOf(existing?.color?.let { "#%08X".format(it) } ?: "") }
    val selectedColor = remember { mutableStateOf(existing?.color) }

    // On Save, the hex text is parsed as a base-16 Long and cut to its low 32 bits. FF00FF00 gives
    // -16711936, while 00FF00 gives 65280 with a zero top byte. Text that does not parse falls
    // back to the palette color, which may be null.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                // A typed hex value takes precedence over the palette choice
                val typed = colorHex.value.removePrefix("#").toLongOrNull(16)?.toInt()
                onSave(name.value, typed ?: selectedColor.value, billable.value)
            }) { Text("Save") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        title = { Text(if (existing == null) "Add category" else "Edit category") },
        text = {
            Column {
                OutlinedTextField(
                    value = name.value,
                    onValueChange = { name.value = it },
                    label = { Text("Name") },
                    modifier = Modifier.fillMaxWidth()
                )
                Row {
                    for ((value, label) in categoryColors) {
                        // Choosing a palette color empties the hex field, because a parsable hex
                        // value would otherwise override it on Save. This matters when editing,
                        // since the field starts with the existing color.
                        TextButton(onClick = {
                            selectedColor.value = value
                            colorHex.value = ""
                        }) { Text(label, color = Color(value)) }
                    }
                }
                OutlinedTextField(
                    value = colorHex.value,
                    onValueChange = { colorHex.value = it },
                    label = { Text("Color (hex)") },
                    modifier = Modifier.fillMaxWidth()
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = billable.value, onCheckedChange = { billable.value = it })
                    Text("Billable")
                }
            }
        }
    )
}
