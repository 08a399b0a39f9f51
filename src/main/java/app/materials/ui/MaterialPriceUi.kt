/*
 * Shows a dialog that adds, edits or deletes one material's price at one store location, and first
 * finds or creates the store chain and location when the user typed new names. Save runs in a
 * coroutine. It picks the location id, writes any new chain and location and pushes each through a
 * SyncEngine, closes the current price window, then upserts and pushes the price row. Shared state
 * flags switch between the main dialog, a follow-up prompt after a new store is created, and a
 * delete confirmation. SourceSelector and UnitSuggestions are the dropdown fields the main dialog
 * embeds.
 */
package app.materials.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import com.example.ellevel.data.sync.SyncTransfer.pushMaterialPrice
import com.example.ellevel.data.sync.pushStoreChainRow as pushStoreChain
import com.example.ellevel.data.sync.pushStoreLocationRow as pushStoreLocation
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.launch
import room.AppDatabase
import room.materials.MaterialPriceEntity
import room.stores.StoreRepository
import app.sync.SyncEngine

/**
 * Suggestion list for the unit field, shown in this order; UnitSuggestions filters it by prefix,
 * but the field also accepts any other typed text.
 */
val packageUnits = listOf("EA", "BOX", "BAG", "ROLL", "BUNDLE", "SHEET", "PACK", "SQFT", "LNFT", "GAL", "QT", "PT", "OZ", "LB", "TON", "TUBE", "PAIL", "PAIR", "SET")

/**
 * Edit mode when cover is non-null: the price, unit and source start from its values, Delete
 * appears, and its id and createdAt are kept on save. onSaved is the single exit after a finished
 * save, delete or follow-up prompt.
 */
