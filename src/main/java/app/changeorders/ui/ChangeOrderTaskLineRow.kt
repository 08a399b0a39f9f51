package app.changeorders.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.text.NumberFormat
import room.changeorders.ChangeOrderTaskLineEntity

/**
 * One task line of a change order: its name and room, quantity and price, and line total. A tap
 * selects it ([onSelect]); when [editable], the line is handed to [onLineChange] to be edited.
 */
@Composable
fun ChangeOrderTaskLineRow(
    line: ChangeOrderTaskLineEntity,
    format: NumberFormat,
    editable: Boolean,
    onLineChange: (ChangeOrderTaskLineEntity) -> Unit,
    onSelect: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier.fillMaxWidth().clickable { onSelect(); if (editable) onLineChange(line) }.padding(8.dp)) {
        Column(modifier = Modifier.weight(1f)) {
            Text(line.name, style = MaterialTheme.typography.bodyLarge)
            val room = line.roomName?.let { "$it · " } ?: ""
            Text("$room${line.qty} ${line.unit} × ${format.format(line.unitPrice)}", style = MaterialTheme.typography.bodySmall)
        }
        Text(format.format(line.lineTotal))
    }
}
