package room.materialslist

import androidx.room.f_2

import p2.c_2

/**
 * Placeholder numbers follow the fourteen-column order in createQuery. A column added to one side
 * alone shifts every later value.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
class MaterialsListIssueInsertAdapter : f_2<MaterialsListIssueEntity>() {
    /**
     * OR REPLACE overwrites a conflicting row whole, so the entity must carry every field,
     * including deletedAt.
     */
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `materials_list_issues` (`id`,`accountId`,`listId`,`itemId`,`segmentId`,`needed`,`arrived`,`problem`,`note`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: c_2, entity: MaterialsListIssueEntity) {
        statement.D(1, entity.id)
        statement.D(2, entity.accountId)
        statement.D(3, entity.listId)
        statement.D(4, entity.itemId)
        val _tmpSegmentId: String? = entity.segmentId
        if (_tmpSegmentId == null) {
            statement.f(5)
        } else {
            statement.D(5, _tmpSegmentId)
        }
        // Each of needed, arrived, problem and note may be null and is then stored as null.
        // problemHistory skips rows whose problem is null.
        val _tmpNeeded: String? = entity.needed
        if (_tmpNeeded == null) {
            statement.f(6)
        } else {
            statement.D(6, _tmpNeeded)
        }
        val _tmpArrived: String? = entity.arrived
        if (_tmpArrived == null) {
            statement.f(7)
        } else {
            statement.D(7, _tmpArrived)
        }
        val _tmpProblem: String? = entity.problem
        if (_tmpProblem == null) {
            statement.f(8)
        } else {
            statement.D(8, _tmpProblem)
        }
        val _tmpNote: String? = entity.note
        if (_tmpNote == null) {
            statement.f(9)
        } else {
            statement.D(9, _tmpNote)
        }
        statement.D(10, entity.createdAt)
        statement.D(11, entity.updatedAt)
        // deletedAt stays null for a live issue. Every list read in the DAO hides rows where it is
        // set.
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
