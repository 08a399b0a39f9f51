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
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.Repository
import app.filters.FilterOptions
import app.guide.guideTarget
import app.items.ItemDialog
import app.items.ItemDialogState
import app.pending.PendingLists
import app.pending.openPendingItems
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
) : @Composable (Any?) -> Unit {

    /**
     * Builds the Save-button content (case 0). The parameter types here are what caseZero casts
     * back.
     */
    constructor(
        onDismissRequest: () -> Unit,
        extra: SyncEngine,
        queryState: MutableState<*>,
        enabledState: MutableState<*>,
        filterState: MutableState<*>,
        sortState: MutableState<*>,
        selectedMaterialState: MutableState<*>,
        sheetState: MutableState<*>,
        extraState: MutableState<*>,
        extraValues: MutableState<*>,
        ownerId: String,
        payload: String,
        scopeOrContext: CoroutineScope,
        extra2: AppDatabase,
    ) : this(
        0, ownerId, queryState, enabledState, filterState, sortState, onDismissRequest,
        selectedMaterialState, sheetState, extraState, extraValues, payload, scopeOrContext, extra, extra2,
    )

    /**
     * Builds the list screen (case 1). payload is the material click handler, and extra2 is the
     * filter action passed to the menu.
     */
    constructor(
        ownerId: String,
        extraState: ItemDialogState,
        extraValues: List<*>,
        payload: (MaterialEntity) -> Unit,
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
     * Builds the sheet content (case 2). extraValues carries the Repository here.
     */
    constructor(
        queryState: MutableState<*>,
        enabledState: MutableState<*>,
        extraState: MutableIntState,
        filterState: MutableState<*>,
        ownerId: String,
        scopeOrContext: CoroutineScope,
        extraValues: Repository,
        payload: String,
        extra: String,
        extra2: String,
        onDismissRequest: () -> Unit,
        sortState: MutableState<*>,
        selectedMaterialState: MutableState<*>,
        sheetState: MutableState<*>,
    ) : this(
        2, ownerId, queryState, enabledState, filterState, sortState, onDismissRequest,
        selectedMaterialState, sheetState, extraState, extraValues, payload, scopeOrContext, extra, extra2,
    )

    @Composable
    override fun invoke(it: Any?) {
        // caseIndex is fixed by the constructor used. The receiver must match it: LazyItemScope
        // for 0, PaddingValues for 1, and ColumnScope for anything else. A mismatched receiver
        // throws ClassCastException during composition.
        when (caseIndex) {
            0 -> caseZero(it as LazyItemScope)
            1 -> caseOne(it as PaddingValues)
            else -> caseDefault(it as ColumnScope)
        }
    }

    @Composable
    private fun caseZero(itemScope: LazyItemScope) {
        // These casts depend on the case-0 constructor having stored a String, CoroutineScope, two
        // MutableStates, AppDatabase and SyncEngine. The shared fields hold different types in
        // each case.
        val text = payload as String
        val scope = scopeOrContext as CoroutineScope
        val formStateP = extraState as MutableState<*>
        val formStateQ = extraValues as MutableState<*>
        val database = extra2 as AppDatabase
        val engine = extra as SyncEngine
        Button(
            onClick = {
                saveMaterial(
                    onDismissRequest, engine, queryState, enabledState, filterState, sortState,
                    selectedMaterialState, sheetState, formStateP, formStateQ, ownerId, text, scope, database,
                )
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("Save")
        }
    }

    /**
     * Generic casts are unchecked. A state holding the wrong value type fails only later, where
     * the value is read, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun caseOne(pad: PaddingValues) {
        val materials = extraValues as List<*>
        val onMaterialClick = payload as (MaterialEntity) -> Unit
        val context = scopeOrContext as Context
        val filterOptions = extra as FilterOptions
        val onFilterAction = extra2 as () -> Unit
        val query = queryState as MutableState<String>
        val enabled = enabledState as MutableState<Boolean>
        val selected = selectedMaterialState as MutableState<MaterialEntity?>
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp)) {
            // The warning button appears only when at least one of the two pending lists is
            // non-empty.
            if (PendingLists.primary.size + PendingLists.secondary.size > 0) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                    horizontalArrangement = Arrangement.End,
                ) {
                    IconButton(onClick = { openPendingItems(context) }) {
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
                // Remembered inside the Row, so the menu's open state survives recomposition but
                // resets when the Row leaves composition.
                val expanded = remember { mutableStateOf(false) }
                ExposedDropdownMenuBox(
                    expanded = expanded.value,
                    onExpandedChange = { expanded.value = it },
                ) {
                    MaterialFilterMenu(expanded, filterState, sortState, filterOptions, onDismissRequest, onFilterAction)
                }
                Spacer(Modifier.width(8.dp))
                // weight(1f) gives the search field whatever width the dropdown and chip leave.
                OutlinedTextField(
                    value = query.value,
                    onValueChange = { query.value = it },
                    modifier = Modifier.weight(1f),
                    label = { Text("Search") },
                    singleLine = true,
                )
                Spacer(Modifier.width(8.dp))
                // The chip toggles enabledState directly, and the list reacts through that shared
                // state.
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
                materialItems(materials, onMaterialClick, selectedMaterialState, sheetState)
            }
        }
        // Reads selected.value again below. The dialog is shown only while a material is selected.
        if (selected.value != null) {
            val material = selected.value!!
            // extraState is an ItemDialogState only when built by the case-1 constructor. Both
            // callbacks clear the selection, which removes this dialog on the next composition.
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

    @Composable
    private fun caseDefault(sheetScope: ColumnScope) {
        // Case 2 reads extraState as a MutableIntState and extra and extra2 as Strings, as the
        // third constructor supplies.
        val counterState = extraState as MutableIntState
        val scope = scopeOrContext as CoroutineScope
        val repository = extraValues as Repository
        val text = payload as String
        val secondText = extra as String
        val thirdText = extra2 as String
        LazyColumn(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            materialSheetItems(
                sortState, queryState, enabledState, counterState, selectedMaterialState, sheetState,
                filterState, ownerId, scope, repository, text, secondText, thirdText, onDismissRequest,
            )
        }
    }
}
