package app.sync

import android.util.Log
import app.supabase.SupabaseProvider
import app.util.SortKeys
import com.example.ellevel.data.sync.pullAccounts
import com.example.ellevel.data.sync.pullRalvaTraMaterialLines
import com.example.ellevel.data.sync.pullRalvaTraProgress
import com.example.ellevel.data.sync.pullRalvaTraSnapshots
import com.example.ellevel.data.sync.pullRalvaTraTaskLines
import com.example.ellevel.data.sync.pullRalvaTraTaskMeasurementSurfaces
import com.example.ellevel.data.sync.pullRalvaTraTaskMeasurements
import com.example.ellevel.data.sync.pullAssignmentTypes
import com.example.ellevel.data.sync.pullCertifications
import com.example.ellevel.data.sync.pullChangeOrderMaterialLines
import com.example.ellevel.data.sync.pullChangeOrderTaskLines
import com.example.ellevel.data.sync.pullChangeOrders
import com.example.ellevel.data.sync.pullCrewAssignments
import com.example.ellevel.data.sync.pullCrewInvites
import com.example.ellevel.data.sync.pullCrewMemberSkills
import com.example.ellevel.data.sync.pullCrewMembers
import com.example.ellevel.data.sync.pullCrewRolePermissions
import com.example.ellevel.data.sync.pullCustomUnitTypes
import com.example.ellevel.data.sync.pullCustomers
import com.example.ellevel.data.sync.pullCutListItems
import com.example.ellevel.data.sync.pullCutLists
import com.example.ellevel.data.sync.pullDepositLedger
import com.example.ellevel.data.sync.pullDeposits
import com.example.ellevel.data.sync.pullDocSequences
import com.example.ellevel.data.sync.pullDocSnapshotLines
import com.example.ellevel.data.sync.pullDocSnapshots
import com.example.ellevel.data.sync.pullEmailSettings
import com.example.ellevel.data.sync.pullEstimateSnapshotMaterialLines
import com.example.ellevel.data.sync.pullEstimateSnapshotTaskLines
import com.example.ellevel.data.sync.pullEstimateSnapshots
import com.example.ellevel.data.sync.pullInventoryMovements
import com.example.ellevel.data.sync.pullInvoiceLines
import com.example.ellevel.data.sync.pullInvoices
import com.example.ellevel.data.sync.pullJobMaterials
import com.example.ellevel.data.sync.pullJobPricingItems
import com.example.ellevel.data.sync.pullJobs
import com.example.ellevel.data.sync.pullLicenseKeys
import com.example.ellevel.data.sync.pullMaterialCategories
import com.example.ellevel.data.sync.pullMaterialPrices
import com.example.ellevel.data.sync.pullMaterials
import com.example.ellevel.data.sync.pullMileageEntries
import com.example.ellevel.data.sync.pullOptionGroupSelections
import com.example.ellevel.data.sync.pullOptionGroups
import com.example.ellevel.data.sync.pullOrgProfile
import com.example.ellevel.data.sync.pullOrgRates
import com.example.ellevel.data.sync.pullOutbox
import com.example.ellevel.data.sync.pullPayments
import com.example.ellevel.data.sync.pullPricingCategories
import com.example.ellevel.data.sync.pullPricingItems
import com.example.ellevel.data.sync.pullPurchases
import com.example.ellevel.data.sync.pullRooms
import com.example.ellevel.data.sync.pullScheduledEventSkills
import com.example.ellevel.data.sync.pullScheduledEvents
import com.example.ellevel.data.sync.pullSkills
import com.example.ellevel.data.sync.pullStoreChains
import com.example.ellevel.data.sync.pullStoreLocations
import com.example.ellevel.data.sync.pullSubCustomerAccess
import com.example.ellevel.data.sync.pullTaskMeasurementSurfaces
import com.example.ellevel.data.sync.pullTaskMeasurements
import com.example.ellevel.data.sync.pullTimeClockAudit
import com.example.ellevel.data.sync.pullTimeClockBreaks
import com.example.ellevel.data.sync.pullTimeClockCategories
import com.example.ellevel.data.sync.pullTimeClockEntries
import com.example.ellevel.data.sync.pullTimeClockSettings
import com.example.ellevel.data.sync.pullTimeEntries
import com.example.ellevel.data.sync.pullUserProfile
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import room.AppDatabase
import java.util.Locale

