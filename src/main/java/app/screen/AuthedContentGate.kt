package app.screen

import androidx.compose.runtime.Composable
import app.main.RoutePattern
import app.ui.theme.ColorSchemeHolder

/**
 * Binds kind, family and callbacks; the gate later supplies both ids and the logout callback.
 */
fun AuthedContentGate(
    kind: Int,
    onAction: (Any?) -> Any,
    family: ColorSchemeHolder,
    onSecondaryAction: (Any?) -> Any,
): @Composable (String, String, () -> Unit) -> Unit = { authedAccountId, authedUserId, onLogoutFromGate ->
    authedContent(authedAccountId, authedUserId, kind, onAction, family, onSecondaryAction, onLogoutFromGate)
}

/**
 * What the sign-in gate shows for a signed-in session: the signed-in app, given the two ids in the
 * order the main screen gives them, the theme mode and family with their setters, and the logout.
 */
@Composable
private fun authedContent(
    authedAccountId: String,
    authedUserId: String,
    kind: Int,
    onAction: (Any?) -> Any,
    family: ColorSchemeHolder,
    onSecondaryAction: (Any?) -> Any,
    onLogout: () -> Unit,
) {
    RoutePattern.Screen(authedAccountId, authedUserId, kind, { onAction(it) }, family, { onSecondaryAction(it) }, onLogout)
}
