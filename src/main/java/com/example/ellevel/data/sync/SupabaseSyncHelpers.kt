/*
 * Moves crew and scheduling records between the local Room database and Supabase tables in both
 * directions. Local changes leave through push helpers, which flatten an entity into a
 * serializable row, turn Boolean flags into 1 or 0, and hand the JSON to the engine's
 * enqueueUpsert with the table name and row id. The outbox apply helpers take such an entry,
 * decode it and run the matching upsert or delete against the table. Pull helpers fetch an
 * account's rows changed since a watermark, pass them to advanceWatermark, and merge each row into
 * its DAO using the same echo, role and timestamp checks. The toEntity converters reverse the push
 * mapping and read any non-zero flag as true.
 */
package com.example.ellevel.data.sync

import io.github.jan.supabase.postgrest.postgrest
import room.schedule.AssignmentTypeEntity
import room.schedule.CrewAssignmentEntity
import room.schedule.CrewMemberEntity
import room.schedule.CrewMemberSkillEntity
import room.schedule.ScheduledEventEntity
import room.schedule.ScheduledEventSkillEntity
import room.schedule.SkillEntity
import room.sync.SyncOutboxEntry
import app.supabase.SupabaseProvider
import app.sync.SyncEngine
import app.sync.SyncPuller

// Crew & scheduling module — Supabase sync helpers.

// ── Per-entity push helpers ──────────

suspend fun SyncEngine.pushCrewMemberSkill(accountId: String, entity: CrewMemberSkillEntity) {
    // Copies every entity field one to one into the wire row. This type has no Boolean flags, so
    // nothing is converted. No network call happens here: the row only goes to enqueueUpsert.
    val row = SbCrewMemberSkillRow(
        id = entity.id, accountId = entity.accountId, crewMemberId = entity.crewMemberId, skillId = entity.skillId,
        createdAt = entity.createdAt, updatedAt = entity.updatedAt, deletedAt = entity.deletedAt,
        lastModifiedByRole = entity.lastModifiedByRole,
        lastModifiedByUserId = entity.lastModifiedByUserId
    )
    // The table name, row id and the entity's updatedAt are passed along with the JSON. The table
    // name matches the one pullCrewMemberSkills and applyCrewMemberSkillOutbox use for this type.
    enqueueUpsert(accountId, "crew_member_skills", entity.id, json.encodeToString(SbCrewMemberSkillRow.serializer(), row), entity.updatedAt)
}

// ── Pull helpers ──────────

suspend fun SyncPuller.pullScheduledEvents(accountId: String, since: String?): Pair<Int, Int> {
    // Rows are always limited to the account. When since is null the gte filter is skipped and
    // every row of the account is fetched. Otherwise only rows with serverUpdatedAt at or after
    // since come back, so a row stamped exactly at the watermark is fetched again and goes through
    // the merge below.
    val rows = SupabaseProvider.client.postgrest["scheduled_events"]
        .select { filter { eq("accountId", accountId); since?.let { gte("serverUpdatedAt", it) } } }
        .decodeList<SbScheduledEventRow>()
    // The whole fetched list is passed on before any local write, so this runs even when every row
    // is later skipped.
    advanceWatermark(rows)
    // Counts only the rows written locally. Rows skipped by the checks below are not counted.
    var applied = 0
    rows.forEach { remote ->
        val local = database.scheduledEventDao().getByIdOnce(remote.id)
        // A row whose id is unknown locally is inserted straight from the remote copy, with no
        // echo or role checks.
        if (local == null) {
            database.scheduledEventDao().upsert(remote.toEntity()); applied++
        } else if (!isEchoOfOwnWrite(local.updatedAt, remote.updatedAt, remote.lastModifiedByUserId)
            && !SyncPuller.remoteWins(remote.updatedAt, local.updatedAt, remote.lastModifiedByRole, local.lastModifiedByRole)) {
            // This branch is reached only when isEchoOfOwnWrite and remoteWins both return false
            // for this pair. shouldApplyRemote then decides whether the merged record starts from
            // the remote fields or keeps the local ones. In either case exactly one record is
            // written.
            val base = if (SyncPuller.shouldApplyRemote(local.updatedAt, remote.updatedAt, local.lastModifiedByRole, remote.lastModifiedByRole, local.lastModifiedByUserId, remote.lastModifiedByUserId)) remote.toEntity() else local
            // Whichever base is chosen, updatedAt becomes the later of the two stamps, and a
            // deletion on either side survives. For example, if local deletedAt is set and remote
            // is null, the local tombstone stays. If remote deletedAt is set, it replaces the
            // local value even when the local fields were kept.
            database.scheduledEventDao().upsert(base.copy(updatedAt = maxOf(local.updatedAt, remote.updatedAt), deletedAt = remote.deletedAt ?: local.deletedAt))
            applied++
        }
    }
    // The second value of the pair is always 0 in this function. The written count is carried only
    // in the first value.
    return applied to 0
}

