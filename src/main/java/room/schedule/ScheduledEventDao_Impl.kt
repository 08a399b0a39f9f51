/*
 * Stores and reads rows of the scheduled_events table through a RoomDatabase, converting each row
 * to and from a ScheduledEventEntity with 25 columns. Writes run through performSuspending as
 * writable transactions: upsert uses an insert-then-update adapter built in init, and two single
 * UPDATE statements either change status or set deletedAt. Reads either run once inside
 * performSuspending on a read-only connection, or are wrapped by createFlow, which runs the query
 * again and emits a new list each time scheduled_events is invalidated. Every read prepares one
 * statement, binds arguments by 1-based position, looks up column positions by name, steps through
 * the rows and closes the statement in a finally block. Soft deletion is tracked by deletedAt:
 * most queries keep only rows where it is NULL, while getByIdOnce and getByIdIncludeDeleted match
 * on id alone.
 */
package room.schedule

import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import kotlinx.coroutines.flow.Flow
import androidx.sqlite.SQLiteStatement
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.coroutines.createFlow

/**
 * Turns off unchecked-cast, deprecation, redundant-projection and removal warnings for the whole
 * class. It has no effect at runtime, so removing it only changes build diagnostics.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class ScheduledEventDao_Impl(
  private val __db: RoomDatabase,
) : ScheduledEventDao {
  /**
   * One adapter serves every upsert call on this DAO instance. It holds two SQL strings and two
   * binders: an INSERT and an UPDATE keyed on id. Both binders bind all 25 entity fields in the
   * same order. The field is assigned exactly once, in init, which is why the val has no
   * initializer.
   */
  private val upsertAdapterOfScheduledEventEntity: EntityUpsertAdapter<ScheduledEventEntity>

  /**
   * Builds the adapter once per DAO object. Each later upsert reuses the same query text and
   * binder objects instead of creating new ones per call.
   */
  init {
    // EntityUpsertAdapter first runs the insert adapter. If SQLite rejects the insert with a
    // unique or primary-key conflict, it runs the update adapter with the same entity, so a known
    // id is overwritten rather than duplicated. Any other insert failure, such as a NOT NULL
    // violation, propagates to the caller unchanged.
    this.upsertAdapterOfScheduledEventEntity = EntityUpsertAdapter<ScheduledEventEntity>(object : EntityInsertAdapter<ScheduledEventEntity>() {
      // This is a plain INSERT with no OR REPLACE or OR IGNORE clause, so a duplicate id raises a
      // constraint error, and that error is what switches the upsert to its update path. The
      // column order here fixes the placeholder numbers used in bind: placeholder 1 is id and
      // placeholder 25 is lastModifiedByUserId.
      override fun createQuery(): String =
          "INSERT INTO `scheduled_events` (`id`,`accountId`,`title`,`description`,`startDateTime`,`endDateTime`,`allDay`,`eventType`,`status`,`color`,`customerId`,`jobId`,`crewMemberId`,`location`,`latitude`,`longitude`,`requiredSkills`,`blockId`,`blockSequence`,`notes`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds each entity field to its numbered placeholder. The number passed to each bind call
      // must equal the column's position in createQuery, because SQLite matches ? marks by number
      // alone; a shifted number writes a value into the wrong column without any error. Non-null
      // fields are bound directly. Nullable fields use bindNull when absent, so the column holds
      // SQL NULL.
      override fun bind(statement: SQLiteStatement, entity: ScheduledEventEntity) {
        // id, accountId and title are non-null on the entity and go straight to bindText. id also
        // acts as the conflict key: a repeated id is what sends the upsert to the update binder
        // below.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.title)
        // When description is absent it is stored as SQL NULL. Every reader tests isNull before
        // getText, so a missing description reads back as Kotlin null.
        if (entity.description == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.description)
        }
        // Start and end are stored as plain text. Every range query compares them with > and < as
        // strings, so the order is chronological only when all stored values share one fixed-width
        // format and offset. For example, '09:00' < '10:00' holds, but '9:00' sorts after '10:00'
        // because '9' is greater than '1'.
        statement.bindText(5, entity.startDateTime)
        statement.bindText(6, entity.endDateTime)
        // SQLite has no boolean column type, so allDay is written as 1 for true and 0 for false.
        // The readers turn any nonzero integer back into true, and getEventsForDay sorts on this
        // 1/0 value.
        val _tmp: Int = if (entity.allDay) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        statement.bindText(8, entity.eventType)
        statement.bindText(9, entity.status)
        // color is optional. Absent means NULL, which is different from the integer 0, so a stored
        // 0 reads back as 0, not null.
        if (entity.color == null) {
          statement.bindNull(10)
        } else {
          // The Int is widened to Long only because the statement API binds 64-bit integers.
          // Readers narrow it back with toInt, so every Int value, negative ones included, comes
          // back unchanged.
          statement.bindLong(10, entity.color.toLong())
        }
        // customerId, jobId and crewMemberId are optional links. A NULL customerId or jobId keeps
        // the row out of getEventsForCustomer or getEventsForJob, because their WHERE clauses
        // compare with =, and = is never true against NULL.
        if (entity.customerId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.customerId)
        }
        if (entity.jobId == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.jobId)
        }
        if (entity.crewMemberId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.crewMemberId)
        }
        if (entity.location == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.location)
        }
        // Latitude and longitude are bound as REAL and null-checked separately. A row can
        // therefore hold one coordinate without the other, and readers rebuild each one on its
        // own.
        if (entity.latitude == null) {
          statement.bindNull(15)
        } else {
          statement.bindDouble(15, entity.latitude)
        }
        if (entity.longitude == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, entity.longitude)
        }
        // requiredSkills is stored as a single text value. This class never splits or parses it,
        // so whatever encoding the caller chose is kept as given.
        if (entity.requiredSkills == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.requiredSkills)
        }
        // blockId and blockSequence are bound independently. Nothing in this class requires them
        // to be set together, so a row may carry one without the other.
        if (entity.blockId == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, entity.blockId)
        }
        if (entity.blockSequence == null) {
          statement.bindNull(19)
        } else {
          // blockSequence is widened to Long the same way as color. Readers narrow it with toInt,
          // which returns any Int written here unchanged.
          statement.bindLong(19, entity.blockSequence.toLong())
        }
        if (entity.notes == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, entity.notes)
        }
        // createdAt and updatedAt are required text. On the update path createdAt is also
        // rewritten from the entity, so the entity passed to upsert must carry the original
        // creation time for the stored value to stay the same.
        statement.bindText(21, entity.createdAt)
        statement.bindText(22, entity.updatedAt)
        // A NULL deletedAt is what makes a row visible to every query that filters on deletedAt IS
        // NULL. Binding a timestamp here through upsert hides the row from those queries just as
        // softDelete does.
        if (entity.deletedAt == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, entity.deletedAt)
        }
        // The two lastModifiedBy columns are written only through upsert. updateStatus and
        // softDelete change updatedAt but leave these columns as they were, so after either call
        // they still name the last upsert's values.
        if (entity.lastModifiedByRole == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, entity.lastModifiedByRole)
        }
        if (entity.lastModifiedByUserId == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, entity.lastModifiedByUserId)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<ScheduledEventEntity>() {
      // Rewrites all 25 columns for the row whose id equals the 26th placeholder. Both id slots
      // receive entity.id, so the key itself never changes on this path; the SET id = ? only
      // writes back the same value.
      override fun createQuery(): String =
          "UPDATE `scheduled_events` SET `id` = ?,`accountId` = ?,`title` = ?,`description` = ?,`startDateTime` = ?,`endDateTime` = ?,`allDay` = ?,`eventType` = ?,`status` = ?,`color` = ?,`customerId` = ?,`jobId` = ?,`crewMemberId` = ?,`location` = ?,`latitude` = ?,`longitude` = ?,`requiredSkills` = ?,`blockId` = ?,`blockSequence` = ?,`notes` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

      // Placeholders 1 to 25 are bound exactly as in the insert binder. A column added to one
      // binder must be added to the other at the same position, and the WHERE id argument then
      // moves to the new last number.
      override fun bind(statement: SQLiteStatement, entity: ScheduledEventEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.title)
        // On the update path an absent description replaces whatever was stored with NULL. The
        // upsert never keeps an old column value: every column is overwritten from the entity, so
        // a partly filled entity erases fields.
        if (entity.description == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.description)
        }
        statement.bindText(5, entity.startDateTime)
        statement.bindText(6, entity.endDateTime)
        // Uses the same 1/0 encoding as the insert binder. The two must agree, because either
        // binder may write the row, depending on whether the id already existed.
        val _tmp: Int = if (entity.allDay) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        statement.bindText(8, entity.eventType)
        statement.bindText(9, entity.status)
        if (entity.color == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, entity.color.toLong())
        }
        if (entity.customerId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.customerId)
        }
        if (entity.jobId == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.jobId)
        }
        if (entity.crewMemberId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.crewMemberId)
        }
        if (entity.location == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.location)
        }
        if (entity.latitude == null) {
          statement.bindNull(15)
        } else {
          statement.bindDouble(15, entity.latitude)
        }
        if (entity.longitude == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, entity.longitude)
        }
        if (entity.requiredSkills == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.requiredSkills)
        }
        if (entity.blockId == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, entity.blockId)
        }
        if (entity.blockSequence == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, entity.blockSequence.toLong())
        }
        if (entity.notes == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, entity.notes)
        }
        statement.bindText(21, entity.createdAt)
        statement.bindText(22, entity.updatedAt)
        // When the stored row was soft-deleted and the entity carries a null deletedAt, this binds
        // NULL and the update brings the row back into every deletedAt IS NULL query.
        if (entity.deletedAt == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, entity.deletedAt)
        }
        if (entity.lastModifiedByRole == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, entity.lastModifiedByRole)
        }
        if (entity.lastModifiedByUserId == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, entity.lastModifiedByUserId)
        }
        // Placeholder 26 feeds the WHERE clause. Binding entity.id targets exactly the row whose
        // insert just failed on the duplicate key.
        statement.bindText(26, entity.id)
      }
    })
  }

  /**
   * Inserts the entity or, when its id already exists, overwrites every column of that row. The
   * whole entity is the new state; no field is merged with what was stored.
   */
  override suspend fun upsert(entity: ScheduledEventEntity) {
    // Read-only is false and in-transaction is true, so the insert attempt and any fallback update
    // run inside one write transaction. The write invalidates scheduled_events, which makes the
    // Flow-returning queries in this class run again.
    performSuspending(__db, false, true) { _connection ->
      upsertAdapterOfScheduledEventEntity.upsert(_connection, entity)
    }
  }

  /**
   * For one account, emits every non-deleted event that overlaps the window, listing all-day rows
   * (allDay 1) before timed rows (allDay 0), then by start text. A new list is built and emitted
   * each time scheduled_events changes.
   */
  override fun getEventsForDay(
    accountId: String,
    dayStart: String,
    dayEnd: String,
  ): Flow<List<ScheduledEventEntity>> {
    // Overlap test: the event must end after dayStart and start before dayEnd. With a window
    // from 00:00 to next day 00:00, an event ending exactly at 00:00 today is excluded (>). One
    // starting exactly at next day 00:00 is excluded (<). Rows with equal allDay and startDateTime
    // have no defined order among themselves.
    val _sql: String = """
        |
        |        SELECT * FROM scheduled_events
        |        WHERE accountId = ?
        |          AND deletedAt IS NULL
        |          AND endDateTime > ?
        |          AND startDateTime < ?
        |        ORDER BY allDay DESC, startDateTime ASC
        |    
        """.trimMargin()
    // createFlow does not touch the database when the Flow is built; the block first runs when the
    // Flow is collected, and runs again after each invalidation of the listed table. The second
    // argument is false, so each run happens outside an explicit transaction.
    return createFlow(__db, false, arrayOf("scheduled_events")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is closed in finally, so an exception from binding, a missing column or row
      // mapping still releases it before the error leaves the block.
      try {
        // Arguments bind by 1-based position in the order the ? marks appear: accountId, then
        // dayStart for endDateTime >, then dayEnd for startDateTime <. If dayStart and dayEnd were
        // swapped, the query would still run but would match only events that start before the
        // window and end after it.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, dayStart)
        _argIndex = 3
        _stmt.bindText(_argIndex, dayEnd)
        // Column positions are looked up by name once per run, before any row is read, because
        // SELECT * leaves their order to the table definition. getColumnIndexOrThrow throws when a
        // name is missing, so a schema mismatch fails loudly instead of reading the wrong column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfStartDateTime: Int = getColumnIndexOrThrow(_stmt, "startDateTime")
        val _columnIndexOfEndDateTime: Int = getColumnIndexOrThrow(_stmt, "endDateTime")
        val _columnIndexOfAllDay: Int = getColumnIndexOrThrow(_stmt, "allDay")
        val _columnIndexOfEventType: Int = getColumnIndexOrThrow(_stmt, "eventType")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfRequiredSkills: Int = getColumnIndexOrThrow(_stmt, "requiredSkills")
        val _columnIndexOfBlockId: Int = getColumnIndexOrThrow(_stmt, "blockId")
        val _columnIndexOfBlockSequence: Int = getColumnIndexOrThrow(_stmt, "blockSequence")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // A new list is created on every run, so each emission is a separate object, and lists
        // emitted earlier are never changed afterwards.
        val _result: MutableList<ScheduledEventEntity> = mutableListOf()
        // step() moves to the next row and returns false after the last one, so no match yields an
        // empty list, never null.
        while (_stmt.step()) {
          val _item: ScheduledEventEntity
          val _tmpId: String
          // Required text columns are read without an isNull check. This depends on the table
          // holding no NULL in id, accountId, title, the two times, eventType, status, createdAt
          // or updatedAt.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          // Nullable columns go through isNull first, so that SQL NULL becomes Kotlin null in the
          // entity rather than a converted value.
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpStartDateTime: String
          _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime)
          val _tmpEndDateTime: String
          _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime)
          val _tmpAllDay: Boolean
          val _tmp: Int
          // allDay is read as a 64-bit integer, narrowed to Int and compared with zero: 1 gives
          // true and 0 gives false. Any other nonzero value would also read as true.
          _tmp = _stmt.getLong(_columnIndexOfAllDay).toInt()
          _tmpAllDay = _tmp != 0
          val _tmpEventType: String
          _tmpEventType = _stmt.getText(_columnIndexOfEventType)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpColor: Int?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            // Narrows the stored 64-bit value back to Int. Values written by the binders always
            // fit, so they round-trip exactly.
            _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfCrewMemberId)) {
            _tmpCrewMemberId = null
          } else {
            _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          // Coordinates come back through getDouble, matching the bindDouble used when writing.
          // Null and non-null are decided per column, as on the write side.
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpRequiredSkills: String?
          if (_stmt.isNull(_columnIndexOfRequiredSkills)) {
            _tmpRequiredSkills = null
          } else {
            _tmpRequiredSkills = _stmt.getText(_columnIndexOfRequiredSkills)
          }
          val _tmpBlockId: String?
          if (_stmt.isNull(_columnIndexOfBlockId)) {
            _tmpBlockId = null
          } else {
            _tmpBlockId = _stmt.getText(_columnIndexOfBlockId)
          }
          val _tmpBlockSequence: Int?
          if (_stmt.isNull(_columnIndexOfBlockSequence)) {
            _tmpBlockSequence = null
          } else {
            // toInt keeps only the low 32 bits. A value written by this class reads back
            // unchanged, but a larger integer stored in the column some other way would wrap.
            _tmpBlockSequence = _stmt.getLong(_columnIndexOfBlockSequence).toInt()
          }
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
          // The WHERE clause requires deletedAt IS NULL, so in this query the isNull branch is
          // taken for every row and _tmpDeletedAt always ends up null.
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
          // The constructor receives its values by position, so this argument order must match
          // ScheduledEventEntity's parameter order exactly. getById builds the same object with
          // named arguments instead.
          _item = ScheduledEventEntity(_tmpId,_tmpAccountId,_tmpTitle,_tmpDescription,_tmpStartDateTime,_tmpEndDateTime,_tmpAllDay,_tmpEventType,_tmpStatus,_tmpColor,_tmpCustomerId,_tmpJobId,_tmpCrewMemberId,_tmpLocation,_tmpLatitude,_tmpLongitude,_tmpRequiredSkills,_tmpBlockId,_tmpBlockSequence,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // The block's last expression is its result, and that list is what createFlow emits to
        // collectors.
        _result
      } finally {
        // Closing happens before the block returns its list, so no statement stays open between
        // one emission and the next.
        _stmt.close()
      }
    }
  }

  /**
   * Sets status and stamps updatedAt on one active row of the given account. The WHERE clause
   * requires the id, the accountId and deletedAt IS NULL, so a mismatched account or a
   * soft-deleted row changes nothing and raises no error. The method returns Unit, so a caller
   * cannot tell whether a row matched.
   */
  override suspend fun updateStatus(
    accountId: String,
    id: String,
    status: String,
    whenIso: String,
  ) {
    // Runs as a writable transaction (read-only false, in-transaction true). When the UPDATE
    // changes the table, the Flow queries on scheduled_events run again and emit the new status.
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = """
        |
        |        UPDATE scheduled_events
        |        SET status = ?, updatedAt = ?
        |        WHERE id = ? AND accountId = ? AND deletedAt IS NULL
        |    
        """.trimMargin()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding follows the order of the ? marks in the SQL text: status, whenIso into
        // updatedAt, then id and accountId for the WHERE clause. Swapping id and accountId would
        // match no row and fail silently.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, status)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        _stmt.bindText(_argIndex, id)
        _argIndex = 4
        _stmt.bindText(_argIndex, accountId)
        // One step() runs the UPDATE. It produces no rows, and its Boolean result is not used.
        _stmt.step()
      } finally {
        // Releases the statement whether the UPDATE succeeded or threw. Any exception still
        // propagates out of performSuspending, which ends the transaction without committing.
        _stmt.close()
      }
    }
  }

  /**
   * Returns, once, the non-deleted events of an account whose span overlaps start..end and whose
   * status is not 'CANCELLED'. Touching intervals do not conflict: an event ending at 10:00 fails
   * endDateTime > '10:00' for a slot starting then. No id is excluded, so an existing event whose
   * own span overlaps the window is among the results. Row order is unspecified because there is
   * no ORDER BY.
   */
  override suspend fun getConflictingEvents(
    accountId: String,
    start: String,
    end: String,
  ): List<ScheduledEventEntity> {
    // 'CANCELLED' is written into the SQL as a literal, not bound as an argument, so the excluded
    // status is fixed by this text. Any other status, including a NULL, is not excluded by this
    // test.
    val _sql: String = """
        |
        |        SELECT * FROM scheduled_events
        |        WHERE accountId = ?
        |          AND deletedAt IS NULL
        |          AND status != 'CANCELLED'
        |          AND endDateTime > ?
        |          AND startDateTime < ?
        |    
        """.trimMargin()
    // Read-only true and in-transaction false run the query once on a read connection. The list is
    // returned directly rather than observed, so later writes do not update it.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // start is compared with endDateTime and end with startDateTime. For a proposed slot from
        // 09:00 to 10:00, an existing event from 08:30 to 09:15 matches, because '09:15' > '09:00'
        // and '08:30' < '10:00'. An event from 10:00 to 11:00 does not match, because '10:00' <
        // '10:00' is false.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, start)
        _argIndex = 3
        _stmt.bindText(_argIndex, end)
        // This is the same by-name lookup as in the Flow queries, but it runs once per call,
        // because this result is not observed.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfStartDateTime: Int = getColumnIndexOrThrow(_stmt, "startDateTime")
        val _columnIndexOfEndDateTime: Int = getColumnIndexOrThrow(_stmt, "endDateTime")
        val _columnIndexOfAllDay: Int = getColumnIndexOrThrow(_stmt, "allDay")
        val _columnIndexOfEventType: Int = getColumnIndexOrThrow(_stmt, "eventType")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfRequiredSkills: Int = getColumnIndexOrThrow(_stmt, "requiredSkills")
        val _columnIndexOfBlockId: Int = getColumnIndexOrThrow(_stmt, "blockId")
        val _columnIndexOfBlockSequence: Int = getColumnIndexOrThrow(_stmt, "blockSequence")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<ScheduledEventEntity> = mutableListOf()
        // Every row that passes the filter is mapped and added. No match returns an empty list, so
        // callers can treat "no conflicts" as isEmpty().
        while (_stmt.step()) {
          val _item: ScheduledEventEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpStartDateTime: String
          _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime)
          val _tmpEndDateTime: String
          _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime)
          val _tmpAllDay: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfAllDay).toInt()
          _tmpAllDay = _tmp != 0
          val _tmpEventType: String
          _tmpEventType = _stmt.getText(_columnIndexOfEventType)
          val _tmpStatus: String
          // Because of the status test in the WHERE clause, _tmpStatus is never the text
          // 'CANCELLED' in this result.
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpColor: Int?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfCrewMemberId)) {
            _tmpCrewMemberId = null
          } else {
            _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpRequiredSkills: String?
          if (_stmt.isNull(_columnIndexOfRequiredSkills)) {
            _tmpRequiredSkills = null
          } else {
            _tmpRequiredSkills = _stmt.getText(_columnIndexOfRequiredSkills)
          }
          val _tmpBlockId: String?
          if (_stmt.isNull(_columnIndexOfBlockId)) {
            _tmpBlockId = null
          } else {
            _tmpBlockId = _stmt.getText(_columnIndexOfBlockId)
          }
          val _tmpBlockSequence: Int?
          if (_stmt.isNull(_columnIndexOfBlockSequence)) {
            _tmpBlockSequence = null
          } else {
            _tmpBlockSequence = _stmt.getLong(_columnIndexOfBlockSequence).toInt()
          }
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
          // deletedAt IS NULL in the WHERE clause means this value is always null here, just as in
          // the other filtered readers.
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
          _item = ScheduledEventEntity(_tmpId,_tmpAccountId,_tmpTitle,_tmpDescription,_tmpStartDateTime,_tmpEndDateTime,_tmpAllDay,_tmpEventType,_tmpStatus,_tmpColor,_tmpCustomerId,_tmpJobId,_tmpCrewMemberId,_tmpLocation,_tmpLatitude,_tmpLongitude,_tmpRequiredSkills,_tmpBlockId,_tmpBlockSequence,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // The list becomes the return value of performSuspending and, through it, of the suspend
        // function.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up a row by id alone, with no deletedAt filter and no account check, so a soft-deleted
   * row is returned too. Only the first row is read, even if several share the id.
   */
  override suspend fun getByIdOnce(id: String): ScheduledEventEntity? {
    val _sql: String = "SELECT * FROM scheduled_events WHERE id = ?"
    // A single SELECT runs on a read-only connection with no transaction, since one statement
    // reads one consistent state.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The only argument is the id for the single placeholder. There is no account parameter,
        // so any account's row with this id can be returned.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfStartDateTime: Int = getColumnIndexOrThrow(_stmt, "startDateTime")
        val _columnIndexOfEndDateTime: Int = getColumnIndexOrThrow(_stmt, "endDateTime")
        val _columnIndexOfAllDay: Int = getColumnIndexOrThrow(_stmt, "allDay")
        val _columnIndexOfEventType: Int = getColumnIndexOrThrow(_stmt, "eventType")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfRequiredSkills: Int = getColumnIndexOrThrow(_stmt, "requiredSkills")
        val _columnIndexOfBlockId: Int = getColumnIndexOrThrow(_stmt, "blockId")
        val _columnIndexOfBlockSequence: Int = getColumnIndexOrThrow(_stmt, "blockSequence")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // A single step() decides the result: true maps the current row, and false (no row has
        // this id) leaves the result null.
        val _result: ScheduledEventEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpStartDateTime: String
          _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime)
          val _tmpEndDateTime: String
          _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime)
          val _tmpAllDay: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfAllDay).toInt()
          _tmpAllDay = _tmp != 0
          val _tmpEventType: String
          _tmpEventType = _stmt.getText(_columnIndexOfEventType)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpColor: Int?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfCrewMemberId)) {
            _tmpCrewMemberId = null
          } else {
            _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpRequiredSkills: String?
          if (_stmt.isNull(_columnIndexOfRequiredSkills)) {
            _tmpRequiredSkills = null
          } else {
            _tmpRequiredSkills = _stmt.getText(_columnIndexOfRequiredSkills)
          }
          val _tmpBlockId: String?
          if (_stmt.isNull(_columnIndexOfBlockId)) {
            _tmpBlockId = null
          } else {
            _tmpBlockId = _stmt.getText(_columnIndexOfBlockId)
          }
          val _tmpBlockSequence: Int?
          if (_stmt.isNull(_columnIndexOfBlockSequence)) {
            _tmpBlockSequence = null
          } else {
            _tmpBlockSequence = _stmt.getLong(_columnIndexOfBlockSequence).toInt()
          }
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
          // With no deletedAt filter in this query, this can be a real timestamp. Callers can
          // check it to tell an active row from a soft-deleted one.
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
          _result = ScheduledEventEntity(_tmpId,_tmpAccountId,_tmpTitle,_tmpDescription,_tmpStartDateTime,_tmpEndDateTime,_tmpAllDay,_tmpEventType,_tmpStatus,_tmpColor,_tmpCustomerId,_tmpJobId,_tmpCrewMemberId,_tmpLocation,_tmpLatitude,_tmpLongitude,_tmpRequiredSkills,_tmpBlockId,_tmpBlockSequence,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // No row with this id exists, so the caller gets null. A soft-deleted row does not lead
          // here; it takes the branch above.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same statement text as getByIdOnce, so for the same id both return the same row
   * whether or not deletedAt is set, or null when no row has that id.
   */
  override suspend fun getByIdIncludeDeleted(id: String): ScheduledEventEntity? {
    val _sql: String = "SELECT * FROM scheduled_events WHERE id = ?"
    // Like the other one-shot readers, this runs read-only outside a transaction and returns the
    // mapped value directly.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfStartDateTime: Int = getColumnIndexOrThrow(_stmt, "startDateTime")
        val _columnIndexOfEndDateTime: Int = getColumnIndexOrThrow(_stmt, "endDateTime")
        val _columnIndexOfAllDay: Int = getColumnIndexOrThrow(_stmt, "allDay")
        val _columnIndexOfEventType: Int = getColumnIndexOrThrow(_stmt, "eventType")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfRequiredSkills: Int = getColumnIndexOrThrow(_stmt, "requiredSkills")
        val _columnIndexOfBlockId: Int = getColumnIndexOrThrow(_stmt, "blockId")
        val _columnIndexOfBlockSequence: Int = getColumnIndexOrThrow(_stmt, "blockSequence")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: ScheduledEventEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpStartDateTime: String
          _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime)
          val _tmpEndDateTime: String
          _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime)
          val _tmpAllDay: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfAllDay).toInt()
          _tmpAllDay = _tmp != 0
          val _tmpEventType: String
          _tmpEventType = _stmt.getText(_columnIndexOfEventType)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpColor: Int?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfCrewMemberId)) {
            _tmpCrewMemberId = null
          } else {
            _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpRequiredSkills: String?
          if (_stmt.isNull(_columnIndexOfRequiredSkills)) {
            _tmpRequiredSkills = null
          } else {
            _tmpRequiredSkills = _stmt.getText(_columnIndexOfRequiredSkills)
          }
          val _tmpBlockId: String?
          if (_stmt.isNull(_columnIndexOfBlockId)) {
            _tmpBlockId = null
          } else {
            _tmpBlockId = _stmt.getText(_columnIndexOfBlockId)
          }
          val _tmpBlockSequence: Int?
          if (_stmt.isNull(_columnIndexOfBlockSequence)) {
            _tmpBlockSequence = null
          } else {
            _tmpBlockSequence = _stmt.getLong(_columnIndexOfBlockSequence).toInt()
          }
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
            // A soft-deleted row is returned here with its deletion time filled in, since nothing
            // in the query excludes it.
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
          _result = ScheduledEventEntity(_tmpId,_tmpAccountId,_tmpTitle,_tmpDescription,_tmpStartDateTime,_tmpEndDateTime,_tmpAllDay,_tmpEventType,_tmpStatus,_tmpColor,_tmpCustomerId,_tmpJobId,_tmpCrewMemberId,_tmpLocation,_tmpLatitude,_tmpLongitude,_tmpRequiredSkills,_tmpBlockId,_tmpBlockSequence,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // null here means only that no row has this id. Deleted rows are returned by the branch
          // above, not as null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Marks one active row of the account as deleted by setting deletedAt and updatedAt to the same
   * whenIso value; the row stays in the table. Because the WHERE clause requires deletedAt IS
   * NULL, a second call keeps the first deletion time, and a call with a different accountId does
   * nothing.
   */
  override suspend fun softDelete(
    accountId: String,
    id: String,
    whenIso: String,
  ) {
    // Runs as a writable transaction. The change invalidates scheduled_events, so Flow queries
    // drop the row on their next emission.
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = """
        |
        |        UPDATE scheduled_events
        |        SET deletedAt = ?, updatedAt = ?
        |        WHERE id = ? AND accountId = ? AND deletedAt IS NULL
        |    
        """.trimMargin()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // whenIso is bound twice, to placeholder 1 for deletedAt and placeholder 2 for updatedAt,
        // so after the call both columns hold the same text.
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        _stmt.bindText(_argIndex, id)
        _argIndex = 4
        _stmt.bindText(_argIndex, accountId)
        // When the WHERE clause matches nothing, step() still completes normally. The method gives
        // no sign either way, just like updateStatus.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every non-deleted event linked to customerId, earliest start text first, and emits again
   * on each change to scheduled_events. The filter uses only customerId and deletedAt, so rows of
   * any account with that customerId are included.
   */
  override fun getEventsForCustomer(customerId: String): Flow<List<ScheduledEventEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM scheduled_events
        |        WHERE customerId = ? AND deletedAt IS NULL
        |        ORDER BY startDateTime ASC
        |    
        """.trimMargin()
    // Invalidation is per table, so a write to any scheduled_events row runs this query again, not
    // only writes to this customer's rows.
    return createFlow(__db, false, arrayOf("scheduled_events")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // customerId is the only bound value. Rows whose customerId is NULL never match, because
        // NULL = ? is not true in SQL.
        _stmt.bindText(_argIndex, customerId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfStartDateTime: Int = getColumnIndexOrThrow(_stmt, "startDateTime")
        val _columnIndexOfEndDateTime: Int = getColumnIndexOrThrow(_stmt, "endDateTime")
        val _columnIndexOfAllDay: Int = getColumnIndexOrThrow(_stmt, "allDay")
        val _columnIndexOfEventType: Int = getColumnIndexOrThrow(_stmt, "eventType")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfRequiredSkills: Int = getColumnIndexOrThrow(_stmt, "requiredSkills")
        val _columnIndexOfBlockId: Int = getColumnIndexOrThrow(_stmt, "blockId")
        val _columnIndexOfBlockSequence: Int = getColumnIndexOrThrow(_stmt, "blockSequence")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<ScheduledEventEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ScheduledEventEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpStartDateTime: String
          _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime)
          val _tmpEndDateTime: String
          _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime)
          val _tmpAllDay: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfAllDay).toInt()
          _tmpAllDay = _tmp != 0
          val _tmpEventType: String
          _tmpEventType = _stmt.getText(_columnIndexOfEventType)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpColor: Int?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          }
          // The WHERE clause compares customerId with the argument, so in this query the column is
          // never NULL and always equals the value passed in.
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfCrewMemberId)) {
            _tmpCrewMemberId = null
          } else {
            _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpRequiredSkills: String?
          if (_stmt.isNull(_columnIndexOfRequiredSkills)) {
            _tmpRequiredSkills = null
          } else {
            _tmpRequiredSkills = _stmt.getText(_columnIndexOfRequiredSkills)
          }
          val _tmpBlockId: String?
          if (_stmt.isNull(_columnIndexOfBlockId)) {
            _tmpBlockId = null
          } else {
            _tmpBlockId = _stmt.getText(_columnIndexOfBlockId)
          }
          val _tmpBlockSequence: Int?
          if (_stmt.isNull(_columnIndexOfBlockSequence)) {
            _tmpBlockSequence = null
          } else {
            _tmpBlockSequence = _stmt.getLong(_columnIndexOfBlockSequence).toInt()
          }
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
          _item = ScheduledEventEntity(_tmpId,_tmpAccountId,_tmpTitle,_tmpDescription,_tmpStartDateTime,_tmpEndDateTime,_tmpAllDay,_tmpEventType,_tmpStatus,_tmpColor,_tmpCustomerId,_tmpJobId,_tmpCrewMemberId,_tmpLocation,_tmpLatitude,_tmpLongitude,_tmpRequiredSkills,_tmpBlockId,_tmpBlockSequence,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // The list is sorted ascending by startDateTime text. Two events with identical start text
        // come back in no guaranteed order.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the non-deleted events of one job, ordered by startDateTime text ascending. jobId is the
   * only key: there is no account filter, and rows with a NULL jobId never match.
   */
  override fun getEventsForJob(jobId: String): Flow<List<ScheduledEventEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM scheduled_events
        |        WHERE jobId = ? AND deletedAt IS NULL
        |        ORDER BY startDateTime ASC
        |    
        """.trimMargin()
    // Like the customer query, this runs again on any write to scheduled_events and emits a fresh
    // list each time.
    return createFlow(__db, false, arrayOf("scheduled_events")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // jobId goes to placeholder 1, the only ? in the statement.
        _stmt.bindText(_argIndex, jobId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfStartDateTime: Int = getColumnIndexOrThrow(_stmt, "startDateTime")
        val _columnIndexOfEndDateTime: Int = getColumnIndexOrThrow(_stmt, "endDateTime")
        val _columnIndexOfAllDay: Int = getColumnIndexOrThrow(_stmt, "allDay")
        val _columnIndexOfEventType: Int = getColumnIndexOrThrow(_stmt, "eventType")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfRequiredSkills: Int = getColumnIndexOrThrow(_stmt, "requiredSkills")
        val _columnIndexOfBlockId: Int = getColumnIndexOrThrow(_stmt, "blockId")
        val _columnIndexOfBlockSequence: Int = getColumnIndexOrThrow(_stmt, "blockSequence")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<ScheduledEventEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ScheduledEventEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpStartDateTime: String
          _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime)
          val _tmpEndDateTime: String
          _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime)
          val _tmpAllDay: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfAllDay).toInt()
          _tmpAllDay = _tmp != 0
          val _tmpEventType: String
          _tmpEventType = _stmt.getText(_columnIndexOfEventType)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpColor: Int?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          // The = comparison in the WHERE clause guarantees this column is present and equal to
          // the requested jobId for every row returned.
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfCrewMemberId)) {
            _tmpCrewMemberId = null
          } else {
            _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpRequiredSkills: String?
          if (_stmt.isNull(_columnIndexOfRequiredSkills)) {
            _tmpRequiredSkills = null
          } else {
            _tmpRequiredSkills = _stmt.getText(_columnIndexOfRequiredSkills)
          }
          val _tmpBlockId: String?
          if (_stmt.isNull(_columnIndexOfBlockId)) {
            _tmpBlockId = null
          } else {
            _tmpBlockId = _stmt.getText(_columnIndexOfBlockId)
          }
          val _tmpBlockSequence: Int?
          if (_stmt.isNull(_columnIndexOfBlockSequence)) {
            _tmpBlockSequence = null
          } else {
            _tmpBlockSequence = _stmt.getLong(_columnIndexOfBlockSequence).toInt()
          }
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
          _item = ScheduledEventEntity(_tmpId,_tmpAccountId,_tmpTitle,_tmpDescription,_tmpStartDateTime,_tmpEndDateTime,_tmpAllDay,_tmpEventType,_tmpStatus,_tmpColor,_tmpCustomerId,_tmpJobId,_tmpCrewMemberId,_tmpLocation,_tmpLatitude,_tmpLongitude,_tmpRequiredSkills,_tmpBlockId,_tmpBlockSequence,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * For one account, emits the non-deleted events overlapping rangeStart..rangeEnd. Unlike
   * getEventsForDay it sorts by start text alone, so all-day events are mixed in by their
   * startDateTime rather than listed first.
   */
  override fun getEventsInRange(
    accountId: String,
    rangeStart: String,
    rangeEnd: String,
  ): Flow<List<ScheduledEventEntity>> {
    // An event ending exactly at rangeStart is excluded (>); one starting exactly at rangeEnd is
    // excluded (<). An event from 22:00 to 02:00 the next day appears in both days' ranges.
    val _sql: String = """
        |
        |        SELECT * FROM scheduled_events
        |        WHERE accountId = ?
        |          AND deletedAt IS NULL
        |          AND endDateTime > ?
        |          AND startDateTime < ?
        |        ORDER BY startDateTime ASC
        |    
        """.trimMargin()
    // Observed like the other Flow queries: each collection runs the query, and each invalidation
    // of scheduled_events runs it again.
    return createFlow(__db, false, arrayOf("scheduled_events")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        // rangeStart is bound to the endDateTime > test and rangeEnd to the startDateTime < test.
        // This is the same pairing as in getEventsForDay and getConflictingEvents.
        _stmt.bindText(_argIndex, rangeStart)
        _argIndex = 3
        _stmt.bindText(_argIndex, rangeEnd)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfStartDateTime: Int = getColumnIndexOrThrow(_stmt, "startDateTime")
        val _columnIndexOfEndDateTime: Int = getColumnIndexOrThrow(_stmt, "endDateTime")
        val _columnIndexOfAllDay: Int = getColumnIndexOrThrow(_stmt, "allDay")
        val _columnIndexOfEventType: Int = getColumnIndexOrThrow(_stmt, "eventType")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfRequiredSkills: Int = getColumnIndexOrThrow(_stmt, "requiredSkills")
        val _columnIndexOfBlockId: Int = getColumnIndexOrThrow(_stmt, "blockId")
        val _columnIndexOfBlockSequence: Int = getColumnIndexOrThrow(_stmt, "blockSequence")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<ScheduledEventEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ScheduledEventEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpStartDateTime: String
          _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime)
          val _tmpEndDateTime: String
          _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime)
          val _tmpAllDay: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfAllDay).toInt()
          // allDay is decoded but has no part in the ordering of this query, so it only marks each
          // row.
          _tmpAllDay = _tmp != 0
          val _tmpEventType: String
          _tmpEventType = _stmt.getText(_columnIndexOfEventType)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpColor: Int?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfCrewMemberId)) {
            _tmpCrewMemberId = null
          } else {
            _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpRequiredSkills: String?
          if (_stmt.isNull(_columnIndexOfRequiredSkills)) {
            _tmpRequiredSkills = null
          } else {
            _tmpRequiredSkills = _stmt.getText(_columnIndexOfRequiredSkills)
          }
          val _tmpBlockId: String?
          if (_stmt.isNull(_columnIndexOfBlockId)) {
            _tmpBlockId = null
          } else {
            _tmpBlockId = _stmt.getText(_columnIndexOfBlockId)
          }
          val _tmpBlockSequence: Int?
          if (_stmt.isNull(_columnIndexOfBlockSequence)) {
            _tmpBlockSequence = null
          } else {
            _tmpBlockSequence = _stmt.getLong(_columnIndexOfBlockSequence).toInt()
          }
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
          // Always null in this result, because the WHERE clause admits only rows with deletedAt
          // IS NULL.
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
          _item = ScheduledEventEntity(_tmpId,_tmpAccountId,_tmpTitle,_tmpDescription,_tmpStartDateTime,_tmpEndDateTime,_tmpAllDay,_tmpEventType,_tmpStatus,_tmpColor,_tmpCustomerId,_tmpJobId,_tmpCrewMemberId,_tmpLocation,_tmpLatitude,_tmpLongitude,_tmpRequiredSkills,_tmpBlockId,_tmpBlockSequence,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every non-deleted event of one account in a single read, with no ORDER BY, so row
   * order is unspecified and callers that need a sequence must sort. All matching rows are loaded
   * into memory at once.
   */
  override suspend fun listAllActiveOnce(accountId: String): List<ScheduledEventEntity> {
    val _sql: String = "SELECT * FROM scheduled_events WHERE accountId = ? AND deletedAt IS NULL"
    // A one-shot read-only call. The snapshot does not follow later writes, unlike the Flow-based
    // range and day queries.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfStartDateTime: Int = getColumnIndexOrThrow(_stmt, "startDateTime")
        val _columnIndexOfEndDateTime: Int = getColumnIndexOrThrow(_stmt, "endDateTime")
        val _columnIndexOfAllDay: Int = getColumnIndexOrThrow(_stmt, "allDay")
        val _columnIndexOfEventType: Int = getColumnIndexOrThrow(_stmt, "eventType")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfRequiredSkills: Int = getColumnIndexOrThrow(_stmt, "requiredSkills")
        val _columnIndexOfBlockId: Int = getColumnIndexOrThrow(_stmt, "blockId")
        val _columnIndexOfBlockSequence: Int = getColumnIndexOrThrow(_stmt, "blockSequence")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<ScheduledEventEntity> = mutableListOf()
        // There is no time bound, so the loop runs once per active row of the account. An account
        // with no events gives an empty list.
        while (_stmt.step()) {
          val _item: ScheduledEventEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpStartDateTime: String
          _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime)
          val _tmpEndDateTime: String
          _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime)
          val _tmpAllDay: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfAllDay).toInt()
          _tmpAllDay = _tmp != 0
          val _tmpEventType: String
          _tmpEventType = _stmt.getText(_columnIndexOfEventType)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpColor: Int?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfCrewMemberId)) {
            _tmpCrewMemberId = null
          } else {
            _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpRequiredSkills: String?
          if (_stmt.isNull(_columnIndexOfRequiredSkills)) {
            _tmpRequiredSkills = null
          } else {
            _tmpRequiredSkills = _stmt.getText(_columnIndexOfRequiredSkills)
          }
          val _tmpBlockId: String?
          if (_stmt.isNull(_columnIndexOfBlockId)) {
            _tmpBlockId = null
          } else {
            _tmpBlockId = _stmt.getText(_columnIndexOfBlockId)
          }
          val _tmpBlockSequence: Int?
          if (_stmt.isNull(_columnIndexOfBlockSequence)) {
            _tmpBlockSequence = null
          } else {
            _tmpBlockSequence = _stmt.getLong(_columnIndexOfBlockSequence).toInt()
          }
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
          // The deletedAt IS NULL filter means this is null for every returned row.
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
          _item = ScheduledEventEntity(_tmpId,_tmpAccountId,_tmpTitle,_tmpDescription,_tmpStartDateTime,_tmpEndDateTime,_tmpAllDay,_tmpEventType,_tmpStatus,_tmpColor,_tmpCustomerId,_tmpJobId,_tmpCrewMemberId,_tmpLocation,_tmpLatitude,_tmpLongitude,_tmpRequiredSkills,_tmpBlockId,_tmpBlockSequence,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // The complete list for the account is returned in whatever order SQLite produced.
        _result
      } finally {
        _stmt.close()
      }
    }
  }


  /**
   * Returns the active row with this id, or null. Unlike getByIdOnce, a soft-deleted row gives
   * null here. There is no account filter.
   */
  public override suspend fun getById(id: String): ScheduledEventEntity? {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The SQL is assembled from three fixed pieces, with the single ? added separately. The id
    // value never becomes part of the text; it is only bound to that placeholder.
    _stringBuilder.append("SELECT * FROM scheduled_events WHERE id = ")
    _stringBuilder.append("?")
    // deletedAt IS NULL hides soft-deleted rows, and LIMIT 1 stops SQLite after the first match,
    // so at most one row is ever mapped.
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
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfStartDateTime: Int = getColumnIndexOrThrow(_stmt, "startDateTime")
        val _columnIndexOfEndDateTime: Int = getColumnIndexOrThrow(_stmt, "endDateTime")
        val _columnIndexOfAllDay: Int = getColumnIndexOrThrow(_stmt, "allDay")
        val _columnIndexOfEventType: Int = getColumnIndexOrThrow(_stmt, "eventType")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(_stmt, "crewMemberId")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfRequiredSkills: Int = getColumnIndexOrThrow(_stmt, "requiredSkills")
        val _columnIndexOfBlockId: Int = getColumnIndexOrThrow(_stmt, "blockId")
        val _columnIndexOfBlockSequence: Int = getColumnIndexOrThrow(_stmt, "blockSequence")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // step() runs once: a match builds the entity, and no match or a soft-deleted match leaves
        // the result null.
        val _result: ScheduledEventEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpStartDateTime: String
          _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime)
          val _tmpEndDateTime: String
          _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime)
          val _tmpAllDay: Boolean
          // Reads the integer and compares it with zero in one expression. The result is the same
          // as in the other readers: 1 gives true and 0 gives false.
          _tmpAllDay = _stmt.getLong(_columnIndexOfAllDay).toInt() != 0
          val _tmpEventType: String
          _tmpEventType = _stmt.getText(_columnIndexOfEventType)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpColor: Int?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpCrewMemberId: String?
          if (_stmt.isNull(_columnIndexOfCrewMemberId)) {
            _tmpCrewMemberId = null
          } else {
            _tmpCrewMemberId = _stmt.getText(_columnIndexOfCrewMemberId)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpRequiredSkills: String?
          if (_stmt.isNull(_columnIndexOfRequiredSkills)) {
            _tmpRequiredSkills = null
          } else {
            _tmpRequiredSkills = _stmt.getText(_columnIndexOfRequiredSkills)
          }
          val _tmpBlockId: String?
          if (_stmt.isNull(_columnIndexOfBlockId)) {
            _tmpBlockId = null
          } else {
            _tmpBlockId = _stmt.getText(_columnIndexOfBlockId)
          }
          val _tmpBlockSequence: Int?
          if (_stmt.isNull(_columnIndexOfBlockSequence)) {
            _tmpBlockSequence = null
          } else {
            _tmpBlockSequence = _stmt.getLong(_columnIndexOfBlockSequence).toInt()
          }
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
          // Given the deletedAt IS NULL filter, this always reads as null in any entity this
          // method returns.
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
          // Named arguments tie each value to its parameter by name, so, unlike the positional
          // calls in the other readers, this call does not depend on the constructor's parameter
          // order.
          _result = ScheduledEventEntity(id = _tmpId, accountId = _tmpAccountId, title = _tmpTitle, description = _tmpDescription, startDateTime = _tmpStartDateTime, endDateTime = _tmpEndDateTime, allDay = _tmpAllDay, eventType = _tmpEventType, status = _tmpStatus, color = _tmpColor, customerId = _tmpCustomerId, jobId = _tmpJobId, crewMemberId = _tmpCrewMemberId, location = _tmpLocation, latitude = _tmpLatitude, longitude = _tmpLongitude, requiredSkills = _tmpRequiredSkills, blockId = _tmpBlockId, blockSequence = _tmpBlockSequence, notes = _tmpNotes, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
        } else {
          // null covers both a missing id and a soft-deleted row; callers that need to tell them
          // apart can use getByIdIncludeDeleted.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * requiredConverters is an empty list because every column maps to String, Int, Double or
   * Boolean. The statement API binds and reads these directly through bindText, bindLong,
   * bindDouble and the matching getters, so no type converter is needed.
   */
  public companion object {
    public val requiredConverters: List<kotlin.reflect.KClass<*>>
      get() = listOf()
  }
}
