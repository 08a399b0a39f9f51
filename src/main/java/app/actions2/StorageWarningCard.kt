/*
 * Shows a card that tells the user how much free space an update needs and how much is available,
 * with one button to close the card and one to open a storage manager; both actions are left to
 * the caller.
 */
package app.actions2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.storage2.StorageSpace

@Composable
fun StorageWarningCard(bytesNeeded: Long, bytesAvailable: Long, onDismiss: () -> Unit, onOpenSettings: () -> Unit) {
  Card {
    Column(modifier = Modifier.padding(16.dp)) {
      Text("Not enough storage", style = MaterialTheme.typography.titleMedium)
      Spacer(modifier = Modifier.height(8.dp))
      // Both byte counts are passed through StorageSpace.formatBytes; the card shows them as given
      // and does not compare them.
      Text(
        "This update needs about " + StorageSpace.formatBytes(bytesNeeded) + " of free space and there is " + StorageSpace.formatBytes(bytesAvailable) + " available. Freeing up some space will let it continue.",
        style = MaterialTheme.typography.bodyMedium,
      )
      Spacer(modifier = Modifier.height(12.dp))
      Button(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text("Dismiss") }
      Spacer(modifier = Modifier.height(8.dp))
      // The label says manager, but the click simply calls onOpenSettings.
      OutlinedButton(onClick = onOpenSettings, modifier = Modifier.fillMaxWidth()) { Text("Open manager") }
    }
  }
}
