/*
 * Reads and writes rows of the crew_members table through Room's SQLite driver API, turning each
 * row into a CrewMemberEntity and each entity back into bound parameters. The public DAO methods
 * only choose how a query runs. Flow-returning ones go through createFlow, which reruns the query
 * whenever crew_members is written. Suspend ones go through performSuspending, read-only for
 * lookups and inside a write transaction for upsert and softDelete. Each method hands its
 * connection to a private body in the companion object that prepares a statement, binds arguments,
 * maps rows and closes the statement in a finally block. Deletion only stamps deletedAt, so every
 * query except the two id lookups filters on deletedAt IS NULL.
 */
package room.schedule

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements CrewMemberDao on the given RoomDatabase and holds no other state than db and the
 * upsert adapter. Every statement is prepared inside a single call and closed before that call
 * returns, so nothing from one query carries over into the next. The query bodies live in the
 * companion object and receive the connection as a parameter; they never reach db themselves.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "ObjectPropertyName")
public class CrewMemberDao_Impl(
    private val db: RoomDatabase,
) : CrewMemberDao {
    /**
     * Pairs the insert adapter with the update adapter. Room's EntityUpsertAdapter tries the
     * INSERT first and, when it fails on a primary-key or unique conflict, runs the UPDATE for the
     * same entity instead. Because the UPDATE rewrites all 21 columns, an upsert replaces the
     * whole stored row, including deletedAt and both lastModifiedBy columns.
     */
    private val upsertAdapter: EntityUpsertAdapter<CrewMemberEntity> =
        EntityUpsertAdapter(
            CrewMemberInsertAdapter(),
            CrewMemberUpdateAdapter(),
        )

    /**
     * Runs with isReadOnly false and inTransaction true, so the insert attempt and any fallback
     * update happen inside one write transaction. The write to crew_members also makes every open
     * Flow from this DAO rerun its query. Example: upserting an entity whose id already exists
     * fails the insert on the key, then the update writes all columns of the row with that id.
     */
    public override suspend fun upsert(entity: CrewMemberEntity): Unit = performSuspending(db, false, true) { _connection ->
        upsertAdapter.upsert(_connection, entity)
    }

    /**
     * Emits the account's rows that have no deletedAt, sorted by last name and then first name.
     * Because the table list passed to createFlow is crew_members, listActiveBody runs again after
     * any write to that table, including writes from upsert and softDelete here, and a new list is
     * emitted. Rows of every status are included; only listActiveMembers narrows to 'ACTIVE'.
     */
    public override fun listActive(accountId: String): Flow<List<CrewMemberEntity>> = createFlow(db, false, arrayOf("crew_members")) { _connection ->
        listActiveBody(accountId, _connection)
    }

    /**
     * Observable form of getByUserId, using the same SQL in byUserIdFlowBody. It emits null while
     * no undeleted row links this user to the account, and it emits a freshly mapped entity after
     * each write to crew_members. A softDelete of the matching row therefore turns the next
     * emission into null.
     */
    public override fun getByUserIdFlow(accountId: String, userId: String): Flow<CrewMemberEntity?> = createFlow(db, false, arrayOf("crew_members")) { _connection ->
        byUserIdFlowBody(accountId, userId, _connection)
    }

    /**
     * Differs from listActive only by the extra status = 'ACTIVE' condition in activeMembersBody.
     * Ordering and the deletedAt filter are the same, and the flow reruns on the same table
     * writes.
     */
    public override fun listActiveMembers(accountId: String): Flow<List<CrewMemberEntity>> = createFlow(db, false, arrayOf("crew_members")) { _connection ->
        activeMembersBody(accountId, _connection)
    }

    /**
     * One-shot read with isReadOnly true and no transaction. It returns the account's undeleted
     * rows in whatever order SQLite yields them, because allActiveOnceBody has no ORDER BY. An
     * account with no rows gives an empty list, never null.
     */
    public override suspend fun listAllActiveOnce(accountId: String): List<CrewMemberEntity> = performSuspending(db, true, false) { _connection ->
        allActiveOnceBody(accountId, _connection)
    }

    /**
     * One-shot read that returns an undeleted row whose role is the literal 'ADMIN' for the
     * account. It returns null when the account has no such row; the choice among several admins
     * is described on adminForAccountBody.
     */
    public override suspend fun getAdminForAccount(accountId: String): CrewMemberEntity? = performSuspending(db, true, false) { _connection ->
        adminForAccountBody(accountId, _connection)
    }

    /**
     * One-shot counterpart of getByUserIdFlow. It returns null both when no row links this user to
     * the account and when the only such row is soft-deleted.
     */
    public override suspend fun getByUserId(accountId: String, userId: String): CrewMemberEntity? = performSuspending(db, true, false) { _connection ->
        byUserIdBody(accountId, userId, _connection)
    }

    /**
     * Looks a row up by id alone through byIdBody. Soft-deleted rows and rows of any account come
     * back as well, so callers that care about either should check accountId and deletedAt on the
     * returned entity.
     */
    public override suspend fun getById(id: String): CrewMemberEntity? = performSuspending(db, true, false) { _connection ->
        byIdBody(id, _connection)
    }

    /**
     * Same SQL and mapping as getById, reached through byIdOnceBody. Both are suspend one-shot
     * reads on a read-only connection, so the two return the same result for the same id.
     */
    public override suspend fun getByIdOnce(id: String): CrewMemberEntity? = performSuspending(db, true, false) { _connection ->
        byIdOnceBody(id, _connection)
    }

    /**
     * Marks the row deleted instead of removing it. It runs in a write transaction and passes
     * whenIso to softDeleteBody. The arguments arrive there in a different order: whenIso first,
     * then id, then accountId. Calling it for an id of another account, for an unknown id or for
     * an already deleted row changes nothing and raises no error.
     */
    public override suspend fun softDelete(
        accountId: String,
        id: String,
        whenIso: String,
    ): Unit = performSuspending(db, false, true) { _connection ->
        softDeleteBody(whenIso, id, accountId, _connection)
    }

    /**
     * Resolves a PIN in two steps on the same connection. First it finds the id of one undeleted
     * row of the account whose pinCode equals pin, then it loads the full row through byIdBody.
     * Both reads run with isReadOnly true and outside a transaction. A row with a NULL pinCode
     * never compares equal to the bound pin, so rows without a PIN cannot match.
     */
    public override suspend fun findByPin(accountId: String, pin: String): CrewMemberEntity? = performSuspending(db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("SELECT id FROM crew_members WHERE accountId = ? AND pinCode = ? AND deletedAt IS NULL LIMIT 1")
        // The first statement is closed in finally before byIdBody prepares its own. At most one
        // statement of this method is open at a time, even when binding or stepping throws.
        val _id: String? = try {
            _stmt.bindText(1, accountId)
            _stmt.bindText(2, pin)
            // A false result from step() means no row matched. getText(0) reads the only selected
            // column, id. If two undeleted rows of one account share a PIN, LIMIT 1 returns one of
            // them, and the query does not fix which.
            if (_stmt.step()) _stmt.getText(0) else null
        } finally {
            _stmt.close()
        }
        // Only a found id triggers the second query, so when nothing matches the method returns
        // null without calling byIdBody. The row is re-read by id alone, so the account and
        // deletedAt conditions are enforced only by the first query.
        _id?.let { byIdBody(it, _connection) }
    }

    public companion object {
        /**
         * The list is empty because every column maps directly to text, integer or real through
         * the statement's own getters and binders. No type converter classes have to be supplied
         * for this DAO.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        /**
         * Shows the pattern every select body below follows. It prepares the SQL and binds
         * accountId. It looks up all 21 column indexes by name once, then steps through the rows
         * and builds one CrewMemberEntity per row. It runs on whichever connection createFlow
         * passes in each time the flow reruns.
         */
        private fun listActiveBody(accountId: String, __connection: SQLiteConnection): List<CrewMemberEntity> {
            // COLLATE NOCASE folds only ASCII letters, so 'adams' sorts before 'Baker' and equal
            // last names fall back to first name compared the same way. Letters outside ASCII
            // still compare by their stored bytes. The leading newline and indentation inside the
            // string make no difference to SQLite.
            val _sql: String = "\n" +
                    "        SELECT * FROM crew_members\n" +
                    "        WHERE accountId = ? AND deletedAt IS NULL\n" +
                    "        ORDER BY lastName COLLATE NOCASE ASC, firstName COLLATE NOCASE ASC\n" +
                    "    "
            // prepare compiles the SQL, so a missing table or column fails here. That happens
            // before the try block, so on that path there is no statement to close.
            val _stmt: SQLiteStatement = __connection.prepare(_sql)
            try {
                // Parameter indexes are 1-based; the single placeholder in this query takes
                // accountId.
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, accountId)
                // Each index is found by column name in the result of SELECT *, so the mapping
                // does not depend on the column order of the table. A missing column makes
                // getColumnIndexOrThrow throw, and the finally block still closes the statement.
                // Resolving the names once before the loop saves a name search for every row.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
                val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
                val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
                val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfHourlyRate: Int = getColumnIndexOrThrow(_stmt, "hourlyRate")
                val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                val _columnIndexOfDisplayTitle: Int = getColumnIndexOrThrow(_stmt, "displayTitle")
                val _columnIndexOfPinCode: Int = getColumnIndexOrThrow(_stmt, "pinCode")
                val _columnIndexOfCanViewSchedule: Int = getColumnIndexOrThrow(_stmt, "canViewSchedule")
                val _columnIndexOfCanEditSchedule: Int = getColumnIndexOrThrow(_stmt, "canEditSchedule")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                // An account with no matching rows leaves this list empty; the body never returns
                // null.
                val _result: MutableList<CrewMemberEntity> = mutableListOf()
                // Each step() moves to the next row and returns false after the last one, which
                // ends the loop.
                while (_stmt.step()) {
                    val _item: CrewMemberEntity
                    val _tmpId: String
                    // Columns read with getText and no isNull check are id, accountId, both names,
                    // role, status, createdAt and updatedAt, and they back the entity's non-null
                    // String fields. The mapping relies on those columns never holding NULL.
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpFirstName: String
                    _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                    val _tmpLastName: String
                    _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                    // Nullable columns are tested with isNull before the getter. That way a SQL
                    // NULL becomes Kotlin null instead of whatever value the getter would produce
                    // for it.
                    val _tmpDisplayName: String?
                    if (_stmt.isNull(_columnIndexOfDisplayName)) {
                        _tmpDisplayName = null
                    } else {
                        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_columnIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_columnIndexOfPhone)
                    }
                    val _tmpEmail: String?
                    if (_stmt.isNull(_columnIndexOfEmail)) {
                        _tmpEmail = null
                    } else {
                        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    }
                    val _tmpRole: String
                    _tmpRole = _stmt.getText(_columnIndexOfRole)
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    val _tmpHourlyRate: Double?
                    if (_stmt.isNull(_columnIndexOfHourlyRate)) {
                        _tmpHourlyRate = null
                    } else {
                        // hourlyRate is read as a real number, so a stored integer such as 25
                        // comes back as 25.0.
                        _tmpHourlyRate = _stmt.getDouble(_columnIndexOfHourlyRate)
                    }
                    val _tmpColor: Int?
                    if (_stmt.isNull(_columnIndexOfColor)) {
                        _tmpColor = null
                    } else {
                        // color is read as a 64-bit integer and narrowed with toInt, which keeps
                        // the low 32 bits. The adapters write it from an Int, so a value such as
                        // -16777216 round-trips unchanged.
                        _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
                    }
                    val _tmpDisplayTitle: String?
                    if (_stmt.isNull(_columnIndexOfDisplayTitle)) {
                        _tmpDisplayTitle = null
                    } else {
                        _tmpDisplayTitle = _stmt.getText(_columnIndexOfDisplayTitle)
                    }
                    val _tmpPinCode: String?
                    if (_stmt.isNull(_columnIndexOfPinCode)) {
                        _tmpPinCode = null
                    } else {
                        _tmpPinCode = _stmt.getText(_columnIndexOfPinCode)
                    }
                    val _tmpCanViewSchedule: Boolean
                    // Flags are stored as integers. A value of 0 reads as false, and any other
                    // value, such as 1 or 2, reads as true. This matches the 1 and 0 the adapters
                    // write.
                    _tmpCanViewSchedule = _stmt.getLong(_columnIndexOfCanViewSchedule).toInt() != 0
                    val _tmpCanEditSchedule: Boolean
                    _tmpCanEditSchedule = _stmt.getLong(_columnIndexOfCanEditSchedule).toInt() != 0
                    val _tmpUserId: String?
                    if (_stmt.isNull(_columnIndexOfUserId)) {
                        _tmpUserId = null
                    } else {
                        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpDeletedAt: String?
                    if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                        _tmpDeletedAt = null
                    } else {
                        _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                    }
                    val _tmpLastModifiedByRole: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) {
                        _tmpLastModifiedByRole = null
                    } else {
                        _tmpLastModifiedByRole = _stmt.getText(_columnIndexOfLastModifiedByRole)
                    }
                    val _tmpLastModifiedByUserId: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
                        _tmpLastModifiedByUserId = null
                    } else {
                        _tmpLastModifiedByUserId = _stmt.getText(_columnIndexOfLastModifiedByUserId)
                    }
                    // Constructor arguments are positional, so their order must match
                    // CrewMemberEntity's parameter list. If the entity's properties are reordered
                    // without changing this call, fields of the same type, such as firstName and
                    // lastName, would be swapped without any compile error.
                    _item = CrewMemberEntity(_tmpId,_tmpAccountId,_tmpFirstName,_tmpLastName,_tmpDisplayName,_tmpPhone,_tmpEmail,_tmpRole,_tmpStatus,_tmpHourlyRate,_tmpColor,_tmpDisplayTitle,_tmpPinCode,_tmpCanViewSchedule,_tmpCanEditSchedule,_tmpUserId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
                    _result.add(_item)
                }
                // Every run builds a new list, so each emission of the flow is a separate list
                // instance.
                return _result
            } finally {
                // Closing in finally releases the prepared statement whether mapping finishes or
                // throws, for example from getColumnIndexOrThrow or the entity constructor.
                _stmt.close()
            }
        }

        /**
         * Single-row body used by getByUserIdFlow. It binds accountId and userId and reads at most
         * one row.
         */
        private fun byUserIdFlowBody(
            accountId: String,
            userId: String,
            __connection: SQLiteConnection,
        ): CrewMemberEntity? {
            // A row whose userId is NULL never matches, because userId = ? is not true for NULL.
            // LIMIT 1 stops at the first match, and with no ORDER BY the query does not fix which
            // row that is when several share the user.
            val _sql: String = "\n" +
                    "        SELECT * FROM crew_members\n" +
                    "        WHERE accountId = ? AND userId = ? AND deletedAt IS NULL\n" +
                    "        LIMIT 1\n" +
                    "    "
            val _stmt: SQLiteStatement = __connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, accountId)
                // Index 2 has to follow the second placeholder in the SQL. Swapping the two binds
                // would compare the user id against accountId and normally return null.
                _argIndex = 2
                _stmt.bindText(_argIndex, userId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
                val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
                val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
                val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfHourlyRate: Int = getColumnIndexOrThrow(_stmt, "hourlyRate")
                val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                val _columnIndexOfDisplayTitle: Int = getColumnIndexOrThrow(_stmt, "displayTitle")
                val _columnIndexOfPinCode: Int = getColumnIndexOrThrow(_stmt, "pinCode")
                val _columnIndexOfCanViewSchedule: Int = getColumnIndexOrThrow(_stmt, "canViewSchedule")
                val _columnIndexOfCanEditSchedule: Int = getColumnIndexOrThrow(_stmt, "canEditSchedule")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                // Left unassigned until one branch of the step() test sets it. Kotlin's
                // definite-assignment check makes sure exactly one branch does.
                val _result: CrewMemberEntity?
                if (_stmt.step()) {
                    // Only one step() is taken. A true result means there is a row to map; LIMIT 1
                    // already keeps any further rows out.
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpFirstName: String
                    _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                    val _tmpLastName: String
                    _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                    val _tmpDisplayName: String?
                    if (_stmt.isNull(_columnIndexOfDisplayName)) {
                        _tmpDisplayName = null
                    } else {
                        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_columnIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_columnIndexOfPhone)
                    }
                    val _tmpEmail: String?
                    if (_stmt.isNull(_columnIndexOfEmail)) {
                        _tmpEmail = null
                    } else {
                        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    }
                    val _tmpRole: String
                    _tmpRole = _stmt.getText(_columnIndexOfRole)
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    val _tmpHourlyRate: Double?
                    if (_stmt.isNull(_columnIndexOfHourlyRate)) {
                        _tmpHourlyRate = null
                    } else {
                        _tmpHourlyRate = _stmt.getDouble(_columnIndexOfHourlyRate)
                    }
                    val _tmpColor: Int?
                    if (_stmt.isNull(_columnIndexOfColor)) {
                        _tmpColor = null
                    } else {
                        _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
                    }
                    val _tmpDisplayTitle: String?
                    if (_stmt.isNull(_columnIndexOfDisplayTitle)) {
                        _tmpDisplayTitle = null
                    } else {
                        _tmpDisplayTitle = _stmt.getText(_columnIndexOfDisplayTitle)
                    }
                    val _tmpPinCode: String?
                    if (_stmt.isNull(_columnIndexOfPinCode)) {
                        _tmpPinCode = null
                    } else {
                        _tmpPinCode = _stmt.getText(_columnIndexOfPinCode)
                    }
                    val _tmpCanViewSchedule: Boolean
                    _tmpCanViewSchedule = _stmt.getLong(_columnIndexOfCanViewSchedule).toInt() != 0
                    val _tmpCanEditSchedule: Boolean
                    _tmpCanEditSchedule = _stmt.getLong(_columnIndexOfCanEditSchedule).toInt() != 0
                    val _tmpUserId: String?
                    if (_stmt.isNull(_columnIndexOfUserId)) {
                        _tmpUserId = null
                    } else {
                        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpDeletedAt: String?
                    if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                        _tmpDeletedAt = null
                    } else {
                        _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                    }
                    val _tmpLastModifiedByRole: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) {
                        _tmpLastModifiedByRole = null
                    } else {
                        _tmpLastModifiedByRole = _stmt.getText(_columnIndexOfLastModifiedByRole)
                    }
                    val _tmpLastModifiedByUserId: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
                        _tmpLastModifiedByUserId = null
                    } else {
                        _tmpLastModifiedByUserId = _stmt.getText(_columnIndexOfLastModifiedByUserId)
                    }
                    _result = CrewMemberEntity(_tmpId,_tmpAccountId,_tmpFirstName,_tmpLastName,_tmpDisplayName,_tmpPhone,_tmpEmail,_tmpRole,_tmpStatus,_tmpHourlyRate,_tmpColor,_tmpDisplayTitle,_tmpPinCode,_tmpCanViewSchedule,_tmpCanEditSchedule,_tmpUserId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
                } else {
                    // No matching row yields null, and the flow emits that as its current value.
                    _result = null
                }
                return _result
            } finally {
                // The statement is closed before the flow emits, so nothing stays open between
                // reruns.
                _stmt.close()
            }
        }

        /**
         * Same mapping as listActiveBody with status = 'ACTIVE' added to the filter. The status
         * literal is part of the SQL text, so only accountId is bound.
         */
        private fun activeMembersBody(accountId: String, __connection: SQLiteConnection):
                List<CrewMemberEntity> {
            // Rows with deletedAt set are left out even if their status is still 'ACTIVE'. A soft
            // deletion alone therefore removes a member from this list without any change to
            // status.
            val _sql: String = "\n" +
                    "        SELECT * FROM crew_members\n" +
                    "        WHERE accountId = ? AND status = 'ACTIVE' AND deletedAt IS NULL\n" +
                    "        ORDER BY lastName COLLATE NOCASE ASC, firstName COLLATE NOCASE ASC\n" +
                    "    "
            val _stmt: SQLiteStatement = __connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, accountId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
                val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
                val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
                val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfHourlyRate: Int = getColumnIndexOrThrow(_stmt, "hourlyRate")
                val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                val _columnIndexOfDisplayTitle: Int = getColumnIndexOrThrow(_stmt, "displayTitle")
                val _columnIndexOfPinCode: Int = getColumnIndexOrThrow(_stmt, "pinCode")
                val _columnIndexOfCanViewSchedule: Int = getColumnIndexOrThrow(_stmt, "canViewSchedule")
                val _columnIndexOfCanEditSchedule: Int = getColumnIndexOrThrow(_stmt, "canEditSchedule")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                val _result: MutableList<CrewMemberEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: CrewMemberEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpFirstName: String
                    _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                    val _tmpLastName: String
                    _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                    val _tmpDisplayName: String?
                    if (_stmt.isNull(_columnIndexOfDisplayName)) {
                        _tmpDisplayName = null
                    } else {
                        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_columnIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_columnIndexOfPhone)
                    }
                    val _tmpEmail: String?
                    if (_stmt.isNull(_columnIndexOfEmail)) {
                        _tmpEmail = null
                    } else {
                        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    }
                    val _tmpRole: String
                    _tmpRole = _stmt.getText(_columnIndexOfRole)
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    val _tmpHourlyRate: Double?
                    if (_stmt.isNull(_columnIndexOfHourlyRate)) {
                        _tmpHourlyRate = null
                    } else {
                        _tmpHourlyRate = _stmt.getDouble(_columnIndexOfHourlyRate)
                    }
                    val _tmpColor: Int?
                    if (_stmt.isNull(_columnIndexOfColor)) {
                        _tmpColor = null
                    } else {
                        _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
                    }
                    val _tmpDisplayTitle: String?
                    if (_stmt.isNull(_columnIndexOfDisplayTitle)) {
                        _tmpDisplayTitle = null
                    } else {
                        _tmpDisplayTitle = _stmt.getText(_columnIndexOfDisplayTitle)
                    }
                    val _tmpPinCode: String?
                    if (_stmt.isNull(_columnIndexOfPinCode)) {
                        _tmpPinCode = null
                    } else {
                        _tmpPinCode = _stmt.getText(_columnIndexOfPinCode)
                    }
                    val _tmpCanViewSchedule: Boolean
                    _tmpCanViewSchedule = _stmt.getLong(_columnIndexOfCanViewSchedule).toInt() != 0
                    val _tmpCanEditSchedule: Boolean
                    _tmpCanEditSchedule = _stmt.getLong(_columnIndexOfCanEditSchedule).toInt() != 0
                    val _tmpUserId: String?
                    if (_stmt.isNull(_columnIndexOfUserId)) {
                        _tmpUserId = null
                    } else {
                        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpDeletedAt: String?
                    if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                        _tmpDeletedAt = null
                    } else {
                        _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                    }
                    val _tmpLastModifiedByRole: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) {
                        _tmpLastModifiedByRole = null
                    } else {
                        _tmpLastModifiedByRole = _stmt.getText(_columnIndexOfLastModifiedByRole)
                    }
                    val _tmpLastModifiedByUserId: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
                        _tmpLastModifiedByUserId = null
                    } else {
                        _tmpLastModifiedByUserId = _stmt.getText(_columnIndexOfLastModifiedByUserId)
                    }
                    _item = CrewMemberEntity(_tmpId,_tmpAccountId,_tmpFirstName,_tmpLastName,_tmpDisplayName,_tmpPhone,_tmpEmail,_tmpRole,_tmpStatus,_tmpHourlyRate,_tmpColor,_tmpDisplayTitle,_tmpPinCode,_tmpCanViewSchedule,_tmpCanEditSchedule,_tmpUserId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
                    _result.add(_item)
                }
                // The result keeps the case-insensitive lastName, firstName order from the SQL,
                // and it is empty rather than null when nothing matches.
                return _result
            } finally {
                // Closed in finally like every select body here, so a mapping failure on any row
                // still releases the statement.
                _stmt.close()
            }
        }

        /**
         * Flat SQL with neither a status filter nor an ORDER BY. It returns the same rows as
         * listActiveBody, but in an order SQLite does not fix, so callers that need a stable order
         * must sort the result themselves.
         */
        private fun allActiveOnceBody(accountId: String, __connection: SQLiteConnection):
                List<CrewMemberEntity> {
            val _sql: String = "SELECT * FROM crew_members WHERE accountId = ? AND deletedAt IS NULL"
            val _stmt: SQLiteStatement = __connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // accountId is the only argument; deletedAt IS NULL is fixed in the SQL.
                _stmt.bindText(_argIndex, accountId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
                val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
                val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
                val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfHourlyRate: Int = getColumnIndexOrThrow(_stmt, "hourlyRate")
                val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                val _columnIndexOfDisplayTitle: Int = getColumnIndexOrThrow(_stmt, "displayTitle")
                val _columnIndexOfPinCode: Int = getColumnIndexOrThrow(_stmt, "pinCode")
                val _columnIndexOfCanViewSchedule: Int = getColumnIndexOrThrow(_stmt, "canViewSchedule")
                val _columnIndexOfCanEditSchedule: Int = getColumnIndexOrThrow(_stmt, "canEditSchedule")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                // The mutable list is returned typed as List, and the caller receives the very
                // instance built here.
                val _result: MutableList<CrewMemberEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: CrewMemberEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpFirstName: String
                    _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                    val _tmpLastName: String
                    _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                    val _tmpDisplayName: String?
                    if (_stmt.isNull(_columnIndexOfDisplayName)) {
                        _tmpDisplayName = null
                    } else {
                        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_columnIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_columnIndexOfPhone)
                    }
                    val _tmpEmail: String?
                    if (_stmt.isNull(_columnIndexOfEmail)) {
                        _tmpEmail = null
                    } else {
                        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    }
                    val _tmpRole: String
                    _tmpRole = _stmt.getText(_columnIndexOfRole)
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    val _tmpHourlyRate: Double?
                    if (_stmt.isNull(_columnIndexOfHourlyRate)) {
                        _tmpHourlyRate = null
                    } else {
                        _tmpHourlyRate = _stmt.getDouble(_columnIndexOfHourlyRate)
                    }
                    val _tmpColor: Int?
                    if (_stmt.isNull(_columnIndexOfColor)) {
                        _tmpColor = null
                    } else {
                        _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
                    }
                    val _tmpDisplayTitle: String?
                    if (_stmt.isNull(_columnIndexOfDisplayTitle)) {
                        _tmpDisplayTitle = null
                    } else {
                        _tmpDisplayTitle = _stmt.getText(_columnIndexOfDisplayTitle)
                    }
                    val _tmpPinCode: String?
                    if (_stmt.isNull(_columnIndexOfPinCode)) {
                        _tmpPinCode = null
                    } else {
                        _tmpPinCode = _stmt.getText(_columnIndexOfPinCode)
                    }
                    val _tmpCanViewSchedule: Boolean
                    _tmpCanViewSchedule = _stmt.getLong(_columnIndexOfCanViewSchedule).toInt() != 0
                    val _tmpCanEditSchedule: Boolean
                    _tmpCanEditSchedule = _stmt.getLong(_columnIndexOfCanEditSchedule).toInt() != 0
                    val _tmpUserId: String?
                    if (_stmt.isNull(_columnIndexOfUserId)) {
                        _tmpUserId = null
                    } else {
                        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpDeletedAt: String?
                    if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                        _tmpDeletedAt = null
                    } else {
                        _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                    }
                    val _tmpLastModifiedByRole: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) {
                        _tmpLastModifiedByRole = null
                    } else {
                        _tmpLastModifiedByRole = _stmt.getText(_columnIndexOfLastModifiedByRole)
                    }
                    val _tmpLastModifiedByUserId: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
                        _tmpLastModifiedByUserId = null
                    } else {
                        _tmpLastModifiedByUserId = _stmt.getText(_columnIndexOfLastModifiedByUserId)
                    }
                    _item = CrewMemberEntity(_tmpId,_tmpAccountId,_tmpFirstName,_tmpLastName,_tmpDisplayName,_tmpPhone,_tmpEmail,_tmpRole,_tmpStatus,_tmpHourlyRate,_tmpColor,_tmpDisplayTitle,_tmpPinCode,_tmpCanViewSchedule,_tmpCanEditSchedule,_tmpUserId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
                    _result.add(_item)
                }
                // An account with no undeleted rows yields an empty list.
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Finds one undeleted row of the account with role 'ADMIN'. The role is matched against a
         * literal in the SQL, so only that exact stored text counts as an admin.
         */
        private fun adminForAccountBody(accountId: String, __connection: SQLiteConnection):
                CrewMemberEntity? {
            // LIMIT 1 with no ORDER BY decides the result. With one admin that row is returned,
            // and with none the result is null. With several admins one of them is returned, and
            // the query does not say which.
            val _sql: String = "\n" +
                    "        SELECT * FROM crew_members\n" +
                    "        WHERE accountId = ? AND role = 'ADMIN' AND deletedAt IS NULL\n" +
                    "        LIMIT 1\n" +
                    "    "
            val _stmt: SQLiteStatement = __connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Only accountId is bound; the role value is not a parameter.
                _stmt.bindText(_argIndex, accountId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
                val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
                val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
                val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfHourlyRate: Int = getColumnIndexOrThrow(_stmt, "hourlyRate")
                val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                val _columnIndexOfDisplayTitle: Int = getColumnIndexOrThrow(_stmt, "displayTitle")
                val _columnIndexOfPinCode: Int = getColumnIndexOrThrow(_stmt, "pinCode")
                val _columnIndexOfCanViewSchedule: Int = getColumnIndexOrThrow(_stmt, "canViewSchedule")
                val _columnIndexOfCanEditSchedule: Int = getColumnIndexOrThrow(_stmt, "canEditSchedule")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                val _result: CrewMemberEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpFirstName: String
                    _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                    val _tmpLastName: String
                    _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                    val _tmpDisplayName: String?
                    if (_stmt.isNull(_columnIndexOfDisplayName)) {
                        _tmpDisplayName = null
                    } else {
                        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_columnIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_columnIndexOfPhone)
                    }
                    val _tmpEmail: String?
                    if (_stmt.isNull(_columnIndexOfEmail)) {
                        _tmpEmail = null
                    } else {
                        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    }
                    val _tmpRole: String
                    _tmpRole = _stmt.getText(_columnIndexOfRole)
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    val _tmpHourlyRate: Double?
                    if (_stmt.isNull(_columnIndexOfHourlyRate)) {
                        _tmpHourlyRate = null
                    } else {
                        _tmpHourlyRate = _stmt.getDouble(_columnIndexOfHourlyRate)
                    }
                    val _tmpColor: Int?
                    if (_stmt.isNull(_columnIndexOfColor)) {
                        _tmpColor = null
                    } else {
                        _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
                    }
                    val _tmpDisplayTitle: String?
                    if (_stmt.isNull(_columnIndexOfDisplayTitle)) {
                        _tmpDisplayTitle = null
                    } else {
                        _tmpDisplayTitle = _stmt.getText(_columnIndexOfDisplayTitle)
                    }
                    val _tmpPinCode: String?
                    if (_stmt.isNull(_columnIndexOfPinCode)) {
                        _tmpPinCode = null
                    } else {
                        _tmpPinCode = _stmt.getText(_columnIndexOfPinCode)
                    }
                    val _tmpCanViewSchedule: Boolean
                    _tmpCanViewSchedule = _stmt.getLong(_columnIndexOfCanViewSchedule).toInt() != 0
                    val _tmpCanEditSchedule: Boolean
                    _tmpCanEditSchedule = _stmt.getLong(_columnIndexOfCanEditSchedule).toInt() != 0
                    val _tmpUserId: String?
                    if (_stmt.isNull(_columnIndexOfUserId)) {
                        _tmpUserId = null
                    } else {
                        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpDeletedAt: String?
                    if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                        _tmpDeletedAt = null
                    } else {
                        _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                    }
                    val _tmpLastModifiedByRole: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) {
                        _tmpLastModifiedByRole = null
                    } else {
                        _tmpLastModifiedByRole = _stmt.getText(_columnIndexOfLastModifiedByRole)
                    }
                    val _tmpLastModifiedByUserId: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
                        _tmpLastModifiedByUserId = null
                    } else {
                        _tmpLastModifiedByUserId = _stmt.getText(_columnIndexOfLastModifiedByUserId)
                    }
                    // The mapped row keeps its role text as read from the table, which here is
                    // always 'ADMIN' because of the WHERE clause.
                    _result = CrewMemberEntity(_tmpId,_tmpAccountId,_tmpFirstName,_tmpLastName,_tmpDisplayName,_tmpPhone,_tmpEmail,_tmpRole,_tmpStatus,_tmpHourlyRate,_tmpColor,_tmpDisplayTitle,_tmpPinCode,_tmpCanViewSchedule,_tmpCanEditSchedule,_tmpUserId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
                } else {
                    // Null means the account has no undeleted admin row, and getAdminForAccount
                    // returns it unchanged.
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Same SQL, bindings and mapping as byUserIdFlowBody, used for the one-shot getByUserId. A
         * change to one of the two queries needs the same change in the other, or the flow and the
         * one-shot read will disagree for the same user.
         */
        private fun byUserIdBody(
            accountId: String,
            userId: String,
            __connection: SQLiteConnection,
        ): CrewMemberEntity? {
            val _sql: String = "\n" +
                    "        SELECT * FROM crew_members\n" +
                    "        WHERE accountId = ? AND userId = ? AND deletedAt IS NULL\n" +
                    "        LIMIT 1\n" +
                    "    "
            val _stmt: SQLiteStatement = __connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, accountId)
                // The second placeholder takes userId, just as in byUserIdFlowBody.
                _argIndex = 2
                _stmt.bindText(_argIndex, userId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
                val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
                val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
                val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfHourlyRate: Int = getColumnIndexOrThrow(_stmt, "hourlyRate")
                val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                val _columnIndexOfDisplayTitle: Int = getColumnIndexOrThrow(_stmt, "displayTitle")
                val _columnIndexOfPinCode: Int = getColumnIndexOrThrow(_stmt, "pinCode")
                val _columnIndexOfCanViewSchedule: Int = getColumnIndexOrThrow(_stmt, "canViewSchedule")
                val _columnIndexOfCanEditSchedule: Int = getColumnIndexOrThrow(_stmt, "canEditSchedule")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                val _result: CrewMemberEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpFirstName: String
                    _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                    val _tmpLastName: String
                    _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                    val _tmpDisplayName: String?
                    if (_stmt.isNull(_columnIndexOfDisplayName)) {
                        _tmpDisplayName = null
                    } else {
                        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_columnIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_columnIndexOfPhone)
                    }
                    val _tmpEmail: String?
                    if (_stmt.isNull(_columnIndexOfEmail)) {
                        _tmpEmail = null
                    } else {
                        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    }
                    val _tmpRole: String
                    _tmpRole = _stmt.getText(_columnIndexOfRole)
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    val _tmpHourlyRate: Double?
                    if (_stmt.isNull(_columnIndexOfHourlyRate)) {
                        _tmpHourlyRate = null
                    } else {
                        _tmpHourlyRate = _stmt.getDouble(_columnIndexOfHourlyRate)
                    }
                    val _tmpColor: Int?
                    if (_stmt.isNull(_columnIndexOfColor)) {
                        _tmpColor = null
                    } else {
                        _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
                    }
                    val _tmpDisplayTitle: String?
                    if (_stmt.isNull(_columnIndexOfDisplayTitle)) {
                        _tmpDisplayTitle = null
                    } else {
                        _tmpDisplayTitle = _stmt.getText(_columnIndexOfDisplayTitle)
                    }
                    val _tmpPinCode: String?
                    if (_stmt.isNull(_columnIndexOfPinCode)) {
                        _tmpPinCode = null
                    } else {
                        _tmpPinCode = _stmt.getText(_columnIndexOfPinCode)
                    }
                    val _tmpCanViewSchedule: Boolean
                    _tmpCanViewSchedule = _stmt.getLong(_columnIndexOfCanViewSchedule).toInt() != 0
                    val _tmpCanEditSchedule: Boolean
                    _tmpCanEditSchedule = _stmt.getLong(_columnIndexOfCanEditSchedule).toInt() != 0
                    val _tmpUserId: String?
                    if (_stmt.isNull(_columnIndexOfUserId)) {
                        _tmpUserId = null
                    } else {
                        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpDeletedAt: String?
                    if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                        _tmpDeletedAt = null
                    } else {
                        _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                    }
                    val _tmpLastModifiedByRole: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) {
                        _tmpLastModifiedByRole = null
                    } else {
                        _tmpLastModifiedByRole = _stmt.getText(_columnIndexOfLastModifiedByRole)
                    }
                    val _tmpLastModifiedByUserId: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
                        _tmpLastModifiedByUserId = null
                    } else {
                        _tmpLastModifiedByUserId = _stmt.getText(_columnIndexOfLastModifiedByUserId)
                    }
                    _result = CrewMemberEntity(_tmpId,_tmpAccountId,_tmpFirstName,_tmpLastName,_tmpDisplayName,_tmpPhone,_tmpEmail,_tmpRole,_tmpStatus,_tmpHourlyRate,_tmpColor,_tmpDisplayTitle,_tmpPinCode,_tmpCanViewSchedule,_tmpCanEditSchedule,_tmpUserId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
                } else {
                    _result = null
                }
                // Returns null when no undeleted row links the user to the account.
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Looks a row up by id alone. It serves getById and also the second step of findByPin,
         * which passes the id it found there.
         */
        private fun byIdBody(id: String, __connection: SQLiteConnection): CrewMemberEntity? {
            // There is no deletedAt or accountId condition, so soft-deleted rows and rows of other
            // accounts are returned as well.
            val _sql: String = "SELECT * FROM crew_members WHERE id = ?"
            val _stmt: SQLiteStatement = __connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The id is bound as text. An id with no row leaves step() false, and the method
                // returns null.
                _stmt.bindText(_argIndex, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
                val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
                val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
                val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfHourlyRate: Int = getColumnIndexOrThrow(_stmt, "hourlyRate")
                val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                val _columnIndexOfDisplayTitle: Int = getColumnIndexOrThrow(_stmt, "displayTitle")
                val _columnIndexOfPinCode: Int = getColumnIndexOrThrow(_stmt, "pinCode")
                val _columnIndexOfCanViewSchedule: Int = getColumnIndexOrThrow(_stmt, "canViewSchedule")
                val _columnIndexOfCanEditSchedule: Int = getColumnIndexOrThrow(_stmt, "canEditSchedule")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                val _result: CrewMemberEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpFirstName: String
                    _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                    val _tmpLastName: String
                    _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                    val _tmpDisplayName: String?
                    if (_stmt.isNull(_columnIndexOfDisplayName)) {
                        _tmpDisplayName = null
                    } else {
                        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_columnIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_columnIndexOfPhone)
                    }
                    val _tmpEmail: String?
                    if (_stmt.isNull(_columnIndexOfEmail)) {
                        _tmpEmail = null
                    } else {
                        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    }
                    val _tmpRole: String
                    _tmpRole = _stmt.getText(_columnIndexOfRole)
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    val _tmpHourlyRate: Double?
                    if (_stmt.isNull(_columnIndexOfHourlyRate)) {
                        _tmpHourlyRate = null
                    } else {
                        _tmpHourlyRate = _stmt.getDouble(_columnIndexOfHourlyRate)
                    }
                    val _tmpColor: Int?
                    if (_stmt.isNull(_columnIndexOfColor)) {
                        _tmpColor = null
                    } else {
                        _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
                    }
                    val _tmpDisplayTitle: String?
                    if (_stmt.isNull(_columnIndexOfDisplayTitle)) {
                        _tmpDisplayTitle = null
                    } else {
                        _tmpDisplayTitle = _stmt.getText(_columnIndexOfDisplayTitle)
                    }
                    val _tmpPinCode: String?
                    if (_stmt.isNull(_columnIndexOfPinCode)) {
                        _tmpPinCode = null
                    } else {
                        _tmpPinCode = _stmt.getText(_columnIndexOfPinCode)
                    }
                    val _tmpCanViewSchedule: Boolean
                    _tmpCanViewSchedule = _stmt.getLong(_columnIndexOfCanViewSchedule).toInt() != 0
                    val _tmpCanEditSchedule: Boolean
                    _tmpCanEditSchedule = _stmt.getLong(_columnIndexOfCanEditSchedule).toInt() != 0
                    val _tmpUserId: String?
                    if (_stmt.isNull(_columnIndexOfUserId)) {
                        _tmpUserId = null
                    } else {
                        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpDeletedAt: String?
                    if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                        _tmpDeletedAt = null
                    } else {
                        _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                    }
                    val _tmpLastModifiedByRole: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) {
                        _tmpLastModifiedByRole = null
                    } else {
                        _tmpLastModifiedByRole = _stmt.getText(_columnIndexOfLastModifiedByRole)
                    }
                    val _tmpLastModifiedByUserId: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
                        _tmpLastModifiedByUserId = null
                    } else {
                        _tmpLastModifiedByUserId = _stmt.getText(_columnIndexOfLastModifiedByUserId)
                    }
                    _result = CrewMemberEntity(_tmpId,_tmpAccountId,_tmpFirstName,_tmpLastName,_tmpDisplayName,_tmpPhone,_tmpEmail,_tmpRole,_tmpStatus,_tmpHourlyRate,_tmpColor,_tmpDisplayTitle,_tmpPinCode,_tmpCanViewSchedule,_tmpCanEditSchedule,_tmpUserId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
                } else {
                    _result = null
                }
                // Returns either the only row with that id or null, since the query does not use
                // LIMIT.
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Identical to byIdBody in SQL, binding and mapping, and used only by getByIdOnce.
         */
        private fun byIdOnceBody(id: String, __connection: SQLiteConnection): CrewMemberEntity? {
            val _sql: String = "SELECT * FROM crew_members WHERE id = ?"
            val _stmt: SQLiteStatement = __connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // As in byIdBody, the id is the only argument and no deletedAt or account filter
                // applies.
                _stmt.bindText(_argIndex, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
                val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
                val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
                val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfHourlyRate: Int = getColumnIndexOrThrow(_stmt, "hourlyRate")
                val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                val _columnIndexOfDisplayTitle: Int = getColumnIndexOrThrow(_stmt, "displayTitle")
                val _columnIndexOfPinCode: Int = getColumnIndexOrThrow(_stmt, "pinCode")
                val _columnIndexOfCanViewSchedule: Int = getColumnIndexOrThrow(_stmt, "canViewSchedule")
                val _columnIndexOfCanEditSchedule: Int = getColumnIndexOrThrow(_stmt, "canEditSchedule")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                val _result: CrewMemberEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpFirstName: String
                    _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                    val _tmpLastName: String
                    _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                    val _tmpDisplayName: String?
                    if (_stmt.isNull(_columnIndexOfDisplayName)) {
                        _tmpDisplayName = null
                    } else {
                        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_columnIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_columnIndexOfPhone)
                    }
                    val _tmpEmail: String?
                    if (_stmt.isNull(_columnIndexOfEmail)) {
                        _tmpEmail = null
                    } else {
                        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    }
                    val _tmpRole: String
                    _tmpRole = _stmt.getText(_columnIndexOfRole)
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    val _tmpHourlyRate: Double?
                    if (_stmt.isNull(_columnIndexOfHourlyRate)) {
                        _tmpHourlyRate = null
                    } else {
                        _tmpHourlyRate = _stmt.getDouble(_columnIndexOfHourlyRate)
                    }
                    val _tmpColor: Int?
                    if (_stmt.isNull(_columnIndexOfColor)) {
                        _tmpColor = null
                    } else {
                        _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
                    }
                    val _tmpDisplayTitle: String?
                    if (_stmt.isNull(_columnIndexOfDisplayTitle)) {
                        _tmpDisplayTitle = null
                    } else {
                        _tmpDisplayTitle = _stmt.getText(_columnIndexOfDisplayTitle)
                    }
                    val _tmpPinCode: String?
                    if (_stmt.isNull(_columnIndexOfPinCode)) {
                        _tmpPinCode = null
                    } else {
                        _tmpPinCode = _stmt.getText(_columnIndexOfPinCode)
                    }
                    val _tmpCanViewSchedule: Boolean
                    _tmpCanViewSchedule = _stmt.getLong(_columnIndexOfCanViewSchedule).toInt() != 0
                    val _tmpCanEditSchedule: Boolean
                    _tmpCanEditSchedule = _stmt.getLong(_columnIndexOfCanEditSchedule).toInt() != 0
                    val _tmpUserId: String?
                    if (_stmt.isNull(_columnIndexOfUserId)) {
                        _tmpUserId = null
                    } else {
                        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpDeletedAt: String?
                    if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                        _tmpDeletedAt = null
                    } else {
                        _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                    }
                    val _tmpLastModifiedByRole: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) {
                        _tmpLastModifiedByRole = null
                    } else {
                        _tmpLastModifiedByRole = _stmt.getText(_columnIndexOfLastModifiedByRole)
                    }
                    val _tmpLastModifiedByUserId: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
                        _tmpLastModifiedByUserId = null
                    } else {
                        _tmpLastModifiedByUserId = _stmt.getText(_columnIndexOfLastModifiedByUserId)
                    }
                    _result = CrewMemberEntity(_tmpId,_tmpAccountId,_tmpFirstName,_tmpLastName,_tmpDisplayName,_tmpPhone,_tmpEmail,_tmpRole,_tmpStatus,_tmpHourlyRate,_tmpColor,_tmpDisplayTitle,_tmpPinCode,_tmpCanViewSchedule,_tmpCanEditSchedule,_tmpUserId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
                } else {
                    _result = null
                }
                // Returns null for an unknown id and the stored row, deleted or not, otherwise.
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * The parameter order here is whenIso, id, accountId, while softDelete takes accountId,
         * id, whenIso. The call passes them by position, so reordering either signature means the
         * call must be updated too.
         */
        private fun softDeleteBody(
            whenIso: String,
            id: String,
            accountId: String,
            __connection: SQLiteConnection,
        ) {
            // The deletedAt IS NULL condition keeps the first deletion time. A second call for the
            // same row matches nothing, so deleting at T1 and then at T2 leaves deletedAt and
            // updatedAt at T1. lastModifiedByRole and lastModifiedByUserId are not touched by this
            // statement.
            val _sql: String = "\n" +
                    "        UPDATE crew_members\n" +
                    "        SET deletedAt = ?, updatedAt = ?\n" +
                    "        WHERE id = ? AND accountId = ? AND deletedAt IS NULL\n" +
                    "    "
            val _stmt: SQLiteStatement = __connection.prepare(_sql)
            try {
                // deletedAt and updatedAt both take the deletion time
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, whenIso)
                _argIndex = 2
                _stmt.bindText(_argIndex, whenIso)
                // Index 3 takes id and index 4 takes accountId, matching the order of the WHERE
                // clause. Because of the accountId condition, a row with a matching id in another
                // account is left untouched.
                _argIndex = 3
                _stmt.bindText(_argIndex, id)
                _argIndex = 4
                _stmt.bindText(_argIndex, accountId)
                // A single step() runs the UPDATE. The number of changed rows is not read, so
                // softDelete cannot tell its caller whether a row was actually marked.
                _stmt.step()
            } finally {
                // The statement is released in finally even if binding or the update throws, so
                // the failure propagates to performSuspending.
                _stmt.close()
            }
        }
    }
}
