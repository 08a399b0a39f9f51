/*
 * Shows an editor for one material line on a job's estimate in a given phase, either picked from
 * the catalogue (category, then material, optional store) or typed in as free text. Room flows for
 * org rates, categories, materials, option groups and the phase's estimate rows feed the form
 * through collectAsState, while the form fields live in saveable state. One effect picks the entry
 * mode for a new line, one seeds the form once from an existing row, and one fills the price from
 * the latest recorded price; a shared key stops that last one from overwriting a seeded or
 * restored price. Guide hooks let a tour set the same state the controls do. Save passes every
 * field to SyncEngine.upsertJobMaterial, then closes the editor and reports the saved id.
 */
@file:JvmMultifileClass
@file:JvmName("MaterialEditorKt")

package app.jobs.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import guide.GuideActionTarget as GuideAction
import guide.GuideInputTarget as GuideInput
import app.tour.GuideScrollTarget
import app.materials.ui.MaterialPriceDialog
import app.sync.SyncEngine
import kotlinx.coroutines.launch
import room.AppDatabase
import room.jobs.JobMaterialEntity
import room.materials.MaterialCategoryEntity
import room.materials.MaterialEntity
import room.materials.MaterialPriceEntity
import room.optiongroups.OptionGroupEntity

@Composable
fun showMaterialEditor(
    jobId: String,
    phase: String,
    title: String?,
    initialMaterialId: String? = null,
    onClose: () -> Unit,
    onSaved: (String) -> Unit,
    onDelete: (() -> Unit)?,
    taskId: String? = null,
) {
    run {
        val ctx = LocalContext.current
        val db = remember { AppDatabase.get(ctx) }
        val scope = rememberCoroutineScope()
        val engine = remember { SyncEngine(db) }
        // Null until the flow first emits; the Save call and the org markup line both read it
        // null-safely.
        val rate by db.orgRatesDao().watchCurrent(jobId).collectAsState(initial = null)
        val cats by db.materialCategoryDao().listActive(jobId).collectAsState(initial = emptyList<MaterialCategoryEntity>())
        val allMaterials by db.materialDao().listActive(jobId).collectAsState(initial = emptyList<MaterialEntity>())

        // Starts in catalogue mode; only the effect below or the user's switch changes it for a
        // new line.
        var useCatalog by rememberSaveable { mutableStateOf(true) }
        // Saveable, so the automatic mode choice happens at most once, even if the screen is
        // recreated.
        var catalogChecked by rememberSaveable { mutableStateOf(false) }

        // Falls back to free-text entry once the catalogue turns out to have no materials, for a new
        // line: an edited one keeps the mode its line was made in (the prefill below).
        LaunchedEffect(cats, allMaterials) {
            // If categories never arrive, this never runs and the editor stays in whatever mode it
            // is in.
            if (!catalogChecked && cats.isNotEmpty() && initialMaterialId == null) {
                useCatalog = allMaterials.isNotEmpty()
                catalogChecked = true
            }
        }

        var catId by rememberSaveable { mutableStateOf(null as String?) }
        var matId by rememberSaveable { mutableStateOf(null as String?) }

        // No category picked gives an empty list, so the material menu has nothing to offer until
        // a category is chosen.
        val matsForCat = remember(catId, allMaterials) {
            catId?.let { id -> allMaterials.filter { it.categoryId == id } } ?: emptyList()
        }

        // Plain remember rather than rememberSaveable, so open menus close again when state is
        // restored.
        var catOpen by remember { mutableStateOf(false) }
        var matOpen by remember { mutableStateOf(false) }

        val scrollState = rememberScrollState()
        // Registers the scroll state so the guide can scroll this form.
        GuideScrollTarget(scrollState)
        GuideAction("guide.mat.catalogOn") { useCatalog = true }
        GuideAction("guide.mat.catalogOff") { useCatalog = false }
        // Matches the category by name, ignoring case; an unknown label changes nothing.
        GuideInput("guide.mat.category") { label ->
            cats.firstOrNull { it.name.equals(label, ignoreCase = true) }?.let { cat ->
                catId = cat.id
                // Clears the material, because it may belong to the previous category.
                matId = null
            }
        }
        // Searches all materials rather than only the current category's, and leaves catId as it
        // is.
        GuideInput("guide.mat.item") { label ->
            allMaterials.firstOrNull { it.name.equals(label, ignoreCase = true) }?.let { m ->
                matId = m.id
            }
        }

        var name by rememberSaveable { mutableStateOf("") }
        var unit by rememberSaveable { mutableStateOf("") }
        var price by rememberSaveable { mutableStateOf("") }
        var vatPct by rememberSaveable { mutableStateOf("") }
        var markup by rememberSaveable { mutableStateOf("") }
        var qty by rememberSaveable { mutableStateOf("1") }
        var wastePct by rememberSaveable { mutableStateOf("") }
        var productCode by rememberSaveable { mutableStateOf("") }
        var notes by rememberSaveable { mutableStateOf("") }

        // These guide inputs overwrite the field text directly, exactly as typing would.
        GuideInput("guide.mat.name") { name = it }
        GuideInput("guide.mat.qty") { qty = it }
        GuideInput("guide.mat.unit") { unit = it }
        GuideInput("guide.mat.price") { price = it }
        GuideInput("guide.mat.markup") { markup = it }
        GuideInput("guide.mat.notes") { notes = it }
        GuideAction("guide.mat.categoryMenu.open") { catOpen = true }
        GuideAction("guide.mat.categoryMenu.close") { catOpen = false }
        GuideAction("guide.mat.itemMenu.open") { matOpen = true }
        GuideAction("guide.mat.itemMenu.close") { matOpen = false }

        // Ids of the option groups ticked for this line; saved as a list on Save.
        var selectedIds by rememberSaveable { mutableStateOf(emptySet<String>()) }
        var optionsExpanded by rememberSaveable { mutableStateOf(false) }

        // Option groups that apply at the material level for this phase.
        val optionGroupDao = remember { db.optionGroupDao() }
        val groupsForPhase by optionGroupDao
            .listForJob(jobId, phase)
            .collectAsState(initial = emptyList<OptionGroupEntity>())
        // Only groups whose groupLevel is "material" get checkboxes below; other levels for the
        // phase are ignored here.
        val materialLevelGroups = remember(groupsForPhase) {
            groupsForPhase.filter { it.groupLevel == "material" }
        }

        // Used to flag a catalogue material already on this phase's estimate.
        val estimateRows by db.jobMaterialDao()
            .listByJobAndPhase(jobId, phase, "estimate")
            .collectAsState(initial = emptyList<JobMaterialEntity>())

        var priceDialogOpen by remember { mutableStateOf(false) }
        var editingPrice by remember { mutableStateOf<MaterialPriceEntity?>(null) }
        // Bumped after a price is recorded, which changes the lookup key and forces a fresh price
        // lookup.
        var priceVersion by rememberSaveable { mutableStateOf(0) }

        var storeName by rememberSaveable { mutableStateOf("") }
        var storeId by rememberSaveable { mutableStateOf(null as String?) }

        // The lookup is suspending, so it runs in the composition scope. The name is always set to
        // the label, but storeId becomes null when no store of that name exists for the job.
        GuideInput("guide.mat.store") { label ->
            scope.launch {
                val store = db.storeDao().findByName(jobId, label)
                storeName = label
                storeId = store?.id
            }
        }

        // Store name of the price that was filled in, shown under the store field; blank hides it.
        var priceSource by rememberSaveable { mutableStateOf("") }
        // Material, store and price version last looked up, so a restore or seeding keeps the
        // price already in the form.
        var pricedKey by rememberSaveable { mutableStateOf(null as String?) }

        // Picks up the latest recorded price for the chosen material and store.
        LaunchedEffect(useCatalog, matId, storeId, priceVersion) {
            val id = matId
            // Free-text lines and lines with no material never take a catalogue price.
            if (!useCatalog || id == null) return@LaunchedEffect
            // For example, material "m1" with no store at version 0 gives "m1|null|0".
            val key = "$id|$storeId|$priceVersion"
            if (key == pricedKey) return@LaunchedEffect
            val latest = AppDatabase.get(ctx).materialPriceDao().latestFor(jobId, id, storeId)
            // Recorded even when no price exists, so the same combination is not looked up again.
            // Switching catalogue mode off and on again therefore keeps the typed price.
            pricedKey = key
            // With no recorded price, the price field keeps what it already holds.
            if (latest != null) {
                price = latest.price.toString()
                priceSource = latest.storeName.orEmpty()
            }
        }

        // The dialog needs a material, so a null matId hides it even when the open flag is set.
        if (priceDialogOpen && matId != null) {
            MaterialPriceDialog(
                jobId,
                matId!!,
                editingPrice,
                { priceDialogOpen = false },
                {
                    // Closing and clearing before bumping the version means the refetched price
                    // lands in the form after the dialog has gone.
                    priceDialogOpen = false
                    editingPrice = null
                    priceVersion++
                },
            )
        }

        val jobMatsForPhase by db.jobMaterialDao()
            .listByJobAndPhase(jobId, phase, "estimate")
            .collectAsState(initial = emptyList<JobMaterialEntity>())
        // Null for a new line, and also until the rows flow has emitted the row being edited.
        val selected = remember(jobMatsForPhase, initialMaterialId) {
            jobMatsForPhase.firstOrNull { it.id == initialMaterialId }
        }

        // Keyed on initialMaterialId, so opening a different line resets the flag and seeds again.
        var seeded by rememberSaveable(initialMaterialId) { mutableStateOf(false) }

        // Pre-seed the form once when opening an existing job-material.
        LaunchedEffect(selected) {
            // Waits for the row to load; this effect reruns when selected changes.
            val row = selected ?: return@LaunchedEffect
            if (seeded) return@LaunchedEffect
            // Set before matId and storeId so the price effect finds a matching key and keeps the
            // row's saved unit price. For example, material "m1" at store "s1" at version 0 gives
            // "m1|s1|0". A free-text row gets null.
            pricedKey = row.materialId?.let { "$it|${row.storeLocationId}|$priceVersion" }
            useCatalog = row.materialId != null
            name = row.name.orEmpty()
            unit = row.unit.orEmpty()
            price = row.unitPrice?.toString().orEmpty()
            // VAT and product code are not read from the row; they start blank.
            vatPct = ""
            markup = row.markupPct?.toString().orEmpty()
            // Converted through toInt, so any fractional quantity is cut toward zero, matching the
            // whole-number parsing on Save.
            qty = row.qty.toInt().toString()
            wastePct = row.wasteFactorPct?.toString().orEmpty()
            productCode = ""
            notes = row.notes.orEmpty()
            // Looks up the material to recover its category; null if the material no longer
            // exists.
            catId = row.materialId?.let { db.materialDao().getById(jobId!!, it)?.categoryId }
            matId = row.materialId
            storeId = row.storeLocationId
            storeName = row.storeLocationId?.let { db.storeDao().findById(it)?.name }.orEmpty()
            priceSource = ""
            // A row holds at most one option group, so the set has zero or one entries, and the
            // options list opens only when one is set.
            selectedIds = setOfNotNull(row.optionGroupId)
            optionsExpanded = selectedIds.isNotEmpty()
            seeded = true
        }

        Scaffold(contentWindowInsets = WindowInsets(0, 0, 0, 0)) { padding ->
            val matName = allMaterials.firstOrNull { it.id == matId }?.name ?: "Pick a material"
            val catLabel = cats.firstOrNull { it.id == catId }?.name ?: "—"
            // Catalogue mode needs both a category and a material; free-text mode needs only a
            // non-blank name.
            val canSave = if (useCatalog) catId != null && matId != null else name.isNotBlank()
            // Excludes the row being edited, so an existing line is not flagged against itself.
            val alreadyOnEstimate = useCatalog && matId != null &&
                estimateRows.any { it.materialId == matId && it.id != selected?.id }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(scrollState)
                    .padding(16.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = onClose) { Text("Cancel") }
                    Text(
                        title.orEmpty(),
                        style = MaterialTheme.typography.titleLarge,
                        modifier = Modifier.weight(1f),
                    )
                    TextButton(
                        enabled = canSave,
                        onClick = {
                            scope.launch {
                                // Fields from the other mode still hold their values, but in
                                // free-text mode the material and category ids are sent as null.
                                val savedId = engine.upsertJobMaterial(
                                    jobId = jobId,
                                    materialId = if (useCatalog) matId else null,
                                    categoryId = if (useCatalog) catId else null,
                                    phase = phase,
                                    quantity = qty.toIntOrNull() ?: 0,
                                    orgRate = rate?.materialMarkupPct,
                                    pricesIncVat = false,
                                    source = "estimate",
                                    id = selected?.id,
                                    name = name,
                                    unit = unit,
                                    unitPrice = price.toDoubleOrNull(),
                                    vatPct = vatPct.toDoubleOrNull(),
                                    markupPct = markup.toDoubleOrNull(),
                                    wastePct = wastePct.toDoubleOrNull(),
                                    productCode = productCode,
                                    notes = notes,
                                    storeId = storeId,
                                    optionIds = selectedIds.toList(),
                                    taskId = taskId,
                                )
                                // Both run only after the upsert returns. If it throws, the editor
                                // stays open and onSaved is not called. The editor closes first, so
                                // a route that onSaved opens stays open.
                                onClose()
                                onSaved(savedId)
                            }
                        },
                    ) { Text("Save") }
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("From catalogue", modifier = Modifier.weight(1f))
                    // Turning this on or off keeps every field's value, so switching back restores
                    // what was there.
                    Switch(checked = useCatalog, onCheckedChange = { useCatalog = it })
                }

                if (useCatalog) {
                    Spacer(Modifier.height(12.dp))
                    Text("Category", style = MaterialTheme.typography.labelMedium)
                    Spacer(Modifier.height(4.dp))
                    Box {
                        FilledTonalButton(
                            onClick = { catOpen = true },
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            Text(catLabel, modifier = Modifier.weight(1f))
                            Icon(Icons.Filled.ArrowDropDown, null)
                        }
                        // Picking a category clears the material, as the guide input does.
                        DropdownMenu(expanded = catOpen, onDismissRequest = { catOpen = false }) {
                            cats.forEach { cat ->
                                DropdownMenuItem(
                                    text = { Text(cat.name) },
                                    onClick = {
                                        catId = cat.id
                                        matId = null
                                        catOpen = false
                                    },
                                )
                            }
                        }
                    }

                    Spacer(Modifier.height(12.dp))
                    Text("Material", style = MaterialTheme.typography.labelMedium)
                    Spacer(Modifier.height(4.dp))
                    Box {
                        // Disabled until a category is chosen, because its list comes from
                        // matsForCat.
                        FilledTonalButton(
                            onClick = { matOpen = true },
                            enabled = catId != null,
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            Text(matName, modifier = Modifier.weight(1f))
                            Icon(Icons.Filled.ArrowDropDown, null)
                        }
                        DropdownMenu(expanded = matOpen, onDismissRequest = { matOpen = false }) {
                            matsForCat.forEach { m ->
                                DropdownMenuItem(
                                    text = { Text(m.name) },
                                    onClick = {
                                        matId = m.id
                                        matOpen = false
                                    },
                                )
                            }
                        }
                    }
                    // Only a notice: saving is still allowed when this shows.
                    if (alreadyOnEstimate) {
                        Text("Already on this estimate", style = MaterialTheme.typography.bodySmall)
                    }

                    Spacer(Modifier.height(12.dp))
                    // Editing this text does not change storeId, so it does not trigger a new
                    // price lookup.
                    OutlinedTextField(
                        value = storeName,
                        onValueChange = { storeName = it },
                        label = { Text("Store") },
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // Always opens the dialog for a new price, since editingPrice is reset to null
                    // here.
                    TextButton(
                        enabled = matId != null,
                        onClick = {
                            editingPrice = null
                            priceDialogOpen = true
                        },
                    ) { Text("Record a price") }
                    // Empty after seeding and when the latest price had no store name.
                    if (priceSource.isNotBlank()) {
                        Text(priceSource, style = MaterialTheme.typography.bodySmall)
                    }
                } else {
                    Spacer(Modifier.height(12.dp))
                    // Name and unit are editable only in free-text mode, but are always sent on
                    // Save.
                    OutlinedTextField(
                        value = name,
                        onValueChange = { name = it },
                        label = { Text("Name") },
                        modifier = Modifier.fillMaxWidth(),
                    )
                    OutlinedTextField(
                        value = unit,
                        onValueChange = { unit = it },
                        label = { Text("Unit") },
                        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                    )
                }

                Spacer(Modifier.height(12.dp))
                // Shared by both modes; the price effect may overwrite it whenever the material,
                // store or version changes.
                OutlinedTextField(
                    value = price,
                    onValueChange = { price = it },
                    label = { Text("Price") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    modifier = Modifier.fillMaxWidth(),
                )
                OutlinedTextField(
                    value = markup,
                    onValueChange = { markup = it },
                    label = { Text("Markup %") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                )
                OutlinedTextField(
                    value = vatPct,
                    onValueChange = { vatPct = it },
                    label = { Text("VAT %") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                )

                Spacer(Modifier.height(12.dp))
                Text("Quantity (on-site units)", style = MaterialTheme.typography.labelMedium)
                // Number keyboard, matching Save's whole-number parsing.
                OutlinedTextField(
                    value = qty,
                    onValueChange = { qty = it },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                )
                OutlinedTextField(
                    value = wastePct,
                    onValueChange = { wastePct = it },
                    label = { Text("Waste %") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                )
                OutlinedTextField(
                    value = productCode,
                    onValueChange = { productCode = it },
                    label = { Text("Product code") },
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                )
                OutlinedTextField(
                    value = notes,
                    onValueChange = { notes = it },
                    label = { Text("Notes") },
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                )

                // Shown only once the org rate has loaded; Save sends the same markup percentage.
                rate?.let { r ->
                    Spacer(Modifier.height(8.dp))
                    Text("Org markup: ${r.materialMarkupPct}%", style = MaterialTheme.typography.bodySmall)
                }

                // Material-level option groups, collapsed until expanded.
                if (materialLevelGroups.isNotEmpty()) {
                    Spacer(Modifier.height(12.dp))
                    TextButton(onClick = { optionsExpanded = !optionsExpanded }) {
                        // The count is over all selected ids, including a seeded id that is not
                        // among the groups listed below.
                        Text("Options (${selectedIds.size})")
                    }
                    if (optionsExpanded) {
                        materialLevelGroups.forEach { group ->
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Toggles membership in an immutable set, which replaces the state
                                // and triggers recomposition.
                                Checkbox(
                                    checked = selectedIds.contains(group.id),
                                    onCheckedChange = {
                                        selectedIds = if (selectedIds.contains(group.id))
                                            selectedIds - group.id else selectedIds + group.id
                                    },
                                )
                                Text(group.label)
                            }
                        }
                    }
                }

                // Remove
                if (onDelete != null && selected != null) {
                    // Shown only when removal is allowed and an existing row matched
                    // initialMaterialId, never for a new line.
                    Spacer(Modifier.height(16.dp))
                    TextButton(
                        onClick = { onDelete.invoke() },
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = MaterialTheme.colorScheme.error,
                        ),
                        modifier = Modifier.align(Alignment.Start),
                    ) { Text("Remove") }
                }
            }
        }
    }
}
