/*
 * Holds one bottom bar button's id, label, route and icon; toString labels it Def.
 */
package app.backup2

import androidx.compose.ui.graphics.vector.ImageVector

data class BottomBarItem(
    val buttonId: String,
    val label: String,
    val route: String,
    val icon: ImageVector
) {
    override fun toString(): String =
        "Def(buttonId=$buttonId, label=$label, route=$route, icon=$icon)"
}
