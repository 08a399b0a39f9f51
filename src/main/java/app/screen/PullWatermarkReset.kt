package app.screen

import android.content.Context
import android.widget.Toast
import app.repository.TimeEntryRepository
import app.repository.DefaultValueSupplier
import app.sync.SyncEngine
import app.preferences.AppPreferences
import app.sync.PullSyncRunner
import app.account.migration.DemoLoginService
import app.account.migration.SyncSession
import app.util.ChannelRunner
import kotlinx.coroutines.CoroutineScope
import room.AppDatabase

/**
 * Suspend action chosen by kind; only kind 1 returns a result, the pull's, and the rest return
 * Unit.
 */
internal class PullWatermarkReset(private val context: Context, private val accountId: String, private val kind: Int) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        when (this.kind) {
            0 -> DemoLoginService.save(this.context, this.accountId)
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
