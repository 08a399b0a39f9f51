package room.materialslist

import androidx.room.f_2

import p2.c_2

/**
 * Placeholder numbers follow the nine-column order in createQuery.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
class SuggestionHiddenInsertAdapter : f_2<SuggestionHiddenEntity>() {
    /**
     * hiddenKeys returns normKey exactly as stored, so keys compared against it must be normalized
     * the same way when written.
     */
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `suggestion_hidden` (`id`,`accountId`,`kind`,`normKey`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: c_2, entity: SuggestionHiddenEntity) {
        statement.D(1, entity.id)
        statement.D(2, entity.accountId)
        statement.D(3, entity.kind)
        statement.D(4, entity.normKey)
        statement.D(5, entity.createdAt)
        statement.D(6, entity.updatedAt)
        // hiddenKeys returns only rows with a null deletedAt. Writing a non-null deletedAt here
        // un-hides the key.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
            statement.f(7)
        } else {
            statement.D(7, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
            statement.f(8)
        } else {
            statement.D(8, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
            statement.f(9)
        } else {
            statement.D(9, _tmpLastModifiedByUserId)
        }
    }
}
