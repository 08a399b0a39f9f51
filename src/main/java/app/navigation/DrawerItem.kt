/*
 * Groups a label, a route and an icon as one value with value equality and copy.
 */
package app.navigation

import androidx.compose.ui.graphics.vector.ImageVector

data class DrawerItem(
    val label: String,
    val route: String,
    val icon: ImageVector,
)