/**
 * Pulls one org's tables from Supabase into Room. The watermark is per-instance state that each
 * pull resets, so one instance should run one pull at a time.
 */
internal class SyncPuller(
    internal val db: AppDatabase,
    internal val currentUserId: String?,
    private val onChange: (() -> Unit)?,
    // Tolerates unknown keys and coerces invalid input values to their defaults.
    private val json: Json = Json { ignoreUnknownKeys = true; coerceInputValues = true },
) {

    companion object {
        /** Tables walked by the pull, in order. */
        val syncTables = SyncManifest.pullTables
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
            rowsMerged = totalPulled,
            rowsConflicted = totalConflicts,
            watermark = watermark,
            failedTables = failedTables,
        )
    }

    /** Dispatches one table to its pull handler; returns (pulled, conflicts). */
    suspend fun pullTable(orgId: String, table: String, since: String?): Pair<Int, Int> = when (table) {
        "approved_work_material_lines" -> pullRalvaTraMaterialLines(orgId, since)
        "accounts" -> pullAccounts(orgId, since)
        "custom_unit_types" -> pullCustomUnitTypes(orgId, since)
        "purchases" -> pullPurchases(orgId, since)
        "crew_invites" -> pullCrewInvites(orgId, since)
        "approved_work_task_measurements" -> pullRalvaTraTaskMeasurements(orgId, since)
        "store_locations" -> pullStoreLocations(orgId, since)
        "pricing_items" -> pullPricingItems(orgId, since)
        "option_groups" -> pullOptionGroups(orgId, since)
        "time_clock_breaks" -> pullTimeClockBreaks(orgId, since)
        "outbox" -> pullOutbox(orgId, since)
        "change_orders" -> pullChangeOrders(orgId, since)
        "skills" -> pullSkills(orgId, since)
        "scheduled_event_skills" -> pullScheduledEventSkills(orgId, since)
        "doc_snapshots" -> pullDocSnapshots(orgId, since)
        "estimate_snapshot_task_lines" -> pullEstimateSnapshotTaskLines(orgId, since)
        "approved_work_task_measurement_surfaces" -> pullRalvaTraTaskMeasurementSurfaces(orgId, since)
        "time_clock_settings" -> pullTimeClockSettings(orgId, since)
        "time_clock_categories" -> pullTimeClockCategories(orgId, since)
        "material_prices" -> pullMaterialPrices(orgId, since)
        "estimate_snapshot_material_lines" -> pullEstimateSnapshotMaterialLines(orgId, since)
        "job_materials" -> pullJobMaterials(orgId, since)
        "mileage_entries" -> pullMileageEntries(orgId, since)
        "pricing_categories" -> pullPricingCategories(orgId, since)
        "assignment_types" -> pullAssignmentTypes(orgId, since)
        "doc_snapshot_lines" -> pullDocSnapshotLines(orgId, since)
        "jobs" -> pullJobs(orgId, since)
        "change_order_task_lines" -> pullChangeOrderTaskLines(orgId, since)
        "change_order_material_lines" -> pullChangeOrderMaterialLines(orgId, since)
        "rooms" -> pullRooms(orgId, since)
        "sub_customer_access" -> pullSubCustomerAccess(orgId, since)
        "time_clock_audit" -> pullTimeClockAudit(orgId, since)
        "email_settings" -> pullEmailSettings(orgId, since)
        "inventory_movements" -> pullInventoryMovements(orgId, since)
        "approved_work_task_lines" -> pullRalvaTraTaskLines(orgId, since)
        "job_pricing_items" -> pullJobPricingItems(orgId, since)
        "time_clock_entries" -> pullTimeClockEntries(orgId, since)
        "approved_work_progress" -> pullRalvaTraProgress(orgId, since)
        "invoices" -> pullInvoices(orgId, since)
        "materials" -> pullMaterials(orgId, since)
        "store_chains" -> pullStoreChains(orgId, since)
        "crew_member_skills" -> pullCrewMemberSkills(orgId, since)
        "invoice_lines" -> pullInvoiceLines(orgId, since)
        "task_measurements" -> pullTaskMeasurements(orgId, since)
        "deposits" -> pullDeposits(orgId, since)
        "task_measurement_surfaces" -> pullTaskMeasurementSurfaces(orgId, since)
        "time_entries" -> pullTimeEntries(orgId, since)
        "deposit_ledger" -> pullDepositLedger(orgId, since)
        "cut_list_items" -> pullCutListItems(orgId, since)
        "option_group_selections" -> pullOptionGroupSelections(orgId, since)
        "user_profile" -> pullUserProfile(orgId, since)
        "payments" -> pullPayments(orgId, since)
        "estimate_snapshots" -> pullEstimateSnapshots(orgId, since)
        "certifications" -> pullCertifications(orgId, since)
        "crew_members" -> pullCrewMembers(orgId, since)
        "customers" -> pullCustomers(orgId, since)
        "license_keys" -> pullLicenseKeys(orgId, since)
        "crew_role_permissions" -> pullCrewRolePermissions(orgId, since)
        "material_categories" -> pullMaterialCategories(orgId, since)
        "cut_lists" -> pullCutLists(orgId, since)
        "scheduled_events" -> pullScheduledEvents(orgId, since)
        "approved_work_snapshots" -> pullRalvaTraSnapshots(orgId, since)
        "org_profile" -> pullOrgProfile(orgId, since)
        "doc_sequences" -> pullDocSequences(orgId, since)
        "org_rates" -> pullOrgRates(orgId, since)
        "crew_assignments" -> pullCrewAssignments(orgId, since)
        else -> error(
            "No pull handler for table=$table. It is in SyncManifest.ENTRIES and not marked pushOnly, so the pull walks it, but nothing here knows how to fetch it \u2014 the table pushes and never pulls. Add a pull* case, or mark the entry pushOnly if it genuinely should never come back down."
        )
    }

    /**
     * True when the remote row is older than the local one and its author's role
     * does not outrank the local author's.
     */
    fun remoteIsStale(remoteUpdatedAt: String, localUpdatedAt: String, remoteRole: String?, localRole: String?): Boolean =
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
        val localRank = SortKeys.rank(localSource)
        val remoteRank = SortKeys.rank(remoteSource)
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
    fun remoteWins(
        localUpdatedAt: String?,
        remoteUpdatedAt: String?,
        localSource: String?,
        remoteSource: String?,
        localTieBreak: String?,
        remoteTieBreak: String?,
    ): Boolean {
        val localRank = SortKeys.rank(localSource)
        val remoteRank = SortKeys.rank(remoteSource)
        if (remoteRank != localRank) {
            return remoteRank > localRank
        }
        val localTs = localUpdatedAt ?: ""
        val remoteTs = remoteUpdatedAt ?: ""
        if (remoteTs != localTs) {
            return remoteTs > localTs
        }
        val localTie = localTieBreak ?: ""
        val remoteTie = remoteTieBreak ?: ""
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

    /**
     * Echo of our own upsert: the row carries our user id AND the timestamp matches
     * what we wrote exactly. A null `updatedBy` (unstamped row) is not an echo.
     */
    fun isOwnEcho(localUpdatedAt: String, remoteUpdatedAt: String, updatedBy: String?): Boolean =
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
