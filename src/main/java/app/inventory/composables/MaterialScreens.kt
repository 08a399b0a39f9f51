/*
 * Renders the inventory list for one airport, with a card per material. MaterialListScreen
 * collects the tracked and active materials from Room flows. It picks one list by TrackingMode and
 * filters it by the search text. It then offers a picker that marks untracked items as tracked,
 * and a dialog that untracks them. Both writes stamp updatedAt, upsert the row and push it through
 * SyncTransfer with the same SyncEngine. Each MaterialItemCard fills its quantity and unit label
 * from coroutines keyed on the entity id.
 */
package app.inventory.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import app.materials.ui.StringResourceSupplier
import app.materials.ui.TaskContinuation
import app.sync.SyncEngine
import com.example.ellevel.data.sync.SyncTransfer
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.AppDatabase
import room.materials.MaterialEntity

@Composable
fun MaterialItemCard(
    airportId: String,
    entity: MaterialEntity,
    onOpen: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
) {
    val context = LocalContext.current
    val database = remember { AppDatabase.get(context) }
    val dao = remember { database.inventoryMovementDao() }
    // These states are keyed on entity.id, so a card reused for another material starts again at
    // null instead of showing the previous material's numbers.
    val quantity = remember(entity.id) { mutableStateOf<Any?>(null) }
    val unitLabel = remember(entity.id) { mutableStateOf<Any?>(null) }

    // The effect restarts only when entity.id changes. The runner built on later recompositions is
    // not used until then.
    // R8's merged block (SuspendBlockRunner kind 3), written in place.
    LaunchedEffect(entity.id) { quantity.value = dao.computeOnHand(airportId, entity.id) }

    // This second effect runs the TaskContinuation block with the movement DAO, airport id, entity
    // and the unitLabel state. It is keyed on entity.id as well, so it restarts together with the
    // quantity effect.
    LaunchedEffect(entity.id, TaskContinuation(dao, airportId, entity, unitLabel, null, 2) as suspend CoroutineScope.() -> Unit)

    Card(onClick = onOpen, modifier = Modifier.fillMaxWidth()) {
        Text(entity.name)
        // While a value is still null its Text is not emitted, so the quantity and unit appear
        // only once their effects have written them.
        quantity.value?.let { Text(it.toString()) }
        unitLabel.value?.let { Text(it.toString()) }
        Row {
            TextButton(onClick = onEdit) { Text("Edit") }
            TextButton(onClick = onDelete) { Text("Delete") }
        }
    }
}

