/*
 * Moves four account-scoped tables (crew invites, crew role permissions, license keys and
 * sub-customer access) between the local database and Supabase PostgREST. Each pull function
 * fetches one table's rows for an account, hands the whole batch to the puller's watermark, then
 * merges each row into its local DAO with the SyncPuller conflict helpers. The push functions in
 * SupabaseSyncHelper turn a local entity into its Sb*Row shape, encode it with engine.json and
 * enqueue it in the outbox. The apply*Outbox functions later decode that JSON with the same
 * serializer and upsert or delete the row remotely. The toEntity mappers turn remote rows back
 * into local entities.
 */
package com.example.ellevel.data.sync

import app.supabase.SupabaseProvider
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import room.licensing.CrewInviteEntity
import room.licensing.LicenseKeyEntity
import room.permissions.CrewRolePermissionEntity
import room.permissions.SubCustomerAccessEntity
import room.sync.SyncOutboxEntry
import app.sync.SyncEngine
import app.sync.SyncPuller


/**
 * Pulls crew_invites for accountId and merges them locally, returning the merged count paired with
 * zero. Unlike the other pulls, it never stores a remote token: new rows arrive with an empty
 * token, and existing rows keep their own non-blank token.
 */
suspend fun syncCrewInvites(puller: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    // The accountId filter is always applied. When since is null there is no serverUpdatedAt
    // bound, so every row of the account is fetched. The bound uses gte, which is inclusive, so a
    // row stamped exactly at since is fetched again on the next pull.
    val rows = SupabaseProvider.client.postgrest["crew_invites"]
        .select(
            columns = Columns.ALL,
            request = {
                filter { eq("accountId", accountId) }
        if (since != null) filter { gte("serverUpdatedAt", since) }
            },
        ).decodeList<SbCrewInviteRow>()

    // Called with the full batch before any row is merged, so it runs even for rows that are later
    // skipped.
    puller.advanceWatermark(rows)
    var applied = 0

    for (row in rows) {
        val localDao = puller.db.crewInviteDao()
        // A null result means the row is new on this device; anything else goes through the echo
        // and conflict checks below.
        val local = localDao.getByIdOnce(row.id)
        // Remote tokens are never stored; a non-blank local token is kept.
        val sanitizedInbound = row.copy(token = "")
        // A new row is inserted from the blanked copy, so its local token is empty, and it counts
        // as applied without any conflict check.
        if (local == null) {
            localDao.upsert(sanitizedInbound.toEntity())
            applied++
            continue
        }

        // Rows the helper reports as an echo of this device's own write are skipped: nothing is
        // written and nothing is counted.
        if (puller.isEchoOfOwnWrite(local.updatedAt, row.updatedAt, row.lastModifiedByUserId)) continue
        if (SyncPuller.remoteWins(row.updatedAt, local.updatedAt, row.lastModifiedByRole, local.lastModifiedByRole)) continue

        // Keeps the local token only if it has a non-whitespace character; a blank or
        // whitespace-only token becomes "". Either way, the token stored below is never the remote
        // one.
        val localToken = local.token.takeIf { it.isNotBlank() } ?: ""
        // Counted before the branch, so a row counts as applied whether it takes the remote fields
        // or only merges its timestamp and tombstone into the local row.
        applied++
        if (SyncPuller.shouldApplyRemote(
                local.updatedAt,
                row.updatedAt,
                local.lastModifiedByRole,
                row.lastModifiedByRole,
                local.lastModifiedByUserId,
                row.lastModifiedByUserId,
            )
        ) {
            // Remote fields replace the local ones except token. updatedAt becomes the larger of
            // the two values. deletedAt takes the remote value when it is set and otherwise keeps
            // the local one, so a remote null never clears a local deletion.
            localDao.upsert(
                sanitizedInbound.toEntity().copy(
                    token = localToken,
                    updatedAt = maxOf(local.updatedAt, row.updatedAt),
                    deletedAt = row.deletedAt ?: local.deletedAt,
                ),
            )
        } else {
            // Local fields are kept, but the same updatedAt and deletedAt merge still runs. For
            // example, a remote row carrying deletedAt marks the unchanged local row deleted, and
            // the local updatedAt moves up to the remote one if that is larger.
            localDao.upsert(
                local.copy(
                    token = localToken,
                    updatedAt = maxOf(local.updatedAt, row.updatedAt),
                    deletedAt = row.deletedAt ?: local.deletedAt,
                ),
            )
        }
    }
    // The second element is always 0 here.
    return applied to 0
}

