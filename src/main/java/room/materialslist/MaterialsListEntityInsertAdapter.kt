/*
 * Writes a MaterialsListEntity into materials_lists as one INSERT OR REPLACE row, mapping each of
 * its twelve fields to a numbered placeholder. Room calls createQuery for the SQL text and bind
 * for each entity, so both must agree on column order.
 */
package room.materialslist

import androidx.room.EntityInsertAdapter

import androidx.sqlite.SQLiteStatement

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
class MaterialsListEntityInsertAdapter : EntityInsertAdapter<MaterialsListEntity>() {
    /**
     * Under INSERT OR REPLACE, a row clashing on a key or unique column is deleted and the new one
     * inserted, so every column, deletedAt included, takes the value being bound.
     */
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `materials_lists` (`id`,`accountId`,`jobId`,`recipientName`,`siteAddress`,`notes`,`docNumber`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: MaterialsListEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.jobId)
        statement.bindText(4, entity.recipientName)
        // Nullable fields bind SQL NULL explicitly; placeholders 5, 6, 7, 10, 11 and 12 may be
        // null, while id, accountId, jobId, recipientName, createdAt and updatedAt are always
        // bound as text.
        val _tmpSiteAddress: String? = entity.siteAddress
        if (_tmpSiteAddress == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpSiteAddress)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpNotes)
        }
        val _tmpDocNumber: String? = entity.docNumber
        if (_tmpDocNumber == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpDocNumber)
        }
        statement.bindText(8, entity.createdAt)
        statement.bindText(9, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, _tmpLastModifiedByUserId)
        }
    }
}
