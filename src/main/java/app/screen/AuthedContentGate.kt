package app.screen

import androidx.compose.runtime.Composable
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
