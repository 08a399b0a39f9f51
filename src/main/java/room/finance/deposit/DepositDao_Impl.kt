package room.finance.deposit

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
@Generated("androidx.room.RoomProcessor")
public class DepositDao_Impl(
  __db: RoomDatabase,
) : DepositDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfDepositEntity: EntityUpsertAdapter<DepositEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfDepositEntity = EntityUpsertAdapter<DepositEntity>(object : EntityInsertAdapter<DepositEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `deposits` (`id`,`accountId`,`jobId`,`requiredAmount`,`receivedAmount`,`status`,`paymentMethod`,`createdAt`,`receivedAt`,`updatedAt`,`deletedAt`,`createdBy`,`notes`,`cancelledAt`,`docNumber`,`checkNumber`,`customerNote`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DepositEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.jobId)
        statement.bindDouble(4, entity.requiredAmount)
        statement.bindDouble(5, entity.receivedAmount)
        statement.bindText(6, entity.status)
        val _tmpPaymentMethod: String? = entity.paymentMethod
        if (_tmpPaymentMethod == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPaymentMethod)
        }
        statement.bindText(8, entity.createdAt)
        val _tmpReceivedAt: String? = entity.receivedAt
        if (_tmpReceivedAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpReceivedAt)
        }
        statement.bindText(10, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpDeletedAt)
        }
        statement.bindText(12, entity.createdBy)
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpNotes)
        }
        val _tmpCancelledAt: String? = entity.cancelledAt
        if (_tmpCancelledAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpCancelledAt)
        }
        val _tmpDocNumber: String? = entity.docNumber
        if (_tmpDocNumber == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpDocNumber)
        }
        val _tmpCheckNumber: String? = entity.checkNumber
        if (_tmpCheckNumber == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpCheckNumber)
        }
        val _tmpCustomerNote: String? = entity.customerNote
        if (_tmpCustomerNote == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpCustomerNote)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpLastModifiedByUserId)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<DepositEntity>() {
      protected override fun createQuery(): String = "UPDATE `deposits` SET `id` = ?,`accountId` = ?,`jobId` = ?,`requiredAmount` = ?,`receivedAmount` = ?,`status` = ?,`paymentMethod` = ?,`createdAt` = ?,`receivedAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`createdBy` = ?,`notes` = ?,`cancelledAt` = ?,`docNumber` = ?,`checkNumber` = ?,`customerNote` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DepositEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.jobId)
        statement.bindDouble(4, entity.requiredAmount)
        statement.bindDouble(5, entity.receivedAmount)
        statement.bindText(6, entity.status)
        val _tmpPaymentMethod: String? = entity.paymentMethod
        if (_tmpPaymentMethod == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPaymentMethod)
        }
        statement.bindText(8, entity.createdAt)
        val _tmpReceivedAt: String? = entity.receivedAt
        if (_tmpReceivedAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpReceivedAt)
        }
        statement.bindText(10, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpDeletedAt)
        }
        statement.bindText(12, entity.createdBy)
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpNotes)
        }
        val _tmpCancelledAt: String? = entity.cancelledAt
        if (_tmpCancelledAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpCancelledAt)
        }
        val _tmpDocNumber: String? = entity.docNumber
        if (_tmpDocNumber == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpDocNumber)
        }
        val _tmpCheckNumber: String? = entity.checkNumber
        if (_tmpCheckNumber == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpCheckNumber)
        }
        val _tmpCustomerNote: String? = entity.customerNote
        if (_tmpCustomerNote == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpCustomerNote)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpLastModifiedByUserId)
        }
        statement.bindText(20, entity.id)
      }
    })
  }

  public override suspend fun upsert(entity: DepositEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfDepositEntity.upsert(_connection, entity)
  }

  public override suspend fun softDelete(
    id: String,
    accountId: String,
    whenIso: String,
  ): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE deposits
        |        SET deletedAt = ?, updatedAt = ?
        |        WHERE id = ? AND accountId = ? AND deletedAt IS NULL
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 2
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 3
      _stmt.bindText(_argIndex, id)
      _argIndex = 4
      _stmt.bindText(_argIndex, accountId)
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getById(id: String, accountId: String): DepositEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |
        |        SELECT * FROM deposits
        |        WHERE id = ? AND accountId = ? AND deletedAt IS NULL
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _argIndex = 2
      _stmt.bindText(_argIndex, accountId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
      val _columnIndexOfRequiredAmount: Int = getColumnIndexOrThrow(_stmt, "requiredAmount")
      val _columnIndexOfReceivedAmount: Int = getColumnIndexOrThrow(_stmt, "receivedAmount")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfPaymentMethod: Int = getColumnIndexOrThrow(_stmt, "paymentMethod")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfReceivedAt: Int = getColumnIndexOrThrow(_stmt, "receivedAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _columnIndexOfCreatedBy: Int = getColumnIndexOrThrow(_stmt, "createdBy")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
      val _columnIndexOfCancelledAt: Int = getColumnIndexOrThrow(_stmt, "cancelledAt")
      val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
      val _columnIndexOfCheckNumber: Int = getColumnIndexOrThrow(_stmt, "checkNumber")
      val _columnIndexOfCustomerNote: Int = getColumnIndexOrThrow(_stmt, "customerNote")
      val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
      val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
      val _result: DepositEntity?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
        val _tmpJobId: String
        _tmpJobId = _stmt.getText(_columnIndexOfJobId)
        val _tmpRequiredAmount: Double
        _tmpRequiredAmount = _stmt.getDouble(_columnIndexOfRequiredAmount)
        val _tmpReceivedAmount: Double
        _tmpReceivedAmount = _stmt.getDouble(_columnIndexOfReceivedAmount)
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpPaymentMethod: String?
        if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
          _tmpPaymentMethod = null
        } else {
          _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod)
        }
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpReceivedAt: String?
        if (_stmt.isNull(_columnIndexOfReceivedAt)) {
          _tmpReceivedAt = null
        } else {
          _tmpReceivedAt = _stmt.getText(_columnIndexOfReceivedAt)
        }
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_columnIndexOfDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
        }
        val _tmpCreatedBy: String
        _tmpCreatedBy = _stmt.getText(_columnIndexOfCreatedBy)
        val _tmpNotes: String?
        if (_stmt.isNull(_columnIndexOfNotes)) {
          _tmpNotes = null
        } else {
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
        }
        val _tmpCancelledAt: String?
        if (_stmt.isNull(_columnIndexOfCancelledAt)) {
          _tmpCancelledAt = null
        } else {
          _tmpCancelledAt = _stmt.getText(_columnIndexOfCancelledAt)
        }
        val _tmpDocNumber: String?
        if (_stmt.isNull(_columnIndexOfDocNumber)) {
          _tmpDocNumber = null
        } else {
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
        }
        val _tmpCheckNumber: String?
        if (_stmt.isNull(_columnIndexOfCheckNumber)) {
          _tmpCheckNumber = null
        } else {
          _tmpCheckNumber = _stmt.getText(_columnIndexOfCheckNumber)
        }
        val _tmpCustomerNote: String?
        if (_stmt.isNull(_columnIndexOfCustomerNote)) {
          _tmpCustomerNote = null
        } else {
          _tmpCustomerNote = _stmt.getText(_columnIndexOfCustomerNote)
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
        _result = DepositEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpRequiredAmount,_tmpReceivedAmount,_tmpStatus,_tmpPaymentMethod,_tmpCreatedAt,_tmpReceivedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpCreatedBy,_tmpNotes,_tmpCancelledAt,_tmpDocNumber,_tmpCheckNumber,_tmpCustomerNote,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getByIdIncludeDeleted(id: String): DepositEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM deposits WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
      val _columnIndexOfRequiredAmount: Int = getColumnIndexOrThrow(_stmt, "requiredAmount")
      val _columnIndexOfReceivedAmount: Int = getColumnIndexOrThrow(_stmt, "receivedAmount")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfPaymentMethod: Int = getColumnIndexOrThrow(_stmt, "paymentMethod")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfReceivedAt: Int = getColumnIndexOrThrow(_stmt, "receivedAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _columnIndexOfCreatedBy: Int = getColumnIndexOrThrow(_stmt, "createdBy")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
      val _columnIndexOfCancelledAt: Int = getColumnIndexOrThrow(_stmt, "cancelledAt")
      val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
      val _columnIndexOfCheckNumber: Int = getColumnIndexOrThrow(_stmt, "checkNumber")
      val _columnIndexOfCustomerNote: Int = getColumnIndexOrThrow(_stmt, "customerNote")
      val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
      val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
      val _result: DepositEntity?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
        val _tmpJobId: String
        _tmpJobId = _stmt.getText(_columnIndexOfJobId)
        val _tmpRequiredAmount: Double
        _tmpRequiredAmount = _stmt.getDouble(_columnIndexOfRequiredAmount)
        val _tmpReceivedAmount: Double
        _tmpReceivedAmount = _stmt.getDouble(_columnIndexOfReceivedAmount)
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpPaymentMethod: String?
        if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
          _tmpPaymentMethod = null
        } else {
          _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod)
        }
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpReceivedAt: String?
        if (_stmt.isNull(_columnIndexOfReceivedAt)) {
          _tmpReceivedAt = null
        } else {
          _tmpReceivedAt = _stmt.getText(_columnIndexOfReceivedAt)
        }
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_columnIndexOfDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
        }
        val _tmpCreatedBy: String
        _tmpCreatedBy = _stmt.getText(_columnIndexOfCreatedBy)
        val _tmpNotes: String?
        if (_stmt.isNull(_columnIndexOfNotes)) {
          _tmpNotes = null
        } else {
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
        }
        val _tmpCancelledAt: String?
        if (_stmt.isNull(_columnIndexOfCancelledAt)) {
          _tmpCancelledAt = null
        } else {
          _tmpCancelledAt = _stmt.getText(_columnIndexOfCancelledAt)
        }
        val _tmpDocNumber: String?
        if (_stmt.isNull(_columnIndexOfDocNumber)) {
          _tmpDocNumber = null
        } else {
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
        }
        val _tmpCheckNumber: String?
        if (_stmt.isNull(_columnIndexOfCheckNumber)) {
          _tmpCheckNumber = null
        } else {
          _tmpCheckNumber = _stmt.getText(_columnIndexOfCheckNumber)
        }
        val _tmpCustomerNote: String?
        if (_stmt.isNull(_columnIndexOfCustomerNote)) {
          _tmpCustomerNote = null
        } else {
          _tmpCustomerNote = _stmt.getText(_columnIndexOfCustomerNote)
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
        _result = DepositEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpRequiredAmount,_tmpReceivedAmount,_tmpStatus,_tmpPaymentMethod,_tmpCreatedAt,_tmpReceivedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpCreatedBy,_tmpNotes,_tmpCancelledAt,_tmpDocNumber,_tmpCheckNumber,_tmpCustomerNote,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun listForJob(accountId: String, jobId: String): List<DepositEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |
        |        SELECT * FROM deposits
        |        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        |        ORDER BY createdAt ASC
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 2
      _stmt.bindText(_argIndex, jobId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
      val _columnIndexOfRequiredAmount: Int = getColumnIndexOrThrow(_stmt, "requiredAmount")
      val _columnIndexOfReceivedAmount: Int = getColumnIndexOrThrow(_stmt, "receivedAmount")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfPaymentMethod: Int = getColumnIndexOrThrow(_stmt, "paymentMethod")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfReceivedAt: Int = getColumnIndexOrThrow(_stmt, "receivedAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _columnIndexOfCreatedBy: Int = getColumnIndexOrThrow(_stmt, "createdBy")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
      val _columnIndexOfCancelledAt: Int = getColumnIndexOrThrow(_stmt, "cancelledAt")
      val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
      val _columnIndexOfCheckNumber: Int = getColumnIndexOrThrow(_stmt, "checkNumber")
      val _columnIndexOfCustomerNote: Int = getColumnIndexOrThrow(_stmt, "customerNote")
      val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
      val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
      val _result: MutableList<DepositEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: DepositEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
        val _tmpJobId: String
        _tmpJobId = _stmt.getText(_columnIndexOfJobId)
        val _tmpRequiredAmount: Double
        _tmpRequiredAmount = _stmt.getDouble(_columnIndexOfRequiredAmount)
        val _tmpReceivedAmount: Double
        _tmpReceivedAmount = _stmt.getDouble(_columnIndexOfReceivedAmount)
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpPaymentMethod: String?
        if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
          _tmpPaymentMethod = null
        } else {
          _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod)
        }
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpReceivedAt: String?
        if (_stmt.isNull(_columnIndexOfReceivedAt)) {
          _tmpReceivedAt = null
        } else {
          _tmpReceivedAt = _stmt.getText(_columnIndexOfReceivedAt)
        }
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_columnIndexOfDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
        }
        val _tmpCreatedBy: String
        _tmpCreatedBy = _stmt.getText(_columnIndexOfCreatedBy)
        val _tmpNotes: String?
        if (_stmt.isNull(_columnIndexOfNotes)) {
          _tmpNotes = null
        } else {
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
        }
        val _tmpCancelledAt: String?
        if (_stmt.isNull(_columnIndexOfCancelledAt)) {
          _tmpCancelledAt = null
        } else {
          _tmpCancelledAt = _stmt.getText(_columnIndexOfCancelledAt)
        }
        val _tmpDocNumber: String?
        if (_stmt.isNull(_columnIndexOfDocNumber)) {
          _tmpDocNumber = null
        } else {
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
        }
        val _tmpCheckNumber: String?
        if (_stmt.isNull(_columnIndexOfCheckNumber)) {
          _tmpCheckNumber = null
        } else {
          _tmpCheckNumber = _stmt.getText(_columnIndexOfCheckNumber)
        }
        val _tmpCustomerNote: String?
        if (_stmt.isNull(_columnIndexOfCustomerNote)) {
          _tmpCustomerNote = null
        } else {
          _tmpCustomerNote = _stmt.getText(_columnIndexOfCustomerNote)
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
        _item = DepositEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpRequiredAmount,_tmpReceivedAmount,_tmpStatus,_tmpPaymentMethod,_tmpCreatedAt,_tmpReceivedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpCreatedBy,_tmpNotes,_tmpCancelledAt,_tmpDocNumber,_tmpCheckNumber,_tmpCustomerNote,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun listForJobByStatus(
    accountId: String,
    jobId: String,
    status: String,
  ): List<DepositEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |
        |        SELECT * FROM deposits
        |        WHERE accountId = ? AND jobId = ? AND status = ? AND deletedAt IS NULL
        |        ORDER BY createdAt ASC
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 2
      _stmt.bindText(_argIndex, jobId)
      _argIndex = 3
      _stmt.bindText(_argIndex, status)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
      val _columnIndexOfRequiredAmount: Int = getColumnIndexOrThrow(_stmt, "requiredAmount")
      val _columnIndexOfReceivedAmount: Int = getColumnIndexOrThrow(_stmt, "receivedAmount")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfPaymentMethod: Int = getColumnIndexOrThrow(_stmt, "paymentMethod")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfReceivedAt: Int = getColumnIndexOrThrow(_stmt, "receivedAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _columnIndexOfCreatedBy: Int = getColumnIndexOrThrow(_stmt, "createdBy")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
      val _columnIndexOfCancelledAt: Int = getColumnIndexOrThrow(_stmt, "cancelledAt")
      val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
      val _columnIndexOfCheckNumber: Int = getColumnIndexOrThrow(_stmt, "checkNumber")
      val _columnIndexOfCustomerNote: Int = getColumnIndexOrThrow(_stmt, "customerNote")
      val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
      val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
      val _result: MutableList<DepositEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: DepositEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
        val _tmpJobId: String
        _tmpJobId = _stmt.getText(_columnIndexOfJobId)
        val _tmpRequiredAmount: Double
        _tmpRequiredAmount = _stmt.getDouble(_columnIndexOfRequiredAmount)
        val _tmpReceivedAmount: Double
        _tmpReceivedAmount = _stmt.getDouble(_columnIndexOfReceivedAmount)
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpPaymentMethod: String?
        if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
          _tmpPaymentMethod = null
        } else {
          _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod)
        }
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpReceivedAt: String?
        if (_stmt.isNull(_columnIndexOfReceivedAt)) {
          _tmpReceivedAt = null
        } else {
          _tmpReceivedAt = _stmt.getText(_columnIndexOfReceivedAt)
        }
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_columnIndexOfDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
        }
        val _tmpCreatedBy: String
        _tmpCreatedBy = _stmt.getText(_columnIndexOfCreatedBy)
        val _tmpNotes: String?
        if (_stmt.isNull(_columnIndexOfNotes)) {
          _tmpNotes = null
        } else {
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
        }
        val _tmpCancelledAt: String?
        if (_stmt.isNull(_columnIndexOfCancelledAt)) {
          _tmpCancelledAt = null
        } else {
          _tmpCancelledAt = _stmt.getText(_columnIndexOfCancelledAt)
        }
        val _tmpDocNumber: String?
        if (_stmt.isNull(_columnIndexOfDocNumber)) {
          _tmpDocNumber = null
        } else {
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
        }
        val _tmpCheckNumber: String?
        if (_stmt.isNull(_columnIndexOfCheckNumber)) {
          _tmpCheckNumber = null
        } else {
          _tmpCheckNumber = _stmt.getText(_columnIndexOfCheckNumber)
        }
        val _tmpCustomerNote: String?
        if (_stmt.isNull(_columnIndexOfCustomerNote)) {
          _tmpCustomerNote = null
        } else {
          _tmpCustomerNote = _stmt.getText(_columnIndexOfCustomerNote)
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
        _item = DepositEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpRequiredAmount,_tmpReceivedAmount,_tmpStatus,_tmpPaymentMethod,_tmpCreatedAt,_tmpReceivedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpCreatedBy,_tmpNotes,_tmpCancelledAt,_tmpDocNumber,_tmpCheckNumber,_tmpCustomerNote,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getByIdOnce(accountId: String, depositId: String): DepositEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |
        |        SELECT * FROM deposits
        |        WHERE id = ? AND accountId = ? AND deletedAt IS NULL
        |        LIMIT 1
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, depositId)
      _argIndex = 2
      _stmt.bindText(_argIndex, accountId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
      val _columnIndexOfRequiredAmount: Int = getColumnIndexOrThrow(_stmt, "requiredAmount")
      val _columnIndexOfReceivedAmount: Int = getColumnIndexOrThrow(_stmt, "receivedAmount")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfPaymentMethod: Int = getColumnIndexOrThrow(_stmt, "paymentMethod")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfReceivedAt: Int = getColumnIndexOrThrow(_stmt, "receivedAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _columnIndexOfCreatedBy: Int = getColumnIndexOrThrow(_stmt, "createdBy")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
      val _columnIndexOfCancelledAt: Int = getColumnIndexOrThrow(_stmt, "cancelledAt")
      val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
      val _columnIndexOfCheckNumber: Int = getColumnIndexOrThrow(_stmt, "checkNumber")
      val _columnIndexOfCustomerNote: Int = getColumnIndexOrThrow(_stmt, "customerNote")
      val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
      val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
      val _result: DepositEntity?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
        val _tmpJobId: String
        _tmpJobId = _stmt.getText(_columnIndexOfJobId)
        val _tmpRequiredAmount: Double
        _tmpRequiredAmount = _stmt.getDouble(_columnIndexOfRequiredAmount)
        val _tmpReceivedAmount: Double
        _tmpReceivedAmount = _stmt.getDouble(_columnIndexOfReceivedAmount)
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpPaymentMethod: String?
        if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
          _tmpPaymentMethod = null
        } else {
          _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod)
        }
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpReceivedAt: String?
        if (_stmt.isNull(_columnIndexOfReceivedAt)) {
          _tmpReceivedAt = null
        } else {
          _tmpReceivedAt = _stmt.getText(_columnIndexOfReceivedAt)
        }
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_columnIndexOfDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
        }
        val _tmpCreatedBy: String
        _tmpCreatedBy = _stmt.getText(_columnIndexOfCreatedBy)
        val _tmpNotes: String?
        if (_stmt.isNull(_columnIndexOfNotes)) {
          _tmpNotes = null
        } else {
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
        }
        val _tmpCancelledAt: String?
        if (_stmt.isNull(_columnIndexOfCancelledAt)) {
          _tmpCancelledAt = null
        } else {
          _tmpCancelledAt = _stmt.getText(_columnIndexOfCancelledAt)
        }
        val _tmpDocNumber: String?
        if (_stmt.isNull(_columnIndexOfDocNumber)) {
          _tmpDocNumber = null
        } else {
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
        }
        val _tmpCheckNumber: String?
        if (_stmt.isNull(_columnIndexOfCheckNumber)) {
          _tmpCheckNumber = null
        } else {
          _tmpCheckNumber = _stmt.getText(_columnIndexOfCheckNumber)
        }
        val _tmpCustomerNote: String?
        if (_stmt.isNull(_columnIndexOfCustomerNote)) {
          _tmpCustomerNote = null
        } else {
          _tmpCustomerNote = _stmt.getText(_columnIndexOfCustomerNote)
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
        _result = DepositEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpRequiredAmount,_tmpReceivedAmount,_tmpStatus,_tmpPaymentMethod,_tmpCreatedAt,_tmpReceivedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpCreatedBy,_tmpNotes,_tmpCancelledAt,_tmpDocNumber,_tmpCheckNumber,_tmpCustomerNote,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun listAllActiveOnce(accountId: String): List<DepositEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |
        |        SELECT * FROM deposits
        |        WHERE accountId = ? AND deletedAt IS NULL
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
      val _columnIndexOfRequiredAmount: Int = getColumnIndexOrThrow(_stmt, "requiredAmount")
      val _columnIndexOfReceivedAmount: Int = getColumnIndexOrThrow(_stmt, "receivedAmount")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfPaymentMethod: Int = getColumnIndexOrThrow(_stmt, "paymentMethod")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfReceivedAt: Int = getColumnIndexOrThrow(_stmt, "receivedAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _columnIndexOfCreatedBy: Int = getColumnIndexOrThrow(_stmt, "createdBy")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
      val _columnIndexOfCancelledAt: Int = getColumnIndexOrThrow(_stmt, "cancelledAt")
      val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
      val _columnIndexOfCheckNumber: Int = getColumnIndexOrThrow(_stmt, "checkNumber")
      val _columnIndexOfCustomerNote: Int = getColumnIndexOrThrow(_stmt, "customerNote")
      val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
      val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
      val _result: MutableList<DepositEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: DepositEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
        val _tmpJobId: String
        _tmpJobId = _stmt.getText(_columnIndexOfJobId)
        val _tmpRequiredAmount: Double
        _tmpRequiredAmount = _stmt.getDouble(_columnIndexOfRequiredAmount)
        val _tmpReceivedAmount: Double
        _tmpReceivedAmount = _stmt.getDouble(_columnIndexOfReceivedAmount)
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpPaymentMethod: String?
        if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
          _tmpPaymentMethod = null
        } else {
          _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod)
        }
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpReceivedAt: String?
        if (_stmt.isNull(_columnIndexOfReceivedAt)) {
          _tmpReceivedAt = null
        } else {
          _tmpReceivedAt = _stmt.getText(_columnIndexOfReceivedAt)
        }
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_columnIndexOfDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
        }
        val _tmpCreatedBy: String
        _tmpCreatedBy = _stmt.getText(_columnIndexOfCreatedBy)
        val _tmpNotes: String?
        if (_stmt.isNull(_columnIndexOfNotes)) {
          _tmpNotes = null
        } else {
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
        }
        val _tmpCancelledAt: String?
        if (_stmt.isNull(_columnIndexOfCancelledAt)) {
          _tmpCancelledAt = null
        } else {
          _tmpCancelledAt = _stmt.getText(_columnIndexOfCancelledAt)
        }
        val _tmpDocNumber: String?
        if (_stmt.isNull(_columnIndexOfDocNumber)) {
          _tmpDocNumber = null
        } else {
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
        }
        val _tmpCheckNumber: String?
        if (_stmt.isNull(_columnIndexOfCheckNumber)) {
          _tmpCheckNumber = null
        } else {
          _tmpCheckNumber = _stmt.getText(_columnIndexOfCheckNumber)
        }
        val _tmpCustomerNote: String?
        if (_stmt.isNull(_columnIndexOfCustomerNote)) {
          _tmpCustomerNote = null
        } else {
          _tmpCustomerNote = _stmt.getText(_columnIndexOfCustomerNote)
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
        _item = DepositEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpRequiredAmount,_tmpReceivedAmount,_tmpStatus,_tmpPaymentMethod,_tmpCreatedAt,_tmpReceivedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpCreatedBy,_tmpNotes,_tmpCancelledAt,_tmpDocNumber,_tmpCheckNumber,_tmpCustomerNote,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override fun observeForJob(accountId: String, jobId: String): Flow<List<DepositEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM deposits
        |        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        |        ORDER BY createdAt ASC
        |    
        """.trimMargin()
    return createFlow(__db, false, arrayOf("deposits")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfRequiredAmount: Int = getColumnIndexOrThrow(_stmt, "requiredAmount")
        val _columnIndexOfReceivedAmount: Int = getColumnIndexOrThrow(_stmt, "receivedAmount")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPaymentMethod: Int = getColumnIndexOrThrow(_stmt, "paymentMethod")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfReceivedAt: Int = getColumnIndexOrThrow(_stmt, "receivedAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfCreatedBy: Int = getColumnIndexOrThrow(_stmt, "createdBy")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCancelledAt: Int = getColumnIndexOrThrow(_stmt, "cancelledAt")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfCheckNumber: Int = getColumnIndexOrThrow(_stmt, "checkNumber")
        val _columnIndexOfCustomerNote: Int = getColumnIndexOrThrow(_stmt, "customerNote")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<DepositEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DepositEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpRequiredAmount: Double
          _tmpRequiredAmount = _stmt.getDouble(_columnIndexOfRequiredAmount)
          val _tmpReceivedAmount: Double
          _tmpReceivedAmount = _stmt.getDouble(_columnIndexOfReceivedAmount)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPaymentMethod: String?
          if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
            _tmpPaymentMethod = null
          } else {
            _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpReceivedAt: String?
          if (_stmt.isNull(_columnIndexOfReceivedAt)) {
            _tmpReceivedAt = null
          } else {
            _tmpReceivedAt = _stmt.getText(_columnIndexOfReceivedAt)
          }
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          val _tmpCreatedBy: String
          _tmpCreatedBy = _stmt.getText(_columnIndexOfCreatedBy)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpCancelledAt: String?
          if (_stmt.isNull(_columnIndexOfCancelledAt)) {
            _tmpCancelledAt = null
          } else {
            _tmpCancelledAt = _stmt.getText(_columnIndexOfCancelledAt)
          }
          val _tmpDocNumber: String?
          if (_stmt.isNull(_columnIndexOfDocNumber)) {
            _tmpDocNumber = null
          } else {
            _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
          }
          val _tmpCheckNumber: String?
          if (_stmt.isNull(_columnIndexOfCheckNumber)) {
            _tmpCheckNumber = null
          } else {
            _tmpCheckNumber = _stmt.getText(_columnIndexOfCheckNumber)
          }
          val _tmpCustomerNote: String?
          if (_stmt.isNull(_columnIndexOfCustomerNote)) {
            _tmpCustomerNote = null
          } else {
            _tmpCustomerNote = _stmt.getText(_columnIndexOfCustomerNote)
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
          _item = DepositEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpRequiredAmount,_tmpReceivedAmount,_tmpStatus,_tmpPaymentMethod,_tmpCreatedAt,_tmpReceivedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpCreatedBy,_tmpNotes,_tmpCancelledAt,_tmpDocNumber,_tmpCheckNumber,_tmpCustomerNote,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }


  public override suspend fun totalForJob(jobId: String): Double? {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT SUM(receivedAmount) FROM deposits WHERE jobId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND deletedAt IS NULL")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, jobId)
        _argIndex++
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getDouble(0) else null
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
