package app.repository

import android.content.Context
import app.account.cleanup.CascadeDeletePlanner
import app.sync.SyncEngine
import com.example.ellevel.data.sync.SupabaseSyncHelper
import com.example.ellevel.data.sync.SupabaseSyncHelpers
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import room.AppDatabase
import room.licensing.LicenseKeyEntity
import room.schedule.AssignmentTypeEntity
import room.schedule.CrewAssignmentEntity
import room.schedule.CrewMemberEntity
import room.schedule.ScheduleEventStatus
import room.schedule.ScheduleEventType
import room.schedule.ScheduledEventEntity
import room.schedule.ScheduledEventSkillEntity
import room.schedule.SkillEntity

class ScheduleSyncRepository(private val context: Context) {

    /**
     * These are lazy, so the database and DAOs open on first use rather than at construction.
     */
    private val database by lazy { AppDatabase.get(context) }
    val scheduledEventDao by lazy { database.scheduledEventDao() }
    val crewMemberDao by lazy { database.crewMemberDao() }
    val skillDao by lazy { database.skillDao() }
    private val licenseKeyDao by lazy { database.licenseKeyDao() }
    val assignmentTypeDao by lazy { database.assignmentTypeDao() }
    val crewAssignmentDao by lazy { database.crewAssignmentDao() }
    val scheduledEventSkillDao by lazy { database.scheduledEventSkillDao() }
    private val syncScope by lazy { SyncEngine(context) }
    private val syncHelper by lazy { CascadeDeletePlanner(database, syncScope) }

    // The event editor reads the DAOs in call form.
    fun skillDao() = skillDao
    fun scheduledEventSkillDao() = scheduledEventSkillDao
    fun crewAssignmentDao() = crewAssignmentDao
    fun crewMemberDao() = crewMemberDao
    fun assignmentTypeDao() = assignmentTypeDao
    // The calendar reads the events' DAO in call form too.
    fun eventDao() = scheduledEventDao

    /**
     * The calendar's range reads go by account and start time: the schema's indexes on those two
     * columns are made where a database lacks them.
     */
    suspend fun ensureIndexes(accountId: String) = withContext(Dispatchers.IO) {
        database.openHelper.writableDatabase.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_scheduled_events_accountId` ON `scheduled_events` (`accountId`)")
        database.openHelper.writableDatabase.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_scheduled_events_startDateTime` ON `scheduled_events` (`startDateTime`)")
    }

    /**
     * Creates (null eventId) or updates the event from the editor's fields and saves it, queued
     * for sync. A blank customer or job id is stored as null.
     */
    suspend fun saveEvent(
        eventId: String?,
        db: AppDatabase,
        accountId: String,
        title: String,
        category: ScheduleEventType,
        status: ScheduleEventStatus,
        allDay: Boolean,
        startDateTime: String,
        endDateTime: String,
        notes: String,
        location: String,
        customerId: String,
        jobId: String,
    ) {
        val now = Instant.now().toString()
        val existing = eventId?.let { db.scheduledEventDao().getById(it) }
        val event = (existing ?: ScheduledEventEntity(
            id = eventId ?: UUID.randomUUID().toString(), accountId = accountId, title = title, description = null,
            startDateTime = startDateTime, endDateTime = endDateTime, allDay = allDay, eventType = category.name,
            status = status.name, color = category.defaultColor, customerId = null, jobId = null, crewMemberId = null,
            location = null, latitude = null, longitude = null, requiredSkills = null, blockId = null,
            blockSequence = null, notes = null, createdAt = now, updatedAt = now, deletedAt = null,
        )).copy(
            title = title, eventType = category.name, status = status.name, allDay = allDay,
            startDateTime = startDateTime, endDateTime = endDateTime, notes = notes.ifBlank { null },
            location = location.ifBlank { null }, customerId = customerId.ifBlank { null },
            jobId = jobId.ifBlank { null }, updatedAt = now,
        )
        saveScheduledEvent(accountId, event)
    }

    /** Deletes the event with what depends on it (the cascade planner). */
    suspend fun deleteEvent(accountId: String, eventId: String) = purgeScheduledEvents(accountId, eventId)

    /** Requires the skill on the event. */
    suspend fun addSkillToEvent(eventId: String, skill: SkillEntity) {
        val now = Instant.now().toString()
        saveScheduledEventSkill(
            skill.accountId,
            ScheduledEventSkillEntity(UUID.randomUUID().toString(), skill.accountId, eventId, skill.id, now, now, null),
        )
    }

