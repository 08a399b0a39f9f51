/*
 * Asks the user to confirm an approval. The caller supplies the counts, the formatted total and
 * the declined lines, and decides on onConfirm or onDismiss whether the dialog stays open.
 */
package dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import summary.SummaryLine

/**
 * Asks to confirm an approval: how many of the lines are approved and their total, then either
 * [allIncludedText] when nothing was declined or [declinedText] over the declined lines.
 */
@Composable
fun ApproveConfirmDialog(
    title: String,
    approvedCount: Int,
    lineCount: Int,
    totalText: String,
    declinedLines: List<SummaryLine>,
    allIncludedText: String,
    declinedText: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Tapping outside and Cancel both call onDismiss. The dialog keeps no open state of its own,
    // so the caller must remove it after either callback.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column {
                // With 3 of 5 lines approved and totalText "$1,200.00", this reads "3 of 5 lines
                // approved · $1,200.00". The total is shown exactly as passed.
                Text("$approvedCount of $lineCount lines approved \u00b7 $totalText")
                if (declinedLines.isEmpty()) {
                    Text(allIncludedText, style = MaterialTheme.typography.bodySmall)
                } else {
                    Text(declinedText, style = MaterialTheme.typography.bodySmall)
                    // Each declined line is inset 4 dp per indent level, so a line at indent 2
                    // starts 8 dp in.
                    declinedLines.forEach { line ->
                        Text(line.text, modifier = Modifier.padding(start = (line.indent * 4).dp))
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onConfirm) { Text("Approve") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}