/**
 * Pulls crew_role_permissions with the same fetch, watermark, echo check, conflict checks and
 * counting as syncCrewInvites, minus the token handling; inbound rows are stored as received.
 */
suspend fun syncCrewRolePermissions(puller: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    val rows = SupabaseProvider.client.postgrest["crew_role_permissions"]
        .select(
            columns = Columns.ALL,
            request = {
                filter { eq("accountId", accountId) }
        if (since != null) filter { gte("serverUpdatedAt", since) }
            },
        ).decodeList<SbCrewRolePermissionRow>()

    puller.advanceWatermark(rows)
    var applied = 0

    for (row in rows) {
        val localDao = puller.db.crewRolePermissionDao()
        val local = localDao.getByIdOnce(row.id)
        // A missing local row is inserted straight from the remote row and counted.
        if (local == null) {
            localDao.upsert(row.toEntity())
            applied++
            continue
        }

        if (puller.isEchoOfOwnWrite(local.updatedAt, row.updatedAt, row.lastModifiedByUserId)) continue
        if (SyncPuller.remoteWins(row.updatedAt, local.updatedAt, row.lastModifiedByRole, local.lastModifiedByRole)) continue

        applied++
        if (SyncPuller.shouldApplyRemote(
                local.updatedAt,
                row.updatedAt,
                local.lastModifiedByRole,
                row.lastModifiedByRole,
                local.lastModifiedByUserId,
                row.lastModifiedByUserId,
            )
        ) {
            // Remote permission fields win, with updatedAt set to the larger of the two values and
            // deletedAt = remote ?: local.
            localDao.upsert(
                row.toEntity().copy(
                    updatedAt = maxOf(local.updatedAt, row.updatedAt),
                    deletedAt = row.deletedAt ?: local.deletedAt,
                ),
            )
        } else {
            // Local permission flags stay as they are; only updatedAt and deletedAt are merged.
            localDao.upsert(
                local.copy(
                    updatedAt = maxOf(local.updatedAt, row.updatedAt),
                    deletedAt = row.deletedAt ?: local.deletedAt,
                ),
            )
        }
    }
    return applied to 0
}

/**
 * Pulls license_keys with the same merge rules as syncCrewRolePermissions, returning the applied
 * count paired with zero.
 */
suspend fun syncLicenseKeys(puller: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    val rows = SupabaseProvider.client.postgrest["license_keys"]
        .select(
            columns = Columns.ALL,
            request = {
                filter { eq("accountId", accountId) }
        if (since != null) filter { gte("serverUpdatedAt", since) }
            },
        ).decodeList<SbLicenseKeyRow>()

    puller.advanceWatermark(rows)
    var applied = 0

    for (row in rows) {
        val localDao = puller.db.licenseKeyDao()
        val local = localDao.getByIdOnce(row.id)
        if (local == null) {
            localDao.upsert(row.toEntity())
            applied++
            continue
        }

        if (puller.isEchoOfOwnWrite(local.updatedAt, row.updatedAt, row.lastModifiedByUserId)) continue
        if (SyncPuller.remoteWins(row.updatedAt, local.updatedAt, row.lastModifiedByRole, local.lastModifiedByRole)) continue

        applied++
        if (SyncPuller.shouldApplyRemote(
                local.updatedAt,
                row.updatedAt,
                local.lastModifiedByRole,
                row.lastModifiedByRole,
                local.lastModifiedByUserId,
                row.lastModifiedByUserId,
            )
        ) {
            localDao.upsert(
                row.toEntity().copy(
                    updatedAt = maxOf(local.updatedAt, row.updatedAt),
                    deletedAt = row.deletedAt ?: local.deletedAt,
                ),
            )
        } else {
            localDao.upsert(
                local.copy(
                    updatedAt = maxOf(local.updatedAt, row.updatedAt),
                    deletedAt = row.deletedAt ?: local.deletedAt,
                ),
            )
        }
    }
    return applied to 0
}

