package app.help

import androidx.compose.runtime.Composable
import app.ui3.AppText
import layout.ButtonScope

/**
 * Shared button label slots, each rendering one fixed text.
 */
object ButtonContent {
    val OPEN_GUIDE: @Composable ButtonScope.() -> Unit = {
        AppText("Open Full Guide")
    }

    val GO_TO_SCREEN: @Composable ButtonScope.() -> Unit = {
        AppText("Go to Screen")
    }
}
