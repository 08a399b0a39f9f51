/*
 * Turns a UserProfileEntity into a new user_profile row: createQuery gives an INSERT with ten
 * placeholders, and bind fills them from the entity's fields.
 */
package room.users

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class UserProfileInsertAdapter : EntityInsertAdapter<UserProfileEntity>() {
  override fun createQuery(): String =
      "INSERT INTO `user_profile` (`id`,`accountId`,`name`,`role`,`email`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  /**
   * Placeholder indexes start at 1 and follow the column order in createQuery, so reordering
   * either side puts values into the wrong columns.
   */
  override fun bind(statement: SQLiteStatement, entity: UserProfileEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.accountId)
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.role)
    statement.bindText(5, entity.email)
    statement.bindText(6, entity.createdAt)
    statement.bindText(7, entity.updatedAt)
    // Each nullable field is bound with bindNull when it is null, so a missing deletedAt is stored
    // as SQL NULL rather than text.
    val _tmpDeletedAt: String? = entity.deletedAt
    if (_tmpDeletedAt == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpDeletedAt)
    }
    val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
    if (_tmpLastModifiedByRole == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpLastModifiedByRole)
    }
    val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
    if (_tmpLastModifiedByUserId == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpLastModifiedByUserId)
    }
  }
}
