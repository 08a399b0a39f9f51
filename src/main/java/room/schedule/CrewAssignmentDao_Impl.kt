/*
 * Runs the DAO's queries against the crew_assignments table of a Room database. Public methods
 * build the SQL text and pass a block to performSuspending for one-shot work, or to createFlow for
 * the two methods that return a Flow and run again on each change to the table. Each block calls a
 * private companion helper that prepares the statement, binds arguments by position, maps rows
 * into CrewAssignmentEntity objects and closes the statement. Every list query skips rows with
 * deletedAt set, but the two lookups by id return them. Writes go through upsert, backed by
 * upsertAdapter, and through softDelete, which stamps deletedAt instead of removing the row.
 */
package room.schedule

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders
import androidx.room.coroutines.createFlow

/**
 * Holds only the database handle and the upsert adapter. No result is cached between calls, so
 * each call reads the current table contents.
 */
public class CrewAssignmentDao_Impl(
  private val __db: RoomDatabase,
) : CrewAssignmentDao {
  /**
   * Built once in init and reused for every upsert. It owns the insert and update SQL used when a
   * whole entity is written.
   */
  private val upsertAdapter: EntityUpsertAdapter<CrewAssignmentEntity>
  init {
    // Pairs the insert adapter with the update adapter. Room's upsert first tries the INSERT and,
    // when that fails on a primary key or unique constraint, runs the UPDATE instead, which finds
    // the existing row by id.
    this.upsertAdapter = EntityUpsertAdapter<CrewAssignmentEntity>(CrewAssignmentInsertAdapter(),
        CrewAssignmentUpdateAdapter())
  }

  /**
   * Runs the upsert inside a write transaction, so the failed insert attempt and the fallback
   * update commit or roll back together. The companion helper gets this instance passed in
   * explicitly because it needs upsertAdapter, which lives on the instance and not on the
   * companion.
   */
  override suspend fun upsert(entity: CrewAssignmentEntity): Unit = performSuspending(block = { _connection ->
    queryUpsert(this@CrewAssignmentDao_Impl, entity, _connection)
  }, db = __db, isReadOnly = false, inTransaction = true)

  /**
   * Looks up one assignment by id. The query does not filter on deletedAt, so a soft-deleted row
   * is returned too, with its deletedAt filled in. Returns null when no row has that id.
   */
  override suspend fun getById(id: String): CrewAssignmentEntity? {
    // Selects every column. The helper finds column positions by name, so the table's column order
    // does not matter, but a column missing from the table makes the lookup throw.
    val _sql: String = "SELECT * FROM crew_assignments WHERE id = ?"
    // isReadOnly lets Room hand the block a reader connection. The value the block returns becomes
    // the result of this suspend call.
    return performSuspending(block = { _connection ->
      readById(_sql, id, _connection)
    }, db = __db, isReadOnly = true, inTransaction = false)
  }

  /**
   * Uses the same query and row mapping as getById, through readByIdOnce. Both are one-shot reads
   * and neither observes later changes.
   */
  override suspend fun getByIdOnce(id: String): CrewAssignmentEntity? {
    val _sql: String = "SELECT * FROM crew_assignments WHERE id = ?"
    return performSuspending(block = { _connection ->
      readByIdOnce(_sql, id, _connection)
    }, db = __db, isReadOnly = true, inTransaction = false)
  }

  /**
   * Returns a Flow of the event's active assignments, earliest start first. Assignments of every
   * status, CANCELLED included, are listed. The Flow emits again after any write to
   * crew_assignments, even one that touches other events, because invalidation is tracked per
   * table and not per row.
   */
  override fun listForEvent(eventId: String): Flow<List<CrewAssignmentEntity>> {
    val _sql: String = """
        SELECT * FROM crew_assignments
        WHERE scheduledEventId = ? AND deletedAt IS NULL
        ORDER BY startDateTime ASC
    """
    // createFlow runs readForEvent again each time the table named here is invalidated. Changes to
    // tables not listed in this array do not trigger a new emission.
    return createFlow(__db, false, arrayOf("crew_assignments")) { _connection ->
      readForEvent(_sql, eventId, _connection)
    }
  }

  /**
   * Same filter and order as listForEvent, read once and returned as a List. An event with no
   * active assignments yields an empty list, not null.
   */
  override suspend fun listForEventOnce(eventId: String): List<CrewAssignmentEntity> {
    val _sql: String = """
        SELECT * FROM crew_assignments
        WHERE scheduledEventId = ? AND deletedAt IS NULL
        ORDER BY startDateTime ASC
    """
    // Read-only and outside a transaction, like every query in this class. Only upsert and
    // softDelete run as write transactions.
    return performSuspending(block = { _connection ->
      readForEventOnce(_sql, eventId, _connection)
    }, db = __db, isReadOnly = true, inTransaction = false)
  }

  /**
   * Lists every non-deleted assignment of the account, whatever its status or event.
   */
  override suspend fun listAllActiveOnce(accountId: String): List<CrewAssignmentEntity> {
    // There is no ORDER BY, so rows come back in whatever order SQLite's query plan produces.
    // Callers that need an order have to sort the result themselves.
    val _sql: String = "SELECT * FROM crew_assignments WHERE accountId = ? AND deletedAt IS NULL"
    return performSuspending(block = { _connection ->
      readAllActiveOnce(_sql, accountId, _connection)
    }, db = __db, isReadOnly = true, inTransaction = false)
  }

  /**
   * Finds the crew member's live, non-cancelled assignments whose time span overlaps the span from
   * start to end. Spans are half-open, so an assignment that ends exactly when the new span starts
   * does not count as a conflict.
   */
  override suspend fun getConflicting(
    crewMemberId: String,
    start: String,
    end: String,
  ): List<CrewAssignmentEntity> {
    // A row conflicts when it ends after start and starts before end. With start 10:00 and end
    // 12:00, a row from 09:00 to 10:00 fails endDateTime > '10:00', and a row from 12:00 to 13:00
    // fails startDateTime < '12:00', while a row from 11:30 to 13:00 matches. The values are bound
    // and read as text, so the comparison follows time order only when every stored and passed
    // value uses one sortable format.
    val _sql: String = """
        SELECT * FROM crew_assignments
        WHERE crewMemberId = ?
          AND deletedAt IS NULL
          AND status != 'CANCELLED'
          AND endDateTime > ?
          AND startDateTime < ?
    """
    // Arguments go to readConflicting in placeholder order: crewMemberId first, then start for the
    // endDateTime bound, then end for the startDateTime bound.
    return performSuspending(block = { _connection ->
      readConflicting(_sql, crewMemberId, start, end, _connection)
    }, db = __db, isReadOnly = true, inTransaction = false)
  }

  /**
   * Runs the getConflicting overlap test for several crew members in one query. The SQL is built
   * at call time because the IN list needs one placeholder per id, so its text changes with the
   * size of the list. A row appears once even if its crewMemberId is listed twice.
   */
  override suspend fun listConflictingForMembers(
    crewMemberIds: List<String>,
    start: String,
    end: String,
  ): List<CrewAssignmentEntity> {
    // Builds the statement text piece by piece. The newlines and indentation only shape the text;
    // they do not change what the query does.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT * FROM crew_assignments\n")
    _stringBuilder.append("        WHERE crewMemberId IN (")
    // Captured once, so the same count sets the number of IN placeholders here and the binding
    // offsets in readConflictingForMembers. If the two disagreed, start and end would be bound to
    // the wrong parameters.
    val _inputSize: Int = crewMemberIds.size
    // One placeholder per crew member id.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("          AND deletedAt IS NULL")
    _stringBuilder.append("\n")
    _stringBuilder.append("          AND status != 'CANCELLED'")
    _stringBuilder.append("\n")
    // The two range placeholders come after the IN list, so they are parameters size+1 and size+2.
    // With three ids they are the fourth and fifth parameters.
    _stringBuilder.append("          AND endDateTime > ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("          AND startDateTime < ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    // An empty id list gives "IN ()", which SQLite accepts and treats as matching no rows, so the
    // call returns an empty list.
    val _sql: String = _stringBuilder.toString()
    // The list, its size and both bounds are handed over so the helper can bind them in the order
    // the placeholders were written.
    return performSuspending(block = { _connection ->
      readConflictingForMembers(_sql, crewMemberIds, _inputSize, start, end, _connection)
    }, db = __db, isReadOnly = true, inTransaction = false)
  }

  /**
   * Observes one crew member's live assignments that overlap the given range, earliest first. The
   * Flow emits again after any write to crew_assignments.
   */
  override fun listForCrewMemberInRange(
    crewMemberId: String,
    rangeStart: String,
    rangeEnd: String,
  ): Flow<List<CrewAssignmentEntity>> {
    // The lower bound is strict (>), as in the conflict queries. With rangeStart "10:00", an
    // assignment from 09:00 to 10:00 is not included. CANCELLED rows are not
    // filtered out.
    val _sql: String = """
        SELECT * FROM crew_assignments
        WHERE crewMemberId = ?
          AND deletedAt IS NULL
          AND endDateTime > ?
          AND startDateTime < ?
        ORDER BY startDateTime ASC
    """
    // Each emission runs readForCrewMemberInRange on a freshly prepared statement. The range is
    // fixed when the Flow is created, so a different range needs a new call.
    return createFlow(__db, false, arrayOf("crew_assignments")) { _connection ->
      readForCrewMemberInRange(_sql, crewMemberId, rangeStart, rangeEnd, _connection)
    }
  }

  /**
   * Returns the crew member's whole non-deleted history, cancelled assignments included, with the
   * newest start first because of DESC.
   */
  override suspend fun listForCrewMemberOnce(crewMemberId: String): List<CrewAssignmentEntity> {
    val _sql: String = """
        SELECT * FROM crew_assignments
        WHERE crewMemberId = ? AND deletedAt IS NULL
        ORDER BY startDateTime DESC
    """
    return performSuspending(block = { _connection ->
      readForCrewMemberOnce(_sql, crewMemberId, _connection)
    }, db = __db, isReadOnly = true, inTransaction = false)
  }

  /**
   * Marks one assignment as deleted for the given account, inside a write transaction. The helper
   * takes whenIso, id and accountId in that order, unlike this method's parameters, so the call
   * site must keep that mapping. If the id belongs to another account or the row is already
   * deleted, nothing changes and no error is raised.
   */
  override suspend fun softDelete(
    accountId: String,
    id: String,
    whenIso: String,
  ): Unit = performSuspending(block = { _connection ->
    querySoftDelete(whenIso, id, accountId, _connection)
  }, db = __db, isReadOnly = false, inTransaction = true)

  /**
   * Holds the statement helpers as functions with no instance state. Only queryUpsert needs the
   * DAO, and it receives it as a parameter.
   */
  public companion object {
    // Reports no converter classes, since every column is read and written directly as text or as
    // an integer.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    // Hands the whole write to upsertAdapter on the connection that performSuspending supplied, so
    // the write runs inside that call's transaction.
    private fun queryUpsert(
      `$this`: CrewAssignmentDao_Impl,
      entity: CrewAssignmentEntity,
      connection: SQLiteConnection,
    ): Unit {
      `$this`.upsertAdapter.upsert(connection, entity)
      return Unit
    }

    // Maps the single-row lookup. It binds the id, steps once, and builds an entity from the first
    // row, or returns null when there is none. If several rows shared the id, only the first row
    // stepped would be returned.
    private fun readById(
      _sql: String,
      id: String,
      _connection: SQLiteConnection,
    ): CrewAssignmentEntity? {
      // The statement is prepared on each call and closed in the finally block below, so it is
      // released even when binding, a column lookup or row mapping throws.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Parameter positions start at 1, as SQLite numbers them.
        _stmt.bindText(_argIndex, id)
        // Column positions are looked up by name on the prepared statement before stepping. A
        // column missing from the result throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfAssignmentTypeId: Int = getColumnIndexOrThrow(_stmt, "assignmentTypeId")
        val _columnIndexOfStartDateTime: Int = getColumnIndexOrThrow(_stmt, "startDateTime")
        val _columnIndexOfEndDateTime: Int = getColumnIndexOrThrow(_stmt, "endDateTime")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfWeatherDependent: Int = getColumnIndexOrThrow(_stmt, "weatherDependent")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Declared without a value, so each branch below must assign it exactly once; the compiler
        // checks this definite assignment.
        val _result: CrewAssignmentEntity?
        if (_stmt.step()) {
          // Non-null columns are read with getText directly. Only the six nullable columns go
          // through an isNull check first.
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpScheduledEventId: String
          _tmpScheduledEventId = _stmt.getText(_columnIndexOfScheduledEventId)
          // crewMemberId can be NULL in the table. isNull is checked first so that NULL becomes
          // Kotlin null in the entity.
          val _tmpCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfCrewMemberId)) {
            _tmpCrewMemberId = null
          } else {
            _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
          }
          val _tmpAssignmentTypeId: String?
          if (_stmt.isNull(_columnIndexOfAssignmentTypeId)) {
            _tmpAssignmentTypeId = null
          } else {
            _tmpAssignmentTypeId = _stmt.getText(_columnIndexOfAssignmentTypeId)
          }
          val _tmpStartDateTime: String
          _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime)
          val _tmpEndDateTime: String
          _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpWeatherDependent: Boolean
          val _tmp: Int
          // weatherDependent is stored as an integer. 0 reads as false and any other value reads
          // as true, so 1 and also 2 give true. The adapters only ever write 1 or 0.
          _tmp = _stmt.getLong(_columnIndexOfWeatherDependent).toInt()
          _tmpWeatherDependent = _tmp != 0
          // notes, deletedAt and the two lastModifiedBy columns use the same check, so a NULL
          // column becomes Kotlin null in the entity.
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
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
          // All fifteen fields are passed by name, so their order here does not have to follow the
          // column order.
          _result = CrewAssignmentEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            scheduledEventId = _tmpScheduledEventId,
            crewMemberId = _tmpCrewMemberId,
            assignmentTypeId = _tmpAssignmentTypeId,
            startDateTime = _tmpStartDateTime,
            endDateTime = _tmpEndDateTime,
            status = _tmpStatus,
            weatherDependent = _tmpWeatherDependent,
            notes = _tmpNotes,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
        } else {
          // When no row has that id, null is returned rather than an exception being thrown.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Repeats the steps of readById for getByIdOnce. Any change to the row mapping has to be made
    // here, in readById and in every list helper below, since each one carries its own copy of the
    // mapping.
    private fun readByIdOnce(
      _sql: String,
      id: String,
      _connection: SQLiteConnection,
    ): CrewAssignmentEntity? {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Columns are looked up once per statement, before stepping, and the same indices are then
        // used for the row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfAssignmentTypeId: Int = getColumnIndexOrThrow(_stmt, "assignmentTypeId")
        val _columnIndexOfStartDateTime: Int = getColumnIndexOrThrow(_stmt, "startDateTime")
        val _columnIndexOfEndDateTime: Int = getColumnIndexOrThrow(_stmt, "endDateTime")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfWeatherDependent: Int = getColumnIndexOrThrow(_stmt, "weatherDependent")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: CrewAssignmentEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpScheduledEventId: String
          _tmpScheduledEventId = _stmt.getText(_columnIndexOfScheduledEventId)
          val _tmpCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfCrewMemberId)) {
            _tmpCrewMemberId = null
          } else {
            _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
          }
          val _tmpAssignmentTypeId: String?
          if (_stmt.isNull(_columnIndexOfAssignmentTypeId)) {
            _tmpAssignmentTypeId = null
          } else {
            _tmpAssignmentTypeId = _stmt.getText(_columnIndexOfAssignmentTypeId)
          }
          val _tmpStartDateTime: String
          _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime)
          val _tmpEndDateTime: String
          _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpWeatherDependent: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfWeatherDependent).toInt()
          _tmpWeatherDependent = _tmp != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // deletedAt is returned as stored, so a soft-deleted row comes back with its timestamp
          // set rather than being hidden.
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
          _result = CrewAssignmentEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            scheduledEventId = _tmpScheduledEventId,
            crewMemberId = _tmpCrewMemberId,
            assignmentTypeId = _tmpAssignmentTypeId,
            startDateTime = _tmpStartDateTime,
            endDateTime = _tmpEndDateTime,
            status = _tmpStatus,
            weatherDependent = _tmpWeatherDependent,
            notes = _tmpNotes,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Runs the listForEvent query for the Flow. createFlow calls it again after each invalidation,
    // so every emission is a complete, newly read list and not a set of changes.
    private fun readForEvent(
      _sql: String,
      eventId: String,
      _connection: SQLiteConnection,
    ): List<CrewAssignmentEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, eventId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfAssignmentTypeId: Int = getColumnIndexOrThrow(_stmt, "assignmentTypeId")
        val _columnIndexOfStartDateTime: Int = getColumnIndexOrThrow(_stmt, "startDateTime")
        val _columnIndexOfEndDateTime: Int = getColumnIndexOrThrow(_stmt, "endDateTime")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfWeatherDependent: Int = getColumnIndexOrThrow(_stmt, "weatherDependent")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Rows are added in the order SQLite returns them, which here is the ORDER BY
        // startDateTime ASC from the query.
        val _result: MutableList<CrewAssignmentEntity> = mutableListOf()
        // step returns false after the last row, which ends the loop. With no matching rows the
        // list stays empty.
        while (_stmt.step()) {
          val _item: CrewAssignmentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpScheduledEventId: String
          _tmpScheduledEventId = _stmt.getText(_columnIndexOfScheduledEventId)
          val _tmpCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfCrewMemberId)) {
            _tmpCrewMemberId = null
          } else {
            _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
          }
          val _tmpAssignmentTypeId: String?
          if (_stmt.isNull(_columnIndexOfAssignmentTypeId)) {
            _tmpAssignmentTypeId = null
          } else {
            _tmpAssignmentTypeId = _stmt.getText(_columnIndexOfAssignmentTypeId)
          }
          val _tmpStartDateTime: String
          _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime)
          val _tmpEndDateTime: String
          _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpWeatherDependent: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfWeatherDependent).toInt()
          _tmpWeatherDependent = _tmp != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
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
          // One entity is built per row. The temporaries above are read from the current row only,
          // so they are filled again on each pass through the loop.
          _item = CrewAssignmentEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            scheduledEventId = _tmpScheduledEventId,
            crewMemberId = _tmpCrewMemberId,
            assignmentTypeId = _tmpAssignmentTypeId,
            startDateTime = _tmpStartDateTime,
            endDateTime = _tmpEndDateTime,
            status = _tmpStatus,
            weatherDependent = _tmpWeatherDependent,
            notes = _tmpNotes,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // One-shot counterpart of readForEvent for listForEventOnce, with the same binding and
    // mapping.
    private fun readForEventOnce(
      _sql: String,
      eventId: String,
      _connection: SQLiteConnection,
    ): List<CrewAssignmentEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // eventId fills the only placeholder, the one on scheduledEventId.
        _stmt.bindText(_argIndex, eventId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfAssignmentTypeId: Int = getColumnIndexOrThrow(_stmt, "assignmentTypeId")
        val _columnIndexOfStartDateTime: Int = getColumnIndexOrThrow(_stmt, "startDateTime")
        val _columnIndexOfEndDateTime: Int = getColumnIndexOrThrow(_stmt, "endDateTime")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfWeatherDependent: Int = getColumnIndexOrThrow(_stmt, "weatherDependent")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // A new list is built on each call and handed straight to the caller.
        val _result: MutableList<CrewAssignmentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CrewAssignmentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpScheduledEventId: String
          _tmpScheduledEventId = _stmt.getText(_columnIndexOfScheduledEventId)
          val _tmpCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfCrewMemberId)) {
            _tmpCrewMemberId = null
          } else {
            _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
          }
          val _tmpAssignmentTypeId: String?
          if (_stmt.isNull(_columnIndexOfAssignmentTypeId)) {
            _tmpAssignmentTypeId = null
          } else {
            _tmpAssignmentTypeId = _stmt.getText(_columnIndexOfAssignmentTypeId)
          }
          val _tmpStartDateTime: String
          _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime)
          val _tmpEndDateTime: String
          _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpWeatherDependent: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfWeatherDependent).toInt()
          _tmpWeatherDependent = _tmp != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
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
          _item = CrewAssignmentEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            scheduledEventId = _tmpScheduledEventId,
            crewMemberId = _tmpCrewMemberId,
            assignmentTypeId = _tmpAssignmentTypeId,
            startDateTime = _tmpStartDateTime,
            endDateTime = _tmpEndDateTime,
            status = _tmpStatus,
            weatherDependent = _tmpWeatherDependent,
            notes = _tmpNotes,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Helper for listAllActiveOnce. It binds accountId to the only placeholder and collects every
    // active row of that account.
    private fun readAllActiveOnce(
      _sql: String,
      accountId: String,
      _connection: SQLiteConnection,
    ): List<CrewAssignmentEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfAssignmentTypeId: Int = getColumnIndexOrThrow(_stmt, "assignmentTypeId")
        val _columnIndexOfStartDateTime: Int = getColumnIndexOrThrow(_stmt, "startDateTime")
        val _columnIndexOfEndDateTime: Int = getColumnIndexOrThrow(_stmt, "endDateTime")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfWeatherDependent: Int = getColumnIndexOrThrow(_stmt, "weatherDependent")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // The query has no ORDER BY, so this list keeps whatever order SQLite produced.
        val _result: MutableList<CrewAssignmentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CrewAssignmentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpScheduledEventId: String
          _tmpScheduledEventId = _stmt.getText(_columnIndexOfScheduledEventId)
          val _tmpCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfCrewMemberId)) {
            _tmpCrewMemberId = null
          } else {
            _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
          }
          val _tmpAssignmentTypeId: String?
          if (_stmt.isNull(_columnIndexOfAssignmentTypeId)) {
            _tmpAssignmentTypeId = null
          } else {
            _tmpAssignmentTypeId = _stmt.getText(_columnIndexOfAssignmentTypeId)
          }
          val _tmpStartDateTime: String
          _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime)
          val _tmpEndDateTime: String
          _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpWeatherDependent: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfWeatherDependent).toInt()
          _tmpWeatherDependent = _tmp != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // Every row here has deletedAt NULL because the query filters on it, so this value ends
          // up null for each item.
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
          _item = CrewAssignmentEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            scheduledEventId = _tmpScheduledEventId,
            crewMemberId = _tmpCrewMemberId,
            assignmentTypeId = _tmpAssignmentTypeId,
            startDateTime = _tmpStartDateTime,
            endDateTime = _tmpEndDateTime,
            status = _tmpStatus,
            weatherDependent = _tmpWeatherDependent,
            notes = _tmpNotes,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Helper for getConflicting. It binds the member id and both range bounds, then collects the
    // overlapping rows.
    private fun readConflicting(
      _sql: String,
      crewMemberId: String,
      start: String,
      end: String,
      _connection: SQLiteConnection,
    ): List<CrewAssignmentEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, crewMemberId)
        // Positions 2 and 3 follow the text order of the query: start pairs with endDateTime > ?
        // and end pairs with startDateTime < ?.
        _argIndex = 2
        _stmt.bindText(_argIndex, start)
        _argIndex = 3
        _stmt.bindText(_argIndex, end)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfAssignmentTypeId: Int = getColumnIndexOrThrow(_stmt, "assignmentTypeId")
        val _columnIndexOfStartDateTime: Int = getColumnIndexOrThrow(_stmt, "startDateTime")
        val _columnIndexOfEndDateTime: Int = getColumnIndexOrThrow(_stmt, "endDateTime")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfWeatherDependent: Int = getColumnIndexOrThrow(_stmt, "weatherDependent")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // An empty list means no overlapping assignment was found.
        val _result: MutableList<CrewAssignmentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CrewAssignmentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpScheduledEventId: String
          _tmpScheduledEventId = _stmt.getText(_columnIndexOfScheduledEventId)
          // The query matched crewMemberId = ?, so this value is never NULL here. The mapping
          // still checks, as in every helper.
          val _tmpCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfCrewMemberId)) {
            _tmpCrewMemberId = null
          } else {
            _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
          }
          val _tmpAssignmentTypeId: String?
          if (_stmt.isNull(_columnIndexOfAssignmentTypeId)) {
            _tmpAssignmentTypeId = null
          } else {
            _tmpAssignmentTypeId = _stmt.getText(_columnIndexOfAssignmentTypeId)
          }
          val _tmpStartDateTime: String
          _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime)
          val _tmpEndDateTime: String
          _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime)
          val _tmpStatus: String
          // status is read as text. The query has already dropped rows whose status is
          // 'CANCELLED', so that value does not appear here.
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpWeatherDependent: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfWeatherDependent).toInt()
          _tmpWeatherDependent = _tmp != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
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
          _item = CrewAssignmentEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            scheduledEventId = _tmpScheduledEventId,
            crewMemberId = _tmpCrewMemberId,
            assignmentTypeId = _tmpAssignmentTypeId,
            startDateTime = _tmpStartDateTime,
            endDateTime = _tmpEndDateTime,
            status = _tmpStatus,
            weatherDependent = _tmpWeatherDependent,
            notes = _tmpNotes,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Helper for listConflictingForMembers. It binds the ids first and the two range bounds after
    // them.
    private fun readConflictingForMembers(
      _sql: String,
      crewMemberIds: List<String>,
      _inputSize: Int,
      start: String,
      end: String,
      _connection: SQLiteConnection,
    ): List<CrewAssignmentEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound in list order to positions 1 through _inputSize, and _argIndex ends at
        // _inputSize + 1.
        for (_item: String in crewMemberIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // The offsets are recomputed from _inputSize instead of reusing _argIndex. With ids [a, b,
        // c], the loop fills positions 1 to 3, start goes to 4 and end goes to 5. With an empty
        // list, start goes to 1 and end goes to 2.
        _argIndex = 1 + _inputSize
        _stmt.bindText(_argIndex, start)
        _argIndex = 2 + _inputSize
        _stmt.bindText(_argIndex, end)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
        // The mapping keeps the null check on crewMemberId, although a NULL crewMemberId never
        // satisfies the IN filter and so never reaches this point.
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfAssignmentTypeId: Int = getColumnIndexOrThrow(_stmt, "assignmentTypeId")
        val _columnIndexOfStartDateTime: Int = getColumnIndexOrThrow(_stmt, "startDateTime")
        val _columnIndexOfEndDateTime: Int = getColumnIndexOrThrow(_stmt, "endDateTime")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfWeatherDependent: Int = getColumnIndexOrThrow(_stmt, "weatherDependent")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Rows of all the listed members end up in one list with no ORDER BY. Callers can group
        // them by crewMemberId.
        val _result: MutableList<CrewAssignmentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: CrewAssignmentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpScheduledEventId: String
          _tmpScheduledEventId = _stmt.getText(_columnIndexOfScheduledEventId)
          val _tmpCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfCrewMemberId)) {
            _tmpCrewMemberId = null
          } else {
            _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
          }
          val _tmpAssignmentTypeId: String?
          if (_stmt.isNull(_columnIndexOfAssignmentTypeId)) {
            _tmpAssignmentTypeId = null
          } else {
            _tmpAssignmentTypeId = _stmt.getText(_columnIndexOfAssignmentTypeId)
          }
          val _tmpStartDateTime: String
          _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime)
          val _tmpEndDateTime: String
          _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpWeatherDependent: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfWeatherDependent).toInt()
          _tmpWeatherDependent = _tmp != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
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
          _item_1 = CrewAssignmentEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            scheduledEventId = _tmpScheduledEventId,
            crewMemberId = _tmpCrewMemberId,
            assignmentTypeId = _tmpAssignmentTypeId,
            startDateTime = _tmpStartDateTime,
            endDateTime = _tmpEndDateTime,
            status = _tmpStatus,
            weatherDependent = _tmpWeatherDependent,
            notes = _tmpNotes,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
          _result.add(_item_1)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Helper for the listForCrewMemberInRange Flow. createFlow calls it once per emission, with
    // the range captured when the Flow was created.
    private fun readForCrewMemberInRange(
      _sql: String,
      crewMemberId: String,
      rangeStart: String,
      rangeEnd: String,
      _connection: SQLiteConnection,
    ): List<CrewAssignmentEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, crewMemberId)
        // rangeStart takes position 2 and rangeEnd takes position 3, matching endDateTime > ? and
        // startDateTime < ? in that order.
        _argIndex = 2
        _stmt.bindText(_argIndex, rangeStart)
        _argIndex = 3
        _stmt.bindText(_argIndex, rangeEnd)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfAssignmentTypeId: Int = getColumnIndexOrThrow(_stmt, "assignmentTypeId")
        val _columnIndexOfStartDateTime: Int = getColumnIndexOrThrow(_stmt, "startDateTime")
        val _columnIndexOfEndDateTime: Int = getColumnIndexOrThrow(_stmt, "endDateTime")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfWeatherDependent: Int = getColumnIndexOrThrow(_stmt, "weatherDependent")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // A new list is built on every run, so a later run does not alter the list from an earlier
        // emission.
        val _result: MutableList<CrewAssignmentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CrewAssignmentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpScheduledEventId: String
          _tmpScheduledEventId = _stmt.getText(_columnIndexOfScheduledEventId)
          val _tmpCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfCrewMemberId)) {
            _tmpCrewMemberId = null
          } else {
            _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
          }
          val _tmpAssignmentTypeId: String?
          if (_stmt.isNull(_columnIndexOfAssignmentTypeId)) {
            _tmpAssignmentTypeId = null
          } else {
            _tmpAssignmentTypeId = _stmt.getText(_columnIndexOfAssignmentTypeId)
          }
          val _tmpStartDateTime: String
          _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime)
          val _tmpEndDateTime: String
          _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpWeatherDependent: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfWeatherDependent).toInt()
          _tmpWeatherDependent = _tmp != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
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
          _item = CrewAssignmentEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            scheduledEventId = _tmpScheduledEventId,
            crewMemberId = _tmpCrewMemberId,
            assignmentTypeId = _tmpAssignmentTypeId,
            startDateTime = _tmpStartDateTime,
            endDateTime = _tmpEndDateTime,
            status = _tmpStatus,
            weatherDependent = _tmpWeatherDependent,
            notes = _tmpNotes,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Helper for listForCrewMemberOnce. It binds the member id and gathers the rows in the query's
    // newest-first order.
    private fun readForCrewMemberOnce(
      _sql: String,
      crewMemberId: String,
      _connection: SQLiteConnection,
    ): List<CrewAssignmentEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, crewMemberId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfAssignmentTypeId: Int = getColumnIndexOrThrow(_stmt, "assignmentTypeId")
        val _columnIndexOfStartDateTime: Int = getColumnIndexOrThrow(_stmt, "startDateTime")
        val _columnIndexOfEndDateTime: Int = getColumnIndexOrThrow(_stmt, "endDateTime")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfWeatherDependent: Int = getColumnIndexOrThrow(_stmt, "weatherDependent")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<CrewAssignmentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CrewAssignmentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpScheduledEventId: String
          _tmpScheduledEventId = _stmt.getText(_columnIndexOfScheduledEventId)
          val _tmpCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfCrewMemberId)) {
            _tmpCrewMemberId = null
          } else {
            _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
          }
          val _tmpAssignmentTypeId: String?
          if (_stmt.isNull(_columnIndexOfAssignmentTypeId)) {
            _tmpAssignmentTypeId = null
          } else {
            _tmpAssignmentTypeId = _stmt.getText(_columnIndexOfAssignmentTypeId)
          }
          // startDateTime is the column the query sorts on in descending order, so it decreases,
          // or stays equal, from item to item.
          val _tmpStartDateTime: String
          _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime)
          val _tmpEndDateTime: String
          _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpWeatherDependent: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfWeatherDependent).toInt()
          _tmpWeatherDependent = _tmp != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // The query filters on deletedAt IS NULL, so this value is null for every item in this
          // list.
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
          _item = CrewAssignmentEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            scheduledEventId = _tmpScheduledEventId,
            crewMemberId = _tmpCrewMemberId,
            assignmentTypeId = _tmpAssignmentTypeId,
            startDateTime = _tmpStartDateTime,
            endDateTime = _tmpEndDateTime,
            status = _tmpStatus,
            weatherDependent = _tmpWeatherDependent,
            notes = _tmpNotes,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Performs the soft delete. It sets deletedAt and updatedAt on one live row that matches both
    // id and accountId, and leaves the row in the table.
    private fun querySoftDelete(
      whenIso: String,
      id: String,
      accountId: String,
      _connection: SQLiteConnection,
    ): Unit {
      // deletedAt IS NULL in the WHERE clause makes a repeated call change nothing, so the first
      // deletion time is kept and updatedAt is not moved forward again.
      val _sql: String = """
        UPDATE crew_assignments
        SET deletedAt = ?, updatedAt = ?
        WHERE id = ? AND accountId = ? AND deletedAt IS NULL
    """
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // whenIso fills both deletedAt and updatedAt.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        // id and accountId are bound last, in the order they appear in the WHERE clause.
        _stmt.bindText(_argIndex, id)
        _argIndex = 4
        _stmt.bindText(_argIndex, accountId)
        // A single step runs the UPDATE. Neither its result nor the number of changed rows is
        // checked, so a call that matches no row returns without any sign of it.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
