/*
 * Renders the full-screen editor for one change-order material line: a top bar with Cancel and
 * Save, then a scrolling form. A caller builds DetailLambdas with shared state holders and
 * callbacks, and Compose calls invoke with the scaffold's content padding. The form has two modes
 * chosen by showDetails. When it is true, a catalog item is picked from dropdown menus. When it is
 * false, a custom name, unit and unit price are typed in. Every edit writes straight into the
 * passed-in MutableState objects. Save hands those same objects to saveMaterialLine, and Cancel
 * calls onItemClick.
 */
package app.changeorders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.sync.SyncEngine
import app.ui.common.ErrorText
import app.ui.common.bringIntoViewOnFocus
import app.ui.common.verticalScrollWithBar
import app.approval.UnitPicker
import app.ui4.VendorPicker
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import room.AppDatabase
import room.changeorders.ChangeOrderMaterialLineEntity

/**
 * Holds no state of its own: each MutableState is the caller's object, so writes made here are
 * seen by the caller and by saveMaterialLine. Several holders are used for fields whose on-screen
 * labels differ from their names. For example, quantityText holds the Name, priceText the unit,
 * extendedText the unit price, unitText the Cost and discountText the Notes.
 */
class DetailLambdas(
    val onItemClick: () -> Unit,
    val scope: CoroutineScope,
    val line: ChangeOrderMaterialLineEntity,
    val showDetails: MutableState<Boolean>,
    val note: MutableState<String?>,
    val costText: MutableState<String>,
    val quantityText: MutableState<String>,
    val priceText: MutableState<String>,
    val unitText: MutableState<String>,
    val unitLabel: String,
    val extendedText: MutableState<String>,
    val taxableFlag: MutableState<Boolean>,
    val quantityInput: MutableState<String>,
    val discountText: MutableState<String>,
    val memo: MutableState<String?>,
    val description: MutableState<String>,
    val reason: MutableState<String>,
    val tag: MutableState<String>,
    val label: String,
    val hint: String,
    val title: String,
    val repository: SyncEngine,
    val database: AppDatabase,
    val totalText: MutableState<String>,
    unused: List<String>,
    val editable: MutableState<Boolean>,
    val errorText: State<String>,
    val ruleText: MutableState<String>,
    val warningFlag: MutableState<Boolean>,
    val options: List<String>,
    val dirty: MutableState<Boolean>,
    val locked: MutableState<Boolean>,
    val onDelete: () -> Unit,
    val focus: State<Boolean>,
    val decimals: MutableState<Int>,
    extraState: MutableState<String>,
    extraText: String
) {

    /**
     * Reading the states' values during composition makes the form recompose whenever any of them
     * changes, including when showDetails switches mode.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(pad: PaddingValues) {
        // The modifier order matters. padding(pad) applies the scaffold insets, and
        // consumeWindowInsets(pad) marks them as used, so the IME padding that follows adds only
        // the keyboard height not already covered. Without that, the bottom inset would be counted
        // twice.
        Column(
            modifier = Modifier
                .padding(pad)
                .consumeWindowInsets(pad)
                .windowInsetsPadding(WindowInsets.ime.only(WindowInsetsSides.Bottom))
                .fillMaxSize()
        ) {
            HorizontalDivider(thickness = 3.dp)
            // The action bar sits between two thick dividers and stays outside the scrolling
            // column, so Cancel and Save remain visible while the form scrolls.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel only invokes onItemClick and saves nothing. The same callback is also
                // passed to saveMaterialLine.
                TextButton(onClick = onItemClick) {
                    Text("Cancel")
                }
                // A quantity is always required; catalog lines need a selected item, custom lines a name.
                val canSave = quantityInput.value.toDoubleOrNull() != null &&
                    (if (showDetails.value) note.value != null else quantityText.value.isNotBlank())
                // Save is disabled until canSave holds. On click it passes every edited state, in
                // catalog or custom mode alike, to saveMaterialLine, which runs with the given
                // scope and database.
                TextButton(
                    onClick = {
                        saveMaterialLine(
                            scope, line, unitLabel, label, hint, title, database, repository, onItemClick,
                            showDetails, note, costText, quantityText, priceText, unitText, extendedText,
                            taxableFlag, quantityInput, discountText, memo, description, reason, tag
                        )
                    },
                    enabled = canSave
                ) {
                    Text("Save")
                }
            }
            HorizontalDivider(thickness = 3.dp)
            // weight(1f) gives the form all height left below the action bar, so only this inner
            // column scrolls.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScrollWithBar(rememberScrollState())
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Card(modifier = Modifier.fillMaxWidth()) {
                    MaterialSourceSelector(showDetails, quantityText, priceText, extendedText, unitText)
                }
                // Catalog mode. The two dropdowns share note, which is the value canSave and the
                // Update price button test for null.
                if (showDetails.value) {
                    // The editable state here only controls whether this menu is open.
                    // CatalogItemMenu receives it, so it can close the menu itself.
                    ExposedDropdownMenuBox(
                        expanded = editable.value,
                        onExpandedChange = { editable.value = it }
                    ) {
                        CatalogItemMenu(errorText, ruleText, editable, note)
                    }
                    // warningFlag likewise serves only as this second menu's open state.
                    ExposedDropdownMenuBox(
                        expanded = warningFlag.value,
                        onExpandedChange = { warningFlag.value = it }
                    ) {
                        CategoryMenu(options, note, ruleText, warningFlag)
                    }
                    ErrorText(description.value)
                }
                // Custom mode. Name goes into quantityText, which canSave requires to be
                // non-blank, and the UnitPicker choice goes into priceText.
                if (!showDetails.value) {
                    OutlinedTextField(
                        value = quantityText.value,
                        onValueChange = { quantityText.value = it },
                        modifier = Modifier.fillMaxWidth().bringIntoViewOnFocus(),
                        label = { Text("Name") }
                    )
                    UnitPicker(label, priceText.value, { priceText.value = it }, Modifier.fillMaxWidth())
                }
                if (showDetails.value) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Example: extendedText "12.5" with a blank priceText gives "$12.50 /
                        // Each" in a US English locale. An unparsable extendedText such as ""
                        // gives "No price on file (Each)".
                        val priceLabel = extendedText.value.toDoubleOrNull()?.let { price ->
                            val formatted = NumberFormat.getCurrencyInstance(Locale.getDefault()).format(price)
                            formatted + " / " + (if (priceText.value.isBlank()) "Each" else priceText.value)
                        } ?: ("No price on file (" + (if (priceText.value.isNotBlank()) priceText.value else "Each") + ")")
                        Text(priceLabel, style = MaterialTheme.typography.bodyLarge)
                        // Update price is shown only once an item is selected. linkCatalogPrice
                        // receives memo, note, dirty and locked, so a vendor choice can affect it.
                        if (note.value != null) {
                            TextButton(
                                onClick = { linkCatalogPrice(scope, memo, database, label, note, dirty, locked) }
                            ) {
                                Text("Update price")
                            }
                        }
                    }
                } else {
                    // The custom unit price is not checked by canSave. A value such as "abc" still
                    // allows Save, and the catalog-mode price label would then show no price.
                    OutlinedTextField(
                        value = extendedText.value,
                        onValueChange = { extendedText.value = it },
                        modifier = Modifier.fillMaxWidth().bringIntoViewOnFocus(),
                        label = { Text("Unit price") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
                    )
                }
                OutlinedTextField(
                    value = quantityInput.value,
                    onValueChange = { quantityInput.value = it },
                    modifier = Modifier.fillMaxWidth().bringIntoViewOnFocus(),
                    label = { Text("Quantity") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
                )
                // The value typed under the Cost label is stored in unitText. The supporting text
                // gets onDelete, focus and unitText, so it can react to this field's content.
                OutlinedTextField(
                    value = unitText.value,
                    onValueChange = { unitText.value = it },
                    modifier = Modifier.fillMaxWidth().bringIntoViewOnFocus(),
                    label = { Text("Cost") },
                    supportingText = { CostSupportingText(onDelete, focus, unitText) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The checkbox is the only editor of taxableFlag on this screen.
                    Checkbox(checked = taxableFlag.value, onCheckedChange = { taxableFlag.value = it })
                    Text("Taxable")
                }
                // totalText is the picker's search text and memo its chosen vendor. The selected
                // catalog item is passed only in catalog mode, and null otherwise.
                VendorPicker(
                    label,
                    totalText.value,
                    memo.value,
                    { query ->
                        totalText.value = query
                        // Typing a new query clears memo, so a vendor picked for earlier text
                        // cannot survive a changed search.
                        memo.value = null
                    },
                    { memo.value = it },
                    null,
                    null,
                    null,
                    false,
                    if (showDetails.value) note.value else null,
                    decimals.value
                )
                // Free-form notes are stored in discountText, with a minimum of three visible
                // lines.
                OutlinedTextField(
                    value = discountText.value,
                    onValueChange = { discountText.value = it },
                    modifier = Modifier.fillMaxWidth().bringIntoViewOnFocus(),
                    label = { Text("Notes") },
                    minLines = 3
                )
            }
        }
    }
}