/**
 * Uses the same fetch, watermark and three-way merge as pullScheduledEvents, on the skills table
 * through skillDao.
 */
suspend fun SyncPuller.pullSkills(accountId: String, since: String?): Pair<Int, Int> {
    val rows = SupabaseProvider.client.postgrest["skills"]
        .select { filter { eq("accountId", accountId); since?.let { gte("serverUpdatedAt", it) } } }
        .decodeList<SbSkillRow>()
    // Called with every fetched skill row, before the loop, just as in the other pulls.
    advanceWatermark(rows)
    var applied = 0
    rows.forEach { remote ->
        val local = database.skillDao().getByIdOnce(remote.id)
        if (local == null) {
            database.skillDao().upsert(remote.toEntity()); applied++
        } else if (!isEchoOfOwnWrite(local.updatedAt, remote.updatedAt, remote.lastModifiedByUserId)
            && !SyncPuller.remoteWins(remote.updatedAt, local.updatedAt, remote.lastModifiedByRole, local.lastModifiedByRole)) {
            val base = if (SyncPuller.shouldApplyRemote(local.updatedAt, remote.updatedAt, local.lastModifiedByRole, remote.lastModifiedByRole, local.lastModifiedByUserId, remote.lastModifiedByUserId)) remote.toEntity() else local
            database.skillDao().upsert(base.copy(updatedAt = maxOf(local.updatedAt, remote.updatedAt), deletedAt = remote.deletedAt ?: local.deletedAt))
            applied++
        }
    }
    return applied to 0
}

/**
 * Uses the same steps for crew_members through crewMemberDao. A merged record keeps every field of
 * its chosen base, apart from updatedAt and deletedAt.
 */
suspend fun SyncPuller.pullCrewMembers(accountId: String, since: String?): Pair<Int, Int> {
    val rows = SupabaseProvider.client.postgrest["crew_members"]
        .select { filter { eq("accountId", accountId); since?.let { gte("serverUpdatedAt", it) } } }
        .decodeList<SbCrewMemberRow>()
    advanceWatermark(rows)
    var applied = 0
    rows.forEach { remote ->
        val local = database.crewMemberDao().getByIdOnce(remote.id)
        if (local == null) {
            database.crewMemberDao().upsert(remote.toEntity()); applied++
        } else if (!isEchoOfOwnWrite(local.updatedAt, remote.updatedAt, remote.lastModifiedByUserId)
            && !SyncPuller.remoteWins(remote.updatedAt, local.updatedAt, remote.lastModifiedByRole, local.lastModifiedByRole)) {
            val base = if (SyncPuller.shouldApplyRemote(local.updatedAt, remote.updatedAt, local.lastModifiedByRole, remote.lastModifiedByRole, local.lastModifiedByUserId, remote.lastModifiedByUserId)) remote.toEntity() else local
            database.crewMemberDao().upsert(base.copy(updatedAt = maxOf(local.updatedAt, remote.updatedAt), deletedAt = remote.deletedAt ?: local.deletedAt))
            applied++
        }
    }
    return applied to 0
}

/**
 * Uses the same steps for crew_member_skills. These rows link a crew member to a skill, so a
 * remote deletedAt marks that link deleted locally, even when the local base is kept.
 */
