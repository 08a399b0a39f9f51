/*
 * Holds the parts of the change-order material line form that the screen plugs together: a load
 * effect, a price effect, small callbacks and the Scaffold body. They share one set of
 * MutableStates owned by the screen. The load effect fills them once from the edited line through
 * CertificationSaveJob.loadChangeOrderMaterial. The body then reads and writes them on user input,
 * and the price effect may overwrite unitCost and priceLevel. Picking a catalogue material sets
 * fromCatalog and materialId, which the price effect needs before it does anything. Saving a price
 * in the dialog bumps a version counter so that the effect can run again. Some states are passed
 * under one type and read through casts to another, such as taxable as Boolean and the option and
 * price-level states as nullable, which the file-wide suppression covers.
 */
@file:Suppress("UNCHECKED_CAST")

package app.changeorders.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.certification.ui.syncChangeOrderMaterialLine
import app.sync.SyncEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.AppDatabase
import room.changeorders.ChangeOrderMaterialLineEntity
import room.materials.MaterialCategoryEntity
import room.materials.MaterialEntity
import room.materials.MaterialPriceEntity
import room.materials.MaterialPricingRepository
import room.optiongroups.OptionGroupEntity
import room.org.OrgRatesEntity

// The change-order material line form (ChangeOrderMaterialsScreen) keeps its fields in states made
// by PlaceholderValueSupplier 15-29, in the order CertificationSaveJob.loadChangeOrderMaterial
// fills them: name, unit, unit cost, markup %, quantity, taxable, scope text, from-catalog, category,
// catalogue material, store chain, store location, price level, option group, option label.

/** The form's load effect: fills the fields from the edited line [entity] once (CertificationSaveJob.loadChangeOrderMaterial). */
fun CertificationSaveJob(
    entity: ChangeOrderMaterialLineEntity?, db: AppDatabase, loaded: MutableState<Boolean>, fromCatalog: MutableState<Boolean>,
    name: MutableState<String>, unit: MutableState<String>, unitCost: MutableState<String>, markupPct: MutableState<String>,
    qty: MutableState<String>, taxable: MutableState<String>, scopeText: MutableState<String>, optionGroupId: MutableState<String>,
    optionLabel: MutableState<String>, materialId: MutableState<String?>, chainId: MutableState<String>, storeLocationId: MutableState<String?>,
    priceLevel: MutableState<String>, unused: Any?,
): suspend (CoroutineScope) -> Unit = {
    app.certification.ui.CertificationSaveJob().loadChangeOrderMaterial(
        entity, db, loaded, fromCatalog, name, unit, unitCost, markupPct, qty, taxable as MutableState<Boolean>, scopeText,
        optionGroupId as MutableState<String?>, optionLabel as MutableState<String?>, materialId, chainId as MutableState<String?>,
        storeLocationId, priceLevel as MutableState<String?>,
    )
}

/**
 * The form's price effect: with a catalogue material picked ([fromCatalog]), its store price (at
 * the chosen store location, else the nearest of the chain, else the latest) becomes the unit cost
 * and its level [priceLevel]; with no price the level is cleared and the typed cost kept.
 */
class MaterialSelectionEffect(
    val context: Context, val accountId: String, val db: AppDatabase, val fromCatalog: MutableState<Boolean>,
    val materialId: MutableState<String?>, val storeLocationId: MutableState<String?>, val unitCost: MutableState<String>,
    val priceLevel: MutableState<String>, val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Stops at once unless the line comes from the catalogue and a material is picked. So a
     * hand-typed line never has its unit cost replaced.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (!fromCatalog.value) return
        val id = materialId.value ?: return
        // The chosen store location is passed along, and it may be null when none is picked.
        val selection = MaterialPricingRepository.pickPrice(context, accountId, id, storeLocationId.value)
        // A price found replaces the typed unit cost with its per-package price as text, so a
        // price of 12.5 makes the field read "12.5".
        if (selection != null) unitCost.value = selection.price.pricePerPackage.toString()
        (priceLevel as MutableState<String?>).value = selection?.level?.name
    }
}