@Composable
fun MaterialPriceDialog(

    accountId: String,

    materialId: String,

    cover: MaterialPriceEntity?,

    onDismiss: () -> Unit,

    onSaved: () -> Unit,

    onStoreCreated: ((String, String) -> Unit)? = null

) {

    val context = LocalContext.current

    // The database and DAO are remembered, so recomposition reuses one instance for the dialog's
    // lifetime.
    val database = remember { AppDatabase.get(context) }

    val dao = remember { database.materialPriceDao() }

    // Built with an empty callback; here it is only handed to the push helpers.
    val repository = remember { SyncEngine(database) { } }

    val scope = rememberCoroutineScope()

    var chainId = remember { mutableStateOf<String?>(null) }

    var locationId = remember { mutableStateOf<String?>(null) }

    var chainName = remember { mutableStateOf<String?>(null) }

    var locationName = remember { mutableStateOf<String?>(null) }

    // Price and source use rememberSaveable and survive configuration changes; the store fields
    // and the unit use remember and reset then.
    var priceInput = rememberSaveable { mutableStateOf(cover?.pricePerPackage?.toString() ?: "") }

    var packageUnit = remember { mutableStateOf(cover?.packageUnit.orEmpty()) }

    var source = rememberSaveable { mutableStateOf(cover?.source ?: "MANUAL") }

    var showDeleteConfirm = remember { mutableStateOf(false) }

    var showStoreCreated = remember { mutableStateOf(false) }

    // Ids of a chain/location created by the last save, handed to onStoreCreated.
    var newChainId = remember { mutableStateOf<String?>(null) }

    var newLocationId = remember { mutableStateOf<String?>(null) }

    // Keyed on cover, so it reruns when a different price is passed. For an edit it selects the
    // saved location and looks up its chain; locationId is set even if the lookup finds no row,
    // which leaves chainId null.
    LaunchedEffect(cover) {

        if (cover == null) {

            return@LaunchedEffect

        }

        val loc = database.storeLocationDao().getById(cover.storeLocationId)

        chainId.value = loc?.chainId

        locationId.value = cover.storeLocationId

    }

    // Saving needs an existing location, or a location name plus either a chain name or an existing chain.
    val canSave =
        locationId.value != null ||
            (!chainName.value.isNullOrBlank() && !locationName.value.isNullOrBlank()) ||
            (chainId.value != null && !locationName.value.isNullOrBlank())

    // The main dialog is hidden while the new-store prompt shows, so those two never stack; the
    // delete dialog can draw over the main one.
    if (!showStoreCreated.value) {

        AlertDialog(

            onDismissRequest = onDismiss,

            confirmButton = {

                Row {

                    if (cover != null) {

                        TextButton(onClick = { showDeleteConfirm.value = true }) { Text("Delete") }

                    }

                    // A price that does not parse, such as "12,50" or an empty field, makes the
                    // click do nothing and shows no message; "12.50 " trims and parses to 12.5.
                    TextButton(

                        enabled = canSave,

                        onClick = {

                            val parsedPrice = priceInput.value.trim().toDoubleOrNull() ?: return@TextButton

                            scope.launch {

                                val nowIso = Instant.now().toString()

                                val finalLocationId: String

                                val createdStore: Boolean

                                // An existing location wins over typed names. Otherwise the chain
                                // comes from chainId or is ensured by name, then the location is
                                // ensured under it, and each new row is pushed before the price
                                // row.
                                if (locationId.value != null) {

                                    finalLocationId = locationId.value!!

                                    createdStore = false

                                } else {

                                    val finalChainId =

                                        if (chainId.value != null) {

                                            chainId.value!!

                                        } else {

                                            // Reached only when chainId is null, where canSave
                                            // required a non-blank chainName, so the !! holds as
                                            // long as the state has not changed since the button
                                            // was enabled.
                                            val chain = StoreRepository.ensureChain(context, accountId, chainName.value!!)

                                            pushStoreChain(repository, accountId, chain)

                                            chain.id

                                        }

                                    // Every way to get here passed canSave only with a non-blank
                                    // locationName.
                                    val loc = StoreRepository.ensureLocation(context, accountId, finalChainId, locationName.value!!)

                                    pushStoreLocation(repository, accountId, loc)

                                    finalLocationId = loc.id

                                    // This is set even when an existing chain was reused, so
                                    // onStoreCreated always gets a chain id once a location was
                                    // created.
                                    newChainId.value = finalChainId

                                    newLocationId.value = loc.id

                                    createdStore = true

                                }

                                // Runs before the upsert and gets the same nowIso that the new row
                                // uses in several of its timestamp fields.
                                dao.endCurrentPriceWindow(accountId, materialId, finalLocationId, nowIso)

                                // Positional arguments follow the entity constructor: the id is
                                // reused on edit or is a fresh UUID, a blank unit becomes null,
                                // the currency is fixed to "USD", and createdAt is kept from
                                // cover.
                                val entity = MaterialPriceEntity(

                                    cover?.id ?: UUID.randomUUID().toString(),

                                    accountId,

                                    materialId,

                                    finalLocationId,

                                    parsedPrice,

                                    packageUnit.value.takeIf { !it.isBlank() },

                                    null,

                                    null,

                                    "USD",

                                    null,

                                    source.value,

                                    null,

                                    nowIso,

                                    nowIso,

                                    null,

                                    cover?.createdAt ?: nowIso,

                                    nowIso,

                                    null

                                )

                                dao.upsert(entity)

                                pushMaterialPrice(repository, accountId, entity)

                                // When a store was created and a callback exists, onSaved waits
                                // for the follow-up prompt; otherwise the dialog finishes here.
                                if (createdStore && onStoreCreated != null) {

                                    showStoreCreated.value = true

                                } else {

                                    onSaved()

                                }

                            }

                        }

                    ) { Text("Save") }

                }

            },

            dismissButton = {

                TextButton(onClick = onDismiss) { Text("Dismiss") }

            },

            title = {

                Text(if (cover == null) "Add price" else "Edit price")

            },

            text = {

                Column {

                    // Editing the store name drops both selected ids, so save falls back to
                    // resolving names. An edited cover then also needs a location name before
                    // canSave becomes true.
                    OutlinedTextField(

                        value = chainName.value.orEmpty(),

                        onValueChange = {

                            chainName.value = it

                            chainId.value = null

                            locationId.value = null

                        },

                        label = { Text("Store") },

                        singleLine = true

                    )

                    // Editing the location keeps chainId, so a new location can be created under
                    // the cover's chain.
                    OutlinedTextField(

                        value = locationName.value.orEmpty(),

                        onValueChange = {

                            locationName.value = it

                            locationId.value = null

                        },

                        label = { Text("Location") },

                        singleLine = true

                    )

                    OutlinedTextField(

                        value = priceInput.value,

                        onValueChange = { priceInput.value = it },

                        label = { Text("Price") },

                        singleLine = true,

                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)

                    )

                    // The typed text and a picked suggestion both go through this same setter.
                    UnitSuggestions(packageUnit.value) { packageUnit.value = it }

                    SourceSelector(source.value) { source.value = it }

                }

            }

        )

    }

    // Every exit calls onSaved. Only the confirm button also passes the new ids, and only when the
    // save set both of them.
    if (showStoreCreated.value) {

        AlertDialog(

            onDismissRequest = {

                showStoreCreated.value = false

                onSaved()

            },

            confirmButton = {

                TextButton(

                    onClick = {

                        showStoreCreated.value = false

                        val createdChainId = newChainId.value

                        val createdLocationId = newLocationId.value

                        if (onStoreCreated != null && createdChainId != null && createdLocationId != null) {

                            onStoreCreated(createdChainId, createdLocationId)

                        }

                        onSaved()

                    }

                ) { Text("Add details") }

            },

            dismissButton = {

                TextButton(

                    onClick = {

                        showStoreCreated.value = false

                        onSaved()

                    }

                ) { Text("Not now") }

            },

            title = { Text("New store added") },

            text = { Text("Add more details for this store?") }

        )

    }

    // cover is checked again, so the delete always has an id. The dialog stays open until the
    // delete finishes, then closes and calls onSaved.
    if (showDeleteConfirm.value && cover != null) {

        AlertDialog(

            onDismissRequest = { showDeleteConfirm.value = false },

            confirmButton = {

                TextButton(

                    onClick = {

                        scope.launch {

                            dao.delete(accountId, cover.id)

                            showDeleteConfirm.value = false

                            onSaved()

                        }

                    }

                ) { Text("Delete") }

            },

            dismissButton = {

                TextButton(onClick = { showDeleteConfirm.value = false }) { Text("Cancel") }

            },

            title = { Text("Delete this price?") }

        )

    }

}