@Composable
fun MaterialListScreen(
    airportId: String,
    onOpenLedger: (String) -> Unit,
    onOpenMaterial: (String) -> Unit,
    onAddNewItem: () -> Unit,
) {
    val context = LocalContext.current
    val database = remember { AppDatabase.get(context) }
    val dao = remember { database.materialDao() }
    // The SyncEngine is created once and kept across recompositions. The same instance serves the
    // track picker's saves and the untrack dialog's pushes.
    val repository = remember {
        SyncEngine(
            database,
            StringResourceSupplier(20) as () -> Any?
        )
    }
    val movementDao = remember { database.inventoryMovementDao() }
    val scope = rememberCoroutineScope()

    // Both lists start as empty lists, so the first frames show no cards until Room emits.
    val listStateMaterialEntity = dao.listTracked(airportId).collectAsState(emptyList())
    val activeListState = dao.listActive(airportId).collectAsState(emptyList())

    // Untracked items are derived from the active list and recomputed only when a new list
    // instance arrives. They drive both the Add button's choice and the picker's contents.
    val untrackedItems = remember(activeListState.value) { activeListState.value.filter { !it.trackInventory } }

    val route = remember {
        mutableStateOf(TextFieldValue(""))
    }
    // Holds the id of the item waiting for untrack confirmation, or null when no dialog is shown.
    // The dialog is looked up in filteredItems, so it is drawn only while that item still passes
    // the current mode and search.
    val displayMode = remember { mutableStateOf<String?>(null) }
    val showTrackPicker = remember { mutableStateOf(false) }
    val trackingMode = remember { mutableStateOf(TrackingMode.TRACKED) }

    val selectedName = trackingMode.value == TrackingMode.ALL_ACTIVE

    val trackingModeValue = trackingMode.value
    val trackingListStateMaterialEntity = listStateMaterialEntity.value
    val activeItems = activeListState.value

    // The keys are the values read in this composition, so the list is rebuilt when the mode or
    // any of the three lists changes. The body reads the same values through the states.
    val visibleItems = remember(trackingModeValue, trackingListStateMaterialEntity, untrackedItems, activeItems) {
        when (trackingMode.value) {
            TrackingMode.TRACKED -> listStateMaterialEntity.value
            TrackingMode.NON_TRACKING -> untrackedItems
            TrackingMode.ALL_ACTIVE -> activeListState.value
        }
    }

    val query = route.value.text
    // For example, the query "  Bolt " becomes "bolt" and matches a name "Hex BOLT". A null sku or
    // storeLocation is treated as an empty string, so it never matches a non-blank query. A blank
    // query keeps every visible item.
    val filteredItems = remember(visibleItems, query) {
        val lowercaseQuery = route.value.text.trim().lowercase(Locale.US)
        if (lowercaseQuery.isBlank()) {
            visibleItems
        } else {
            visibleItems.filter { item ->
                item.name.lowercase(Locale.US).contains(lowercaseQuery) ||
                        (item.sku ?: "").lowercase(Locale.US).contains(lowercaseQuery) ||
                        (item.storeLocation ?: "").lowercase(Locale.US).contains(lowercaseQuery)
            }
        }
    }

    Scaffold(
        bottomBar = {
            TextButton(onClick = {
                if (untrackedItems.isEmpty()) onAddNewItem() else showTrackPicker.value = true
            }) {
                Text("Add")
            }
        },
        containerColor = Color.Transparent,
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            if (showTrackPicker.value) {
                // Each picker button passes airportId as the query, onOpenLedger as the callback
                // and showTrackPicker as the saving flag. A finished save therefore closes the
                // picker and opens the ledger for that item's id.
                untrackedItems.forEach { item ->
                    TextButton(
                        onClick = LaunchSaveAction(
                            scope,
                            item,
                            dao,
                            repository,
                            airportId,
                            onOpenLedger,
                            showTrackPicker,
                            0
                        )
                    ) {
                        Text(item.name)
                    }
                }
            }
            // Edit opens the ledger for the item. Delete only records the id, which brings up the
            // confirmation dialog below.
            filteredItems.forEach { item ->
                MaterialItemCard(
                    airportId = airportId,
                    entity = item,
                    onOpen = { onOpenMaterial(item.id) },
                    onEdit = { onOpenLedger(item.id) },
                    onDelete = { displayMode.value = item.id },
                )
            }
        }
    }

    // A card's Delete asks first; confirming takes the item out of Inventory (stamped and pushed, as
    // the track picker's save puts it in), and it stays in the catalogue.
    filteredItems.firstOrNull { it.id == displayMode.value }?.let { item ->
        AlertDialog(
            onDismissRequest = { displayMode.value = null },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch {
                        // The untracked copy gets a fresh updatedAt stamp from the current instant
                        // before it is upserted and pushed.
                        val untracked = item.copy(trackInventory = false, updatedAt = java.time.Instant.now().toString())
                        dao.upsert(untracked)
                        SyncTransfer.pushMaterial(repository, airportId, untracked)
                        // The dialog closes only after both the upsert and the push have returned.
                        displayMode.value = null
                    }
                }) { Text("Untrack") }
            },
            dismissButton = { TextButton(onClick = { displayMode.value = null }) { Text("Cancel") } },
            title = { Text("Untrack \"${item.name}\"?") },
            text = { Text("It will remain in your catalog, but no longer appear in Inventory.") },
        )
    }
}
