/*
 * Writes one DocSnapshotLineFieldEntity as a new row in doc_snapshot_line_fields. The upsert
 * adapter in the DAO implementation runs this insert first, before falling back to the update
 * adapter.
 */
package room.docs

import androidx.room.EntityInsertAdapter

import androidx.sqlite.SQLiteStatement

class DocSnapshotLineFieldInsertAdapter : EntityInsertAdapter<DocSnapshotLineFieldEntity>() {
    /**
     * A plain INSERT with no conflict clause, so a constraint violation is raised to the caller
     * instead of being ignored or replacing the row.
     */
    protected override fun createQuery(): String =
        "INSERT INTO `doc_snapshot_line_fields` (`id`,`accountId`,`lineId`,`position`,`label`,`value`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Placeholders 1 to 11 follow the column order in createQuery, and changing one without the
     * other would put values in the wrong columns.
     */
    protected override fun bind(statement: SQLiteStatement, entity: DocSnapshotLineFieldEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.lineId)
        statement.bindLong(4, entity.position.toLong())
        statement.bindText(5, entity.label)
        statement.bindText(6, entity.value)
        statement.bindText(7, entity.createdAt)
        statement.bindText(8, entity.updatedAt)
        // The nullable fields bind SQL NULL explicitly, because bindText takes only a non-null
        // String.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, _tmpLastModifiedByUserId)
        }
    }
}
