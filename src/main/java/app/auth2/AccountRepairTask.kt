/*
 * Makes sure a local account row exists for userId and queues it for sync. A new row is created
 * from the current session only when userId equals demoUserId. Mode 0 also retries the user's
 * failed outbox entries.
 */
package app.auth2

import app.sync.SyncEngine
import com.example.ellevel.data.sync.SyncFoundation
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import java.time.Instant
import room.AppDatabase
import room.accounts.AccountEntity

public class AccountRepairTask(private val database: room.AppDatabase, private val userId: String, private val demoUserId: String, private val supabase: io.github.jan.supabase.SupabaseClient, private val syncer: app.sync.SyncEngine, private val mode: Int) {
  
  private suspend fun ensureAccount(): AccountEntity? {
    val existing = database.accountDao().getById(userId)
    if (existing != null) return existing
    if (demoUserId == userId) {
        val now = Instant.now().toString()
        // If the session lookup throws, the row is still created, with a null email.
        val email = runCatching { supabase.auth.currentSessionOrNull()?.user?.email }.getOrNull()
        // The same current instant fills both timestamp positions, so a new row starts with equal
        // values there.
        val created = AccountEntity(
            userId,
            email,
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
        return created
    }
    return null
  }
  
  public suspend fun execute() {
    // Any exception is swallowed, and the steps after it are skipped. For example, a failing
    // upsert in ensureAccount also skips the mode-0 retry.
    runCatching {
        val owner = ensureAccount()
        if (owner != null) {
            SyncFoundation.enqueueAccountUpsert(syncer, userId, owner)
        }
        // Mode 0 also retries the failed outbox entries.
        if (mode == 0) {
            val now = Instant.now().toString()
            database.syncOutboxDao().retryAllFailed(userId, now)
        }
    }
  }
}
