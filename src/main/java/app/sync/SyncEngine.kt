package app.sync

import android.content.Context
import android.database.Cursor
import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import app.common.TableCollector
import app.supabase.SupabaseProvider
import com.example.ellevel.data.sync.*
import io.github.jan.supabase.postgrest.postgrest
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import room.AppDatabase
import room.sync.SyncOutboxEntry

/**
 * The local side of sync: local writes are queued in the `sync_outbox` table and pushed to
 * Supabase table by table in [SyncManifest.syncOrder], parents before children.
 *
 * [clock] supplies the current time as an ISO-8601 string; it stamps outbox entries.
 */
class SyncEngine(val database: AppDatabase, private val clock: () -> Any? = { Instant.now().toString() }) {

    constructor(context: Context, clock: () -> Any? = { Instant.now().toString() }) : this(AppDatabase.get(context), clock)

    /** Payload encoding of outbox rows; unknown keys from the server or older payloads are skipped. */
    val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

    /** Now, as the clock gives it; a clock that yields no ISO string falls back to the system time. */
    fun clock(): String = clock.invoke() as? String ?: Instant.now().toString()

    /** Queues one entry as it is given; the id is the key, so the same id replaces the entry. */
    suspend fun enqueue(entry: SyncOutboxEntry) {
        database.syncOutboxDao().upsert(entry)
    }

    suspend fun enqueueUpsert(accountId: String, entityTable: String, rowId: String, payloadJson: String, rowUpdatedAtIso: String) {
        enqueue(accountId, "UPSERT", entityTable, rowId, payloadJson, rowUpdatedAtIso)
    }

    /** Queues the removal of one row on the server; [deletedAtIso] is the local deletion time. */
    suspend fun enqueueGenericDelete(accountId: String, entityTable: String, rowId: String, deletedAtIso: String) {
        enqueue(accountId, "DELETE", entityTable, rowId, null, deletedAtIso)
    }

    /** Queues one [op] ("UPSERT" or "DELETE") of a row of [entityTable] under [accountId]. */
    suspend fun enqueue(accountId: String, op: String, entityTable: String, rowId: String, payloadJson: String?, rowUpdatedAtIso: String) {
        val now = clock()
        enqueue(
            SyncOutboxEntry(
                id = "sync_${UUID.randomUUID()}",
                accountId = accountId,
                tableName = entityTable,
                rowId = rowId,
                op = op,
                payloadJson = payloadJson,
                rowUpdatedAt = rowUpdatedAtIso,
                status = "PENDING",
                attemptCount = 0,
                nextAttemptAt = null,
                lastError = null,
                createdAt = now,
                updatedAt = now,
            )
        )
    }

    /**
     * One push pass over the due entries of [accountId], table by table in FK-safe order starting
     * at index [start] of [SyncManifest.syncOrder]. An entry whose parent table failed in this pass
     * is left pending for the next pass. A failed push marks the entry FAILED with its error and
     * due at once, so the next pass pushes it again. Passes over one account run one at a time
     * (whichever engine runs them), so an older entry never goes out after a newer one; a pass
     * runs off the main thread, so one that waits never holds up the pass it waits for, and runs
     * to its end when its caller is cancelled, so none starts while a push it sent is unanswered.
     */
    suspend fun drainPass(accountId: String, start: Int): DrainResult = withContext(Dispatchers.IO + NonCancellable) { passLocks.computeIfAbsent(accountId) { Mutex() }.withLock {
        val dao = database.syncOutboxDao()
        var synced = 0
        val tableErrors = LinkedHashMap<String, String>()
        for (table in SyncManifest.syncOrder.drop(start) + unorderedTables(accountId)) {
            val due = dao.listDueByTable(accountId, clock(), table, DRAIN_BATCH)
            val failedRows = HashSet<String>()
            for (entry in due) {
                val check = checkParents(table, tableErrors)
                if (check.skipReason != null) {
                    tableErrors.putIfAbsent(table, check.skipReason)
                    break
                }
                if (entry.rowId in failedRows) continue
                dao.markInFlight(entry.id, clock())
                try {
                    push(entry)
                    dao.markDone(entry.id, clock())
                    synced++
                } catch (e: Throwable) {
                    Log.w("SyncEngine", "Push failed for ${entry.tableName}/${entry.rowId}: ${e.message}")
                    dao.markFailed(entry.id, e.message ?: e.toString(), clock(), clock())
                    tableErrors[table] = e.message ?: e.toString()
                    failedRows.add(entry.rowId)
                }
            }
        }
        DrainResult(synced, tableErrors, 0)
    } }

