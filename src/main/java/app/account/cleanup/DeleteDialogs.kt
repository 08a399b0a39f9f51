/*
 * Builds the confirmation dialog for deleting a record. showDeleteDialog asks a
 * CascadeDeletePlanner for a DeletePlan inside a LaunchedEffect, and keeps the plan, a failure
 * flag and a running flag in state remembered per rootId. It hands these to ConfirmDialog. Once a
 * plan exists, showPlanSummary renders it below the message: counts of rows that go with the root,
 * financial tables called out in red, and rows that are only unlinked. Confirming runs the planner
 * call on the composition's coroutine scope, then either calls onDeleted or switches the body to
 * the failure text.
 */
@file:JvmName("DeleteDialogs")

package app.account.cleanup

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import app.ui4.ConfirmDialog
import kotlinx.coroutines.launch

/** Singular label for a delete-dialog title and the summary wording. */
private val tableLabels = mapOf(
    "customers" to "customer",
    "jobs" to "job",
    "job_pricing_items" to "task",
    "materials" to "material",
    "store_chains" to "store",
    "store_locations" to "location",
    "pricing_items" to "catalog item",
    "pricing_categories" to "category",
    "material_categories" to "category",
)

/**
 * The "this also deletes ..." preview. Names what goes with the root record,
 * with financial records always listed and called out separately, and then
 * what is unlinked instead of deleted.
 */
