package com.example.ellevel.data.sync

import app.supabase.SupabaseProvider
import app.sync.SyncEngine
import io.github.jan.supabase.postgrest.postgrest
import room.sync.SyncOutboxEntry

// Per-table push functions that send approved-work outbox entries to the
// remote database as upserts or deletes.

suspend fun pushTaskLine(engine: SyncEngine, entry: SyncOutboxEntry) {
    val pg = SupabaseProvider.client.postgrest
    // Op strings are matched exactly and case-sensitively. Any other value, such as "upsert",
    // throws IllegalStateException rather than being skipped.
    when (entry.op) {
        "UPSERT" -> {
            // An UPSERT entry must carry a payload. A null payloadJson throws
            // IllegalArgumentException before any request is sent. Decoding uses the engine's
            // shared Json settings.
            val dto = engine.json.decodeFromString<SbRalvaTraTaskLineRow>(
                SbRalvaTraTaskLineRow.serializer(),
                requireNotNull(entry.payloadJson)
            )
            // Upserting lets a repeated entry overwrite the existing row instead of failing as a
            // duplicate insert.
            pg["approved_work_task_lines"]
                .upsert(listOf(dto))
        }
        "DELETE" -> {
            // Both accountId and id must match, so this delete never removes a row held under
            // another account. A DELETE entry needs only rowId, not a payload.
            pg["approved_work_task_lines"].delete {
                filter {
                    eq("accountId", entry.accountId)
                    eq("id", entry.rowId)
                }
            }
        }
        else -> throw IllegalStateException("Unknown op=${entry.op}")
    }
}

/**
 * Same op handling as pushTaskLine, against approved_work_material_lines.
 */
suspend fun pushMaterialLine(engine: SyncEngine, entry: SyncOutboxEntry) {
    val pg = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            val dto = engine.json.decodeFromString<SbRalvaTraMaterialLineRow>(
                SbRalvaTraMaterialLineRow.serializer(),
                requireNotNull(entry.payloadJson)
            )
            pg["approved_work_material_lines"]
                .upsert(listOf(dto))
        }
        "DELETE" -> {
            pg["approved_work_material_lines"].delete {
                filter {
                    eq("accountId", entry.accountId)
                    eq("id", entry.rowId)
                }
            }
        }
        else -> throw IllegalStateException("Unknown op=${entry.op}")
    }
}

/**
 * Same op handling as pushTaskLine, against approved_work_progress.
 */
suspend fun pushProgress(engine: SyncEngine, entry: SyncOutboxEntry) {
    val pg = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            val dto = engine.json.decodeFromString<SbRalvaTraProgressRow>(
                SbRalvaTraProgressRow.serializer(),
                requireNotNull(entry.payloadJson)
            )
            pg["approved_work_progress"]
                .upsert(listOf(dto))
        }
        "DELETE" -> {
            pg["approved_work_progress"].delete {
                filter {
                    eq("accountId", entry.accountId)
                    eq("id", entry.rowId)
                }
            }
        }
        else -> throw IllegalStateException("Unknown op=${entry.op}")
    }
}

/**
 * Same op handling as pushTaskLine, against approved_work_task_measurement_surfaces.
 */
suspend fun pushTaskMeasurementSurface(engine: SyncEngine, entry: SyncOutboxEntry) {
    val pg = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            val dto = engine.json.decodeFromString<SbRalvaTraTaskMeasurementSurfaceRow>(
                SbRalvaTraTaskMeasurementSurfaceRow.serializer(),
                requireNotNull(entry.payloadJson)
            )
            pg["approved_work_task_measurement_surfaces"]
                .upsert(listOf(dto))
        }
        "DELETE" -> {
            pg["approved_work_task_measurement_surfaces"].delete {
                filter {
                    eq("accountId", entry.accountId)
                    eq("id", entry.rowId)
                }
            }
        }
        else -> throw IllegalStateException("Unknown op=${entry.op}")
    }
}

/**
 * Same op handling as pushTaskLine, against approved_work_task_measurements.
 */
suspend fun pushTaskMeasurement(engine: SyncEngine, entry: SyncOutboxEntry) {
    val pg = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            val dto = engine.json.decodeFromString<SbRalvaTraTaskMeasurementRow>(
                SbRalvaTraTaskMeasurementRow.serializer(),
                requireNotNull(entry.payloadJson)
            )
            pg["approved_work_task_measurements"]
                .upsert(listOf(dto))
        }
        "DELETE" -> {
            pg["approved_work_task_measurements"].delete {
                filter {
                    eq("accountId", entry.accountId)
                    eq("id", entry.rowId)
                }
            }
        }
        else -> throw IllegalStateException("Unknown op=${entry.op}")
    }
}
