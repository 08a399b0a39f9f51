/*
 * Shows one sent document for a company: it looks up the outbox entry by id, then loads that
 * document's latest saved snapshot, its lines and the customer name from the local database.
 * Loading happens in two steps. The entry lookup fills `entry`, and the change in its type and
 * number then restarts the snapshot load. The screen offers Resend, View, Record payment, Create
 * invoice and a top-bar delete. Below the buttons, the snapshot's lines are laid out either as a
 * receipt list or as sectioned line items, ending with a total card.
 */
package app.docs.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.docs.lines.DocKey
import app.docs.lines.defaultSectionRules
import app.docs.lines.displayLabel
import app.docs.lines.groupLaborByTask
import app.docs.lines.hasLaborMaterialSplit
import app.docs.lines.laborLines
import app.docs.lines.materialLines
import app.docs.lines.taskGroups
import app.docs.receipt.ReceiptLineList
import app.navigation.LocalTopBarActions
import app.outbox.OutboxStore
import app.repository.OutboxRepository
import app.ui4.ConfirmDialog
import app.ui4.SendResultHost
import app.ui4.rememberSendResultState
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import room.AppDatabase
import room.docs.DocSnapshotEntity
import room.docs.DocSnapshotLineEntity
import room.email.DuplicateSendGuard
import room.outbox.OutboxEntry

/**
 * Navigation is left to the caller: `onRecordPayment` gets the customer id and document number,
 * `onCreateInvoice` gets the estimate entry, and `onOpenViewer` gets the string produced by
 * rendering or resending.
 */
