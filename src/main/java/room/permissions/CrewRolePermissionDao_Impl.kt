/*
 * Stores and reads CrewRolePermissionEntity rows in the crew_role_permissions table through a
 * RoomDatabase, as the implementation of CrewRolePermissionDao. All writes go through one upsert
 * adapter, which pairs an INSERT with an UPDATE keyed on id and runs inside a write transaction.
 * Each read follows the same steps: prepare a statement, bind its arguments, find every column by
 * name, step through the rows and build entities, then close the statement in a finally block. The
 * one-shot reads are suspend functions run on a read-only connection. getByRoleFlow and listAll
 * return Flows that rerun the same query whenever the table changes. Every SELECT except the one
 * in getByIdOnce skips rows whose deletedAt is set, so soft-deleted rows are reachable only by id.
 */
package room.permissions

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
 * UNCHECKED_CAST is silenced for the whole class, and LocalVariableName lets the
 * underscore-prefixed locals such as _stmt, _argIndex and _tmpId pass without lint warnings.
 * Neither suppression changes what the code does at runtime.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class CrewRolePermissionDao_Impl(
  private val __db: RoomDatabase,
) : CrewRolePermissionDao {
  /**
   * Single writer for the table, holding an insert adapter and an update adapter that cover the
   * same 31 columns. When upsert is called, the insert is tried first. If it fails on a unique or
   * primary-key conflict, the update runs for the same entity instead, so an existing row is
   * overwritten in place rather than duplicated. The field is built once per DAO instance and
   * shared by every upsert call.
   */
  private val upsertAdapter: EntityUpsertAdapter<CrewRolePermissionEntity> = EntityUpsertAdapter<CrewRolePermissionEntity>(
      object : EntityInsertAdapter<CrewRolePermissionEntity>() {
        // The column list and the placeholder count must match the bind indices below: 31 names
        // and 31 question marks, where the column at position n takes the value bound at index n.
        // Adding a field to the entity means changing this string, the UPDATE, both bind bodies
        // and every read method; otherwise the statement fails to prepare or a value lands in the
        // wrong column. Because this is a plain INSERT without OR REPLACE, a conflicting key
        // raises an error, and that error is what sends the upsert to the update path.
        protected override fun createQuery(): String = "INSERT INTO `crew_role_permissions` (`id`,`accountId`,`role`,`customerContact`,`customerAddress`,`customerAllJobs`,`jobAddPurchases`,`jobViewTimeEntries`,`jobEditCrewTimeEntries`,`jobMarkTaskComplete`,`jobMarkMaterialPurchased`,`catalogViewMaterials`,`catalogEditMaterials`,`catalogViewInventory`,`catalogAddInventoryMovements`,`catalogViewStores`,`catalogEditStores`,`scheduleViewAll`,`scheduleAddEdit`,`crewManagementAccess`,`timeClockViewOwn`,`timeClockSubmitManual`,`timeClockRequestCorrection`,`timeClockViewCrew`,`timeClockEditCrew`,`timeClockApproveCrew`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Copies one entity into the insert statement's 1-based parameters in column order. The
        // order is three text keys, then 23 integer permission fields, then two text timestamps,
        // then three optional text fields. Only those last three can ever be bound as SQL NULL.
        protected override fun bind(statement: SQLiteStatement, entity: CrewRolePermissionEntity) {
          // id, accountId and role are bound as text with no null branch, so all three must be
          // non-null on the entity. id at index 1 is also the value the update adapter matches on
          // when the insert conflicts.
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.accountId)
          statement.bindText(3, entity.role)
          // Each permission field is an Int on the entity and is widened with toLong, because
          // SQLiteStatement binds integers only as Long. The number is stored as it is: 1 stays 1
          // and 0 stays 0, with no conversion to boolean on the way into the table.
          statement.bindLong(4, entity.customerContact.toLong())
          statement.bindLong(5, entity.customerAddress.toLong())
          statement.bindLong(6, entity.customerAllJobs.toLong())
          statement.bindLong(7, entity.jobAddPurchases.toLong())
          statement.bindLong(8, entity.jobViewTimeEntries.toLong())
          statement.bindLong(9, entity.jobEditCrewTimeEntries.toLong())
          statement.bindLong(10, entity.jobMarkTaskComplete.toLong())
          statement.bindLong(11, entity.jobMarkMaterialPurchased.toLong())
          statement.bindLong(12, entity.catalogViewMaterials.toLong())
          statement.bindLong(13, entity.catalogEditMaterials.toLong())
          statement.bindLong(14, entity.catalogViewInventory.toLong())
          statement.bindLong(15, entity.catalogAddInventoryMovements.toLong())
          statement.bindLong(16, entity.catalogViewStores.toLong())
          statement.bindLong(17, entity.catalogEditStores.toLong())
          statement.bindLong(18, entity.scheduleViewAll.toLong())
          statement.bindLong(19, entity.scheduleAddEdit.toLong())
          statement.bindLong(20, entity.crewManagementAccess.toLong())
          statement.bindLong(21, entity.timeClockViewOwn.toLong())
          statement.bindLong(22, entity.timeClockSubmitManual.toLong())
          statement.bindLong(23, entity.timeClockRequestCorrection.toLong())
          statement.bindLong(24, entity.timeClockViewCrew.toLong())
          statement.bindLong(25, entity.timeClockEditCrew.toLong())
          statement.bindLong(26, entity.timeClockApproveCrew.toLong())
          // createdAt and updatedAt are bound as text with no null branch, so the entity must hold
          // them as non-null strings. Their format is stored exactly as given; nothing here parses
          // or checks it.
          statement.bindText(27, entity.createdAt)
          statement.bindText(28, entity.updatedAt)
          // The three trailing fields are nullable, so each is copied to a local first. Reading
          // the property once lets the null check smart-cast the local. A null then becomes SQL
          // NULL through bindNull rather than an empty string. A NULL deletedAt is what every
          // filtered read in this class treats as an active row.
          val _tmp_23: String? = entity.deletedAt
          if (_tmp_23 == null) {
            statement.bindNull(29)
          } else {
            statement.bindText(29, _tmp_23)
          }
          val _tmp_24: String? = entity.lastModifiedByRole
          if (_tmp_24 == null) {
            statement.bindNull(30)
          } else {
            statement.bindText(30, _tmp_24)
          }
          val _tmp_25: String? = entity.lastModifiedByUserId
          if (_tmp_25 == null) {
            statement.bindNull(31)
          } else {
            statement.bindText(31, _tmp_25)
          }
        }
      },
      object : EntityDeleteOrUpdateAdapter<CrewRolePermissionEntity>() {
        // Holds the same 31 assignments as the insert, plus a 32nd parameter in the WHERE clause.
        // Because id is both set and matched, it is written back with its own value. An UPDATE
        // whose id matches no row changes nothing and raises no error, so on its own it could not
        // add rows. That is why the insert is tried first.
        protected override fun createQuery(): String = "UPDATE `crew_role_permissions` SET `id` = ?,`accountId` = ?,`role` = ?,`customerContact` = ?,`customerAddress` = ?,`customerAllJobs` = ?,`jobAddPurchases` = ?,`jobViewTimeEntries` = ?,`jobEditCrewTimeEntries` = ?,`jobMarkTaskComplete` = ?,`jobMarkMaterialPurchased` = ?,`catalogViewMaterials` = ?,`catalogEditMaterials` = ?,`catalogViewInventory` = ?,`catalogAddInventoryMovements` = ?,`catalogViewStores` = ?,`catalogEditStores` = ?,`scheduleViewAll` = ?,`scheduleAddEdit` = ?,`crewManagementAccess` = ?,`timeClockViewOwn` = ?,`timeClockSubmitManual` = ?,`timeClockRequestCorrection` = ?,`timeClockViewCrew` = ?,`timeClockEditCrew` = ?,`timeClockApproveCrew` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

        // Binds parameters 1 to 31 exactly as the insert adapter does, so the two bind bodies must
        // be edited together. If they drift apart, updating an existing row would store different
        // values than inserting the same entity fresh.
        protected override fun bind(statement: SQLiteStatement, entity: CrewRolePermissionEntity) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.accountId)
          statement.bindText(3, entity.role)
          statement.bindLong(4, entity.customerContact.toLong())
          statement.bindLong(5, entity.customerAddress.toLong())
          statement.bindLong(6, entity.customerAllJobs.toLong())
          statement.bindLong(7, entity.jobAddPurchases.toLong())
          statement.bindLong(8, entity.jobViewTimeEntries.toLong())
          statement.bindLong(9, entity.jobEditCrewTimeEntries.toLong())
          statement.bindLong(10, entity.jobMarkTaskComplete.toLong())
          statement.bindLong(11, entity.jobMarkMaterialPurchased.toLong())
          statement.bindLong(12, entity.catalogViewMaterials.toLong())
          statement.bindLong(13, entity.catalogEditMaterials.toLong())
          statement.bindLong(14, entity.catalogViewInventory.toLong())
          statement.bindLong(15, entity.catalogAddInventoryMovements.toLong())
          statement.bindLong(16, entity.catalogViewStores.toLong())
          statement.bindLong(17, entity.catalogEditStores.toLong())
          statement.bindLong(18, entity.scheduleViewAll.toLong())
          statement.bindLong(19, entity.scheduleAddEdit.toLong())
          statement.bindLong(20, entity.crewManagementAccess.toLong())
          statement.bindLong(21, entity.timeClockViewOwn.toLong())
          statement.bindLong(22, entity.timeClockSubmitManual.toLong())
          statement.bindLong(23, entity.timeClockRequestCorrection.toLong())
          statement.bindLong(24, entity.timeClockViewCrew.toLong())
          statement.bindLong(25, entity.timeClockEditCrew.toLong())
          statement.bindLong(26, entity.timeClockApproveCrew.toLong())
          statement.bindText(27, entity.createdAt)
          statement.bindText(28, entity.updatedAt)
          // As in the insert bind, a null here clears the stored value, because the UPDATE assigns
          // every column. For example, upserting an entity with deletedAt = null over a
          // soft-deleted row makes that row active again, and it reappears in getByRole, listAll
          // and countForAccount.
          val _tmp_23: String? = entity.deletedAt
          if (_tmp_23 == null) {
            statement.bindNull(29)
          } else {
            statement.bindText(29, _tmp_23)
          }
          val _tmp_24: String? = entity.lastModifiedByRole
          if (_tmp_24 == null) {
            statement.bindNull(30)
          } else {
            statement.bindText(30, _tmp_24)
          }
          val _tmp_25: String? = entity.lastModifiedByUserId
          if (_tmp_25 == null) {
            statement.bindNull(31)
          } else {
            statement.bindText(31, _tmp_25)
          }
          // Parameter 32 feeds WHERE id = ? and reuses entity.id, so only the row whose id equals
          // the saved entity's id is touched. For example, an entity with id r1 can overwrite row
          // r1 and no other row.
          statement.bindText(32, entity.id)
        }
      }
    )

  /**
   * Runs the upsert on a writable connection inside a transaction: the false and true passed to
   * performSuspending mean not read-only and in a transaction. The insert attempt and any fallback
   * update therefore commit together or not at all. Nothing is returned. Any failure other than
   * the key conflict the adapter handles reaches the caller as an exception. Because this writes
   * crew_role_permissions, the Flows from listAll and getByRoleFlow rerun their queries
   * afterwards.
   */
  public override suspend fun upsert(entity: CrewRolePermissionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    upsertAdapter.upsert(_connection, entity)
  }

  /**
   * Looks up one row by id and returns it, or null if there is none. Unlike every other read here,
   * it does not check deletedAt. A soft-deleted row is still returned, with its deletedAt value
   * filled in, so callers that want only active rows must test that field themselves.
   */
  public override suspend fun getByIdOnce(id: String): CrewRolePermissionEntity? {
    val _sql: String = "SELECT * FROM crew_role_permissions WHERE id = ?"
    // true, false means a read-only connection with no transaction. The lambda receives that
    // connection, and its last expression becomes the method's return value.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally keeps the prepared statement from leaking. close runs whether the body
      // returns an entity, returns null, or throws while looking up columns or reading values.
      try {
        var _argIndex: Int = 1
        // Parameter indices start at 1, so the single placeholder in WHERE id = ? takes index 1.
        // _argIndex is a var so that queries with more placeholders can move it forward, as
        // getByRole does.
        _stmt.bindText(_argIndex, id)
        // Columns are found by name instead of by position, because SELECT * returns columns in
        // table order and this code does not fix that order. Each call returns a 0-based index for
        // the statement getters. It throws if the name is missing from the result, so a table
        // lacking any of these 31 columns fails here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfCustomerContact: Int = getColumnIndexOrThrow(_stmt, "customerContact")
        val _columnIndexOfCustomerAddress: Int = getColumnIndexOrThrow(_stmt, "customerAddress")
        val _columnIndexOfCustomerAllJobs: Int = getColumnIndexOrThrow(_stmt, "customerAllJobs")
        val _columnIndexOfJobAddPurchases: Int = getColumnIndexOrThrow(_stmt, "jobAddPurchases")
        val _columnIndexOfJobViewTimeEntries: Int = getColumnIndexOrThrow(_stmt, "jobViewTimeEntries")
        val _columnIndexOfJobEditCrewTimeEntries: Int = getColumnIndexOrThrow(_stmt, "jobEditCrewTimeEntries")
        val _columnIndexOfJobMarkTaskComplete: Int = getColumnIndexOrThrow(_stmt, "jobMarkTaskComplete")
        val _columnIndexOfJobMarkMaterialPurchased: Int = getColumnIndexOrThrow(_stmt, "jobMarkMaterialPurchased")
        val _columnIndexOfCatalogViewMaterials: Int = getColumnIndexOrThrow(_stmt, "catalogViewMaterials")
        val _columnIndexOfCatalogEditMaterials: Int = getColumnIndexOrThrow(_stmt, "catalogEditMaterials")
        val _columnIndexOfCatalogViewInventory: Int = getColumnIndexOrThrow(_stmt, "catalogViewInventory")
        val _columnIndexOfCatalogAddInventoryMovements: Int = getColumnIndexOrThrow(_stmt, "catalogAddInventoryMovements")
        val _columnIndexOfCatalogViewStores: Int = getColumnIndexOrThrow(_stmt, "catalogViewStores")
        val _columnIndexOfCatalogEditStores: Int = getColumnIndexOrThrow(_stmt, "catalogEditStores")
        val _columnIndexOfScheduleViewAll: Int = getColumnIndexOrThrow(_stmt, "scheduleViewAll")
        val _columnIndexOfScheduleAddEdit: Int = getColumnIndexOrThrow(_stmt, "scheduleAddEdit")
        val _columnIndexOfCrewManagementAccess: Int = getColumnIndexOrThrow(_stmt, "crewManagementAccess")
        val _columnIndexOfTimeClockViewOwn: Int = getColumnIndexOrThrow(_stmt, "timeClockViewOwn")
        val _columnIndexOfTimeClockSubmitManual: Int = getColumnIndexOrThrow(_stmt, "timeClockSubmitManual")
        val _columnIndexOfTimeClockRequestCorrection: Int = getColumnIndexOrThrow(_stmt, "timeClockRequestCorrection")
        val _columnIndexOfTimeClockViewCrew: Int = getColumnIndexOrThrow(_stmt, "timeClockViewCrew")
        val _columnIndexOfTimeClockEditCrew: Int = getColumnIndexOrThrow(_stmt, "timeClockEditCrew")
        val _columnIndexOfTimeClockApproveCrew: Int = getColumnIndexOrThrow(_stmt, "timeClockApproveCrew")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Declared without a value so that each branch of the following if must assign it exactly
        // once; Kotlin rejects any path that would leave it unset.
        val _result: CrewRolePermissionEntity?
        if (_stmt.step()) {
          // step returned true, so the statement is on the first matching row. Only this row is
          // read; any further match would never be stepped to.
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpCustomerContact: Int
          // Integer columns come back as Long and are narrowed with toInt, which keeps the low 32
          // bits. Values written by this class started as Int, so they round-trip unchanged. For
          // example, 1 is bound as 1L and read back as 1.
          _tmpCustomerContact = _stmt.getLong(_columnIndexOfCustomerContact).toInt()
          val _tmpCustomerAddress: Int
          _tmpCustomerAddress = _stmt.getLong(_columnIndexOfCustomerAddress).toInt()
          val _tmpCustomerAllJobs: Int
          _tmpCustomerAllJobs = _stmt.getLong(_columnIndexOfCustomerAllJobs).toInt()
          val _tmpJobAddPurchases: Int
          _tmpJobAddPurchases = _stmt.getLong(_columnIndexOfJobAddPurchases).toInt()
          val _tmpJobViewTimeEntries: Int
          _tmpJobViewTimeEntries = _stmt.getLong(_columnIndexOfJobViewTimeEntries).toInt()
          val _tmpJobEditCrewTimeEntries: Int
          _tmpJobEditCrewTimeEntries = _stmt.getLong(_columnIndexOfJobEditCrewTimeEntries).toInt()
          val _tmpJobMarkTaskComplete: Int
          _tmpJobMarkTaskComplete = _stmt.getLong(_columnIndexOfJobMarkTaskComplete).toInt()
          val _tmpJobMarkMaterialPurchased: Int
          _tmpJobMarkMaterialPurchased = _stmt.getLong(_columnIndexOfJobMarkMaterialPurchased).toInt()
          val _tmpCatalogViewMaterials: Int
          _tmpCatalogViewMaterials = _stmt.getLong(_columnIndexOfCatalogViewMaterials).toInt()
          val _tmpCatalogEditMaterials: Int
          _tmpCatalogEditMaterials = _stmt.getLong(_columnIndexOfCatalogEditMaterials).toInt()
          val _tmpCatalogViewInventory: Int
          _tmpCatalogViewInventory = _stmt.getLong(_columnIndexOfCatalogViewInventory).toInt()
          val _tmpCatalogAddInventoryMovements: Int
          _tmpCatalogAddInventoryMovements = _stmt.getLong(_columnIndexOfCatalogAddInventoryMovements).toInt()
          val _tmpCatalogViewStores: Int
          _tmpCatalogViewStores = _stmt.getLong(_columnIndexOfCatalogViewStores).toInt()
          val _tmpCatalogEditStores: Int
          _tmpCatalogEditStores = _stmt.getLong(_columnIndexOfCatalogEditStores).toInt()
          val _tmpScheduleViewAll: Int
          _tmpScheduleViewAll = _stmt.getLong(_columnIndexOfScheduleViewAll).toInt()
          val _tmpScheduleAddEdit: Int
          _tmpScheduleAddEdit = _stmt.getLong(_columnIndexOfScheduleAddEdit).toInt()
          val _tmpCrewManagementAccess: Int
          _tmpCrewManagementAccess = _stmt.getLong(_columnIndexOfCrewManagementAccess).toInt()
          val _tmpTimeClockViewOwn: Int
          _tmpTimeClockViewOwn = _stmt.getLong(_columnIndexOfTimeClockViewOwn).toInt()
          val _tmpTimeClockSubmitManual: Int
          _tmpTimeClockSubmitManual = _stmt.getLong(_columnIndexOfTimeClockSubmitManual).toInt()
          val _tmpTimeClockRequestCorrection: Int
          _tmpTimeClockRequestCorrection = _stmt.getLong(_columnIndexOfTimeClockRequestCorrection).toInt()
          val _tmpTimeClockViewCrew: Int
          _tmpTimeClockViewCrew = _stmt.getLong(_columnIndexOfTimeClockViewCrew).toInt()
          val _tmpTimeClockEditCrew: Int
          _tmpTimeClockEditCrew = _stmt.getLong(_columnIndexOfTimeClockEditCrew).toInt()
          val _tmpTimeClockApproveCrew: Int
          _tmpTimeClockApproveCrew = _stmt.getLong(_columnIndexOfTimeClockApproveCrew).toInt()
          val _tmpCreatedAt: String
          // Timestamps are read back as the same text that was bound, with no parsing or
          // conversion, so the entity gets exactly the stored string.
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // Nullable text is checked with isNull before getText, so SQL NULL becomes Kotlin null
          // instead of being read as text. The next two nullable fields follow the same pattern.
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
          // All 31 values are passed by name, so the constructor's parameter order does not matter
          // here. Every parameter of the entity that has no default must still appear, or this
          // call stops compiling.
          _result = CrewRolePermissionEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            role = _tmpRole,
            customerContact = _tmpCustomerContact,
            customerAddress = _tmpCustomerAddress,
            customerAllJobs = _tmpCustomerAllJobs,
            jobAddPurchases = _tmpJobAddPurchases,
            jobViewTimeEntries = _tmpJobViewTimeEntries,
            jobEditCrewTimeEntries = _tmpJobEditCrewTimeEntries,
            jobMarkTaskComplete = _tmpJobMarkTaskComplete,
            jobMarkMaterialPurchased = _tmpJobMarkMaterialPurchased,
            catalogViewMaterials = _tmpCatalogViewMaterials,
            catalogEditMaterials = _tmpCatalogEditMaterials,
            catalogViewInventory = _tmpCatalogViewInventory,
            catalogAddInventoryMovements = _tmpCatalogAddInventoryMovements,
            catalogViewStores = _tmpCatalogViewStores,
            catalogEditStores = _tmpCatalogEditStores,
            scheduleViewAll = _tmpScheduleViewAll,
            scheduleAddEdit = _tmpScheduleAddEdit,
            crewManagementAccess = _tmpCrewManagementAccess,
            timeClockViewOwn = _tmpTimeClockViewOwn,
            timeClockSubmitManual = _tmpTimeClockSubmitManual,
            timeClockRequestCorrection = _tmpTimeClockRequestCorrection,
            timeClockViewCrew = _tmpTimeClockViewCrew,
            timeClockEditCrew = _tmpTimeClockEditCrew,
            timeClockApproveCrew = _tmpTimeClockApproveCrew,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
        } else {
          // There is no row with that id, so the result is null rather than an exception, and the
          // finally block still closes the statement.
          _result = null
        }
        // This is the lambda's last expression, so it is the value performSuspending hands back to
        // the caller.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds the active permission row for one role in one account. Both arguments must match
   * exactly; under SQLite's default binary collation, text comparison with = is case-sensitive.
   * Rows with deletedAt set are skipped, so a role whose only row is soft-deleted returns null.
   * The result is a single snapshot; getByRoleFlow runs the same query as a stream.
   */
  public override suspend fun getByRole(accountId: String, role: String): CrewRolePermissionEntity? {
    // trimMargin removes each line's leading whitespace up to and including the | and drops the
    // blank first and last lines. What remains is a short multi-line statement whose line breaks
    // SQLite ignores. LIMIT 1 has no ORDER BY, so if two active rows share the same account and
    // role, SQLite decides which one comes back.
    val _sql: String = """
        |
        |        SELECT * FROM crew_role_permissions
        |        WHERE accountId = ? AND role = ? AND deletedAt IS NULL
        |        LIMIT 1
        |    
        """.trimMargin()
    // Read-only and outside a transaction, like getByIdOnce. The lambda runs once and its value is
    // returned directly.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        // accountId fills the first placeholder and role the second, matching their order in the
        // WHERE clause. Swapping them would compare account ids against roles and would usually
        // return null with no error.
        _argIndex = 2
        _stmt.bindText(_argIndex, role)
        // Looked up again for this statement. Indices are not shared between methods, because each
        // method prepares its own statement and the lookup must run against that statement's
        // result columns.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfCustomerContact: Int = getColumnIndexOrThrow(_stmt, "customerContact")
        val _columnIndexOfCustomerAddress: Int = getColumnIndexOrThrow(_stmt, "customerAddress")
        val _columnIndexOfCustomerAllJobs: Int = getColumnIndexOrThrow(_stmt, "customerAllJobs")
        val _columnIndexOfJobAddPurchases: Int = getColumnIndexOrThrow(_stmt, "jobAddPurchases")
        val _columnIndexOfJobViewTimeEntries: Int = getColumnIndexOrThrow(_stmt, "jobViewTimeEntries")
        val _columnIndexOfJobEditCrewTimeEntries: Int = getColumnIndexOrThrow(_stmt, "jobEditCrewTimeEntries")
        val _columnIndexOfJobMarkTaskComplete: Int = getColumnIndexOrThrow(_stmt, "jobMarkTaskComplete")
        val _columnIndexOfJobMarkMaterialPurchased: Int = getColumnIndexOrThrow(_stmt, "jobMarkMaterialPurchased")
        val _columnIndexOfCatalogViewMaterials: Int = getColumnIndexOrThrow(_stmt, "catalogViewMaterials")
        val _columnIndexOfCatalogEditMaterials: Int = getColumnIndexOrThrow(_stmt, "catalogEditMaterials")
        val _columnIndexOfCatalogViewInventory: Int = getColumnIndexOrThrow(_stmt, "catalogViewInventory")
        val _columnIndexOfCatalogAddInventoryMovements: Int = getColumnIndexOrThrow(_stmt, "catalogAddInventoryMovements")
        val _columnIndexOfCatalogViewStores: Int = getColumnIndexOrThrow(_stmt, "catalogViewStores")
        val _columnIndexOfCatalogEditStores: Int = getColumnIndexOrThrow(_stmt, "catalogEditStores")
        val _columnIndexOfScheduleViewAll: Int = getColumnIndexOrThrow(_stmt, "scheduleViewAll")
        val _columnIndexOfScheduleAddEdit: Int = getColumnIndexOrThrow(_stmt, "scheduleAddEdit")
        val _columnIndexOfCrewManagementAccess: Int = getColumnIndexOrThrow(_stmt, "crewManagementAccess")
        val _columnIndexOfTimeClockViewOwn: Int = getColumnIndexOrThrow(_stmt, "timeClockViewOwn")
        val _columnIndexOfTimeClockSubmitManual: Int = getColumnIndexOrThrow(_stmt, "timeClockSubmitManual")
        val _columnIndexOfTimeClockRequestCorrection: Int = getColumnIndexOrThrow(_stmt, "timeClockRequestCorrection")
        val _columnIndexOfTimeClockViewCrew: Int = getColumnIndexOrThrow(_stmt, "timeClockViewCrew")
        val _columnIndexOfTimeClockEditCrew: Int = getColumnIndexOrThrow(_stmt, "timeClockEditCrew")
        val _columnIndexOfTimeClockApproveCrew: Int = getColumnIndexOrThrow(_stmt, "timeClockApproveCrew")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Stays unset until the branch below decides it. With LIMIT 1, step can succeed at most
        // once, so a single if is enough and no loop is needed.
        val _result: CrewRolePermissionEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpCustomerContact: Int
          _tmpCustomerContact = _stmt.getLong(_columnIndexOfCustomerContact).toInt()
          val _tmpCustomerAddress: Int
          _tmpCustomerAddress = _stmt.getLong(_columnIndexOfCustomerAddress).toInt()
          val _tmpCustomerAllJobs: Int
          _tmpCustomerAllJobs = _stmt.getLong(_columnIndexOfCustomerAllJobs).toInt()
          val _tmpJobAddPurchases: Int
          _tmpJobAddPurchases = _stmt.getLong(_columnIndexOfJobAddPurchases).toInt()
          val _tmpJobViewTimeEntries: Int
          _tmpJobViewTimeEntries = _stmt.getLong(_columnIndexOfJobViewTimeEntries).toInt()
          val _tmpJobEditCrewTimeEntries: Int
          _tmpJobEditCrewTimeEntries = _stmt.getLong(_columnIndexOfJobEditCrewTimeEntries).toInt()
          val _tmpJobMarkTaskComplete: Int
          _tmpJobMarkTaskComplete = _stmt.getLong(_columnIndexOfJobMarkTaskComplete).toInt()
          val _tmpJobMarkMaterialPurchased: Int
          _tmpJobMarkMaterialPurchased = _stmt.getLong(_columnIndexOfJobMarkMaterialPurchased).toInt()
          val _tmpCatalogViewMaterials: Int
          _tmpCatalogViewMaterials = _stmt.getLong(_columnIndexOfCatalogViewMaterials).toInt()
          val _tmpCatalogEditMaterials: Int
          _tmpCatalogEditMaterials = _stmt.getLong(_columnIndexOfCatalogEditMaterials).toInt()
          val _tmpCatalogViewInventory: Int
          _tmpCatalogViewInventory = _stmt.getLong(_columnIndexOfCatalogViewInventory).toInt()
          val _tmpCatalogAddInventoryMovements: Int
          _tmpCatalogAddInventoryMovements = _stmt.getLong(_columnIndexOfCatalogAddInventoryMovements).toInt()
          val _tmpCatalogViewStores: Int
          _tmpCatalogViewStores = _stmt.getLong(_columnIndexOfCatalogViewStores).toInt()
          val _tmpCatalogEditStores: Int
          _tmpCatalogEditStores = _stmt.getLong(_columnIndexOfCatalogEditStores).toInt()
          val _tmpScheduleViewAll: Int
          _tmpScheduleViewAll = _stmt.getLong(_columnIndexOfScheduleViewAll).toInt()
          val _tmpScheduleAddEdit: Int
          _tmpScheduleAddEdit = _stmt.getLong(_columnIndexOfScheduleAddEdit).toInt()
          val _tmpCrewManagementAccess: Int
          _tmpCrewManagementAccess = _stmt.getLong(_columnIndexOfCrewManagementAccess).toInt()
          val _tmpTimeClockViewOwn: Int
          _tmpTimeClockViewOwn = _stmt.getLong(_columnIndexOfTimeClockViewOwn).toInt()
          val _tmpTimeClockSubmitManual: Int
          _tmpTimeClockSubmitManual = _stmt.getLong(_columnIndexOfTimeClockSubmitManual).toInt()
          val _tmpTimeClockRequestCorrection: Int
          _tmpTimeClockRequestCorrection = _stmt.getLong(_columnIndexOfTimeClockRequestCorrection).toInt()
          val _tmpTimeClockViewCrew: Int
          _tmpTimeClockViewCrew = _stmt.getLong(_columnIndexOfTimeClockViewCrew).toInt()
          val _tmpTimeClockEditCrew: Int
          _tmpTimeClockEditCrew = _stmt.getLong(_columnIndexOfTimeClockEditCrew).toInt()
          val _tmpTimeClockApproveCrew: Int
          _tmpTimeClockApproveCrew = _stmt.getLong(_columnIndexOfTimeClockApproveCrew).toInt()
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
          // The entity is built only after every column of the row has been read. If a read throws
          // partway through, _result is never assigned and the exception escapes through the
          // finally block.
          _result = CrewRolePermissionEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            role = _tmpRole,
            customerContact = _tmpCustomerContact,
            customerAddress = _tmpCustomerAddress,
            customerAllJobs = _tmpCustomerAllJobs,
            jobAddPurchases = _tmpJobAddPurchases,
            jobViewTimeEntries = _tmpJobViewTimeEntries,
            jobEditCrewTimeEntries = _tmpJobEditCrewTimeEntries,
            jobMarkTaskComplete = _tmpJobMarkTaskComplete,
            jobMarkMaterialPurchased = _tmpJobMarkMaterialPurchased,
            catalogViewMaterials = _tmpCatalogViewMaterials,
            catalogEditMaterials = _tmpCatalogEditMaterials,
            catalogViewInventory = _tmpCatalogViewInventory,
            catalogAddInventoryMovements = _tmpCatalogAddInventoryMovements,
            catalogViewStores = _tmpCatalogViewStores,
            catalogEditStores = _tmpCatalogEditStores,
            scheduleViewAll = _tmpScheduleViewAll,
            scheduleAddEdit = _tmpScheduleAddEdit,
            crewManagementAccess = _tmpCrewManagementAccess,
            timeClockViewOwn = _tmpTimeClockViewOwn,
            timeClockSubmitManual = _tmpTimeClockSubmitManual,
            timeClockRequestCorrection = _tmpTimeClockRequestCorrection,
            timeClockViewCrew = _tmpTimeClockViewCrew,
            timeClockEditCrew = _tmpTimeClockEditCrew,
            timeClockApproveCrew = _tmpTimeClockApproveCrew,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
        } else {
          // Either no row has this account and role, or every such row is soft-deleted. The caller
          // cannot tell these two cases apart from the null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Not a suspend function: it builds a cold Flow at once, and the query runs only when something
   * collects it. Each emission is the current active row for the account and role, or null. A
   * collector therefore sees null after the row is soft-deleted, and sees the entity again if an
   * upsert later sets deletedAt back to null.
   */
  public override fun getByRoleFlow(accountId: String, role: String): Flow<CrewRolePermissionEntity?> {
    val _sql: String = """
        |
        |        SELECT * FROM crew_role_permissions
        |        WHERE accountId = ? AND role = ? AND deletedAt IS NULL
        |        LIMIT 1
        |    
        """.trimMargin()
    // false means each run happens outside a transaction. The array names crew_role_permissions as
    // the only watched table. Any write to that table, including upsert for a different account,
    // reruns the whole lambda; writes to other tables do not.
    return createFlow(__db, false, arrayOf("crew_role_permissions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // accountId and role are captured by the lambda, so every rerun binds the same pair.
        // Watching a different pair needs a new Flow.
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, role)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfCustomerContact: Int = getColumnIndexOrThrow(_stmt, "customerContact")
        val _columnIndexOfCustomerAddress: Int = getColumnIndexOrThrow(_stmt, "customerAddress")
        val _columnIndexOfCustomerAllJobs: Int = getColumnIndexOrThrow(_stmt, "customerAllJobs")
        val _columnIndexOfJobAddPurchases: Int = getColumnIndexOrThrow(_stmt, "jobAddPurchases")
        val _columnIndexOfJobViewTimeEntries: Int = getColumnIndexOrThrow(_stmt, "jobViewTimeEntries")
        val _columnIndexOfJobEditCrewTimeEntries: Int = getColumnIndexOrThrow(_stmt, "jobEditCrewTimeEntries")
        val _columnIndexOfJobMarkTaskComplete: Int = getColumnIndexOrThrow(_stmt, "jobMarkTaskComplete")
        val _columnIndexOfJobMarkMaterialPurchased: Int = getColumnIndexOrThrow(_stmt, "jobMarkMaterialPurchased")
        val _columnIndexOfCatalogViewMaterials: Int = getColumnIndexOrThrow(_stmt, "catalogViewMaterials")
        val _columnIndexOfCatalogEditMaterials: Int = getColumnIndexOrThrow(_stmt, "catalogEditMaterials")
        val _columnIndexOfCatalogViewInventory: Int = getColumnIndexOrThrow(_stmt, "catalogViewInventory")
        val _columnIndexOfCatalogAddInventoryMovements: Int = getColumnIndexOrThrow(_stmt, "catalogAddInventoryMovements")
        val _columnIndexOfCatalogViewStores: Int = getColumnIndexOrThrow(_stmt, "catalogViewStores")
        val _columnIndexOfCatalogEditStores: Int = getColumnIndexOrThrow(_stmt, "catalogEditStores")
        val _columnIndexOfScheduleViewAll: Int = getColumnIndexOrThrow(_stmt, "scheduleViewAll")
        val _columnIndexOfScheduleAddEdit: Int = getColumnIndexOrThrow(_stmt, "scheduleAddEdit")
        val _columnIndexOfCrewManagementAccess: Int = getColumnIndexOrThrow(_stmt, "crewManagementAccess")
        val _columnIndexOfTimeClockViewOwn: Int = getColumnIndexOrThrow(_stmt, "timeClockViewOwn")
        val _columnIndexOfTimeClockSubmitManual: Int = getColumnIndexOrThrow(_stmt, "timeClockSubmitManual")
        val _columnIndexOfTimeClockRequestCorrection: Int = getColumnIndexOrThrow(_stmt, "timeClockRequestCorrection")
        val _columnIndexOfTimeClockViewCrew: Int = getColumnIndexOrThrow(_stmt, "timeClockViewCrew")
        val _columnIndexOfTimeClockEditCrew: Int = getColumnIndexOrThrow(_stmt, "timeClockEditCrew")
        val _columnIndexOfTimeClockApproveCrew: Int = getColumnIndexOrThrow(_stmt, "timeClockApproveCrew")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Computed fresh on every rerun. Nothing carries over between emissions, because the
        // statement is prepared and closed within each run.
        val _result: CrewRolePermissionEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpCustomerContact: Int
          _tmpCustomerContact = _stmt.getLong(_columnIndexOfCustomerContact).toInt()
          val _tmpCustomerAddress: Int
          _tmpCustomerAddress = _stmt.getLong(_columnIndexOfCustomerAddress).toInt()
          val _tmpCustomerAllJobs: Int
          _tmpCustomerAllJobs = _stmt.getLong(_columnIndexOfCustomerAllJobs).toInt()
          val _tmpJobAddPurchases: Int
          _tmpJobAddPurchases = _stmt.getLong(_columnIndexOfJobAddPurchases).toInt()
          val _tmpJobViewTimeEntries: Int
          _tmpJobViewTimeEntries = _stmt.getLong(_columnIndexOfJobViewTimeEntries).toInt()
          val _tmpJobEditCrewTimeEntries: Int
          _tmpJobEditCrewTimeEntries = _stmt.getLong(_columnIndexOfJobEditCrewTimeEntries).toInt()
          val _tmpJobMarkTaskComplete: Int
          _tmpJobMarkTaskComplete = _stmt.getLong(_columnIndexOfJobMarkTaskComplete).toInt()
          val _tmpJobMarkMaterialPurchased: Int
          _tmpJobMarkMaterialPurchased = _stmt.getLong(_columnIndexOfJobMarkMaterialPurchased).toInt()
          val _tmpCatalogViewMaterials: Int
          _tmpCatalogViewMaterials = _stmt.getLong(_columnIndexOfCatalogViewMaterials).toInt()
          val _tmpCatalogEditMaterials: Int
          _tmpCatalogEditMaterials = _stmt.getLong(_columnIndexOfCatalogEditMaterials).toInt()
          val _tmpCatalogViewInventory: Int
          _tmpCatalogViewInventory = _stmt.getLong(_columnIndexOfCatalogViewInventory).toInt()
          val _tmpCatalogAddInventoryMovements: Int
          _tmpCatalogAddInventoryMovements = _stmt.getLong(_columnIndexOfCatalogAddInventoryMovements).toInt()
          val _tmpCatalogViewStores: Int
          _tmpCatalogViewStores = _stmt.getLong(_columnIndexOfCatalogViewStores).toInt()
          val _tmpCatalogEditStores: Int
          _tmpCatalogEditStores = _stmt.getLong(_columnIndexOfCatalogEditStores).toInt()
          val _tmpScheduleViewAll: Int
          _tmpScheduleViewAll = _stmt.getLong(_columnIndexOfScheduleViewAll).toInt()
          val _tmpScheduleAddEdit: Int
          _tmpScheduleAddEdit = _stmt.getLong(_columnIndexOfScheduleAddEdit).toInt()
          val _tmpCrewManagementAccess: Int
          _tmpCrewManagementAccess = _stmt.getLong(_columnIndexOfCrewManagementAccess).toInt()
          val _tmpTimeClockViewOwn: Int
          _tmpTimeClockViewOwn = _stmt.getLong(_columnIndexOfTimeClockViewOwn).toInt()
          val _tmpTimeClockSubmitManual: Int
          _tmpTimeClockSubmitManual = _stmt.getLong(_columnIndexOfTimeClockSubmitManual).toInt()
          val _tmpTimeClockRequestCorrection: Int
          _tmpTimeClockRequestCorrection = _stmt.getLong(_columnIndexOfTimeClockRequestCorrection).toInt()
          val _tmpTimeClockViewCrew: Int
          _tmpTimeClockViewCrew = _stmt.getLong(_columnIndexOfTimeClockViewCrew).toInt()
          val _tmpTimeClockEditCrew: Int
          _tmpTimeClockEditCrew = _stmt.getLong(_columnIndexOfTimeClockEditCrew).toInt()
          val _tmpTimeClockApproveCrew: Int
          _tmpTimeClockApproveCrew = _stmt.getLong(_columnIndexOfTimeClockApproveCrew).toInt()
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
          // Each rerun builds a new entity, so a collector that receives two emissions gets two
          // separate objects even when the stored values are identical.
          _result = CrewRolePermissionEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            role = _tmpRole,
            customerContact = _tmpCustomerContact,
            customerAddress = _tmpCustomerAddress,
            customerAllJobs = _tmpCustomerAllJobs,
            jobAddPurchases = _tmpJobAddPurchases,
            jobViewTimeEntries = _tmpJobViewTimeEntries,
            jobEditCrewTimeEntries = _tmpJobEditCrewTimeEntries,
            jobMarkTaskComplete = _tmpJobMarkTaskComplete,
            jobMarkMaterialPurchased = _tmpJobMarkMaterialPurchased,
            catalogViewMaterials = _tmpCatalogViewMaterials,
            catalogEditMaterials = _tmpCatalogEditMaterials,
            catalogViewInventory = _tmpCatalogViewInventory,
            catalogAddInventoryMovements = _tmpCatalogAddInventoryMovements,
            catalogViewStores = _tmpCatalogViewStores,
            catalogEditStores = _tmpCatalogEditStores,
            scheduleViewAll = _tmpScheduleViewAll,
            scheduleAddEdit = _tmpScheduleAddEdit,
            crewManagementAccess = _tmpCrewManagementAccess,
            timeClockViewOwn = _tmpTimeClockViewOwn,
            timeClockSubmitManual = _tmpTimeClockSubmitManual,
            timeClockRequestCorrection = _tmpTimeClockRequestCorrection,
            timeClockViewCrew = _tmpTimeClockViewCrew,
            timeClockEditCrew = _tmpTimeClockEditCrew,
            timeClockApproveCrew = _tmpTimeClockApproveCrew,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
        } else {
          _result = null
        }
        // This is the value emitted for this run. Null is a normal emission here, not the end of
        // the stream.
        _result
      } finally {
        // Closing matters as much here as in the suspend reads, because the lambda can run many
        // times over the Flow's lifetime and each run prepares a fresh statement.
        _stmt.close()
      }
    }
  }

  /**
   * Streams every active row for one account, sorted by role, as a new list each time the table
   * changes. An account with no active rows emits an empty list, never null. The entities are
   * rebuilt on each run, so successive lists hold new objects even where nothing changed.
   */
  public override fun listAll(accountId: String): Flow<List<CrewRolePermissionEntity>> {
    // ORDER BY role ASC compares the role text under SQLite's default binary ordering. For
    // example, roles admin, Lead and crew come out as Lead, admin, crew, because uppercase letters
    // sort before lowercase ones.
    val _sql: String = """
        |
        |        SELECT * FROM crew_role_permissions
        |        WHERE accountId = ? AND deletedAt IS NULL
        |        ORDER BY role ASC
        |    
        """.trimMargin()
    // Watches only crew_role_permissions and binds the single accountId on each run. The query
    // reruns after any write to the table, not only writes for this account.
    return createFlow(__db, false, arrayOf("crew_role_permissions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfCustomerContact: Int = getColumnIndexOrThrow(_stmt, "customerContact")
        val _columnIndexOfCustomerAddress: Int = getColumnIndexOrThrow(_stmt, "customerAddress")
        val _columnIndexOfCustomerAllJobs: Int = getColumnIndexOrThrow(_stmt, "customerAllJobs")
        val _columnIndexOfJobAddPurchases: Int = getColumnIndexOrThrow(_stmt, "jobAddPurchases")
        val _columnIndexOfJobViewTimeEntries: Int = getColumnIndexOrThrow(_stmt, "jobViewTimeEntries")
        val _columnIndexOfJobEditCrewTimeEntries: Int = getColumnIndexOrThrow(_stmt, "jobEditCrewTimeEntries")
        val _columnIndexOfJobMarkTaskComplete: Int = getColumnIndexOrThrow(_stmt, "jobMarkTaskComplete")
        val _columnIndexOfJobMarkMaterialPurchased: Int = getColumnIndexOrThrow(_stmt, "jobMarkMaterialPurchased")
        val _columnIndexOfCatalogViewMaterials: Int = getColumnIndexOrThrow(_stmt, "catalogViewMaterials")
        val _columnIndexOfCatalogEditMaterials: Int = getColumnIndexOrThrow(_stmt, "catalogEditMaterials")
        val _columnIndexOfCatalogViewInventory: Int = getColumnIndexOrThrow(_stmt, "catalogViewInventory")
        val _columnIndexOfCatalogAddInventoryMovements: Int = getColumnIndexOrThrow(_stmt, "catalogAddInventoryMovements")
        val _columnIndexOfCatalogViewStores: Int = getColumnIndexOrThrow(_stmt, "catalogViewStores")
        val _columnIndexOfCatalogEditStores: Int = getColumnIndexOrThrow(_stmt, "catalogEditStores")
        val _columnIndexOfScheduleViewAll: Int = getColumnIndexOrThrow(_stmt, "scheduleViewAll")
        val _columnIndexOfScheduleAddEdit: Int = getColumnIndexOrThrow(_stmt, "scheduleAddEdit")
        val _columnIndexOfCrewManagementAccess: Int = getColumnIndexOrThrow(_stmt, "crewManagementAccess")
        val _columnIndexOfTimeClockViewOwn: Int = getColumnIndexOrThrow(_stmt, "timeClockViewOwn")
        val _columnIndexOfTimeClockSubmitManual: Int = getColumnIndexOrThrow(_stmt, "timeClockSubmitManual")
        val _columnIndexOfTimeClockRequestCorrection: Int = getColumnIndexOrThrow(_stmt, "timeClockRequestCorrection")
        val _columnIndexOfTimeClockViewCrew: Int = getColumnIndexOrThrow(_stmt, "timeClockViewCrew")
        val _columnIndexOfTimeClockEditCrew: Int = getColumnIndexOrThrow(_stmt, "timeClockEditCrew")
        val _columnIndexOfTimeClockApproveCrew: Int = getColumnIndexOrThrow(_stmt, "timeClockApproveCrew")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Starts empty and grows by one entity per row. If the first step returns false, the empty
        // list is what gets emitted.
        val _result: MutableList<CrewRolePermissionEntity> = mutableListOf()
        // step moves forward one row at a time and returns false after the last, so the loop reads
        // every matching row in ORDER BY sequence. The column indices found above stay valid for
        // every row.
        while (_stmt.step()) {
          val _item: CrewRolePermissionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpCustomerContact: Int
          _tmpCustomerContact = _stmt.getLong(_columnIndexOfCustomerContact).toInt()
          val _tmpCustomerAddress: Int
          _tmpCustomerAddress = _stmt.getLong(_columnIndexOfCustomerAddress).toInt()
          val _tmpCustomerAllJobs: Int
          _tmpCustomerAllJobs = _stmt.getLong(_columnIndexOfCustomerAllJobs).toInt()
          val _tmpJobAddPurchases: Int
          _tmpJobAddPurchases = _stmt.getLong(_columnIndexOfJobAddPurchases).toInt()
          val _tmpJobViewTimeEntries: Int
          _tmpJobViewTimeEntries = _stmt.getLong(_columnIndexOfJobViewTimeEntries).toInt()
          val _tmpJobEditCrewTimeEntries: Int
          _tmpJobEditCrewTimeEntries = _stmt.getLong(_columnIndexOfJobEditCrewTimeEntries).toInt()
          val _tmpJobMarkTaskComplete: Int
          _tmpJobMarkTaskComplete = _stmt.getLong(_columnIndexOfJobMarkTaskComplete).toInt()
          val _tmpJobMarkMaterialPurchased: Int
          _tmpJobMarkMaterialPurchased = _stmt.getLong(_columnIndexOfJobMarkMaterialPurchased).toInt()
          val _tmpCatalogViewMaterials: Int
          _tmpCatalogViewMaterials = _stmt.getLong(_columnIndexOfCatalogViewMaterials).toInt()
          val _tmpCatalogEditMaterials: Int
          _tmpCatalogEditMaterials = _stmt.getLong(_columnIndexOfCatalogEditMaterials).toInt()
          val _tmpCatalogViewInventory: Int
          _tmpCatalogViewInventory = _stmt.getLong(_columnIndexOfCatalogViewInventory).toInt()
          val _tmpCatalogAddInventoryMovements: Int
          _tmpCatalogAddInventoryMovements = _stmt.getLong(_columnIndexOfCatalogAddInventoryMovements).toInt()
          val _tmpCatalogViewStores: Int
          _tmpCatalogViewStores = _stmt.getLong(_columnIndexOfCatalogViewStores).toInt()
          val _tmpCatalogEditStores: Int
          _tmpCatalogEditStores = _stmt.getLong(_columnIndexOfCatalogEditStores).toInt()
          val _tmpScheduleViewAll: Int
          _tmpScheduleViewAll = _stmt.getLong(_columnIndexOfScheduleViewAll).toInt()
          val _tmpScheduleAddEdit: Int
          _tmpScheduleAddEdit = _stmt.getLong(_columnIndexOfScheduleAddEdit).toInt()
          val _tmpCrewManagementAccess: Int
          _tmpCrewManagementAccess = _stmt.getLong(_columnIndexOfCrewManagementAccess).toInt()
          val _tmpTimeClockViewOwn: Int
          _tmpTimeClockViewOwn = _stmt.getLong(_columnIndexOfTimeClockViewOwn).toInt()
          val _tmpTimeClockSubmitManual: Int
          _tmpTimeClockSubmitManual = _stmt.getLong(_columnIndexOfTimeClockSubmitManual).toInt()
          val _tmpTimeClockRequestCorrection: Int
          _tmpTimeClockRequestCorrection = _stmt.getLong(_columnIndexOfTimeClockRequestCorrection).toInt()
          val _tmpTimeClockViewCrew: Int
          _tmpTimeClockViewCrew = _stmt.getLong(_columnIndexOfTimeClockViewCrew).toInt()
          val _tmpTimeClockEditCrew: Int
          _tmpTimeClockEditCrew = _stmt.getLong(_columnIndexOfTimeClockEditCrew).toInt()
          val _tmpTimeClockApproveCrew: Int
          _tmpTimeClockApproveCrew = _stmt.getLong(_columnIndexOfTimeClockApproveCrew).toInt()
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
          _item = CrewRolePermissionEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            role = _tmpRole,
            customerContact = _tmpCustomerContact,
            customerAddress = _tmpCustomerAddress,
            customerAllJobs = _tmpCustomerAllJobs,
            jobAddPurchases = _tmpJobAddPurchases,
            jobViewTimeEntries = _tmpJobViewTimeEntries,
            jobEditCrewTimeEntries = _tmpJobEditCrewTimeEntries,
            jobMarkTaskComplete = _tmpJobMarkTaskComplete,
            jobMarkMaterialPurchased = _tmpJobMarkMaterialPurchased,
            catalogViewMaterials = _tmpCatalogViewMaterials,
            catalogEditMaterials = _tmpCatalogEditMaterials,
            catalogViewInventory = _tmpCatalogViewInventory,
            catalogAddInventoryMovements = _tmpCatalogAddInventoryMovements,
            catalogViewStores = _tmpCatalogViewStores,
            catalogEditStores = _tmpCatalogEditStores,
            scheduleViewAll = _tmpScheduleViewAll,
            scheduleAddEdit = _tmpScheduleAddEdit,
            crewManagementAccess = _tmpCrewManagementAccess,
            timeClockViewOwn = _tmpTimeClockViewOwn,
            timeClockSubmitManual = _tmpTimeClockSubmitManual,
            timeClockRequestCorrection = _tmpTimeClockRequestCorrection,
            timeClockViewCrew = _tmpTimeClockViewCrew,
            timeClockEditCrew = _tmpTimeClockEditCrew,
            timeClockApproveCrew = _tmpTimeClockApproveCrew,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
          // Entities are appended in step order, so each one's position in the list matches the
          // sort on role.
          _result.add(_item)
        }
        _result
      } finally {
        // Runs before the lambda's value is returned, so the statement from each rerun is already
        // closed when its list reaches createFlow.
        _stmt.close()
      }
    }
  }

  /**
   * One-shot version of listAll, with the same SQL and the same mapping. It suspends, reads once
   * on a read-only connection, and returns a plain list that never updates afterwards.
   */
  public override suspend fun listAllOnce(accountId: String): List<CrewRolePermissionEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM crew_role_permissions
        |        WHERE accountId = ? AND deletedAt IS NULL
        |        ORDER BY role ASC
        |    
        """.trimMargin()
    // Unlike createFlow, performSuspending returns the lambda's value directly, so the list
    // reaches the caller as soon as the read finishes.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfCustomerContact: Int = getColumnIndexOrThrow(_stmt, "customerContact")
        val _columnIndexOfCustomerAddress: Int = getColumnIndexOrThrow(_stmt, "customerAddress")
        val _columnIndexOfCustomerAllJobs: Int = getColumnIndexOrThrow(_stmt, "customerAllJobs")
        val _columnIndexOfJobAddPurchases: Int = getColumnIndexOrThrow(_stmt, "jobAddPurchases")
        val _columnIndexOfJobViewTimeEntries: Int = getColumnIndexOrThrow(_stmt, "jobViewTimeEntries")
        val _columnIndexOfJobEditCrewTimeEntries: Int = getColumnIndexOrThrow(_stmt, "jobEditCrewTimeEntries")
        val _columnIndexOfJobMarkTaskComplete: Int = getColumnIndexOrThrow(_stmt, "jobMarkTaskComplete")
        val _columnIndexOfJobMarkMaterialPurchased: Int = getColumnIndexOrThrow(_stmt, "jobMarkMaterialPurchased")
        val _columnIndexOfCatalogViewMaterials: Int = getColumnIndexOrThrow(_stmt, "catalogViewMaterials")
        val _columnIndexOfCatalogEditMaterials: Int = getColumnIndexOrThrow(_stmt, "catalogEditMaterials")
        val _columnIndexOfCatalogViewInventory: Int = getColumnIndexOrThrow(_stmt, "catalogViewInventory")
        val _columnIndexOfCatalogAddInventoryMovements: Int = getColumnIndexOrThrow(_stmt, "catalogAddInventoryMovements")
        val _columnIndexOfCatalogViewStores: Int = getColumnIndexOrThrow(_stmt, "catalogViewStores")
        val _columnIndexOfCatalogEditStores: Int = getColumnIndexOrThrow(_stmt, "catalogEditStores")
        val _columnIndexOfScheduleViewAll: Int = getColumnIndexOrThrow(_stmt, "scheduleViewAll")
        val _columnIndexOfScheduleAddEdit: Int = getColumnIndexOrThrow(_stmt, "scheduleAddEdit")
        val _columnIndexOfCrewManagementAccess: Int = getColumnIndexOrThrow(_stmt, "crewManagementAccess")
        val _columnIndexOfTimeClockViewOwn: Int = getColumnIndexOrThrow(_stmt, "timeClockViewOwn")
        val _columnIndexOfTimeClockSubmitManual: Int = getColumnIndexOrThrow(_stmt, "timeClockSubmitManual")
        val _columnIndexOfTimeClockRequestCorrection: Int = getColumnIndexOrThrow(_stmt, "timeClockRequestCorrection")
        val _columnIndexOfTimeClockViewCrew: Int = getColumnIndexOrThrow(_stmt, "timeClockViewCrew")
        val _columnIndexOfTimeClockEditCrew: Int = getColumnIndexOrThrow(_stmt, "timeClockEditCrew")
        val _columnIndexOfTimeClockApproveCrew: Int = getColumnIndexOrThrow(_stmt, "timeClockApproveCrew")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Filled while mutable and returned as the same object. The caller sees it through the
        // List type but receives this exact instance, not a copy.
        val _result: MutableList<CrewRolePermissionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CrewRolePermissionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpCustomerContact: Int
          _tmpCustomerContact = _stmt.getLong(_columnIndexOfCustomerContact).toInt()
          val _tmpCustomerAddress: Int
          _tmpCustomerAddress = _stmt.getLong(_columnIndexOfCustomerAddress).toInt()
          val _tmpCustomerAllJobs: Int
          _tmpCustomerAllJobs = _stmt.getLong(_columnIndexOfCustomerAllJobs).toInt()
          val _tmpJobAddPurchases: Int
          _tmpJobAddPurchases = _stmt.getLong(_columnIndexOfJobAddPurchases).toInt()
          val _tmpJobViewTimeEntries: Int
          _tmpJobViewTimeEntries = _stmt.getLong(_columnIndexOfJobViewTimeEntries).toInt()
          val _tmpJobEditCrewTimeEntries: Int
          _tmpJobEditCrewTimeEntries = _stmt.getLong(_columnIndexOfJobEditCrewTimeEntries).toInt()
          val _tmpJobMarkTaskComplete: Int
          _tmpJobMarkTaskComplete = _stmt.getLong(_columnIndexOfJobMarkTaskComplete).toInt()
          val _tmpJobMarkMaterialPurchased: Int
          _tmpJobMarkMaterialPurchased = _stmt.getLong(_columnIndexOfJobMarkMaterialPurchased).toInt()
          val _tmpCatalogViewMaterials: Int
          _tmpCatalogViewMaterials = _stmt.getLong(_columnIndexOfCatalogViewMaterials).toInt()
          val _tmpCatalogEditMaterials: Int
          _tmpCatalogEditMaterials = _stmt.getLong(_columnIndexOfCatalogEditMaterials).toInt()
          val _tmpCatalogViewInventory: Int
          _tmpCatalogViewInventory = _stmt.getLong(_columnIndexOfCatalogViewInventory).toInt()
          val _tmpCatalogAddInventoryMovements: Int
          _tmpCatalogAddInventoryMovements = _stmt.getLong(_columnIndexOfCatalogAddInventoryMovements).toInt()
          val _tmpCatalogViewStores: Int
          _tmpCatalogViewStores = _stmt.getLong(_columnIndexOfCatalogViewStores).toInt()
          val _tmpCatalogEditStores: Int
          _tmpCatalogEditStores = _stmt.getLong(_columnIndexOfCatalogEditStores).toInt()
          val _tmpScheduleViewAll: Int
          _tmpScheduleViewAll = _stmt.getLong(_columnIndexOfScheduleViewAll).toInt()
          val _tmpScheduleAddEdit: Int
          _tmpScheduleAddEdit = _stmt.getLong(_columnIndexOfScheduleAddEdit).toInt()
          val _tmpCrewManagementAccess: Int
          _tmpCrewManagementAccess = _stmt.getLong(_columnIndexOfCrewManagementAccess).toInt()
          val _tmpTimeClockViewOwn: Int
          _tmpTimeClockViewOwn = _stmt.getLong(_columnIndexOfTimeClockViewOwn).toInt()
          val _tmpTimeClockSubmitManual: Int
          _tmpTimeClockSubmitManual = _stmt.getLong(_columnIndexOfTimeClockSubmitManual).toInt()
          val _tmpTimeClockRequestCorrection: Int
          _tmpTimeClockRequestCorrection = _stmt.getLong(_columnIndexOfTimeClockRequestCorrection).toInt()
          val _tmpTimeClockViewCrew: Int
          _tmpTimeClockViewCrew = _stmt.getLong(_columnIndexOfTimeClockViewCrew).toInt()
          val _tmpTimeClockEditCrew: Int
          _tmpTimeClockEditCrew = _stmt.getLong(_columnIndexOfTimeClockEditCrew).toInt()
          val _tmpTimeClockApproveCrew: Int
          _tmpTimeClockApproveCrew = _stmt.getLong(_columnIndexOfTimeClockApproveCrew).toInt()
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
          _item = CrewRolePermissionEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            role = _tmpRole,
            customerContact = _tmpCustomerContact,
            customerAddress = _tmpCustomerAddress,
            customerAllJobs = _tmpCustomerAllJobs,
            jobAddPurchases = _tmpJobAddPurchases,
            jobViewTimeEntries = _tmpJobViewTimeEntries,
            jobEditCrewTimeEntries = _tmpJobEditCrewTimeEntries,
            jobMarkTaskComplete = _tmpJobMarkTaskComplete,
            jobMarkMaterialPurchased = _tmpJobMarkMaterialPurchased,
            catalogViewMaterials = _tmpCatalogViewMaterials,
            catalogEditMaterials = _tmpCatalogEditMaterials,
            catalogViewInventory = _tmpCatalogViewInventory,
            catalogAddInventoryMovements = _tmpCatalogAddInventoryMovements,
            catalogViewStores = _tmpCatalogViewStores,
            catalogEditStores = _tmpCatalogEditStores,
            scheduleViewAll = _tmpScheduleViewAll,
            scheduleAddEdit = _tmpScheduleAddEdit,
            crewManagementAccess = _tmpCrewManagementAccess,
            timeClockViewOwn = _tmpTimeClockViewOwn,
            timeClockSubmitManual = _tmpTimeClockSubmitManual,
            timeClockRequestCorrection = _tmpTimeClockRequestCorrection,
            timeClockViewCrew = _tmpTimeClockViewCrew,
            timeClockEditCrew = _tmpTimeClockEditCrew,
            timeClockApproveCrew = _tmpTimeClockApproveCrew,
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
   * Uses the same filter as listAllOnce but has no ORDER BY, so rows come back in whatever order
   * SQLite produces. Callers should rely only on which rows are present, not on their order.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<CrewRolePermissionEntity> {
    // A single-line string, so no trimMargin is needed. Its WHERE clause matches listAllOnce
    // exactly, and the two must be changed together if the rule for active rows changes.
    val _sql: String = "SELECT * FROM crew_role_permissions WHERE accountId = ? AND deletedAt IS NULL"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfCustomerContact: Int = getColumnIndexOrThrow(_stmt, "customerContact")
        val _columnIndexOfCustomerAddress: Int = getColumnIndexOrThrow(_stmt, "customerAddress")
        val _columnIndexOfCustomerAllJobs: Int = getColumnIndexOrThrow(_stmt, "customerAllJobs")
        val _columnIndexOfJobAddPurchases: Int = getColumnIndexOrThrow(_stmt, "jobAddPurchases")
        val _columnIndexOfJobViewTimeEntries: Int = getColumnIndexOrThrow(_stmt, "jobViewTimeEntries")
        val _columnIndexOfJobEditCrewTimeEntries: Int = getColumnIndexOrThrow(_stmt, "jobEditCrewTimeEntries")
        val _columnIndexOfJobMarkTaskComplete: Int = getColumnIndexOrThrow(_stmt, "jobMarkTaskComplete")
        val _columnIndexOfJobMarkMaterialPurchased: Int = getColumnIndexOrThrow(_stmt, "jobMarkMaterialPurchased")
        val _columnIndexOfCatalogViewMaterials: Int = getColumnIndexOrThrow(_stmt, "catalogViewMaterials")
        val _columnIndexOfCatalogEditMaterials: Int = getColumnIndexOrThrow(_stmt, "catalogEditMaterials")
        val _columnIndexOfCatalogViewInventory: Int = getColumnIndexOrThrow(_stmt, "catalogViewInventory")
        val _columnIndexOfCatalogAddInventoryMovements: Int = getColumnIndexOrThrow(_stmt, "catalogAddInventoryMovements")
        val _columnIndexOfCatalogViewStores: Int = getColumnIndexOrThrow(_stmt, "catalogViewStores")
        val _columnIndexOfCatalogEditStores: Int = getColumnIndexOrThrow(_stmt, "catalogEditStores")
        val _columnIndexOfScheduleViewAll: Int = getColumnIndexOrThrow(_stmt, "scheduleViewAll")
        val _columnIndexOfScheduleAddEdit: Int = getColumnIndexOrThrow(_stmt, "scheduleAddEdit")
        val _columnIndexOfCrewManagementAccess: Int = getColumnIndexOrThrow(_stmt, "crewManagementAccess")
        val _columnIndexOfTimeClockViewOwn: Int = getColumnIndexOrThrow(_stmt, "timeClockViewOwn")
        val _columnIndexOfTimeClockSubmitManual: Int = getColumnIndexOrThrow(_stmt, "timeClockSubmitManual")
        val _columnIndexOfTimeClockRequestCorrection: Int = getColumnIndexOrThrow(_stmt, "timeClockRequestCorrection")
        val _columnIndexOfTimeClockViewCrew: Int = getColumnIndexOrThrow(_stmt, "timeClockViewCrew")
        val _columnIndexOfTimeClockEditCrew: Int = getColumnIndexOrThrow(_stmt, "timeClockEditCrew")
        val _columnIndexOfTimeClockApproveCrew: Int = getColumnIndexOrThrow(_stmt, "timeClockApproveCrew")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Empty when the account has no active rows. An unknown accountId behaves the same way and
        // raises nothing.
        val _result: MutableList<CrewRolePermissionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CrewRolePermissionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpCustomerContact: Int
          _tmpCustomerContact = _stmt.getLong(_columnIndexOfCustomerContact).toInt()
          val _tmpCustomerAddress: Int
          _tmpCustomerAddress = _stmt.getLong(_columnIndexOfCustomerAddress).toInt()
          val _tmpCustomerAllJobs: Int
          _tmpCustomerAllJobs = _stmt.getLong(_columnIndexOfCustomerAllJobs).toInt()
          val _tmpJobAddPurchases: Int
          _tmpJobAddPurchases = _stmt.getLong(_columnIndexOfJobAddPurchases).toInt()
          val _tmpJobViewTimeEntries: Int
          _tmpJobViewTimeEntries = _stmt.getLong(_columnIndexOfJobViewTimeEntries).toInt()
          val _tmpJobEditCrewTimeEntries: Int
          _tmpJobEditCrewTimeEntries = _stmt.getLong(_columnIndexOfJobEditCrewTimeEntries).toInt()
          val _tmpJobMarkTaskComplete: Int
          _tmpJobMarkTaskComplete = _stmt.getLong(_columnIndexOfJobMarkTaskComplete).toInt()
          val _tmpJobMarkMaterialPurchased: Int
          _tmpJobMarkMaterialPurchased = _stmt.getLong(_columnIndexOfJobMarkMaterialPurchased).toInt()
          val _tmpCatalogViewMaterials: Int
          _tmpCatalogViewMaterials = _stmt.getLong(_columnIndexOfCatalogViewMaterials).toInt()
          val _tmpCatalogEditMaterials: Int
          _tmpCatalogEditMaterials = _stmt.getLong(_columnIndexOfCatalogEditMaterials).toInt()
          val _tmpCatalogViewInventory: Int
          _tmpCatalogViewInventory = _stmt.getLong(_columnIndexOfCatalogViewInventory).toInt()
          val _tmpCatalogAddInventoryMovements: Int
          _tmpCatalogAddInventoryMovements = _stmt.getLong(_columnIndexOfCatalogAddInventoryMovements).toInt()
          val _tmpCatalogViewStores: Int
          _tmpCatalogViewStores = _stmt.getLong(_columnIndexOfCatalogViewStores).toInt()
          val _tmpCatalogEditStores: Int
          _tmpCatalogEditStores = _stmt.getLong(_columnIndexOfCatalogEditStores).toInt()
          val _tmpScheduleViewAll: Int
          _tmpScheduleViewAll = _stmt.getLong(_columnIndexOfScheduleViewAll).toInt()
          val _tmpScheduleAddEdit: Int
          _tmpScheduleAddEdit = _stmt.getLong(_columnIndexOfScheduleAddEdit).toInt()
          val _tmpCrewManagementAccess: Int
          _tmpCrewManagementAccess = _stmt.getLong(_columnIndexOfCrewManagementAccess).toInt()
          val _tmpTimeClockViewOwn: Int
          _tmpTimeClockViewOwn = _stmt.getLong(_columnIndexOfTimeClockViewOwn).toInt()
          val _tmpTimeClockSubmitManual: Int
          _tmpTimeClockSubmitManual = _stmt.getLong(_columnIndexOfTimeClockSubmitManual).toInt()
          val _tmpTimeClockRequestCorrection: Int
          _tmpTimeClockRequestCorrection = _stmt.getLong(_columnIndexOfTimeClockRequestCorrection).toInt()
          val _tmpTimeClockViewCrew: Int
          _tmpTimeClockViewCrew = _stmt.getLong(_columnIndexOfTimeClockViewCrew).toInt()
          val _tmpTimeClockEditCrew: Int
          _tmpTimeClockEditCrew = _stmt.getLong(_columnIndexOfTimeClockEditCrew).toInt()
          val _tmpTimeClockApproveCrew: Int
          _tmpTimeClockApproveCrew = _stmt.getLong(_columnIndexOfTimeClockApproveCrew).toInt()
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
          _item = CrewRolePermissionEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            role = _tmpRole,
            customerContact = _tmpCustomerContact,
            customerAddress = _tmpCustomerAddress,
            customerAllJobs = _tmpCustomerAllJobs,
            jobAddPurchases = _tmpJobAddPurchases,
            jobViewTimeEntries = _tmpJobViewTimeEntries,
            jobEditCrewTimeEntries = _tmpJobEditCrewTimeEntries,
            jobMarkTaskComplete = _tmpJobMarkTaskComplete,
            jobMarkMaterialPurchased = _tmpJobMarkMaterialPurchased,
            catalogViewMaterials = _tmpCatalogViewMaterials,
            catalogEditMaterials = _tmpCatalogEditMaterials,
            catalogViewInventory = _tmpCatalogViewInventory,
            catalogAddInventoryMovements = _tmpCatalogAddInventoryMovements,
            catalogViewStores = _tmpCatalogViewStores,
            catalogEditStores = _tmpCatalogEditStores,
            scheduleViewAll = _tmpScheduleViewAll,
            scheduleAddEdit = _tmpScheduleAddEdit,
            crewManagementAccess = _tmpCrewManagementAccess,
            timeClockViewOwn = _tmpTimeClockViewOwn,
            timeClockSubmitManual = _tmpTimeClockSubmitManual,
            timeClockRequestCorrection = _tmpTimeClockRequestCorrection,
            timeClockViewCrew = _tmpTimeClockViewCrew,
            timeClockEditCrew = _tmpTimeClockEditCrew,
            timeClockApproveCrew = _tmpTimeClockApproveCrew,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
          _result.add(_item)
        }
        // Returned as is, in the order the unsorted query produced.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts active rows for an account without building any entities. COUNT(*) with a WHERE clause
   * still returns exactly one row, holding 0 when nothing matches. For example, an account with
   * two active rows and one soft-deleted row yields 2.
   */
  public override suspend fun countForAccount(accountId: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM crew_role_permissions WHERE accountId = ? AND deletedAt IS NULL"
    // Read-only and outside a transaction, like the other suspend reads. The count reflects the
    // table at the moment the statement runs.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Uses the same accountId and deletedAt filter as the list reads, so for the same table
        // state the result equals the size of listAllOnce(accountId).
        _stmt.bindText(_argIndex, accountId)
        val _result: Int
        // An aggregate query always produces a row, so this step is expected to succeed. If it
        // does not, the else branch reports 0.
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is the only column, the count itself. It arrives as Long and is narrowed to
          // Int, which holds any count up to 2,147,483,647 unchanged.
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
   * Reports which type converter classes this DAO needs. The list is empty, because every column
   * is bound and read directly as text or as an integer, with no custom conversion.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
