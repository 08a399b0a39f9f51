/*
 * Maps rows of the doc_sequences table to DocumentSequence objects and back, through a Room
 * database. Three reads fetch rows: one by id, one by the account, document type and fiscal year
 * triple, and one that lists every row of an account. Two writes change rows: upsert stores a
 * whole row, and increment bumps nextNumber inside SQL. Every call runs its work through
 * performSuspending on the shared database. Reads run read-only and outside a transaction, and
 * writes run inside a transaction. Each read prepares a statement, binds its arguments, finds
 * columns by name, steps through the rows, and closes the statement in a finally block.
 */
package room.docs

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("ConvertToStringTemplate", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "LocalVariableName")
public class DocumentSequenceDao_Impl(
    __db: RoomDatabase,
) : DocumentSequenceDao {
    /**
     * The database that every method hands to performSuspending. It is set once in init and never
     * replaced.
     */
    private val __db: RoomDatabase

    /**
     * Pairs an insert adapter with an update adapter so that upsert can store a row whether or not
     * its id already exists.
     */
    private val upsertAdapterOfDocumentSequence: EntityUpsertAdapter<DocumentSequence>

    init {
        this.__db = __db
        // Room's upsert adapter runs the insert first. When that insert hits a unique-key
        // conflict, it runs the update adapter with the same entity instead.
        this.upsertAdapterOfDocumentSequence = EntityUpsertAdapter<DocumentSequence>(object : EntityInsertAdapter<DocumentSequence>() {
            public override fun createQuery(): String {
                return "INSERT INTO `doc_sequences` (`id`,`accountId`,`docType`,`fiscalYear`,`nextNumber`,`updatedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?)"
            }

            // Parameter positions 1 to 8 follow the column order written in the INSERT text.
            // Reordering either one alone would put values into the wrong columns.
            public override fun bind(statement: SQLiteStatement, entity: DocumentSequence) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.accountId)
                statement.bindText(3, entity.docType)
                // Int values are widened to Long because SQLite statements bind integers as 64-bit
                // values.
                statement.bindLong(4, entity.fiscalYear.toLong())
                statement.bindLong(5, entity.nextNumber.toLong())
                statement.bindText(6, entity.updatedAt)
                // The two audit columns are nullable. A null becomes SQL NULL rather than text.
                val lastModifiedByRole: String? = entity.lastModifiedByRole
                if (lastModifiedByRole == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, lastModifiedByRole)
                }
                val lastModifiedByUserId: String? = entity.lastModifiedByUserId
                if (lastModifiedByUserId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, lastModifiedByUserId)
                }
            }
        }, object : EntityDeleteOrUpdateAdapter<DocumentSequence>() {
            public override fun createQuery(): String {
                // The SET list rewrites all eight columns, including id. The WHERE clause picks
                // the row to change by id.
                return "UPDATE `doc_sequences` SET `id` = ?,`accountId` = ?,`docType` = ?,`fiscalYear` = ?,`nextNumber` = ?,`updatedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"
            }

            public override fun bind(statement: SQLiteStatement, entity: DocumentSequence) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.accountId)
                statement.bindText(3, entity.docType)
                statement.bindLong(4, entity.fiscalYear.toLong())
                statement.bindLong(5, entity.nextNumber.toLong())
                statement.bindText(6, entity.updatedAt)
                val lastModifiedByRole: String? = entity.lastModifiedByRole
                if (lastModifiedByRole == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, lastModifiedByRole)
                }
                val lastModifiedByUserId: String? = entity.lastModifiedByUserId
                if (lastModifiedByUserId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, lastModifiedByUserId)
                }
                // Parameter 9 feeds the WHERE id = ? clause. It carries the same id as parameter
                // 1, so the row keeps its key while every other column is overwritten.
                statement.bindText(9, entity.id)
            }
        })
    }

    /**
     * Returns the row whose id matches, or null when none does.
     */
    public override suspend fun getById(id: String): DocumentSequence? {
        val _sql: String = "SELECT * FROM doc_sequences WHERE id = ? LIMIT 1"
        // The two flags ask for a read-only connection and no transaction.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                // Columns are found by name, so the order of columns in SELECT * does not matter.
                // A missing column throws here, before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
                val _columnIndexOfFiscalYear: Int = getColumnIndexOrThrow(_stmt, "fiscalYear")
                val _columnIndexOfNextNumber: Int = getColumnIndexOrThrow(_stmt, "nextNumber")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                val _result: DocumentSequence?
                if (_stmt.step()) {
                    val _tmpId: String = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpDocType: String = _stmt.getText(_columnIndexOfDocType)
                    // Integer columns come back as Long and are narrowed to the entity's Int
                    // fields.
                    val _tmpFiscalYear: Int = _stmt.getLong(_columnIndexOfFiscalYear).toInt()
                    val _tmpNextNumber: Int = _stmt.getLong(_columnIndexOfNextNumber).toInt()
                    val _tmpUpdatedAt: String = _stmt.getText(_columnIndexOfUpdatedAt)
                    // The null check comes first so that a NULL column maps to a Kotlin null
                    // instead of being read as text.
                    val _tmpLastModifiedByRole: String? = if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) null else _stmt.getText(_columnIndexOfLastModifiedByRole)
                    val _tmpLastModifiedByUserId: String? = if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) null else _stmt.getText(_columnIndexOfLastModifiedByUserId)
                    _result = DocumentSequence(_tmpId, _tmpAccountId, _tmpDocType, _tmpFiscalYear, _tmpNextNumber, _tmpUpdatedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId)
                } else {
                    _result = null
                }
                _result
            } finally {
                // The statement is closed on every path, including when reading or mapping throws.
                _stmt.close()
            }
        }
    }

    /**
     * Looks up a sequence by its account, type and fiscal year. If several rows share that triple,
     * LIMIT 1 returns only one of them.
     */
    public override suspend fun `get`(accountId: String, docType: String, fiscalYear: Int): DocumentSequence? {
        // The line breaks and indentation inside the SQL are plain whitespace to SQLite.
        val _sql: String = "\n        SELECT * FROM doc_sequences\n        WHERE accountId = ? AND docType = ? AND fiscalYear = ?\n        LIMIT 1\n    "
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, accountId)
                _argIndex = 2
                _stmt.bindText(_argIndex, docType)
                _argIndex = 3
                // The binding order accountId, docType, fiscalYear matches the order of the
                // placeholders in the WHERE clause.
                _stmt.bindLong(_argIndex, fiscalYear.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
                val _columnIndexOfFiscalYear: Int = getColumnIndexOrThrow(_stmt, "fiscalYear")
                val _columnIndexOfNextNumber: Int = getColumnIndexOrThrow(_stmt, "nextNumber")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                val _result: DocumentSequence?
                if (_stmt.step()) {
                    val _tmpId: String = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpDocType: String = _stmt.getText(_columnIndexOfDocType)
                    val _tmpFiscalYear: Int = _stmt.getLong(_columnIndexOfFiscalYear).toInt()
                    val _tmpNextNumber: Int = _stmt.getLong(_columnIndexOfNextNumber).toInt()
                    val _tmpUpdatedAt: String = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpLastModifiedByRole: String? = if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) null else _stmt.getText(_columnIndexOfLastModifiedByRole)
                    val _tmpLastModifiedByUserId: String? = if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) null else _stmt.getText(_columnIndexOfLastModifiedByUserId)
                    _result = DocumentSequence(_tmpId, _tmpAccountId, _tmpDocType, _tmpFiscalYear, _tmpNextNumber, _tmpUpdatedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns every sequence stored for the account, or an empty list when it has none. The query
     * has no ORDER BY, so callers get rows in whatever order SQLite yields them.
     */
    public override suspend fun listAllOnce(accountId: String): List<DocumentSequence> {
        val _sql: String = "\n        SELECT * FROM doc_sequences\n        WHERE accountId = ?\n    "
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, accountId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
                val _columnIndexOfFiscalYear: Int = getColumnIndexOrThrow(_stmt, "fiscalYear")
                val _columnIndexOfNextNumber: Int = getColumnIndexOrThrow(_stmt, "nextNumber")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                val _result: MutableList<DocumentSequence> = mutableListOf()
                // Each step moves to the next matching row. The loop ends when step returns false,
                // after one DocumentSequence has been added per row.
                while (_stmt.step()) {
                    val _tmpId: String = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpDocType: String = _stmt.getText(_columnIndexOfDocType)
                    val _tmpFiscalYear: Int = _stmt.getLong(_columnIndexOfFiscalYear).toInt()
                    val _tmpNextNumber: Int = _stmt.getLong(_columnIndexOfNextNumber).toInt()
                    val _tmpUpdatedAt: String = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpLastModifiedByRole: String? = if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) null else _stmt.getText(_columnIndexOfLastModifiedByRole)
                    val _tmpLastModifiedByUserId: String? = if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) null else _stmt.getText(_columnIndexOfLastModifiedByUserId)
                    _result.add(DocumentSequence(_tmpId, _tmpAccountId, _tmpDocType, _tmpFiscalYear, _tmpNextNumber, _tmpUpdatedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs in a write transaction, so the insert attempt and any update fallback happen together.
     */
    public override suspend fun upsert(seq: DocumentSequence): Unit = performSuspending(__db, false, true) { _connection ->
        upsertAdapterOfDocumentSequence.upsert(_connection, seq)
    }

    /**
     * Adds one to nextNumber and stamps updatedAt for the matching triple, then returns how many
     * rows changed. The addition happens inside the UPDATE itself, so there is no separate
     * read-then-write step in Kotlin. For example, a row holding nextNumber 41 ends up at 42, and
     * the call returns 1. When no row matches, nothing changes and the call returns 0.
     */
    public override suspend fun increment(accountId: String, docType: String, fiscalYear: Int, whenIso: String): Int {
        val _sql: String = "\n        UPDATE doc_sequences\n        SET nextNumber = nextNumber + 1, updatedAt = ?\n        WHERE accountId = ? AND docType = ? AND fiscalYear = ?\n    "
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // whenIso takes placeholder 1 because the SET clause, with its updatedAt
                // placeholder, comes before the three WHERE placeholders.
                _stmt.bindText(_argIndex, whenIso)
                _argIndex = 2
                _stmt.bindText(_argIndex, accountId)
                _argIndex = 3
                _stmt.bindText(_argIndex, docType)
                _argIndex = 4
                _stmt.bindLong(_argIndex, fiscalYear.toLong())
                // A single step runs the UPDATE. The statement produces no rows, so the step
                // result is not used.
                _stmt.step()
                // Number of rows changed by the update.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Every column maps to a String or an Int, so this DAO needs no type converters and the list
     * is empty.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
