/*
 * Draws the body of the tasks card from lists the caller has already prepared. The body has a
 * header with an optional add button, the ungrouped rows, one collapsible section per non-empty
 * group, and a formatted total. The class keeps no data of its own: selection and group expansion
 * live in the MutableState and SnapshotStateMap it receives. A row's menu button therefore writes
 * the item that the calling screen watches, and toggling a section writes the shared map.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.CollapsibleSection
import room.jobs.JobPricingItemEntity
import room.optiongroups.OptionGroupEntity
import java.text.NumberFormat

/**
 * Holds every input as a constructor value and does its drawing in invoke, so a caller builds an
 * instance and calls it from inside a composable.
 */
class JobTasksCardContent(
    val isReadOnly: Boolean,
    val onAddTask: () -> Unit,
    val tasksState: State<List<JobPricingItemEntity>>,
    val ungroupedItems: List<JobPricingItemEntity>,
    val groupedItems: Map<OptionGroupEntity, List<JobPricingItemEntity>>,
    val currencyFormat: NumberFormat,
    val selectedItemId: String?,
    val onOpenTask: (JobPricingItemEntity) -> Unit,
    val selectedItemState: MutableState<JobPricingItemEntity?>,
    val expandedGroups: SnapshotStateMap<String, Boolean>,
    val isConstantsJob: Boolean,
    val total: Double
) {
    /**
     * Reads tasksState.value in this body, so it recomposes when the task flow emits, even though
     * the item lists are plain values.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Tasks",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleLarge
                )
                // In read-only mode there is no add button, and the title takes the whole row.
                if (!isReadOnly) {
                    TextButton(onClick = onAddTask) {
                        Text("Add task")
                    }
                }
            }
            // The empty check uses the full task list, not the filtered lists. Items that fall
            // into no shown list still suppress the empty-state text while drawing no row.
            if (tasksState.value.isNotEmpty()) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    ungroupedItems.forEach {
                        renderPricingItemRow(
                            item = it,
                            currencyFormat = currencyFormat,
                            isReadOnly = isReadOnly,
                            selectedItemId = selectedItemId,
                            onOpenTask = onOpenTask,
                            onTaskLongPress = { selectedItemState.value = it }
                        )
                    }
                    groupedItems.forEach { groupingPair ->
                        val group = groupingPair.key
                        val items = groupingPair.value
                        // A group with no items gets no section and no entry in expandedGroups.
                        if (items.isNotEmpty()) {
                            // Groups start expanded the first time they are shown.
                            val isExpanded = expandedGroups.get(group.id) ?: true.also {
                                // Stores true the first time a group is seen, so later toggles
                                // have a value to flip: first display stores true, one tap stores
                                // false, and the next tap stores true again.
                                expandedGroups.put(group.id, it)
                            }
                            CollapsibleSection(
                                group.label,
                                isExpanded,
                                { expandedGroups[group.id] = !isExpanded },
                                null
                            ) {
                                items.forEach { item ->
                                    renderPricingItemRow(
                                        item = item,
                                        currencyFormat = currencyFormat,
                                        isReadOnly = isReadOnly,
                                        selectedItemId = selectedItemId,
                                        onOpenTask = onOpenTask,
                                        onTaskLongPress = { selectedItemState.value = item }
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                Text(
                    text = "No tasks yet.",
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            HorizontalDivider()
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = if (isConstantsJob) "Constants Total" else "Total",
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = currencyFormat.format(total),
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}
