/*
 * Binds one TaskMeasurementSurfaceEntity into an UPDATE that rewrites every column of the row with
 * the same id. The DAO's upsert adapter uses it when the insert for that entity conflicts. bind
 * fills the thirteen SET placeholders in column order and then the WHERE placeholder.
 */
package room.taskmeasurement

import androidx.sqlite.SQLiteStatement

import androidx.room.EntityDeleteOrUpdateAdapter

internal class TaskMeasurementSurfaceUpdateAdapter :
    EntityDeleteOrUpdateAdapter<TaskMeasurementSurfaceEntity>() {
  /**
   * The WHERE clause matches on id alone, and SET writes id back from the same entity, so the key
   * never changes. Every other column, including accountId and createdAt, is overwritten with the
   * entity's values. If no row has that id, zero rows change.
   */
  protected override fun createQuery(): String =
      "UPDATE `task_measurement_surfaces` SET `id` = ?,`accountId` = ?,`measurementId` = ?,`label` = ?,`lengthFt` = ?,`heightFt` = ?,`areaSqFt` = ?,`sortOrder` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: TaskMeasurementSurfaceEntity) {
    statement.bindText(index = 1, `value` = entity.id)
    statement.bindText(index = 2, `value` = entity.accountId)
    statement.bindText(index = 3, `value` = entity.measurementId)
    val _tmpLabel: String? = entity.label
    // A null field writes NULL, so upserting an entity whose label is null clears a label that was
    // stored before.
    if (_tmpLabel == null) {
      statement.bindNull(index = 4)
    } else {
      statement.bindText(index = 4, `value` = _tmpLabel)
    }
    val _tmpLengthFt: Double? = entity.lengthFt
    if (_tmpLengthFt == null) {
      statement.bindNull(index = 5)
    } else {
      statement.bindDouble(index = 5, `value` = _tmpLengthFt)
    }
    val _tmpHeightFt: Double? = entity.heightFt
    if (_tmpHeightFt == null) {
      statement.bindNull(index = 6)
    } else {
      statement.bindDouble(index = 6, `value` = _tmpHeightFt)
    }
    val _tmpAreaSqFt: Double? = entity.areaSqFt
    if (_tmpAreaSqFt == null) {
      statement.bindNull(index = 7)
    } else {
      statement.bindDouble(index = 7, `value` = _tmpAreaSqFt)
    }
    statement.bindLong(index = 8, `value` = entity.sortOrder.toLong())
    statement.bindText(index = 9, `value` = entity.createdAt)
    statement.bindText(index = 10, `value` = entity.updatedAt)
    val _tmpDeletedAt: String? = entity.deletedAt
    if (_tmpDeletedAt == null) {
      statement.bindNull(index = 11)
    } else {
      statement.bindText(index = 11, `value` = _tmpDeletedAt)
    }
    val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
    if (_tmpLastModifiedByRole == null) {
      statement.bindNull(index = 12)
    } else {
      statement.bindText(index = 12, `value` = _tmpLastModifiedByRole)
    }
    val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
    if (_tmpLastModifiedByUserId == null) {
      statement.bindNull(index = 13)
    } else {
      statement.bindText(index = 13, `value` = _tmpLastModifiedByUserId)
    }
    // Index 14 is the WHERE id and is bound after the thirteen SET values; binding the same
    // entity.id keeps the written id and the matched id identical.
    statement.bindText(index = 14, `value` = entity.id)
  }
}
