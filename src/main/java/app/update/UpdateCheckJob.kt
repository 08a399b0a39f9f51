/*
 * Fetches version info at most once per 24 hours unless forced, and otherwise returns the cached
 * copy. A fresh result is serialized into the data store along with the check time. A stored
 * dismissal is cleared once a newer version than the dismissed one appears.
 */
package app.update

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.edit
import app.kiosk.analytics.Breadcrumbs
import app.preferences.getAppDataStore
import com.ellevel.app.data.update.VersionInfo

suspend fun checkForUpdate(context: Context, force: Boolean): VersionInfo? {
    val now = System.currentTimeMillis()
    val lastCheck = UpdatePrefs.readLastCheckTs(context)
    // The lastCheck <= now test stops a future timestamp, such as one left after the clock moved
    // back, from blocking checks. With lastCheck 0 (never checked), the difference exceeds
    // 86,400,000 ms and a fetch runs.
    if (!force && lastCheck <= now && now - lastCheck < 86_400_000L) {
        return UpdateChecker.readCachedVersionInfo(context)
    }
    val info = try {
        UpdateChecker.fetchLatestVersion()
    } catch (t: Throwable) {
        Log.e("UpdateChecker", "Failed to fetch version info: ${t.message}")
        Breadcrumbs.addBreadcrumb(
            category = "update",
            message = "Version check failed: ${t.message}"
        )
        null
    }
    // A failed fetch leaves the check timestamp unchanged, so the next call retries instead of
    // waiting a day.
    if (info == null) {
        return UpdateChecker.readCachedVersionInfo(context)
    }
    val jsonText = UpdateChecker.json.encodeToString(VersionInfo.serializer(), info)
    context.getAppDataStore().edit { prefs ->
        prefs[UpdatePrefs.cachedJsonKey] = jsonText
    }
    // This is a separate transaction from the JSON write, so the timestamp is stored only after
    // the cache write has returned.
    context.getAppDataStore().edit { prefs ->
        prefs[UpdatePrefs.lastCheckTsKey] = now
    }

    val dismissedCode = UpdatePrefs.readDismissedVersionCode(context)
    // A dismissal of 0 means none is stored. For example, dismissed 40 and latest 41 clears all
    // three dismissal keys, while latest 40 keeps them.
    if (info.latestVersionCode > dismissedCode && dismissedCode > 0) {
        context.getAppDataStore().edit { prefs ->
            prefs.remove(UpdatePrefs.dismissedVersionCodeKey)
            prefs.remove(UpdatePrefs.dismissedAtTsKey)
            prefs.remove(UpdatePrefs.dismissedMaxUrgencyKey)
        }
    }

    return info
}
