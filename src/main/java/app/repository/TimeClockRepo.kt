/*
 * Keeps time clock records in the local Room database and mirrors every write into a sync queue.
 * Each mutating method reads the current row and builds a changed copy with a fresh updatedAt and
 * an uppercased role. It upserts that copy through a lazily opened DAO, then hands the same object
 * to a TimeClockSync push. Entries move from clockIn through clockOut to approval, denial,
 * adjustment or void. Breaks point to an entry by id, and ended lunch breaks grow the entry's
 * breakMinutes, which clockOut later subtracts. Status and correction changes also write audit
 * rows, and pay and hour totals are worked out on read from stored durations, live elapsed time,
 * crew rates and account settings.
 */
package app.repository

import app.kiosk.analytics.Breadcrumbs
import android.content.Context
import com.example.ellevel.data.sync.TimeClockSync
import java.time.Instant
import java.util.Locale
import room.AppDatabase
import room.timeclock.TimeClockAuditEntity
import room.timeclock.TimeClockBreakEntity
import room.timeclock.TimeClockCategoryEntity
import room.timeclock.TimeClockEntryEntity
import room.timeclock.TimeClockSettingsEntity
import app.sync.SyncEngine

/**
 * Repository for time clock entries, breaks, categories and settings, including their audit trail.
 * Every local write is followed by a push to the sync queue.
 */
class TimeClockRepo(val context: Context) {

    /**
     * The database is opened only on first access to any DAO below, and all the DAOs share that
     * one instance.
     */
    val database by lazy { AppDatabase.get(context) }

    val categoryDao by lazy { database.timeClockCategoryDao() }
    val entryDao by lazy { database.timeClockEntryDao() }
    val breakDao by lazy { database.timeClockBreakDao() }
    private val auditDao by lazy { database.timeClockAuditDao() }
    val settingsDao by lazy { database.timeClockSettingsDao() }
    /**
     * One SyncEngine serves this repository and is built lazily from the same context. Every push
     * in this class runs after the matching local upsert, so the queued row is the object that was
     * just stored.
     */
    val syncQueue by lazy { SyncEngine(context) }

    // ---------- Category operations ----------
    
    /**
     * Seed categories for an account that has none yet,
     * by copying the template categories stored under an empty account id.
     */
    suspend fun seedDefaultCategories(accountId: String) {
        // If any row is returned for the account, seeding is skipped entirely, so repeated calls
        // do nothing once the account has categories.
        val existing = categoryDao.listAllActiveOnce(accountId)
        if (existing.isNotEmpty()) return
        
        val templates = categoryDao.listAllActiveOnce("")
        val now = Instant.now().toString()
        // Each template is copied with a fresh UUID and the target account, so the template rows
        // themselves are never modified. Every copy in the batch shares one createdAt/updatedAt
        // value.
        templates.forEach { template ->
            val category = template.copy(
                id = java.util.UUID.randomUUID().toString(),
                accountId = accountId,
                createdAt = now,
                updatedAt = now,
                lastModifiedByRole = "ADMIN",
                lastModifiedByUserId = accountId
            )
            categoryDao.upsert(category)
            TimeClockSync.pushCategoryRow(syncQueue, accountId, category)
        }
    }

    /**
     * Stores the category exactly as given and queues it. A caller that wants updatedAt refreshed
     * must set it itself, as upsertCategory does.
     */
    suspend fun saveCategory(accountId: String, category: TimeClockCategoryEntity) {
        categoryDao.upsert(category)
        TimeClockSync.pushCategoryRow(syncQueue, accountId, category)
    }

    /** Adds a category (null id) or renames and recolours an existing one, then pushes it. */
    suspend fun upsertCategory(accountId: String, id: String?, name: String, color: Int?, billable: Boolean) {
        val now = Instant.now().toString()
        // If the id is non-null but matches no row, the code falls through to the creation branch,
        // which uses a new UUID rather than the given id.
        val existing = id?.let { categoryDao.getByIdOnce(it) }
        // billable is stored as an integer flag: 1 for true, 0 for false.
        val category = existing?.copy(name = name, color = color, billable = if (billable) 1 else 0, updatedAt = now)
            ?: TimeClockCategoryEntity(
                id = java.util.UUID.randomUUID().toString(),
                accountId = accountId,
                name = name,
                color = color,
                billable = if (billable) 1 else 0,
                createdAt = now,
                updatedAt = now,
            )
        saveCategory(accountId, category)
    }