    /**
     * Asks for the account's queued changes to go out now: one [drainPass] over its due entries.
     * Without an account nothing is pushed here; the queued entries wait for the next pass.
     */
    suspend fun requestSync(accountId: String? = null) {
        if (accountId != null) drainPass(accountId, 0)
    }

    /** Due tables the manifest does not order are pushed after the ordered ones. */
    private suspend fun unorderedTables(accountId: String): List<String> =
        database.syncOutboxDao().listDue(accountId, clock(), DRAIN_BATCH)
            .map { it.tableName }.distinct().filterNot { it in SyncManifest.syncOrder }

    private fun checkParents(table: String, failed: Map<String, String>): ParentCheck {
        val parent = SyncManifest.entries.firstOrNull { it.table == table }?.parents?.firstOrNull { it in failed }
            ?: return ParentCheck.DEFAULT
        return ParentCheck(skipReason = "parent table $parent failed: ${failed[parent]}")
    }

    /** Sends one outbox entry through the push handler of its table. */
    suspend fun push(entry: SyncOutboxEntry) {
        when (entry.tableName) {
            "accounts" -> pushAccountOutbox(entry)
            "org_profile" -> pushOrgProfileOutbox(entry)
            "user_profile" -> pushUserProfileOutbox(entry)
            "customers" -> pushOutboxEntry(this, entry)
            "jobs" -> pushJob(this, entry)
            "job_pricing_items" -> pushJobPricingItem(this, entry)
            "job_materials" -> pushJobMaterial(this, entry)
            "task_measurements" -> pushTaskMeasurement(this, entry)
            "task_measurement_surfaces" -> pushTaskMeasurementSurface(this, entry)
            "rooms" -> pushRoom(this, entry)
            "option_groups" -> pushOptionGroupOutbox(this, entry)
            "option_group_selections" -> pushOptionGroupSelectionOutbox(this, entry)
            "estimate_snapshots" -> pushEstimateSnapshotOutbox(this, entry)
            "estimate_snapshot_task_lines" -> RalvaTraOutboxPusher.pushEstimateSnapshotTaskLine(this, entry)
            "estimate_snapshot_material_lines" -> RalvaTraOutboxPusher.pushEstimateSnapshotMaterialLine(this, entry)
            "change_orders" -> RalvaTraOutboxPusher.pushChangeOrder(this, entry)
            "change_order_task_lines" -> RalvaTraOutboxPusher.pushChangeOrderTaskLine(this, entry)
            "change_order_material_lines" -> RalvaTraOutboxPusher.pushChangeOrderMaterialLine(this, entry)
            "approved_work_task_lines" -> RalvaTraOutboxPusher.pushTaskLine(this, entry)
            "approved_work_material_lines" -> RalvaTraOutboxPusher.pushMaterialLine(this, entry)
            "approved_work_progress" -> RalvaTraOutboxPusher.pushProgress(this, entry)
            "approved_work_task_measurements" -> RalvaTraOutboxPusher.pushTaskMeasurement(this, entry)
            "approved_work_task_measurement_surfaces" -> RalvaTraOutboxPusher.pushTaskMeasurementSurface(this, entry)
            "skills" -> applySkillOutbox(entry)
            "crew_members" -> applyCrewMemberOutbox(entry)
            "crew_member_skills" -> applyCrewMemberSkillOutbox(entry)
            "scheduled_event_skills" -> applyScheduledEventSkillOutbox(entry)
            "assignment_types" -> applyAssignmentTypeOutbox(entry)
            "crew_invites" -> applyCrewInviteOutbox(this, entry)
            "crew_role_permissions" -> applyCrewRolePermissionOutbox(this, entry)
            "license_keys" -> applyLicenseKeyOutbox(this, entry)
            "sub_customer_access" -> applySubCustomerAccessOutbox(this, entry)
            "time_entries" -> applyTimeEntryOutbox(this, entry)
            "certifications" -> applyCertificationOutbox(this, entry)
            "cut_list_items" -> applyCutListItemOutbox(this, entry)
            "invoices" -> SyncRowMapper.pushInvoices(this, entry)
            "invoice_lines" -> SyncRowMapper.pushInvoiceLines(this, entry)
            "payments" -> SyncRowMapper.pushPayments(this, entry)
            "purchases" -> SyncRowMapper.pushPurchases(this, entry)
            "deposits" -> SyncRowMapper.pushDeposits(this, entry)
            "deposit_ledger" -> SyncRowMapper.pushDepositLedger(this, entry)
            "doc_snapshots" -> pushDocSnapshot(entry)
            "doc_snapshot_lines" -> pushDocSnapshotLine(entry)
            "email_outbox" -> pushEmailOutbox(entry)
            "email_settings" -> pushEmailSettings(entry)
            "outbox" -> pushOutbox(entry)
            "mileage_entries" -> applyOutboxEntry(entry)
            "custom_unit_types" -> pushOutboxCustomUnitType(this, entry)
            "inventory_movements" -> pushOutboxInventoryMovement(this, entry)
            "material_prices" -> pushOutboxMaterialPrice(this, entry)
            "materials" -> pushOutboxMaterial(this, entry)
            "pricing_categories" -> pushOutboxPricingCategory(this, entry)
            "pricing_items" -> pushOutboxPricingItem(this, entry)
            "store_chains" -> pushStoreChainOutbox(this, entry)
            "store_locations" -> pushStoreLocationOutbox(this, entry)
            "time_clock_settings" -> applySettingsOutboxEntry(this, entry)
            "time_clock_categories" -> applyCategoryOutboxEntry(this, entry)
            "time_clock_entries" -> applyEntryOutboxEntry(this, entry)
            "time_clock_breaks" -> applyBreakOutboxEntry(this, entry)
            "time_clock_audit" -> applyAuditOutboxEntry(this, entry)
            else -> pushGeneric(entry)
        }
    }

