package room.schedule

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import m2.c_2
import m2.*

/**
 * Insert half of the upsert in CrewAssignmentDao_Impl.
 */
public class CrewAssignmentInsertAdapter : EntityInsertAdapter<CrewAssignmentEntity>() {
  /**
   * Column order here fixes the bind positions: 1 is id through 15 is lastModifiedByUserId.
   */
  public override fun createQuery(): String =
      "INSERT INTO `crew_assignments` (`id`,`accountId`,`scheduledEventId`,`crewMemberId`,`assignmentTypeId`,`startDateTime`,`endDateTime`,`status`,`weatherDependent`,`notes`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Nullable fields take the f branch when null. Every other field is bound as is.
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
    // Stored as 1 or 0, which the readers turn back with != 0. On the b call the value comes
    // before the position, unlike the y calls.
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
  }
}