    /** Soft-deletes the category and pushes the deleted row. */
    suspend fun deleteCategory(accountId: String, categoryId: String) {
        categoryDao.softDelete(accountId, categoryId, Instant.now().toString())
        // The row is read back after the soft delete so that the pushed copy carries the deletion
        // stamp. If the id is unknown, nothing is pushed.
        categoryDao.getById(categoryId)?.let { TimeClockSync.pushCategoryRow(syncQueue, accountId, it) }
    }

    // ---------- Settings operations ----------
    
    suspend fun getOrCreateSettings(accountId: String): TimeClockSettingsEntity {
        // When a row exists it is returned unchanged, and nothing is written or queued. Only a
        // newly created row is upserted and pushed.
        var settings = settingsDao.getByAccountOnce(accountId)
        if (settings == null) {
            val now = Instant.now().toString()
            // All settings fields not named here keep the entity's default values.
            settings = TimeClockSettingsEntity(
                id = java.util.UUID.randomUUID().toString(),
                accountId = accountId,
                createdAt = now,
                updatedAt = now,
                lastModifiedByRole = "ADMIN",
                lastModifiedByUserId = accountId
            )
            settingsDao.upsert(settings)
            TimeClockSync.pushSettingsRow(syncQueue, accountId, settings)
        }
        return settings
    }

    suspend fun updateSettings(accountId: String, settings: TimeClockSettingsEntity) {
        // Only updatedAt is refreshed here; lastModifiedByRole is saved as passed in.
        val updated = settings.copy(updatedAt = Instant.now().toString())
        settingsDao.upsert(updated)
        TimeClockSync.pushSettingsRow(syncQueue, accountId, updated)
    }

    // ---------- Entry operations ----------
    
    suspend fun clockIn(
        accountId: String,
        crewMemberId: String,
        jobId: String? = null,
        categoryId: String? = null,
        scheduledEventId: String? = null,
        hourlyRate: Double? = null,
        clockInLat: Double? = null,
        clockInLng: Double? = null,
        clockInAddress: String? = null,
        clockInTimezone: String?,
        createdBy: String
    ): TimeClockEntryEntity {
        // One timestamp serves as startedAt, createdAt and updatedAt, so a new entry's start
        // equals its creation time. Instant.toString gives ISO-8601 UTC text, the form
        // parseTimestamp reads back.
        val now = Instant.now().toString()
        // The entry starts ACTIVE and durationSec is not set here; an ACTIVE entry without a
        // duration is the case the pay and hour totals treat as still running. The role is
        // uppercased with Locale.ROOT, so "admin" is stored as "ADMIN" on any device locale.
        val entry = TimeClockEntryEntity(
            id = java.util.UUID.randomUUID().toString(),
            accountId = accountId,
            crewMemberId = crewMemberId,
            jobId = jobId,
            categoryId = categoryId,
            scheduledEventId = scheduledEventId,
            startedAt = now,
            snapshotHourlyRate = hourlyRate,
            clockInLat = clockInLat,
            clockInLng = clockInLng,
            clockInAddress = clockInAddress,
            clockInTimezone = clockInTimezone,
            status = "ACTIVE",
            entryType = "CLOCK",
            createdAt = now,
            updatedAt = now,
            lastModifiedByRole = createdBy.uppercase(Locale.ROOT),
            lastModifiedByUserId = null
        )
        entryDao.upsert(entry)
        TimeClockSync.pushEntryRow(syncQueue, accountId, entry)
        // The breadcrumb carries only ids, not location, address or rate.
        Breadcrumbs.addBreadcrumb("database", "TimeClockRepo.clockIn: entryId=${entry.id}, crewMemberId=$crewMemberId, jobId=$jobId")
        return entry
    }

