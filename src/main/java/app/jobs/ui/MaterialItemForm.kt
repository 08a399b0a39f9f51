/*
 * Renders a full-screen Compose form for adding a material line to a job, either by picking an
 * inventory item or by typing a custom name, unit and price. Every field value lives in
 * MutableState holders that the caller supplies, so the form only reads and writes those holders
 * and keeps no state of its own. invoke lays out a fixed Cancel/Save bar, then a scrolling body
 * whose middle fields switch on isExpanded between inventory mode and custom mode. Saving goes
 * through MaterialSaveAction and price refresh through DatabaseTaskLauncher, and both are handed
 * the same holders that the fields edit. The quantity, taxable, store, on-hand and description
 * fields appear in both modes.
 */
package app.jobs.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import java.text.NumberFormat
import java.util.Locale
import room.AppDatabase
import room.jobs.JobMaterialEntity
import app.core.IndexedCollector
import app.changeorders.ui.DatabaseTaskLauncher
import app.approval.StoreSelectionContent
import app.approval.UnitPicker
import app.ui.common.ErrorText
import app.ui.common.formField
import app.ui.common.verticalFormScroll

/**
 * Each state constructor parameter is a caller-owned holder that the composable reads during
 * composition, so a change made through any shared reference triggers recomposition here. In the
 * shown code, listState, extraState and stateHolder are accepted but never read.
 */
