/*
 * Renders the bottom bar settings row for the button at a given index. It decides whether the
 * button is the mandatory home entry and whether its toggle may be used, and picks the leading
 * note from those two facts. It then passes the scope, repository, route and toggle flag to
 * ButtonToggleContent inside AppScaffold.ListRow.
 */
package app.backup2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.bottombar.BottomBarRepository
import app.ui3.AppScaffold
import app.ui3.ButtonToggleContent
import kotlinx.coroutines.CoroutineScope
import room.bottombar.BottomBarButtonEntity

class BottomBarButtonItem(
    val buttons: List<BottomBarButtonEntity>,
    val maxVisible: Int,
    val scope: CoroutineScope,
    val onClick: BottomBarRepository,
    val route: String
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val button = buttons[index]
        val isMandatory = button.buttonId == HomeRoute
        // A disabled button can only be switched on while the count is below four.
        val canToggle = button.enabled || maxVisible < 4
        // Mandatory takes precedence, so the home button gets mandatoryNote even when it is
        // disabled at the limit. Otherwise, with maxVisible 4, a disabled button gets limitNote
        // and an enabled one gets no leading note.
        val leading = if (isMandatory) {
            ItemContentLambda.mandatoryNote
        } else if (!button.enabled && !canToggle) {
            ItemContentLambda.limitNote
        } else {
            null
        }
        val detail = DetailLambdas(button, 0)
        val trailing = DetailLambdas(button, 1)
        AppScaffold.ListRow(
            detail,
            null,
            leading,
            trailing,
            ButtonToggleContent(
                isMandatory,
                button,
                this.scope,
                this.onClick,
                this.route,
                canToggle
            ),
            null,
            0.0f,
            0.0f
        )
    }
}