    suspend fun clockOut(
        accountId: String,
        entryId: String,
        note: String? = null,
        gpsLatitude: Double? = null,
        gpsLongitude: Double? = null,
        gpsLocationAtOut: String? = null,
        clockedBy: String
    ): TimeClockEntryEntity? {
        // An unknown id returns null and nothing is written.
        val entry = entryDao.getByIdOnce(entryId) ?: return null

        val now = Instant.now().toString()
        // The duration is net of breakMinutes, which endBreak grows only for LUNCH breaks.
        // Example: start 09:00:00Z, clock-out 17:30:00Z and 30 break minutes give 30600 - 1800 =
        // 28800 seconds. A start that fails to parse leaves durationSec null.
        val durationSec = computeDuration(entry.startedAt, now, entry.breakMinutes)

        // A null note keeps the earlier note rather than clearing it. Null GPS arguments do
        // overwrite the clock-out location fields with null.
        val updated = entry.copy(
            endedAt = now,
            durationSec = durationSec,
            clockOutLat = gpsLatitude,
            clockOutLng = gpsLongitude,
            clockOutAddress = gpsLocationAtOut,
            note = note ?: entry.note,
            status = "COMPLETED",
            updatedAt = now,
            lastModifiedByRole = clockedBy.uppercase(Locale.ROOT),
            lastModifiedByUserId = null
        )

        entryDao.upsert(updated)
        TimeClockSync.pushEntryRow(syncQueue, accountId, updated)
        Breadcrumbs.addBreadcrumb("database", "TimeClockRepo.clockOut: entryId=$entryId, durationSec=$durationSec")
        return updated
    }

    /**
     * Passes the DAO result straight through without reading or caching it.
     */
    fun activeEntriesForCrew(accountId: String, crewMemberId: String) =
        entryDao.activeForCrew(accountId, crewMemberId)

    /**
     * Returns null when no entry has this id.
     */
    suspend fun getEntryById(entryId: String): TimeClockEntryEntity? = entryDao.getByIdOnce(entryId)

    // ---------- Break operations ----------
    
    suspend fun startBreak(
        accountId: String,
        entryId: String,
        breakType: String,
        createdBy: String
    ): TimeClockBreakEntity {
        val now = Instant.now().toString()
        // The break points to its entry by id only; the entry row itself is not touched until
        // endBreak adds lunch minutes.
        val breakEntity = TimeClockBreakEntity(
            id = java.util.UUID.randomUUID().toString(),
            accountId = accountId,
            timeClockEntryId = entryId,
            type = breakType,
            startedAt = now,
            createdAt = now,
            updatedAt = now,
            lastModifiedByRole = createdBy.uppercase(Locale.ROOT),
            lastModifiedByUserId = null
        )
        breakDao.upsert(breakEntity)
        TimeClockSync.pushBreakRow(syncQueue, accountId, breakEntity)
        Breadcrumbs.addBreadcrumb("database", "TimeClockRepo.startBreak: entryId=$entryId, breakId=${breakEntity.id}")
        return breakEntity
    }

    suspend fun endBreak(
        accountId: String,
        breakId: String,
        endedBy: String
    ): TimeClockBreakEntity? {
        val breakEntity = breakDao.getByIdOnce(breakId) ?: return null
        val now = Instant.now().toString()
        // Breaks pass zero break minutes, so their duration is plain elapsed seconds, or null if
        // startedAt fails to parse.
        val durationSec = computeDuration(breakEntity.startedAt, now, 0)

        val updated = breakEntity.copy(
            endedAt = now,
            durationSec = durationSec,
            updatedAt = now,
            lastModifiedByRole = endedBy.uppercase(Locale.ROOT),
            lastModifiedByUserId = null
        )
        breakDao.upsert(updated)
        TimeClockSync.pushBreakRow(syncQueue, accountId, updated)

        // Only lunch breaks are added to the entry's break minutes
        val entry = entryDao.getByIdOnce(breakEntity.timeClockEntryId)
        if (entry != null && durationSec != null && breakEntity.type == "LUNCH") {
            // Integer division drops partial minutes: a 1799-second lunch adds 29 minutes, and a
            // lunch under 60 seconds adds none.
            val newBreakMinutes = entry.breakMinutes + ((durationSec / 60).toInt())
            val updatedEntry = entry.copy(
                breakMinutes = newBreakMinutes,
                updatedAt = now,
                lastModifiedByRole = endedBy.uppercase(Locale.ROOT),
                lastModifiedByUserId = null
            )
            // The entry is written after the break, so both rows are queued. durationSec is not
            // recomputed here; the new minutes only count once clockOut runs after this.
            entryDao.upsert(updatedEntry)
            TimeClockSync.pushEntryRow(syncQueue, accountId, updatedEntry)
        }

        Breadcrumbs.addBreadcrumb("database", "TimeClockRepo.endBreak: breakId=$breakId, durationSec=$durationSec")
        return updated
    }

