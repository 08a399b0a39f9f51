/*
 * Shows the archive hint dialog with a Don't show again checkbox held in local state; whichever
 * way the dialog closes, the checkbox's current value goes to onClose.
 */
package app.ui.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

/** The hint shown after a customer is archived; [onClose] gets whether it is not to be shown again. */
@Composable
fun GuideHintDialog(onClose: (dontShowAgain: Boolean) -> Unit) {
    // Starts unchecked each time the dialog enters composition.
    val dontShowAgain = remember { mutableStateOf(false) }
    // Dismissing by tapping outside or Back reports the checkbox the same way OK does; keeping the
    // choice is left to onClose.
    AlertDialog(
        onDismissRequest = { onClose(dontShowAgain.value) },
        title = { Text("Customer archived") },
        text = {
            Column {
                Text("Archived customers are hidden from the customer list. Tap Archived there to see them; open one to unarchive it.")
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Checking the box closes nothing; the value is read only when the dialog
                    // closes.
                    Checkbox(checked = dontShowAgain.value, onCheckedChange = { dontShowAgain.value = it })
                    Text("Don't show again")
                }
            }
        },
        confirmButton = { TextButton(onClick = { onClose(dontShowAgain.value) }) { Text("OK") } },
    )
}
