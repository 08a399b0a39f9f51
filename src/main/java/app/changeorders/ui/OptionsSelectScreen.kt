/*
 * Lets the user pick one line for each option group of a change order and save the picks. Groups,
 * task lines and material lines come from database flows collected as state. Whenever the group
 * list changes, the stored selections are loaded into a shared state map. The radio rows write
 * into that same map. Save passes the map, the group list and the saving flag to
 * saveOptionSelectionsTask, launched in the screen's coroutine scope.
 */
package app.changeorders.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui4.createRepository
import data.SelectionsRepository
import kotlinx.coroutines.launch
import room.AppDatabase

/**
 * options/select/{accountId}/{jobId}/{changeOrderId}: one choice per option group of the change
 * order. A task-level group offers its task lines, any other group its material lines; the stored
 * choice (task id before material id) is preselected, and Save stores them through
 * saveOptionSelectionsTask.
 */
@Composable
fun OrderListScreen(accountId: String, jobId: String, changeOrderId: String, onBack: () -> Unit) {
    val context = LocalContext.current
    // Remembered so every recomposition keeps the same database instance.
    val db = remember { AppDatabase.get(context) }
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    // Built once, without a key, so it keeps the accountId it was first given.
    val repository = remember { SelectionsRepository(createRepository(context), accountId) }
    // Each list starts empty until its flow emits, so the screen can first show the no-groups
    // text.
    val groups = db.optionGroupDao().listForChangeOrder(accountId, jobId, changeOrderId).collectAsState(initial = emptyList())
    val tasks = db.changeOrderTaskLineDao().listForChangeOrder(accountId, changeOrderId).collectAsState(initial = emptyList())
    val materials = db.changeOrderMaterialLineDao().listForChangeOrder(accountId, changeOrderId).collectAsState(initial = emptyList())
    // Maps a group id to its chosen line id; because it is a state map, each write recomposes the
    // radio buttons.
    val selections = remember { mutableStateMapOf<String, String>() }
    val saving = remember { mutableStateOf(false) }

    // Keyed on the group list, so every new emission reruns the load. Stored picks overwrite map
    // entries, and groups with no stored pick keep whatever was tapped.
    LaunchedEffect(groups.value) {
        val stored = db.optionGroupSelectionDao().getByGroupIds(accountId, groups.value.map { it.id })
        // A stored row with both ids set preselects its task id; a row with neither id is skipped.
        stored.forEach { s -> (s.selectedTaskId ?: s.selectedMaterialId)?.let { selections[s.optionGroupId] = it } }
    }

    Scaffold(snackbarHost = { SnackbarHost(snackbar) }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            TextButton(onClick = onBack) { Text("Back") }
            Text("Select Options", style = MaterialTheme.typography.titleLarge)
            if (groups.value.isEmpty()) Text("This change order has no option groups.")
            groups.value.forEach { group ->
                Text(group.label, style = MaterialTheme.typography.titleMedium)
                // Only the exact string "task" lists task lines; any other level lists material
                // lines.
                val options = if (group.groupLevel == "task") {
                    tasks.value.filter { it.optionGroupId == group.id }.map { Triple(it.id, it.optionLabel, it.name) }
                } else {
                    materials.value.filter { it.optionGroupId == group.id }.map { Triple(it.id, it.optionLabel, it.name) }
                }
                // An option the map doesn't name shows unselected, so a group has no radio checked
                // until it has a stored or tapped pick.
                options.forEach { (id, label, name) ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { selections[group.id] = id },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = selections[group.id] == id, onClick = { selections[group.id] = id })
                        // A missing option label shows as "Option: name".
                        Text("${label ?: "Option"}: $name")
                    }
                }
            }
            // Disabled while a save runs or when there are no groups. The saving flag is set true
            // before the launch and is passed into the task.
            Button(
                enabled = !saving.value && groups.value.isNotEmpty(),
                onClick = {
                    saving.value = true
                    val save = saveOptionSelectionsTask(selections, repository, changeOrderId, snackbar, groups, saving)
                    scope.launch { save() }
                },
            ) { Text("Save") }
        }
    }
}
