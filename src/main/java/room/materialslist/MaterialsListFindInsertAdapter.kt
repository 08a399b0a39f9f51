package room.materialslist

import androidx.room.f_2

import p2.c_2

/**
 * Placeholder numbers follow the twelve-column order in createQuery. Keep both in step.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
class MaterialsListFindInsertAdapter : f_2<MaterialsListFindEntity>() {
    /**
     * OR REPLACE overwrites a conflicting row whole, so every field, including deletedAt, must be
     * set on the entity.
     */
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `materials_list_finds` (`id`,`accountId`,`listId`,`itemId`,`segmentId`,`qty`,`location`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: c_2, entity: MaterialsListFindEntity) {
        statement.D(1, entity.id)
        statement.D(2, entity.accountId)
        statement.D(3, entity.listId)
        statement.D(4, entity.itemId)
        // segmentId may be null, which lets a find refer to an item without a segment.
        val _tmpSegmentId: String? = entity.segmentId
        if (_tmpSegmentId == null) {
            statement.f(5)
        } else {
            statement.D(5, _tmpSegmentId)
        }
        // For qty the index is the second argument.
        statement.e(entity.qty, 6)
        // A null location is stored as null, and locationHistory drops those rows through its IS
        // NOT NULL filter.
        val _tmpLocation: String? = entity.location
        if (_tmpLocation == null) {
            statement.f(7)
        } else {
            statement.D(7, _tmpLocation)
        }
        statement.D(8, entity.createdAt)
        statement.D(9, entity.updatedAt)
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