    /** Tables with no handler of their own: the payload goes up as it was queued, deletes by account and id. */
    private suspend fun pushGeneric(entry: SyncOutboxEntry) {
        val table = SupabaseProvider.client.postgrest[entry.tableName]
        when (entry.op) {
            "UPSERT" -> table.upsert(json.parseToJsonElement(requireNotNull(entry.payloadJson)) as JsonObject)
            "DELETE" -> table.delete { filter { eq("accountId", entry.accountId); eq("id", entry.rowId) } }
            else -> error("Unknown op=${entry.op}")
        }
    }

    /**
     * Queues an UPSERT of every local row of [accountId] in each sync table, in push order, so
     * that a first upload carries the whole local dataset.
     */
    suspend fun enqueueFullSync(accountId: String) {
        for (table in SyncManifest.syncOrder) {
            val rows = try {
                rowsOf(table, accountId) ?: continue
            } catch (e: Exception) {
                Log.w("SyncEngine", "Full sync skipped $table: ${e.message}")
                continue
            }
            for (row in rows) {
                val id = (row["id"] as? JsonPrimitive)?.content ?: continue
                val updatedAt = (row["updatedAt"] as? JsonPrimitive)?.content ?: clock()
                enqueueUpsert(accountId, table, id, row.toString(), updatedAt)
            }
        }
    }