/**
 * Pulls sub_customer_access with the same merge rules as syncCrewRolePermissions, returning the
 * applied count paired with zero.
 */
suspend fun syncSubCustomerAccess(puller: SyncPuller, accountId: String, since: String?): Pair<Int, Int> {
    val rows = SupabaseProvider.client.postgrest["sub_customer_access"]
        .select(
            columns = Columns.ALL,
            request = {
                filter { eq("accountId", accountId) }
        if (since != null) filter { gte("serverUpdatedAt", since) }
            },
        ).decodeList<SbSubCustomerAccessRow>()

    puller.advanceWatermark(rows)
    var applied = 0

    for (row in rows) {
        val localDao = puller.db.subCustomerAccessDao()
        val local = localDao.getByIdOnce(row.id)
        if (local == null) {
            localDao.upsert(row.toEntity())
            applied++
            continue
        }

        if (puller.isEchoOfOwnWrite(local.updatedAt, row.updatedAt, row.lastModifiedByUserId)) continue
        if (SyncPuller.remoteWins(row.updatedAt, local.updatedAt, row.lastModifiedByRole, local.lastModifiedByRole)) continue

        applied++
        if (SyncPuller.shouldApplyRemote(
                local.updatedAt,
                row.updatedAt,
                local.lastModifiedByRole,
                row.lastModifiedByRole,
                local.lastModifiedByUserId,
                row.lastModifiedByUserId,
            )
        ) {
            localDao.upsert(
                row.toEntity().copy(
                    updatedAt = maxOf(local.updatedAt, row.updatedAt),
                    deletedAt = row.deletedAt ?: local.deletedAt,
                ),
            )
        } else {
            localDao.upsert(
                local.copy(
                    updatedAt = maxOf(local.updatedAt, row.updatedAt),
                    deletedAt = row.deletedAt ?: local.deletedAt,
                ),
            )
        }
    }
    return applied to 0
}

/**
 * Sends one outbox entry for crew_invites. UPSERT needs payloadJson, and requireNotNull throws
 * IllegalArgumentException when it is null. Any op other than UPSERT or DELETE throws
 * IllegalStateException through error, so the entry is not silently dropped.
 */
suspend fun applyCrewInviteOutbox(engine: SyncEngine, entry: SyncOutboxEntry) {
    val pg = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            // Decodes with the same engine.json and SbCrewInviteRow serializer that pushCrewInvite
            // used to encode the payload.
            val row = engine.json.decodeFromString(
                SbCrewInviteRow.serializer(),
                requireNotNull(entry.payloadJson),
            )
            // No onConflict is given, so the server's default conflict target decides whether this
            // inserts or updates.
            pg["crew_invites"].upsert(listOf(row))
        }
        "DELETE" -> {
            // Matching on accountId as well as rowId means an entry whose accountId differs from
            // the stored row's deletes nothing.
            pg["crew_invites"].delete {
                filter { eq("accountId", entry.accountId); eq("id", entry.rowId) }
            }
        }
        else -> error("Unknown op=${entry.op}")
    }
}

/**
 * Sends one crew_role_permissions outbox entry with the same op handling and null-payload rule as
 * applyCrewInviteOutbox.
 */