    // ---------- Payroll & approval operations ----------
    
    suspend fun approveEntry(
        accountId: String,
        entryId: String,
        approvedBy: String
    ) {
        // A missing entry returns silently with no audit row. The audit records whatever status
        // the entry had before approval.
        val entry = entryDao.getByIdOnce(entryId) ?: return
        val now = Instant.now().toString()
        // Approval also clears correctionRequestStatus, which closes any pending correction or
        // review request. denyEntry leaves that field as it is.
        val approved = entry.copy(
            status = "APPROVED",
            correctionRequestStatus = null,
            updatedAt = now,
            lastModifiedByRole = approvedBy.uppercase(Locale.ROOT),
            lastModifiedByUserId = null
        )
        entryDao.upsert(approved)
        TimeClockSync.pushEntryRow(syncQueue, accountId, approved)
        // The audit row is written after the entry upsert and push. It records the approver as the
        // role and no crew member id.
        insertAudit(accountId, entryId, null, approvedBy, "status", entry.status, "APPROVED", null, null)
        Breadcrumbs.addBreadcrumb("database", "TimeClockRepo.approveEntry: entryId=$entryId")
    }

    suspend fun denyEntry(
        accountId: String,
        entryId: String,
        deniedBy: String
    ) {
        // A missing entry returns without writing anything. Otherwise the status becomes DENIED
        // and the previous status goes into the audit row.
        val entry = entryDao.getByIdOnce(entryId) ?: return
        val now = Instant.now().toString()
        val denied = entry.copy(
            adminNote = entry.adminNote,
            status = "DENIED",
            updatedAt = now,
            lastModifiedByRole = deniedBy.uppercase(Locale.ROOT),
            lastModifiedByUserId = null
        )
        entryDao.upsert(denied)
        TimeClockSync.pushEntryRow(syncQueue, accountId, denied)
        insertAudit(accountId, entryId, null, deniedBy, "status", entry.status, "DENIED", null, null)
        Breadcrumbs.addBreadcrumb("database", "TimeClockRepo.denyEntry: entryId=$entryId")
    }

    suspend fun voidEntry(
        accountId: String,
        entryId: String,
        voidedBy: String
    ) {
        val entry = entryDao.getByIdOnce(entryId) ?: return
        val now = Instant.now().toString()
        // The schema has no void flag: a voided entry is soft-deleted. Status is kept and no audit
        // row is written.
        val voided = entry.copy(
            deletedAt = now,
            updatedAt = now,
            lastModifiedByRole = voidedBy.uppercase(Locale.ROOT),
            lastModifiedByUserId = null
        )
        // computePayBreakdown filters by status only and ignores deletedAt. Whether a voided entry
        // is counted therefore depends on what listByCrewAndDateRange returns.
        entryDao.upsert(voided)
        TimeClockSync.pushEntryRow(syncQueue, accountId, voided)
    }

