package app.backup

/*
 * The backup states that no file held, written from their callers (the backup screen, the update
 * gate, the update start): the backup folder's state, the account's backup state, the last backup
 * and a running backup's step.
 */

/** Where backups go: a folder the app can reach (FolderReady), one it lost (FolderUnavailable), or none. */
sealed interface FolderState

/** No backup folder has been chosen. */
data object FolderNotSet : FolderState

/** The update gate's answer (updateBackupGateJob): nothing to keep, setup needed, or ready. */
sealed interface AccountState

/** Nothing on this device needs a backup before an update. */
data object NoGate : AccountState

/** The last backup taken on this device, as LastBackupStatus records it. */
data class BackupRecord(
    val backupId: String,
    val createdAtMillis: Long,
    val fileName: String,
    val totalRows: Int,
    val tableCount: Int,
    val sizeBytes: Long,
    val roomSchemaVersion: Int,
)

/** The backup screen's summary: the last backup, or null when none was taken here. */
typealias BackupOverview = BackupRecord?

/** The step a running backup has reached, as the backup screen shows it. */
data class BackupProgress(val step: DateValue) {
    val message: String
        get() = when (step) {
            DateValue.COLLECTING -> "Collecting your data…"
            DateValue.CHECKING -> "Checking the backup…"
            DateValue.SAVING -> "Saving it to your folder…"
            DateValue.CONFIRMING -> "Reading the saved copy back…"
            DateValue.DONE -> "Done"
        }
}
