/*
 * Implements MaterialCategoryDao against the material_categories table with raw SQLite statements
 * on connections handed out by the RoomDatabase. Writes (upsert, softDelete) run read-write inside
 * a transaction through performSuspending, one-shot reads (getById, listAllActiveOnce) run
 * read-only without one, and listActive wraps its query in a Flow that reruns whenever
 * material_categories is invalidated. Each read follows the same sequence: prepare, bind
 * parameters by 1-based index, resolve column positions by name, step through rows mapping columns
 * to a MaterialCategoryEntity, then close the statement in a finally block. The only state is the
 * upsert adapter built in init and reused by every upsert call.
 */
package room.materials

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

internal class MaterialCategoryDao_Impl(private val db: RoomDatabase) : MaterialCategoryDao {
    /**
     * Holds the insert/update pair behind upsert; assigned once in init and shared by all upsert
     * calls on this instance.
     */
    private val upsertAdapterOfMaterialCategoryEntity: EntityUpsertAdapter<MaterialCategoryEntity>

    init {
        // EntityUpsertAdapter first runs the insert adapter; if the insert fails on a
        // unique-constraint conflict, here an existing id, it runs the update adapter with the
        // same entity, so the existing row is updated in place rather than deleted and reinserted.
        this.upsertAdapterOfMaterialCategoryEntity = EntityUpsertAdapter<MaterialCategoryEntity>(object :
            EntityInsertAdapter<MaterialCategoryEntity>() {
            override fun createQuery(): String {
                // The column list fixes placeholder positions: bind must put id at 1 through
                // lastModifiedByUserId at 9, so adding or reordering a column means changing both
                // query strings and both bind methods together.
                return "INSERT INTO `material_categories` (`id`,`accountId`,`name`,`sortOrder`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?)"
            }

            // Binds one entity into the prepared INSERT. Nullable columns go through an explicit
            // null check because bindText and bindLong take non-null values; id, accountId, name,
            // createdAt and updatedAt are bound directly.
            public override fun bind(statement: SQLiteStatement, entity: MaterialCategoryEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.accountId)
                statement.bindText(3, entity.name)
                if (entity.sortOrder == null) {
                    statement.bindNull(4)
                } else {
                    // SQLite integers are bound as 64-bit, so the Int sortOrder is widened with
                    // toLong; the read paths narrow it back with toInt.
                    statement.bindLong(4, entity.sortOrder.toLong())
                }
                statement.bindText(5, entity.createdAt)
                statement.bindText(6, entity.updatedAt)
                if (entity.deletedAt == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, entity.deletedAt)
                }
                if (entity.lastModifiedByRole == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, entity.lastModifiedByRole)
                }
                if (entity.lastModifiedByUserId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, entity.lastModifiedByUserId)
                }
            }
        }, object : EntityDeleteOrUpdateAdapter<MaterialCategoryEntity>() {
            override fun createQuery(): String {
                // Update half of the upsert: rewrites all nine columns, id included, for the row
                // whose id equals parameter 10. The match is on id alone; accountId is only set,
                // not matched.
                return "UPDATE `material_categories` SET `id` = ?,`accountId` = ?,`name` = ?,`sortOrder` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"
            }

            public override fun bind(statement: SQLiteStatement, entity: MaterialCategoryEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.accountId)
                statement.bindText(3, entity.name)
                if (entity.sortOrder == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, entity.sortOrder.toLong())
                }
                statement.bindText(5, entity.createdAt)
                statement.bindText(6, entity.updatedAt)
                if (entity.deletedAt == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, entity.deletedAt)
                }
                if (entity.lastModifiedByRole == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, entity.lastModifiedByRole)
                }
                if (entity.lastModifiedByUserId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, entity.lastModifiedByUserId)
                }
                // The tenth placeholder is the WHERE id and gets the same value as position 1, so
                // setting id leaves the key unchanged.
                statement.bindText(10, entity.id)
            }
        })
    }

    /**
     * Runs the adapter on a writable connection inside a transaction (isReadOnly false,
     * inTransaction true), so the insert attempt and any fallback update commit or roll back
     * together. Example: upserting a category whose id already exists rewrites that row; a new id
     * inserts one.
     */
    public override suspend fun upsert(entity: MaterialCategoryEntity): Unit {
        return performSuspending(
            db, false, true,
            { _connection: SQLiteConnection ->
                upsertAdapterOfMaterialCategoryEntity.upsert(_connection, entity)
            })
    }

    /**
     * Returns a Flow instead of suspending: nothing is queried until it is collected, and while
     * collected it emits a fresh list after each change to material_categories.
     */
    public override fun listActive(accountId: String): Flow<List<MaterialCategoryEntity>> {
        // Whitespace and newlines in the SQL are ignored by SQLite. The CASE key puts null
        // sortOrder after every numbered row, then sortOrder, then name ignoring case: rows
        // (2,'b'), (null,'A'), (1,'c') come out c, b, A, and two rows with sortOrder 1 named
        // 'apple' and 'Banana' come out apple before Banana.
        val _sql = "\n" +
                "        SELECT * FROM material_categories\n" +
                "        WHERE accountId = ? AND deletedAt IS NULL\n" +
                "        ORDER BY\n" +
                "            CASE WHEN sortOrder IS NULL THEN 1 ELSE 0 END,\n" +
                "            sortOrder,\n" +
                "            name COLLATE NOCASE\n" +
                "    "
        // The table-name array is what createFlow watches: any write to material_categories
        // through this database reruns the block below and emits its result. The false argument
        // means the query is not wrapped in a transaction.
        return createFlow(db, false, arrayOf<String>("material_categories"),
            { _connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                // The try/finally closes the statement both on normal return and when an exception
                // escapes, such as a missing column from getColumnIndexOrThrow.
                try {
                    var _argIndex = 1
                    // The query has a single placeholder, so accountId goes to index 1.
                    _stmt.bindText(_argIndex, accountId)
                    // Column positions are resolved by name once per run, before stepping, so the
                    // mapping does not depend on the table's column order; a missing column throws
                    // instead of reading the wrong field.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                    val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                    val _columnIndexOfLastModifiedByRole: Int =
                        getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                    val _columnIndexOfLastModifiedByUserId: Int =
                        getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                    val _result = mutableListOf<MaterialCategoryEntity>()
                    // step returns true for each row and false once the result is exhausted; with
                    // no matching rows the loop never runs and the Flow emits an empty list, not
                    // null.
                    while (_stmt.step()) {
                        val _item: MaterialCategoryEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpAccountId: String
                        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpSortOrder: Int?
                        if (_stmt.isNull(_columnIndexOfSortOrder)) {
                            _tmpSortOrder = null
                        } else {
                            // Read as a 64-bit integer and narrowed to Int; the isNull check comes
                            // first because getLong on a NULL column yields 0 rather than null.
                            _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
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
                        // Positional call: the argument order must match the parameter order of
                        // the MaterialCategoryEntity constructor, since nothing here matches
                        // fields by name.
                        _item = MaterialCategoryEntity(
                            _tmpId,
                            _tmpAccountId,
                            _tmpName,
                            _tmpSortOrder,
                            _tmpCreatedAt,
                            _tmpUpdatedAt,
                            _tmpDeletedAt,
                            _tmpLastModifiedByRole,
                            _tmpLastModifiedByUserId
                        )
                        _result.add(_item)
                    }
                    // Returns from the createFlow lambda, not from listActive; the list becomes
                    // the next emitted value.
                    return@createFlow _result
                } finally {
                    _stmt.close()
                }
            })
    }

    /**
     * Looks up one category by account and id. Unlike the list queries it does not filter on
     * deletedAt, so a soft-deleted category is still returned with deletedAt set and callers
     * decide whether to treat it as gone. A matching id under a different accountId yields null.
     */
    public override suspend fun getById(accountId: String, id: String): MaterialCategoryEntity? {
        val _sql =
            "\n        SELECT * FROM material_categories\n        WHERE accountId = ? AND id = ?\n        LIMIT 1\n    "
        // Read-only and without a transaction (true, false), since this is a single SELECT.
        return performSuspending(
            db, true, false,
            { _connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, accountId)
                    _argIndex = 2
                    // Placeholders follow the SQL text: accountId at 1, id at 2.
                    _stmt.bindText(_argIndex, id)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                    val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                    val _columnIndexOfLastModifiedByRole: Int =
                        getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                    val _columnIndexOfLastModifiedByUserId: Int =
                        getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                    val _result: MaterialCategoryEntity?
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpAccountId: String
                        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpSortOrder: Int?
                        if (_stmt.isNull(_columnIndexOfSortOrder)) {
                            _tmpSortOrder = null
                        } else {
                            _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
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
                        _result = MaterialCategoryEntity(
                            _tmpId,
                            _tmpAccountId,
                            _tmpName,
                            _tmpSortOrder,
                            _tmpCreatedAt,
                            _tmpUpdatedAt,
                            _tmpDeletedAt,
                            _tmpLastModifiedByRole,
                            _tmpLastModifiedByUserId
                        )
                    } else {
                        _result = null
                    }
                    return@performSuspending _result
                } finally {
                    _stmt.close()
                }
            })
    }

    /**
     * Marks a category deleted by stamping whenIso into both deletedAt and updatedAt; the row
     * stays in the table and drops out of listActive and listAllActiveOnce, which both filter on
     * deletedAt IS NULL. If no row matches account and id, nothing changes and no error is raised;
     * calling it again on a deleted row overwrites both timestamps.
     */
    public override suspend fun softDelete(accountId: String, id: String, whenIso: String): Unit {
        val _sql =
            "\n        UPDATE material_categories\n        SET deletedAt = ?, updatedAt = ?\n        WHERE accountId = ? AND id = ?\n    "
        // Writable connection inside a transaction (false, true), like upsert, so a running
        // listActive Flow sees the change once it commits.
        return performSuspending(
            db, false, true,
            { _connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex = 1
                    // Placeholder order follows the SQL text: 1 and 2 are the two SET values, both
                    // whenIso, 3 is accountId and 4 is id.
                    _stmt.bindText(_argIndex, whenIso)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, whenIso)
                    _argIndex = 3
                    _stmt.bindText(_argIndex, accountId)
                    _argIndex = 4
                    _stmt.bindText(_argIndex, id)
                    // A single step executes the UPDATE; its return value is ignored because an
                    // UPDATE yields no rows.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            })
    }

    /**
     * Same filter as listActive but with no ORDER BY, so row order is whatever SQLite yields; it
     * reads once and returns without watching the table. An account with no active categories
     * gives an empty list.
     */
    public override suspend fun listAllActiveOnce(accountId: String): List<MaterialCategoryEntity> {
        val _sql =
            "\n        SELECT * FROM material_categories\n        WHERE accountId = ? AND deletedAt IS NULL\n    "
        // Read-only and without a transaction (true, false), the same mode as getById.
        return performSuspending(
            db, true, false,
            { _connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, accountId)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                    val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                    val _columnIndexOfLastModifiedByRole: Int =
                        getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                    val _columnIndexOfLastModifiedByUserId: Int =
                        getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                    val _result = mutableListOf<MaterialCategoryEntity>()
                    while (_stmt.step()) {
                        val _item: MaterialCategoryEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpAccountId: String
                        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpSortOrder: Int?
                        if (_stmt.isNull(_columnIndexOfSortOrder)) {
                            _tmpSortOrder = null
                        } else {
                            _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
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
                        _item = MaterialCategoryEntity(
                            _tmpId,
                            _tmpAccountId,
                            _tmpName,
                            _tmpSortOrder,
                            _tmpCreatedAt,
                            _tmpUpdatedAt,
                            _tmpDeletedAt,
                            _tmpLastModifiedByRole,
                            _tmpLastModifiedByUserId
                        )
                        _result.add(_item)
                    }
                    // Returns from the performSuspending block, which hands the list back as the
                    // result of listAllActiveOnce.
                    return@performSuspending _result
                } finally {
                    // Closed here on every path, including an exception thrown while mapping a
                    // row.
                    _stmt.close()
                }
            })
    }

    public companion object {
        /**
         * Every column maps directly to TEXT or INTEGER, so no type converters are needed and the
         * list is empty.
         */
        public fun getRequiredConverters(): List<KClass<*>> {
            return emptyList()
        }
    }
}
