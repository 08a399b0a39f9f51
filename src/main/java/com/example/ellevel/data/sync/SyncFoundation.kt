/*
 * Keeps the accounts, org_profile, org_rates and user_profile tables in step between the local
 * Room database and Supabase PostgREST. Each enqueue function checks that a local edit belongs to
 * the given account. It then makes sure an accounts entry is queued, through ensureAccountExists
 * and SyncFoundation.enqueueAccountUpsert, and stores the row as a PENDING SyncOutboxEntry with a
 * JSON payload. The push adapters later decode those payloads and upsert or delete the matching
 * remote rows, uploading a local logo file first for org_profile. The pull functions fetch one
 * account's remote rows, hand them to advanceWatermark, then insert unknown rows or merge known
 * ones field by field through pickWinner before saving with the table's DAO.
 */
package com.example.ellevel.data.sync

import android.util.Log
import com.ellevel.app.App
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import java.util.UUID
import kotlin.coroutines.coroutineContext
import room.accounts.AccountEntity
import room.org.OrgProfileEntity
import room.org.OrgRatesEntity
import room.sync.SyncOutboxEntry
import room.users.UserProfileEntity
import app.repository.StorageRepo
import app.supabase.SupabaseProvider
import app.sync.SinkContextElement
import app.sync.SyncEngine
import app.sync.SyncSession

// ---------------------------------------------------------------------------
//  ⚡ OUTBOX ENQUEUE METHODS (what changed locally)
// ---------------------------------------------------------------------------

suspend fun SyncEngine.enqueueOrgProfileUpsert(accountId: String, entity: OrgProfileEntity) {
    // The check runs before anything is queued, so a mismatched entity throws
    // IllegalArgumentException and leaves the outbox untouched, including the parent accounts
    // entry.
    if (entity.accountId != accountId) {
        throw IllegalArgumentException("OrgProfileEntity.accountId does not match accountId")
    }

    // Ensure parent accounts row exists in outbox before org_profile
    ensureAccountExists(accountId)

    // The payload is copied from the entity field by field; the Boolean showEstimateBreakdown
    // becomes 1 or 0 because the row stores it as an integer, and the pull side reads any non-zero
    // value back as true.
    val row = SbOrgProfileRow(
        id = entity.id,
        accountId = entity.accountId,
        businessName = entity.businessName,
        phone = entity.phone,
        website = entity.website,
        address1 = entity.address1,
        address2 = entity.address2,
        city = entity.city,
        state = entity.state,
        zip = entity.zip,
        logoUri = entity.logoUri,
        createdAt = entity.createdAt,
        updatedAt = entity.updatedAt,
        deletedAt = entity.deletedAt,
        showEstimateBreakdown = if (entity.showEstimateBreakdown) 1 else 0
    )

    // nowMs stamps the outbox entry itself, while rowUpdatedAt carries the entity's own updatedAt,
    // so the two can differ: an entity edited at 1000 and queued at 1500 gets rowUpdatedAt 1000
    // and createdAt 1500.
    val nowMs = clock()
    // Each call creates a new entry with a fresh random id, so two saves of the same row give two
    // entries sharing one rowId; status PENDING, zero attempts and a null nextAttemptAt describe
    // an entry not yet tried.
    enqueue(
        SyncOutboxEntry(
            id = "sync_${UUID.randomUUID()}",
            accountId = accountId,
            tableName = "org_profile",
            rowId = row.id,
            op = "UPSERT",
            payloadJson = json.encodeToString(SbOrgProfileRow.serializer(), row),
            rowUpdatedAt = row.updatedAt,
            status = "PENDING",
            attemptCount = 0,
            lastError = null,
            nextAttemptAt = null,
            createdAt = nowMs,
            updatedAt = nowMs
        )
    )
}

/**
 * Queues an UPSERT of the account's org_rates row with the same steps as the org_profile variant:
 * account check, parent accounts entry, JSON payload, PENDING entry.
 */
