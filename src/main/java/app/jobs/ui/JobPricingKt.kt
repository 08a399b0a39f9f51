/*
 * Shows the estimate tasks of one job phase in a card and opens a price-override dialog for a
 * chosen task. JobPricingScreen creates the database, repository and override service once. It
 * collects the phase's pricing items and option groups from Room as Compose state, splits the
 * items into ungrouped and per-group lists sorted by sortOrder, and passes them with a total to
 * JobTasksCardContent. That content draws each item through renderPricingItemRow, whose menu
 * button writes the item into shared selection state; a non-null selection makes the screen show
 * PriceOverrideDialog, and either dialog callback clears it again.
 */
package app.jobs.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import components.createDeleteTransition
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.launch
import overrides.OverrideService
import overrides.PriceOverrideDialog
import repository.PricingRepository
import room.AppDatabase
import room.jobs.JobPricingItemEntity
import totals.calculateTotals

/**
 * Draws one pricing item as a clickable card. A tap passes the item to onOpenTask, and the
 * trailing menu button calls onTaskLongPress. When the item's id matches selectedItemId, the card
 * gets a primary-colored border and its row is scrolled into view.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun renderPricingItemRow(
    item: JobPricingItemEntity,
    currencyFormat: NumberFormat,
    isReadOnly: Boolean,
    selectedItemId: String?,
    onOpenTask: (JobPricingItemEntity) -> Unit,
    onTaskLongPress: () -> Unit,
    modifier: Modifier = Modifier
) {
    // When selectedItemId is null, no row counts as selected.
    val isSelected = selectedItemId != null && item.id == selectedItemId
    // Remembered so the same requester stays attached to the Row below across recompositions,
    // since the effect calls it.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    // Scroll the selected item into view when it becomes selected.
    LaunchedEffect(isSelected) {
        // The effect also restarts when the row is deselected, but then it does nothing.
        if (isSelected) bringIntoViewRequester.bringIntoView()
    }

    ElevatedCard(
        onClick = { onOpenTask(item) },
        modifier = modifier.then(
            if (isSelected) {
                Modifier
                    .fillMaxWidth()
                    .border(2.dp, MaterialTheme.colorScheme.primary, MaterialTheme.shapes.medium)
            } else Modifier.fillMaxWidth()
        ),
        enabled = true
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .bringIntoViewRequester(bringIntoViewRequester)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.name,
                modifier = Modifier.weight(1f)
            )
            // In read-only mode the menu button is left out, so this row offers no way to set the
            // selection.
            if (!isReadOnly) {
                IconButton(onClick = onTaskLongPress) {
                    Icon(Icons.Default.MoreVert, contentDescription = null)
                }
            }
        }
    }
}

@Composable
fun JobPricingScreen(
    jobId: String,
    financialPhaseId: String,
    isReadOnly: Boolean,
    onAddTask: () -> Unit,
    onOpenTask: (JobPricingItemEntity) -> Unit,
    selectedItemId: String?,
    modifier: Modifier
) {
    // Nothing is rendered in read-only mode.
    if (isReadOnly) return

    val ctx = LocalContext.current
    // These values are remembered without keys, so they are created once while this screen stays
    // in composition. The override service is rebuilt only if repo changes, and the delete
    // transition only if the context changes.
    val db = remember { AppDatabase.get(ctx) }
    val pricingDao = remember { db.jobPricingItemDao() }
    val groupDao = remember { db.optionGroupDao() }
    val repo = remember { PricingRepository(db, { System.currentTimeMillis() }) }
    val taskOverrideService = remember(repo) { OverrideService(db, repo) }
    val deleteTransition = remember(ctx) { createDeleteTransition(ctx) }

    // Starts with an empty list until Room emits, so the first frame shows the empty-state text.
    // The raw State is kept alongside the delegate because JobTasksCardContent reads
    // tasksState.value itself.
    val tasksState = pricingDao.listByJobAndPhase(jobId, financialPhaseId, "estimate")
        .collectAsState(initial = emptyList())
    val tasks by tasksState

    val taskGroups by groupDao.listForJob(jobId, financialPhaseId).collectAsState(initial = emptyList())
    // Only groups whose groupLevel is "task" are used. An item whose optionGroupId points to any
    // other group falls into neither ungroupedItems nor groupedItems and is not drawn.
    val jobTaskGroups = remember(taskGroups) { taskGroups.filter { it.groupLevel == "task" } }

    val scope = rememberCoroutineScope()
    val currencyFormat = remember { NumberFormat.getCurrencyInstance(Locale.getDefault()) }
    // Holds the item whose menu button was pressed. Setting it shows the dialog at the end of this
    // function, and both dialog callbacks reset it to null.
    val selectedItem = remember { mutableStateOf<JobPricingItemEntity?>(null) }

    val ungroupedItems = remember(tasks) {
        tasks.filter { it.optionGroupId == null }.sortedBy { it.sortOrder }
    }
    // Each task-level group maps to its own items, or to an empty list when none match;
    // JobTasksCardContent skips those empty groups.
    val groupedItems = remember(tasks, jobTaskGroups) {
        jobTaskGroups.associateWith { group ->
            tasks.filter { it.optionGroupId == group.id }.sortedBy { it.sortOrder }
        }
    }
    // Expanded flags are keyed by group id and remembered here so they outlive the card content
    // object, which is rebuilt on every recomposition.
    val expandedGroups = remember { mutableStateMapOf<String, Boolean>() }

    // Only ungrouped items go into calculateTotals, together with an empty second list and three
    // zero values, so items inside any group never change the shown total.
    val total = remember(tasks) {
        calculateTotals(
            tasks.filter { it.optionGroupId == null },
            emptyList(),
            0.0,
            0.0,
            0.0
        ).total
    }
    // Becomes true as soon as one task-level group exists, even if that group has no items; it
    // only switches the total label.
    val isConstantsJob = jobTaskGroups.isNotEmpty()

    ElevatedCard(modifier = modifier) {
        // A new JobTasksCardContent is built on every recomposition and called at once with (),
        // which draws its content inside this card.
        JobTasksCardContent(
            isReadOnly = isReadOnly,
            onAddTask = onAddTask,
            tasksState = tasksState,
            ungroupedItems = ungroupedItems,
            groupedItems = groupedItems,
            currencyFormat = currencyFormat,
            selectedItemId = selectedItemId,
            onOpenTask = onOpenTask,
            selectedItemState = selectedItem,
            expandedGroups = expandedGroups,
            isConstantsJob = isConstantsJob,
            total = total
        )()
    }

    selectedItem.value?.let { item ->
        val destinationId = item.id
        val label = item.name
        // The arguments are positional: job id, the table name, the selected item's id and name,
        // the override service, then two callbacks.
        PriceOverrideDialog(
            jobId,
            "job_pricing_items",
            destinationId,
            label,
            taskOverrideService,
            {
                selectedItem.value = null
                // The first callback clears the selection before launching deleteTransition.start
                // for this job and item in the screen's scope, so the dialog closes without
                // waiting for the coroutine.
                scope.launch { deleteTransition.start(jobId, item.id) }
            },
            { selectedItem.value = null }
        )
    }
}