class MaterialItemForm(
    private val weightScope: ScrollState,
    private val onDelete: () -> Unit,
    private val scope: CoroutineScope,
    private val material: JobMaterialEntity,
    private val materialId: String,
    private val unit: String,
    private val isExpanded: MutableState<Boolean>,
    private val options: List<Any>,
    private val priceState: MutableState<String?>,
    private val nameState: MutableState<String>,
    private val unitState: MutableState<String>,
    private val priceValue: MutableState<String>,
    private val markupFlag: MutableState<Boolean>,
    private val markupState: MutableState<String>,
    private val priceText: MutableState<String>,
    private val taxableState: MutableState<Boolean>,
    private val onHandState: MutableState<Boolean>,
    private val notesState: MutableState<String>,
    private val storeState: MutableState<String?>,
    private val titleState: MutableState<String?>,
    private val nameValue: MutableState<String>,
    private val unitValue: MutableState<String>,
    private val materialName: String,
    private val priceFormatter: IndexedCollector,
    private val stateOwner: (Any?) -> Unit,
    private val database: AppDatabase,
    listState: List<Any>,
    private val selectedState: MutableState<List<Any>>,
    private val enabledState: MutableState<List<Any>>,
    private val cycleState: MutableState<Boolean>,
    private val flagState: MutableState<String>,
    private val markupScope: MutableState<Boolean>,
    private val markupValue: () -> Unit,
    private val qtyStateA: State<Any?>,
    private val qtyStateB: MutableState<Any?>,
    private val storeValue: MutableState<Any?>,
    private val quantityState: MutableState<String>,
    private val storeCount: MutableState<Int>,
    extraState: MutableState<Any?>,
    stateHolder: String
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(pad: PaddingValues) {
        // The caller's padding is applied and then consumed so that nested inset modifiers do not
        // count it twice. The bottom IME inset then lifts the whole column above the soft
        // keyboard.
        Column(
            Modifier
                .padding(pad)
                .consumeWindowInsets(pad)
                .windowInsetsPadding(WindowInsets.ime.only(WindowInsetsSides.Bottom))
                .fillMaxSize()
        ) {
            // A spacer and a divider above the action bar, with a matching divider below it, set
            // the bar apart from the scrolling body.
            Spacer(Modifier.height(10.dp))
            HorizontalDivider(
                thickness = 3.dp,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f)
            )

            // Action bar: cancel on the left, save on the right
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(horizontal = 12.dp, vertical = 0.dp)
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel just calls onDelete. Nothing in this form resets or saves the field
                // holders first.
                TextButton(
                    onClick = onDelete,
                    modifier = Modifier.defaultMinSize(minHeight = 0.dp),
                    contentPadding = PaddingValues(12.dp, 4.dp, 12.dp, 4.dp)
                ) {
                    Text("Cancel")
                }

                // Inventory items need a selection, custom items a name and unit; both need a numeric quantity
                val canSave = if (isExpanded.value) {
                    priceState.value != null && priceText.value.toDoubleOrNull() != null
                } else {
                    // In custom mode, a name or unit made only of whitespace counts as blank and
                    // keeps Save disabled.
                    !nameState.value.isBlank() && !unitState.value.isBlank() &&
                        priceText.value.toDoubleOrNull() != null
                }

                // The keys are mostly the holder objects themselves, not their contents, so typing
                // in a field does not rebuild the action. It is rebuilt only when the caller
                // passes different holders or constants.
                val onSave = remember(
                    scope, material, materialId, unit, isExpanded, options, priceState, nameState,
                    unitState, priceValue, markupFlag, markupState, priceText, taxableState,
                    onHandState, notesState, storeState, titleState, nameValue, unitValue,
                    materialName, priceFormatter, stateOwner
                ) {
                    // MaterialSaveAction gets the holders rather than snapshots of their values,
                    // along with database, and it is used directly as the Save onClick.
                    MaterialSaveAction(
                        scope, material, materialId, database, unit, options, materialName,
                        priceFormatter, stateOwner, isExpanded, priceState, nameState, unitState,
                        priceValue, markupFlag, markupState, priceText, taxableState, onHandState,
                        notesState, storeState, titleState, nameValue, unitValue
                    )
                }

                // canSave is recomputed on each recomposition because it reads holder values, so
                // the button's enabled state follows every edit.
                TextButton(
                    onClick = onSave,
                    modifier = Modifier.testTag("guide.mat.save"),
                    enabled = canSave
                ) {
                    Text("Save")
                }
            }

            HorizontalDivider(
                thickness = 3.dp,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f)
            )
            Spacer(Modifier.height(0.dp))

            // weight(1f) gives this column all the height left below the action bar, so only the
            // body scrolls, using weightScope as its scroll state and leaving the bar fixed.
            Column(
                Modifier
                    .weight(1f)
                    .verticalFormScroll(weightScope)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The mode switch appears only when both lists are non-empty. Otherwise the user
                // cannot change modes here, and the form stays in whatever mode isExpanded already
                // holds.
                if (selectedState.value.isNotEmpty() && enabledState.value.isNotEmpty()) {
                    Card(Modifier.fillMaxWidth()) {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(12.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("From inventory")
                            Switch(
                                checked = isExpanded.value,
                                onCheckedChange = { isExpanded.value = it }
                            )
                        }
                    }
                }

                // Inventory mode shows two dropdowns in place of the typed name, unit and price
                // fields.
                if (isExpanded.value) {
                    // cycleState opens and closes this menu. The anchor field edits flagState
                    // directly, while picking a menu entry writes to priceState instead.
                    ExposedDropdownMenuBox(
                        expanded = cycleState.value,
                        onExpandedChange = { cycleState.value = it }
                    ) {
                        OutlinedTextField(
                            value = flagState.value,
                            onValueChange = { flagState.value = it },
                            modifier = Modifier
                                .menuAnchor()
                                .fillMaxWidth(),
                            label = { Text("Inventory item") }
                        )
                        ExposedDropdownMenu(
                            expanded = cycleState.value,
                            onDismissRequest = { cycleState.value = false }
                        ) {
                            // Each entry's toString becomes the selection stored in priceState,
                            // and that value is what canSave and the refresh button check.
                            selectedState.value.forEach { item ->
                                DropdownMenuItem(
                                    text = { Text(item.toString()) },
                                    onClick = {
                                        priceState.value = item.toString()
                                        cycleState.value = false
                                    }
                                )
                            }
                        }
                    }

                    // The material dropdown's open state lives in markupScope, separate from the
                    // inventory item menu.
                    ExposedDropdownMenuBox(
                        expanded = markupScope.value,
                        onExpandedChange = { markupScope.value = it }
                    ) {
                        // This field is read-only, so nameState changes here only by picking an
                        // option below.
                        OutlinedTextField(
                            value = nameState.value,
                            onValueChange = {},
                            readOnly = true,
                            modifier = Modifier
                                .menuAnchor()
                                .fillMaxWidth(),
                            label = { Text("Material") }
                        )
                        ExposedDropdownMenu(
                            expanded = markupScope.value,
                            onDismissRequest = { markupScope.value = false }
                        ) {
                            // Picking an option stores its toString in nameState, the same holder
                            // the custom-mode Name field edits, so switching modes carries the
                            // name across.
                            options.forEach { option ->
                                DropdownMenuItem(
                                    text = { Text(option.toString()) },
                                    onClick = {
                                        nameState.value = option.toString()
                                        markupScope.value = false
                                    }
                                )
                            }
                        }
                    }
                } else {
                    // Custom mode: the name, unit and unit price are typed in directly.
                    OutlinedTextField(
                        value = nameState.value,
                        onValueChange = { nameState.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .formField()
                            .testTag("guide.mat.name"),
                        label = { Text("Name") }
                    )

                    // UnitPicker receives unit, the current unitState text and a setter that
                    // writes back into unitState.
                    UnitPicker(
                        unit,
                        unitState.value,
                        { unitState.value = it },
                        Modifier
                            .fillMaxWidth()
                            .testTag("guide.mat.unit")
                    )

                    // The unit price is kept as raw text in priceValue, and nothing here parses or
                    // checks it. Only the inventory-mode price line below parses it.
                    OutlinedTextField(
                        value = priceValue.value,
                        onValueChange = { priceValue.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .formField()
                            .testTag("guide.mat.price"),
                        label = { Text("Price") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
                    )
                }

                // Quantity is backed by priceText in both modes, and this is the value canSave
                // requires to be numeric.
                OutlinedTextField(
                    value = priceText.value,
                    onValueChange = { priceText.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .formField()
                        .testTag("guide.mat.qty"),
                    label = { Text("Quantity") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
                )

                // Markup can be edited only in custom mode. Inventory mode shows a read-only price
                // line instead.
                if (!isExpanded.value) {
                    OutlinedTextField(
                        value = markupState.value,
                        onValueChange = { markupState.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .formField()
                            .testTag("guide.mat.markup"),
                        label = { Text("markup %") },
                        supportingText = {
                            TextButton(onClick = {
                                markupState.value = qtyStateA.value.toString()
                                markupValue()
                            }) {
                                Text("Use default (${qtyStateA.value}%)")
                            }
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
                    )
                } else {
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The price line formats priceValue in the device locale's currency,
                        // falling back to "Each" when the unit is blank. For example, "12.5" with
                        // a blank unit shows "$12.50 / Each" in a US locale, while "abc" shows "No
                        // price on file (Each)".
                        val priceLine = priceValue.value.toDoubleOrNull()?.let { price ->
                            val formatted = NumberFormat.getCurrencyInstance(Locale.getDefault()).format(price)
                            "$formatted / ${unitState.value.ifBlank { "Each" }}"
                        } ?: "No price on file (${unitState.value.ifBlank { "Each" }})"

                        Text(priceLine, style = MaterialTheme.typography.bodyLarge)

                        // Refresh appears only after an inventory item has been chosen in
                        // priceState.
                        if (priceState.value != null) {
                            // The launcher is remembered under these keys, so it is rebuilt only
                            // when one of those holders or unit changes. It also receives
                            // database, qtyStateB, storeValue and the literal 1.
                            val onRefresh = remember(scope, storeState, unit, priceState) {
                                DatabaseTaskLauncher(
                                    scope, storeState, database, unit, priceState, qtyStateB, storeValue, 1
                                )
                            }
                            TextButton(onClick = onRefresh) {
                                Text("Refresh price")
                            }
                        }
                    }
                }

                // The taxable flag is shown and saved in both modes.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        checked = taxableState.value,
                        onCheckedChange = { taxableState.value = it }
                    )
                    Text("Taxable")
                }

                Box(Modifier.testTag("guide.mat.store")) {
                    // StoreSelectionContent receives the current store name in quantityState, the
                    // store id in storeState and storeCount. It gets the chosen inventory item
                    // only in inventory mode and null otherwise.
                    StoreSelectionContent(
                        unit,
                        quantityState.value,
                        storeState.value,
                        { name: String ->
                            quantityState.value = name
                            // Typing a new store name clears the stored id, so an id picked
                            // earlier is not kept alongside a name it no longer matches.
                            storeState.value = null
                        },
                        { id: String? -> storeState.value = id },
                        null,
                        null,
                        null,
                        false,
                        if (isExpanded.value) priceState.value else null,
                        storeCount.value
                    )
                }

                // This form only reads titleState. The holder is also handed to
                // MaterialSaveAction, so whatever message it holds is shown here under the store
                // picker.
                ErrorText(titleState.value)

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // onHandState is a plain toggle here, and it is passed to MaterialSaveAction
                    // with the other holders.
                    Checkbox(
                        checked = onHandState.value,
                        onCheckedChange = { onHandState.value = it }
                    )
                    Text("Use on-hand (reserve later)")
                }

                // The description field grows from 3 to 6 visible lines and edits notesState in
                // both modes.
                OutlinedTextField(
                    value = notesState.value,
                    onValueChange = { notesState.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .formField()
                        .testTag("guide.mat.notes"),
                    label = { Text("Description") },
                    singleLine = false,
                    maxLines = 6,
                    minLines = 3
                )
            }
        }
    }
}