suspend fun SyncPuller.pullCrewMemberSkills(accountId: String, since: String?): Pair<Int, Int> {
    val rows = SupabaseProvider.client.postgrest["crew_member_skills"]
        .select { filter { eq("accountId", accountId); since?.let { gte("serverUpdatedAt", it) } } }
        .decodeList<SbCrewMemberSkillRow>()
    advanceWatermark(rows)
    var applied = 0
    rows.forEach { remote ->
        val local = database.crewMemberSkillDao().getByIdOnce(remote.id)
        if (local == null) {
            database.crewMemberSkillDao().upsert(remote.toEntity()); applied++
        } else if (!isEchoOfOwnWrite(local.updatedAt, remote.updatedAt, remote.lastModifiedByUserId)
            && !SyncPuller.remoteWins(remote.updatedAt, local.updatedAt, remote.lastModifiedByRole, local.lastModifiedByRole)) {
            val base = if (SyncPuller.shouldApplyRemote(local.updatedAt, remote.updatedAt, local.lastModifiedByRole, remote.lastModifiedByRole, local.lastModifiedByUserId, remote.lastModifiedByUserId)) remote.toEntity() else local
            database.crewMemberSkillDao().upsert(base.copy(updatedAt = maxOf(local.updatedAt, remote.updatedAt), deletedAt = remote.deletedAt ?: local.deletedAt))
            applied++
        }
    }
    return applied to 0
}

/**
 * Uses the same steps for scheduled_event_skills, the rows linking an event to a skill, through
 * scheduledEventSkillDao.
 */
suspend fun SyncPuller.pullScheduledEventSkills(accountId: String, since: String?): Pair<Int, Int> {
    val rows = SupabaseProvider.client.postgrest["scheduled_event_skills"]
        .select { filter { eq("accountId", accountId); since?.let { gte("serverUpdatedAt", it) } } }
        .decodeList<SbScheduledEventSkillRow>()
    advanceWatermark(rows)
    var applied = 0
    rows.forEach { remote ->
        val local = database.scheduledEventSkillDao().getByIdOnce(remote.id)
        if (local == null) {
            database.scheduledEventSkillDao().upsert(remote.toEntity()); applied++
        } else if (!isEchoOfOwnWrite(local.updatedAt, remote.updatedAt, remote.lastModifiedByUserId)
            && !SyncPuller.remoteWins(remote.updatedAt, local.updatedAt, remote.lastModifiedByRole, local.lastModifiedByRole)) {
            val base = if (SyncPuller.shouldApplyRemote(local.updatedAt, remote.updatedAt, local.lastModifiedByRole, remote.lastModifiedByRole, local.lastModifiedByUserId, remote.lastModifiedByUserId)) remote.toEntity() else local
            database.scheduledEventSkillDao().upsert(base.copy(updatedAt = maxOf(local.updatedAt, remote.updatedAt), deletedAt = remote.deletedAt ?: local.deletedAt))
            applied++
        }
    }
    return applied to 0
}

/**
 * Uses the same fetch and merge for crew_assignments, written in a more compact form.
 */
suspend fun SyncPuller.pullCrewAssignments(accountId: String, since: String?): Pair<Int, Int> {
    val rows = SupabaseProvider.client.postgrest["crew_assignments"]
        .select { filter { eq("accountId", accountId); since?.let { gte("serverUpdatedAt", it) } } }
        .decodeList<SbCrewAssignmentRow>()
    advanceWatermark(rows)
    var applied = 0
    // The DAO is fetched once and reused for every row, instead of once per lookup as in the
    // earlier pulls. The merge rules do not change.
    val dao = database.crewAssignmentDao()
    rows.forEach { remote ->
        val local = dao.getByIdOnce(remote.id)
        // Makes the same three-way choice as above on one line. A new id is inserted; an existing
        // row is skipped when it is an echo of this user's own write or when remoteWins returns
        // true.
        if (local == null) { dao.upsert(remote.toEntity()); applied++ } else if (!isEchoOfOwnWrite(local.updatedAt, remote.updatedAt, remote.lastModifiedByUserId) && !SyncPuller.remoteWins(remote.updatedAt, local.updatedAt, remote.lastModifiedByRole, local.lastModifiedByRole)) {
            // Builds the merged record and writes it in one statement, using the later updatedAt
            // and the remote deletedAt before the local one. The row is counted only after the
            // upsert.
            val base = if (SyncPuller.shouldApplyRemote(local.updatedAt, remote.updatedAt, local.lastModifiedByRole, remote.lastModifiedByRole, local.lastModifiedByUserId, remote.lastModifiedByUserId)) remote.toEntity() else local; dao.upsert(base.copy(updatedAt = maxOf(local.updatedAt, remote.updatedAt), deletedAt = remote.deletedAt ?: local.deletedAt)); applied++
        }
    }
    // As in every pull here, the second value of the pair is always 0.
    return applied to 0
}

