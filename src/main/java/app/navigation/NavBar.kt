/*
 * Builds the bottom bar's row content. navbar derives the allowed items from the enabled flag and
 * the permissions, orders the stored button entities against them, and turns each entity into a
 * spec whose route is built with navArg, dropping any entity that yields no spec.
 * FormSectionContent lays this out in a full-width Row, passing the current room as navArg and the
 * current route as the selected id. It forwards a clicked spec's route to onNavigate.
 */
package app.navigation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.kiosk.session.PermissionState
import app.util.arrangeButtons
import app.util.buildNavItems
import app.util.navButtonFor
import room.bottombar.BottomBarButtonEntity

fun navbar(
    enabled: Boolean,
    permissions: PermissionState,
    items: List<BottomBarButtonEntity>,
    navArg: String?,
    selectedId: String?,
    onSelect: (BottomBarSpec) -> Unit,
): @Composable RowScope.() -> Unit {
    // Because of their remember keys, the item list and its order are recomputed only when
    // enabled, permissions or items change, not on every recomposition.
    val content: @Composable RowScope.() -> Unit = {
        val vm = remember(enabled, permissions) { buildNavItems(enabled, permissions) }
        val ordered = remember(items, vm) { arrangeButtons(items, vm) }
        ordered.forEach { entity ->
            val btn = navButtonFor(entity.buttonId, navArg) ?: return@forEach
            // A button is shown as selected only when its route equals selectedId.
            NavigationBarItem(
                selected = selectedId == btn.route,
                onClick = { onSelect(btn) },
                icon = { BottomBarButtonContent(0, entity, btn).render() },
                label = { Text(btn.label) },
            )
        }
    }
    return content
}

/**
 * The bottom bar's content (the Surface of app.util.showBottomBar): navbar's buttons in a row, their
 * routes built for the current room and the current route's button selected.
 */
class FormSectionContent(
    val isAdmin: Boolean,
    val permissions: PermissionState,
    val items: List<BottomBarButtonEntity>,
    val currentRoute: String?,
    val currentRoom: String?,
    val onNavigate: (String) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        Y.d6_2.invokeOn(composer) {
            Row(Modifier.fillMaxWidth(), content = navbar(isAdmin, permissions, items, currentRoom, currentRoute) { onNavigate(it.route) })
        }
    }
}
