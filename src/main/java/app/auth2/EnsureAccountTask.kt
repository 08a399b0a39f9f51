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

  companion object {
    /**
     * The signed-in user's own account after a deep-link sign-in: its row repaired (created from the
     * session when missing) and the failed outbox entries retried (AccountRepairTask, mode 0).
     */
    suspend fun ensure(context: android.content.Context) {
      val client = app.supabase.SupabaseProvider.client
      val userId = app.auth.AuthRepository(client).getUserId() ?: return
      val database = room.AppDatabase.get(context)
      AccountRepairTask(database, userId, userId, client, app.sync.SyncEngine(database), 0).execute()
    }

    /** The account that the sign-in opens, repaired the same way when it is the user's own. */
    suspend fun ensureFor(context: android.content.Context, accountId: String) {
      val client = app.supabase.SupabaseProvider.client
      val userId = app.auth.AuthRepository(client).getUserId() ?: return
      val database = room.AppDatabase.get(context)
      AccountRepairTask(database, accountId, userId, client, app.sync.SyncEngine(database), 1).execute()
    }
  }
}
