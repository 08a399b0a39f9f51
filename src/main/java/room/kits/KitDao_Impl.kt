/*
 * Stores and reads three SQLite tables, material_kits, material_kit_items and
 * pricing_item_suggestions, through Room, implementing KitDao over one shared RoomDatabase. All
 * writes go through three insert adapters built once in init. Each adapter owns an INSERT OR
 * REPLACE statement and a bind routine that maps entity fields to numbered placeholders. Reads
 * come in two shapes: observe methods wrap a query in createFlow, which runs it again whenever the
 * named table is invalidated, while the suspend Once, ForAccount and IncludeDeleted methods run a
 * single read through performSuspending. Every read prepares a statement, binds its arguments,
 * looks up column indexes by name, steps through the rows building entities, and closes the
 * statement in finally.
 */
package room.kits

import androidx.room.util.performSuspending
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass




import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

import kotlinx.coroutines.flow.Flow



/**
 * Holds one database handle and three write adapters, all set once in init and never reassigned.
 * The methods share nothing else, so each call builds its own statement and its own result list,
 * and two calls running at once do not touch each other's state.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class KitDao_Impl(
  __db: RoomDatabase,
) : KitDao {
  /**
   * Every method runs against this database. performSuspending and createFlow take it to get a
   * connection, and createFlow also uses it to watch for table invalidation.
   */
  private val __db: RoomDatabase

  /**
   * Writes MaterialKitEntity rows into material_kits; upsertKit is its only user.
   */
  private val __insertAdapterOfMaterialKitEntity: EntityInsertAdapter<MaterialKitEntity>

  /**
   * Writes MaterialKitItemEntity rows into material_kit_items; upsertItem is its only user.
   */
  private val __insertAdapterOfMaterialKitItemEntity: EntityInsertAdapter<MaterialKitItemEntity>

  /**
   * Writes PricingItemSuggestionEntity rows into pricing_item_suggestions; upsertSuggestion is its
   * only user.
   */
  private val __insertAdapterOfPricingItemSuggestionEntity: EntityInsertAdapter<PricingItemSuggestionEntity>

  /**
   * The fields are assigned here rather than where they are declared. The constructor parameter is
   * also called __db, so this.__db is needed to tell the field apart from the parameter.
   */
  init {
    this.__db = __db
    // The adapter's query text and its bind routine must agree: nine columns are listed, there are
    // nine placeholders, and bind fills indexes 1 to 9 in the same order. Adding a column to the
    // table means changing all three together, or the column list and the placeholders will no
    // longer line up.
    this.__insertAdapterOfMaterialKitEntity = object : EntityInsertAdapter<MaterialKitEntity>() {
      // OR REPLACE makes every insert an upsert. If the new row collides with an existing row on a
      // uniqueness constraint such as the key, SQLite deletes the old row and inserts this one.
      // All nine columns then take the entity's values, and nothing is kept from the old row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `material_kits` (`id`,`accountId`,`name`,`notes`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes start at 1, not 0. id, accountId, name, createdAt and updatedAt are
      // bound straight from the entity. The four nullable fields are checked first, so that a
      // Kotlin null becomes SQL NULL through bindNull.
      protected override fun bind(statement: SQLiteStatement, entity: MaterialKitEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.name)
        val _tmpNotes: String? = entity.notes
        // A null notes value is written as SQL NULL rather than as text. The readers detect it
        // later with isNull and turn it back into null.
        if (_tmpNotes == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpNotes)
        }
        statement.bindText(5, entity.createdAt)
        statement.bindText(6, entity.updatedAt)
        // deletedAt marks a row as soft-deleted. Leaving it null keeps the row visible to the
        // queries that filter on deletedAt IS NULL, while any non-null text hides the row from
        // them but not from the ForAccount and IncludeDeleted readers.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDeletedAt)
        }
        // The two lastModifiedBy fields are optional and are bound separately, so one can be NULL
        // while the other holds text.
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
    }
    // This adapter has eleven columns and eleven placeholders, and bind writes indexes 1 to 11 in
    // the order of this column list.
    this.__insertAdapterOfMaterialKitItemEntity = object : EntityInsertAdapter<MaterialKitItemEntity>() {
      // The same replace-on-conflict rule applies as for kits: a colliding row is removed and then
      // rewritten in full from the entity.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `material_kit_items` (`id`,`accountId`,`kitId`,`materialId`,`qty`,`position`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // kitId and materialId are bound here as required text with no null branch. In the
      // suggestion adapter, by contrast, kitId may be NULL.
      protected override fun bind(statement: SQLiteStatement, entity: MaterialKitItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.kitId)
        statement.bindText(4, entity.materialId)
        // qty is stored as a floating-point value, so a fractional quantity such as 2.5
        // round-trips unchanged through the getDouble used by the readers.
        statement.bindDouble(5, entity.qty)
        // position is widened from Int to Long for binding, and the readers narrow it back with
        // toInt. Any value that started as an Int therefore comes back unchanged.
        statement.bindLong(6, entity.position.toLong())
        statement.bindText(7, entity.createdAt)
        statement.bindText(8, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpLastModifiedByUserId)
        }
      }
    }
    // Writes suggestion rows with eleven columns. kitId and suggestedPricingItemId are both
    // optional, so as far as this binding goes a row may refer to a kit, to another pricing item,
    // to both, or to neither.
    this.__insertAdapterOfPricingItemSuggestionEntity = object :
        EntityInsertAdapter<PricingItemSuggestionEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `pricing_item_suggestions` (`id`,`accountId`,`pricingItemId`,`kitId`,`suggestedPricingItemId`,`position`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PricingItemSuggestionEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.pricingItemId)
        // kitId goes to placeholder 4 and is NULL when absent. observeKitUseCount matches kitId =
        // ?, and NULL never compares equal to anything, so a row bound with NULL here never counts
        // toward any kit.
        val _tmpKitId: String? = entity.kitId
        if (_tmpKitId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpKitId)
        }
        // observeSuggestedBy matches on suggestedPricingItemId, so binding NULL here keeps the row
        // out of every such reverse lookup.
        val _tmpSuggestedPricingItemId: String? = entity.suggestedPricingItemId
        if (_tmpSuggestedPricingItemId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSuggestedPricingItemId)
        }
        // For suggestions, position sits at index 6, after the two optional ids. For items it
        // comes right after qty. Keep each adapter's index numbers tied to its own column list and
        // never copy them between adapters.
        statement.bindLong(6, entity.position.toLong())
        statement.bindText(7, entity.createdAt)
        statement.bindText(8, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpLastModifiedByUserId)
        }
      }
    }
  }

  /**
   * Runs the insert with isReadOnly false and inTransaction true. The single write happens in a
   * transaction on a writable connection, and the suspend call returns only after it completes.
   * Active flows registered on material_kits, such as observeKits, query again after the write.
   */
  public override suspend fun upsertKit(row: MaterialKitEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMaterialKitEntity.insert(_connection, row)
  }

  /**
   * Uses the same pattern for items. A write here makes observeItems and observeAllItems query
   * again, since both register material_kit_items as their only table.
   */
  public override suspend fun upsertItem(row: MaterialKitItemEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMaterialKitItemEntity.insert(_connection, row)
  }

  /**
   * Writes one suggestion. All four flows backed by suggestions register pricing_item_suggestions,
   * observeKitUseCount among them, so each of them queries again after this write.
   */
  public override suspend fun upsertSuggestion(row: PricingItemSuggestionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPricingItemSuggestionEntity.insert(_connection, row)
  }

  /**
   * Emits the account's live kits, sorted by name without regard to letter case, and emits a fresh
   * list whenever material_kits changes. The query body runs only while the flow is collected and
   * again on each invalidation, and each run uses a new statement.
   */
  public override fun observeKits(accountId: String): Flow<List<MaterialKitEntity>> {
    // In SQLite, COLLATE NOCASE folds only ASCII letters. "apple" therefore sorts before "Banana",
    // but accented capitals are still compared by code point. Rows with equal names have no
    // defined order between them.
    val _sql: String = "SELECT * FROM material_kits WHERE accountId = ? AND deletedAt IS NULL ORDER BY name COLLATE NOCASE"
    // The second argument is inTransaction false, and the array names the only table watched.
    // Changes to material_kit_items or pricing_item_suggestions do not make this flow emit.
    return createFlow(__db, false, arrayOf("material_kits"))
        { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally ties the statement's life to this one run. close happens even when a
      // column lookup or a row read throws, and the next emission prepares a new statement.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        // Indexes are looked up by column name in the SELECT * result, so reordering the table's
        // columns does not break the mapping. Dropping or renaming a column makes
        // getColumnIndexOrThrow throw before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // An account with no live kits produces an empty list rather than null, so collectors
        // always receive a list.
        val _result: MutableList<MaterialKitEntity> = mutableListOf()
        // step returns true for each row and false once the result is used up. The loop reads
        // every column of the current row before it moves on.
        while (_stmt.step()) {
          val _item: MaterialKitEntity
          val _tmpId: String
          // Non-null fields are read with getText directly, with no isNull check, so this code
          // relies on these columns never holding NULL.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          // Nullable columns are tested with isNull before they are read, so a SQL NULL becomes a
          // Kotlin null instead of being read as text.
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
          // The arguments are passed by position and must follow the order of MaterialKitEntity's
          // constructor. Swapping two String arguments here would still compile, but each value
          // would land in the wrong property.
          _item =
              MaterialKitEntity(_tmpId,_tmpAccountId,_tmpName,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // The lambda's last expression is its value, so this list becomes the flow's next
        // emission.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the live items of one kit, also scoped to the account, ordered by position with
   * createdAt breaking ties.
   */
  public override fun observeItems(accountId: String, kitId: String): Flow<List<MaterialKitItemEntity>> {
    // createdAt is text, so the tie-break compares strings character by character. It follows time
    // order only when every value uses the same fixed-width layout, since "9" sorts after "10".
    val _sql: String = "SELECT * FROM material_kit_items WHERE accountId = ? AND kitId = ? AND deletedAt IS NULL ORDER BY position, createdAt"
    return createFlow(__db, false, arrayOf("material_kit_items"))
        { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Arguments are bound by placeholder number, in the order they appear in the SQL:
        // accountId to 1 and kitId to 2. Swapping them would look for a kit whose id equals the
        // account id.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, kitId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfKitId: Int = getColumnIndexOrThrow(_stmt, "kitId")
        val _columnIndexOfMaterialId: Int = getColumnIndexOrThrow(_stmt, "materialId")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialKitItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MaterialKitItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpKitId: String
          _tmpKitId = _stmt.getText(_columnIndexOfKitId)
          val _tmpMaterialId: String
          _tmpMaterialId = _stmt.getText(_columnIndexOfMaterialId)
          val _tmpQty: Double
          // qty is read as a double, matching the bindDouble used when writing.
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpPosition: Int
          // position is stored as a 64-bit integer and narrowed with toInt, which keeps only the
          // low 32 bits. A stored 4294967297 would come back as 1.
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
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
          // MaterialKitItemEntity takes qty (Double) and position (Int) between its text
          // arguments, so a wrong argument order fails to compile only where the types differ.
          // Swapping kitId and materialId, both Strings, would still compile.
          _item =
              MaterialKitItemEntity(_tmpId,_tmpAccountId,_tmpKitId,_tmpMaterialId,_tmpQty,_tmpPosition,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like observeItems but across every kit in the account, with the same
   * position-then-createdAt order. Items from different kits that share a position are interleaved
   * by createdAt instead of grouped by kit.
   */
  public override fun observeAllItems(accountId: String): Flow<List<MaterialKitItemEntity>> {
    val _sql: String = "SELECT * FROM material_kit_items WHERE accountId = ? AND deletedAt IS NULL ORDER BY position, createdAt"
    // Watches material_kit_items only, so soft-deleting a kit in material_kits does not by itself
    // change this list. That kit's items stay in it until their own deletedAt is set.
    return createFlow(__db, false, arrayOf("material_kit_items"))
        { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfKitId: Int = getColumnIndexOrThrow(_stmt, "kitId")
        val _columnIndexOfMaterialId: Int = getColumnIndexOrThrow(_stmt, "materialId")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialKitItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MaterialKitItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpKitId: String
          _tmpKitId = _stmt.getText(_columnIndexOfKitId)
          val _tmpMaterialId: String
          _tmpMaterialId = _stmt.getText(_columnIndexOfMaterialId)
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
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
              MaterialKitItemEntity(_tmpId,_tmpAccountId,_tmpKitId,_tmpMaterialId,_tmpQty,_tmpPosition,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the live suggestions attached to one pricing item, ordered by position with createdAt
   * breaking ties.
   */
  public override fun observeSuggestions(accountId: String, pricingItemId: String): Flow<List<PricingItemSuggestionEntity>> {
    val _sql: String = "SELECT * FROM pricing_item_suggestions WHERE accountId = ? AND pricingItemId = ? AND deletedAt IS NULL ORDER BY position, createdAt"
    return createFlow(__db, false, arrayOf("pricing_item_suggestions"))
        { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        // Here pricingItemId is matched against the pricingItemId column. observeSuggestedBy binds
        // a parameter with the same name to suggestedPricingItemId instead.
        _stmt.bindText(_argIndex, pricingItemId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfPricingItemId: Int = getColumnIndexOrThrow(_stmt, "pricingItemId")
        val _columnIndexOfKitId: Int = getColumnIndexOrThrow(_stmt, "kitId")
        val _columnIndexOfSuggestedPricingItemId: Int = getColumnIndexOrThrow(_stmt, "suggestedPricingItemId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<PricingItemSuggestionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PricingItemSuggestionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpPricingItemId: String
          _tmpPricingItemId = _stmt.getText(_columnIndexOfPricingItemId)
          // kitId is optional on suggestions and comes back as null when the column holds SQL
          // NULL.
          val _tmpKitId: String?
          if (_stmt.isNull(_columnIndexOfKitId)) {
            _tmpKitId = null
          } else {
            _tmpKitId = _stmt.getText(_columnIndexOfKitId)
          }
          val _tmpSuggestedPricingItemId: String?
          if (_stmt.isNull(_columnIndexOfSuggestedPricingItemId)) {
            _tmpSuggestedPricingItemId = null
          } else {
            _tmpSuggestedPricingItemId = _stmt.getText(_columnIndexOfSuggestedPricingItemId)
          }
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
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
              PricingItemSuggestionEntity(_tmpId,_tmpAccountId,_tmpPricingItemId,_tmpKitId,_tmpSuggestedPricingItemId,_tmpPosition,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every live suggestion in the account with no ORDER BY. The list comes in whatever
   * order SQLite produces, which may change between emissions, so a caller that needs an order has
   * to sort it.
   */
  public override fun observeAllSuggestions(accountId: String): Flow<List<PricingItemSuggestionEntity>> {
    val _sql: String = "SELECT * FROM pricing_item_suggestions WHERE accountId = ? AND deletedAt IS NULL"
    // Any write to pricing_item_suggestions makes this account-wide scan run again and rebuilds
    // the whole list, including writes that touch other accounts' rows, because invalidation is
    // tracked per table.
    return createFlow(__db, false, arrayOf("pricing_item_suggestions"))
        { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfPricingItemId: Int = getColumnIndexOrThrow(_stmt, "pricingItemId")
        val _columnIndexOfKitId: Int = getColumnIndexOrThrow(_stmt, "kitId")
        val _columnIndexOfSuggestedPricingItemId: Int = getColumnIndexOrThrow(_stmt, "suggestedPricingItemId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<PricingItemSuggestionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PricingItemSuggestionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpPricingItemId: String
          _tmpPricingItemId = _stmt.getText(_columnIndexOfPricingItemId)
          val _tmpKitId: String?
          if (_stmt.isNull(_columnIndexOfKitId)) {
            _tmpKitId = null
          } else {
            _tmpKitId = _stmt.getText(_columnIndexOfKitId)
          }
          val _tmpSuggestedPricingItemId: String?
          if (_stmt.isNull(_columnIndexOfSuggestedPricingItemId)) {
            _tmpSuggestedPricingItemId = null
          } else {
            _tmpSuggestedPricingItemId = _stmt.getText(_columnIndexOfSuggestedPricingItemId)
          }
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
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
              PricingItemSuggestionEntity(_tmpId,_tmpAccountId,_tmpPricingItemId,_tmpKitId,_tmpSuggestedPricingItemId,_tmpPosition,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reverse lookup: returns the live suggestions whose suggestedPricingItemId equals the argument,
   * that is, the rows pointing at this pricing item. They come oldest first by string comparison
   * of createdAt.
   */
  public override fun observeSuggestedBy(accountId: String, pricingItemId: String): Flow<List<PricingItemSuggestionEntity>> {
    // The parameter named pricingItemId is bound to the suggestedPricingItemId column, not to the
    // pricingItemId column. A row whose suggestedPricingItemId is NULL never matches.
    val _sql: String = "SELECT * FROM pricing_item_suggestions WHERE accountId = ? AND suggestedPricingItemId = ? AND deletedAt IS NULL ORDER BY createdAt"
    return createFlow(__db, false, arrayOf("pricing_item_suggestions"))
        { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, pricingItemId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfPricingItemId: Int = getColumnIndexOrThrow(_stmt, "pricingItemId")
        val _columnIndexOfKitId: Int = getColumnIndexOrThrow(_stmt, "kitId")
        val _columnIndexOfSuggestedPricingItemId: Int = getColumnIndexOrThrow(_stmt, "suggestedPricingItemId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<PricingItemSuggestionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PricingItemSuggestionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpPricingItemId: String
          _tmpPricingItemId = _stmt.getText(_columnIndexOfPricingItemId)
          val _tmpKitId: String?
          if (_stmt.isNull(_columnIndexOfKitId)) {
            _tmpKitId = null
          } else {
            _tmpKitId = _stmt.getText(_columnIndexOfKitId)
          }
          val _tmpSuggestedPricingItemId: String?
          if (_stmt.isNull(_columnIndexOfSuggestedPricingItemId)) {
            _tmpSuggestedPricingItemId = null
          } else {
            _tmpSuggestedPricingItemId = _stmt.getText(_columnIndexOfSuggestedPricingItemId)
          }
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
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
              PricingItemSuggestionEntity(_tmpId,_tmpAccountId,_tmpPricingItemId,_tmpKitId,_tmpSuggestedPricingItemId,_tmpPosition,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts how many distinct pricing items have at least one live suggestion tied to the kit. For
   * example, live rows (p1, kit A), (p1, kit A), (p2, kit A) and (p3, kit B) give 2 for kit A,
   * because the two p1 rows count once.
   */
  public override fun observeKitUseCount(accountId: String, kitId: String): Flow<Int> {
    // COUNT with no GROUP BY always yields exactly one row. The step below therefore finds a row
    // even when nothing matches, and that row holds 0.
    val _sql: String = "SELECT COUNT(DISTINCT pricingItemId) FROM pricing_item_suggestions WHERE accountId = ? AND kitId = ? AND deletedAt IS NULL"
    // Only pricing_item_suggestions is watched. Changes to the kit itself, including its soft
    // delete, do not make the count emit again.
    return createFlow(__db, false, arrayOf("pricing_item_suggestions"))
        { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, kitId)
        val _result: Int
        // The else branch handles a result with no row at all and also yields 0, so the flow
        // always emits a number.
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is read by position because the aggregate result has a single column with no
          // entity name. The Long count is then narrowed to Int.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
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
   * Returns every kit of the account in one read, soft-deleted ones included and in no defined
   * order. With isReadOnly true and inTransaction false, the query runs on a read connection
   * without opening a transaction.
   */
  public override suspend fun kitsForAccount(accountId: String): List<MaterialKitEntity> {
    // Unlike kitsOnce, this query has no deletedAt filter and no ORDER BY. Rows with deletedAt set
    // are returned with that field filled in, so callers can tell them apart.
    val _sql: String = "SELECT * FROM material_kits WHERE accountId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialKitEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MaterialKitEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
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
          _item =
              MaterialKitEntity(_tmpId,_tmpAccountId,_tmpName,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads every item row of the account once, deleted or not, in no defined order. Each row is
   * mapped the same way as in observeItems.
   */
  public override suspend fun itemsForAccount(accountId: String): List<MaterialKitItemEntity> {
    val _sql: String = "SELECT * FROM material_kit_items WHERE accountId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfKitId: Int = getColumnIndexOrThrow(_stmt, "kitId")
        val _columnIndexOfMaterialId: Int = getColumnIndexOrThrow(_stmt, "materialId")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialKitItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MaterialKitItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpKitId: String
          _tmpKitId = _stmt.getText(_columnIndexOfKitId)
          val _tmpMaterialId: String
          _tmpMaterialId = _stmt.getText(_columnIndexOfMaterialId)
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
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
              MaterialKitItemEntity(_tmpId,_tmpAccountId,_tmpKitId,_tmpMaterialId,_tmpQty,_tmpPosition,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads every suggestion row of the account once, deleted or not and unordered. Each row is
   * mapped the same way as in the suggestion flows.
   */
  public override suspend fun suggestionsForAccount(accountId: String): List<PricingItemSuggestionEntity> {
    val _sql: String = "SELECT * FROM pricing_item_suggestions WHERE accountId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfPricingItemId: Int = getColumnIndexOrThrow(_stmt, "pricingItemId")
        val _columnIndexOfKitId: Int = getColumnIndexOrThrow(_stmt, "kitId")
        val _columnIndexOfSuggestedPricingItemId: Int = getColumnIndexOrThrow(_stmt, "suggestedPricingItemId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<PricingItemSuggestionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PricingItemSuggestionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpPricingItemId: String
          _tmpPricingItemId = _stmt.getText(_columnIndexOfPricingItemId)
          val _tmpKitId: String?
          if (_stmt.isNull(_columnIndexOfKitId)) {
            _tmpKitId = null
          } else {
            _tmpKitId = _stmt.getText(_columnIndexOfKitId)
          }
          val _tmpSuggestedPricingItemId: String?
          if (_stmt.isNull(_columnIndexOfSuggestedPricingItemId)) {
            _tmpSuggestedPricingItemId = null
          } else {
            _tmpSuggestedPricingItemId = _stmt.getText(_columnIndexOfSuggestedPricingItemId)
          }
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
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
              PricingItemSuggestionEntity(_tmpId,_tmpAccountId,_tmpPricingItemId,_tmpKitId,_tmpSuggestedPricingItemId,_tmpPosition,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same SQL, filter and NOCASE order as observeKits but returns the list once instead of
   * as a flow. The result does not update after later writes.
   */
  public override suspend fun kitsOnce(accountId: String): List<MaterialKitEntity> {
    val _sql: String = "SELECT * FROM material_kits WHERE accountId = ? AND deletedAt IS NULL ORDER BY name COLLATE NOCASE"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialKitEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MaterialKitEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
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
          _item =
              MaterialKitEntity(_tmpId,_tmpAccountId,_tmpName,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads once what observeItems emits, with the same two bound arguments and the same
   * position-then-createdAt order.
   */
  public override suspend fun itemsOnce(accountId: String, kitId: String): List<MaterialKitItemEntity> {
    val _sql: String = "SELECT * FROM material_kit_items WHERE accountId = ? AND kitId = ? AND deletedAt IS NULL ORDER BY position, createdAt"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, kitId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfKitId: Int = getColumnIndexOrThrow(_stmt, "kitId")
        val _columnIndexOfMaterialId: Int = getColumnIndexOrThrow(_stmt, "materialId")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialKitItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MaterialKitItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpKitId: String
          _tmpKitId = _stmt.getText(_columnIndexOfKitId)
          val _tmpMaterialId: String
          _tmpMaterialId = _stmt.getText(_columnIndexOfMaterialId)
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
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
              MaterialKitItemEntity(_tmpId,_tmpAccountId,_tmpKitId,_tmpMaterialId,_tmpQty,_tmpPosition,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads once what observeSuggestions emits. The list reflects the table as it stands when the
   * read runs and does not follow later changes.
   */
  public override suspend fun suggestionsOnce(accountId: String, pricingItemId: String):
      List<PricingItemSuggestionEntity> {
    val _sql: String = "SELECT * FROM pricing_item_suggestions WHERE accountId = ? AND pricingItemId = ? AND deletedAt IS NULL ORDER BY position, createdAt"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, pricingItemId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfPricingItemId: Int = getColumnIndexOrThrow(_stmt, "pricingItemId")
        val _columnIndexOfKitId: Int = getColumnIndexOrThrow(_stmt, "kitId")
        val _columnIndexOfSuggestedPricingItemId: Int = getColumnIndexOrThrow(_stmt, "suggestedPricingItemId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<PricingItemSuggestionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PricingItemSuggestionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpPricingItemId: String
          _tmpPricingItemId = _stmt.getText(_columnIndexOfPricingItemId)
          val _tmpKitId: String?
          if (_stmt.isNull(_columnIndexOfKitId)) {
            _tmpKitId = null
          } else {
            _tmpKitId = _stmt.getText(_columnIndexOfKitId)
          }
          val _tmpSuggestedPricingItemId: String?
          if (_stmt.isNull(_columnIndexOfSuggestedPricingItemId)) {
            _tmpSuggestedPricingItemId = null
          } else {
            _tmpSuggestedPricingItemId = _stmt.getText(_columnIndexOfSuggestedPricingItemId)
          }
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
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
              PricingItemSuggestionEntity(_tmpId,_tmpAccountId,_tmpPricingItemId,_tmpKitId,_tmpSuggestedPricingItemId,_tmpPosition,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up a kit by id alone, with no account filter and no deletedAt filter, so a soft-deleted
   * kit, or a kit from any account, is returned. Returns null when no row has that id.
   */
  public override suspend fun getKitByIdIncludeDeleted(id: String): MaterialKitEntity? {
    val _sql: String = "SELECT * FROM material_kits WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Only one step is taken: the first matching row becomes the result, and any further rows
        // with the same id are never read.
        val _result: MaterialKitEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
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
          _result =
              MaterialKitEntity(_tmpId,_tmpAccountId,_tmpName,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // An unmatched id yields null rather than an exception, so callers must handle the
          // missing case.
          _result = null
        }
        // Returning from inside try still runs finally, so the statement is closed before the
        // nullable result leaves the lambda.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Follows the same single-row pattern for suggestions: matched on id only, deleted rows
   * included, and null when absent.
   */
  public override suspend fun getSuggestionByIdIncludeDeleted(id: String): PricingItemSuggestionEntity? {
    val _sql: String = "SELECT * FROM pricing_item_suggestions WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfPricingItemId: Int = getColumnIndexOrThrow(_stmt, "pricingItemId")
        val _columnIndexOfKitId: Int = getColumnIndexOrThrow(_stmt, "kitId")
        val _columnIndexOfSuggestedPricingItemId: Int = getColumnIndexOrThrow(_stmt, "suggestedPricingItemId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: PricingItemSuggestionEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpPricingItemId: String
          _tmpPricingItemId = _stmt.getText(_columnIndexOfPricingItemId)
          val _tmpKitId: String?
          if (_stmt.isNull(_columnIndexOfKitId)) {
            _tmpKitId = null
          } else {
            _tmpKitId = _stmt.getText(_columnIndexOfKitId)
          }
          val _tmpSuggestedPricingItemId: String?
          if (_stmt.isNull(_columnIndexOfSuggestedPricingItemId)) {
            _tmpSuggestedPricingItemId = null
          } else {
            _tmpSuggestedPricingItemId = _stmt.getText(_columnIndexOfSuggestedPricingItemId)
          }
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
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
              PricingItemSuggestionEntity(_tmpId,_tmpAccountId,_tmpPricingItemId,_tmpKitId,_tmpSuggestedPricingItemId,_tmpPosition,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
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
   * Fetches one item by id, with deletedAt filled in when the item was soft-deleted. No account
   * filter is applied, so the id alone decides the match.
   */
  public override suspend fun getItemByIdIncludeDeleted(id: String): MaterialKitItemEntity? {
    val _sql: String = "SELECT * FROM material_kit_items WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfKitId: Int = getColumnIndexOrThrow(_stmt, "kitId")
        val _columnIndexOfMaterialId: Int = getColumnIndexOrThrow(_stmt, "materialId")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MaterialKitItemEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpKitId: String
          _tmpKitId = _stmt.getText(_columnIndexOfKitId)
          val _tmpMaterialId: String
          _tmpMaterialId = _stmt.getText(_columnIndexOfMaterialId)
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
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
              MaterialKitItemEntity(_tmpId,_tmpAccountId,_tmpKitId,_tmpMaterialId,_tmpQty,_tmpPosition,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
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
   * Lists the converter classes the DAO depends on. The getter returns Lists.empty each time it is
   * read, and the mapping code above binds and reads only text, doubles and longs, with no
   * converter calls.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = Lists.empty
  }
}