/**
 * Uses the same fetch and compact merge for assignment_types, with the DAO held once for the loop.
 */
suspend fun SyncPuller.pullAssignmentTypes(accountId: String, since: String?): Pair<Int, Int> {
    val rows = SupabaseProvider.client.postgrest["assignment_types"]
        .select { filter { eq("accountId", accountId); since?.let { gte("serverUpdatedAt", it) } } }
        .decodeList<SbAssignmentTypeRow>()
    advanceWatermark(rows)
    var applied = 0
    val dao = database.assignmentTypeDao()
    rows.forEach { remote ->
        val local = dao.getByIdOnce(remote.id)
        if (local == null) { dao.upsert(remote.toEntity()); applied++ } else if (!isEchoOfOwnWrite(local.updatedAt, remote.updatedAt, remote.lastModifiedByUserId) && !SyncPuller.remoteWins(remote.updatedAt, local.updatedAt, remote.lastModifiedByRole, local.lastModifiedByRole)) {
            val base = if (SyncPuller.shouldApplyRemote(local.updatedAt, remote.updatedAt, local.lastModifiedByRole, remote.lastModifiedByRole, local.lastModifiedByUserId, remote.lastModifiedByUserId)) remote.toEntity() else local; dao.upsert(base.copy(updatedAt = maxOf(local.updatedAt, remote.updatedAt), deletedAt = remote.deletedAt ?: local.deletedAt)); applied++
        }
    }
    return applied to 0
}

// ── Outbox apply helpers ──────────

suspend fun SyncEngine.applySkillOutbox(entry: SyncOutboxEntry) {
    // Only an UPSERT entry reads payloadJson. A DELETE uses just accountId and rowId from the
    // entry.
    val postgrest = SupabaseProvider.client.postgrest
    // Op strings are matched exactly, so any other op, including a lower-case one, reaches the
    // else branch and throws IllegalStateException. A null payloadJson on UPSERT throws
    // IllegalArgumentException before any network call. The upsert sends a one-element list. The
    // delete filters on both accountId and id, so a row with the same id under another account is
    // left alone.
    when (entry.op) {
        "UPSERT" -> { val row = json.decodeFromString(SbSkillRow.serializer(), entry.payloadJson ?: throw IllegalArgumentException("Required value was null.")); postgrest["skills"].upsert(listOf(row)) }
        "DELETE" -> { postgrest["skills"].delete { filter { eq("accountId", entry.accountId); eq("id", entry.rowId) } } }
        else -> throw IllegalStateException("Unknown op=${entry.op}")
    }
}

/**
 * Applies the same UPSERT and DELETE handling as applySkillOutbox, against crew_members with
 * SbCrewMemberRow as the payload type.
 */
suspend fun SyncEngine.applyCrewMemberOutbox(entry: SyncOutboxEntry) {
    val postgrest = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> { val row = json.decodeFromString(SbCrewMemberRow.serializer(), entry.payloadJson ?: throw IllegalArgumentException("Required value was null.")); postgrest["crew_members"].upsert(listOf(row)) }
        "DELETE" -> { postgrest["crew_members"].delete { filter { eq("accountId", entry.accountId); eq("id", entry.rowId) } } }
        else -> throw IllegalStateException("Unknown op=${entry.op}")
    }
}

/**
 * Applies the same handling to crew_member_skills. The payload must decode as
 * SbCrewMemberSkillRow, the type pushCrewMemberSkill encodes.
 */
suspend fun SyncEngine.applyCrewMemberSkillOutbox(entry: SyncOutboxEntry) {
    val postgrest = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> { val row = json.decodeFromString(SbCrewMemberSkillRow.serializer(), entry.payloadJson ?: throw IllegalArgumentException("Required value was null.")); postgrest["crew_member_skills"].upsert(listOf(row)) }
        "DELETE" -> { postgrest["crew_member_skills"].delete { filter { eq("accountId", entry.accountId); eq("id", entry.rowId) } } }
        else -> throw IllegalStateException("Unknown op=${entry.op}")
    }
}

