package app.auth2

import app.sync.SyncEngine
import com.example.ellevel.data.sync.SyncFoundation
import androidx.compose.runtime.MutableState
import java.time.Instant
import room.AppDatabase
import room.accounts.AccountEntity

public class EnsureAccountTask(private val database: room.AppDatabase, private val userId: String, private val demoUserId: String, private val syncer: app.sync.SyncEngine, private val emailState: MutableState<String?>) {
  
  public suspend fun execute() {
    // Exceptions are swallowed, so a failed upsert also skips the sync enqueue.
    runCatching {
        val existing = database.accountDao().getById(userId)
        // Unlike AccountRepairTask, the email comes from emailState rather than the session. A
        // user other than demoUserId without a stored row gets no account and nothing is enqueued.
        val owner = existing ?: if (demoUserId == userId) {
            val now = Instant.now().toString()
            val created = AccountEntity(
                userId,
                emailState.value,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                now,
                now,
                null
            )
            database.accountDao().upsert(created)
            created
        } else null
        if (owner != null) {
            SyncFoundation.enqueueAccountUpsert(syncer, userId, owner)
        }
    }
  }
}
