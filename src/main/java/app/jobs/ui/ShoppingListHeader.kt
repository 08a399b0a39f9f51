package app.jobs.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import room.jobs.JobEntity
import shoppinglist.ShoppingListItem

/**
 * The shopping list's head: the job, how many entries, the option groups still to choose (their
 * materials are left out), whether waste is included, the completed and on-hand switches, and
 * Copy, which puts the list on the clipboard one entry a line.
 */
@Composable
fun ShoppingListHeader(
    job: JobEntity?,
    items: List<ShoppingListItem>,
    onHandCount: Int,
    unselectedGroupIds: Set<String>,
    hasWaste: Boolean,
    showHidden: Boolean,
    onShowHiddenChange: (Boolean) -> Unit,
    excludeOnHand: Boolean,
    onExcludeOnHandChange: (Boolean) -> Unit,
    clipboardManager: ClipboardManager,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Shopping list" + (job?.let { ": ${it.jobName}" } ?: ""), style = MaterialTheme.typography.titleLarge)
        Text(if (items.isEmpty()) "Nothing to buy." else "${items.size} to buy", style = MaterialTheme.typography.bodyMedium)
        if (unselectedGroupIds.isNotEmpty()) {
            Text("${unselectedGroupIds.size} option group(s) not chosen yet: their materials are not listed.", color = MaterialTheme.colorScheme.error)
        }
        if (hasWaste) Text("Quantities include waste.", style = MaterialTheme.typography.bodySmall)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Show completed", modifier = Modifier.weight(1f))
            Switch(checked = showHidden, onCheckedChange = onShowHiddenChange)
        }
        if (onHandCount > 0) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Leave out on hand ($onHandCount)", modifier = Modifier.weight(1f))
                Switch(checked = excludeOnHand, onCheckedChange = onExcludeOnHandChange)
            }
        }
        TextButton(onClick = {
            clipboardManager.setText(AnnotatedString(items.joinToString("\n") { item ->
                listOfNotNull(item.name, formatQuantity(item.purchaseQty), item.unit).joinToString(" ")
            }))
        }, enabled = items.isNotEmpty()) { Text("Copy list") }
    }
}
