@file:JvmName("BackupUi")

package app.backup2

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import app.backup.BackupInfoKeys
import app.backup.BackupOutcome
import app.backup.BackupProgress
import app.backup.BackupRecord
import app.backup.BackupRunner
import app.backup.BackupStorage
import app.backup.FolderNotSet
import app.backup.FolderReady
import app.backup.FolderState
import app.backup.FolderUnavailable
import app.backup.recovery.RecoveryKeyScreen
import app.help.DatabaseFlags
import app.preferences.AppPreferences
import app.screen.FolderPickHandler
import app.ui4.decryptRecoveryFile
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/*
 * The backup screen ("settings/backup/{accountId}") and the pieces of it that no file held,
 * written from their callers: RouteContent 19 and the restart lambda OutboxActionLambda (the
 * screen), BackupSettingsContent (its list), BackupSettingsItem (the back-up-now section),
 * BackupRecoveryCheckLambda and IntActionFunction.
 */

/** Dates on the backup screen, in the device's zone. */
@JvmField
val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm").withZone(ZoneId.systemDefault())

/**
 * The backup screen: where backups go, the recovery key (shown here, in place of the list, when
 * its row is tapped), back up now, the daily backup and the last backup.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun RecoveryScreen(accountId: String, onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val showKey = remember { mutableStateOf(false) }
    val hasKey = remember { mutableStateOf(false) }
    val keyConfirmed = remember { mutableStateOf(false) }
    // The key's state is read again each time the list shows, so a key just confirmed counts.
    LaunchedEffect(showKey.value, BackupRecoveryCheckLambda(context, hasKey as MutableState<Any?>, keyConfirmed as MutableState<Any?>, null, 0) as suspend CoroutineScope.() -> Unit)
    BackHandler(showKey.value) { showKey.value = false }
    if (showKey.value) {
        RecoveryKeyScreen(onDone = { showKey.value = false })
        return
    }

    val store = AppPreferences.getAppDataStore(context)
    val overview = remember(store) { store.data.map { recordOf(it) } }.collectAsState(null)
    val autoBackup = remember(store) { store.data.map { it[AppPreferences.AUTO_BACKUP] ?: false } }.collectAsState(false)
    val treeUri by remember(store) { store.data.map { it[BackupStorage.BACKUP_TREE_URI] } }.collectAsState(null)
    val folderState = remember { mutableStateOf<FolderState>(FolderNotSet) }
    LaunchedEffect(treeUri) { folderState.value = folderStateOf(context, treeUri) }

    val locked = DatabaseFlags.isResetEnabled()
    val outcome = remember { mutableStateOf<BackupOutcome?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val progress = remember { mutableStateOf<BackupProgress?>(null) }
    val onFolderPicked = remember(scope, context) { FolderPickHandler(scope, context, error, 1) }
    val folderPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { onFolderPicked(it) }
    val hasFolder = folderState.value is FolderReady

    LazyColumn(
        content = BackupSettingsContent(
            locked,
            progress.value != null,
            folderPicker as ActivityResultLauncher<Any?>,
            folderState,
            { showKey.value = true },
            keyConfirmed,
            hasKey,
            hasFolder && keyConfirmed.value == true && !locked,
            scope,
            context,
            accountId,
            outcome,
            overview,
            hasFolder,
            error,
            progress as MutableState<Any?>,
            autoBackup,
        ),
    )
}

/** The last backup recorded on this device, or null. */
private fun recordOf(prefs: Preferences): BackupRecord? {
    val id = prefs[BackupInfoKeys.KEY_ID] ?: return null
    val created = prefs[BackupInfoKeys.KEY_CREATED] ?: return null
    return BackupRecord(
        id, created, prefs[BackupInfoKeys.KEY_FILE].orEmpty(), prefs[BackupInfoKeys.KEY_ROWS] ?: 0,
        prefs[BackupInfoKeys.KEY_TABLES] ?: 0, prefs[BackupInfoKeys.KEY_SIZE] ?: 0L, prefs[BackupInfoKeys.KEY_SCHEMA] ?: 0,
    )
}

/** The chosen folder as the app can reach it now: its name comes from the tree's document id. */
private suspend fun folderStateOf(context: Context, tree: String?): FolderState {
    if (tree == null) return FolderNotSet
    val name = runCatching { DocumentsContract.getTreeDocumentId(Uri.parse(tree)).substringAfterLast(':') }.getOrDefault(tree)
    return if (BackupStorage.hasPersistedTreeUri(context)) FolderReady(name) else FolderUnavailable(name)
}

/** The last backup, or that there is none. */
@Composable
fun BackupSummary(record: BackupRecord?) {
    val text = if (record == null) {
        "No backup has been taken on this phone yet."
    } else {
        "Last backup ${DATE_FORMATTER.format(Instant.ofEpochMilli(record.createdAtMillis))}: " +
            "${record.totalRows} rows, ${record.fileName}"
    }
    Text(text, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), style = MaterialTheme.typography.bodyMedium)
}

/** A section title of the backup screen. */
@Composable
internal fun SectionHeader(title: String) {
    Text(title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleSmall)
}

/** The back-up-now button's label. */
@Composable
internal fun BackupButtonLabel(running: Boolean) {
    Text(if (running) "Backing up…" else "Back up now")
}

/**
 * Backs up now with the recovery key this phone keeps: the steps go to [progress], the result to
 * [outcome], a refusal or failure to [status].
 */
internal fun startBackup(
    scope: CoroutineScope,
    status: MutableState<String?>,
    outcome: MutableState<BackupOutcome?>,
    context: Context,
    label: String,
    hasKey: MutableState<Boolean>,
    keyConfirmed: MutableState<Boolean>,
    progress: MutableState<BackupProgress?>,
) {
    scope.launch {
        status.value = null
        outcome.value = null
        try {
            val key = decryptRecoveryFile(context)
            hasKey.value = key != null
            if (key == null || !keyConfirmed.value) {
                status.value = "Write down your recovery key before you take a backup."
                return@launch
            }
            outcome.value = BackupRunner(context, { progress.value = BackupProgress(it) }, label, key).run()
        } catch (t: Throwable) {
            status.value = t.message ?: t.javaClass.simpleName
        } finally {
            progress.value = null
        }
    }
}

/** Turns the daily backup on or off: the setting is stored and the schedule follows it. */
internal fun setAutoBackup(scope: CoroutineScope, context: Context, enabled: Boolean) {
    scope.launch { ScheduledBackupJob(context, enabled, 2).run() }
}

/** The rows of the backup screen's list (BackupSettingsContent). */
object ScheduleUiHelpers {
    @Composable
    fun sectionHeader(title: String) = SectionHeader(title)

    @Composable
    fun actionRow(isEnabled: Boolean, onClick: () -> Any?, title: String, subtitle: String) {
        ListItem(
            headlineContent = { Text(title) },
            modifier = Modifier.clickable(enabled = isEnabled) { onClick() },
            supportingContent = { Text(subtitle) },
        )
    }
}

/** The backup list's first rows: what a backup is, and the demo-mode notice. */
object ItemTypeLambda {
    val header: @Composable LazyItemScope.() -> Unit = { SettingsComposableLambdas.BackupDescriptionItem(this, currentComposer, 0) }
    val lockedNotice: @Composable LazyItemScope.() -> Unit = { SettingsComposableLambdas.BackupOffCard(this, currentComposer, 0) }
}
