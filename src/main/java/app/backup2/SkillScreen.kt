/*
 * Shows one account's active skills as a list split into system and custom skills. It also holds
 * three pieces of dialog state, which the list receives and the add, edit and delete dialogs below
 * it read. Each dialog's action launches a save or delete through the repository and clears its
 * own state at once, without waiting for that work. The list changes only when the DAO's
 * listActive flow emits again.
 */
package app.backup2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.kiosk.analytics.Breadcrumbs
import app.repository.ScheduleSyncRepository
import app.ui4.ConfirmDialog
import kotlinx.coroutines.launch
import room.schedule.SkillEntity
import java.time.Instant
import java.util.UUID

/**
 * The skills manager (settings/skills/{accountId}), which no file held: written from its callers
 * (the route, LazyListBuilder's page 1, SetSkillAction, SettingsComposableLambdas' skill items,
 * ActionLambda 21's delete) over SkillDao, as AssignmentTypeUi does for assignment types. System
 * skills are switched on and off; custom skills are added, renamed and deleted.
 */
@Composable
fun SkillScreen(accountId: String) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered with no key, so one repository built on the application context serves every
    // recomposition.
    val repo = remember { ScheduleSyncRepository(context.applicationContext) }
    // Starts as an empty list, so both sections stay empty until the DAO's first emission.
    val items by repo.skillDao.listActive(accountId).collectAsState(initial = emptyList())
    val systemSkills = items.filter { it.isSystem }
    // The two filters split on isSystem, so each active skill lands in exactly one of the lists.
    val customSkills = items.filter { !it.isSystem }
    // Saved across configuration changes, unlike editItem and deleteItem, which start again as
    // null.
    val showAdd = rememberSaveable { mutableStateOf(false) }
    val editItem = remember { mutableStateOf<SkillEntity?>(null) }
    val deleteItem = remember { mutableStateOf<SkillEntity?>(null) }

    LazyColumn(
        contentPadding = PaddingValues(vertical = 8.dp),
        content = LazyListBuilder(systemSkills, customSkills, scope, repo, accountId, editItem, deleteItem, showAdd, 1),
    )

    if (showAdd.value) {
        skillDialog("Add Skill", "", onDismiss = { showAdd.value = false }) { name ->
            val now = Instant.now().toString()
            // The new skill gets a fresh random UUID and the count of custom skills at this
            // moment, so 3 custom skills pass 3. The value now fills two arguments, so those two
            // timestamps start equal.
            val skill = SkillEntity(UUID.randomUUID().toString(), accountId, name, null, customSkills.size, false, true, now, now, null)
            scope.launch { repo.saveSkill(accountId, skill) }
            // Cleared right after the launch, before the save has finished.
            showAdd.value = false
        }
    }
    // Through copy, the edit keeps every other field of the item and changes only the name and
    // updatedAt.
    editItem.value?.let { item ->
        skillDialog("Edit Skill", item.name, onDismiss = { editItem.value = null }) { name ->
            scope.launch { repo.saveSkill(accountId, item.copy(name = name, updatedAt = Instant.now().toString())) }
            editItem.value = null
        }
    }
    // The breadcrumb with the id and name is written before the delete is launched, so it is
    // recorded even if the delete then fails.
    deleteItem.value?.let { item ->
        ConfirmDialog(
            title = "Delete Skill",
            body = "Delete \"${item.name}\"? This cannot be undone.",
            onConfirm = {
                Breadcrumbs.addBreadcrumb("user_action", "Delete skill: id=" + item.id + ", name=" + item.name)
                scope.launch { repo.deleteSkill(accountId, item.id) }
                deleteItem.value = null
            },
            onDismiss = { deleteItem.value = null },
            confirmLabel = "Delete",
        )
    }
}

/** The add and edit dialog: Save stays disabled while the name is blank. */
@Composable
private fun skillDialog(title: String, name: String, onDismiss: () -> Unit, onSave: (String) -> Unit) {
    // The state starts from name when the dialog enters composition and is dropped when it leaves,
    // so each opening starts from the name passed in.
    val nameState = rememberSaveable { mutableStateOf(name) }
    // Save is enabled only for a non-blank name, but the name goes to onSave untrimmed: " Tile "
    // is saved with its spaces, while "   " keeps Save disabled.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onSave(nameState.value) }, enabled = nameState.value.isNotBlank()) {
                SettingsComposableLambdas.SaveButtonAlt.invoke(this, currentComposer, 0)
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { SettingsComposableLambdas.CancelButtonAlt.invoke(this, currentComposer, 0) } },
        title = { Text(title) },
        text = { OutlinedTextField(nameState.value, { nameState.value = it }, label = { Text("Name") }, singleLine = true) },
    )
}
