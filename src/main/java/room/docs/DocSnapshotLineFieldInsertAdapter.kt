package room.docs

import androidx.room.EntityInsertAdapter

import androidx.sqlite.SQLiteStatement
import p2.c_2
import p2.*

/**
 * Binds all eleven columns in the order named in the INSERT, and the slot numbers below must match
 * that list.
 */
class DocSnapshotLineFieldInsertAdapter : EntityInsertAdapter<DocSnapshotLineFieldEntity>() {
    protected override fun createQuery(): String =
        "INSERT INTO `doc_snapshot_line_fields` (`id`,`accountId`,`lineId`,`position`,`label`,`value`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: c_2, entity: DocSnapshotLineFieldEntity) {
        statement.D(1, entity.id)
        statement.D(2, entity.accountId)
        statement.D(3, entity.lineId)
        // Arguments run value first, then slot, the reverse of the D calls around it.
        statement.bindLong(4, entity.position.toLong())
        statement.D(5, entity.label)
        statement.D(6, entity.value)
        statement.D(7, entity.createdAt)
        statement.D(8, entity.updatedAt)
        // deletedAt, lastModifiedByRole and lastModifiedByUserId are the only nullable fields, and
        // each takes its own branch when null.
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
    }
}