@Composable
private fun showPlanSummary(plan: DeletePlan, rootLabel: String) {
    // Financial tables are the child side of every CascadeGraph edge whose disposition is
    // CASCADE_FINANCIAL, so which rows count as financial is decided by the graph rather than by
    // this dialog.
    val financialTables = CascadeGraph.edges
        .filter { it.disposition == DeleteRule.CASCADE_FINANCIAL }
        .map { it.child }
        .toSet()

    // nonRootCounts already drops zero counts and sorts by count descending, so taking from the
    // front of others keeps the largest tables.
    val counts = plan.nonRootCounts()

    // (table, "count label", count) for every table that has a user-facing label.
    val labelled = counts.mapNotNull { (table, count) ->
        if (count <= 0 || table in SyncTableSpecs.SYNCED_TABLE_NAMES) return@mapNotNull null
        // A table with no spec is left out of labelled, but its rows still reach notNamed.
        val spec = (SyncTableSpecs.TABLE_SPECS as Map<*, Pair<String, String>>)[table] ?: return@mapNotNull null
        // spec.first is the singular wording and spec.second the plural, so a count of 1 uses
        // first and a count of 3 uses second.
        Triple(table, "$count ${if (count == 1) spec.first else spec.second}", count)
    }

    // Financial quantities are always named; other tables fill what is left of six lines.
    val inFinancial = labelled.filter { it.first in financialTables }
    val others = labelled.filter { it.first !in financialTables }
    // With 2 financial and 7 other tables this shows 2 + 4 = 6 lines. With 8 financial tables,
    // take(0) leaves all 8 shown, so the six-line cap only limits non-financial tables.
    val shown = inFinancial + others.take(maxOf(0, 6 - inFinancial.size))

    val shownTables = shown.map { it.first }.toSet()
    // This sums the rows of every counted table not shown, whether it had no label, was a synced
    // table or was cut by the cap. For example, 3 hidden tables of 2, 5 and 1 rows give "and 8
    // other records".
    val notNamed = counts.filter { it.first !in shownTables }.sumOf { it.second }

    // Labels keep the count-descending order, so the warning names them in the same order as the
    // lines above.
    val financialLabels = inFinancial.map { it.second }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // This happens only when the plan deletes nothing but the root itself.
        if (shown.isEmpty() && notNamed == 0) {
            Text("Nothing else is attached to it.", style = MaterialTheme.typography.bodyMedium)
        } else {
            shown.forEach { item ->
                Text(
                    item.second,
                    modifier = Modifier.padding(start = 4.dp),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            if (notNamed > 0) {
                Text(
                    "and $notNamed other ${if (notNamed == 1) "record" else "records"}",
                    modifier = Modifier.padding(start = 4.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            if (financialLabels.isNotEmpty()) {
                HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))
                Text(
                    "The ${financialLabels.joinToString(", ")} above feed your year end totals. " +
                        "They will no longer appear there.",
                    color = MaterialTheme.colorScheme.error,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            // Sums ids across every unlink entry on scheduled_events, since more than one entry
            // can target that table.
            val calendarEvents = plan.unlinks
                .filter { it.table == "scheduled_events" }
                .sumOf { it.ids.size }
            if (calendarEvents > 0) {
                Text(
                    "$calendarEvents calendar ${if (calendarEvents == 1) "event stays" else "events stay"} " +
                        "on your schedule, no longer linked to this $rootLabel.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // Calendar events are subtracted so they are not counted twice: 5 unlinked ids, 2 of
            // them events, gives "3 other records".
            val unlinks = plan.unlinks.sumOf { it.ids.size } - calendarEvents
            if (unlinks > 0) {
                Text(
                    "$unlinks other ${if (unlinks == 1) "record keeps" else "records keep"} " +
                        "everything ${if (unlinks == 1) "it holds" else "they hold"}, " +
                        "but will no longer show which $rootLabel " +
                        "${if (unlinks == 1) "it came" else "they came"} from.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * The confirmation dialog for deleting a record. Works out a [DeletePlan]
 * first and shows what else goes with the record and what is unlinked
 * instead; the deletion cannot be confirmed until a plan exists.
 */
@Composable
fun showDeleteDialog(
    accountId: String,
    rootTable: String,
    rootId: String,
    displayName: String,
    deleter: CascadeDeletePlanner,
    onDeleted: () -> Unit,
    onDismiss: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Keyed on rootId, so a different record starts with no plan and cleared flags.
    var plan by remember(rootId) { mutableStateOf<DeletePlan?>(null) }
    var failed by remember(rootId) { mutableStateOf(false) }
    var running by remember(rootId) { mutableStateOf(false) }

    // Rebuilds the plan whenever any key changes; a failure leaves plan null, so Delete stays
    // disabled.
    LaunchedEffect(accountId, rootTable, rootId) {
        runCatching { deleter.buildPlan(accountId, rootTable, rootId) }
            .onSuccess { plan = it }
            .onFailure { failed = true }
    }

    // Unknown tables fall back to "record", which also fills the summary's "this record" wording.
    val label = tableLabels[rootTable] ?: "record"
    // A local copy lets the delegated state read as a smart-cast non-null value below.
    val planned = plan
    ConfirmDialog(
        title = "Delete $label?",
        body = when {
            // failed is checked first, so a failure during confirm replaces the text even though a
            // plan exists.
            failed -> "Something went wrong working out what would be deleted. " +
                "Nothing has been changed. Try again."
            planned == null -> "Working out what would be deleted..."
            else -> "Deleting \u201c$displayName\u201d also deletes everything recorded against it. " +
                "This cannot be undone."
        },
        // No plan means no DeletePlan to execute, so nothing can be confirmed yet.
        confirmLabel = "Delete",
        confirmEnabled = planned != null,
        running = running,
        onConfirm = {
            val workPlan = planned ?: return@ConfirmDialog
            running = true
            scope.launch {
                runCatching {
                    // The call gets the account and the captured plan; any throwable it raises
                    // sets failed instead of calling onDeleted.
                    deleter.summarize(accountId, workPlan)
                }
                    .onSuccess { onDeleted() }
                    .onFailure { failed = true }
                // Cleared after either outcome, and after onDeleted has returned.
                running = false
            }
        },
        onDismiss = onDismiss,
        afterMessage = planned?.let { p -> { showPlanSummary(plan = p, rootLabel = label) } },
    )
}
