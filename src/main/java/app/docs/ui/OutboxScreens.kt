/*
 * Shows an account's outbox entries as a filterable list of cards. OutboxListScreen collects
 * either the archived or the active entries for the account from the database as state. It narrows
 * them on the client by the selected lowercase doc types and renders each one through
 * OutboxEntryRow. Each row loads its own snapshot, job name and customer name on the IO
 * dispatcher, and prefers non-blank snapshot values over the cached lookups. Archive toggling runs
 * in the screen's coroutine scope through the repository, while delete and open go to the caller's
 * callbacks.
 */
package app.docs.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import filter.DocTypeFilterBar
import filter.docTypeFilterOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.OutboxRepository
import room.AppDatabase
import room.docs.DocSnapshotEntity
import room.outbox.OutboxEntry
import app.sync.SyncEngine

@Composable
fun OutboxEntryRow(
    entry: OutboxEntry,
    onDelete: () -> Unit,
    // Given by the outbox's own list: "Archive", or "Unarchive" on an archived entry.
    onArchive: (() -> Unit)? = null,
    onClick: () -> Unit
) {
    val ctx = LocalContext.current
    // The database handle is remembered, so recomposition does not look it up again for every row.
    val db = remember { AppDatabase.get(ctx) }

    // The snapshot lookup restarts only when docType or docNumber changes. Any exception from the
    // DAO becomes null, so the row falls back to the cached names instead of failing.
    val snapState = produceState<DocSnapshotEntity?>(
        initialValue = null,
        key1 = entry.docType,
        key2 = entry.docNumber
    ) {
        value = withContext(Dispatchers.IO) {
            runCatching { db.docSnapshotDao().latest(entry.accountId, entry.docType, entry.docNumber) }.getOrNull()
        }
    }

    // Jobnr: prefer DocSnapshot.jobName, else jobs-cache
    val jobNameState = produceState<String?>(
        initialValue = null,
        key1 = entry.jobId
    ) {
        value = withContext(Dispatchers.IO) {
            // A null jobId skips the query and yields null, and so does a failed lookup.
            runCatching { entry.jobId?.let { db.jobDao().getById(it) }?.jobName }.getOrNull()
        }
    }
    // A blank snapshot jobName counts as missing. For example, a snapshot jobName of "" with a
    // cached "J-12" shows "J-12". Until either lookup finishes, both values are null.
    val jobName = snapState.value?.jobName?.takeIf { it.isNotBlank() } ?: jobNameState.value

    // Kund: prefer DocSnapshot.customerName, else customer-cache
    val customerNameState = produceState<String?>(
        initialValue = null,
        key1 = entry.customerId
    ) {
        value = withContext(Dispatchers.IO) {
            runCatching { entry.customerId?.let { db.customerDao().displayName(it) } }.getOrNull()
        }
    }
    // Uses the same rule as the job name: a blank snapshot customerName falls back to the
    // customer-cache value, which may itself be null.
    val customerName = snapState.value?.customerName?.takeIf { it.isNotBlank() } ?: customerNameState.value

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .clickable { onClick() }
    ) {
        // The headline falls back to the raw jobId, or to empty text when jobId is null too.
        // listOfNotNull drops the customer chip when no name is known. For example, customer
        // "ABC", number "1001", type "invoice" and status "queued" give "Kund: ABC  •  1001  •
        // INVOICE  •  QUEUED".
        ListItem(
            headlineContent = {
                val jn = jobName
                Text(
                    if (jn.isNullOrBlank()) entry.jobId.orEmpty() else jn,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            },
            supportingContent = {
                val chips = listOfNotNull(
                    customerName?.let { "Kund: $it" },
                    entry.docNumber,
                    entry.docType.uppercase(),
                    entry.status.uppercase()
                )
                Text(chips.joinToString("  •  "), maxLines = 2, overflow = TextOverflow.Ellipsis)
            },
            trailingContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The archive button appears only when a handler is passed. Its label depends
                    // only on whether archivedAt is set.
                    if (onArchive != null) {
                        TextButton(onClick = onArchive) { Text(if (entry.archivedAt != null) "Unarchive" else "Archive") }
                    }
                    IconButton(onClick = onDelete) { Icon(Icons.Filled.Delete, contentDescription = "Delete") }
                }
            }
        )
    }
}

