/*
 * Declares a Room row for the crew_assignments table, keyed on the pair of id and accountId, so
 * one id may recur across accounts but is unique within each.
 */
package room.schedule

import androidx.room.Entity

// ============================================================
// CrewAssignmentEntity.kt - Crew assignment entity
// ============================================================
// Associates crew members with scheduled events and their time ranges.
// ============================================================
@Entity(
    tableName = "crew_assignments",
    primaryKeys = ["id", "accountId"]
)
/**
 * crewMemberId and assignmentTypeId are nullable, so a row can exist without a member or type; the
 * two lastModifiedBy fields default to null, letting callers omit them.
 */
data class CrewAssignmentEntity(val id: String, val accountId: String, val scheduledEventId: String, val crewMemberId: String?, val assignmentTypeId: String?, val startDateTime: String, val endDateTime: String, val status: String, val weatherDependent: Boolean, val notes: String?, val createdAt: String, val updatedAt: String, val deletedAt: String?, val lastModifiedByRole: String? = null, val lastModifiedByUserId: String? = null)
