/*
 * Renders a form for adding a material line, either tied to an existing estimate line or entered
 * freely or picked from the catalog, and wires its Save button to a save action built from the
 * same state holders. Every field is bound to a caller-owned MutableState, so the caller sees each
 * edit at once; the only state created here is the dropdown expansion flags and the remembered
 * handlers. Calling the instance as a composable with the screen's padding draws one scrolling
 * column, and fromEstimate, whether lines is empty, and the isBilled and lineFlagState switches
 * decide which fields appear. Save stays disabled until the quantity, name and unit cost checks in
 * canAdd pass.
 */
package app.finance.summary

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import catalog.MaterialMenu
import handlers.StoreSelectionHandler
import kotlinx.coroutines.CoroutineScope
import menus.EstimateLineMenu
import modifiers.bringIntoViewOnFocus
import modifiers.scrollContent
import pickers.CategoryMenu
import pickers.CostLabel
import room.AppDatabase
import room.estimates.RalvaTraMaterialLineEntity
import room.materials.MaterialCategoryEntity
import room.materials.MaterialEntity
import app.approval.StoreSelectionContent
import app.sync.SyncEngine
import toggles.LineToggleHandler

/**
 * The form binds these holders as follows: materialIdState holds the Quantity text, selectedLineId
 * the material name, quantityText the unit cost, categoryIdState the unit, lineIdState the chosen
 * estimate line id, lineQuantityState the Substitute Material switch, lineFlagState the Catalog
 * Item switch, lineTaxState the chosen category id and lineNoteState the chosen material id;
 * categories is the MaterialEntity list offered in the material menu.
 */
