/*
 * Maps six SQLite tables to entity objects for a Room database and exposes them through
 * MaterialsListDao: materials lists, their items, segments, finds, issues, and hidden suggestion
 * keys. Every write goes through one insert adapter per table. Each adapter builds an INSERT OR
 * REPLACE statement, binds every column by position, and runs inside a writable transaction opened
 * by performSuspending. Reads are split in two layers. Public members choose how the connection is
 * used: one-shot reads get a read-only connection, while the observe members wrap the query in
 * createFlow so it runs again when the named tables change. Private companion functions prepare
 * the SQL, bind arguments, step through rows and build entities. Rows are soft-deleted through a
 * nullable deletedAt column: most reads skip rows where it is set, while the IncludeDeleted and
 * ForAccount reads still return them.
 */
package room.materialslist

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Silences the listed warning categories for the whole class so that its uniform binding and
 * row-reading code builds quietly. Removing the annotation changes only the warnings reported, not
 * how any query runs.
 */
@Suppress(
    "ArrayInDataClass",
    "EnumEntryName",
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST",
    "UNUSED_ANONYMOUS_PARAMETER",
)
/**
 * Implements MaterialsListDao over a single RoomDatabase. Every member borrows a connection from
 * __db for the length of one call, so the class keeps no per-call state. Its only fields are the
 * database and the six insert adapters. The adapters are built once at construction and reused by
 * every upsert.
 */
