package app.navigation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import app.kiosk.analytics.JsonFileFilter
import app.preferences.AppPreferences
import app.update.UpdateChecker
import com.ellevel.app.data.update.VersionInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Checks for app updates. If an update is available, stores it in [versionInfoState]
 * and sets [updatePromptState] when the user should be prompted.
 */
suspend fun checkAppUpdate(
    context: Context,
    versionInfoState: MutableState<VersionInfo?>,
    updatePromptState: MutableState<Boolean>
) {
    // Returns without touching either state when no result comes back or the result is not newer,
    // so earlier values stay as they were.
    val versionInfo = UpdateChecker.checkForUpdateAsync(context, false)
    
    // Don't proceed if no update available
    if (versionInfo == null || !UpdateChecker.isUpdateAvailable(versionInfo)) {
        return
    }
    
    // The version info is stored even when the prompt is held back, so it is still available
    // without a prompt.
    versionInfoState.value = versionInfo
    
    if (UpdateChecker.shouldPrompt(context, versionInfo)) {
        updatePromptState.value = true
    }
}

/**
 * Checks for existing crash report files. Sets [crashReportsFoundState] if any are found,
 * otherwise sets [noCrashReportsState] and runs the follow-up work on the IO dispatcher.
 */
suspend fun checkCrashReports(
    context: Context,
    crashReportsFoundState: MutableState<Boolean>,
    noCrashReportsState: MutableState<Boolean>
) {
    // A missing directory, or a null result from listFiles, counts as no crash reports.
    val hasCrashFiles = File(context.filesDir, "crash_reports").let { dir ->
        if (!dir.exists()) false
        else (dir.listFiles(JsonFileFilter(0))?.isNotEmpty() == true)
    }

    if (hasCrashFiles) {
        crashReportsFoundState.value = true
    } else {
        noCrashReportsState.value = true
        // The no-reports state is set before this runs, and the call suspends until
        // markCrashReportsViewed completes on the IO dispatcher.
        withContext(Dispatchers.IO) {
            BatchRepository.markCrashReportsViewed(context)
        }
    }
}

/**
 * Shows the recovery prompt once, if [enabledState] is set and the prompt
 * has not been shown before.
 */
suspend fun checkRecoveryPrompt(
    context: Context,
    enabledState: MutableState<Boolean>,
    recoveryPromptState: MutableState<Boolean>
) {
    // When disabled, the DataStore is not read and nothing is written.
    if (!enabledState.value) return
    
    // Check if share prompt already shown
    val prefs = AppPreferences.getAppDataStore(context).data.first()
    // A missing key counts as not yet prompted.
    val alreadyPrompted = prefs[AppPreferences.ocrSharePromptedKey] ?: false
    if (alreadyPrompted) return
    
    // Show recovery prompt
    recoveryPromptState.value = true
    
    // Mark as shown
    AppPreferences.getAppDataStore(context).edit { prefs ->
        prefs[AppPreferences.ocrSharePromptedKey] = true
    }
}

/**
 * Runs the backup recovery check on the IO dispatcher; it may set
 * [crashReportsState] to trigger the recovery prompt dialog.
 */
suspend fun runBackupRecoveryCheck(
    context: Context,
    versionInfoState: MutableState<VersionInfo?>,
    crashReportsState: MutableState<Boolean?>
) {
    withContext(Dispatchers.IO) {
        DataRecoveryManager.checkForRecovery(context, versionInfoState, crashReportsState)
    }
}