suspend fun SyncEngine.enqueueOrgRatesUpsert(accountId: String, entity: OrgRatesEntity) {
    if (entity.accountId != accountId) {
        throw IllegalArgumentException("OrgRatesEntity.accountId does not match accountId")
    }
    // Called before the payload is built so that, when no accounts entry is listed yet, one is
    // enqueued ahead of this org_rates entry.
    ensureAccountExists(accountId)

    // depositAutoApply goes into the payload as 1 or 0; no deletedAt is set here, matching the
    // org_rates mapper further down, which has none either.
    val row = SbOrgRatesRow(
        id = entity.id,
        accountId = entity.accountId,
        salesTaxPct = entity.salesTaxPct,
        materialMarkupPct = entity.materialMarkupPct,
        materialWastePct = entity.materialWastePct,
        mileageRate = entity.mileageRate,
        mileageUnit = entity.mileageUnit,
        defaultLaborRate = entity.defaultLaborRate,
        billingIncrementMin = entity.billingIncrementMin,
        depositAutoApply = if (entity.depositAutoApply) 1 else 0,
        createdAt = entity.createdAt,
        updatedAt = entity.updatedAt
    )

    val nowMs = clock()
    // The entry differs from the org_profile one only in tableName and in the serializer used for
    // payloadJson.
    enqueue(
        SyncOutboxEntry(
            id = "sync_${UUID.randomUUID()}",
            accountId = accountId,
            tableName = "org_rates",
            rowId = row.id,
            op = "UPSERT",
            payloadJson = json.encodeToString(SbOrgRatesRow.serializer(), row),
            rowUpdatedAt = row.updatedAt,
            status = "PENDING",
            attemptCount = 0,
            lastError = null,
            nextAttemptAt = null,
            createdAt = nowMs,
            updatedAt = nowMs
        )
    )
}

/**
 * Queues an UPSERT of one user_profile row; the pull side looks local user_profile rows up by
 * account and row id together rather than by account alone.
 */
suspend fun SyncEngine.enqueueUserProfileUpsert(accountId: String, entity: UserProfileEntity) {
    if (entity.accountId != accountId) {
        throw IllegalArgumentException("UserProfileEntity.accountId does not match accountId")
    }
    ensureAccountExists(accountId)

    // The payload copies name, role, email and the three timestamps; lastModifiedByRole and
    // lastModifiedByUserId are not passed here.
    val row = SbUserProfileRow(
        id = entity.id,
        accountId = entity.accountId,
        name = entity.name,
        role = entity.role,
        email = entity.email,
        createdAt = entity.createdAt,
        updatedAt = entity.updatedAt,
        deletedAt = entity.deletedAt
    )

    val nowMs = clock()
    // rowId is the profile's own id, not the account id, so entries for different profiles of one
    // account stay distinct.
    enqueue(
        SyncOutboxEntry(
            id = "sync_${UUID.randomUUID()}",
            accountId = accountId,
            tableName = "user_profile",
            rowId = row.id,
            op = "UPSERT",
            payloadJson = json.encodeToString(SbUserProfileRow.serializer(), row),
            rowUpdatedAt = row.updatedAt,
            status = "PENDING",
            attemptCount = 0,
            lastError = null,
            nextAttemptAt = null,
            createdAt = nowMs,
            updatedAt = nowMs
        )
    )
}

// ---------------------------------------------------------------------------
//  🛡️ ENSUREACCOUNTEXISTS — guard against missing parent row
// ---------------------------------------------------------------------------

/**
 * Ensures the accounts outbox row exists for this accountId before
 * org_profile/org_rates/user_profile rows are enqueued.
 *
 * Idempotent: if an accounts row is already queued for this accountId, we skip.
 */
suspend fun SyncEngine.ensureAccountExists(accountId: String) {
    val dao = database.syncOutboxDao()
    // Asks for at most one listed outbox entry of the accounts table; the nowIso value lies in
    // year 9999, so a time cut-off against it excludes no real timestamp.
    val existing = dao.listDueByTable(accountId, nowIso = "9999-12-31T23:59:59Z", tableName = "accounts", limit = 1)
    // An entry returned by the DAO ends the call, so repeated child enqueues add no further
    // accounts entries while one is still listed.
    if (existing.isNotEmpty()) {
        // Already have an accounts row in the outbox
        return
    }

    // Load the local account, creating it if missing
    val entity = loadOrCreateAccount(accountId)
    // The entity from loadOrCreateAccount is fetched or created under accountId, so the id check
    // inside SyncFoundation.enqueueAccountUpsert passes for it.
    SyncFoundation.enqueueAccountUpsert(this, accountId, entity)
}

