/*
 * Shows a change order's task and material lines for one customer and project with checkboxes,
 * lets the user choose which lines to approve, and passes the chosen selection to onApprove after
 * a confirmation dialog. Lines and pricing load into Compose state once per customer and project
 * pair, and every line starts selected. The only selection state is two sets of ids, one for tasks
 * and one for materials. Each recomposition derives the approval selection, the filtered lines,
 * the billing total and the materials header checkbox from those two sets. updateSelectedIds adds
 * or removes material ids, either in bulk or one at a time.
 */
package app.changeorders.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import dialogs.ApproveConfirmDialog
import java.text.NumberFormat
import lines.buildBillingRows
import app.util.ChangeOrderLineIds.filterMaterialIds as collectLineIds
import navigation.LocalScreenChrome
import room.AppDatabase
import room.changeorders.ChangeOrderMaterialLineEntity
import room.changeorders.ChangeOrderTaskLineEntity
import app.changeorders.ChangeOrderState as ApprovalSelection
import summary.SummaryLine

@Composable
fun showChangeOrderApproval(
    customerId: String, projectId: String, onApprove: (ApprovalSelection) -> Unit, onCancel: () -> Unit
) {
    val context = LocalContext.current
    // Remembered so the database handle and the currency formatter are fetched once per
    // composition instead of on every recomposition. The formatter follows the default locale.
    val db = remember { AppDatabase.get(context) }
    val smf = remember { NumberFormat.getCurrencyInstance() }
    var tasks by remember { mutableStateOf<List<ChangeOrderTaskLineEntity>>(emptyList()) }
    var materials by remember { mutableStateOf<List<ChangeOrderMaterialLineEntity>>(emptyList()) }
    var marginPct by remember { mutableStateOf(0.0) }
    var taxPct by remember { mutableStateOf(0.0) }
    var loaded by remember { mutableStateOf(false) }
    // Selection is kept as sets of line ids, not as a flag per line. Each change replaces the
    // whole set, so the state sees a new value.
    val selectedTasks = remember { mutableStateOf<Set<String>>(emptySet()) }
    val selectedMaterials = remember { mutableStateOf<Set<String>>(emptySet()) }

    // Runs again whenever customerId or projectId changes, reloading the lines and resetting both
    // selections to all ids. State is written only after all three reads return.
    LaunchedEffect(customerId, projectId) {
        val dao = db
        val loadedTasks = dao.getTaskLines(customerId, projectId)
        val loadedMaterials = dao.getMaterialLines(customerId, projectId)
        val rates = dao.getPricing(customerId, projectId)
        tasks = loadedTasks
        materials = loadedMaterials
        marginPct = rates.marginPct
        taxPct = rates.taxPct
        selectedTasks.value = loadedTasks.map { it.id }.toSet()
        // Every material starts selected, as does every task.
        selectedMaterials.value = loadedMaterials.map { it.id }.toSet()
        loaded = true
    }

    var showConfirm by remember { mutableStateOf(false) }

    // Rebuilt on every recomposition from the two raw id sets and the material list. The rows, the
    // totals and the dialog read approval through this selection.
    val selected = collectLineIds(
        selectedTasks.value, selectedMaterials.value, materials
    )

    // Only approved lines reach buildBillingRows, so unchecking a row removes it from the total
    // shown in the card at the bottom.
    val filteredTaskLines = tasks.filter { selected.isTaskApproved(it.id) }
    val filteredMatLines = materials.filter { selected.isMaterialApproved(it.id) }

    // Totals from selections
    val billingRows = buildBillingRows(
        filteredTaskLines, filteredMatLines, marginPct, taxPct
    )

    // Materials without a task, or whose task is selected
    val standaloneMaterials = materials.filter {
        // Checks the raw task set, so unchecking a task hides its materials without changing
        // selectedMaterials. Checking the task again brings them back with their earlier checks.
        it.taskLineId == null || it.taskLineId in selectedTasks.value
    }

    // Header checkbox for materials group
    val total = standaloneMaterials.size
    val selectedCount = standaloneMaterials.count { selected.isMaterialApproved(it.id) }
    // With no visible materials the header shows On. Otherwise, with five visible, 2 checked gives
    // Indeterminate, 5 gives On and 0 gives Off.
    val headerState = when {
        total == 0 -> ToggleableState.On
        selectedCount == total -> ToggleableState.On
        selectedCount == 0 -> ToggleableState.Off
        else -> ToggleableState.Indeterminate
    }

    val chrome = LocalScreenChrome.current
    // Hides the shared bottom bar while this screen is composed and restores it on dispose. Keyed
    // on Unit, so it runs once per entry.
    DisposableEffect(Unit) {
        chrome.setBottomBarVisible(false)
        onDispose { chrome.setBottomBarVisible(true) }
    }

    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        // Tasks sorted for display
        val sortedTasks = remember(tasks) {
            tasks.sortedBy { it.name }
        }

        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            contentPadding = PaddingValues(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The progress bar shows above the rows until the first load sets loaded.
            if (!loaded) {
                item { LinearProgressIndicator(modifier = Modifier.fillMaxWidth()) }
            }
            // Keys are line ids, which Compose requires to be unique across this whole list, tasks
            // and materials together.
            items(sortedTasks, key = { it.id }) { task ->
                val taskChecked = selected.isTaskApproved(task.id)
                // The toggle adds or removes this task's id based on the approval read when the
                // row was composed.
                showSelectableRow(
                    checked = taskChecked,
                    name = task.name,
                    qtyText = "${task.qty} ${task.unit}",
                    lineTotal = smf.format(task.lineTotal),
                    onToggle = {
                        selectedTasks.value =
                            if (taskChecked) selectedTasks.value - task.id else selectedTasks.value + task.id
                    },
                )
            }
            item {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Clicking while the header is On clears every visible material. From Off or
                    // Indeterminate it checks them all, so 2 of 5 becomes 5 of 5.
                    TriStateCheckbox(
                        state = headerState,
                        onClick = {
                            updateSelectedIds(
                                standaloneMaterials, selectedMaterials, headerState != ToggleableState.On
                            )
                        },
                    )
                    Text(
                        "Materials ($selectedCount/${standaloneMaterials.size})",
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }
            // Materials tied to a task are indented, but they are listed after all task rows, not
            // beneath their own task.
            items(standaloneMaterials, key = { it.id }) { material ->
                val materialChecked = selected.isMaterialApproved(material.id)
                showSelectableRow(
                    checked = materialChecked,
                    name = material.name,
                    qtyText = "${material.qty} ${material.unit}",
                    lineTotal = smf.format(material.lineTotal),
                    onToggle = { updateSelectedIds(listOf(material), selectedMaterials, !materialChecked) },
                    medium = material.taskLineId != null,
                )
            }
            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    OutlinedButton(onClick = onCancel, modifier = Modifier.weight(1f)) { Text("Cancel") }
                    // Approve only opens the confirmation; onApprove is called from the dialog.
                    Button(onClick = { showConfirm = true }, modifier = Modifier.weight(1f)) { Text("Approve") }
                }
            }
        }

        HorizontalDivider()

        Card(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Column(modifier = Modifier.padding(16.dp)) {
                showTitledText(
                    "Approved total", smf.format(billingRows.total), MaterialTheme.typography.titleMedium
                )
            }
        }
    }

    // Built each time the dialog is composed, so the listed lines and counts match the current
    // checks.
    if (showConfirm) {
        // Lines left out of the approval, listed in the confirmation dialog
        val declinedLines = buildList {
            // Declined tasks are listed first. Their materials are not listed, because the
            // material block below keeps only materials whose task is approved.
            tasks.filter { !selected.isTaskApproved(it.id) }.forEach {
                add(SummaryLine("${it.name}  \u00b7  ${it.qty} ${it.unit}".trim(), 6))
            }
            // Declined materials of approved tasks are grouped by task, and each group is headed
            // by its task's name when that task is found in tasks.
            materials
                .filter { it.taskLineId != null && selected.isTaskApproved(it.taskLineId!!) }
                .filter { !selected.isMaterialApproved(it.id) }
                .groupBy { it.taskLineId!! }
                .forEach { (taskLineId, lines) ->
                    val task = tasks.firstOrNull { it.id == taskLineId }
                    if (task != null) {
                        add(SummaryLine(task.name, 2))
                    }
                    lines.forEach {
                        add(SummaryLine("${it.name}  \u00b7  ${it.qty} ${it.unit}".trim(), 4))
                    }
                }
            // Declined materials that have no task are listed last.
            materials.filter { it.taskLineId == null && !selected.isMaterialApproved(it.id) }.forEach {
                add(SummaryLine("${it.name}  \u00b7  ${it.qty} ${it.unit}".trim(), 6))
            }
        }
        // approvedCount comes from the selection's id sets, while lineCount counts every loaded
        // line. A selection holding 7 ids out of 9 loaded lines passes 7 and 9.
        val approvedCount = selected.taskIds.size + selected.materialIds.size
        val lineCount = tasks.size + materials.size
        val totalText = smf.format(billingRows.total)

        ApproveConfirmDialog(
            "Approve and lock this change order?",
            approvedCount,
            lineCount,
            totalText,
            declinedLines,
            "Everything on the change order is included. Locking freezes it and creates the approved copy.",
            "Declined lines stay on the change order and print on the approved copy marked not approved, so there is a record of what was offered.",
            { showConfirm = false },
            {
                // The dialog flag is cleared before onApprove runs, so the dialog closes whatever
                // the callback does next.
                showConfirm = false
                onApprove(selected)
            },
        )
    }
}

