/*
 * Writes a MaterialsListItemEntity to materials_list_items through an INSERT OR REPLACE with
 * fourteen placeholders, which bind fills in the column order of createQuery.
 */
package room.materialslist

import androidx.room.EntityInsertAdapter

import androidx.sqlite.SQLiteStatement

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
class MaterialsListItemInsertAdapter : EntityInsertAdapter<MaterialsListItemEntity>() {
    /**
     * Conflicting rows are replaced whole rather than merged, so every bound value, NULLs
     * included, becomes the stored one.
     */
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `materials_list_items` (`id`,`accountId`,`listId`,`position`,`name`,`description`,`notes`,`qty`,`unit`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: MaterialsListItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.listId)
        // position is widened from Int with toLong for bindLong; the DAO sorts items by this
        // value, then by createdAt.
        statement.bindLong(4, entity.position.toLong())
        statement.bindText(5, entity.name)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpDescription)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpNotes)
        }
        // qty is bound as a Double, so it is stored as REAL and never as NULL.
        statement.bindDouble(8, entity.qty)
        // unit may be NULL; itemNameHistory groups on name and unit, so the same name stored with
        // and without a unit appears as separate suggestions.
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpUnit)
        }
        statement.bindText(10, entity.createdAt)
        statement.bindText(11, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, _tmpLastModifiedByUserId)
        }
    }
}
