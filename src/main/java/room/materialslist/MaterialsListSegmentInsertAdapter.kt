package room.materialslist

import androidx.room.f_2

import p2.c_2

/**
 * Placeholder numbers follow the twelve-column order in createQuery. itemId ties the segment to an
 * item.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
class MaterialsListSegmentInsertAdapter : f_2<MaterialsListSegmentEntity>() {
    /**
     * OR REPLACE overwrites a conflicting row whole, so a partial entity would erase stored
     * fields.
     */
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `materials_list_segments` (`id`,`accountId`,`listId`,`itemId`,`position`,`count`,`lengthFt`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: c_2, entity: MaterialsListSegmentEntity) {
        statement.D(1, entity.id)
        statement.D(2, entity.accountId)
        statement.D(3, entity.listId)
        statement.D(4, entity.itemId)
        // For position, count and lengthFt the index is the second argument, not the first.
        statement.b(entity.position.toLong(), 5)
        statement.b(entity.count.toLong(), 6)
        statement.e(entity.lengthFt, 7)
        statement.D(8, entity.createdAt)
        statement.D(9, entity.updatedAt)
        // A null field takes a different call with the same index, so every placeholder is bound
        // once.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
            statement.f(10)
        } else {
            statement.D(10, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
            statement.f(11)
        } else {
            statement.D(11, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
            statement.f(12)
        } else {
            statement.D(12, _tmpLastModifiedByUserId)
        }
    }
}
