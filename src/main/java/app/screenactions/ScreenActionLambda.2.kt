/*
 * Forwards a single argument to a static statement of one Room DAO _Impl class, chosen by tag. The
 * three strings held at construction are passed along unchanged, entityId may be null, and the
 * call's result is returned as is. A new tag needs its own branch here and must not reuse a number
 * that already has one.
 */
package app.screenactions

import m2.a_2
import room.docs.DocSnapshotDao_Impl
import room.materials.InventoryMovementDao_Impl
import room.materials.MaterialCategoryDao_Impl
import room.materials.MaterialDao_Impl
import room.materials.MaterialPriceDao_Impl
import room.ocr.OcrCaptureDao_Impl
import room.schedule.CrewMemberSkillDao_Impl
import room.schedule.ScheduledEventDao_Impl
import room.schedule.ScheduledEventSkillDao_Impl
import room.schedule.SkillDao_Impl
import room.sync.SyncOutboxDao_Impl
import room.taskmeasurement.RalvaTraTaskMeasurementDao_Impl
import room.taskmeasurement.TaskMeasurementDao_Impl
import room.time.TimeEntryDao_Impl
import room.timeclock.TimeClockCategoryDao_Impl
import room.timeclock.TimeClockEntryDao_Impl
import room.units.CustomUnitTypeDao_Impl
import room.users.CertificationDao_Impl
import room.users.UserProfileDao_Impl

/**
 * The DAO tags of ScreenActionLambda, moved out of ScreenActionLambda.kt (which keeps the
 * navigation options blocks 16–18): each calls a statement that the DAO _Impl files run inline
 * and do not hold as a member, or keep private.
 */
class ScreenActionLambdaDaoTags(
    val accountId: String,
    val jobId: String,
    val entityId: String?,
    val tag: Int
) : (Any?) -> Any? {
    /**
     * tag is fixed at construction and picks one branch. Every tag outside 0–28, negatives
     * included, falls to the else branch. first must be an a_2. Any other type throws
     * ClassCastException.
     */
    override fun invoke(first: Any?): Any? {
        // The when is an expression, so whatever value the chosen statement produces is the result
        // of invoke. Tags 16, 17 and 18 have no branch, so like unlisted values they reach the
        // else call. For example, tag 17 runs TaskMeasurementDao_Impl.softDeleteRow.
        return when (tag) {
            // The a_2 cast is made inside each branch, only after the tag has chosen it, so a
            // wrong argument type fails only when invoke runs.
            0 -> CrewMemberSkillDao_Impl.softDeleteOnConnection(accountId, jobId, entityId, first as a_2)
            1 -> ScheduledEventDao_Impl.softDeleteStatement(accountId, jobId, entityId, first as a_2)
            2 -> ScheduledEventDao_Impl.queryConflictingEvents(accountId, jobId, entityId, first as a_2)
            3 -> ScheduledEventDao_Impl.queryEventsInRange(accountId, jobId, entityId, first as a_2)
            4 -> ScheduledEventDao_Impl.queryEventsForDay(accountId, jobId, entityId, first as a_2)
            5 -> ScheduledEventSkillDao_Impl.querySoftDelete(accountId, jobId, entityId, first as a_2)
            6 -> SkillDao_Impl.runSoftDelete(accountId, jobId, entityId, first as a_2)
            // Tags 7 and 8 both go to SyncOutboxDao_Impl, just as 2 to 4 share
            // ScheduledEventDao_Impl and 19 to 21 share DocSnapshotDao_Impl. Each tag in such a
            // group picks a different statement of the same class.
            7 -> SyncOutboxDao_Impl.resetStaleInFlightCount(accountId, jobId, entityId, first as a_2)
            8 -> SyncOutboxDao_Impl.queryStatusForRow(accountId, jobId, entityId, first as a_2)
            9 -> TimeEntryDao_Impl.softDeleteQuery(accountId, jobId, entityId, first as a_2)
            10 -> TimeClockCategoryDao_Impl.executeSoftDelete(accountId, jobId, entityId, first as a_2)
            11 -> TimeClockEntryDao_Impl.runSoftDelete(accountId, jobId, entityId, first as a_2)
            12 -> CustomUnitTypeDao_Impl.softDeleteStatement(accountId, jobId, entityId, first as a_2)
            13 -> CertificationDao_Impl.markDeleted(accountId, jobId, entityId, first as a_2)
            14 -> CertificationDao_Impl.queryExpiringBetween(accountId, jobId, entityId, first as a_2)
            15 -> UserProfileDao_Impl.executeSoftDelete(accountId, jobId, entityId, first as a_2)
            // The numbering resumes at 19 and runs without a gap up to 28, the highest tag with
            // its own branch.
            19 -> DocSnapshotDao_Impl.queryCurrentByDocNumber(accountId, jobId, entityId, first as a_2)
            20 -> DocSnapshotDao_Impl.executeSoftDelete(accountId, jobId, entityId, first as a_2)
            21 -> DocSnapshotDao_Impl.queryLineage(accountId, jobId, entityId, first as a_2)
            22 -> InventoryMovementDao_Impl.softDeleteStatement(accountId, jobId, entityId, first as a_2)
            23 -> MaterialCategoryDao_Impl.executeOnConnection(accountId, jobId, entityId, first as a_2)
            24 -> MaterialDao_Impl.updateSoftDelete(accountId, jobId, entityId, first as a_2)
            25 -> MaterialPriceDao_Impl.queryCurrentForLocation(accountId, jobId, entityId, first as a_2)
            26 -> MaterialPriceDao_Impl.queryLatestForChain(accountId, jobId, entityId, first as a_2)
            27 -> OcrCaptureDao_Impl.buildUpdateStatus(accountId, jobId, entityId, first as a_2)
            28 -> RalvaTraTaskMeasurementDao_Impl.queryMeasurementByType(accountId, jobId, entityId, first as a_2)
            else -> TaskMeasurementDao_Impl.softDeleteRow(accountId, jobId, entityId, first as a_2)
        }
    }
}
