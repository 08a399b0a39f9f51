/*
 * Implements CertificationDao on a RoomDatabase. Each method becomes SQL with arguments bound by
 * position, and result rows are mapped back to CertificationEntity field by field. One-shot reads
 * go through performSuspending on a read-only connection and writes through performSuspending
 * inside a transaction. listForUser goes through createFlow, which reruns its query whenever the
 * certifications table changes. Apart from upsert, which works through its adapter, each method
 * prepares its own statement and closes it in a finally block. The only state kept across calls is
 * the database and the one upsert adapter built with the object.
 */
package room.users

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
 * Takes the database as its only dependency and caches no rows, so every call reads the table as
 * it is at that moment.
 */
@Suppress("UNCHECKED_CAST", "LOCAL_VARIABLE_EXPLICIT_TYPE", "REDUNDANT_NULLABLE", "REMOVAL")
public class CertificationDao_Impl(
  private val __db: RoomDatabase,
) : CertificationDao {
  /**
   * Pairs an insert adapter with an update adapter. On upsert the INSERT is tried first, and when
   * it fails on a uniqueness conflict the UPDATE for the same entity runs instead, so an existing
   * id is rewritten rather than duplicated.
   */
  private val __upsertAdapterOfCertificationEntity: EntityUpsertAdapter<CertificationEntity> = EntityUpsertAdapter<CertificationEntity>(object : EntityInsertAdapter<CertificationEntity>() {
    // The fifteen columns and placeholders follow the same order as the bind indexes below, with
    // id at 1 and lastModifiedByUserId at 15. Adding or moving a column means changing this list
    // and the bindings together.
    protected override fun createQuery(): String = "INSERT INTO `certifications` (`id`,`accountId`,`userId`,`name`,`issuer`,`number`,`dateIssued`,`expirationDate`,`notes`,`attachmentUri`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // id, accountId, userId, name, createdAt and updatedAt go straight to bindText. Each nullable
    // field is bound as SQL NULL when absent, so a null issuer is stored as NULL, not as text.
    protected override fun bind(statement: SQLiteStatement, entity: CertificationEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.userId)
      statement.bindText(4, entity.name)
      // Reading the property once into a local lets the null check and the bind see the same
      // value.
      val _tmpIssuer: String? = entity.issuer
      if (_tmpIssuer == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpIssuer)
      }
      val _tmpNumber: String? = entity.number
      if (_tmpNumber == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpNumber)
      }
      val _tmpDateIssued: String? = entity.dateIssued
      if (_tmpDateIssued == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpDateIssued)
      }
      val _tmpExpirationDate: String? = entity.expirationDate
      if (_tmpExpirationDate == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpExpirationDate)
      }
      val _tmpNotes: String? = entity.notes
      if (_tmpNotes == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpNotes)
      }
      val _tmpAttachmentUri: String? = entity.attachmentUri
      if (_tmpAttachmentUri == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpAttachmentUri)
      }
      // Both timestamps are taken from the entity as given, so the caller must fill them; this
      // binding sets neither itself.
      statement.bindText(11, entity.createdAt)
      statement.bindText(12, entity.updatedAt)
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpDeletedAt)
      }
      val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
      if (_tmpLastModifiedByRole == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpLastModifiedByRole)
      }
      val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
      if (_tmpLastModifiedByUserId == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpLastModifiedByUserId)
      }
    }
  }, object : EntityDeleteOrUpdateAdapter<CertificationEntity>() {
    // Rewrites all fifteen columns, id included, of the row whose id equals the sixteenth
    // placeholder. accountId and userId are not part of the match, so they are replaced with the
    // entity's values.
    protected override fun createQuery(): String = "UPDATE `certifications` SET `id` = ?,`accountId` = ?,`userId` = ?,`name` = ?,`issuer` = ?,`number` = ?,`dateIssued` = ?,`expirationDate` = ?,`notes` = ?,`attachmentUri` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

    // Positions 1 to 15 are bound exactly as in the insert binding, so both statements store the
    // same values for the same entity.
    protected override fun bind(statement: SQLiteStatement, entity: CertificationEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.userId)
      statement.bindText(4, entity.name)
      val _tmpIssuer: String? = entity.issuer
      if (_tmpIssuer == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpIssuer)
      }
      val _tmpNumber: String? = entity.number
      if (_tmpNumber == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpNumber)
      }
      val _tmpDateIssued: String? = entity.dateIssued
      if (_tmpDateIssued == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpDateIssued)
      }
      val _tmpExpirationDate: String? = entity.expirationDate
      if (_tmpExpirationDate == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpExpirationDate)
      }
      val _tmpNotes: String? = entity.notes
      if (_tmpNotes == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpNotes)
      }
      val _tmpAttachmentUri: String? = entity.attachmentUri
      if (_tmpAttachmentUri == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpAttachmentUri)
      }
      statement.bindText(11, entity.createdAt)
      statement.bindText(12, entity.updatedAt)
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpDeletedAt)
      }
      val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
      if (_tmpLastModifiedByRole == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpLastModifiedByRole)
      }
      val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
      if (_tmpLastModifiedByUserId == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpLastModifiedByUserId)
      }
      // Position 16 feeds WHERE id. Position 1 carries the same id, so the updated row keeps its
      // key.
      statement.bindText(16, entity.id)
    }
  })

  /**
   * Runs on a writable connection inside a transaction, so the insert attempt and any fallback
   * update happen within one transaction.
   */
  public override suspend fun upsert(entity: CertificationEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfCertificationEntity.upsert(_connection, entity)
  }

  /**
   * Has no deletedAt filter, so a soft-deleted certification is still returned here. An id stored
   * under a different accountId gives null.
   */
  public override suspend fun getByIdOnce(accountId: String, certId: String): CertificationEntity? {
    // trimMargin cuts each line up to its '|'. The leftover blank lines and indentation are only
    // whitespace to SQLite, and the two '?' are filled below.
    val _sql: String = """
        |
        |        SELECT * FROM certifications
        |        WHERE accountId = ? AND id = ?
        |        LIMIT 1
        |    
        """.trimMargin()
    // Read-only and outside a transaction, since a single SELECT needs no grouping with other
    // statements.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even when binding, a column lookup or a row read
      // throws.
      try {
        // Placeholders are numbered from 1 in the order they appear in the SQL, so accountId is 1
        // and certId is 2.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, certId)
        // Column positions are looked up by name on the prepared statement, so the order in which
        // SELECT * returns columns does not matter. A column missing from the table makes this
        // throw before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIssuer: Int = getColumnIndexOrThrow(_stmt, "issuer")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfDateIssued: Int = getColumnIndexOrThrow(_stmt, "dateIssued")
        val _columnIndexOfExpirationDate: Int = getColumnIndexOrThrow(_stmt, "expirationDate")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfAttachmentUri: Int = getColumnIndexOrThrow(_stmt, "attachmentUri")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // With LIMIT 1, step is called at most once. True yields the single row; false leaves the
        // result null.
        val _result: CertificationEntity?
        if (_stmt.step()) {
          val _tmpId: String
          // Columns that back non-null entity fields are read with getText and no isNull check.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          // Nullable columns are checked with isNull first, so a stored NULL becomes Kotlin null
          // instead of being read as text.
          val _tmpIssuer: String?
          if (_stmt.isNull(_columnIndexOfIssuer)) {
            _tmpIssuer = null
          } else {
            _tmpIssuer = _stmt.getText(_columnIndexOfIssuer)
          }
          val _tmpNumber: String?
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          }
          val _tmpDateIssued: String?
          if (_stmt.isNull(_columnIndexOfDateIssued)) {
            _tmpDateIssued = null
          } else {
            _tmpDateIssued = _stmt.getText(_columnIndexOfDateIssued)
          }
          val _tmpExpirationDate: String?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmpExpirationDate = null
          } else {
            _tmpExpirationDate = _stmt.getText(_columnIndexOfExpirationDate)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpAttachmentUri: String?
          if (_stmt.isNull(_columnIndexOfAttachmentUri)) {
            _tmpAttachmentUri = null
          } else {
            _tmpAttachmentUri = _stmt.getText(_columnIndexOfAttachmentUri)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // For a row marked by softDelete this holds the whenIso that call stored, which lets
          // callers of this lookup tell it apart from an active row.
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
          // Named arguments tie each local to its constructor parameter, so the argument order
          // here does not have to follow the column order.
          _result = CertificationEntity(id = _tmpId,
              accountId = _tmpAccountId,
              userId = _tmpUserId,
              name = _tmpName,
              issuer = _tmpIssuer,
              number = _tmpNumber,
              dateIssued = _tmpDateIssued,
              expirationDate = _tmpExpirationDate,
              notes = _tmpNotes,
              attachmentUri = _tmpAttachmentUri,
              createdAt = _tmpCreatedAt,
              updatedAt = _tmpUpdatedAt,
              deletedAt = _tmpDeletedAt,
              lastModifiedByRole = _tmpLastModifiedByRole,
              lastModifiedByUserId = _tmpLastModifiedByUserId)
        } else {
          // No matching row is reported as null, not as an exception.
          _result = null
        }
        // The labelled return leaves only the lambda, and performSuspending passes the value on as
        // this method's result.
        return@performSuspending _result
      } finally {
        // Runs on success and on failure alike, so no statement stays open on the connection.
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow instead of suspending, so nothing is queried until the Flow is collected. Each
   * run maps the full result into a new list.
   */
  public override fun listForUser(accountId: String, userId: String): Flow<List<CertificationEntity>> {
    // Null expiration dates sort after every date below the COALESCE literal in text order. Equal
    // dates fall back to name ignoring ASCII case, so the names alpha and Beta list as alpha,
    // Beta, where a plain compare would put Beta first.
    val _sql: String = """
        |
        |        SELECT * FROM certifications
        |        WHERE accountId = ? AND userId = ? AND deletedAt IS NULL
        |        ORDER BY COALESCE(expirationDate, '9999-12-31') ASC, name COLLATE NOCASE ASC
        |    
        """.trimMargin()
    // The table list names certifications, so a write to that table through upsert, softDelete or
    // deleteById reruns the query and emits a new list. The false argument runs each query outside
    // a transaction.
    return createFlow(__db, false, arrayOf("certifications")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, userId)
        // Column lookups happen once per run of the query, before the row loop, not once per row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIssuer: Int = getColumnIndexOrThrow(_stmt, "issuer")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfDateIssued: Int = getColumnIndexOrThrow(_stmt, "dateIssued")
        val _columnIndexOfExpirationDate: Int = getColumnIndexOrThrow(_stmt, "expirationDate")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfAttachmentUri: Int = getColumnIndexOrThrow(_stmt, "attachmentUri")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Starts empty, so a user with no active rows gets an empty list, never null.
        val _result: MutableList<CertificationEntity> = mutableListOf()
        // Each step advances one row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          val _item: CertificationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIssuer: String?
          if (_stmt.isNull(_columnIndexOfIssuer)) {
            _tmpIssuer = null
          } else {
            _tmpIssuer = _stmt.getText(_columnIndexOfIssuer)
          }
          val _tmpNumber: String?
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          }
          val _tmpDateIssued: String?
          if (_stmt.isNull(_columnIndexOfDateIssued)) {
            _tmpDateIssued = null
          } else {
            _tmpDateIssued = _stmt.getText(_columnIndexOfDateIssued)
          }
          // expirationDate can be null here. Such rows come last because of the ORDER BY.
          val _tmpExpirationDate: String?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmpExpirationDate = null
          } else {
            _tmpExpirationDate = _stmt.getText(_columnIndexOfExpirationDate)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpAttachmentUri: String?
          if (_stmt.isNull(_columnIndexOfAttachmentUri)) {
            _tmpAttachmentUri = null
          } else {
            _tmpAttachmentUri = _stmt.getText(_columnIndexOfAttachmentUri)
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
          // A new entity is built for every row, so lists from different emissions share no
          // objects.
          _item = CertificationEntity(id = _tmpId,
              accountId = _tmpAccountId,
              userId = _tmpUserId,
              name = _tmpName,
              issuer = _tmpIssuer,
              number = _tmpNumber,
              dateIssued = _tmpDateIssued,
              expirationDate = _tmpExpirationDate,
              notes = _tmpNotes,
              attachmentUri = _tmpAttachmentUri,
              createdAt = _tmpCreatedAt,
              updatedAt = _tmpUpdatedAt,
              deletedAt = _tmpDeletedAt,
              lastModifiedByRole = _tmpLastModifiedByRole,
              lastModifiedByUserId = _tmpLastModifiedByUserId)
          // Rows are appended in the order the SQL ORDER BY gives them; no sorting happens in
          // Kotlin.
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        // Closed after every run, so each re-query triggered by a table change prepares its
        // statement again.
        _stmt.close()
      }
    }
  }

  /**
   * Returns active rows for every user of one account. The SQL has no ORDER BY, so the order of
   * the list is whatever SQLite returns.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<CertificationEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM certifications
        |        WHERE accountId = ? AND deletedAt IS NULL
        |    
        """.trimMargin()
    // A one-shot read: unlike listForUser, it answers once and does not follow later changes.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // accountId is the only parameter, at position 1.
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIssuer: Int = getColumnIndexOrThrow(_stmt, "issuer")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfDateIssued: Int = getColumnIndexOrThrow(_stmt, "dateIssued")
        val _columnIndexOfExpirationDate: Int = getColumnIndexOrThrow(_stmt, "expirationDate")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfAttachmentUri: Int = getColumnIndexOrThrow(_stmt, "attachmentUri")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // An account with no active rows gives an empty list.
        val _result: MutableList<CertificationEntity> = mutableListOf()
        // Each row is mapped the same way as in getByIdOnce.
        while (_stmt.step()) {
          val _item: CertificationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIssuer: String?
          if (_stmt.isNull(_columnIndexOfIssuer)) {
            _tmpIssuer = null
          } else {
            _tmpIssuer = _stmt.getText(_columnIndexOfIssuer)
          }
          val _tmpNumber: String?
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          }
          val _tmpDateIssued: String?
          if (_stmt.isNull(_columnIndexOfDateIssued)) {
            _tmpDateIssued = null
          } else {
            _tmpDateIssued = _stmt.getText(_columnIndexOfDateIssued)
          }
          val _tmpExpirationDate: String?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmpExpirationDate = null
          } else {
            _tmpExpirationDate = _stmt.getText(_columnIndexOfExpirationDate)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpAttachmentUri: String?
          if (_stmt.isNull(_columnIndexOfAttachmentUri)) {
            _tmpAttachmentUri = null
          } else {
            _tmpAttachmentUri = _stmt.getText(_columnIndexOfAttachmentUri)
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
          _item = CertificationEntity(id = _tmpId,
              accountId = _tmpAccountId,
              userId = _tmpUserId,
              name = _tmpName,
              issuer = _tmpIssuer,
              number = _tmpNumber,
              dateIssued = _tmpDateIssued,
              expirationDate = _tmpExpirationDate,
              notes = _tmpNotes,
              attachmentUri = _tmpAttachmentUri,
              createdAt = _tmpCreatedAt,
              updatedAt = _tmpUpdatedAt,
              deletedAt = _tmpDeletedAt,
              lastModifiedByRole = _tmpLastModifiedByRole,
              lastModifiedByUserId = _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        // Closed in finally, so an exception during mapping does not leave the statement open.
        _stmt.close()
      }
    }
  }

  /**
   * Both bounds are inclusive and compared as text, so fromIso, toIso and the stored
   * expirationDate must share one string format. A stored value equal to toIso is kept, but the
   * same date followed by a time part is longer, sorts after toIso and is dropped.
   */
  public override suspend fun listExpiringBetween(
    accountId: String,
    fromIso: String,
    toIso: String,
  ): List<CertificationEntity> {
    // A NULL expirationDate already fails BETWEEN, so rows without a date are left out either way.
    // Results come earliest date first.
    val _sql: String = """
        |
        |        SELECT * FROM certifications
        |        WHERE accountId = ?
        |          AND deletedAt IS NULL
        |          AND expirationDate IS NOT NULL
        |          AND expirationDate BETWEEN ? AND ?
        |        ORDER BY expirationDate ASC
        |    
        """.trimMargin()
    // Read-only and outside a transaction, like the other one-shot reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binds follow the placeholders: accountId at 1, fromIso at 2 and toIso at 3. If fromIso
        // sorts after toIso, BETWEEN matches nothing and the list comes back empty.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, fromIso)
        _argIndex = 3
        _stmt.bindText(_argIndex, toIso)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIssuer: Int = getColumnIndexOrThrow(_stmt, "issuer")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfDateIssued: Int = getColumnIndexOrThrow(_stmt, "dateIssued")
        val _columnIndexOfExpirationDate: Int = getColumnIndexOrThrow(_stmt, "expirationDate")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfAttachmentUri: Int = getColumnIndexOrThrow(_stmt, "attachmentUri")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // An empty range or an account with no dated active rows yields an empty list.
        val _result: MutableList<CertificationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CertificationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIssuer: String?
          if (_stmt.isNull(_columnIndexOfIssuer)) {
            _tmpIssuer = null
          } else {
            _tmpIssuer = _stmt.getText(_columnIndexOfIssuer)
          }
          val _tmpNumber: String?
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          }
          val _tmpDateIssued: String?
          if (_stmt.isNull(_columnIndexOfDateIssued)) {
            _tmpDateIssued = null
          } else {
            _tmpDateIssued = _stmt.getText(_columnIndexOfDateIssued)
          }
          val _tmpExpirationDate: String?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmpExpirationDate = null
          } else {
            _tmpExpirationDate = _stmt.getText(_columnIndexOfExpirationDate)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpAttachmentUri: String?
          if (_stmt.isNull(_columnIndexOfAttachmentUri)) {
            _tmpAttachmentUri = null
          } else {
            _tmpAttachmentUri = _stmt.getText(_columnIndexOfAttachmentUri)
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
          _item = CertificationEntity(id = _tmpId,
              accountId = _tmpAccountId,
              userId = _tmpUserId,
              name = _tmpName,
              issuer = _tmpIssuer,
              number = _tmpNumber,
              dateIssued = _tmpDateIssued,
              expirationDate = _tmpExpirationDate,
              notes = _tmpNotes,
              attachmentUri = _tmpAttachmentUri,
              createdAt = _tmpCreatedAt,
              updatedAt = _tmpUpdatedAt,
              deletedAt = _tmpDeletedAt,
              lastModifiedByRole = _tmpLastModifiedByRole,
              lastModifiedByUserId = _tmpLastModifiedByUserId)
          // Appended in ascending expirationDate order, as the SQL returns them.
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Marks a row deleted instead of removing it. The row then drops out of listForUser,
   * listAllActiveOnce and listExpiringBetween, but getByIdOnce and find still return it.
   */
  public override suspend fun softDelete(
    accountId: String,
    certId: String,
    whenIso: String,
  ): Unit {
    // deletedAt and updatedAt receive the same whenIso, so after this call the two columns are
    // equal for that row.
    val _sql: String = """
        |
        |        UPDATE certifications
        |        SET deletedAt = ?, updatedAt = ?
        |        WHERE accountId = ? AND id = ?
        |    
        """.trimMargin()
    // Writes inside a transaction. Because this changes the certifications table, active
    // listForUser collectors re-query afterwards.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // whenIso fills positions 1 and 2, then accountId and certId fill 3 and 4, in the order
        // the SET and WHERE placeholders appear.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, certId)
        // One step executes the UPDATE. When no row matches accountId and certId, nothing changes,
        // no error is raised and no row count is returned.
        _stmt.step()
      } finally {
        // Released even when the UPDATE throws.
        _stmt.close()
      }
    }
  }


  /**
   * Matches on userId and id rather than accountId, with no deletedAt filter, so it can return
   * soft-deleted rows.
   */
  public override suspend fun find(userId: String, id: String): CertificationEntity? {
    // The SQL is assembled only from fixed pieces. userId and id reach it as bound '?' values,
    // never as text pasted into the query.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM certifications WHERE userId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" LIMIT 1")
    val _sql: String = _stringBuilder.toString()
    // Read-only and outside a transaction, like getByIdOnce.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The index starts at 1 and is increased after each bind, so userId takes 1 and id takes
        // 2.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex++
        _stmt.bindText(_argIndex, id)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIssuer: Int = getColumnIndexOrThrow(_stmt, "issuer")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfDateIssued: Int = getColumnIndexOrThrow(_stmt, "dateIssued")
        val _columnIndexOfExpirationDate: Int = getColumnIndexOrThrow(_stmt, "expirationDate")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfAttachmentUri: Int = getColumnIndexOrThrow(_stmt, "attachmentUri")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: CertificationEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIssuer: String?
          if (_stmt.isNull(_columnIndexOfIssuer)) {
            _tmpIssuer = null
          } else {
            _tmpIssuer = _stmt.getText(_columnIndexOfIssuer)
          }
          val _tmpNumber: String?
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          }
          val _tmpDateIssued: String?
          if (_stmt.isNull(_columnIndexOfDateIssued)) {
            _tmpDateIssued = null
          } else {
            _tmpDateIssued = _stmt.getText(_columnIndexOfDateIssued)
          }
          val _tmpExpirationDate: String?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmpExpirationDate = null
          } else {
            _tmpExpirationDate = _stmt.getText(_columnIndexOfExpirationDate)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpAttachmentUri: String?
          if (_stmt.isNull(_columnIndexOfAttachmentUri)) {
            _tmpAttachmentUri = null
          } else {
            _tmpAttachmentUri = _stmt.getText(_columnIndexOfAttachmentUri)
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
          _result = CertificationEntity(id = _tmpId, accountId = _tmpAccountId, userId = _tmpUserId, name = _tmpName, issuer = _tmpIssuer, number = _tmpNumber, dateIssued = _tmpDateIssued, expirationDate = _tmpExpirationDate, notes = _tmpNotes, attachmentUri = _tmpAttachmentUri, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
        } else {
          // No match under this userId returns null.
          _result = null
        }
        // The lambda's last expression is its value, so this hands the row or null to
        // performSuspending without a labelled return.
        _result
      } finally {
        // Closed whether or not the read succeeded.
        _stmt.close()
      }
    }
  }

  /**
   * Removes the row outright, matched on userId and id. Unlike softDelete, nothing remains for
   * getByIdOnce or find afterwards, and a missing row is not an error.
   */
  public override suspend fun deleteById(userId: String, id: String): Unit {
    // Built from fixed text with two '?' placeholders, so the values are bound rather than spliced
    // into the SQL.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM certifications WHERE userId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    // A write inside a transaction, the same mode as upsert and softDelete. Collectors of
    // listForUser see the removal on their next emission.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // userId binds to position 1 and id to position 2, matching the WHERE clause order.
        _stmt.bindText(_argIndex, userId)
        _argIndex++
        _stmt.bindText(_argIndex, id)
        _argIndex++
        _stmt.step()
      } finally {
        // Released even if the DELETE throws.
        _stmt.close()
      }
    }
  }

  /**
   * Every column is bound and read only as text or null, so this DAO needs no type converters and
   * reports an empty list.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
