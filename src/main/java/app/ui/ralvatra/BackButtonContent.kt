package app.ui.ralvatra

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Content of the "Back" text buttons on the approved work screens
object BackButtonContent {
    /**
     * Both values give the same label; each screen passes its own.
     */
    val INSTANCE_TEXT_BUTTON: @Composable RowScope.() -> Unit = { Text("Back") }
    val INSTANCE_TEXT_BUTTON_ALT: @Composable RowScope.() -> Unit = { Text("Back") }
}
