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
