/*
 * Two route screens for materials, each drawn in the Composer it is passed. The detail screen
 * reads the material and its current prices in an effect keyed by a reload counter and the
 * archived flag. It hands the card a set of shared states, and the card's flags decide whether the
 * price dialog or the cascade delete dialog shows below it. The review screen loads one OCR
 * capture, pre-fills editable fields from its candidate JSON, and on confirm writes the corrected
 * capture first, then records the price, then hands the detail route to onDone.
 */
package app.materials

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.account.cleanup.CascadeDeletePlanner
import app.account.cleanup.showDeleteDialog
import app.materials.ui.MaterialDetailCardContent
import app.materials.ui.MaterialPriceDialog
import app.sync.SyncEngine
import kotlinx.coroutines.launch
import navigation.Navigator
import room.AppDatabase
import room.materials.MaterialEntity
import room.materials.MaterialPriceEntity
import room.materials.promoteShelfCaptureToMaterialPrice
import room.ocr.OcrCaptureEntity

/**
 * Route materials/common/{materialId}: the material's card (MaterialDetailCardContent) with its
 * store prices; Add Price and a price's Edit open the price dialog, Delete the cascade delete.
 */
fun MaterialDetailScreen(
    accountId: String, materialId: String, onEdit: Function1<*, *>, onBack: Function0<*>, onPair: Function2<*, *, *>,
    composer: Composer, changed: Int,
) {
    // The whole screen runs inside Y.d6_2.invokeOn with the composer the caller passed, so every
    // remember and effect below belongs to that composition.
    Y.d6_2.invokeOn(composer) {
        val context = LocalContext.current
        // remember keeps one database handle and one SyncEngine for the screen's lifetime instead
        // of building new ones on each recomposition.
        val db = remember { AppDatabase.get(context) }
        val sync = remember { SyncEngine(db) }
        val scope = rememberCoroutineScope()
        // Bumping this counter is the only way the price list is re-read after a save, because it
        // is one of the effect's keys.
        var reload by remember { mutableIntStateOf(0) }
        var material by remember { mutableStateOf<MaterialEntity?>(null) }
        val prices = remember { mutableStateOf<List<MaterialPriceEntity>>(emptyList()) }
        // The remembered flow is collected as it is, starting from an empty list until the first
        // emission; the card gets the State, not a snapshot.
        val categories = remember { db.materialCategoryDao().listActive(accountId) }.collectAsState(initial = emptyList())
        // Null until the card sets it; because it is an effect key, each change re-reads the
        // material and its prices.
        val archived = remember { mutableStateOf<Boolean?>(null) }
        // These five states are written by the card and read by the dialogs below: deleting opens
        // the delete dialog, addingPrice or a non-null editingPrice opens the price dialog.
        val deleting = remember { mutableStateOf(false) }
        val addingPrice = remember { mutableStateOf(false) }
        val editingPrice = remember { mutableStateOf<MaterialPriceEntity?>(null) }
        val chainName = remember { mutableStateOf<String?>(null) }
        val locationName = remember { mutableStateOf<String?>(null) }
        // A change of any key cancels the running load and starts a new one.
        LaunchedEffect(materialId, reload, archived.value) {
            // getById can give null, which leaves material null and keeps the screen blank (see
            // the early return below).
            material = db.materialDao().getById(accountId, materialId)
            // The prices of every location are loaded, not only the preferred one, and replace the
            // whole list on each run.
            prices.value = db.materialPriceDao().currentForMaterialAllLocations(accountId, materialId)
            // The preferred chain's and location's names as Stores hold them now; the card shows them
            // over the names stored with the material.
            material?.preferredChainId?.let { chainName.value = db.storeChainDao().getById(it)?.name }
            // With no preferred id the name state keeps its earlier value; when the lookup finds
            // no row it becomes null.
            material?.preferredLocationId?.let { locationName.value = db.storeLocationDao().getById(it)?.displayName }
        }
        // The cast happens once per composition; a callback of another shape fails only when back
        // is called.
        @Suppress("UNCHECKED_CAST")
        val back = onBack as () -> Unit
        // Until the material is loaded nothing is drawn, the price and delete dialogs included.
        val shown = material ?: return@invokeOn
        Column(Modifier.fillMaxSize().padding(12.dp)) {
            Card(Modifier.fillMaxWidth()) {
                // The card gets the states themselves, so its writes to archived, deleting,
                // addingPrice and editingPrice reach this screen; Navigator wraps back for its
                // navigation.
                @Suppress("UNCHECKED_CAST")
                MaterialDetailCardContent(
                    shown, onEdit as (String) -> Unit, materialId, scope, db.materialDao(), accountId, archived,
                    Navigator { back() }, deleting, categories, prices, chainName, locationName, addingPrice,
                    db.storeLocationDao(), db.storeChainDao(), context, editingPrice,
                ).invoke(this, currentComposer, 0)
            }
        }
        // editingPrice null with addingPrice true means a new price; a non-null editingPrice edits
        // that row. Both flags are cleared on either outcome, and only a save bumps reload so the
        // list is re-read.
        if (addingPrice.value || editingPrice.value != null) {
            MaterialPriceDialog(
                accountId, materialId, editingPrice.value,
                onDismiss = { addingPrice.value = false; editingPrice.value = null },
                onSaved = { addingPrice.value = false; editingPrice.value = null; reload++ },
            )
        }
        // The planner is remembered inside this branch, so it exists only while the dialog is
        // open. A finished delete clears the flag and leaves the screen, since the material is
        // gone.
        if (deleting.value) {
            showDeleteDialog(
                accountId, "materials", materialId, shown.name, remember { CascadeDeletePlanner(db, sync) },
                onDeleted = { deleting.value = false; back() }, onDismiss = { deleting.value = false },
            )
        }
    }
}

