/*
 * Reads and writes rows of the inventory_movements table for one account through a RoomDatabase,
 * turning each row into an InventoryMovementEntity and back. Writes go through one shared insert
 * adapter that replaces a conflicting row, or through hand-built UPDATE and DELETE statements.
 * One-shot reads run inside performSuspending, while the two list queries return Flows that re-run
 * whenever the table changes. Every list and total skips rows whose deletedAt is set, so a soft
 * delete hides a movement from them without removing it. Stock figures are not stored but are
 * summed from signed movement quantities at query time.
 */
package room.materials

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
 * Implements InventoryMovementDao over the given database. Beyond the database handle it keeps
 * only the insert adapter, and each method prepares, runs and closes its own statement within one
 * connection call.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class InventoryMovementDao_Impl(
  private val __db: RoomDatabase,
) : InventoryMovementDao {
  /**
   * Shared by upsert and upsertAll, so both write the same fourteen columns. The column list in
   * the SQL and the bind positions below must stay in the same order, or values land in the wrong
   * columns.
   */
  private val __insertAdapterOfInventoryMovementEntity: EntityInsertAdapter<InventoryMovementEntity> = object : EntityInsertAdapter<InventoryMovementEntity>() {
    // OR REPLACE turns this into an upsert: when a new row collides with an existing one on a
    // uniqueness constraint, SQLite deletes the old row and inserts this one. Every column is then
    // overwritten with the entity's values, including createdAt and deletedAt.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `inventory_movements` (`id`,`accountId`,`materialId`,`jobId`,`taskId`,`location`,`type`,`qty`,`note`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Positions are 1-based and follow the column list above, so 1 is id, 8 is qty and 14 is
    // lastModifiedByUserId. Non-null properties are bound directly, and each nullable one is
    // checked first so that a Kotlin null becomes SQL NULL at its position.
    protected override fun bind(statement: SQLiteStatement, entity: InventoryMovementEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.materialId)
      val _tmpJobId: String? = entity.jobId
      if (_tmpJobId == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpJobId)
      }
      val _tmpTaskId: String? = entity.taskId
      if (_tmpTaskId == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpTaskId)
      }
      val _tmpLocation: String? = entity.location
      if (_tmpLocation == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpLocation)
      }
      statement.bindText(7, entity.type)
      // qty is bound as a floating-point value, so fractional quantities such as 2.5 survive the
      // round trip and the totals below are summed in floating point.
      statement.bindDouble(8, entity.qty)
      val _tmpNote: String? = entity.note
      if (_tmpNote == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpNote)
      }
      statement.bindText(10, entity.createdAt)
      statement.bindText(11, entity.updatedAt)
      // A null deletedAt is written as SQL NULL, which the deletedAt IS NULL filters in the read
      // queries treat as a live row. Because the write replaces the whole row, upserting an entity
      // with a null deletedAt also brings back a movement that was soft-deleted.
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpDeletedAt)
      }
      val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
      if (_tmpLastModifiedByRole == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpLastModifiedByRole)
      }
      val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
      if (_tmpLastModifiedByUserId == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpLastModifiedByUserId)
      }
    }
  }

  /**
   * Returns every live movement for the account as a one-time snapshot, newest first by createdAt.
   * createdAt is stored as text and compared as text, so this order matches time order only when
   * all stamps share one format and offset, as ISO-8601 strings do.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<InventoryMovementEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM inventory_movements WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND deletedAt IS NULL ORDER BY createdAt DESC")
    val _sql: String = _stringBuilder.toString()
    // The arguments true and false ask for a read-only connection without a transaction, and the
    // value of the block becomes the method's result.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are numbered from 1 in the order they appear in the SQL, so the account id
        // fills the only ?.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfMaterialId: Int = getColumnIndexOrThrow(_stmt, "materialId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<InventoryMovementEntity> = mutableListOf()
        // Each step() moves to the next row and returns false after the last one, so an account
        // with no live movements yields an empty list, never null.
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpMaterialId: String
          _tmpMaterialId = _stmt.getText(_columnIndexOfMaterialId)
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          // type, qty, createdAt, updatedAt and the three ids are read without a null check,
          // because they fill entity properties that are not nullable.
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpNote: String?
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote)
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
          val _item: InventoryMovementEntity = InventoryMovementEntity(id = _tmpId, accountId = _tmpAccountId, materialId = _tmpMaterialId, jobId = _tmpJobId, taskId = _tmpTaskId, location = _tmpLocation, type = _tmpType, qty = _tmpQty, note = _tmpNote, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when binding, a column lookup or
        // row mapping throws.
        _stmt.close()
      }
    }
  }

  /**
   * Writes the whole list inside one writable transaction (false, true), so if one insert throws,
   * the transaction is rolled back and none of the list is kept. An empty list writes nothing.
   * When two entities in the list collide, the later one replaces the earlier.
   */
  public override suspend fun upsertAll(list: List<InventoryMovementEntity>): Unit {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfInventoryMovementEntity.insert(_connection, list)
    }
  }

  /**
   * Emits the live movements of one material for the account, oldest first. It emits again after
   * any write to inventory_movements, and because the query re-runs in full, every emission is a
   * complete list.
   */
  public override fun listByMaterial(accountId: String, materialId: String): Flow<List<InventoryMovementEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM inventory_movements WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND materialId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND deletedAt IS NULL ORDER BY createdAt ASC")
    val _sql: String = _stringBuilder.toString()
    // Room's invalidation tracking watches the tables in this array, so a write to any row of
    // inventory_movements re-runs the query, even a write for another account. The false argument
    // means the query is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("inventory_movements")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // accountId fills the first ? and materialId the second. Swapping these binds would match
        // the wrong rows without raising an error.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, materialId)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfMaterialId: Int = getColumnIndexOrThrow(_stmt, "materialId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<InventoryMovementEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpMaterialId: String
          _tmpMaterialId = _stmt.getText(_columnIndexOfMaterialId)
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpNote: String?
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote)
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
          val _item: InventoryMovementEntity = InventoryMovementEntity(id = _tmpId, accountId = _tmpAccountId, materialId = _tmpMaterialId, jobId = _tmpJobId, taskId = _tmpTaskId, location = _tmpLocation, type = _tmpType, qty = _tmpQty, note = _tmpNote, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Performs the same replace-on-conflict write as upsertAll, but for a single entity inside its
   * own writable transaction.
   */
  public override suspend fun upsert(entity: InventoryMovementEntity): Unit {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfInventoryMovementEntity.insert(_connection, entity)
    }
  }

  /**
   * Marks one movement as deleted by writing whenIso into both deletedAt and updatedAt. The row
   * stays in the table, but every filtered list and total stops counting it. If no row matches
   * both accountId and id, nothing changes and no error is raised.
   */
  public override suspend fun softDelete(accountId: String, id: String, whenIso: String): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE inventory_movements SET deletedAt=")
    _stringBuilder.append("?")
    _stringBuilder.append(", updatedAt=")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE accountId=")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id=")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding follows the placeholder order: deletedAt, updatedAt, accountId, then id. The
        // same whenIso value is bound twice.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex++
        _stmt.bindText(_argIndex, whenIso)
        _argIndex++
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, id)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Computes stock on hand for one material as a signed sum over live movements. Quantities of
   * INBOUND, RELEASE, receive and adjust are added, those of CONSUME, RESERVE and RETURN are
   * subtracted, and any other type adds nothing. Example: INBOUND 10, CONSUME 3, RESERVE 2 and
   * RELEASE 1 give 10 − 3 − 2 + 1 = 6. adjust is added as stored, so an adjust of −4 lowers the
   * total by 4. A new movement type must be added to one of the lists before it affects the
   * result.
   */
  public override suspend fun computeOnHand(accountId: String, materialId: String): Double {
    val _stringBuilder: StringBuilder = StringBuilder()
    // Over zero matching rows SUM yields NULL and COALESCE turns it into 0, so a material with no
    // movements reads as 0.0.
    _stringBuilder.append("SELECT COALESCE(SUM(CASE WHEN type IN ('INBOUND','RELEASE','receive','adjust') THEN qty WHEN type IN ('CONSUME','RESERVE','RETURN') THEN -qty ELSE 0 END), 0) FROM inventory_movements WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND materialId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND deletedAt IS NULL")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, materialId)
        _argIndex++
        val _result: Double
        // An aggregate without GROUP BY always returns exactly one row, so the 0.0 branch is only
        // a fallback.
        if (_stmt.step()) {
          _result = _stmt.getDouble(0)
        } else {
          _result = 0.0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Computes the quantity reserved for one material: RESERVE adds its qty, RELEASE subtracts it,
   * every other type adds nothing, and soft-deleted rows are skipped. Example: RESERVE 5, RESERVE
   * 3 and RELEASE 2 give 5 + 3 − 2 = 6. Nothing here clamps the result, so more releases than
   * reservations give a negative number.
   */
  public override suspend fun computeReserved(accountId: String, materialId: String): Double {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT COALESCE(SUM(CASE WHEN type='RESERVE' THEN qty WHEN type='RELEASE' THEN -qty ELSE 0 END), 0) FROM inventory_movements WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND materialId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND deletedAt IS NULL")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, materialId)
        _argIndex++
        val _result: Double
        // COALESCE and the single-row aggregate mean step() returns a row even when nothing
        // matches, and getDouble(0) then reads 0.
        if (_stmt.step()) {
          _result = _stmt.getDouble(0)
        } else {
          _result = 0.0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like listByMaterial but filters on jobId instead. A movement whose jobId is NULL never
   * matches, because comparing NULL with = is never true in SQL.
   */
  public override fun listByJob(accountId: String, jobId: String): Flow<List<InventoryMovementEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM inventory_movements WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND jobId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND deletedAt IS NULL ORDER BY createdAt ASC")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("inventory_movements")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, jobId)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfMaterialId: Int = getColumnIndexOrThrow(_stmt, "materialId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<InventoryMovementEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpMaterialId: String
          _tmpMaterialId = _stmt.getText(_columnIndexOfMaterialId)
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpNote: String?
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote)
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
          val _item: InventoryMovementEntity = InventoryMovementEntity(id = _tmpId, accountId = _tmpAccountId, materialId = _tmpMaterialId, jobId = _tmpJobId, taskId = _tmpTaskId, location = _tmpLocation, type = _tmpType, qty = _tmpQty, note = _tmpNote, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one movement by account and id as a one-time read. Unlike the lists and totals, it
   * does not filter on deletedAt, so a soft-deleted movement is still returned with deletedAt set,
   * and callers that want only live rows must check that field.
   */
  public override suspend fun getById(accountId: String, id: String): InventoryMovementEntity? {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM inventory_movements WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id = ")
    _stringBuilder.append("?")
    // LIMIT 1 stops after the first match. The single step() below reads at most that row, and
    // when nothing matches the method returns null.
    _stringBuilder.append(" LIMIT 1")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, id)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfMaterialId: Int = getColumnIndexOrThrow(_stmt, "materialId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: InventoryMovementEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpMaterialId: String
          _tmpMaterialId = _stmt.getText(_columnIndexOfMaterialId)
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpNote: String?
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote)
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
          _result = InventoryMovementEntity(id = _tmpId, accountId = _tmpAccountId, materialId = _tmpMaterialId, jobId = _tmpJobId, taskId = _tmpTaskId, location = _tmpLocation, type = _tmpType, qty = _tmpQty, note = _tmpNote, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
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
   * Delegates to computeOnHand, so both names run the same query and return the same signed total.
   */
  public override suspend fun onHand(accountId: String, materialId: String): Double = computeOnHand(accountId, materialId)

  /**
   * Removes the row outright, matching on entity.id alone. The entity's accountId and other fields
   * are not checked. The movement disappears from every list and total, and if no row has that id,
   * nothing happens.
   */
  public override suspend fun delete(entity: InventoryMovementEntity) {
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM `inventory_movements` WHERE `id` = ?")
      try {
        _stmt.bindText(1, entity.id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reports no type converters, since every column maps straight to a String or Double property.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
