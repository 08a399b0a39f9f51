/*
 * Maps a small integer handed over by AppDatabase_Impl to a new DAO built on that same database. A
 * number without a branch throws IllegalArgumentException, so a number added on the database side
 * needs a matching branch here.
 */
package room

import room.licensing.LicenseKeyDao_Impl
import room.mileage.MileageEntryDao_Impl
import room.ocr.OcrZoneCorrectionDao_Impl
import room.optiongroups.OptionGroupDao_Impl
import room.optiongroups.OptionGroupSelectionDao_Impl
import room.org.OrgProfileDao_Impl
import room.org.OrgRatesDao_Impl
import room.revisions.RevisionConflictDao_Impl
import room.schedule.ScheduledEventDao_Impl
import room.schedule.ScheduledEventSkillDao_Impl
import room.schedule.SkillDao_Impl
import room.taskmeasurement.TaskMeasurementDao_Impl
import room.taskmeasurement.TaskMeasurementSurfaceDao_Impl
import room.users.UserProfileDao_Impl

/**
 * Builds the DAO that AppDatabase_Impl asks for by number on the first read of a lazy field. The
 * number only has meaning within this class (see the fields of AppDatabase_Impl).
 */
class DaoProviderB(private val database: AppDatabase_Impl, private val id: Int) : () -> Any {
    /**
     * Each call builds a fresh instance, and keeping it is left to the lazy field that reads it.
     * Numbers missing from this table, such as 4 to 8, fall through to the exception.
     */
    override fun invoke(): Any = when (id) {
        1 -> TaskMeasurementDao_Impl(database)
        2 -> TaskMeasurementSurfaceDao_Impl(database)
        3 -> OrgProfileDao_Impl(database)
        9 -> RevisionConflictDao_Impl(database)
        14 -> OrgRatesDao_Impl(database)
        15 -> OptionGroupDao_Impl(database)
        16 -> OptionGroupSelectionDao_Impl(database)
        17 -> OcrZoneCorrectionDao_Impl(database)
        19 -> ScheduledEventDao_Impl(database)
        20 -> MileageEntryDao_Impl(database)
        21 -> SkillDao_Impl(database)
        25 -> UserProfileDao_Impl(database)
        26 -> ScheduledEventSkillDao_Impl(database)
        27 -> LicenseKeyDao_Impl(database)
        else -> throw IllegalArgumentException("No DAO for DaoProviderB " + id)
    }
}
