/*
 * Implements the crew-member-skill DAO on a Room database. One upsert adapter writes whole rows,
 * four read methods map result rows back into CrewMemberSkillEntity, and softDelete marks rows
 * with a deletedAt timestamp instead of removing them. Every read except getByIdOnce skips rows
 * whose deletedAt is non-null. listForCrewMember returns a Flow that Room re-queries when the
 * crew_member_skills table changes, while the methods ending in Once run a single query inside
 * performSuspending. Each method prepares, binds, steps and closes its statement within one
 * connection block, so no statement outlives its call.
 */
package room.schedule

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * The database handle and the upsert adapter are the only state, and neither changes after
 * construction.
 */
class CrewMemberSkillDao_Impl(private val db: RoomDatabase) : CrewMemberSkillDao {
    /**
     * Room's upsert adapter tries the insert adapter first and, if the insert fails on a
     * primary-key conflict, runs the update adapter with the same entity.
     */
    private val upsertAdapterOfCrewMemberSkillEntity = EntityUpsertAdapter<CrewMemberSkillEntity>(
        object : EntityInsertAdapter<CrewMemberSkillEntity>() {
            // The column list fixes the placeholder order, so bind indices 1 to 9 must follow this
            // order exactly.
            override fun createQuery(): String =
                "INSERT INTO `crew_member_skills` (`id`,`accountId`,`crewMemberId`,`skillId`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?)"

            // The six non-null fields are bound directly, and each nullable field is bound as SQL
            // NULL when it is null.
            override fun bind(statement: SQLiteStatement, entity: CrewMemberSkillEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.accountId)
                statement.bindText(3, entity.crewMemberId)
                statement.bindText(4, entity.skillId)
                statement.bindText(5, entity.createdAt)
                statement.bindText(6, entity.updatedAt)
                // A null deletedAt is stored as NULL in column 7. The read queries select only
                // rows where deletedAt IS NULL, so this is what keeps a row visible to them.
                val _tmpDeletedAt = entity.deletedAt
                if (_tmpDeletedAt == null) statement.bindNull(7) else statement.bindText(7, _tmpDeletedAt)
                val _tmpLastModifiedByRole = entity.lastModifiedByRole
                if (_tmpLastModifiedByRole == null) statement.bindNull(8) else statement.bindText(8, _tmpLastModifiedByRole)
                val _tmpLastModifiedByUserId = entity.lastModifiedByUserId
                if (_tmpLastModifiedByUserId == null) statement.bindNull(9) else statement.bindText(9, _tmpLastModifiedByUserId)
            }
        },
        object : EntityDeleteOrUpdateAdapter<CrewMemberSkillEntity>() {
            // Placeholders 1 to 9 overwrite every column, and placeholder 10 is the key in the
            // WHERE clause.
            override fun createQuery(): String = "UPDATE `crew_member_skills` SET `id` = ?,`accountId` = ?,`crewMemberId` = ?,`skillId` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

