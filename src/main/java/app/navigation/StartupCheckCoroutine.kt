package app.navigation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import app.preferences.AppPreferences
import app.update.UpdateChecker
import com.ellevel.app.data.update.VersionInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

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
