/*
 * Maps rows of the store_locations table to StoreLocationEntity objects and back, using Room's
 * SQLite driver API. Most reads follow the same steps inside performSuspending on a read-only
 * connection: build the SQL, prepare a statement, bind arguments by 1-based position, and resolve
 * column positions by name. They then step through the rows, convert each one, and close the
 * statement in a finally block. Every write goes through one insert adapter, whose INSERT OR
 * REPLACE statement overwrites a conflicting row inside a transaction. All reads except
 * getByIdIncludeDeleted hide rows whose deletedAt is set, and observeOpenCountByChain turns its
 * count into a Flow that runs again when the table changes.
 */
package room.stores

import androidx.room.EntityInsertAdapter
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Silences compiler warnings about unchecked casts, deprecations, redundant projections and
 * removals across the whole class; it changes no runtime behaviour.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class StoreLocationDao_Impl(
  private val __db: RoomDatabase,
) : StoreLocationDao {
  /**
   * Holds the only write path of the class. upsert hands it a connection and an entity, and the
   * adapter prepares createQuery's SQL, fills the seventeen placeholders through bind, and runs
   * the statement. It is created once per instance, so every upsert reuses the same SQL text.
   */
  private val __insertAdapterOfStoreLocationEntity: EntityInsertAdapter<StoreLocationEntity> = object : EntityInsertAdapter<StoreLocationEntity>() {
    // With INSERT OR REPLACE, an insert that hits a uniqueness conflict deletes the existing row
    // and inserts this one. Every column, deletedAt included, takes the entity's value and nothing
    // is merged with the stored row. The column list order fixes the placeholder positions used in
    // bind: id is 1, lat is 9 and lastModifiedByUserId is 17.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `store_locations` (`id`,`accountId`,`chainId`,`displayName`,`address`,`city`,`state`,`zip`,`lat`,`lon`,`storeNumber`,`phone`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binds each property to its 1-based placeholder in createQuery's column order. If a column
    // moves in the SQL and its bind call here does not move with it, the value is stored in the
    // wrong column.
    protected override fun bind(statement: SQLiteStatement, entity: StoreLocationEntity) {
      // id, accountId, chainId and displayName are non-null properties, so they are bound directly
      // with no null branch.
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.chainId)
      statement.bindText(4, entity.displayName)
      // Each nullable property is copied to a local first, so the null check and the bind use the
      // same value. A null value is written as SQL NULL through bindNull, not as an empty string.
      val _tmpAddress: String? = entity.address
      if (_tmpAddress == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpAddress)
      }
      val _tmpCity: String? = entity.city
      if (_tmpCity == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpCity)
      }
      val _tmpState: String? = entity.state
      if (_tmpState == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpState)
      }
      val _tmpZip: String? = entity.zip
      if (_tmpZip == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpZip)
      }
      // Coordinates are bound as doubles, so a latitude of 40.5 is stored as 40.5. A missing
      // coordinate is stored as NULL rather than 0.0, which keeps it apart from a real zero.
      val _tmpLat: Double? = entity.lat
      if (_tmpLat == null) {
        statement.bindNull(9)
      } else {
        statement.bindDouble(9, _tmpLat)
      }
      val _tmpLon: Double? = entity.lon
      if (_tmpLon == null) {
        statement.bindNull(10)
      } else {
        statement.bindDouble(10, _tmpLon)
      }
      // storeNumber and phone are bound with bindText, matching the getText calls that read them
      // back in every query below.
      val _tmpStoreNumber: String? = entity.storeNumber
      if (_tmpStoreNumber == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpStoreNumber)
      }
      val _tmpPhone: String? = entity.phone
      if (_tmpPhone == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpPhone)
      }
      // createdAt and updatedAt are non-null strings bound as text. The class never sets or
      // changes them, so the caller supplies both timestamps on every upsert.
      statement.bindText(13, entity.createdAt)
      statement.bindText(14, entity.updatedAt)
      // deletedAt is the marker that the read queries test with IS NULL. Binding a non-null string
      // here hides the row from every read except getByIdIncludeDeleted, and binding null makes
      // the row visible to them again.
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpDeletedAt)
      }
      // The last two placeholders hold who last changed the row. Both may be null and are written
      // exactly as given.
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
  }

  /**
   * Returns the account's rows that have no deletedAt, sorted by displayName and optionally
   * narrowed to one chain. A null chainId means every chain of the account.
   */
  public override suspend fun listByChain(accountId: String, chainId: String?): List<StoreLocationEntity> {
    // The SQL is assembled before a connection is taken. Its text is identical on every call; only
    // the bound values differ.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM store_locations WHERE accountId = ")
    _stringBuilder.append("?")
    // The (? IS NULL OR chainId = ?) group lets one statement cover both cases, because chainId is
    // bound to both placeholders. With null, the first test is true for every row. With c1, the
    // first test is false and the second keeps only rows whose chainId is c1.
    _stringBuilder.append(" AND deletedAt IS NULL AND (")
    _stringBuilder.append("?")
    _stringBuilder.append(" IS NULL OR chainId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(") ORDER BY displayName")
    val _sql: String = _stringBuilder.toString()
    // Passing true, false runs the block on a read-only connection without a transaction and
    // suspends the caller until the block finishes. The block's last value becomes the method's
    // result.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The prepared statement belongs to this block alone. The finally clause closes it even if
      // binding, a column lookup or a row read throws.
      try {
        // Placeholders are numbered from 1 and each bind advances the index, so the binds must
        // follow the order of the ? marks in the SQL.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        if (chainId == null) {
          // This fills the first placeholder of the null test. When no chain is given, bindNull
          // makes ? IS NULL true.
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, chainId)
        }
        _argIndex++
        if (chainId == null) {
          // The same value is bound again for chainId = ?. When chainId is null this comparison
          // never holds, but the OR has already admitted the row.
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, chainId)
        }
        // After the last bind, column positions are looked up by name instead of being assumed
        // from SELECT *, so a different column order in the table still maps correctly. If a
        // column is missing from the result, getColumnIndexOrThrow throws before any row is read.
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfChainId: Int = getColumnIndexOrThrow(_stmt, "chainId")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfStoreNumber: Int = getColumnIndexOrThrow(_stmt, "storeNumber")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // The list starts empty, so a query with no matching rows returns an empty list, never
        // null.
        val _result: MutableList<StoreLocationEntity> = mutableListOf()
        // step moves to the next row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          // The four identity columns are read without isNull checks, so every row is expected to
          // hold text in id, accountId, chainId and displayName.
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpChainId: String
          _tmpChainId = _stmt.getText(_columnIndexOfChainId)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          // Nullable columns are tested with isNull first, so SQL NULL becomes Kotlin null rather
          // than a value produced by getText.
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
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
          // SQLite reports a NULL read as a double as 0.0. Without this isNull check, a missing
          // latitude would look like a real coordinate on the equator.
          val _tmpLat: Double?
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null
          } else {
            _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          }
          val _tmpLon: Double?
          if (_stmt.isNull(_columnIndexOfLon)) {
            _tmpLon = null
          } else {
            _tmpLon = _stmt.getDouble(_columnIndexOfLon)
          }
          val _tmpStoreNumber: String?
          if (_stmt.isNull(_columnIndexOfStoreNumber)) {
            _tmpStoreNumber = null
          } else {
            _tmpStoreNumber = _stmt.getText(_columnIndexOfStoreNumber)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          // Timestamps stay strings: nothing here parses them or converts time zones, so their
          // format is whatever upsert stored.
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // deletedAt is read back even though the WHERE clause admits only rows where it is NULL,
          // so in this method it is always null.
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
          // Every column is passed to the constructor by name, so each result is a new entity
          // carrying all seventeen columns of its row.
          val _item: StoreLocationEntity = StoreLocationEntity(id = _tmpId, accountId = _tmpAccountId, chainId = _tmpChainId, displayName = _tmpDisplayName, address = _tmpAddress, city = _tmpCity, state = _tmpState, zip = _tmpZip, lat = _tmpLat, lon = _tmpLon, storeNumber = _tmpStoreNumber, phone = _tmpPhone, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // The list is the lambda's last expression, so performSuspending returns it.
        _result
      } finally {
        // The statement is released here whether the loop finished normally or an exception left
        // it.
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one row by id regardless of deletedAt, so soft-deleted rows are found as well.
   * Returns null when no row has that id.
   */
  public override suspend fun getByIdIncludeDeleted(id: String): StoreLocationEntity? {
    val _stringBuilder: StringBuilder = StringBuilder()
    // There is no deletedAt filter and no LIMIT. If several rows shared an id, only the first row
    // stepped would be returned, because the method calls step once.
    _stringBuilder.append("SELECT * FROM store_locations WHERE id = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single placeholder takes the id exactly as given. The = comparison is exact, with no
        // trimming and no case folding applied here.
        _stmt.bindText(_argIndex, id)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfChainId: Int = getColumnIndexOrThrow(_stmt, "chainId")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfStoreNumber: Int = getColumnIndexOrThrow(_stmt, "storeNumber")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Declared without a value and assigned in exactly one branch below, so it ends up either
        // as a built entity or as null.
        val _result: StoreLocationEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpChainId: String
          _tmpChainId = _stmt.getText(_columnIndexOfChainId)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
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
          val _tmpLat: Double?
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null
          } else {
            _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          }
          val _tmpLon: Double?
          if (_stmt.isNull(_columnIndexOfLon)) {
            _tmpLon = null
          } else {
            _tmpLon = _stmt.getDouble(_columnIndexOfLon)
          }
          val _tmpStoreNumber: String?
          if (_stmt.isNull(_columnIndexOfStoreNumber)) {
            _tmpStoreNumber = null
          } else {
            _tmpStoreNumber = _stmt.getText(_columnIndexOfStoreNumber)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // Unlike in the filtered reads, deletedAt can be non-null here. Checking it is how a
          // caller tells a soft-deleted row from a live one.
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
          _result = StoreLocationEntity(id = _tmpId, accountId = _tmpAccountId, chainId = _tmpChainId, displayName = _tmpDisplayName, address = _tmpAddress, city = _tmpCity, state = _tmpState, zip = _tmpZip, lat = _tmpLat, lon = _tmpLon, storeNumber = _tmpStoreNumber, phone = _tmpPhone, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
        } else {
          // A missing row gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row of one account whose deletedAt is NULL, ordered by displayName. getAll
   * delegates here.
   */
  public override suspend fun listAll(accountId: String): List<StoreLocationEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM store_locations WHERE accountId = ")
    _stringBuilder.append("?")
    // ORDER BY displayName sorts with the column's collation. Rows with equal names come back in
    // no order the query guarantees.
    _stringBuilder.append(" AND deletedAt IS NULL ORDER BY displayName")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // accountId is the only bound value. Deleted rows are excluded by the literal IS NULL
        // test, which needs no argument.
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        // The name lookups run again on every call because each call prepares a new statement.
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfChainId: Int = getColumnIndexOrThrow(_stmt, "chainId")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfStoreNumber: Int = getColumnIndexOrThrow(_stmt, "storeNumber")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Rows are collected eagerly, so the whole result set is in memory before the statement
        // closes.
        val _result: MutableList<StoreLocationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpChainId: String
          _tmpChainId = _stmt.getText(_columnIndexOfChainId)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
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
          val _tmpLat: Double?
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null
          } else {
            _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          }
          val _tmpLon: Double?
          if (_stmt.isNull(_columnIndexOfLon)) {
            _tmpLon = null
          } else {
            _tmpLon = _stmt.getDouble(_columnIndexOfLon)
          }
          val _tmpStoreNumber: String?
          if (_stmt.isNull(_columnIndexOfStoreNumber)) {
            _tmpStoreNumber = null
          } else {
            _tmpStoreNumber = _stmt.getText(_columnIndexOfStoreNumber)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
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
          // Rows are appended in step order, so the list keeps the ORDER BY displayName sequence.
          val _item: StoreLocationEntity = StoreLocationEntity(id = _tmpId, accountId = _tmpAccountId, chainId = _tmpChainId, displayName = _tmpDisplayName, address = _tmpAddress, city = _tmpCity, state = _tmpState, zip = _tmpZip, lat = _tmpLat, lon = _tmpLon, storeNumber = _tmpStoreNumber, phone = _tmpPhone, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds one live row of an account by its exact displayName. Returns null when none matches.
   */
  public override suspend fun findByDisplayName(accountId: String, displayName: String): StoreLocationEntity? {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM store_locations WHERE accountId = ")
    _stringBuilder.append("?")
    // displayName = ? is an equality test rather than a pattern match, so the stored name must
    // equal the argument under the column's collation.
    _stringBuilder.append(" AND displayName = ")
    _stringBuilder.append("?")
    // LIMIT 1 has no ORDER BY. When two live rows in the account share the name, the query does
    // not fix which of them is returned.
    _stringBuilder.append(" AND deletedAt IS NULL LIMIT 1")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // accountId fills placeholder 1 and displayName fills placeholder 2, matching the order of
        // the two ? marks.
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, displayName)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfChainId: Int = getColumnIndexOrThrow(_stmt, "chainId")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfStoreNumber: Int = getColumnIndexOrThrow(_stmt, "storeNumber")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // step runs at most once, and with LIMIT 1 there is never a second row to read.
        val _result: StoreLocationEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpChainId: String
          _tmpChainId = _stmt.getText(_columnIndexOfChainId)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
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
          val _tmpLat: Double?
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null
          } else {
            _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          }
          val _tmpLon: Double?
          if (_stmt.isNull(_columnIndexOfLon)) {
            _tmpLon = null
          } else {
            _tmpLon = _stmt.getDouble(_columnIndexOfLon)
          }
          val _tmpStoreNumber: String?
          if (_stmt.isNull(_columnIndexOfStoreNumber)) {
            _tmpStoreNumber = null
          } else {
            _tmpStoreNumber = _stmt.getText(_columnIndexOfStoreNumber)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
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
          _result = StoreLocationEntity(id = _tmpId, accountId = _tmpAccountId, chainId = _tmpChainId, displayName = _tmpDisplayName, address = _tmpAddress, city = _tmpCity, state = _tmpState, zip = _tmpZip, lat = _tmpLat, lon = _tmpLon, storeNumber = _tmpStoreNumber, phone = _tmpPhone, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
        } else {
          // If the account has no live row with that name, the method returns null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches live rows of one account whose displayName, address, city or zip is LIKE the query,
   * sorted by displayName.
   */
  public override suspend fun search(accountId: String, query: String): List<StoreLocationEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM store_locations WHERE accountId = ")
    _stringBuilder.append("?")
    // The four LIKE tests are grouped in parentheses so the OR chain sits inside the accountId and
    // deletedAt conditions. AND binds tighter than OR, so without the grouping a match on address
    // alone could return rows from other accounts or deleted rows.
    _stringBuilder.append(" AND deletedAt IS NULL AND ( displayName LIKE ")
    _stringBuilder.append("?")
    // address, city and zip may be NULL. LIKE against NULL yields NULL, so such a row can still
    // match through another column but never through the NULL one.
    _stringBuilder.append(" OR address LIKE ")
    _stringBuilder.append("?")
    _stringBuilder.append(" OR city LIKE ")
    _stringBuilder.append("?")
    _stringBuilder.append(" OR zip LIKE ")
    _stringBuilder.append("?")
    _stringBuilder.append(" ) ORDER BY displayName")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        // query is bound unchanged into all four LIKE placeholders, with no % or _ added, so the
        // caller supplies any wildcards. For example, main matches only values equal to main,
        // while %main% matches any value containing it. SQLite's LIKE ignores ASCII case by
        // default, so %MAIN% also finds Main St.
        _argIndex++
        _stmt.bindText(_argIndex, query)
        _argIndex++
        _stmt.bindText(_argIndex, query)
        _argIndex++
        _stmt.bindText(_argIndex, query)
        _argIndex++
        _stmt.bindText(_argIndex, query)
        // With accountId at position 1, the four binds of query fill positions 2 through 5.
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfChainId: Int = getColumnIndexOrThrow(_stmt, "chainId")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfStoreNumber: Int = getColumnIndexOrThrow(_stmt, "storeNumber")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Each row is read once even if several of its columns match, so a store appears at most
        // once in the list.
        val _result: MutableList<StoreLocationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpChainId: String
          _tmpChainId = _stmt.getText(_columnIndexOfChainId)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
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
          val _tmpLat: Double?
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null
          } else {
            _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          }
          val _tmpLon: Double?
          if (_stmt.isNull(_columnIndexOfLon)) {
            _tmpLon = null
          } else {
            _tmpLon = _stmt.getDouble(_columnIndexOfLon)
          }
          val _tmpStoreNumber: String?
          if (_stmt.isNull(_columnIndexOfStoreNumber)) {
            _tmpStoreNumber = null
          } else {
            _tmpStoreNumber = _stmt.getText(_columnIndexOfStoreNumber)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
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
          // Search results are built the same way as in the other list reads, so they carry the
          // same fields as listAll results.
          val _item: StoreLocationEntity = StoreLocationEntity(id = _tmpId, accountId = _tmpAccountId, chainId = _tmpChainId, displayName = _tmpDisplayName, address = _tmpAddress, city = _tmpCity, state = _tmpState, zip = _tmpZip, lat = _tmpLat, lon = _tmpLon, storeNumber = _tmpStoreNumber, phone = _tmpPhone, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one live row by id. Returns null when the id is unknown or when the row has a
   * deletedAt value; getByIdIncludeDeleted ignores deletedAt.
   */
  public override suspend fun getById(id: String): StoreLocationEntity? {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM store_locations WHERE id = ")
    _stringBuilder.append("?")
    // The SQL contains both the deletedAt test and LIMIT 1, so a soft-deleted row gives null here
    // even though its id exists.
    _stringBuilder.append(" AND deletedAt IS NULL LIMIT 1")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfChainId: Int = getColumnIndexOrThrow(_stmt, "chainId")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfStoreNumber: Int = getColumnIndexOrThrow(_stmt, "storeNumber")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // A false step covers both an unknown id and a deleted row, so the caller cannot tell the
        // two cases apart from this result.
        val _result: StoreLocationEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpChainId: String
          _tmpChainId = _stmt.getText(_columnIndexOfChainId)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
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
          val _tmpLat: Double?
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null
          } else {
            _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          }
          val _tmpLon: Double?
          if (_stmt.isNull(_columnIndexOfLon)) {
            _tmpLon = null
          } else {
            _tmpLon = _stmt.getDouble(_columnIndexOfLon)
          }
          val _tmpStoreNumber: String?
          if (_stmt.isNull(_columnIndexOfStoreNumber)) {
            _tmpStoreNumber = null
          } else {
            _tmpStoreNumber = _stmt.getText(_columnIndexOfStoreNumber)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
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
          _result = StoreLocationEntity(id = _tmpId, accountId = _tmpAccountId, chainId = _tmpChainId, displayName = _tmpDisplayName, address = _tmpAddress, city = _tmpCity, state = _tmpState, zip = _tmpZip, lat = _tmpLat, lon = _tmpLon, storeNumber = _tmpStoreNumber, phone = _tmpPhone, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
        } else {
          // When no live row matches, the method returns null and throws nothing.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes one entity through the insert adapter, replacing any conflicting row. It returns
   * nothing, so the caller cannot see whether a row was replaced or newly added.
   */
  public override suspend fun upsert(entity: StoreLocationEntity): Unit {
    // Passing false, true requests a writable connection and wraps the write in a transaction. If
    // the insert throws, the transaction is rolled back and the exception reaches the caller.
    // After a commit, Room marks store_locations as changed, which re-runs
    // observeOpenCountByChain's query.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfStoreLocationEntity.insert(_connection, entity)
    }
  }

  /**
   * Counts the live rows of one account in one chain.
   */
  public override suspend fun countByChain(accountId: String, chainId: String): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    // COUNT(*) always yields exactly one row, even when nothing matches; in that case the value is
    // 0.
    _stringBuilder.append("SELECT COUNT(*) FROM store_locations WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND chainId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND deletedAt IS NULL")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        // Unlike listByChain, this chainId is non-null and compared directly, so there is no
        // all-chains mode.
        _argIndex++
        _stmt.bindText(_argIndex, chainId)
        _argIndex++
        val _result: Int
        // The else branch covers a statement that yields no row. With COUNT(*) the first step
        // returns a row.
        if (_stmt.step()) {
          // Column 0 is the only column of the result. toInt keeps only the low 32 bits of the
          // Long, so a count above 2147483647 would not come through as its true value.
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same SQL as listAll, selecting the account's rows with no deletedAt ordered by
   * displayName. It returns one list for that moment rather than a stream.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<StoreLocationEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM store_locations WHERE accountId = ")
    _stringBuilder.append("?")
    // The WHERE and ORDER BY text matches listAll exactly, so both methods return the same rows in
    // the same order. Editing one query does not change the other.
    _stringBuilder.append(" AND deletedAt IS NULL ORDER BY displayName")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfChainId: Int = getColumnIndexOrThrow(_stmt, "chainId")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfStoreNumber: Int = getColumnIndexOrThrow(_stmt, "storeNumber")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<StoreLocationEntity> = mutableListOf()
        // Each step yields one live row of the account, already in displayName order.
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpChainId: String
          _tmpChainId = _stmt.getText(_columnIndexOfChainId)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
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
          val _tmpLat: Double?
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null
          } else {
            _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          }
          val _tmpLon: Double?
          if (_stmt.isNull(_columnIndexOfLon)) {
            _tmpLon = null
          } else {
            _tmpLon = _stmt.getDouble(_columnIndexOfLon)
          }
          val _tmpStoreNumber: String?
          if (_stmt.isNull(_columnIndexOfStoreNumber)) {
            _tmpStoreNumber = null
          } else {
            _tmpStoreNumber = _stmt.getText(_columnIndexOfStoreNumber)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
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
          val _item: StoreLocationEntity = StoreLocationEntity(id = _tmpId, accountId = _tmpAccountId, chainId = _tmpChainId, displayName = _tmpDisplayName, address = _tmpAddress, city = _tmpCity, state = _tmpState, zip = _tmpZip, lat = _tmpLat, lon = _tmpLon, storeNumber = _tmpStoreNumber, phone = _tmpPhone, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // This is a plain list: nothing here re-runs when the table changes later, unlike
        // observeOpenCountByChain.
        _result
      } finally {
        _stmt.close()
      }
    }
  }


  /**
   * Returns the live rows of a chain across all accounts, ordered by displayName.
   */
  public override suspend fun getByChain(chainId: String): List<StoreLocationEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The only filter is chainId, with no accountId condition, so rows from every account that
    // share this chain id are returned.
    _stringBuilder.append("SELECT * FROM store_locations WHERE chainId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND deletedAt IS NULL ORDER BY displayName")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The chain id is the single bound value, so it alone fills placeholder 1.
        _stmt.bindText(_argIndex, chainId)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfChainId: Int = getColumnIndexOrThrow(_stmt, "chainId")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfStoreNumber: Int = getColumnIndexOrThrow(_stmt, "storeNumber")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // The list stays empty when no account has a live row in this chain.
        val _result: MutableList<StoreLocationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpChainId: String
          _tmpChainId = _stmt.getText(_columnIndexOfChainId)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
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
          val _tmpLat: Double?
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null
          } else {
            _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          }
          val _tmpLon: Double?
          if (_stmt.isNull(_columnIndexOfLon)) {
            _tmpLon = null
          } else {
            _tmpLon = _stmt.getDouble(_columnIndexOfLon)
          }
          val _tmpStoreNumber: String?
          if (_stmt.isNull(_columnIndexOfStoreNumber)) {
            _tmpStoreNumber = null
          } else {
            _tmpStoreNumber = _stmt.getText(_columnIndexOfStoreNumber)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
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
          val _item: StoreLocationEntity = StoreLocationEntity(id = _tmpId, accountId = _tmpAccountId, chainId = _tmpChainId, displayName = _tmpDisplayName, address = _tmpAddress, city = _tmpCity, state = _tmpState, zip = _tmpZip, lat = _tmpLat, lon = _tmpLon, storeNumber = _tmpStoreNumber, phone = _tmpPhone, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Delegates to listAll, so it shares that method's filter, ordering and read-only connection,
   * and runs no SQL of its own.
   */
  public override suspend fun getAll(accountId: String): List<StoreLocationEntity> = listAll(accountId)

  /**
   * Returns a cold Flow of the live row count for a chain across all accounts. createFlow runs the
   * block when the Flow is collected, and runs it again after Room reports a change to
   * store_locations, such as a commit from upsert. The false argument means no run is wrapped in a
   * transaction.
   */
  public override fun observeOpenCountByChain(chainId: String): Flow<Int> = createFlow(__db, false, arrayOf("store_locations")) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM store_locations WHERE chainId = ? AND deletedAt IS NULL")
    // The SQL is one literal with a single ? rather than a StringBuilder result. It has no
    // accountId filter, so rows of every account are counted.
    try {
      // The chain id is bound on every run because each table change prepares a fresh statement.
      _stmt.bindText(1, chainId)
      // COUNT(*) gives one row, so step is true and column 0 is read and narrowed to Int. The 0
      // branch covers a statement that yields no row.
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      // The statement is closed after each run, so repeated runs do not leave prepared statements
      // open.
      _stmt.close()
    }
  }

  /**
   * Holds only the converter query, which can be called without an instance of the class.
   */
  public companion object {
    /**
     * Reports the type converter classes this code relies on. The list is empty because every
     * column maps straight to String or Double.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
