/*
 * Renders the backup settings section: a summary, a hint listing missing prerequisites, a backup
 * button, an auto-backup switch and a progress row. Read-only state drives what is shown. The
 * button hands the status, outcome, key and progress holders to startBackup, so any writes made to
 * them recompose this section. The switch reads autoBackupState and reports changes through
 * setAutoBackup.
 */
package app.backup2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.backup.BackupOutcome
import app.backup.BackupOverview
import app.backup.BackupProgress
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun BackupSettingsItem(
    backupRunning: Boolean,
    canBackUp: Boolean,
    hideBackupHint: Boolean,
    scope: CoroutineScope,
    context: Context,
    folderPath: String,
    outcomeState: MutableState<BackupOutcome?>,
    overviewState: State<BackupOverview>,
    hasFolder: Boolean,
    keyConfirmedState: MutableState<Boolean>,
    hasRecoveryKeyState: MutableState<Boolean>,
    statusState: MutableState<String?>,
    progressState: MutableState<BackupProgress?>,
    autoBackupState: State<Boolean>,
) {
    SectionHeader("Back up now")

    // The summary is hidden while a backup runs and once any outcome has been recorded, so it
    // never appears beside a result or progress.
    if (outcomeState.value == null && !backupRunning) {
        BackupSummary(overviewState.value)
    }

    // Lists what is still missing before a backup can be taken.
    if (!canBackUp && !hideBackupHint) {
        // With no folder, the key unconfirmed and a key already created, this gives "Before you
        // can take a backup: choose a folder and write down your recovery key."
        val missing = buildList {
            if (!hasFolder) {
                add("choose a folder")
            }
            if (!keyConfirmedState.value) {
                add(if (hasRecoveryKeyState.value) "write down your recovery key" else "create your recovery key")
            }
        }
        Text(
            text = "Before you can take a backup: ${missing.joinToString(" and ")}.",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    // The click lambda is remembered on scope, context and folderPath, so it is rebuilt when the
    // folder changes. Disabling the button while a backup runs stops a second start.
    Button(
        onClick = remember(scope, context, folderPath) {
            {
                startBackup(
                    scope,
                    statusState,
                    outcomeState,
                    context,
                    folderPath,
                    hasRecoveryKeyState,
                    keyConfirmedState,
                    progressState,
                )
            }
        },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        enabled = canBackUp && !backupRunning,
    ) {
        BackupButtonLabel(backupRunning)
    }

    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all leftover width, which keeps the switch at the row's
        // end.
        Column(modifier = Modifier.weight(1f)) {
            Text("Back up automatically", style = MaterialTheme.typography.bodyLarge)
            Text(
                "Once a day, unless your battery is low.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The switch has no local state, so its position changes only once autoBackupState itself
        // changes.
        Switch(
            checked = autoBackupState.value,
            onCheckedChange = remember(scope, context) {
                { enabled: Boolean -> setAutoBackup(scope, context, enabled) }
            },
        )
    }

    // The progress row exists only while progressState is non-null and shows that progress's
    // message.
    progressState.value?.let { progress ->
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            Text(progress.message, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
