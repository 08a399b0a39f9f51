/*
 * Seven DataStore preference keys, one per field of a finished backup, that LastBackupStatus.write
 * fills from a BackupOutcome; the quoted names are what is stored, so renaming one leaves earlier
 * values unread.
 */
package app.backup

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** The preference keys that hold the outcome of the last successful backup. */
object BackupInfoKeys {
    @JvmField val KEY_ID = stringPreferencesKey("last_backup_id")
    /**
     * Epoch milliseconds, as in BackupOutcome.createdAtMillis.
     */
    @JvmField val KEY_CREATED = longPreferencesKey("last_backup_created_at")
    @JvmField val KEY_FILE = stringPreferencesKey("last_backup_file")
    @JvmField val KEY_ROWS = intPreferencesKey("last_backup_rows")
    @JvmField val KEY_TABLES = intPreferencesKey("last_backup_tables")
    @JvmField val KEY_SIZE = longPreferencesKey("last_backup_size")
    @JvmField val KEY_SCHEMA = intPreferencesKey("last_backup_schema")
}
