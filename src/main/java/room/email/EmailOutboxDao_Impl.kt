/*
 * Stores and reads outgoing email records in the email_outbox table through Room, one row per
 * message tied to an account, a document (type, number and revision) and a recipient. Writes go
 * through two adapters built once in init: an insert that skips clashing rows, and an upsert that
 * inserts or else updates by id. Reads find each column by name and copy all 24 into an
 * EmailOutboxEntity, checking isNull for the nullable ones. Lists and counts that must stay
 * current return Flows that run again when email_outbox changes. The other methods are suspend
 * calls on a read-only connection, or, for writes, inside a transaction.
 */
package room.email

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Takes the database this DAO works on. Every query and write below goes through this one
 * instance. Apart from it, the class keeps only the two statement adapters, so calls share no
 * other state and can run in any order.
 */
class EmailOutboxDao_Impl(
    __db: RoomDatabase,
) : EmailOutboxDao {

    /**
     * Passed to performSuspending and createFlow on every call. createFlow also uses it to learn
     * when email_outbox has been written, so the Flow-returning methods know when to query again.
     */
    private val __db: RoomDatabase
    /**
     * Used only by insertIgnore. Its INSERT OR IGNORE turns a clash with an existing unique key
     * into a no-op. The call returns normally, and the stored row keeps all of its old values.
     */
    private val __insertAdapterOfEmailOutboxEntity: EntityInsertAdapter<EmailOutboxEntity>
    /**
     * Used only by upsert. It pairs a plain INSERT with an UPDATE matched on id, so one call
     * writes the record whether or not a row with that id already exists, and every stored column
     * is replaced.
     */
    private val __upsertAdapterOfEmailOutboxEntity: EntityUpsertAdapter<EmailOutboxEntity>

    /**
     * Both adapters are built here, before any method can use them. Each holds its own SQL text
     * and bind logic. The three bind blocks must list the same 24 fields in the same order as
     * their column lists, or values land in the wrong columns.
     */
    init {
        this.__db = __db
        // The column list and the placeholders are in matching order: placeholder n receives the
        // value bound at index n in bind below. Adding a column means extending the column list,
        // the ? count and the binds of all three statements together.
        this.__insertAdapterOfEmailOutboxEntity = object : EntityInsertAdapter<EmailOutboxEntity>() {
            // OR IGNORE makes SQLite skip the row instead of raising an error when it would break
            // a uniqueness rule. No exception reaches insertIgnore, so a duplicate cannot be told
            // apart from a fresh insert.
            protected override fun createQuery(): String = "INSERT OR IGNORE INTO `email_outbox` (`id`,`accountId`,`docType`,`docNumber`,`revision`,`jobId`,`customerId`,`changeOrderId`,`toEmail`,`subject`,`body`,`sendMode`,`localAttachmentUri`,`cloudAttachmentPath`,`status`,`attempts`,`lastError`,`providerMessageId`,`idempotencyKey`,`createdAt`,`lastAttemptAt`,`sentAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Indexes are 1-based and follow the column list, from id at 1 to lastModifiedByUserId
            // at 24. Non-null fields are bound directly. Each nullable field is read into a local
            // once and bound as SQL NULL when absent, so a null value never reaches bindText.
            protected override fun bind(statement: SQLiteStatement, entity: EmailOutboxEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.accountId)
                statement.bindText(3, entity.docType)
                statement.bindText(4, entity.docNumber)
                // revision is widened to Long because SQLite integers are bound as 64-bit values.
                // The readers narrow it back with toInt(), so any value that started as an Int
                // comes back unchanged.
                statement.bindLong(5, entity.revision.toLong())
                // jobId, customerId and changeOrderId are optional links. Each null is stored as
                // SQL NULL, and the readers' isNull checks turn it back into null, so an absent
                // link survives a round trip.
                val _tmpJobId: String? = entity.jobId
                if (_tmpJobId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpJobId)
                }
                val _tmpCustomerId: String? = entity.customerId
                if (_tmpCustomerId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpCustomerId)
                }
                val _tmpChangeOrderId: String? = entity.changeOrderId
                if (_tmpChangeOrderId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpChangeOrderId)
                }
                statement.bindText(9, entity.toEmail)
                statement.bindText(10, entity.subject)
                statement.bindText(11, entity.body)
                statement.bindText(12, entity.sendMode)
                // The two attachment locations are bound independently. A row can hold a local
                // URI, a cloud path, both or neither, and nothing in these binds requires either
                // one to be set.
                val _tmpLocalAttachmentUri: String? = entity.localAttachmentUri
                if (_tmpLocalAttachmentUri == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpLocalAttachmentUri)
                }
                val _tmpCloudAttachmentPath: String? = entity.cloudAttachmentPath
                if (_tmpCloudAttachmentPath == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpCloudAttachmentPath)
                }
                // status is plain text here. The queries below only name QUEUED, UPLOADING,
                // SENDING, FAILED, SENT and CANCELED. A row with any other value is therefore
                // returned by none of the status-filtered queries, only by the id, key, document
                // and listAllOnce lookups.
                statement.bindText(15, entity.status)
                // attempts is stored as a 64-bit integer, like revision, and narrowed back to Int
                // when read. Nothing here checks or limits its value.
                statement.bindLong(16, entity.attempts.toLong())
                val _tmpLastError: String? = entity.lastError
                if (_tmpLastError == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmpLastError)
                }
                val _tmpProviderMessageId: String? = entity.providerMessageId
                if (_tmpProviderMessageId == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpProviderMessageId)
                }
                // idempotencyKey is always bound, never null. getByIdempotencyKey looks rows up by
                // it together with accountId.
                statement.bindText(19, entity.idempotencyKey)
                // createdAt is stored as text. Every ordering and cutoff test below compares it as
                // text, so time order holds only when all values share one fixed-width,
                // most-significant-first format. For example, "9" sorts after "10" as text.
                statement.bindText(20, entity.createdAt)
                val _tmpLastAttemptAt: String? = entity.lastAttemptAt
                if (_tmpLastAttemptAt == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, _tmpLastAttemptAt)
                }
                // sentAt and lastAttemptAt may be null. listSent orders by sentAt, so a null
                // stored here decides where the row appears in that list.
                val _tmpSentAt: String? = entity.sentAt
                if (_tmpSentAt == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, _tmpSentAt)
                }
                val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
                if (_tmpLastModifiedByRole == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindText(23, _tmpLastModifiedByRole)
                }
                val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
                if (_tmpLastModifiedByUserId == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, _tmpLastModifiedByUserId)
                }
            }
        }
        // EntityUpsertAdapter first runs the insert built from the first adapter. When that fails
        // on a unique constraint, it runs the update with the same entity instead. A new id and an
        // existing id are both handled by one upsert call.
        this.__upsertAdapterOfEmailOutboxEntity = EntityUpsertAdapter<EmailOutboxEntity>(object : EntityInsertAdapter<EmailOutboxEntity>() {
            // Unlike the insert adapter, this INSERT has no conflict clause. A clash therefore
            // raises the constraint error that the upsert adapter catches in order to switch to
            // the UPDATE.
            protected override fun createQuery(): String = "INSERT INTO `email_outbox` (`id`,`accountId`,`docType`,`docNumber`,`revision`,`jobId`,`customerId`,`changeOrderId`,`toEmail`,`subject`,`body`,`sendMode`,`localAttachmentUri`,`cloudAttachmentPath`,`status`,`attempts`,`lastError`,`providerMessageId`,`idempotencyKey`,`createdAt`,`lastAttemptAt`,`sentAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Same 24 bindings, in the same order, as the insert-or-ignore adapter. The two blocks
            // must stay identical, and so must the UPDATE binds below, or the insert path and the
            // update path would store a field in different columns.
            protected override fun bind(statement: SQLiteStatement, entity: EmailOutboxEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.accountId)
                statement.bindText(3, entity.docType)
                statement.bindText(4, entity.docNumber)
                statement.bindLong(5, entity.revision.toLong())
                val _tmpJobId: String? = entity.jobId
                if (_tmpJobId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpJobId)
                }
                val _tmpCustomerId: String? = entity.customerId
                if (_tmpCustomerId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpCustomerId)
                }
                val _tmpChangeOrderId: String? = entity.changeOrderId
                if (_tmpChangeOrderId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpChangeOrderId)
                }
                statement.bindText(9, entity.toEmail)
                statement.bindText(10, entity.subject)
                statement.bindText(11, entity.body)
                statement.bindText(12, entity.sendMode)
                val _tmpLocalAttachmentUri: String? = entity.localAttachmentUri
                if (_tmpLocalAttachmentUri == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpLocalAttachmentUri)
                }
                val _tmpCloudAttachmentPath: String? = entity.cloudAttachmentPath
                if (_tmpCloudAttachmentPath == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpCloudAttachmentPath)
                }
                // On both upsert paths, status comes straight from the entity. Whatever the caller
                // holds overwrites the stored status, even if the row has since moved on, for
                // example to SENT.
                statement.bindText(15, entity.status)
                statement.bindLong(16, entity.attempts.toLong())
                val _tmpLastError: String? = entity.lastError
                if (_tmpLastError == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmpLastError)
                }
                val _tmpProviderMessageId: String? = entity.providerMessageId
                if (_tmpProviderMessageId == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpProviderMessageId)
                }
                // idempotencyKey is written on the insert path and, through the UPDATE below,
                // overwritten on the update path as well.
                statement.bindText(19, entity.idempotencyKey)
                statement.bindText(20, entity.createdAt)
                val _tmpLastAttemptAt: String? = entity.lastAttemptAt
                if (_tmpLastAttemptAt == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, _tmpLastAttemptAt)
                }
                val _tmpSentAt: String? = entity.sentAt
                if (_tmpSentAt == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, _tmpSentAt)
                }
                val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
                if (_tmpLastModifiedByRole == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindText(23, _tmpLastModifiedByRole)
                }
                val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
                if (_tmpLastModifiedByUserId == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, _tmpLastModifiedByUserId)
                }
            }
        }, object : EntityDeleteOrUpdateAdapter<EmailOutboxEntity>() {
            // The UPDATE sets every column, id included, and matches on id. Positions 1 and 25
            // both take entity.id, so setting id leaves the key unchanged. If no row has that id,
            // this statement alone changes nothing and inserts nothing.
            protected override fun createQuery(): String = "UPDATE `email_outbox` SET `id` = ?,`accountId` = ?,`docType` = ?,`docNumber` = ?,`revision` = ?,`jobId` = ?,`customerId` = ?,`changeOrderId` = ?,`toEmail` = ?,`subject` = ?,`body` = ?,`sendMode` = ?,`localAttachmentUri` = ?,`cloudAttachmentPath` = ?,`status` = ?,`attempts` = ?,`lastError` = ?,`providerMessageId` = ?,`idempotencyKey` = ?,`createdAt` = ?,`lastAttemptAt` = ?,`sentAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

            // Positions 1 to 24 repeat the insert binding exactly. Only the extra key at position
            // 25 is added at the end.
            protected override fun bind(statement: SQLiteStatement, entity: EmailOutboxEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.accountId)
                statement.bindText(3, entity.docType)
                statement.bindText(4, entity.docNumber)
                statement.bindLong(5, entity.revision.toLong())
                val _tmpJobId: String? = entity.jobId
                if (_tmpJobId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpJobId)
                }
                val _tmpCustomerId: String? = entity.customerId
                if (_tmpCustomerId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpCustomerId)
                }
                val _tmpChangeOrderId: String? = entity.changeOrderId
                if (_tmpChangeOrderId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpChangeOrderId)
                }
                statement.bindText(9, entity.toEmail)
                statement.bindText(10, entity.subject)
                statement.bindText(11, entity.body)
                statement.bindText(12, entity.sendMode)
                val _tmpLocalAttachmentUri: String? = entity.localAttachmentUri
                if (_tmpLocalAttachmentUri == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpLocalAttachmentUri)
                }
                val _tmpCloudAttachmentPath: String? = entity.cloudAttachmentPath
                if (_tmpCloudAttachmentPath == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpCloudAttachmentPath)
                }
                // On the update path, status and attempts from the given entity replace the stored
                // ones outright. No counter is added to, so the caller must supply the exact value
                // it wants stored.
                statement.bindText(15, entity.status)
                statement.bindLong(16, entity.attempts.toLong())
                val _tmpLastError: String? = entity.lastError
                if (_tmpLastError == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmpLastError)
                }
                val _tmpProviderMessageId: String? = entity.providerMessageId
                if (_tmpProviderMessageId == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpProviderMessageId)
                }
                statement.bindText(19, entity.idempotencyKey)
                // createdAt is overwritten too. An upsert carrying a new timestamp moves the row
                // in every createdAt-ordered query, and can move it across the cutoff used by the
                // legacy methods.
                statement.bindText(20, entity.createdAt)
                val _tmpLastAttemptAt: String? = entity.lastAttemptAt
                if (_tmpLastAttemptAt == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, _tmpLastAttemptAt)
                }
                val _tmpSentAt: String? = entity.sentAt
                if (_tmpSentAt == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, _tmpSentAt)
                }
                val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
                if (_tmpLastModifiedByRole == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindText(23, _tmpLastModifiedByRole)
                }
                val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
                if (_tmpLastModifiedByUserId == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, _tmpLastModifiedByUserId)
                }
                // WHERE clause key
                statement.bindText(25, entity.id)
            }
        })
    }

    /**
     * Emits the account's rows whose status is QUEUED, UPLOADING, SENDING or FAILED, newest
     * createdAt first, and emits again each time email_outbox changes. SENT and CANCELED rows, and
     * rows of other accounts, never appear.
     */
    override fun listActive(accountId: String): Flow<List<EmailOutboxEntity>> {
        // FAILED is listed here but not in the legacy or in-flight queries. Failed rows therefore
        // stay visible in this list, while cancelLegacyInFlight and observeInFlightForDoc both
        // leave them out.
        val _sql: String = """
        SELECT * FROM email_outbox
        WHERE accountId = ?
          AND status IN ('QUEUED','UPLOADING','SENDING','FAILED')
        ORDER BY createdAt DESC
    """
        // createFlow runs the block once when collected, and again whenever email_outbox is
        // written. The false argument means a run is not wrapped in a transaction. Each run
        // prepares and closes its own statement, so nothing carries over between emissions.
        return androidx.room.coroutines.createFlow(this.__db, false, arrayOf("email_outbox")) { _connection ->
            var _argIndex: Int = 1
            
            // The statement is closed in finally even when a column lookup or row read throws, so
            // a failed run does not leave it open.
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // _argIndex stays 1 because accountId is the only placeholder in this query.
                _stmt.bindText(_argIndex, accountId)
                // Column positions are looked up by name once per run, before stepping. The
                // mapping below therefore does not depend on the order in which SELECT * returns
                // columns. A missing column throws here instead of reading the wrong slot.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
                val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
                val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
                val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
                val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
                val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
                val _columnIndexOfToEmail: Int = getColumnIndexOrThrow(_stmt, "toEmail")
                val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
                val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
                val _columnIndexOfSendMode: Int = getColumnIndexOrThrow(_stmt, "sendMode")
                val _columnIndexOfLocalAttachmentUri: Int = getColumnIndexOrThrow(_stmt, "localAttachmentUri")
                val _columnIndexOfCloudAttachmentPath: Int = getColumnIndexOrThrow(_stmt, "cloudAttachmentPath")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfAttempts: Int = getColumnIndexOrThrow(_stmt, "attempts")
                val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "lastError")
                val _columnIndexOfProviderMessageId: Int = getColumnIndexOrThrow(_stmt, "providerMessageId")
                val _columnIndexOfIdempotencyKey: Int = getColumnIndexOrThrow(_stmt, "idempotencyKey")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfLastAttemptAt: Int = getColumnIndexOrThrow(_stmt, "lastAttemptAt")
                val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                // If the account has no active rows, the emission is an empty list, never null.
                val _result: MutableList<EmailOutboxEntity> = mutableListOf()
                // step() moves to the next row and returns false after the last one, so the loop
                // builds one entity per matching row, in the order the query returned them.
                while (_stmt.step()) {
                    val _item: EmailOutboxEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpDocType: String
                    _tmpDocType = _stmt.getText(_columnIndexOfDocType)
                    val _tmpDocNumber: String
                    _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
                    val _tmpRevision: Int
                    // getLong followed by toInt mirrors the Long binding of revision. A revision
                    // written from an Int comes back as the same Int.
                    _tmpRevision = _stmt.getLong(_columnIndexOfRevision).toInt()
                    // Each nullable column is tested with isNull before it is read, so SQL NULL
                    // becomes Kotlin null. The non-null columns are read with no test, matching
                    // the non-null binds in the adapters.
                    val _tmpJobId: String?
                    if (_stmt.isNull(_columnIndexOfJobId)) {
                        _tmpJobId = null
                    } else {
                        _tmpJobId = _stmt.getText(_columnIndexOfJobId)
                    }
                    val _tmpCustomerId: String?
                    if (_stmt.isNull(_columnIndexOfCustomerId)) {
                        _tmpCustomerId = null
                    } else {
                        _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
                    }
                    val _tmpChangeOrderId: String?
                    if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
                        _tmpChangeOrderId = null
                    } else {
                        _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
                    }
                    val _tmpToEmail: String
                    _tmpToEmail = _stmt.getText(_columnIndexOfToEmail)
                    val _tmpSubject: String
                    _tmpSubject = _stmt.getText(_columnIndexOfSubject)
                    val _tmpBody: String
                    _tmpBody = _stmt.getText(_columnIndexOfBody)
                    val _tmpSendMode: String
                    _tmpSendMode = _stmt.getText(_columnIndexOfSendMode)
                    val _tmpLocalAttachmentUri: String?
                    if (_stmt.isNull(_columnIndexOfLocalAttachmentUri)) {
                        _tmpLocalAttachmentUri = null
                    } else {
                        _tmpLocalAttachmentUri = _stmt.getText(_columnIndexOfLocalAttachmentUri)
                    }
                    val _tmpCloudAttachmentPath: String?
                    if (_stmt.isNull(_columnIndexOfCloudAttachmentPath)) {
                        _tmpCloudAttachmentPath = null
                    } else {
                        _tmpCloudAttachmentPath = _stmt.getText(_columnIndexOfCloudAttachmentPath)
                    }
                    val _tmpStatus: String
                    // Because of the WHERE clause, status here is always one of QUEUED, UPLOADING,
                    // SENDING or FAILED.
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    val _tmpAttempts: Int
                    _tmpAttempts = _stmt.getLong(_columnIndexOfAttempts).toInt()
                    val _tmpLastError: String?
                    if (_stmt.isNull(_columnIndexOfLastError)) {
                        _tmpLastError = null
                    } else {
                        _tmpLastError = _stmt.getText(_columnIndexOfLastError)
                    }
                    val _tmpProviderMessageId: String?
                    if (_stmt.isNull(_columnIndexOfProviderMessageId)) {
                        _tmpProviderMessageId = null
                    } else {
                        _tmpProviderMessageId = _stmt.getText(_columnIndexOfProviderMessageId)
                    }
                    val _tmpIdempotencyKey: String
                    _tmpIdempotencyKey = _stmt.getText(_columnIndexOfIdempotencyKey)
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpLastAttemptAt: String?
                    if (_stmt.isNull(_columnIndexOfLastAttemptAt)) {
                        _tmpLastAttemptAt = null
                    } else {
                        _tmpLastAttemptAt = _stmt.getText(_columnIndexOfLastAttemptAt)
                    }
                    val _tmpSentAt: String?
                    if (_stmt.isNull(_columnIndexOfSentAt)) {
                        _tmpSentAt = null
                    } else {
                        _tmpSentAt = _stmt.getText(_columnIndexOfSentAt)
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
                    // The arguments are positional and must follow the entity constructor's
                    // parameter order, which matches the adapters' column list. Two swapped String
                    // arguments would still compile but would put data in the wrong property.
                    _item = EmailOutboxEntity(_tmpId,_tmpAccountId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpJobId,_tmpCustomerId,_tmpChangeOrderId,_tmpToEmail,_tmpSubject,_tmpBody,_tmpSendMode,_tmpLocalAttachmentUri,_tmpCloudAttachmentPath,_tmpStatus,_tmpAttempts,_tmpLastError,_tmpProviderMessageId,_tmpIdempotencyKey,_tmpCreatedAt,_tmpLastAttemptAt,_tmpSentAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
                    // Rows are appended as read, so the list keeps the newest-first order set by
                    // ORDER BY createdAt DESC.
                    _result.add(_item)
                }
                // The finished list is the value of the block and becomes one Flow emission.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Emits the account's SENT rows, most recent sentAt first, and queries again on every change
     * to email_outbox. Once updateStatus writes SENT for a row, the row leaves listActive and
     * appears here on the next emissions of both Flows.
     */
    override fun listSent(accountId: String): Flow<List<EmailOutboxEntity>> {
        // In SQLite, NULL sorts lowest, so under DESC any SENT row with a null sentAt comes last.
        // sentAt is compared as text, like createdAt, so its order is textual.
        val _sql: String = """
        SELECT * FROM email_outbox
        WHERE accountId = ?
          AND status = 'SENT'
        ORDER BY sentAt DESC
    """
        // Same setup as listActive: a fresh statement per emission and no transaction. The only
        // differences are the WHERE and ORDER BY clauses.
        return androidx.room.coroutines.createFlow(this.__db, false, arrayOf("email_outbox")) { _connection ->
            var _argIndex: Int = 1
            
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Only the account is bound. The SENT filter is a literal in the SQL, not a
                // parameter.
                _stmt.bindText(_argIndex, accountId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
                val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
                val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
                val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
                val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
                val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
                val _columnIndexOfToEmail: Int = getColumnIndexOrThrow(_stmt, "toEmail")
                val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
                val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
                val _columnIndexOfSendMode: Int = getColumnIndexOrThrow(_stmt, "sendMode")
                val _columnIndexOfLocalAttachmentUri: Int = getColumnIndexOrThrow(_stmt, "localAttachmentUri")
                val _columnIndexOfCloudAttachmentPath: Int = getColumnIndexOrThrow(_stmt, "cloudAttachmentPath")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfAttempts: Int = getColumnIndexOrThrow(_stmt, "attempts")
                val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "lastError")
                val _columnIndexOfProviderMessageId: Int = getColumnIndexOrThrow(_stmt, "providerMessageId")
                val _columnIndexOfIdempotencyKey: Int = getColumnIndexOrThrow(_stmt, "idempotencyKey")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfLastAttemptAt: Int = getColumnIndexOrThrow(_stmt, "lastAttemptAt")
                val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                // For an account with no sent mail, the emission is an empty list.
                val _result: MutableList<EmailOutboxEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: EmailOutboxEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpDocType: String
                    _tmpDocType = _stmt.getText(_columnIndexOfDocType)
                    val _tmpDocNumber: String
                    _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
                    val _tmpRevision: Int
                    _tmpRevision = _stmt.getLong(_columnIndexOfRevision).toInt()
                    val _tmpJobId: String?
                    if (_stmt.isNull(_columnIndexOfJobId)) {
                        _tmpJobId = null
                    } else {
                        _tmpJobId = _stmt.getText(_columnIndexOfJobId)
                    }
                    val _tmpCustomerId: String?
                    if (_stmt.isNull(_columnIndexOfCustomerId)) {
                        _tmpCustomerId = null
                    } else {
                        _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
                    }
                    val _tmpChangeOrderId: String?
                    if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
                        _tmpChangeOrderId = null
                    } else {
                        _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
                    }
                    val _tmpToEmail: String
                    _tmpToEmail = _stmt.getText(_columnIndexOfToEmail)
                    val _tmpSubject: String
                    _tmpSubject = _stmt.getText(_columnIndexOfSubject)
                    val _tmpBody: String
                    _tmpBody = _stmt.getText(_columnIndexOfBody)
                    val _tmpSendMode: String
                    _tmpSendMode = _stmt.getText(_columnIndexOfSendMode)
                    val _tmpLocalAttachmentUri: String?
                    if (_stmt.isNull(_columnIndexOfLocalAttachmentUri)) {
                        _tmpLocalAttachmentUri = null
                    } else {
                        _tmpLocalAttachmentUri = _stmt.getText(_columnIndexOfLocalAttachmentUri)
                    }
                    val _tmpCloudAttachmentPath: String?
                    if (_stmt.isNull(_columnIndexOfCloudAttachmentPath)) {
                        _tmpCloudAttachmentPath = null
                    } else {
                        _tmpCloudAttachmentPath = _stmt.getText(_columnIndexOfCloudAttachmentPath)
                    }
                    val _tmpStatus: String
                    // Because of the WHERE clause, status is always SENT here.
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    val _tmpAttempts: Int
                    _tmpAttempts = _stmt.getLong(_columnIndexOfAttempts).toInt()
                    val _tmpLastError: String?
                    if (_stmt.isNull(_columnIndexOfLastError)) {
                        _tmpLastError = null
                    } else {
                        _tmpLastError = _stmt.getText(_columnIndexOfLastError)
                    }
                    val _tmpProviderMessageId: String?
                    if (_stmt.isNull(_columnIndexOfProviderMessageId)) {
                        _tmpProviderMessageId = null
                    } else {
                        _tmpProviderMessageId = _stmt.getText(_columnIndexOfProviderMessageId)
                    }
                    val _tmpIdempotencyKey: String
                    _tmpIdempotencyKey = _stmt.getText(_columnIndexOfIdempotencyKey)
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpLastAttemptAt: String?
                    if (_stmt.isNull(_columnIndexOfLastAttemptAt)) {
                        _tmpLastAttemptAt = null
                    } else {
                        _tmpLastAttemptAt = _stmt.getText(_columnIndexOfLastAttemptAt)
                    }
                    // sentAt stays nullable even though this query filters on SENT. Nothing in the
                    // SQL requires it to be set, so users of this list still receive String?.
                    val _tmpSentAt: String?
                    if (_stmt.isNull(_columnIndexOfSentAt)) {
                        _tmpSentAt = null
                    } else {
                        _tmpSentAt = _stmt.getText(_columnIndexOfSentAt)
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
                    _item = EmailOutboxEntity(_tmpId,_tmpAccountId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpJobId,_tmpCustomerId,_tmpChangeOrderId,_tmpToEmail,_tmpSubject,_tmpBody,_tmpSendMode,_tmpLocalAttachmentUri,_tmpCloudAttachmentPath,_tmpStatus,_tmpAttempts,_tmpLastError,_tmpProviderMessageId,_tmpIdempotencyKey,_tmpCreatedAt,_tmpLastAttemptAt,_tmpSentAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns, once, every row in QUEUED, UPLOADING or SENDING whose createdAt is textually less
     * than cutoff, across all accounts. It uses the same WHERE clause as cancelLegacyInFlight. If
     * nothing writes in between, calling it first shows exactly the rows that the cancel will
     * change.
     */
    override suspend fun listLegacyInFlight(cutoff: String): List<EmailOutboxEntity> {
        // There is no accountId filter. Unlike the other lists, this query covers every account in
        // the table.
        val _sql: String = """
        SELECT * FROM email_outbox
        WHERE status IN ('QUEUED','UPLOADING','SENDING') AND createdAt < ?
    """
        // Runs once on a read-only connection with no transaction and returns a plain List, not a
        // Flow, so later changes to the table are not seen.
        return androidx.room.util.performSuspending(__db, true, false) { _connection ->
            val statement: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                
                // cutoff is compared with < as text, so a row whose createdAt equals cutoff is
                // left out. For example, a cutoff of "5" selects createdAt "4" but not "5".
                statement.bindText(_argIndex, cutoff)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(statement, "accountId")
                val _columnIndexOfDocType: Int = getColumnIndexOrThrow(statement, "docType")
                val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(statement, "docNumber")
                val _columnIndexOfRevision: Int = getColumnIndexOrThrow(statement, "revision")
                val _columnIndexOfJobId: Int = getColumnIndexOrThrow(statement, "jobId")
                val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(statement, "customerId")
                val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(statement, "changeOrderId")
                val _columnIndexOfToEmail: Int = getColumnIndexOrThrow(statement, "toEmail")
                val _columnIndexOfSubject: Int = getColumnIndexOrThrow(statement, "subject")
                val _columnIndexOfBody: Int = getColumnIndexOrThrow(statement, "body")
                val _columnIndexOfSendMode: Int = getColumnIndexOrThrow(statement, "sendMode")
                val _columnIndexOfLocalAttachmentUri: Int = getColumnIndexOrThrow(statement, "localAttachmentUri")
                val _columnIndexOfCloudAttachmentPath: Int = getColumnIndexOrThrow(statement, "cloudAttachmentPath")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(statement, "status")
                val _columnIndexOfAttempts: Int = getColumnIndexOrThrow(statement, "attempts")
                val _columnIndexOfLastError: Int = getColumnIndexOrThrow(statement, "lastError")
                val _columnIndexOfProviderMessageId: Int = getColumnIndexOrThrow(statement, "providerMessageId")
                val _columnIndexOfIdempotencyKey: Int = getColumnIndexOrThrow(statement, "idempotencyKey")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(statement, "createdAt")
                val _columnIndexOfLastAttemptAt: Int = getColumnIndexOrThrow(statement, "lastAttemptAt")
                val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(statement, "sentAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(statement, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(statement, "lastModifiedByUserId")
                // There is no ORDER BY, so the list order is whatever SQLite produces.
                val _result: MutableList<EmailOutboxEntity> = mutableListOf()
                while (statement.step()) {
                    val _item: EmailOutboxEntity
                    val _tmpId: String
                    _tmpId = statement.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = statement.getText(_columnIndexOfAccountId)
                    val _tmpDocType: String
                    _tmpDocType = statement.getText(_columnIndexOfDocType)
                    val _tmpDocNumber: String
                    _tmpDocNumber = statement.getText(_columnIndexOfDocNumber)
                    val _tmpRevision: Int
                    _tmpRevision = statement.getLong(_columnIndexOfRevision).toInt()
                    val _tmpJobId: String?
                    if (statement.isNull(_columnIndexOfJobId)) {
                        _tmpJobId = null
                    } else {
                        _tmpJobId = statement.getText(_columnIndexOfJobId)
                    }
                    val _tmpCustomerId: String?
                    if (statement.isNull(_columnIndexOfCustomerId)) {
                        _tmpCustomerId = null
                    } else {
                        _tmpCustomerId = statement.getText(_columnIndexOfCustomerId)
                    }
                    val _tmpChangeOrderId: String?
                    if (statement.isNull(_columnIndexOfChangeOrderId)) {
                        _tmpChangeOrderId = null
                    } else {
                        _tmpChangeOrderId = statement.getText(_columnIndexOfChangeOrderId)
                    }
                    val _tmpToEmail: String
                    _tmpToEmail = statement.getText(_columnIndexOfToEmail)
                    val _tmpSubject: String
                    _tmpSubject = statement.getText(_columnIndexOfSubject)
                    val _tmpBody: String
                    _tmpBody = statement.getText(_columnIndexOfBody)
                    val _tmpSendMode: String
                    _tmpSendMode = statement.getText(_columnIndexOfSendMode)
                    val _tmpLocalAttachmentUri: String?
                    if (statement.isNull(_columnIndexOfLocalAttachmentUri)) {
                        _tmpLocalAttachmentUri = null
                    } else {
                        _tmpLocalAttachmentUri = statement.getText(_columnIndexOfLocalAttachmentUri)
                    }
                    val _tmpCloudAttachmentPath: String?
                    if (statement.isNull(_columnIndexOfCloudAttachmentPath)) {
                        _tmpCloudAttachmentPath = null
                    } else {
                        _tmpCloudAttachmentPath = statement.getText(_columnIndexOfCloudAttachmentPath)
                    }
                    val _tmpStatus: String
                    // Here status is always QUEUED, UPLOADING or SENDING, and createdAt is always
                    // textually below cutoff.
                    _tmpStatus = statement.getText(_columnIndexOfStatus)
                    val _tmpAttempts: Int
                    _tmpAttempts = statement.getLong(_columnIndexOfAttempts).toInt()
                    val _tmpLastError: String?
                    if (statement.isNull(_columnIndexOfLastError)) {
                        _tmpLastError = null
                    } else {
                        _tmpLastError = statement.getText(_columnIndexOfLastError)
                    }
                    val _tmpProviderMessageId: String?
                    if (statement.isNull(_columnIndexOfProviderMessageId)) {
                        _tmpProviderMessageId = null
                    } else {
                        _tmpProviderMessageId = statement.getText(_columnIndexOfProviderMessageId)
                    }
                    val _tmpIdempotencyKey: String
                    _tmpIdempotencyKey = statement.getText(_columnIndexOfIdempotencyKey)
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = statement.getText(_columnIndexOfCreatedAt)
                    val _tmpLastAttemptAt: String?
                    if (statement.isNull(_columnIndexOfLastAttemptAt)) {
                        _tmpLastAttemptAt = null
                    } else {
                        _tmpLastAttemptAt = statement.getText(_columnIndexOfLastAttemptAt)
                    }
                    val _tmpSentAt: String?
                    if (statement.isNull(_columnIndexOfSentAt)) {
                        _tmpSentAt = null
                    } else {
                        _tmpSentAt = statement.getText(_columnIndexOfSentAt)
                    }
                    val _tmpLastModifiedByRole: String?
                    if (statement.isNull(_columnIndexOfLastModifiedByRole)) {
                        _tmpLastModifiedByRole = null
                    } else {
                        _tmpLastModifiedByRole = statement.getText(_columnIndexOfLastModifiedByRole)
                    }
                    val _tmpLastModifiedByUserId: String?
                    if (statement.isNull(_columnIndexOfLastModifiedByUserId)) {
                        _tmpLastModifiedByUserId = null
                    } else {
                        _tmpLastModifiedByUserId = statement.getText(_columnIndexOfLastModifiedByUserId)
                    }
                    _item = EmailOutboxEntity(_tmpId,_tmpAccountId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpJobId,_tmpCustomerId,_tmpChangeOrderId,_tmpToEmail,_tmpSubject,_tmpBody,_tmpSendMode,_tmpLocalAttachmentUri,_tmpCloudAttachmentPath,_tmpStatus,_tmpAttempts,_tmpLastError,_tmpProviderMessageId,_tmpIdempotencyKey,_tmpCreatedAt,_tmpLastAttemptAt,_tmpSentAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
                    _result.add(_item)
                }
                // An empty list means no old in-flight rows exist. The matching cancel would then
                // return 0.
                _result
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Returns the row with this id only if it also belongs to accountId, and null otherwise. A
     * matching id stored under a different account yields null, the same as an id that does not
     * exist.
     */
    override suspend fun getById(accountId: String, id: String): EmailOutboxEntity? {
        // The placeholders run id then accountId, the reverse of the parameter list. That is why
        // id is bound at 1 and accountId at 2 below.
        val _sql: String = "SELECT * FROM email_outbox WHERE id = ? AND accountId = ?"
        return androidx.room.util.performSuspending(__db, true, false) { _connection ->
            val statement: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                
                // Swapping these two binds would still compile and run, but it would look up id
                // against the account value and return null for real rows.
                statement.bindText(_argIndex, id)
                _argIndex = 2
                statement.bindText(_argIndex, accountId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(statement, "accountId")
                val _columnIndexOfDocType: Int = getColumnIndexOrThrow(statement, "docType")
                val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(statement, "docNumber")
                val _columnIndexOfRevision: Int = getColumnIndexOrThrow(statement, "revision")
                val _columnIndexOfJobId: Int = getColumnIndexOrThrow(statement, "jobId")
                val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(statement, "customerId")
                val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(statement, "changeOrderId")
                val _columnIndexOfToEmail: Int = getColumnIndexOrThrow(statement, "toEmail")
                val _columnIndexOfSubject: Int = getColumnIndexOrThrow(statement, "subject")
                val _columnIndexOfBody: Int = getColumnIndexOrThrow(statement, "body")
                val _columnIndexOfSendMode: Int = getColumnIndexOrThrow(statement, "sendMode")
                val _columnIndexOfLocalAttachmentUri: Int = getColumnIndexOrThrow(statement, "localAttachmentUri")
                val _columnIndexOfCloudAttachmentPath: Int = getColumnIndexOrThrow(statement, "cloudAttachmentPath")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(statement, "status")
                val _columnIndexOfAttempts: Int = getColumnIndexOrThrow(statement, "attempts")
                val _columnIndexOfLastError: Int = getColumnIndexOrThrow(statement, "lastError")
                val _columnIndexOfProviderMessageId: Int = getColumnIndexOrThrow(statement, "providerMessageId")
                val _columnIndexOfIdempotencyKey: Int = getColumnIndexOrThrow(statement, "idempotencyKey")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(statement, "createdAt")
                val _columnIndexOfLastAttemptAt: Int = getColumnIndexOrThrow(statement, "lastAttemptAt")
                val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(statement, "sentAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(statement, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(statement, "lastModifiedByUserId")
                // At most one row is read. step() is called once, and if it returns false the
                // result is null. If id is unique, no second row can match.
                val _result: EmailOutboxEntity?
                if (statement.step()) {
                    val _tmpId: String
                    _tmpId = statement.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    // Because of the WHERE clause, accountId read back here always equals the
                    // argument.
                    _tmpAccountId = statement.getText(_columnIndexOfAccountId)
                    val _tmpDocType: String
                    _tmpDocType = statement.getText(_columnIndexOfDocType)
                    val _tmpDocNumber: String
                    _tmpDocNumber = statement.getText(_columnIndexOfDocNumber)
                    val _tmpRevision: Int
                    _tmpRevision = statement.getLong(_columnIndexOfRevision).toInt()
                    val _tmpJobId: String?
                    if (statement.isNull(_columnIndexOfJobId)) {
                        _tmpJobId = null
                    } else {
                        _tmpJobId = statement.getText(_columnIndexOfJobId)
                    }
                    val _tmpCustomerId: String?
                    if (statement.isNull(_columnIndexOfCustomerId)) {
                        _tmpCustomerId = null
                    } else {
                        _tmpCustomerId = statement.getText(_columnIndexOfCustomerId)
                    }
                    val _tmpChangeOrderId: String?
                    if (statement.isNull(_columnIndexOfChangeOrderId)) {
                        _tmpChangeOrderId = null
                    } else {
                        _tmpChangeOrderId = statement.getText(_columnIndexOfChangeOrderId)
                    }
                    val _tmpToEmail: String
                    _tmpToEmail = statement.getText(_columnIndexOfToEmail)
                    val _tmpSubject: String
                    _tmpSubject = statement.getText(_columnIndexOfSubject)
                    val _tmpBody: String
                    _tmpBody = statement.getText(_columnIndexOfBody)
                    val _tmpSendMode: String
                    _tmpSendMode = statement.getText(_columnIndexOfSendMode)
                    val _tmpLocalAttachmentUri: String?
                    if (statement.isNull(_columnIndexOfLocalAttachmentUri)) {
                        _tmpLocalAttachmentUri = null
                    } else {
                        _tmpLocalAttachmentUri = statement.getText(_columnIndexOfLocalAttachmentUri)
                    }
                    val _tmpCloudAttachmentPath: String?
                    if (statement.isNull(_columnIndexOfCloudAttachmentPath)) {
                        _tmpCloudAttachmentPath = null
                    } else {
                        _tmpCloudAttachmentPath = statement.getText(_columnIndexOfCloudAttachmentPath)
                    }
                    val _tmpStatus: String
                    _tmpStatus = statement.getText(_columnIndexOfStatus)
                    val _tmpAttempts: Int
                    _tmpAttempts = statement.getLong(_columnIndexOfAttempts).toInt()
                    val _tmpLastError: String?
                    if (statement.isNull(_columnIndexOfLastError)) {
                        _tmpLastError = null
                    } else {
                        _tmpLastError = statement.getText(_columnIndexOfLastError)
                    }
                    val _tmpProviderMessageId: String?
                    if (statement.isNull(_columnIndexOfProviderMessageId)) {
                        _tmpProviderMessageId = null
                    } else {
                        _tmpProviderMessageId = statement.getText(_columnIndexOfProviderMessageId)
                    }
                    val _tmpIdempotencyKey: String
                    _tmpIdempotencyKey = statement.getText(_columnIndexOfIdempotencyKey)
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = statement.getText(_columnIndexOfCreatedAt)
                    val _tmpLastAttemptAt: String?
                    if (statement.isNull(_columnIndexOfLastAttemptAt)) {
                        _tmpLastAttemptAt = null
                    } else {
                        _tmpLastAttemptAt = statement.getText(_columnIndexOfLastAttemptAt)
                    }
                    val _tmpSentAt: String?
                    if (statement.isNull(_columnIndexOfSentAt)) {
                        _tmpSentAt = null
                    } else {
                        _tmpSentAt = statement.getText(_columnIndexOfSentAt)
                    }
                    val _tmpLastModifiedByRole: String?
                    if (statement.isNull(_columnIndexOfLastModifiedByRole)) {
                        _tmpLastModifiedByRole = null
                    } else {
                        _tmpLastModifiedByRole = statement.getText(_columnIndexOfLastModifiedByRole)
                    }
                    val _tmpLastModifiedByUserId: String?
                    if (statement.isNull(_columnIndexOfLastModifiedByUserId)) {
                        _tmpLastModifiedByUserId = null
                    } else {
                        _tmpLastModifiedByUserId = statement.getText(_columnIndexOfLastModifiedByUserId)
                    }
                    _result = EmailOutboxEntity(_tmpId,_tmpAccountId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpJobId,_tmpCustomerId,_tmpChangeOrderId,_tmpToEmail,_tmpSubject,_tmpBody,_tmpSendMode,_tmpLocalAttachmentUri,_tmpCloudAttachmentPath,_tmpStatus,_tmpAttempts,_tmpLastError,_tmpProviderMessageId,_tmpIdempotencyKey,_tmpCreatedAt,_tmpLastAttemptAt,_tmpSentAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
                } else {
                    // Reached when step() finds no row, meaning no match for this id and account
                    // pair.
                    _result = null
                }
                _result
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Looks up by id alone, with no account check, so it can return a row belonging to any
     * account. getById is the form that also requires the account to match.
     */
    override suspend fun getByIdOnly(id: String): EmailOutboxEntity? {
        // One placeholder, the id, bound at index 1.
        val _sql: String = "SELECT * FROM email_outbox WHERE id = ?"
        return androidx.room.util.performSuspending(__db, true, false) { _connection ->
            val statement: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                
                statement.bindText(_argIndex, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(statement, "accountId")
                val _columnIndexOfDocType: Int = getColumnIndexOrThrow(statement, "docType")
                val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(statement, "docNumber")
                val _columnIndexOfRevision: Int = getColumnIndexOrThrow(statement, "revision")
                val _columnIndexOfJobId: Int = getColumnIndexOrThrow(statement, "jobId")
                val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(statement, "customerId")
                val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(statement, "changeOrderId")
                val _columnIndexOfToEmail: Int = getColumnIndexOrThrow(statement, "toEmail")
                val _columnIndexOfSubject: Int = getColumnIndexOrThrow(statement, "subject")
                val _columnIndexOfBody: Int = getColumnIndexOrThrow(statement, "body")
                val _columnIndexOfSendMode: Int = getColumnIndexOrThrow(statement, "sendMode")
                val _columnIndexOfLocalAttachmentUri: Int = getColumnIndexOrThrow(statement, "localAttachmentUri")
                val _columnIndexOfCloudAttachmentPath: Int = getColumnIndexOrThrow(statement, "cloudAttachmentPath")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(statement, "status")
                val _columnIndexOfAttempts: Int = getColumnIndexOrThrow(statement, "attempts")
                val _columnIndexOfLastError: Int = getColumnIndexOrThrow(statement, "lastError")
                val _columnIndexOfProviderMessageId: Int = getColumnIndexOrThrow(statement, "providerMessageId")
                val _columnIndexOfIdempotencyKey: Int = getColumnIndexOrThrow(statement, "idempotencyKey")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(statement, "createdAt")
                val _columnIndexOfLastAttemptAt: Int = getColumnIndexOrThrow(statement, "lastAttemptAt")
                val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(statement, "sentAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(statement, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(statement, "lastModifiedByUserId")
                val _result: EmailOutboxEntity?
                if (statement.step()) {
                    val _tmpId: String
                    _tmpId = statement.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    // accountId comes from the row itself, so the caller learns which account owns
                    // the record.
                    _tmpAccountId = statement.getText(_columnIndexOfAccountId)
                    val _tmpDocType: String
                    _tmpDocType = statement.getText(_columnIndexOfDocType)
                    val _tmpDocNumber: String
                    _tmpDocNumber = statement.getText(_columnIndexOfDocNumber)
                    val _tmpRevision: Int
                    _tmpRevision = statement.getLong(_columnIndexOfRevision).toInt()
                    val _tmpJobId: String?
                    if (statement.isNull(_columnIndexOfJobId)) {
                        _tmpJobId = null
                    } else {
                        _tmpJobId = statement.getText(_columnIndexOfJobId)
                    }
                    val _tmpCustomerId: String?
                    if (statement.isNull(_columnIndexOfCustomerId)) {
                        _tmpCustomerId = null
                    } else {
                        _tmpCustomerId = statement.getText(_columnIndexOfCustomerId)
                    }
                    val _tmpChangeOrderId: String?
                    if (statement.isNull(_columnIndexOfChangeOrderId)) {
                        _tmpChangeOrderId = null
                    } else {
                        _tmpChangeOrderId = statement.getText(_columnIndexOfChangeOrderId)
                    }
                    val _tmpToEmail: String
                    _tmpToEmail = statement.getText(_columnIndexOfToEmail)
                    val _tmpSubject: String
                    _tmpSubject = statement.getText(_columnIndexOfSubject)
                    val _tmpBody: String
                    _tmpBody = statement.getText(_columnIndexOfBody)
                    val _tmpSendMode: String
                    _tmpSendMode = statement.getText(_columnIndexOfSendMode)
                    val _tmpLocalAttachmentUri: String?
                    if (statement.isNull(_columnIndexOfLocalAttachmentUri)) {
                        _tmpLocalAttachmentUri = null
                    } else {
                        _tmpLocalAttachmentUri = statement.getText(_columnIndexOfLocalAttachmentUri)
                    }
                    val _tmpCloudAttachmentPath: String?
                    if (statement.isNull(_columnIndexOfCloudAttachmentPath)) {
                        _tmpCloudAttachmentPath = null
                    } else {
                        _tmpCloudAttachmentPath = statement.getText(_columnIndexOfCloudAttachmentPath)
                    }
                    val _tmpStatus: String
                    _tmpStatus = statement.getText(_columnIndexOfStatus)
                    val _tmpAttempts: Int
                    _tmpAttempts = statement.getLong(_columnIndexOfAttempts).toInt()
                    val _tmpLastError: String?
                    if (statement.isNull(_columnIndexOfLastError)) {
                        _tmpLastError = null
                    } else {
                        _tmpLastError = statement.getText(_columnIndexOfLastError)
                    }
                    val _tmpProviderMessageId: String?
                    if (statement.isNull(_columnIndexOfProviderMessageId)) {
                        _tmpProviderMessageId = null
                    } else {
                        _tmpProviderMessageId = statement.getText(_columnIndexOfProviderMessageId)
                    }
                    val _tmpIdempotencyKey: String
                    _tmpIdempotencyKey = statement.getText(_columnIndexOfIdempotencyKey)
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = statement.getText(_columnIndexOfCreatedAt)
                    val _tmpLastAttemptAt: String?
                    if (statement.isNull(_columnIndexOfLastAttemptAt)) {
                        _tmpLastAttemptAt = null
                    } else {
                        _tmpLastAttemptAt = statement.getText(_columnIndexOfLastAttemptAt)
                    }
                    val _tmpSentAt: String?
                    if (statement.isNull(_columnIndexOfSentAt)) {
                        _tmpSentAt = null
                    } else {
                        _tmpSentAt = statement.getText(_columnIndexOfSentAt)
                    }
                    val _tmpLastModifiedByRole: String?
                    if (statement.isNull(_columnIndexOfLastModifiedByRole)) {
                        _tmpLastModifiedByRole = null
                    } else {
                        _tmpLastModifiedByRole = statement.getText(_columnIndexOfLastModifiedByRole)
                    }
                    val _tmpLastModifiedByUserId: String?
                    if (statement.isNull(_columnIndexOfLastModifiedByUserId)) {
                        _tmpLastModifiedByUserId = null
                    } else {
                        _tmpLastModifiedByUserId = statement.getText(_columnIndexOfLastModifiedByUserId)
                    }
                    _result = EmailOutboxEntity(_tmpId,_tmpAccountId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpJobId,_tmpCustomerId,_tmpChangeOrderId,_tmpToEmail,_tmpSubject,_tmpBody,_tmpSendMode,_tmpLocalAttachmentUri,_tmpCloudAttachmentPath,_tmpStatus,_tmpAttempts,_tmpLastError,_tmpProviderMessageId,_tmpIdempotencyKey,_tmpCreatedAt,_tmpLastAttemptAt,_tmpSentAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
                } else {
                    // null when no row in any account has this id.
                    _result = null
                }
                _result
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Returns a record of this account that carries the given idempotencyKey, or null if there is
     * none. Rows of other accounts with the same key are ignored, so a key is only checked within
     * one account.
     */
    override suspend fun getByIdempotencyKey(accountId: String, idempotencyKey: String): EmailOutboxEntity? {
        // LIMIT 1 with no ORDER BY. If several rows of the account share the key, the query does
        // not fix which of them is returned.
        val _sql: String = """
        SELECT * FROM email_outbox
        WHERE accountId = ?
          AND idempotencyKey = ?
        LIMIT 1
    """
        return androidx.room.util.performSuspending(__db, true, false) { _connection ->
            val statement: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                
                // accountId is bound at 1 and idempotencyKey at 2, following the order of the
                // WHERE clause, which here matches the parameter order.
                statement.bindText(_argIndex, accountId)
                _argIndex = 2
                statement.bindText(_argIndex, idempotencyKey)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(statement, "accountId")
                val _columnIndexOfDocType: Int = getColumnIndexOrThrow(statement, "docType")
                val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(statement, "docNumber")
                val _columnIndexOfRevision: Int = getColumnIndexOrThrow(statement, "revision")
                val _columnIndexOfJobId: Int = getColumnIndexOrThrow(statement, "jobId")
                val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(statement, "customerId")
                val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(statement, "changeOrderId")
                val _columnIndexOfToEmail: Int = getColumnIndexOrThrow(statement, "toEmail")
                val _columnIndexOfSubject: Int = getColumnIndexOrThrow(statement, "subject")
                val _columnIndexOfBody: Int = getColumnIndexOrThrow(statement, "body")
                val _columnIndexOfSendMode: Int = getColumnIndexOrThrow(statement, "sendMode")
                val _columnIndexOfLocalAttachmentUri: Int = getColumnIndexOrThrow(statement, "localAttachmentUri")
                val _columnIndexOfCloudAttachmentPath: Int = getColumnIndexOrThrow(statement, "cloudAttachmentPath")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(statement, "status")
                val _columnIndexOfAttempts: Int = getColumnIndexOrThrow(statement, "attempts")
                val _columnIndexOfLastError: Int = getColumnIndexOrThrow(statement, "lastError")
                val _columnIndexOfProviderMessageId: Int = getColumnIndexOrThrow(statement, "providerMessageId")
                val _columnIndexOfIdempotencyKey: Int = getColumnIndexOrThrow(statement, "idempotencyKey")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(statement, "createdAt")
                val _columnIndexOfLastAttemptAt: Int = getColumnIndexOrThrow(statement, "lastAttemptAt")
                val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(statement, "sentAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(statement, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(statement, "lastModifiedByUserId")
                // Only the first row produced by LIMIT 1 is read. A null result means the key is
                // unused in this account.
                val _result: EmailOutboxEntity?
                if (statement.step()) {
                    val _tmpId: String
                    _tmpId = statement.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = statement.getText(_columnIndexOfAccountId)
                    val _tmpDocType: String
                    _tmpDocType = statement.getText(_columnIndexOfDocType)
                    val _tmpDocNumber: String
                    _tmpDocNumber = statement.getText(_columnIndexOfDocNumber)
                    val _tmpRevision: Int
                    _tmpRevision = statement.getLong(_columnIndexOfRevision).toInt()
                    val _tmpJobId: String?
                    if (statement.isNull(_columnIndexOfJobId)) {
                        _tmpJobId = null
                    } else {
                        _tmpJobId = statement.getText(_columnIndexOfJobId)
                    }
                    val _tmpCustomerId: String?
                    if (statement.isNull(_columnIndexOfCustomerId)) {
                        _tmpCustomerId = null
                    } else {
                        _tmpCustomerId = statement.getText(_columnIndexOfCustomerId)
                    }
                    val _tmpChangeOrderId: String?
                    if (statement.isNull(_columnIndexOfChangeOrderId)) {
                        _tmpChangeOrderId = null
                    } else {
                        _tmpChangeOrderId = statement.getText(_columnIndexOfChangeOrderId)
                    }
                    val _tmpToEmail: String
                    _tmpToEmail = statement.getText(_columnIndexOfToEmail)
                    val _tmpSubject: String
                    _tmpSubject = statement.getText(_columnIndexOfSubject)
                    val _tmpBody: String
                    _tmpBody = statement.getText(_columnIndexOfBody)
                    val _tmpSendMode: String
                    _tmpSendMode = statement.getText(_columnIndexOfSendMode)
                    val _tmpLocalAttachmentUri: String?
                    if (statement.isNull(_columnIndexOfLocalAttachmentUri)) {
                        _tmpLocalAttachmentUri = null
                    } else {
                        _tmpLocalAttachmentUri = statement.getText(_columnIndexOfLocalAttachmentUri)
                    }
                    val _tmpCloudAttachmentPath: String?
                    if (statement.isNull(_columnIndexOfCloudAttachmentPath)) {
                        _tmpCloudAttachmentPath = null
                    } else {
                        _tmpCloudAttachmentPath = statement.getText(_columnIndexOfCloudAttachmentPath)
                    }
                    val _tmpStatus: String
                    _tmpStatus = statement.getText(_columnIndexOfStatus)
                    val _tmpAttempts: Int
                    _tmpAttempts = statement.getLong(_columnIndexOfAttempts).toInt()
                    val _tmpLastError: String?
                    if (statement.isNull(_columnIndexOfLastError)) {
                        _tmpLastError = null
                    } else {
                        _tmpLastError = statement.getText(_columnIndexOfLastError)
                    }
                    val _tmpProviderMessageId: String?
                    if (statement.isNull(_columnIndexOfProviderMessageId)) {
                        _tmpProviderMessageId = null
                    } else {
                        _tmpProviderMessageId = statement.getText(_columnIndexOfProviderMessageId)
                    }
                    val _tmpIdempotencyKey: String
                    // The key read back always equals the argument, since the WHERE clause matched
                    // it exactly.
                    _tmpIdempotencyKey = statement.getText(_columnIndexOfIdempotencyKey)
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = statement.getText(_columnIndexOfCreatedAt)
                    val _tmpLastAttemptAt: String?
                    if (statement.isNull(_columnIndexOfLastAttemptAt)) {
                        _tmpLastAttemptAt = null
                    } else {
                        _tmpLastAttemptAt = statement.getText(_columnIndexOfLastAttemptAt)
                    }
                    val _tmpSentAt: String?
                    if (statement.isNull(_columnIndexOfSentAt)) {
                        _tmpSentAt = null
                    } else {
                        _tmpSentAt = statement.getText(_columnIndexOfSentAt)
                    }
                    val _tmpLastModifiedByRole: String?
                    if (statement.isNull(_columnIndexOfLastModifiedByRole)) {
                        _tmpLastModifiedByRole = null
                    } else {
                        _tmpLastModifiedByRole = statement.getText(_columnIndexOfLastModifiedByRole)
                    }
                    val _tmpLastModifiedByUserId: String?
                    if (statement.isNull(_columnIndexOfLastModifiedByUserId)) {
                        _tmpLastModifiedByUserId = null
                    } else {
                        _tmpLastModifiedByUserId = statement.getText(_columnIndexOfLastModifiedByUserId)
                    }
                    _result = EmailOutboxEntity(_tmpId,_tmpAccountId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpJobId,_tmpCustomerId,_tmpChangeOrderId,_tmpToEmail,_tmpSubject,_tmpBody,_tmpSendMode,_tmpLocalAttachmentUri,_tmpCloudAttachmentPath,_tmpStatus,_tmpAttempts,_tmpLastError,_tmpProviderMessageId,_tmpIdempotencyKey,_tmpCreatedAt,_tmpLastAttemptAt,_tmpSentAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
                } else {
                    // No row in this account has the key.
                    _result = null
                }
                _result
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Returns the newest record, by textual createdAt order, for one document revision in the
     * account, whatever its recipient or status, or null if none exists. For example, rows created
     * at "3" and "7" for revision 2 give the "7" row.
     */
    override suspend fun getLatestByDoc(
        accountId: String,
        docType: String,
        docNumber: String,
        revision: Int,
    ): EmailOutboxEntity? {
        // revision must match exactly, so a record for revision 1 is not found when asking about
        // revision 2. Rows with equal createdAt leave the choice between them to SQLite.
        val _sql: String = """
        SELECT * FROM email_outbox
        WHERE accountId = ? AND docType = ?
          AND docNumber = ? AND revision = ?
        ORDER BY createdAt DESC
        LIMIT 1
    """
        return androidx.room.util.performSuspending(__db, true, false) { _connection ->
            val statement: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                
                statement.bindText(_argIndex, accountId)
                _argIndex = 2
                statement.bindText(_argIndex, docType)
                _argIndex = 3
                statement.bindText(_argIndex, docNumber)
                _argIndex = 4
                // revision is the only integer placeholder and is bound as a Long, matching how
                // the adapters store it. The three text arguments take indexes 1 to 3.
                statement.bindLong(_argIndex, revision.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(statement, "accountId")
                val _columnIndexOfDocType: Int = getColumnIndexOrThrow(statement, "docType")
                val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(statement, "docNumber")
                val _columnIndexOfRevision: Int = getColumnIndexOrThrow(statement, "revision")
                val _columnIndexOfJobId: Int = getColumnIndexOrThrow(statement, "jobId")
                val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(statement, "customerId")
                val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(statement, "changeOrderId")
                val _columnIndexOfToEmail: Int = getColumnIndexOrThrow(statement, "toEmail")
                val _columnIndexOfSubject: Int = getColumnIndexOrThrow(statement, "subject")
                val _columnIndexOfBody: Int = getColumnIndexOrThrow(statement, "body")
                val _columnIndexOfSendMode: Int = getColumnIndexOrThrow(statement, "sendMode")
                val _columnIndexOfLocalAttachmentUri: Int = getColumnIndexOrThrow(statement, "localAttachmentUri")
                val _columnIndexOfCloudAttachmentPath: Int = getColumnIndexOrThrow(statement, "cloudAttachmentPath")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(statement, "status")
                val _columnIndexOfAttempts: Int = getColumnIndexOrThrow(statement, "attempts")
                val _columnIndexOfLastError: Int = getColumnIndexOrThrow(statement, "lastError")
                val _columnIndexOfProviderMessageId: Int = getColumnIndexOrThrow(statement, "providerMessageId")
                val _columnIndexOfIdempotencyKey: Int = getColumnIndexOrThrow(statement, "idempotencyKey")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(statement, "createdAt")
                val _columnIndexOfLastAttemptAt: Int = getColumnIndexOrThrow(statement, "lastAttemptAt")
                val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(statement, "sentAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(statement, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(statement, "lastModifiedByUserId")
                // Only the top row after sorting is read, which is the newest match.
                val _result: EmailOutboxEntity?
                if (statement.step()) {
                    val _tmpId: String
                    _tmpId = statement.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = statement.getText(_columnIndexOfAccountId)
                    val _tmpDocType: String
                    _tmpDocType = statement.getText(_columnIndexOfDocType)
                    val _tmpDocNumber: String
                    _tmpDocNumber = statement.getText(_columnIndexOfDocNumber)
                    val _tmpRevision: Int
                    // The revision read back always equals the argument, since the WHERE clause
                    // requires it.
                    _tmpRevision = statement.getLong(_columnIndexOfRevision).toInt()
                    val _tmpJobId: String?
                    if (statement.isNull(_columnIndexOfJobId)) {
                        _tmpJobId = null
                    } else {
                        _tmpJobId = statement.getText(_columnIndexOfJobId)
                    }
                    val _tmpCustomerId: String?
                    if (statement.isNull(_columnIndexOfCustomerId)) {
                        _tmpCustomerId = null
                    } else {
                        _tmpCustomerId = statement.getText(_columnIndexOfCustomerId)
                    }
                    val _tmpChangeOrderId: String?
                    if (statement.isNull(_columnIndexOfChangeOrderId)) {
                        _tmpChangeOrderId = null
                    } else {
                        _tmpChangeOrderId = statement.getText(_columnIndexOfChangeOrderId)
                    }
                    val _tmpToEmail: String
                    _tmpToEmail = statement.getText(_columnIndexOfToEmail)
                    val _tmpSubject: String
                    _tmpSubject = statement.getText(_columnIndexOfSubject)
                    val _tmpBody: String
                    _tmpBody = statement.getText(_columnIndexOfBody)
                    val _tmpSendMode: String
                    _tmpSendMode = statement.getText(_columnIndexOfSendMode)
                    val _tmpLocalAttachmentUri: String?
                    if (statement.isNull(_columnIndexOfLocalAttachmentUri)) {
                        _tmpLocalAttachmentUri = null
                    } else {
                        _tmpLocalAttachmentUri = statement.getText(_columnIndexOfLocalAttachmentUri)
                    }
                    val _tmpCloudAttachmentPath: String?
                    if (statement.isNull(_columnIndexOfCloudAttachmentPath)) {
                        _tmpCloudAttachmentPath = null
                    } else {
                        _tmpCloudAttachmentPath = statement.getText(_columnIndexOfCloudAttachmentPath)
                    }
                    val _tmpStatus: String
                    _tmpStatus = statement.getText(_columnIndexOfStatus)
                    val _tmpAttempts: Int
                    _tmpAttempts = statement.getLong(_columnIndexOfAttempts).toInt()
                    val _tmpLastError: String?
                    if (statement.isNull(_columnIndexOfLastError)) {
                        _tmpLastError = null
                    } else {
                        _tmpLastError = statement.getText(_columnIndexOfLastError)
                    }
                    val _tmpProviderMessageId: String?
                    if (statement.isNull(_columnIndexOfProviderMessageId)) {
                        _tmpProviderMessageId = null
                    } else {
                        _tmpProviderMessageId = statement.getText(_columnIndexOfProviderMessageId)
                    }
                    val _tmpIdempotencyKey: String
                    _tmpIdempotencyKey = statement.getText(_columnIndexOfIdempotencyKey)
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = statement.getText(_columnIndexOfCreatedAt)
                    val _tmpLastAttemptAt: String?
                    if (statement.isNull(_columnIndexOfLastAttemptAt)) {
                        _tmpLastAttemptAt = null
                    } else {
                        _tmpLastAttemptAt = statement.getText(_columnIndexOfLastAttemptAt)
                    }
                    val _tmpSentAt: String?
                    if (statement.isNull(_columnIndexOfSentAt)) {
                        _tmpSentAt = null
                    } else {
                        _tmpSentAt = statement.getText(_columnIndexOfSentAt)
                    }
                    val _tmpLastModifiedByRole: String?
                    if (statement.isNull(_columnIndexOfLastModifiedByRole)) {
                        _tmpLastModifiedByRole = null
                    } else {
                        _tmpLastModifiedByRole = statement.getText(_columnIndexOfLastModifiedByRole)
                    }
                    val _tmpLastModifiedByUserId: String?
                    if (statement.isNull(_columnIndexOfLastModifiedByUserId)) {
                        _tmpLastModifiedByUserId = null
                    } else {
                        _tmpLastModifiedByUserId = statement.getText(_columnIndexOfLastModifiedByUserId)
                    }
                    _result = EmailOutboxEntity(_tmpId,_tmpAccountId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpJobId,_tmpCustomerId,_tmpChangeOrderId,_tmpToEmail,_tmpSubject,_tmpBody,_tmpSendMode,_tmpLocalAttachmentUri,_tmpCloudAttachmentPath,_tmpStatus,_tmpAttempts,_tmpLastError,_tmpProviderMessageId,_tmpIdempotencyKey,_tmpCreatedAt,_tmpLastAttemptAt,_tmpSentAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
                } else {
                    // No record exists for this account, document type, number and revision.
                    _result = null
                }
                _result
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Like getLatestByDoc, but toEmail must also match, so the result is the newest record of any
     * status for one recipient of that revision. = on text uses SQLite's default binary collation
     * unless the column declares another, so addresses differing only in letter case do not match.
     */
    override suspend fun latestSendOf(
        accountId: String,
        docType: String,
        docNumber: String,
        revision: Int,
        toEmail: String,
    ): EmailOutboxEntity? {
        // ORDER BY createdAt DESC with LIMIT 1 picks the last-created of possibly several records
        // for this recipient.
        val _sql: String = """
        SELECT * FROM email_outbox
        WHERE accountId = ? AND docType = ?
          AND docNumber = ? AND revision = ? AND toEmail = ?
        ORDER BY createdAt DESC
        LIMIT 1
    """
        return androidx.room.util.performSuspending(__db, true, false) { _connection ->
            val statement: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                
                statement.bindText(_argIndex, accountId)
                _argIndex = 2
                statement.bindText(_argIndex, docType)
                _argIndex = 3
                statement.bindText(_argIndex, docNumber)
                _argIndex = 4
                statement.bindLong(_argIndex, revision.toLong())
                _argIndex = 5
                // toEmail takes the fifth placeholder, after the integer revision at 4, following
                // the order of the WHERE clause.
                statement.bindText(_argIndex, toEmail)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(statement, "accountId")
                val _columnIndexOfDocType: Int = getColumnIndexOrThrow(statement, "docType")
                val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(statement, "docNumber")
                val _columnIndexOfRevision: Int = getColumnIndexOrThrow(statement, "revision")
                val _columnIndexOfJobId: Int = getColumnIndexOrThrow(statement, "jobId")
                val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(statement, "customerId")
                val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(statement, "changeOrderId")
                val _columnIndexOfToEmail: Int = getColumnIndexOrThrow(statement, "toEmail")
                val _columnIndexOfSubject: Int = getColumnIndexOrThrow(statement, "subject")
                val _columnIndexOfBody: Int = getColumnIndexOrThrow(statement, "body")
                val _columnIndexOfSendMode: Int = getColumnIndexOrThrow(statement, "sendMode")
                val _columnIndexOfLocalAttachmentUri: Int = getColumnIndexOrThrow(statement, "localAttachmentUri")
                val _columnIndexOfCloudAttachmentPath: Int = getColumnIndexOrThrow(statement, "cloudAttachmentPath")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(statement, "status")
                val _columnIndexOfAttempts: Int = getColumnIndexOrThrow(statement, "attempts")
                val _columnIndexOfLastError: Int = getColumnIndexOrThrow(statement, "lastError")
                val _columnIndexOfProviderMessageId: Int = getColumnIndexOrThrow(statement, "providerMessageId")
                val _columnIndexOfIdempotencyKey: Int = getColumnIndexOrThrow(statement, "idempotencyKey")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(statement, "createdAt")
                val _columnIndexOfLastAttemptAt: Int = getColumnIndexOrThrow(statement, "lastAttemptAt")
                val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(statement, "sentAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(statement, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(statement, "lastModifiedByUserId")
                val _result: EmailOutboxEntity?
                if (statement.step()) {
                    val _tmpId: String
                    _tmpId = statement.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = statement.getText(_columnIndexOfAccountId)
                    val _tmpDocType: String
                    _tmpDocType = statement.getText(_columnIndexOfDocType)
                    val _tmpDocNumber: String
                    _tmpDocNumber = statement.getText(_columnIndexOfDocNumber)
                    val _tmpRevision: Int
                    _tmpRevision = statement.getLong(_columnIndexOfRevision).toInt()
                    val _tmpJobId: String?
                    if (statement.isNull(_columnIndexOfJobId)) {
                        _tmpJobId = null
                    } else {
                        _tmpJobId = statement.getText(_columnIndexOfJobId)
                    }
                    val _tmpCustomerId: String?
                    if (statement.isNull(_columnIndexOfCustomerId)) {
                        _tmpCustomerId = null
                    } else {
                        _tmpCustomerId = statement.getText(_columnIndexOfCustomerId)
                    }
                    val _tmpChangeOrderId: String?
                    if (statement.isNull(_columnIndexOfChangeOrderId)) {
                        _tmpChangeOrderId = null
                    } else {
                        _tmpChangeOrderId = statement.getText(_columnIndexOfChangeOrderId)
                    }
                    val _tmpToEmail: String
                    // toEmail read back always equals the argument, which the WHERE clause matched
                    // exactly.
                    _tmpToEmail = statement.getText(_columnIndexOfToEmail)
                    val _tmpSubject: String
                    _tmpSubject = statement.getText(_columnIndexOfSubject)
                    val _tmpBody: String
                    _tmpBody = statement.getText(_columnIndexOfBody)
                    val _tmpSendMode: String
                    _tmpSendMode = statement.getText(_columnIndexOfSendMode)
                    val _tmpLocalAttachmentUri: String?
                    if (statement.isNull(_columnIndexOfLocalAttachmentUri)) {
                        _tmpLocalAttachmentUri = null
                    } else {
                        _tmpLocalAttachmentUri = statement.getText(_columnIndexOfLocalAttachmentUri)
                    }
                    val _tmpCloudAttachmentPath: String?
                    if (statement.isNull(_columnIndexOfCloudAttachmentPath)) {
                        _tmpCloudAttachmentPath = null
                    } else {
                        _tmpCloudAttachmentPath = statement.getText(_columnIndexOfCloudAttachmentPath)
                    }
                    val _tmpStatus: String
                    _tmpStatus = statement.getText(_columnIndexOfStatus)
                    val _tmpAttempts: Int
                    _tmpAttempts = statement.getLong(_columnIndexOfAttempts).toInt()
                    val _tmpLastError: String?
                    if (statement.isNull(_columnIndexOfLastError)) {
                        _tmpLastError = null
                    } else {
                        _tmpLastError = statement.getText(_columnIndexOfLastError)
                    }
                    val _tmpProviderMessageId: String?
                    if (statement.isNull(_columnIndexOfProviderMessageId)) {
                        _tmpProviderMessageId = null
                    } else {
                        _tmpProviderMessageId = statement.getText(_columnIndexOfProviderMessageId)
                    }
                    val _tmpIdempotencyKey: String
                    _tmpIdempotencyKey = statement.getText(_columnIndexOfIdempotencyKey)
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = statement.getText(_columnIndexOfCreatedAt)
                    val _tmpLastAttemptAt: String?
                    if (statement.isNull(_columnIndexOfLastAttemptAt)) {
                        _tmpLastAttemptAt = null
                    } else {
                        _tmpLastAttemptAt = statement.getText(_columnIndexOfLastAttemptAt)
                    }
                    val _tmpSentAt: String?
                    if (statement.isNull(_columnIndexOfSentAt)) {
                        _tmpSentAt = null
                    } else {
                        _tmpSentAt = statement.getText(_columnIndexOfSentAt)
                    }
                    val _tmpLastModifiedByRole: String?
                    if (statement.isNull(_columnIndexOfLastModifiedByRole)) {
                        _tmpLastModifiedByRole = null
                    } else {
                        _tmpLastModifiedByRole = statement.getText(_columnIndexOfLastModifiedByRole)
                    }
                    val _tmpLastModifiedByUserId: String?
                    if (statement.isNull(_columnIndexOfLastModifiedByUserId)) {
                        _tmpLastModifiedByUserId = null
                    } else {
                        _tmpLastModifiedByUserId = statement.getText(_columnIndexOfLastModifiedByUserId)
                    }
                    _result = EmailOutboxEntity(_tmpId,_tmpAccountId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpJobId,_tmpCustomerId,_tmpChangeOrderId,_tmpToEmail,_tmpSubject,_tmpBody,_tmpSendMode,_tmpLocalAttachmentUri,_tmpCloudAttachmentPath,_tmpStatus,_tmpAttempts,_tmpLastError,_tmpProviderMessageId,_tmpIdempotencyKey,_tmpCreatedAt,_tmpLastAttemptAt,_tmpSentAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
                } else {
                    _result = null
                }
                // null means this recipient has no record for that document revision in the
                // account.
                _result
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Counts every record for this account, document revision and recipient, whatever the status.
     * QUEUED, FAILED and CANCELED rows count just like SENT ones. For example, one SENT row and
     * one FAILED row give 2.
     */
    override suspend fun countSendsOf(
        accountId: String,
        docType: String,
        docNumber: String,
        revision: Int,
        toEmail: String,
    ): Int {
        // COUNT(*) always produces exactly one row, holding 0 when nothing matches.
        val _sql: String = """
        SELECT COUNT(*) FROM email_outbox
        WHERE accountId = ? AND docType = ?
          AND docNumber = ? AND revision = ? AND toEmail = ?
    """
        return androidx.room.util.performSuspending(__db, true, false) { _connection ->
            val statement: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                
                statement.bindText(_argIndex, accountId)
                _argIndex = 2
                statement.bindText(_argIndex, docType)
                _argIndex = 3
                statement.bindText(_argIndex, docNumber)
                _argIndex = 4
                statement.bindLong(_argIndex, revision.toLong())
                _argIndex = 5
                statement.bindText(_argIndex, toEmail)
                val _result: Int
                // The else branch returns 0 if no row comes back. With COUNT(*) a row always comes
                // back, so the result is the count itself.
                if (statement.step()) {
                    // Column 0 is the only column. The count is read as a Long and narrowed to
                    // Int.
                    _result = statement.getLong(0).toInt()
                } else {
                    _result = 0
                }
                _result
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Overwrites status, attempts, lastError, providerMessageId, lastAttemptAt and sentAt of the
     * row with this id in one statement, and leaves every other column alone. Passing null for any
     * nullable argument stores NULL, so a caller that wants to keep an earlier lastError or sentAt
     * must pass it again.
     */
    override suspend fun updateStatus(
        id: String,
        status: String,
        attempts: Int,
        lastError: String?,
        providerMessageId: String?,
        lastAttemptAt: String?,
        sentAt: String?,
    ) {
        // Matched by id only, with no accountId check. An id that matches no row changes nothing
        // and raises no error.
        val _sql: String = """
        UPDATE email_outbox
        SET status = ?,
            attempts = ?,
            lastError = ?,
            providerMessageId = ?,
            lastAttemptAt = ?,
            sentAt = ?
        WHERE id = ?
    """
        // Runs on a write connection inside a transaction. The write to email_outbox then makes
        // the Flow-returning lists and counts run again and emit the new state.
        return androidx.room.util.performSuspending(__db, false, true) { _connection ->
            val statement: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                
                statement.bindText(_argIndex, status)
                _argIndex = 2
                // The stored attempts becomes exactly this argument. The SQL does not add to the
                // old value, so a caller that wants a count must pass the incremented number.
                statement.bindLong(_argIndex, attempts.toLong())
                _argIndex = 3
                // Each nullable argument chooses between bindNull and bindText at its own index, 3
                // to 6, in the order of the SET clause.
                if (lastError == null) {
                    statement.bindNull(_argIndex)
                } else {
                    statement.bindText(_argIndex, lastError)
                }
                _argIndex = 4
                if (providerMessageId == null) {
                    statement.bindNull(_argIndex)
                } else {
                    statement.bindText(_argIndex, providerMessageId)
                }
                _argIndex = 5
                if (lastAttemptAt == null) {
                    statement.bindNull(_argIndex)
                } else {
                    statement.bindText(_argIndex, lastAttemptAt)
                }
                _argIndex = 6
                // A null sentAt clears any sentAt stored earlier. Under listSent's DESC order, a
                // SENT row without sentAt sorts last.
                if (sentAt == null) {
                    statement.bindNull(_argIndex)
                } else {
                    statement.bindText(_argIndex, sentAt)
                }
                _argIndex = 7
                // id takes the last placeholder, 7, because WHERE follows SET in the SQL.
                statement.bindText(_argIndex, id)
                // step() runs the UPDATE. Its Boolean result is not used, and the caller is not
                // told how many rows changed.
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Sets status to CANCELED on every QUEUED, UPLOADING or SENDING row created before cutoff, in
     * all accounts, and returns how many rows changed. FAILED and SENT rows are not touched, and
     * attempts, lastError and the timestamps keep their values.
     */
    override suspend fun cancelLegacyInFlight(cutoff: String): Int {
        // After this runs, the cancelled rows leave listActive and observeInFlightForDoc, and no
        // longer match listLegacyInFlight.
        val _sql: String = """
        UPDATE email_outbox
        SET status = 'CANCELED'
        WHERE status IN ('QUEUED','UPLOADING','SENDING') AND createdAt < ?
    """
        // Write connection inside a transaction, so the UPDATE and the changed-row count below run
        // on the same connection.
        return androidx.room.util.performSuspending(__db, false, true) { _connection ->
            val statement: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                
                // cutoff is compared as text with <, just as in listLegacyInFlight, so both
                // methods select the same rows.
                statement.bindText(_argIndex, cutoff)
                statement.step()
                // getTotalChangedRows reads SQLite's changes() for this connection, which is the
                // number of rows altered by the UPDATE just run. For example, two old QUEUED rows
                // and one old FAILED row return 2. A second call with the same cutoff returns 0.
                getTotalChangedRows(_connection)
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Emits the number of rows for this document revision that use sendMode MAILGUN and are still
     * QUEUED, UPLOADING or SENDING, counting again after each change to email_outbox. A value
     * above 0 means such a send is pending. FAILED rows are not counted.
     */
    override fun observeInFlightForDoc(
        accountId: String,
        docType: String,
        docNumber: String,
        revision: Int,
    ): Flow<Int> {
        // sendMode must equal the literal 'MAILGUN', so rows of other send modes for the same
        // document never add to the count. There is no toEmail filter, so pending sends to several
        // recipients add up.
        val _sql: String = """
        SELECT COUNT(*) FROM email_outbox
        WHERE accountId = ? AND docType = ?
          AND docNumber = ? AND revision = ?
          AND sendMode = 'MAILGUN'
          AND status IN ('QUEUED','UPLOADING','SENDING')
    """
        // Same createFlow setup as the lists, but each emission is a single Int.
        return androidx.room.coroutines.createFlow(this.__db, false, arrayOf("email_outbox")) { _connection ->
            var _argIndex: Int = 1
            
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(_argIndex, accountId)
                _argIndex = 2
                _stmt.bindText(_argIndex, docType)
                _argIndex = 3
                _stmt.bindText(_argIndex, docNumber)
                _argIndex = 4
                // revision is bound as a Long at index 4, after the three text keys.
                _stmt.bindLong(_argIndex, revision.toLong())
                val _result: Int
                // COUNT(*) yields one row, so the emitted value is 0, not missing, when nothing is
                // pending.
                if (_stmt.step()) {
                    _result = _stmt.getLong(0).toInt()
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
     * Returns every row of the account once, in any status and in no set order. Unlike listActive
     * and listSent, this is a suspend call rather than a Flow, so it shows the table only as it
     * was at the moment of the call.
     */
    override suspend fun listAllOnce(accountId: String): List<EmailOutboxEntity> {
        // No status filter, so CANCELED rows and rows with any other status are included too.
        val _sql: String = """
        SELECT * FROM email_outbox
        WHERE accountId = ?
    """
        // A one-time read on a read-only connection without a transaction, like the other suspend
        // lookups.
        return androidx.room.util.performSuspending(__db, true, false) { _connection ->
            val statement: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                
                statement.bindText(_argIndex, accountId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(statement, "accountId")
                val _columnIndexOfDocType: Int = getColumnIndexOrThrow(statement, "docType")
                val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(statement, "docNumber")
                val _columnIndexOfRevision: Int = getColumnIndexOrThrow(statement, "revision")
                val _columnIndexOfJobId: Int = getColumnIndexOrThrow(statement, "jobId")
                val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(statement, "customerId")
                val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(statement, "changeOrderId")
                val _columnIndexOfToEmail: Int = getColumnIndexOrThrow(statement, "toEmail")
                val _columnIndexOfSubject: Int = getColumnIndexOrThrow(statement, "subject")
                val _columnIndexOfBody: Int = getColumnIndexOrThrow(statement, "body")
                val _columnIndexOfSendMode: Int = getColumnIndexOrThrow(statement, "sendMode")
                val _columnIndexOfLocalAttachmentUri: Int = getColumnIndexOrThrow(statement, "localAttachmentUri")
                val _columnIndexOfCloudAttachmentPath: Int = getColumnIndexOrThrow(statement, "cloudAttachmentPath")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(statement, "status")
                val _columnIndexOfAttempts: Int = getColumnIndexOrThrow(statement, "attempts")
                val _columnIndexOfLastError: Int = getColumnIndexOrThrow(statement, "lastError")
                val _columnIndexOfProviderMessageId: Int = getColumnIndexOrThrow(statement, "providerMessageId")
                val _columnIndexOfIdempotencyKey: Int = getColumnIndexOrThrow(statement, "idempotencyKey")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(statement, "createdAt")
                val _columnIndexOfLastAttemptAt: Int = getColumnIndexOrThrow(statement, "lastAttemptAt")
                val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(statement, "sentAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(statement, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(statement, "lastModifiedByUserId")
                // An empty list means the account has no rows at all.
                val _result: MutableList<EmailOutboxEntity> = mutableListOf()
                while (statement.step()) {
                    val _item: EmailOutboxEntity
                    val _tmpId: String
                    _tmpId = statement.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = statement.getText(_columnIndexOfAccountId)
                    val _tmpDocType: String
                    _tmpDocType = statement.getText(_columnIndexOfDocType)
                    val _tmpDocNumber: String
                    _tmpDocNumber = statement.getText(_columnIndexOfDocNumber)
                    val _tmpRevision: Int
                    _tmpRevision = statement.getLong(_columnIndexOfRevision).toInt()
                    val _tmpJobId: String?
                    if (statement.isNull(_columnIndexOfJobId)) {
                        _tmpJobId = null
                    } else {
                        _tmpJobId = statement.getText(_columnIndexOfJobId)
                    }
                    val _tmpCustomerId: String?
                    if (statement.isNull(_columnIndexOfCustomerId)) {
                        _tmpCustomerId = null
                    } else {
                        _tmpCustomerId = statement.getText(_columnIndexOfCustomerId)
                    }
                    val _tmpChangeOrderId: String?
                    if (statement.isNull(_columnIndexOfChangeOrderId)) {
                        _tmpChangeOrderId = null
                    } else {
                        _tmpChangeOrderId = statement.getText(_columnIndexOfChangeOrderId)
                    }
                    val _tmpToEmail: String
                    _tmpToEmail = statement.getText(_columnIndexOfToEmail)
                    val _tmpSubject: String
                    _tmpSubject = statement.getText(_columnIndexOfSubject)
                    val _tmpBody: String
                    _tmpBody = statement.getText(_columnIndexOfBody)
                    val _tmpSendMode: String
                    _tmpSendMode = statement.getText(_columnIndexOfSendMode)
                    val _tmpLocalAttachmentUri: String?
                    if (statement.isNull(_columnIndexOfLocalAttachmentUri)) {
                        _tmpLocalAttachmentUri = null
                    } else {
                        _tmpLocalAttachmentUri = statement.getText(_columnIndexOfLocalAttachmentUri)
                    }
                    val _tmpCloudAttachmentPath: String?
                    if (statement.isNull(_columnIndexOfCloudAttachmentPath)) {
                        _tmpCloudAttachmentPath = null
                    } else {
                        _tmpCloudAttachmentPath = statement.getText(_columnIndexOfCloudAttachmentPath)
                    }
                    val _tmpStatus: String
                    _tmpStatus = statement.getText(_columnIndexOfStatus)
                    val _tmpAttempts: Int
                    _tmpAttempts = statement.getLong(_columnIndexOfAttempts).toInt()
                    val _tmpLastError: String?
                    if (statement.isNull(_columnIndexOfLastError)) {
                        _tmpLastError = null
                    } else {
                        _tmpLastError = statement.getText(_columnIndexOfLastError)
                    }
                    val _tmpProviderMessageId: String?
                    if (statement.isNull(_columnIndexOfProviderMessageId)) {
                        _tmpProviderMessageId = null
                    } else {
                        _tmpProviderMessageId = statement.getText(_columnIndexOfProviderMessageId)
                    }
                    val _tmpIdempotencyKey: String
                    _tmpIdempotencyKey = statement.getText(_columnIndexOfIdempotencyKey)
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = statement.getText(_columnIndexOfCreatedAt)
                    val _tmpLastAttemptAt: String?
                    if (statement.isNull(_columnIndexOfLastAttemptAt)) {
                        _tmpLastAttemptAt = null
                    } else {
                        _tmpLastAttemptAt = statement.getText(_columnIndexOfLastAttemptAt)
                    }
                    val _tmpSentAt: String?
                    if (statement.isNull(_columnIndexOfSentAt)) {
                        _tmpSentAt = null
                    } else {
                        _tmpSentAt = statement.getText(_columnIndexOfSentAt)
                    }
                    val _tmpLastModifiedByRole: String?
                    if (statement.isNull(_columnIndexOfLastModifiedByRole)) {
                        _tmpLastModifiedByRole = null
                    } else {
                        _tmpLastModifiedByRole = statement.getText(_columnIndexOfLastModifiedByRole)
                    }
                    val _tmpLastModifiedByUserId: String?
                    if (statement.isNull(_columnIndexOfLastModifiedByUserId)) {
                        _tmpLastModifiedByUserId = null
                    } else {
                        _tmpLastModifiedByUserId = statement.getText(_columnIndexOfLastModifiedByUserId)
                    }
                    _item = EmailOutboxEntity(_tmpId,_tmpAccountId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpJobId,_tmpCustomerId,_tmpChangeOrderId,_tmpToEmail,_tmpSubject,_tmpBody,_tmpSendMode,_tmpLocalAttachmentUri,_tmpCloudAttachmentPath,_tmpStatus,_tmpAttempts,_tmpLastError,_tmpProviderMessageId,_tmpIdempotencyKey,_tmpCreatedAt,_tmpLastAttemptAt,_tmpSentAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
                    _result.add(_item)
                }
                // The list holds one entity per row of the account, in the order SQLite returned
                // them.
                _result
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Inserts the entity, or, when the insert hits a unique constraint, updates the row with the
     * same id and replaces all 24 columns. The existing row's values are not merged with the new
     * ones.
     */
    override suspend fun upsert(entity: EmailOutboxEntity) {
        // Runs on a write connection inside a transaction, so the insert attempt and any fallback
        // update act as one change to email_outbox.
        androidx.room.util.performSuspending(__db, false, true) { _connection ->
            __upsertAdapterOfEmailOutboxEntity.upsert(_connection, entity)
        }
    }

    /**
     * Inserts the entity unless it clashes with an existing unique key. In that case the stored
     * row is kept as it was and the call still returns normally, so the caller cannot tell which
     * of the two happened.
     */
    override suspend fun insertIgnore(entity: EmailOutboxEntity) {
        // Also runs inside a write transaction. A row that was actually inserted makes the Flow
        // queries on email_outbox emit again.
        androidx.room.util.performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfEmailOutboxEntity.insert(_connection, entity)
        }
    }

    /**
     * Holds the one static member of this class, listed below.
     */
    companion object {
        /**
         * Returns an empty list because every column is bound and read directly as text or a
         * 64-bit integer, so no type converter classes are needed.
         */
        fun getRequiredConverters(): List<KClass<*>> {
            return emptyList()
        }
    }
}