@Composable
fun DocumentDetailScreen(
    companyId: String,
    outboxId: String,
    onBack: () -> Unit,
    onRecordPayment: (String?, String?) -> Unit,
    onCreateInvoice: (OutboxEntry) -> Unit,
    onOpenViewer: (String) -> Unit,
    contentPadding: PaddingValues = PaddingValues(0.dp)
) {
    val context = LocalContext.current
    // The repository is built once per composition and reused across recompositions; its store is
    // given the wall clock as a millisecond time source.
    val repository = remember {
        val database = AppDatabase.get(context)
        OutboxRepository(database, OutboxStore(database) { System.currentTimeMillis() })
    }
    val scope = rememberCoroutineScope()
    var entry by remember { mutableStateOf<OutboxEntry?>(null) }
    var customerName by remember { mutableStateOf<String?>(null) }
    var snapshot by remember { mutableStateOf<DocSnapshotEntity?>(null) }
    var lines by remember { mutableStateOf<List<DocSnapshotLineEntity>>(emptyList()) }
    var loadError by remember { mutableStateOf<String?>(null) }

    // Reload the stored snapshot whenever the entry's document identity changes.
    LaunchedEffect(entry?.docType, entry?.docNumber) {
        // On first composition `entry` is still null, so this run does nothing. It runs again once
        // the lookup below sets the entry and its type and number change from null.
        val current = entry ?: return@LaunchedEffect
        val database = AppDatabase.get(context)
        val loaded = database.docSnapshotDao().latest(companyId, current.docType, current.docNumber)
        snapshot = loaded
        // Lines are fetched only when a snapshot exists, keyed by that snapshot's id; otherwise
        // the list is reset to empty so stale lines from a previous document are not shown.
        lines = loaded?.let { database.docSnapshotDao().lines(it.id) } ?: emptyList()
        customerName = current.customerId?.let { database.customerDao().displayName(it) }
        // The error is cleared when a snapshot is found, so a later successful reload removes an
        // earlier message.
        loadError = if (loaded == null) "No saved copy of this document was found." else null
    }

    LaunchedEffect(companyId, outboxId) {
        // This fills `entry` and thereby triggers the snapshot effect above; the two effects
        // depend on this order.
        entry = repository.find(companyId, outboxId)
    }

    var showDeleteConfirm by remember { mutableStateOf(false) }
    val topBarActions = LocalTopBarActions.current
    // Keyed on the entry id, so the delete action is registered only after the entry has loaded.
    // The action is cleared when the screen leaves or the id changes, and in the latter case the
    // old registration is disposed before the new one is set.
    DisposableEffect(entry?.id) {
        if (entry != null) topBarActions.setDelete { showDeleteConfirm = true }
        onDispose { topBarActions.clearDelete() }
    }

    if (showDeleteConfirm) {
        val label = entry?.let {
            displayLabel(DocKey(docType = it.docType, docNumber = it.docNumber, revision = it.revision))
        } ?: "this document"
        ConfirmDialog(
            "Delete this record?",
            "Remove the record of " + label +
                ". The customer keeps any copy already sent, and this cannot be undone.",
            {
                // The dialog is closed and the entry captured before launching, so the coroutine
                // deletes the entry that was shown when the user confirmed. `onBack` runs after
                // the delete returns, or straight away if no entry had loaded.
                showDeleteConfirm = false
                val current = entry
                scope.launch {
                    if (current != null) repository.delete(companyId, current.id)
                    onBack()
                }
            },
            { showDeleteConfirm = false },
            "Delete"
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        // Tapping the header card toggles extra details; this state lives only in composition and
        // resets when the screen is recreated.
        var showDetails by remember { mutableStateOf(false) }
        ElevatedCard(Modifier.fillMaxWidth()) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .clickable { showDetails = !showDetails }
                    .padding(16.dp)
            ) {
                Text(
                    text = entry?.let {
                        displayLabel(DocKey(docType = it.docType, docNumber = it.docNumber, revision = it.revision))
                    } ?: "Document",
                    style = MaterialTheme.typography.titleMedium
                )
                customerName?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                if (showDetails) {
                    // The number comes from the outbox entry, and the type from the snapshot, so
                    // the type row stays hidden until a snapshot has loaded.
                    entry?.docNumber?.let { Text("Number: $it", style = MaterialTheme.typography.bodySmall) }
                    snapshot?.let { Text("Type: ${it.docType}", style = MaterialTheme.typography.bodySmall) }
                }
                loadError?.let {
                    Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        Spacer(Modifier.height(12.dp))

        val resendPrompt = remember { mutableStateOf(false) }
        var resending by remember { mutableStateOf(false) }
        val sendResult = rememberSendResultState()
        SendResultHost(sendResult)

        // `docKey` stays null until the entry loads, and in that case a constant `false` flow
        // stands in, so Resend is not blocked by the guard before there is a key.
        val docKey = entry?.let { DocKey(docType = it.docType, docNumber = it.docNumber, revision = it.revision) }
        // Blocks a resend while the same document is already being sent.
        val inFlight by (docKey?.let { DuplicateSendGuard.inFlight(AppDatabase.get(context), companyId, it) }
            ?: flowOf(false)).collectAsState(false)

        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // `resending` is set before the coroutine starts so the button disables immediately.
            // The `finally` block resets it whether the resend returns or throws.
            Button(
                onClick = {
                    resending = true
                    scope.launch {
                        try {
                            resendDocument(context, companyId, entry, docKey, sendResult, onOpenViewer)
                        } finally {
                            resending = false
                        }
                    }
                },
                enabled = entry?.fileUri != null && !resending && !inFlight
            ) {
                Text(if (resending || inFlight) "Sending\u2026" else "Resend")
            }
            OutlinedButton(
                onClick = {
                    val current = snapshot
                    if (current != null) {
                        // The file is rendered from the snapshot and the lines held at click time,
                        // and whatever string it returns is handed to the viewer callback.
                        scope.launch { onOpenViewer(renderSnapshotFile(context, current, lines)) }
                    }
                },
                enabled = snapshot != null
            ) {
                Text("View")
            }
        }
        Spacer(Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val current = entry
            // Only a real invoice qualifies. For example, type `INV`, number `1042` and customer
            // `c7` show the button, while number `PREVIEW`, a blank number or a missing customer
            // hide it.
            if (current != null && current.docType == "INV" && !current.docNumber.isNullOrBlank() &&
                !current.customerId.isNullOrBlank() && current.docNumber != "PREVIEW"
            ) {
                OutlinedButton(onClick = { onRecordPayment(current.customerId, current.docNumber) }) {
                    Text("Record payment")
                }
            }
        }

        // Create invoice appears only for an estimate (`EST`) that carries a non-blank job id, and
        // the whole entry is passed on.
        val estimate = entry?.takeIf { it.docType == "EST" && !it.jobId.isNullOrBlank() }
        if (estimate != null) {
            OutlinedButton(onClick = { onCreateInvoice(estimate) }) {
                Text("Create invoice")
            }
        }
        Spacer(Modifier.height(12.dp))

        val shownSnapshot = snapshot
        if (shownSnapshot != null) {
            // Receipts (`RCT`) and deposits (`DEP`) use the receipt layout; every other type,
            // including unrecognised ones, falls through to the sectioned line-item layout.
            if (shownSnapshot.docType != "RCT" && shownSnapshot.docType != "DEP") {
                LineItemList(shownSnapshot, lines)
            } else {
                ReceiptLineList(shownSnapshot, lines)
            }
        }
    }
}

/**
 * A full-width tinted strip, used as the heading above each task group of labor lines.
 */
@Composable private fun SectionHeader(text: String) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.secondaryContainer
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            style = MaterialTheme.typography.titleSmall
        )
    }
}

