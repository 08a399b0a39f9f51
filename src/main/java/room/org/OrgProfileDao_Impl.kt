/*
 * Reads and writes organisation profile rows in the `org_profile` table through Room, and maps
 * each row to and from `OrgProfileEntity`. A single upsert adapter, built once in `init`, writes
 * all 17 columns. Every read runs `SELECT *` and rebuilds the entity one column at a time.
 * Deletion is soft: `softDelete` stamps `deletedAt` and leaves the row in place. As a result,
 * `watchCurrent` and `getCurrentOnce` stop returning that row, while `getByAccountId` and
 * `getById` still return it. Every method runs on the one `RoomDatabase` passed to the
 * constructor, and each prepared statement is closed in a `finally` block before the connection is
 * given back.
 */
package room.org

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
 * Implements `OrgProfileDao` over the injected database. Its only state is the database and an
 * upsert adapter, and neither changes after construction, so one instance can serve concurrent
 * callers through Room's connection handling.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class OrgProfileDao_Impl(
  __db: RoomDatabase,
) : OrgProfileDao {
  /**
   * Every query and write in this class goes through this database: `performSuspending`,
   * `createFlow` and the upsert adapter all take a connection from it.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused by `upsert`. It pairs the INSERT adapter with the UPDATE adapter below,
   * so both must bind the same entity fields in the same order.
   */
  private val __upsertAdapterOfOrgProfileEntity: EntityUpsertAdapter<OrgProfileEntity>
  init {
    this.__db = __db
    // Room's `EntityUpsertAdapter` runs the insert first. If the insert fails on a primary-key or
    // unique constraint conflict, it runs the update for the same entity. This lets `upsert`
    // create a row or overwrite an existing one with the same `id`.
    this.__upsertAdapterOfOrgProfileEntity = EntityUpsertAdapter<OrgProfileEntity>(object : EntityInsertAdapter<OrgProfileEntity>() {
      // The 17 column names and 17 placeholders must stay in the same order as the bind positions
      // below. If a column is added to the entity, this list, the UPDATE list and both `bind`
      // methods all need the new column at matching positions.
      public override fun createQuery(): String = "INSERT INTO `org_profile` (`id`,`accountId`,`businessName`,`phone`,`website`,`address1`,`address2`,`city`,`state`,`zip`,`logoUri`,`createdAt`,`updatedAt`,`deletedAt`,`showEstimateBreakdown`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // SQLite parameter positions start at 1, so position 1 is `id` and position 17 is
      // `lastModifiedByUserId`. This follows the column list in the INSERT text exactly.
      public override fun bind(statement: SQLiteStatement, entity: OrgProfileEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.businessName)
        // Each nullable field is copied to a local, then bound with `bindNull` or `bindText`. A
        // null `phone` therefore becomes SQL NULL, not the text "null", and reads map it back to
        // Kotlin null.
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPhone)
        }
        val _tmpWebsite: String? = entity.website
        if (_tmpWebsite == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpWebsite)
        }
        val _tmpAddress1: String? = entity.address1
        if (_tmpAddress1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAddress1)
        }
        val _tmpAddress2: String? = entity.address2
        if (_tmpAddress2 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAddress2)
        }
        val _tmpCity: String? = entity.city
        if (_tmpCity == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCity)
        }
        val _tmpState: String? = entity.state
        if (_tmpState == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpState)
        }
        val _tmpZip: String? = entity.zip
        if (_tmpZip == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpZip)
        }
        val _tmpLogoUri: String? = entity.logoUri
        if (_tmpLogoUri == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpLogoUri)
        }
        // `createdAt` and `updatedAt` are non-null and bound directly. The reads below order and
        // filter by these text values, so their string format decides the sort order.
        statement.bindText(12, entity.createdAt)
        statement.bindText(13, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpDeletedAt)
        }
        // SQLite has no boolean type, so `true` is stored as 1 and `false` as 0. The readers turn
        // any non-zero value back into `true`.
        val _tmp: Long = if (entity.showEstimateBreakdown) 1L else 0L
        statement.bindLong(15, _tmp)
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpLastModifiedByUserId)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<OrgProfileEntity>() {
      // Rewrites every column, `id` included, on the row whose `id` matches. Because the same
      // `entity.id` fills both the SET and the WHERE, the key never changes. Any field left null
      // on the entity overwrites the stored value with NULL.
      public override fun createQuery(): String = "UPDATE `org_profile` SET `id` = ?,`accountId` = ?,`businessName` = ?,`phone` = ?,`website` = ?,`address1` = ?,`address2` = ?,`city` = ?,`state` = ?,`zip` = ?,`logoUri` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`showEstimateBreakdown` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

      // Positions 1 to 17 repeat the insert binding exactly, so a row written by either path holds
      // the same values.
      public override fun bind(statement: SQLiteStatement, entity: OrgProfileEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.businessName)
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPhone)
        }
        val _tmpWebsite: String? = entity.website
        if (_tmpWebsite == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpWebsite)
        }
        val _tmpAddress1: String? = entity.address1
        if (_tmpAddress1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAddress1)
        }
        val _tmpAddress2: String? = entity.address2
        if (_tmpAddress2 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAddress2)
        }
        val _tmpCity: String? = entity.city
        if (_tmpCity == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCity)
        }
        val _tmpState: String? = entity.state
        if (_tmpState == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpState)
        }
        val _tmpZip: String? = entity.zip
        if (_tmpZip == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpZip)
        }
        val _tmpLogoUri: String? = entity.logoUri
        if (_tmpLogoUri == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpLogoUri)
        }
        statement.bindText(12, entity.createdAt)
        statement.bindText(13, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpDeletedAt)
        }
        val _tmp: Long = if (entity.showEstimateBreakdown) 1L else 0L
        statement.bindLong(15, _tmp)
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpLastModifiedByUserId)
        }
        // The 18th placeholder is the `WHERE id = ?` condition. Without it the statement would
        // have an unbound parameter, and SQLite would treat it as NULL, which matches no row.
        statement.bindText(18, entity.id)
      }
    })
  }

  /**
   * Runs with read-only set to false and a transaction set to true, so the insert attempt and any
   * fallback update happen atomically. When it commits, Room invalidates `org_profile`, which
   * wakes the flows created by `watchCurrent`.
   */
  public override suspend fun upsert(entity: OrgProfileEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfOrgProfileEntity.upsert(_connection, entity)
  }

  /**
   * Returns a `Flow` that emits this account's newest profile that is not deleted, or null if it
   * has none. Each change to `org_profile` reruns the query and emits the new result.
   */
  public override fun watchCurrent(accountId: String): Flow<OrgProfileEntity?> {
    // `deletedAt IS NULL` leaves out soft-deleted rows. `ORDER BY updatedAt DESC` compares text,
    // so the newest row wins only when the timestamps share one sortable format. For example,
    // "2024-05-02T..." sorts after "2024-05-01T...". `LIMIT 1` keeps only that top row.
    val _sql: String = """
        SELECT * FROM org_profile
        WHERE accountId = ? AND deletedAt IS NULL
        ORDER BY updatedAt DESC
        LIMIT 1
    """
    // `createFlow` watches the table named in the array and reruns the block when a write
    // invalidates it. If this query later reads other tables, they must be added to this array, or
    // changes to them will not trigger a new emission.
    return createFlow(__db, false, arrayOf("org_profile")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The `try` makes sure the statement is closed even if binding, column lookup or a read
      // throws partway through.
      try {
        var _argIndex: Int = 1
        // Binds the single `accountId = ?` placeholder at position 1. The SQL has only one
        // parameter, so nothing else is bound.
        _stmt.bindText(_argIndex, accountId)
        // Column positions are looked up by name from the `SELECT *` result, not assumed from
        // table order. If any listed column is missing, `getColumnIndexOrThrow` throws before a
        // row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfBusinessName: Int = getColumnIndexOrThrow(_stmt, "businessName")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfAddress1: Int = getColumnIndexOrThrow(_stmt, "address1")
        val _columnIndexOfAddress2: Int = getColumnIndexOrThrow(_stmt, "address2")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfLogoUri: Int = getColumnIndexOrThrow(_stmt, "logoUri")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfShowEstimateBreakdown: Int = getColumnIndexOrThrow(_stmt, "showEstimateBreakdown")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // `step()` runs the query. It returns true only when a row exists, and at most one row
        // comes back because of `LIMIT 1`, so there is a single branch instead of a loop.
        val _result: OrgProfileEntity?
        if (_stmt.step()) {
          // `id`, `accountId`, `businessName`, `createdAt` and `updatedAt` are read with `getText`
          // and no null check, because the entity types them as non-null.
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpBusinessName: String
          _tmpBusinessName = _stmt.getText(_columnIndexOfBusinessName)
          // Each nullable column is checked with `isNull` first, so SQL NULL becomes Kotlin null.
          // Only non-null values are read as text.
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpWebsite: String?
          if (_stmt.isNull(_columnIndexOfWebsite)) {
            _tmpWebsite = null
          } else {
            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          }
          val _tmpAddress1: String?
          if (_stmt.isNull(_columnIndexOfAddress1)) {
            _tmpAddress1 = null
          } else {
            _tmpAddress1 = _stmt.getText(_columnIndexOfAddress1)
          }
          val _tmpAddress2: String?
          if (_stmt.isNull(_columnIndexOfAddress2)) {
            _tmpAddress2 = null
          } else {
            _tmpAddress2 = _stmt.getText(_columnIndexOfAddress2)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpZip: String?
          if (_stmt.isNull(_columnIndexOfZip)) {
            _tmpZip = null
          } else {
            _tmpZip = _stmt.getText(_columnIndexOfZip)
          }
          val _tmpLogoUri: String?
          if (_stmt.isNull(_columnIndexOfLogoUri)) {
            _tmpLogoUri = null
          } else {
            _tmpLogoUri = _stmt.getText(_columnIndexOfLogoUri)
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
          val _tmpShowEstimateBreakdown: Boolean
          val _tmp: Int
          // The stored integer is decoded as `!= 0`, so 1 gives true and 0 gives false. A value
          // such as 2, written by some other path, also reads as true.
          _tmp = _stmt.getLong(_columnIndexOfShowEstimateBreakdown).toInt()
          _tmpShowEstimateBreakdown = _tmp != 0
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
          // The constructor arguments are positional, so they must follow `OrgProfileEntity`'s
          // parameter order: `id` first, through to `lastModifiedByUserId` last. Swapping two
          // String arguments would still compile but fill the wrong fields.
          _result = OrgProfileEntity(_tmpId,_tmpAccountId,_tmpBusinessName,_tmpPhone,_tmpWebsite,_tmpAddress1,_tmpAddress2,_tmpCity,_tmpState,_tmpZip,_tmpLogoUri,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpShowEstimateBreakdown,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // No matching row, either because the account has no profile or because every profile it
          // has is soft-deleted, produces a null emission rather than an error.
          _result = null
        }
        _result
      } finally {
        // The statement is closed after every run of the flow's query, so each rerun prepares a
        // fresh one.
        _stmt.close()
      }
    }
  }

  /**
   * A one-time read that uses the same query and the same mapping as `watchCurrent`. It returns
   * the newest non-deleted profile for the account, or null.
   */
  public override suspend fun getCurrentOnce(accountId: String): OrgProfileEntity? {
    val _sql: String = """
        SELECT * FROM org_profile
        WHERE accountId = ? AND deletedAt IS NULL
        ORDER BY updatedAt DESC
        LIMIT 1
    """
    // Runs with read-only set to true and no transaction, because it is a single SELECT. The
    // suspend call finishes once the row is mapped.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the account at the only placeholder, position 1.
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfBusinessName: Int = getColumnIndexOrThrow(_stmt, "businessName")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfAddress1: Int = getColumnIndexOrThrow(_stmt, "address1")
        val _columnIndexOfAddress2: Int = getColumnIndexOrThrow(_stmt, "address2")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfLogoUri: Int = getColumnIndexOrThrow(_stmt, "logoUri")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfShowEstimateBreakdown: Int = getColumnIndexOrThrow(_stmt, "showEstimateBreakdown")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: OrgProfileEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpBusinessName: String
          _tmpBusinessName = _stmt.getText(_columnIndexOfBusinessName)
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpWebsite: String?
          if (_stmt.isNull(_columnIndexOfWebsite)) {
            _tmpWebsite = null
          } else {
            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          }
          val _tmpAddress1: String?
          if (_stmt.isNull(_columnIndexOfAddress1)) {
            _tmpAddress1 = null
          } else {
            _tmpAddress1 = _stmt.getText(_columnIndexOfAddress1)
          }
          val _tmpAddress2: String?
          if (_stmt.isNull(_columnIndexOfAddress2)) {
            _tmpAddress2 = null
          } else {
            _tmpAddress2 = _stmt.getText(_columnIndexOfAddress2)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpZip: String?
          if (_stmt.isNull(_columnIndexOfZip)) {
            _tmpZip = null
          } else {
            _tmpZip = _stmt.getText(_columnIndexOfZip)
          }
          val _tmpLogoUri: String?
          if (_stmt.isNull(_columnIndexOfLogoUri)) {
            _tmpLogoUri = null
          } else {
            _tmpLogoUri = _stmt.getText(_columnIndexOfLogoUri)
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
          val _tmpShowEstimateBreakdown: Boolean
          val _tmp: Int
          // Same boolean decoding as the other readers: zero is false, anything else is true.
          _tmp = _stmt.getLong(_columnIndexOfShowEstimateBreakdown).toInt()
          _tmpShowEstimateBreakdown = _tmp != 0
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
          // Positional arguments again, in the entity's declared parameter order.
          _result = OrgProfileEntity(_tmpId,_tmpAccountId,_tmpBusinessName,_tmpPhone,_tmpWebsite,_tmpAddress1,_tmpAddress2,_tmpCity,_tmpState,_tmpZip,_tmpLogoUri,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpShowEstimateBreakdown,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // A null result means no non-deleted row exists for this account.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds a profile by account without the `deletedAt` filter or the ordering used by
   * `getCurrentOnce`. It can therefore return a soft-deleted row.
   */
  public override suspend fun getByAccountId(accountId: String): OrgProfileEntity? {
    // Without `ORDER BY`, SQLite does not fix which row `LIMIT 1` returns when an account has
    // several rows. With at most one row per account, the result is that row.
    val _sql: String = "SELECT * FROM org_profile WHERE accountId = ? LIMIT 1"
    // A read-only call with no transaction, like the other one-time reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Position 1 takes the account id for `accountId = ?`.
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfBusinessName: Int = getColumnIndexOrThrow(_stmt, "businessName")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfAddress1: Int = getColumnIndexOrThrow(_stmt, "address1")
        val _columnIndexOfAddress2: Int = getColumnIndexOrThrow(_stmt, "address2")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfLogoUri: Int = getColumnIndexOrThrow(_stmt, "logoUri")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfShowEstimateBreakdown: Int = getColumnIndexOrThrow(_stmt, "showEstimateBreakdown")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: OrgProfileEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpBusinessName: String
          _tmpBusinessName = _stmt.getText(_columnIndexOfBusinessName)
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpWebsite: String?
          if (_stmt.isNull(_columnIndexOfWebsite)) {
            _tmpWebsite = null
          } else {
            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          }
          val _tmpAddress1: String?
          if (_stmt.isNull(_columnIndexOfAddress1)) {
            _tmpAddress1 = null
          } else {
            _tmpAddress1 = _stmt.getText(_columnIndexOfAddress1)
          }
          val _tmpAddress2: String?
          if (_stmt.isNull(_columnIndexOfAddress2)) {
            _tmpAddress2 = null
          } else {
            _tmpAddress2 = _stmt.getText(_columnIndexOfAddress2)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpZip: String?
          if (_stmt.isNull(_columnIndexOfZip)) {
            _tmpZip = null
          } else {
            _tmpZip = _stmt.getText(_columnIndexOfZip)
          }
          val _tmpLogoUri: String?
          if (_stmt.isNull(_columnIndexOfLogoUri)) {
            _tmpLogoUri = null
          } else {
            _tmpLogoUri = _stmt.getText(_columnIndexOfLogoUri)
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
          val _tmpShowEstimateBreakdown: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfShowEstimateBreakdown).toInt()
          _tmpShowEstimateBreakdown = _tmp != 0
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
          // The positional constructor call must follow the entity's parameter order.
          _result = OrgProfileEntity(_tmpId,_tmpAccountId,_tmpBusinessName,_tmpPhone,_tmpWebsite,_tmpAddress1,_tmpAddress2,_tmpCity,_tmpState,_tmpZip,_tmpLogoUri,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpShowEstimateBreakdown,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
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
   * Marks a profile as deleted without removing it. After this, `watchCurrent` and
   * `getCurrentOnce` skip the row, but `getById` and `getByAccountId` still return it with
   * `deletedAt` set.
   */
  public override suspend fun softDelete(
    accountId: String,
    id: String,
    whenIso: String,
  ) {
    // The row must match both `id` and `accountId`. If an id belongs to another account, zero rows
    // are updated and nothing is reported, because the method returns Unit.
    val _sql: String = """
        UPDATE org_profile
        SET deletedAt = ?, updatedAt = ?
        WHERE id = ? AND accountId = ?
    """
    // Runs in a writable transaction, so when it commits, Room invalidates `org_profile` and the
    // open `watchCurrent` flows emit again.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The same `whenIso` fills both `deletedAt` (position 1) and `updatedAt` (position 2), so
        // the deletion time and the last-change time match exactly.
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        // Positions 3 and 4 bind the WHERE values in the order the SQL names them: `id`, then
        // `accountId`.
        _stmt.bindText(_argIndex, id)
        _argIndex = 4
        _stmt.bindText(_argIndex, accountId)
        // `step()` runs the UPDATE. Whether zero or one row changed is not checked, so calling it
        // again on an already deleted row just overwrites both timestamps with the new `whenIso`.
        _stmt.step()
      } finally {
        // The statement is closed whether or not the update throws.
        _stmt.close()
      }
    }
  }


  /**
   * Looks up one profile by primary key. It does not filter on `deletedAt`, so soft-deleted rows
   * are returned too.
   */
  public override suspend fun getById(id: String): OrgProfileEntity? {
    // The three appends produce the SQL text "SELECT * FROM org_profile WHERE id = ? LIMIT 1",
    // with one placeholder.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM org_profile WHERE id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" LIMIT 1")
    val _sql: String = _stringBuilder.toString()
    // A read-only call with no transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds `id` at position 1, the only placeholder in the SQL.
        _stmt.bindText(_argIndex, id)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfBusinessName: Int = getColumnIndexOrThrow(_stmt, "businessName")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfAddress1: Int = getColumnIndexOrThrow(_stmt, "address1")
        val _columnIndexOfAddress2: Int = getColumnIndexOrThrow(_stmt, "address2")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfLogoUri: Int = getColumnIndexOrThrow(_stmt, "logoUri")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfShowEstimateBreakdown: Int = getColumnIndexOrThrow(_stmt, "showEstimateBreakdown")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: OrgProfileEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpBusinessName: String
          _tmpBusinessName = _stmt.getText(_columnIndexOfBusinessName)
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpWebsite: String?
          if (_stmt.isNull(_columnIndexOfWebsite)) {
            _tmpWebsite = null
          } else {
            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          }
          val _tmpAddress1: String?
          if (_stmt.isNull(_columnIndexOfAddress1)) {
            _tmpAddress1 = null
          } else {
            _tmpAddress1 = _stmt.getText(_columnIndexOfAddress1)
          }
          val _tmpAddress2: String?
          if (_stmt.isNull(_columnIndexOfAddress2)) {
            _tmpAddress2 = null
          } else {
            _tmpAddress2 = _stmt.getText(_columnIndexOfAddress2)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpZip: String?
          if (_stmt.isNull(_columnIndexOfZip)) {
            _tmpZip = null
          } else {
            _tmpZip = _stmt.getText(_columnIndexOfZip)
          }
          val _tmpLogoUri: String?
          if (_stmt.isNull(_columnIndexOfLogoUri)) {
            _tmpLogoUri = null
          } else {
            _tmpLogoUri = _stmt.getText(_columnIndexOfLogoUri)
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
          val _tmpShowEstimateBreakdown: Boolean
          // The same rule as the other readers: a stored 0 reads as false, any other value reads
          // as true.
          _tmpShowEstimateBreakdown = _stmt.getLong(_columnIndexOfShowEstimateBreakdown).toInt() != 0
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
          // Named arguments tie each value to its field, so this call does not depend on the
          // constructor's parameter order the way the positional calls above do.
          _result = OrgProfileEntity(id = _tmpId, accountId = _tmpAccountId, businessName = _tmpBusinessName, phone = _tmpPhone, website = _tmpWebsite, address1 = _tmpAddress1, address2 = _tmpAddress2, city = _tmpCity, state = _tmpState, zip = _tmpZip, logoUri = _tmpLogoUri, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, showEstimateBreakdown = _tmpShowEstimateBreakdown, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
        } else {
          // An unknown `id` gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Room reads this companion to find out which type converters the DAO needs.
   */
  public companion object {
    /**
     * The list is empty because every mapped field is a String or a Boolean, and the code above
     * stores those directly as text or 0/1 integers.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
