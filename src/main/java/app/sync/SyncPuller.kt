package app.sync

import android.util.Log
import app.supabase.SupabaseProvider
import com.example.ellevel.data.sync.*
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import room.AppDatabase
import java.util.Locale

/** The session the pull helpers run in: [SyncPuller] holds its database, echo check and watermark. */
typealias SyncSession = SyncPuller

/**
 * The merge rules of a pull, shared by the puller and its companion so that helpers can call them
 * on either.
 */
interface SyncRules {
    /**
     * True when the remote row is older than the local one and its author's role
     * does not outrank the local author's.
     */
    fun remoteWins(remoteUpdatedAt: String, localUpdatedAt: String, remoteRole: String?, localRole: String?): Boolean =
        remoteUpdatedAt < localUpdatedAt && roleRank(remoteRole) <= roleRank(localRole)

    /**
     * Field-level winner between [local] and [remote]: higher rank first, then the later
     * timestamp, then the greater tie-breaker, and finally the greater string form of the value.
     */
    fun <T> pickWinner(
        local: T,
        remote: T,
        localUpdatedAt: String?,
        remoteUpdatedAt: String?,
        localSource: String?,
        remoteSource: String?,
        localTieBreak: String?,
        remoteTieBreak: String?,
    ): T {
        // Equal values need no decision. Returning local here avoids a rewrite.
        if (local == remote) return local
        val localRank = roleRank(localSource)
        val remoteRank = roleRank(remoteSource)
        if (remoteRank != localRank) {
            return if (remoteRank > localRank) remote else local
        }
        // A null timestamp becomes "", which sorts below any non-empty string, so a stamped side
        // beats an unstamped one. Timestamps compare as strings, which only orders correctly when
        // both sides share one fixed-width format.
        val localTs = localUpdatedAt ?: ""
        // Like the local side, a missing remote timestamp sorts below any stamped one.
        val remoteTs = remoteUpdatedAt ?: ""
        if (remoteTs != localTs) {
            return if (remoteTs > localTs) remote else local
        }
        val localTie = localTieBreak ?: ""
        val remoteTie = remoteTieBreak ?: ""
        val remoteWins = if (remoteTie != localTie) {
            remoteTie > localTie
        } else {
            // This last step lets every device pick the same value whichever side is local. For
            // example, 7 vs 12 compares "7" > "12" as text, so 7 wins. Local is kept only when
            // both string forms are equal.
            remote.toString() > local.toString()
        }
        return if (remoteWins) remote else local
    }

    /** Same ordering as [pickWinner] without the values; a full tie keeps local. */
    fun shouldApplyRemote(
        localUpdatedAt: String?,
        remoteUpdatedAt: String?,
        localRole: String?,
        remoteRole: String?,
        localUserId: String?,
        remoteUserId: String?,
    ): Boolean {
        val localRank = roleRank(localRole)
        val remoteRank = roleRank(remoteRole)
        if (remoteRank != localRank) {
            return remoteRank > localRank
        }
        val localTs = localUpdatedAt ?: ""
        val remoteTs = remoteUpdatedAt ?: ""
        if (remoteTs != localTs) {
            return remoteTs > localTs
        }
        val localTie = localUserId ?: ""
        val remoteTie = remoteUserId ?: ""
        // There is no value comparison here, so equal rank, timestamp and tie-breaker always leave
        // local in place.
        return remoteTie != localTie && remoteTie > localTie
    }

    /** Authority of a role: owner/admin 3, foreman/crew 2, system 1, anything else 0. */
    fun roleRank(role: String?): Int = when (role?.lowercase(Locale.ROOT)) {
        "system" -> 1
        "foreman" -> 2
        "crew" -> 2
        "admin", "owner" -> 3
        else -> 0
    }

}

/**
 * Pulls one org's tables from Supabase into Room. The watermark is per-instance state that each
 * pull resets, so one instance should run one pull at a time.
 */
