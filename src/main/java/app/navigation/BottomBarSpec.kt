/*
 * Bundles a text label, a route string and a vector icon into one value with value equality and
 * copy.
 */
package app.navigation

import androidx.compose.ui.graphics.vector.ImageVector

data class BottomBarSpec(
    val label: String,
    val route: String,
    val icon: ImageVector,
)
