/*
 * Lets a user edit which buttons an account's bottom bar shows and in what order. Buttons are
 * streamed from the repository's DAO and appear twice: in a drag-reorder row and in a title-sorted
 * list of switches limited to allowed ids. Each edit (a finished drag, a toggle or a reset) is
 * launched as a repository call in a coroutine tied to the composition. The switches update only
 * when the stream emits again.
 */
package app.backup2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.bottombar.BottomBarRepository
import app.util.buildNavItems
import app.util.arrangeButtons as orderedBarButtons
import app.kiosk.session.PermissionState
import kotlinx.coroutines.launch
import room.bottombar.BottomBarButtonEntity
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/** Button id of the Home button, which always stays in the centre of the bar. */
val HOME = "home"

/**
 * Bottom bar editor: a drag-reorder preview of the bar, followed by a list of switches
 * choosing which buttons are shown (up to 4 plus Home).
 */
@Composable
fun HomeBarSettings(
    accountId: String,
    repository: BottomBarRepository,
    permissionState: PermissionState,
) {
    val scope = rememberCoroutineScope()
    // Keyed on accountId, so ensureDefaults runs once for each account shown and not on every
    // recomposition.
    LaunchedEffect(accountId) {
        repository.ensureDefaults(accountId)
    }
    // Starts as an empty list, so both the row and the switches render empty until the DAO first
    // emits.
    val buttons by repository.dao.streamByAccount(accountId).collectAsState(initial = emptyList())
    // Recomputed only when permissionState changes. The switch list below drops any button whose
    // id is not in this result.
    val allowedIds = remember(permissionState) {
        buildNavItems(permissionState.isAdmin, permissionState)
    }
    val barButtons = remember(buttons, allowedIds) { orderedBarButtons(buttons, allowedIds) }
    // Sorted by display title rather than bar position, so the switch order does not change while
    // buttons are dragged.
    val toggleButtons = remember(buttons, allowedIds) {
        buttons.filter { it.buttonId in allowedIds }
            .sortedWith(compareBy { titleFor(it.buttonId) })
    }
    // Home does not count towards the limit of buttons shown on the bar.
    val enabledCount = toggleButtons.count { it.enabled && it.buttonId != HOME }

    Column(Modifier.fillMaxWidth()) {
        Text(
            "This is your bar. Long-press a button to drag it into place.",
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        Text(
            "Home stays centred. Drag a button past Home to move it to the other side.",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // After a drag the row reports its whole local order, and only the ids are sent. The save
        // runs asynchronously, so the row keeps its local order until the stream emits the stored
        // one.
        ButtonReorderList(barButtons, accountId) { ordered ->
            scope.launch { repository.reorderButtons(accountId, ordered.map { it.buttonId }) }
        }
        HorizontalDivider(Modifier.padding(top = 12.dp))
        Text(
            "Show on the bar \u2014 up to 4 plus Home",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.titleSmall,
        )
        // weight(1f) gives the list the height left over in the Column, which keeps the reset
        // button below it on screen.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            items(toggleButtons, key = { it.buttonId }) { button ->
                val isHome = button.buttonId == HOME
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Icon(iconFor(button.buttonId), contentDescription = null)
                    Text(
                        titleFor(button.buttonId),
                        modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
                    )
                    // Home always shows as on and can never be toggled. Any other switch can be
                    // used while it is on, so it can be turned off. While off, it can be used only
                    // if fewer than four non-Home buttons are on. For example, with four on, every
                    // off switch is disabled until one is turned off.
                    Switch(
                        checked = isHome || button.enabled,
                        onCheckedChange = { checked ->
                            scope.launch { repository.setButtonEnabled(accountId, button.buttonId, checked) }
                        },
                        enabled = !isHome && (button.enabled || enabledCount < 4),
                    )
                }
            }
        }
        // Calls mergeWithDefaults for this account. The row and switches pick up the result from
        // the next stream emission.
        TextButton(
            onClick = { scope.launch { repository.mergeWithDefaults(accountId) } },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        ) {
            Text("Reset to default")
        }
    }
}

/**
 * Horizontal drag-reorder list of the bar's buttons. The order is kept locally while
 * dragging and handed to [onReorder] when a drag ends.
 */
@Composable
fun ButtonReorderList(
    buttons: List<BottomBarButtonEntity>,
    accountId: String,
    onReorder: (List<BottomBarButtonEntity>) -> Unit,
) {
    // A local copy that is rebuilt whenever a new buttons list arrives. Drag moves change only
    // this copy, so a new list from the caller replaces any order not yet saved.
    val items = remember(buttons) {
        mutableStateListOf<BottomBarButtonEntity>().apply { addAll(buttons) }
    }
    val lazyListState = rememberLazyListState()
    // Each drag step moves the item from its old index to the new one. For example, moving from 0
    // to 2 on [A, B, C] gives [B, C, A].
    val reorderState = rememberReorderableLazyListState(lazyListState) { from, to ->
        items.add(to.index, items.removeAt(from.index))
    }

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(12.dp)),
        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.25f),
    ) {
        LazyRow(state = lazyListState, contentPadding = PaddingValues(8.dp)) {
            // The same key string is given to items and to ReorderableItem, so the reorder state
            // can find the item being dragged.
            items(items, key = { "$accountId:${it.buttonId}" }) { button ->
                ReorderableItem(reorderState, key = "$accountId:${button.buttonId}") {
                    // Dragging starts only after a long press. When it stops, a copy of the
                    // current local order is passed to onReorder.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .longPressDraggableHandle(onDragStopped = { onReorder(items.toList()) }),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(iconFor(button.buttonId), contentDescription = titleFor(button.buttonId))
                        Text(titleFor(button.buttonId), style = MaterialTheme.typography.labelSmall)
                    }
                }
            }
        }
    }
}