    suspend fun adjustEntry(
        accountId: String,
        entryId: String,
        updatedEntry: TimeClockEntryEntity,
        reason: String,
        adjustedBy: String
    ) {
        // Audits compare against the stored row, not the caller's copy. An unknown id returns
        // before anything is written.
        val original = entryDao.getByIdOnce(entryId) ?: return
        val now = Instant.now().toString()
        // Each of these six fields gets its own audit row, sharing the one reason, only when its
        // string forms differ. breakMinutes is compared as text, so 30 to 30 writes nothing. Other
        // fields in updatedEntry change without any audit row.
        recordFieldChange(accountId, entryId, null, adjustedBy, reason, null, "startedAt", original.startedAt, updatedEntry.startedAt)
        recordFieldChange(accountId, entryId, null, adjustedBy, reason, null, "endedAt", original.endedAt, updatedEntry.endedAt)
        recordFieldChange(accountId, entryId, null, adjustedBy, reason, null, "breakMinutes", original.breakMinutes.toString(), updatedEntry.breakMinutes.toString())
        recordFieldChange(accountId, entryId, null, adjustedBy, reason, null, "jobId", original.jobId, updatedEntry.jobId)
        recordFieldChange(accountId, entryId, null, adjustedBy, reason, null, "categoryId", original.categoryId, updatedEntry.categoryId)
        recordFieldChange(accountId, entryId, null, adjustedBy, reason, null, "note", original.note, updatedEntry.note)

        // The stored row is the caller's updatedEntry with status forced to ADJUSTED, so its id
        // and all unaudited fields come from the caller. durationSec is not recomputed from the
        // new times.
        val adjusted = updatedEntry.copy(
            status = "ADJUSTED",
            updatedAt = now,
            lastModifiedByRole = adjustedBy.uppercase(Locale.ROOT),
            lastModifiedByUserId = null
        )
        entryDao.upsert(adjusted)
        TimeClockSync.pushEntryRow(syncQueue, accountId, adjusted)
        Breadcrumbs.addBreadcrumb("database", "TimeClockRepo.adjustEntry: entryId=$entryId, reason=$reason")
    }

    suspend fun computePayBreakdown(
        accountId: String,
        crewMemberId: String,
        startDate: String,
        endDate: String
    ): PayBreakdown {
        // Only ACTIVE, COMPLETED, APPROVED and ADJUSTED entries count. PENDING manual entries and
        // DENIED ones are left out until their status changes.
        val entries = entryDao.listByCrewAndDateRange(accountId, crewMemberId, startDate, endDate)
            .filter { it.status in listOf("ACTIVE", "COMPLETED", "APPROVED", "ADJUSTED") }

        val settings = settingsDao.getByAccountOnce(accountId)
        var totalSec = 0L

        for (entry in entries) {
            // An ACTIVE entry without a stored duration is measured up to the current clock, minus
            // its breakMinutes, floored at zero. Any other entry uses its stored durationSec, and
            // a missing one counts as zero.
            val durationSec = if (entry.status == "ACTIVE" && entry.durationSec == null) {
                val startMs = parseTimestamp(entry.startedAt)
                if (startMs != null) {
                    val now = System.currentTimeMillis()
                    val actualSec = (now - startMs) / 1000
                    val netSec = actualSec - (entry.breakMinutes * 60L)
                    if (netSec < 0) 0L else netSec
                } else 0L
            } else {
                entry.durationSec ?: 0L
            }
            totalSec += durationSec
        }
        // Hours are fractional: 27000 seconds gives 7.5.
        val totalHours = totalSec / 3600.0

        // Hourly rate from the crew member entity
        val crewMember = database.crewMemberDao().getByIdOnce(crewMemberId)
        // A missing crew member or rate gives 0.0, making all pay zero unless a snapshot rate is
        // found.
        val hourlyRate = crewMember?.hourlyRate ?: 0.0
        // A rate snapshotted on the first entry takes precedence
        val hourlyRateFromSnapshot = entries.firstOrNull()?.snapshotHourlyRate
        // The snapshot comes from whichever entry the DAO lists first and is applied to every hour
        // in the range.
        val effectiveHourlyRate = hourlyRateFromSnapshot ?: hourlyRate

        // Overtime is judged on the total for the whole range against one threshold given in
        // minutes. Example: 45 hours, a threshold of 2400 minutes (40 hours), a rate of 20.0 and a
        // multiplier of 1.5 give 40 regular and 5 overtime hours. That is 800.0 plus 150.0, a
        // total of 950.0.
        return if (settings != null && settings.overtimeEnabled != 0) {
            val regularHours = kotlin.math.min(totalHours, settings.overtimeThresholdMinutes / 60.0)
            val overtimeHours = kotlin.math.max(0.0, totalHours - (settings.overtimeThresholdMinutes / 60.0))
            val regularPay = regularHours * effectiveHourlyRate
            val overtimePay = settings.overtimeMultiplier * (effectiveHourlyRate * overtimeHours)
            PayBreakdown(regularHours, overtimeHours, regularPay, overtimePay, regularPay + overtimePay)
        } else {
            // With no settings row, or with overtime disabled, every hour is paid at the effective
            // rate and overtime is zero.
            val regularPay = totalHours * effectiveHourlyRate
            PayBreakdown(totalHours, 0.0, regularPay, 0.0, regularPay)
        }
    }

