/*
 * Renders one of five Compose bodies, chosen by an integer, and every body reads and writes the
 * same five untyped MutableState holders. What each holder means depends on the body. Each body
 * casts the holders to the types it expects, so the caller must fill them with matching values
 * before composition, or a ClassCastException is thrown. Clicks write back into the holders, and
 * anything reading them recomposes. The bodies are a catalog switch, two category dropdowns with a
 * manage or new entry, an outbox entry summary with an expandable detail section, and a plain
 * option list.
 */
package app.changeorders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.invoice3.DocId
import app.invoice3.InvoiceRenderer
import app.media.DateFormatter
import room.docs.DocSnapshotEntity
import room.email.EmailOutboxEntity
import room.materials.MaterialCategoryEntity
import room.outbox.OutboxEntry

// One content lambda shared by several card and menu bodies; kind picks which one is shown.
class OutboxPanelContent(
    val primaryState: MutableState<Any?>,
    val secondaryState: MutableState<Any?>,
    val amountState: MutableState<Any?>,
    val onAction: MutableState<Any?>,
    val itemsState: MutableState<Any?>,
    val kind: Int
) {
    /**
     * The columnLayout argument is never used. Values 0 to 3 pick the named bodies, and every
     * other value, including negatives, falls through to the option list.
     */
    @Composable
    operator fun invoke(columnLayout: ColumnScope) {
        when (kind) {
            0 -> CardContent()
            1 -> DropdownContentOne()
            2 -> DropdownContentTwo()
            3 -> ElevatedContent()
            else -> ExposedContent()
        }
    }

    @Composable
    private fun CardContent() {
        // primaryState must hold a non-null Boolean here, because the cast in the switch throws on
        // null. Toggling writes the new value back so the switch shows it on recomposition.
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Use catalog")
            Switch(
                checked = primaryState.value as Boolean,
                onCheckedChange = { checked -> primaryState.value = checked }
            )
        }
    }

    @Composable
    private fun DropdownContentOne() {
        // Setting onAction to false is how every item in this menu closes it, and "All" also
        // clears the chosen category stored in amountState.
        DropdownMenuItem(
            text = { Text("All") },
            onClick = {
                amountState.value = null
                onAction.value = false
            }
        )
        // Categories are re-sorted by name on each composition without changing the stored list.
        // Equal names keep their stored order because the sort is stable. An empty list leaves
        // only "All", the divider and the manage item.
        @Suppress("UNCHECKED_CAST")
        (itemsState.value as List<MaterialCategoryEntity>).sortedWith(compareBy { it.name }).forEach { category ->
            DropdownMenuItem(
                text = { Text(category.name) },
                onClick = {
                    amountState.value = category
                    onAction.value = false
                }
            )
        }
        HorizontalDivider()
        // Closes the menu, then puts an empty string in primaryState and true in secondaryState to
        // start the manage flow.
        DropdownMenuItem(
            text = { Text("Manage categories") },
            onClick = {
                onAction.value = false
                primaryState.value = ""
                secondaryState.value = true
            }
        )
    }

    @Composable
    private fun DropdownContentTwo() {
        // Unlike the first dropdown, this one keeps the chosen category in primaryState, and
        // "None" stores null there.
        DropdownMenuItem(
            text = { Text("None") },
            onClick = {
                primaryState.value = null
                onAction.value = false
            }
        )
        @Suppress("UNCHECKED_CAST")
        (itemsState.value as List<MaterialCategoryEntity>).sortedWith(compareBy { it.name }).forEach { category ->
            DropdownMenuItem(
                text = { Text(category.name) },
                onClick = {
                    primaryState.value = category
                    onAction.value = false
                }
            )
        }
        HorizontalDivider()
        // Closes the menu, resets secondaryState to an empty string and sets amountState to true,
        // so the holder roles differ from the manage item above.
        DropdownMenuItem(
            text = { Text("New category") },
            onClick = {
                onAction.value = false
                secondaryState.value = ""
                amountState.value = true
            }
        )
    }

    @Composable
    private fun ElevatedContent() {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    // The title comes from buildBillingRows for the entry's revision, type and
                    // number. It falls back to "..." when there is no entry or the call returns
                    // null.
                    val v = primaryState.value as OutboxEntry?
                    val title = if (v != null) {
                        InvoiceRenderer.buildBillingRows(DocId(v.revision, v.docType, v.docNumber)) ?: "..."
                    } else {
                        "..."
                    }
                    Text(
                        text = title,
                        style = MaterialTheme.typography.titleLarge
                    )
                    val customerName = (secondaryState.value as DocSnapshotEntity?)?.customerName
                    // Null or blank customer and job names are skipped entirely, so no empty line
                    // is drawn.
                    val customerDisplay = if (customerName != null && !customerName.isBlank()) customerName else null
                    if (customerDisplay != null) {
                        Text(
                            text = customerDisplay,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                    val jobName = (secondaryState.value as DocSnapshotEntity?)?.jobName
                    val jobNameDisplay = if (jobName != null && !jobName.isBlank()) jobName else null
                    if (jobNameDisplay != null) {
                        Text(
                            text = jobNameDisplay,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                    // The balance line appears only for entries whose docType is "INV" and only
                    // when amountState holds a non-null Double. For example, in an English locale
                    // 1234.5 shows as "Balance due: $1,234.50", with grouping and two decimals.
                    if ((primaryState.value as OutboxEntry?)?.docType == "INV") {
                        val balance = amountState.value as Double?
                        if (balance != null) {
                            Text(
                                text = "Balance due: $${String.format("%,.2f", balance)}",
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }
                }
                // In this body onAction is the expanded flag and must be a non-null Boolean. Each
                // tap inverts it, which also flips the arrow icon.
                IconButton(onClick = { onAction.value = !(onAction.value as Boolean) }) {
                    Icon(
                        imageVector = if (onAction.value as Boolean) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                        contentDescription = null
                    )
                }
            }
            // The details appear only while expanded. Status falls back to "...", and the Via and
            // Sent At lines appear only when those fields are non-null. Here itemsState holds the
            // email record, and its section is skipped when null.
            if (onAction.value as Boolean) {
                HorizontalDivider()
                Text("Status: ${(primaryState.value as OutboxEntry?)?.status ?: "..."}")
                (primaryState.value as OutboxEntry?)?.sentVia?.let { sentVia ->
                    Text("Via: $sentVia")
                }
                (primaryState.value as OutboxEntry?)?.sentAt?.let { sentAt ->
                    Text("Sent At: ${DateFormatter.format(sentAt)}")
                }
                (itemsState.value as EmailOutboxEntity?)?.let { entity ->
                    Text(
                        "Send method: " + when (entity.sendMode) {
                            "MAILGUN" -> "ElleVel email"
                            "INTENT" -> "Device email app"
                            else -> entity.sendMode
                        }
                    )
                    // Known status codes map to labels, "CANCELED" reads as held, and any other
                    // code is shown as stored, as with the send mode above.
                    Text(
                        "Email status: " + when (entity.status) {
                            "QUEUED" -> "Queued"
                            "UPLOADING" -> "Uploading"
                            "SENDING" -> "Sending"
                            "SENT" -> "Sent"
                            "FAILED" -> "Failed"
                            "CANCELED" -> "Held (not sent)"
                            else -> entity.status
                        }
                    )
                    // A reason line is added only for failed sends with a non-blank lastError,
                    // drawn small in the theme's error color.
                    if (entity.status == "FAILED") {
                        val errorMessage = entity.lastError
                        val lastError = if (errorMessage != null && !errorMessage.isBlank()) errorMessage else null
                        if (lastError != null) {
                            Text(
                                text = "Reason: $lastError",
                                color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun ExposedContent() {
        // primaryState must be a List here, and each element's toString is its label, so a null
        // element shows as "null". A click stores the element in amountState, its text in
        // onAction, and false in secondaryState.
        for (option in primaryState.value as List<*>) {
            DropdownMenuItem(
                text = { Text(option.toString()) },
                onClick = {
                    amountState.value = option
                    onAction.value = option.toString()
                    secondaryState.value = false
                }
            )
        }
    }
}
