package room.schedule

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import m2.c_2
import m2.*

/**
 * Update half of the upsert in CrewAssignmentDao_Impl.
 */
public class CrewAssignmentUpdateAdapter : EntityDeleteOrUpdateAdapter<CrewAssignmentEntity>() {
  /**
   * Every column is overwritten, createdAt and deletedAt included. An entity with null deletedAt
   * therefore clears an earlier soft delete. The match is on id alone, not accountId.
   */
  public override fun createQuery(): String =
      "UPDATE `crew_assignments` SET `id` = ?,`accountId` = ?,`scheduledEventId` = ?,`crewMemberId` = ?,`assignmentTypeId` = ?,`startDateTime` = ?,`endDateTime` = ?,`status` = ?,`weatherDependent` = ?,`notes` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

  /**
   * Positions 1–15 follow the SET list, which uses the same column order as the insert adapter.
   */
  public override fun bind(statement: c_2, entity: CrewAssignmentEntity) {
    statement.y(1, entity.id)
    statement.y(2, entity.accountId)
    statement.y(3, entity.scheduledEventId)
    val _tmpCrewMemberId: String? = entity.crewMemberId
    if (_tmpCrewMemberId == null) {
      statement.f(4)
    } else {
      statement.y(4, _tmpCrewMemberId)
    }
    val _tmpAssignmentTypeId: String? = entity.assignmentTypeId
    if (_tmpAssignmentTypeId == null) {
      statement.f(5)
    } else {
      statement.y(5, _tmpAssignmentTypeId)
    }
    statement.y(6, entity.startDateTime)
    statement.y(7, entity.endDateTime)
    statement.y(8, entity.status)
    val _tmp: Int = if (entity.weatherDependent) 1 else 0
    statement.b(_tmp.toLong(), 9)
    val _tmpNotes: String? = entity.notes
    if (_tmpNotes == null) {
      statement.f(10)
    } else {
      statement.y(10, _tmpNotes)
    }
    statement.y(11, entity.createdAt)
    statement.y(12, entity.updatedAt)
    val _tmpDeletedAt: String? = entity.deletedAt
    if (_tmpDeletedAt == null) {
      statement.f(13)
    } else {
      statement.y(13, _tmpDeletedAt)
    }
    val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
    if (_tmpLastModifiedByRole == null) {
      statement.f(14)
    } else {
      statement.y(14, _tmpLastModifiedByRole)
    }
    val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
    if (_tmpLastModifiedByUserId == null) {
      statement.f(15)
    } else {
      statement.y(15, _tmpLastModifiedByUserId)
    }
    // The WHERE id takes position 16 and the same entity.id as SET position 1, so the id itself
    // never changes.
    statement.y(16, entity.id)
  }
}
