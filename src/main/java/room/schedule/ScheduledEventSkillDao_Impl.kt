/*
 * Implements ScheduledEventSkillDao against the scheduled_event_skills table through Room's
 * SQLiteStatement API. Writes run through performSuspending in a write transaction. upsert hands
 * the entity to an adapter that inserts it and falls back to an update when the id already exists,
 * while softDelete stamps deletedAt and updatedAt. Reads either map a single row by id or go
 * through readList, which binds one text argument, maps every row to an entity and closes the
 * statement. listForEvent wraps the same query as listForEventOnce in a Flow that Room re-runs
 * whenever a write invalidates the table.
 */
package room.schedule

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

@Suppress("Deprecation")
public class ScheduledEventSkillDao_Impl(
  __db: RoomDatabase,
) : ScheduledEventSkillDao {
  /**
   * Database every query runs against; it is set once in init from the constructor parameter of
   * the same name.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every upsert call; it pairs the insert statement with the
   * update statement for this entity.
   */
  private val __upsertAdapterOfScheduledEventSkillEntity:
      EntityUpsertAdapter<ScheduledEventSkillEntity>
  init {
    this.__db = __db
    // The insert adapter is tried first. When the insert fails on a primary-key or unique
    // conflict, the update adapter runs for the same entity instead, so the row with that id ends
    // up holding the entity's values.
    this.__upsertAdapterOfScheduledEventSkillEntity = EntityUpsertAdapter<ScheduledEventSkillEntity>(object :
        EntityInsertAdapter<ScheduledEventSkillEntity>() {
      // Placeholders 1 to 9 follow the column order listed here, and bind must fill them in the
      // same order.
      protected override fun createQuery(): String =
          "INSERT INTO `scheduled_event_skills` (`id`,`accountId`,`scheduledEventId`,`skillId`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ScheduledEventSkillEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.scheduledEventId)
        statement.bindText(4, entity.skillId)
        statement.bindText(5, entity.createdAt)
        statement.bindText(6, entity.updatedAt)
        // The three trailing columns are nullable, so each one is bound as SQL NULL when its
        // property is null rather than passing null text.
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
    }, object : EntityDeleteOrUpdateAdapter<ScheduledEventSkillEntity>() {
      // Overwrites every column, id included, for the row whose id matches. Placeholder 10 is the
      // WHERE id, so this statement takes one more parameter than the insert.
      protected override fun createQuery(): String =
          "UPDATE `scheduled_event_skills` SET `id` = ?,`accountId` = ?,`scheduledEventId` = ?,`skillId` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ScheduledEventSkillEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.scheduledEventId)
        statement.bindText(4, entity.skillId)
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
        // Binding the entity's id again points the update at the row that caused the insert
        // conflict; if no row has that id, nothing changes.
        statement.bindText(10, entity.id)
      }
    })
  }

  /**
   * Runs as a write (read-only false) inside a transaction (true), so the insert attempt and any
   * fallback update commit together.
   */
  public override suspend fun upsert(entity: ScheduledEventSkillEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfScheduledEventSkillEntity.upsert(_connection, entity)
  }

  /**
   * Only touches a live row of the given account. A row that is already deleted, or that belongs
   * to another account, matches nothing, and the call returns without error.
   */
  public override suspend fun softDelete(
    accountId: String,
    id: String,
    whenIso: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("\n        UPDATE scheduled_event_skills\n        SET deletedAt = ?, updatedAt = ?\n        WHERE id = ? AND accountId = ? AND deletedAt IS NULL\n    ")
    try {
      // whenIso is bound for both deletedAt and updatedAt
      _stmt.bindText(1, whenIso)
      _stmt.bindText(2, whenIso)
      // Parameters 3 and 4 are the WHERE id and accountId, in the order they appear in the SQL.
      _stmt.bindText(3, id)
      _stmt.bindText(4, accountId)
      // A single step executes the UPDATE; the changed-row count is never read, so callers cannot
      // tell whether a row matched.
      _stmt.step()
    } finally {
      // Closing in finally releases the statement even when binding or stepping throws.
      _stmt.close()
    }
  }

  /**
   * Read-only and outside a transaction. No deletedAt filter is applied, so soft-deleted rows are
   * returned as well; the result is null when no row has this id.
   */
  public override suspend fun getByIdOnce(id: String): ScheduledEventSkillEntity? = performSuspending(__db,
      true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM scheduled_event_skills WHERE id = ?")
    try {
      _stmt.bindText(1, id)
      // Indexes are looked up by name because SELECT * gives no fixed column order; a missing
      // column throws here before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
      val _columnIndexOfSkillId: Int = getColumnIndexOrThrow(_stmt, "skillId")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
      val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
      val _result: ScheduledEventSkillEntity?
      if (_stmt.step()) {
        val _tmpId: String = _stmt.getText(_columnIndexOfId)
        val _tmpAccountId: String = _stmt.getText(_columnIndexOfAccountId)
        val _tmpScheduledEventId: String = _stmt.getText(_columnIndexOfScheduledEventId)
        val _tmpSkillId: String = _stmt.getText(_columnIndexOfSkillId)
        val _tmpCreatedAt: String = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: String = _stmt.getText(_columnIndexOfUpdatedAt)
        // Nullable columns are checked with isNull first, so a SQL NULL becomes Kotlin null
        // instead of being read as text.
        val _tmpDeletedAt: String? = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt)
        val _tmpLastModifiedByRole: String? = if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) null else _stmt.getText(_columnIndexOfLastModifiedByRole)
        val _tmpLastModifiedByUserId: String? = if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) null else _stmt.getText(_columnIndexOfLastModifiedByUserId)
        _result = ScheduledEventSkillEntity(_tmpId, _tmpAccountId, _tmpScheduledEventId, _tmpSkillId,
            _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Lists every live link of the account across all events; an account with none yields an empty
   * list.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<ScheduledEventSkillEntity> = performSuspending(__db,
      true, false) { _connection ->
    readList(_connection.prepare("SELECT * FROM scheduled_event_skills WHERE accountId = ? AND deletedAt IS NULL"), accountId)
  }

  /**
   * This is not a one-shot read. The flow emits the current list and re-queries whenever Room
   * reports a change to scheduled_event_skills, so each emission is a fresh list.
   */
  public override fun listForEvent(eventId: String): Flow<List<ScheduledEventSkillEntity>> =
      createFlow(__db, false, arrayOf("scheduled_event_skills")) { _connection ->
    readList(_connection.prepare("\n        SELECT * FROM scheduled_event_skills\n        WHERE scheduledEventId = ? AND deletedAt IS NULL\n    "), eventId)
  }

  /**
   * Same query as listForEvent, run once on a read-only connection; it filters only by event, not
   * by account.
   */
  public override suspend fun listForEventOnce(eventId: String): List<ScheduledEventSkillEntity> = performSuspending(__db,
      true, false) { _connection ->
    readList(_connection.prepare("\n        SELECT * FROM scheduled_event_skills\n        WHERE scheduledEventId = ? AND deletedAt IS NULL\n    "), eventId)
  }

  // Binds the single argument, reads every row and closes the statement.
  private fun readList(_stmt: SQLiteStatement, argument: String): List<ScheduledEventSkillEntity> {
    // Each caller's query must have exactly one placeholder and return every entity column,
    // because all nine index lookups below are required.
    try {
      _stmt.bindText(1, argument)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfScheduledEventId: Int = getColumnIndexOrThrow(_stmt, "scheduledEventId")
      val _columnIndexOfSkillId: Int = getColumnIndexOrThrow(_stmt, "skillId")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
      val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
      val _result: MutableList<ScheduledEventSkillEntity> = mutableListOf()
      // Loops until step returns false; with no matching rows the loop never runs and the empty
      // list is returned.
      while (_stmt.step()) {
        val _tmpId: String = _stmt.getText(_columnIndexOfId)
        val _tmpAccountId: String = _stmt.getText(_columnIndexOfAccountId)
        val _tmpScheduledEventId: String = _stmt.getText(_columnIndexOfScheduledEventId)
        val _tmpSkillId: String = _stmt.getText(_columnIndexOfSkillId)
        val _tmpCreatedAt: String = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: String = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDeletedAt: String? = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt)
        val _tmpLastModifiedByRole: String? = if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) null else _stmt.getText(_columnIndexOfLastModifiedByRole)
        val _tmpLastModifiedByUserId: String? = if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) null else _stmt.getText(_columnIndexOfLastModifiedByUserId)
        _result.add(ScheduledEventSkillEntity(_tmpId, _tmpAccountId, _tmpScheduledEventId, _tmpSkillId,
            _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because every column maps to String or String?, so no type converter classes are
     * needed to read or write this entity.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
