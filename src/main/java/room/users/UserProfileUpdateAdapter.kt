/*
 * Rewrites an existing user_profile row from a UserProfileEntity: createQuery gives an UPDATE that
 * sets all ten columns for the row matched by id, and bind fills placeholders 1–10 with the new
 * values and 11 with the key. The DAO's upsert pairs this adapter with UserProfileInsertAdapter.
 */
package room.users

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class UserProfileUpdateAdapter : EntityDeleteOrUpdateAdapter<UserProfileEntity>() {
  override fun createQuery(): String =
      "UPDATE `user_profile` SET `id` = ?,`accountId` = ?,`name` = ?,`role` = ?,`email` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

  override fun bind(statement: SQLiteStatement, entity: UserProfileEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.accountId)
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.role)
    statement.bindText(5, entity.email)
    statement.bindText(6, entity.createdAt)
    statement.bindText(7, entity.updatedAt)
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
    // Placeholder 11 is the WHERE id; it uses entity.id, the same value bound to slot 1, so the
    // matched row keeps its key.
    statement.bindText(11, entity.id)
  }
}