suspend fun applyCrewRolePermissionOutbox(engine: SyncEngine, entry: SyncOutboxEntry) {
    val pg = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            val row = engine.json.decodeFromString(
                SbCrewRolePermissionRow.serializer(),
                requireNotNull(entry.payloadJson),
            )
            // Resolves conflicts on the (accountId, role) pair rather than the default target, so
            // an account keeps one row per role and a repeat push for that role updates it in
            // place. Postgres needs a unique constraint on those two columns for this to work.
            pg["crew_role_permissions"].upsert(listOf(row)) {
                onConflict = "accountId,role"
            }
        }
        "DELETE" -> {
            pg["crew_role_permissions"].delete {
                filter { eq("accountId", entry.accountId); eq("id", entry.rowId) }
            }
        }
        else -> error("Unknown op=${entry.op}")
    }
}

/**
 * Sends one license_keys outbox entry: a plain upsert for UPSERT, or an accountId-and-id delete
 * for DELETE; any other op throws.
 */
suspend fun applyLicenseKeyOutbox(engine: SyncEngine, entry: SyncOutboxEntry) {
    val pg = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            val row = engine.json.decodeFromString(
                SbLicenseKeyRow.serializer(),
                requireNotNull(entry.payloadJson),
            )
            pg["license_keys"].upsert(listOf(row))
        }
        "DELETE" -> {
            pg["license_keys"].delete {
                filter { eq("accountId", entry.accountId); eq("id", entry.rowId) }
            }
        }
        else -> error("Unknown op=${entry.op}")
    }
}

/**
 * Sends one sub_customer_access outbox entry, following the same UPSERT and DELETE rules as
 * applyLicenseKeyOutbox.
 */
suspend fun applySubCustomerAccessOutbox(engine: SyncEngine, entry: SyncOutboxEntry) {
    val pg = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> {
            val row = engine.json.decodeFromString(
                SbSubCustomerAccessRow.serializer(),
                requireNotNull(entry.payloadJson),
            )
            pg["sub_customer_access"].upsert(listOf(row))
        }
        "DELETE" -> {
            pg["sub_customer_access"].delete {
                filter { eq("accountId", entry.accountId); eq("id", entry.rowId) }
            }
        }
        else -> error("Unknown op=${entry.op}")
    }
}

/**
 * Copies every field one for one, including token, so syncCrewInvites blanks the token on the row
 * before it reaches here.
 */
internal fun SbCrewInviteRow.toEntity() = CrewInviteEntity(
    id = id,
    accountId = accountId,
    email = email,
    token = token,
    role = role,
    licenseKeyId = licenseKeyId,
    crewMemberId = crewMemberId,
    status = status,
    invitedByUserId = invitedByUserId,
    invitedAt = invitedAt,
    acceptedAt = acceptedAt,
    expiresAt = expiresAt,
    createdAt = createdAt,
    updatedAt = updatedAt,
    deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole,
    lastModifiedByUserId = lastModifiedByUserId,
)

/**
 * Copies the license key columns one for one, with no defaults or transforms.
 */
fun SbLicenseKeyRow.toEntity() = LicenseKeyEntity(
    id = id,
    accountId = accountId,
    keyType = keyType,
    assignedToCrewId = assignedToCrewId,
    status = status,
    purchasedAt = purchasedAt,
    createdAt = createdAt,
    updatedAt = updatedAt,
    deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole,
    lastModifiedByUserId = lastModifiedByUserId,
)

/**
 * Copies every permission flag by name, so a flag added to only one of the two types fails to
 * compile here rather than being dropped.
 */
