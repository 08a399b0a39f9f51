package app.sync

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.auth.AuthRepository
import app.help.DatabaseFlags
import app.kiosk.analytics.Breadcrumbs
import app.preferences.AppPreferences
import app.preferences.appDataStore
import app.supabase.SupabaseProvider
import io.github.jan.supabase.auth.auth
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import room.AppDatabase

/** Minimum interval between bulk syncs in seconds */
private const val BULK_SYNC_MIN_INTERVAL_SECONDS = 60L

/**
 * Orchestrates per-account sync operations.
 *
 * Per-account watermarks use [AppPreferences.accountLastPulledAtKey].
 */
class SyncController2(
    private val db: AppDatabase,
    private val engine: SyncEngine,
    private val clock: () -> Any?,
) {

    /**
     * Pushes the account's outbox until it converges, then pulls remote changes. Nothing runs
     * without an account or without a valid session. [force] pulls even when auto-sync is off.
     */
    suspend fun sync(context: Context, accountId: String?, force: Boolean) {
        if (accountId == null) return
        if (!authRepository.refreshSessionIfNeeded()) {
            Log.w("SyncController", "Skipping sync: no valid session")
            return
        }
        drainUntilConverged(accountId, 0)
        runBulkSyncIfOnline(context, accountId, force)
    }


    /** Debounce: skip bulk sync if another was triggered within this window. */
    private var lastBulkSyncAt: String? = null
    /** Cached puller, created once an auth user is known. */
    private var cachedPuller: SyncPuller? = null
    /** Cached auth user ID for puller. */
    private var cachedAuthUserId: String? = null
    private val syncMutex = Mutex()
    private val authRepository = AuthRepository(SupabaseProvider.client)


    /**
     * Repeats drain passes until a pass neither syncs nor re-enqueues anything,
     * capped at [MAX_DRAIN_PASSES].
     */
    private suspend fun drainUntilConverged(accountId: String, startPass: Int): DrainResult {
        var pass = 0
        var totalSynced = 0
        val allErrors = mutableMapOf<String, String>()
        var reEnqueued: Int
        do {
            pass++
            val result = engine.drainPass(accountId, startPass)
            totalSynced += result.synced
            // A later pass's error for the same table replaces the earlier one.
            allErrors.putAll(result.tableErrors)
            reEnqueued = result.reEnqueuedParents

            // Converged: nothing was pushed and no parent was re-enqueued. Every pass gets the
            // same startPass.
            if (result.synced == 0 && reEnqueued == 0) break

            // After the sixth pass the loop stops anyway. The returned reEnqueued then comes from
            // that last pass.
            if (pass >= MAX_DRAIN_PASSES) {
                Log.w(
                    "SyncController",
                    "Drain did not converge after $pass passes " +
                            "(last pass: ${result.synced} synced, " +
                            "$reEnqueued parents re-enqueued)",
                )
                Breadcrumbs.addBreadcrumb(
                    "network",
                    "Drain hit pass cap ($MAX_DRAIN_PASSES)",
                )
                break
            }
        } while (true)
        if (pass > 1) {
            Log.d(
                "SyncController",
                "Drain converged after $pass passes " +
                        "($totalSynced records pushed)",
            )
        }
        return DrainResult(totalSynced, allErrors, reEnqueued)
    }

    /**
     * If account-untagged global watermarks exist, seed per-account keys
     * from them so the user doesn't get a full re-pull.
     */
    private suspend fun migrateLegacyWatermarks(context: Context, accountId: String) {
        val prefs = context.appDataStore.data.first()
        val legacySyncedAt = prefs[AppPreferences.lastSyncedAtKey]
        val legacyPulledAt = prefs[AppPreferences.lastPulledAtKey]
        // This runs on every bulk sync. Legacy keys are never removed, so the existence checks
        // stop later runs from overwriting per-account values.
        if (legacySyncedAt == null && legacyPulledAt == null) return // nothing to migrate

        val syncKey = stringPreferencesKey("${accountId}_last_synced_at")
        val pullKey = AppPreferences.accountLastPulledAtKey(accountId)
        // Existence is taken from the snapshot read above, not from inside the edit.
        val syncKeyExists = prefs[syncKey] != null
        val pullKeyExists = prefs[pullKey] != null

        context.appDataStore.edit { p ->
            // Seed per-account keys only if they don't already exist
            if (!syncKeyExists && legacySyncedAt != null) {
                p[syncKey] = legacySyncedAt
            }
            if (!pullKeyExists && legacyPulledAt != null) {
                p[pullKey] = legacyPulledAt
            }
        }
        Log.d("SyncController", "Migrated legacy watermarks → per-account ($accountId)")
    }

    /**
     * Pull remote changes through the [SyncPuller].
     *
     * The auth user ID is read to pick or create the puller.
     *
     * Advances the **per-account** watermark after a successful pull.
     * Skips advancement if any tables returned errors.
     */
    private suspend fun pullRemoteChanges(context: Context, accountId: String) {
        // The puller is reused only while the signed-in user is the one it was built for.
        // Otherwise it is built again for the current user.
        val userId = try {
            SupabaseProvider.client.auth.currentSessionOrNull()?.user?.id
        } catch (e: Exception) {
            Log.w("SyncController", "Cannot get auth user for puller: ${e.message}")
            null
        }
        val puller = cachedPuller?.takeIf { userId != null && cachedAuthUserId == userId } ?: run {
            if (userId != null) {
                SyncPuller(db, userId).also {
                    cachedPuller = it
                    cachedAuthUserId = userId
                }
            } else null
        }
        // With no session the pull is skipped and the watermark stays where it was.
        if (puller == null) {
            Log.w("SyncController", "Skipping pull: no auth user available")
            return
        }
        try {
            val pullKey = AppPreferences.accountLastPulledAtKey(accountId)
            // This is null on an account's first pull, because its key has not been written yet.
            val since = context.appDataStore.data.map { prefs ->
                prefs[pullKey]
            }.first()
            Log.d("SyncController", "Pulling remote changes since=$since (account=$accountId)")
            Breadcrumbs.addBreadcrumb("network", "Pull started (since=$since)")

            val result = puller.pull(accountId, since)
            Log.d(
                "SyncController",
                "Pull done: ${result.pulled} applied, ${result.conflicts} conflicts, " +
                        "${result.tableErrors.size} errors",
            )
            if (result.tableErrors.isNotEmpty()) {
                Log.w(
                    "SyncController",
                    "Pull had errors (watermark NOT advanced): ${result.tableErrors.keys}",
                )
                Breadcrumbs.addBreadcrumb(
                    "network",
                    "Pull partial: ${result.pulled} applied, " +
                            "errors in ${result.tableErrors.keys}",
                )
                // Returning before the edit keeps the old watermark, so the next pull starts from
                // the same since.
                return
            }

            // Advance per-account watermark only on full success
            val watermark = result.maxServerUpdatedAt
            // A null watermark leaves the stored value unchanged.
            if (watermark != null) {
                context.appDataStore.edit { prefs ->
                    prefs[pullKey] = watermark
                }
            }
            Breadcrumbs.addBreadcrumb(
                "network",
                "Pull completed: ${result.pulled} applied, " +
                        "${result.conflicts} conflicts, watermark=$watermark",
            )
        } catch (e: Exception) {
            // Failures are logged and swallowed. The watermark is not advanced if the pull throws.
            Log.e("SyncController", "Pull failed", e)
            Breadcrumbs.addBreadcrumb("network", "Pull failed: ${e.message}")
        }
    }

    // =========================================================
    // Bulk sync
    // =========================================================

    /** Returns true if auto-sync is forced in preferences, or if the current
     * auth user differs from [accountId]. When false, bulk auto-sync is skipped. */
    private suspend fun hasOtherUserSession(context: Context, accountId: String): Boolean {
        // The force flag wins before the session is read. A missing key counts as false.
        if (context.appDataStore.data.map { it[AppPreferences.forceAutoSyncKey] ?: false }.first()) return true
        val authUserId = try {
            SupabaseProvider.client.auth.currentSessionOrNull()?.user?.id
        } catch (_: Throwable) {
            null
        }
        return authUserId != null && authUserId != accountId
    }

    /**
     * Run bulk sync when online.
     * Debounced to at most once per [BULK_SYNC_MIN_INTERVAL_SECONDS].
     */
    suspend fun runBulkSyncIfOnline(context: Context, accountId: String, force: Boolean) {
        // While a reset is enabled, bulk sync does nothing at all, even when forced.
        if (DatabaseFlags.isResetEnabled()) return

        // Unless forced, skip bulk sync when auto-sync is off and no other
        // user is signed in.
        if (!force && !hasOtherUserSession(context, accountId)) {
            Log.d("SyncController", "Auto-sync disabled — skipping bulk sync for $accountId")
            return
        }

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, counts as offline.
        val isConnected = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        if (!isConnected) return

        val now = clock().toString()
        val last = lastBulkSyncAt?.let { Instant.parse(it) }
        // clock() must return ISO-8601 instants that Instant.parse accepts. For example, last
        // 10:00:00Z and now 10:00:45Z gives 45 < 60, so the run is skipped.
        if (last != null && Duration.between(last, Instant.parse(now)).seconds < BULK_SYNC_MIN_INTERVAL_SECONDS) {
            return
        }
        // NonCancellable lets a started migration and pull finish even if the caller is cancelled.
        // The mutex makes bulk syncs run one at a time.
        withContext(NonCancellable) {
            syncMutex.withLock {
                // The window is stamped inside the lock, so it counts from when a run actually
                // starts.
                lastBulkSyncAt = clock().toString()
                migrateLegacyWatermarks(context, accountId)
                pullRemoteChanges(context, accountId)
            }
        }
    }

    companion object {
        private const val MAX_DRAIN_PASSES = 6
    }
}
