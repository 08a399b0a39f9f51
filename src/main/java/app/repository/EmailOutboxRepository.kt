/*
 * Keeps an outbox of document emails in the local database and pushes every row it writes to sync
 * through DocSyncHandlers.enqueueEmailOutbox. Enqueuing either reuses the latest unsent row for
 * the same account, document and recipient, or inserts a QUEUED row whose idempotency key repeats
 * for repeated calls. The mark and requeue methods then move a row between QUEUED, SENDING, SENT
 * and FAILED, and each ends with syncById so sync sees the row as just written. The companion
 * hands out the repository through a shared provider.
 */
package app.repository

import android.content.Context
import app.invoice3.DocId
import app.sync.SyncEngine
import com.example.ellevel.data.sync.DocSyncHandlers
import java.security.MessageDigest
import java.time.Instant
import java.util.UUID
import room.AppDatabase
import room.email.EmailOutboxEntity

class EmailOutboxRepository(
    val database: AppDatabase,
    private val syncContext: SyncEngine,
) {

    /**
     * Enqueues an email for a document, or returns the one still pending.
     *
     * - If the latest send for (accountId, document, toEmail) exists and is not
     *   SENT, it is synced and returned as it is.
     * - Otherwise a QUEUED row is inserted with insertIgnore. Its
     *   [EmailOutboxEntity.idempotencyKey] is the hex SHA-256 of
     *   accountId|document key|toEmail|number of prior sends. The row stored under that key
     *   (or the new row if none is found) is synced and returned.
     */
    suspend fun enqueueEmail(
        accountId: String,
        docType: String,
        docNumber: String,
        revision: Int,
        jobId: String?,
        customerId: String?,
        changeOrderId: String?,
        toEmail: String,
        subject: String,
        body: String,
        sendMode: String,
        localAttachmentUri: String?,
    ): EmailOutboxEntity {
        // ISO-8601 UTC text from Instant.toString, written into the new row's timestamp field.
        val nowIso = Instant.now().toString()
        // Canonical document key; the revision is appended when it is non-zero.
        val docId = DocId(revision, docType, docNumber)
        // The resolved parts feed only the idempotency key; the lookup, count and stored row all
        // use the caller's docType, docNumber and revision as passed.
        val resolvedType = docId.docType
        val resolvedNumber = docId.docNumber
        val resolvedVersion = docId.revision

        val outboxDao = database.emailOutboxDao()

        // The lookup is keyed on the raw arguments, so a differently written document key finds no
        // match here.
        val activeExisting =
            outboxDao.latestSendOf(accountId, docType, docNumber, revision, toEmail)
        // Any status other than SENT is reused as is, so a FAILED row comes back still FAILED and
        // is not requeued.
        if (activeExisting != null && activeExisting.status != "SENT") {
            DocSyncHandlers.enqueueEmailOutbox(syncContext, activeExisting.accountId, activeExisting)
            return activeExisting
        }

        // The count is part of the key, so a different count gives a different key and lets a new
        // row be inserted for a document already sent.
        val priorSendCount = outboxDao
            .countSendsOf(accountId, docType, docNumber, revision, toEmail)
            .toInt()

        // With version 0 the key material is accountId|type|number|toEmail|count. With version 3, "|r3"
        // follows the number.
        val canonicalKeyMaterial = if (resolvedVersion == 0) {
            "$resolvedType|$resolvedNumber"
        } else {
            "$resolvedType|$resolvedNumber|r$resolvedVersion"
        }
        // Example: account acct, type INV, number 42, revision 3, recipient a@b, count 0 gives
        // acct|INV|42|r3|a@b|0.
        val keyMaterial = listOf(
            accountId,
            canonicalKeyMaterial,
            toEmail,
            priorSendCount.toString(),
        ).joinToString("|")

        val digest = MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(keyMaterial.toByteArray(Charsets.UTF_8))
        // Each of the 32 digest bytes becomes two lowercase hex digits, so the key is 64
        // characters; a negative byte formats as unsigned, e.g. -1 gives ff.
        val idempotencyKey = hashBytes.joinToString("") { byte -> "%02x".format(byte) }

        // The arguments are positional, so their order must match EmailOutboxEntity's constructor;
        // the id is a fresh random UUID.
        val entity = EmailOutboxEntity(
            UUID.randomUUID().toString(),
            accountId,
            docType,
            docNumber,
            revision,
            jobId,
            customerId,
            changeOrderId,
            toEmail,
            subject,
            body,
            sendMode,
            localAttachmentUri,
            null,
            "QUEUED",
            0,
            null,
            null,
            idempotencyKey,
            nowIso,
            null,
            null,
        )

        outboxDao.insertIgnore(entity)

        // When insertIgnore skipped the insert, this returns the earlier row under the same key,
        // whose id and content may differ from entity, so callers should use the returned row.
        val stored = outboxDao.getByIdempotencyKey(entity.accountId, entity.idempotencyKey)
            ?: entity
        DocSyncHandlers.enqueueEmailOutbox(syncContext, stored.accountId, stored)
        return stored
    }

    /**
     * Same behaviour as enqueueEmail, with the arguments passed in identical order.
     */
    suspend fun enqueue(
        accountId: String, docType: String, docNumber: String, revision: Int, jobId: String?, customerId: String?,
        changeOrderId: String?, toEmail: String, subject: String, body: String, sendMode: String, localAttachmentUri: String?,
    ): EmailOutboxEntity = enqueueEmail(
        accountId, docType, docNumber, revision, jobId, customerId, changeOrderId, toEmail, subject, body, sendMode, localAttachmentUri,
    )

    /**
     * remoteUpdatedAt is stored as lastAttemptAt, and the error, sentAt and provider id are
     * cleared.
     */
    suspend fun markSending(id: String, attempts: Int, remoteUpdatedAt: String) {
        database.emailOutboxDao().updateStatus(
            id = id,
            status = "SENDING",
            attempts = attempts,
            lastError = null,
            sentAt = null,
            lastAttemptAt = remoteUpdatedAt,
            providerMessageId = null
        )
        syncById(id)
    }

    suspend fun markSent(
        accountId: String,
        id: String,
        gmailMessageId: String?,
    ) {
        val dao = database.emailOutboxDao()
        // Nothing is written or synced when no row matches both accountId and id.
        val entity = dao.getById(accountId, id) ?: return
        // attempts and lastAttemptAt are carried over from the stored row; only sentAt takes the
        // current time.
        dao.updateStatus(
            id = id,
            status = "SENT",
            attempts = entity.attempts,
            lastError = null,
            sentAt = Instant.now().toString(),
            lastAttemptAt = entity.lastAttemptAt,
            providerMessageId = gmailMessageId,
        )
        syncById(id)
    }

    /**
     * attempts comes before id here, so calls with named arguments avoid swapping them.
     */
    suspend fun markQueued(
        attempts: Int,
        id: String,
        lastError: String?,
        remoteUpdatedAt: String,
    ) {
        database.emailOutboxDao().updateStatus(
            id = id,
            status = "QUEUED",
            attempts = attempts,
            lastError = lastError,
            sentAt = null,
            lastAttemptAt = remoteUpdatedAt,
            providerMessageId = null,
        )
        syncById(id)
    }

    /**
     * Unlike markQueued, lastError may not be null here.
     */
    suspend fun markFailed(
        attempts: Int,
        id: String,
        lastError: String,
        remoteUpdatedAt: String,
    ) {
        database.emailOutboxDao().updateStatus(
            id = id,
            status = "FAILED",
            attempts = attempts,
            lastError = lastError,
            sentAt = null,
            lastAttemptAt = remoteUpdatedAt,
            providerMessageId = null,
        )
        syncById(id)
    }

    suspend fun requeue(accountId: String, id: String) {
        val dao = database.emailOutboxDao()
        // The attempt count and last attempt time survive; only the status goes back to QUEUED and
        // the error, sentAt and provider id are cleared.
        val entity = dao.getById(accountId, id) ?: return
        dao.updateStatus(
            id = id,
            status = "QUEUED",
            attempts = entity.attempts,
            lastError = null,
            sentAt = null,
            lastAttemptAt = entity.lastAttemptAt,
            providerMessageId = null,
        )
        syncById(id)
    }

    suspend fun syncById(id: String) {
        // Looks the row up by id alone and does nothing if it is missing; it must run after
        // updateStatus so the pushed row carries the new status.
        val entity = database.emailOutboxDao().getByIdOnly(id) ?: return
        DocSyncHandlers.enqueueEmailOutbox(syncContext, entity.accountId, entity)
    }

    companion object {
        @Volatile
        @JvmField
        var instance: EmailOutboxRepository? = null

        /** Makes and keeps the one repository ([instance]); its getter also stands under the names callers use. */
        @JvmField
        val factory = DocRepositoryProvider()

        @JvmStatic
        fun get(context: Context): EmailOutboxRepository = factory.getRepository(context)

        /**
         * Alias of get; it returns what the factory returns.
         */
        @JvmStatic
        fun getInstance(context: Context): EmailOutboxRepository = get(context)

        /**
         * Alias of get as well, for callers using this name.
         */
        @JvmStatic
        fun getRepository(context: Context): EmailOutboxRepository = get(context)
    }
}