/** The price dialog's saved action ([kind] 0): closes it and bumps [version] so that the price effect picks the new price. */
class CatalogCallback(
    val kind: Int, val dialog: MutableState<Boolean>, val price: MutableState<MaterialPriceEntity?>, val version: MutableState<Int>,
) : () -> Unit {
    /**
     * Closing the dialog and clearing the edited price leave the next "Add Price" starting empty.
     */
    override fun invoke() {
        dialog.value = false
        price.value = null
        // For example, a version of 3 becomes 4; the changed value is the signal that lets the
        // price effect look up the newly saved price.
        version.value = version.value + 1
    }
}

/** The form's "loaded" flag's initial state ([kind] 0): false. */
class DetailRowZero(val kind: Int) : () -> MutableState<Boolean> {
    /**
     * Each call creates a new false state; the caller decides how long it is kept.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}

/** Recomposes ChangeOrderMaterialsContent with the same arguments ([kind] 0). */
class ClearStep(
    val accountId: String, val jobId: String, val changeOrderId: String, val taskLineId: String?, val lineId: String?,
    val onDone: () -> Unit, val onBack: () -> Unit, val onCancel: (() -> Unit)?, val changed: Int, val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Passes the stored arguments unchanged, with the change flags' lowest bit set (4 becomes 5);
     * the Int argument of invoke is not used.
     */
    override fun invoke(composer: Composer, force: Int) = ChangeOrderMaterialsScreen.ChangeOrderMaterialsContent(
        accountId, jobId, changeOrderId, taskLineId, lineId, onDone, onBack, onCancel, composer, b0.s_2.C(changed or 1),
    )
}

/**
 * The material line form inside the screen's Scaffold: a catalogue picker (category, then
 * material, whose name, unit, cost, markup and tax it takes, and its store price), the line's
 * fields, the option group it belongs to, and Save (the line
 * stored and queued through syncChangeOrderMaterialLine, then [onDone]) and Cancel.
 */
class MaterialsScaffoldContent(
    val onDone: () -> Unit, val scope: CoroutineScope, val entity: ChangeOrderMaterialLineEntity?, val fromCatalog: MutableState<Boolean>,
    val materialId: MutableState<String?>, val materials: State<List<MaterialEntity>>, val name: MutableState<String>,
    val unit: MutableState<String>, val markupPct: MutableState<String>, val taskLineId: String?, val unitCost: MutableState<String>,
    val taxable: MutableState<String>, val qty: MutableState<String>, val scopeText: MutableState<String>,
    val storeLocationId: MutableState<String?>, val priceLevel: MutableState<String>, val optionGroupId: MutableState<String>,
    val optionLabel: MutableState<String>, val accountId: String, val jobId: String, val changeOrderId: String, val sync: SyncEngine,
    val db: AppDatabase, val chainId: MutableState<String>, val groups: List<OptionGroupEntity>, val showCategoryPicker: MutableState<Boolean>,
    val categories: State<List<MaterialCategoryEntity>>, val categoryId: MutableState<String?>, val showMaterialPicker: MutableState<Boolean>,
    val categoryMaterials: List<MaterialEntity>, val selectedPrice: MutableState<MaterialPriceEntity?>, val showPriceDialog: MutableState<Boolean>,
    val onCancel: (() -> Unit)?, val orgRates: State<OrgRatesEntity?>, val priceVersion: MutableState<Int>,
    val lines: State<List<ChangeOrderMaterialLineEntity>>, val lineId: String?,
) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * isTaxable is the Boolean view of the taxable state. The checkbox, the catalogue pick and the
     * save all go through it.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = Y.d6_2.invokeOn(composer) {
        val isTaxable = taxable as MutableState<Boolean>
        // The error message and the saving flag are remembered here, so they survive recomposition
        // but start fresh whenever the body enters composition again.
        val error = remember { mutableStateOf<String?>(null) }
        val saving = remember { mutableStateOf(false) }
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A null lineId means a new line is being added; any id means an existing line is
            // being edited.
            Text(if (lineId == null) "Add Material" else "Edit Material", style = MaterialTheme.typography.titleLarge)
            OutlinedButton(onClick = { showCategoryPicker.value = !showCategoryPicker.value }) {
                // The button shows the name of the picked category once categoryId matches one in
                // the list, else "Pick from catalog".
                Text(categories.value.firstOrNull { it.id == categoryId.value }?.name ?: "Pick from catalog")
            }
            if (showCategoryPicker.value) categories.value.forEach { category ->
                Text(category.name, Modifier.fillMaxWidth().clickable {
                    // Picking a category closes the category list and opens the material list in
                    // one step.
                    categoryId.value = category.id
                    showCategoryPicker.value = false
                    showMaterialPicker.value = true
                }.padding(8.dp))
            }
            // The material list shows whatever categoryMaterials the caller passes for this
            // composition.
            if (showMaterialPicker.value) categoryMaterials.forEach { material ->
                Text(material.name, Modifier.fillMaxWidth().clickable {
                    materialId.value = material.id
                    // Setting fromCatalog together with materialId is what lets
                    // MaterialSelectionEffect look up a store price afterwards.
                    fromCatalog.value = true
                    name.value = material.name
                    unit.value = material.unit
                    // The cost prefers defaultUnitCost, then defaultUnitPrice, then blank. With a
                    // null cost and a price of 4.0, the field reads "4.0".
                    unitCost.value = (material.defaultUnitCost ?: material.defaultUnitPrice)?.toString() ?: ""
                    markupPct.value = material.defaultMarkupPct?.toString() ?: ""
                    isTaxable.value = material.taxable
                    showMaterialPicker.value = false
                }.padding(8.dp))
            }
            // The store price row exists only once a material id is set, whether it came from a
            // pick or from loading the line.
            materialId.value?.let { id ->
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(priceLevel.value?.let { "Store price ($it)" } ?: "No store price")
                    // The selected price is cleared before opening, so the dialog starts on a new
                    // price rather than the last one.
                    TextButton(onClick = { selectedPrice.value = null; showPriceDialog.value = true }) { Text("Add Price") }
                }
            }
            // The fields below keep raw text; numbers are parsed only when the line is saved.
            OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text("Name") })
            OutlinedTextField(qty.value, { qty.value = it }, Modifier.fillMaxWidth(), label = { Text("Quantity") })
            OutlinedTextField(unit.value, { unit.value = it }, Modifier.fillMaxWidth(), label = { Text("Unit") })
            OutlinedTextField(unitCost.value, { unitCost.value = it }, Modifier.fillMaxWidth(), label = { Text("Unit cost") })
            OutlinedTextField(markupPct.value, { markupPct.value = it }, Modifier.fillMaxWidth(), label = { Text("Markup %") })
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(isTaxable.value, { isTaxable.value = it })
                Text("Taxable")
            }
            OutlinedTextField(scopeText.value, { scopeText.value = it }, Modifier.fillMaxWidth(), label = { Text("Notes") })
            // The option group section is left out entirely when there are no groups.
            if (groups.isNotEmpty()) {
                Text("Option group", style = MaterialTheme.typography.titleSmall)
                groups.forEach { group ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The checkboxes act as a single choice. Ticking a group writes both its
                        // id and its label, which replaces any other group. Unticking sets both to
                        // null.
                        Checkbox(optionGroupId.value == group.id, { on ->
                            (optionGroupId as MutableState<String?>).value = if (on) group.id else null
                            (optionLabel as MutableState<String?>).value = if (on) group.label else null
                        })
                        Text(group.label)
                    }
                }
            }
            // The message is set only by a failed save and cleared when Save is pressed again.
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Save needs a non-blank name and no save in flight, so a double tap cannot start
                // two saves.
                Button(enabled = name.value.isNotBlank() && !saving.value, onClick = {
                    error.value = null
                    saving.value = true
                    scope.launch {
                        try {
                            // This stores the line, queues it for sync and then calls onDone,
                            // using the states' current values.
                            syncChangeOrderMaterialLine(
                                entity, taskLineId, accountId, jobId, changeOrderId, fromCatalog, materialId,
                                materials as MutableState<List<MaterialEntity>>, db, sync, name, unit, markupPct, unitCost, isTaxable, qty,
                                scopeText, storeLocationId, priceLevel, optionGroupId as MutableState<String?>, optionLabel as MutableState<String?>, onDone,
                            )
                        } catch (e: NumberFormatException) {
                            // Any NumberFormatException raised by the save shows this one message,
                            // whichever field failed to parse.
                            error.value = "Quantity must be a number"
                        } finally {
                            // The finally block re-enables Save after success, after a parse error
                            // and even when another exception escapes the coroutine.
                            saving.value = false
                        }
                    }
                }) { Text("Save") }
                // With no onCancel given, Cancel falls back to onDone.
                OutlinedButton(onClick = { (onCancel ?: onDone)() }) { Text("Cancel") }
            }
        }
    }
}
