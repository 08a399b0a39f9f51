/*
 * Immutable display data for one dashboard tile, looked up by buttonId.
 */
package app.dashboard

import androidx.compose.ui.graphics.vector.ImageVector

data class DashboardItemUi(
    val buttonId: String,
    val label: String,
    val route: String,
    val icon: ImageVector,
)
