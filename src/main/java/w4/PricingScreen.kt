/*
 * Builds the pricing item list screen by opening the database and a sync engine and collecting the
 * category and item lists the DAOs return for categoryId as Compose state. It derives the visible
 * rows from those lists plus local search text, category selection and the archived flag. The
 * search field and category dropdown write into the local states, which recomputes the filtered
 * list and rebuilds the row renderer. Deleting takes two steps: a row's trash button sets the
 * pending item, and while it is set a confirmation dialog backed by a cascade delete planner is
 * shown.
 */
package w4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.account.cleanup.CascadeDeletePlanner
import app.account.cleanup.showDeleteDialog as DeleteConfirmDialog
import room.AppDatabase
import room.pricing.PricingCategoryEntity
import room.pricing.PricingItemEntity
import app.sync.SyncEngine

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PricingItemsScreen(
    categoryId: String,
    onOpenItem: (String) -> Unit,
    onAddItem: () -> Unit,
    onManageCategories: () -> Unit,
    onEdit: (() -> Unit)?,
    showArchived: Boolean = false,
    onSelect: (() -> Unit)?
) {
    val context = LocalContext.current
    val db = remember { AppDatabase.get(context) }
    // The engine is remembered once and reads the wall clock as its time source; the planner is
    // keyed on it, so both share one engine instance.
    val store = remember { SyncEngine(db) { System.currentTimeMillis() } }
    val deletePlanner = remember(store) { CascadeDeletePlanner(db, store) }
    val categoryDao = remember { db.pricingCategoryDao() }
    val itemDao = remember { db.pricingItemDao() }
    val scope = rememberCoroutineScope()
    // Both flows start as empty lists, so the first frame shows no rows and no category names
    // until each flow emits.
    val categoriesState = categoryDao.listActive(categoryId).collectAsState(initial = emptyList<PricingCategoryEntity>())
    val itemsState = itemDao.listActive(categoryId).collectAsState(initial = emptyList<PricingItemEntity>())
    // Null means no category filter; the dropdown writes category ids here.
    val selectedCategoryState = remember { mutableStateOf<String?>(null) }
    val searchQueryState = remember { mutableStateOf("") }
    val pendingDeleteState = remember { mutableStateOf<PricingItemEntity?>(null) }

    // Archived or active items, narrowed to the selected category and the search text
    val visibleItems = remember(
        selectedCategoryState.value,
        searchQueryState.value,
        itemsState.value,
        showArchived,
        categoriesState.value
    ) {
        // The remember keys cover every value the block reads, so the list recomputes whenever any
        // of them changes. For example, with showArchived false, search "tea" and category "c1"
        // selected, only unarchived items in c1 whose names contain tea in any case are kept. The
        // rows sort by their category's lowercased name, then by their own name. Items with no
        // matching category get a null key, which compareBy places first.
        itemsState.value
            .filter { if (showArchived) it.archivedAt != null else it.archivedAt == null }
            .filter { item ->
                val selectedId = selectedCategoryState.value
                if (selectedId != null) item.categoryId == selectedId else true
            }
            .filter { item ->
                searchQueryState.value.isBlank() || item.name.contains(searchQueryState.value, ignoreCase = true)
            }
            .sortedWith(
                compareBy<PricingItemEntity> { item ->
                    categoriesState.value.firstOrNull { it.id == item.categoryId }?.name?.lowercase()
                }.thenBy { it.name.lowercase() }
            )
    }

    Scaffold(
        floatingActionButton = {
            if (searchQueryState.value.isBlank()) {
                // The add button is shown only while the search text is blank, so it is hidden
                // during a search.
                FloatingActionButton(onClick = onAddItem) {
                    Icon(Icons.Filled.Add, contentDescription = null)
                }
            }
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        val menuExpandedState = remember { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                OutlinedTextField(
                    value = searchQueryState.value,
                    onValueChange = { searchQueryState.value = it },
                    modifier = Modifier.weight(1f),
                    singleLine = true
                )
                // The dropdown is rebuilt on each recomposition but holds only references to the
                // shared states, so the selection survives. Its delete action does nothing when
                // onEdit is null.
                val dropdown = PricingDropdownContent(
                    expandedState = menuExpandedState,
                    categoriesState = categoriesState,
                    selectedCategoryState = selectedCategoryState,
                    onEditCategory = onManageCategories,
                    onDeleteCategory = { onEdit?.invoke() }
                )
                // The box's expand callback and the chip's click both set the same flag that the
                // inner menu reads.
                ExposedDropdownMenuBox(
                    expanded = menuExpandedState.value,
                    onExpandedChange = { menuExpandedState.value = it }
                ) {
                    with(dropdown) { MenuBox() }
                }
            }
            // This screen never changes showArchived itself, so the archived chip has an effect
            // only through onSelect, and it appears only when onSelect is supplied.
            if (onSelect != null) {
                FilterChip(
                    selected = showArchived,
                    onClick = onSelect,
                    label = { Text("Archived") },
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
            // The first visible item receives the guide anchors; with an empty list selectedItemId
            // is null and no row is tagged.
            val cell = PricingItemCell(
                items = visibleItems,
                onOpenItem = onOpenItem,
                selectedItemId = visibleItems.firstOrNull()?.id,
                scope = scope,
                itemDao = itemDao,
                categoryId = categoryId,
                store = store,
                categoriesState = categoriesState,
                pendingDeleteState = pendingDeleteState
            )
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Rows are addressed by position only, so each index reads visibleItems through
                // the cell built from this same list.
                items(visibleItems.size) { index ->
                    with(cell) { Content(index) }
                }
            }
        }
    }

    // The dialog gets categoryId, the table name and the item's id and name. Its confirm and
    // dismiss callbacks both only clear the pending item, so any deletion is left to the dialog
    // and the planner.
    if (pendingDeleteState.value != null) {
        val item = pendingDeleteState.value!!
        DeleteConfirmDialog(
            categoryId,
            "pricing_items",
            item.id,
            item.name,
            deletePlanner,
            { pendingDeleteState.value = null },
            { pendingDeleteState.value = null }
        )
    }
}