/**
 * Read-only dropdown over three fixed source values. The field cannot be typed into, so the value
 * changes only through onSelected. A value outside the list, such as one stored on a cover, still
 * shows as it is.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SourceSelector(value: String, onSelected: (String) -> Unit) {

    val sources = listOf("MANUAL", "SHELF_LABEL", "RECEIPT")

    var expanded = remember { mutableStateOf(false) }

    ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { expanded.value = it }) {

        OutlinedTextField(

            value = value,

            onValueChange = {},

            readOnly = true,

            label = { Text("Source") },

            singleLine = true,

            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },

            modifier = Modifier.fillMaxWidth().menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable)

        )

        ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {

            sources.forEach { option ->

                DropdownMenuItem(

                    text = { Text(option) },

                    onClick = {

                        onSelected(option)

                        expanded.value = false

                    }

                )

            }

        }

    }

}

/**
 * Free-text unit field with prefix suggestions. Each keystroke forwards the raw text, not
 * uppercased, and opens the menu, and filtered is recomputed only when query changes. For example,
 * "p" becomes "P" and matches PACK, PT, PAIL and PAIR; "pa" drops PT; a blank query shows all
 * units; "x" leaves the menu empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnitSuggestions(query: String, onPick: (String) -> Unit) {

    var expanded = remember { mutableStateOf(false) }

    var filtered = remember(query) {

        val q = query.trim().uppercase()

        if (q.isBlank()) {

            packageUnits

        } else {

            packageUnits.filter { it.startsWith(q) }

        }

    }

    ExposedDropdownMenuBox(

        expanded = expanded.value,

        onExpandedChange = { expanded.value = it }

    ) {

        OutlinedTextField(

            value = query,

            onValueChange = { onPick(it); expanded.value = true },

            label = { Text("Unit (optional)") },

            singleLine = true,

            modifier = Modifier.fillMaxWidth().menuAnchor(ExposedDropdownMenuAnchorType.PrimaryEditable)

        )

        ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {

            filtered.forEach { unit ->

                DropdownMenuItem(

                    text = { Text(unit) },

                    onClick = {

                        onPick(unit)

                        expanded.value = false

                    }

                )

            }

        }

    }

}

/** One label and value line of the material detail card, drawn on an explicit composer. */
fun MaterialCaption(label: String, value: String, composer: androidx.compose.runtime.Composer) = Y.d6_2.invokeOn(composer) {
    // The label and value sit side by side, with the label styled as labelLarge and followed by a
    // colon and a space.
    androidx.compose.foundation.layout.Row {
        Text("$label: ", style = androidx.compose.material3.MaterialTheme.typography.labelLarge)
        Text(value)
    }
}
