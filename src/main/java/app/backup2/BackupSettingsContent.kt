/*
 * Builds the backup settings list as a LazyListScope content lambda, emitting items in a fixed
 * order: a header, a locked notice when locked, the backup folder row, the recovery key row and
 * the main backup item. An outcome item and an error item follow when those states are non-null.
 * The folder and key rows take their texts from the current states and are disabled while locked
 * or syncing. The loosely typed states are cast to concrete types before being passed to
 * BackupSettingsItem.
 */
package app.backup2

import androidx.activity.result.ActivityResultLauncher
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.actions2.PickerLaunchAction
import app.backup.BackupOutcome
import app.backup.FolderNotSet
import app.backup.FolderReady
import app.backup.FolderState
import app.backup.FolderUnavailable
import app.backup.BackupOverview
import app.backup.BackupProgress
import app.backup.ui.BackupOutcomeView
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class BackupSettingsContent(
    private val isLocked: Boolean,
    private val isSyncing: Boolean,
    private val folderPicker: ActivityResultLauncher<Any?>,
    private val folderState: MutableState<FolderState>,
    private val onChooseFolder: () -> Unit,
    private val isKeyShown: MutableState<Boolean>,
    private val isKeyPending: MutableState<Boolean>,
    private val isLoading: Boolean,
    private val scope: CoroutineScope,
    private val context: Context,
    private val selectedPath: String,
    private val importResult: MutableState<BackupOutcome?>,
    private val exportState: State<Any?>,
    private val canImport: Boolean,
    private val errorMessage: MutableState<String?>,
    private val progressState: MutableState<Any?>,
    private val pendingState: State<Any?>,
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {
        listScope.item(content = ItemTypeLambda.header)

        // isLocked is a plain Boolean captured at construction, so the notice appears or
        // disappears only when a new instance builds the list.
        if (isLocked) {
            listScope.item(content = ItemTypeLambda.lockedNotice)
        }

        listScope.item {
            ScheduleUiHelpers.sectionHeader("Where backups go")

            // Either locking or an ongoing sync disables this row.
            val enabled = !isLocked && !isSyncing
            // Keyed on folderPicker, so the click action is rebuilt only when a different launcher
            // instance arrives.
            val folderLauncher = remember(folderPicker) {
                PickerLaunchAction(folderPicker, 6)
            }

            val state = folderState.value
            // This when has no else, so the compiler requires every FolderState case to be
            // covered. A new FolderState subtype needs a branch here and in hint below.
            val label = when (state) {
                is FolderReady -> "Change backup folder"
                is FolderUnavailable -> "Choose the folder again"
                FolderNotSet -> "Choose a backup folder"
            }
            val hint = when (state) {
                is FolderReady -> "${state.folderName}  ·  ElleVel Backups"
                is FolderUnavailable ->
                    "ElleVel can no longer reach ${state.folderName}. Choose it again, or pick a different folder."
                FolderNotSet ->
                    "Not set. Pick a folder you can get to from another device, such as one that syncs " +
                        "to Drive or Dropbox."
            }

            ScheduleUiHelpers.actionRow(
                isEnabled = enabled,
                onClick = folderLauncher,
                title = label,
                subtitle = hint,
            )
        }

        listScope.item {
            ScheduleUiHelpers.sectionHeader("Recovery key")

            val enabled = !isLocked && !isSyncing

            // Checks run in order, so a shown key wins. With isKeyShown and isKeyPending both true
            // the title is "Show my recovery key", and only both false gives the create text.
            val title = when {
                isKeyShown.value -> "Show my recovery key"
                isKeyPending.value -> "Write down your recovery key"
                else -> "Create a recovery key"
            }
            val hint = when {
                isKeyShown.value ->
                    "The key that opens your backups. Visible while you still have this phone."
                isKeyPending.value ->
                    "A key is set up on this phone but has never been shown to you. " +
                        "Until you have written it down, your backups cannot be opened anywhere else."
                else ->
                    "Shown once, for you to write down. Without it a backup cannot be opened on a new phone."
            }

            // All three key states use onChooseFolder as the click action; the title and subtitle
            // change, but the callback does not.
            ScheduleUiHelpers.actionRow(
                isEnabled = enabled,
                onClick = onChooseFolder,
                title = title,
                subtitle = hint,
            )
        }

        listScope.item {
            // The casts are unchecked. Because generic types are erased, a state holding another
            // type fails only when its value is read, not at this line.
            BackupSettingsItem(
                isSyncing,
                isLoading,
                isLocked,
                scope,
                context,
                selectedPath,
                importResult,
                exportState as State<BackupOverview>,
                canImport,
                isKeyShown,
                isKeyPending,
                errorMessage,
                progressState as MutableState<BackupProgress?>,
                pendingState as State<Boolean>,
            )
        }

        // Read while the list is built, outside any item, so the outcome item is added or dropped
        // only when this builder runs again.
        val outcome = importResult.value
        if (outcome != null) {
            listScope.item { BackupOutcomeView(outcome) }
        }

        val error = errorMessage.value
        if (error != null) {
            // The error is drawn in the theme's error color as the last item of the list.
            listScope.item { Text(error, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error) }
        }
    }
}
