/*
 * Binds a MaterialsListSegmentEntity to the twelve placeholders of an INSERT OR REPLACE into
 * materials_list_segments, in the column order createQuery lists.
 */
package room.materialslist

import androidx.room.EntityInsertAdapter

import androidx.sqlite.SQLiteStatement

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
class MaterialsListSegmentInsertAdapter : EntityInsertAdapter<MaterialsListSegmentEntity>() {
    /**
     * A conflicting row is removed and replaced, so the new segment's values fully supersede the
     * old ones.
     */
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `materials_list_segments` (`id`,`accountId`,`listId`,`itemId`,`position`,`count`,`lengthFt`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: MaterialsListSegmentEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.listId)
        statement.bindText(4, entity.itemId)
        // position and count are Ints widened to Long, and lengthFt is a Double bound as REAL;
        // none of these three can be NULL.
        statement.bindLong(5, entity.position.toLong())
        statement.bindLong(6, entity.count.toLong())
        statement.bindDouble(7, entity.lengthFt)
        // Only deletedAt and the two lastModifiedBy fields are nullable here; every other column,
        // itemId included, is always bound as text or a number.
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