/**
 * Route materials/ocr/confirm/{captureId}: what the shelf-label scan read (name, price, SKU, unit),
 * to correct and confirm. Confirming marks the capture CONFIRMED with the values as corrected and
 * records the price for the chosen material at the named store (promoteShelfCaptureToMaterialPrice);
 * onDone then gets the material's detail route, which the route table navigates to.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun CaptureReviewScreen(changed: Int, onBack: Function0<*>, onDone: Function1<*, *>, composer: Composer, accountId: String, captureId: String) {
    // Like the detail screen, the body runs inside Y.d6_2.invokeOn with the given composer.
    Y.d6_2.invokeOn(composer) {
        val context = LocalContext.current
        val db = remember { AppDatabase.get(context) }
        val scope = rememberCoroutineScope()
        var capture by remember { mutableStateOf<OcrCaptureEntity?>(null) }
        var name by remember { mutableStateOf("") }
        var price by remember { mutableStateOf("") }
        var sku by remember { mutableStateOf("") }
        // "ea" stays the unit when the capture has no unit candidate.
        var unit by remember { mutableStateOf("ea") }
        var chain by remember { mutableStateOf("") }
        var location by remember { mutableStateOf("") }
        // Null until a material is picked from the menu, which keeps the confirm button disabled.
        var materialId by remember { mutableStateOf<String?>(null) }
        var materialMenu by remember { mutableStateOf(false) }
        val materials by remember { db.materialDao().listActive(accountId) }.collectAsState(initial = emptyList())
        // Keyed only by captureId. A missing capture returns early and leaves capture null, so
        // confirming stays disabled.
        LaunchedEffect(captureId) {
            val loaded = db.ocrCaptureDao().getById(captureId) ?: return@LaunchedEffect
            capture = loaded
            name = loaded.productName.orEmpty()
            // The sale candidates win whenever that JSON is present. For example, sale JSON ["", "
            // "] with regular JSON ["4.99"] gives an empty price, since the elvis picks the
            // non-null string before any parsing.
            price = (loaded.salePriceCandidatesJson ?: loaded.priceCandidatesJson)?.let { firstCandidate(it) }.orEmpty()
            // skuNumber first, then itemNumber, then empty.
            sku = loaded.skuNumber ?: loaded.itemNumber.orEmpty()
            // The default unit is replaced only when a non-blank unit candidate exists.
            loaded.unitCandidatesJson?.let { firstCandidate(it) }?.let { unit = it }
            chain = loaded.storeChainText.orEmpty()
            location = loaded.storeLocationText.orEmpty()
        }
        @Suppress("UNCHECKED_CAST")
        val done = onDone as (String) -> Unit
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("Confirm scan", style = MaterialTheme.typography.titleLarge)
            OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text("Name") }, singleLine = true)
            OutlinedTextField(
                price, { price = it }, Modifier.fillMaxWidth(), label = { Text("Price") }, singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            )
            OutlinedTextField(sku, { sku = it }, Modifier.fillMaxWidth(), label = { Text("SKU / Item #") }, singleLine = true)
            OutlinedTextField(unit, { unit = it }, Modifier.fillMaxWidth(), label = { Text("Unit") }, singleLine = true)
            ExposedDropdownMenuBox(expanded = materialMenu, onExpandedChange = { materialMenu = it }) {
                // Shows the chosen material's name, or nothing when none is chosen or its id is no
                // longer in the active list.
                OutlinedTextField(
                    value = materials.firstOrNull { it.id == materialId }?.name ?: "", onValueChange = {}, readOnly = true,
                    label = { Text("Material") }, trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = materialMenu) },
                    modifier = Modifier.menuAnchor().fillMaxWidth(),
                )
                ExposedDropdownMenu(expanded = materialMenu, onDismissRequest = { materialMenu = false }) {
                    materials.forEach { m -> DropdownMenuItem(text = { Text(m.name) }, onClick = { materialId = m.id; materialMenu = false }) }
                }
            }
            OutlinedTextField(chain, { chain = it }, Modifier.fillMaxWidth(), label = { Text("Store") }, singleLine = true)
            OutlinedTextField(location, { location = it }, Modifier.fillMaxWidth(), label = { Text("Store location") }, singleLine = true)
            // Recomputed on every recomposition. Examples: " $4.99 " gives 4.99 and "12" gives
            // 12.0, while "4,99" or "" gives null, which disables confirming.
            val amount = price.trim().removePrefix("$").toDoubleOrNull()
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                @Suppress("UNCHECKED_CAST")
                OutlinedButton(onClick = onBack as () -> Unit) { Text("Scan Again") }
                Button(
                    enabled = capture != null && materialId != null && amount != null && chain.isNotBlank() && location.isNotBlank(),
                    onClick = {
                        val target = materialId ?: return@Button
                        scope.launch {
                            // One timestamp, as an ISO-8601 string, marks the confirmation.
                            val now = java.time.Instant.now().toString()
                            // Blank corrections are stored as null, not as empty strings; the unit
                            // goes untrimmed.
                            db.ocrCaptureDao().updateConfirmed(
                                captureId, name.trim().ifBlank { null }, price.trim().ifBlank { null }, sku.trim().ifBlank { null },
                                unit, OcrCaptureEntity.Companion.Status.CONFIRMED, now,
                            )
                            // The price call runs only after the capture update returns, and it
                            // gets the amount and unit parsed in the composition where the click
                            // happened. The capture id and its capture time link the price back to
                            // the scan.
                            promoteShelfCaptureToMaterialPrice(
                                context, accountId, target, chain.trim(), location.trim(), amount!!, unit, unit, null,
                                ocrCaptureId = captureId, capturedAtIso = capture?.capturedAt,
                            )
                            // The route points at the chosen material's detail screen, for example
                            // materials/common/m1 for id m1.
                            done("materials/common/$target")
                        }
                    },
                ) { Text("Add to Materials") }
            }
        }
    }
}

/** The first non-blank entry of a capture's JSON array of candidates, or null. */
private fun firstCandidate(json: String): String? = runCatching {
    // Parse errors are caught by runCatching and give null. For example, ["", " ", "3.49"] gives
    // "3.49", while "[]" or text that is not JSON gives null.
    val array = org.json.JSONArray(json)
    (0 until array.length()).map { array.optString(it) }.firstOrNull { it.isNotBlank() }
}.getOrNull()
