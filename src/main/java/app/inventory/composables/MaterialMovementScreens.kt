/*
 * Renders one material's detail screen and the bottom-sheet form used to record stock movements
 * against it. The material row is read once per id, while active categories and the material's
 * movements are collected from DAO flows, and on-hand stock is re-queried whenever the movement
 * list changes. Every write goes to a DAO first and then to the SyncEngine, which is asked to sync
 * afterwards. movementForm writes nothing itself: it hands the quantity, direction, reason and
 * note back through onSave, and materialDetail turns them into an adjustment.
 */
package app.inventory.composables

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.sync.SyncEngine
import com.example.ellevel.data.sync.SyncTransfer
import kotlinx.coroutines.launch
import room.AppDatabase
import room.materials.InventoryMovementEntity
import room.materials.MaterialEntity
import java.text.NumberFormat

/**
 * The form only reports values through onSave, which receives the parsed positive quantity, the
 * chosen direction (true for in), and the raw reason and note text. Save is enabled only when the
 * quantity text parses as a Double above zero, so "2.5" enables it while "", "0", "-1" or "abc"
 * keep it disabled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun movementForm(
    initialIn: Boolean,
    unit: String,
    onCancel: () -> Unit,
    onSave: (Double, Boolean, String, String) -> Unit,
) {
    // The direction is saveable like the three text fields, so after recreation all of them keep
    // their contents.
    val modeState = rememberSaveable { mutableStateOf(initialIn) }
    // The quantity is kept as raw text so the field shows exactly what was typed, and it is parsed
    // only when deciding whether Save is enabled and again when Save is clicked.
    val quantityState = rememberSaveable { mutableStateOf("") }
    val reasonState = rememberSaveable { mutableStateOf("") }
    val noteState = rememberSaveable { mutableStateOf("") }

    Column(
        modifier = Modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("New Movement", style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(
                selected = modeState.value,
                onClick = { setBooleanState(modeState, true) },
                label = { Text("In") },
            )
            FilterChip(
                selected = !modeState.value,
                onClick = { setBooleanState(modeState, false) },
                label = { Text("Out") },
            )
        }
        OutlinedTextField(
            value = quantityState.value,
            onValueChange = { quantityState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Quantity ($unit)") },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Next,
            ),
            singleLine = true,
        )
        OutlinedTextField(
            value = reasonState.value,
            onValueChange = { reasonState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Reason") },
            singleLine = true,
        )
        OutlinedTextField(
            value = noteState.value,
            onValueChange = { noteState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Note") },
            singleLine = true,
        )

        // This runs on every recomposition, so the Save button's enabled flag follows each
        // keystroke in the quantity field.
        val quantity = quantityState.value.toDoubleOrNull()
        val canSave = quantity != null && quantity > 0.0

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            TextButton(onClick = onCancel) { Text("Cancel") }
            Spacer(Modifier.width(8.dp))
            TextButton(
                onClick = {
                    quantityState.value.toDoubleOrNull()?.let {
                        onSave(it, modeState.value, reasonState.value, noteState.value)
                    }
                },
                enabled = canSave,
            ) { Text("Save") }
        }
        Spacer(Modifier.height(8.dp))
        // Keeps the form above the soft keyboard inside the bottom sheet
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.ime))
    }
}

/**
 * A spinner shows until the material row has loaded. After archiving, onBack receives the
 * material's id.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun materialDetail(
    companyId: String,
    materialId: String,
    onBack: (String) -> Unit,
) {
    val context = LocalContext.current
    // The database and the SyncEngine are remembered so they are built once for this composition
    // rather than on every recomposition. The engine is given a wall-clock lambda that returns
    // milliseconds.
    val database = remember { AppDatabase.get(context) }
    val syncEngine = remember { SyncEngine(database) { System.currentTimeMillis() } }
    val materialDao = remember { database.materialDao() }
    val categoryDao = remember { database.materialCategoryDao() }
    val movementDao = remember { database.inventoryMovementDao() }
    val scope = rememberCoroutineScope()

    // This is keyed on materialId, so switching to another id resets it to null and shows the
    // spinner until the effect below loads the new row. The row is read once rather than observed.
    var material by remember(materialId) { mutableStateOf<MaterialEntity?>(null) }
    LaunchedEffect(materialId) {
        material = materialDao.getById(companyId, materialId)
    }

    // Both flows start as empty lists, so the category reads "Uncategorized" and no movements are
    // listed until the first emission arrives.
    val extraCategories =
        categoryDao.listActive(companyId).collectAsState(initial = emptyList())
    val movements =
        movementDao.listByMaterial(companyId, materialId).collectAsState(initial = emptyList())

    // The holder itself is kept so it can be passed to InventoryAdjustment, while onHand delegates
    // to it for the local reads and writes. It stays null until the first query, and the header
    // shows null as 0.0.
    val onHandState = remember(materialId) { mutableStateOf<Double?>(null) }
    var onHand by onHandState
    var lastLocation by remember(materialId) { mutableStateOf<String?>(null) }
    var lastUnitCost by remember(materialId) { mutableStateOf<Double?>(null) }
    // Recompute stock and the last known location / unit cost whenever the movements change
    LaunchedEffect(materialId, movements.value) {
        // The effect restarts whenever the movement list value changes, and it takes stock from
        // the DAO query instead of summing the list here.
        onHand = movementDao.onHand(companyId, materialId)
        // Takes the first non-blank location in the list's order; movements carry no unit cost, so
        // the material's default cost shows.
        lastLocation = movements.value.firstNotNullOfOrNull { movement ->
            movement.location?.takeIf { it.isNotBlank() }
        }
        lastUnitCost = null
    }

    // A non-null value opens the delete dialog for that movement.
    var selectedMovement by remember { mutableStateOf<InventoryMovementEntity?>(null) }
    // Saveable, unlike newMovementIn, so a recreated screen can reopen the sheet; the form keeps
    // its own chosen direction.
    var showMovementSheet by rememberSaveable { mutableStateOf(false) }
    var newMovementIn by remember { mutableStateOf(true) }

    // Copying the value into a local val lets the null check smart-cast, which a delegated var
    // does not allow.
    val matVal = material
    if (matVal == null) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        // Returning early skips the list, the dialog and the sheet until the material exists.
        return
    }

    val categoryName = extraCategories.value.firstOrNull { it.id == matVal.categoryId }?.name
        ?: "Uncategorized"
    // The material's own store location wins when it is not blank, then the last movement
    // location, then an empty string. For example, storeLocation " " with lastLocation "Bay 2"
    // shows "Bay 2".
    val materialLocation = matVal.storeLocation.takeIf { !it.isNullOrBlank() }
        ?: lastLocation ?: ""
    // The cost uses the default locale's currency format with exactly two fraction digits, so 3.5
    // shows as "$3.50" in a US locale. When no cost is known, an em dash shows instead.
    val cost = (lastUnitCost ?: matVal.defaultUnitCost)?.let {
        NumberFormat.getCurrencyInstance().apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }.format(it)
    } ?: "\u2014"

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(matVal.name, style = MaterialTheme.typography.titleLarge)
                Text("Category: $categoryName")
                Text("Location: $materialLocation")
                Text("Unit cost: $cost")
                Text("On hand: ${onHand ?: 0.0} ${matVal.unit}")
            }
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Receive and Issue only set the form's starting direction, and the user can still
                // switch it inside the form.
                TextButton(onClick = {
                    newMovementIn = true
                    showMovementSheet = true
                }) { Text("Receive") }
                TextButton(onClick = {
                    newMovementIn = false
                    showMovementSheet = true
                }) { Text("Issue") }
                TextButton(onClick = {
                    scope.launch {
                        // The archived row is read back before it is pushed, so the pushed copy
                        // carries the archived state. If that read returns null, the push is
                        // skipped, but a sync is still requested before the toast and onBack run.
                        materialDao.archive(companyId, matVal.id)
                        materialDao.getById(companyId, matVal.id)?.let { SyncTransfer.pushMaterial(syncEngine, companyId, it) }
                        syncEngine.requestSync(companyId)
                        Toast.makeText(context, "Material archived", Toast.LENGTH_SHORT).show()
                        onBack(matVal.id)
                    }
                }) { Text("Archive") }
            }
        }
        // Tapping a row selects that movement for deletion.
        items(movements.value) { movement ->
            TextButton(onClick = { selectedMovement = movement }) {
                Text("${movement.qty} ${matVal.unit}")
            }
        }
    }

    // The captured val ensures the coroutine deletes this exact movement even if the selection
    // changes while it runs.
    val movementToDelete = selectedMovement
    if (movementToDelete != null) {
        AlertDialog(
            onDismissRequest = { selectedMovement = null },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch {
                        // The movement is deleted locally, then a delete for the
                        // "inventory_movements" table is queued by id with the engine's timestamp,
                        // and a sync is requested. Stock is then re-read directly rather than
                        // waiting for the movements flow, and the dialog closes last.
                        movementDao.delete(movementToDelete)
                        syncEngine.enqueueGenericDelete(companyId, "inventory_movements", movementToDelete.id, syncEngine.clock())
                        syncEngine.requestSync(companyId)
                        onHand = movementDao.onHand(companyId, materialId)
                        selectedMovement = null
                    }
                }) { Text("Delete") }
            },
            dismissButton = {
                TextButton(onClick = { selectedMovement = null }) { Text("Cancel") }
            },
            icon = { Icon(Icons.Default.Delete, contentDescription = null) },
            title = { Text("Delete movement?") },
        )
    }

    if (showMovementSheet) {
        // The sheet skips its partially expanded state so it opens fully, keeping all form fields
        // and the keyboard spacer in view.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(
            onDismissRequest = { showMovementSheet = false },
            sheetState = sheetState,
        ) {
            movementForm(
                initialIn = newMovementIn,
                unit = material?.unit.orEmpty(),
                onCancel = { showMovementSheet = false },
                onSave = { quantity, isIn, reason, note ->
                    scope.launch {
                        val signedQuantity = if (isIn) quantity else -quantity
                        // Blank parts are dropped before joining, so "Damaged" and "box 4" give
                        // "Damaged: box 4", "" and "box 4" give "box 4", and two blanks give "".
                        // The adjustment runs in this launched coroutine's scope, after which
                        // stock is re-read and the sheet closes.
                        InventoryAdjustment(isIn, quantity, companyId, materialId, "", listOf(reason, note).filter { it.isNotBlank() }.joinToString(": "), movementDao, syncEngine, onHandState, mutableStateOf(false))(this)
                        onHand = movementDao.onHand(companyId, materialId)
                        showMovementSheet = false
                    }
                },
            )
        }
    }
}

/**
 * This lets the chip click lambdas set the direction state through one shared helper.
 */
private fun setBooleanState(
    state: androidx.compose.runtime.MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}
