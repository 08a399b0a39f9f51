/*
 * Saves an event built from the editor's form fields, either creating it or updating it through
 * the sync repository. invoke is a suspend function. It builds one ScheduledEventEntity, then
 * either saves the edit or creates the event plus one crew assignment per selected crew id.
 * Finally it posts onSaved to the main dispatcher.
 */
package app.schedule.ui

import androidx.compose.runtime.MutableState
import app.logging.AppLogger
import app.repository.ScheduleSyncRepository
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import room.AppDatabase
import room.schedule.AssignmentTypeEntity
import room.schedule.CrewAssignmentEntity
import room.schedule.ScheduledEventEntity

internal class SaveScheduleEventAction(
    val requestedEventId: String?,
    val isEdit: Boolean,
    val database: AppDatabase,
    val userId: String,
    val repository: ScheduleSyncRepository,
    val assignmentType: AssignmentTypeEntity?,
    val scope: CoroutineScope,
    val title: MutableState<String>,
    val description: MutableState<String>,
    val startDate: MutableState<String>,
    val isAllDay: MutableState<Boolean>,
    val startTime: MutableState<String>,
    val endDate: MutableState<String>,
    val endTime: MutableState<String>,
    val recurrence: MutableState<String>,
    val reminder: MutableState<String>,
    val color: MutableState<String>,
    val timezone: MutableState<String>,
    val location: MutableState<String>,
    val notes: MutableState<String>,
    val crewIds: MutableState<Set<String>>,
    val onSaved: () -> Unit
) {
    suspend operator fun invoke() {
        val now = Instant.now().toString()
        // Edits reuse the requested id. A create without one gets a random UUID, which also links
        // the new crew assignments to the event.
        val targetEventId = requestedEventId ?: UUID.randomUUID().toString()

        // Load existing createdAt for edits, including deleted records.
        val existing = if (isEdit) database.scheduledEventDao().getByIdIncludeDeleted(targetEventId) else null

        // Title, description, location and notes are trimmed, and blank optional text becomes
        // null. The created timestamp keeps the stored value on edits and falls back to now when
        // no record is found or on creates.
        val event = ScheduledEventEntity(
            targetEventId,
            userId,
            title.value.trim(),
            description.value.trim().ifBlank { null },
            toStartInstant(startDate, isAllDay, startTime),
            toEndInstant(endDate, isAllDay, endTime),
            isAllDay.value,
            recurrence.value,
            reminder.value,
            null,
            color.value.ifBlank { null },
            timezone.value.ifBlank { null },
            null,
            location.value.trim().ifBlank { null },
            null,
            null,
            null,
            null,
            null,
            notes.value.trim().ifBlank { null },
            existing?.createdAt ?: now,
            now,
            null
        )

        if (isEdit) {
            // The log line uses the untrimmed title, so it can differ in whitespace from the
            // stored one.
            AppLogger.log("user_action", "Update schedule event: id=${event.id}, title=${title.value}")
            repository.saveScheduledEventWithSync(userId, event)
        } else {
            AppLogger.log("user_action", "Create schedule event: id=${event.id}, title=${title.value}")
            repository.createScheduledEvent(userId, event)

            // Create a crew assignment for each selected crew member of the new event.
            crewIds.value.forEach { crewUserId ->
                val assignment = CrewAssignmentEntity(
                    UUID.randomUUID().toString(),
                    userId,
                    targetEventId,
                    crewUserId,
                    assignmentType?.id,
                    event.startDateTime,
                    event.endDateTime,
                    "SCHEDULED",
                    false,
                    null,
                    now,
                    now,
                    null,
                    "ADMIN",
                    userId
                )
                // Only the create path writes assignments, and each copies the event's start and
                // end. They are saved one at a time in the set's iteration order, and an empty set
                // creates none. If a save throws, the earlier assignments stay saved and onSaved
                // is never posted.
                repository.saveCrewAssignment(userId, assignment)
            }
        }

        // Notify the caller on the main dispatcher.
        scope.launch(Dispatchers.Main) { onSaved() }
    }
}