// ---------------------------------------------------------------------------
//  ⬇️ PULL MERGE IMPLEMENTATIONS (remote → local)
// ---------------------------------------------------------------------------

suspend fun SyncSession.pullAccounts(accountId: String, sinceIso: String?): Pair<Int, Int> {
    // Fetches all columns of the accounts row whose id is the account; with sinceIso set, only
    // rows whose serverUpdatedAt is at or after it come back, and a null sinceIso fetches the row
    // regardless of age.
    val rows = SupabaseProvider.client.postgrest["accounts"].select(Columns.ALL) {
        filter { eq("id", accountId) }
        if (sinceIso != null) {
            filter { gte("serverUpdatedAt", sinceIso) }
        }
    }.decodeList<SbAccountRow>()
    // advanceWatermark is given the whole fetched list before the loop, so rows later skipped as
    // echoes or by the role check are part of what it receives.
    advanceWatermark(rows)

    // applied counts inserts and merged writes; rows skipped by either check below are not
    // counted.
    var applied = 0
    var conflicts = 0

    for (row in rows) {
        // Looked up by the remote row's id, which the query already limited to accountId.
        val localOrNull = database.accountDao().getById(row.id)

        // With no local copy the remote row is inserted as it stands, lastModifiedBy fields
        // included, without the echo or role checks below.
        if (localOrNull == null) {
            val entity = row.toAccountEntity()
            database.accountDao().upsert(entity)
            applied++
            continue
        }

        val local = localOrNull

        // Step 2: echo from our own write
        if (isEchoOfOwnWrite(local.updatedAt, row.updatedAt, row.lastModifiedByUserId)) continue

        // Step 3: skip the row when the role check rejects it
        if (remoteWins(row.updatedAt, local.updatedAt, row.lastModifiedByRole, local.lastModifiedByRole)) continue

        // Decides whose lastModifiedBy fields are kept
        val applyRemote = shouldApplyRemote(
            local.updatedAt, row.updatedAt,
            local.lastModifiedByRole, row.lastModifiedByRole,
            local.lastModifiedByUserId, row.lastModifiedByUserId,
        )

        // Per-field merge
        val merged = local.copy(
            email = pickWinner(
                local.email, row.email, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            ownerName = pickWinner(
                local.ownerName, row.ownerName, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            businessName = pickWinner(
                local.businessName, row.businessName, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            phone = pickWinner(
                local.phone, row.phone, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            website = pickWinner(
                local.website, row.website, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            street = pickWinner(
                local.street, row.street, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            city = pickWinner(
                local.city, row.city, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            stateCode = pickWinner(
                local.stateCode, row.stateCode, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            zip = pickWinner(
                local.zip, row.zip, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            logoUrl = pickWinner(
                local.logoUrl, row.logoUrl, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            updatedAt = maxOf(local.updatedAt, row.updatedAt),
            deletedAt = row.deletedAt ?: local.deletedAt,
            lastModifiedByRole = if (applyRemote) row.lastModifiedByRole else local.lastModifiedByRole,
            lastModifiedByUserId = if (applyRemote) row.lastModifiedByUserId else local.lastModifiedByUserId,
        )
        // The saved row keeps the later updatedAt, so local 1000 and remote 1500 give 1500;
        // deletedAt takes the remote value only when it is non-null, so a pull can mark the
        // account deleted but never clears a local deletion.
        database.accountDao().upsert(merged)
        applied++
    }

    // Returned as the pair (applied, conflicts) for the caller.
    return applied to conflicts
}

/**
 * Same fetch, watermark and merge flow as pullAccounts, filtered by accountId, but with no
 * remoteWins step: after the echo check every known row is merged.
 */
suspend fun SyncSession.pullOrgProfiles(accountId: String, sinceIso: String?): Pair<Int, Int> {
    val rows = SupabaseProvider.client.postgrest["org_profile"].select(Columns.ALL) {
        filter { eq("accountId", accountId) }
        if (sinceIso != null) {
            filter { gte("serverUpdatedAt", sinceIso) }
        }
    }.decodeList<SbOrgProfileRow>()
    advanceWatermark(rows)

    var applied = 0
    var conflicts = 0

    for (row in rows) {
        // The local profile is looked up by account, not by row.id, so every fetched row merges
        // into the one profile the account holds; after a first insert, later rows in the same
        // batch find that row.
        val localOrNull = database.orgProfileDao().getByAccountId(accountId)

        if (localOrNull == null) {
            val entity = row.toOrgProfileEntity()
            database.orgProfileDao().upsert(entity)
            applied++
            continue
        }

        val local = localOrNull

        // Step 2: echo
        if (isEchoOfOwnWrite(local.updatedAt, row.updatedAt, row.lastModifiedByUserId)) continue

        // Decides whose lastModifiedBy fields are kept
        val applyRemote = shouldApplyRemote(
            local.updatedAt, row.updatedAt,
            local.lastModifiedByRole, row.lastModifiedByRole,
            local.lastModifiedByUserId, row.lastModifiedByUserId,
        )

        // Per-field merge
        val merged = local.copy(
            businessName = pickWinner(
                local.businessName, row.businessName, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            phone = pickWinner(
                local.phone, row.phone, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            website = pickWinner(
                local.website, row.website, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            address1 = pickWinner(
                local.address1, row.address1, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            address2 = pickWinner(
                local.address2, row.address2, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            city = pickWinner(
                local.city, row.city, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            state = pickWinner(
                local.state, row.state, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            zip = pickWinner(
                local.zip, row.zip, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            logoUri = pickWinner(
                local.logoUri, row.logoUri, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            showEstimateBreakdown = pickWinner(
                local.showEstimateBreakdown, row.showEstimateBreakdown != 0, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            updatedAt = maxOf(local.updatedAt, row.updatedAt),
            deletedAt = row.deletedAt ?: local.deletedAt,
            lastModifiedByRole = if (applyRemote) row.lastModifiedByRole else local.lastModifiedByRole,
            lastModifiedByUserId = if (applyRemote) row.lastModifiedByUserId else local.lastModifiedByUserId,
        )
        // showEstimateBreakdown is merged as a Boolean, the remote integer being turned into true
        // for any non-zero value before pickWinner sees it.
        database.orgProfileDao().upsert(merged)
        applied++
    }

    return applied to conflicts
}

suspend fun SyncSession.pullOrgRates(accountId: String, sinceIso: String?): Pair<Int, Int> {
    val rows = SupabaseProvider.client.postgrest["org_rates"].select(Columns.ALL) {
        filter { eq("accountId", accountId) }
        if (sinceIso != null) {
            filter { gte("serverUpdatedAt", sinceIso) }
        }
    }.decodeList<SbOrgRatesRow>()
    advanceWatermark(rows)

    var applied = 0
    var conflicts = 0

    for (row in rows) {
        // Also looked up by account alone, so the account's single local rates row is the merge
        // target for every fetched row.
        val localOrNull = database.orgRatesDao().getByAccountId(accountId)

        if (localOrNull == null) {
            val entity = row.toOrgRatesEntity()
            database.orgRatesDao().upsert(entity)
            applied++
            continue
        }

        val local = localOrNull

        // Step 2: echo
        if (isEchoOfOwnWrite(local.updatedAt, row.updatedAt, row.lastModifiedByUserId)) continue

        // Decides whose lastModifiedBy fields are kept
        val applyRemote = shouldApplyRemote(
            local.updatedAt, row.updatedAt,
            local.lastModifiedByRole, row.lastModifiedByRole,
            local.lastModifiedByUserId, row.lastModifiedByUserId,
        )

        // Per-field merge
        val merged = local.copy(
            salesTaxPct = pickWinner(
                local.salesTaxPct, row.salesTaxPct, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ).toDouble(),
            materialMarkupPct = pickWinner(
                local.materialMarkupPct, row.materialMarkupPct, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ).toDouble(),
            materialWastePct = pickWinner(
                local.materialWastePct, row.materialWastePct, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ).toDouble(),
            mileageRate = pickWinner(
                local.mileageRate, row.mileageRate, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ).toDouble(),
            mileageUnit = pickWinner(
                local.mileageUnit, row.mileageUnit, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            defaultLaborRate = pickWinner(
                local.defaultLaborRate, row.defaultLaborRate, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ).toDouble(),
            billingIncrementMin = pickWinner(
                local.billingIncrementMin, row.billingIncrementMin, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ).toInt(),
            depositAutoApply = pickWinner(
                local.depositAutoApply, row.depositAutoApply != 0, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            updatedAt = maxOf(local.updatedAt, row.updatedAt),
            lastModifiedByRole = if (applyRemote) row.lastModifiedByRole else local.lastModifiedByRole,
            lastModifiedByUserId = if (applyRemote) row.lastModifiedByUserId else local.lastModifiedByUserId,
        )
        // copy replaces only the listed fields, so id, accountId and createdAt stay local;
        // updatedAt becomes the later value, e.g. 2000 when local is 2000 and remote is 1800.
        database.orgRatesDao().upsert(merged)
        applied++
    }

    return applied to conflicts
}

/**
 * Same flow for user_profile; the merged fields are name, role and email, plus updatedAt,
 * deletedAt and the lastModifiedBy pair.
 */
suspend fun SyncSession.pullUserProfiles(accountId: String, sinceIso: String?): Pair<Int, Int> {
    val rows = SupabaseProvider.client.postgrest["user_profile"].select(Columns.ALL) {
        filter { eq("accountId", accountId) }
        if (sinceIso != null) {
            filter { gte("serverUpdatedAt", sinceIso) }
        }
    }.decodeList<SbUserProfileRow>()
    advanceWatermark(rows)

    var applied = 0
    var conflicts = 0

    for (row in rows) {
        // Matched by account and the fetched row's id, so each remote profile merges into its own
        // local counterpart or is inserted as a new row.
        val localOrNull = database.userProfileDao().getByIdOnce(accountId, row.id)

        if (localOrNull == null) {
            val entity = row.toUserProfileEntity()
            database.userProfileDao().upsert(entity)
            applied++
            continue
        }

        val local = localOrNull

        // Step 2: echo
        if (isEchoOfOwnWrite(local.updatedAt, row.updatedAt, row.lastModifiedByUserId)) continue

        // Decides whose lastModifiedBy fields are kept
        val applyRemote = shouldApplyRemote(
            local.updatedAt, row.updatedAt,
            local.lastModifiedByRole, row.lastModifiedByRole,
            local.lastModifiedByUserId, row.lastModifiedByUserId,
        )

        // Per-field merge
        val merged = local.copy(
            name = pickWinner(
                local.name, row.name, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            role = pickWinner(
                local.role, row.role, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            email = pickWinner(
                local.email, row.email, local.updatedAt, row.updatedAt,
                local.lastModifiedByRole, row.lastModifiedByRole,
                local.lastModifiedByUserId, row.lastModifiedByUserId,
            ),
            updatedAt = maxOf(local.updatedAt, row.updatedAt),
            deletedAt = row.deletedAt ?: local.deletedAt,
            lastModifiedByRole = if (applyRemote) row.lastModifiedByRole else local.lastModifiedByRole,
            lastModifiedByUserId = if (applyRemote) row.lastModifiedByUserId else local.lastModifiedByUserId,
        )
        // As in the other tables, deletedAt only moves from null to the remote value, never back
        // to null.
        database.userProfileDao().upsert(merged)
        applied++
    }

    return applied to conflicts
}

// ---------------------------------------------------------------------------
//  HELPERS
// ---------------------------------------------------------------------------

suspend fun SyncEngine.loadOrCreateAccount(accountId: String): AccountEntity {
    // An existing local account is returned unchanged, and no write happens.
    val existing = database.accountDao().getById(accountId)
    if (existing != null) return existing

    val now = clock()
    // The email comes from the current auth session; a missing session or user, or any Throwable
    // while reading it, leaves email null instead of failing the enqueue.
    val email = try {
        SupabaseProvider.client.auth.currentSessionOrNull()?.user?.email
    } catch (_: Throwable) {
        null
    }

    // A new account sets only id and email, with createdAt and updatedAt both equal to the clock
    // reading taken above.
    return AccountEntity(
        id = accountId,
        email = email,
        ownerName = null,
        businessName = null,
        phone = null,
        website = null,
        street = null,
        city = null,
        stateCode = null,
        zip = null,
        logoUrl = null,
        createdAt = now,
        updatedAt = now,
        deletedAt = null
    ).also {
        // Only persist locally when not running inside a sink context
        if (coroutineContext[SinkContextElement] == null) {
            // Inside a sink context the new entity is still returned, and so still queued by
            // ensureAccountExists, but it is not written to the local accounts table.
            database.accountDao().upsert(it)
        }
    }
}

// ---------------------------------------------------------------------------
//  PUSH ADAPTERS (outbox → PostgREST)
// ---------------------------------------------------------------------------

internal suspend fun SyncEngine.pushAccountOutbox(entry: SyncOutboxEntry) {
    val pg = SupabaseProvider.client.postgrest
    // UPSERT decodes payloadJson back into SbAccountRow and sends it as a one-element upsert;
    // DELETE filters by id only; any other op throws IllegalStateException naming the op, and that
    // exception, like a failed request, reaches the caller.
    when (entry.op) {
        "UPSERT" -> {
            // requireNotNull throws IllegalArgumentException for an UPSERT entry with a null
            // payload, before any request is made.
            val row = json.decodeFromString(
                SbAccountRow.serializer(),
                requireNotNull(entry.payloadJson)
            )
            pg["accounts"].upsert(listOf(row))
        }
        "DELETE" -> {
            pg["accounts"].delete {
                filter { eq("id", entry.rowId) }
            }
        }
        else -> throw IllegalStateException("Unknown op=${entry.op}")
    }
}

/**
 * Pushes one org_profile entry; for UPSERT, a logoUri that StorageRepo.isLocalPath accepts is
 * dealt with before the row is sent.
 */
internal suspend fun SyncEngine.pushOrgProfileOutbox(entry: SyncOutboxEntry) {
    val pg = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            var row = json.decodeFromString(
                SbOrgProfileRow.serializer(),
                requireNotNull(entry.payloadJson)
            )

            if (StorageRepo.isLocalPath(row.logoUri)) {
                // App.appContext and row.logoUri must both be non-null here, or the !! throws.
                val file = StorageRepo.resolveToLocalFile(App.appContext!!, row.logoUri!!)
                // When the local file cannot be resolved, the row is pushed with a null logo and a
                // warning is logged, while the local entity keeps its path.
                if (file == null) {
                    Log.w("SyncFoundation", "Local logo file missing, pushing null: ${row.logoUri}")
                    row = row.copy(logoUri = null)
                } else {
                    // When uploadLogo returns null, the row is pushed with its local path
                    // unchanged and the local entity is left as it is.
                    val remoteUrl = StorageRepo.uploadLogo(row.accountId, file)
                    if (remoteUrl != null) {
                        row = row.copy(logoUri = remoteUrl)
                        // On success the local org_profile is rewritten with the remote URL, so
                        // later enqueues of this profile carry the URL and skip the upload; this
                        // write comes before the remote upsert below and stays even if that
                        // request fails.
                        val entity = database.orgProfileDao().getByAccountId(row.accountId)
                        if (entity != null) {
                            database.orgProfileDao().upsert(entity.copy(logoUri = remoteUrl))
                        }
                    }
                }
            }

            pg["org_profile"].upsert(listOf(row))
        }
        "DELETE" -> {
            // Deletes are scoped by both accountId and row id, so only the row with this id under
            // this account matches.
            pg["org_profile"].delete {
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
 * Same decode-and-send pattern as pushAccountOutbox with no field rewriting; DELETE filters by
 * accountId and id as org_profile does.
 */
internal suspend fun SyncEngine.pushUserProfileOutbox(entry: SyncOutboxEntry) {
    val pg = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            val row = json.decodeFromString(
                SbUserProfileRow.serializer(),
                requireNotNull(entry.payloadJson)
            )
            pg["user_profile"].upsert(listOf(row))
        }
        "DELETE" -> {
            pg["user_profile"].delete {
                filter {
                    eq("accountId", entry.accountId)
                    eq("id", entry.rowId)
                }
            }
        }
        else -> throw IllegalStateException("Unknown op=${entry.op}")
    }
}

// ---------------------------------------------------------------------------
//  DTO → ENTITY MAPPERS
// ---------------------------------------------------------------------------

fun SbAccountRow.toAccountEntity() = AccountEntity(
    id = id,
    email = email,
    ownerName = ownerName,
    businessName = businessName,
    phone = phone,
    website = website,
    street = street,
    city = city,
    stateCode = stateCode,
    zip = zip,
    logoUrl = logoUrl,
    createdAt = createdAt,
    updatedAt = updatedAt,
    deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole,
    lastModifiedByUserId = lastModifiedByUserId
)

/**
 * Copies a remote row into a local entity; showEstimateBreakdown is true for any non-zero integer,
 * so 1 and 2 both read as true and only 0 as false.
 */
fun SbOrgProfileRow.toOrgProfileEntity() = OrgProfileEntity(
    id = id,
    accountId = accountId,
    businessName = businessName,
    phone = phone,
    website = website,
    address1 = address1,
    address2 = address2,
    city = city,
    state = state,
    zip = zip,
    logoUri = logoUri,
    createdAt = createdAt,
    updatedAt = updatedAt,
    deletedAt = deletedAt,
    showEstimateBreakdown = showEstimateBreakdown != 0,
    lastModifiedByRole = lastModifiedByRole,
    lastModifiedByUserId = lastModifiedByUserId
)

/**
 * depositAutoApply follows the same non-zero rule; there is no deletedAt to copy.
 */
internal fun SbOrgRatesRow.toOrgRatesEntity() = OrgRatesEntity(
    id = id,
    accountId = accountId,
    salesTaxPct = salesTaxPct,
    materialMarkupPct = materialMarkupPct,
    materialWastePct = materialWastePct,
    mileageRate = mileageRate,
    mileageUnit = mileageUnit,
    defaultLaborRate = defaultLaborRate,
    billingIncrementMin = billingIncrementMin,
    depositAutoApply = depositAutoApply != 0,
    createdAt = createdAt,
    updatedAt = updatedAt,
    lastModifiedByRole = lastModifiedByRole,
    lastModifiedByUserId = lastModifiedByUserId
)

/**
 * Plain field-for-field copy, used when a user_profile row has no local counterpart.
 */
fun SbUserProfileRow.toUserProfileEntity() = UserProfileEntity(
    id = id,
    accountId = accountId,
    name = name,
    role = role,
    email = email,
    createdAt = createdAt,
    updatedAt = updatedAt,
    deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole,
    lastModifiedByUserId = lastModifiedByUserId
)

/** The functions callers reach as SyncFoundation.name, each taking the engine first. */
object SyncFoundation {

    // Builds and queues the accounts UPSERT; with(engine) gives access to the engine's clock, json
    // and enqueue in the same way the extension functions above use them.
    suspend fun enqueueAccountUpsert(engine: SyncEngine, accountId: String, entity: AccountEntity) {
        with(engine) {
            // Throws before anything is queued when the entity's id is not the account id.
            if (entity.id != accountId) throw IllegalArgumentException("AccountEntity.id does not match accountId")

            // The payload sets no lastModifiedByRole or lastModifiedByUserId, though the account
            // mapper above reads both from remote rows.
            val row = SbAccountRow(
                id = entity.id,
                email = entity.email,
                ownerName = entity.ownerName,
                businessName = entity.businessName,
                phone = entity.phone,
                website = entity.website,
                street = entity.street,
                city = entity.city,
                stateCode = entity.stateCode,
                zip = entity.zip,
                logoUrl = entity.logoUrl,
                createdAt = entity.createdAt,
                updatedAt = entity.updatedAt,
                deletedAt = entity.deletedAt
            )

            val nowMs = clock()
            // Same entry shape as the child tables, with tableName accounts and rowId equal to the
            // account id; ensureAccountExists finds this entry by that table name.
            enqueue(
                SyncOutboxEntry(
                    id = "sync_${UUID.randomUUID()}",
                    accountId = accountId,
                    tableName = "accounts",
                    rowId = row.id,
                    op = "UPSERT",
                    payloadJson = json.encodeToString(SbAccountRow.serializer(), row),
                    rowUpdatedAt = row.updatedAt,
                    status = "PENDING",
                    attemptCount = 0,
                    lastError = null,
                    nextAttemptAt = null,
                    createdAt = nowMs,
                    updatedAt = nowMs
                )
            )
        }
    }
}
