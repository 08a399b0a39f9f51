/*
 * Supplies the UPDATE half of the upsert. It overwrites every column of the row whose id equals
 * the entity's id, and runs after an insert fails on a key conflict.
 */
package room.schedule

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class CrewAssignmentUpdateAdapter : EntityDeleteOrUpdateAdapter<CrewAssignmentEntity>() {
  /**
   * SET includes id as well, so parameter 1 writes the same id back and the row keeps its key. The
   * id in the WHERE clause is parameter 16.
   */
  public override fun createQuery(): String =
      "UPDATE `crew_assignments` SET `id` = ?,`accountId` = ?,`scheduledEventId` = ?,`crewMemberId` = ?,`assignmentTypeId` = ?,`startDateTime` = ?,`endDateTime` = ?,`status` = ?,`weatherDependent` = ?,`notes` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: CrewAssignmentEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.accountId)
    statement.bindText(3, entity.scheduledEventId)
    val _tmpCrewMemberId: String? = entity.crewMemberId
    if (_tmpCrewMemberId == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpCrewMemberId)
    }
    val _tmpAssignmentTypeId: String? = entity.assignmentTypeId
    if (_tmpAssignmentTypeId == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpAssignmentTypeId)
    }
    statement.bindText(6, entity.startDateTime)
    statement.bindText(7, entity.endDateTime)
    statement.bindText(8, entity.status)
    // Uses the same 1 or 0 encoding as the insert adapter, so an updated row reads back the same
    // way as an inserted one.
    val _tmp: Int = if (entity.weatherDependent) 1 else 0
    statement.bindLong(9, _tmp.toLong())
    val _tmpNotes: String? = entity.notes
    if (_tmpNotes == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpNotes)
    }
    statement.bindText(11, entity.createdAt)
    statement.bindText(12, entity.updatedAt)
    val _tmpDeletedAt: String? = entity.deletedAt
    if (_tmpDeletedAt == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpDeletedAt)
    }
    val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
    if (_tmpLastModifiedByRole == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpLastModifiedByRole)
    }
    // All fifteen columns are rewritten, so a nullable field set to null in the entity clears the
    // stored value.
    val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
    if (_tmpLastModifiedByUserId == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpLastModifiedByUserId)
    }
    // Position 16 is the id in the WHERE clause. If no row has that id, the UPDATE changes
    // nothing.
    statement.bindText(16, entity.id)
  }
}
