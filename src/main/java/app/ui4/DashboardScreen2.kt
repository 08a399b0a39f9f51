/*
 * Shows an editor for an account's dashboard tiles. Saved button rows are streamed and sorted by
 * position, then matched against the buttons this user's permissions allow, and the result is
 * shown in a two-column drag-and-drop grid. Ending a drag, flipping a tile's switch and pressing
 * reset each launch a suspend call on the wrapper with the account id. The screen then shows
 * whatever the stream emits next. TileGrid keeps its own copy of the order while a drag runs, and
 * a filter-list icon builder caches its vector in a file-level variable.
 */
@file:JvmName("DashboardScreen2")

package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import room.dashboard.DashboardButtonEntity
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyGridState
import app.backup2.BottomBarItem
import app.backup2.EditorItem
import app.dashboard.tileCard
import app.dashboard.wrap.TaggedWrapper
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import room.dashboard.DashboardButtonDao
import app.kiosk.session.PermissionState

@Composable
fun DashboardContent(accountId: String, wrapper: TaggedWrapper, permissionState: PermissionState) {
    // Keyed on accountId, so ensureButtons runs when the screen first enters composition and again
    // whenever the account changes, not on every recomposition.
    LaunchedEffect(accountId) {
        wrapper.ensureButtons(accountId)
    }
    // Rows are sorted by position before display. sortedBy is stable, so rows with equal positions
    // keep the order the DAO emitted; for example, positions 2, 0, 1 come out as 0, 1, 2. Until
    // the first emission the state is an empty list, so the grid starts empty.
    val flow: Flow<List<DashboardButtonEntity>> = (wrapper.delegate as DashboardButtonDao).streamByAccount(accountId)
    val state by flow
        .map { rows -> rows.sortedBy { it.position } }
        .collectAsState(emptyList())
    // This is the set of buttons the user may see, rebuilt only when permissionState or accountId
    // changes. The order of this list does not set the display order, which comes from the saved
    // rows. Customers, cut list, schedule and feedback are added unconditionally; every other
    // button depends on the admin flag or a permission check.
    val buttons = remember(permissionState, accountId) {
        buildList {
            add(BottomBarItem("customers", "Customers", "customers", Icons.Default.Person))
            val canViewMaterialsCatalog =
                permissionState.hasPermission { it.catalogViewMaterials }
            val isAdmin = permissionState.isAdmin
            if (canViewMaterialsCatalog) {
                add(
                    BottomBarItem(
                        buttonId = "commonMaterials",
                        label = "Common Materials Catalog",
                        route = "materials/common",
                        icon = Icons.Default.Build
                    )
                )
            }
            // The pricing and outbox buttons are admin-only, and their routes embed accountId in
            // the path.
            if (isAdmin) {
                add(
                    BottomBarItem(
                        buttonId = "pricing",
                        label = "Pricing Catalog",
                        route = "pricing/catalog/$accountId",
                        icon = Icons.Default.RequestQuote
                    )
                )
            }
            if (permissionState.hasPermission { it.catalogViewInventory }) {
                add(
                    BottomBarItem(
                        buttonId = "inventory",
                        label = "Inventory",
                        route = "inventory",
                        icon = Icons.Default.Inventory2
                    )
                )
            }
            if (isAdmin) {
                add(
                    BottomBarItem(
                        buttonId = "outbox",
                        label = "Outbox",
                        route = "outbox/archived/$accountId",
                        icon = Icons.Default.CloudUpload
                    )
                )
            }
            add(
                BottomBarItem(
                    buttonId = "cutList",
                    label = "Kerfline™\nCut List",
                    route = "cutList",
                    icon = Icons.Default.ContentCut
                )
            )
            add(
                BottomBarItem(
                    buttonId = "schedule",
                    label = "Schedule",
                    route = "schedule",
                    icon = Icons.Default.DateRange
                )
            )
            if (permissionState.hasPermission { it.timeClockViewOwn }) {
                add(
                    BottomBarItem(
                        buttonId = "timeClock",
                        label = "Time Clock",
                        route = "timeclock",
                        icon = Icons.Default.AccessTime
                    )
                )
            }
            if (permissionState.hasPermission { it.catalogViewStores }) {
                add(
                    BottomBarItem(
                        buttonId = "stores",
                        label = "Stores / Vendors",
                        route = "stores",
                        icon = Icons.Default.Store
                    )
                )
            }
            // Either the admin flag or the specific permission is enough to add this button.
            if (isAdmin || permissionState.hasPermission { it.crewManagementAccess }) {
                add(
                    BottomBarItem(
                        buttonId = "crewManagement",
                        label = "Crew Management",
                        route = "licensing/crew-management",
                        icon = Icons.Default.People
                    )
                )
            }
            if (isAdmin || permissionState.hasPermission { it.timeClockViewCrew }) {
                add(
                    BottomBarItem(
                        buttonId = "crewTimeManagement",
                        label = "Crew Time\nManagement",
                        route = "timeclock/management",
                        icon = Icons.Default.AccessTime
                    )
                )
            }
            add(
                BottomBarItem(
                    buttonId = "feedback",
                    label = "Feedback",
                    route = "feedback",
                    icon = Icons.Default.Feedback
                )
            )
        }
    }
    // Maps each buttonId to its definition for the lookup below. Every buttonId added above is
    // distinct, so associateBy overwrites no entry.
    val byId = remember(buttons) { buttons.associateBy { it.buttonId } }
    val scope = rememberCoroutineScope()
    // Saved tiles whose button is available to this user, in saved order
    val tiles = remember(state, byId) {
        // A saved row whose buttonId is missing from byId, such as a button the user lacks
        // permission for, is dropped here, so getValue cannot throw. A permitted button with no
        // saved row is not shown either.
        state.filter { it.buttonId in byId }.map {
            EditorItem(byId.getValue(it.buttonId), it.enabled)
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Text(
            "Long-press a tile to drag it into place. Use the switch to show or hide it on your dashboard.",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // onMove receives the whole new order, which is reduced to ids and saved. onToggle saves
        // one tile's visibility. Both calls run in the composition's coroutine scope, so they are
        // cancelled if the screen leaves composition.
        TileGrid(
            items = tiles,
            onMove = { ordered ->
                scope.launch { wrapper.reorderButtons(accountId, ordered.map { it.def.buttonId }) }
            },
            onToggle = { buttonId, enabled ->
                scope.launch { wrapper.setButtonVisible(accountId, buttonId, enabled) }
            },
            modifier = Modifier.weight(1f),
        )
        // Reset goes only through the wrapper, and the resulting rows reach the grid through the
        // same stream as any other change.
        Button(
            onClick = { scope.launch { wrapper.resetButtons(accountId) } },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) {
            Text("Reset to defaults")
        }
    }
}


/**
 * Reorderable 2-column grid of [EditorItem]s; long-press activates drag; the
 * switch on each tile toggles enabled/disabled.
 */
@Composable
fun TileGrid(
    items: List<EditorItem>,
    onMove: (List<EditorItem>) -> Unit,
    onToggle: (String, Boolean) -> Unit,
    modifier: Modifier,
) {
    // Local copy that follows the drag before the new order is handed to onMove
    val tiles = remember(items) { mutableStateListOf<EditorItem>().apply { addAll(items) } }
    // Passed both to the grid and to the reorder state, so the drag logic tracks the same scroll
    // position the grid uses.
    val lazyState = rememberLazyGridState()
    // Runs on each step of a drag and moves the dragged tile to the target index in the local
    // list. For example, with [A, B, C] and a move from 0 to 2, removeAt(0) returns A and leaves
    // [B, C], then add(2, A) gives [B, C, A]. Because the local copy is remembered on items, any
    // new list from the caller replaces this local order.
    val reorderState = rememberReorderableLazyGridState(lazyState) { from, to ->
        tiles.add(to.index, tiles.removeAt(from.index))
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.fillMaxSize(),
        state = lazyState,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Lazy grid keys must be unique, and this key must match the ReorderableItem key so the
        // reorder state can find each tile while it moves.
        items(tiles, key = { it.def.buttonId }) { item ->
            ReorderableItem(reorderState, key = item.def.buttonId) {
                tileCard(
                    item = item,
                    modifier = Modifier.longPressDraggableHandle(
                        onDragStopped = { onMove(tiles.toList()) },
                    ),
                    onToggle = { onToggle(item.def.buttonId, it) },
                )
            }
        }
    }
}

/**
 * Null until filterListIcon first runs; after that it holds the built vector.
 */
var cachedFilterList: ImageVector? = null

/** Material "Filled.FilterList" icon, built on first use and cached. */
fun filterListIcon(): ImageVector {
    // Returns the cached vector, so the path is built only on the first call.
    cachedFilterList?.let { return it }
    return materialIcon(name = "Filled.FilterList") {
        materialPath {
            // Three closed subpaths, each a horizontal bar two units tall and centred on x = 12,
            // with widths 4, 18 and 12.
            moveTo(10.0f, 18.0f)
            horizontalLineToRelative(4.0f)
            verticalLineToRelative(-2.0f)
            horizontalLineToRelative(-4.0f)
            verticalLineToRelative(2.0f)
            close()
            moveTo(3.0f, 6.0f)
            verticalLineToRelative(2.0f)
            horizontalLineToRelative(18.0f)
            lineTo(21.0f, 6.0f)
            lineTo(3.0f, 6.0f)
            close()
            moveTo(6.0f, 13.0f)
            horizontalLineToRelative(12.0f)
            verticalLineToRelative(-2.0f)
            lineTo(6.0f, 11.0f)
            verticalLineToRelative(2.0f)
            close()
        }
    }.also { cachedFilterList = it }
}