    suspend fun removeSkillFromEvent(eventSkill: ScheduledEventSkillEntity) =
        deleteScheduledEventSkill(eventSkill.accountId, eventSkill.id)

    /** The crew members (of crewMemberIds) already assigned elsewhere between start and end. */
    suspend fun findConflictingCrewIds(excludeEventId: String?, crewMemberIds: List<String>, start: String, end: String): Set<String> =
        groupConflictingAssignments(ArrayList(crewMemberIds), start, end, excludeEventId).keys

    suspend fun upsertScheduledEvent(accountId: String, entity: ScheduledEventEntity) {
        // The local upsert runs first. If it throws, the push is skipped and nothing is sent for
        // that entity.
        scheduledEventDao.upsert(entity)
        SupabaseSyncHelpers.pushScheduledEvent(syncScope, accountId, entity)
    }

    suspend fun saveScheduledEvent(accountId: String, entity: ScheduledEventEntity) {
        scheduledEventDao.upsert(entity)
        SupabaseSyncHelpers.pushScheduledEvent(syncScope, accountId, entity)
    }

    suspend fun saveCrewMember(accountId: String, entity: CrewMemberEntity) {
        crewMemberDao.upsert(entity)
        SupabaseSyncHelpers.pushCrewMember(syncScope, accountId, entity)
    }

    suspend fun saveSkill(accountId: String, entity: SkillEntity) {
        skillDao.upsert(entity)
        SupabaseSyncHelpers.pushSkill(syncScope, accountId, entity)
    }

    suspend fun saveAssignmentType(accountId: String, entity: AssignmentTypeEntity) {
        assignmentTypeDao.upsert(entity)
        SupabaseSyncHelpers.pushAssignmentType(syncScope, accountId, entity)
    }

    /** The switch of a system assignment type's row (ToggleSaveHandler). */
    suspend fun updateAssignmentTypeEnabled(accountId: String, entity: AssignmentTypeEntity, enabled: Boolean) =
        saveAssignmentType(accountId, entity.copy(isActive = enabled, updatedAt = Instant.now().toString()))

    /** The switch of a system skill's row (ToggleSaveHandler). */
    suspend fun updateSkillChecked(accountId: String, entity: SkillEntity, checked: Boolean) =
        saveSkill(accountId, entity.copy(isActive = checked, updatedAt = Instant.now().toString()))

    suspend fun deleteAssignmentType(accountId: String, id: String) {
        assignmentTypeDao.softDelete(accountId, id, Instant.now().toString())
        assignmentTypeDao.getByIdOnce(id)?.let { SupabaseSyncHelpers.pushAssignmentType(syncScope, accountId, it) }
    }

    suspend fun deleteSkill(accountId: String, id: String) {
        skillDao.softDelete(accountId, id, Instant.now().toString())
        skillDao.getByIdOnce(id)?.let { SupabaseSyncHelpers.pushSkill(syncScope, accountId, it) }
    }

    suspend fun saveCrewAssignment(accountId: String, entity: CrewAssignmentEntity) {
        crewAssignmentDao.upsert(entity)
        SupabaseSyncHelpers.pushCrewAssignment(syncScope, accountId, entity)
    }

    suspend fun saveScheduledEventSkill(accountId: String, entity: ScheduledEventSkillEntity) {
        scheduledEventSkillDao.upsert(entity)
        SupabaseSyncHelpers.pushScheduledEventSkill(syncScope, accountId, entity)
    }

    suspend fun deleteScheduledEventSkill(accountId: String, id: String) {
        // The row is re-read after the soft delete so the pushed copy carries the new deletion
        // timestamp. If the id is not found, nothing is pushed.
        scheduledEventSkillDao.softDelete(accountId, id, Instant.now().toString())
        scheduledEventSkillDao.getByIdOnce(id)?.let {
            SupabaseSyncHelpers.pushScheduledEventSkill(syncScope, accountId, it)
        }
    }

    suspend fun deleteCrewAssignment(accountId: String, id: String) {
        crewAssignmentDao.softDelete(accountId, id, Instant.now().toString())
        crewAssignmentDao.getByIdOnce(id)?.let { SupabaseSyncHelpers.pushCrewAssignment(syncScope, accountId, it) }
    }