            override fun bind(statement: SQLiteStatement, entity: CrewMemberSkillEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.accountId)
                statement.bindText(3, entity.crewMemberId)
                statement.bindText(4, entity.skillId)
                statement.bindText(5, entity.createdAt)
                statement.bindText(6, entity.updatedAt)
                val _tmpDeletedAt = entity.deletedAt
                if (_tmpDeletedAt == null) statement.bindNull(7) else statement.bindText(7, _tmpDeletedAt)
                val _tmpLastModifiedByRole = entity.lastModifiedByRole
                if (_tmpLastModifiedByRole == null) statement.bindNull(8) else statement.bindText(8, _tmpLastModifiedByRole)
                val _tmpLastModifiedByUserId = entity.lastModifiedByUserId
                if (_tmpLastModifiedByUserId == null) statement.bindNull(9) else statement.bindText(9, _tmpLastModifiedByUserId)
                // The WHERE key is bound to the same id as column 1, so the row keeps its primary
                // key while its other columns are replaced.
                statement.bindText(10, entity.id)
            }
        }
    )

    /**
     * Runs as a write inside a transaction, so the insert attempt and any update fallback share
     * one connection and one transaction.
     */
    override suspend fun upsert(entity: CrewMemberSkillEntity): Unit =
        performSuspending(db, false, true) { _connection ->
            upsertAdapterOfCrewMemberSkillEntity.upsert(_connection, entity)
        }

    /**
     * Emits the live skills of one crew member and emits again after each change to the table. It
     * emits an empty list when the member has no live rows.
     */
    override fun listForCrewMember(crewMemberId: String): Flow<List<CrewMemberSkillEntity>> {
        // The newlines and indentation inside the SQL string are only whitespace to SQLite and do
        // not change the query.
        val _sql: String =
            "\n        SELECT * FROM crew_member_skills\n        WHERE crewMemberId = ? AND deletedAt IS NULL\n    "
        // The table name array tells Room which table to watch. Any upsert or softDelete on
        // crew_member_skills therefore makes this block run again and emit a fresh list.
        return createFlow(db, false, arrayOf<String>("crew_member_skills")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The finally block closes the statement even when a column lookup or a row read
            // throws.
            try {
                _stmt.bindText(1, crewMemberId)
                // Column positions are looked up by name once, before stepping, because SELECT *
                // takes its order from the table. A missing column throws here instead of
                // producing a wrong mapping.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
                val _columnIndexOfSkillId: Int = getColumnIndexOrThrow(_stmt, "skillId")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfLastModifiedByRole: Int =
                    getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int =
                    getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                val _result = ArrayList<CrewMemberSkillEntity>()
                // step() returns true for each row and false once the rows run out, so a query
                // with no matches leaves the list empty.
                while (_stmt.step()) {
                    val _tmpid: String = _stmt.getText(_columnIndexOfId)
                    val _tmpaccountId: String = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpcrewMemberId: String = _stmt.getText(_columnIndexOfCrewMemberId)
                    val _tmpskillId: String = _stmt.getText(_columnIndexOfSkillId)
                    val _tmpcreatedAt: String = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpupdatedAt: String = _stmt.getText(_columnIndexOfUpdatedAt)
                    // Each nullable column is checked with isNull first, so SQL NULL becomes
                    // Kotlin null. Non-null columns are read straight into String.
                    val _tmpdeletedAt: String? =
                        if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt)
                    val _tmplastModifiedByRole: String? =
                        if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) null else _stmt.getText(_columnIndexOfLastModifiedByRole)
                    val _tmplastModifiedByUserId: String? =
                        if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) null else _stmt.getText(_columnIndexOfLastModifiedByUserId)
                    // The arguments are positional, so they must follow the declaration order of
                    // the entity's constructor.
                    _result.add(
                        CrewMemberSkillEntity(
                            _tmpid, _tmpaccountId, _tmpcrewMemberId,
                            _tmpskillId,
                            _tmpcreatedAt, _tmpupdatedAt, _tmpdeletedAt,
                            _tmplastModifiedByRole,
                            _tmplastModifiedByUserId
                        )
                    )
                }
                // The list is the block's value, which becomes the Flow's emission.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs the same query as listForCrewMember once, as a read-only call with no transaction, and
     * returns a snapshot that does not update.
     */
    override suspend fun listForCrewMemberOnce(crewMemberId: String): List<CrewMemberSkillEntity> {
        val _sql: String =
            "\n        SELECT * FROM crew_member_skills\n        WHERE crewMemberId = ? AND deletedAt IS NULL\n    "
        return performSuspending(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, crewMemberId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
                val _columnIndexOfSkillId: Int = getColumnIndexOrThrow(_stmt, "skillId")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfLastModifiedByRole: Int =
                    getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int =
                    getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                val _result = ArrayList<CrewMemberSkillEntity>()
                while (_stmt.step()) {
                    val _tmpid: String = _stmt.getText(_columnIndexOfId)
                    val _tmpaccountId: String = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpcrewMemberId: String = _stmt.getText(_columnIndexOfCrewMemberId)
                    val _tmpskillId: String = _stmt.getText(_columnIndexOfSkillId)
                    val _tmpcreatedAt: String = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpupdatedAt: String = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpdeletedAt: String? =
                        if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt)
                    val _tmplastModifiedByRole: String? =
                        if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) null else _stmt.getText(_columnIndexOfLastModifiedByRole)
                    val _tmplastModifiedByUserId: String? =
                        if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) null else _stmt.getText(_columnIndexOfLastModifiedByUserId)
                    _result.add(
                        CrewMemberSkillEntity(
                            _tmpid, _tmpaccountId, _tmpcrewMemberId,
                            _tmpskillId,
                            _tmpcreatedAt, _tmpupdatedAt, _tmpdeletedAt,
                            _tmplastModifiedByRole,
                            _tmplastModifiedByUserId
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Applies no deletedAt filter, so a soft-deleted row is still returned, and callers that care
     * must check deletedAt themselves.
     */
    override suspend fun getByIdOnce(id: String): CrewMemberSkillEntity? {
        val _sql: String = "SELECT * FROM crew_member_skills WHERE id = ?"
        // The query matches on the primary key, so it returns at most one row and the statement is
        // stepped only once.
        return performSuspending(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
                val _columnIndexOfSkillId: Int = getColumnIndexOrThrow(_stmt, "skillId")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfLastModifiedByRole: Int =
                    getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int =
                    getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                // For example, an id that is not in the table makes step() return false, and the
                // method returns null.
                if (_stmt.step()) {
                    CrewMemberSkillEntity(
                        _stmt.getText(_columnIndexOfId),
                        _stmt.getText(_columnIndexOfAccountId),
                        _stmt.getText(_columnIndexOfCrewMemberId),
                        _stmt.getText(_columnIndexOfSkillId),
                        _stmt.getText(_columnIndexOfCreatedAt),
                        _stmt.getText(_columnIndexOfUpdatedAt),
                        if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt),
                        if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) null else _stmt.getText(_columnIndexOfLastModifiedByRole),
                        if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) null else _stmt.getText(_columnIndexOfLastModifiedByUserId)
                    )
                } else {
                    null
                }
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns every live row for the account across all of its crew members, or an empty list if
     * there are none.
     */
    override suspend fun listAllActiveOnce(accountId: String): List<CrewMemberSkillEntity> {
        val _sql: String = "SELECT * FROM crew_member_skills WHERE accountId = ? AND deletedAt IS NULL"
        return performSuspending(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, accountId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
                val _columnIndexOfSkillId: Int = getColumnIndexOrThrow(_stmt, "skillId")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfLastModifiedByRole: Int =
                    getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int =
                    getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                val _result = ArrayList<CrewMemberSkillEntity>()
                while (_stmt.step()) {
                    val _tmpid: String = _stmt.getText(_columnIndexOfId)
                    val _tmpaccountId: String = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpcrewMemberId: String = _stmt.getText(_columnIndexOfCrewMemberId)
                    val _tmpskillId: String = _stmt.getText(_columnIndexOfSkillId)
                    val _tmpcreatedAt: String = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpupdatedAt: String = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpdeletedAt: String? =
                        if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt)
                    val _tmplastModifiedByRole: String? =
                        if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) null else _stmt.getText(_columnIndexOfLastModifiedByRole)
                    val _tmplastModifiedByUserId: String? =
                        if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) null else _stmt.getText(_columnIndexOfLastModifiedByUserId)
                    _result.add(
                        CrewMemberSkillEntity(
                            _tmpid, _tmpaccountId, _tmpcrewMemberId,
                            _tmpskillId,
                            _tmpcreatedAt, _tmpupdatedAt, _tmpdeletedAt,
                            _tmplastModifiedByRole,
                            _tmplastModifiedByUserId
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Stamps deletedAt and updatedAt with the same timestamp and leaves the row in the table.
     */
    override suspend fun softDelete(accountId: String, id: String, whenIso: String): Unit =
        performSuspending(db, false, true) { _connection ->
            val _sql: String =
                "\n        UPDATE crew_member_skills\n        SET deletedAt = ?, updatedAt = ?\n        WHERE id = ? AND accountId = ? AND deletedAt IS NULL\n    "
            // The WHERE clause requires the id and the accountId to match and deletedAt to still
            // be NULL. For example, calling this twice with T1 and then T2 leaves both columns at
            // T1, because the second update matches no row.
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Placeholders 1 and 2 both receive whenIso, and placeholders 3 and 4 receive the
                // id and accountId in WHERE-clause order.
                _stmt.bindText(1, whenIso)
                _stmt.bindText(2, whenIso)
                _stmt.bindText(3, id)
                _stmt.bindText(4, accountId)
                // A single step executes the UPDATE. The changed-row count is not read, so an
                // unknown id, a different account or an already-deleted row completes without any
                // signal.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

    /**
     * The list of required converters is empty, because every column maps directly to a String.
     */
    companion object {
        val requiredConverters: List<KClass<*>>
            get() = emptyList<KClass<*>>()
    }
}
