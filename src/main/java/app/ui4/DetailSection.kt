package app.ui4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.kiosk.analytics.MenuEntries
import app.kiosk.analytics.SendButtonContent

/** The crash dialog the main screen shows when crash reports wait from an earlier run. */
object DetailSection {

    /**
     * [onDelete] sends the reports without a note, [onDeletePlaceholder] with the note typed
     * here. Only those two close the dialog.
     */
    @Composable
    fun Show(onDelete: () -> Unit, onDeletePlaceholder: (String) -> Any?) {
        val note = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = {},
            title = { MenuEntries.appCrashedTitle.invoke(currentComposer, 0) },
            text = {
                OutlinedTextField(
                    value = note.value,
                    onValueChange = { note.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { MenuEntries.whatWereYouDoingLabel.invoke(currentComposer, 0) },
                )
            },
            confirmButton = {
                TextButton(onClick = { onDeletePlaceholder(note.value) }) {
                    with(SendButtonContent.SendButton) { content() }
                }
            },
            dismissButton = {
                TextButton(onClick = onDelete) {
                    with(SendButtonContent.SendWithoutNoteButton) { content() }
                }
            },
        )
    }
}
