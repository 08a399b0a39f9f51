/*
 * Persists cut lists and their items in the SQLite tables `cut_lists` and `cut_list_items` through
 * a Room database, and reads them back as entity objects. Deletion is soft: a row is kept and
 * stamped with a `deletedAt` text value, and most reads hide such rows with `deletedAt IS NULL`,
 * though the two lookups by id return them as well. Writes run inside `performSuspending` with a
 * write transaction. One-shot reads run read-only without a transaction. Observable queries are
 * built with `createFlow` and re-run when their table changes. Each call prepares its own
 * statement and closes it in a `finally` block, so no statement state is shared between calls.
 */
package room.cutlist

import androidx.room.util.performSuspending
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
@javax.`annotation`.processing.Generated(value = ["androidx.room.RoomProcessor"])
/**
 * Implements `CutListDao` on top of the given `RoomDatabase`. Apart from `db`, the only state held
 * is the two insert adapters built once in `init`, so instances keep no query results between
 * calls.
 */
public class CutListDao_Impl(
  private val db: RoomDatabase,
) : CutListDao {
  // Writes whole `cut_lists` rows for `upsertList` and `upsertLists`. It is assigned once in
  // `init` and reused for every later upsert.
  private val insertAdapterOfCutListEntity: EntityInsertAdapter<CutListEntity>

  // Writes whole `cut_list_items` rows for `upsertItem` and `upsertItems`. It is assigned once in
  // `init`, in the same way as the list adapter.
  private val insertAdapterOfCutListItemEntity: EntityInsertAdapter<CutListItemEntity>
  // Both adapter fields are `val`s declared without an initializer, so they must be assigned here.
  // Because this runs in the constructor, the adapters exist before any upsert method can be
  // called.
  init {
    this.insertAdapterOfCutListEntity = object : EntityInsertAdapter<CutListEntity>() {
      // The column order in this statement fixes placeholder positions 1 to 12, and `bind` below
      // must use exactly those positions. With OR REPLACE, SQLite deletes a row that conflicts on
      // a unique constraint and inserts the new one. Every column is then taken from the entity,
      // including `createdAt`, `deletedAt` and `archivedAt`.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `cut_lists` (`id`,`accountId`,`jobId`,`name`,`materialType`,`roomName`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one entity into the prepared insert. Non-null properties go straight to `bindText`,
      // and each nullable one is checked first so that a Kotlin null becomes SQL NULL. For
      // example, an entity whose `jobId` is null gets NULL at position 3, and later
      // `listActiveListsForJob` can never match it, because `jobId = ?` is never true for NULL.
      protected override fun bind(statement: SQLiteStatement, entity: CutListEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        val _tmpJobId: String? = entity.jobId
        if (_tmpJobId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpJobId)
        }
        statement.bindText(4, entity.name)
        val _tmpMaterialType: String? = entity.materialType
        if (_tmpMaterialType == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpMaterialType)
        }
        val _tmpRoomName: String? = entity.roomName
        if (_tmpRoomName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpRoomName)
        }
        // `createdAt` is overwritten on replace too, so an upsert of an existing id keeps whatever
        // creation time the caller put in the entity, not the stored one.
        statement.bindText(7, entity.createdAt)
        statement.bindText(8, entity.updatedAt)
        // Because `deletedAt` is written from the entity, upserting a copy of a soft-deleted list
        // with `deletedAt` null makes it visible again to every `deletedAt IS NULL` query.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDeletedAt)
        }
        val _tmpArchivedAt: String? = entity.archivedAt
        if (_tmpArchivedAt == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpArchivedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpLastModifiedByUserId)
        }
      }
    }
    // This is the same pattern as the list adapter, but for the 20-column item table. Positions 1
    // to 20 in `bind` follow the column order of the statement below.
    this.insertAdapterOfCutListItemEntity = object : EntityInsertAdapter<CutListItemEntity>() {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `cut_list_items` (`id`,`accountId`,`listId`,`jobId`,`sortOrder`,`itemNumber`,`pieceLabel`,`quantity`,`lengthFeet`,`lengthInches`,`lengthFractionNumerator`,`lengthFractionDenominator`,`notes`,`isCut`,`createdAt`,`updatedAt`,`deletedAt`,`hairAdjustment`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one item. `Int` values are widened to `Long` for `bindLong`, which loses nothing
      // because SQLite integers are 64-bit. Nullable numbers such as `itemNumber` or the length
      // fields become SQL NULL when absent, so `MAX(itemNumber)` and the readers see them as
      // missing rather than zero.
      protected override fun bind(statement: SQLiteStatement, entity: CutListItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.listId)
        val _tmpJobId: String? = entity.jobId
        if (_tmpJobId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpJobId)
        }
        statement.bindLong(5, entity.sortOrder.toLong())
        val _tmpItemNumber: Int? = entity.itemNumber
        if (_tmpItemNumber == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpItemNumber.toLong())
        }
        val _tmpPieceLabel: String? = entity.pieceLabel
        if (_tmpPieceLabel == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPieceLabel)
        }
        statement.bindLong(8, entity.quantity.toLong())
        val _tmpLengthFeet: Int? = entity.lengthFeet
        if (_tmpLengthFeet == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpLengthFeet.toLong())
        }
        val _tmpLengthInches: Int? = entity.lengthInches
        if (_tmpLengthInches == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpLengthInches.toLong())
        }
        val _tmpLengthFractionNumerator: Int? = entity.lengthFractionNumerator
        if (_tmpLengthFractionNumerator == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpLengthFractionNumerator.toLong())
        }
        val _tmpLengthFractionDenominator: Int? = entity.lengthFractionDenominator
        if (_tmpLengthFractionDenominator == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpLengthFractionDenominator.toLong())
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpNotes)
        }
        // The Boolean is stored as integer 1 or 0. The readers below turn any non-zero value back
        // into true.
        val _tmp: Int = if (entity.isCut) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        statement.bindText(15, entity.createdAt)
        statement.bindText(16, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpDeletedAt)
        }
        // `hairAdjustment` is a non-null `Int` and is always bound as an integer. No range check
        // is done here, so negative values are stored as given.
        statement.bindLong(18, entity.hairAdjustment.toLong())
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpLastModifiedByUserId)
        }
      }
    }
  }

  // The arguments `false, true` ask for a connection that is not read-only and for the block to
  // run in a transaction. The call suspends the caller until the insert has finished.
  public override suspend fun upsertList(entity: CutListEntity): Unit =
      performSuspending(db, false, true) { _connection ->
    insertAdapterOfCutListEntity.insert(_connection, entity)
  }

  // All entities are inserted in one transaction, so an exception on any row rolls back the whole
  // batch. An empty list writes no rows.
  public override suspend fun upsertLists(entities: List<CutListEntity>): Unit =
      performSuspending(db, false, true) { _connection ->
    insertAdapterOfCutListEntity.insert(_connection, entities)
  }

  // Single-item counterpart of `upsertItems`. It replaces a conflicting row in full, including its
  // `isCut` and `deletedAt` values.
  public override suspend fun upsertItem(entity: CutListItemEntity): Unit =
      performSuspending(db, false, true) { _connection ->
    insertAdapterOfCutListItemEntity.insert(_connection, entity)
  }

  // Batch item upsert in one transaction. A failure on one item rolls back the items already
  // inserted in this call.
  public override suspend fun upsertItems(entities: List<CutListItemEntity>): Unit =
      performSuspending(db, false, true) { _connection ->
    insertAdapterOfCutListItemEntity.insert(_connection, entities)
  }

  // Changes only `isCut` and `updatedAt` on the item that matches both the account and the id. The
  // WHERE clause has no `deletedAt` test, so soft-deleted items are updated too. If nothing
  // matches, the update affects no rows and no error is raised.
  public override suspend fun setItemCutFlag(
    accountId: String,
    itemId: String,
    isCut: Boolean,
    updatedAt: String,
  ) {
    // The placeholders are filled in the order isCut, updatedAt, accountId, id, which the binding
    // steps below must follow.
    val _sql: String =
        "\n        UPDATE cut_list_items\n        SET isCut = ?,\n            updatedAt = ?\n        WHERE accountId = ?\n          AND id = ?\n        "
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Stores the flag as integer 1 or 0, matching how the insert adapter writes `isCut`.
        val _tmp: Int = if (isCut) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, updatedAt)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, itemId)
        // Runs the UPDATE. The Boolean result of `step` is ignored because an UPDATE returns no
        // rows, and the number of changed rows is not reported to the caller.
        _stmt.step()
      } finally {
        // Closing in `finally` releases the statement even when a bind or `step` throws. The
        // exception still goes up to the caller, and `performSuspending` rolls the transaction
        // back.
        _stmt.close()
      }
    }
  }

  // Stamps one list as deleted by writing the same timestamp into `deletedAt` and `updatedAt`.
  // Only the `cut_lists` row changes, and its items stay visible until `softDeleteItemsForList` is
  // also called. There is no `deletedAt IS NULL` test, so deleting an already deleted list
  // replaces its earlier timestamp.
  public override suspend fun softDeleteList(
    accountId: String,
    listId: String,
    deletedAt: String,
  ) {
    val _sql: String =
        "\n        UPDATE cut_lists\n        SET deletedAt = ?,\n            updatedAt = ?\n        WHERE accountId = ?\n          AND id = ?\n        "
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, deletedAt)
        _argIndex = 2
        // Position 2 receives `deletedAt` again, so after this call `updatedAt` equals `deletedAt`
        // for the affected row.
        _stmt.bindText(_argIndex, deletedAt)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, listId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  // Soft-deletes one item by account and id, setting `deletedAt` and `updatedAt` to the same
  // value. The item then drops out of `listItemsForList`, `listActiveItemIdsForList`,
  // `getMaxItemNumber` and `listAllItemsActiveOnce`.
  public override suspend fun softDeleteItem(
    accountId: String,
    itemId: String,
    deletedAt: String,
  ) {
    val _sql: String =
        "\n        UPDATE cut_list_items\n        SET deletedAt = ?,\n            updatedAt = ?\n        WHERE accountId = ?\n          AND id = ?\n        "
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, deletedAt)
        _argIndex = 2
        // As in `softDeleteList`, the delete time also becomes the item's `updatedAt`.
        _stmt.bindText(_argIndex, deletedAt)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, itemId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  // Soft-deletes every item of one list in a single UPDATE keyed by `listId`. Items that were
  // already deleted are matched as well and get the new timestamp. For example, three items where
  // one was deleted at T1: a call with T2 leaves all three with `deletedAt` = T2.
  public override suspend fun softDeleteItemsForList(
    accountId: String,
    listId: String,
    deletedAt: String,
  ) {
    // Filters on `listId` rather than `id`, so the fourth placeholder takes the list id.
    val _sql: String =
        "\n        UPDATE cut_list_items\n        SET deletedAt = ?,\n            updatedAt = ?\n        WHERE accountId = ?\n          AND listId = ?\n        "
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, deletedAt)
        _argIndex = 2
        _stmt.bindText(_argIndex, deletedAt)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, listId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  // Sets `archivedAt` and `updatedAt` to the given value, but only on a list that is not
  // soft-deleted. For a deleted list the UPDATE matches nothing and returns silently. Archiving
  // again overwrites the earlier `archivedAt`, which changes the order in `listArchivedLists`.
  // Items are not touched.
  public override suspend fun archiveList(
    accountId: String,
    listId: String,
    archivedAt: String,
  ) {
    val _sql: String =
        "\n        UPDATE cut_lists\n        SET archivedAt = ?,\n            updatedAt = ?\n        WHERE accountId = ?\n          AND id = ?\n          AND deletedAt IS NULL\n        "
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, archivedAt)
        _argIndex = 2
        // The archive time is reused as `updatedAt`, so both columns hold the same text after a
        // successful call.
        _stmt.bindText(_argIndex, archivedAt)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, listId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  // Clears `archivedAt` on a list that is not soft-deleted, so the list moves back from the
  // archived flows to the active ones. `updatedAt` comes from its own argument because no other
  // time is supplied.
  public override suspend fun unarchiveList(
    accountId: String,
    listId: String,
    updatedAt: String,
  ) {
    // `archivedAt = NULL` is written into the SQL text itself, so this statement has only three
    // placeholders: updatedAt, accountId, id.
    val _sql: String =
        "\n        UPDATE cut_lists\n        SET archivedAt = NULL,\n            updatedAt = ?\n        WHERE accountId = ?\n          AND id = ?\n          AND deletedAt IS NULL\n        "
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Positions shift by one compared with `archiveList`: 1 is `updatedAt`, 2 is the account
        // and 3 is the list id.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, updatedAt)
        _argIndex = 2
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 3
        _stmt.bindText(_argIndex, listId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  // Overwrites every editable field of one item at once, including the nullable ones. Passing null
  // for `notes` or any length part stores NULL rather than keeping the old value. `listId`,
  // `jobId`, `sortOrder`, `itemNumber` and `isCut` are left unchanged. There is no `deletedAt`
  // test, so deleted items can be edited too.
  public override suspend fun updateItem(
    accountId: String,
    itemId: String,
    pieceLabel: String?,
    quantity: Int,
    lengthFeet: Int?,
    lengthInches: Int?,
    fractionNumerator: Int?,
    fractionDenominator: Int?,
    notes: String?,
    hairAdjustment: Int,
    updatedAt: String,
  ) {
    val _sql: String =
        "\n        UPDATE cut_list_items\n        SET pieceLabel = ?,\n            quantity = ?,\n            lengthFeet = ?,\n            lengthInches = ?,\n            lengthFractionNumerator = ?,\n            lengthFractionDenominator = ?,\n            notes = ?,\n            hairAdjustment = ?,\n            updatedAt = ?\n        WHERE accountId = ?\n          AND id = ?\n        "
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each nullable argument is checked before binding, so a Kotlin null becomes SQL NULL at
        // its position instead of failing in `bindText` or `bindLong`.
        var _argIndex: Int = 1
        val _tmpPieceLabel: String? = pieceLabel
        if (_tmpPieceLabel == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmpPieceLabel)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, quantity.toLong())
        _argIndex = 3
        val _tmpLengthFeet: Int? = lengthFeet
        if (_tmpLengthFeet == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmpLengthFeet.toLong())
        }
        _argIndex = 4
        val _tmpLengthInches: Int? = lengthInches
        if (_tmpLengthInches == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmpLengthInches.toLong())
        }
        _argIndex = 5
        val _tmpFractionNumerator: Int? = fractionNumerator
        if (_tmpFractionNumerator == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmpFractionNumerator.toLong())
        }
        _argIndex = 6
        val _tmpFractionDenominator: Int? = fractionDenominator
        if (_tmpFractionDenominator == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmpFractionDenominator.toLong())
        }
        _argIndex = 7
        val _tmpNotes: String? = notes
        if (_tmpNotes == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmpNotes)
        }
        _argIndex = 8
        // `hairAdjustment` is non-null and is always bound as an integer, as in the insert
        // adapter.
        _stmt.bindLong(_argIndex, hairAdjustment.toLong())
        _argIndex = 9
        _stmt.bindText(_argIndex, updatedAt)
        _argIndex = 10
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 11
        _stmt.bindText(_argIndex, itemId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  // The arguments `true, false` request a read-only connection without a transaction. The returned
  // ids come in whatever order SQLite produces, because the query has no ORDER BY.
  public override suspend fun listActiveItemIdsForList(accountId: String, listId: String):
      List<String> {
    val _sql: String =
        "\n        SELECT id FROM cut_list_items\n        WHERE accountId = ?\n          AND listId = ?\n          AND deletedAt IS NULL\n        "
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, listId)
        val _result: MutableList<String> = mutableListOf()
        // Each successful `step` moves to the next row. When no row matches, the loop never runs
        // and an empty list is returned, not null.
        while (_stmt.step()) {
          val _item: String
          // Column 0 is `id`, the only column selected.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Returns the list only if it belongs to the account and is not soft-deleted. Archived lists are
  // still returned, since `archivedAt` is not tested. It returns null for an unknown id, another
  // account's list or a deleted list.
  public override suspend fun getListSnapshot(accountId: String, listId: String):
      CutListEntity? {
    val _sql: String =
        "\n        SELECT * FROM cut_lists\n        WHERE accountId = ?\n          AND id = ?\n          AND deletedAt IS NULL\n        LIMIT 1\n        "
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, listId)
        // Column positions are looked up by name once, before any row is read.
        // `getColumnIndexOrThrow` throws if the `SELECT *` result lacks a named column, for
        // example when the table schema differs from this mapping.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMaterialType: Int = getColumnIndexOrThrow(_stmt, "materialType")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: CutListEntity?
        if (_stmt.step()) {
          _result = CutListEntity(
            id = _stmt.getText(_columnIndexOfId),
            accountId = _stmt.getText(_columnIndexOfAccountId),
            jobId = if (_stmt.isNull(_columnIndexOfJobId)) null else _stmt.getText(_columnIndexOfJobId),
            name = _stmt.getText(_columnIndexOfName),
            materialType = if (_stmt.isNull(_columnIndexOfMaterialType)) null else _stmt.getText(_columnIndexOfMaterialType),
            roomName = if (_stmt.isNull(_columnIndexOfRoomName)) null else _stmt.getText(_columnIndexOfRoomName),
            createdAt = _stmt.getText(_columnIndexOfCreatedAt),
            updatedAt = _stmt.getText(_columnIndexOfUpdatedAt),
            deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt),
            archivedAt = if (_stmt.isNull(_columnIndexOfArchivedAt)) null else _stmt.getText(_columnIndexOfArchivedAt),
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

  // Looks up by id alone, with no account or deletion test. Soft-deleted, archived and other
  // accounts' lists are all returned, unlike `getListSnapshot`.
  public override suspend fun getListById(id: String): CutListEntity? {
    val _sql: String = "SELECT * FROM cut_lists WHERE id = ? LIMIT 1"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMaterialType: Int = getColumnIndexOrThrow(_stmt, "materialType")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // As above, one `step` decides between a mapped entity and null.
        val _result: CutListEntity?
        if (_stmt.step()) {
          _result = CutListEntity(
            id = _stmt.getText(_columnIndexOfId),
            accountId = _stmt.getText(_columnIndexOfAccountId),
            jobId = if (_stmt.isNull(_columnIndexOfJobId)) null else _stmt.getText(_columnIndexOfJobId),
            name = _stmt.getText(_columnIndexOfName),
            materialType = if (_stmt.isNull(_columnIndexOfMaterialType)) null else _stmt.getText(_columnIndexOfMaterialType),
            roomName = if (_stmt.isNull(_columnIndexOfRoomName)) null else _stmt.getText(_columnIndexOfRoomName),
            createdAt = _stmt.getText(_columnIndexOfCreatedAt),
            updatedAt = _stmt.getText(_columnIndexOfUpdatedAt),
            deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt),
            archivedAt = if (_stmt.isNull(_columnIndexOfArchivedAt)) null else _stmt.getText(_columnIndexOfArchivedAt),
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

  // Returns all of the account's lists that are not deleted, including archived ones, as a single
  // read. The order is unspecified because there is no ORDER BY.
  public override suspend fun listAllActiveOnce(accountId: String): List<CutListEntity> {
    val _sql: String =
        "\n        SELECT * FROM cut_lists\n        WHERE accountId = ? AND deletedAt IS NULL\n    "
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMaterialType: Int = getColumnIndexOrThrow(_stmt, "materialType")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // Rows are appended in cursor order. When nothing matches, the result is an empty list.
        val _result: MutableList<CutListEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CutListEntity
          _item = CutListEntity(
            id = _stmt.getText(_columnIndexOfId),
            accountId = _stmt.getText(_columnIndexOfAccountId),
            jobId = if (_stmt.isNull(_columnIndexOfJobId)) null else _stmt.getText(_columnIndexOfJobId),
            name = _stmt.getText(_columnIndexOfName),
            materialType = if (_stmt.isNull(_columnIndexOfMaterialType)) null else _stmt.getText(_columnIndexOfMaterialType),
            roomName = if (_stmt.isNull(_columnIndexOfRoomName)) null else _stmt.getText(_columnIndexOfRoomName),
            createdAt = _stmt.getText(_columnIndexOfCreatedAt),
            updatedAt = _stmt.getText(_columnIndexOfUpdatedAt),
            deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt),
            archivedAt = if (_stmt.isNull(_columnIndexOfArchivedAt)) null else _stmt.getText(_columnIndexOfArchivedAt),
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

  // Returns every non-deleted item of the account across all lists. Only the item's own
  // `deletedAt` is checked. Items of a deleted list still appear here unless
  // `softDeleteItemsForList` stamped them too.
  public override suspend fun listAllItemsActiveOnce(accountId: String): List<CutListItemEntity> {
    val _sql: String =
        "\n        SELECT * FROM cut_list_items\n        WHERE accountId = ? AND deletedAt IS NULL\n    "
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        // Item column positions are resolved once by name and reused for every row. A missing
        // column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "listId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfItemNumber: Int = getColumnIndexOrThrow(_stmt, "itemNumber")
        val _columnIndexOfPieceLabel: Int = getColumnIndexOrThrow(_stmt, "pieceLabel")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfLengthFeet: Int = getColumnIndexOrThrow(_stmt, "lengthFeet")
        val _columnIndexOfLengthInches: Int = getColumnIndexOrThrow(_stmt, "lengthInches")
        val _columnIndexOfLengthFractionNumerator: Int = getColumnIndexOrThrow(_stmt,
            "lengthFractionNumerator")
        val _columnIndexOfLengthFractionDenominator: Int = getColumnIndexOrThrow(_stmt,
            "lengthFractionDenominator")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfIsCut: Int = getColumnIndexOrThrow(_stmt, "isCut")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfHairAdjustment: Int = getColumnIndexOrThrow(_stmt, "hairAdjustment")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: MutableList<CutListItemEntity> = mutableListOf()
        // One `CutListItemEntity` is built per row, reading each column into a local first.
        while (_stmt.step()) {
          val _item: CutListItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpListId: String
          _tmpListId = _stmt.getText(_columnIndexOfListId)
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpSortOrder: Int
          // `getLong` returns the 64-bit value and `toInt` keeps only its low 32 bits. A stored
          // 4294967297 would therefore read back as 1. Values within the `Int` range round-trip
          // unchanged.
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpItemNumber: Int?
          if (_stmt.isNull(_columnIndexOfItemNumber)) {
            _tmpItemNumber = null
          } else {
            _tmpItemNumber = _stmt.getLong(_columnIndexOfItemNumber).toInt()
          }
          val _tmpPieceLabel: String?
          if (_stmt.isNull(_columnIndexOfPieceLabel)) {
            _tmpPieceLabel = null
          } else {
            _tmpPieceLabel = _stmt.getText(_columnIndexOfPieceLabel)
          }
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpLengthFeet: Int?
          if (_stmt.isNull(_columnIndexOfLengthFeet)) {
            _tmpLengthFeet = null
          } else {
            _tmpLengthFeet = _stmt.getLong(_columnIndexOfLengthFeet).toInt()
          }
          val _tmpLengthInches: Int?
          if (_stmt.isNull(_columnIndexOfLengthInches)) {
            _tmpLengthInches = null
          } else {
            _tmpLengthInches = _stmt.getLong(_columnIndexOfLengthInches).toInt()
          }
          val _tmpLengthFractionNumerator: Int?
          if (_stmt.isNull(_columnIndexOfLengthFractionNumerator)) {
            _tmpLengthFractionNumerator = null
          } else {
            _tmpLengthFractionNumerator = _stmt.getLong(_columnIndexOfLengthFractionNumerator).toInt()
          }
          val _tmpLengthFractionDenominator: Int?
          if (_stmt.isNull(_columnIndexOfLengthFractionDenominator)) {
            _tmpLengthFractionDenominator = null
          } else {
            _tmpLengthFractionDenominator = _stmt.getLong(_columnIndexOfLengthFractionDenominator).toInt()
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpIsCut: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCut).toInt()
          // Any non-zero integer reads as true. A stored 2 becomes true, and only 0 becomes false.
          _tmpIsCut = _tmp != 0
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
          val _tmpHairAdjustment: Int
          _tmpHairAdjustment = _stmt.getLong(_columnIndexOfHairAdjustment).toInt()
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
          // Arguments are passed by position, so their order must match the parameter order of the
          // `CutListItemEntity` constructor. Swapping two columns of the same type, such as the
          // feet and inches values, would compile but misassign them.
          _item =
              CutListItemEntity(_tmpId,_tmpAccountId,_tmpListId,_tmpJobId,_tmpSortOrder,_tmpItemNumber,_tmpPieceLabel,_tmpQuantity,_tmpLengthFeet,_tmpLengthInches,_tmpLengthFractionNumerator,_tmpLengthFractionDenominator,_tmpNotes,_tmpIsCut,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpHairAdjustment,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Looks up an item by id alone. Like `getListById`, it returns deleted items and items of any
  // account.
  public override suspend fun getItemById(id: String): CutListItemEntity? {
    val _sql: String = "SELECT * FROM cut_list_items WHERE id = ? LIMIT 1"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "listId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfItemNumber: Int = getColumnIndexOrThrow(_stmt, "itemNumber")
        val _columnIndexOfPieceLabel: Int = getColumnIndexOrThrow(_stmt, "pieceLabel")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfLengthFeet: Int = getColumnIndexOrThrow(_stmt, "lengthFeet")
        val _columnIndexOfLengthInches: Int = getColumnIndexOrThrow(_stmt, "lengthInches")
        val _columnIndexOfLengthFractionNumerator: Int = getColumnIndexOrThrow(_stmt,
            "lengthFractionNumerator")
        val _columnIndexOfLengthFractionDenominator: Int = getColumnIndexOrThrow(_stmt,
            "lengthFractionDenominator")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfIsCut: Int = getColumnIndexOrThrow(_stmt, "isCut")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfHairAdjustment: Int = getColumnIndexOrThrow(_stmt, "hairAdjustment")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: CutListItemEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpListId: String
          _tmpListId = _stmt.getText(_columnIndexOfListId)
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpItemNumber: Int?
          if (_stmt.isNull(_columnIndexOfItemNumber)) {
            _tmpItemNumber = null
          } else {
            _tmpItemNumber = _stmt.getLong(_columnIndexOfItemNumber).toInt()
          }
          val _tmpPieceLabel: String?
          if (_stmt.isNull(_columnIndexOfPieceLabel)) {
            _tmpPieceLabel = null
          } else {
            _tmpPieceLabel = _stmt.getText(_columnIndexOfPieceLabel)
          }
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpLengthFeet: Int?
          if (_stmt.isNull(_columnIndexOfLengthFeet)) {
            _tmpLengthFeet = null
          } else {
            _tmpLengthFeet = _stmt.getLong(_columnIndexOfLengthFeet).toInt()
          }
          val _tmpLengthInches: Int?
          if (_stmt.isNull(_columnIndexOfLengthInches)) {
            _tmpLengthInches = null
          } else {
            _tmpLengthInches = _stmt.getLong(_columnIndexOfLengthInches).toInt()
          }
          val _tmpLengthFractionNumerator: Int?
          if (_stmt.isNull(_columnIndexOfLengthFractionNumerator)) {
            _tmpLengthFractionNumerator = null
          } else {
            _tmpLengthFractionNumerator = _stmt.getLong(_columnIndexOfLengthFractionNumerator).toInt()
          }
          val _tmpLengthFractionDenominator: Int?
          if (_stmt.isNull(_columnIndexOfLengthFractionDenominator)) {
            _tmpLengthFractionDenominator = null
          } else {
            _tmpLengthFractionDenominator = _stmt.getLong(_columnIndexOfLengthFractionDenominator).toInt()
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpIsCut: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCut).toInt()
          _tmpIsCut = _tmp != 0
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
          val _tmpHairAdjustment: Int
          _tmpHairAdjustment = _stmt.getLong(_columnIndexOfHairAdjustment).toInt()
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
          // Uses the same positional constructor call as the list readers, so the argument order
          // must stay in step with the entity.
          _result =
              CutListItemEntity(_tmpId,_tmpAccountId,_tmpListId,_tmpJobId,_tmpSortOrder,_tmpItemNumber,_tmpPieceLabel,_tmpQuantity,_tmpLengthFeet,_tmpLengthInches,_tmpLengthFractionNumerator,_tmpLengthFractionDenominator,_tmpNotes,_tmpIsCut,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpHairAdjustment,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Returns the largest `itemNumber` among the list's non-deleted items. MAX ignores NULL item
  // numbers. For example, active items numbered 1, 4 and NULL give 4, and a deleted item numbered
  // 9 is not counted. If no non-null number remains, the result is null.
  public override suspend fun getMaxItemNumber(accountId: String, listId: String): Int? {
    val _sql: String =
        "\n        SELECT MAX(itemNumber) FROM cut_list_items\n        WHERE accountId = ?\n          AND listId = ?\n          AND deletedAt IS NULL\n        "
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, listId)
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            // The maximum is read from column 0 and narrowed to `Int` in the same way as the other
            // integer reads.
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Emits the account's lists that are neither deleted nor archived, newest `createdAt` first.
  // `createdAt` is compared as text, so this is chronological order only when the stored strings
  // sort the same way as the times they encode.
  public override fun listActiveLists(accountId: String): Flow<List<CutListEntity>> {
    val _sql: String =
        "\n        SELECT * FROM cut_lists\n        WHERE accountId = ?\n          AND deletedAt IS NULL\n          AND archivedAt IS NULL\n        ORDER BY createdAt DESC\n        "
    // `createFlow` runs the query when the flow is collected and runs it again after Room observes
    // a write to `cut_lists`. `false` means the query is not wrapped in a transaction. Writes to
    // `cut_list_items` do not trigger a re-run.
    return createFlow(db, false, arrayOf("cut_lists")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMaterialType: Int = getColumnIndexOrThrow(_stmt, "materialType")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // A fresh list is built on every emission, so collectors always receive a complete
        // snapshot rather than changes.
        val _result: MutableList<CutListEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CutListEntity
          _item = CutListEntity(
            id = _stmt.getText(_columnIndexOfId),
            accountId = _stmt.getText(_columnIndexOfAccountId),
            jobId = if (_stmt.isNull(_columnIndexOfJobId)) null else _stmt.getText(_columnIndexOfJobId),
            name = _stmt.getText(_columnIndexOfName),
            materialType = if (_stmt.isNull(_columnIndexOfMaterialType)) null else _stmt.getText(_columnIndexOfMaterialType),
            roomName = if (_stmt.isNull(_columnIndexOfRoomName)) null else _stmt.getText(_columnIndexOfRoomName),
            createdAt = _stmt.getText(_columnIndexOfCreatedAt),
            updatedAt = _stmt.getText(_columnIndexOfUpdatedAt),
            deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt),
            archivedAt = if (_stmt.isNull(_columnIndexOfArchivedAt)) null else _stmt.getText(_columnIndexOfArchivedAt),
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

  // Same as `listActiveLists`, narrowed to one job. Lists whose `jobId` is NULL never match `jobId
  // = ?`, so they appear only in the unfiltered flow.
  public override fun listActiveListsForJob(accountId: String, jobId: String):
      Flow<List<CutListEntity>> {
    val _sql: String =
        "\n        SELECT * FROM cut_lists\n        WHERE accountId = ?\n          AND jobId = ?\n          AND deletedAt IS NULL\n          AND archivedAt IS NULL\n        ORDER BY createdAt DESC\n        "
    // This flow also watches only `cut_lists`, and re-runs after writes such as `archiveList`,
    // `unarchiveList` or `softDeleteList`.
    return createFlow(db, false, arrayOf("cut_lists")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMaterialType: Int = getColumnIndexOrThrow(_stmt, "materialType")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: MutableList<CutListEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CutListEntity
          _item = CutListEntity(
            id = _stmt.getText(_columnIndexOfId),
            accountId = _stmt.getText(_columnIndexOfAccountId),
            jobId = if (_stmt.isNull(_columnIndexOfJobId)) null else _stmt.getText(_columnIndexOfJobId),
            name = _stmt.getText(_columnIndexOfName),
            materialType = if (_stmt.isNull(_columnIndexOfMaterialType)) null else _stmt.getText(_columnIndexOfMaterialType),
            roomName = if (_stmt.isNull(_columnIndexOfRoomName)) null else _stmt.getText(_columnIndexOfRoomName),
            createdAt = _stmt.getText(_columnIndexOfCreatedAt),
            updatedAt = _stmt.getText(_columnIndexOfUpdatedAt),
            deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt),
            archivedAt = if (_stmt.isNull(_columnIndexOfArchivedAt)) null else _stmt.getText(_columnIndexOfArchivedAt),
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

  // Emits the account's archived, non-deleted lists, most recently archived first. `createdAt`
  // breaks ties when two lists share the same `archivedAt` text. Both columns are compared as
  // strings.
  public override fun listArchivedLists(accountId: String): Flow<List<CutListEntity>> {
    val _sql: String =
        "\n        SELECT * FROM cut_lists\n        WHERE accountId = ?\n          AND deletedAt IS NULL\n          AND archivedAt IS NOT NULL\n        ORDER BY archivedAt DESC, createdAt DESC\n        "
    // Re-runs after any write to `cut_lists`, so archiving or unarchiving moves a list between
    // this flow and `listActiveLists`.
    return createFlow(db, false, arrayOf("cut_lists")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMaterialType: Int = getColumnIndexOrThrow(_stmt, "materialType")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: MutableList<CutListEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CutListEntity
          _item = CutListEntity(
            id = _stmt.getText(_columnIndexOfId),
            accountId = _stmt.getText(_columnIndexOfAccountId),
            jobId = if (_stmt.isNull(_columnIndexOfJobId)) null else _stmt.getText(_columnIndexOfJobId),
            name = _stmt.getText(_columnIndexOfName),
            materialType = if (_stmt.isNull(_columnIndexOfMaterialType)) null else _stmt.getText(_columnIndexOfMaterialType),
            roomName = if (_stmt.isNull(_columnIndexOfRoomName)) null else _stmt.getText(_columnIndexOfRoomName),
            createdAt = _stmt.getText(_columnIndexOfCreatedAt),
            updatedAt = _stmt.getText(_columnIndexOfUpdatedAt),
            deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt),
            archivedAt = if (_stmt.isNull(_columnIndexOfArchivedAt)) null else _stmt.getText(_columnIndexOfArchivedAt),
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

  // Archived, non-deleted lists of one job, ordered like `listArchivedLists`. A NULL `jobId` never
  // matches.
  public override fun listArchivedListsForJob(accountId: String, jobId: String):
      Flow<List<CutListEntity>> {
    val _sql: String =
        "\n        SELECT * FROM cut_lists\n        WHERE accountId = ?\n          AND jobId = ?\n          AND deletedAt IS NULL\n          AND archivedAt IS NOT NULL\n        ORDER BY archivedAt DESC, createdAt DESC\n        "
    // Watches `cut_lists` only, like the other list flows.
    return createFlow(db, false, arrayOf("cut_lists")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMaterialType: Int = getColumnIndexOrThrow(_stmt, "materialType")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: MutableList<CutListEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CutListEntity
          _item = CutListEntity(
            id = _stmt.getText(_columnIndexOfId),
            accountId = _stmt.getText(_columnIndexOfAccountId),
            jobId = if (_stmt.isNull(_columnIndexOfJobId)) null else _stmt.getText(_columnIndexOfJobId),
            name = _stmt.getText(_columnIndexOfName),
            materialType = if (_stmt.isNull(_columnIndexOfMaterialType)) null else _stmt.getText(_columnIndexOfMaterialType),
            roomName = if (_stmt.isNull(_columnIndexOfRoomName)) null else _stmt.getText(_columnIndexOfRoomName),
            createdAt = _stmt.getText(_columnIndexOfCreatedAt),
            updatedAt = _stmt.getText(_columnIndexOfUpdatedAt),
            deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt),
            archivedAt = if (_stmt.isNull(_columnIndexOfArchivedAt)) null else _stmt.getText(_columnIndexOfArchivedAt),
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

  // Emits a list's non-deleted items ordered by `sortOrder`, then by `createdAt` text for ties.
  // For example, two items with `sortOrder` 2 appear in the order of their `createdAt` strings.
  // Archiving or deleting the parent list does not hide its items here.
  public override fun listItemsForList(accountId: String, listId: String):
      Flow<List<CutListItemEntity>> {
    val _sql: String =
        "\n        SELECT * FROM cut_list_items\n        WHERE accountId = ?\n          AND listId = ?\n          AND deletedAt IS NULL\n        ORDER BY sortOrder ASC, createdAt ASC\n        "
    // Only writes to `cut_list_items` trigger a new emission. `softDeleteList` alone changes
    // `cut_lists` and leaves this flow showing the items, while `softDeleteItemsForList` does
    // cause a new emission.
    return createFlow(db, false, arrayOf("cut_list_items")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, listId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "listId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfItemNumber: Int = getColumnIndexOrThrow(_stmt, "itemNumber")
        val _columnIndexOfPieceLabel: Int = getColumnIndexOrThrow(_stmt, "pieceLabel")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfLengthFeet: Int = getColumnIndexOrThrow(_stmt, "lengthFeet")
        val _columnIndexOfLengthInches: Int = getColumnIndexOrThrow(_stmt, "lengthInches")
        val _columnIndexOfLengthFractionNumerator: Int = getColumnIndexOrThrow(_stmt,
            "lengthFractionNumerator")
        val _columnIndexOfLengthFractionDenominator: Int = getColumnIndexOrThrow(_stmt,
            "lengthFractionDenominator")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfIsCut: Int = getColumnIndexOrThrow(_stmt, "isCut")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfHairAdjustment: Int = getColumnIndexOrThrow(_stmt, "hairAdjustment")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // The items are rebuilt from scratch on each run of the query, so each emission reflects
        // the table as it is at that moment.
        val _result: MutableList<CutListItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CutListItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpListId: String
          _tmpListId = _stmt.getText(_columnIndexOfListId)
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpItemNumber: Int?
          if (_stmt.isNull(_columnIndexOfItemNumber)) {
            _tmpItemNumber = null
          } else {
            _tmpItemNumber = _stmt.getLong(_columnIndexOfItemNumber).toInt()
          }
          val _tmpPieceLabel: String?
          if (_stmt.isNull(_columnIndexOfPieceLabel)) {
            _tmpPieceLabel = null
          } else {
            _tmpPieceLabel = _stmt.getText(_columnIndexOfPieceLabel)
          }
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpLengthFeet: Int?
          if (_stmt.isNull(_columnIndexOfLengthFeet)) {
            _tmpLengthFeet = null
          } else {
            _tmpLengthFeet = _stmt.getLong(_columnIndexOfLengthFeet).toInt()
          }
          val _tmpLengthInches: Int?
          if (_stmt.isNull(_columnIndexOfLengthInches)) {
            _tmpLengthInches = null
          } else {
            _tmpLengthInches = _stmt.getLong(_columnIndexOfLengthInches).toInt()
          }
          val _tmpLengthFractionNumerator: Int?
          if (_stmt.isNull(_columnIndexOfLengthFractionNumerator)) {
            _tmpLengthFractionNumerator = null
          } else {
            _tmpLengthFractionNumerator = _stmt.getLong(_columnIndexOfLengthFractionNumerator).toInt()
          }
          val _tmpLengthFractionDenominator: Int?
          if (_stmt.isNull(_columnIndexOfLengthFractionDenominator)) {
            _tmpLengthFractionDenominator = null
          } else {
            _tmpLengthFractionDenominator = _stmt.getLong(_columnIndexOfLengthFractionDenominator).toInt()
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpIsCut: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCut).toInt()
          _tmpIsCut = _tmp != 0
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
          val _tmpHairAdjustment: Int
          _tmpHairAdjustment = _stmt.getLong(_columnIndexOfHairAdjustment).toInt()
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
          // Positional construction again, so the order here must match the `CutListItemEntity`
          // parameters exactly.
          _item =
              CutListItemEntity(_tmpId,_tmpAccountId,_tmpListId,_tmpJobId,_tmpSortOrder,_tmpItemNumber,_tmpPieceLabel,_tmpQuantity,_tmpLengthFeet,_tmpLengthInches,_tmpLengthFractionNumerator,_tmpLengthFractionDenominator,_tmpNotes,_tmpIsCut,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpHairAdjustment,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // The companion exposes the type converters this DAO needs.
  @JvmSuppressWildcards
  public companion object {
    /**
     * Always an empty list, because every column here is read and written directly as text or
     * integer without a converter.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
