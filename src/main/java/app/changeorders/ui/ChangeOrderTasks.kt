/*
 * Shows the task lines of one change order in a card, split into lines with no option group and
 * lines under each task-level option group, with a running total, and confirms deletion through a
 * dialog. The screen collects task and option-group flows from the Room database into Compose
 * state. The dialog shows whenever selectedLine holds a line. Confirming deletes the line's
 * material lines and the line itself in one transaction, then queues a sync delete and refreshes
 * the repository. TaskLineItem renders one line as a clickable card that opens it by id.
 */
package app.changeorders.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.room.withTransaction
import app.repository.OptionGroupRepo
import app.sync.SyncEngine
import app.timeclock.ui.DetailCardContent
import app.ui4.createRepository
import kotlinx.coroutines.launch
import room.AppDatabase
import room.changeorders.ChangeOrderTaskLineEntity
import room.optiongroups.OptionGroupEntity
import java.text.NumberFormat
import java.util.Locale

@Composable
fun ChangeOrderTasksScreen(
    jobId: String,
    changeOrderId: String,
    isReadOnly: Boolean,
    onAddTask: () -> Unit,
    onOpenTaskLine: (String) -> Unit,
    optionGroupId: String,
    modifier: Modifier
) {
    val context = LocalContext.current
    // remember keeps the database and DAO handles across recompositions, so they are fetched once
    // while the screen stays composed.
    val db = remember { AppDatabase.get(context) }
    val taskDao = remember { db.changeOrderTaskLineDao() }
    val materialDao = remember { db.changeOrderMaterialLineDao() }
    val optionGroupDao = remember { db.optionGroupDao() }
    val syncEngine = remember { SyncEngine(db) { } }
    val repository: OptionGroupRepo = remember(context) { createRepository(context) }
    val scope = rememberCoroutineScope()

    val currencyFormatter = remember {
        NumberFormat.getCurrencyInstance(Locale.getDefault())
    }

    // Starts as an empty list until the DAO flow emits, so on the first frame both sections are
    // empty and the total is 0.
    val tasks by taskDao.listForChangeOrder(jobId, changeOrderId).collectAsState(initial = emptyList())
    // Option groups are only loaded when an option group id is given
    val groups: List<OptionGroupEntity> = if (optionGroupId.isNotBlank()) {
        optionGroupDao.listForChangeOrder(jobId, optionGroupId, changeOrderId).collectAsState(initial = emptyList()).value
    } else {
        emptyList()
    }

    // Only groups whose groupLevel is exactly "task" get their own section.
    val taskGroups = remember(groups) { groups.filter { it.groupLevel == "task" } }
    val selectedLine = remember { mutableStateOf<ChangeOrderTaskLineEntity?>(null) }

    val ungroupedTasks = remember(tasks) {
        tasks.filter { it.optionGroupId == null }.sortedBy { it.sortOrder }
    }
    // associateWith keeps the group order, and each group maps to its tasks ordered by sortOrder.
    // A group with no matching tasks still maps to an empty list.
    val tasksByGroup = remember(tasks, taskGroups) {
        taskGroups.associateWith { group ->
            tasks.filter { it.optionGroupId == group.id }.sortedBy { it.sortOrder }
        }
    }

    val selectionState = remember { n0.s_2() }
    // Sums lineTotal over every task, including tasks shown in no section. For example, lines of
    // 10 and 25.50 give 35.50.
    val totalTasksAmount = remember(tasks) { tasks.sumOf { it.lineTotal } }

    ElevatedCard(
        modifier = z.H0_2.d(modifier, 1f)
    ) {
        TaskLineListContent(
            isReadOnly = isReadOnly,
            onAddTask = onAddTask,
            tasks = tasks,
            ungroupedTasks = ungroupedTasks,
            tasksByGroup = tasksByGroup,
            currencyFormatter = currencyFormatter,
            onOpenTaskLine = onOpenTaskLine,
            selectedLine = selectedLine,
            selectionState = selectionState,
            totalTasksAmount = totalTasksAmount
        )
    }

    selectedLine.value?.let { line ->
        AlertDialog(
            onDismissRequest = { selectedLine.value = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        scope.launch {
                            // Materials are deleted before their task line inside one transaction,
                            // so either both removals commit or neither does.
                            db.withTransaction {
                                materialDao.deleteForTaskLine(line.id)
                                taskDao.delete(line)
                            }
                            // Runs only after the transaction returns. If the transaction throws,
                            // the coroutine ends before the sync delete is queued and before the
                            // refresh.
                            syncEngine.enqueueDelete(jobId, line.id)
                            repository.refresh(jobId)
                        }
                        selectedLine.value = null
                    }
                ) { Text("Delete") }
            },
            dismissButton = {
                TextButton(onClick = { selectedLine.value = null }) { Text("Cancel") }
            },
            title = { Text("Delete line?") },
            text = { Text(line.name) }
        )
    }
}

@Composable
fun TaskLineItem(
    line: ChangeOrderTaskLineEntity,
    currencyFormatter: NumberFormat,
    isReadOnly: Boolean,
    onOpen: (String) -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on onOpen and line, so the click lambda stays the same object until either changes. It
    // passes only the line's id.
    val onSelect = remember(onOpen, line) { { onOpen(line.id) } }

    ElevatedCard(
        onClick = onSelect,
        modifier = modifier
    ) {
        DetailCardContent(
            currencyFormatter = currencyFormatter,
            line = line,
            isReadOnly = isReadOnly,
            onDelete = onDelete
        )
    }
}