fun SbCrewRolePermissionRow.toEntity() = CrewRolePermissionEntity(
    id = id,
    accountId = accountId,
    role = role,
    customerContact = customerContact,
    customerAddress = customerAddress,
    customerAllJobs = customerAllJobs,
    jobAddPurchases = jobAddPurchases,
    jobViewTimeEntries = jobViewTimeEntries,
    jobEditCrewTimeEntries = jobEditCrewTimeEntries,
    jobMarkTaskComplete = jobMarkTaskComplete,
    jobMarkMaterialPurchased = jobMarkMaterialPurchased,
    catalogViewMaterials = catalogViewMaterials,
    catalogEditMaterials = catalogEditMaterials,
    catalogViewInventory = catalogViewInventory,
    catalogAddInventoryMovements = catalogAddInventoryMovements,
    catalogViewStores = catalogViewStores,
    catalogEditStores = catalogEditStores,
    scheduleViewAll = scheduleViewAll,
    scheduleAddEdit = scheduleAddEdit,
    crewManagementAccess = crewManagementAccess,
    timeClockViewOwn = timeClockViewOwn,
    timeClockSubmitManual = timeClockSubmitManual,
    timeClockRequestCorrection = timeClockRequestCorrection,
    timeClockViewCrew = timeClockViewCrew,
    timeClockEditCrew = timeClockEditCrew,
    timeClockApproveCrew = timeClockApproveCrew,
    createdAt = createdAt,
    updatedAt = updatedAt,
    deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole,
    lastModifiedByUserId = lastModifiedByUserId,
)

/**
 * Copies the sub-customer access columns one for one.
 */
fun SbSubCustomerAccessRow.toEntity() = SubCustomerAccessEntity(
    id = id,
    accountId = accountId,
    crewMemberId = crewMemberId,
    customerId = customerId,
    createdAt = createdAt,
    updatedAt = updatedAt,
    deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole,
    lastModifiedByUserId = lastModifiedByUserId,
)

/** The functions callers reach as SupabaseSyncHelper.name, each taking the engine first. */
object SupabaseSyncHelper {

    // Encodes the entity as an SbCrewRolePermissionRow and queues an upsert for
    // crew_role_permissions, which applyCrewRolePermissionOutbox later decodes. The entry is keyed
    // by the accountId argument and entity.id, while the payload carries entity.accountId, so a
    // caller passing a different accountId gets an entry and payload that disagree.
    // rowUpdatedAtIso is taken from entity.updatedAt.
    suspend fun pushCrewRolePermission(engine: SyncEngine, accountId: String, entity: CrewRolePermissionEntity) {
        engine.enqueueUpsert(
            accountId,
            "crew_role_permissions",
            entity.id,
            engine.json.encodeToString(
                SbCrewRolePermissionRow.serializer(),
                SbCrewRolePermissionRow(
                    id = entity.id,
                    accountId = entity.accountId,
                    role = entity.role,
                    customerContact = entity.customerContact,
                    customerAddress = entity.customerAddress,
                    customerAllJobs = entity.customerAllJobs,
                    jobAddPurchases = entity.jobAddPurchases,
                    jobViewTimeEntries = entity.jobViewTimeEntries,
                    jobEditCrewTimeEntries = entity.jobEditCrewTimeEntries,
                    jobMarkTaskComplete = entity.jobMarkTaskComplete,
                    jobMarkMaterialPurchased = entity.jobMarkMaterialPurchased,
                    catalogViewMaterials = entity.catalogViewMaterials,
                    catalogEditMaterials = entity.catalogEditMaterials,
                    catalogViewInventory = entity.catalogViewInventory,
                    catalogAddInventoryMovements = entity.catalogAddInventoryMovements,
                    catalogViewStores = entity.catalogViewStores,
                    catalogEditStores = entity.catalogEditStores,
                    scheduleViewAll = entity.scheduleViewAll,
                    scheduleAddEdit = entity.scheduleAddEdit,
                    crewManagementAccess = entity.crewManagementAccess,
                    timeClockViewOwn = entity.timeClockViewOwn,
                    timeClockSubmitManual = entity.timeClockSubmitManual,
                    timeClockRequestCorrection = entity.timeClockRequestCorrection,
                    timeClockViewCrew = entity.timeClockViewCrew,
                    timeClockEditCrew = entity.timeClockEditCrew,
                    timeClockApproveCrew = entity.timeClockApproveCrew,
                    createdAt = entity.createdAt,
                    updatedAt = entity.updatedAt,
                    deletedAt = entity.deletedAt,
                    lastModifiedByRole = entity.lastModifiedByRole,
                    lastModifiedByUserId = entity.lastModifiedByUserId,
                ),
            ),
            rowUpdatedAtIso = entity.updatedAt,
        )
    }

