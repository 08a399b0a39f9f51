package app.autofill

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The surface the approved-work line screens (RalvaTraTaskScreen, RalvaTraMaterialScreen) draw
 * their content on; a null [modifier] fills the screen.
 */
@Composable
fun ComposableContainer(modifier: Modifier?, content: @Composable () -> Unit) {
    Surface(modifier = modifier ?: Modifier.fillMaxSize()) { content() }
}
