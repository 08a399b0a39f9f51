/*
 * Builds the update options screen from three sources: the version info held in info, download
 * progress from UpdateDownloader.progressFlow, and the reminders flag in appDataStore. info starts
 * as the cached copy and is replaced by each manual check. info decides between the version card,
 * with its download launcher, and the up-to-date card. The progress state then decides among the
 * progress bar, the install button (which opens the permission dialog through showDialog) and the
 * error texts.
 */
package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.pm.PackageInfoCompat
import androidx.datastore.preferences.core.edit
import app.actions2.DownloadLauncher
import app.actions2.PermissionWatcher
import app.actions2.UpdateScreenLambdas
import app.preferences.appDataStore
import app.update.Downloaded
import app.update.Downloading
import app.update.UpdateChecker
import app.update.UpdateDownloader
import app.update.UpdateError
import app.update.UpdatePrefs
import app.update.VerificationFailed
import app.timeclock.ui.ResetClockStateAction
import com.ellevel.app.data.update.VersionInfo
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/*
 * The update options screen ("settings/update-options") and the parts of it that no file held,
 * written from their callers (ComposableDestination 7; the restart lambdas UpdateDialogLambda 0 and
 * ComposeLambda 7): the installed version, a check against the published version info, the
 * download with its progress, the install, and whether the update reminders show.
 */

/** The update options screen. */
@Composable
fun showUpdateContent(@Suppress("UNUSED_PARAMETER") accountId: String) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Read once and remembered, so the installed version shown stays fixed while the screen is up.
    val installed = remember { context.packageManager.getPackageInfo(context.packageName, 0) }
    val info = remember { mutableStateOf<VersionInfo?>(null) }
    val checking = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val progress by UpdateDownloader.progressFlow.collectAsState()
    // A missing key counts as false, and collectAsState starts at false, so the switch shows on
    // until the store says otherwise.
    val remindersOff by remember { context.appDataStore.data.map { it[UpdatePrefs.remindersDisabledKey] ?: false } }
        .collectAsState(false)
    // On entry only the cached info is read; checkForUpdateAsync runs only from the button.
    LaunchedEffect(Unit) { info.value = UpdateChecker.readCachedVersionInfo(context) }
    // The install-permission dialog, as the start-up update screen shows it: its PermissionWatcher sets showDialog.
    val showDialog = remember { mutableStateOf(false) }
    if (showDialog.value) showDismissDialog(remember { ResetClockStateAction(showDialog, 11) }::invoke)

    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // getLongVersionCode gives the full build number, including the major part on platforms
        // that have one.
        Text("Installed version ${installed.versionName} (build ${PackageInfoCompat.getLongVersionCode(installed)})", style = MaterialTheme.typography.titleMedium)
        Button(
            onClick = {
                scope.launch {
                    // checking disables the button for the whole check, and the old message is
                    // cleared first. A null result sets the message and also clears info, which
                    // hides both version cards.
                    checking.value = true
                    message.value = null
                    val found = UpdateChecker.checkForUpdateAsync(context, true)
                    if (found == null) message.value = "The update check did not get through. Check your connection and try again."
                    info.value = found
                    checking.value = false
                }
            },
            enabled = !checking.value,
        ) { Text(if (checking.value) "Checking…" else "Check for updates") }
        message.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }

        val latest = info.value
        // With no info yet, neither card shows; info that isUpdateAvailable rejects gives the
        // up-to-date card.
        if (latest != null && UpdateChecker.isUpdateAvailable(latest)) {
            // The DownloadLauncher is remembered per latest, so a new check result builds a new
            // one.
            showVersionCard(latest, remember(latest) { DownloadLauncher(scope, context, latest, 1) })
        } else if (latest != null) {
            Card(Modifier.fillMaxWidth()) {
                UpdateScreenLambdas.UP_TO_DATE_CARD_CONTENT(this)
            }
        }

        // Cancel only sets UpdateDownloader.cancelRequested; any state not listed here shows
        // nothing.
        when (val state = progress) {
            is Downloading -> DownloadProgress(state) { UpdateDownloader.cancelRequested.set(true) }
            is Downloaded -> Button(remember(context, state) { PermissionWatcher(context, state, showDialog, 0) }::invoke) { UpdateScreenLambdas.INSTALL_UPDATE_LABEL(this) }
            is VerificationFailed -> Text(state.userMessage, color = MaterialTheme.colorScheme.error)
            is UpdateError -> Text(state.userMessage, color = MaterialTheme.colorScheme.error)
            else -> {}
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text("Update reminders", style = MaterialTheme.typography.bodyLarge)
                Text("Offer a new version when it comes out", style = MaterialTheme.typography.bodySmall)
            }
            // The stored flag is the inverse of the switch: turning it on writes false to
            // remindersDisabledKey, and turning it off writes true.
            Switch(
                checked = !remindersOff,
                onCheckedChange = { on -> scope.launch { context.appDataStore.edit { it[UpdatePrefs.remindersDisabledKey] = !on } } },
            )
        }
    }
}

/** The version on offer, with its download button. */
@Composable
fun showVersionCard(info: VersionInfo, onDownload: () -> Unit) {
    // The download size is printed as downloadSizeMb holds it, with no rounding here.
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Version ${info.latestVersionName} is available", style = MaterialTheme.typography.titleMedium)
            Text("Download size about ${info.downloadSizeMb} MB", style = MaterialTheme.typography.bodySmall)
            Button(onClick = onDownload) { UpdateScreenLambdas.DOWNLOAD_AND_INSTALL_LABEL_2(this) }
        }
    }
}

/** A download under way, with its cancel button. */
@Composable
fun DownloadProgress(state: Downloading, onCancel: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val percent = state.percent
        // A null percent gives the indeterminate bar; otherwise a value such as 45 fills 0.45 of
        // it.
        if (percent == null) LinearProgressIndicator(Modifier.fillMaxWidth()) else LinearProgressIndicator({ percent / 100f }, Modifier.fillMaxWidth())
        // Megabytes show with one decimal, so 12.34 reads as 12.3; when totalMb is null the " of
        // ..." part is left out.
        Text("Downloading… ${"%.1f".format(state.downloadedMb)} MB" + (state.totalMb?.let { " of ${"%.1f".format(it)} MB" } ?: ""))
        OutlinedButton(onClick = onCancel) { UpdateScreenLambdas.CANCEL_OUTLINED_LABEL(this) }
    }
}