/**
 * Applies the same handling to scheduled_event_skills. The payload must decode as
 * SbScheduledEventSkillRow, matching pushScheduledEventSkill.
 */
suspend fun SyncEngine.applyScheduledEventSkillOutbox(entry: SyncOutboxEntry) {
    val postgrest = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> { val row = json.decodeFromString(SbScheduledEventSkillRow.serializer(), entry.payloadJson ?: throw IllegalArgumentException("Required value was null.")); postgrest["scheduled_event_skills"].upsert(listOf(row)) }
        "DELETE" -> { postgrest["scheduled_event_skills"].delete { filter { eq("accountId", entry.accountId); eq("id", entry.rowId) } } }
        else -> throw IllegalStateException("Unknown op=${entry.op}")
    }
}

/**
 * Applies the same handling to assignment_types. The payload must decode as SbAssignmentTypeRow,
 * matching pushAssignmentType.
 */
suspend fun SyncEngine.applyAssignmentTypeOutbox(entry: SyncOutboxEntry) {
    val postgrest = SupabaseProvider.client.postgrest
    when (entry.op) {
        "UPSERT" -> { val row = json.decodeFromString(SbAssignmentTypeRow.serializer(), entry.payloadJson ?: throw IllegalArgumentException("Required value was null.")); postgrest["assignment_types"].upsert(listOf(row)) }
        "DELETE" -> { postgrest["assignment_types"].delete { filter { eq("accountId", entry.accountId); eq("id", entry.rowId) } } }
        else -> throw IllegalStateException("Unknown op=${entry.op}")
    }
}

// ── Row → entity converters ────────────────────────────────

fun SbCrewAssignmentRow.toEntity() = CrewAssignmentEntity(
    id = id, accountId = accountId, scheduledEventId = scheduledEventId,
    crewMemberId = crewMemberId, assignmentTypeId = assignmentTypeId,
    startDateTime = startDateTime, endDateTime = endDateTime, status = status,
    weatherDependent = weatherDependent != 0, notes = notes,
    createdAt = createdAt, updatedAt = updatedAt, deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole, lastModifiedByUserId = lastModifiedByUserId
)
/**
 * isSystem, isActive and blocksSchedule arrive as integers. The != 0 test reads any non-zero value
 * as true, 2 as well as 1, while the push side writes back only 1 or 0.
 */
fun SbAssignmentTypeRow.toEntity() = AssignmentTypeEntity(
    id = id, accountId = accountId, name = name, category = category,
    color = color, isSystem = isSystem != 0, isActive = isActive != 0,
    blocksSchedule = blocksSchedule != 0,
    sortOrder = sortOrder, createdAt = createdAt, updatedAt = updatedAt,
    deletedAt = deletedAt, lastModifiedByRole = lastModifiedByRole, lastModifiedByUserId = lastModifiedByUserId
)

/**
 * allDay is the only integer flag here. Coordinates, requiredSkills and the block fields are
 * copied unchanged.
 */
fun SbScheduledEventRow.toEntity() = ScheduledEventEntity(
    id = id, accountId = accountId, title = title, description = description,
    startDateTime = startDateTime, endDateTime = endDateTime, allDay = allDay != 0,
    eventType = eventType, status = status, color = color,
    customerId = customerId, jobId = jobId, crewMemberId = crewMemberId,
    location = location, latitude = latitude, longitude = longitude,
    requiredSkills = requiredSkills,
    blockId = blockId, blockSequence = blockSequence, notes = notes,
    createdAt = createdAt, updatedAt = updatedAt,
    deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole, lastModifiedByUserId = lastModifiedByUserId
)
/**
 * isSystem and isActive use the same != 0 rule. sortOrder is copied as received.
 */
fun SbSkillRow.toEntity() = SkillEntity(
    id = id, accountId = accountId, name = name, color = color, sortOrder = sortOrder,
    isSystem = isSystem != 0, isActive = isActive != 0,
    createdAt = createdAt, updatedAt = updatedAt, deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole, lastModifiedByUserId = lastModifiedByUserId
)
/**
 * canViewSchedule and canEditSchedule are the only converted fields. Every other column, userId
 * included, is copied unchanged.
 */