    /** Runs the cascade planner for the given scheduled event. */
    suspend fun purgeScheduledEvents(accountId: String, eventId: String) {
        syncHelper.summarizeCascade(accountId, "scheduled_events", eventId)
    }

    /**
     * Ensure the current user (ADMIN) has a CrewMember record for this account.
     * Auto-creates one linked by userId if not present.
     */
    suspend fun ensureAdminCrewMember(accountId: String) {
        val existing = crewMemberDao.getAdminForAccount(accountId)
        if (existing != null) {
            // Ensure userId is set
            if (existing.userId == null) {
                // This links the existing admin to the account and bumps updatedAt, so the
                // pushed row reads as changed.
                val updated = existing.copy(userId = accountId, updatedAt = Instant.now().toString())
                crewMemberDao.upsert(updated)
                SupabaseSyncHelpers.pushCrewMember(syncScope, accountId, updated)
            }
            // The key check runs even when the admin already exists, so an admin created without a
            // key still gets one.
            ensureAdminLicenseKey(accountId, existing.id)
            return
        }

        // Auto-create admin crew member from user profile
        val profile = database.userProfileDao().listAllActiveOnce(accountId).firstOrNull()
        val now = Instant.now().toString()
        // With limit 2, "Mary Ann Smith" gives firstName "Mary" and lastName "Ann Smith". A
        // one-word name, or the "Admin" fallback when no active profile exists, leaves lastName as
        // "".
        val nameParts = (profile?.name ?: "Admin").split(" ", limit = 2)
        val newAdmin = CrewMemberEntity(
            id = UUID.randomUUID().toString(),
            accountId = accountId,
            firstName = nameParts.first(),
            lastName = nameParts.getOrElse(1) { "" },
            displayName = null,
            phone = null,
            email = profile?.email,
            role = "ADMIN",
            status = "ACTIVE",
            hourlyRate = null,
            color = null,
            pinCode = null,
            canViewSchedule = true,
            canEditSchedule = true,
            createdAt = now,
            updatedAt = now,
            deletedAt = null,
            lastModifiedByRole = "ADMIN",
            userId = accountId,
            lastModifiedByUserId = accountId,
        )
        crewMemberDao.upsert(newAdmin)
        SupabaseSyncHelpers.pushCrewMember(syncScope, accountId, newAdmin)
        // The crew member is saved before its key, because the key stores newAdmin.id as
        // assignedToCrewId.
        ensureAdminLicenseKey(accountId, newAdmin.id)
    }

    /**
     * Ensure the account-owner admin has a local license key assigned to its crew member.
     */
    suspend fun ensureAdminLicenseKey(accountId: String, crewMemberId: String) {
        val existing = database.licenseKeyDao().findByCrewMember(accountId, crewMemberId)
        // Returning when a key is found keeps this idempotent, so repeated calls never create a
        // second key for the same crew member.
        if (existing != null) return

        val now = Instant.now().toString()
        val key = LicenseKeyEntity(
            id = UUID.randomUUID().toString(),
            accountId = accountId,
            keyType = "ADMIN",
            assignedToCrewId = crewMemberId,
            status = "ASSIGNED",
            purchasedAt = now,
            createdAt = now,
            updatedAt = now,
            deletedAt = null,
            lastModifiedByRole = "ADMIN",
            lastModifiedByUserId = accountId,
        )
        database.licenseKeyDao().upsert(key)
        SupabaseSyncHelper.pushLicenseKey(syncScope, accountId, key)
    }


    /**
     * Returns conflicting crew assignments grouped by crew member, skipping those of the
     * excluded scheduled event and those without a crew member.
     */
    suspend fun groupConflictingAssignments(
        crewMemberIds: ArrayList<String>,
        accountId: String,
        range: String,
        excludeScheduledEventId: String?,
    ): Map<String, List<CrewAssignmentEntity>> {
        // An empty id list returns before the query runs, so the DAO never gets an empty member
        // list.
        if (crewMemberIds.isEmpty()) return emptyMap()
        // Assignments are dropped only when an excluded event id is given. A null crewMemberId
        // becomes "" and filterKeys then removes that group, so every key is a real member id.
        return crewAssignmentDao.listConflictingForMembers(crewMemberIds, accountId, range)
            .filter { assignment ->
                excludeScheduledEventId == null || assignment.scheduledEventId != excludeScheduledEventId
            }
            .groupBy { assignment -> assignment.crewMemberId.orEmpty() }
            .filterKeys { it.isNotEmpty() }
    }

}
