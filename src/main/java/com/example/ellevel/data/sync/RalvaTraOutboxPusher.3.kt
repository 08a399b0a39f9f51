package com.example.ellevel.data.sync

import app.sync.SyncEngine
import app.supabase.SupabaseProvider
import io.github.jan.supabase.postgrest.postgrest
import room.sync.SyncOutboxEntry

// Pushes outbox entries for estimate snapshot lines and change orders to Supabase:
// "UPSERT" upserts the decoded payload row, "DELETE" deletes by accountId and id.
object RalvaTraOutboxPusher {

    // -------------------------------------------------------------------------
    // Push: Estimate Snapshots + Revisions (Change Orders)
    // -------------------------------------------------------------------------

    suspend fun pushEstimateSnapshotTaskLine(engine: SyncEngine, entry: SyncOutboxEntry) {
        // The op match is exact and case-sensitive. Any value other than "UPSERT" or "DELETE"
        // reaches the else branch and throws IllegalStateException, so the entry is never silently
        // skipped.
        when (entry.op) {
            "UPSERT" -> {
                // An UPSERT entry must carry payloadJson; a null payload throws
                // IllegalArgumentException before any network call. The decode uses engine.json's
                // settings, and malformed JSON throws here as well.
                val row = engine.json.decodeFromString(
                    SbEstimateSnapshotTaskLineRow.serializer(),
                    requireNotNull(entry.payloadJson)
                )
                // Upsert writes the whole decoded row, so pushing the same entry twice sends
                // identical data both times.
                SupabaseProvider.client.postgrest["estimate_snapshot_task_lines"].upsert(row)
            }
            "DELETE" -> SupabaseProvider.client.postgrest["estimate_snapshot_task_lines"].delete {
                // The delete matches on accountId as well as id, so it only touches rows belonging
                // to the entry's account. A delete that matches no rows adds no error of its own
                // here.
                filter {
                    eq("accountId", entry.accountId)
                    eq("id", entry.rowId)
                }
            }
            else -> error("Unknown op=${entry.op}")
        }
    }

    /**
     * Follows the same UPSERT/DELETE rules as pushEstimateSnapshotTaskLine, against
     * estimate_snapshot_material_lines.
     */
    suspend fun pushEstimateSnapshotMaterialLine(engine: SyncEngine, entry: SyncOutboxEntry) {
        when (entry.op) {
            "UPSERT" -> {
                val row = engine.json.decodeFromString(
                    SbEstimateSnapshotMaterialLineRow.serializer(),
                    requireNotNull(entry.payloadJson)
                )
                SupabaseProvider.client.postgrest["estimate_snapshot_material_lines"].upsert(row)
            }
            "DELETE" -> SupabaseProvider.client.postgrest["estimate_snapshot_material_lines"].delete {
                filter {
                    eq("accountId", entry.accountId)
                    eq("id", entry.rowId)
                }
            }
            else -> error("Unknown op=${entry.op}")
        }
    }

    /**
     * Follows the same rules for change_orders.
     */
    suspend fun pushChangeOrder(engine: SyncEngine, entry: SyncOutboxEntry) {
        when (entry.op) {
            "UPSERT" -> {
                val row = engine.json.decodeFromString(
                    SbChangeOrderRow.serializer(),
                    requireNotNull(entry.payloadJson)
                )
                SupabaseProvider.client.postgrest["change_orders"].upsert(row)
            }
            "DELETE" -> SupabaseProvider.client.postgrest["change_orders"].delete {
                filter {
                    eq("accountId", entry.accountId)
                    eq("id", entry.rowId)
                }
            }
            else -> error("Unknown op=${entry.op}")
        }
    }

    suspend fun pushChangeOrderTaskLine(engine: SyncEngine, entry: SyncOutboxEntry) {
        when (entry.op) {
            "UPSERT" -> {
                val row = engine.json.decodeFromString(
                    SbChangeOrderTaskLineRow.serializer(),
                    requireNotNull(entry.payloadJson)
                )
                SupabaseProvider.client.postgrest["change_order_task_lines"].upsert(row)
            }
            "DELETE" -> SupabaseProvider.client.postgrest["change_order_task_lines"].delete {
                filter {
                    eq("accountId", entry.accountId)
                    eq("id", entry.rowId)
                }
            }
            else -> error("Unknown op=${entry.op}")
        }
    }

    suspend fun pushChangeOrderMaterialLine(engine: SyncEngine, entry: SyncOutboxEntry) {
        when (entry.op) {
            "UPSERT" -> {
                val row = engine.json.decodeFromString(
                    SbChangeOrderMaterialLineRow.serializer(),
                    requireNotNull(entry.payloadJson)
                )
                SupabaseProvider.client.postgrest["change_order_material_lines"].upsert(row)
            }
            "DELETE" -> SupabaseProvider.client.postgrest["change_order_material_lines"].delete {
                filter {
                    eq("accountId", entry.accountId)
                    eq("id", entry.rowId)
                }
            }
            else -> error("Unknown op=${entry.op}")
        }
    }
}
