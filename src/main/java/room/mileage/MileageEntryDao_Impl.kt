/*
 * Implements MileageEntryDao on a Room database by running SQL against the mileage_entries table
 * and converting each row to and from MileageEntryEntity. All writes go through one reusable
 * insert adapter, whose bind step fills 25 positional parameters. Each read method follows the
 * same steps: prepare a statement, bind its arguments, resolve every column by name, step through
 * the rows, and close the statement in a finally block. Every read except getByIdIncludeDeleted
 * skips rows whose deletedAt is set. This class has no delete statement, so a row drops out of
 * those reads only when a deletedAt value is written through upsert. No state is shared between
 * calls beyond the database handle and the adapter, so the methods need no particular call order.
 */
package room.mileage

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * Keeps the RoomDatabase it was built with. Each suspend method hands its work to
 * performSuspending, which supplies a connection from that database, so callers never manage
 * connections or statements themselves.
 */
class MileageEntryDao_Impl(
  private val db: RoomDatabase,
) : MileageEntryDao {
  /**
   * Built once in init and reused by every upsert call. It owns the INSERT OR REPLACE text and the
   * mapping from entity properties to the 25 parameter positions, and that mapping must stay in
   * the same order as the column list.
   */
  private val insertAdapterOfMileageEntryEntity: EntityInsertAdapter<MileageEntryEntity>

  /**
   * The adapter is assigned here rather than at the declaration, so it is ready before any method
   * of this instance can run.
   */
  init {
    // The anonymous adapter supplies only the SQL and the binding; EntityInsertAdapter prepares
    // the statement on the connection it is given, calls bind, and executes it. Adding a column to
    // the entity means editing both createQuery and bind, so that the column count, placeholder
    // count and bind positions still agree.
    this.insertAdapterOfMileageEntryEntity = object : EntityInsertAdapter<MileageEntryEntity>() {
      // OR REPLACE changes what happens when a write hits a uniqueness constraint, such as an
      // existing row with the same key: the old row is deleted and this one is inserted in full,
      // so no column keeps its old value. Writing an entity whose deletedAt is null therefore
      // makes a soft-deleted row visible again. The 25 question marks map one to one, in order, to
      // the 25 listed columns.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `mileage_entries` (`id`,`accountId`,`driverCrewMemberId`,`driverUserId`,`driverName`,`date`,`startTime`,`endTime`,`startOdometer`,`endOdometer`,`miles`,`rateUsed`,`deduction`,`reason`,`fromLocation`,`toLocation`,`notes`,`jobId`,`customerId`,`storeLocationId`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter positions are one-based and follow the column list in createQuery: position 11
      // is miles, 21 is createdAt and 25 is lastModifiedByUserId. Each non-null property is bound
      // directly with bindText. Each nullable one is read into a local once and then bound with
      // bindNull or bindText, so a null property becomes SQL NULL rather than text.
      override fun bind(statement: SQLiteStatement, entity: MileageEntryEntity) {
        // id and accountId are non-null properties, so they are always bound as text. accountId is
        // the value that every list and count query below filters on first.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        // Reading the property into a local lets the null check smart-cast it to String for
        // bindText. The same pattern repeats for every nullable property below.
        val _tmpDriverCrewMemberId: String? = entity.driverCrewMemberId
        if (_tmpDriverCrewMemberId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDriverCrewMemberId)
        }
        // driverUserId is stored independently of driverCrewMemberId, and either or both may be
        // NULL. No query in this class filters on driverUserId.
        val _tmpDriverUserId: String? = entity.driverUserId
        if (_tmpDriverUserId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDriverUserId)
        }
        // driverName, date and startTime are always present. date is compared as a range in
        // listForPeriod, and startTime is the sort key of most list queries, so their text form
        // decides how that filtering and ordering turn out.
        statement.bindText(5, entity.driverName)
        // date is kept as text separately from startTime, and listForPeriod filters and sorts on
        // it first, before startTime.
        statement.bindText(6, entity.date)
        statement.bindText(7, entity.startTime)
        // A null endTime is stored as NULL. The in-progress queries below test endOdometer, not
        // endTime, so a row with endTime set but endOdometer still null is still counted as in
        // progress.
        val _tmpEndTime: String? = entity.endTime
        if (_tmpEndTime == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpEndTime)
        }
        // Odometer readings, like miles, rateUsed and deduction, are bound as text. The database
        // holds the exact string the entity carries, and no rounding or number parsing happens in
        // this class.
        statement.bindText(9, entity.startOdometer)
        // A null endOdometer is the marker that listInProgressForDriver and countInProgress look
        // for with endOdometer IS NULL. For example, an entity with startOdometer set and
        // endOdometer null binds NULL at position 10 and is then counted as in progress.
        val _tmpEndOdometer: String? = entity.endOdometer
        if (_tmpEndOdometer == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpEndOdometer)
        }
        // miles, rateUsed and deduction are written side by side as text. Nothing in this class
        // computes one from the others, so the values are stored exactly as the entity holds them.
        statement.bindText(11, entity.miles)
        statement.bindText(12, entity.rateUsed)
        statement.bindText(13, entity.deduction)
        statement.bindText(14, entity.reason)
        // fromLocation, toLocation and notes are optional and stored only; no query here searches
        // or filters on them.
        val _tmpFromLocation: String? = entity.fromLocation
        if (_tmpFromLocation == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpFromLocation)
        }
        val _tmpToLocation: String? = entity.toLocation
        if (_tmpToLocation == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpToLocation)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpNotes)
        }
        // jobId and customerId feed listForJob and listForCustomer. A row stored with NULL in
        // either column never matches the corresponding query, because an equality test against
        // NULL is never true.
        val _tmpJobId: String? = entity.jobId
        if (_tmpJobId == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpJobId)
        }
        val _tmpCustomerId: String? = entity.customerId
        if (_tmpCustomerId == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpCustomerId)
        }
        // storeLocationId is stored and read back but is not used as a filter by any query in this
        // class.
        val _tmpStoreLocationId: String? = entity.storeLocationId
        if (_tmpStoreLocationId == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpStoreLocationId)
        }
        // createdAt and updatedAt are written exactly as the entity holds them. Because REPLACE
        // rewrites the whole row, an upsert that carries a different createdAt overwrites the
        // stored one.
        statement.bindText(21, entity.createdAt)
        statement.bindText(22, entity.updatedAt)
        // deletedAt is the soft-delete marker. Every query except getByIdIncludeDeleted skips rows
        // where it is not NULL, so binding a value here hides the row from them and binding NULL
        // makes it visible again.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpDeletedAt)
        }
        // lastModifiedByRole and lastModifiedByUserId are stored only; no query in this class uses
        // them as a filter.
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpLastModifiedByRole)
        }
        // lastModifiedByUserId fills position 25, the last placeholder, so the bound count matches
        // the 25 columns named in createQuery.
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpLastModifiedByUserId)
        }
      }
    }
  }

  /**
   * Runs with isReadOnly false and inTransaction true, so the single insert executes inside a
   * transaction on a writable connection. The adapter binds the entity and executes INSERT OR
   * REPLACE. The call returns Unit and does not report whether an existing row was replaced, and
   * any error from the statement propagates to the caller.
   */
  override suspend fun upsert(entity: MileageEntryEntity): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfMileageEntryEntity.insert(_connection, entity)
  }

  /**
   * Returns the one live entry with this id, or null when no row matches or the matching row has
   * deletedAt set. Only the first row is read, so if several rows shared the id, only one would
   * come back, chosen in an order SQL does not fix.
   */
  override suspend fun getById(id: String): MileageEntryEntity? {
    val _sql: String = "SELECT * FROM mileage_entries WHERE id = ? AND deletedAt IS NULL"
    // The flags request a read-only connection without a transaction. The lambda's value, either
    // the entity or null, becomes the method's result.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally guarantees the prepared statement is closed on every path, including when
      // a column lookup throws or a value cannot be read.
      try {
        // _argIndex tracks the one-based placeholder position; here there is only one placeholder,
        // so it stays at 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Columns are looked up by name on the prepared statement rather than assumed from SELECT
        // * order, so a table whose column order differs from the entity still maps correctly. A
        // missing column throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfDriverCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "driverCrewMemberId")
        val _columnIndexOfDriverUserId: Int = getColumnIndexOrThrow(_stmt, "driverUserId")
        val _columnIndexOfDriverName: Int = getColumnIndexOrThrow(_stmt, "driverName")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "endTime")
        val _columnIndexOfStartOdometer: Int = getColumnIndexOrThrow(_stmt, "startOdometer")
        val _columnIndexOfEndOdometer: Int = getColumnIndexOrThrow(_stmt, "endOdometer")
        val _columnIndexOfMiles: Int = getColumnIndexOrThrow(_stmt, "miles")
        val _columnIndexOfRateUsed: Int = getColumnIndexOrThrow(_stmt, "rateUsed")
        val _columnIndexOfDeduction: Int = getColumnIndexOrThrow(_stmt, "deduction")
        val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "reason")
        val _columnIndexOfFromLocation: Int = getColumnIndexOrThrow(_stmt, "fromLocation")
        val _columnIndexOfToLocation: Int = getColumnIndexOrThrow(_stmt, "toLocation")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Declared without a value, so both branches below must assign it exactly once before it
        // is returned.
        val _result: MileageEntryEntity?
        if (_stmt.step()) {
          // step() returning true means a row is positioned. Non-null properties are read directly
          // with getText, while each nullable one is first tested with isNull.
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          // isNull is checked before getText so that a stored NULL becomes a Kotlin null instead
          // of a text value. This guard appears only for columns whose entity property is
          // nullable.
          val _tmpDriverCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfDriverCrewMemberId)) {
            _tmpDriverCrewMemberId = null
          } else {
            _tmpDriverCrewMemberId = _stmt.getText(_columnIndexOfDriverCrewMemberId)
          }
          val _tmpDriverUserId: String?
          if (_stmt.isNull(_columnIndexOfDriverUserId)) {
            _tmpDriverUserId = null
          } else {
            _tmpDriverUserId = _stmt.getText(_columnIndexOfDriverUserId)
          }
          val _tmpDriverName: String
          _tmpDriverName = _stmt.getText(_columnIndexOfDriverName)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpStartTime: String
          _tmpStartTime = _stmt.getText(_columnIndexOfStartTime)
          val _tmpEndTime: String?
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmpEndTime = null
          } else {
            _tmpEndTime = _stmt.getText(_columnIndexOfEndTime)
          }
          val _tmpStartOdometer: String
          _tmpStartOdometer = _stmt.getText(_columnIndexOfStartOdometer)
          val _tmpEndOdometer: String?
          if (_stmt.isNull(_columnIndexOfEndOdometer)) {
            _tmpEndOdometer = null
          } else {
            _tmpEndOdometer = _stmt.getText(_columnIndexOfEndOdometer)
          }
          val _tmpMiles: String
          _tmpMiles = _stmt.getText(_columnIndexOfMiles)
          val _tmpRateUsed: String
          _tmpRateUsed = _stmt.getText(_columnIndexOfRateUsed)
          val _tmpDeduction: String
          _tmpDeduction = _stmt.getText(_columnIndexOfDeduction)
          val _tmpReason: String
          _tmpReason = _stmt.getText(_columnIndexOfReason)
          val _tmpFromLocation: String?
          if (_stmt.isNull(_columnIndexOfFromLocation)) {
            _tmpFromLocation = null
          } else {
            _tmpFromLocation = _stmt.getText(_columnIndexOfFromLocation)
          }
          val _tmpToLocation: String?
          if (_stmt.isNull(_columnIndexOfToLocation)) {
            _tmpToLocation = null
          } else {
            _tmpToLocation = _stmt.getText(_columnIndexOfToLocation)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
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
          // Arguments are passed by name, so the constructor's parameter order does not have to
          // match the order in which the columns were read.
          _result = MileageEntryEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            driverCrewMemberId = _tmpDriverCrewMemberId,
            driverUserId = _tmpDriverUserId,
            driverName = _tmpDriverName,
            date = _tmpDate,
            startTime = _tmpStartTime,
            endTime = _tmpEndTime,
            startOdometer = _tmpStartOdometer,
            endOdometer = _tmpEndOdometer,
            miles = _tmpMiles,
            rateUsed = _tmpRateUsed,
            deduction = _tmpDeduction,
            reason = _tmpReason,
            fromLocation = _tmpFromLocation,
            toLocation = _tmpToLocation,
            notes = _tmpNotes,
            jobId = _tmpJobId,
            customerId = _tmpCustomerId,
            storeLocationId = _tmpStoreLocationId,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
        } else {
          // No row means either the id is unknown or the row is soft-deleted. This method cannot
          // tell the two apart, but getByIdIncludeDeleted can.
          _result = null
        }
        // The if/else is the lambda's last expression, so its value is what performSuspending
        // returns after the finally block closes the statement.
        _result
      } finally {
        // Closing here releases the statement on the connection that performSuspending lent,
        // whether the block returns normally or throws.
        _stmt.close()
      }
    }
  }

  /**
   * Performs the same lookup as getById but without the deletedAt filter, so it also returns
   * soft-deleted rows. A caller can check the returned deletedAt to tell a live entry from a
   * deleted one, and null still means no row with this id exists at all.
   */
  override suspend fun getByIdIncludeDeleted(id: String): MileageEntryEntity? {
    // Unlike every other query in this class, this one has no deletedAt IS NULL condition.
    val _sql: String = "SELECT * FROM mileage_entries WHERE id = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfDriverCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "driverCrewMemberId")
        val _columnIndexOfDriverUserId: Int = getColumnIndexOrThrow(_stmt, "driverUserId")
        val _columnIndexOfDriverName: Int = getColumnIndexOrThrow(_stmt, "driverName")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "endTime")
        val _columnIndexOfStartOdometer: Int = getColumnIndexOrThrow(_stmt, "startOdometer")
        val _columnIndexOfEndOdometer: Int = getColumnIndexOrThrow(_stmt, "endOdometer")
        val _columnIndexOfMiles: Int = getColumnIndexOrThrow(_stmt, "miles")
        val _columnIndexOfRateUsed: Int = getColumnIndexOrThrow(_stmt, "rateUsed")
        val _columnIndexOfDeduction: Int = getColumnIndexOrThrow(_stmt, "deduction")
        val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "reason")
        val _columnIndexOfFromLocation: Int = getColumnIndexOrThrow(_stmt, "fromLocation")
        val _columnIndexOfToLocation: Int = getColumnIndexOrThrow(_stmt, "toLocation")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Like getById, only the first matching row is read, even if a deleted row and a live row
        // shared the same id.
        val _result: MileageEntryEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpDriverCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfDriverCrewMemberId)) {
            _tmpDriverCrewMemberId = null
          } else {
            _tmpDriverCrewMemberId = _stmt.getText(_columnIndexOfDriverCrewMemberId)
          }
          val _tmpDriverUserId: String?
          if (_stmt.isNull(_columnIndexOfDriverUserId)) {
            _tmpDriverUserId = null
          } else {
            _tmpDriverUserId = _stmt.getText(_columnIndexOfDriverUserId)
          }
          val _tmpDriverName: String
          _tmpDriverName = _stmt.getText(_columnIndexOfDriverName)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpStartTime: String
          _tmpStartTime = _stmt.getText(_columnIndexOfStartTime)
          val _tmpEndTime: String?
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmpEndTime = null
          } else {
            _tmpEndTime = _stmt.getText(_columnIndexOfEndTime)
          }
          val _tmpStartOdometer: String
          _tmpStartOdometer = _stmt.getText(_columnIndexOfStartOdometer)
          val _tmpEndOdometer: String?
          if (_stmt.isNull(_columnIndexOfEndOdometer)) {
            _tmpEndOdometer = null
          } else {
            _tmpEndOdometer = _stmt.getText(_columnIndexOfEndOdometer)
          }
          val _tmpMiles: String
          _tmpMiles = _stmt.getText(_columnIndexOfMiles)
          val _tmpRateUsed: String
          _tmpRateUsed = _stmt.getText(_columnIndexOfRateUsed)
          val _tmpDeduction: String
          _tmpDeduction = _stmt.getText(_columnIndexOfDeduction)
          val _tmpReason: String
          _tmpReason = _stmt.getText(_columnIndexOfReason)
          val _tmpFromLocation: String?
          if (_stmt.isNull(_columnIndexOfFromLocation)) {
            _tmpFromLocation = null
          } else {
            _tmpFromLocation = _stmt.getText(_columnIndexOfFromLocation)
          }
          val _tmpToLocation: String?
          if (_stmt.isNull(_columnIndexOfToLocation)) {
            _tmpToLocation = null
          } else {
            _tmpToLocation = _stmt.getText(_columnIndexOfToLocation)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // deletedAt may be non-null here, since this query does not exclude deleted rows. In
          // getById, the same read always yields null.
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
          _result = MileageEntryEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            driverCrewMemberId = _tmpDriverCrewMemberId,
            driverUserId = _tmpDriverUserId,
            driverName = _tmpDriverName,
            date = _tmpDate,
            startTime = _tmpStartTime,
            endTime = _tmpEndTime,
            startOdometer = _tmpStartOdometer,
            endOdometer = _tmpEndOdometer,
            miles = _tmpMiles,
            rateUsed = _tmpRateUsed,
            deduction = _tmpDeduction,
            reason = _tmpReason,
            fromLocation = _tmpFromLocation,
            toLocation = _tmpToLocation,
            notes = _tmpNotes,
            jobId = _tmpJobId,
            customerId = _tmpCustomerId,
            storeLocationId = _tmpStoreLocationId,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
        } else {
          // Null here means the id is absent from the table altogether, whether deleted or not.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every live entry of one account as a new list, read once rather than observed. The
   * query has no ORDER BY, so the list order is whatever SQLite produces and callers cannot rely
   * on it. An account with no live entries gives an empty list, not null.
   */
  override suspend fun listAllActiveOnce(accountId: String): List<MileageEntryEntity> {
    // trimMargin removes everything up to each '|' and drops the blank first and last lines. The
    // SQL keeps some indentation and line breaks, which do not change its meaning.
    val _sql: String = """
        |
        |        SELECT * FROM mileage_entries
        |        WHERE accountId = ? AND deletedAt IS NULL
        |    
        """.trimMargin()
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // accountId is the only parameter, so entries belonging to other accounts are never read.
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfDriverCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "driverCrewMemberId")
        val _columnIndexOfDriverUserId: Int = getColumnIndexOrThrow(_stmt, "driverUserId")
        val _columnIndexOfDriverName: Int = getColumnIndexOrThrow(_stmt, "driverName")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "endTime")
        val _columnIndexOfStartOdometer: Int = getColumnIndexOrThrow(_stmt, "startOdometer")
        val _columnIndexOfEndOdometer: Int = getColumnIndexOrThrow(_stmt, "endOdometer")
        val _columnIndexOfMiles: Int = getColumnIndexOrThrow(_stmt, "miles")
        val _columnIndexOfRateUsed: Int = getColumnIndexOrThrow(_stmt, "rateUsed")
        val _columnIndexOfDeduction: Int = getColumnIndexOrThrow(_stmt, "deduction")
        val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "reason")
        val _columnIndexOfFromLocation: Int = getColumnIndexOrThrow(_stmt, "fromLocation")
        val _columnIndexOfToLocation: Int = getColumnIndexOrThrow(_stmt, "toLocation")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // The list starts empty, so when step() finds no rows the method returns an empty list.
        val _result: MutableList<MileageEntryEntity> = mutableListOf()
        // Each true step() moves to the next row, and each pass builds one new entity. The loop
        // ends when step() returns false after the last row.
        while (_stmt.step()) {
          val _item: MileageEntryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpDriverCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfDriverCrewMemberId)) {
            _tmpDriverCrewMemberId = null
          } else {
            _tmpDriverCrewMemberId = _stmt.getText(_columnIndexOfDriverCrewMemberId)
          }
          val _tmpDriverUserId: String?
          if (_stmt.isNull(_columnIndexOfDriverUserId)) {
            _tmpDriverUserId = null
          } else {
            _tmpDriverUserId = _stmt.getText(_columnIndexOfDriverUserId)
          }
          val _tmpDriverName: String
          _tmpDriverName = _stmt.getText(_columnIndexOfDriverName)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpStartTime: String
          _tmpStartTime = _stmt.getText(_columnIndexOfStartTime)
          val _tmpEndTime: String?
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmpEndTime = null
          } else {
            _tmpEndTime = _stmt.getText(_columnIndexOfEndTime)
          }
          val _tmpStartOdometer: String
          _tmpStartOdometer = _stmt.getText(_columnIndexOfStartOdometer)
          val _tmpEndOdometer: String?
          if (_stmt.isNull(_columnIndexOfEndOdometer)) {
            _tmpEndOdometer = null
          } else {
            _tmpEndOdometer = _stmt.getText(_columnIndexOfEndOdometer)
          }
          val _tmpMiles: String
          _tmpMiles = _stmt.getText(_columnIndexOfMiles)
          val _tmpRateUsed: String
          _tmpRateUsed = _stmt.getText(_columnIndexOfRateUsed)
          val _tmpDeduction: String
          _tmpDeduction = _stmt.getText(_columnIndexOfDeduction)
          val _tmpReason: String
          _tmpReason = _stmt.getText(_columnIndexOfReason)
          val _tmpFromLocation: String?
          if (_stmt.isNull(_columnIndexOfFromLocation)) {
            _tmpFromLocation = null
          } else {
            _tmpFromLocation = _stmt.getText(_columnIndexOfFromLocation)
          }
          val _tmpToLocation: String?
          if (_stmt.isNull(_columnIndexOfToLocation)) {
            _tmpToLocation = null
          } else {
            _tmpToLocation = _stmt.getText(_columnIndexOfToLocation)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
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
          _item = MileageEntryEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            driverCrewMemberId = _tmpDriverCrewMemberId,
            driverUserId = _tmpDriverUserId,
            driverName = _tmpDriverName,
            date = _tmpDate,
            startTime = _tmpStartTime,
            endTime = _tmpEndTime,
            startOdometer = _tmpStartOdometer,
            endOdometer = _tmpEndOdometer,
            miles = _tmpMiles,
            rateUsed = _tmpRateUsed,
            deduction = _tmpDeduction,
            reason = _tmpReason,
            fromLocation = _tmpFromLocation,
            toLocation = _tmpToLocation,
            notes = _tmpNotes,
            jobId = _tmpJobId,
            customerId = _tmpCustomerId,
            storeLocationId = _tmpStoreLocationId,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
          // Rows are appended in the order step() yields them, so the list keeps the query's
          // order.
          _result.add(_item)
        }
        // The returned list is the mutable list built here, typed as List; no other reference to
        // it remains after the statement is closed.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns all live entries of the account, newest start first. There is no LIMIT, so every live
   * row of the account is read, however many there are.
   */
  override suspend fun listRecent(accountId: String): List<MileageEntryEntity> {
    // ORDER BY startTime DESC sorts the stored text, so the result is newest first only when
    // startTime strings sort in time order, such as a fixed-width form with the largest unit
    // first. Two entries with equal startTime have no defined order between them.
    val _sql: String = """
        |
        |        SELECT * FROM mileage_entries
        |        WHERE accountId = ? AND deletedAt IS NULL
        |        ORDER BY startTime DESC
        |    
        """.trimMargin()
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfDriverCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "driverCrewMemberId")
        val _columnIndexOfDriverUserId: Int = getColumnIndexOrThrow(_stmt, "driverUserId")
        val _columnIndexOfDriverName: Int = getColumnIndexOrThrow(_stmt, "driverName")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "endTime")
        val _columnIndexOfStartOdometer: Int = getColumnIndexOrThrow(_stmt, "startOdometer")
        val _columnIndexOfEndOdometer: Int = getColumnIndexOrThrow(_stmt, "endOdometer")
        val _columnIndexOfMiles: Int = getColumnIndexOrThrow(_stmt, "miles")
        val _columnIndexOfRateUsed: Int = getColumnIndexOrThrow(_stmt, "rateUsed")
        val _columnIndexOfDeduction: Int = getColumnIndexOrThrow(_stmt, "deduction")
        val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "reason")
        val _columnIndexOfFromLocation: Int = getColumnIndexOrThrow(_stmt, "fromLocation")
        val _columnIndexOfToLocation: Int = getColumnIndexOrThrow(_stmt, "toLocation")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MileageEntryEntity> = mutableListOf()
        // The loop preserves the descending startTime order the query produced.
        while (_stmt.step()) {
          val _item: MileageEntryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpDriverCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfDriverCrewMemberId)) {
            _tmpDriverCrewMemberId = null
          } else {
            _tmpDriverCrewMemberId = _stmt.getText(_columnIndexOfDriverCrewMemberId)
          }
          val _tmpDriverUserId: String?
          if (_stmt.isNull(_columnIndexOfDriverUserId)) {
            _tmpDriverUserId = null
          } else {
            _tmpDriverUserId = _stmt.getText(_columnIndexOfDriverUserId)
          }
          val _tmpDriverName: String
          _tmpDriverName = _stmt.getText(_columnIndexOfDriverName)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpStartTime: String
          _tmpStartTime = _stmt.getText(_columnIndexOfStartTime)
          val _tmpEndTime: String?
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmpEndTime = null
          } else {
            _tmpEndTime = _stmt.getText(_columnIndexOfEndTime)
          }
          val _tmpStartOdometer: String
          _tmpStartOdometer = _stmt.getText(_columnIndexOfStartOdometer)
          val _tmpEndOdometer: String?
          if (_stmt.isNull(_columnIndexOfEndOdometer)) {
            _tmpEndOdometer = null
          } else {
            _tmpEndOdometer = _stmt.getText(_columnIndexOfEndOdometer)
          }
          val _tmpMiles: String
          _tmpMiles = _stmt.getText(_columnIndexOfMiles)
          val _tmpRateUsed: String
          _tmpRateUsed = _stmt.getText(_columnIndexOfRateUsed)
          val _tmpDeduction: String
          _tmpDeduction = _stmt.getText(_columnIndexOfDeduction)
          val _tmpReason: String
          _tmpReason = _stmt.getText(_columnIndexOfReason)
          val _tmpFromLocation: String?
          if (_stmt.isNull(_columnIndexOfFromLocation)) {
            _tmpFromLocation = null
          } else {
            _tmpFromLocation = _stmt.getText(_columnIndexOfFromLocation)
          }
          val _tmpToLocation: String?
          if (_stmt.isNull(_columnIndexOfToLocation)) {
            _tmpToLocation = null
          } else {
            _tmpToLocation = _stmt.getText(_columnIndexOfToLocation)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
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
          _item = MileageEntryEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            driverCrewMemberId = _tmpDriverCrewMemberId,
            driverUserId = _tmpDriverUserId,
            driverName = _tmpDriverName,
            date = _tmpDate,
            startTime = _tmpStartTime,
            endTime = _tmpEndTime,
            startOdometer = _tmpStartOdometer,
            endOdometer = _tmpEndOdometer,
            miles = _tmpMiles,
            rateUsed = _tmpRateUsed,
            deduction = _tmpDeduction,
            reason = _tmpReason,
            fromLocation = _tmpFromLocation,
            toLocation = _tmpToLocation,
            notes = _tmpNotes,
            jobId = _tmpJobId,
            customerId = _tmpCustomerId,
            storeLocationId = _tmpStoreLocationId,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the live entries of one account whose date lies between startDate and endDate, with
   * both ends included, sorted by date and then by startTime. If startDate sorts after endDate, no
   * row can satisfy both bounds and the list is empty.
   */
  override suspend fun listForPeriod(
    accountId: String,
    startDate: String,
    endDate: String,
  ): List<MileageEntryEntity> {
    // Both bounds are inclusive and bound as text, so the range is chronological only when all
    // date strings share one sortable format. The ORDER BY keeps entries of the same date in
    // startTime order.
    val _sql: String = """
        |
        |        SELECT * FROM mileage_entries
        |        WHERE accountId = ? AND deletedAt IS NULL
        |          AND date >= ? AND date <= ?
        |        ORDER BY date ASC, startTime ASC
        |    
        """.trimMargin()
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Positions follow the order of the question marks in the SQL: 1 is accountId, 2 the lower
        // bound and 3 the upper bound. Swapping startDate and endDate here would reverse the
        // bounds and usually produce an empty list.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, startDate)
        _argIndex = 3
        _stmt.bindText(_argIndex, endDate)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfDriverCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "driverCrewMemberId")
        val _columnIndexOfDriverUserId: Int = getColumnIndexOrThrow(_stmt, "driverUserId")
        val _columnIndexOfDriverName: Int = getColumnIndexOrThrow(_stmt, "driverName")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "endTime")
        val _columnIndexOfStartOdometer: Int = getColumnIndexOrThrow(_stmt, "startOdometer")
        val _columnIndexOfEndOdometer: Int = getColumnIndexOrThrow(_stmt, "endOdometer")
        val _columnIndexOfMiles: Int = getColumnIndexOrThrow(_stmt, "miles")
        val _columnIndexOfRateUsed: Int = getColumnIndexOrThrow(_stmt, "rateUsed")
        val _columnIndexOfDeduction: Int = getColumnIndexOrThrow(_stmt, "deduction")
        val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "reason")
        val _columnIndexOfFromLocation: Int = getColumnIndexOrThrow(_stmt, "fromLocation")
        val _columnIndexOfToLocation: Int = getColumnIndexOrThrow(_stmt, "toLocation")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MileageEntryEntity> = mutableListOf()
        // Each row already satisfies the account, deletion and date conditions; the loop only
        // converts rows and does no further filtering.
        while (_stmt.step()) {
          val _item: MileageEntryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpDriverCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfDriverCrewMemberId)) {
            _tmpDriverCrewMemberId = null
          } else {
            _tmpDriverCrewMemberId = _stmt.getText(_columnIndexOfDriverCrewMemberId)
          }
          val _tmpDriverUserId: String?
          if (_stmt.isNull(_columnIndexOfDriverUserId)) {
            _tmpDriverUserId = null
          } else {
            _tmpDriverUserId = _stmt.getText(_columnIndexOfDriverUserId)
          }
          val _tmpDriverName: String
          _tmpDriverName = _stmt.getText(_columnIndexOfDriverName)
          val _tmpDate: String
          // date comes back as the stored text, the same text the range condition compared against
          // startDate and endDate.
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpStartTime: String
          _tmpStartTime = _stmt.getText(_columnIndexOfStartTime)
          val _tmpEndTime: String?
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmpEndTime = null
          } else {
            _tmpEndTime = _stmt.getText(_columnIndexOfEndTime)
          }
          val _tmpStartOdometer: String
          _tmpStartOdometer = _stmt.getText(_columnIndexOfStartOdometer)
          val _tmpEndOdometer: String?
          if (_stmt.isNull(_columnIndexOfEndOdometer)) {
            _tmpEndOdometer = null
          } else {
            _tmpEndOdometer = _stmt.getText(_columnIndexOfEndOdometer)
          }
          val _tmpMiles: String
          _tmpMiles = _stmt.getText(_columnIndexOfMiles)
          val _tmpRateUsed: String
          _tmpRateUsed = _stmt.getText(_columnIndexOfRateUsed)
          val _tmpDeduction: String
          _tmpDeduction = _stmt.getText(_columnIndexOfDeduction)
          val _tmpReason: String
          _tmpReason = _stmt.getText(_columnIndexOfReason)
          val _tmpFromLocation: String?
          if (_stmt.isNull(_columnIndexOfFromLocation)) {
            _tmpFromLocation = null
          } else {
            _tmpFromLocation = _stmt.getText(_columnIndexOfFromLocation)
          }
          val _tmpToLocation: String?
          if (_stmt.isNull(_columnIndexOfToLocation)) {
            _tmpToLocation = null
          } else {
            _tmpToLocation = _stmt.getText(_columnIndexOfToLocation)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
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
          _item = MileageEntryEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            driverCrewMemberId = _tmpDriverCrewMemberId,
            driverUserId = _tmpDriverUserId,
            driverName = _tmpDriverName,
            date = _tmpDate,
            startTime = _tmpStartTime,
            endTime = _tmpEndTime,
            startOdometer = _tmpStartOdometer,
            endOdometer = _tmpEndOdometer,
            miles = _tmpMiles,
            rateUsed = _tmpRateUsed,
            deduction = _tmpDeduction,
            reason = _tmpReason,
            fromLocation = _tmpFromLocation,
            toLocation = _tmpToLocation,
            notes = _tmpNotes,
            jobId = _tmpJobId,
            customerId = _tmpCustomerId,
            storeLocationId = _tmpStoreLocationId,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
          _result.add(_item)
        }
        // The list holds rows in date order, then startTime order, as the ORDER BY produced them.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the live entries of one account tied to the given jobId, newest start first. Because
   * jobId = ? is an equality test, rows with a NULL jobId never match. A row with the same jobId
   * but a different account is excluded by the accountId condition.
   */
  override suspend fun listForJob(accountId: String, jobId: String): List<MileageEntryEntity> {
    // All three WHERE conditions must hold for a row to be returned: matching account, not
    // soft-deleted, and matching jobId.
    val _sql: String = """
        |
        |        SELECT * FROM mileage_entries
        |        WHERE accountId = ? AND deletedAt IS NULL AND jobId = ?
        |        ORDER BY startTime DESC
        |    
        """.trimMargin()
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        // jobId goes to position 2, the second question mark in the SQL.
        _stmt.bindText(_argIndex, jobId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfDriverCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "driverCrewMemberId")
        val _columnIndexOfDriverUserId: Int = getColumnIndexOrThrow(_stmt, "driverUserId")
        val _columnIndexOfDriverName: Int = getColumnIndexOrThrow(_stmt, "driverName")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "endTime")
        val _columnIndexOfStartOdometer: Int = getColumnIndexOrThrow(_stmt, "startOdometer")
        val _columnIndexOfEndOdometer: Int = getColumnIndexOrThrow(_stmt, "endOdometer")
        val _columnIndexOfMiles: Int = getColumnIndexOrThrow(_stmt, "miles")
        val _columnIndexOfRateUsed: Int = getColumnIndexOrThrow(_stmt, "rateUsed")
        val _columnIndexOfDeduction: Int = getColumnIndexOrThrow(_stmt, "deduction")
        val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "reason")
        val _columnIndexOfFromLocation: Int = getColumnIndexOrThrow(_stmt, "fromLocation")
        val _columnIndexOfToLocation: Int = getColumnIndexOrThrow(_stmt, "toLocation")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MileageEntryEntity> = mutableListOf()
        // Rows arrive already in descending startTime order and are appended unchanged.
        while (_stmt.step()) {
          val _item: MileageEntryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpDriverCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfDriverCrewMemberId)) {
            _tmpDriverCrewMemberId = null
          } else {
            _tmpDriverCrewMemberId = _stmt.getText(_columnIndexOfDriverCrewMemberId)
          }
          val _tmpDriverUserId: String?
          if (_stmt.isNull(_columnIndexOfDriverUserId)) {
            _tmpDriverUserId = null
          } else {
            _tmpDriverUserId = _stmt.getText(_columnIndexOfDriverUserId)
          }
          val _tmpDriverName: String
          _tmpDriverName = _stmt.getText(_columnIndexOfDriverName)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpStartTime: String
          _tmpStartTime = _stmt.getText(_columnIndexOfStartTime)
          val _tmpEndTime: String?
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmpEndTime = null
          } else {
            _tmpEndTime = _stmt.getText(_columnIndexOfEndTime)
          }
          val _tmpStartOdometer: String
          _tmpStartOdometer = _stmt.getText(_columnIndexOfStartOdometer)
          val _tmpEndOdometer: String?
          if (_stmt.isNull(_columnIndexOfEndOdometer)) {
            _tmpEndOdometer = null
          } else {
            _tmpEndOdometer = _stmt.getText(_columnIndexOfEndOdometer)
          }
          val _tmpMiles: String
          _tmpMiles = _stmt.getText(_columnIndexOfMiles)
          val _tmpRateUsed: String
          _tmpRateUsed = _stmt.getText(_columnIndexOfRateUsed)
          val _tmpDeduction: String
          _tmpDeduction = _stmt.getText(_columnIndexOfDeduction)
          val _tmpReason: String
          _tmpReason = _stmt.getText(_columnIndexOfReason)
          val _tmpFromLocation: String?
          if (_stmt.isNull(_columnIndexOfFromLocation)) {
            _tmpFromLocation = null
          } else {
            _tmpFromLocation = _stmt.getText(_columnIndexOfFromLocation)
          }
          val _tmpToLocation: String?
          if (_stmt.isNull(_columnIndexOfToLocation)) {
            _tmpToLocation = null
          } else {
            _tmpToLocation = _stmt.getText(_columnIndexOfToLocation)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          // jobId is read through the nullable path like the other optional columns. For this
          // query every row matched jobId = ?, so the value read equals the jobId the caller
          // passed.
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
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
          _item = MileageEntryEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            driverCrewMemberId = _tmpDriverCrewMemberId,
            driverUserId = _tmpDriverUserId,
            driverName = _tmpDriverName,
            date = _tmpDate,
            startTime = _tmpStartTime,
            endTime = _tmpEndTime,
            startOdometer = _tmpStartOdometer,
            endOdometer = _tmpEndOdometer,
            miles = _tmpMiles,
            rateUsed = _tmpRateUsed,
            deduction = _tmpDeduction,
            reason = _tmpReason,
            fromLocation = _tmpFromLocation,
            toLocation = _tmpToLocation,
            notes = _tmpNotes,
            jobId = _tmpJobId,
            customerId = _tmpCustomerId,
            storeLocationId = _tmpStoreLocationId,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the live entries of one account for the given customerId, newest start first. Entries
   * with a NULL customerId never match, because an equality test against NULL is never true.
   */
  override suspend fun listForCustomer(accountId: String, customerId: String): List<MileageEntryEntity> {
    // Same shape as the job query, with customerId in place of jobId. Both rely on startTime text
    // sorting in time order.
    val _sql: String = """
        |
        |        SELECT * FROM mileage_entries
        |        WHERE accountId = ? AND deletedAt IS NULL AND customerId = ?
        |        ORDER BY startTime DESC
        |    
        """.trimMargin()
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        // customerId fills position 2, after accountId at position 1.
        _stmt.bindText(_argIndex, customerId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfDriverCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "driverCrewMemberId")
        val _columnIndexOfDriverUserId: Int = getColumnIndexOrThrow(_stmt, "driverUserId")
        val _columnIndexOfDriverName: Int = getColumnIndexOrThrow(_stmt, "driverName")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "endTime")
        val _columnIndexOfStartOdometer: Int = getColumnIndexOrThrow(_stmt, "startOdometer")
        val _columnIndexOfEndOdometer: Int = getColumnIndexOrThrow(_stmt, "endOdometer")
        val _columnIndexOfMiles: Int = getColumnIndexOrThrow(_stmt, "miles")
        val _columnIndexOfRateUsed: Int = getColumnIndexOrThrow(_stmt, "rateUsed")
        val _columnIndexOfDeduction: Int = getColumnIndexOrThrow(_stmt, "deduction")
        val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "reason")
        val _columnIndexOfFromLocation: Int = getColumnIndexOrThrow(_stmt, "fromLocation")
        val _columnIndexOfToLocation: Int = getColumnIndexOrThrow(_stmt, "toLocation")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MileageEntryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MileageEntryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpDriverCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfDriverCrewMemberId)) {
            _tmpDriverCrewMemberId = null
          } else {
            _tmpDriverCrewMemberId = _stmt.getText(_columnIndexOfDriverCrewMemberId)
          }
          val _tmpDriverUserId: String?
          if (_stmt.isNull(_columnIndexOfDriverUserId)) {
            _tmpDriverUserId = null
          } else {
            _tmpDriverUserId = _stmt.getText(_columnIndexOfDriverUserId)
          }
          val _tmpDriverName: String
          _tmpDriverName = _stmt.getText(_columnIndexOfDriverName)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpStartTime: String
          _tmpStartTime = _stmt.getText(_columnIndexOfStartTime)
          val _tmpEndTime: String?
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmpEndTime = null
          } else {
            _tmpEndTime = _stmt.getText(_columnIndexOfEndTime)
          }
          val _tmpStartOdometer: String
          _tmpStartOdometer = _stmt.getText(_columnIndexOfStartOdometer)
          val _tmpEndOdometer: String?
          if (_stmt.isNull(_columnIndexOfEndOdometer)) {
            _tmpEndOdometer = null
          } else {
            _tmpEndOdometer = _stmt.getText(_columnIndexOfEndOdometer)
          }
          val _tmpMiles: String
          _tmpMiles = _stmt.getText(_columnIndexOfMiles)
          val _tmpRateUsed: String
          _tmpRateUsed = _stmt.getText(_columnIndexOfRateUsed)
          val _tmpDeduction: String
          _tmpDeduction = _stmt.getText(_columnIndexOfDeduction)
          val _tmpReason: String
          _tmpReason = _stmt.getText(_columnIndexOfReason)
          val _tmpFromLocation: String?
          if (_stmt.isNull(_columnIndexOfFromLocation)) {
            _tmpFromLocation = null
          } else {
            _tmpFromLocation = _stmt.getText(_columnIndexOfFromLocation)
          }
          val _tmpToLocation: String?
          if (_stmt.isNull(_columnIndexOfToLocation)) {
            _tmpToLocation = null
          } else {
            _tmpToLocation = _stmt.getText(_columnIndexOfToLocation)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          // Every row reaching here matched customerId = ?, so the value read equals the
          // customerId the caller passed.
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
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
          _item = MileageEntryEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            driverCrewMemberId = _tmpDriverCrewMemberId,
            driverUserId = _tmpDriverUserId,
            driverName = _tmpDriverName,
            date = _tmpDate,
            startTime = _tmpStartTime,
            endTime = _tmpEndTime,
            startOdometer = _tmpStartOdometer,
            endOdometer = _tmpEndOdometer,
            miles = _tmpMiles,
            rateUsed = _tmpRateUsed,
            deduction = _tmpDeduction,
            reason = _tmpReason,
            fromLocation = _tmpFromLocation,
            toLocation = _tmpToLocation,
            notes = _tmpNotes,
            jobId = _tmpJobId,
            customerId = _tmpCustomerId,
            storeLocationId = _tmpStoreLocationId,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
          _result.add(_item)
        }
        // An account with no matching entries for this customer yields an empty list.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the live entries of an account that still lack an endOdometer for the given crew
   * member, newest start first. A null driverCrewMemberId is allowed and selects entries with no
   * crew member recorded, because the query compares with IS rather than =.
   */
  override suspend fun listInProgressForDriver(
    accountId: String,
    driverCrewMemberId: String?,
  ): List<MileageEntryEntity> {
    // IS treats NULL as equal to NULL, so binding NULL at position 2 finds rows whose
    // driverCrewMemberId is NULL, while a text value matches as = would. endOdometer IS NULL
    // selects entries not yet closed, the same test countInProgress uses.
    val _sql: String = """
        |
        |        SELECT * FROM mileage_entries
        |        WHERE accountId = ? AND deletedAt IS NULL
        |          AND driverCrewMemberId IS ?
        |          AND endOdometer IS NULL
        |        ORDER BY startTime DESC
        |    
        """.trimMargin()
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        // bindNull is needed here: a null driver must reach SQL as NULL for IS to match the
        // unassigned rows, and bindText accepts only a non-null String.
        if (driverCrewMemberId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          // A non-null id is bound as text and matches only rows carrying that exact crew member
          // id.
          _stmt.bindText(_argIndex, driverCrewMemberId)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfDriverCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "driverCrewMemberId")
        val _columnIndexOfDriverUserId: Int = getColumnIndexOrThrow(_stmt, "driverUserId")
        val _columnIndexOfDriverName: Int = getColumnIndexOrThrow(_stmt, "driverName")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "endTime")
        val _columnIndexOfStartOdometer: Int = getColumnIndexOrThrow(_stmt, "startOdometer")
        val _columnIndexOfEndOdometer: Int = getColumnIndexOrThrow(_stmt, "endOdometer")
        val _columnIndexOfMiles: Int = getColumnIndexOrThrow(_stmt, "miles")
        val _columnIndexOfRateUsed: Int = getColumnIndexOrThrow(_stmt, "rateUsed")
        val _columnIndexOfDeduction: Int = getColumnIndexOrThrow(_stmt, "deduction")
        val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "reason")
        val _columnIndexOfFromLocation: Int = getColumnIndexOrThrow(_stmt, "fromLocation")
        val _columnIndexOfToLocation: Int = getColumnIndexOrThrow(_stmt, "toLocation")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MileageEntryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MileageEntryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpDriverCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfDriverCrewMemberId)) {
            _tmpDriverCrewMemberId = null
          } else {
            _tmpDriverCrewMemberId = _stmt.getText(_columnIndexOfDriverCrewMemberId)
          }
          val _tmpDriverUserId: String?
          if (_stmt.isNull(_columnIndexOfDriverUserId)) {
            _tmpDriverUserId = null
          } else {
            _tmpDriverUserId = _stmt.getText(_columnIndexOfDriverUserId)
          }
          val _tmpDriverName: String
          _tmpDriverName = _stmt.getText(_columnIndexOfDriverName)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpStartTime: String
          _tmpStartTime = _stmt.getText(_columnIndexOfStartTime)
          val _tmpEndTime: String?
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmpEndTime = null
          } else {
            _tmpEndTime = _stmt.getText(_columnIndexOfEndTime)
          }
          val _tmpStartOdometer: String
          _tmpStartOdometer = _stmt.getText(_columnIndexOfStartOdometer)
          // endOdometer is always NULL in this query's rows, since the WHERE clause requires it.
          // The read still goes through isNull, so the entity receives null.
          val _tmpEndOdometer: String?
          if (_stmt.isNull(_columnIndexOfEndOdometer)) {
            _tmpEndOdometer = null
          } else {
            _tmpEndOdometer = _stmt.getText(_columnIndexOfEndOdometer)
          }
          val _tmpMiles: String
          _tmpMiles = _stmt.getText(_columnIndexOfMiles)
          val _tmpRateUsed: String
          _tmpRateUsed = _stmt.getText(_columnIndexOfRateUsed)
          val _tmpDeduction: String
          _tmpDeduction = _stmt.getText(_columnIndexOfDeduction)
          val _tmpReason: String
          _tmpReason = _stmt.getText(_columnIndexOfReason)
          val _tmpFromLocation: String?
          if (_stmt.isNull(_columnIndexOfFromLocation)) {
            _tmpFromLocation = null
          } else {
            _tmpFromLocation = _stmt.getText(_columnIndexOfFromLocation)
          }
          val _tmpToLocation: String?
          if (_stmt.isNull(_columnIndexOfToLocation)) {
            _tmpToLocation = null
          } else {
            _tmpToLocation = _stmt.getText(_columnIndexOfToLocation)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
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
          _item = MileageEntryEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            driverCrewMemberId = _tmpDriverCrewMemberId,
            driverUserId = _tmpDriverUserId,
            driverName = _tmpDriverName,
            date = _tmpDate,
            startTime = _tmpStartTime,
            endTime = _tmpEndTime,
            startOdometer = _tmpStartOdometer,
            endOdometer = _tmpEndOdometer,
            miles = _tmpMiles,
            rateUsed = _tmpRateUsed,
            deduction = _tmpDeduction,
            reason = _tmpReason,
            fromLocation = _tmpFromLocation,
            toLocation = _tmpToLocation,
            notes = _tmpNotes,
            jobId = _tmpJobId,
            customerId = _tmpCustomerId,
            storeLocationId = _tmpStoreLocationId,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
          _result.add(_item)
        }
        // Usually holds the open entries for one driver. The query does not limit the count, so
        // several open entries for the same driver are all returned, newest first.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts an account's live entries whose endOdometer is NULL, across all drivers, including
   * entries with no crew member. It gives the account-wide total of what listInProgressForDriver
   * lists one driver at a time.
   */
  override suspend fun countInProgress(accountId: String): Int {
    // COUNT(*) always yields exactly one row, with the value 0 when nothing matches.
    val _sql: String = """
        |
        |        SELECT COUNT(*) FROM mileage_entries
        |        WHERE accountId = ? AND deletedAt IS NULL AND endOdometer IS NULL
        |    
        """.trimMargin()
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _result: Int
        // With COUNT(*), the first step always produces the single result row. The else branch
        // assigns 0 if step() finds no row at all.
        if (_stmt.step()) {
          val _tmp: Int
          // The count is read as a Long from column 0 and narrowed with toInt, which keeps the low
          // 32 bits, so a count above Int.MAX_VALUE would come back wrapped.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        // The statement is closed even if reading the count throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list each time it is read, declaring that this DAO requires no converter
     * classes. Every property here is bound and read as plain text.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
