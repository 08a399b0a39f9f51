package app.update

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import androidx.datastore.preferences.core.edit
import app.preferences.getAppDataStore
import com.ellevel.app.data.update.VersionInfo
import com.example.ellevel.BuildConfig
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * The signed-in screen's view of app updates: the version info that the update job caches, how
 * urgent it is for the installed version, and the user's answer to the update dialog.
 */
object UpdateChecker {
    val json = Json { ignoreUnknownKeys = true }

    /** The installed version code, read by [checkForUpdateAsync]. */
    @Volatile private var installedVersionCode = 0L

    /** The latest version info: fetched at most once a day by [checkForUpdate], else the cached one. */
    suspend fun checkForUpdateAsync(context: Context, force: Boolean): VersionInfo? {
        installedVersionCode = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
        return checkForUpdate(context, force)
    }

    /** The version info last cached by the update check, or null when none is cached. */
    suspend fun readCachedVersionInfo(context: Context): VersionInfo? {
        val cached = UpdatePrefs.readCachedJson(context) ?: return null
        return runCatching { json.decodeFromString(VersionInfo.serializer(), cached) }.getOrNull()
    }

    /** Reads the published version info from [BuildConfig.UPDATE_CHECK_URL]; throws when it can't. */
    suspend fun fetchLatestVersion(): VersionInfo = withContext(Dispatchers.IO) {
        val connection = URL(BuildConfig.UPDATE_CHECK_URL).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 15_000
            connection.readTimeout = 15_000
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${connection.responseCode}")
            }
            val body = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
            json.decodeFromString(VersionInfo.serializer(), body)
        } finally {
            connection.disconnect()
        }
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
