/*
 * Writes a SuggestionHiddenEntity into suggestion_hidden with INSERT OR REPLACE, binding nine
 * placeholders in the column order createQuery gives.
 */
package room.materialslist

import androidx.room.EntityInsertAdapter

import androidx.sqlite.SQLiteStatement

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
class SuggestionHiddenInsertAdapter : EntityInsertAdapter<SuggestionHiddenEntity>() {
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `suggestion_hidden` (`id`,`accountId`,`kind`,`normKey`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: SuggestionHiddenEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        // kind and normKey are always bound as text; hiddenKeys in the DAO matches on kind and
        // returns normKey for rows whose deletedAt is NULL.
        statement.bindText(3, entity.kind)
        statement.bindText(4, entity.normKey)
        statement.bindText(5, entity.createdAt)
        statement.bindText(6, entity.updatedAt)
        // Binding a deletedAt drops the key from hiddenKeys, while hiddenForAccount still returns
        // the row.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpLastModifiedByUserId)
        }
    }
}
