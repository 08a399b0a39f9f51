/*
 * Composes the tile at one grid index. It takes the button at that index, finds its display data
 * in itemsById by buttonId and, only if found, passes icon, label, unread count and a click action
 * to renderTile.
 */
package app.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.feedback.FeedbackCount
import app.bottombar.Tile2 as DashboardButton
import app.ui4.DashboardScreen.renderTile

@Composable
fun DashboardItemsContent(
    index: Int,
    items: List<DashboardButton>,
    itemsById: Map<String, DashboardItemUi>,
    horizontalSpacing: Float,
    iconTint: Color,
    verticalSpacing: Float,
    cornerRadius: Float,
    onItemClick: (DashboardItemUi) -> Unit,
) {
    // index must be below items.size, as the grid's items(items.size) call ensures.
    val item = items[index]
    val itemUi = itemsById[item.buttonId]
    if (itemUi != null) {
        val icon = itemUi.icon
        val label = itemUi.label
        // Only the feedback tile shows a count.
        val count =
            if (itemUi.buttonId == "feedback") {
                FeedbackCount.unreadCount.intValue
            } else {
                0
            }
        // Keyed on both inputs, so the same action instance is reused across recompositions until
        // the handler or the tile data changes.
        val action = remember(onItemClick, itemUi) { DashboardItemsAction(onItemClick, itemUi) }
        renderTile(
            index,
            horizontalSpacing,
            iconTint,
            verticalSpacing,
            cornerRadius,
            icon,
            label,
            count,
            action,
        )
    }
}
