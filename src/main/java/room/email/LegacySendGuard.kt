package room.email

import android.content.Context
import app.sync.SyncEngine
import com.example.ellevel.data.sync.DocSyncHandlers
import room.AppDatabase
import java.time.Instant

/**
 * Holds outbox rows that were created before a recorded cutoff so they are not
 * sent automatically.
 *
 * The cutoff (ISO-8601) is stored in SharedPreferences the first time
 * [ensureCutoff] runs. Any row whose createdAt sorts before that cutoff is
 * treated as legacy and canceled instead of sent.
 */
object LegacySendGuard {

    private const val PREFS = "bw_send_guard"
    private const val KEY_CUTOFF = "legacyCutoffAt"

    /** The stored cutoff timestamp, or null if none has been recorded. */
    private fun cutoff(ctx: Context): String? {
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CUTOFF, null)
    }

    /**
     * Records the cutoff if none is stored yet. Later calls keep the original
     * cutoff.
     */
    fun ensureCutoff(ctx: Context) {
        val prefs = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (!prefs.contains(KEY_CUTOFF)) {
            // Holds Instant.toString() in UTC ISO-8601; isHeld compares lexically, so createdAt
            // must use the same form.
            prefs.edit().putString(KEY_CUTOFF, Instant.now().toString()).apply()
        }
    }

    /**
     * If the row is already CANCELED, returns true without changing it. If it
     * was created before the cutoff, marks it CANCELED with a hold reason,
     * pushes the updated row for sync and returns true so the caller skips the
     * send. Otherwise returns false.
     */
    suspend fun holdIfLegacy(ctx: Context, emailOutbox: EmailOutboxEntity): Boolean {
        // A row that is already CANCELED keeps its own reason and is not pushed again.
        if (emailOutbox.status == "CANCELED") return true
        if (isHeld(ctx, emailOutbox.createdAt)) {
            val db = AppDatabase.get(ctx)
            val dao = db.emailOutboxDao()
            dao.updateStatus(
                emailOutbox.id,
                "CANCELED",
                emailOutbox.attempts,
                "Held: queued before this update — not auto-sent",
                null,
                emailOutbox.lastAttemptAt,
                null,
            )
            // If the row is gone after the update, the send is still skipped and nothing is
            // pushed.
            val fresh = dao.getByIdOnly(emailOutbox.id) ?: return true
            DocSyncHandlers.enqueueEmailOutbox(SyncEngine(db), fresh.accountId, fresh)
            return true
        }
        return false
    }

    /**
     * Returns true when this row was created before the stored cutoff and must
     * not be sent automatically.
     *
     * @param createdAt The row's ISO-8601 created_at timestamp.
     * @return true -> hold this row; false -> send as usual.
     */
    fun isHeld(ctx: Context, createdAt: String): Boolean {
        // Without a recorded cutoff, no row is held.
        val cutoff = cutoff(ctx) ?: return false
        // This is a plain string comparison, not a parsed time comparison.
        return createdAt < cutoff
    }

    /**
     * Cancels legacy in-flight rows and pushes each updated row for sync.
     * Returns the count canceled; zero when no cutoff has been recorded.
     */
    suspend fun sweepLegacyInFlight(ctx: Context): Int {
        val cutoff = cutoff(ctx) ?: return 0
        val db = AppDatabase.get(ctx)
        val dao = db.emailOutboxDao()
        // Candidates are listed before the cancel so the same rows can be re-read and pushed
        // afterwards.
        val candidates = dao.listLegacyInFlight(cutoff)
        val canceled = dao.cancelLegacyInFlight(cutoff)
        // The return value is the DAO's cancel count, not the candidate count.
        if (candidates.isEmpty()) return canceled
        val w = SyncEngine(db)
        candidates.forEach {
            val fresh = dao.getByIdOnly(it.id)
            if (fresh != null) {
                DocSyncHandlers.enqueueEmailOutbox(w, fresh.accountId, fresh)
            }
        }
        return canceled
    }
}
