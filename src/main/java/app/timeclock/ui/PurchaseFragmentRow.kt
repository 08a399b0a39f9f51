/*
 * Stacks a small, muted label over its value in larger type, with the caller's modifier on the
 * Column so the caller sets the cell's size and place.
 */
package app.timeclock.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** One cell of PurchaseDetailsContent's summary row: a label over its value. */
@Composable
fun PurchaseFragmentRow(label: String, value: String, modifier: Modifier) {
    Column(modifier) {
        Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(value, style = MaterialTheme.typography.titleMedium)
    }
}
