/*
 * Renders one change-order task line as a full-width elevated card whose single row shows the
 * label "Labor total" on the left and the entity's lineTotal, formatted by the supplied
 * NumberFormat, on the right. The caller owns the formatter, so currency and locale choices are
 * made outside this composable.
 */
package app.changeorders.ui

import android.icu.text.NumberFormat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import room.changeorders.ChangeOrderTaskLineEntity

@Composable
fun ChangeOrderLineContent(
    numberFormat: NumberFormat,
    entity: ChangeOrderTaskLineEntity
) {
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // SpaceBetween pushes the label and the amount to opposite edges, and CenterVertically
            // keeps them vertically centred against each other.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val lineTotal = entity.lineTotal
                Text(
                    text = "Labor total",
                    style = MaterialTheme.typography.titleMedium
                )
                // Both texts use titleMedium so the amount matches the label's size.
                Text(
                    text = numberFormat.format(lineTotal),
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}
