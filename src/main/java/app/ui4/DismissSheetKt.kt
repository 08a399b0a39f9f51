/*
 * Shows an alert dialog whose only button is OK; that button and a dismiss request both call
 * onDismiss. A null title still renders, as empty text.
 */
package app.ui4

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

private var cachedIcon: ImageVector? = null

@Composable
fun ReasonDialog(
    reason: String,
    onDismiss: () -> Unit,
    title: String? = null
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
        title = { Text(title.orEmpty()) },
        text = { Text(reason) },
    )
}
