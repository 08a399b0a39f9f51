/*
 * Maps a MaterialsListIssueEntity onto the fourteen placeholders of an INSERT OR REPLACE into
 * materials_list_issues. bind follows the column order in createQuery: positions 1 to 4 carry ids,
 * 5 to 9 the optional segment and issue text, 10 and 11 the timestamps, and 12 to 14 the optional
 * deletion and modifier fields.
 */
package room.materialslist

import androidx.room.EntityInsertAdapter

import androidx.sqlite.SQLiteStatement

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
class MaterialsListIssueInsertAdapter : EntityInsertAdapter<MaterialsListIssueEntity>() {
    /**
     * Replacing on conflict rewrites every column, so an issue stored with a note and then
     * upserted with note null loses the note.
     */
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `materials_list_issues` (`id`,`accountId`,`listId`,`itemId`,`segmentId`,`needed`,`arrived`,`problem`,`note`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: MaterialsListIssueEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.listId)
        statement.bindText(4, entity.itemId)
        val _tmpSegmentId: String? = entity.segmentId
        if (_tmpSegmentId == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpSegmentId)
        }
        // needed and arrived are bound as text, not numbers, and each may be NULL.
        val _tmpNeeded: String? = entity.needed
        if (_tmpNeeded == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpNeeded)
        }
        val _tmpArrived: String? = entity.arrived
        if (_tmpArrived == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpArrived)
        }
        val _tmpProblem: String? = entity.problem
        if (_tmpProblem == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpProblem)
        }
        val _tmpNote: String? = entity.note
        if (_tmpNote == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpNote)
        }
        statement.bindText(10, entity.createdAt)
        statement.bindText(11, entity.updatedAt)
        // Binding a non-null deletedAt hides the issue from the DAO reads that filter on deletedAt
        // IS NULL.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, _tmpLastModifiedByUserId)
        }
    }
}