    // ---------- Correction & review operations ----------
    
    suspend fun requestCorrection(
        accountId: String,
        entryId: String,
        reason: String,
        requester: String
    ) {
        // The entry's status is left unchanged; only the correction fields move. The audit row
        // stores null as the old value rather than the previous correctionRequestStatus.
        val entry = entryDao.getByIdOnce(entryId) ?: return
        val now = Instant.now().toString()
        val updated = entry.copy(
            correctionRequestStatus = "CREW_PENDING",
            correctionRequestNote = reason,
            updatedAt = now,
            lastModifiedByRole = requester.uppercase(Locale.ROOT),
            lastModifiedByUserId = null
        )
        entryDao.upsert(updated)
        TimeClockSync.pushEntryRow(syncQueue, accountId, updated)
        insertAudit(accountId, entryId, null, requester, "correctionRequestStatus", null, "CREW_PENDING", "Correction requested: $reason", null)
    }

    suspend fun requestReview(
        accountId: String,
        entryId: String,
        reason: String,
        reviewer: String
    ) {
        // Mirrors requestCorrection but marks the request as ADMIN_REQUESTED. An existing
        // correction note is overwritten with the new reason.
        val entry = entryDao.getByIdOnce(entryId) ?: return
        val now = Instant.now().toString()
        val updated = entry.copy(
            correctionRequestStatus = "ADMIN_REQUESTED",
            correctionRequestNote = reason,
            updatedAt = now,
            lastModifiedByRole = reviewer.uppercase(Locale.ROOT),
            lastModifiedByUserId = null
        )
        entryDao.upsert(updated)
        TimeClockSync.pushEntryRow(syncQueue, accountId, updated)
        insertAudit(accountId, entryId, null, reviewer, "correctionRequestStatus", null, "ADMIN_REQUESTED", "Review requested: $reason", null)
    }

    // ---------- Audit operations ----------
    
    suspend fun insertAudit(
        accountId: String,
        entryId: String,
        crewMemberId: String?,
        actorId: String?,
        fieldName: String,
        oldValue: String?,
        newValue: String?,
        reason: String?,
        timeClockBreakId: String?
    ) {
        // One timestamp fills timestamp, createdAt and updatedAt. Like every other row, the audit
        // row is upserted locally before it is pushed.
        val now = Instant.now().toString()
        // The actor (a role) goes to changedByRole and lastModifiedByRole, crewMemberId to
        // changedByUserId and lastModifiedByUserId. Every caller in this class passes null for
        // crewMemberId, so those are null on its rows; the schema keeps no break id.
        val audit = TimeClockAuditEntity(
            id = java.util.UUID.randomUUID().toString(),
            accountId = accountId,
            timeClockEntryId = entryId,
            changedByUserId = crewMemberId,
            changedByRole = actorId,
            fieldName = fieldName,
            beforeValue = oldValue,
            afterValue = newValue,
            reason = reason,
            timestamp = now,
            createdAt = now,
            updatedAt = now,
            lastModifiedByRole = actorId,
            lastModifiedByUserId = crewMemberId
        )
        auditDao.upsert(audit)
        TimeClockSync.pushAuditRow(syncQueue, accountId, audit)
    }

    /** Writes an audit row only when the value actually changed. */
    suspend fun recordFieldChange(
        accountId: String,
        entryId: String,
        crewMemberId: String?,
        actorId: String?,
        reason: String?,
        timeClockBreakId: String?,
        fieldName: String,
        oldValue: String?,
        newValue: String?
    ) {
        // The comparison is Kotlin string equality, so null against null counts as unchanged,
        // while null against any string counts as a change.
        if (oldValue == newValue) return
        insertAudit(accountId, entryId, crewMemberId, actorId, fieldName, oldValue, newValue, reason, timeClockBreakId)
    }

