package app.navigation

import android.content.Context
import com.ellevel.app.data.update.VersionInfo

/** The update check of the signed-in screen (checkAppUpdate's steps, told through callbacks). */
internal suspend fun checkForUpdates(
    context: Context,
    onUpdateFound: (VersionInfo) -> Unit,
    onShowDialog: (Boolean) -> Unit,
) {
    val info = app.update.UpdateChecker.checkForUpdateAsync(context, false) ?: return
    if (!app.update.UpdateChecker.isUpdateAvailable(info)) return
    onUpdateFound(info)
    if (app.update.UpdateChecker.shouldPrompt(context, info)) onShowDialog(true)
}
