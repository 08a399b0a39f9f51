/*
 * Implements SubCustomerAccessDao over a RoomDatabase. Each interface method delegates to a
 * companion function that prepares SQL on the given connection, binds arguments, steps through
 * rows and closes the statement. Suspend reads go through performSuspending with the read-only
 * flag set, and writes go through it with that flag off inside a transaction. Flow methods use
 * createFlow keyed to sub_customer_access, so they re-query after writes to that table. Upserts
 * use one adapter field built at construction, which the companion reaches through the instance
 * passed to upsertStatement.
 */
package room.permissions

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

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName")
class SubCustomerAccessDao_Impl(
  private val __db: RoomDatabase,
) : SubCustomerAccessDao {
  /**
   * Pairs an insert adapter with an update adapter. The upsert runs the INSERT first; if that
   * fails on a primary key or unique conflict, it runs the UPDATE for the same entity. A row with
   * an existing id is therefore overwritten in full rather than duplicated.
   */
  private val __upsertAdapterOfSubCustomerAccessEntity: EntityUpsertAdapter<SubCustomerAccessEntity> = EntityUpsertAdapter<SubCustomerAccessEntity>(object : EntityInsertAdapter<SubCustomerAccessEntity>() {
    // The column list fixes the bind positions below, from 1 for id to 9 for lastModifiedByUserId.
    // Adding or moving a column means changing both this SQL and every bind index.
    public override fun createQuery(): String = "INSERT INTO `sub_customer_access` (`id`,`accountId`,`crewMemberId`,`customerId`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: SubCustomerAccessEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.crewMemberId)
      statement.bindText(4, entity.customerId)
      statement.bindText(5, entity.createdAt)
      statement.bindText(6, entity.updatedAt)
      // The three trailing fields are nullable, so each needs an explicit bindNull. The six fields
      // before them are bound as text with no null check.
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpDeletedAt)
      }
      val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
      if (_tmpLastModifiedByRole == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpLastModifiedByRole)
      }
      val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
      if (_tmpLastModifiedByUserId == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpLastModifiedByUserId)
      }
    }
  }, object : EntityDeleteOrUpdateAdapter<SubCustomerAccessEntity>() {
    // Sets every column, including id to its own value, and matches the row through the tenth
    // placeholder. createdAt is overwritten too, so an upsert of an existing row stores whatever
    // createdAt the entity carries.
    public override fun createQuery(): String = "UPDATE `sub_customer_access` SET `id` = ?,`accountId` = ?,`crewMemberId` = ?,`customerId` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: SubCustomerAccessEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.crewMemberId)
      statement.bindText(4, entity.customerId)
      statement.bindText(5, entity.createdAt)
      statement.bindText(6, entity.updatedAt)
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpDeletedAt)
      }
      val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
      if (_tmpLastModifiedByRole == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpLastModifiedByRole)
      }
      val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
      if (_tmpLastModifiedByUserId == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpLastModifiedByUserId)
      }
      // Position 10 is the WHERE id placeholder. It gets the same id as position 1, so only the
      // row with that id changes.
      statement.bindText(10, entity.id)
    }
  })

  /**
   * Callers pass accountId, id, whenIso, but softDeleteStatement takes whenIso, id, accountId. The
   * lambda passes them by position in that second order, so both signatures must change together.
   * Runs as a write inside a transaction.
   */
  override suspend fun softDelete(
    accountId: String,
    id: String,
    whenIso: String,
  ): Unit = performSuspending(__db, false, true) { _connection -> softDeleteStatement(whenIso, id, accountId, _connection) }

  /**
   * Passes this so the companion function can reach the private adapter field. Like softDelete, it
   * runs as a write in a transaction.
   */
  override suspend fun upsert(entity: SubCustomerAccessEntity): Unit = performSuspending(__db, false, true) { _connection -> upsertStatement(this, entity, _connection) }

  /**
   * createFlow runs the query when collected and again after any write to sub_customer_access, for
   * any account, emitting a fresh sorted list. The false argument means the query itself is not
   * wrapped in a transaction.
   */
  override fun listForCrewMember(accountId: String, crewMemberId: String): Flow<List<SubCustomerAccessEntity>> = createFlow(__db, false, arrayOf("sub_customer_access")) { _connection -> listForCrewMemberStatement(accountId, crewMemberId, _connection) }

  /**
   * Read-only flag true and no transaction: the pattern shared by every one-shot read in this
   * class.
   */
  override suspend fun listForCrewMemberOnce(accountId: String, crewMemberId: String): List<SubCustomerAccessEntity> = performSuspending(__db, true, false) { _connection -> listForCrewMemberOnceStatement(accountId, crewMemberId, _connection) }

  override suspend fun findByCrewAndCustomer(
    accountId: String,
    crewMemberId: String,
    customerId: String,
  ): SubCustomerAccessEntity? = performSuspending(__db, true, false) { _connection -> findByCrewAndCustomerStatement(accountId, crewMemberId, customerId, _connection) }

  /**
   * Returns live rows for every crew member in the account.
   */
  override suspend fun listAllActiveOnce(accountId: String): List<SubCustomerAccessEntity> = performSuspending(__db, true, false) { _connection -> listAllActiveStatement(accountId, _connection) }

  /**
   * Goes straight to getByIdStatement, which filters neither on accountId nor on deletedAt.
   */
  override suspend fun getByIdOnce(id: String): SubCustomerAccessEntity? = performSuspending(__db, true, false) { _connection -> getByIdStatement(id, _connection) }

  override suspend fun customerIdsForCrewMember(accountId: String, crewMemberId: String): List<String> = performSuspending(__db, true, false) { _connection -> customerIdsForCrewMemberStatement(accountId, crewMemberId, _connection) }

  /**
   * Watches the same table as listForCrewMember, so both flows re-emit on the same writes.
   */
  override fun customerIdsForCrewMemberFlow(accountId: String, crewMemberId: String): Flow<List<String>> = createFlow(__db, false, arrayOf("sub_customer_access")) { _connection -> customerIdsForCrewMemberFlowStatement(accountId, crewMemberId, _connection) }

  public companion object {
    /**
     * Empty because every column is bound and read as text or null, so no type converter is needed
     * for this DAO.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()

    /**
     * whenIso goes to positions 1 and 2, so deletedAt and updatedAt get the same value; id and
     * accountId go to positions 3 and 4. Example: whenIso "t1" on a live row with id "a" sets both
     * columns to "t1". A repeat call with "t2" matches nothing because deletedAt is no longer
     * NULL, so "t1" stays.
     */
    internal fun softDeleteStatement(
      whenIso: String,
      id: String,
      accountId: String,
      connection: SQLiteConnection,
    ) {
      val _sql = """
        UPDATE sub_customer_access
        SET deletedAt = ?, updatedAt = ?
        WHERE id = ? AND accountId = ? AND deletedAt IS NULL
    """
      val _stmt = connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        _stmt.bindText(_argIndex, id)
        _argIndex = 4
        _stmt.bindText(_argIndex, accountId)
        // For an UPDATE, one step runs the whole statement. Its result is ignored, so a call that
        // matches no row still returns normally.
        _stmt.step()
      } finally {
        // Closing in finally releases the prepared statement even when binding or stepping throws.
        // Every function in this companion follows the same prepare, try, close shape.
        _stmt.close()
      }
    }

    /**
     * This is the body createFlow re-runs on each table change, so it performs reads only. Rows
     * come back ordered by customerId.
     */
    internal fun listForCrewMemberStatement(
      accountId: String,
      crewMemberId: String,
      connection: SQLiteConnection,
    ): List<SubCustomerAccessEntity> {
      val _sql = """
        SELECT * FROM sub_customer_access
        WHERE accountId = ? AND crewMemberId = ? AND deletedAt IS NULL
        ORDER BY customerId ASC
    """
      val _stmt = connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, crewMemberId)
        // Column positions are looked up by name once, before the loop, so SELECT * works whatever
        // the table's column order. A missing column throws here rather than on the first row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Yields an empty list, never null, when nothing matches.
        val _result: MutableList<SubCustomerAccessEntity> = mutableListOf()
        // Each step that returns true makes one row current; the loop stops when step returns
        // false after the last row.
        while (_stmt.step()) {
          val _item: SubCustomerAccessEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpCrewMemberId: String
          _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // Nullable columns are tested with isNull first, so a SQL NULL becomes Kotlin null
          // instead of being read as text.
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
          // Constructor arguments are positional, so their order must match the entity's parameter
          // list, not the query's column order.
          _item = SubCustomerAccessEntity(_tmpId,_tmpAccountId,_tmpCrewMemberId,_tmpCustomerId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * LIMIT 1 with a single step returns the first live row for the account, crew member and
     * customer, or null when none is live, even if soft-deleted rows for them exist.
     */
    internal fun findByCrewAndCustomerStatement(
      accountId: String,
      crewMemberId: String,
      customerId: String,
      connection: SQLiteConnection,
    ): SubCustomerAccessEntity? {
      val _sql = """
        SELECT * FROM sub_customer_access
        WHERE accountId = ? AND crewMemberId = ? AND customerId = ? AND deletedAt IS NULL
        LIMIT 1
    """
      val _stmt = connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, crewMemberId)
        _argIndex = 3
        _stmt.bindText(_argIndex, customerId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: SubCustomerAccessEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpCrewMemberId: String
          _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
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
          _result = SubCustomerAccessEntity(_tmpId,_tmpAccountId,_tmpCrewMemberId,_tmpCustomerId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // Reached when the first step returns false, meaning the query produced no row.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Uses the same row mapping as listForCrewMemberStatement but filters only on accountId and
     * deletedAt. There is no ORDER BY, so row order is not fixed.
     */
    internal fun listAllActiveStatement(accountId: String, connection: SQLiteConnection): List<SubCustomerAccessEntity> {
      val _sql = """
        SELECT * FROM sub_customer_access
        WHERE accountId = ? AND deletedAt IS NULL
    """
      val _stmt = connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<SubCustomerAccessEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SubCustomerAccessEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpCrewMemberId: String
          _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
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
          _item = SubCustomerAccessEntity(_tmpId,_tmpAccountId,_tmpCrewMemberId,_tmpCustomerId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Shares its WHERE clause with listForCrewMemberStatement but has no ORDER BY, so callers
     * cannot rely on the customerId order the flow provides.
     */
    internal fun listForCrewMemberOnceStatement(
      accountId: String,
      crewMemberId: String,
      connection: SQLiteConnection,
    ): List<SubCustomerAccessEntity> {
      val _sql = """
        SELECT * FROM sub_customer_access
        WHERE accountId = ? AND crewMemberId = ? AND deletedAt IS NULL
    """
      val _stmt = connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, crewMemberId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<SubCustomerAccessEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SubCustomerAccessEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpCrewMemberId: String
          _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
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
          _item = SubCustomerAccessEntity(_tmpId,_tmpAccountId,_tmpCrewMemberId,_tmpCustomerId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Filters only by id, so it can return a soft-deleted row or a row of any account. Callers
     * that care must check deletedAt and accountId on the result.
     */
    internal fun getByIdStatement(id: String, connection: SQLiteConnection): SubCustomerAccessEntity? {
      val _sql = "SELECT * FROM sub_customer_access WHERE id = ?"
      val _stmt = connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: SubCustomerAccessEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpCrewMemberId: String
          _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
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
          _result = SubCustomerAccessEntity(_tmpId,_tmpAccountId,_tmpCrewMemberId,_tmpCustomerId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * One-shot list of customerIds from the crew member's live rows. There is no DISTINCT and no
     * ORDER BY, so repeats and any order are possible.
     */
    internal fun customerIdsForCrewMemberStatement(
      accountId: String,
      crewMemberId: String,
      connection: SQLiteConnection,
    ): List<String> {
      val _sql = """
        SELECT customerId FROM sub_customer_access
        WHERE accountId = ? AND crewMemberId = ? AND deletedAt IS NULL
    """
      val _stmt = connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, crewMemberId)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // The only selected column sits at index 0; column indexes start at 0, while bind
          // positions start at 1.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same SQL and mapping as customerIdsForCrewMemberStatement; this is the body createFlow
     * re-runs for customerIdsForCrewMemberFlow. The two must change together or the flow and the
     * one-shot read will disagree.
     */
    internal fun customerIdsForCrewMemberFlowStatement(
      accountId: String,
      crewMemberId: String,
      connection: SQLiteConnection,
    ): List<String> {
      val _sql = """
        SELECT customerId FROM sub_customer_access
        WHERE accountId = ? AND crewMemberId = ? AND deletedAt IS NULL
    """
      val _stmt = connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, crewMemberId)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Takes the DAO instance because the adapter is an instance field, while this function lives
     * in the companion object.
     */
    internal fun upsertStatement(
      impl: SubCustomerAccessDao_Impl,
      entity: SubCustomerAccessEntity,
      connection: SQLiteConnection,
    ) {
      // Runs inside the transaction opened by upsert, so the INSERT and any fallback UPDATE commit
      // or roll back together.
      impl.__upsertAdapterOfSubCustomerAccessEntity.upsert(connection, entity)
    }
  }
}
