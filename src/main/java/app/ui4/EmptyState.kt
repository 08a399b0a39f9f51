/*
 * Draws a centred title and body text for empty screens. The optional button appears only when the
 * caller passes both its label and its handler.
 */
package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A centred title and explanation where a screen has nothing to show, with an optional button
 * (confirmText, onConfirm).
 */
@Composable
fun EmptyState(
    title: String,
    text: String,
    confirmText: String? = null,
    onConfirm: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so full width and 24dp padding are added after it.
    Column(
        modifier = modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        Text(text, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center)
        // Supplying only one of the two button arguments shows no button at all.
        if (confirmText != null && onConfirm != null) {
            TextButton(onClick = onConfirm) { Text(confirmText) }
        }
    }
}
