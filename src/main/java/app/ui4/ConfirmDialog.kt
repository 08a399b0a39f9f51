@file:JvmName("ConfirmDialog")

package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * A yes/no dialog: [title], the [body] text and, below it, [afterMessage]; the confirm button
 * reads [confirmLabel] and can be tapped only while [confirmEnabled] and not [running]; [icon]
 * heads the dialog when given.
 * Java callers reach it as `ConfirmDialog.show`.
 */
@JvmName("show")
@Composable
fun ConfirmDialog(
    title: String,
    body: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    confirmLabel: String = "Confirm",
    confirmEnabled: Boolean = true,
    running: Boolean = false,
    afterMessage: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = icon,
        title = { Text(title) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(body)
                afterMessage?.invoke()
            }
        },
        confirmButton = {
            TextButton(onClick = onConfirm, enabled = confirmEnabled && !running) { Text(confirmLabel) }
        },
        dismissButton = { TextButton(onClick = onDismiss, enabled = !running) { Text("Cancel") } },
    )
}

/** The form the purchase screen calls: [content] (a reason field) under [text]. */
@JvmName("showWithContent")
@Composable
fun ConfirmDialog(
    title: String,
    text: String,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
    confirmText: String,
    confirmLoading: Boolean,
    content: @Composable () -> Unit,
) = ConfirmDialog(title, text, onConfirm, onDismissRequest, confirmText, running = confirmLoading, afterMessage = content)
