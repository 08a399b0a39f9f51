package app.backup

import android.content.Context
import android.util.Log
import app.help.DatabaseFlags
import app.preferences.AppPreferences
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import room.AppDatabase

/**
 * Decide whether the app may be updated as it is, or whether the data on
 * this device has to be backed up first.
 */
suspend fun updateBackupGateJob(
    context: Context
): AccountState {

    // ------------------------------------------------------------------
    // Reset session: there is nothing to preserve.
    // ------------------------------------------------------------------
    val resetSession = DatabaseFlags.isResetEnabled()

    // ------------------------------------------------------------------
    // Is there a database with data in it?
    // ------------------------------------------------------------------

    val startupTask = if (resetSession) {
        // A reset session never opens the database, so databasePresent stays false.
        null
    } else {
        AppDatabase.get(context)
    }

    // Presence means latestActive() returned a row, not merely that the database file exists.
    val databasePresent = if (startupTask != null) {
        withContext(Dispatchers.IO) {
            startupTask.accountDao().latestActive()
        } != null
    } else {
        false
    }

    // ------------------------------------------------------------------
    // Which account are we talking about?
    // ------------------------------------------------------------------

    val accountId: String? =
        if (!databasePresent) {
            null
        } else {
            // If the active row yields no id, the stored ACCOUNT_ID preference is used; first()
            // reads a single snapshot of it.
            val latest =
                startupTask
                    ?.accountDao()
                    ?.latestActive()
                    ?.id

            latest
                ?: AppPreferences
                    .getAppDataStore(context)
                    .data
                    .map { preferences -> preferences[AppPreferences.ACCOUNT_ID] }
                    .first()
        }

    // ------------------------------------------------------------------
    // Do we have somewhere durable to put the backup file?
    // ------------------------------------------------------------------

    val promised =
        BackupStorage
            .hasPersistedTreeUri(context)

    // ------------------------------------------------------------------
    // Has the recovery key been written and confirmed?
    // ------------------------------------------------------------------

    val ready =
        File(context.filesDir, "backup_recovery.confirmed").exists() &&
                File(context.filesDir, "backup_recovery.key").exists()

    // ------------------------------------------------------------------
    // Map the flags onto a state.
    //
    //   * reset session        -> NoGate
    //   * no data              -> NoGate
    //   * data, no account id  -> NoGate (logged below)
    //   * data + destination + key -> AccountReady
    //   * otherwise            -> SetupNeeded, naming what is missing
    // ------------------------------------------------------------------

    val decision: AccountState =
        when {

            // Branch order matters: the blank-id check must precede else, where accountId is
            // smart-cast to a non-null String.
            resetSession -> NoGate

            // Nothing to lose yet: allow.
            !databasePresent -> NoGate

            // There is data, but we cannot identify whose: allow.
            accountId.isNullOrBlank() -> NoGate

            // ----------------------------------------------------------
            // Data present and we know whose it is
            // ----------------------------------------------------------

            else ->
                when {

                    // Backups are already set up.
                    promised && ready ->
                        AccountReady(accountId)

                    else ->
                        SetupNeeded(accountId = accountId, needsDestination = !promised, needsKey = !ready)
                }
        }

    // This repeats the third branch's condition, so it fires exactly when a missing id produced
    // NoGate.
    if (databasePresent && accountId.isNullOrBlank()) {
        Log.w("UpdateBackupGate", "Data present but no account id resolved; allowing the update unbacked")
    }

    // Logs the overridden toString forms, or the default data class form for SetupNeeded.
    Log.d("UpdateBackupGate", "Gate: $decision")

    return decision
}
