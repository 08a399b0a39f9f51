/*
 * Binds a MaterialsListFindEntity to the twelve placeholders of an INSERT OR REPLACE into
 * materials_list_finds. createQuery supplies the column list and bind fills positions 1 to 12 in
 * that same order, so the two must change together.
 */
package room.materialslist

import androidx.room.EntityInsertAdapter

import androidx.sqlite.SQLiteStatement

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
class MaterialsListFindInsertAdapter : EntityInsertAdapter<MaterialsListFindEntity>() {
    /**
     * A conflicting row is replaced whole, so a null field here clears the stored column rather
     * than keeping its old value.
     */
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `materials_list_finds` (`id`,`accountId`,`listId`,`itemId`,`segmentId`,`qty`,`location`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: MaterialsListFindEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.listId)
        statement.bindText(4, entity.itemId)
        // segmentId may be null, unlike itemId at position 4, which is always bound as text.
        val _tmpSegmentId: String? = entity.segmentId
        if (_tmpSegmentId == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpSegmentId)
        }
        // qty is a Double bound as REAL, so fractional quantities such as 2.5 are kept as they
        // are.
        statement.bindDouble(6, entity.qty)
        val _tmpLocation: String? = entity.location
        if (_tmpLocation == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpLocation)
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
