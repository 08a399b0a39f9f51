/*
 * Holds reusable button labels: each value is a composable lambda on RowScope that renders one
 * fixed text, ready to pass as a button's content slot.
 */
package app.help

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text as AppText
import androidx.compose.foundation.layout.RowScope as ButtonScope

object ButtonContent {
    val OPEN_GUIDE: @Composable ButtonScope.() -> Unit = {
        AppText("Open Full Guide")
    }

    val GO_TO_SCREEN: @Composable ButtonScope.() -> Unit = {
        AppText("Go to Screen")
    }
}
