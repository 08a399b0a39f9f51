/*
 * Renders a scrollable job pricing screen from state held outside it. Base pricing items and
 * materials with no option group are listed as constants, and material groups tied to a base task
 * are nested under that task. Task option groups follow, then the remaining material groups. Each
 * group's selection callback writes into selectedValues, keyed by group id. The save, process and
 * submit actions then read that map. Save is enabled only while isDirty is false, and process and
 * submit are disabled while their busy flags are set.
 */
package app.jobs.ui

import android.content.Context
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
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.jobs.ui.JobOptionGroupUi.formatMoney
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.pricing.CostSummary
import app.pricing.computeMaterialLineTotals
import app.repository.DataLoader as KmpNavigator
import app.repository.OptionGroupCoordinator
import app.repository.RepositoryBundle
import kotlinx.coroutines.CoroutineScope
import room.jobs.JobMaterialEntity
import room.jobs.JobPricingItemEntity
import room.optiongroups.OptionGroupEntity

/**
 * Holds no state of its own: every list, flag and selection map is passed in, so the caller owns
 * them and sees each change the screen makes.
 */
class JobPricingContent(
    val costSummary: CostSummary?,
    val isEditable: Boolean,
    val scope: CoroutineScope,
    val optionGroups: State<List<OptionGroupEntity>>,
    val repository: OptionGroupCoordinator,
    val jobId: String,
    val navigator: KmpNavigator,
    val context: Context,
    val title: String,
    val pricingItems: State<List<JobPricingItemEntity>>,
    val materials: State<List<JobMaterialEntity>>,
    val selectedValues: SnapshotStateMap<String, String>,
    val markup: MutableState<Double>,
    val taxRate: MutableState<Double>,
    val jobUpdater: RepositoryBundle,
    val isDirty: MutableState<Boolean>,
    val saveAction: SnackbarHostState,
    val isProcessing: MutableState<Boolean>
) {

    /**
     * Called like a composable function with the scaffold's content padding.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The scaffold padding comes before verticalScroll, so it stays fixed outside the
        // scrolling area. The 16.dp padding comes after, so it scrolls with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // A null optionGroupId marks an item that is always included and not part of any
            // choice.
            val basePricingItems = pricingItems.value.filter { it.optionGroupId == null }
            val baseMaterials = materials.value.filter { it.optionGroupId == null }
            // Only the exact level strings "task" and "material" are matched, so a group with any
            // other groupLevel is not rendered.
            val taskGroups = optionGroups.value.filter { it.groupLevel == "task" }
            val materialGroups = optionGroups.value.filter { it.groupLevel == "material" }

            // Material groups already shown under their task, so they are not repeated below
            val renderedGroupIds = mutableSetOf<String>()

            // The constants heading and its closing divider appear only when at least one base
            // item or base material exists.
            if (basePricingItems.isNotEmpty() || baseMaterials.isNotEmpty()) {
                Text(
                    text = "Constants (Always Included)",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
                for (task in basePricingItems) {
                    // A stored lineTotal wins, even when it is 0. Only a null lineTotal falls back
                    // to qty × unitPrice, for example 3 × 20.0 = 60.0.
                    val taskCost = task.lineTotal ?: (task.qty * task.unitPrice)
                    Text(
                        text = "  ${task.name} — $${formatMoney(taskCost)}",
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // A material group belongs under this task when any of its materials carries
                    // this task's id. A group whose materials point at two base tasks is shown
                    // under both.
                    val taskMaterialGroups = materialGroups.filter { mg ->
                        materials.value.any { it.optionGroupId == mg.id && it.taskId == task.id }
                    }
                    for (materialGroup in taskMaterialGroups) {
                        // Must be recorded here, before the later material-group loop runs, or
                        // that loop would render the group a second time.
                        renderedGroupIds += materialGroup.id
                        val groupMaterials = materials.value.filter { it.optionGroupId == materialGroup.id }
                        // Null when the user has not yet picked an option in this group.
                        val selectedValue = selectedValues[materialGroup.id]
                        // Writing to the SnapshotStateMap in the callback triggers recomposition
                        // with the new selection.
                        showOptionGroup(
                            materialGroup,
                            groupMaterials,
                            selectedValue,
                            { selectedId -> selectedValues[materialGroup.id] = selectedId },
                            markup.value,
                            taxRate.value
                        )
                    }
                }
                for (material in baseMaterials) {
                    // Reading markup.value and taxRate.value during composition means a change to
                    // either recomputes every line shown here.
                    val totals = computeMaterialLineTotals(
                        markup.value,
                        taxRate.value,
                        material
                    )
                    Text(
                        text = "  ${material.name} — $${formatMoney(totals.lineTotal)}",
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                HorizontalDivider()
            }

            // Each task group lists the pricing items assigned to it. The full material list is
            // passed along so the group can work out material costs for its options.
            for (group in taskGroups) {
                val options = pricingItems.value.filter { it.optionGroupId == group.id }
                val selectedValue = selectedValues[group.id]
                showOptionGroupWithList(
                    group,
                    options,
                    selectedValue,
                    { selectedId -> selectedValues[group.id] = selectedId },
                    markup.value,
                    taxRate.value,
                    materials.value
                )
            }

            for (group in materialGroups) {
                // Skips groups already nested under a base task above.
                if (group.id in renderedGroupIds) continue
                // A group tied to a task option is shown only while that option is the selected one
                val shouldShowMaterial = if (group.parentTaskOptionId != null) {
                    val parentOption = pricingItems.value
                        .firstOrNull { it.id == group.parentTaskOptionId }
                    // If the parent option is missing, or it has no group of its own, nothing can
                    // deselect it, so the group is shown. For example, with parentTaskOptionId
                    // "opt-a" in group "g1", the group is shown only while selectedValues["g1"] ==
                    // "opt-a".
                    if (parentOption != null && parentOption.optionGroupId != null) {
                        selectedValues[parentOption.optionGroupId] == group.parentTaskOptionId
                    } else {
                        true
                    }
                } else {
                    true
                }

                if (!shouldShowMaterial) continue

                val groupMaterials = materials.value.filter { it.optionGroupId == group.id }
                val selectedValue = selectedValues[group.id]
                showOptionGroup(
                    group,
                    groupMaterials,
                    selectedValue,
                    { selectedId -> selectedValues[group.id] = selectedId },
                    markup.value,
                    taxRate.value
                )
            }
            HorizontalDivider()

            // The cost card is omitted when no summary was supplied.
            if (costSummary != null) {
                ElevatedCard(modifier = Modifier.fillMaxWidth()) {
                    CostSummaryDetails(costSummary)
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The save button is enabled only when isDirty is false and at least one group has
                // a selection. An empty map or a dirty state disables it.
                val deleteEnabled = !isDirty.value && selectedValues.isNotEmpty()
                OutlinedButton(
                    onClick = {
                        saveSelections(scope, isDirty, selectedValues, repository, jobId, saveAction, optionGroups)
                    },
                    modifier = Modifier.weight(1f),
                    enabled = deleteEnabled
                ) {
                    SaveSelectionsLabel(isDirty)
                }
                // processSelections receives isProcessing, which drives this button's enabled
                // state and label.
                Button(
                    onClick = {
                        processSelections(
                            scope,
                            isProcessing,
                            selectedValues,
                            repository,
                            jobId,
                            jobUpdater,
                            context,
                            title,
                            saveAction,
                            optionGroups
                        )
                    },
                    modifier = Modifier.weight(1f),
                    enabled = !isProcessing.value
                ) {
                    ProcessSelectionsLabel(isProcessing)
                }
            }

            // isSubmitting is remembered inside this branch. If isEditable turns false, the flag
            // is dropped and starts over as false when the button returns.
            if (isEditable) {
                val isSubmitting = remember { mutableStateOf(false) }
                Button(
                    onClick = {
                        submitSelections(
                            scope,
                            isSubmitting,
                            selectedValues,
                            repository,
                            jobId,
                            navigator,
                            context,
                            title,
                            saveAction,
                            optionGroups
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isSubmitting.value
                ) {
                    SubmitSelectionsLabel(isSubmitting)
                }
            }
            // Adds 32.dp of empty space after the last control inside the scrolling column.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
