package app.screen

import android.content.Context
import android.widget.Toast
import app.repository.TimeEntryRepository
import app.repository.DefaultValueSupplier
import app.sync.SyncEngine
import app.preferences.AppPreferences
import app.sync.PullSyncRunner
import app.account.migration.SyncSession
import app.util.ChannelRunner
import room.AppDatabase

/**
 * Kinds 1 to 3 of PullWatermarkReset, moved out of PullWatermarkReset.kt: nothing constructs them
 * yet, and they go back into PullWatermarkReset.invoke (this piece then goes) when their callees
 * come in. Only kind 1 returns a result, the pull's.
 */
internal class PullWatermarkResetPendingKinds(private val context: Context, private val accountId: String, private val kind: Int) {

    suspend fun invoke(): Any? {
        when (this.kind) {
            1 -> return PullSyncRunner.pull(this.context, this.accountId)
            2 -> {
                val database = AppDatabase.get(this.context.applicationContext)
                TimeEntryRepository(database, SyncEngine(database, DefaultValueSupplier(6))).toggleTimer(this.accountId)
            }
            else -> {
                ChannelRunner.run(AppPreferences.getAppDataStore2(this.context), SyncSession(4, this.accountId))
                // Duration 1 is Toast.LENGTH_LONG. Toast needs a thread with a Looper, so this
                // branch must run on one.
                Toast.makeText(this.context, "Pull watermark cleared \u2014 next sync will do a full re-pull", 1).show()
            }
        }
        return Unit
    }
}
