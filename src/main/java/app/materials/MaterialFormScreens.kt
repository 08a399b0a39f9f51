/*
 * Add and edit forms for a material that share one MaterialFormState and one field layout,
 * MaterialFields. Each form field is an untyped MutableState<Any?> holding a String, a Boolean or
 * a nullable id, and every read casts it back. The add form seeds the state from its route
 * arguments once; the edit form loads the row into entity, then MaterialFormPrefillAction writes
 * the fields. MaterialFields checks only that the name is not blank before calling the form's
 * save, which passes the states themselves, so the save reads their values at the moment it runs.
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
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.approval.StoreSelectionField
import app.approval.UnitPicker
import app.materials.ui.MaterialFormPrefillAction
import app.materials.ui.MaterialSaveLauncher
import app.materials.ui.SaveMaterialAction
import app.sync.SyncEngine
import kotlinx.coroutines.launch
import room.AppDatabase
import room.materials.MaterialEntity

/**
 * The add and edit forms of the materials catalogue. Their routes' holder calls them with an
 * explicit composer; the fields are drawn in its composition. A blank name is refused with "Name
 * is required"; the add form saves through SaveMaterialAction, the edit form through
 * MaterialSaveLauncher after MaterialFormPrefillAction has filled it from the stored row.
 */
private class MaterialFormState(name: String, sku: String, unit: String, cost: String, preferredStore: String, storeLocation: String, categoryId: String?) {
    /**
     * Starts false; only the edit form hands it on, to the prefill action.
     */
    val loaded = mutableStateOf<Any?>(false)
    /**
     * The stored row in the edit form, set before prefill runs; the add form leaves it null.
     */
    val entity = mutableStateOf<Any?>(null)
    /**
     * The next six hold Strings; MaterialFields reads them with as String, so storing any other
     * type fails there with a ClassCastException.
     */
    val name = mutableStateOf<Any?>(name)
    val sku = mutableStateOf<Any?>(sku)
    val unit = mutableStateOf<Any?>(unit)
    val cost = mutableStateOf<Any?>(cost)
    val preferredStore = mutableStateOf<Any?>(preferredStore)
    val storeLocation = mutableStateOf<Any?>(storeLocation)
    /**
     * Null until StoreSelectionField reports a chain; it is read as String?, so it can be cleared
     * back to null.
     */
    val preferredChainId = mutableStateOf<Any?>(null)
    val preferredLocationId = mutableStateOf<Any?>(null)
    /**
     * New materials start taxable and without inventory tracking; the switches read these with as
     * Boolean.
     */
    val taxable = mutableStateOf<Any?>(true)
    val trackInventory = mutableStateOf<Any?>(false)
    /**
     * Null means Uncategorized, both in the menu and when saved.
     */
    val categoryId = mutableStateOf<Any?>(categoryId)
    /**
     * These three start empty whatever the constructor gets; only the waste percentage has a
     * field, so purchase unit and coverage get values only from the edit form's prefill.
     */
    val wasteFactorPct = mutableStateOf<Any?>("")
    val purchaseUnit = mutableStateOf<Any?>("")
    val coveragePerPurchaseUnit = mutableStateOf<Any?>("")
    /**
     * Set by Save when the name is blank and cleared by the next edit of the name.
     */
    val nameError = mutableStateOf<String?>(null)
}

/** Route materials/common/new?...: a new material, its fields pre-filled from the route's arguments. */
fun AddMaterialScreen(
    accountId: String, onSaved: Function1<*, *>, onCancel: Function0<*>, name: String, sku: String, unit: String,
    cost: String, prefStore: String, storeLoc: String, categoryId: String?, composer: Composer, changed: Int,
) {
    Y.d6_2.invokeOn(composer) {
        val context = LocalContext.current
        val db = remember { AppDatabase.get(context) }
        val sync = remember { SyncEngine(db) }
        val scope = rememberCoroutineScope()
        // remember has no keys, so the route's pre-fill values are read only on the first
        // composition; later argument changes do not refill the form.
        val form = remember { MaterialFormState(name, sku, unit, cost, prefStore, storeLoc, categoryId) }
        @Suppress("UNCHECKED_CAST")
        MaterialFields(accountId, form, onCancel as () -> Unit) {
            // The save runs in the screen's coroutine scope and is cancelled if the screen leaves
            // composition before it ends.
            scope.launch {
                // The action gets the states, not their current strings, and runs in the launched
                // coroutine's scope.
                SaveMaterialAction(
                    accountId, db.materialDao(), sync, context, onSaved as (String) -> Unit,
                    form.cost.str(), form.preferredLocationId as MutableState<String?>, form.name.str(), form.sku.str(),
                    // The category and chain states go as they are: none stays null, as the list's sections expect.
                    form.categoryId.str(), form.unit.str(), form.wasteFactorPct.str(),
                    form.purchaseUnit.str(), form.coveragePerPurchaseUnit.str(), form.taxable as MutableState<Boolean>,
                    form.trackInventory as MutableState<Boolean>, form.preferredStore.str(), form.storeLocation.str(),
                    form.preferredChainId.str(),
                ).invoke(this)
            }
        }
    }
}