public class MaterialsListDao_Impl(
    private val __db: RoomDatabase,
) : MaterialsListDao {
  /**
   * Writes one MaterialsListEntity as a full row of materials_lists. Under SQLite's INSERT OR
   * REPLACE, an incoming row that collides on a unique or primary key causes the existing row to
   * be deleted and the new one inserted. An upsert therefore overwrites every column. For example,
   * it clears deletedAt back to NULL whenever the entity carries null there.
   */
  private val __insertAdapterOfMaterialsListEntity: EntityInsertAdapter<MaterialsListEntity> =
      object : EntityInsertAdapter<MaterialsListEntity>() {
        // The twelve column names and the twelve placeholders must stay in the same order as the
        // bind indexes used in bind(). Adding a column means adding a name, a ?, and a bind call
        // with the next index. Forgetting one of the three makes the statement fail to prepare, or
        // shifts values into the wrong columns.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `materials_lists` (`id`,`accountId`,`jobId`,`recipientName`,`siteAddress`,`notes`,`docNumber`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        // Binds placeholders by 1-based position, from 1 to 12. bindText accepts only a non-null
        // String, so each nullable property is first read into a local and checked. A null goes
        // through bindNull and is stored as SQL NULL. A present value is smart-cast to String and
        // bound as text.
        protected override fun bind(statement: SQLiteStatement, entity: MaterialsListEntity) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.accountId)
          statement.bindText(3, entity.jobId)
          statement.bindText(4, entity.recipientName)
          val _tmpSiteAddress: String? = entity.siteAddress
          if (_tmpSiteAddress == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmpSiteAddress)
          }
          val _tmpNotes: String? = entity.notes
          if (_tmpNotes == null) {
            statement.bindNull(6)
          } else {
            statement.bindText(6, _tmpNotes)
          }
          val _tmpDocNumber: String? = entity.docNumber
          if (_tmpDocNumber == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpDocNumber)
          }
          // createdAt and updatedAt are required and stored as text exactly as given. Nothing here
          // parses or checks their format, yet several reads sort on them, so their text form
          // decides the order those reads return.
          statement.bindText(8, entity.createdAt)
          statement.bindText(9, entity.updatedAt)
          // deletedAt is the soft-delete marker. Once it holds a value, every read in this class
          // that filters on deletedAt IS NULL skips the row, but getListByIdIncludeDeleted and
          // listsForAccount still return it.
          val _tmpDeletedAt: String? = entity.deletedAt
          if (_tmpDeletedAt == null) {
            statement.bindNull(10)
          } else {
            statement.bindText(10, _tmpDeletedAt)
          }
          // The two lastModifiedBy columns are nullable and written as given; no code in this
          // class fills them in or reads them in a filter.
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

  /**
   * Writes one MaterialsListItemEntity into materials_list_items with the same replace-on-conflict
   * rule. The row has fourteen columns, in the order the bind indexes follow. Writing an item
   * touches only materials_list_items, so only flows that name that table re-query afterwards.
   */
  private val __insertAdapterOfMaterialsListItemEntity: EntityInsertAdapter<MaterialsListItemEntity> =
      object : EntityInsertAdapter<MaterialsListItemEntity>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `materials_list_items` (`id`,`accountId`,`listId`,`position`,`name`,`description`,`notes`,`qty`,`unit`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: MaterialsListItemEntity) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.accountId)
          statement.bindText(3, entity.listId)
          // position is an Int widened to Long for bindLong. Reads narrow it back with toInt(), so
          // any Int round-trips exactly: position 3 is stored as the integer 3 and read back as 3.
          statement.bindLong(4, entity.position.toLong())
          statement.bindText(5, entity.name)
          val _tmpDescription: String? = entity.description
          if (_tmpDescription == null) {
            statement.bindNull(6)
          } else {
            statement.bindText(6, _tmpDescription)
          }
          val _tmpNotes: String? = entity.notes
          if (_tmpNotes == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpNotes)
          }
          // qty is a required Double bound with bindDouble, so a fractional amount such as 2.5 is
          // stored as a REAL and read back unchanged by getDouble.
          statement.bindDouble(8, entity.qty)
          // unit may be NULL. itemNameHistory later reads it back with an isNull check, so an item
          // saved without a unit produces an ItemNameUse whose unit is null.
          val _tmpUnit: String? = entity.unit
          if (_tmpUnit == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpUnit)
          }
          statement.bindText(10, entity.createdAt)
          statement.bindText(11, entity.updatedAt)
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
   * Writes one MaterialsListSegmentEntity into materials_list_segments. Each segment row carries
   * both its listId and its itemId. That lets observeSegments and segmentsOnce select every
   * segment of a list directly by listId, without going through the items table.
   */
  private val __insertAdapterOfMaterialsListSegmentEntity: EntityInsertAdapter<MaterialsListSegmentEntity> =
      object : EntityInsertAdapter<MaterialsListSegmentEntity>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `materials_list_segments` (`id`,`accountId`,`listId`,`itemId`,`position`,`count`,`lengthFt`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: MaterialsListSegmentEntity) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.accountId)
          statement.bindText(3, entity.listId)
          statement.bindText(4, entity.itemId)
          // position and count are both Int values widened to Long. The reads narrow them back
          // with toInt(), so values within Int range survive unchanged.
          statement.bindLong(5, entity.position.toLong())
          statement.bindLong(6, entity.count.toLong())
          // lengthFt is required and stored as a REAL. A segment of 12.75 is kept with its
          // fraction, not rounded to a whole number.
          statement.bindDouble(7, entity.lengthFt)
          statement.bindText(8, entity.createdAt)
          statement.bindText(9, entity.updatedAt)
          val _tmpDeletedAt: String? = entity.deletedAt
          if (_tmpDeletedAt == null) {
            statement.bindNull(10)
          } else {
            statement.bindText(10, _tmpDeletedAt)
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

  /**
   * Writes one MaterialsListFindEntity into materials_list_finds. itemId is required but segmentId
   * is optional, so a find can point at an item without naming any segment; in that case index 5
   * holds NULL.
   */
  private val __insertAdapterOfMaterialsListFindEntity: EntityInsertAdapter<MaterialsListFindEntity> =
      object : EntityInsertAdapter<MaterialsListFindEntity>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `materials_list_finds` (`id`,`accountId`,`listId`,`itemId`,`segmentId`,`qty`,`location`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: MaterialsListFindEntity) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.accountId)
          statement.bindText(3, entity.listId)
          statement.bindText(4, entity.itemId)
          val _tmpSegmentId: String? = entity.segmentId
          if (_tmpSegmentId == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmpSegmentId)
          }
          // qty on a find is a required Double, stored as a REAL just like the qty on items.
          statement.bindDouble(6, entity.qty)
          // location may be NULL. locationHistory leaves out both NULL and empty locations when it
          // builds its list of earlier values.
          val _tmpLocation: String? = entity.location
          if (_tmpLocation == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpLocation)
          }
          statement.bindText(8, entity.createdAt)
          statement.bindText(9, entity.updatedAt)
          val _tmpDeletedAt: String? = entity.deletedAt
          if (_tmpDeletedAt == null) {
            statement.bindNull(10)
          } else {
            statement.bindText(10, _tmpDeletedAt)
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

  /**
   * Writes one MaterialsListIssueEntity into materials_list_issues. Apart from id, accountId,
   * listId, itemId and the timestamps, every field is optional: segmentId, needed, arrived,
   * problem, note and the audit columns are each bound as NULL when absent.
   */
  private val __insertAdapterOfMaterialsListIssueEntity: EntityInsertAdapter<MaterialsListIssueEntity> =
      object : EntityInsertAdapter<MaterialsListIssueEntity>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `materials_list_issues` (`id`,`accountId`,`listId`,`itemId`,`segmentId`,`needed`,`arrived`,`problem`,`note`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: MaterialsListIssueEntity) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.accountId)
          statement.bindText(3, entity.listId)
          statement.bindText(4, entity.itemId)
          val _tmpSegmentId: String? = entity.segmentId
          if (_tmpSegmentId == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmpSegmentId)
          }
          // needed and arrived are bound as text, not as numbers. They differ from the qty columns
          // on items and finds, which are REALs, so these two are stored and returned as the exact
          // strings given.
          val _tmpNeeded: String? = entity.needed
          if (_tmpNeeded == null) {
            statement.bindNull(6)
          } else {
            statement.bindText(6, _tmpNeeded)
          }
          val _tmpArrived: String? = entity.arrived
          if (_tmpArrived == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpArrived)
          }
          // problem feeds problemHistory, which returns only non-NULL, non-empty problem strings
          // of live issues. An issue stored with a NULL or empty problem never shows up in that
          // history.
          val _tmpProblem: String? = entity.problem
          if (_tmpProblem == null) {
            statement.bindNull(8)
          } else {
            statement.bindText(8, _tmpProblem)
          }
          val _tmpNote: String? = entity.note
          if (_tmpNote == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpNote)
          }
          statement.bindText(10, entity.createdAt)
          statement.bindText(11, entity.updatedAt)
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
   * Writes one SuggestionHiddenEntity into suggestion_hidden. kind and normKey are required text.
   * hiddenKeys later returns the normKey values of live rows that match an account and a kind.
   */
  private val __insertAdapterOfSuggestionHiddenEntity: EntityInsertAdapter<SuggestionHiddenEntity> =
      object : EntityInsertAdapter<SuggestionHiddenEntity>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `suggestion_hidden` (`id`,`accountId`,`kind`,`normKey`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: SuggestionHiddenEntity) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.accountId)
          statement.bindText(3, entity.kind)
          statement.bindText(4, entity.normKey)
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
        }
      }

  /**
   * Calls performSuspending with isReadOnly false and inTransaction true, so the insert runs on a
   * writable connection inside a transaction. The adapter prepares, binds, steps and closes its
   * own statement. Any SQLite error it throws escapes this suspend call. After the write, flows
   * built with createFlow on materials_lists run their queries again.
   */
  public override suspend fun upsertList(row: MaterialsListEntity) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfMaterialsListEntity.insert(_connection, row)
    }
  }

  /**
   * Uses a read-only connection with no transaction. Inside the lambda, the call with an extra
   * SQLiteConnection argument resolves to the private companion function of the same name rather
   * than recursing into this member. The same pattern holds for every read below.
   */
  public override suspend fun listsForAccount(accountId: String): List<MaterialsListEntity> =
      performSuspending(__db, true, false) { _connection -> listsForAccount(accountId, _connection) }

  /**
   * createFlow, with inTransaction false and the materials_lists table, returns a Flow that runs
   * the query when collected. It runs the query again whenever Room reports a change to that table
   * and emits the whole list each time. When no list matches, it emits an empty list, never null.
   */
  public override fun observeListsForJob(accountId: String, jobId: String):
      Flow<List<MaterialsListEntity>> = createFlow(__db, false, arrayOf("materials_lists")) { _connection ->
    observeListsForJob(accountId, jobId, _connection)
  }

  /**
   * Each emission is the single live list for the account and id, or null while none exists. The
   * flow re-queries on any change to materials_lists, not only on changes to this row.
   */
  public override fun observeList(accountId: String, id: String):
      Flow<MaterialsListEntity?> = createFlow(__db, false, arrayOf("materials_lists")) { _connection ->
    observeList(accountId, id, _connection)
  }

  /**
   * Same SQL as observeList, run once. It returns null if the id is unknown, belongs to another
   * account, or has been soft-deleted.
   */
  public override suspend fun getListOnce(accountId: String, id: String): MaterialsListEntity? =
      performSuspending(__db, true, false) { _connection -> getListOnce(accountId, id, _connection) }

  /**
   * Looks up by id alone, without an accountId or deletedAt filter. It can therefore return a
   * soft-deleted row, or a row of any account.
   */
  public override suspend fun getListByIdIncludeDeleted(id: String): MaterialsListEntity? =
      performSuspending(__db, true, false) { _connection -> getListByIdIncludeDeleted(id, _connection) }

  /**
   * Emits how many live lists the job has, recomputed after each change to materials_lists. A job
   * with no lists emits 0.
   */
  public override fun observeCountForJob(accountId: String, jobId: String): Flow<Int> =
      createFlow(__db, false, arrayOf("materials_lists")) { _connection ->
        observeCountForJob(accountId, jobId, _connection)
      }

  /**
   * Gives a once-only snapshot of distinct, non-empty recipient names from live lists of the
   * account.
   */
  public override suspend fun recipientNames(accountId: String): List<String> =
      performSuspending(__db, true, false) { _connection -> recipientNames(accountId, _connection) }

  /**
   * Same writable transaction as upsertList, aimed at materials_list_items. Flows that name that
   * table, including observeItemsForJob, re-query after the write.
   */
  public override suspend fun upsertItem(row: MaterialsListItemEntity) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfMaterialsListItemEntity.insert(_connection, row)
    }
  }

  /**
   * Watches materials_list_items only. Soft-deleting the parent list does not remove these items
   * from the next emission, because the query filters on the items' own deletedAt, not the list's.
   */
  public override fun observeItems(accountId: String, listId: String):
      Flow<List<MaterialsListItemEntity>> = createFlow(__db, false, arrayOf("materials_list_items")) { _connection ->
    observeItems(accountId, listId, _connection)
  }

  /**
   * One-shot version of observeItems with the same filter and order. It returns an empty list for
   * an unknown list or account.
   */
  public override suspend fun itemsOnce(accountId: String, listId: String):
      List<MaterialsListItemEntity> = performSuspending(__db, true, false) { _connection ->
    itemsOnce(accountId, listId, _connection)
  }

  /**
   * Looks up an item by id with no account or deletedAt filter. It returns null only when no row
   * has that id.
   */
  public override suspend fun getItemByIdIncludeDeleted(id: String): MaterialsListItemEntity? =
      performSuspending(__db, true, false) { _connection -> getItemByIdIncludeDeleted(id, _connection) }

  /**
   * Returns every live, named item of the account as name, unit and updatedAt, newest update
   * first; it does not collapse duplicates.
   */
  public override suspend fun itemNameHistory(accountId: String): List<ItemNameUse> =
      performSuspending(__db, true, false) { _connection -> itemNameHistory(accountId, _connection) }

  /**
   * Returns all items of the account, soft-deleted ones included, in no defined order.
   */
  public override suspend fun itemsForAccount(accountId: String): List<MaterialsListItemEntity> =
      performSuspending(__db, true, false) { _connection -> itemsForAccount(accountId, _connection) }

  /**
   * Watches both tables because the result depends on each. Upserting a list with a deletedAt
   * removes all of that list's items from the next emission, even though no item row changed.
   */
  public override fun observeItemsForJob(accountId: String, jobId: String):
      Flow<List<MaterialsListItemEntity>> = createFlow(__db, false, arrayOf("materials_list_items",
      "materials_lists")) { _connection ->
    observeItemsForJob(accountId, jobId, _connection)
  }

  /**
   * Writes a segment in a writable transaction. Only flows that name materials_list_segments
   * re-query afterwards.
   */
  public override suspend fun upsertSegment(row: MaterialsListSegmentEntity) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfMaterialsListSegmentEntity.insert(_connection, row)
    }
  }

  /**
   * Re-queries on each change to materials_list_segments and emits the list's live segments in
   * position order.
   */
  public override fun observeSegments(accountId: String, listId: String):
      Flow<List<MaterialsListSegmentEntity>> = createFlow(__db, false, arrayOf("materials_list_segments")) { _connection ->
    observeSegments(accountId, listId, _connection)
  }

  /**
   * One-shot version of observeSegments; it uses the same SQL and the same ordering.
   */
  public override suspend fun segmentsOnce(accountId: String, listId: String):
      List<MaterialsListSegmentEntity> = performSuspending(__db, true, false) { _connection ->
    segmentsOnce(accountId, listId, _connection)
  }

  /**
   * Fetches a segment by id, ignoring account and soft-delete state.
   */
  public override suspend fun getSegmentByIdIncludeDeleted(id: String):
      MaterialsListSegmentEntity? = performSuspending(__db, true, false) { _connection ->
    getSegmentByIdIncludeDeleted(id, _connection)
  }

  /**
   * Returns every segment stored for the account, soft-deleted rows included, in no defined order.
   */
  public override suspend fun segmentsForAccount(accountId: String):
      List<MaterialsListSegmentEntity> = performSuspending(__db, true, false) { _connection ->
    segmentsForAccount(accountId, _connection)
  }

  /**
   * Writes a find in a writable transaction. Flows that name materials_list_finds re-query
   * afterwards, and so does any later locationHistory read.
   */
  public override suspend fun upsertFind(row: MaterialsListFindEntity) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfMaterialsListFindEntity.insert(_connection, row)
    }
  }

  /**
   * Re-queries on each change to materials_list_finds and emits the list's live finds, oldest
   * created first.
   */
  public override fun observeFinds(accountId: String, listId: String):
      Flow<List<MaterialsListFindEntity>> = createFlow(__db, false, arrayOf("materials_list_finds")) { _connection ->
    observeFinds(accountId, listId, _connection)
  }

  /**
   * One-shot version of observeFinds with the same filter and createdAt order.
   */
  public override suspend fun findsOnce(accountId: String, listId: String):
      List<MaterialsListFindEntity> = performSuspending(__db, true, false) { _connection ->
    findsOnce(accountId, listId, _connection)
  }

  /**
   * Fetches a find by id, ignoring account and soft-delete state.
   */
  public override suspend fun getFindByIdIncludeDeleted(id: String): MaterialsListFindEntity? =
      performSuspending(__db, true, false) { _connection -> getFindByIdIncludeDeleted(id, _connection) }

  /**
   * Returns all finds of the account, soft-deleted ones included, in no defined order.
   */
  public override suspend fun findsForAccount(accountId: String):
      List<MaterialsListFindEntity> = performSuspending(__db, true, false) { _connection ->
    findsForAccount(accountId, _connection)
  }

  /**
   * Returns a once-only list of distinct, non-empty locations from the account's live finds.
   */
  public override suspend fun locationHistory(accountId: String): List<String> =
      performSuspending(__db, true, false) { _connection -> locationHistory(accountId, _connection) }

  /**
   * Writes an issue in a writable transaction. Flows that name materials_list_issues re-query
   * afterwards.
   */
  public override suspend fun upsertIssue(row: MaterialsListIssueEntity) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfMaterialsListIssueEntity.insert(_connection, row)
    }
  }

  /**
   * Re-queries on each change to materials_list_issues and emits the list's live issues, oldest
   * created first.
   */
  public override fun observeIssues(accountId: String, listId: String):
      Flow<List<MaterialsListIssueEntity>> = createFlow(__db, false, arrayOf("materials_list_issues")) { _connection ->
    observeIssues(accountId, listId, _connection)
  }

  /**
   * One-shot version of observeIssues with the same SQL.
   */
  public override suspend fun issuesOnce(accountId: String, listId: String):
      List<MaterialsListIssueEntity> = performSuspending(__db, true, false) { _connection ->
    issuesOnce(accountId, listId, _connection)
  }

  /**
   * Fetches an issue by id, ignoring account and soft-delete state.
   */
  public override suspend fun getIssueByIdIncludeDeleted(id: String): MaterialsListIssueEntity? =
      performSuspending(__db, true, false) { _connection -> getIssueByIdIncludeDeleted(id, _connection) }

  /**
   * Returns every issue of the account, soft-deleted rows included, in no defined order.
   */
  public override suspend fun issuesForAccount(accountId: String):
      List<MaterialsListIssueEntity> = performSuspending(__db, true, false) { _connection ->
    issuesForAccount(accountId, _connection)
  }

  /**
   * Returns a once-only list of distinct, non-empty problem strings from the account's live
   * issues.
   */
  public override suspend fun problemHistory(accountId: String): List<String> =
      performSuspending(__db, true, false) { _connection -> problemHistory(accountId, _connection) }

  /**
   * Writes a hidden-suggestion row in a writable transaction. hiddenKeys is a one-shot read, so
   * callers need to call it again to see the new key.
   */
  public override suspend fun upsertHidden(row: SuggestionHiddenEntity) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfSuggestionHiddenEntity.insert(_connection, row)
    }
  }

  /**
   * Returns the normKey values of live hidden rows for one account and one kind.
   */
  public override suspend fun hiddenKeys(accountId: String, kind: String): List<String> =
      performSuspending(__db, true, false) { _connection -> hiddenKeys(accountId, kind, _connection) }

  /**
   * Fetches a hidden-suggestion row by id, ignoring account and soft-delete state.
   */
  public override suspend fun getHiddenByIdIncludeDeleted(id: String): SuggestionHiddenEntity? =
      performSuspending(__db, true, false) { _connection -> getHiddenByIdIncludeDeleted(id, _connection) }

  /**
   * Returns all hidden-suggestion rows of the account, soft-deleted ones included, in no defined
   * order.
   */
  public override suspend fun hiddenForAccount(accountId: String):
      List<SuggestionHiddenEntity> = performSuspending(__db, true, false) { _connection ->
    hiddenForAccount(accountId, _connection)
  }

  /**
   * Holds the query bodies as functions that take the connection explicitly. They share no state.
   * Each call prepares its own statement, reads from it, and closes it before returning, so a
   * statement is never reused across calls.
   */
  public companion object {
    /**
     * Returns an empty list because every column here maps directly to String, Int or Double, so
     * no type converter class is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Returns every list of the account, soft-deleted rows included. The SQL has no ORDER BY, so
     * the row order is whatever SQLite yields and must not be relied on.
     */
    private fun listsForAccount(accountId: String, _connection: SQLiteConnection): List<MaterialsListEntity> {
      val _sql: String = "SELECT * FROM materials_lists WHERE accountId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try begins right after prepare. That way close() in the finally block runs on every
      // path, including when a bind, a column lookup or step() throws.
      try {
        // Bind positions start at 1 and match the ? markers in the order they appear in the SQL.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        // Column positions are looked up by name once, before the loop, instead of once per row.
        // getColumnIndexOrThrow throws if SELECT * no longer returns a column with that name. A
        // schema mismatch therefore surfaces as an error instead of values read from the wrong
        // column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfRecipientName: Int = getColumnIndexOrThrow(_stmt, "recipientName")
        val _columnIndexOfSiteAddress: Int = getColumnIndexOrThrow(_stmt, "siteAddress")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialsListEntity> = mutableListOf()
        // Each call to step() moves to the next row and returns false after the last one. An
        // account with no lists exits at once with an empty result.
        while (_stmt.step()) {
          val _item: MaterialsListEntity
          val _tmpId: String
          // Required columns are read straight with getText. Each optional column is first checked
          // with isNull, so a stored NULL becomes a Kotlin null instead of being read as text.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpRecipientName: String
          _tmpRecipientName = _stmt.getText(_columnIndexOfRecipientName)
          val _tmpSiteAddress: String?
          if (_stmt.isNull(_columnIndexOfSiteAddress)) {
            _tmpSiteAddress = null
          } else {
            _tmpSiteAddress = _stmt.getText(_columnIndexOfSiteAddress)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpDocNumber: String?
          if (_stmt.isNull(_columnIndexOfDocNumber)) {
            _tmpDocNumber = null
          } else {
            _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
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
          // Arguments are passed by position, so their order must match the MaterialsListEntity
          // constructor parameters exactly. Two adjacent String fields swapped here would compile
          // and silently mix up the data.
          _item =
              MaterialsListEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpRecipientName,_tmpSiteAddress,_tmpNotes,_tmpDocNumber,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        // Releases the prepared statement whether the method returned normally or threw.
        _stmt.close()
      }
    }

    /**
     * No LIMIT is given, but only the first row step() produces is read. If several rows somehow
     * shared an id, the rest would be ignored.
     */
    private fun getListByIdIncludeDeleted(id: String, _connection: SQLiteConnection): MaterialsListEntity? {
      val _sql: String = "SELECT * FROM materials_lists WHERE id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfRecipientName: Int = getColumnIndexOrThrow(_stmt, "recipientName")
        val _columnIndexOfSiteAddress: Int = getColumnIndexOrThrow(_stmt, "siteAddress")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MaterialsListEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpRecipientName: String
          _tmpRecipientName = _stmt.getText(_columnIndexOfRecipientName)
          val _tmpSiteAddress: String?
          if (_stmt.isNull(_columnIndexOfSiteAddress)) {
            _tmpSiteAddress = null
          } else {
            _tmpSiteAddress = _stmt.getText(_columnIndexOfSiteAddress)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpDocNumber: String?
          if (_stmt.isNull(_columnIndexOfDocNumber)) {
            _tmpDocNumber = null
          } else {
            _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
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
              MaterialsListEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpRecipientName,_tmpSiteAddress,_tmpNotes,_tmpDocNumber,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Matches on account, id and deletedAt IS NULL together, with LIMIT 1. A row of the right id
     * but another account is treated as missing.
     */
    private fun getListOnce(
      accountId: String,
      id: String,
      _connection: SQLiteConnection,
    ): MaterialsListEntity? {
      val _sql: String = "SELECT * FROM materials_lists WHERE accountId = ? AND id = ? AND deletedAt IS NULL LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        // The bind order follows the ? order in the SQL: accountId at 1, id at 2. Swapping them
        // would not raise an error; it would simply match no rows.
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfRecipientName: Int = getColumnIndexOrThrow(_stmt, "recipientName")
        val _columnIndexOfSiteAddress: Int = getColumnIndexOrThrow(_stmt, "siteAddress")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MaterialsListEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpRecipientName: String
          _tmpRecipientName = _stmt.getText(_columnIndexOfRecipientName)
          val _tmpSiteAddress: String?
          if (_stmt.isNull(_columnIndexOfSiteAddress)) {
            _tmpSiteAddress = null
          } else {
            _tmpSiteAddress = _stmt.getText(_columnIndexOfSiteAddress)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpDocNumber: String?
          if (_stmt.isNull(_columnIndexOfDocNumber)) {
            _tmpDocNumber = null
          } else {
            _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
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
              MaterialsListEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpRecipientName,_tmpSiteAddress,_tmpNotes,_tmpDocNumber,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Builds a list of earlier recipient names from live lists only. DISTINCT collapses repeated
     * names, recipientName != '' drops empty ones, and the result is ordered by updatedAt,
     * descending.
     */
    private fun recipientNames(accountId: String, _connection: SQLiteConnection): List<String> {
      val _sql: String = "SELECT DISTINCT recipientName FROM materials_lists WHERE accountId = ? AND deletedAt IS NULL AND recipientName != '' ORDER BY updatedAt DESC"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // Reads column 0 directly because the SELECT names exactly one column, so no lookup by
          // name is needed.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Runs once for each emission of the flow returned by the public observeList. Its SQL is
     * identical to getListOnce, so both always agree on which row counts as live.
     */
    private fun observeList(
      accountId: String,
      id: String,
      _connection: SQLiteConnection,
    ): MaterialsListEntity? {
      val _sql: String = "SELECT * FROM materials_lists WHERE accountId = ? AND id = ? AND deletedAt IS NULL LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfRecipientName: Int = getColumnIndexOrThrow(_stmt, "recipientName")
        val _columnIndexOfSiteAddress: Int = getColumnIndexOrThrow(_stmt, "siteAddress")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MaterialsListEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpRecipientName: String
          _tmpRecipientName = _stmt.getText(_columnIndexOfRecipientName)
          val _tmpSiteAddress: String?
          if (_stmt.isNull(_columnIndexOfSiteAddress)) {
            _tmpSiteAddress = null
          } else {
            _tmpSiteAddress = _stmt.getText(_columnIndexOfSiteAddress)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpDocNumber: String?
          if (_stmt.isNull(_columnIndexOfDocNumber)) {
            _tmpDocNumber = null
          } else {
            _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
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
              MaterialsListEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpRecipientName,_tmpSiteAddress,_tmpNotes,_tmpDocNumber,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Returns the account's live lists for one job, newest created first. ORDER BY createdAt DESC
     * compares the stored text values.
     */
    private fun observeListsForJob(
      accountId: String,
      jobId: String,
      _connection: SQLiteConnection,
    ): List<MaterialsListEntity> {
      // The newlines and indentation inside the string are whitespace to SQLite and do not change
      // the query.
      val _sql: String =
          "\n        SELECT * FROM materials_lists\n" +
              "        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL\n" +
              "        ORDER BY createdAt DESC\n" +
              "    "
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfRecipientName: Int = getColumnIndexOrThrow(_stmt, "recipientName")
        val _columnIndexOfSiteAddress: Int = getColumnIndexOrThrow(_stmt, "siteAddress")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialsListEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MaterialsListEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpRecipientName: String
          _tmpRecipientName = _stmt.getText(_columnIndexOfRecipientName)
          val _tmpSiteAddress: String?
          if (_stmt.isNull(_columnIndexOfSiteAddress)) {
            _tmpSiteAddress = null
          } else {
            _tmpSiteAddress = _stmt.getText(_columnIndexOfSiteAddress)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpDocNumber: String?
          if (_stmt.isNull(_columnIndexOfDocNumber)) {
            _tmpDocNumber = null
          } else {
            _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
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
              MaterialsListEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpRecipientName,_tmpSiteAddress,_tmpNotes,_tmpDocNumber,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Counts live lists for one job of one account and feeds the public count flow.
     */
    private fun observeCountForJob(
      accountId: String,
      jobId: String,
      _connection: SQLiteConnection,
    ): Int {
      val _sql: String = "SELECT COUNT(*) FROM materials_lists WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _result: Int
        // COUNT(*) always produces exactly one row, even when zero lists match. The else branch
        // returning 0 therefore applies only if step() finds no row at all.
        if (_stmt.step()) {
          // toInt() keeps the low 32 bits of the Long, so only a count above 2147483647 would
          // change value.
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Selects live items whose listId names a live list of the same account and job. It uses IN
     * over a subquery instead of a join, so each item appears at most once and no list columns are
     * mixed into the result. No ORDER BY is given.
     */
    private fun observeItemsForJob(
      accountId: String,
      jobId: String,
      _connection: SQLiteConnection,
    ): List<MaterialsListItemEntity> {
      val _sql: String = "SELECT * FROM materials_list_items WHERE accountId = ? AND listId IN (SELECT id FROM materials_lists WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL) AND deletedAt IS NULL"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // accountId is bound twice: at 1 for the outer item filter and at 2 for the subquery.
        // jobId goes at 3. The three indexes must follow the ? order if the SQL is edited.
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 3
        _stmt.bindText(_argIndex, jobId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "listId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialsListItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MaterialsListItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpListId: String
          _tmpListId = _stmt.getText(_columnIndexOfListId)
          val _tmpPosition: Int
          // position comes back as a Long from the INTEGER column and is narrowed to Int to match
          // the entity field.
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpQty: Double
          // qty is required and read as a Double without an isNull check, matching the required
          // qty bound in the item adapter.
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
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
              MaterialsListItemEntity(_tmpId,_tmpAccountId,_tmpListId,_tmpPosition,_tmpName,_tmpDescription,_tmpNotes,_tmpQty,_tmpUnit,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * ORDER BY position, createdAt sets the display order, and createdAt breaks ties. Items at
     * positions 1, 2, 2 are returned with the two position-2 items oldest first.
     */
    private fun observeItems(
      accountId: String,
      listId: String,
      _connection: SQLiteConnection,
    ): List<MaterialsListItemEntity> {
      val _sql: String = "SELECT * FROM materials_list_items WHERE accountId = ? AND listId = ? AND deletedAt IS NULL ORDER BY position, createdAt"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, listId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "listId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialsListItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MaterialsListItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpListId: String
          _tmpListId = _stmt.getText(_columnIndexOfListId)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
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
              MaterialsListItemEntity(_tmpId,_tmpAccountId,_tmpListId,_tmpPosition,_tmpName,_tmpDescription,_tmpNotes,_tmpQty,_tmpUnit,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same filter and ordering as observeItems, run once on a read-only connection.
     */
    private fun itemsOnce(
      accountId: String,
      listId: String,
      _connection: SQLiteConnection,
    ): List<MaterialsListItemEntity> {
      val _sql: String = "SELECT * FROM materials_list_items WHERE accountId = ? AND listId = ? AND deletedAt IS NULL ORDER BY position, createdAt"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, listId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "listId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialsListItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MaterialsListItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpListId: String
          _tmpListId = _stmt.getText(_columnIndexOfListId)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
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
              MaterialsListItemEntity(_tmpId,_tmpAccountId,_tmpListId,_tmpPosition,_tmpName,_tmpDescription,_tmpNotes,_tmpQty,_tmpUnit,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Finds an item by id alone; a soft-deleted item, or one from another account, is still
     * returned.
     */
    private fun getItemByIdIncludeDeleted(id: String, _connection: SQLiteConnection): MaterialsListItemEntity? {
      val _sql: String = "SELECT * FROM materials_list_items WHERE id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "listId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MaterialsListItemEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpListId: String
          _tmpListId = _stmt.getText(_columnIndexOfListId)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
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
              MaterialsListItemEntity(_tmpId,_tmpAccountId,_tmpListId,_tmpPosition,_tmpName,_tmpDescription,_tmpNotes,_tmpQty,_tmpUnit,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Returns one ItemNameUse per live, named item, newest update first. Unlike recipientNames
     * there is no DISTINCT: a name used on five items appears five times, each with its own unit
     * and updatedAt.
     */
    private fun itemNameHistory(accountId: String, _connection: SQLiteConnection): List<ItemNameUse> {
      // name != '' drops items with an empty name, and deletedAt IS NULL drops soft-deleted ones;
      // only the three selected columns are fetched.
      val _sql: String =
          "\n        SELECT name, unit, updatedAt FROM materials_list_items\n" +
              "        WHERE accountId = ? AND deletedAt IS NULL AND name != ''\n" +
              "        ORDER BY updatedAt DESC\n" +
              "    "
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _result: MutableList<ItemNameUse> = mutableListOf()
        while (_stmt.step()) {
          val _item: ItemNameUse
          val _tmpName: String
          // Columns are read by position, 0 for name, 1 for unit and 2 for updatedAt, matching the
          // SELECT list. Reordering that list would swap the fields silently.
          _tmpName = _stmt.getText(0)
          val _tmpUnit: String?
          if (_stmt.isNull(1)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(1)
          }
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(2)
          // ItemNameUse takes name, unit and updatedAt in that order, matching the positions read
          // above.
          _item = ItemNameUse(_tmpName,_tmpUnit,_tmpUpdatedAt)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Returns every item of the account, including soft-deleted ones and items whose list is
     * deleted, in no defined order.
     */
    private fun itemsForAccount(accountId: String, _connection: SQLiteConnection): List<MaterialsListItemEntity> {
      val _sql: String = "SELECT * FROM materials_list_items WHERE accountId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "listId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialsListItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MaterialsListItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpListId: String
          _tmpListId = _stmt.getText(_columnIndexOfListId)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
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
              MaterialsListItemEntity(_tmpId,_tmpAccountId,_tmpListId,_tmpPosition,_tmpName,_tmpDescription,_tmpNotes,_tmpQty,_tmpUnit,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Emits the list's live segments in position order, with createdAt breaking ties between equal
     * positions.
     */
    private fun observeSegments(
      accountId: String,
      listId: String,
      _connection: SQLiteConnection,
    ): List<MaterialsListSegmentEntity> {
      val _sql: String = "SELECT * FROM materials_list_segments WHERE accountId = ? AND listId = ? AND deletedAt IS NULL ORDER BY position, createdAt"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, listId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "listId")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfLengthFt: Int = getColumnIndexOrThrow(_stmt, "lengthFt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialsListSegmentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MaterialsListSegmentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpListId: String
          _tmpListId = _stmt.getText(_columnIndexOfListId)
          val _tmpItemId: String
          // itemId is required on a segment and read without a NULL check.
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpCount: Int
          // count is narrowed from Long to Int in the same way as position.
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpLengthFt: Double
          // lengthFt is required and read as a Double, preserving fractional lengths such as
          // 12.75.
          _tmpLengthFt = _stmt.getDouble(_columnIndexOfLengthFt)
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
              MaterialsListSegmentEntity(_tmpId,_tmpAccountId,_tmpListId,_tmpItemId,_tmpPosition,_tmpCount,_tmpLengthFt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same SQL and ordering as observeSegments, run once.
     */
    private fun segmentsOnce(
      accountId: String,
      listId: String,
      _connection: SQLiteConnection,
    ): List<MaterialsListSegmentEntity> {
      val _sql: String = "SELECT * FROM materials_list_segments WHERE accountId = ? AND listId = ? AND deletedAt IS NULL ORDER BY position, createdAt"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, listId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "listId")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfLengthFt: Int = getColumnIndexOrThrow(_stmt, "lengthFt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialsListSegmentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MaterialsListSegmentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpListId: String
          _tmpListId = _stmt.getText(_columnIndexOfListId)
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpLengthFt: Double
          _tmpLengthFt = _stmt.getDouble(_columnIndexOfLengthFt)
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
              MaterialsListSegmentEntity(_tmpId,_tmpAccountId,_tmpListId,_tmpItemId,_tmpPosition,_tmpCount,_tmpLengthFt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Finds a segment by id alone, whatever its account or deletedAt value.
     */
    private fun getSegmentByIdIncludeDeleted(id: String, _connection: SQLiteConnection):
        MaterialsListSegmentEntity? {
      val _sql: String = "SELECT * FROM materials_list_segments WHERE id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "listId")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfLengthFt: Int = getColumnIndexOrThrow(_stmt, "lengthFt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MaterialsListSegmentEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpListId: String
          _tmpListId = _stmt.getText(_columnIndexOfListId)
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpLengthFt: Double
          _tmpLengthFt = _stmt.getDouble(_columnIndexOfLengthFt)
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
              MaterialsListSegmentEntity(_tmpId,_tmpAccountId,_tmpListId,_tmpItemId,_tmpPosition,_tmpCount,_tmpLengthFt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Returns every segment of the account, soft-deleted ones included, in no defined order.
     */
    private fun segmentsForAccount(accountId: String, _connection: SQLiteConnection):
        List<MaterialsListSegmentEntity> {
      val _sql: String = "SELECT * FROM materials_list_segments WHERE accountId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "listId")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfLengthFt: Int = getColumnIndexOrThrow(_stmt, "lengthFt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialsListSegmentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MaterialsListSegmentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpListId: String
          _tmpListId = _stmt.getText(_columnIndexOfListId)
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpLengthFt: Double
          _tmpLengthFt = _stmt.getDouble(_columnIndexOfLengthFt)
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
              MaterialsListSegmentEntity(_tmpId,_tmpAccountId,_tmpListId,_tmpItemId,_tmpPosition,_tmpCount,_tmpLengthFt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Finds have no position column, so they are ordered only by createdAt, oldest first.
     */
    private fun observeFinds(
      accountId: String,
      listId: String,
      _connection: SQLiteConnection,
    ): List<MaterialsListFindEntity> {
      val _sql: String = "SELECT * FROM materials_list_finds WHERE accountId = ? AND listId = ? AND deletedAt IS NULL ORDER BY createdAt"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, listId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "listId")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfSegmentId: Int = getColumnIndexOrThrow(_stmt, "segmentId")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialsListFindEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MaterialsListFindEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpListId: String
          _tmpListId = _stmt.getText(_columnIndexOfListId)
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpSegmentId: String?
          if (_stmt.isNull(_columnIndexOfSegmentId)) {
            _tmpSegmentId = null
          } else {
            _tmpSegmentId = _stmt.getText(_columnIndexOfSegmentId)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            // location is read as text only when present; a NULL stays null on the entity.
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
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
              MaterialsListFindEntity(_tmpId,_tmpAccountId,_tmpListId,_tmpItemId,_tmpSegmentId,_tmpQty,_tmpLocation,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same filter and createdAt ordering as observeFinds, run once on a read-only connection.
     */
    private fun findsOnce(
      accountId: String,
      listId: String,
      _connection: SQLiteConnection,
    ): List<MaterialsListFindEntity> {
      val _sql: String = "SELECT * FROM materials_list_finds WHERE accountId = ? AND listId = ? AND deletedAt IS NULL ORDER BY createdAt"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, listId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "listId")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfSegmentId: Int = getColumnIndexOrThrow(_stmt, "segmentId")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialsListFindEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MaterialsListFindEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpListId: String
          _tmpListId = _stmt.getText(_columnIndexOfListId)
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpSegmentId: String?
          if (_stmt.isNull(_columnIndexOfSegmentId)) {
            _tmpSegmentId = null
          } else {
            _tmpSegmentId = _stmt.getText(_columnIndexOfSegmentId)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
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
              MaterialsListFindEntity(_tmpId,_tmpAccountId,_tmpListId,_tmpItemId,_tmpSegmentId,_tmpQty,_tmpLocation,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Finds a find row by id alone, whatever its account or deletedAt value.
     */
    private fun getFindByIdIncludeDeleted(id: String, _connection: SQLiteConnection): MaterialsListFindEntity? {
      val _sql: String = "SELECT * FROM materials_list_finds WHERE id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "listId")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfSegmentId: Int = getColumnIndexOrThrow(_stmt, "segmentId")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MaterialsListFindEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpListId: String
          _tmpListId = _stmt.getText(_columnIndexOfListId)
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpSegmentId: String?
          if (_stmt.isNull(_columnIndexOfSegmentId)) {
            _tmpSegmentId = null
          } else {
            _tmpSegmentId = _stmt.getText(_columnIndexOfSegmentId)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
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
              MaterialsListFindEntity(_tmpId,_tmpAccountId,_tmpListId,_tmpItemId,_tmpSegmentId,_tmpQty,_tmpLocation,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Returns every find of the account, soft-deleted ones included, in no defined order.
     */
    private fun findsForAccount(accountId: String, _connection: SQLiteConnection):
        List<MaterialsListFindEntity> {
      val _sql: String = "SELECT * FROM materials_list_finds WHERE accountId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "listId")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfSegmentId: Int = getColumnIndexOrThrow(_stmt, "segmentId")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialsListFindEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MaterialsListFindEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpListId: String
          _tmpListId = _stmt.getText(_columnIndexOfListId)
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpSegmentId: String?
          if (_stmt.isNull(_columnIndexOfSegmentId)) {
            _tmpSegmentId = null
          } else {
            _tmpSegmentId = _stmt.getText(_columnIndexOfSegmentId)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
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
              MaterialsListFindEntity(_tmpId,_tmpAccountId,_tmpListId,_tmpItemId,_tmpSegmentId,_tmpQty,_tmpLocation,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * location IS NOT NULL and location != '' together keep only non-empty locations from live
     * finds. DISTINCT collapses repeats, and the result is ordered by updatedAt, descending.
     */
    private fun locationHistory(accountId: String, _connection: SQLiteConnection): List<String> {
      val _sql: String = "SELECT DISTINCT location FROM materials_list_finds WHERE accountId = ? AND deletedAt IS NULL AND location IS NOT NULL AND location != '' ORDER BY updatedAt DESC"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // getText(0) needs no NULL check here because the WHERE clause already excludes NULL
          // locations.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Emits the list's live issues, oldest created first. Issues have no position column.
     */
    private fun observeIssues(
      accountId: String,
      listId: String,
      _connection: SQLiteConnection,
    ): List<MaterialsListIssueEntity> {
      val _sql: String = "SELECT * FROM materials_list_issues WHERE accountId = ? AND listId = ? AND deletedAt IS NULL ORDER BY createdAt"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, listId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "listId")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfSegmentId: Int = getColumnIndexOrThrow(_stmt, "segmentId")
        val _columnIndexOfNeeded: Int = getColumnIndexOrThrow(_stmt, "needed")
        val _columnIndexOfArrived: Int = getColumnIndexOrThrow(_stmt, "arrived")
        val _columnIndexOfProblem: Int = getColumnIndexOrThrow(_stmt, "problem")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialsListIssueEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MaterialsListIssueEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpListId: String
          _tmpListId = _stmt.getText(_columnIndexOfListId)
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpSegmentId: String?
          if (_stmt.isNull(_columnIndexOfSegmentId)) {
            _tmpSegmentId = null
          } else {
            _tmpSegmentId = _stmt.getText(_columnIndexOfSegmentId)
          }
          // needed, arrived, problem and note are each optional, so each one is checked for NULL
          // before being read as text.
          val _tmpNeeded: String?
          if (_stmt.isNull(_columnIndexOfNeeded)) {
            _tmpNeeded = null
          } else {
            _tmpNeeded = _stmt.getText(_columnIndexOfNeeded)
          }
          val _tmpArrived: String?
          if (_stmt.isNull(_columnIndexOfArrived)) {
            _tmpArrived = null
          } else {
            _tmpArrived = _stmt.getText(_columnIndexOfArrived)
          }
          val _tmpProblem: String?
          if (_stmt.isNull(_columnIndexOfProblem)) {
            _tmpProblem = null
          } else {
            _tmpProblem = _stmt.getText(_columnIndexOfProblem)
          }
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
          _item =
              MaterialsListIssueEntity(_tmpId,_tmpAccountId,_tmpListId,_tmpItemId,_tmpSegmentId,_tmpNeeded,_tmpArrived,_tmpProblem,_tmpNote,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same SQL as observeIssues, run once without a flow.
     */
    private fun issuesOnce(
      accountId: String,
      listId: String,
      _connection: SQLiteConnection,
    ): List<MaterialsListIssueEntity> {
      val _sql: String = "SELECT * FROM materials_list_issues WHERE accountId = ? AND listId = ? AND deletedAt IS NULL ORDER BY createdAt"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, listId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "listId")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfSegmentId: Int = getColumnIndexOrThrow(_stmt, "segmentId")
        val _columnIndexOfNeeded: Int = getColumnIndexOrThrow(_stmt, "needed")
        val _columnIndexOfArrived: Int = getColumnIndexOrThrow(_stmt, "arrived")
        val _columnIndexOfProblem: Int = getColumnIndexOrThrow(_stmt, "problem")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialsListIssueEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MaterialsListIssueEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpListId: String
          _tmpListId = _stmt.getText(_columnIndexOfListId)
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpSegmentId: String?
          if (_stmt.isNull(_columnIndexOfSegmentId)) {
            _tmpSegmentId = null
          } else {
            _tmpSegmentId = _stmt.getText(_columnIndexOfSegmentId)
          }
          val _tmpNeeded: String?
          if (_stmt.isNull(_columnIndexOfNeeded)) {
            _tmpNeeded = null
          } else {
            _tmpNeeded = _stmt.getText(_columnIndexOfNeeded)
          }
          val _tmpArrived: String?
          if (_stmt.isNull(_columnIndexOfArrived)) {
            _tmpArrived = null
          } else {
            _tmpArrived = _stmt.getText(_columnIndexOfArrived)
          }
          val _tmpProblem: String?
          if (_stmt.isNull(_columnIndexOfProblem)) {
            _tmpProblem = null
          } else {
            _tmpProblem = _stmt.getText(_columnIndexOfProblem)
          }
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
          _item =
              MaterialsListIssueEntity(_tmpId,_tmpAccountId,_tmpListId,_tmpItemId,_tmpSegmentId,_tmpNeeded,_tmpArrived,_tmpProblem,_tmpNote,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Finds an issue by id alone, whatever its account or deletedAt value.
     */
    private fun getIssueByIdIncludeDeleted(id: String, _connection: SQLiteConnection):
        MaterialsListIssueEntity? {
      val _sql: String = "SELECT * FROM materials_list_issues WHERE id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "listId")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfSegmentId: Int = getColumnIndexOrThrow(_stmt, "segmentId")
        val _columnIndexOfNeeded: Int = getColumnIndexOrThrow(_stmt, "needed")
        val _columnIndexOfArrived: Int = getColumnIndexOrThrow(_stmt, "arrived")
        val _columnIndexOfProblem: Int = getColumnIndexOrThrow(_stmt, "problem")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MaterialsListIssueEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpListId: String
          _tmpListId = _stmt.getText(_columnIndexOfListId)
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpSegmentId: String?
          if (_stmt.isNull(_columnIndexOfSegmentId)) {
            _tmpSegmentId = null
          } else {
            _tmpSegmentId = _stmt.getText(_columnIndexOfSegmentId)
          }
          val _tmpNeeded: String?
          if (_stmt.isNull(_columnIndexOfNeeded)) {
            _tmpNeeded = null
          } else {
            _tmpNeeded = _stmt.getText(_columnIndexOfNeeded)
          }
          val _tmpArrived: String?
          if (_stmt.isNull(_columnIndexOfArrived)) {
            _tmpArrived = null
          } else {
            _tmpArrived = _stmt.getText(_columnIndexOfArrived)
          }
          val _tmpProblem: String?
          if (_stmt.isNull(_columnIndexOfProblem)) {
            _tmpProblem = null
          } else {
            _tmpProblem = _stmt.getText(_columnIndexOfProblem)
          }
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
          _result =
              MaterialsListIssueEntity(_tmpId,_tmpAccountId,_tmpListId,_tmpItemId,_tmpSegmentId,_tmpNeeded,_tmpArrived,_tmpProblem,_tmpNote,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Returns every issue of the account, soft-deleted ones included, in no defined order.
     */
    private fun issuesForAccount(accountId: String, _connection: SQLiteConnection):
        List<MaterialsListIssueEntity> {
      val _sql: String = "SELECT * FROM materials_list_issues WHERE accountId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "listId")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfSegmentId: Int = getColumnIndexOrThrow(_stmt, "segmentId")
        val _columnIndexOfNeeded: Int = getColumnIndexOrThrow(_stmt, "needed")
        val _columnIndexOfArrived: Int = getColumnIndexOrThrow(_stmt, "arrived")
        val _columnIndexOfProblem: Int = getColumnIndexOrThrow(_stmt, "problem")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialsListIssueEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MaterialsListIssueEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpListId: String
          _tmpListId = _stmt.getText(_columnIndexOfListId)
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpSegmentId: String?
          if (_stmt.isNull(_columnIndexOfSegmentId)) {
            _tmpSegmentId = null
          } else {
            _tmpSegmentId = _stmt.getText(_columnIndexOfSegmentId)
          }
          val _tmpNeeded: String?
          if (_stmt.isNull(_columnIndexOfNeeded)) {
            _tmpNeeded = null
          } else {
            _tmpNeeded = _stmt.getText(_columnIndexOfNeeded)
          }
          val _tmpArrived: String?
          if (_stmt.isNull(_columnIndexOfArrived)) {
            _tmpArrived = null
          } else {
            _tmpArrived = _stmt.getText(_columnIndexOfArrived)
          }
          val _tmpProblem: String?
          if (_stmt.isNull(_columnIndexOfProblem)) {
            _tmpProblem = null
          } else {
            _tmpProblem = _stmt.getText(_columnIndexOfProblem)
          }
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
          _item =
              MaterialsListIssueEntity(_tmpId,_tmpAccountId,_tmpListId,_tmpItemId,_tmpSegmentId,_tmpNeeded,_tmpArrived,_tmpProblem,_tmpNote,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Keeps only non-NULL, non-empty problem strings from live issues. DISTINCT collapses repeats,
     * and the result is ordered by updatedAt, descending.
     */
    private fun problemHistory(accountId: String, _connection: SQLiteConnection): List<String> {
      val _sql: String = "SELECT DISTINCT problem FROM materials_list_issues WHERE accountId = ? AND deletedAt IS NULL AND problem IS NOT NULL AND problem != '' ORDER BY updatedAt DESC"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // The WHERE clause guarantees a non-NULL problem, so column 0 is read without a check.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Returns the normKey values of live hidden rows for one account and kind. There is no ORDER
     * BY and no DISTINCT, so the order is unspecified, and a key stored in two live rows comes
     * back twice.
     */
    private fun hiddenKeys(
      accountId: String,
      kind: String,
      _connection: SQLiteConnection,
    ): List<String> {
      val _sql: String = "SELECT normKey FROM suggestion_hidden WHERE accountId = ? AND kind = ? AND deletedAt IS NULL"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        // kind is bound at 2, after accountId at 1. Rows of another kind are excluded even when
        // their normKey matches.
        _stmt.bindText(_argIndex, kind)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Fetches a hidden-suggestion row by id alone. Because deletedAt is not filtered, a row
     * already restored to visibility is still returned, with its deletedAt set.
     */
    private fun getHiddenByIdIncludeDeleted(id: String, _connection: SQLiteConnection): SuggestionHiddenEntity? {
      val _sql: String = "SELECT * FROM suggestion_hidden WHERE id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfNormKey: Int = getColumnIndexOrThrow(_stmt, "normKey")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: SuggestionHiddenEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpNormKey: String
          _tmpNormKey = _stmt.getText(_columnIndexOfNormKey)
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
              SuggestionHiddenEntity(_tmpId,_tmpAccountId,_tmpKind,_tmpNormKey,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Returns every hidden-suggestion row of the account, soft-deleted ones and every kind
     * included, in no defined order.
     */
    private fun hiddenForAccount(accountId: String, _connection: SQLiteConnection):
        List<SuggestionHiddenEntity> {
      val _sql: String = "SELECT * FROM suggestion_hidden WHERE accountId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfNormKey: Int = getColumnIndexOrThrow(_stmt, "normKey")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<SuggestionHiddenEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SuggestionHiddenEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpNormKey: String
          _tmpNormKey = _stmt.getText(_columnIndexOfNormKey)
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
              SuggestionHiddenEntity(_tmpId,_tmpAccountId,_tmpKind,_tmpNormKey,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
