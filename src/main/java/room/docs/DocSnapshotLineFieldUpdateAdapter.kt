/*
 * Overwrites an existing doc_snapshot_line_fields row with every column of an entity, matching the
 * row by id. The upsert adapter in the DAO implementation calls it when the insert adapter's
 * insert fails on a unique constraint.
 */
package room.docs

import androidx.room.EntityDeleteOrUpdateAdapter

import androidx.sqlite.SQLiteStatement

class DocSnapshotLineFieldUpdateAdapter : EntityDeleteOrUpdateAdapter<DocSnapshotLineFieldEntity>() {
    /**
     * Every column, id included, is rewritten; the same id is bound both as the new value and in
     * WHERE, so the key stays unchanged.
     */
    protected override fun createQuery(): String =
        "UPDATE `doc_snapshot_line_fields` SET `id` = ?,`accountId` = ?,`lineId` = ?,`position` = ?,`label` = ?,`value` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

    /**
     * Indexes 1 to 11 bind exactly as in the insert adapter and must follow the SET column order;
     * index 12 belongs to the WHERE clause.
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
        // The twelfth placeholder selects the row by id, and an entity whose id has no row updates
        // nothing.
        statement.bindText(12, entity.id)
    }
}
