/*
 * Builds Compose rows for a lazy list: one card for a change-order task line, and a block of data
 * and sync settings. The card reads the entity's fields and hands user actions back through the
 * caller's callbacks and shared state flag. The settings block reads and writes sync preferences
 * through coroutines on the caller's scope, and runs manual sync through SyncRepository. Which
 * controls appear and which are enabled depends on the account and offline state.
 */
package app.changeorders.ui

import android.content.Context
import android.icu.text.NumberFormat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import room.changeorders.ChangeOrderTaskLineEntity
import session.isOfflineMode
import settings.syncPreferences
import sync.SyncRepository
import app.approval.UnitNames

/**
 * Adds exactly one item to the receiving list, with no key, so the card's position follows its
 * call order among the other items.
 */
fun LazyListScope.taskLineItem(
    entity: ChangeOrderTaskLineEntity,
    currencyFormat: NumberFormat,
    readOnly: Boolean,
    onEdit: (String) -> Unit,
    title: String,
    onDelete: (String) -> Unit,
    taskLinePendingDelete: MutableState<Boolean>
) {
    item {
        TaskLineCardContent(entity, currencyFormat, readOnly, onEdit, title, onDelete, taskLinePendingDelete)
    }
}

/**
 * Lays out one task line as an elevated card. Empty or blank optional text fields are left out,
 * not drawn as empty rows. Every action passes title, not the entity's id, to the callbacks.
 */
@Composable
private fun TaskLineCardContent(
    entity: ChangeOrderTaskLineEntity,
    currencyFormat: NumberFormat,
    readOnly: Boolean,
    onEdit: (String) -> Unit,
    title: String,
    onDelete: (String) -> Unit,
    taskLinePendingDelete: MutableState<Boolean>
) {
    val typography = MaterialTheme.typography
    ElevatedCard(Modifier.fillMaxWidth()) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(entity.name, style = typography.titleLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // In read-only mode the action row keeps only the spacer, so the card shows no
                // buttons here and no Edit button at the bottom.
                if (!readOnly) {
                    TextButton(onClick = { onDelete(title) }) {
                        Text("Delete")
                    }
                    // This only flips the caller-owned flag; anything that reacts to it lives in
                    // the caller, which observes the same MutableState.
                    TextButton(onClick = { taskLinePendingDelete.value = true }) {
                        Text("More")
                    }
                }
                Spacer(Modifier.weight(1f))
            }
            val room = entity.roomName?.takeIf { it.isNotBlank() }
            room?.let { Text(it, style = typography.titleMedium) }
            // Shows quantity, formatted unit price and unit label on one line, for example "2 ×
            // $15.00" followed by the label that UnitNames gives.
            Text(
                "${qtyDisplay(entity.qty)} × ${currencyFormat.format(entity.unitPrice)} ${UnitNames.unitLabel(entity.unit)}",
                fontWeight = FontWeight.Medium,
                style = typography.bodyMedium
            )
            val scope = entity.scopeTextSnapshot?.takeIf { it.isNotBlank() }
            scope?.let { Text(it, style = typography.bodyLarge) }
            val notes = entity.instanceNotes?.takeIf { it.isNotBlank() }
            notes?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = typography.bodyLarge) }
            val measurementSummary = entity.measurementSummary?.takeIf { it.isNotBlank() }
            // The summary is read as at most two non-blank lines. Later lines are ignored. Lines
            // are trimmed first, so blank or whitespace-only lines do not take a slot.
            measurementSummary?.let { summary ->
                val lines = summary.split("\n").map { it.trim() }.filter { it.isNotBlank() }
                val firstLine = lines.getOrElse(0) { "" }
                val secondLine = lines.getOrElse(1) { "" }
                // Only the first four "×"-separated values are shown. For "120 × 80 × 4", Width is
                // 120, Height is 80 and Thickness is 4, and Jamb is omitted.
                val dimensions = firstLine.split("×").map { it.trim() }.filter { it.isNotBlank() }
                Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    dimensions.getOrNull(0)?.let {
                        Text("Width: $it", style = typography.bodyMedium)
                    }
                    dimensions.getOrNull(1)?.let {
                        Text("Height: $it", style = typography.bodyMedium)
                    }
                    dimensions.getOrNull(2)?.let {
                        Text("Thickness: $it", style = typography.bodyMedium)
                    }
                    dimensions.getOrNull(3)?.let {
                        Text("Jamb: $it", style = typography.bodyMedium)
                    }
                    if (secondLine.isNotBlank()) {
                        val parts = secondLine.split(" ").filter { it.isNotBlank() }
                        // With three or more words, the last two are taken as the operation. For
                        // "Front Door Left Swing", the name is "Front Door" and the operation is
                        // "Left Swing". Fewer words are shown unchanged as one line.
                        if (parts.size >= 3) {
                            val name = parts.dropLast(2).joinToString(" ")
                            val operation = parts.takeLast(2).joinToString(" ")
                            Text(name, style = typography.bodyMedium)
                            Text(operation, style = typography.bodyMedium)
                        } else {
                            Text(secondLine, style = typography.bodyMedium)
                        }
                    }
                }
            }
            if (!readOnly) {
                Button(onClick = { onEdit(title) }, modifier = Modifier.fillMaxWidth()) {
                    Text("Edit")
                }
            }
        }
    }
}