    // ---------- Manual entry operations ----------
    
    suspend fun createManualEntry(
        accountId: String,
        crewMemberId: String,
        clockInTime: String,
        clockOutTime: String,
        jobId: String?,
        categoryId: String?,
        crewNote: String?,
        note: String?,
        hourlyRateAtEntry: Double?,
        createdBy: String
    ): TimeClockEntryEntity {
        val now = Instant.now().toString()
        val startMs = parseTimestamp(clockInTime)
        val endMs = parseTimestamp(clockOutTime)
        // The manual duration is plain elapsed time with no break minutes taken off. If either
        // time fails to parse, it stays null.
        val durationSec = if (startMs != null && endMs != null) (endMs - startMs) / 1000 else null

        // Manual entries start PENDING, so pay breakdowns skip them until they are approved or
        // adjusted. crewNote is stored as note, and the note argument is stored as adminNote.
        val entry = TimeClockEntryEntity(
            id = java.util.UUID.randomUUID().toString(),
            accountId = accountId,
            crewMemberId = crewMemberId,
            jobId = jobId,
            categoryId = categoryId,
            startedAt = clockInTime,
            endedAt = clockOutTime,
            durationSec = durationSec,
            snapshotHourlyRate = hourlyRateAtEntry,
            note = crewNote,
            adminNote = note,
            status = "PENDING",
            entryType = "MANUAL",
            createdAt = now,
            updatedAt = now,
            lastModifiedByRole = createdBy.uppercase(Locale.ROOT),
            lastModifiedByUserId = null
        )
        entryDao.upsert(entry)
        TimeClockSync.pushEntryRow(syncQueue, accountId, entry)
        Breadcrumbs.addBreadcrumb("database", "TimeClockRepo.createManualEntry: entryId=${entry.id}, crewMemberId=$crewMemberId")
        return entry
    }

    // ---------- Helpers ----------
    
    private fun parseTimestamp(timestamp: String?): Long? {
        // A null timestamp throws at the not-null assertion, and a malformed one throws in
        // Instant.parse. Both are caught and returned as null, which callers treat as unparseable.
        return try {
            Instant.parse(timestamp!!).toEpochMilli()
        } catch (e: Exception) {
            null
        }
    }

    /** Seconds between the two timestamps minus the break minutes, or null if either can't be parsed. */
    private fun computeDuration(startedAt: String, endedAt: String?, breakMinutes: Int): Long? {
        val startMs = parseTimestamp(startedAt)
        val endMs = parseTimestamp(endedAt)
        return if (startMs != null && endMs != null) {
            // Integer division truncates to whole seconds before the break seconds are subtracted.
            val grossSec = (endMs - startMs) / 1000
            val breakSec = breakMinutes * 60L
            grossSec - breakSec
        } else {
            null
        }
    }

    // ---------- Payroll stats ----------
    
    suspend fun getTotalHours(
        accountId: String,
        crewMemberId: String,
        startDate: String,
        endDate: String
    ): Double {
        // Unlike computePayBreakdown, this counts every entry the DAO returns, whatever its
        // status, so PENDING and DENIED time is included and the two totals can differ.
        val entries = entryDao.listByCrewAndDateRange(accountId, crewMemberId, startDate, endDate)
        var totalSec = 0L
        for (entry in entries) {
            // Uses the same rule for running entries as computePayBreakdown: elapsed time to now
            // less break minutes, floored at zero by coerceAtLeast.
            val durationSec = if (entry.status == "ACTIVE" && entry.durationSec == null) {
                val startMs = parseTimestamp(entry.startedAt)
                if (startMs != null) {
                    val now = System.currentTimeMillis()
                    val actualSec = (now - startMs) / 1000
                    ((actualSec - (entry.breakMinutes * 60L)).coerceAtLeast(0))
                } else 0L
            } else {
                entry.durationSec ?: 0L
            }
            totalSec += durationSec
        }
        // Seconds are converted to fractional hours, so 5400 seconds returns 1.5.
        return totalSec / 3600.0
    }
}
