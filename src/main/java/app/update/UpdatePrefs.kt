/*
 * Defines the data store keys for update checks, dismissals and upgrade tracking. It also provides
 * suspend readers that each take a single snapshot with first() and substitute a default when the
 * key is absent. checkForUpdate writes through these keys directly and reads back through these
 * functions.
 */
package app.update

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.preferences.getAppDataStore
import com.ellevel.app.App
import kotlinx.coroutines.flow.first

object UpdatePrefs {

    /**
     * Holds epoch milliseconds of the last successful fetch; checkForUpdate compares it against a
     * 24-hour window.
     */
    val lastCheckTsKey = longPreferencesKey("update_last_check_ts")
    val cachedJsonKey = stringPreferencesKey("update_cached_json")
    /**
     * The three dismissal keys are removed together by checkForUpdate when a newer version
     * arrives.
     */
    val dismissedVersionCodeKey = intPreferencesKey("update_dismissed_version_code")
    val dismissedAtTsKey = longPreferencesKey("update_dismissed_at_ts")
    val dismissedMaxUrgencyKey = stringPreferencesKey("update_dismissed_max_urgency")
    val remindersDisabledKey = booleanPreferencesKey("update_reminders_disabled")
    val lastRunVersionCodeKey = intPreferencesKey("update_last_run_version_code")
    val justUpgradedKey = booleanPreferencesKey("update_just_upgraded")

    suspend fun readLastCheckTs(context: Context): Long {
        val prefs = context.getAppDataStore().data.first()
        return prefs[lastCheckTsKey] ?: 0L
    }

    /**
     * Returns null until a fetch has succeeded at least once.
     */
    suspend fun readCachedJson(context: Context): String? {
        val prefs = context.getAppDataStore().data.first()
        return prefs[cachedJsonKey]
    }

    /**
     * The 0 default matches checkForUpdate's dismissedCode > 0 test for "nothing dismissed".
     */
    suspend fun readDismissedVersionCode(context: Context): Int {
        val prefs = context.getAppDataStore().data.first()
        return prefs[dismissedVersionCodeKey] ?: 0
    }

    suspend fun readDismissedAt(context: Context): Long {
        val prefs = context.getAppDataStore().data.first()
        return prefs[dismissedAtTsKey] ?: 0L
    }

    suspend fun readRemindersDisabled(context: Context): Boolean =
        context.getAppDataStore().data.first()[remindersDisabledKey] ?: false

    /**
     * Uses a containment check so that a missing key returns null, which stays distinct from any
     * stored code.
     */
    suspend fun readLastRunVersionCode(app: App): Int? {
        val prefs = app.getAppDataStore().data.first()
        return if (lastRunVersionCodeKey in prefs) prefs[lastRunVersionCodeKey] else null
    }

    suspend fun readJustUpgraded(context: Context): Boolean =
        context.getAppDataStore().data.first()[justUpgradedKey] ?: false

}
