/*
 * A Compose screen for creating or editing a job, with a name field, a notes field and cancel and
 * save buttons. It opens the database and job DAO and keeps the loaded job in jobState, which
 * resets whenever jobName or jobId changes. Two effects work in sequence: the first is keyed on
 * jobId and jobName and is handed jobState, and the second reruns each time jobState.value changes
 * and is handed isLoading plus both text states. Saving builds a JobSaveAction from the text
 * states, ids, DAO, client name and SyncEngine, and it reports through onSaved.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.sync.SyncEngine
import guide.GuideInputTarget as GuideInputHook
import room.AppDatabase
import room.jobs.JobEntity

/**
 * The unchecked-cast suppression covers the rememberSaveable results below, which are cast to
 * MutableState<Any?>.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun JobForm(
    jobName: String,
    clientName: String?,
    jobId: String?,
    defaultTitle: String = if (jobId == null) "New Job" else "Edit Job",
    onSaved: (String) -> Unit,
    onCancel: () -> Unit,
) {
    val context = LocalContext.current
    // Keyed on context, so the database lookup repeats only when the context instance changes.
    val database = remember(context) { AppDatabase.get(context) }
    val jobDao = remember { database.jobDao() }
    val scope = rememberCoroutineScope()
    // Keyed on database, so a new SyncEngine is built only when the database changes; the save
    // button's action receives it.
    val debounceEngine = remember(database) { SyncEngine(database, CategoryPageItem(2)) }
    val focusManager = LocalFocusManager.current
    // Because jobName and jobId are remember keys, a change to either discards the old state and
    // starts again from null.
    val jobState = remember(jobName, jobId) { mutableStateOf<JobEntity?>(null) }
    // This runner is the block of the first LaunchedEffect, not the save button's handler; it
    // receives jobId, jobDao, jobName, context, onCancel and jobState.
    val onSave = remember(
        jobId,
        jobState,
        jobDao,
        jobName,
        context,
        onCancel
    ) { SuspendActionRunner(jobId, jobDao, jobName, context, onCancel, jobState, null, 19) }
    // The effect is cancelled and relaunched whenever jobId or jobName changes.
    LaunchedEffect(jobId, jobName, block = onSave)
    // rememberSaveable keeps both field states across recreation, and the fields read .value as
    // String, so these states must hold strings.
    val nameValue = rememberSaveable(init = CategoryPageItem(3)) as MutableState<Any?>
    val notesValue = rememberSaveable(init = CategoryPageItem(4)) as MutableState<Any?>
    // Keyed on jobId, so a different job starts with a fresh value.
    val isLoading = rememberSaveable(jobId, init = CategoryPageItem(5))
    // Keyed on jobState.value, so this effect runs again each time a different job entity is
    // stored.
    LaunchedEffect(jobState.value, block = StateSyncEffect(2, isLoading, jobState, nameValue, notesValue, null))
    // The hooks register the same states under the same tags as the fields' testTags, which gives
    // the guide the same state the user edits.
    GuideInputHook("guide.job.form.name", StateSetter(nameValue, 29))
    GuideInputHook("guide.job.form.notes", TextStateSetter(notesValue, 0))

    // Only horizontal safe-drawing insets are applied here; the bottom Spacer handles the
    // keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal))
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The name field is single-line with word capitalization, and its Next key action goes
        // through FocusAction with focusManager.
        OutlinedTextField(
            value = nameValue.value as String,
            onValueChange = TextStateSetter(nameValue, 1),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("guide.job.form.name"),
            label = JobFormParts.nameLabel,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(onNext = FocusAction(focusManager, 3)),
            singleLine = true,
        )
        // The notes field takes at least four lines, and Done goes through FocusAction.
        OutlinedTextField(
            value = notesValue.value as String,
            onValueChange = StateSetter(notesValue, 28),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("guide.job.form.notes"),
            label = JobFormParts.notesLabel,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = FocusAction(focusManager, 2)),
            minLines = 4,
        )
        // Both buttons have weight 1f, so they split the row's width equally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier.weight(1f),
                content = JobFormParts.cancelContent,
            )
            // The button is enabled only for a non-blank name, so a name of "   " keeps it
            // disabled.
            Button(
                onClick = JobSaveAction(
                    nameValue,
                    jobId,
                    jobDao,
                    jobName,
                    clientName,
                    debounceEngine,
                    context,
                    notesValue,
                    onSaved
                ),
                modifier = Modifier
                    .weight(1f)
                    .testTag("guide.job.form.save"),
                enabled = !(nameValue.value as String).isBlank(),
                content = JobFormParts.saveContent,
            )
        }
        // The spacer is as tall as the IME inset, so the last content in the scrolled column can
        // move above the keyboard.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.ime))
    }
}
