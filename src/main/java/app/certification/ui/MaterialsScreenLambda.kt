/*
 * Draws the materials list screen. A warning button appears when scan diagnostics exist, then a
 * filter row with a category dropdown, a search field and an "Active" chip, then a lazy list
 * grouped by category, and a delete dialog for the chosen material. The screen only reads and
 * writes the MutableState holders it is given: it sets the query, the active flag and the selected
 * material, and reads unit costs from sheetState. The caller keeps those values and does any
 * filtering on them. The secondary constructor fixes caseIndex to 1, and invoke then needs a
 * PaddingValues receiver.
 */
package app.certification.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.diag.ScanDiagStore
import app.kiosk.session.PermissionState as FilterOptions
import guide.guideAnchor as guideTarget
import app.account.cleanup.showDeleteDialog as ItemDialog
import app.account.cleanup.CascadeDeletePlanner as ItemDialogState
import app.materials.ui.MaterialCard
import app.materials.ui.MaterialMenuContent
import app.screen.DiagnosticExports
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import room.materials.MaterialCategoryEntity
import app.sync.SyncEngine
import kotlinx.coroutines.CoroutineScope
import room.AppDatabase
import room.materials.MaterialEntity

// Composable content for the materials screens; caseIndex selects which content is shown.
class MaterialsScreenLambda private constructor(
    private val caseIndex: Int,
    private val ownerId: String,
    private val queryState: MutableState<*>,
    private val enabledState: MutableState<*>,
    private val filterState: MutableState<*>,
    private val sortState: MutableState<*>,
    private val onDismissRequest: () -> Unit,
    private val selectedMaterialState: MutableState<*>,
    private val sheetState: MutableState<*>,
    private val extraState: Any?,
    private val extraValues: Any?,
    private val payload: Any?,
    private val scopeOrContext: Any?,
    private val extra: Any?,
    private val extra2: Any?,
) : Function3<Any?, Composer, Int, Unit> {

    /**
     * The parameter order here differs from the primary constructor's, so each value is forwarded
     * by position into its field. extraValues is expected to hold Pair(category or null, list of
     * materials) entries, and sheetState a Map from material id to unit cost.
     */
    constructor(
        ownerId: String,
        extraState: ItemDialogState,
        extraValues: List<*>,
        payload: (String) -> Unit,
        scopeOrContext: Context,
        queryState: MutableState<*>,
        enabledState: MutableState<*>,
        filterState: MutableState<*>,
        sortState: MutableState<*>,
        extra: FilterOptions,
        onDismissRequest: () -> Unit,
        extra2: () -> Unit,
        selectedMaterialState: MutableState<*>,
        sheetState: MutableState<*>,
    ) : this(
        1, ownerId, queryState, enabledState, filterState, sortState, onDismissRequest,
        selectedMaterialState, sheetState, extraState, extraValues, payload, scopeOrContext, extra, extra2,
    )

    /**
     * A receiver that is not PaddingValues throws ClassCastException in case 1. Any other
     * caseIndex matches no branch and draws nothing.
     */
    override fun invoke(it: Any?, composer: Composer, changed: Int) = Y.d6_2.invokeOn(composer) {
        // caseIndex is fixed by the constructor used: here the list screen (1), whose receiver is
        // PaddingValues; the Save button (0) and the sheet (2), which no caller builds, wait in
        // MaterialsScreenLambda.2.kt.
        when (caseIndex) {
            1 -> caseOne(it as PaddingValues)
        }
    }

    /**
     * The generic casts below, such as MutableState<String>, are not checked at runtime, so a
     * mistyped state fails only when its value is read.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun caseOne(pad: PaddingValues) {
        val materials = extraValues as List<*>
        val onMaterialClick = payload as (String) -> Unit
        val context = scopeOrContext as Context
        val filterOptions = extra as FilterOptions
        val onFilterAction = extra2 as () -> Unit
        val query = queryState as MutableState<String>
        val enabled = enabledState as MutableState<Boolean>
        // A non-null value opens the delete dialog at the bottom of this method, and setting it
        // back to null closes it.
        val selected = selectedMaterialState as MutableState<MaterialEntity?>
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp)) {
            // The warning button appears only when at least one of the two scan lists (this
            // session's and those loaded from disk) is non-empty; it exports the OCR report.
            if (ScanDiagStore.sessionScans.size + ScanDiagStore.loadedScans.size > 0) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                    horizontalArrangement = Arrangement.End,
                ) {
                    IconButton(onClick = { DiagnosticExports(context, 0).invoke() }) {
                        Icon(Icons.Default.Warning, contentDescription = null)
                    }
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .guideTarget("guide.materials.filters"),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // remember keeps the open flag across recompositions, but it starts false again
                // whenever this row leaves and re-enters composition.
                val expanded = remember { mutableStateOf(false) }
                // The menu content gets the same expanded state, so it can close the dropdown
                // itself after a choice, together with the filter and sort states it updates.
                ExposedDropdownMenuBox(
                    expanded = expanded.value,
                    onExpandedChange = { expanded.value = it },
                ) {
                    // The category filter menu is MaterialMenuContent's box variant (1).
                    MaterialMenuContent(expanded as MutableState<Any?>, filterState as MutableState<Any?>, sortState as MutableState<Any?>, filterOptions, onDismissRequest, onFilterAction)
                        .invoke(this, currentComposer, 0)
                }
                Spacer(Modifier.width(8.dp))
                // Every keystroke writes the query straight into the caller's state, and the list
                // shown here reflects it only after the caller's filtering.
                OutlinedTextField(
                    value = query.value,
                    onValueChange = { query.value = it },
                    modifier = Modifier.weight(1f),
                    label = { Text("Search") },
                    singleLine = true,
                )
                Spacer(Modifier.width(8.dp))
                // Each tap flips the shared enabled flag, for example false to true, with no other
                // effect here.
                FilterChip(
                    selected = enabled.value,
                    onClick = { enabled.value = !enabled.value },
                    label = { Text("Active") },
                )
            }
            HorizontalDivider()
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Each section (a category, or null for the uncategorized, with its materials) gets
                // a header and one card per material; a card's tap opens it, its Delete asks first.
                for (section in materials) {
                    // Each section must be a Pair, or the cast throws while the list content is
                    // being built.
                    val pair = section as Pair<*, *>
                    // Header keys are "header-" plus the category id, or "header-uncat" for a null
                    // category. LazyColumn requires every key to be unique across all headers and
                    // material ids.
                    val category = pair.first as MaterialCategoryEntity?
                    item(key = "header-${category?.id ?: "uncat"}") {
                        Text(category?.name ?: "Uncategorized", style = MaterialTheme.typography.titleSmall)
                    }
                    // The second element is cast item by item to MaterialEntity, and each card is
                    // keyed by material id.
                    items((pair.second as List<*>).map { it as MaterialEntity }, key = { it.id }) { material ->
                        val unitCosts = sheetState.value as Map<*, *>
                        // The first callback passes the material id to the caller, and the second
                        // only marks the material as selected. The cost comes from the sheetState
                        // map and is null when the id has no entry, for example when the map is
                        // empty.
                        MaterialCard(material, { onMaterialClick(material.id) }, { selected.value = material },
                            unitCosts[material.id] as Double?, currentComposer, 0)
                    }
                }
            }
        }
        // The dialog is drawn after the Column in the same scope, so it sits outside the list.
        // Both of its last two callbacks clear the selection, so it closes whichever one runs.
        if (selected.value != null) {
            val material = selected.value!!
            // The owner id, the "materials" kind, and the material's id and name go to the dialog
            // together with the shared planner from extraState.
            ItemDialog(
                ownerId,
                "materials",
                material.id,
                material.name,
                extraState as ItemDialogState,
                { selected.value = null },
                { selected.value = null },
            )
        }
    }

}
