/*
 * Lays out the task-line screen as a lazy column and builds the menu entries for two dropdowns,
 * one for store chains and one for store locations. Each dropdown builder adds one item per
 * entity, then an optional add-new item for the typed key, then a clear item while something is
 * selected. Picking or clearing calls onPick, writes the shown text into state and sets both
 * dropdownState and expanded to false. Adding only calls onAddNew and closes expanded, leaving
 * state and dropdownState unchanged.
 */
package app.changeorders.ui

import android.icu.text.NumberFormat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pricing.ChangeOrderTotals
import room.changeorders.ChangeOrderTaskLineEntity
import room.stores.StoreChainEntity
import room.stores.StoreLocationEntity
import state.*

// Screen body for a change order task line, laid out inside the scaffold padding.
@Composable
internal fun ChangeOrderTaskLineContent(
    pad: PaddingValues,
    onAddNew: ((String) -> Unit)?,
    onPick: (StoreChainEntity?) -> Unit,
    onLineChange: (ChangeOrderTaskLineEntity) -> Unit,
    format: NumberFormat,
    state: MutableState<String>,
    dropdownState: MutableState<Boolean>,
    addNewKey: String,
    totals: ChangeOrderTotals,
    line: ChangeOrderTaskLineEntity,
    readOnly: Boolean,
) {
    // padding(pad) comes before consumeWindowInsets(pad), so windowInsetsPadding adds only the
    // horizontal safe-drawing insets not already covered by the scaffold padding; the 12 dp by 8
    // dp inner padding then applies inside that.
    LazyColumn(
        modifier = Modifier
            .padding(pad)
            .consumeWindowInsets(pad)
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal))
            .fillMaxSize()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Arguments follow changeOrderTaskLineItems' own order, which differs from this function's
        // parameters: onPick comes before onAddNew, and dropdownState before state.
        changeOrderTaskLineItems(onPick, onAddNew, onLineChange, format, dropdownState, state, addNewKey, totals, line, readOnly)
    }
}

/**
 * Needs a ColumnScope receiver, so it can only be called inside column-scoped content.
 */
@Composable
internal fun ColumnScope.StoreDropdownContent(
    items: List<StoreChainEntity>,
    onAddNew: ((String) -> Unit)?,
    addNewKey: String,
    readOnly: Boolean,
    selected: StoreChainEntity?,
    onPick: (StoreChainEntity?) -> Unit,
    state: MutableState<String>,
    lastLinesByChainId: Map<Long, String>,
    dropdownState: MutableState<Boolean>,
    expanded: MutableState<Boolean>,
) {
    for (chain in items) {
        // A chain missing from the map gets no trailing text; for example, with only id 3 in the
        // map, chain 4 shows just its name.
        val lines: String? = lastLinesByChainId[chain.id]
        // onPick runs before the field text is set to displayName, and both open flags are then
        // set to false, so the menu closes on any pick.
        DropdownMenuItem(
            text = { Text(chain.displayName) },
            onClick = {
                onPick(chain)
                state.value = chain.displayName
                dropdownState.value = false
                expanded.value = false
            },
            trailingIcon = if (lines == null) null else { { Text(lines) } },
        )
    }
    // Offer to add the typed value as a new entry.
    if (onAddNew != null && !(addNewKey.isBlank()) && !readOnly) {
        HorizontalDivider()
        // The raw typed key goes to onAddNew; no selection or field text is set here.
        DropdownMenuItem(
            text = { Text(addNewKey) },
            onClick = {
                onAddNew(addNewKey)
                expanded.value = false
            },
        )
    }
    // Clears the current selection.
    if (selected != null) {
        // The item has an empty label, and it appears only while a chain is selected.
        DropdownMenuItem(
            text = { Text("") },
            onClick = {
                onPick(null)
                state.value = ""
                dropdownState.value = false
                expanded.value = false
            },
        )
    }
}

/**
 * Mirrors StoreDropdownContent for locations, except that the label can include the city and the
 * trailing value is a Double.
 */
@Composable
internal fun ColumnScope.StoreLocationDropdownContent(
    locations: List<StoreLocationEntity>,
    onAddNew: ((String) -> Unit)?,
    addNewKey: String,
    readOnly: Boolean,
    selected: StoreLocationEntity?,
    onPick: (StoreLocationEntity?) -> Unit,
    state: MutableState<String>,
    lastLinesByLocationId: Map<Long, Double>,
    dropdownState: MutableState<Boolean>,
    expanded: MutableState<Boolean>,
) {
    for (loc in locations) {
        // A label reads displayName, then an em dash and the city if the city is neither null nor
        // blank: "North" with "Austin" gives "North — Austin", while a city of "  " gives just
        // "North".
        val label = buildString {
            append(loc.displayName)
            val city = loc.city
            if (!city.isNullOrBlank()) {
                append(" \u2014 " + loc.city)
            }
        }
        // The value is shown with Double.toString, not the NumberFormat, so 12.0 appears as
        // "12.0".
        val lines: Double? = lastLinesByLocationId[loc.id]
        // The field text gets only displayName, without the city shown in the menu label.
        DropdownMenuItem(
            text = { Text(label) },
            onClick = {
                onPick(loc)
                state.value = loc.displayName
                dropdownState.value = false
                expanded.value = false
            },
            trailingIcon = if (lines == null) null else { { Text(lines.toString()) } },
        )
    }
    // Offer to add the typed value as a new entry.
    if (onAddNew != null && !(addNewKey.isBlank()) && !readOnly) {
        HorizontalDivider()
        // As with chains, adding passes the key on and only closes expanded.
        DropdownMenuItem(
            text = { Text(addNewKey) },
            onClick = {
                onAddNew(addNewKey)
                expanded.value = false
            },
        )
    }
    // Clears the current selection.
    if (selected != null) {
        // Clearing resets the field text to empty so it matches the null selection passed to
        // onPick.
        DropdownMenuItem(
            text = { Text("") },
            onClick = {
                onPick(null)
                state.value = ""
                dropdownState.value = false
                expanded.value = false
            },
        )
    }
}
