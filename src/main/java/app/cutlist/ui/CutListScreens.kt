/*
 * Renders the cut-list screen for one list of one account. It has a form that adds cut items, a
 * scrolling list of those items, and dialogs for deleting, editing, picking a fraction denominator
 * and changing per-account settings. CutListScreen holds all form and dialog state itself and
 * collects the items and settings flows into Compose state. It sends each change through
 * coroutines launched on its remembered scope, to CutListService or to the settings repository.
 * CutListItemCard only draws one item and reports check, delete and click events upward.
 * CutListItemEditDialog copies an item into local text state and returns an edited copy through
 * onSave, leaving the write to its caller.
 */
package app.cutlist.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.ui4.ConfirmDialog
import components.ScreenScaffold
import app.repository.CutListService
import app.repository.CutListSettings
import app.repository.CutListSettingsRepository
import app.repository.MeasurementMode
import app.repository.toSettings
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import room.AppDatabase
import room.cutlist.CutListEntity
import room.cutlist.CutListItemEntity
import topbar.LocalTopBarState

/**
 * The list entity is read once for each accountId/listId pair, so the title and archived state
 * shown here stay as first loaded until one of those keys changes. Archiving hides the add form
 * and makes every card read-only.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CutListScreen(accountId: String, listId: String, repository: CutListService) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The database and settings repository are remembered for the life of this composition. The
    // settings flow is observed through the repository's dao, while saving goes through the
    // repository itself.
    val database = remember { AppDatabase.get(context) }
    val settingsRepository = remember { CutListSettingsRepository(database.cutListSettingsDao()) }
    // A null entity, meaning no stored settings for the account, maps to feet-inches-fractions
    // mode, denominator 16 and hair flags off. The same values serve as the initial state, so the
    // form always has settings to read before the first emission.
    val settingsState = settingsRepository.dao.observeSettings(accountId)
        .map { entity ->
            entity?.toSettings() ?: CutListSettings(accountId, MeasurementMode.FEET_INCHES_FRACTIONS, 16, false)
        }
        .collectAsState(initial = CutListSettings(accountId, MeasurementMode.FEET_INCHES_FRACTIONS, 16, false))
    val settings by settingsState
    var showSettings by remember { mutableStateOf(false) }
    var list by remember { mutableStateOf<CutListEntity?>(null) }
    // Keyed on accountId and listId, so the item flow is rebuilt only when the screen moves to
    // another list. Until the first emission the list is empty and items.size is 0.
    val items by remember(accountId, listId) {
        repository.cutListDao.listItemsForList(accountId, listId)
    }.collectAsState(initial = emptyList())
    val listHandle = remember { BringIntoViewRequester() }
    val formHandle = remember { BringIntoViewRequester() }

    // This is a one-time snapshot, not a flow, so later changes to the list row are not seen by
    // this screen.
    LaunchedEffect(accountId, listId) {
        list = repository.cutListDao.getListSnapshot(accountId, listId)
    }

    // A null list, while loading or if missing, counts as not archived. The form therefore shows
    // before the snapshot arrives, but Add does nothing until list is set.
    val isArchived = list?.archivedAt != null

    // Form fields are kept as raw, saveable strings so partial input survives recreation. They are
    // parsed only when Add is pressed.
    var newName by rememberSaveable { mutableStateOf("") }
    var newFeet by rememberSaveable { mutableStateOf("") }
    var newInches by rememberSaveable { mutableStateOf("") }
    var newNumerator by rememberSaveable { mutableStateOf("") }
    var newDenominator by rememberSaveable { mutableStateOf("") }
    var denominatorChosen by remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    var showFractionPicker by rememberSaveable { mutableStateOf(false) }
    rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var newQuantity by rememberSaveable { mutableStateOf("1") }
    var newNotes by rememberSaveable { mutableStateOf("") }
    var itemToDelete by remember { mutableStateOf<CutListItemEntity?>(null) }
    // Signed counter changed only by the +/- buttons. It is added with the next cut, and Add
    // leaves it unchanged.
    var newHairAdjustment by rememberSaveable { mutableIntStateOf(0) }
    var itemToEdit by remember { mutableStateOf<CutListItemEntity?>(null) }

    // Turning hair flags off resets the pending adjustment to 0, so a value the user can no longer
    // see is not added with the next cut.
    LaunchedEffect(settings.showHairFlags) {
        if (!settings.showHairFlags) newHairAdjustment = 0
    }

    // Keeps the shared top bar in sync with the open list
    val topBar = LocalTopBarState.current
    // Re-runs when the name or archived state changes, so the title updates once the snapshot
    // loads. onDispose clears the title before each re-run and when the screen leaves composition.
    DisposableEffect(list?.name, isArchived) {
        topBar.setTitle(list?.name, isArchived)
        onDispose { topBar.setTitle(null, false) }
    }

    ScreenScaffold {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = list?.name ?: "",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleLarge
                )
                TextButton(onClick = { showSettings = true }) { Text("Settings") }
            }
            // The whole add form is omitted for archived lists. Only the item list and the
            // settings button stay.
            if (!isArchived) {
                OutlinedTextField(
                    value = newName,
                    onValueChange = { newName = it },
                    label = { Text("Label") },
                    modifier = Modifier.fillMaxWidth()
                )
                OutlinedTextField(
                    value = newQuantity,
                    onValueChange = { newQuantity = it },
                    label = { Text("Quantity") },
                    modifier = Modifier.fillMaxWidth()
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        value = newFeet,
                        onValueChange = { newFeet = it },
                        label = { Text("ft") },
                        modifier = Modifier.weight(1f)
                    )
                    OutlinedTextField(
                        value = newInches,
                        onValueChange = { newInches = it },
                        label = { Text("in") },
                        modifier = Modifier.weight(1f)
                    )
                    OutlinedTextField(
                        value = newNumerator,
                        onValueChange = { newNumerator = it },
                        label = { Text("num") },
                        modifier = Modifier.weight(1f)
                    )
                    TextButton(onClick = { showFractionPicker = true }) {
                        // Shows a dash until a denominator is picked. Add never clears
                        // newDenominator, so later cuts keep the same denominator.
                        Text(if (newDenominator.isEmpty()) "/ \u2014" else "/$newDenominator")
                    }
                }
                if (settings.showHairFlags) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Hair adjustment: $newHairAdjustment", modifier = Modifier.weight(1f))
                        TextButton(onClick = { newHairAdjustment-- }) { Text("-") }
                        TextButton(onClick = { newHairAdjustment++ }) { Text("+") }
                    }
                }
                OutlinedTextField(
                    value = newNotes,
                    onValueChange = { newNotes = it },
                    label = { Text("Notes") },
                    modifier = Modifier.fillMaxWidth()
                )
                // Enabled when quantity parses above zero, or when it is blank or non-numeric,
                // since that defaults to 1. For example, "0" or "-2" disables the button, while ""
                // and "abc" leave it enabled.
                TextButton(onClick = {
                    list?.let { currentList ->
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        // Values are captured into locals before the launch, so the coroutine
                        // sends what was typed even though the fields are cleared straight after.
                        val name = newName
                        // A blank quantity becomes 1, and blank feet or inches become 0. For
                        // example, feet "6", inches "" and num "3" with denominator "16" send 6,
                        // 0, 3 and 16. An empty numerator sends null.
                        val quantity = newQuantity.toIntOrNull() ?: 1
                        val feet = newFeet.toIntOrNull() ?: 0
                        val inches = newInches.toIntOrNull() ?: 0
                        val numerator = newNumerator.toIntOrNull()
                        val denominator = newDenominator.toIntOrNull()
                        val hairAdjustment = newHairAdjustment
                        val notes = newNotes
                        scope.launch {
                            // The last argument is the item count at click time, taken from the
                            // collected state rather than from the database.
                            repository.addItem(
                                accountId, currentList, hairAdjustment, name, quantity, feet, inches,
                                numerator, denominator, notes, items.size
                            )
                        }
                        // Clearing happens right after the launch, without waiting for the insert.
                        // Denominator and hair adjustment are not cleared, so the next cut reuses
                        // them.
                        newName = ""
                        newQuantity = "1"
                        newFeet = ""
                        newInches = ""
                        newNumerator = ""
                        newNotes = ""
                    }
                }, enabled = (newQuantity.toIntOrNull() ?: 1) > 0) { Text("Add cut") }
            }
            // weight(1f) gives the list the height left under the form, so the form stays in place
            // while the list scrolls.
            LazyColumn(modifier = Modifier.weight(1f)) {
                // Checkbox changes go straight to the service. Delete and click only set state,
                // which opens a confirm or edit dialog further down.
                items(items) { item ->
                    CutListItemCard(
                        entity = item,
                        onCheckedChange = { checked -> scope.launch { repository.setItemCutFlag(accountId, item.id, checked) } },
                        onDelete = { itemToDelete = item },
                        onClick = { itemToEdit = item },
                        readOnly = isArchived
                    )
                }
            }
        }
    }

    // The picker offers exactly one choice, 1/maxDenominator, and choosing it stores
    // maxDenominator as the form's denominator string. Dismissing it leaves any earlier choice in
    // place.
    if (showFractionPicker) {
        AlertDialog(
            onDismissRequest = {
                focusManager.clearFocus()
                showFractionPicker = false
                denominatorChosen = false
            },
            confirmButton = {},
            text = {
                Column {
                    TextButton(onClick = {
                        newDenominator = settings.maxDenominator.toString()
                        denominatorChosen = true
                        showFractionPicker = false
                        focusManager.clearFocus()
                    }) { Text("1/${settings.maxDenominator}") }
                }
            }
        )
    }

    // The dialog stays open while itemToDelete is set. Both buttons clear it, so one tap closes
    // the dialog whatever the result of the delete.
    if (itemToDelete != null) {
        ConfirmDialog(
            "Remove cut?",
            "Delete this cut from the list? This can\u2019t be undone.",
            {
                // The delete is launched in the background and the state is cleared at once, so
                // the card disappears only when the items flow emits again.
                itemToDelete?.let { item -> scope.launch { repository.deleteItem(accountId, item.id) } }
                itemToDelete = null
            },
            { itemToDelete = null },
            "Delete"
        )
    }

    // Changes made in this dialog stay local until Save. Cancel and dismiss discard them.
    if (showSettings) {
        // These drafts are remembered inside the if-block, so they are seeded from the current
        // settings each time the dialog opens and dropped when it closes.
        var unit by remember { mutableStateOf(settings.measurementMode) }
        var precision by remember { mutableIntStateOf(settings.maxDenominator) }
        var showHairAdjustment by remember { mutableStateOf(settings.showHairFlags) }
        AlertDialog(
            onDismissRequest = { showSettings = false },
            confirmButton = {
                // Save takes only the precisions that the settings offer and the service accepts (1/2 to 1/32).
                TextButton(onClick = {
                    val updated = CutListSettings(settings.accountId, unit, precision, showHairAdjustment)
                    scope.launch { settingsRepository.save(updated) }
                    showSettings = false
                }, enabled = precision in listOf(2, 4, 8, 16, 32)) { Text("Save") }
            },
            dismissButton = {
                TextButton(onClick = { showSettings = false }) { Text("Cancel") }
            },
            title = { Text("Cut list settings") },
            text = {
                Column {
                    // One radio row for each MeasurementMode constant, labelled with its enum
                    // name.
                    MeasurementMode.values().forEach { option ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = unit == option, onClick = { unit = option })
                            Text(option.name)
                        }
                    }
                    // Non-numeric text is ignored, so the field cannot be emptied. Deleting the 8
                    // in "8" leaves 8 showing. Typing "12" is kept but disables Save.
                    OutlinedTextField(
                        value = precision.toString(),
                        onValueChange = { text -> text.toIntOrNull()?.let { precision = it } },
                        label = { Text("Fraction precision") },
                        modifier = Modifier.fillMaxWidth()
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Hair adjustment", modifier = Modifier.weight(1f))
                        // Only the draft changes here. The screen's hair row appears or hides
                        // after Save, once the settings flow emits.
                        Switch(checked = showHairAdjustment, onCheckedChange = { showHairAdjustment = it })
                    }
                }
            }
        )
    }

    // The value is copied to a local so the null check smart-casts. Saving or dismissing sets
    // itemToEdit to null, which removes the dialog.
    val editing = itemToEdit
    if (editing != null) {
        CutListItemEditDialog(
            entity = editing,
            settings = settings,
            onDismiss = { itemToEdit = null },
            onSave = { updated ->
                scope.launch {
                    // Every edited field is passed by position, with the id, not the whole entity,
                    // naming the row. The dialog closes at once while the update runs.
                    repository.updateItem(
                        accountId, updated.id, updated.pieceLabel, updated.quantity, updated.lengthFeet, updated.lengthInches,
                        updated.lengthFractionNumerator, updated.lengthFractionDenominator, updated.notes, updated.hairAdjustment
                    )
                }
                itemToEdit = null
            }
        )
    }
}

/**
 * Renders one item as a tappable card. When readOnly is true, the card click and checkbox are
 * disabled and Delete is not drawn, so none of the three callbacks can be triggered from here. A
 * null pieceLabel shows as an empty line.
 */
