/*
 * Runs one background pull for an account on behalf of SyncPullWorker and turns each outcome into
 * a WorkManager Result. Guards run in a fixed order, and each one returns early: the reset flag,
 * the auto-sync preference, the shared SyncStatus.syncing flag, the accountId input, an
 * internet-capable network, a session refresh and a signed-in user id. Past them, the run reads
 * the account's stored watermark and calls SyncPuller.pullChangesSince table by table on the IO
 * dispatcher. It writes a new watermark to the same DataStore key only when the returned result
 * reports no table errors.
 */
package app.sync

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.work.ListenableWorker.Result
import app.auth.AuthRepository
import app.help.DatabaseFlags
import app.preferences.AppPreferences
import app.preferences.getAppDataStore
import app.supabase.SupabaseProvider
import com.example.ellevel.data.sync.SyncPullWorker
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import room.AppDatabase

private const val TAG = "SyncPullWorker"

/**
 * Background pull run by [SyncPullWorker]. Pulls remote changes from Supabase and
 * advances the account's last-pulled-at watermark only when no table had errors.
 */
internal class BackgroundPullContinuation(private val worker: SyncPullWorker) {

    /**
     * Skips return success rather than retry, so WorkManager treats the run as finished and does
     * not reschedule it with backoff. Only a missing accountId asks for retry, and only a missing
     * network or an exception during the pull returns failure.
     */
    suspend fun run(): Result {
        if (DatabaseFlags.isResetEnabled()) {
            Log.d(TAG, "Demo mode — skipping background pull")
            return Result.success()
        }

        val context = worker.applicationContext

        // Check auto-sync setting
        val autoSync = context.getAppDataStore()
            .data
            .map { it[AppPreferences.KEY_AUTO_SYNC_ENABLED] }
            .first()
        // The key may be absent, which gives null, and comparing against true makes an unset
        // preference count as disabled, the same as false.
        if (autoSync != true) {
            Log.d(TAG, "Auto-sync disabled — skipping background pull")
            return Result.success()
        }

        // Skip if a foreground pull is in progress
        if (SyncStatus.syncing) {
            Log.d(TAG, "Foreground pull in progress — skipping background pull")
            return Result.success()
        }

        // Without an accountId there is no watermark key or pull scope, so the run ends with retry
        // and WorkManager later reruns this request with the same input data.
        val accountId = worker.inputData.getString("accountId")
            ?: return Result.retry()

        // Check network capability
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        // No active network gives null here, and null caps make hasInternet false; the capability
        // only means the network claims internet access, not that access was validated.
        val caps = network?.let { cm.getNetworkCapabilities(it) }
        val hasInternet = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        // Failure, not retry, so WorkManager will not rerun this request on its own.
        if (!hasInternet) return Result.failure()

        // Refresh auth — skip if token expired
        val authRepo = AuthRepository(SupabaseProvider.client)
        // An exception from the refresh is folded into false, so a throwing refresh and an expired
        // session both end in the success-skip below instead of reaching the outer catch.
        val refreshed = try {
            authRepo.refreshSessionIfNeeded()
        } catch (e: Exception) {
            Log.w(TAG, "Pre-pull refresh threw: ${e.message}")
            false
        }
        if (!refreshed) {
            Log.w(TAG, "Auth expired — skipping background pull")
            return Result.success()
        }

        // Two exits lead here: the lookup throws (the catch), or it yields a null session or user
        // id (the ?: run branch); both return success without pulling.
        val authUserId = try {
            SupabaseProvider.client.auth.currentSessionOrNull()?.user?.id
        } catch (e: Exception) {
            Log.w(TAG, "No auth session for background pull: ${e.message}")
            return Result.success()
        } ?: run {
            Log.w(TAG, "No auth user — skipping background pull")
            return Result.success()
        }

        return try {
            val db = AppDatabase.get(context)
            val puller = SyncPuller(db, authUserId)

            // Read last-pulled-at watermark
            val cursorKey = AppPreferences.accountLastPulledAtKey(accountId)
            // since is null when no watermark has been stored for this account, and it is passed
            // unchanged to every table call, so all tables in one run share the same since.
            val since = context.getAppDataStore().data.map { it[cursorKey] }.first()
            Log.d(TAG, "Background pull starting (since=$since, account=$accountId)")

            // Network and Room work runs on Dispatchers.IO, and the calls run one after another in
            // the order written.
            val result = withContext(Dispatchers.IO) {
                // === TOP ROOT: accounts ===
                puller.pullChangesSince("accounts", accountId, since)

                // === CHILDREN ===
                puller.pullChangesSince("org_profile", accountId, since)
                puller.pullChangesSince("org_rates", accountId, since)
                puller.pullChangesSince("user_profile", accountId, since)
                puller.pullChangesSince("customers", accountId, since)
                puller.pullChangesSince("crew_members", accountId, since)
                puller.pullChangesSince("jobs", accountId, since)
                puller.pullChangesSince("option_groups", accountId, since)
                puller.pullChangesSince("option_group_selections", accountId, since)
                puller.pullChangesSince("scheduled_events", accountId, since)
                puller.pullChangesSince("store_chains", accountId, since)
                puller.pullChangesSince("store_locations", accountId, since)
                puller.pullChangesSince("skills", accountId, since)
                puller.pullChangesSince("crew_member_skills", accountId, since)
                puller.pullChangesSince("assignment_types", accountId, since)
                puller.pullChangesSince("crew_assignments", accountId, since)
                puller.pullChangesSince("scheduled_event_skills", accountId, since)
                puller.pullChangesSince("rooms", accountId, since)
                puller.pullChangesSince("time_clock_categories", accountId, since)
                puller.pullChangesSince("time_clock_settings", accountId, since)
                puller.pullChangesSince("time_clock_entries", accountId, since)
                puller.pullChangesSince("time_clock_breaks", accountId, since)
                puller.pullChangesSince("time_clock_audit", accountId, since)

                puller.pullChangesSince("invoices", accountId, since)
                puller.pullChangesSince("invoice_lines", accountId, since)
                puller.pullChangesSince("payments", accountId, since)
                puller.pullChangesSince("deposits", accountId, since)
                puller.pullChangesSince("deposit_ledger", accountId, since)
                puller.pullChangesSince("change_orders", accountId, since)
                puller.pullChangesSince("change_order_task_lines", accountId, since)
                puller.pullChangesSince("change_order_material_lines", accountId, since)
                puller.pullChangesSince("estimate_snapshots", accountId, since)
                puller.pullChangesSince("estimate_snapshot_task_lines", accountId, since)
                puller.pullChangesSince("estimate_snapshot_material_lines", accountId, since)

                puller.pullChangesSince("approved_work_snapshots", accountId, since)
                puller.pullChangesSince("approved_work_task_lines", accountId, since)
                puller.pullChangesSince("approved_work_material_lines", accountId, since)
                puller.pullChangesSince("approved_work_progress", accountId, since)
                puller.pullChangesSince("approved_work_task_measurements", accountId, since)
                puller.pullChangesSince("approved_work_task_measurement_surfaces", accountId, since)
                puller.pullChangesSince("task_measurements", accountId, since)
                puller.pullChangesSince("task_measurement_surfaces", accountId, since)
                puller.pullChangesSince("material_categories", accountId, since)
                puller.pullChangesSince("materials", accountId, since)
                puller.pullChangesSince("material_prices", accountId, since)
                puller.pullChangesSince("inventory_movements", accountId, since)
                puller.pullChangesSince("pricing_categories", accountId, since)
                puller.pullChangesSince("pricing_items", accountId, since)
                puller.pullChangesSince("job_pricing_items", accountId, since)
                puller.pullChangesSince("job_materials", accountId, since)
                puller.pullChangesSince("cut_lists", accountId, since)
                puller.pullChangesSince("cut_list_items", accountId, since)
                puller.pullChangesSince("time_entries", accountId, since)
                puller.pullChangesSince("purchases", accountId, since)
                puller.pullChangesSince("mileage_entries", accountId, since)
                puller.pullChangesSince("outbox", accountId, since)
                puller.pullChangesSince("doc_snapshots", accountId, since)
                puller.pullChangesSince("doc_snapshot_lines", accountId, since)
                puller.pullChangesSince("doc_sequences", accountId, since)
                puller.pullChangesSince("user_profile", accountId, since)
                puller.pullChangesSince("sub_customer_access", accountId, since)
                puller.pullChangesSince("crew_invites", accountId, since)
                // The block's value, and so result, is whatever this last call returns; the other
                // calls' return values are not kept here, so the watermark decision and the final
                // log read only this one return.
                puller.pullChangesSince("certifications", accountId, since)
            }

            // Advance the watermark only when no table had errors.
            if (result.tableErrors.isEmpty() && result.maxServerUpdatedAt != null) {
                // With no errors but a null maxServerUpdatedAt, neither branch runs: the stored
                // watermark stays as it was and nothing is logged. With errors, the next run asks
                // again from the same since.
                context.getAppDataStore().edit {
                    it[cursorKey] = result.maxServerUpdatedAt
                }
            } else if (result.tableErrors.isNotEmpty()) {
                Log.w(TAG, "Background pull had errors (watermark NOT advanced): ${result.tableErrors.keys}")
            }

            // Returns success whether or not the watermark moved, so table errors alone do not
            // trigger a retry.
            Log.d(TAG, "Background pull done: ${result.pulled} applied, ${result.conflicts} conflicts, ${result.tableErrors.size} errors")
            Result.success()
        } catch (e: Exception) {
            // Any exception from opening the database, reading DataStore or a pull lands here; the
            // watermark edit comes after the pulls, so a throw during them leaves it unchanged.
            Log.e(TAG, "Background pull failed", e)
            Result.failure()
        }
    }
}
