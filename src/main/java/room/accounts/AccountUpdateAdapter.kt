/*
 * Binds an AccountEntity to an UPDATE that rewrites all 16 account columns of the row with the
 * same id. The upsert adapter in AccountDao_Impl runs it after an insert conflicts. Every column
 * is overwritten with the entity's values, including createdAt and deletedAt. Upserting an entity
 * whose deletedAt is null therefore clears a soft delete already stored in the row.
 */
package room.accounts

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AccountUpdateAdapter : EntityDeleteOrUpdateAdapter<AccountEntity>() {
  /**
   * There are 17 placeholders: 16 in SET and the id again in WHERE. Setting id to itself leaves
   * the key unchanged. An id with no matching row updates nothing and raises no error.
   */
  public override fun createQuery(): String =
      "UPDATE `accounts` SET `id` = ?,`email` = ?,`ownerName` = ?,`businessName` = ?,`phone` = ?,`website` = ?,`street` = ?,`city` = ?,`stateCode` = ?,`zip` = ?,`logoUrl` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

  /**
   * Positions 1 to 16 follow the SET list, in the same order as the insert adapter's column list.
   */
  public override fun bind(statement: SQLiteStatement, entity: AccountEntity) {
    statement.bindText(1, entity.id)
    val _tmpEmail: String? = entity.email
    if (_tmpEmail == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpEmail)
    }
    val _tmpOwnerName: String? = entity.ownerName
    if (_tmpOwnerName == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpOwnerName)
    }
    val _tmpBusinessName: String? = entity.businessName
    if (_tmpBusinessName == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpBusinessName)
    }
    val _tmpPhone: String? = entity.phone
    if (_tmpPhone == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpPhone)
    }
    val _tmpWebsite: String? = entity.website
    if (_tmpWebsite == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpWebsite)
    }
    val _tmpStreet: String? = entity.street
    if (_tmpStreet == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpStreet)
    }
    val _tmpCity: String? = entity.city
    if (_tmpCity == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpCity)
    }
    val _tmpStateCode: String? = entity.stateCode
    if (_tmpStateCode == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpStateCode)
    }
    val _tmpZip: String? = entity.zip
    if (_tmpZip == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpZip)
    }
    val _tmpLogoUrl: String? = entity.logoUrl
    if (_tmpLogoUrl == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpLogoUrl)
    }
    statement.bindText(12, entity.createdAt)
    statement.bindText(13, entity.updatedAt)
    val _tmpDeletedAt: String? = entity.deletedAt
    if (_tmpDeletedAt == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpDeletedAt)
    }
    val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
    if (_tmpLastModifiedByRole == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpLastModifiedByRole)
    }
    val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
    if (_tmpLastModifiedByUserId == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpLastModifiedByUserId)
    }
    // Position 17 is the WHERE id. It uses the same entity.id as position 1, so this adapter
    // cannot move a row to a new id.
    statement.bindText(17, entity.id)
  }
}
