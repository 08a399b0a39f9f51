/*
 * A Compose screen that creates or edits a pricing item for one owner, and lets the user add
 * pricing categories on the way. The owner's active categories and items are read from Room flows,
 * and the item being edited is looked up from that list by its id. On save, each form field is
 * turned into a PricingItemEntity and upserted on the IO dispatcher. The same entity is then
 * passed to SyncTransfer and a sync is requested, and only after that is onSaved called. New
 * categories go through the same write, push and sync path from a dialog, and guided-tour hooks
 * can set fields or press actions.
 */
package app.pricing.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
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
import components.actionRow
import components.verticalScrollWithScrollbar
import guide.GuideActionTarget
import guide.GuideInputTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import room.AppDatabase
import room.pricing.PricingCategoryEntity
import room.pricing.PricingItemEntity
import app.sync.SyncEngine
import com.example.ellevel.data.sync.SyncTransfer
import guide.guideAnchor as guideTarget
import app.approval.UnitPicker
import java.time.Instant
import java.util.UUID

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PricingItemForm(
    ownerId: String,
    itemId: String?,
    onClose: () -> Unit,
    onSaved: (String) -> Unit,
) {
    val context = LocalContext.current
    // remember keeps a single database handle, the DAOs and the SyncEngine across recompositions,
    // so a recomposition does not build a new engine.
    val db = remember { AppDatabase.get(context) }
    val dao = remember { db.pricingItemDao() }
    val categoryDao = remember { db.pricingCategoryDao() }
    val sync = remember { SyncEngine(db) {} }
    val scope = rememberCoroutineScope()
    // One id for a new item, kept for the life of this form so repeated saves write the same row.
    val newItemId = rememberSaveable(itemId) { UUID.randomUUID().toString() }
    // Both flows start as empty lists, so on the first composition no category names show and no
    // existing item can be found yet.
    val categories by categoryDao.listActive(ownerId).collectAsState(initial = emptyList())
    val items by dao.listActive(ownerId).collectAsState(initial = emptyList())

    // This is null for a new item, while the list is still loading, or when itemId is not in the
    // active list. In that last case a save writes a new row under newItemId.
    val existing = remember(items, itemId) { items.firstOrNull { it.id == itemId } }

    // The flag is saved and keyed to itemId, so the fields are filled from the stored item once
    // only. Later emissions of the list, such as the one after a save, then cannot overwrite the
    // user's edits.
    var loaded by rememberSaveable(itemId) { mutableStateOf(false) }
    // These starting values usually see a null existing, because the list is still empty at that
    // point. The LaunchedEffect below does the real filling.
    var categoryId by rememberSaveable { mutableStateOf(existing?.categoryId) }
    var name by rememberSaveable { mutableStateOf(existing?.name ?: "") }
    var unit by rememberSaveable { mutableStateOf(existing?.unit ?: "") }
    var price by rememberSaveable { mutableStateOf(existing?.unitPrice?.toString() ?: "") }
    var measurement by rememberSaveable { mutableStateOf(existing?.measurementProfile ?: "") }
    var taxable by rememberSaveable { mutableStateOf(existing?.taxable == true) }
    var notes by rememberSaveable { mutableStateOf(existing?.notes ?: "") }
    var workScope by rememberSaveable { mutableStateOf(existing?.scopeText ?: "") }

    // The item list loads asynchronously, so fill the fields once it arrives.
    LaunchedEffect(existing) {
        // The effect restarts each time existing changes. Without the loaded check, every new
        // emission would reset the fields to the stored values.
        if (existing != null && !loaded) {
            categoryId = existing.categoryId
            name = existing.name ?: ""
            unit = existing.unit ?: ""
            // The text comes from Double.toString, so a stored 12.5 shows as "12.5" and 40.0 shows
            // as "40.0".
            price = existing.unitPrice.toString()
            measurement = existing.measurementProfile
            taxable = existing.taxable == true
            notes = existing.notes ?: ""
            workScope = existing.scopeText ?: ""
            loaded = true
        }
    }

    var showAddCategory by rememberSaveable { mutableStateOf(false) }
    var newCategoryName by rememberSaveable { mutableStateOf("") }

    // Each pair is a label for the menu and the key that is stored in measurementProfile. Lookups
    // elsewhere match on either side.
    val measurementOptions = listOf(
        "None (manual quantity)" to "none",
        "Area \u2013 length \u00d7 height (sq ft)" to "area_2d",
        "Door \u2013 slab (basic)" to "door_slab_basic",
        "Door \u2013 prehung/unit (basic)" to "door_unit_basic",
        "Linear \u2013 running length (LF)" to "linear_ft",
    )

    // Whitespace is trimmed, so "  Doors " becomes "Doors". A name that is blank after trimming
    // writes nothing, but the input is still cleared and the dialog still closes.
    fun addCategory() {
        val trimmed = newCategoryName.trim()
        if (trimmed.isNotEmpty()) {
            val now = Instant.now().toString()
            val category = PricingCategoryEntity(
                UUID.randomUUID().toString(),
                ownerId,
                trimmed,
                null,
                now,
                now,
                null,
            )
            // The local upsert runs before the push and the sync request. The categories flow then
            // lists the new entry, but the form's selected category does not change.
            scope.launch(Dispatchers.IO) {
                categoryDao.upsert(category)
                SyncTransfer.pushPricingCategory(sync, ownerId, category)
                sync.requestSync(ownerId)
            }
        }
        newCategoryName = ""
        showAddCategory = false
    }

    // Hooks that let the guided tour fill in fields and trigger actions.
    GuideInputTarget("guide.pricing.form.category") { value ->
        categories.firstOrNull { it.name.equals(value, ignoreCase = true) }?.let { categoryId = it.id }
    }
    GuideInputTarget("guide.pricing.form.name") { name = it }
    GuideInputTarget("guide.pricing.form.unit") { unit = it }
    GuideInputTarget("guide.pricing.form.price") { price = it }
    // Either the label or the key is accepted, but only the key is stored. For example,
    // "linear_ft" and "Linear – running length (LF)" both set measurement to "linear_ft".
    GuideInputTarget("guide.pricing.form.measurement") { value ->
        measurementOptions.firstOrNull { it.first == value || it.second == value }?.let { measurement = it.second }
    }
    GuideInputTarget("guide.pricing.form.notes") { notes = it }
    GuideInputTarget("guide.pricing.form.scope") { workScope = it }
    GuideActionTarget("guide.pricing.form.openAddCategory") { showAddCategory = true }
    GuideActionTarget("guide.pricing.form.confirmAddCategory") { addCategory() }

    // Only the horizontal and top insets are padded here. The bottom is left to the keyboard
    // spacer at the end of the scrolling column.
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top))
            .fillMaxSize(),
    ) {
        // weight(1f) gives the scrolling column all the height the outer column has left.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScrollWithScrollbar(rememberScrollState())
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Plain remember is used, so the open menu closes after a configuration change, while
            // the chosen values survive.
            var categoryMenuExpanded by remember { mutableStateOf(false) }
            ExposedDropdownMenuBox(
                expanded = categoryMenuExpanded,
                onExpandedChange = { categoryMenuExpanded = it },
            ) {
                // The field shows the name whose id matches categoryId. It is empty when nothing
                // is chosen, or when that id is not among the active categories.
                OutlinedTextField(
                    value = categories.firstOrNull { it.id == categoryId }?.name ?: "",
                    onValueChange = {},
                    readOnly = true,
                    label = { Text("Category") },
                    modifier = Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = categoryMenuExpanded) },
                )
                ExposedDropdownMenu(
                    expanded = categoryMenuExpanded,
                    onDismissRequest = { categoryMenuExpanded = false },
                ) {
                    // Choosing an entry stores its id, not its name, so renaming a category does
                    // not break the selection.
                    categories.forEach { cat ->
                        DropdownMenuItem(
                            text = { Text(cat.name) },
                            onClick = {
                                categoryId = cat.id
                                categoryMenuExpanded = false
                            },
                        )
                    }
                    // This entry always comes after the categories, so it stays reachable even
                    // when the list is empty.
                    DropdownMenuItem(
                        text = { Text("Add category") },
                        onClick = {
                            categoryMenuExpanded = false
                            showAddCategory = true
                        },
                    )
                }
            }

            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                modifier = Modifier.fillMaxWidth().guideTarget("guide.pricing.form.name"),
                label = { Text("Name") },
            )

            UnitPicker(
                accountId = ownerId,
                value = unit,
                onValueChange = { unit = it },
                modifier = Modifier.fillMaxWidth().guideTarget("guide.pricing.form.unit"),
            )

            // The price is kept as raw text and parsed only on save. A value that cannot be
            // parsed, such as "12,50" or "", is saved as 0.0.
            OutlinedTextField(
                value = price,
                onValueChange = { price = it },
                modifier = Modifier.fillMaxWidth().guideTarget("guide.pricing.form.price"),
                label = { Text("Price") },
                placeholder = { Text("0.00") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )

            var measurementMenuExpanded by remember { mutableStateOf(false) }
            ExposedDropdownMenuBox(
                expanded = measurementMenuExpanded,
                onExpandedChange = { measurementMenuExpanded = it },
            ) {
                // A known key shows its label. Any other stored key is shown as it is, and an
                // empty value shows nothing.
                OutlinedTextField(
                    value = measurementOptions.firstOrNull { it.second == measurement }?.first ?: measurement,
                    onValueChange = {},
                    readOnly = true,
                    label = { Text("Measurement") },
                    modifier = Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = measurementMenuExpanded) },
                )
                ExposedDropdownMenu(
                    expanded = measurementMenuExpanded,
                    onDismissRequest = { measurementMenuExpanded = false },
                ) {
                    // Every option writes its key, so measurement is one of these keys once the
                    // user picks from the menu.
                    measurementOptions.forEach { (label, key) ->
                        DropdownMenuItem(
                            text = { Text(label) },
                            onClick = {
                                measurement = key
                                measurementMenuExpanded = false
                            },
                        )
                    }
                }
            }

            // The guide anchor is on the whole row rather than the checkbox, so a tour highlight
            // covers the label too.
            Row(
                modifier = Modifier.guideTarget("guide.pricing.form.taxable"),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(
                    checked = taxable,
                    onCheckedChange = { taxable = it },
                )
                Text("Taxable (sales tax)")
            }

            OutlinedTextField(
                value = notes,
                onValueChange = { notes = it },
                modifier = Modifier.fillMaxWidth().guideTarget("guide.pricing.form.notes"),
                label = { Text("Notes") },
                maxLines = 6,
                minLines = 3,
            )

            OutlinedTextField(
                value = workScope,
                onValueChange = { workScope = it },
                modifier = Modifier.fillMaxWidth().guideTarget("guide.pricing.form.scope"),
                label = { Text("Scope") },
                maxLines = 6,
                minLines = 3,
            )

            Spacer(Modifier.height(12.dp))

            // Both buttons use weight(1f), so they split the row width equally.
            Row(
                modifier = Modifier.fillMaxWidth().actionRow(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                OutlinedButton(
                    onClick = onClose,
                    modifier = Modifier.weight(1f),
                ) {
                    Text("Cancel")
                }
                // The launch runs in the composition's scope, so it is cancelled if the form
                // leaves composition before the save finishes.
                Button(
                    onClick = {
                        scope.launch {
                            // A fresh id for a new item; an existing item keeps its id and its
                            // created, effective and archived stamps.
                            val revision = newItemId
                            val now = Instant.now().toString()
                            val item = PricingItemEntity(
                                id = existing?.id ?: revision,
                                accountId = ownerId,
                                categoryId = categoryId,
                                name = name.trim(),
                                unitPrice = price.trim().toDoubleOrNull() ?: 0.0,
                                unit = unit.trim(),
                                notes = notes.trim().takeIf { it.isNotEmpty() },
                                effectiveFrom = existing?.effectiveFrom,
                                effectiveTo = existing?.effectiveTo,
                                scopeText = workScope.trim().takeIf { it.isNotEmpty() },
                                createdAt = existing?.createdAt ?: now,
                                updatedAt = now,
                                archivedAt = existing?.archivedAt,
                                deletedAt = null,
                                measurementProfile = measurement.trim().ifEmpty { "none" },
                                taxable = taxable,
                            )
                            // The upsert, push and sync request run in order on the IO dispatcher.
                            // The push sees the row only after it has been written locally.
                            withContext(Dispatchers.IO) {
                                dao.upsert(item)
                                SyncTransfer.pushPricingItem(sync, ownerId, item)
                                sync.requestSync(ownerId)
                            }
                            // This call runs only after withContext returns, so the caller gets an
                            // id whose row has already been upserted.
                            onSaved(item.id)
                        }
                    },
                    modifier = Modifier.weight(1f).guideTarget("guide.pricing.form.save"),
                    enabled = name.isNotBlank() && !categoryId.isNullOrBlank(),
                ) {
                    Text("Save")
                }
            }

            // The spacer grows to the height of the on-screen keyboard, so the last fields can
            // still be scrolled above it.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.ime))
            Spacer(Modifier.height(16.dp))
        }
    }

    // The confirm button calls addCategory, which clears the input and closes the dialog.
    // Dismissing only closes it, so a typed name is still there the next time it opens.
    if (showAddCategory) {
        AlertDialog(
            onDismissRequest = { showAddCategory = false },
            confirmButton = {
                TextButton(onClick = { addCategory() }) {
                    Text("Add")
                }
            },
            dismissButton = {
                TextButton(onClick = { showAddCategory = false }) {
                    Text("Cancel")
                }
            },
            title = { Text("New category") },
            text = {
                OutlinedTextField(
                    value = newCategoryName,
                    onValueChange = { newCategoryName = it },
                    singleLine = true,
                    label = { Text("Name") },
                )
            },
        )
    }
}
