/*
 * Stores and reads rows of the time_clock_entries table through a Room database, converting each
 * row to and from TimeClockEntryEntity. Writes go through upsert, which inserts a full 34-column
 * row or, when the id already exists, rewrites every column of that row, and through softDelete,
 * which stamps deletedAt and updatedAt instead of removing the row. Reads either run once inside
 * performSuspending on a read-only connection, or are wrapped by createFlow so that a later change
 * to time_clock_entries, including one made by upsert or softDelete, reruns the query and emits a
 * fresh result. Every read except getByIdOnce is limited to one accountId and skips rows whose
 * deletedAt is set. Each read prepares one statement, binds its arguments in placeholder order,
 * looks up columns by name, and closes the statement in a finally block.
 */
package room.timeclock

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
 * Implements TimeClockEntryDao against the single RoomDatabase passed to the constructor. Apart
 * from the upsert adapter built once in init, the instance holds no mutable state of its own;
 * every method gets its connection from the database for that one call. The suppressed warnings
 * cover unchecked casts and deprecated or removal-marked APIs referred to in the body, and they do
 * not change runtime behaviour.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class TimeClockEntryDao_Impl(
  __db: RoomDatabase,
) : TimeClockEntryDao {
  /**
   * Database that every method runs against: performSuspending and createFlow take it to obtain a
   * connection, and createFlow also uses it to watch time_clock_entries so that observed queries
   * rerun after writes.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by each upsert call. It pairs an insert adapter with an update
   * adapter, and each of the two must bind its values in the exact column order named by its own
   * SQL string.
   */
  private val upsertAdapter: EntityUpsertAdapter<TimeClockEntryEntity>
  /**
   * __db is assigned before the adapter is built. The adapter objects hold only SQL text and
   * binding code, and they do not touch the database until upsert passes them a connection.
   */
  init {
    this.__db = __db
    // The upsert adapter runs the insert first. If the insert fails on a uniqueness conflict, such
    // as an existing row with the same id, it runs the update adapter with the same entity
    // instead, so the caller does not need to know whether the row already exists. Failures of
    // other kinds are not turned into updates and reach the caller.
    this.upsertAdapter = EntityUpsertAdapter<TimeClockEntryEntity>(object : EntityInsertAdapter<TimeClockEntryEntity>() {
      // Names all 34 columns with one placeholder each. A column's position in this list is the
      // index its value must be bound to in bind below, so adding a column in the middle shifts
      // every later index. The plain INSERT has no OR clause, so it fails on an existing id, and
      // that failure is what lets the upsert adapter switch to the update.
      protected override fun createQuery(): String = "INSERT INTO `time_clock_entries` (`id`,`accountId`,`crewMemberId`,`jobId`,`customerId`,`categoryId`,`scheduledEventId`,`startedAt`,`endedAt`,`breakMinutes`,`durationSec`,`snapshotHourlyRate`,`clockInLat`,`clockInLng`,`clockOutLat`,`clockOutLng`,`clockInAddress`,`clockOutAddress`,`clockInTimezone`,`note`,`adminNote`,`status`,`entryType`,`mileageEntryId`,`flagged`,`flagDismissed`,`flagDismissedBy`,`correctionRequestNote`,`correctionRequestStatus`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds placeholders 1 to 34 for one entity, in the same order as the column list. Non-null
      // properties are bound directly. Each nullable property is first read into a local and bound
      // as SQL NULL when it is absent, so a missing value is stored as NULL rather than as an
      // empty string or zero.
      protected override fun bind(statement: SQLiteStatement, entity: TimeClockEntryEntity) {
        // id, accountId and crewMemberId are non-null in the entity and are bound without a null
        // check. The id bound here is the key that a repeat insert conflicts on.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.crewMemberId)
        // Every nullable column uses this pattern. Copying the property into a local lets the
        // compiler smart-cast it to non-null in the else branch, and a null value takes the
        // bindNull path. For example, an entry with no jobId writes NULL at index 4, and the reads
        // in this class turn that back into null through isNull.
        val _tmpJobId: String? = entity.jobId
        if (_tmpJobId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpJobId)
        }
        val _tmpCustomerId: String? = entity.customerId
        if (_tmpCustomerId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCustomerId)
        }
        val _tmpCategoryId: String? = entity.categoryId
        if (_tmpCategoryId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCategoryId)
        }
        val _tmpScheduledEventId: String? = entity.scheduledEventId
        if (_tmpScheduledEventId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpScheduledEventId)
        }
        // startedAt is required text. Every ordering and date-range query in this class compares
        // it as text, so the stored format decides how rows sort and which rows fall inside a
        // range.
        statement.bindText(8, entity.startedAt)
        val _tmpEndedAt: String? = entity.endedAt
        if (_tmpEndedAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpEndedAt)
        }
        // breakMinutes is an Int widened to Long because the statement binds integers only as
        // 64-bit values. The reads narrow it back with toInt.
        statement.bindLong(10, entity.breakMinutes.toLong())
        // durationSec stays NULL when the entity has no value. A stored 0 is a real value and
        // stays distinct from NULL on the way back, because the reads check isNull before they
        // call getLong.
        val _tmpDurationSec: Long? = entity.durationSec
        if (_tmpDurationSec == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpDurationSec)
        }
        // The hourly rate and the four coordinates below are bound as floating-point values
        // through bindDouble, and each is NULL when absent. A coordinate of exactly 0.0 is
        // therefore stored as a number and cannot be mistaken for a missing position.
        val _tmpSnapshotHourlyRate: Double? = entity.snapshotHourlyRate
        if (_tmpSnapshotHourlyRate == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, _tmpSnapshotHourlyRate)
        }
        val _tmpClockInLat: Double? = entity.clockInLat
        if (_tmpClockInLat == null) {
          statement.bindNull(13)
        } else {
          statement.bindDouble(13, _tmpClockInLat)
        }
        val _tmpClockInLng: Double? = entity.clockInLng
        if (_tmpClockInLng == null) {
          statement.bindNull(14)
        } else {
          statement.bindDouble(14, _tmpClockInLng)
        }
        val _tmpClockOutLat: Double? = entity.clockOutLat
        if (_tmpClockOutLat == null) {
          statement.bindNull(15)
        } else {
          statement.bindDouble(15, _tmpClockOutLat)
        }
        val _tmpClockOutLng: Double? = entity.clockOutLng
        if (_tmpClockOutLng == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, _tmpClockOutLng)
        }
        // The clock-in and clock-out addresses, the time zone and the two notes that follow are
        // optional text. Each is written as NULL when the entity carries none.
        val _tmpClockInAddress: String? = entity.clockInAddress
        if (_tmpClockInAddress == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpClockInAddress)
        }
        val _tmpClockOutAddress: String? = entity.clockOutAddress
        if (_tmpClockOutAddress == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpClockOutAddress)
        }
        val _tmpClockInTimezone: String? = entity.clockInTimezone
        if (_tmpClockInTimezone == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpClockInTimezone)
        }
        val _tmpNote: String? = entity.note
        if (_tmpNote == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpNote)
        }
        val _tmpAdminNote: String? = entity.adminNote
        if (_tmpAdminNote == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpAdminNote)
        }
        // status and entryType are required text. activeForCrew and activeForCrewOnce compare
        // status against the literal 'ACTIVE', and listByStatus matches it against its argument
        // with SQL equality.
        statement.bindText(22, entity.status)
        statement.bindText(23, entity.entryType)
        val _tmpMileageEntryId: String? = entity.mileageEntryId
        if (_tmpMileageEntryId == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpMileageEntryId)
        }
        // flagged and flagDismissed are Int properties stored as integers. listFlagged selects
        // only rows where flagged = 1 and flagDismissed = 0, so only those exact values count. A
        // stored 2, for instance, satisfies neither condition.
        statement.bindLong(25, entity.flagged.toLong())
        statement.bindLong(26, entity.flagDismissed.toLong())
        val _tmpFlagDismissedBy: String? = entity.flagDismissedBy
        if (_tmpFlagDismissedBy == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmpFlagDismissedBy)
        }
        // The correction-request note and status are optional text, written as NULL when the
        // entity has none. None of the queries in this class filters on them.
        val _tmpCorrectionRequestNote: String? = entity.correctionRequestNote
        if (_tmpCorrectionRequestNote == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpCorrectionRequestNote)
        }
        val _tmpCorrectionRequestStatus: String? = entity.correctionRequestStatus
        if (_tmpCorrectionRequestStatus == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpCorrectionRequestStatus)
        }
        // createdAt and updatedAt are required text. softDelete overwrites updatedAt with the same
        // timestamp it writes to deletedAt, while upsert writes whatever the entity carries, so
        // keeping these values current is up to the caller on that path.
        statement.bindText(30, entity.createdAt)
        statement.bindText(31, entity.updatedAt)
        // deletedAt is NULL for a live row. Every read except getByIdOnce filters on deletedAt IS
        // NULL. An upsert carrying a non-null deletedAt therefore hides the row from those reads,
        // and an upsert of a soft-deleted row with deletedAt set back to null makes it visible
        // again.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmpDeletedAt)
        }
        // The role and user id of the last modifier are optional text, written as NULL when
        // absent. softDelete does not touch them, so after a soft delete they still describe the
        // write before it.
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmpLastModifiedByUserId)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<TimeClockEntryEntity>() {
      // Rewrites all 34 columns of the row whose id matches the 35th placeholder. The id column is
      // set to the same value that is bound at index 1 and at index 35, so the key itself never
      // changes. Every column is included, so an entity with a null property clears that column in
      // the stored row rather than keeping the old value.
      protected override fun createQuery(): String = "UPDATE `time_clock_entries` SET `id` = ?,`accountId` = ?,`crewMemberId` = ?,`jobId` = ?,`customerId` = ?,`categoryId` = ?,`scheduledEventId` = ?,`startedAt` = ?,`endedAt` = ?,`breakMinutes` = ?,`durationSec` = ?,`snapshotHourlyRate` = ?,`clockInLat` = ?,`clockInLng` = ?,`clockOutLat` = ?,`clockOutLng` = ?,`clockInAddress` = ?,`clockOutAddress` = ?,`clockInTimezone` = ?,`note` = ?,`adminNote` = ?,`status` = ?,`entryType` = ?,`mileageEntryId` = ?,`flagged` = ?,`flagDismissed` = ?,`flagDismissedBy` = ?,`correctionRequestNote` = ?,`correctionRequestStatus` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

      // Binds indexes 1 to 34 exactly as the insert adapter does, then binds the id for the WHERE
      // clause at 35. A change to one of the two bind methods has to be repeated in the other, or
      // inserts and updates would store different data for the same entity.
      protected override fun bind(statement: SQLiteStatement, entity: TimeClockEntryEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.crewMemberId)
        val _tmpJobId: String? = entity.jobId
        if (_tmpJobId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpJobId)
        }
        val _tmpCustomerId: String? = entity.customerId
        if (_tmpCustomerId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCustomerId)
        }
        val _tmpCategoryId: String? = entity.categoryId
        if (_tmpCategoryId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCategoryId)
        }
        val _tmpScheduledEventId: String? = entity.scheduledEventId
        if (_tmpScheduledEventId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpScheduledEventId)
        }
        statement.bindText(8, entity.startedAt)
        val _tmpEndedAt: String? = entity.endedAt
        if (_tmpEndedAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpEndedAt)
        }
        statement.bindLong(10, entity.breakMinutes.toLong())
        val _tmpDurationSec: Long? = entity.durationSec
        if (_tmpDurationSec == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpDurationSec)
        }
        val _tmpSnapshotHourlyRate: Double? = entity.snapshotHourlyRate
        if (_tmpSnapshotHourlyRate == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, _tmpSnapshotHourlyRate)
        }
        val _tmpClockInLat: Double? = entity.clockInLat
        if (_tmpClockInLat == null) {
          statement.bindNull(13)
        } else {
          statement.bindDouble(13, _tmpClockInLat)
        }
        val _tmpClockInLng: Double? = entity.clockInLng
        if (_tmpClockInLng == null) {
          statement.bindNull(14)
        } else {
          statement.bindDouble(14, _tmpClockInLng)
        }
        val _tmpClockOutLat: Double? = entity.clockOutLat
        if (_tmpClockOutLat == null) {
          statement.bindNull(15)
        } else {
          statement.bindDouble(15, _tmpClockOutLat)
        }
        val _tmpClockOutLng: Double? = entity.clockOutLng
        if (_tmpClockOutLng == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, _tmpClockOutLng)
        }
        val _tmpClockInAddress: String? = entity.clockInAddress
        if (_tmpClockInAddress == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpClockInAddress)
        }
        val _tmpClockOutAddress: String? = entity.clockOutAddress
        if (_tmpClockOutAddress == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpClockOutAddress)
        }
        val _tmpClockInTimezone: String? = entity.clockInTimezone
        if (_tmpClockInTimezone == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpClockInTimezone)
        }
        val _tmpNote: String? = entity.note
        if (_tmpNote == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpNote)
        }
        val _tmpAdminNote: String? = entity.adminNote
        if (_tmpAdminNote == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpAdminNote)
        }
        statement.bindText(22, entity.status)
        statement.bindText(23, entity.entryType)
        val _tmpMileageEntryId: String? = entity.mileageEntryId
        if (_tmpMileageEntryId == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpMileageEntryId)
        }
        statement.bindLong(25, entity.flagged.toLong())
        statement.bindLong(26, entity.flagDismissed.toLong())
        val _tmpFlagDismissedBy: String? = entity.flagDismissedBy
        if (_tmpFlagDismissedBy == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmpFlagDismissedBy)
        }
        val _tmpCorrectionRequestNote: String? = entity.correctionRequestNote
        if (_tmpCorrectionRequestNote == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpCorrectionRequestNote)
        }
        val _tmpCorrectionRequestStatus: String? = entity.correctionRequestStatus
        if (_tmpCorrectionRequestStatus == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpCorrectionRequestStatus)
        }
        statement.bindText(30, entity.createdAt)
        statement.bindText(31, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmpLastModifiedByUserId)
        }
        // This extra placeholder selects the row to update by the entity's id. When no stored row
        // has that id, the update changes nothing.
        statement.bindText(35, entity.id)
      }
    })
  }

  /**
   * Runs the insert-or-update on a writable connection inside a transaction: the two flags are
   * read-only false and in-transaction true. The failed insert and the update that follows
   * therefore commit or roll back together. Once the write commits, Room marks time_clock_entries
   * as changed, and the flows in this class rerun their queries.
   */
  override suspend fun upsert(entity: TimeClockEntryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    upsertAdapter.upsert(_connection, entity)
  }

  /**
   * Marks one entry as deleted instead of removing it, writing whenIso into both deletedAt and
   * updatedAt. The row must match both id and accountId, so an id that belongs to another account
   * is left untouched. The deletedAt IS NULL condition makes a repeat call change nothing, so the
   * first deletion time is kept. When no row matches, the statement updates nothing and the method
   * still returns normally, so the caller cannot tell a miss from a hit. Like upsert, it runs on a
   * writable connection in a transaction.
   */
  override suspend fun softDelete(
    accountId: String,
    id: String,
    whenIso: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        UPDATE time_clock_entries
        SET deletedAt = ?, updatedAt = ?
        WHERE id = ? AND accountId = ? AND deletedAt IS NULL
    """
    // The statement is prepared on the connection that performSuspending passes in, and it must be
    // closed on every path, which the finally block below does.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Placeholders are numbered from 1 in the order they appear in the SQL: 1 is deletedAt, 2 is
      // updatedAt, 3 is id and 4 is accountId. whenIso fills the first two, so right after this
      // call the row's updatedAt equals its deletedAt.
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 2
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 3
      // id fills the third placeholder and accountId the fourth. Swapping the two would match on
      // the wrong columns without raising any error.
      _stmt.bindText(_argIndex, id)
      _argIndex = 4
      _stmt.bindText(_argIndex, accountId)
      // A single step executes the UPDATE. Its result is not inspected because an UPDATE returns
      // no rows to read.
      _stmt.step()
    } finally {
      // Closing in finally releases the statement even when binding or stepping throws, and the
      // exception still reaches the caller of softDelete.
      _stmt.close()
    }
  }

  /**
   * Observes the open entry of one crew member in one account. The query looks for a row with no
   * endedAt, a status of exactly 'ACTIVE' and no deletedAt. It emits null while there is no such
   * row and the mapped entity when there is one, and LIMIT 1 means at most one row is read. The
   * query reruns whenever time_clock_entries changes, so clocking in or out through upsert shows
   * up here without the caller polling.
   */
  override fun activeForCrew(accountId: String, crewMemberId: String): Flow<TimeClockEntryEntity?> {
    val _sql: String = """
        SELECT * FROM time_clock_entries
        WHERE accountId = ? AND crewMemberId = ?
            AND endedAt IS NULL AND status = 'ACTIVE' AND deletedAt IS NULL
        LIMIT 1
    """
    // createFlow runs the block when the flow is collected and again after each change to the
    // listed table. The block therefore prepares, binds and closes a new statement on every run
    // instead of keeping one between runs. The false argument means the query is not wrapped in a
    // transaction.
    return createFlow(__db, false, arrayOf("time_clock_entries")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // accountId binds to the first placeholder and crewMemberId to the second, matching their
        // order in the WHERE clause. Swapping them would compare each value against the wrong
        // column without raising any error.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, crewMemberId)
        // Column positions are looked up by name once per run, before stepping, so the mapping
        // below does not depend on the column order that SELECT * produces. A column missing from
        // the result makes getColumnIndexOrThrow throw, rather than letting the code read the
        // wrong position.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfBreakMinutes: Int = getColumnIndexOrThrow(_stmt, "breakMinutes")
        val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
        val _columnIndexOfSnapshotHourlyRate: Int = getColumnIndexOrThrow(_stmt, "snapshotHourlyRate")
        val _columnIndexOfClockInLat: Int = getColumnIndexOrThrow(_stmt, "clockInLat")
        val _columnIndexOfClockInLng: Int = getColumnIndexOrThrow(_stmt, "clockInLng")
        val _columnIndexOfClockOutLat: Int = getColumnIndexOrThrow(_stmt, "clockOutLat")
        val _columnIndexOfClockOutLng: Int = getColumnIndexOrThrow(_stmt, "clockOutLng")
        val _columnIndexOfClockInAddress: Int = getColumnIndexOrThrow(_stmt, "clockInAddress")
        val _columnIndexOfClockOutAddress: Int = getColumnIndexOrThrow(_stmt, "clockOutAddress")
        val _columnIndexOfClockInTimezone: Int = getColumnIndexOrThrow(_stmt, "clockInTimezone")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfAdminNote: Int = getColumnIndexOrThrow(_stmt, "adminNote")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfEntryType: Int = getColumnIndexOrThrow(_stmt, "entryType")
        val _columnIndexOfMileageEntryId: Int = getColumnIndexOrThrow(_stmt, "mileageEntryId")
        val _columnIndexOfFlagged: Int = getColumnIndexOrThrow(_stmt, "flagged")
        val _columnIndexOfFlagDismissed: Int = getColumnIndexOrThrow(_stmt, "flagDismissed")
        val _columnIndexOfFlagDismissedBy: Int = getColumnIndexOrThrow(_stmt, "flagDismissedBy")
        val _columnIndexOfCorrectionRequestNote: Int = getColumnIndexOrThrow(_stmt, "correctionRequestNote")
        val _columnIndexOfCorrectionRequestStatus: Int = getColumnIndexOrThrow(_stmt, "correctionRequestStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // _result is assigned on both branches, so the block yields either the entity built from
        // the first row or null when nothing matched.
        val _result: TimeClockEntryEntity?
        if (_stmt.step()) {
          // Required properties are read directly with getText or getLong. Each nullable property
          // is checked with isNull first, so a NULL column becomes null rather than an empty
          // string, 0 or 0.0. breakMinutes, flagged and flagDismissed are read as Long and
          // narrowed with toInt, which keeps only the low 32 bits of a value outside the Int
          // range.
          _result = TimeClockEntryEntity(
            id = _stmt.getText(_columnIndexOfId),
            accountId = _stmt.getText(_columnIndexOfAccountId),
            crewMemberId = _stmt.getText(_columnIndexOfCrewMemberId),
            jobId = if (_stmt.isNull(_columnIndexOfJobId)) null else _stmt.getText(_columnIndexOfJobId),
            customerId = if (_stmt.isNull(_columnIndexOfCustomerId)) null else _stmt.getText(_columnIndexOfCustomerId),
            categoryId = if (_stmt.isNull(_columnIndexOfCategoryId)) null else _stmt.getText(_columnIndexOfCategoryId),
            scheduledEventId = if (_stmt.isNull(_columnIndexOfScheduledEventId)) null else _stmt.getText(_columnIndexOfScheduledEventId),
            startedAt = _stmt.getText(_columnIndexOfStartedAt),
            endedAt = if (_stmt.isNull(_columnIndexOfEndedAt)) null else _stmt.getText(_columnIndexOfEndedAt),
            breakMinutes = _stmt.getLong(_columnIndexOfBreakMinutes).toInt(),
            durationSec = if (_stmt.isNull(_columnIndexOfDurationSec)) null else _stmt.getLong(_columnIndexOfDurationSec),
            snapshotHourlyRate = if (_stmt.isNull(_columnIndexOfSnapshotHourlyRate)) null else _stmt.getDouble(_columnIndexOfSnapshotHourlyRate),
            clockInLat = if (_stmt.isNull(_columnIndexOfClockInLat)) null else _stmt.getDouble(_columnIndexOfClockInLat),
            clockInLng = if (_stmt.isNull(_columnIndexOfClockInLng)) null else _stmt.getDouble(_columnIndexOfClockInLng),
            clockOutLat = if (_stmt.isNull(_columnIndexOfClockOutLat)) null else _stmt.getDouble(_columnIndexOfClockOutLat),
            clockOutLng = if (_stmt.isNull(_columnIndexOfClockOutLng)) null else _stmt.getDouble(_columnIndexOfClockOutLng),
            clockInAddress = if (_stmt.isNull(_columnIndexOfClockInAddress)) null else _stmt.getText(_columnIndexOfClockInAddress),
            clockOutAddress = if (_stmt.isNull(_columnIndexOfClockOutAddress)) null else _stmt.getText(_columnIndexOfClockOutAddress),
            clockInTimezone = if (_stmt.isNull(_columnIndexOfClockInTimezone)) null else _stmt.getText(_columnIndexOfClockInTimezone),
            note = if (_stmt.isNull(_columnIndexOfNote)) null else _stmt.getText(_columnIndexOfNote),
            adminNote = if (_stmt.isNull(_columnIndexOfAdminNote)) null else _stmt.getText(_columnIndexOfAdminNote),
            status = _stmt.getText(_columnIndexOfStatus),
            entryType = _stmt.getText(_columnIndexOfEntryType),
            mileageEntryId = if (_stmt.isNull(_columnIndexOfMileageEntryId)) null else _stmt.getText(_columnIndexOfMileageEntryId),
            flagged = _stmt.getLong(_columnIndexOfFlagged).toInt(),
            flagDismissed = _stmt.getLong(_columnIndexOfFlagDismissed).toInt(),
            flagDismissedBy = if (_stmt.isNull(_columnIndexOfFlagDismissedBy)) null else _stmt.getText(_columnIndexOfFlagDismissedBy),
            correctionRequestNote = if (_stmt.isNull(_columnIndexOfCorrectionRequestNote)) null else _stmt.getText(_columnIndexOfCorrectionRequestNote),
            correctionRequestStatus = if (_stmt.isNull(_columnIndexOfCorrectionRequestStatus)) null else _stmt.getText(_columnIndexOfCorrectionRequestStatus),
            createdAt = _stmt.getText(_columnIndexOfCreatedAt),
            updatedAt = _stmt.getText(_columnIndexOfUpdatedAt),
            deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt),
            lastModifiedByRole = if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) null else _stmt.getText(_columnIndexOfLastModifiedByRole),
            lastModifiedByUserId = if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) null else _stmt.getText(_columnIndexOfLastModifiedByUserId)
          )
        } else {
          // No row matched, so the flow emits null, meaning this crew member has no open entry at
          // the moment.
          _result = null
        }
        _result
      } finally {
        // The statement is closed only after the entity is built. The emitted value then holds
        // only values already read out, and it does not need the statement to stay open.
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same query and mapping as activeForCrew but returns the result once instead of
   * observing it. It suspends until the read finishes and reflects the table only at that moment,
   * so nothing written afterwards is seen by the caller.
   */
  override suspend fun activeForCrewOnce(accountId: String, crewMemberId: String): TimeClockEntryEntity? {
    val _sql: String = """
        SELECT * FROM time_clock_entries
        WHERE accountId = ? AND crewMemberId = ?
            AND endedAt IS NULL AND status = 'ACTIVE' AND deletedAt IS NULL
        LIMIT 1
    """
    // The flags are read-only true and in-transaction false, so the query runs on a read-only
    // connection outside a transaction and cannot write from this block.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, crewMemberId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfBreakMinutes: Int = getColumnIndexOrThrow(_stmt, "breakMinutes")
        val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
        val _columnIndexOfSnapshotHourlyRate: Int = getColumnIndexOrThrow(_stmt, "snapshotHourlyRate")
        val _columnIndexOfClockInLat: Int = getColumnIndexOrThrow(_stmt, "clockInLat")
        val _columnIndexOfClockInLng: Int = getColumnIndexOrThrow(_stmt, "clockInLng")
        val _columnIndexOfClockOutLat: Int = getColumnIndexOrThrow(_stmt, "clockOutLat")
        val _columnIndexOfClockOutLng: Int = getColumnIndexOrThrow(_stmt, "clockOutLng")
        val _columnIndexOfClockInAddress: Int = getColumnIndexOrThrow(_stmt, "clockInAddress")
        val _columnIndexOfClockOutAddress: Int = getColumnIndexOrThrow(_stmt, "clockOutAddress")
        val _columnIndexOfClockInTimezone: Int = getColumnIndexOrThrow(_stmt, "clockInTimezone")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfAdminNote: Int = getColumnIndexOrThrow(_stmt, "adminNote")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfEntryType: Int = getColumnIndexOrThrow(_stmt, "entryType")
        val _columnIndexOfMileageEntryId: Int = getColumnIndexOrThrow(_stmt, "mileageEntryId")
        val _columnIndexOfFlagged: Int = getColumnIndexOrThrow(_stmt, "flagged")
        val _columnIndexOfFlagDismissed: Int = getColumnIndexOrThrow(_stmt, "flagDismissed")
        val _columnIndexOfFlagDismissedBy: Int = getColumnIndexOrThrow(_stmt, "flagDismissedBy")
        val _columnIndexOfCorrectionRequestNote: Int = getColumnIndexOrThrow(_stmt, "correctionRequestNote")
        val _columnIndexOfCorrectionRequestStatus: Int = getColumnIndexOrThrow(_stmt, "correctionRequestStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // _result holds the single mapped row, or null when nothing matched, exactly as in
        // activeForCrew.
        val _result: TimeClockEntryEntity?
        if (_stmt.step()) {
          _result = TimeClockEntryEntity(
            id = _stmt.getText(_columnIndexOfId),
            accountId = _stmt.getText(_columnIndexOfAccountId),
            crewMemberId = _stmt.getText(_columnIndexOfCrewMemberId),
            jobId = if (_stmt.isNull(_columnIndexOfJobId)) null else _stmt.getText(_columnIndexOfJobId),
            customerId = if (_stmt.isNull(_columnIndexOfCustomerId)) null else _stmt.getText(_columnIndexOfCustomerId),
            categoryId = if (_stmt.isNull(_columnIndexOfCategoryId)) null else _stmt.getText(_columnIndexOfCategoryId),
            scheduledEventId = if (_stmt.isNull(_columnIndexOfScheduledEventId)) null else _stmt.getText(_columnIndexOfScheduledEventId),
            startedAt = _stmt.getText(_columnIndexOfStartedAt),
            endedAt = if (_stmt.isNull(_columnIndexOfEndedAt)) null else _stmt.getText(_columnIndexOfEndedAt),
            breakMinutes = _stmt.getLong(_columnIndexOfBreakMinutes).toInt(),
            durationSec = if (_stmt.isNull(_columnIndexOfDurationSec)) null else _stmt.getLong(_columnIndexOfDurationSec),
            snapshotHourlyRate = if (_stmt.isNull(_columnIndexOfSnapshotHourlyRate)) null else _stmt.getDouble(_columnIndexOfSnapshotHourlyRate),
            clockInLat = if (_stmt.isNull(_columnIndexOfClockInLat)) null else _stmt.getDouble(_columnIndexOfClockInLat),
            clockInLng = if (_stmt.isNull(_columnIndexOfClockInLng)) null else _stmt.getDouble(_columnIndexOfClockInLng),
            clockOutLat = if (_stmt.isNull(_columnIndexOfClockOutLat)) null else _stmt.getDouble(_columnIndexOfClockOutLat),
            clockOutLng = if (_stmt.isNull(_columnIndexOfClockOutLng)) null else _stmt.getDouble(_columnIndexOfClockOutLng),
            clockInAddress = if (_stmt.isNull(_columnIndexOfClockInAddress)) null else _stmt.getText(_columnIndexOfClockInAddress),
            clockOutAddress = if (_stmt.isNull(_columnIndexOfClockOutAddress)) null else _stmt.getText(_columnIndexOfClockOutAddress),
            clockInTimezone = if (_stmt.isNull(_columnIndexOfClockInTimezone)) null else _stmt.getText(_columnIndexOfClockInTimezone),
            note = if (_stmt.isNull(_columnIndexOfNote)) null else _stmt.getText(_columnIndexOfNote),
            adminNote = if (_stmt.isNull(_columnIndexOfAdminNote)) null else _stmt.getText(_columnIndexOfAdminNote),
            status = _stmt.getText(_columnIndexOfStatus),
            entryType = _stmt.getText(_columnIndexOfEntryType),
            mileageEntryId = if (_stmt.isNull(_columnIndexOfMileageEntryId)) null else _stmt.getText(_columnIndexOfMileageEntryId),
            flagged = _stmt.getLong(_columnIndexOfFlagged).toInt(),
            flagDismissed = _stmt.getLong(_columnIndexOfFlagDismissed).toInt(),
            flagDismissedBy = if (_stmt.isNull(_columnIndexOfFlagDismissedBy)) null else _stmt.getText(_columnIndexOfFlagDismissedBy),
            correctionRequestNote = if (_stmt.isNull(_columnIndexOfCorrectionRequestNote)) null else _stmt.getText(_columnIndexOfCorrectionRequestNote),
            correctionRequestStatus = if (_stmt.isNull(_columnIndexOfCorrectionRequestStatus)) null else _stmt.getText(_columnIndexOfCorrectionRequestStatus),
            createdAt = _stmt.getText(_columnIndexOfCreatedAt),
            updatedAt = _stmt.getText(_columnIndexOfUpdatedAt),
            deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt),
            lastModifiedByRole = if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) null else _stmt.getText(_columnIndexOfLastModifiedByRole),
            lastModifiedByUserId = if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) null else _stmt.getText(_columnIndexOfLastModifiedByUserId)
          )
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
   * Observes up to limit of a crew member's non-deleted entries, newest startedAt first, and
   * re-emits the whole list after any change to the table. For example, with limit 3 and five
   * stored entries, the three whose startedAt text is greatest are emitted; with limit 0 the list
   * is empty. Closed and open entries are both included, since the query filters only on
   * deletedAt.
   */
  override fun recentForCrew(
    accountId: String,
    crewMemberId: String,
    limit: Int,
  ): Flow<List<TimeClockEntryEntity>> {
    // ORDER BY compares startedAt as text. Newest-first holds only while every value has the same
    // fixed-width format and offset. As text, for example, "10:00" sorts before "9:00", because
    // the character '1' is less than '9'.
    val _sql: String = """
        SELECT * FROM time_clock_entries
        WHERE accountId = ? AND crewMemberId = ? AND deletedAt IS NULL
        ORDER BY startedAt DESC
        LIMIT ?
    """
    // The flow is registered for time_clock_entries only. It reruns on any write to that table,
    // including writes for other crew members, and each rerun emits the full list again.
    return createFlow(__db, false, arrayOf("time_clock_entries")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, crewMemberId)
        _argIndex = 3
        // limit is bound as an integer to the LIMIT placeholder. In SQLite a negative LIMIT means
        // no upper bound, so a negative argument returns every matching row.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfBreakMinutes: Int = getColumnIndexOrThrow(_stmt, "breakMinutes")
        val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
        val _columnIndexOfSnapshotHourlyRate: Int = getColumnIndexOrThrow(_stmt, "snapshotHourlyRate")
        val _columnIndexOfClockInLat: Int = getColumnIndexOrThrow(_stmt, "clockInLat")
        val _columnIndexOfClockInLng: Int = getColumnIndexOrThrow(_stmt, "clockInLng")
        val _columnIndexOfClockOutLat: Int = getColumnIndexOrThrow(_stmt, "clockOutLat")
        val _columnIndexOfClockOutLng: Int = getColumnIndexOrThrow(_stmt, "clockOutLng")
        val _columnIndexOfClockInAddress: Int = getColumnIndexOrThrow(_stmt, "clockInAddress")
        val _columnIndexOfClockOutAddress: Int = getColumnIndexOrThrow(_stmt, "clockOutAddress")
        val _columnIndexOfClockInTimezone: Int = getColumnIndexOrThrow(_stmt, "clockInTimezone")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfAdminNote: Int = getColumnIndexOrThrow(_stmt, "adminNote")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfEntryType: Int = getColumnIndexOrThrow(_stmt, "entryType")
        val _columnIndexOfMileageEntryId: Int = getColumnIndexOrThrow(_stmt, "mileageEntryId")
        val _columnIndexOfFlagged: Int = getColumnIndexOrThrow(_stmt, "flagged")
        val _columnIndexOfFlagDismissed: Int = getColumnIndexOrThrow(_stmt, "flagDismissed")
        val _columnIndexOfFlagDismissedBy: Int = getColumnIndexOrThrow(_stmt, "flagDismissedBy")
        val _columnIndexOfCorrectionRequestNote: Int = getColumnIndexOrThrow(_stmt, "correctionRequestNote")
        val _columnIndexOfCorrectionRequestStatus: Int = getColumnIndexOrThrow(_stmt, "correctionRequestStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Rows are appended in the order the query yields them, so the list keeps the ORDER BY
        // order. When nothing matches, the result is an empty list, never null.
        val _result: MutableList<TimeClockEntryEntity> = mutableListOf()
        // Each step moves to the next row and returns false after the last one, which ends the
        // loop. The column indexes found before the loop are reused for every row.
        while (_stmt.step()) {
          val _item: TimeClockEntryEntity
          _item = TimeClockEntryEntity(
            id = _stmt.getText(_columnIndexOfId),
            accountId = _stmt.getText(_columnIndexOfAccountId),
            crewMemberId = _stmt.getText(_columnIndexOfCrewMemberId),
            jobId = if (_stmt.isNull(_columnIndexOfJobId)) null else _stmt.getText(_columnIndexOfJobId),
            customerId = if (_stmt.isNull(_columnIndexOfCustomerId)) null else _stmt.getText(_columnIndexOfCustomerId),
            categoryId = if (_stmt.isNull(_columnIndexOfCategoryId)) null else _stmt.getText(_columnIndexOfCategoryId),
            scheduledEventId = if (_stmt.isNull(_columnIndexOfScheduledEventId)) null else _stmt.getText(_columnIndexOfScheduledEventId),
            startedAt = _stmt.getText(_columnIndexOfStartedAt),
            endedAt = if (_stmt.isNull(_columnIndexOfEndedAt)) null else _stmt.getText(_columnIndexOfEndedAt),
            breakMinutes = _stmt.getLong(_columnIndexOfBreakMinutes).toInt(),
            durationSec = if (_stmt.isNull(_columnIndexOfDurationSec)) null else _stmt.getLong(_columnIndexOfDurationSec),
            snapshotHourlyRate = if (_stmt.isNull(_columnIndexOfSnapshotHourlyRate)) null else _stmt.getDouble(_columnIndexOfSnapshotHourlyRate),
            clockInLat = if (_stmt.isNull(_columnIndexOfClockInLat)) null else _stmt.getDouble(_columnIndexOfClockInLat),
            clockInLng = if (_stmt.isNull(_columnIndexOfClockInLng)) null else _stmt.getDouble(_columnIndexOfClockInLng),
            clockOutLat = if (_stmt.isNull(_columnIndexOfClockOutLat)) null else _stmt.getDouble(_columnIndexOfClockOutLat),
            clockOutLng = if (_stmt.isNull(_columnIndexOfClockOutLng)) null else _stmt.getDouble(_columnIndexOfClockOutLng),
            clockInAddress = if (_stmt.isNull(_columnIndexOfClockInAddress)) null else _stmt.getText(_columnIndexOfClockInAddress),
            clockOutAddress = if (_stmt.isNull(_columnIndexOfClockOutAddress)) null else _stmt.getText(_columnIndexOfClockOutAddress),
            clockInTimezone = if (_stmt.isNull(_columnIndexOfClockInTimezone)) null else _stmt.getText(_columnIndexOfClockInTimezone),
            note = if (_stmt.isNull(_columnIndexOfNote)) null else _stmt.getText(_columnIndexOfNote),
            adminNote = if (_stmt.isNull(_columnIndexOfAdminNote)) null else _stmt.getText(_columnIndexOfAdminNote),
            status = _stmt.getText(_columnIndexOfStatus),
            entryType = _stmt.getText(_columnIndexOfEntryType),
            mileageEntryId = if (_stmt.isNull(_columnIndexOfMileageEntryId)) null else _stmt.getText(_columnIndexOfMileageEntryId),
            flagged = _stmt.getLong(_columnIndexOfFlagged).toInt(),
            flagDismissed = _stmt.getLong(_columnIndexOfFlagDismissed).toInt(),
            flagDismissedBy = if (_stmt.isNull(_columnIndexOfFlagDismissedBy)) null else _stmt.getText(_columnIndexOfFlagDismissedBy),
            correctionRequestNote = if (_stmt.isNull(_columnIndexOfCorrectionRequestNote)) null else _stmt.getText(_columnIndexOfCorrectionRequestNote),
            correctionRequestStatus = if (_stmt.isNull(_columnIndexOfCorrectionRequestStatus)) null else _stmt.getText(_columnIndexOfCorrectionRequestStatus),
            createdAt = _stmt.getText(_columnIndexOfCreatedAt),
            updatedAt = _stmt.getText(_columnIndexOfUpdatedAt),
            deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt),
            lastModifiedByRole = if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) null else _stmt.getText(_columnIndexOfLastModifiedByRole),
            lastModifiedByUserId = if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) null else _stmt.getText(_columnIndexOfLastModifiedByUserId)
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
   * Reads one entry by id, once, on a read-only connection. Unlike every other read here, it
   * filters on neither accountId nor deletedAt, so it also returns soft-deleted rows; callers can
   * tell those apart by their non-null deletedAt. It returns null when no row has this id.
   */
  override suspend fun getByIdOnce(id: String): TimeClockEntryEntity? {
    // id alone selects the row. step is called only once below, so at most the first matching row
    // is mapped.
    val _sql: String = "SELECT * FROM time_clock_entries WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfBreakMinutes: Int = getColumnIndexOrThrow(_stmt, "breakMinutes")
        val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
        val _columnIndexOfSnapshotHourlyRate: Int = getColumnIndexOrThrow(_stmt, "snapshotHourlyRate")
        val _columnIndexOfClockInLat: Int = getColumnIndexOrThrow(_stmt, "clockInLat")
        val _columnIndexOfClockInLng: Int = getColumnIndexOrThrow(_stmt, "clockInLng")
        val _columnIndexOfClockOutLat: Int = getColumnIndexOrThrow(_stmt, "clockOutLat")
        val _columnIndexOfClockOutLng: Int = getColumnIndexOrThrow(_stmt, "clockOutLng")
        val _columnIndexOfClockInAddress: Int = getColumnIndexOrThrow(_stmt, "clockInAddress")
        val _columnIndexOfClockOutAddress: Int = getColumnIndexOrThrow(_stmt, "clockOutAddress")
        val _columnIndexOfClockInTimezone: Int = getColumnIndexOrThrow(_stmt, "clockInTimezone")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfAdminNote: Int = getColumnIndexOrThrow(_stmt, "adminNote")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfEntryType: Int = getColumnIndexOrThrow(_stmt, "entryType")
        val _columnIndexOfMileageEntryId: Int = getColumnIndexOrThrow(_stmt, "mileageEntryId")
        val _columnIndexOfFlagged: Int = getColumnIndexOrThrow(_stmt, "flagged")
        val _columnIndexOfFlagDismissed: Int = getColumnIndexOrThrow(_stmt, "flagDismissed")
        val _columnIndexOfFlagDismissedBy: Int = getColumnIndexOrThrow(_stmt, "flagDismissedBy")
        val _columnIndexOfCorrectionRequestNote: Int = getColumnIndexOrThrow(_stmt, "correctionRequestNote")
        val _columnIndexOfCorrectionRequestStatus: Int = getColumnIndexOrThrow(_stmt, "correctionRequestStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: TimeClockEntryEntity?
        if (_stmt.step()) {
          // The mapping is the same as in the other reads. A soft-deleted row comes back with its
          // deletedAt text filled in, not filtered out.
          _result = TimeClockEntryEntity(
            id = _stmt.getText(_columnIndexOfId),
            accountId = _stmt.getText(_columnIndexOfAccountId),
            crewMemberId = _stmt.getText(_columnIndexOfCrewMemberId),
            jobId = if (_stmt.isNull(_columnIndexOfJobId)) null else _stmt.getText(_columnIndexOfJobId),
            customerId = if (_stmt.isNull(_columnIndexOfCustomerId)) null else _stmt.getText(_columnIndexOfCustomerId),
            categoryId = if (_stmt.isNull(_columnIndexOfCategoryId)) null else _stmt.getText(_columnIndexOfCategoryId),
            scheduledEventId = if (_stmt.isNull(_columnIndexOfScheduledEventId)) null else _stmt.getText(_columnIndexOfScheduledEventId),
            startedAt = _stmt.getText(_columnIndexOfStartedAt),
            endedAt = if (_stmt.isNull(_columnIndexOfEndedAt)) null else _stmt.getText(_columnIndexOfEndedAt),
            breakMinutes = _stmt.getLong(_columnIndexOfBreakMinutes).toInt(),
            durationSec = if (_stmt.isNull(_columnIndexOfDurationSec)) null else _stmt.getLong(_columnIndexOfDurationSec),
            snapshotHourlyRate = if (_stmt.isNull(_columnIndexOfSnapshotHourlyRate)) null else _stmt.getDouble(_columnIndexOfSnapshotHourlyRate),
            clockInLat = if (_stmt.isNull(_columnIndexOfClockInLat)) null else _stmt.getDouble(_columnIndexOfClockInLat),
            clockInLng = if (_stmt.isNull(_columnIndexOfClockInLng)) null else _stmt.getDouble(_columnIndexOfClockInLng),
            clockOutLat = if (_stmt.isNull(_columnIndexOfClockOutLat)) null else _stmt.getDouble(_columnIndexOfClockOutLat),
            clockOutLng = if (_stmt.isNull(_columnIndexOfClockOutLng)) null else _stmt.getDouble(_columnIndexOfClockOutLng),
            clockInAddress = if (_stmt.isNull(_columnIndexOfClockInAddress)) null else _stmt.getText(_columnIndexOfClockInAddress),
            clockOutAddress = if (_stmt.isNull(_columnIndexOfClockOutAddress)) null else _stmt.getText(_columnIndexOfClockOutAddress),
            clockInTimezone = if (_stmt.isNull(_columnIndexOfClockInTimezone)) null else _stmt.getText(_columnIndexOfClockInTimezone),
            note = if (_stmt.isNull(_columnIndexOfNote)) null else _stmt.getText(_columnIndexOfNote),
            adminNote = if (_stmt.isNull(_columnIndexOfAdminNote)) null else _stmt.getText(_columnIndexOfAdminNote),
            status = _stmt.getText(_columnIndexOfStatus),
            entryType = _stmt.getText(_columnIndexOfEntryType),
            mileageEntryId = if (_stmt.isNull(_columnIndexOfMileageEntryId)) null else _stmt.getText(_columnIndexOfMileageEntryId),
            flagged = _stmt.getLong(_columnIndexOfFlagged).toInt(),
            flagDismissed = _stmt.getLong(_columnIndexOfFlagDismissed).toInt(),
            flagDismissedBy = if (_stmt.isNull(_columnIndexOfFlagDismissedBy)) null else _stmt.getText(_columnIndexOfFlagDismissedBy),
            correctionRequestNote = if (_stmt.isNull(_columnIndexOfCorrectionRequestNote)) null else _stmt.getText(_columnIndexOfCorrectionRequestNote),
            correctionRequestStatus = if (_stmt.isNull(_columnIndexOfCorrectionRequestStatus)) null else _stmt.getText(_columnIndexOfCorrectionRequestStatus),
            createdAt = _stmt.getText(_columnIndexOfCreatedAt),
            updatedAt = _stmt.getText(_columnIndexOfUpdatedAt),
            deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt),
            lastModifiedByRole = if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) null else _stmt.getText(_columnIndexOfLastModifiedByRole),
            lastModifiedByUserId = if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) null else _stmt.getText(_columnIndexOfLastModifiedByUserId)
          )
        } else {
          // No row has this id.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Observes an account's entries that are flagged, not dismissed and not deleted, newest
   * startedAt first. An upsert that sets flagDismissed to 1 drops the entry from the next
   * emission, because flagDismissed = 0 is part of the filter. Setting flagged to 0 has the same
   * effect.
   */
  override fun listFlagged(accountId: String): Flow<List<TimeClockEntryEntity>> {
    val _sql: String = """
        SELECT * FROM time_clock_entries
        WHERE accountId = ? AND flagged = 1 AND flagDismissed = 0 AND deletedAt IS NULL
        ORDER BY startedAt DESC
    """
    // The query reruns after each change to time_clock_entries, so the list of open flags follows
    // writes without the caller querying again.
    return createFlow(__db, false, arrayOf("time_clock_entries")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Only accountId is bound. The flag and deletion conditions are literals in the SQL and
        // take no arguments.
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfBreakMinutes: Int = getColumnIndexOrThrow(_stmt, "breakMinutes")
        val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
        val _columnIndexOfSnapshotHourlyRate: Int = getColumnIndexOrThrow(_stmt, "snapshotHourlyRate")
        val _columnIndexOfClockInLat: Int = getColumnIndexOrThrow(_stmt, "clockInLat")
        val _columnIndexOfClockInLng: Int = getColumnIndexOrThrow(_stmt, "clockInLng")
        val _columnIndexOfClockOutLat: Int = getColumnIndexOrThrow(_stmt, "clockOutLat")
        val _columnIndexOfClockOutLng: Int = getColumnIndexOrThrow(_stmt, "clockOutLng")
        val _columnIndexOfClockInAddress: Int = getColumnIndexOrThrow(_stmt, "clockInAddress")
        val _columnIndexOfClockOutAddress: Int = getColumnIndexOrThrow(_stmt, "clockOutAddress")
        val _columnIndexOfClockInTimezone: Int = getColumnIndexOrThrow(_stmt, "clockInTimezone")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfAdminNote: Int = getColumnIndexOrThrow(_stmt, "adminNote")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfEntryType: Int = getColumnIndexOrThrow(_stmt, "entryType")
        val _columnIndexOfMileageEntryId: Int = getColumnIndexOrThrow(_stmt, "mileageEntryId")
        val _columnIndexOfFlagged: Int = getColumnIndexOrThrow(_stmt, "flagged")
        val _columnIndexOfFlagDismissed: Int = getColumnIndexOrThrow(_stmt, "flagDismissed")
        val _columnIndexOfFlagDismissedBy: Int = getColumnIndexOrThrow(_stmt, "flagDismissedBy")
        val _columnIndexOfCorrectionRequestNote: Int = getColumnIndexOrThrow(_stmt, "correctionRequestNote")
        val _columnIndexOfCorrectionRequestStatus: Int = getColumnIndexOrThrow(_stmt, "correctionRequestStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // A new list is built on every run, so each emission is a separate list object, and an
        // account with no open flags emits an empty list.
        val _result: MutableList<TimeClockEntryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TimeClockEntryEntity
          _item = TimeClockEntryEntity(
            id = _stmt.getText(_columnIndexOfId),
            accountId = _stmt.getText(_columnIndexOfAccountId),
            crewMemberId = _stmt.getText(_columnIndexOfCrewMemberId),
            jobId = if (_stmt.isNull(_columnIndexOfJobId)) null else _stmt.getText(_columnIndexOfJobId),
            customerId = if (_stmt.isNull(_columnIndexOfCustomerId)) null else _stmt.getText(_columnIndexOfCustomerId),
            categoryId = if (_stmt.isNull(_columnIndexOfCategoryId)) null else _stmt.getText(_columnIndexOfCategoryId),
            scheduledEventId = if (_stmt.isNull(_columnIndexOfScheduledEventId)) null else _stmt.getText(_columnIndexOfScheduledEventId),
            startedAt = _stmt.getText(_columnIndexOfStartedAt),
            endedAt = if (_stmt.isNull(_columnIndexOfEndedAt)) null else _stmt.getText(_columnIndexOfEndedAt),
            breakMinutes = _stmt.getLong(_columnIndexOfBreakMinutes).toInt(),
            durationSec = if (_stmt.isNull(_columnIndexOfDurationSec)) null else _stmt.getLong(_columnIndexOfDurationSec),
            snapshotHourlyRate = if (_stmt.isNull(_columnIndexOfSnapshotHourlyRate)) null else _stmt.getDouble(_columnIndexOfSnapshotHourlyRate),
            clockInLat = if (_stmt.isNull(_columnIndexOfClockInLat)) null else _stmt.getDouble(_columnIndexOfClockInLat),
            clockInLng = if (_stmt.isNull(_columnIndexOfClockInLng)) null else _stmt.getDouble(_columnIndexOfClockInLng),
            clockOutLat = if (_stmt.isNull(_columnIndexOfClockOutLat)) null else _stmt.getDouble(_columnIndexOfClockOutLat),
            clockOutLng = if (_stmt.isNull(_columnIndexOfClockOutLng)) null else _stmt.getDouble(_columnIndexOfClockOutLng),
            clockInAddress = if (_stmt.isNull(_columnIndexOfClockInAddress)) null else _stmt.getText(_columnIndexOfClockInAddress),
            clockOutAddress = if (_stmt.isNull(_columnIndexOfClockOutAddress)) null else _stmt.getText(_columnIndexOfClockOutAddress),
            clockInTimezone = if (_stmt.isNull(_columnIndexOfClockInTimezone)) null else _stmt.getText(_columnIndexOfClockInTimezone),
            note = if (_stmt.isNull(_columnIndexOfNote)) null else _stmt.getText(_columnIndexOfNote),
            adminNote = if (_stmt.isNull(_columnIndexOfAdminNote)) null else _stmt.getText(_columnIndexOfAdminNote),
            status = _stmt.getText(_columnIndexOfStatus),
            entryType = _stmt.getText(_columnIndexOfEntryType),
            mileageEntryId = if (_stmt.isNull(_columnIndexOfMileageEntryId)) null else _stmt.getText(_columnIndexOfMileageEntryId),
            flagged = _stmt.getLong(_columnIndexOfFlagged).toInt(),
            flagDismissed = _stmt.getLong(_columnIndexOfFlagDismissed).toInt(),
            flagDismissedBy = if (_stmt.isNull(_columnIndexOfFlagDismissedBy)) null else _stmt.getText(_columnIndexOfFlagDismissedBy),
            correctionRequestNote = if (_stmt.isNull(_columnIndexOfCorrectionRequestNote)) null else _stmt.getText(_columnIndexOfCorrectionRequestNote),
            correctionRequestStatus = if (_stmt.isNull(_columnIndexOfCorrectionRequestStatus)) null else _stmt.getText(_columnIndexOfCorrectionRequestStatus),
            createdAt = _stmt.getText(_columnIndexOfCreatedAt),
            updatedAt = _stmt.getText(_columnIndexOfUpdatedAt),
            deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt),
            lastModifiedByRole = if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) null else _stmt.getText(_columnIndexOfLastModifiedByRole),
            lastModifiedByUserId = if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) null else _stmt.getText(_columnIndexOfLastModifiedByUserId)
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
   * Returns, once, every entry of the account that is not soft-deleted. Here active means only
   * deletedAt IS NULL: closed entries and entries of any status are included. The SQL has no ORDER
   * BY, so callers that care about order sort the list themselves.
   */
  override suspend fun listAllActiveOnce(accountId: String): List<TimeClockEntryEntity> {
    val _sql: String = "SELECT * FROM time_clock_entries WHERE accountId = ? AND deletedAt IS NULL"
    // Runs on a read-only connection outside a transaction. The whole result is collected into the
    // list before the statement is closed.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfBreakMinutes: Int = getColumnIndexOrThrow(_stmt, "breakMinutes")
        val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
        val _columnIndexOfSnapshotHourlyRate: Int = getColumnIndexOrThrow(_stmt, "snapshotHourlyRate")
        val _columnIndexOfClockInLat: Int = getColumnIndexOrThrow(_stmt, "clockInLat")
        val _columnIndexOfClockInLng: Int = getColumnIndexOrThrow(_stmt, "clockInLng")
        val _columnIndexOfClockOutLat: Int = getColumnIndexOrThrow(_stmt, "clockOutLat")
        val _columnIndexOfClockOutLng: Int = getColumnIndexOrThrow(_stmt, "clockOutLng")
        val _columnIndexOfClockInAddress: Int = getColumnIndexOrThrow(_stmt, "clockInAddress")
        val _columnIndexOfClockOutAddress: Int = getColumnIndexOrThrow(_stmt, "clockOutAddress")
        val _columnIndexOfClockInTimezone: Int = getColumnIndexOrThrow(_stmt, "clockInTimezone")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfAdminNote: Int = getColumnIndexOrThrow(_stmt, "adminNote")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfEntryType: Int = getColumnIndexOrThrow(_stmt, "entryType")
        val _columnIndexOfMileageEntryId: Int = getColumnIndexOrThrow(_stmt, "mileageEntryId")
        val _columnIndexOfFlagged: Int = getColumnIndexOrThrow(_stmt, "flagged")
        val _columnIndexOfFlagDismissed: Int = getColumnIndexOrThrow(_stmt, "flagDismissed")
        val _columnIndexOfFlagDismissedBy: Int = getColumnIndexOrThrow(_stmt, "flagDismissedBy")
        val _columnIndexOfCorrectionRequestNote: Int = getColumnIndexOrThrow(_stmt, "correctionRequestNote")
        val _columnIndexOfCorrectionRequestStatus: Int = getColumnIndexOrThrow(_stmt, "correctionRequestStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // The list starts empty and stays empty when the account has no live rows.
        val _result: MutableList<TimeClockEntryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TimeClockEntryEntity
          _item = TimeClockEntryEntity(
            id = _stmt.getText(_columnIndexOfId),
            accountId = _stmt.getText(_columnIndexOfAccountId),
            crewMemberId = _stmt.getText(_columnIndexOfCrewMemberId),
            jobId = if (_stmt.isNull(_columnIndexOfJobId)) null else _stmt.getText(_columnIndexOfJobId),
            customerId = if (_stmt.isNull(_columnIndexOfCustomerId)) null else _stmt.getText(_columnIndexOfCustomerId),
            categoryId = if (_stmt.isNull(_columnIndexOfCategoryId)) null else _stmt.getText(_columnIndexOfCategoryId),
            scheduledEventId = if (_stmt.isNull(_columnIndexOfScheduledEventId)) null else _stmt.getText(_columnIndexOfScheduledEventId),
            startedAt = _stmt.getText(_columnIndexOfStartedAt),
            endedAt = if (_stmt.isNull(_columnIndexOfEndedAt)) null else _stmt.getText(_columnIndexOfEndedAt),
            breakMinutes = _stmt.getLong(_columnIndexOfBreakMinutes).toInt(),
            durationSec = if (_stmt.isNull(_columnIndexOfDurationSec)) null else _stmt.getLong(_columnIndexOfDurationSec),
            snapshotHourlyRate = if (_stmt.isNull(_columnIndexOfSnapshotHourlyRate)) null else _stmt.getDouble(_columnIndexOfSnapshotHourlyRate),
            clockInLat = if (_stmt.isNull(_columnIndexOfClockInLat)) null else _stmt.getDouble(_columnIndexOfClockInLat),
            clockInLng = if (_stmt.isNull(_columnIndexOfClockInLng)) null else _stmt.getDouble(_columnIndexOfClockInLng),
            clockOutLat = if (_stmt.isNull(_columnIndexOfClockOutLat)) null else _stmt.getDouble(_columnIndexOfClockOutLat),
            clockOutLng = if (_stmt.isNull(_columnIndexOfClockOutLng)) null else _stmt.getDouble(_columnIndexOfClockOutLng),
            clockInAddress = if (_stmt.isNull(_columnIndexOfClockInAddress)) null else _stmt.getText(_columnIndexOfClockInAddress),
            clockOutAddress = if (_stmt.isNull(_columnIndexOfClockOutAddress)) null else _stmt.getText(_columnIndexOfClockOutAddress),
            clockInTimezone = if (_stmt.isNull(_columnIndexOfClockInTimezone)) null else _stmt.getText(_columnIndexOfClockInTimezone),
            note = if (_stmt.isNull(_columnIndexOfNote)) null else _stmt.getText(_columnIndexOfNote),
            adminNote = if (_stmt.isNull(_columnIndexOfAdminNote)) null else _stmt.getText(_columnIndexOfAdminNote),
            status = _stmt.getText(_columnIndexOfStatus),
            entryType = _stmt.getText(_columnIndexOfEntryType),
            mileageEntryId = if (_stmt.isNull(_columnIndexOfMileageEntryId)) null else _stmt.getText(_columnIndexOfMileageEntryId),
            flagged = _stmt.getLong(_columnIndexOfFlagged).toInt(),
            flagDismissed = _stmt.getLong(_columnIndexOfFlagDismissed).toInt(),
            flagDismissedBy = if (_stmt.isNull(_columnIndexOfFlagDismissedBy)) null else _stmt.getText(_columnIndexOfFlagDismissedBy),
            correctionRequestNote = if (_stmt.isNull(_columnIndexOfCorrectionRequestNote)) null else _stmt.getText(_columnIndexOfCorrectionRequestNote),
            correctionRequestStatus = if (_stmt.isNull(_columnIndexOfCorrectionRequestStatus)) null else _stmt.getText(_columnIndexOfCorrectionRequestStatus),
            createdAt = _stmt.getText(_columnIndexOfCreatedAt),
            updatedAt = _stmt.getText(_columnIndexOfUpdatedAt),
            deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt),
            lastModifiedByRole = if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) null else _stmt.getText(_columnIndexOfLastModifiedByRole),
            lastModifiedByUserId = if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) null else _stmt.getText(_columnIndexOfLastModifiedByUserId)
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
   * Observes an account's non-deleted entries whose status equals the given text, newest startedAt
   * first. The match uses SQL equality on the stored text, so passing the same 'ACTIVE' literal
   * that activeForCrew uses selects the rows with that status, while a value spelled differently
   * selects none.
   */
  override fun listByStatus(accountId: String, status: String): Flow<List<TimeClockEntryEntity>> {
    val _sql: String = """
        SELECT * FROM time_clock_entries
        WHERE accountId = ? AND status = ? AND deletedAt IS NULL
        ORDER BY startedAt DESC
    """
    // Like the other flows, this one reruns the block after any write to time_clock_entries and
    // closes its statement before the next run.
    return createFlow(__db, false, arrayOf("time_clock_entries")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        // status fills the second placeholder, after accountId, following the WHERE clause order.
        _stmt.bindText(_argIndex, status)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfBreakMinutes: Int = getColumnIndexOrThrow(_stmt, "breakMinutes")
        val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
        val _columnIndexOfSnapshotHourlyRate: Int = getColumnIndexOrThrow(_stmt, "snapshotHourlyRate")
        val _columnIndexOfClockInLat: Int = getColumnIndexOrThrow(_stmt, "clockInLat")
        val _columnIndexOfClockInLng: Int = getColumnIndexOrThrow(_stmt, "clockInLng")
        val _columnIndexOfClockOutLat: Int = getColumnIndexOrThrow(_stmt, "clockOutLat")
        val _columnIndexOfClockOutLng: Int = getColumnIndexOrThrow(_stmt, "clockOutLng")
        val _columnIndexOfClockInAddress: Int = getColumnIndexOrThrow(_stmt, "clockInAddress")
        val _columnIndexOfClockOutAddress: Int = getColumnIndexOrThrow(_stmt, "clockOutAddress")
        val _columnIndexOfClockInTimezone: Int = getColumnIndexOrThrow(_stmt, "clockInTimezone")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfAdminNote: Int = getColumnIndexOrThrow(_stmt, "adminNote")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfEntryType: Int = getColumnIndexOrThrow(_stmt, "entryType")
        val _columnIndexOfMileageEntryId: Int = getColumnIndexOrThrow(_stmt, "mileageEntryId")
        val _columnIndexOfFlagged: Int = getColumnIndexOrThrow(_stmt, "flagged")
        val _columnIndexOfFlagDismissed: Int = getColumnIndexOrThrow(_stmt, "flagDismissed")
        val _columnIndexOfFlagDismissedBy: Int = getColumnIndexOrThrow(_stmt, "flagDismissedBy")
        val _columnIndexOfCorrectionRequestNote: Int = getColumnIndexOrThrow(_stmt, "correctionRequestNote")
        val _columnIndexOfCorrectionRequestStatus: Int = getColumnIndexOrThrow(_stmt, "correctionRequestStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<TimeClockEntryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TimeClockEntryEntity
          _item = TimeClockEntryEntity(
            id = _stmt.getText(_columnIndexOfId),
            accountId = _stmt.getText(_columnIndexOfAccountId),
            crewMemberId = _stmt.getText(_columnIndexOfCrewMemberId),
            jobId = if (_stmt.isNull(_columnIndexOfJobId)) null else _stmt.getText(_columnIndexOfJobId),
            customerId = if (_stmt.isNull(_columnIndexOfCustomerId)) null else _stmt.getText(_columnIndexOfCustomerId),
            categoryId = if (_stmt.isNull(_columnIndexOfCategoryId)) null else _stmt.getText(_columnIndexOfCategoryId),
            scheduledEventId = if (_stmt.isNull(_columnIndexOfScheduledEventId)) null else _stmt.getText(_columnIndexOfScheduledEventId),
            startedAt = _stmt.getText(_columnIndexOfStartedAt),
            endedAt = if (_stmt.isNull(_columnIndexOfEndedAt)) null else _stmt.getText(_columnIndexOfEndedAt),
            breakMinutes = _stmt.getLong(_columnIndexOfBreakMinutes).toInt(),
            durationSec = if (_stmt.isNull(_columnIndexOfDurationSec)) null else _stmt.getLong(_columnIndexOfDurationSec),
            snapshotHourlyRate = if (_stmt.isNull(_columnIndexOfSnapshotHourlyRate)) null else _stmt.getDouble(_columnIndexOfSnapshotHourlyRate),
            clockInLat = if (_stmt.isNull(_columnIndexOfClockInLat)) null else _stmt.getDouble(_columnIndexOfClockInLat),
            clockInLng = if (_stmt.isNull(_columnIndexOfClockInLng)) null else _stmt.getDouble(_columnIndexOfClockInLng),
            clockOutLat = if (_stmt.isNull(_columnIndexOfClockOutLat)) null else _stmt.getDouble(_columnIndexOfClockOutLat),
            clockOutLng = if (_stmt.isNull(_columnIndexOfClockOutLng)) null else _stmt.getDouble(_columnIndexOfClockOutLng),
            clockInAddress = if (_stmt.isNull(_columnIndexOfClockInAddress)) null else _stmt.getText(_columnIndexOfClockInAddress),
            clockOutAddress = if (_stmt.isNull(_columnIndexOfClockOutAddress)) null else _stmt.getText(_columnIndexOfClockOutAddress),
            clockInTimezone = if (_stmt.isNull(_columnIndexOfClockInTimezone)) null else _stmt.getText(_columnIndexOfClockInTimezone),
            note = if (_stmt.isNull(_columnIndexOfNote)) null else _stmt.getText(_columnIndexOfNote),
            adminNote = if (_stmt.isNull(_columnIndexOfAdminNote)) null else _stmt.getText(_columnIndexOfAdminNote),
            status = _stmt.getText(_columnIndexOfStatus),
            entryType = _stmt.getText(_columnIndexOfEntryType),
            mileageEntryId = if (_stmt.isNull(_columnIndexOfMileageEntryId)) null else _stmt.getText(_columnIndexOfMileageEntryId),
            flagged = _stmt.getLong(_columnIndexOfFlagged).toInt(),
            flagDismissed = _stmt.getLong(_columnIndexOfFlagDismissed).toInt(),
            flagDismissedBy = if (_stmt.isNull(_columnIndexOfFlagDismissedBy)) null else _stmt.getText(_columnIndexOfFlagDismissedBy),
            correctionRequestNote = if (_stmt.isNull(_columnIndexOfCorrectionRequestNote)) null else _stmt.getText(_columnIndexOfCorrectionRequestNote),
            correctionRequestStatus = if (_stmt.isNull(_columnIndexOfCorrectionRequestStatus)) null else _stmt.getText(_columnIndexOfCorrectionRequestStatus),
            createdAt = _stmt.getText(_columnIndexOfCreatedAt),
            updatedAt = _stmt.getText(_columnIndexOfUpdatedAt),
            deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt),
            lastModifiedByRole = if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) null else _stmt.getText(_columnIndexOfLastModifiedByRole),
            lastModifiedByUserId = if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) null else _stmt.getText(_columnIndexOfLastModifiedByUserId)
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
   * Returns, once, the crew member's non-deleted entries whose startedAt falls in the half-open
   * range from startIso, inclusive, to endIso, exclusive, oldest first. An entry starting exactly
   * at startIso is included and one starting exactly at endIso is not, so adjacent ranges that
   * share a boundary never count an entry twice. Only the start time is tested, so an entry that
   * began before startIso but ran into the range is left out. When startIso is not less than
   * endIso, the result is empty.
   */
  override suspend fun listByCrewAndDateRange(
    accountId: String,
    crewMemberId: String,
    startIso: String,
    endIso: String,
  ): List<TimeClockEntryEntity> {
    // Both bounds are compared as text against startedAt, so they need the same format as the
    // stored values. A bound written in a different format or offset shifts which rows fall inside
    // the range.
    val _sql: String = """
        SELECT * FROM time_clock_entries
        WHERE accountId = ? AND crewMemberId = ?
            AND startedAt >= ? AND startedAt < ? AND deletedAt IS NULL
        ORDER BY startedAt ASC
    """
    // Runs once on a read-only connection outside a transaction, so the list reflects the table
    // only at the time of the call.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, crewMemberId)
        _argIndex = 3
        // startIso fills the >= bound at placeholder 3 and endIso fills the < bound at placeholder
        // 4. Swapping them gives an empty list whenever startIso is less than endIso, because no
        // value can be at least endIso and also below startIso.
        _stmt.bindText(_argIndex, startIso)
        _argIndex = 4
        _stmt.bindText(_argIndex, endIso)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfBreakMinutes: Int = getColumnIndexOrThrow(_stmt, "breakMinutes")
        val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
        val _columnIndexOfSnapshotHourlyRate: Int = getColumnIndexOrThrow(_stmt, "snapshotHourlyRate")
        val _columnIndexOfClockInLat: Int = getColumnIndexOrThrow(_stmt, "clockInLat")
        val _columnIndexOfClockInLng: Int = getColumnIndexOrThrow(_stmt, "clockInLng")
        val _columnIndexOfClockOutLat: Int = getColumnIndexOrThrow(_stmt, "clockOutLat")
        val _columnIndexOfClockOutLng: Int = getColumnIndexOrThrow(_stmt, "clockOutLng")
        val _columnIndexOfClockInAddress: Int = getColumnIndexOrThrow(_stmt, "clockInAddress")
        val _columnIndexOfClockOutAddress: Int = getColumnIndexOrThrow(_stmt, "clockOutAddress")
        val _columnIndexOfClockInTimezone: Int = getColumnIndexOrThrow(_stmt, "clockInTimezone")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfAdminNote: Int = getColumnIndexOrThrow(_stmt, "adminNote")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfEntryType: Int = getColumnIndexOrThrow(_stmt, "entryType")
        val _columnIndexOfMileageEntryId: Int = getColumnIndexOrThrow(_stmt, "mileageEntryId")
        val _columnIndexOfFlagged: Int = getColumnIndexOrThrow(_stmt, "flagged")
        val _columnIndexOfFlagDismissed: Int = getColumnIndexOrThrow(_stmt, "flagDismissed")
        val _columnIndexOfFlagDismissedBy: Int = getColumnIndexOrThrow(_stmt, "flagDismissedBy")
        val _columnIndexOfCorrectionRequestNote: Int = getColumnIndexOrThrow(_stmt, "correctionRequestNote")
        val _columnIndexOfCorrectionRequestStatus: Int = getColumnIndexOrThrow(_stmt, "correctionRequestStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Rows arrive in ascending startedAt order, so the list runs from the earliest start to
        // the latest.
        val _result: MutableList<TimeClockEntryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TimeClockEntryEntity
          _item = TimeClockEntryEntity(
            id = _stmt.getText(_columnIndexOfId),
            accountId = _stmt.getText(_columnIndexOfAccountId),
            crewMemberId = _stmt.getText(_columnIndexOfCrewMemberId),
            jobId = if (_stmt.isNull(_columnIndexOfJobId)) null else _stmt.getText(_columnIndexOfJobId),
            customerId = if (_stmt.isNull(_columnIndexOfCustomerId)) null else _stmt.getText(_columnIndexOfCustomerId),
            categoryId = if (_stmt.isNull(_columnIndexOfCategoryId)) null else _stmt.getText(_columnIndexOfCategoryId),
            scheduledEventId = if (_stmt.isNull(_columnIndexOfScheduledEventId)) null else _stmt.getText(_columnIndexOfScheduledEventId),
            startedAt = _stmt.getText(_columnIndexOfStartedAt),
            endedAt = if (_stmt.isNull(_columnIndexOfEndedAt)) null else _stmt.getText(_columnIndexOfEndedAt),
            breakMinutes = _stmt.getLong(_columnIndexOfBreakMinutes).toInt(),
            durationSec = if (_stmt.isNull(_columnIndexOfDurationSec)) null else _stmt.getLong(_columnIndexOfDurationSec),
            snapshotHourlyRate = if (_stmt.isNull(_columnIndexOfSnapshotHourlyRate)) null else _stmt.getDouble(_columnIndexOfSnapshotHourlyRate),
            clockInLat = if (_stmt.isNull(_columnIndexOfClockInLat)) null else _stmt.getDouble(_columnIndexOfClockInLat),
            clockInLng = if (_stmt.isNull(_columnIndexOfClockInLng)) null else _stmt.getDouble(_columnIndexOfClockInLng),
            clockOutLat = if (_stmt.isNull(_columnIndexOfClockOutLat)) null else _stmt.getDouble(_columnIndexOfClockOutLat),
            clockOutLng = if (_stmt.isNull(_columnIndexOfClockOutLng)) null else _stmt.getDouble(_columnIndexOfClockOutLng),
            clockInAddress = if (_stmt.isNull(_columnIndexOfClockInAddress)) null else _stmt.getText(_columnIndexOfClockInAddress),
            clockOutAddress = if (_stmt.isNull(_columnIndexOfClockOutAddress)) null else _stmt.getText(_columnIndexOfClockOutAddress),
            clockInTimezone = if (_stmt.isNull(_columnIndexOfClockInTimezone)) null else _stmt.getText(_columnIndexOfClockInTimezone),
            note = if (_stmt.isNull(_columnIndexOfNote)) null else _stmt.getText(_columnIndexOfNote),
            adminNote = if (_stmt.isNull(_columnIndexOfAdminNote)) null else _stmt.getText(_columnIndexOfAdminNote),
            status = _stmt.getText(_columnIndexOfStatus),
            entryType = _stmt.getText(_columnIndexOfEntryType),
            mileageEntryId = if (_stmt.isNull(_columnIndexOfMileageEntryId)) null else _stmt.getText(_columnIndexOfMileageEntryId),
            flagged = _stmt.getLong(_columnIndexOfFlagged).toInt(),
            flagDismissed = _stmt.getLong(_columnIndexOfFlagDismissed).toInt(),
            flagDismissedBy = if (_stmt.isNull(_columnIndexOfFlagDismissedBy)) null else _stmt.getText(_columnIndexOfFlagDismissedBy),
            correctionRequestNote = if (_stmt.isNull(_columnIndexOfCorrectionRequestNote)) null else _stmt.getText(_columnIndexOfCorrectionRequestNote),
            correctionRequestStatus = if (_stmt.isNull(_columnIndexOfCorrectionRequestStatus)) null else _stmt.getText(_columnIndexOfCorrectionRequestStatus),
            createdAt = _stmt.getText(_columnIndexOfCreatedAt),
            updatedAt = _stmt.getText(_columnIndexOfUpdatedAt),
            deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt),
            lastModifiedByRole = if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) null else _stmt.getText(_columnIndexOfLastModifiedByRole),
            lastModifiedByUserId = if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) null else _stmt.getText(_columnIndexOfLastModifiedByUserId)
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
   * Uses the same range rule and ordering as listByCrewAndDateRange but is keyed by jobId, so it
   * collects entries from every crew member on that job. Entries whose jobId is NULL never match,
   * because jobId = ? is not true for NULL.
   */
  override suspend fun listByJobAndDateRange(
    accountId: String,
    jobId: String,
    startIso: String,
    endIso: String,
  ): List<TimeClockEntryEntity> {
    val _sql: String = """
        SELECT * FROM time_clock_entries
        WHERE accountId = ? AND jobId = ?
            AND startedAt >= ? AND startedAt < ? AND deletedAt IS NULL
        ORDER BY startedAt ASC
    """
    // Runs once on a read-only connection outside a transaction, like the other one-shot reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        // jobId takes the second placeholder, and the range bounds follow at 3 and 4, exactly as
        // in listByCrewAndDateRange.
        _stmt.bindText(_argIndex, jobId)
        _argIndex = 3
        _stmt.bindText(_argIndex, startIso)
        _argIndex = 4
        _stmt.bindText(_argIndex, endIso)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfBreakMinutes: Int = getColumnIndexOrThrow(_stmt, "breakMinutes")
        val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
        val _columnIndexOfSnapshotHourlyRate: Int = getColumnIndexOrThrow(_stmt, "snapshotHourlyRate")
        val _columnIndexOfClockInLat: Int = getColumnIndexOrThrow(_stmt, "clockInLat")
        val _columnIndexOfClockInLng: Int = getColumnIndexOrThrow(_stmt, "clockInLng")
        val _columnIndexOfClockOutLat: Int = getColumnIndexOrThrow(_stmt, "clockOutLat")
        val _columnIndexOfClockOutLng: Int = getColumnIndexOrThrow(_stmt, "clockOutLng")
        val _columnIndexOfClockInAddress: Int = getColumnIndexOrThrow(_stmt, "clockInAddress")
        val _columnIndexOfClockOutAddress: Int = getColumnIndexOrThrow(_stmt, "clockOutAddress")
        val _columnIndexOfClockInTimezone: Int = getColumnIndexOrThrow(_stmt, "clockInTimezone")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfAdminNote: Int = getColumnIndexOrThrow(_stmt, "adminNote")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfEntryType: Int = getColumnIndexOrThrow(_stmt, "entryType")
        val _columnIndexOfMileageEntryId: Int = getColumnIndexOrThrow(_stmt, "mileageEntryId")
        val _columnIndexOfFlagged: Int = getColumnIndexOrThrow(_stmt, "flagged")
        val _columnIndexOfFlagDismissed: Int = getColumnIndexOrThrow(_stmt, "flagDismissed")
        val _columnIndexOfFlagDismissedBy: Int = getColumnIndexOrThrow(_stmt, "flagDismissedBy")
        val _columnIndexOfCorrectionRequestNote: Int = getColumnIndexOrThrow(_stmt, "correctionRequestNote")
        val _columnIndexOfCorrectionRequestStatus: Int = getColumnIndexOrThrow(_stmt, "correctionRequestStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // The list is filled in ascending startedAt order and is empty when no entry of the job
        // starts inside the range.
        val _result: MutableList<TimeClockEntryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TimeClockEntryEntity
          _item = TimeClockEntryEntity(
            id = _stmt.getText(_columnIndexOfId),
            accountId = _stmt.getText(_columnIndexOfAccountId),
            crewMemberId = _stmt.getText(_columnIndexOfCrewMemberId),
            jobId = if (_stmt.isNull(_columnIndexOfJobId)) null else _stmt.getText(_columnIndexOfJobId),
            customerId = if (_stmt.isNull(_columnIndexOfCustomerId)) null else _stmt.getText(_columnIndexOfCustomerId),
            categoryId = if (_stmt.isNull(_columnIndexOfCategoryId)) null else _stmt.getText(_columnIndexOfCategoryId),
            scheduledEventId = if (_stmt.isNull(_columnIndexOfScheduledEventId)) null else _stmt.getText(_columnIndexOfScheduledEventId),
            startedAt = _stmt.getText(_columnIndexOfStartedAt),
            endedAt = if (_stmt.isNull(_columnIndexOfEndedAt)) null else _stmt.getText(_columnIndexOfEndedAt),
            breakMinutes = _stmt.getLong(_columnIndexOfBreakMinutes).toInt(),
            durationSec = if (_stmt.isNull(_columnIndexOfDurationSec)) null else _stmt.getLong(_columnIndexOfDurationSec),
            snapshotHourlyRate = if (_stmt.isNull(_columnIndexOfSnapshotHourlyRate)) null else _stmt.getDouble(_columnIndexOfSnapshotHourlyRate),
            clockInLat = if (_stmt.isNull(_columnIndexOfClockInLat)) null else _stmt.getDouble(_columnIndexOfClockInLat),
            clockInLng = if (_stmt.isNull(_columnIndexOfClockInLng)) null else _stmt.getDouble(_columnIndexOfClockInLng),
            clockOutLat = if (_stmt.isNull(_columnIndexOfClockOutLat)) null else _stmt.getDouble(_columnIndexOfClockOutLat),
            clockOutLng = if (_stmt.isNull(_columnIndexOfClockOutLng)) null else _stmt.getDouble(_columnIndexOfClockOutLng),
            clockInAddress = if (_stmt.isNull(_columnIndexOfClockInAddress)) null else _stmt.getText(_columnIndexOfClockInAddress),
            clockOutAddress = if (_stmt.isNull(_columnIndexOfClockOutAddress)) null else _stmt.getText(_columnIndexOfClockOutAddress),
            clockInTimezone = if (_stmt.isNull(_columnIndexOfClockInTimezone)) null else _stmt.getText(_columnIndexOfClockInTimezone),
            note = if (_stmt.isNull(_columnIndexOfNote)) null else _stmt.getText(_columnIndexOfNote),
            adminNote = if (_stmt.isNull(_columnIndexOfAdminNote)) null else _stmt.getText(_columnIndexOfAdminNote),
            status = _stmt.getText(_columnIndexOfStatus),
            entryType = _stmt.getText(_columnIndexOfEntryType),
            mileageEntryId = if (_stmt.isNull(_columnIndexOfMileageEntryId)) null else _stmt.getText(_columnIndexOfMileageEntryId),
            flagged = _stmt.getLong(_columnIndexOfFlagged).toInt(),
            flagDismissed = _stmt.getLong(_columnIndexOfFlagDismissed).toInt(),
            flagDismissedBy = if (_stmt.isNull(_columnIndexOfFlagDismissedBy)) null else _stmt.getText(_columnIndexOfFlagDismissedBy),
            correctionRequestNote = if (_stmt.isNull(_columnIndexOfCorrectionRequestNote)) null else _stmt.getText(_columnIndexOfCorrectionRequestNote),
            correctionRequestStatus = if (_stmt.isNull(_columnIndexOfCorrectionRequestStatus)) null else _stmt.getText(_columnIndexOfCorrectionRequestStatus),
            createdAt = _stmt.getText(_columnIndexOfCreatedAt),
            updatedAt = _stmt.getText(_columnIndexOfUpdatedAt),
            deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt),
            lastModifiedByRole = if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) null else _stmt.getText(_columnIndexOfLastModifiedByRole),
            lastModifiedByUserId = if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) null else _stmt.getText(_columnIndexOfLastModifiedByUserId)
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
   * Reports which type converter classes this DAO needs. The list is empty because every column
   * maps directly to a String, Long, Double or Int property, so no conversion class takes part in
   * reading or writing.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