fun SbCrewMemberRow.toEntity() = CrewMemberEntity(
    id = id, accountId = accountId, firstName = firstName, lastName = lastName,
    displayName = displayName, phone = phone, email = email, role = role,
    status = status, hourlyRate = hourlyRate, color = color,
    displayTitle = displayTitle, pinCode = pinCode,
    canViewSchedule = canViewSchedule != 0, canEditSchedule = canEditSchedule != 0,
    userId = userId,
    createdAt = createdAt, updatedAt = updatedAt,
    deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole, lastModifiedByUserId = lastModifiedByUserId
)
/**
 * This link row has no flags, so each field maps straight across.
 */
fun SbCrewMemberSkillRow.toEntity() = CrewMemberSkillEntity(
    id = id, accountId = accountId, crewMemberId = crewMemberId, skillId = skillId,
    createdAt = createdAt, updatedAt = updatedAt, deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole, lastModifiedByUserId = lastModifiedByUserId
)
/**
 * This row has no flags either. It carries only the event id, the skill id and the shared sync
 * columns.
 */
fun SbScheduledEventSkillRow.toEntity() = ScheduledEventSkillEntity(
    id = id, accountId = accountId, scheduledEventId = scheduledEventId, skillId = skillId,
    createdAt = createdAt, updatedAt = updatedAt, deletedAt = deletedAt,
    lastModifiedByRole = lastModifiedByRole, lastModifiedByUserId = lastModifiedByUserId
)

/** The functions callers reach as SupabaseSyncHelpers.name, each taking the engine first. */
object SupabaseSyncHelpers {

    // Follows the same path as pushCrewMemberSkill: map the entity, encode it, and hand it to
    // enqueueUpsert under scheduled_events.
    suspend fun pushScheduledEvent(engine: SyncEngine, accountId: String, entity: ScheduledEventEntity) {
        // with(engine) brings the engine's json and enqueueUpsert into scope, because these
        // functions take the engine as a parameter rather than as a receiver.
        with(engine) {
            // allDay goes out as 1 or 0. This is the inverse of the != 0 check in toEntity, so a
            // value survives a round trip.
            val row = SbScheduledEventRow(
                id = entity.id, accountId = entity.accountId, title = entity.title,
                description = entity.description, startDateTime = entity.startDateTime,
                endDateTime = entity.endDateTime, allDay = if (entity.allDay) 1 else 0,
                eventType = entity.eventType, status = entity.status, color = entity.color,
                customerId = entity.customerId, jobId = entity.jobId, crewMemberId = entity.crewMemberId,
                location = entity.location, latitude = entity.latitude, longitude = entity.longitude,
                requiredSkills = entity.requiredSkills,
                blockId = entity.blockId, blockSequence = entity.blockSequence, notes = entity.notes,
                createdAt = entity.createdAt, updatedAt = entity.updatedAt,
                deletedAt = entity.deletedAt,
                lastModifiedByRole = entity.lastModifiedByRole,
                lastModifiedByUserId = entity.lastModifiedByUserId
            )
            // Passes entity.id as the row id and entity.updatedAt as the change time, as every
            // push here does.
            enqueueUpsert(accountId, "scheduled_events", entity.id, json.encodeToString(SbScheduledEventRow.serializer(), row), entity.updatedAt)
        }
    }

    // Pushes a crew member under crew_members, using the same path.
    suspend fun pushCrewMember(engine: SyncEngine, accountId: String, entity: CrewMemberEntity) {
        with(engine) {
            // The two permission flags become 1 or 0. pinCode and hourlyRate are copied exactly as
            // stored.
            val row = SbCrewMemberRow(
                id = entity.id, accountId = entity.accountId, firstName = entity.firstName,
                lastName = entity.lastName, displayName = entity.displayName, phone = entity.phone,
                email = entity.email, role = entity.role, status = entity.status,
                hourlyRate = entity.hourlyRate, color = entity.color, displayTitle = entity.displayTitle,
                pinCode = entity.pinCode,
                canViewSchedule = if (entity.canViewSchedule) 1 else 0,
                canEditSchedule = if (entity.canEditSchedule) 1 else 0,
                userId = entity.userId, createdAt = entity.createdAt, updatedAt = entity.updatedAt,
                deletedAt = entity.deletedAt,
                lastModifiedByRole = entity.lastModifiedByRole,
                lastModifiedByUserId = entity.lastModifiedByUserId
            )
            enqueueUpsert(accountId, "crew_members", entity.id, json.encodeToString(SbCrewMemberRow.serializer(), row), entity.updatedAt)
        }
    }