class SyncPuller(
    internal val db: AppDatabase,
    internal val currentUserId: String?,
    private val onChange: (() -> Unit)? = null,
    // Tolerates unknown keys and coerces invalid input values to their defaults.
    private val json: Json = Json { ignoreUnknownKeys = true; coerceInputValues = true },
) : SyncRules {

    companion object : SyncRules {
        /** Tables walked by the pull, in order. */
        val syncTables = SyncManifest.pullTables
    }

    /** The database the pull helpers write into. */
    val database: AppDatabase get() = db

    private var runPulled = 0
    private var runConflicts = 0
    private val runErrors = LinkedHashMap<String, String>()

    /**
     * Pulls one table and returns the running result of every table this puller has pulled so
     * far, so the last call of a sequence reports the whole run. A failing table is recorded, not
     * thrown.
     */
    suspend fun pullChangesSince(table: String, orgId: String, since: String?): PullResult {
        try {
            val (pulled, conflicts) = pullTable(orgId, table, since)
            runPulled += pulled
            runConflicts += conflicts
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Log.e("SyncPuller", "Pull FAILED for $table: ${e.message}", e)
            runErrors[table] = e.message ?: "unknown"
        }
        return PullResult(runPulled, runConflicts, LinkedHashMap(runErrors), watermark)
    }

    /** High-water mark of the newest `server_updated_at` we've seen. Empty = start from the beginning. */
    private var watermark: String? = null

    /**
     * Pull every sync table into Room. Returns a [PullResult] with row-level conflict
     * counts and any per-table failures (those tables are retried once immediately
     * with `since = null`, then marked in the result).
     */
    suspend fun pull(orgId: String, since: String?): PullResult = withContext(Dispatchers.IO) {
        SupabaseProvider.client.postgrest
        val failedTables = LinkedHashMap<String, String>()
        // This is reset on every run so a previous pull's mark never leaks into this result. It
        // stays null if no pulled row carried a `server_updated_at`.
        watermark = null
        var totalPulled = 0
        var totalConflicts = 0
        try {
            app.sync.SyncStatus.syncing = true
            db.openHelper.writableDatabase.execSQL("PRAGMA foreign_keys = OFF")
            for (table in syncTables) {
                try {
                    val (pulled, conflicts) = pullTable(orgId, table, since = since)
                    totalPulled += pulled
                    totalConflicts += conflicts
                    if (pulled > 0) android.util.Log.d("SyncPuller", "  $table: $pulled pulled")
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    android.util.Log.e("SyncPuller", "Pull FAILED for $table: ${e.message}", e)
                    // One table failing never stops the walk. The failure is recorded and the loop
                    // moves on. A null message is stored as "unknown".
                    failedTables[table] = e.message ?: "unknown"
                }
            }
            // Retry failed tables once immediately with since=null (full re-pull).
            if (failedTables.isNotEmpty()) {
                // The keys are copied first because the loop below removes entries from the map it
                // would otherwise be iterating.
                val toRetry = failedTables.keys.toList()
                Log.d("SyncPuller", "Repair pass: retrying ${toRetry.size} failed tables with since=null")
                for (table in toRetry) {
                    try {
                        // With `since = null` the table is re-pulled in full, ignoring the
                        // incremental cursor used in the first pass.
                        val (pulled, conflicts) = pullTable(orgId, table, since = null)
                        totalPulled += pulled
                        totalConflicts += conflicts
                        if (pulled > 0) android.util.Log.d("SyncPuller", "  $table (repair): $pulled pulled")
                        // On success the table drops out of the result. On a second failure its
                        // entry is overwritten with the repair error and keeps its original
                        // insertion position.
                        failedTables.remove(table)
                    } catch (e: Throwable) {
                        if (e is CancellationException) throw e
                        android.util.Log.e("SyncPuller", "Repair FAILED for $table: ${e.message}", e)
                        failedTables[table] = e.message ?: "unknown"
                    }
                }
            }
        } finally {
            // The exception is swallowed so a failed re-enable can't skip clearing the syncing
            // flag or hide the exception that ended the try block.
            try { db.openHelper.writableDatabase.execSQL("PRAGMA foreign_keys = ON") } catch (_: Throwable) {}
            app.sync.SyncStatus.syncing = false
        }
        android.util.Log.d("SyncPuller", "Pull complete: $totalPulled applied, $totalConflicts conflicts, ${failedTables.size} table errors, watermark=$watermark")
        // `failedTables` only holds tables that failed both the first pass and the repair pass.
        PullResult(
            pulled = totalPulled,
            conflicts = totalConflicts,
            tableErrors = failedTables,
            maxServerUpdatedAt = watermark,
        )
    }

    /** Dispatches one table to its pull handler; returns (pulled, conflicts). */
    suspend fun pullTable(orgId: String, table: String, since: String?): Pair<Int, Int> = when (table) {
        "approved_work_material_lines" -> RalvaTraOutboxPusher.pullApprovedMaterialLines(this, orgId, since)
        "accounts" -> pullAccounts(orgId, since)
        "custom_unit_types" -> pullCustomUnitTypes(this, orgId, since)
        "purchases" -> SyncRowMapper.pullPurchases(this, orgId, since)
        "crew_invites" -> syncCrewInvites(this, orgId, since)
        "approved_work_task_measurements" -> syncRalvaTraTaskMeasurements(this, orgId, since)
        "store_locations" -> pullStoreLocations(orgId, since)
        "pricing_items" -> pullPricingItems(this, orgId, since)
        "option_groups" -> pullOptionGroups(this, orgId, since)
        "time_clock_breaks" -> pullBreakRows(this, orgId, since)
        "outbox" -> pullOutbox(orgId, since)
        "change_orders" -> RalvaTraOutboxPusher.syncChangeOrders(this, orgId, since)
        "skills" -> pullSkills(orgId, since)
        "scheduled_event_skills" -> pullScheduledEventSkills(orgId, since)
        "doc_snapshots" -> pullDocSnapshots(orgId, since)
        "estimate_snapshot_task_lines" -> RalvaTraOutboxPusher.syncEstimateTaskLines(this, orgId, since)
        "approved_work_task_measurement_surfaces" -> syncRalvaTraTaskMeasurementSurfaces(this, orgId, since)
        "time_clock_settings" -> pullSettingsRows(this, orgId, since)
        "time_clock_categories" -> pullCategoryRows(this, orgId, since)
        "material_prices" -> pullMaterialPrices(this, orgId, since)
        "estimate_snapshot_material_lines" -> RalvaTraOutboxPusher.syncEstimateMaterialLines(this, orgId, since)
        "job_materials" -> pullJobMaterials(this, orgId, since)
        "mileage_entries" -> pullMileageEntries(orgId, since)
        "pricing_categories" -> pullPricingCategories(this, orgId, since)
        "assignment_types" -> pullAssignmentTypes(orgId, since)
        "doc_snapshot_lines" -> pullDocSnapshotLines(orgId, since)
        "jobs" -> pullJobs(this, orgId, since)
        "change_order_task_lines" -> RalvaTraOutboxPusher.syncChangeOrderTaskLines(this, orgId, since)
        "change_order_material_lines" -> RalvaTraOutboxPusher.syncChangeOrderMaterialLines(this, orgId, since)
        "rooms" -> pullRooms(this, orgId, since)
        "sub_customer_access" -> syncSubCustomerAccess(this, orgId, since)
        "time_clock_audit" -> pullAuditRows(this, orgId, since)
        "email_settings" -> pullEmailSettings(orgId, since)
        "inventory_movements" -> pullInventoryMovements(this, orgId, since)
        "approved_work_task_lines" -> syncRalvaTraTaskLines(this, orgId, since)
        "job_pricing_items" -> pullJobPricingItems(this, orgId, since)
        "time_clock_entries" -> pullEntryRows(this, orgId, since)
        "approved_work_progress" -> RalvaTraOutboxPusher.pullApprovedProgress(this, orgId, since)
        "invoices" -> SyncRowMapper.pullInvoices(this, orgId, since)
        "materials" -> pullMaterials(this, orgId, since)
        "store_chains" -> pullStoreChains(orgId, since)
        "crew_member_skills" -> pullCrewMemberSkills(orgId, since)
        "invoice_lines" -> SyncRowMapper.pullInvoiceLines(this, orgId, since)
        "task_measurements" -> pullTaskMeasurements(this, orgId, since)
        "deposits" -> SyncRowMapper.pullDeposits(this, orgId, since)
        "task_measurement_surfaces" -> pullTaskMeasurementSurfaces(this, orgId, since)
        "time_entries" -> pullTimeEntries(this, orgId, since)
        "deposit_ledger" -> SyncRowMapper.pullDepositLedger(this, orgId, since)
        "cut_list_items" -> pullCutListItems(this, orgId, since)
        "option_group_selections" -> pullOptionGroupSelections(this, orgId, since)
        "user_profile" -> pullUserProfiles(orgId, since)
        "payments" -> SyncRowMapper.pullPayments(this, orgId, since)
        "estimate_snapshots" -> pullEstimateSnapshots(this, orgId, since)
        "certifications" -> pullCertifications(this, orgId, since)
        "crew_members" -> pullCrewMembers(orgId, since)
        "customers" -> pullCustomers(this, orgId, since)
        "license_keys" -> syncLicenseKeys(this, orgId, since)
        "crew_role_permissions" -> syncCrewRolePermissions(this, orgId, since)
        "material_categories" -> pullMaterialCategories(this, orgId, since)
        "cut_lists" -> pullCutLists(this, orgId, since)
        "scheduled_events" -> pullScheduledEvents(orgId, since)
        "approved_work_snapshots" -> RalvaTraOutboxPusher.pullApprovedSnapshots(this, orgId, since)
        "org_profile" -> pullOrgProfiles(orgId, since)
        "doc_sequences" -> pullDocSequences(orgId, since)
        "org_rates" -> pullOrgRates(orgId, since)
        "crew_assignments" -> pullCrewAssignments(orgId, since)
        else -> error(
            "No pull handler for table=$table. It is in SyncManifest.ENTRIES and not marked pushOnly, so the pull walks it, but nothing here knows how to fetch it \u2014 the table pushes and never pulls. Add a pull* case, or mark the entry pushOnly if it genuinely should never come back down."
        )
    }

    /**
     * Echo of our own upsert: the row carries our user id AND the timestamp matches
     * what we wrote exactly. A null `updatedBy` (unstamped row) is not an echo.
     */
    fun isEchoOfOwnWrite(localUpdatedAt: String, remoteUpdatedAt: String, updatedBy: String?): Boolean =
        localUpdatedAt == remoteUpdatedAt && updatedBy != null && updatedBy == currentUserId

    /** Moves [watermark] forward to the newest `server_updated_at` among [rows]. */
    fun advanceWatermark(rows: List<SyncRow>) {
        for (row in rows) {
            val serverUpdatedAt = row.serverUpdatedAt ?: continue
            // Only values strictly greater than the current mark move it, so row order doesn't
            // matter. From mark "b", rows "a" and "c" leave "c". Rows without `server_updated_at`
            // are skipped, and an empty list changes nothing.
            val current = watermark
            if (current != null && serverUpdatedAt <= current) continue
            watermark = serverUpdatedAt
        }
    }
}
