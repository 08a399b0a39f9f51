package app.backup

import androidx.datastore.preferences.core.MutablePreferences

/** Records a finished backup under [BackupInfoKeys], one key per field of the outcome. */
object LastBackupStatus {
    fun write(prefs: MutablePreferences, outcome: BackupOutcome) {
        prefs[BackupInfoKeys.KEY_ID] = outcome.backupId
        prefs[BackupInfoKeys.KEY_CREATED] = outcome.createdAtMillis
        prefs[BackupInfoKeys.KEY_FILE] = outcome.fileName
        prefs[BackupInfoKeys.KEY_ROWS] = outcome.totalRows
        prefs[BackupInfoKeys.KEY_TABLES] = outcome.tableCount
        prefs[BackupInfoKeys.KEY_SIZE] = outcome.sizeBytes
        prefs[BackupInfoKeys.KEY_SCHEMA] = outcome.roomSchemaVersion
    }
}
