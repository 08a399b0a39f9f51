/*
 * Shows a read-only unit field whose dropdown lists the built-in units, the account's active
 * custom units from the database and the current value. Users with the catalogEditMaterials
 * permission can also add a new unit through a dialog. The option list is rebuilt from the DAO
 * flow, and addUnitOption drops names that match an earlier one when trimmed and compared
 * case-insensitively. Choosing or adding a unit only reports the name through onValueChange, so
 * the caller owns the value. A name that matches no option is upserted locally on the IO
 * dispatcher and then pushed through SyncTransfer, while the selection is reported at once without
 * waiting for that work.
 */
package app.approval

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.kiosk.session.PermissionStates.rememberPermissionState
import com.example.ellevel.data.sync.SyncTransfer
import room.units.CustomUnitTypeEntity
import app.sync.SyncEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import room.AppDatabase
import java.util.Locale

/**
 * These are added first, so they win the dedupe against any custom unit with the same name in
 * other casing.
 */
val defaultUnitTypes = listOf("Each", "LF", "BF")

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnitPicker(
    accountId: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    label: String = "Unit",
) {
    val context = LocalContext.current
    // The database and the sync engine are remembered, so recomposition at this call site reuses
    // the same instances. The sync engine is built around the database with an empty callback.
    val repository = remember { AppDatabase.get(context) }
    val syncEngine = remember { SyncEngine(repository) {} }
    val scope = rememberCoroutineScope()
    val permissionState = rememberPermissionState(accountId)
    // The role is read on each recomposition and is stamped onto any unit created from the dialog.
    val currentAccountRole = permissionState.role

    // The flow starts as an empty list, so until the DAO first emits, the menu shows only the
    // defaults and the current value.
    val customUnits by repository.customUnitTypeDao().listActive(accountId)
        .collectAsState(initial = emptyList())

    // The order is defaults, then custom units, then the current value, keeping the first spelling
    // of each name. For example, custom "lf" is dropped after "LF", and a value "Sheet" found in
    // neither list is appended last, so any non-blank current selection always appears.
    val optionLabels = remember(value, customUnits) {
        val seen = LinkedHashSet<String>()
        val options = ArrayList<String>()
        defaultUnitTypes.forEach { addUnitOption(seen, options, it) }
        customUnits.forEach { addUnitOption(seen, options, it.name) }
        addUnitOption(seen, options, value)
        options
    }

    // The menu's open state uses plain remember and resets on recreation. The add dialog and its
    // typed name use rememberSaveable and survive it.
    var showSettings by remember { mutableStateOf(false) }
    var showAddForm by rememberSaveable { mutableStateOf(false) }
    var newUnitName by rememberSaveable { mutableStateOf("") }

    ExposedDropdownMenuBox(
        expanded = showSettings,
        onExpandedChange = { showSettings = it },
        modifier = modifier,
    ) {
        // The field is read-only with a no-op onValueChange, so the value changes only through a
        // menu choice or the add dialog.
        OutlinedTextField(
            value = value,
            onValueChange = {},
            readOnly = true,
            label = { Text(label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = showSettings) },
            modifier = Modifier.menuAnchor().fillMaxWidth(),
        )
        ExposedDropdownMenu(
            expanded = showSettings,
            onDismissRequest = { showSettings = false },
        ) {
            optionLabels.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = {
                        onValueChange(option)
                        showSettings = false
                    },
                )
            }
            // The add item is offered only with catalogEditMaterials. Tapping it clears any
            // earlier typed name, closes the menu and opens the dialog.
            if (permissionState.hasPermission { it.catalogEditMaterials }) {
                DropdownMenuItem(
                    text = { Text("+ Add $label") },
                    onClick = {
                        newUnitName = ""
                        showSettings = false
                        showAddForm = true
                    },
                )
            }
        }
    }

    if (showAddForm) {
        AlertDialog(
            onDismissRequest = { showAddForm = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        val name = newUnitName.trim()
                        if (name.isEmpty() || !permissionState.hasPermission { it.catalogEditMaterials }) {
                            // Returning here keeps the dialog open when the name is blank or the
                            // permission was lost after the dialog opened.
                            return@TextButton
                        }
                        val existing = optionLabels.firstOrNull { it.trim().equals(name, ignoreCase = true) }
                        if (existing == null) {
                            // The lookup is case-insensitive, so typing "each" selects the
                            // existing "Each" and stores nothing. Because the current value is
                            // among the options, retyping it also stores nothing.
                            scope.launch(Dispatchers.IO) {
                                val now = java.time.Instant.now().toString()
                                // Timestamps are ISO-8601 strings from Instant.toString, and a
                                // random UUID gives the row its id, so two adds of the same new
                                // name before the flow updates would create two rows.
                                val unitType = CustomUnitTypeEntity(java.util.UUID.randomUUID().toString(), accountId, name, null, now, now, null, currentAccountRole)
                                // The local upsert comes before the push in the same coroutine, so
                                // the row exists in the database before SyncTransfer sends it.
                                repository.customUnitTypeDao().upsert(unitType)
                                SyncTransfer.pushCustomUnitType(syncEngine, accountId, unitType)
                            }
                        }
                        onValueChange(existing ?: name)
                        newUnitName = ""
                        showAddForm = false
                    },
                ) { Text("Save") }
            },
            dismissButton = { TextButton(onClick = { showAddForm = false }) { Text("Cancel") } },
            title = { Text("Add unit type") },
            text = {
                OutlinedTextField(
                    value = newUnitName,
                    onValueChange = { newUnitName = it },
                    singleLine = true,
                    label = { Text("Name") },
                )
            },
        )
    }
}

/** Adds [unit] once, comparing trimmed names case-insensitively; blank names are skipped. */
fun addUnitOption(seen: LinkedHashSet<String>, options: ArrayList<String>, unit: String) {
    // Locale.ROOT keeps lowercasing independent of the device locale, so keys match the same way
    // everywhere.
    val key = unit.trim().lowercase(Locale.ROOT)
    // The blank check runs before seen.add, so a blank name never reserves a key. seen.add returns
    // false for a key already present, which keeps the first spelling. The untrimmed name is
    // stored, so "Sheet " is listed with its trailing space, and a later "sheet" is skipped.
    if (!unit.isBlank() && seen.add(key)) options.add(unit)
}
