/*
 * Builds the dashboard grid body as a lambda over LazyGridScope. When quick start is available it
 * adds one full-width QuickStartCard, then one grid item per button in items, each drawn by
 * DashboardItemsContent. The constructor only stores the shared scope, context, tour player, click
 * handler, id lookup map and styling values, and hands them unchanged to every cell.
 */
package app.dashboard

import android.content.Context
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.graphics.Color
import app.callbacks.QuickStartCard
import app.callbacks.TourPlayer
import app.help.isQuickStartAvailable
import app.bottombar.Tile2 as DashboardButton
import kotlinx.coroutines.CoroutineScope

class DashboardGridContent(
    private val items: List<DashboardButton>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val tourState: TourPlayer,
    private val onItemClick: (DashboardItemUi) -> Unit,
    private val itemsById: Map<String, DashboardItemUi>,
    private val horizontalSpacing: Float,
    private val iconTint: Color,
    private val verticalSpacing: Float,
    private val cornerRadius: Float,
) : (LazyGridScope) -> Unit {
    override fun invoke(gridScope: LazyGridScope) {
        if (isQuickStartAvailable()) {
            // Full-width item above the dashboard tiles.
            gridScope.item(span = { GridItemSpan(maxLineSpan) }) {
                QuickStartCard(scope, context, tourState, onItemClick)
            }
        }
        // Cells are addressed by index; a button whose buttonId has no entry in itemsById still
        // gets a grid item but composes no tile.
        gridScope.items(items.size) { index ->
            DashboardItemsContent(
                index = index,
                items = items,
                itemsById = itemsById,
                horizontalSpacing = horizontalSpacing,
                iconTint = iconTint,
                verticalSpacing = verticalSpacing,
                cornerRadius = cornerRadius,
                onItemClick = onItemClick,
            )
        }
    }
}
