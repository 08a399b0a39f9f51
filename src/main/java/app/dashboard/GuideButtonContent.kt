package app.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Row content for the two guide buttons; each only sets the button text.
 */
object GuideButtonContent {
    // Content of the filled button.
    val quickStartContent: @Composable RowScope.() -> Unit = {
        Text("Start Quick Start")
    }

    // Content of the outlined button.
    val fullGuideContent: @Composable RowScope.() -> Unit = {
        Text("Full Guide")
    }
}
