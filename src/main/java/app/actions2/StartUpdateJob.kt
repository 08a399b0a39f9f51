/*
 * Starts an app update in one of two ways, chosen by caseIndex, after UpdateBackupGateJob on the
 * IO dispatcher decides whether a backup is needed. Results flow back only through the
 * MutableState fields. backupError ends as null or a message, and pendingBackup receives a
 * SetupNeeded gate for the caller to act on. A NoGate result downloads straight away in both ways,
 * and restoreError is cleared however the run ends.
 */
package app.actions2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.protobuf.k_2
import app.backup.AccountReady
import app.backup.BackupFiles
import app.backup.NoGate
import app.backup.SetupNeeded
import app.backup.UpdateBackupGateJob
import app.ui4.BackupRecovery
import app.callbacks.BackupCallbacks
import app.handlers.StateHandler
import app.update.UpdateDownloader
import app.util.backupAndDownload
import com.ellevel.app.data.update.VersionInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartUpdateJob(
    private val caseIndex: Int,
    private val activity: Context,
    private val info: VersionInfo,
    private val backupError: MutableState<String?>,
    private val pendingBackup: MutableState<SetupNeeded?>,
    private val showUpdate: MutableState<String>,
    private val skipVersion: MutableState<Boolean>,
    private val restoreError: MutableState<Boolean>,
) {
    suspend fun run() {
        // Index 0 backs up through backupAndDownload, while any other index backs up with the
        // recovery key through BackupFiles.
        if (caseIndex == 0) {
            // The earlier message is cleared first, so any message left afterwards comes from this
            // attempt.
            backupError.value = null
            try {
                when (val gate = withContext(Dispatchers.IO, UpdateBackupGateJob(activity, null))) {
                    is AccountReady -> {
                        val backup = BackupCallbacks(showUpdate, skipVersion, 5)
                        val saved = backupAndDownload(activity, info, gate.accountId, backup)
                        // backupAndDownload's result becomes the error, so a null result leaves no
                        // error.
                        backupError.value = saved
                    }
                    is SetupNeeded ->
                        pendingBackup.value = gate
                    is NoGate ->
                        UpdateDownloader.startDownload(activity, info.downloadUrl, info.apkSha256)
                }
            } catch (t: Throwable) {
                // On failure this branch also resets skipVersion, which the recovery branch never
                // touches.
                skipVersion.value = false
                showUpdate.value = ""
                backupError.value = t.message ?: "The update could not be started. Your data was not changed."
            } finally {
                // Runs after success and failure alike, so restoreError is false once run returns.
                restoreError.value = false
            }
        } else {
            backupError.value = null
            try {
                when (val gate = withContext(Dispatchers.IO, UpdateBackupGateJob(activity, null))) {
                    is AccountReady -> {
                        // Back up with the recovery key, then download the update.
                        val failure = try {
                            // If the recovery file yields null, the backup stops with a message
                            // before BackupFiles is called.
                            val outerKey =
                                BackupRecovery.decryptRecoveryFile(activity) ?: throw k_2(
                                    "Your recovery key could not be read, so no backup was made."
                                )
                            val lock = BackupFiles.restoreLock
                            BackupFiles.runOnIoDispatcher(
                                activity, gate.accountId, outerKey,
                                StateHandler(showUpdate, 26),
                            )
                            // showUpdate is cleared only after the backup call returns, and only
                            // then does the download start.
                            showUpdate.value = ""
                            UpdateDownloader.startDownload(activity, info.downloadUrl, info.apkSha256)
                            // A null result means success, so backupError ends cleared.
                            null
                        } catch (t: Throwable) {
                            // Backup and download failures are caught here, so the outer catch
                            // sees only gate failures and download failures from the NoGate
                            // branch.
                            showUpdate.value = ""
                            t.message ?: "The backup could not be completed, so the update was not started."
                        }
                        backupError.value = failure
                    }
                    is SetupNeeded ->
                        pendingBackup.value = gate
                    is NoGate ->
                        UpdateDownloader.startDownload(activity, info.downloadUrl, info.apkSha256)
                }
            } catch (t: Throwable) {
                showUpdate.value = ""
                backupError.value = t.message ?: "The update could not be started. Your data was not changed."
            } finally {
                restoreError.value = false
            }
        }
    }
}
