/*
 * Turns an assign or unassign choice for a crew member into a repository write. Assigning builds a
 * fresh CrewAssignmentEntity with a random UUID and the chosen dates and times converted to
 * instants, then upserts it. Unassigning deletes the given existing assignment by its id.
 */
package app.jobs.ui

import androidx.compose.runtime.MutableState
import app.repository.ScheduleSyncRepository
import app.schedule.ui.toEndInstant
import app.schedule.ui.toStartInstant
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.util.UUID
import room.schedule.AssignmentTypeEntity
import room.schedule.CrewAssignmentEntity
import room.schedule.CrewMemberEntity

// Schedules the crew member on the job, or removes the existing assignment when unassigned.
internal suspend fun toggleCrewAssignment(
    assign: Boolean,
    scheduleRepository: ScheduleSyncRepository,
    companyId: String,
    jobId: String?,
    member: CrewMemberEntity,
    assignmentType: AssignmentTypeEntity?,
    existing: CrewAssignmentEntity?,
    startDate: MutableState<LocalDate>,
    allDay: MutableState<Boolean>,
    startTime: MutableState<LocalTime>,
    endDate: MutableState<LocalDate>,
    endTime: MutableState<LocalTime>,
) {
    if (assign) {
        // One timestamp string fills two fields below, so they match exactly.
        val now = Instant.now().toString()
        val startsAt = toStartInstant(startDate, allDay, startTime)
        val endsAt = toEndInstant(endDate, allDay, endTime)
        // Assigning requires a non-null jobId, because the !! throws otherwise; the unassign
        // branch never reads it.
        val assignment = CrewAssignmentEntity(
            UUID.randomUUID().toString(),
            companyId,
            jobId!!,
            member.id,
            assignmentType?.id,
            startsAt,
            endsAt,
            "SCHEDULED",
            false,
            null,
            now,
            now,
            null,
            "ADMIN",
            companyId,
        )
        scheduleRepository.upsertCrewAssignment(companyId, assignment)
    } else if (existing != null) {
        // When assign is false and existing is null, neither branch runs and nothing is written.
        scheduleRepository.deleteCrewAssignment(companyId, existing.id)
    }
}
