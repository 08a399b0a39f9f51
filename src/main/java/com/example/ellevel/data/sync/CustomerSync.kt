/*
 * Moves customer records between the local Room database and the Supabase "customers" table. Local
 * edits are serialized into outbox entries by enqueueCustomerUpsert, and pushOutboxEntry later
 * sends them to Postgrest as upserts or deletes. pullCustomers fetches remote rows for one
 * account, advances the session watermark, then inserts, skips or field-merges each row against
 * its local copy. toCustomerEntity converts remote rows for the insert case. The JSON encoder on
 * SyncEngine is used both to write payloads and to read them back, so both sides share its
 * settings.
 */
package com.example.ellevel.data.sync

import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import java.util.UUID
import room.customer.CustomerEntity
import room.sync.SyncOutboxEntry
import app.supabase.SupabaseProvider
import app.sync.SyncEngine
import app.sync.SyncSession

/**
 * Every call adds a new outbox entry, because the id is built from a random UUID. Repeated edits
 * to the same customer are therefore not collapsed here.
 */
internal suspend fun enqueueCustomerUpsert(
    engine: SyncEngine,
    accountId: String,
    entity: CustomerEntity
) {
    val row = SbCustomerRow(
        id = entity.id,
        accountId = entity.accountId,
        name = entity.name,
        email = entity.email,
        phone = entity.phone,
        street = entity.street,
        city = entity.city,
        stateCode = entity.stateCode,
        zip = entity.zip,
        notes = entity.notes,
        yearBuilt = entity.yearBuilt,
        createdAt = entity.createdAt,
        updatedAt = entity.updatedAt,
        archivedAt = entity.archivedAt,
        deletedAt = entity.deletedAt
    )

    // A single clock reading is used for both createdAt and updatedAt, so a fresh entry has equal
    // values in the two fields.
    val now = engine.clock()
    // The entry starts as PENDING with zero attempts and no retry time. rowUpdatedAt records the
    // entity's own updatedAt, which is separate from the queue timestamps.
    engine.enqueue(
        SyncOutboxEntry(
            id = "sync_" + UUID.randomUUID(),
            accountId = accountId,
            tableName = "customers",
            rowId = row.id,
            op = "UPSERT",
            payloadJson = engine.json.encodeToString(SbCustomerRow.serializer(), row),
            rowUpdatedAt = row.updatedAt,
            status = "PENDING",
            attemptCount = 0,
            lastError = null,
            nextAttemptAt = null,
            createdAt = now,
            updatedAt = now
        )
    )
}

/**
 * The "customers" table is fixed here whatever entry.tableName holds. A missing payload on an
 * UPSERT fails in requireNotNull, and any op other than UPSERT or DELETE throws
 * IllegalStateException.
 */
