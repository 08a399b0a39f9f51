package room.docs

import androidx.room.EntityDeleteOrUpdateAdapter

import androidx.sqlite.SQLiteStatement
import p2.c_2
import p2.*

class DocSnapshotLineFieldUpdateAdapter : EntityDeleteOrUpdateAdapter<DocSnapshotLineFieldEntity>() {
    /**
     * Every column is overwritten from the entity, createdAt included, and nothing is merged with
     * the stored row.
     */
    protected override fun createQuery(): String =
        "UPDATE `doc_snapshot_line_fields` SET `id` = ?,`accountId` = ?,`lineId` = ?,`position` = ?,`label` = ?,`value` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

    protected override fun bind(statement: c_2, entity: DocSnapshotLineFieldEntity) {
        // Slot 1 sets id and slot 12 matches it. Both take entity.id, so this update never changes
        // a row's id.
        statement.D(1, entity.id)
        statement.D(2, entity.accountId)
        statement.D(3, entity.lineId)
        // Value first, then slot, as in the insert adapter.
        statement.bindLong(4, entity.position.toLong())
        statement.D(5, entity.label)
        statement.D(6, entity.value)
        statement.D(7, entity.createdAt)
        statement.D(8, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
            statement.f(9)
        } else {
            statement.D(9, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
            statement.f(10)
        } else {
            statement.D(10, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
            statement.f(11)
        } else {
            statement.D(11, _tmpLastModifiedByUserId)
        }
        statement.D(12, entity.id)
    }
}