    /**
     * Hands every local row of [accountId] in each of [tableNames] to [collector], table by table,
     * for a backup archive. Runs inside the caller's transaction, so all tables are read at one
     * point in time.
     */
    internal fun export(accountId: String, collector: TableCollector) {
        for (table in tableNames) {
            for (row in rowsOf(table, accountId) ?: continue) collector.add(table, row)
        }
    }

    /**
     * The rows of [table] that belong to [accountId] (for `accounts`, the account's own row), each
     * as a JSON object of its columns as stored; null when the table does not exist.
     */
    private fun rowsOf(table: String, accountId: String): List<JsonObject>? {
        val db = database.openHelper.readableDatabase
        val exists = db.query(SimpleSQLiteQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(table))).use { it.moveToFirst() }
        if (!exists) return null
        val where = when (table) {
            "accounts" -> "`id` = ?"
            // The only table without an accountId: its rows belong to the account's doc snapshots.
            "doc_snapshot_lines" -> "`snapshotId` IN (SELECT `id` FROM `doc_snapshots` WHERE `accountId` = ?)"
            else -> "`accountId` = ?"
        }
        return db.query(SimpleSQLiteQuery("SELECT * FROM `$table` WHERE $where", arrayOf(accountId))).use { c ->
            val list = ArrayList<JsonObject>()
            while (c.moveToNext()) {
                val fields = LinkedHashMap<String, JsonElement>()
                for (i in 0 until c.columnCount) {
                    fields[c.getColumnName(i)] = when (c.getType(i)) {
                        Cursor.FIELD_TYPE_NULL -> JsonNull
                        Cursor.FIELD_TYPE_INTEGER -> JsonPrimitive(c.getLong(i))
                        Cursor.FIELD_TYPE_FLOAT -> JsonPrimitive(c.getDouble(i))
                        else -> JsonPrimitive(c.getString(i))
                    }
                }
                list.add(JsonObject(fields))
            }
            list
        }
    }

    /**
     * Pushes up to [limit] due entries in one call to the `push_outbox` RPC, which applies the
     * whole batch on the server. The batch is marked done on success and failed otherwise. It
     * takes the account's pass lock, as [drainPass] does.
     */
    suspend fun pushPendingViaRpc(accountId: String, limit: Int): Int = withContext(Dispatchers.IO) { passLocks.computeIfAbsent(accountId) { Mutex() }.withLock {
        val dao = database.syncOutboxDao()
        val now = clock()
        val batch = dao.listDue(accountId, now, limit).onEach { dao.markInFlight(it.id, now) }
        if (batch.isEmpty()) return@withContext 0
        try {
            SupabaseProvider.client.postgrest.rpc("push_outbox", buildJsonObject {
                put("p_account_id", accountId)
                put("p_rows", buildJsonArray {
                    for (e in batch) add(buildJsonObject {
                        put("id", e.id)
                        put("table_name", e.tableName)
                        put("op", e.op)
                        put("row_id", e.rowId)
                        put("payload", e.payloadJson?.let { json.parseToJsonElement(it) } ?: JsonNull)
                    })
                })
            })
        } catch (t: Throwable) {
            batch.forEach { dao.markFailed(it.id, t.message ?: t.toString(), clock(), clock()) }
            throw t
        }
        batch.forEach { dao.markDone(it.id, clock()) }
        return@withContext batch.size
    } }

    companion object {
        private const val DRAIN_BATCH = 200

        /** One lock an account, held by the pass that is sending its queue. */
        private val passLocks = ConcurrentHashMap<String, Mutex>()

        /**
         * The tables a backup holds: every sync table in push order, then the device's own layout
         * settings, which do not sync.
         */
        @JvmField
        val tableNames: List<String> =
            SyncManifest.syncOrder + listOf("bottom_bar_buttons", "dashboard_buttons", "cut_list_settings")
    }
}
