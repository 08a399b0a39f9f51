package app.certification.ui

import android.util.Log
import androidx.work.ListenableWorker
import app.backup.BackupRunner
import app.backup.BackupStorage
import app.backup.RunAccount
import app.backup.SkipReason
import app.help.DatabaseFlags
import app.preferences.AppPreferences
import app.ui4.decryptRecoveryFile
import com.ellevel.app.backup.ScheduledBackupWorker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import room.AppDatabase

/**
 * The body of [ScheduledBackupWorker.doWork]: the daily backup that BackupScheduler enqueues
 * while auto-backup is on. Outside demo mode, it backs up the active account into the chosen
 * folder with the recovery key; without an account, a folder or a key there is nothing to do and
 * the run succeeds as skipped. A backup that fails is retried by WorkManager's backoff.
 */
class BackupCoroutine(
    private val worker: ScheduledBackupWorker,
    private val completion: Continuation<ListenableWorker.Result>?,
) : suspend (CoroutineScope) -> ListenableWorker.Result {

    override suspend fun invoke(scope: CoroutineScope): ListenableWorker.Result {
        val context = worker.applicationContext
        // The account is found as the update gate finds it: the active row first, then the
        // stored ACCOUNT_ID preference.
        val accountId = AppDatabase.get(context).accountDao().latestActive()?.id
            ?: AppPreferences.getAppDataStore(context).data.first()[AppPreferences.ACCOUNT_ID]
        val password = decryptRecoveryFile(context)
        val decision: Any = when {
            DatabaseFlags.isResetEnabled() -> SkipReason("demo mode")
            accountId.isNullOrBlank() -> SkipReason("no account")
            !BackupStorage.hasPersistedTreeUri(context) -> SkipReason("no backup folder")
            password == null -> SkipReason("no recovery key")
            else -> RunAccount(accountId)
        }
        Log.d("ScheduledBackup", "Decision: $decision")
        if (decision !is RunAccount || password == null) return ListenableWorker.Result.success()
        return try {
            // The backup's label is the account id, as in the manifest.
            val outcome = BackupRunner(context, { _ -> }, decision.accountId, password).run()
            Log.d("ScheduledBackup", "Backed up ${outcome.totalRows} rows to ${outcome.fileName}")
            ListenableWorker.Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Log.w("ScheduledBackup", "Scheduled backup failed; WorkManager retries it", t)
            ListenableWorker.Result.retry()
        }
    }
}
