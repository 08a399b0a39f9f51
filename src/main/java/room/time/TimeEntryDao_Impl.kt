/*
 * Maps TimeEntryEntity rows in the time_entries table to and from SQLite for the TimeEntryDao
 * interface, using Room's connection helpers. Writes go through performSuspending as writable work
 * inside a transaction. upsert uses a paired insert and update adapter, while stopTimer and
 * softDelete are guarded single-row UPDATEs that only touch rows still open or not yet deleted.
 * Reads bind their filters, look up all 27 column positions by name and decode each row field by
 * field into a TimeEntryEntity. activeTimer and listByJob return Flows that rerun their query
 * whenever time_entries is written, so the three write methods drive updates to those observers.
 */
package room.time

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
 * Holds no state of its own beyond __db and the upsert adapter. Every method prepares its
 * statement on a connection handed out by __db and closes it before returning, so no statement
 * outlives a single call.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_NULLABLE")
public class TimeEntryDao_Impl(
  private val __db: RoomDatabase,
) : TimeEntryDao {
  // Inserts the entry, or updates the existing row with the same id.
  private val __upsertAdapterOfTimeEntryEntity: EntityUpsertAdapter<TimeEntryEntity> =
      EntityUpsertAdapter<TimeEntryEntity>(object : EntityInsertAdapter<TimeEntryEntity>() {
    // The 27 column names and 27 placeholders are matched by position: placeholder n receives
    // whatever bind writes at index n below. Adding, removing or reordering a column means
    // changing this list, the placeholder count and every bind index together, or values land in
    // the wrong columns.
    protected override fun createQuery(): String =
        "INSERT INTO `time_entries` (`id`,`accountId`,`customerId`,`jobId`,`taskId`,`category`,`startedAt`,`endedAt`,`durationSec`,`billable`,`hourlyRate`,`note`,`crewMemberId`,`scheduledEventId`,`clockInLat`,`clockInLng`,`clockOutLat`,`clockOutLng`,`flagged`,`approved`,`approvedBy`,`approvedAt`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Fills all 27 positions from the entity on every call, so an insert always writes every
    // column. Non-null Strings use bindText directly and nullable fields branch to bindNull.
    // Doubles use bindDouble, and the three Booleans are stored as 1 or 0 through bindLong.
    protected override fun bind(statement: SQLiteStatement, entity: TimeEntryEntity) {
      // Position 1 is the id. The update adapter below matches rows on this same value in its
      // WHERE clause, so it decides which existing row the upsert fallback overwrites.
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      // Each nullable field is copied to a local first and then tested, so the value checked for
      // null is the value bound. Example: customerId = null gives bindNull(3), and the column
      // stores SQL NULL, which the readers turn back into null through isNull.
      val _tmpCustomerId: String? = entity.customerId
      if (_tmpCustomerId == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpCustomerId)
      }
      // jobId is required and bound as text at 4. listByJob selects rows by exact equality with
      // this value.
      statement.bindText(4, entity.jobId)
      val _tmpTaskId: String? = entity.taskId
      if (_tmpTaskId == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpTaskId)
      }
      // category and startedAt are required text. startedAt is also the fallback sort key in
      // listByJob while endedAt is NULL.
      statement.bindText(6, entity.category)
      statement.bindText(7, entity.startedAt)
      // endedAt NULL is the state every open-timer query looks for. activeTimer and
      // activeTimerOnce select rows with endedAt IS NULL, and stopTimer only updates such rows.
      // Upserting an entity with endedAt set therefore closes it as far as those queries are
      // concerned.
      val _tmpEndedAt: String? = entity.endedAt
      if (_tmpEndedAt == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpEndedAt)
      }
      // durationSec is bound as an integer at 9. It is not derived here from startedAt and
      // endedAt, so whatever the entity carries is stored as is.
      val _tmpDurationSec: Long? = entity.durationSec
      if (_tmpDurationSec == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmpDurationSec)
      }
      // Booleans become integers: billable = true binds 1 and false binds 0. The readers decode
      // any non-zero stored value as true.
      val _tmp: Int = if (entity.billable) 1 else 0
      statement.bindLong(10, _tmp.toLong())
      // hourlyRate is stored as a floating value through bindDouble. A null rate is kept as NULL,
      // not 0.0, so a missing rate stays distinct from a zero rate.
      val _tmpHourlyRate: Double? = entity.hourlyRate
      if (_tmpHourlyRate == null) {
        statement.bindNull(11)
      } else {
        statement.bindDouble(11, _tmpHourlyRate)
      }
      val _tmpNote: String? = entity.note
      if (_tmpNote == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpNote)
      }
      val _tmpCrewMemberId: String? = entity.crewMemberId
      if (_tmpCrewMemberId == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpCrewMemberId)
      }
      val _tmpScheduledEventId: String? = entity.scheduledEventId
      if (_tmpScheduledEventId == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpScheduledEventId)
      }
      // The four clock coordinates are bound independently at 15 to 18. A row can therefore hold
      // clock-in coordinates with NULL clock-out ones, or any other mix.
      val _tmpClockInLat: Double? = entity.clockInLat
      if (_tmpClockInLat == null) {
        statement.bindNull(15)
      } else {
        statement.bindDouble(15, _tmpClockInLat)
      }
      val _tmpClockInLng: Double? = entity.clockInLng
      if (_tmpClockInLng == null) {
        statement.bindNull(16)
      } else {
        statement.bindDouble(16, _tmpClockInLng)
      }
      val _tmpClockOutLat: Double? = entity.clockOutLat
      if (_tmpClockOutLat == null) {
        statement.bindNull(17)
      } else {
        statement.bindDouble(17, _tmpClockOutLat)
      }
      val _tmpClockOutLng: Double? = entity.clockOutLng
      if (_tmpClockOutLng == null) {
        statement.bindNull(18)
      } else {
        statement.bindDouble(18, _tmpClockOutLng)
      }
      // flagged at 19 and approved at 20 use the same 1/0 encoding as billable.
      val _tmp_1: Int = if (entity.flagged) 1 else 0
      statement.bindLong(19, _tmp_1.toLong())
      val _tmp_2: Int = if (entity.approved) 1 else 0
      statement.bindLong(20, _tmp_2.toLong())
      // approvedBy and approvedAt are bound independently. Nothing here requires them to be set
      // together or to agree with approved.
      val _tmpApprovedBy: String? = entity.approvedBy
      if (_tmpApprovedBy == null) {
        statement.bindNull(21)
      } else {
        statement.bindText(21, _tmpApprovedBy)
      }
      val _tmpApprovedAt: String? = entity.approvedAt
      if (_tmpApprovedAt == null) {
        statement.bindNull(22)
      } else {
        statement.bindText(22, _tmpApprovedAt)
      }
      // createdAt and updatedAt are required text, written exactly as the entity holds them.
      // stopTimer and softDelete later overwrite updatedAt with their own timestamp argument.
      statement.bindText(23, entity.createdAt)
      statement.bindText(24, entity.updatedAt)
      // deletedAt NULL marks a live row. Every read except getByIdOnce filters on deletedAt IS
      // NULL, and softDelete only sets it while it is still NULL. An upsert that writes a non-null
      // value here hides the row from those reads.
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(25)
      } else {
        statement.bindText(25, _tmpDeletedAt)
      }
      // Positions 26 and 27 carry who last changed the row. Only upsert writes them; stopTimer and
      // softDelete leave them as they were.
      val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
      if (_tmpLastModifiedByRole == null) {
        statement.bindNull(26)
      } else {
        statement.bindText(26, _tmpLastModifiedByRole)
      }
      val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
      if (_tmpLastModifiedByUserId == null) {
        statement.bindNull(27)
      } else {
        statement.bindText(27, _tmpLastModifiedByUserId)
      }
    }
  }
  , object : EntityDeleteOrUpdateAdapter<TimeEntryEntity>() {
    // Used by the upsert adapter when the insert conflicts. SET names all 27 columns in the same
    // order as the insert, so positions 1 to 27 mean the same column in both statements. Position
    // 28 is the WHERE id.
    protected override fun createQuery(): String =
        "UPDATE `time_entries` SET `id` = ?,`accountId` = ?,`customerId` = ?,`jobId` = ?,`taskId` = ?,`category` = ?,`startedAt` = ?,`endedAt` = ?,`durationSec` = ?,`billable` = ?,`hourlyRate` = ?,`note` = ?,`crewMemberId` = ?,`scheduledEventId` = ?,`clockInLat` = ?,`clockInLng` = ?,`clockOutLat` = ?,`clockOutLng` = ?,`flagged` = ?,`approved` = ?,`approvedBy` = ?,`approvedAt` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

    // Binds positions 1 to 27 exactly as the insert adapter's bind does, then binds the id again
    // for the WHERE clause. The two bind bodies must stay identical in those 27 positions. A
    // change to one alone would write fields into different columns depending on whether the row
    // already existed.
    protected override fun bind(statement: SQLiteStatement, entity: TimeEntryEntity) {
      // id is written back into itself: SET id at 1 and WHERE id at 28 carry the same entity.id,
      // so the row keeps its key.
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      val _tmpCustomerId: String? = entity.customerId
      if (_tmpCustomerId == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpCustomerId)
      }
      statement.bindText(4, entity.jobId)
      val _tmpTaskId: String? = entity.taskId
      if (_tmpTaskId == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpTaskId)
      }
      statement.bindText(6, entity.category)
      statement.bindText(7, entity.startedAt)
      val _tmpEndedAt: String? = entity.endedAt
      if (_tmpEndedAt == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpEndedAt)
      }
      val _tmpDurationSec: Long? = entity.durationSec
      if (_tmpDurationSec == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmpDurationSec)
      }
      val _tmp: Int = if (entity.billable) 1 else 0
      statement.bindLong(10, _tmp.toLong())
      val _tmpHourlyRate: Double? = entity.hourlyRate
      if (_tmpHourlyRate == null) {
        statement.bindNull(11)
      } else {
        statement.bindDouble(11, _tmpHourlyRate)
      }
      val _tmpNote: String? = entity.note
      if (_tmpNote == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpNote)
      }
      val _tmpCrewMemberId: String? = entity.crewMemberId
      if (_tmpCrewMemberId == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpCrewMemberId)
      }
      val _tmpScheduledEventId: String? = entity.scheduledEventId
      if (_tmpScheduledEventId == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpScheduledEventId)
      }
      val _tmpClockInLat: Double? = entity.clockInLat
      if (_tmpClockInLat == null) {
        statement.bindNull(15)
      } else {
        statement.bindDouble(15, _tmpClockInLat)
      }
      val _tmpClockInLng: Double? = entity.clockInLng
      if (_tmpClockInLng == null) {
        statement.bindNull(16)
      } else {
        statement.bindDouble(16, _tmpClockInLng)
      }
      val _tmpClockOutLat: Double? = entity.clockOutLat
      if (_tmpClockOutLat == null) {
        statement.bindNull(17)
      } else {
        statement.bindDouble(17, _tmpClockOutLat)
      }
      val _tmpClockOutLng: Double? = entity.clockOutLng
      if (_tmpClockOutLng == null) {
        statement.bindNull(18)
      } else {
        statement.bindDouble(18, _tmpClockOutLng)
      }
      val _tmp_1: Int = if (entity.flagged) 1 else 0
      statement.bindLong(19, _tmp_1.toLong())
      val _tmp_2: Int = if (entity.approved) 1 else 0
      statement.bindLong(20, _tmp_2.toLong())
      val _tmpApprovedBy: String? = entity.approvedBy
      if (_tmpApprovedBy == null) {
        statement.bindNull(21)
      } else {
        statement.bindText(21, _tmpApprovedBy)
      }
      val _tmpApprovedAt: String? = entity.approvedAt
      if (_tmpApprovedAt == null) {
        statement.bindNull(22)
      } else {
        statement.bindText(22, _tmpApprovedAt)
      }
      statement.bindText(23, entity.createdAt)
      statement.bindText(24, entity.updatedAt)
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(25)
      } else {
        statement.bindText(25, _tmpDeletedAt)
      }
      val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
      if (_tmpLastModifiedByRole == null) {
        statement.bindNull(26)
      } else {
        statement.bindText(26, _tmpLastModifiedByRole)
      }
      val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
      if (_tmpLastModifiedByUserId == null) {
        statement.bindNull(27)
      } else {
        statement.bindText(27, _tmpLastModifiedByUserId)
      }
      // Position 28 selects the row to update. Example: an entity with id e1 binds e1 at 1 and at
      // 28, giving UPDATE ... SET id = e1, ... WHERE id = e1.
      statement.bindText(28, entity.id)
    }
  }
  )

  /**
   * performSuspending is called with isReadOnly false and inTransaction true. The insert attempt
   * and any update fallback therefore run on a writable connection inside one transaction. The
   * upsert adapter tries the INSERT first and, on a unique or primary-key conflict, runs the
   * UPDATE for the same entity.
   */
  public override suspend fun upsert(entry: TimeEntryEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfTimeEntryEntity.upsert(_connection, entry)
  }

  /**
   * Closes one open entry by setting endedAt, durationSec and updatedAt on the row with this id
   * and accountId that is neither ended nor deleted. The duration comes from the caller, not from
   * startedAt. Calling it on an already stopped or deleted entry, or with another accountId,
   * changes nothing and raises no error.
   */
  public override suspend fun stopTimer(
    accountId: String,
    id: String,
    endedIso: String,
    durationSec: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "\n        UPDATE time_entries\n        SET endedAt = ?,\n            durationSec = ?,\n            updatedAt = ?\n        WHERE id = ?\n          AND accountId = ?\n          AND endedAt IS NULL\n          AND deletedAt IS NULL\n    "
    // The statement is prepared on the connection given by performSuspending and closed in the
    // finally block, so it is released even when a bind or the step throws.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // endedIso fills two placeholders: position 1 for endedAt and position 3 for updatedAt, so
      // both columns get the same value. Example: endedIso T binds T at 1 and at 3.
      _stmt.bindText(_argIndex, endedIso)
      _argIndex = 2
      // durationSec goes to position 2 as an integer, exactly as passed, with no check against the
      // start time.
      _stmt.bindLong(_argIndex, durationSec)
      _argIndex = 3
      _stmt.bindText(_argIndex, endedIso)
      _argIndex = 4
      // id at 4 and accountId at 5 must both match. The endedAt IS NULL and deletedAt IS NULL
      // conditions are fixed in the SQL and need no binding.
      _stmt.bindText(_argIndex, id)
      _argIndex = 5
      _stmt.bindText(_argIndex, accountId)
      // One step runs the UPDATE. Its result and the number of changed rows are not read, so a
      // call that matches no row returns normally. When a row does change, Room's tracking of
      // time_entries reruns the Flows from activeTimer and listByJob.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Marks one live entry as deleted by setting deletedAt and updatedAt to whenIso; the row itself
   * stays in the table. The deletedAt IS NULL condition keeps the first deletion time. Example: a
   * first call with W1 and a second with W2 leave deletedAt at W1, because the second call matches
   * no row.
   */
  public override suspend fun softDelete(
    accountId: String,
    id: String,
    whenIso: String,
  ): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String =
        "\n        UPDATE time_entries\n        SET deletedAt = ?, updatedAt = ?\n        WHERE id = ? AND accountId = ? AND deletedAt IS NULL\n    "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // whenIso is bound at 1 for deletedAt and again at 2 for updatedAt.
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 2
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 3
      // id at 3 and accountId at 4 restrict the update to that account's row. A matching id under
      // another account is left unchanged.
      _stmt.bindText(_argIndex, id)
      _argIndex = 4
      _stmt.bindText(_argIndex, accountId)
      // As in stopTimer, the step result is ignored, so deleting a missing or already deleted
      // entry is silent.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns a Flow that runs the query when collected and again whenever time_entries is written,
   * emitting the account's open entry or null. createFlow gets inTransaction false and the table
   * list. upsert, stopTimer and softDelete all write to that table, so starting, stopping or
   * deleting a timer causes a new emission.
   */
  public override fun activeTimer(accountId: String): Flow<TimeEntryEntity?> = createFlow(__db, false, arrayOf("time_entries")) { _connection
      ->
    val _sql: String =
        "\n        SELECT * FROM time_entries\n        WHERE accountId = ?\n          AND endedAt IS NULL\n          AND deletedAt IS NULL\n        LIMIT 1\n    "
    // A fresh statement is prepared on each rerun and closed in the finally block after the row is
    // decoded.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Only accountId is bound; the open-timer conditions are written into the SQL.
      _stmt.bindText(_argIndex, accountId)
      // Column positions are looked up by name in the SELECT * result on every run.
      // getColumnIndexOrThrow throws if any expected column is missing, so a table without one of
      // these 27 columns fails here before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
      val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
      val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
      val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
      val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
      val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
      val _columnIndexOfBillable: Int = getColumnIndexOrThrow(_stmt, "billable")
      val _columnIndexOfHourlyRate: Int = getColumnIndexOrThrow(_stmt, "hourlyRate")
      val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
      val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
      val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
      val _columnIndexOfClockInLat: Int = getColumnIndexOrThrow(_stmt, "clockInLat")
      val _columnIndexOfClockInLng: Int = getColumnIndexOrThrow(_stmt, "clockInLng")
      val _columnIndexOfClockOutLat: Int = getColumnIndexOrThrow(_stmt, "clockOutLat")
      val _columnIndexOfClockOutLng: Int = getColumnIndexOrThrow(_stmt, "clockOutLng")
      val _columnIndexOfFlagged: Int = getColumnIndexOrThrow(_stmt, "flagged")
      val _columnIndexOfApproved: Int = getColumnIndexOrThrow(_stmt, "approved")
      val _columnIndexOfApprovedBy: Int = getColumnIndexOrThrow(_stmt, "approvedBy")
      val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
      val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
          "lastModifiedByUserId")
      // LIMIT 1 with no ORDER BY means one step is enough: a row becomes the result, and no row
      // gives null. If several open entries exist for the account, the query does not choose which
      // one is returned.
      val _result: TimeEntryEntity?
      if (_stmt.step()) {
        val _tmpId: String
        // Required columns are read with getText and no null check, relying on the table holding
        // text there.
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
        // Nullable columns are checked with isNull first, so SQL NULL becomes Kotlin null instead
        // of being read as text.
        val _tmpCustomerId: String?
        if (_stmt.isNull(_columnIndexOfCustomerId)) {
          _tmpCustomerId = null
        } else {
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
        }
        val _tmpJobId: String
        _tmpJobId = _stmt.getText(_columnIndexOfJobId)
        val _tmpTaskId: String?
        if (_stmt.isNull(_columnIndexOfTaskId)) {
          _tmpTaskId = null
        } else {
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
        }
        val _tmpCategory: String
        _tmpCategory = _stmt.getText(_columnIndexOfCategory)
        val _tmpStartedAt: String
        _tmpStartedAt = _stmt.getText(_columnIndexOfStartedAt)
        val _tmpEndedAt: String?
        if (_stmt.isNull(_columnIndexOfEndedAt)) {
          _tmpEndedAt = null
        } else {
          _tmpEndedAt = _stmt.getText(_columnIndexOfEndedAt)
        }
        val _tmpDurationSec: Long?
        if (_stmt.isNull(_columnIndexOfDurationSec)) {
          _tmpDurationSec = null
        } else {
          // durationSec is read with getLong only when the column is not NULL; otherwise the field
          // stays null.
          _tmpDurationSec = _stmt.getLong(_columnIndexOfDurationSec)
        }
        val _tmpBillable: Boolean
        val _tmp: Int
        // Booleans are decoded from the stored integer: 1 gives true, 0 gives false, and any other
        // non-zero value also gives true.
        _tmp = _stmt.getLong(_columnIndexOfBillable).toInt()
        _tmpBillable = _tmp != 0
        val _tmpHourlyRate: Double?
        if (_stmt.isNull(_columnIndexOfHourlyRate)) {
          _tmpHourlyRate = null
        } else {
          _tmpHourlyRate = _stmt.getDouble(_columnIndexOfHourlyRate)
        }
        val _tmpNote: String?
        if (_stmt.isNull(_columnIndexOfNote)) {
          _tmpNote = null
        } else {
          _tmpNote = _stmt.getText(_columnIndexOfNote)
        }
        val _tmpCrewMemberId: String?
        if (_stmt.isNull(_columnIndexOfCrewMemberId)) {
          _tmpCrewMemberId = null
        } else {
          _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
        }
        val _tmpScheduledEventId: String?
        if (_stmt.isNull(_columnIndexOfScheduledEventId)) {
          _tmpScheduledEventId = null
        } else {
          _tmpScheduledEventId = _stmt.getText(_columnIndexOfScheduledEventId)
        }
        val _tmpClockInLat: Double?
        if (_stmt.isNull(_columnIndexOfClockInLat)) {
          _tmpClockInLat = null
        } else {
          _tmpClockInLat = _stmt.getDouble(_columnIndexOfClockInLat)
        }
        val _tmpClockInLng: Double?
        if (_stmt.isNull(_columnIndexOfClockInLng)) {
          _tmpClockInLng = null
        } else {
          _tmpClockInLng = _stmt.getDouble(_columnIndexOfClockInLng)
        }
        val _tmpClockOutLat: Double?
        if (_stmt.isNull(_columnIndexOfClockOutLat)) {
          _tmpClockOutLat = null
        } else {
          _tmpClockOutLat = _stmt.getDouble(_columnIndexOfClockOutLat)
        }
        val _tmpClockOutLng: Double?
        if (_stmt.isNull(_columnIndexOfClockOutLng)) {
          _tmpClockOutLng = null
        } else {
          _tmpClockOutLng = _stmt.getDouble(_columnIndexOfClockOutLng)
        }
        val _tmpFlagged: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfFlagged).toInt()
        _tmpFlagged = _tmp_1 != 0
        val _tmpApproved: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfApproved).toInt()
        _tmpApproved = _tmp_2 != 0
        val _tmpApprovedBy: String?
        if (_stmt.isNull(_columnIndexOfApprovedBy)) {
          _tmpApprovedBy = null
        } else {
          _tmpApprovedBy = _stmt.getText(_columnIndexOfApprovedBy)
        }
        val _tmpApprovedAt: String?
        if (_stmt.isNull(_columnIndexOfApprovedAt)) {
          _tmpApprovedAt = null
        } else {
          _tmpApprovedAt = _stmt.getText(_columnIndexOfApprovedAt)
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
        // The constructor receives all 27 values by position, in the same order as the columns.
        // Many are Strings or nullable Strings, so reordering TimeEntryEntity's constructor
        // parameters would still compile but put values into the wrong fields. This call must
        // follow such a change.
        _result =
            TimeEntryEntity(_tmpId,_tmpAccountId,_tmpCustomerId,_tmpJobId,_tmpTaskId,_tmpCategory,_tmpStartedAt,_tmpEndedAt,_tmpDurationSec,_tmpBillable,_tmpHourlyRate,_tmpNote,_tmpCrewMemberId,_tmpScheduledEventId,_tmpClockInLat,_tmpClockInLng,_tmpClockOutLat,_tmpClockOutLng,_tmpFlagged,_tmpApproved,_tmpApprovedBy,_tmpApprovedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
      } else {
        _result = null
      }
      // The value goes back to createFlow, which emits it; the finally block closes the statement
      // before control leaves the lambda.
      return@createFlow _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same query and decoding as activeTimer, but it runs once. performSuspending gets isReadOnly
   * true and inTransaction false. The call returns the open entry, or null, as it is at that
   * moment, without watching for later changes.
   */
  public override suspend fun activeTimerOnce(accountId: String): TimeEntryEntity? = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String =
        "\n        SELECT * FROM time_entries\n        WHERE accountId = ?\n          AND endedAt IS NULL\n          AND deletedAt IS NULL\n        LIMIT 1\n    "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      // Columns are found by name on this statement too, so the one-shot and Flow readers fail the
      // same way if the table lacks a column.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
      val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
      val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
      val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
      val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
      val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
      val _columnIndexOfBillable: Int = getColumnIndexOrThrow(_stmt, "billable")
      val _columnIndexOfHourlyRate: Int = getColumnIndexOrThrow(_stmt, "hourlyRate")
      val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
      val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
      val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
      val _columnIndexOfClockInLat: Int = getColumnIndexOrThrow(_stmt, "clockInLat")
      val _columnIndexOfClockInLng: Int = getColumnIndexOrThrow(_stmt, "clockInLng")
      val _columnIndexOfClockOutLat: Int = getColumnIndexOrThrow(_stmt, "clockOutLat")
      val _columnIndexOfClockOutLng: Int = getColumnIndexOrThrow(_stmt, "clockOutLng")
      val _columnIndexOfFlagged: Int = getColumnIndexOrThrow(_stmt, "flagged")
      val _columnIndexOfApproved: Int = getColumnIndexOrThrow(_stmt, "approved")
      val _columnIndexOfApprovedBy: Int = getColumnIndexOrThrow(_stmt, "approvedBy")
      val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
      val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
          "lastModifiedByUserId")
      // One step decides the result, as in activeTimer: the first matching row, or null when none
      // matches.
      val _result: TimeEntryEntity?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
        val _tmpCustomerId: String?
        if (_stmt.isNull(_columnIndexOfCustomerId)) {
          _tmpCustomerId = null
        } else {
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
        }
        val _tmpJobId: String
        _tmpJobId = _stmt.getText(_columnIndexOfJobId)
        val _tmpTaskId: String?
        if (_stmt.isNull(_columnIndexOfTaskId)) {
          _tmpTaskId = null
        } else {
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
        }
        val _tmpCategory: String
        _tmpCategory = _stmt.getText(_columnIndexOfCategory)
        val _tmpStartedAt: String
        _tmpStartedAt = _stmt.getText(_columnIndexOfStartedAt)
        val _tmpEndedAt: String?
        if (_stmt.isNull(_columnIndexOfEndedAt)) {
          _tmpEndedAt = null
        } else {
          _tmpEndedAt = _stmt.getText(_columnIndexOfEndedAt)
        }
        val _tmpDurationSec: Long?
        if (_stmt.isNull(_columnIndexOfDurationSec)) {
          _tmpDurationSec = null
        } else {
          _tmpDurationSec = _stmt.getLong(_columnIndexOfDurationSec)
        }
        val _tmpBillable: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfBillable).toInt()
        _tmpBillable = _tmp != 0
        val _tmpHourlyRate: Double?
        if (_stmt.isNull(_columnIndexOfHourlyRate)) {
          _tmpHourlyRate = null
        } else {
          _tmpHourlyRate = _stmt.getDouble(_columnIndexOfHourlyRate)
        }
        val _tmpNote: String?
        if (_stmt.isNull(_columnIndexOfNote)) {
          _tmpNote = null
        } else {
          _tmpNote = _stmt.getText(_columnIndexOfNote)
        }
        val _tmpCrewMemberId: String?
        if (_stmt.isNull(_columnIndexOfCrewMemberId)) {
          _tmpCrewMemberId = null
        } else {
          _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
        }
        val _tmpScheduledEventId: String?
        if (_stmt.isNull(_columnIndexOfScheduledEventId)) {
          _tmpScheduledEventId = null
        } else {
          _tmpScheduledEventId = _stmt.getText(_columnIndexOfScheduledEventId)
        }
        val _tmpClockInLat: Double?
        if (_stmt.isNull(_columnIndexOfClockInLat)) {
          _tmpClockInLat = null
        } else {
          _tmpClockInLat = _stmt.getDouble(_columnIndexOfClockInLat)
        }
        val _tmpClockInLng: Double?
        if (_stmt.isNull(_columnIndexOfClockInLng)) {
          _tmpClockInLng = null
        } else {
          _tmpClockInLng = _stmt.getDouble(_columnIndexOfClockInLng)
        }
        val _tmpClockOutLat: Double?
        if (_stmt.isNull(_columnIndexOfClockOutLat)) {
          _tmpClockOutLat = null
        } else {
          _tmpClockOutLat = _stmt.getDouble(_columnIndexOfClockOutLat)
        }
        val _tmpClockOutLng: Double?
        if (_stmt.isNull(_columnIndexOfClockOutLng)) {
          _tmpClockOutLng = null
        } else {
          _tmpClockOutLng = _stmt.getDouble(_columnIndexOfClockOutLng)
        }
        val _tmpFlagged: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfFlagged).toInt()
        _tmpFlagged = _tmp_1 != 0
        val _tmpApproved: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfApproved).toInt()
        _tmpApproved = _tmp_2 != 0
        val _tmpApprovedBy: String?
        if (_stmt.isNull(_columnIndexOfApprovedBy)) {
          _tmpApprovedBy = null
        } else {
          _tmpApprovedBy = _stmt.getText(_columnIndexOfApprovedBy)
        }
        val _tmpApprovedAt: String?
        if (_stmt.isNull(_columnIndexOfApprovedAt)) {
          _tmpApprovedAt = null
        } else {
          _tmpApprovedAt = _stmt.getText(_columnIndexOfApprovedAt)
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
        _result =
            TimeEntryEntity(_tmpId,_tmpAccountId,_tmpCustomerId,_tmpJobId,_tmpTaskId,_tmpCategory,_tmpStartedAt,_tmpEndedAt,_tmpDurationSec,_tmpBillable,_tmpHourlyRate,_tmpNote,_tmpCrewMemberId,_tmpScheduledEventId,_tmpClockInLat,_tmpClockInLng,_tmpClockOutLat,_tmpClockOutLng,_tmpFlagged,_tmpApproved,_tmpApprovedBy,_tmpApprovedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
      } else {
        _result = null
      }
      // Returned from performSuspending after the finally block has closed the statement.
      return@performSuspending _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads every non-deleted entry of the account in one read-only pass without a transaction. Both
   * open and stopped entries are included, since only deletedAt is filtered. The query has no
   * ORDER BY, so the list order is not fixed by the query.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<TimeEntryEntity> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String =
        "\n        SELECT * FROM time_entries\n        WHERE accountId = ? AND deletedAt IS NULL\n    "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
      val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
      val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
      val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
      val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
      val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
      val _columnIndexOfBillable: Int = getColumnIndexOrThrow(_stmt, "billable")
      val _columnIndexOfHourlyRate: Int = getColumnIndexOrThrow(_stmt, "hourlyRate")
      val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
      val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
      val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
      val _columnIndexOfClockInLat: Int = getColumnIndexOrThrow(_stmt, "clockInLat")
      val _columnIndexOfClockInLng: Int = getColumnIndexOrThrow(_stmt, "clockInLng")
      val _columnIndexOfClockOutLat: Int = getColumnIndexOrThrow(_stmt, "clockOutLat")
      val _columnIndexOfClockOutLng: Int = getColumnIndexOrThrow(_stmt, "clockOutLng")
      val _columnIndexOfFlagged: Int = getColumnIndexOrThrow(_stmt, "flagged")
      val _columnIndexOfApproved: Int = getColumnIndexOrThrow(_stmt, "approved")
      val _columnIndexOfApprovedBy: Int = getColumnIndexOrThrow(_stmt, "approvedBy")
      val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
      val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
          "lastModifiedByUserId")
      // Starts empty, so an account with no live entries yields an empty list, never null.
      val _result: MutableList<TimeEntryEntity> = mutableListOf()
      // step returns false after the last row, ending the loop. Each true step decodes the current
      // row into one new TimeEntryEntity.
      while (_stmt.step()) {
        val _item: TimeEntryEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
        val _tmpCustomerId: String?
        if (_stmt.isNull(_columnIndexOfCustomerId)) {
          _tmpCustomerId = null
        } else {
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
        }
        val _tmpJobId: String
        _tmpJobId = _stmt.getText(_columnIndexOfJobId)
        val _tmpTaskId: String?
        if (_stmt.isNull(_columnIndexOfTaskId)) {
          _tmpTaskId = null
        } else {
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
        }
        val _tmpCategory: String
        _tmpCategory = _stmt.getText(_columnIndexOfCategory)
        val _tmpStartedAt: String
        _tmpStartedAt = _stmt.getText(_columnIndexOfStartedAt)
        val _tmpEndedAt: String?
        if (_stmt.isNull(_columnIndexOfEndedAt)) {
          _tmpEndedAt = null
        } else {
          _tmpEndedAt = _stmt.getText(_columnIndexOfEndedAt)
        }
        val _tmpDurationSec: Long?
        if (_stmt.isNull(_columnIndexOfDurationSec)) {
          _tmpDurationSec = null
        } else {
          _tmpDurationSec = _stmt.getLong(_columnIndexOfDurationSec)
        }
        val _tmpBillable: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfBillable).toInt()
        _tmpBillable = _tmp != 0
        val _tmpHourlyRate: Double?
        if (_stmt.isNull(_columnIndexOfHourlyRate)) {
          _tmpHourlyRate = null
        } else {
          _tmpHourlyRate = _stmt.getDouble(_columnIndexOfHourlyRate)
        }
        val _tmpNote: String?
        if (_stmt.isNull(_columnIndexOfNote)) {
          _tmpNote = null
        } else {
          _tmpNote = _stmt.getText(_columnIndexOfNote)
        }
        val _tmpCrewMemberId: String?
        if (_stmt.isNull(_columnIndexOfCrewMemberId)) {
          _tmpCrewMemberId = null
        } else {
          _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
        }
        val _tmpScheduledEventId: String?
        if (_stmt.isNull(_columnIndexOfScheduledEventId)) {
          _tmpScheduledEventId = null
        } else {
          _tmpScheduledEventId = _stmt.getText(_columnIndexOfScheduledEventId)
        }
        val _tmpClockInLat: Double?
        if (_stmt.isNull(_columnIndexOfClockInLat)) {
          _tmpClockInLat = null
        } else {
          _tmpClockInLat = _stmt.getDouble(_columnIndexOfClockInLat)
        }
        val _tmpClockInLng: Double?
        if (_stmt.isNull(_columnIndexOfClockInLng)) {
          _tmpClockInLng = null
        } else {
          _tmpClockInLng = _stmt.getDouble(_columnIndexOfClockInLng)
        }
        val _tmpClockOutLat: Double?
        if (_stmt.isNull(_columnIndexOfClockOutLat)) {
          _tmpClockOutLat = null
        } else {
          _tmpClockOutLat = _stmt.getDouble(_columnIndexOfClockOutLat)
        }
        val _tmpClockOutLng: Double?
        if (_stmt.isNull(_columnIndexOfClockOutLng)) {
          _tmpClockOutLng = null
        } else {
          _tmpClockOutLng = _stmt.getDouble(_columnIndexOfClockOutLng)
        }
        val _tmpFlagged: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfFlagged).toInt()
        _tmpFlagged = _tmp_1 != 0
        val _tmpApproved: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfApproved).toInt()
        _tmpApproved = _tmp_2 != 0
        val _tmpApprovedBy: String?
        if (_stmt.isNull(_columnIndexOfApprovedBy)) {
          _tmpApprovedBy = null
        } else {
          _tmpApprovedBy = _stmt.getText(_columnIndexOfApprovedBy)
        }
        val _tmpApprovedAt: String?
        if (_stmt.isNull(_columnIndexOfApprovedAt)) {
          _tmpApprovedAt = null
        } else {
          _tmpApprovedAt = _stmt.getText(_columnIndexOfApprovedAt)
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
        _item =
            TimeEntryEntity(_tmpId,_tmpAccountId,_tmpCustomerId,_tmpJobId,_tmpTaskId,_tmpCategory,_tmpStartedAt,_tmpEndedAt,_tmpDurationSec,_tmpBillable,_tmpHourlyRate,_tmpNote,_tmpCrewMemberId,_tmpScheduledEventId,_tmpClockInLat,_tmpClockInLng,_tmpClockOutLat,_tmpClockOutLng,_tmpFlagged,_tmpApproved,_tmpApprovedBy,_tmpApprovedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        // Rows are appended in the order the statement returns them.
        _result.add(_item)
      }
      return@performSuspending _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Looks up one entry by id alone. Unlike the other reads it neither filters on accountId nor
   * excludes soft-deleted rows. A deleted entry is returned with its deletedAt set, so callers
   * must check that field themselves.
   */
  public override suspend fun getByIdOnce(id: String): TimeEntryEntity? = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String = "SELECT * FROM time_entries WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // id is the only bound value; only the first returned row is read.
      _stmt.bindText(_argIndex, id)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
      val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
      val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
      val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
      val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
      val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
      val _columnIndexOfBillable: Int = getColumnIndexOrThrow(_stmt, "billable")
      val _columnIndexOfHourlyRate: Int = getColumnIndexOrThrow(_stmt, "hourlyRate")
      val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
      val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
      val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
      val _columnIndexOfClockInLat: Int = getColumnIndexOrThrow(_stmt, "clockInLat")
      val _columnIndexOfClockInLng: Int = getColumnIndexOrThrow(_stmt, "clockInLng")
      val _columnIndexOfClockOutLat: Int = getColumnIndexOrThrow(_stmt, "clockOutLat")
      val _columnIndexOfClockOutLng: Int = getColumnIndexOrThrow(_stmt, "clockOutLng")
      val _columnIndexOfFlagged: Int = getColumnIndexOrThrow(_stmt, "flagged")
      val _columnIndexOfApproved: Int = getColumnIndexOrThrow(_stmt, "approved")
      val _columnIndexOfApprovedBy: Int = getColumnIndexOrThrow(_stmt, "approvedBy")
      val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
      val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
          "lastModifiedByUserId")
      val _result: TimeEntryEntity?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
        val _tmpCustomerId: String?
        if (_stmt.isNull(_columnIndexOfCustomerId)) {
          _tmpCustomerId = null
        } else {
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
        }
        val _tmpJobId: String
        _tmpJobId = _stmt.getText(_columnIndexOfJobId)
        val _tmpTaskId: String?
        if (_stmt.isNull(_columnIndexOfTaskId)) {
          _tmpTaskId = null
        } else {
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
        }
        val _tmpCategory: String
        _tmpCategory = _stmt.getText(_columnIndexOfCategory)
        val _tmpStartedAt: String
        _tmpStartedAt = _stmt.getText(_columnIndexOfStartedAt)
        val _tmpEndedAt: String?
        if (_stmt.isNull(_columnIndexOfEndedAt)) {
          _tmpEndedAt = null
        } else {
          _tmpEndedAt = _stmt.getText(_columnIndexOfEndedAt)
        }
        val _tmpDurationSec: Long?
        if (_stmt.isNull(_columnIndexOfDurationSec)) {
          _tmpDurationSec = null
        } else {
          _tmpDurationSec = _stmt.getLong(_columnIndexOfDurationSec)
        }
        val _tmpBillable: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfBillable).toInt()
        _tmpBillable = _tmp != 0
        val _tmpHourlyRate: Double?
        if (_stmt.isNull(_columnIndexOfHourlyRate)) {
          _tmpHourlyRate = null
        } else {
          _tmpHourlyRate = _stmt.getDouble(_columnIndexOfHourlyRate)
        }
        val _tmpNote: String?
        if (_stmt.isNull(_columnIndexOfNote)) {
          _tmpNote = null
        } else {
          _tmpNote = _stmt.getText(_columnIndexOfNote)
        }
        val _tmpCrewMemberId: String?
        if (_stmt.isNull(_columnIndexOfCrewMemberId)) {
          _tmpCrewMemberId = null
        } else {
          _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
        }
        val _tmpScheduledEventId: String?
        if (_stmt.isNull(_columnIndexOfScheduledEventId)) {
          _tmpScheduledEventId = null
        } else {
          _tmpScheduledEventId = _stmt.getText(_columnIndexOfScheduledEventId)
        }
        val _tmpClockInLat: Double?
        if (_stmt.isNull(_columnIndexOfClockInLat)) {
          _tmpClockInLat = null
        } else {
          _tmpClockInLat = _stmt.getDouble(_columnIndexOfClockInLat)
        }
        val _tmpClockInLng: Double?
        if (_stmt.isNull(_columnIndexOfClockInLng)) {
          _tmpClockInLng = null
        } else {
          _tmpClockInLng = _stmt.getDouble(_columnIndexOfClockInLng)
        }
        val _tmpClockOutLat: Double?
        if (_stmt.isNull(_columnIndexOfClockOutLat)) {
          _tmpClockOutLat = null
        } else {
          _tmpClockOutLat = _stmt.getDouble(_columnIndexOfClockOutLat)
        }
        val _tmpClockOutLng: Double?
        if (_stmt.isNull(_columnIndexOfClockOutLng)) {
          _tmpClockOutLng = null
        } else {
          _tmpClockOutLng = _stmt.getDouble(_columnIndexOfClockOutLng)
        }
        val _tmpFlagged: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfFlagged).toInt()
        _tmpFlagged = _tmp_1 != 0
        val _tmpApproved: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfApproved).toInt()
        _tmpApproved = _tmp_2 != 0
        val _tmpApprovedBy: String?
        if (_stmt.isNull(_columnIndexOfApprovedBy)) {
          _tmpApprovedBy = null
        } else {
          _tmpApprovedBy = _stmt.getText(_columnIndexOfApprovedBy)
        }
        val _tmpApprovedAt: String?
        if (_stmt.isNull(_columnIndexOfApprovedAt)) {
          _tmpApprovedAt = null
        } else {
          _tmpApprovedAt = _stmt.getText(_columnIndexOfApprovedAt)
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
        _result =
            TimeEntryEntity(_tmpId,_tmpAccountId,_tmpCustomerId,_tmpJobId,_tmpTaskId,_tmpCategory,_tmpStartedAt,_tmpEndedAt,_tmpDurationSec,_tmpBillable,_tmpHourlyRate,_tmpNote,_tmpCrewMemberId,_tmpScheduledEventId,_tmpClockInLat,_tmpClockInLng,_tmpClockOutLat,_tmpClockOutLng,_tmpFlagged,_tmpApproved,_tmpApprovedBy,_tmpApprovedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
      } else {
        // null when no row has this id, deleted or not.
        _result = null
      }
      return@performSuspending _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns a Flow of the account's live entries for one job, rerun and re-emitted whenever
   * time_entries is written, as with activeTimer. Results are sorted newest first by
   * COALESCE(endedAt, startedAt). A stopped entry sorts by its end time and a running one by its
   * start time.
   */
  public override fun listByJob(accountId: String, jobId: String): Flow<List<TimeEntryEntity>> = createFlow(__db, false, arrayOf("time_entries")) { _connection ->
    val _sql: String =
        "\n        SELECT * FROM time_entries\n        WHERE accountId = ?\n          AND jobId = ?\n          AND deletedAt IS NULL\n        ORDER BY COALESCE(endedAt, startedAt) DESC\n    "
    // Sorting compares the stored strings as text. Example: an open entry with startedAt S2 and a
    // stopped one with endedAt E1 are ordered by comparing S2 with E1, and the larger string comes
    // first. This matches time order only when all timestamps share one text format.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // accountId is placeholder 1 and jobId placeholder 2, matching the order of the WHERE
      // conditions.
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 2
      _stmt.bindText(_argIndex, jobId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
      val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
      val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
      val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
      val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
      val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
      val _columnIndexOfBillable: Int = getColumnIndexOrThrow(_stmt, "billable")
      val _columnIndexOfHourlyRate: Int = getColumnIndexOrThrow(_stmt, "hourlyRate")
      val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
      val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
      val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
      val _columnIndexOfClockInLat: Int = getColumnIndexOrThrow(_stmt, "clockInLat")
      val _columnIndexOfClockInLng: Int = getColumnIndexOrThrow(_stmt, "clockInLng")
      val _columnIndexOfClockOutLat: Int = getColumnIndexOrThrow(_stmt, "clockOutLat")
      val _columnIndexOfClockOutLng: Int = getColumnIndexOrThrow(_stmt, "clockOutLng")
      val _columnIndexOfFlagged: Int = getColumnIndexOrThrow(_stmt, "flagged")
      val _columnIndexOfApproved: Int = getColumnIndexOrThrow(_stmt, "approved")
      val _columnIndexOfApprovedBy: Int = getColumnIndexOrThrow(_stmt, "approvedBy")
      val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
      val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
          "lastModifiedByUserId")
      // An empty list is emitted when the job has no live entries, so collectors always receive a
      // list.
      val _result: MutableList<TimeEntryEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: TimeEntryEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
        val _tmpCustomerId: String?
        if (_stmt.isNull(_columnIndexOfCustomerId)) {
          _tmpCustomerId = null
        } else {
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
        }
        val _tmpJobId: String
        _tmpJobId = _stmt.getText(_columnIndexOfJobId)
        val _tmpTaskId: String?
        if (_stmt.isNull(_columnIndexOfTaskId)) {
          _tmpTaskId = null
        } else {
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
        }
        val _tmpCategory: String
        _tmpCategory = _stmt.getText(_columnIndexOfCategory)
        val _tmpStartedAt: String
        // startedAt and endedAt are the two values the ORDER BY combined. The entity keeps them
        // separately, so the sort key itself is not returned.
        _tmpStartedAt = _stmt.getText(_columnIndexOfStartedAt)
        val _tmpEndedAt: String?
        if (_stmt.isNull(_columnIndexOfEndedAt)) {
          _tmpEndedAt = null
        } else {
          _tmpEndedAt = _stmt.getText(_columnIndexOfEndedAt)
        }
        val _tmpDurationSec: Long?
        if (_stmt.isNull(_columnIndexOfDurationSec)) {
          _tmpDurationSec = null
        } else {
          _tmpDurationSec = _stmt.getLong(_columnIndexOfDurationSec)
        }
        val _tmpBillable: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfBillable).toInt()
        _tmpBillable = _tmp != 0
        val _tmpHourlyRate: Double?
        if (_stmt.isNull(_columnIndexOfHourlyRate)) {
          _tmpHourlyRate = null
        } else {
          _tmpHourlyRate = _stmt.getDouble(_columnIndexOfHourlyRate)
        }
        val _tmpNote: String?
        if (_stmt.isNull(_columnIndexOfNote)) {
          _tmpNote = null
        } else {
          _tmpNote = _stmt.getText(_columnIndexOfNote)
        }
        val _tmpCrewMemberId: String?
        if (_stmt.isNull(_columnIndexOfCrewMemberId)) {
          _tmpCrewMemberId = null
        } else {
          _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
        }
        val _tmpScheduledEventId: String?
        if (_stmt.isNull(_columnIndexOfScheduledEventId)) {
          _tmpScheduledEventId = null
        } else {
          _tmpScheduledEventId = _stmt.getText(_columnIndexOfScheduledEventId)
        }
        val _tmpClockInLat: Double?
        if (_stmt.isNull(_columnIndexOfClockInLat)) {
          _tmpClockInLat = null
        } else {
          _tmpClockInLat = _stmt.getDouble(_columnIndexOfClockInLat)
        }
        val _tmpClockInLng: Double?
        if (_stmt.isNull(_columnIndexOfClockInLng)) {
          _tmpClockInLng = null
        } else {
          _tmpClockInLng = _stmt.getDouble(_columnIndexOfClockInLng)
        }
        val _tmpClockOutLat: Double?
        if (_stmt.isNull(_columnIndexOfClockOutLat)) {
          _tmpClockOutLat = null
        } else {
          _tmpClockOutLat = _stmt.getDouble(_columnIndexOfClockOutLat)
        }
        val _tmpClockOutLng: Double?
        if (_stmt.isNull(_columnIndexOfClockOutLng)) {
          _tmpClockOutLng = null
        } else {
          _tmpClockOutLng = _stmt.getDouble(_columnIndexOfClockOutLng)
        }
        val _tmpFlagged: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfFlagged).toInt()
        _tmpFlagged = _tmp_1 != 0
        val _tmpApproved: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfApproved).toInt()
        _tmpApproved = _tmp_2 != 0
        val _tmpApprovedBy: String?
        if (_stmt.isNull(_columnIndexOfApprovedBy)) {
          _tmpApprovedBy = null
        } else {
          _tmpApprovedBy = _stmt.getText(_columnIndexOfApprovedBy)
        }
        val _tmpApprovedAt: String?
        if (_stmt.isNull(_columnIndexOfApprovedAt)) {
          _tmpApprovedAt = null
        } else {
          _tmpApprovedAt = _stmt.getText(_columnIndexOfApprovedAt)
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
        // Same positional construction as the other readers; the field order here must match the
        // entity's constructor.
        _item =
            TimeEntryEntity(_tmpId,_tmpAccountId,_tmpCustomerId,_tmpJobId,_tmpTaskId,_tmpCategory,_tmpStartedAt,_tmpEndedAt,_tmpDurationSec,_tmpBillable,_tmpHourlyRate,_tmpNote,_tmpCrewMemberId,_tmpScheduledEventId,_tmpClockInLat,_tmpClockInLng,_tmpClockOutLat,_tmpClockOutLng,_tmpFlagged,_tmpApproved,_tmpApprovedBy,_tmpApprovedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        _result.add(_item)
      }
      // Each emission is a new list built on that run; the finally block closes the statement
      // before the list reaches createFlow.
      return@createFlow _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps directly to a SQLite text, integer or real
     * value, with Booleans converted inline, so no converter classes are required.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
