/*
 * Stores and reads customer rows in the customers table. Each public method wraps its SQL work in
 * performSuspending or createFlow and passes the resulting connection to a helper in the companion
 * object or to an inline block. Writes go either through upsert, which hands the whole entity to
 * the insertion and update adapters, or through three targeted UPDATE helpers that each also stamp
 * updatedAt. Two nullable columns carry row state: deletedAt marks a soft delete and archivedAt
 * marks an archive, and the list queries split rows on them. Every statement follows the same
 * path: prepare, bind by 1-based position, step, map columns by name into a CustomerEntity, and
 * close in finally.
 */
package room.customer

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import androidx.room.util.getColumnIndexOrThrow

/**
 * Implements CustomerDao over the single "customers" table. Every read and every targeted update
 * filters on accountId together with id; only the update path of upsert matches on id alone.
 */
class CustomerDao_Impl(
    private val __db: RoomDatabase,
) : CustomerDao {
    /**
     * Upsert runs the insert adapter first. When that insert fails on a unique-key conflict, it
     * runs the update adapter for the same entity. Both adapters bind the same 17 columns in the
     * same order.
     */
    private val upsertAdapterOfCustomerEntity: EntityUpsertAdapter<CustomerEntity> = EntityUpsertAdapter<CustomerEntity>(CustomerEntityInsertionAdapter(), CustomerEntityUpdateAdapter())

    /**
     * Runs on a writable connection inside a transaction (the false, true arguments), so the
     * insert attempt and any fallback update commit or roll back together.
     */
    override suspend fun upsert(entity: CustomerEntity): Unit = performSuspending(__db, false, true) { _connection ->
        execUpsert(this, entity, _connection)
    }

    /**
     * Sets yearBuilt and stamps updatedAt with whenIso. A null yearBuilt is stored as SQL NULL.
     * When no row matches accountId and id, nothing is written and no error is raised.
     */
    override suspend fun updateYearBuilt(
        accountId: String,
        id: String,
        yearBuilt: Int?,
        whenIso: String,
    ): Unit = performSuspending(__db, false, true) { _connection ->
        execUpdateYearBuilt(
            "\n        UPDATE customers\n        SET yearBuilt = ?, updatedAt = ?\n        WHERE accountId = ? AND id = ?\n    ",
            yearBuilt, whenIso, accountId, id, _connection,
        )
    }

    /**
     * Marks the row deleted without removing it, and leaves archivedAt untouched. The row then
     * drops out of listActive, listArchived and listAllActive, but getById still returns it.
     */
    override suspend fun softDelete(
        accountId: String,
        id: String,
        whenIso: String,
    ): Unit = performSuspending(__db, false, true) { _connection ->
        execSoftDelete(
            "\n        UPDATE customers\n        SET deletedAt = ?, updatedAt = ?\n        WHERE accountId = ? AND id = ?\n    ",
            whenIso, accountId, id, _connection,
        )
    }

    /**
     * Passing null clears the archive mark. The list queries also count an empty archivedAt as not
     * archived, so both values put the row back in listActive.
     */
    override suspend fun setArchive(
        accountId: String,
        id: String,
        archivedAt: String?,
        whenIso: String,
    ): Unit = performSuspending(__db, false, true) { _connection ->
        execSetArchive(
            "\n        UPDATE customers\n        SET archivedAt = ?, updatedAt = ?\n        WHERE accountId = ? AND id = ?\n    ",
            archivedAt, whenIso, accountId, id, _connection,
        )
    }

    /**
     * Emits a fresh list each time the "customers" table is invalidated, which includes every
     * write made through this DAO.
     */
    override fun listActive(accountId: String): Flow<List<CustomerEntity>> = createFlow(__db, false, arrayOf("customers")) { _connection ->
        queryActive(accountId, _connection)
    }

    /**
     * Follows the same emission rule as listActive. No row appears in both lists, because the
     * archivedAt tests of the two queries are exact opposites.
     */
    override fun listArchived(accountId: String): Flow<List<CustomerEntity>> = createFlow(__db, false, arrayOf("customers")) { _connection ->
        queryArchived(accountId, _connection)
    }

    /**
     * Reads on a read-only connection without a transaction (true, false). This lookup ignores
     * deletedAt and archivedAt, so soft-deleted and archived rows are returned. Null means no row
     * exists for that accountId and id.
     */
    override suspend fun getById(accountId: String, id: String): CustomerEntity? = performSuspending(__db, true, false) { _connection ->
        queryById(accountId, id, _connection)
    }

    /**
     * One-shot read of every non-deleted row of the account, archived rows included. The query has
     * no ORDER BY, so callers cannot rely on the row order.
     */
    override suspend fun listAllActive(accountId: String): List<CustomerEntity> = performSuspending(__db, true, false) { _connection ->
        queryAllActive(accountId, _connection)
    }

  /**
   * Reads only the name column and matches on id alone, with no accountId filter. If two accounts
   * held the same id, LIMIT 1 would return one of them, and without an ORDER BY the choice is not
   * defined. Soft-deleted and archived rows still match. It runs in the same read-only,
   * non-transactional mode as getById.
   */
  public override suspend fun displayName(id: String): String? {
    // The statement text is assembled before the database is touched and holds only a ?
    // placeholder. The id is bound later as a parameter, so its characters never become part of
    // the SQL text.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT name FROM customers WHERE id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" LIMIT 1")
    val _sql: String = _stringBuilder.toString()
    // performSuspending passes the lambda a connection and returns the lambda's last value, which
    // here is the value of the try expression.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id fills the only placeholder. The step-and-read expression that follows yields null
        // in two cases: when no row has this id, and when the matching row's name is SQL NULL.
        // Callers cannot tell these two cases apart from the result.
        _stmt.bindText(_argIndex, id)
        _argIndex++
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getText(0) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row of the account with no deletedAt or archivedAt filter, so soft-deleted and
   * archived rows come back along with active ones. listAllActive, by contrast, drops deleted
   * rows. With no ORDER BY, the order is whatever SQLite produces. The mapping is done inline here
   * rather than through one of the companion helpers.
   */
  public override suspend fun getAllForAccount(accountId: String): List<CustomerEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The single placeholder takes accountId. Because the query selects *, each column is located
    // by name below rather than assumed to sit at a fixed position.
    _stringBuilder.append("SELECT * FROM customers WHERE accountId = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfStateCode: Int = getColumnIndexOrThrow(_stmt, "stateCode")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfYearBuilt: Int = getColumnIndexOrThrow(_stmt, "yearBuilt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<CustomerEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpStreet: String?
          if (_stmt.isNull(_columnIndexOfStreet)) {
            _tmpStreet = null
          } else {
            _tmpStreet = _stmt.getText(_columnIndexOfStreet)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpStateCode: String?
          if (_stmt.isNull(_columnIndexOfStateCode)) {
            _tmpStateCode = null
          } else {
            _tmpStateCode = _stmt.getText(_columnIndexOfStateCode)
          }
          val _tmpZip: String?
          if (_stmt.isNull(_columnIndexOfZip)) {
            _tmpZip = null
          } else {
            _tmpZip = _stmt.getText(_columnIndexOfZip)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpYearBuilt: Int?
          if (_stmt.isNull(_columnIndexOfYearBuilt)) {
            _tmpYearBuilt = null
          } else {
            _tmpYearBuilt = _stmt.getLong(_columnIndexOfYearBuilt).toInt()
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpArchivedAt: String?
          if (_stmt.isNull(_columnIndexOfArchivedAt)) {
            _tmpArchivedAt = null
          } else {
            _tmpArchivedAt = _stmt.getText(_columnIndexOfArchivedAt)
          }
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
          // The arguments are passed by name, so this call does not depend on the parameter order
          // of the CustomerEntity constructor, unlike the positional calls in the companion
          // helpers.
          val _item: CustomerEntity = CustomerEntity(id = _tmpId, accountId = _tmpAccountId, name = _tmpName, email = _tmpEmail, phone = _tmpPhone, street = _tmpStreet, city = _tmpCity, stateCode = _tmpStateCode, zip = _tmpZip, notes = _tmpNotes, yearBuilt = _tmpYearBuilt, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, archivedAt = _tmpArchivedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // The list is the value of the try expression. The finally block closes the statement, and
        // then the list becomes the lambda's result.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

    /**
     * Holds the statement helpers that the DAO methods delegate to. Apart from execUpsert, which
     * needs the DAO instance to reach its adapter, each exec and query helper takes only its SQL
     * inputs and the connection supplied by its caller, so none keeps state between calls.
     */
    companion object {
        /**


         * Takes the DAO instance because the companion object has no other way to reach its upsert
         * adapter.
         */
        private fun execUpsert(
            __dao: CustomerDao_Impl,
            entity: CustomerEntity,
            _connection: SQLiteConnection,
        ): Unit {
            // Uses the connection handed in, so both the insert and the fallback update run inside
            // the transaction opened by upsert.
            __dao.upsertAdapterOfCustomerEntity.upsert(_connection, entity)
        }

        /**
         * Receives its SQL text from updateYearBuilt, so the statement and the binding order below
         * live in two methods and must change together. For yearBuilt 1987, it binds 1987 as a
         * 64-bit integer, then whenIso, accountId and id, and one step updates every row that
         * matches both accountId and id.
         */
        private fun execUpdateYearBuilt(
            sql: String,
            yearBuilt: Int?,
            whenIso: String,
            accountId: String,
            id: String,
            _connection: SQLiteConnection,
        ): Unit {
            // Each call prepares a fresh statement and closes it in finally. A failure while
            // binding or stepping still releases the statement.
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                // Positions are 1-based and follow the placeholder order in sql: yearBuilt,
                // updatedAt, accountId, id. Reordering the SET or WHERE clauses means changing
                // these indices to match.
                var _argIndex: Int = 1
                // A null Int cannot go through bindLong, so it is bound with bindNull and the
                // column becomes SQL NULL. The query helpers then read it back as a null
                // yearBuilt.
                if (yearBuilt == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindLong(_argIndex, yearBuilt.toLong())
                }
                _argIndex = 2
                _stmt.bindText(_argIndex, whenIso)
                _argIndex = 3
                _stmt.bindText(_argIndex, accountId)
                _argIndex = 4
                _stmt.bindText(_argIndex, id)
                // An UPDATE yields no rows, so a single step executes it and its result is not
                // needed.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        /**
         * The WHERE clause has no deletedAt IS NULL test, so calling this again on a row that is
         * already deleted overwrites deletedAt with the newer whenIso. Within this DAO, deletedAt
         * goes back to null only through an upsert whose entity carries a null deletedAt.
         */
        private fun execSoftDelete(
            sql: String,
            whenIso: String,
            accountId: String,
            id: String,
            _connection: SQLiteConnection,
        ): Unit {
            // Same statement lifecycle and zero-match behaviour as execUpdateYearBuilt.
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                // whenIso fills both deletedAt and updatedAt
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, whenIso)
                _argIndex = 2
                _stmt.bindText(_argIndex, whenIso)
                _argIndex = 3
                _stmt.bindText(_argIndex, accountId)
                _argIndex = 4
                _stmt.bindText(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        /**
         * Updates any row matching accountId and id, including a soft-deleted one. Such a row gets
         * its archivedAt changed but stays out of every list query because of its deletedAt.
         * getById and getAllForAccount return archivedAt exactly as stored, so a caller sees ''
         * and null as different values even though the list queries treat them alike.
         */
        private fun execSetArchive(
            sql: String,
            archivedAt: String?,
            whenIso: String,
            accountId: String,
            id: String,
            _connection: SQLiteConnection,
        ): Unit {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                // Uses the same position order as execUpdateYearBuilt, with archivedAt first. A
                // null binds SQL NULL, so the column becomes NULL rather than empty.
                var _argIndex: Int = 1
                if (archivedAt == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, archivedAt)
                }
                _argIndex = 2
                _stmt.bindText(_argIndex, whenIso)
                _argIndex = 3
                _stmt.bindText(_argIndex, accountId)
                _argIndex = 4
                _stmt.bindText(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        /**
         * "Active" means not soft-deleted and not archived, where an archivedAt that is NULL or
         * empty counts as not archived. Rows are ordered by name with NOCASE, which folds only
         * ASCII letters. Rows with a NULL name sort first.
         */
        private fun queryActive(arg: String, _connection: SQLiteConnection): List<CustomerEntity> {
            // Worked ordering case: names 'zed', 'Alice' and NULL come back in the order NULL,
            // 'Alice', 'zed'. Under the default binary collation, 'Zed' would sort before 'alice',
            // whereas NOCASE puts 'alice' first. Rows with equal names under NOCASE have no
            // defined order among themselves. For archivedAt, NULL and '' keep a row in the list,
            // and any other text removes it.
            val _sql: String = "\n        SELECT * FROM customers\n        WHERE accountId = ?\n          AND deletedAt IS NULL\n          AND (archivedAt IS NULL OR archivedAt = '')\n        ORDER BY name COLLATE NOCASE\n    "
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // arg fills the only placeholder, the accountId test, and listActive passes its
                // accountId here.
                _stmt.bindText(_argIndex, arg)
                // These positions are resolved once, before stepping, and reused for every row.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
                val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
                val _columnIndexOfStateCode: Int = getColumnIndexOrThrow(_stmt, "stateCode")
                val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
                val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
                val _columnIndexOfYearBuilt: Int = getColumnIndexOrThrow(_stmt, "yearBuilt")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                val _result: MutableList<CustomerEntity> = mutableListOf<CustomerEntity>()
                // Each step advances one row. An account with no matching rows yields an empty
                // list, never null.
                while (_stmt.step()) {
                    val _item: CustomerEntity
                    val _tmpId: String
                    // id, accountId, createdAt and updatedAt are read without a null check because
                    // they fill non-null CustomerEntity fields.
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpEmail: String?
                    if (_stmt.isNull(_columnIndexOfEmail)) {
                        _tmpEmail = null
                    } else {
                        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_columnIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_columnIndexOfPhone)
                    }
                    val _tmpStreet: String?
                    if (_stmt.isNull(_columnIndexOfStreet)) {
                        _tmpStreet = null
                    } else {
                        _tmpStreet = _stmt.getText(_columnIndexOfStreet)
                    }
                    val _tmpCity: String?
                    if (_stmt.isNull(_columnIndexOfCity)) {
                        _tmpCity = null
                    } else {
                        _tmpCity = _stmt.getText(_columnIndexOfCity)
                    }
                    val _tmpStateCode: String?
                    if (_stmt.isNull(_columnIndexOfStateCode)) {
                        _tmpStateCode = null
                    } else {
                        _tmpStateCode = _stmt.getText(_columnIndexOfStateCode)
                    }
                    val _tmpZip: String?
                    if (_stmt.isNull(_columnIndexOfZip)) {
                        _tmpZip = null
                    } else {
                        _tmpZip = _stmt.getText(_columnIndexOfZip)
                    }
                    val _tmpNotes: String?
                    if (_stmt.isNull(_columnIndexOfNotes)) {
                        _tmpNotes = null
                    } else {
                        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
                    }
                    val _tmpYearBuilt: Int?
                    if (_stmt.isNull(_columnIndexOfYearBuilt)) {
                        _tmpYearBuilt = null
                    } else {
                        // The stored integer is 64-bit and toInt keeps only its low 32 bits. A
                        // stored 4294969296 (2^32 + 2000) would read back as 2000. Values written
                        // through this DAO come from an Int and round-trip unchanged.
                        _tmpYearBuilt = _stmt.getLong(_columnIndexOfYearBuilt).toInt()
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpArchivedAt: String?
                    if (_stmt.isNull(_columnIndexOfArchivedAt)) {
                        _tmpArchivedAt = null
                    } else {
                        _tmpArchivedAt = _stmt.getText(_columnIndexOfArchivedAt)
                    }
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
                    // The arguments are positional, so they must follow the order of the
                    // CustomerEntity constructor parameters. Swapping two String fields there
                    // would still compile but would put values into the wrong fields.
                    _item =
                        CustomerEntity(_tmpId,_tmpAccountId,_tmpName,_tmpEmail,_tmpPhone,_tmpStreet,_tmpCity,_tmpStateCode,_tmpZip,_tmpNotes,_tmpYearBuilt,_tmpCreatedAt,_tmpUpdatedAt,_tmpArchivedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
                    _result.add(_item)
                }
                // Returning from inside try still runs finally, so the statement is closed before
                // the list is handed back to createFlow.
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * "Archived" means not soft-deleted and archivedAt neither NULL nor empty. Among
         * non-deleted rows this is the exact complement of queryActive. Sorting follows the same
         * NOCASE rule.
         */
        private fun queryArchived(arg: String, _connection: SQLiteConnection): List<CustomerEntity> {
            // trimMargin removes everything up to and including the | on each line, so the SQL
            // reaches SQLite without the source indentation. The leftover newlines and spaces do
            // not change the statement's meaning.
            val _sql: String = """
        |
        |    SELECT * FROM customers
        |    WHERE accountId = ?
        |      AND deletedAt IS NULL
        |      AND archivedAt IS NOT NULL
        |      AND archivedAt != ''
        |    ORDER BY name COLLATE NOCASE
        |""".trimMargin()
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // arg fills the only placeholder, the accountId test, and listArchived passes its
                // accountId here.
                _stmt.bindText(_argIndex, arg)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
                val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
                val _columnIndexOfStateCode: Int = getColumnIndexOrThrow(_stmt, "stateCode")
                val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
                val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
                val _columnIndexOfYearBuilt: Int = getColumnIndexOrThrow(_stmt, "yearBuilt")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                val _result: MutableList<CustomerEntity> = mutableListOf<CustomerEntity>()
                while (_stmt.step()) {
                    val _item: CustomerEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpEmail: String?
                    if (_stmt.isNull(_columnIndexOfEmail)) {
                        _tmpEmail = null
                    } else {
                        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_columnIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_columnIndexOfPhone)
                    }
                    val _tmpStreet: String?
                    if (_stmt.isNull(_columnIndexOfStreet)) {
                        _tmpStreet = null
                    } else {
                        _tmpStreet = _stmt.getText(_columnIndexOfStreet)
                    }
                    val _tmpCity: String?
                    if (_stmt.isNull(_columnIndexOfCity)) {
                        _tmpCity = null
                    } else {
                        _tmpCity = _stmt.getText(_columnIndexOfCity)
                    }
                    val _tmpStateCode: String?
                    if (_stmt.isNull(_columnIndexOfStateCode)) {
                        _tmpStateCode = null
                    } else {
                        _tmpStateCode = _stmt.getText(_columnIndexOfStateCode)
                    }
                    val _tmpZip: String?
                    if (_stmt.isNull(_columnIndexOfZip)) {
                        _tmpZip = null
                    } else {
                        _tmpZip = _stmt.getText(_columnIndexOfZip)
                    }
                    val _tmpNotes: String?
                    if (_stmt.isNull(_columnIndexOfNotes)) {
                        _tmpNotes = null
                    } else {
                        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
                    }
                    val _tmpYearBuilt: Int?
                    if (_stmt.isNull(_columnIndexOfYearBuilt)) {
                        _tmpYearBuilt = null
                    } else {
                        _tmpYearBuilt = _stmt.getLong(_columnIndexOfYearBuilt).toInt()
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpArchivedAt: String?
                    if (_stmt.isNull(_columnIndexOfArchivedAt)) {
                        _tmpArchivedAt = null
                    } else {
                        _tmpArchivedAt = _stmt.getText(_columnIndexOfArchivedAt)
                    }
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
                    // This positional constructor call depends on the parameter order in the same
                    // way as the one in queryActive.
                    _item =
                        CustomerEntity(_tmpId,_tmpAccountId,_tmpName,_tmpEmail,_tmpPhone,_tmpStreet,_tmpCity,_tmpStateCode,_tmpZip,_tmpNotes,_tmpYearBuilt,_tmpCreatedAt,_tmpUpdatedAt,_tmpArchivedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
                    _result.add(_item)
                }
                // The return runs finally first, so the statement is closed before the list
                // reaches createFlow.
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Called from getById with accountId as arg. The two binds below must follow the WHERE
         * order, accountId then id. Both are text, so swapping them would still run the query but
         * would match the wrong row or none.
         */
        private fun queryById(
            arg: String,
            id: String,
            _connection: SQLiteConnection,
        ): CustomerEntity? {
            // LIMIT 1 stops at the first match. With no match, step returns false and the result
            // is null.
            val _sql: String = "\n        SELECT * FROM customers\n        WHERE accountId = ? AND id = ?\n        LIMIT 1\n    "
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, arg)
                _argIndex = 2
                _stmt.bindText(_argIndex, id)
                // Column positions are resolved even when no row will match, so a missing column
                // throws before step is ever called.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
                val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
                val _columnIndexOfStateCode: Int = getColumnIndexOrThrow(_stmt, "stateCode")
                val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
                val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
                val _columnIndexOfYearBuilt: Int = getColumnIndexOrThrow(_stmt, "yearBuilt")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                // _result is a val that is assigned on exactly one branch of the if below.
                // Kotlin's definite-assignment check makes sure both branches set it before the
                // return.
                val _result: CustomerEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpEmail: String?
                    if (_stmt.isNull(_columnIndexOfEmail)) {
                        _tmpEmail = null
                    } else {
                        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_columnIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_columnIndexOfPhone)
                    }
                    val _tmpStreet: String?
                    if (_stmt.isNull(_columnIndexOfStreet)) {
                        _tmpStreet = null
                    } else {
                        _tmpStreet = _stmt.getText(_columnIndexOfStreet)
                    }
                    val _tmpCity: String?
                    if (_stmt.isNull(_columnIndexOfCity)) {
                        _tmpCity = null
                    } else {
                        _tmpCity = _stmt.getText(_columnIndexOfCity)
                    }
                    val _tmpStateCode: String?
                    if (_stmt.isNull(_columnIndexOfStateCode)) {
                        _tmpStateCode = null
                    } else {
                        _tmpStateCode = _stmt.getText(_columnIndexOfStateCode)
                    }
                    val _tmpZip: String?
                    if (_stmt.isNull(_columnIndexOfZip)) {
                        _tmpZip = null
                    } else {
                        _tmpZip = _stmt.getText(_columnIndexOfZip)
                    }
                    val _tmpNotes: String?
                    if (_stmt.isNull(_columnIndexOfNotes)) {
                        _tmpNotes = null
                    } else {
                        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
                    }
                    val _tmpYearBuilt: Int?
                    if (_stmt.isNull(_columnIndexOfYearBuilt)) {
                        _tmpYearBuilt = null
                    } else {
                        _tmpYearBuilt = _stmt.getLong(_columnIndexOfYearBuilt).toInt()
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpArchivedAt: String?
                    if (_stmt.isNull(_columnIndexOfArchivedAt)) {
                        _tmpArchivedAt = null
                    } else {
                        _tmpArchivedAt = _stmt.getText(_columnIndexOfArchivedAt)
                    }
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
                    // This positional constructor call has the same parameter-order dependence as
                    // the ones in the list helpers.
                    _result =
                        CustomerEntity(_tmpId,_tmpAccountId,_tmpName,_tmpEmail,_tmpPhone,_tmpStreet,_tmpCity,_tmpStateCode,_tmpZip,_tmpNotes,_tmpYearBuilt,_tmpCreatedAt,_tmpUpdatedAt,_tmpArchivedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Filters only on deletedAt, so archived rows are included here, unlike in queryActive.
         */
        private fun queryAllActive(accountId: String, _connection: SQLiteConnection): List<CustomerEntity> {
            // The trailing spaces after customers and after ? survive trimMargin but do not change
            // the statement. The only filters are accountId and deletedAt IS NULL.
            val _sql: String = """
        |
        |    SELECT * FROM customers 
        |    WHERE accountId = ? 
        |      AND deletedAt IS NULL
        |""".trimMargin()
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, accountId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
                val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
                val _columnIndexOfStateCode: Int = getColumnIndexOrThrow(_stmt, "stateCode")
                val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
                val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
                val _columnIndexOfYearBuilt: Int = getColumnIndexOrThrow(_stmt, "yearBuilt")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                val _result: MutableList<CustomerEntity> = mutableListOf<CustomerEntity>()
                // archivedAt is read here just as in the other helpers, but this query does not
                // filter on it. A caller that needs only unarchived rows must test archivedAt
                // itself and treat '' like null to match listActive.
                while (_stmt.step()) {
                    val _item: CustomerEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpEmail: String?
                    if (_stmt.isNull(_columnIndexOfEmail)) {
                        _tmpEmail = null
                    } else {
                        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_columnIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_columnIndexOfPhone)
                    }
                    val _tmpStreet: String?
                    if (_stmt.isNull(_columnIndexOfStreet)) {
                        _tmpStreet = null
                    } else {
                        _tmpStreet = _stmt.getText(_columnIndexOfStreet)
                    }
                    val _tmpCity: String?
                    if (_stmt.isNull(_columnIndexOfCity)) {
                        _tmpCity = null
                    } else {
                        _tmpCity = _stmt.getText(_columnIndexOfCity)
                    }
                    val _tmpStateCode: String?
                    if (_stmt.isNull(_columnIndexOfStateCode)) {
                        _tmpStateCode = null
                    } else {
                        _tmpStateCode = _stmt.getText(_columnIndexOfStateCode)
                    }
                    val _tmpZip: String?
                    if (_stmt.isNull(_columnIndexOfZip)) {
                        _tmpZip = null
                    } else {
                        _tmpZip = _stmt.getText(_columnIndexOfZip)
                    }
                    val _tmpNotes: String?
                    if (_stmt.isNull(_columnIndexOfNotes)) {
                        _tmpNotes = null
                    } else {
                        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
                    }
                    val _tmpYearBuilt: Int?
                    if (_stmt.isNull(_columnIndexOfYearBuilt)) {
                        _tmpYearBuilt = null
                    } else {
                        _tmpYearBuilt = _stmt.getLong(_columnIndexOfYearBuilt).toInt()
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpArchivedAt: String?
                    if (_stmt.isNull(_columnIndexOfArchivedAt)) {
                        _tmpArchivedAt = null
                    } else {
                        _tmpArchivedAt = _stmt.getText(_columnIndexOfArchivedAt)
                    }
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
                    _item =
                        CustomerEntity(_tmpId,_tmpAccountId,_tmpName,_tmpEmail,_tmpPhone,_tmpStreet,_tmpCity,_tmpStateCode,_tmpZip,_tmpNotes,_tmpYearBuilt,_tmpCreatedAt,_tmpUpdatedAt,_tmpArchivedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
                    _result.add(_item)
                }
                // The return runs finally first, so the statement is closed before the list goes
                // back to listAllActive.
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * No type converters are needed, since every column maps directly to a String, an Int or
         * null.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