internal suspend fun pushOutboxEntry(
    engine: SyncEngine,
    entry: SyncOutboxEntry
) {
    val postgrest = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            val payload = requireNotNull(entry.payloadJson) { "Missing payloadJson for UPSERT" }
            val row = engine.json.decodeFromString(SbCustomerRow.serializer(), payload)
            // The payload is decoded back into SbCustomerRow before sending. This means a payload
            // that no longer fits the serializer fails here rather than at the server.
            postgrest["customers"].upsert(listOf(row))
        }
        "DELETE" -> {
            // Both accountId and rowId are filtered on, so a delete can only touch that account's
            // row with that id.
            postgrest["customers"].delete {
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
 * Returns (applied, conflicts). New rows and merged rows both count as applied, while only merges
 * count as conflicts. Echoes and rows for which remoteWins is true change neither count. For
 * example, one new row, one echo and one merged row give (2, 1).
 */
internal suspend fun pullCustomers(
    session: SyncSession,
    accountId: String,
    sinceIso: String?
): Pair<Int, Int> {
    val remote = SupabaseProvider.client.postgrest["customers"]
        .select(
            columns = Columns.ALL,
            request = {
                filter {
                    eq("accountId", accountId)
                    if (sinceIso != null) {
                        // gte is inclusive, so rows stamped exactly at sinceIso are fetched again.
                        // A null sinceIso pulls every row for the account.
                        gte("serverUpdatedAt", sinceIso)
                    }
                }
            }
        )
        .decodeList<SbCustomerRow>()

    // The watermark is given the whole fetched list before any row is written locally.
    session.advanceWatermark(remote)

    var applied = 0
    var conflicts = 0

    for (row in remote) {
        val local = session.database.customerDao().getById(accountId, row.id)

        if (local == null) {
            session.database.customerDao().upsert(row.toCustomerEntity())
            applied++
            continue
        }

        // Rows that isEchoOfOwnWrite identifies as this device's own write are left untouched.
        if (session.isEchoOfOwnWrite(local.updatedAt, row.updatedAt, row.lastModifiedByUserId)) {
            continue
        }

        // A true result from remoteWins skips the row with no local write.
        if (SyncSession.remoteWins(row.updatedAt, local.updatedAt, row.lastModifiedByRole, local.lastModifiedByRole)) {
            continue
        } else {
            // remoteWins here only decides whose lastModifiedBy role and user id the merged record
            // keeps. Field values come from pickWinner.
            val remoteWins = SyncSession.shouldApplyRemote(
                localUpdatedAt = local.updatedAt,
                remoteUpdatedAt = row.updatedAt,
                localRole = local.lastModifiedByRole,
                remoteRole = row.lastModifiedByRole,
                localUserId = local.lastModifiedByUserId,
                remoteUserId = row.lastModifiedByUserId
            )
            // Merge local and remote values field by field
            val mergedName = SyncSession.pickWinner(local.name, row.name, local.updatedAt, row.updatedAt, local.lastModifiedByRole, row.lastModifiedByRole, local.lastModifiedByUserId, row.lastModifiedByUserId)
            val mergedEmail = SyncSession.pickWinner(local.email, row.email, local.updatedAt, row.updatedAt, local.lastModifiedByRole, row.lastModifiedByRole, local.lastModifiedByUserId, row.lastModifiedByUserId)
            val mergedPhone = SyncSession.pickWinner(local.phone, row.phone, local.updatedAt, row.updatedAt, local.lastModifiedByRole, row.lastModifiedByRole, local.lastModifiedByUserId, row.lastModifiedByUserId)
            val mergedStreet = SyncSession.pickWinner(local.street, row.street, local.updatedAt, row.updatedAt, local.lastModifiedByRole, row.lastModifiedByRole, local.lastModifiedByUserId, row.lastModifiedByUserId)
            val mergedCity = SyncSession.pickWinner(local.city, row.city, local.updatedAt, row.updatedAt, local.lastModifiedByRole, row.lastModifiedByRole, local.lastModifiedByUserId, row.lastModifiedByUserId)
            val mergedState = SyncSession.pickWinner(local.stateCode, row.stateCode, local.updatedAt, row.updatedAt, local.lastModifiedByRole, row.lastModifiedByRole, local.lastModifiedByUserId, row.lastModifiedByUserId)
            val mergedZip = SyncSession.pickWinner(local.zip, row.zip, local.updatedAt, row.updatedAt, local.lastModifiedByRole, row.lastModifiedByRole, local.lastModifiedByUserId, row.lastModifiedByUserId)
            val mergedNotes = SyncSession.pickWinner(local.notes, row.notes, local.updatedAt, row.updatedAt, local.lastModifiedByRole, row.lastModifiedByRole, local.lastModifiedByUserId, row.lastModifiedByUserId)
            val mergedYearBuilt = SyncSession.pickWinner(local.yearBuilt, row.yearBuilt, local.updatedAt, row.updatedAt, local.lastModifiedByRole, row.lastModifiedByRole, local.lastModifiedByUserId, row.lastModifiedByUserId)
            // The merged record takes the later of the two timestamps.
            val mergedUpdatedAt = maxOf(local.updatedAt, row.updatedAt)

            // For archivedAt and deletedAt, a non-null remote value replaces the local one, but a
            // remote null never clears a local value. So local deletedAt=T with remote null keeps
            // T.
            session.database.customerDao().upsert(
                local.copy(
                    name = mergedName,
                    email = mergedEmail,
                    phone = mergedPhone,
                    street = mergedStreet,
                    city = mergedCity,
                    stateCode = mergedState,
                    zip = mergedZip,
                    notes = mergedNotes,
                    yearBuilt = mergedYearBuilt,
                    updatedAt = mergedUpdatedAt,
                    archivedAt = row.archivedAt ?: local.archivedAt,
                    deletedAt = row.deletedAt ?: local.deletedAt,
                    lastModifiedByRole = if (remoteWins) row.lastModifiedByRole else local.lastModifiedByRole,
                    lastModifiedByUserId = if (remoteWins) row.lastModifiedByUserId else local.lastModifiedByUserId
                )
            )
            applied++
            conflicts++
        }
    }

    return applied to conflicts
}

/**
 * Copies every field one to one, including lastModifiedByRole and lastModifiedByUserId. It is used
 * only when no local row exists.
 */
internal fun SbCustomerRow.toCustomerEntity(): CustomerEntity =
    CustomerEntity(
        id = id,
        accountId = accountId,
        name = name,
        email = email,
        phone = phone,
        street = street,
        city = city,
        stateCode = stateCode,
        zip = zip,
        notes = notes,
        yearBuilt = yearBuilt,
        createdAt = createdAt,
        updatedAt = updatedAt,
        archivedAt = archivedAt,
        deletedAt = deletedAt,
        lastModifiedByRole = lastModifiedByRole,
        lastModifiedByUserId = lastModifiedByUserId
    )