@Composable
fun OutboxListScreen(
    accountId: String,
    onBack: () -> Unit,
    onOpen: (OutboxEntry) -> Unit,
    onDelete: (OutboxEntry) -> Unit,
    outerPadding: PaddingValues = PaddingValues(0.dp),
    archived: Boolean = false
) {
    val ctx = LocalContext.current
    // The repository is built once per composition, with a SyncEngine writer over the same
    // database instance.
    val repo = remember {
        val db = AppDatabase.get(ctx)
        OutboxRepository(
            db = db,
            writer = SyncEngine(db)
        )
    }

    // Coroutine scope for IO operations
    val scope = rememberCoroutineScope()

    // Filter state (archived + selected doc types)
    var archivedFlag by rememberSaveable { mutableStateOf(archived) }
    val defaultDocTypes = remember { docTypeFilterOptions() }
    // rememberSaveable keeps the selection across recreation, and the Saver stores the set as a
    // list and rebuilds it. An empty set means no type filter.
    var selectedDocTypes by rememberSaveable(
        stateSaver = Saver<Set<String>, List<String>>(
            save = { it.toList() },
            restore = { it.toSet() }
        )
    ) { mutableStateOf(setOf<String>()) }

    // Rows from the DAO flow, depending on the archived flag
    val rows by remember(accountId, archivedFlag) {
        // Keying on accountId and archivedFlag swaps to the other DAO flow when the flag flips,
        // and collectAsState then restarts. The list stays empty until the first emission.
        if (archivedFlag)
            repo.db.outboxDao().listArchivedForAccount(accountId)
        else
            repo.db.outboxDao().listActiveForAccount(accountId)
    }
      .collectAsState(initial = emptyList<OutboxEntry>())

    // DocType filtering (client-side): if empty, show all
    val filteredRows by remember(rows, selectedDocTypes) {
        derivedStateOf {
            // Entry types are lowercased before the check, because the filter bar callback stores
            // its selection lowercased. Selecting "Invoice" stores "invoice", which matches
            // entries typed "INVOICE".
            if (selectedDocTypes.isEmpty()) rows
            else rows.filter { it.docType.lowercase() in selectedDocTypes }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(outerPadding)
    )
    // Type filter, divider, then the list
    {
        // Number of rows per doc type, shown by the filter
        val docTypeCounts by remember(rows) {
            // Counts come from the unfiltered rows, so every option shows its total even when it
            // is not selected. The keys are lowercased to line up with the selection.
            derivedStateOf { rows.groupingBy { it.docType.lowercase() }.eachCount() }
        }
        // The arguments are positional, so their order must follow the bar's parameter list.
        DocTypeFilterBar(
            defaultDocTypes,
            selectedDocTypes,
            { newSet -> selectedDocTypes = newSet.map { s -> s.lowercase() }.toSet() },
            archivedFlag,
            { newFlag -> archivedFlag = newFlag },
            docTypeCounts,
            Modifier.padding(bottom = 8.dp)
        )
        HorizontalDivider(Modifier.padding(vertical = 8.dp))

        // List rows
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp, 12.dp, 16.dp, 12.dp)
        ) {
            // The key joins docType, docNumber and id, for example "invoice:1001:7", so each
            // item's state stays with its entry while filtering adds or removes rows.
            items(
                filteredRows,
                key = { e -> "${e.docType}:${e.docNumber}:${e.id}" }
            ) { e ->
                OutboxEntryRow(
                    entry = e,
                    onDelete = { onDelete(e) },
                    onArchive = {
                        // The entry leaves this list for the other one; the repository pushes it with its archive time.
                        scope.launch { if (e.archivedAt == null) repo.archive(accountId, e.id) else repo.unarchive(accountId, e.id) }
                    },
                    onClick = { onOpen(e) }
                )
            }
        }
    }
}
