package room.materialslist

import androidx.room.f_2

import p2.c_2

/**
 * Placeholder numbers follow the fourteen-column order in createQuery. Adding or moving a column
 * means renumbering every later index.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
class MaterialsListItemInsertAdapter : f_2<MaterialsListItemEntity>() {
    /**
     * OR REPLACE rewrites a conflicting row whole, so the entity passed in must carry every field,
     * including deletedAt.
     */
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `materials_list_items` (`id`,`accountId`,`listId`,`position`,`name`,`description`,`notes`,`qty`,`unit`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: c_2, entity: MaterialsListItemEntity) {
        statement.D(1, entity.id)
        statement.D(2, entity.accountId)
        statement.D(3, entity.listId)
        // In the position and qty calls the index is the second argument. In the other calls it
        // comes first.
        statement.b(entity.position.toLong(), 4)
        statement.D(5, entity.name)
        // A null field takes a different call with the same index, so each placeholder is still
        // bound exactly once.
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
            statement.f(6)
        } else {
            statement.D(6, _tmpDescription)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
            statement.f(7)
        } else {
            statement.D(7, _tmpNotes)
        }
        statement.e(entity.qty, 8)
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
            statement.f(9)
        } else {
            statement.D(9, _tmpUnit)
        }
        statement.D(10, entity.createdAt)
        statement.D(11, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
            statement.f(12)
        } else {
            statement.D(12, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
            statement.f(13)
        } else {
            statement.D(13, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
            statement.f(14)
        } else {
            statement.D(14, _tmpLastModifiedByUserId)
        }
    }
}