@Composable
fun CutListItemCard(
    entity: CutListItemEntity,
    onCheckedChange: (Boolean) -> Unit,
    onDelete: () -> Unit,
    onClick: () -> Unit,
    readOnly: Boolean
) {
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(enabled = !readOnly, onClick = onClick),
        shape = MaterialTheme.shapes.medium,
        tonalElevation = 1.dp
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checked state comes only from entity.isCut. The card stays unchanged until the
            // caller's write comes back through the item data.
            Checkbox(checked = entity.isCut, onCheckedChange = onCheckedChange, enabled = !readOnly)
            Column(modifier = Modifier.weight(1f)) {
                Text(entity.pieceLabel ?: "")
                Text("x${entity.quantity}")
            }
            if (!readOnly) {
                TextButton(onClick = onDelete) { Text("Delete") }
            }
        }
    }
}

/**
 * Edits a copy of one item and hands it back through onSave, keeping every field of the entity it
 * doesn't show. Unparsable quantity, feet or inches fall back to the entity's current values, so
 * feet "x" keeps lengthFeet. An empty numerator or denominator saves as null and clears that part
 * of the fraction. Save is enabled unless the parsed quantity, or the fallback, is zero or less.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CutListItemEditDialog(
    entity: CutListItemEntity,
    settings: CutListSettings,
    onDismiss: () -> Unit,
    onSave: (CutListItemEntity) -> Unit
) {
    var name by rememberSaveable { mutableStateOf(entity.pieceLabel ?: "") }
    var quantity by rememberSaveable { mutableStateOf(entity.quantity.toString()) }
    var feet by rememberSaveable { mutableStateOf(entity.lengthFeet.toString()) }
    var inches by rememberSaveable { mutableStateOf(entity.lengthInches.toString()) }
    // Unlike the saveable text fields, the fraction parts and hair adjustment use plain remember,
    // so after recreation they start again from the entity's values.
    var numerator by remember { mutableStateOf(entity.lengthFractionNumerator?.toString() ?: "") }
    var denominator by remember { mutableStateOf(entity.lengthFractionDenominator?.toString() ?: "") }
    var notes by rememberSaveable { mutableStateOf(entity.notes ?: "") }
    var hairAdjustment by remember { mutableIntStateOf(entity.hairAdjustment) }
    var showFractionPicker by remember { mutableStateOf(false) }
    // The sheet state is held here so the fraction sheet below keeps its expansion state across
    // recompositions. skipPartiallyExpanded opens it fully.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onSave(
                    entity.copy(
                        pieceLabel = name,
                        quantity = quantity.toIntOrNull() ?: entity.quantity,
                        lengthFeet = feet.toIntOrNull() ?: entity.lengthFeet,
                        lengthInches = inches.toIntOrNull() ?: entity.lengthInches,
                        lengthFractionNumerator = numerator.toIntOrNull(),
                        lengthFractionDenominator = denominator.toIntOrNull(),
                        hairAdjustment = hairAdjustment,
                        notes = notes
                    )
                )
            }, enabled = (quantity.toIntOrNull() ?: entity.quantity) > 0) { Text("Save") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text("Edit cut") },
        text = {
            Column {
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it },
                    label = { Text("Label") },
                    modifier = Modifier.fillMaxWidth()
                )
                OutlinedTextField(
                    value = quantity,
                    onValueChange = { quantity = it },
                    label = { Text("Quantity") },
                    modifier = Modifier.fillMaxWidth()
                )
                OutlinedTextField(
                    value = notes,
                    onValueChange = { notes = it },
                    label = { Text("Notes") },
                    modifier = Modifier.fillMaxWidth()
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        value = feet,
                        onValueChange = { feet = it },
                        label = { Text("ft") },
                        modifier = Modifier.weight(1f)
                    )
                    OutlinedTextField(
                        value = inches,
                        onValueChange = { inches = it },
                        label = { Text("in") },
                        modifier = Modifier.weight(1f)
                    )
                    OutlinedTextField(
                        value = numerator,
                        onValueChange = { numerator = it },
                        label = { Text("num") },
                        modifier = Modifier.weight(1f)
                    )
                    TextButton(onClick = { showFractionPicker = true }) {
                        Text(if (denominator.isEmpty()) "/ \u2014" else "/$denominator")
                    }
                }
                // Follows the settings passed in. The adjustment is shown only when hair flags are
                // on, but Save writes hairAdjustment either way.
                if (settings.showHairFlags) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Hair adjustment: $hairAdjustment", modifier = Modifier.weight(1f))
                        TextButton(onClick = { hairAdjustment-- }) { Text("-") }
                        TextButton(onClick = { hairAdjustment++ }) { Text("+") }
                    }
                }
            }
        }
    )

    // This is the same single-choice picker as on the main screen, shown as a bottom sheet. It
    // sets only the denominator and leaves the numerator as typed.
    if (showFractionPicker) {
        ModalBottomSheet(
            onDismissRequest = { showFractionPicker = false },
            sheetState = sheetState
        ) {
            TextButton(onClick = {
                denominator = settings.maxDenominator.toString()
                showFractionPicker = false
            }) { Text("1/${settings.maxDenominator}") }
        }
    }
}