    // Queues a sub_customer_access upsert built from the entity's fields, with entity.updatedAt as
    // rowUpdatedAtIso.
    suspend fun pushSubCustomerAccess(engine: SyncEngine, accountId: String, entity: SubCustomerAccessEntity) {
        engine.enqueueUpsert(
            accountId,
            "sub_customer_access",
            entity.id,
            engine.json.encodeToString(
                SbSubCustomerAccessRow.serializer(),
                SbSubCustomerAccessRow(
                    id = entity.id,
                    accountId = entity.accountId,
                    crewMemberId = entity.crewMemberId,
                    customerId = entity.customerId,
                    createdAt = entity.createdAt,
                    updatedAt = entity.updatedAt,
                    deletedAt = entity.deletedAt,
                    lastModifiedByRole = entity.lastModifiedByRole,
                    lastModifiedByUserId = entity.lastModifiedByUserId,
                ),
            ),
            rowUpdatedAtIso = entity.updatedAt,
        )
    }

    // Queues a license_keys upsert built from the entity's fields, with entity.updatedAt as
    // rowUpdatedAtIso.
    suspend fun pushLicenseKey(engine: SyncEngine, accountId: String, entity: LicenseKeyEntity) {
        engine.enqueueUpsert(
            accountId,
            "license_keys",
            entity.id,
            engine.json.encodeToString(
                SbLicenseKeyRow.serializer(),
                SbLicenseKeyRow(
                    id = entity.id,
                    accountId = entity.accountId,
                    keyType = entity.keyType,
                    assignedToCrewId = entity.assignedToCrewId,
                    status = entity.status,
                    purchasedAt = entity.purchasedAt,
                    createdAt = entity.createdAt,
                    updatedAt = entity.updatedAt,
                    deletedAt = entity.deletedAt,
                    lastModifiedByRole = entity.lastModifiedByRole,
                    lastModifiedByUserId = entity.lastModifiedByUserId,
                ),
            ),
            rowUpdatedAtIso = entity.updatedAt,
        )
    }

    // Queues a crew_invites upsert. The payload includes entity.token, so the token does reach the
    // server even though syncCrewInvites never writes a remote token back locally.
    suspend fun pushCrewInvite(engine: SyncEngine, accountId: String, entity: CrewInviteEntity) {
        engine.enqueueUpsert(
            accountId,
            "crew_invites",
            entity.id,
            engine.json.encodeToString(
                SbCrewInviteRow.serializer(),
                SbCrewInviteRow(
                    id = entity.id,
                    accountId = entity.accountId,
                    email = entity.email,
                    token = entity.token,
                    role = entity.role,
                    licenseKeyId = entity.licenseKeyId,
                    crewMemberId = entity.crewMemberId,
                    status = entity.status,
                    invitedByUserId = entity.invitedByUserId,
                    invitedAt = entity.invitedAt,
                    acceptedAt = entity.acceptedAt,
                    expiresAt = entity.expiresAt,
                    createdAt = entity.createdAt,
                    updatedAt = entity.updatedAt,
                    deletedAt = entity.deletedAt,
                    lastModifiedByRole = entity.lastModifiedByRole,
                    lastModifiedByUserId = entity.lastModifiedByUserId,
                ),
            ),
            rowUpdatedAtIso = entity.updatedAt,
        )
    }
}