/**
 * A bold plain-text heading, used for the "Labor" and "Materials" sections.
 */
@Composable private fun SectionLabel(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = 4.dp),
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleMedium
    )
}

// Child lines (those with a parent task) are indented and tinted.
@Composable private fun LineItemRow(
    line: DocSnapshotLineEntity,
    showApprovalStatus: Boolean
) {
    val isChild = line.parentTaskId != null
    // "Not approved" replaces the amount only when the document shows approval status; otherwise
    // such a line still shows its price.
    val notApproved = showApprovalStatus && line.approvalState == "not_approved"
    // A line with no charge at all reads "Included" instead of "$0.00".
    val included = !notApproved && line.lineTotal == 0.0 && line.unitPrice == 0.0
    // For example, a total of 1234.5 formats as "$1,234.50" in an English locale. The grouping and
    // decimal marks follow the device's default locale.
    val amountText = when {
        notApproved -> "Not approved"
        included -> "Included"
        else -> "\$" + "%,.2f".format(line.lineTotal)
    }
    // Not-approved and included amounts are muted; charged amounts keep the default text colour.
    val amountColor = if (!notApproved && !included) Color.Unspecified else MaterialTheme.colorScheme.onSurfaceVariant
    val meta = buildList {
        // Quantity and unit are joined and trimmed, so a missing unit leaves just the quantity
        // with no trailing space. "Taxable" is appended after a bullet separator when it applies.
        add("${line.qty} ${line.unit ?: ""}".trim())
        if (line.taxable) add("Taxable")
    }.joinToString(" \u2022 ")
    val scope = line.scope?.takeIf { it.isNotBlank() }
    val cScope = line.completedScope?.takeIf { it.isNotBlank() }
    // Labeled "Scope" and "Completed" blocks are shown only when both texts are non-blank.
    val hasTabs = scope != null && cScope != null
    val expandable = scope != null || cScope != null || meta.isNotBlank()
    // The expanded state is keyed on the line id, so a different line reusing this slot starts
    // collapsed.
    var expanded by remember(line.id) { mutableStateOf(false) }

    // Rows with nothing to reveal get no click handler at all, so tapping them does nothing.
    val clickModifier = if (expandable) Modifier.clickable { expanded = !expanded } else Modifier
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = if (isChild) 20.dp else 0.dp)
            .then(clickModifier),
        colors = if (isChild) {
            CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
        } else {
            CardDefaults.cardColors()
        }
    ) {
        Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (showApprovalStatus) {
                    Text(
                        text = if (line.approvalState == "not_approved") "\u2717 " else "\u2713 ",
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                Text(
                    text = line.name,
                    modifier = Modifier.weight(1f),
                    style = if (isChild) MaterialTheme.typography.bodyMedium else MaterialTheme.typography.titleSmall
                )
                Text(text = amountText, color = amountColor, style = MaterialTheme.typography.bodyMedium)
            }
            if (expandable && expanded) {
                if (meta.isNotBlank()) {
                    Text(
                        text = meta,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                if (hasTabs) {
                    Text("Scope", style = MaterialTheme.typography.labelMedium)
                    Text(scope.orEmpty(), style = MaterialTheme.typography.bodySmall)
                    Text("Completed", style = MaterialTheme.typography.labelMedium)
                    Text(cScope.orEmpty(), style = MaterialTheme.typography.bodySmall)
                } else {
                    (scope ?: cScope)?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                }
            }
        }
    }
}

/**
 * `line` is the snapshot header, used for the document type, the approval flag and the total.
 * `lines` are its rows, which may arrive in any mix of plain and grouped sections.
 */
@Composable internal fun LineItemList(
    line: DocSnapshotEntity,
    lines: List<DocSnapshotLineEntity>
) {
    // Sections starting with "GROUP:" are grouped blocks; everything else is a plain line.
    val loose = lines.filter { !it.section.startsWith("GROUP:") }
    // The group key is the text between the prefix and the first "|". For example,
    // "GROUP:Kitchen|Cabinets" and "GROUP:Kitchen" both land under "Kitchen". `groupBy` keeps the
    // order in which each key first appears.
    val groups = lines
        .filter { it.section.startsWith("GROUP:") }
        .groupBy { it.section.removePrefix("GROUP:").substringBefore("|") }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        val rules = defaultSectionRules
        val showApprovalStatus = line.showApprovalStatus
        if (showApprovalStatus) {
            Text(
                "\u2713 = Approved     \u2717 = Not Approved",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }

        // Without a labor/material split, plain lines are listed in their stored order with no
        // headings.
        if (!hasLaborMaterialSplit(loose, rules)) {
            loose.forEach { LineItemRow(it, showApprovalStatus) }
        } else {
            val labor = laborLines(loose, rules)
            val materials = materialLines(loose, rules)
            // Labor lines are either broken into task groups, each with its own header strip, or
            // listed under a single "Labor" heading when not empty. Materials always follow under
            // their own heading when present.
            if (groupLaborByTask(line.docType, labor, rules)) {
                taskGroups(labor, rules).forEach { group ->
                    SectionHeader(group.header)
                    group.lines.forEach { LineItemRow(it, showApprovalStatus) }
                }
            } else if (labor.isNotEmpty()) {
                SectionLabel("Labor")
                labor.forEach { LineItemRow(it, showApprovalStatus) }
            }
            if (materials.isNotEmpty()) {
                SectionLabel("Materials")
                materials.forEach { LineItemRow(it, showApprovalStatus) }
            }
        }

        // Grouped sections come after all plain lines, each in its own card. Their rows never show
        // approval marks, whatever the document flag says.
        groups.forEach { (header, child) ->
            // Within a group, the part after "|" names the sub-group.
            val subgroups = child.groupBy {
                // A section with no "|" yields an empty sub-group name, and those lines are listed
                // directly under the group header with no label.
                it.section.removePrefix("GROUP:").substringAfter("|", "")
            }
            ElevatedCard(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp)) {
                    Text(header, style = MaterialTheme.typography.titleMedium)
                    subgroups.forEach { (subheader, subLines) ->
                        if (subheader.isNotBlank()) {
                            Text(subheader, style = MaterialTheme.typography.labelMedium)
                        }
                        subLines.forEach { LineItemRow(it, false) }
                    }
                }
            }
        }

        Spacer(Modifier.height(8.dp))
        // The footer shows the total stored on the snapshot; it is not recomputed from the lines
        // above it.
        DocumentFooter(line)

        Spacer(Modifier.height(24.dp))
    }
}

@Composable private fun DocumentFooter(
    line: DocSnapshotEntity
) {
    ElevatedCard(Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Total", modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            // Uses the same currency formatting as the line rows, so 1234.5 again reads
            // "$1,234.50" in an English locale.
            Text("\$" + "%,.2f".format(line.total), style = MaterialTheme.typography.titleMedium)
        }
    }
}