class MaterialLinesContent(
    val fromEstimate: Boolean,
    val lines: List<RalvaTraMaterialLineEntity>,
    val selectedLineId: MutableState<String>,
    val quantityText: MutableState<String>,
    val unitPriceText: MutableState<String>,
    val categories: List<MaterialEntity>,
    val categoryIdState: MutableState<String>,
    val materialIdState: MutableState<String>,
    val estimateId: String,
    val scope: CoroutineScope,
    val descriptionState: MutableState<String>,
    val notesState: MutableState<String>,
    val autoApplyDeposits: Boolean,
    val onDismiss: () -> Unit,
    val taxableState: MutableState<Boolean>,
    val workOrderId: String,
    val settings: SyncEngine,
    val context: Context,
    val onSave: () -> Unit,
    val isBilled: MutableState<Boolean>,
    val lineIdState: MutableState<String?>,
    val lineQuantityState: MutableState<Boolean>,
    val database: AppDatabase,
    val lineUnitState: MutableState<String?>,
    val lineMaterialState: MutableState<String?>,
    val lineFlagState: MutableState<Boolean>,
    val lineNoteState: MutableState<String?>,
    val lineTaxState: MutableState<String?>,
    val lookupMap: Map<String, Any?>,
    val materialCategories: State<List<MaterialCategoryEntity>>
) {
    /**
     * Reads the state holders on each recomposition, so a write to any of them, from this form or
     * from the caller, redraws the fields that depend on it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(pad: PaddingValues) {
        // The outer padding from the caller is applied before scrolling, so the scrolled content
        // stays inside it, while the 12 by 8 dp inner padding scrolls along with the fields.
        Column(
            modifier = Modifier
                .padding(pad)
                .scrollContent(rememberScrollState())
                .fillMaxSize()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(1.0f),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                TextButton(onClick = onDismiss) { Text("Cancel") }
                // A blank or non-numeric quantity such as "" or "2x" parses to null, which
                // disables Save no matter what else is filled in.
                val parsedMaterialQuantity = materialIdState.value.toDoubleOrNull()
                // In estimate-line mode (isBilled on and lines non-empty) a line must be chosen;
                // with Substitute Material off nothing more is needed, otherwise the name must be
                // non-blank and the unit cost numeric, since && binds tighter than ||. Outside
                // that mode the name and unit cost are always required. Example: quantity "3",
                // free entry, name "Copper pipe", unit cost "4.5" enables Save; unit cost "" does
                // not. Zero or negative numbers pass, as only parsing is checked.
                val canAdd = if (parsedMaterialQuantity != null) (if (isBilled.value && lines.isNotEmpty()) {
                    lineIdState.value != null && (!lineQuantityState.value || !selectedLineId.value.isBlank() &&
                        quantityText.value.toDoubleOrNull() != null)
                } else {
                    !selectedLineId.value.isBlank() && quantityText.value.toDoubleOrNull() != null
                }) else false
                // The keys are state holders, not their values, so typing into a field does not
                // rebuild the action; it is rebuilt only when one of the listed objects is
                // replaced.
                val saveAction = remember(
                    scope,
                    materialIdState,
                    quantityText,
                    lines,
                    selectedLineId,
                    categoryIdState,
                    taxableState,
                    unitPriceText,
                    descriptionState,
                    notesState,
                    estimateId,
                    workOrderId,
                    settings,
                    autoApplyDeposits,
                    context,
                    onSave
                ) {
                    // Gets the holders themselves rather than their current values, along with the
                    // database, ids, settings and the onSave callback.
                    ScheduleContentLambda(
                        scope,
                        lines,
                        estimateId,
                        workOrderId,
                        database,
                        settings,
                        autoApplyDeposits,
                        context,
                        onSave,
                        materialIdState,
                        quantityText,
                        isBilled,
                        lineIdState,
                        lineQuantityState,
                        selectedLineId,
                        categoryIdState,
                        taxableState,
                        unitPriceText,
                        lineUnitState,
                        lineMaterialState,
                        descriptionState,
                        notesState
                    )
                }
                // Enabled only through canAdd; what happens on click is entirely the action built
                // above.
                TextButton(onClick = saveAction, enabled = canAdd) { Text("Save") }
            }
            // The mode switches appear only for entries not opened from an estimate and only when
            // there are estimate lines to pick from.
            if (!fromEstimate && lines.isNotEmpty()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "From estimate line",
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(Modifier.width(8.dp))
                    val onUseLineChange = remember {
                        // Remembered without keys, so the handler built on first composition, with
                        // the first argument 1, is kept for as long as this slot stays composed.
                        LineToggleHandler(1, isBilled, lineFlagState, lineNoteState)
                    }
                    // This switch is disabled while Catalog Item is on, and the catalog switch is
                    // disabled while this one is on, so these two switches cannot both be turned
                    // on from here.
                    Switch(
                        checked = isBilled.value,
                        onCheckedChange = onUseLineChange,
                        enabled = !lineFlagState.value
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("Catalog Item?")
                    val onCatalogChange = remember {
                        // Also remembered once, and given the catalog flag together with the
                        // estimate line id, material id and category id holders.
                        CatalogToggleHandler(0, lineFlagState, lineIdState, lineNoteState, lineTaxState)
                    }
                    Switch(
                        checked = lineFlagState.value,
                        onCheckedChange = onCatalogChange,
                        enabled = !isBilled.value
                    )
                }
            }
            if (isBilled.value && lines.isNotEmpty()) {
                // Null when no line is chosen or the stored id is not in lines; the read-only
                // field then shows empty text and the price note is skipped.
                val find = lines.find { candidate: RalvaTraMaterialLineEntity -> candidate.id == lineIdState.value }
                if (fromEstimate) {
                    OutlinedTextField(
                        value = find?.name ?: "",
                        onValueChange = {},
                        modifier = Modifier.fillMaxWidth(),
                        enabled = false,
                        readOnly = true,
                        label = { Text("Line") }
                    )
                    if (find != null) {
                        // Two decimals in the device's default locale, for example 12.5 becomes
                        // "12.50".
                        val strA1 = String.format("%.2f", find.unitPrice)
                        val uu = find.unit ?: "ea"
                        // The first $ is a literal dollar sign and the second starts the template,
                        // giving text such as "Billed to customer: $12.50 / ea — fixed from the
                        // estimate", with "ea" used when the line has no unit.
                        val strA1Str = "Billed to customer: $$strA1 / $uu — fixed from the estimate"
                        Text(
                            strA1Str,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                } else {
                    // Created inside this branch, so leaving and re-entering estimate-line mode
                    // discards it and the menu starts closed again.
                    val lineMenuExpanded = remember { mutableStateOf(false) }
                    ExposedDropdownMenuBox(
                        expanded = lineMenuExpanded.value,
                        onExpandedChange = { x: Boolean -> lineMenuExpanded.value = x }
                    ) {
                        // Receives the quantity and unit cost holders as well as the chosen-line
                        // holder, beside the lines and lookupMap it lists.
                        EstimateLineMenu(
                            find,
                            lineMenuExpanded,
                            lines,
                            lookupMap,
                            quantityText,
                            materialIdState,
                            lineIdState
                        )
                    }
                }
                // Substitution and cost fields appear only once an estimate line has been chosen.
                if (lineIdState.value != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            "Substitute Material",
                            style = MaterialTheme.typography.titleSmall
                        )
                        Spacer(Modifier.width(8.dp))
                        Switch(
                            checked = lineQuantityState.value,
                            onCheckedChange = { x: Boolean -> lineQuantityState.value = x }
                        )
                    }
                    // The substitute fields write the same name and unit cost holders that canAdd
                    // checks in estimate-line mode when this switch is on.
                    if (lineQuantityState.value) {
                        OutlinedTextField(
                            value = selectedLineId.value,
                            onValueChange = { x: String -> selectedLineId.value = x },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text("Material name") }
                        )
                        OutlinedTextField(
                            value = quantityText.value,
                            onValueChange = { x: String -> quantityText.value = x },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text("Unit cost") },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
                        )
                    } else if (fromEstimate) {
                        // unitPriceText is not part of canAdd, so this cost may be left blank or
                        // non-numeric without disabling Save; CostLabel may receive a null line.
                        OutlinedTextField(
                            value = unitPriceText.value,
                            onValueChange = { x: String -> unitPriceText.value = x },
                            modifier = Modifier.fillMaxWidth(),
                            label = { CostLabel(find) },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
                        )
                        Text(
                            "For your records / margin — doesn't change the customer's price.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            } else {
                // Catalog mode: the material is chosen from two dropdowns, first a category, then
                // a material, instead of typing a name.
                if (lineFlagState.value) {
                    val categoryMenuExpanded = remember { mutableStateOf(false) }
                    // The category shown is the one whose id equals lineTaxState; null when none
                    // is chosen or the id is not in the list.
                    val category = materialCategories.value.find { candidate: MaterialCategoryEntity ->
                        candidate.id == lineTaxState.value
                    }
                    ExposedDropdownMenuBox(
                        expanded = categoryMenuExpanded.value,
                        onExpandedChange = { x: Boolean -> categoryMenuExpanded.value = x }
                    ) {
                        CategoryMenu(
                            categoryMenuExpanded,
                            category,
                            lineTaxState,
                            lineNoteState,
                            materialCategories
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                    val materialMenuExpanded = remember { mutableStateOf(false) }
                    // The material shown is the one whose id equals lineNoteState, searched in
                    // categories.
                    val material = categories.find { candidate: MaterialEntity -> candidate.id == lineNoteState.value }
                    ExposedDropdownMenuBox(
                        expanded = materialMenuExpanded.value,
                        onExpandedChange = { x: Boolean -> materialMenuExpanded.value = x }
                    ) {
                        // Given the name, unit, unit cost and taxable holders, which are the same
                        // ones the manual fields below edit.
                        MaterialMenu(
                            material,
                            materialMenuExpanded,
                            categories,
                            selectedLineId,
                            categoryIdState,
                            quantityText,
                            taxableState,
                            lineNoteState
                        )
                    }
                } else {
                    // Free entry: the name typed here is the one canAdd requires to be non-blank.
                    OutlinedTextField(
                        value = selectedLineId.value,
                        onValueChange = { x: String -> selectedLineId.value = x },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Material name") }
                    )
                }
                // Unit, unit cost and taxable are shown both in catalog mode and in free entry;
                // the unit is never checked by canAdd, so it may stay empty.
                OutlinedTextField(
                    value = categoryIdState.value,
                    onValueChange = { x: String -> categoryIdState.value = x },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Unit") }
                )
                // This text must parse as a Double for Save to enable outside estimate-line mode.
                OutlinedTextField(
                    value = quantityText.value,
                    onValueChange = { x: String -> quantityText.value = x },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Unit cost") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        checked = taxableState.value,
                        onCheckedChange = { x: Boolean -> taxableState.value = x }
                    )
                    Text("Taxable")
                }
            }
            // Quantity is shown in every mode, and it is the one value canAdd requires in all of
            // them.
            OutlinedTextField(
                value = materialIdState.value,
                onValueChange = { x: String -> materialIdState.value = x },
                modifier = Modifier.fillMaxWidth().bringIntoViewOnFocus(),
                label = { Text("Quantity") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
            )
            // Rebuilt only when the scope or the description holder changes; also given the store
            // holders, the database and the constant 3.
            val onStoreSelected = remember(scope, descriptionState) {
                StoreSelectionHandler(scope, lineMaterialState, lineUnitState, database, descriptionState, 3)
            }
            // Shows the current store values read from lineMaterialState and lineUnitState; the
            // last callback writes lineUnitState directly, including null.
            StoreSelectionContent(
                estimateId,
                lineMaterialState.value,
                lineUnitState.value,
                onStoreSelected,
                { x: String? -> lineUnitState.value = x }
            )
            OutlinedTextField(
                value = descriptionState.value,
                onValueChange = { x: String -> descriptionState.value = x },
                modifier = Modifier.fillMaxWidth().bringIntoViewOnFocus(),
                label = { Text("Description") }
            )
            OutlinedTextField(
                value = notesState.value,
                onValueChange = { x: String -> notesState.value = x },
                modifier = Modifier.fillMaxWidth().bringIntoViewOnFocus(),
                label = { Text("Notes") },
                singleLine = false,
                maxLines = 6,
                minLines = 3
            )
            Spacer(Modifier.height(16.dp))
            // Display only: the text follows the autoApplyDeposits setting passed in and does not
            // change what Save does.
            val invStateStr101 = if (autoApplyDeposits) "Deposits will be applied automatically if available." else
                "Enable auto-apply deposits in Settings to automatically deduct from deposits."
            Text(
                invStateStr101,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