    // Pushes a skill under skills.
    suspend fun pushSkill(engine: SyncEngine, accountId: String, entity: SkillEntity) {
        with(engine) {
            // isSystem and isActive become 1 or 0. The remaining fields go across unchanged.
            val row = SbSkillRow(
                id = entity.id, accountId = entity.accountId, name = entity.name, color = entity.color,
                sortOrder = entity.sortOrder, isSystem = if (entity.isSystem) 1 else 0,
                isActive = if (entity.isActive) 1 else 0, createdAt = entity.createdAt, updatedAt = entity.updatedAt,
                deletedAt = entity.deletedAt,
                lastModifiedByRole = entity.lastModifiedByRole,
                lastModifiedByUserId = entity.lastModifiedByUserId
            )
            enqueueUpsert(accountId, "skills", entity.id, json.encodeToString(SbSkillRow.serializer(), row), entity.updatedAt)
        }
    }

    // Pushes an assignment type under assignment_types.
    suspend fun pushAssignmentType(engine: SyncEngine, accountId: String, entity: AssignmentTypeEntity) {
        with(engine) {
            // Three flags are converted here: isSystem, isActive and blocksSchedule.
            val row = SbAssignmentTypeRow(
                id = entity.id, accountId = entity.accountId, name = entity.name,
                category = entity.category, color = entity.color,
                isSystem = if (entity.isSystem) 1 else 0, isActive = if (entity.isActive) 1 else 0,
                blocksSchedule = if (entity.blocksSchedule) 1 else 0,
                sortOrder = entity.sortOrder, createdAt = entity.createdAt,
                updatedAt = entity.updatedAt, deletedAt = entity.deletedAt,
                lastModifiedByRole = entity.lastModifiedByRole,
                lastModifiedByUserId = entity.lastModifiedByUserId
            )
            enqueueUpsert(accountId, "assignment_types", entity.id, json.encodeToString(SbAssignmentTypeRow.serializer(), row), entity.updatedAt)
        }
    }

    // Pushes a crew assignment under crew_assignments. Its pulled rows come back through
    // pullCrewAssignments and SbCrewAssignmentRow.toEntity.
    suspend fun pushCrewAssignment(engine: SyncEngine, accountId: String, entity: CrewAssignmentEntity) {
        with(engine) {
            // weatherDependent is the only flag. It becomes 1 or 0.
            val row = SbCrewAssignmentRow(
                id = entity.id, accountId = entity.accountId, scheduledEventId = entity.scheduledEventId,
                crewMemberId = entity.crewMemberId, assignmentTypeId = entity.assignmentTypeId,
                startDateTime = entity.startDateTime, endDateTime = entity.endDateTime,
                status = entity.status, weatherDependent = if (entity.weatherDependent) 1 else 0,
                notes = entity.notes, createdAt = entity.createdAt, updatedAt = entity.updatedAt,
                deletedAt = entity.deletedAt,
                lastModifiedByRole = entity.lastModifiedByRole,
                lastModifiedByUserId = entity.lastModifiedByUserId
            )
            enqueueUpsert(accountId, "crew_assignments", entity.id, json.encodeToString(SbCrewAssignmentRow.serializer(), row), entity.updatedAt)
        }
    }

    // Pushes an event-skill link under scheduled_event_skills.
    suspend fun pushScheduledEventSkill(engine: SyncEngine, accountId: String, entity: ScheduledEventSkillEntity) {
        with(engine) {
            val row = SbScheduledEventSkillRow(
                id = entity.id, accountId = entity.accountId, scheduledEventId = entity.scheduledEventId, skillId = entity.skillId,
                createdAt = entity.createdAt, updatedAt = entity.updatedAt, deletedAt = entity.deletedAt,
                lastModifiedByRole = entity.lastModifiedByRole,
                lastModifiedByUserId = entity.lastModifiedByUserId
            )
            // The table name matches applyScheduledEventSkillOutbox and pullScheduledEventSkills.
            enqueueUpsert(accountId, "scheduled_event_skills", entity.id, json.encodeToString(SbScheduledEventSkillRow.serializer(), row), entity.updatedAt)
        }
    }
}
