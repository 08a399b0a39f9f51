package app.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * Kept at top level so the process holds one DataStore per file name. A second instance on the
 * same file fails when used.
 */
val Context.appDataStore: DataStore<Preferences> by preferencesDataStore(name = "ellevel_prefs")

// separate datastore for appearance settings
val Context.themeDataStore: DataStore<Preferences> by preferencesDataStore(name = "appearance")

/**
 * Stored as a string, so parsing the timestamp is left to the reader.
 */
val lastSyncedAtKey = stringPreferencesKey("last_synced_at")
/**
 * Device-wide pull cursor. Per-account cursors from accountLastPulledAtKey carry an id prefix, so
 * they never share this name.
 */
val lastPulledAtKey = stringPreferencesKey("last_pulled_at")

// which account's data is on this device
val syncAccountIdKey = stringPreferencesKey("sync_account_id")

// whether sync runs automatically
val syncAutoEnabledKey = booleanPreferencesKey("sync_auto_enabled")

// per-account pull cursor
fun accountLastPulledAtKey(accountId: String) = stringPreferencesKey("${accountId}_last_pulled_at")

// whether OCR sharing is enabled
val ocrShareEnabledKey = booleanPreferencesKey("ocr_share_enabled")

// whether the user has already been asked about OCR sharing
val ocrSharePromptedKey = booleanPreferencesKey("ocr_share_prompted")

// whether backups run automatically
val backupAutoEnabledKey = booleanPreferencesKey("backup_auto_enabled")

// a string key scoped under an item id
fun prefixedStringKey(
    itemId: String,
    key: String
) = stringPreferencesKey("${key}_$itemId")

// a boolean key scoped under an item id
fun prefixedBooleanKey(
    itemId: String,
    key: String
) = booleanPreferencesKey("${key}_$itemId")

// vertical position of the drawer handle as a fraction, scoped per id
fun drawerHandleYFractionKey(scopeId: String) =
    floatPreferencesKey("${scopeId}_drawer_handle_y_fraction")

// first day of the calendar work week, scoped per id
fun calendarWorkWeekStartKey(scopeId: String) =
    intPreferencesKey("${scopeId}_calendar_work_week_start")

/** The app's preference store, for callers that ask for it as a function. */
@JvmName("appDataStoreOf")
fun Context.getAppDataStore(): DataStore<Preferences> = appDataStore

/**
 * The preference stores and keys above under the names their callers use: `ellevel_prefs` for
 * app and sync settings, `appearance` for the theme.
 */
object AppPreferences {
    @JvmStatic fun getAppDataStore(context: Context): DataStore<Preferences> = context.appDataStore
    @JvmStatic fun getAppDataStore2(context: Context): DataStore<Preferences> = context.appDataStore
    @JvmStatic fun dataStore(context: Context): DataStore<Preferences> = context.appDataStore
    @JvmStatic fun appDataStore(context: Context): DataStore<Preferences> = context.appDataStore
    @JvmStatic fun getDataStore(context: Context): DataStore<Preferences> = context.themeDataStore
    @JvmStatic fun getThemeDataStore2(context: Context): DataStore<Preferences> = context.themeDataStore

    @JvmField val lastSyncedAtKey = app.preferences.lastSyncedAtKey
    @JvmField val lastPulledAtKey = app.preferences.lastPulledAtKey
    @JvmField val syncAutoEnabledKey = app.preferences.syncAutoEnabledKey
    @JvmField val KEY_AUTO_SYNC_ENABLED = app.preferences.syncAutoEnabledKey
    @JvmField val forceAutoSyncKey = app.preferences.syncAutoEnabledKey
    @JvmField val SYNC_ENABLED = app.preferences.syncAutoEnabledKey
    @JvmField val syncEnabledKey = app.preferences.syncAutoEnabledKey
    @JvmField val ACCOUNT_ID = syncAccountIdKey
    @JvmField val AUTO_BACKUP = backupAutoEnabledKey
    @JvmField val ocrShareEnabledKey = app.preferences.ocrShareEnabledKey
    @JvmField val scanSharingKey = app.preferences.ocrShareEnabledKey
    @JvmField val ocrSharePromptedKey = app.preferences.ocrSharePromptedKey

    @JvmStatic fun accountLastPulledAtKey(accountId: String) = app.preferences.accountLastPulledAtKey(accountId)
    @JvmStatic fun prefixedStringKey(itemId: String, key: String) = app.preferences.prefixedStringKey(itemId, key)
    @JvmStatic fun prefixedBooleanKey(itemId: String, key: String) = app.preferences.prefixedBooleanKey(itemId, key)
    @JvmStatic fun screenBooleanKey(itemId: String, key: String) = app.preferences.prefixedBooleanKey(itemId, key)
    @JvmStatic fun drawerHandleYFractionKey(scopeId: String) = app.preferences.drawerHandleYFractionKey(scopeId)
    @JvmStatic fun drawerHandlePositionKey(scopeId: String) = app.preferences.drawerHandleYFractionKey(scopeId)
    @JvmStatic fun calendarWorkWeekStartKey(scopeId: String) = app.preferences.calendarWorkWeekStartKey(scopeId)
}