/**
 * Draws one line as a checkbox, a name, a quantity text and a formatted total. The row click and
 * the checkbox both call onToggle and ignore the checkbox's new value, so the caller works out the
 * new state from checked. Setting enabled to false turns off both.
 */
@Composable
fun showSelectableRow(
    checked: Boolean, name: String, qtyText: String, lineTotal: String, onToggle: () -> Unit,
    // medium indents the row under its task
    medium: Boolean = false, enabled: Boolean = true,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = if (medium) 24.dp else 0.dp)
            .clickable(enabled = enabled) { onToggle() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = { onToggle() },
            enabled = enabled,
        )

        // Declined lines are struck through
        Column(modifier = Modifier.weight(1f)) {
            Text(
                name,
                textDecoration = if (checked) null else TextDecoration.LineThrough,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                qtyText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Text(
            lineTotal,
            textDecoration = if (checked) null else TextDecoration.LineThrough,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}


/**
 * Places the left and right text at opposite ends of a full-width row, both in the same style.
 */
@Composable
fun showTitledText(
    left: String, right: String, style: TextStyle = MaterialTheme.typography.bodyMedium,
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(left, style = style)
        Text(right, style = style)
    }
}

/**
 * Adds the given materials' ids to the selection when isChecked is true and removes them
 * otherwise, assigning a new set. For example, {a, b} with materials b and c gives {a, b, c} when
 * checking and {a} when unchecking. An empty list leaves the contents unchanged.
 */
fun updateSelectedIds(
    materials: List<ChangeOrderMaterialLineEntity>,
    selection: MutableState<Set<String>>,
    isChecked: Boolean,
) {
    val materialIds = materials.map { it.id }.toSet()
    selection.value =
        if (isChecked) selection.value + materialIds else selection.value - materialIds
}