/**
 * Draws the whole Data and Sync section as a single lazy item. Preference writes and the manual
 * sync are launched on the caller's scope, so they stop if that scope is cancelled.
 */
fun LazyListScope.dataAndSyncItem(
    context: Context,
    hasAccount: Boolean,
    scope: CoroutineScope,
    syncRepository: SyncRepository,
    accountId: String,
    onExport: () -> Unit,
    onReset: () -> Unit
) {
    item {
        val offline = isOfflineMode()
        Text(
            "Data & Sync",
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.titleSmall
        )
        // Until the preference store emits, the switch reads as on, because of the initial value
        // of true.
        val autoSyncEnabled = syncPreferences(context).data
            .map { it.autoSyncEnabled }
            .collectAsState(initial = true)
        // The toggle can change only for users without an account while online; with an account,
        // the setting is shown as managed elsewhere.
        val autoSyncToggleEnabled = !hasAccount && !offline
        ListItem(
            headlineContent = { Text("Auto sync") },
            supportingContent = {
                Text(
                    when {
                        // Order matters here: offline is checked first, so an offline user with an
                        // account sees "Unavailable offline" rather than "Managed by account".
                        offline -> "Unavailable offline"
                        !autoSyncToggleEnabled -> "Managed by account"
                        autoSyncEnabled.value -> "On"
                        else -> "Off"
                    }
                )
            },
            trailingContent = {
                Switch(
                    checked = autoSyncEnabled.value,
                    onCheckedChange = { checked ->
                        scope.launch { syncPreferences(context).setAutoSyncEnabled(checked) }
                    },
                    enabled = autoSyncToggleEnabled
                )
            }
        )
        // Background sync appears only with an account and starts as off until preferences load;
        // offline it stays visible but disabled.
        if (hasAccount) {
            val backgroundSyncEnabled = syncPreferences(context).data
                .map { it.backgroundSyncEnabled }
                .collectAsState(initial = false)
            ListItem(
                headlineContent = { Text("Background sync") },
                supportingContent = { Text("Sync while the app is closed") },
                trailingContent = {
                    Switch(
                        checked = backgroundSyncEnabled.value,
                        onCheckedChange = { checked ->
                            scope.launch { syncPreferences(context).setBackgroundSyncEnabled(checked) }
                        },
                        enabled = !offline
                    )
                }
            )
        }
        // The flag is remembered inside this item, so it resets if the item leaves composition.
        val syncing = remember { mutableStateOf(false) }
        // Manual sync is only clickable when online and no sync is already running
        val syncModifier = if (!offline && !syncing.value) {
            Modifier.clickable {
                scope.launch {
                    // The finally block clears the flag even when sync throws, so the row becomes
                    // clickable again after a failure.
                    syncing.value = true
                    try {
                        syncRepository.sync(context, accountId)
                    } finally {
                        syncing.value = false
                    }
                }
            }
        } else {
            // A plain Modifier drops the click handler, so a second tap while syncing, or any tap
            // offline, starts nothing.
            Modifier
        }
        ListItem(
            headlineContent = { Text(if (syncing.value && !offline) "Syncing…" else "Sync now") },
            modifier = syncModifier,
            supportingContent = { Text(if (offline) "Unavailable offline" else "Upload and download changes") }
        )
        // Export stays clickable in every state, including offline and without an account.
        ListItem(
            headlineContent = { Text("Export data") },
            modifier = Modifier.clickable { onExport() },
            supportingContent = { Text("Save a copy of your data") }
        )
        if (hasAccount) {
            // Reset needs both an account and a connection; offline the row stays visible but has
            // no click handler.
            val resetModifier = if (!offline) Modifier.clickable { onReset() } else Modifier
            ListItem(
                headlineContent = { Text("Reset local data") },
                modifier = resetModifier,
                supportingContent = { Text(if (offline) "Unavailable offline" else "Download everything again") }
            )
        }
    }
}
