package app.changeorders.ui

import Y.s5_2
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.ChangeOrderRepository
import app.data.ProjectRepository
import app.util.LineTotals
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineScope
import room.changeorders.ChangeOrderMaterialLineEntity
import room.changeorders.ChangeOrderTaskLineEntity
import room.optiongroups.OptionGroupEntity

/**
 * Returns content for a scaffold body. Lines with a null optionGroupId always count; other lines
 * appear only through their group's card.
 */
fun changeOrderLinesContent(
    taskLines: MutableState<List<ChangeOrderTaskLineEntity>>,
    materialLines: MutableState<List<ChangeOrderMaterialLineEntity>>,
    markupRate: MutableState<Double>,
    taxRate: MutableState<Double>,
    optionGroups: MutableState<List<OptionGroupEntity>>,
    selections: SnapshotStateMap<String, String>,
    scope: CoroutineScope,
    repository: ChangeOrderRepository,
    changeOrderId: String,
    projectRepository: ProjectRepository,
    context: Context,
    projectId: String,
    documentName: String,
    isSaving: MutableState<Boolean>,
    snackbarHostState: s5_2,
    isSubmitting: MutableState<Boolean>
): @Composable (PaddingValues) -> Unit = { padding ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
// ── Constants (always included — no option group) ────────────────────
        val constantTasks = taskLines.value.filter { it.optionGroupId == null }
        val constantMaterials = materialLines.value.filter { it.optionGroupId == null }
        // The heading and divider appear only when at least one line has no option group.
        if (constantTasks.isNotEmpty() || constantMaterials.isNotEmpty()) {
            Text(
                "Constants (Always Included)",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            // Task lines show their stored lineTotal as is, with no markup or tax applied here.
            constantTasks.forEach { task ->
                Text(
                    "  ${task.name} — $${formatAmount(task.lineTotal)}",
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            constantMaterials.forEach { mat ->
                val totals = LineTotals.buildMaterialLine(mat, markupRate.value, taxRate.value)
                Text(
                    "  ${mat.name} — $${formatAmount(totals.lineTotal)}",
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            HorizontalDivider()
        }

// ── Independent task groups ─────────────────────────
        val taskGroups =
            optionGroups.value.filter { it.groupLevel == "task" }
        // Only groups whose groupLevel is "task" are listed here, so groups with any other level
        // never show a card in this section.
        taskGroups.forEach { grp ->
            val grpTasks = taskLines.value.filter { it.optionGroupId == grp.id }
            val selectedId = selections[grp.id]
            // Keyed on the group, so the lambda survives recomposition until the group entity
            // changes. Each call replaces the group's previous choice, keeping one selection per
            // group id.
            val onSelect = remember(grp) {
                { taskId: String ->
                    selections[grp.id] = taskId
                }
            }
            OptionGroupCard(
                group = grp,
                tasks = grpTasks,
                selectedId = selectedId,
                onSelect = onSelect,
                markupRate = markupRate.value,
                taxRate = taxRate.value,
                allMaterialLines = materialLines.value
            )
        }

// ── Material option groups ──────────────────────────────────
        val matGroups =
            optionGroups.value.filter { it.groupLevel == "material" }
        // Shown when the group has no parent task, the parent task is not in the list, or the
        // parent task has no option group; otherwise only while that task is its group's
        // selection. For example, with parent task t1 in group g1, selections["g1"] = "t2" hides
        // the group, and so does leaving g1 unselected.
        matGroups.forEach { grp ->
            // Hidden while its parent task belongs to a group in which another task is selected
            val show = grp.parentTaskOptionId?.let { parentTaskId ->
                val parentTask =
                    taskLines.value.firstOrNull { it.id == parentTaskId }
                parentTask?.optionGroupId?.let { parentGrpId ->
                    selections[parentGrpId] == parentTaskId
                } ?: true
            } ?: true
            // Returning from forEach skips only this group, so later material groups still render.
            if (!show) return@forEach

            val grpMaterials = materialLines.value.filter { it.optionGroupId == grp.id }
            val selectedId = selections[grp.id]
            // Same keying as for task groups: one material chosen per group, and a new choice
            // overwrites the old one.
            val onSelect = remember(grp) {
                { matId: String ->
                    selections[grp.id] = matId
                }
            }
            MaterialOptionGroupCard(
                group = grp,
                materials = grpMaterials,
                selectedId = selectedId,
                onSelect = onSelect,
                markupRate = markupRate.value,
                taxRate = taxRate.value
            )
        }

        // Drawn even when no groups or constants are shown, keeping the buttons visually
        // separated.
        HorizontalDivider()

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Rebuilt only when a listed key changes, so isSaving, selections and
            // snackbarHostState stay as captured when the action was first built.
            val onSaveSelections = remember(scope, optionGroups, repository, changeOrderId) {
                SaveSelectionsAction(
                    scope,
                    isSaving,
                    selections,
                    repository,
                    changeOrderId,
                    snackbarHostState,
                    optionGroups
                )
            }
            // Needs at least one group with a choice, and is blocked while a save is running so it
            // cannot start twice.
            Button(
                onClick = onSaveSelections,
                modifier = Modifier.weight(1f),
                enabled = !isSaving.value && selections.isNotEmpty()
            ) { SaveSelectionsButtonLabel(isSaving) }
            // As with saving, arguments left out of the keys stay as first captured.
            val onSubmitSelections = remember(
                scope,
                optionGroups,
                repository,
                changeOrderId,
                projectRepository,
                context,
                projectId,
                documentName
            ) {
                SubmitSelectionsAction(
                    scope,
                    isSubmitting,
                    selections,
                    repository,
                    changeOrderId,
                    projectRepository,
                    context,
                    projectId,
                    documentName,
                    snackbarHostState,
                    optionGroups
                )
            }
            // Unlike saving, this does not require any selection; only a running submit disables
            // it.
            OutlinedButton(
                onClick = onSubmitSelections,
                modifier = Modifier.weight(1f),
                enabled = !isSubmitting.value
            ) { SubmitSelectionsButtonLabel(isSubmitting) }
        }
        Spacer(Modifier.height(32.dp))
    }
}

fun changeOrderLinesListContent(
    onAddTaskLine: () -> Unit,
    onAddMaterialLine: () -> Unit,
    onAddOptionGroup: () -> Unit,
    onEditTaskLine: (ChangeOrderTaskLineEntity) -> Unit,
    onDeleteTaskLine: (ChangeOrderTaskLineEntity) -> Unit,
    onEditMaterialLine: (ChangeOrderMaterialLineEntity) -> Unit,
    onDeleteMaterialLine: (ChangeOrderMaterialLineEntity) -> Unit,
    onEditOptionGroup: (OptionGroupEntity) -> Unit,
    onDeleteOptionGroup: (OptionGroupEntity) -> Unit,
    onSelectOption: (String, String) -> Unit,
    taskLines: MutableState<List<ChangeOrderTaskLineEntity>>,
    materialLines: MutableState<List<ChangeOrderMaterialLineEntity>>,
    optionGroups: MutableState<List<OptionGroupEntity>>,
    changeOrderId: String,
    projectId: String,
    numberFormat: NumberFormat
): @Composable (PaddingValues) -> Unit = { padding ->
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentPadding = PaddingValues(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        changeOrderLineItems(
            onAddTaskLine,
            onAddMaterialLine,
            onAddOptionGroup,
            onEditTaskLine,
            onDeleteTaskLine,
            onEditMaterialLine,
            onDeleteMaterialLine,
            onEditOptionGroup,
            onDeleteOptionGroup,
            onSelectOption,
            taskLines,
            materialLines,
            optionGroups,
            changeOrderId,
            projectId,
            numberFormat
        )
    }
}
