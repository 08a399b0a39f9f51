/*
 * Implements AccountEntitlementDao against Room's SQLite driver API. Reads go through
 * performSuspending or createFlow. Each read prepares its SQL, binds accountId at index 1 where
 * the query takes it, resolves column indexes by name, and maps rows to AccountEntitlementEntity,
 * where stripeCustomerId is the only nullable column. Writes go through one upsert adapter built
 * in init, which pairs an INSERT with an UPDATE keyed on accountId. The constructor's database is
 * the only shared state, and each DAO method borrows a connection from it per call.
 */
package room.licensing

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

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class AccountEntitlementDao_Impl(
  __db: RoomDatabase,
) : AccountEntitlementDao {
  private val __db: RoomDatabase

  /**
   * Built once and reused for every upsert call; it holds both statement halves, so the caller
   * never chooses between insert and update.
   */
  private val __upsertAdapterOfAccountEntitlementEntity: EntityUpsertAdapter<AccountEntitlementEntity>
  init {
    this.__db = __db
    // The insert half is tried first; when it hits a primary key conflict on accountId, the
    // adapter runs the update half instead, so an existing row is overwritten in full rather than
    // ignored.
    this.__upsertAdapterOfAccountEntitlementEntity = EntityUpsertAdapter<AccountEntitlementEntity>(object : EntityInsertAdapter<AccountEntitlementEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `account_entitlements` (`accountId`,`adminSeats`,`crewSeats`,`status`,`stripeCustomerId`,`updatedAt`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AccountEntitlementEntity) {
        statement.bindText(1, entity.accountId)
        // Int seat counts are widened to Long because SQLite binds integers as 64-bit; for
        // example, 5 admin seats is stored as 5L.
        statement.bindLong(2, entity.adminSeats.toLong())
        statement.bindLong(3, entity.crewSeats.toLong())
        statement.bindText(4, entity.status)
        // Copied to a local so the null check and the bind read one value; null is bound as SQL
        // NULL rather than as text.
        val _tmpStripeCustomerId: String? = entity.stripeCustomerId
        if (_tmpStripeCustomerId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpStripeCustomerId)
        }
        statement.bindText(6, entity.updatedAt)
      }
    }, object : EntityDeleteOrUpdateAdapter<AccountEntitlementEntity>() {
      // Sets all six columns, including accountId itself, so the row is fully replaced with the
      // entity's values.
      protected override fun createQuery(): String = "UPDATE `account_entitlements` SET `accountId` = ?,`adminSeats` = ?,`crewSeats` = ?,`status` = ?,`stripeCustomerId` = ?,`updatedAt` = ? WHERE `accountId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AccountEntitlementEntity) {
        statement.bindText(1, entity.accountId)
        statement.bindLong(2, entity.adminSeats.toLong())
        statement.bindLong(3, entity.crewSeats.toLong())
        statement.bindText(4, entity.status)
        val _tmpStripeCustomerId: String? = entity.stripeCustomerId
        if (_tmpStripeCustomerId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpStripeCustomerId)
        }
        statement.bindText(6, entity.updatedAt)
        // Index 7 feeds the WHERE clause; accountId is bound a second time because it both sets
        // the column and selects the row, so an update never changes the key.
        statement.bindText(7, entity.accountId)
      }
    })
  }

  /**
   * Runs read-only outside a transaction and returns null when no row matches; since accountId is
   * the primary key, at most one row can match.
   */
  public override suspend fun getOnce(accountId: String): AccountEntitlementEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM account_entitlements WHERE accountId = ?"
    return@performSuspending _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      // Indexes are looked up by column name once before stepping, so the mapping does not depend
      // on the table's column order; a missing column throws.
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfAdminSeats: Int = getColumnIndexOrThrow(_stmt, "adminSeats")
      val _columnIndexOfCrewSeats: Int = getColumnIndexOrThrow(_stmt, "crewSeats")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfStripeCustomerId: Int = getColumnIndexOrThrow(_stmt, "stripeCustomerId")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _result: AccountEntitlementEntity?
      if (_stmt.step()) {
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
        val _tmpAdminSeats: Int
        // Stored integers are read as Long and narrowed to Int, which keeps only the low 32 bits.
        _tmpAdminSeats = _stmt.getLong(_columnIndexOfAdminSeats).toInt()
        val _tmpCrewSeats: Int
        _tmpCrewSeats = _stmt.getLong(_columnIndexOfCrewSeats).toInt()
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpStripeCustomerId: String?
        if (_stmt.isNull(_columnIndexOfStripeCustomerId)) {
          _tmpStripeCustomerId = null
        } else {
          _tmpStripeCustomerId = _stmt.getText(_columnIndexOfStripeCustomerId)
        }
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        _result = AccountEntitlementEntity(_tmpAccountId,_tmpAdminSeats,_tmpCrewSeats,_tmpStatus,_tmpStripeCustomerId,_tmpUpdatedAt)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Observes one account: createFlow reruns the query and emits again whenever
   * account_entitlements is invalidated, and it emits null while the row is absent.
   */
  public override fun getByAccountFlow(accountId: String): Flow<AccountEntitlementEntity?> {
    val _sql: String = "SELECT * FROM account_entitlements WHERE accountId = ?"
    return createFlow(__db, false, arrayOf("account_entitlements")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is prepared fresh on each rerun and closed in finally, so a mapping
      // exception does not leave it open.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfAdminSeats: Int = getColumnIndexOrThrow(_stmt, "adminSeats")
        val _columnIndexOfCrewSeats: Int = getColumnIndexOrThrow(_stmt, "crewSeats")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStripeCustomerId: Int = getColumnIndexOrThrow(_stmt, "stripeCustomerId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: AccountEntitlementEntity?
        if (_stmt.step()) {
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpAdminSeats: Int
          _tmpAdminSeats = _stmt.getLong(_columnIndexOfAdminSeats).toInt()
          val _tmpCrewSeats: Int
          _tmpCrewSeats = _stmt.getLong(_columnIndexOfCrewSeats).toInt()
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpStripeCustomerId: String?
          if (_stmt.isNull(_columnIndexOfStripeCustomerId)) {
            _tmpStripeCustomerId = null
          } else {
            _tmpStripeCustomerId = _stmt.getText(_columnIndexOfStripeCustomerId)
          }
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          _result = AccountEntitlementEntity(_tmpAccountId,_tmpAdminSeats,_tmpCrewSeats,_tmpStatus,_tmpStripeCustomerId,_tmpUpdatedAt)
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
   * Runs as a write inside a transaction, so the insert attempt and any fallback update commit or
   * roll back together.
   */
  public override suspend fun upsert(entity: AccountEntitlementEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfAccountEntitlementEntity.upsert(_connection, entity)
  }

  /**
   * Reads every row of the table read-only; an empty table yields an empty list, and with no ORDER
   * BY the rows come in whatever order SQLite returns.
   */
  public override suspend fun listAllOnce(): List<AccountEntitlementEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM account_entitlements"
    return@performSuspending _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfAdminSeats: Int = getColumnIndexOrThrow(_stmt, "adminSeats")
      val _columnIndexOfCrewSeats: Int = getColumnIndexOrThrow(_stmt, "crewSeats")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfStripeCustomerId: Int = getColumnIndexOrThrow(_stmt, "stripeCustomerId")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _result: MutableList<AccountEntitlementEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: AccountEntitlementEntity
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
        val _tmpAdminSeats: Int
        _tmpAdminSeats = _stmt.getLong(_columnIndexOfAdminSeats).toInt()
        val _tmpCrewSeats: Int
        _tmpCrewSeats = _stmt.getLong(_columnIndexOfCrewSeats).toInt()
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpStripeCustomerId: String?
        if (_stmt.isNull(_columnIndexOfStripeCustomerId)) {
          _tmpStripeCustomerId = null
        } else {
          _tmpStripeCustomerId = _stmt.getText(_columnIndexOfStripeCustomerId)
        }
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        _item = AccountEntitlementEntity(_tmpAccountId,_tmpAdminSeats,_tmpCrewSeats,_tmpStatus,_tmpStripeCustomerId,_tmpUpdatedAt)
        _result.add(_item)
      }
      _result
    }
  }

  public companion object {
    /**
     * Empty because every column maps directly to String, String? or Int, which Room stores
     * without a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
