package room.materialslist

import androidx.room.f_2

import p2.c_2

/**
 * Each value's placeholder number must equal its column's position in createQuery. Reordering
 * either side writes values into the wrong columns.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
class MaterialsListEntityInsertAdapter : f_2<MaterialsListEntity>() {
    /**
     * OR REPLACE overwrites a conflicting row in full. Every field of the entity is written, and
     * its null fields replace any stored values.
     */
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `materials_lists` (`id`,`accountId`,`jobId`,`recipientName`,`siteAddress`,`notes`,`docNumber`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: c_2, entity: MaterialsListEntity) {
        statement.D(1, entity.id)
        statement.D(2, entity.accountId)
        statement.D(3, entity.jobId)
        statement.D(4, entity.recipientName)
        // A null field takes a different call with the same index. This keeps all twelve
        // placeholders bound exactly once.
        val _tmpSiteAddress: String? = entity.siteAddress
        if (_tmpSiteAddress == null) {
            statement.f(5)
        } else {
            statement.D(5, _tmpSiteAddress)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
            statement.f(6)
        } else {
            statement.D(6, _tmpNotes)
        }
        val _tmpDocNumber: String? = entity.docNumber
        if (_tmpDocNumber == null) {
            statement.f(7)
        } else {
            statement.D(7, _tmpDocNumber)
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
