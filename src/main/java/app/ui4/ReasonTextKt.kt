/*
 * Shows a small, muted note saying where a displayed price came from, for two known status codes.
 * Any other status, including null, returns early and draws nothing.
 */
package app.ui4

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

private var cachedIcon: ImageVector? = null

@Composable
fun PriceSourceNote(
    status: String?,
    modifier: Modifier = Modifier
) {
    // The else branch returns from the composable itself, so Text is never emitted and takes no
    // space.
    val note = when (status) {
        "SAME_CHAIN_NEAREST" -> "Using a price from another location of this chain."
        "GLOBAL_LATEST" -> "No price recorded at this store. Using the most recent price."
        else -> return
    }
    Text(
        text = note,
        modifier = modifier,
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}