/** Route materials/common/edit/{materialId}: the stored material's fields, saved over it. */
fun MaterialEditScreen(changed: Int, onCancel: Function0<*>, onSaved: Function1<*, *>, composer: Composer, accountId: String, materialId: String) {
    Y.d6_2.invokeOn(composer) {
        val context = LocalContext.current
        val db = remember { AppDatabase.get(context) }
        val sync = remember { SyncEngine(db) }
        val scope = rememberCoroutineScope()
        // The edit form shows these defaults, unit "ea" included, until the prefill effect
        // overwrites them.
        val form = remember { MaterialFormState("", "", "ea", "", "", "", null) }
        // Keyed by materialId. getById can return null, and entity is written before the prefill
        // action reads it.
        LaunchedEffect(materialId) {
            form.entity.value = db.materialDao().getById(accountId, materialId)
            MaterialFormPrefillAction(
                form.loaded, form.entity, form.name, form.sku, form.unit, form.cost, form.preferredStore, form.storeLocation,
                form.preferredChainId, form.preferredLocationId, form.taxable, form.trackInventory, form.categoryId,
                form.wasteFactorPct, form.purchaseUnit, form.coveragePerPurchaseUnit, null,
            ).invoke(this, null)
        }
        @Suppress("UNCHECKED_CAST")
        MaterialFields(accountId, form, onCancel as () -> Unit) {
            // Unlike the add form, the launcher is called straight from the click and is given the
            // scope to start its own work.
            MaterialSaveLauncher(
                scope, form.entity, form.name, context, accountId, sync, db.materialDao(), onSaved as (String) -> Unit,
                form.cost, form.preferredLocationId, form.unit, form.preferredStore, form.storeLocation, form.sku,
                form.preferredChainId, form.taxable, form.wasteFactorPct, form.purchaseUnit, form.coveragePerPurchaseUnit,
                form.trackInventory, form.categoryId,
            ).invoke()
        }
    }
}

/**
 * The cast is unchecked, so it never fails here; a state holding a non-String fails only where its
 * value is read as a String.
 */
@Suppress("UNCHECKED_CAST")
private fun MutableState<Any?>.str(): MutableState<String> = this as MutableState<String>

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MaterialFields(accountId: String, form: MaterialFormState, onCancel: () -> Unit, onSave: () -> Unit) {
    val context = LocalContext.current
    // The active categories flow starts empty, so the menu shows only Uncategorized until the
    // first emission.
    val categories by remember { AppDatabase.get(context).materialCategoryDao().listActive(accountId) }.collectAsState(initial = emptyList())
    var categoryMenu by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Typing clears any name error straight away, before Save is pressed again.
        OutlinedTextField(
            value = form.name.value as String,
            onValueChange = { form.name.value = it; form.nameError.value = null },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Name *") },
            isError = form.nameError.value != null,
            supportingText = form.nameError.value?.let { message -> { Text(message) } },
            singleLine = true,
        )
        OutlinedTextField(
            value = form.sku.value as String, onValueChange = { form.sku.value = it },
            modifier = Modifier.fillMaxWidth(), label = { Text("SKU / Item #") }, singleLine = true,
        )
        UnitPicker(accountId = accountId, value = form.unit.value as String, onValueChange = { form.unit.value = it }, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(
            value = form.cost.value as String, onValueChange = { form.cost.value = it },
            modifier = Modifier.fillMaxWidth(), label = { Text("Item Cost") }, placeholder = { Text("0.00") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true,
        )
        // Shows "Uncategorized" when categoryId is null or no longer matches an active category.
        ExposedDropdownMenuBox(expanded = categoryMenu, onExpandedChange = { categoryMenu = it }) {
            OutlinedTextField(
                value = categories.firstOrNull { it.id == form.categoryId.value }?.name ?: "Uncategorized",
                onValueChange = {}, readOnly = true, label = { Text("Category") },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = categoryMenu) },
                modifier = Modifier.menuAnchor().fillMaxWidth(),
            )
            ExposedDropdownMenu(expanded = categoryMenu, onDismissRequest = { categoryMenu = false }) {
                // The first entry sets the id back to null, the same value a new form starts with.
                DropdownMenuItem(text = { Text("Uncategorized") }, onClick = { form.categoryId.value = null; categoryMenu = false })
                categories.forEach { category ->
                    DropdownMenuItem(text = { Text(category.name) }, onClick = { form.categoryId.value = category.id; categoryMenu = false })
                }
            }
        }
        // The preferred store: a chain and one of its locations from Stores (their ids and names kept), or
        // a typed chain name. A cost with a location is saved as the store's price there.
        Text("Preferred Store")
        // Ids and typed names go into separate states. Picking a chain here does not clear a
        // location id chosen before, so the states hold whatever each callback last reported.
        StoreSelectionField(
            accountId, form.preferredChainId.value as String?, form.preferredLocationId.value as String?,
            onChainSelected = { form.preferredChainId.value = it }, onLocationSelected = { form.preferredLocationId.value = it },
            onNameChanged = { form.preferredStore.value = it }, onLocationNameChanged = { form.storeLocation.value = it },
        )
        OutlinedTextField(
            value = form.wasteFactorPct.value as String, onValueChange = { form.wasteFactorPct.value = it },
            modifier = Modifier.fillMaxWidth(), label = { Text("Waste % (optional)") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Taxable", modifier = Modifier.weight(1f))
            // The cast assumes a Boolean; the state starts as true (taxable) or false
            // (trackInventory).
            Switch(checked = form.taxable.value as Boolean, onCheckedChange = { form.taxable.value = it })
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Track Inventory", modifier = Modifier.weight(1f))
            Switch(checked = form.trackInventory.value as Boolean, onCheckedChange = { form.trackInventory.value = it })
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton(onClick = onCancel) { Text("Cancel") }
            // isBlank counts spaces, so "  " sets the error and onSave is not called. A valid name
            // is saved as typed, untrimmed.
            Button(onClick = {
                if ((form.name.value as String).isBlank()) form.nameError.value = "Name is required" else onSave()
            }) { Text("Save") }
        }
    }
}
