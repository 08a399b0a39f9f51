package app.update

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.preferences.getAppDataStore
import com.ellevel.app.data.update.VersionInfo
import kotlinx.serialization.json.Json

/**
 * The signed-in screen's view of app updates: the version info that the update job caches, how
 * urgent it is for the installed version, and the user's answer to the update dialog.
 */
object UpdateChecker {
    val json = Json { ignoreUnknownKeys = true }

    /** The installed version code, read by [checkForUpdateAsync]. */
    @Volatile private var installedVersionCode = 0L

    /** The version info last cached by the update job, or null when none is cached. */
    suspend fun checkForUpdateAsync(context: Context, force: Boolean): VersionInfo? {
        installedVersionCode = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        val cached = UpdatePrefs.readCachedJson(context) ?: return null
        return runCatching { json.decodeFromString(VersionInfo.serializer(), cached) }.getOrNull()
    }

    fun isUpdateAvailable(info: VersionInfo): Boolean = info.latestVersionCode > installedVersionCode

    /** "critical" when the installed version is below the oldest supported one. */
    fun severityOf(info: VersionInfo): String =
        if (installedVersionCode < info.minSupportedVersionCode) "critical" else "optional"

    /** Prompts unless reminders are off or this version was put off; a critical update always prompts. */
    suspend fun shouldPrompt(context: Context, info: VersionInfo): Boolean {
        if (severityOf(info) == "critical") return true
        if (UpdatePrefs.readRemindersDisabled(context)) return false
        return UpdatePrefs.readDismissedVersionCode(context) < info.latestVersionCode
    }

    /** Downloads the update's package, checked against its SHA-256. */
    suspend fun accept(context: Context, info: VersionInfo, severity: String) {
        UpdateDownloader.startDownload(context, info.downloadUrl, info.apkSha256)
    }

    /** Puts this version off: it is not offered again until a newer one comes. */
    suspend fun remindLater(context: Context, info: VersionInfo, severity: String) {
        context.getAppDataStore().edit { prefs ->
            prefs[UpdatePrefs.dismissedVersionCodeKey] = info.latestVersionCode
            prefs[UpdatePrefs.dismissedAtTsKey] = System.currentTimeMillis()
            prefs[UpdatePrefs.dismissedMaxUrgencyKey] = severity
        }
    }
}
