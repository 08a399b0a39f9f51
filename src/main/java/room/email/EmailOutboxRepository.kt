/*
 * Keeps a per-account outbox of document emails in the app's Room database and moves each row
 * through QUEUED, UPLOADING, SENDING, SENT or FAILED. One shared repository instance wraps
 * AppDatabase; queue stores a new row keyed by a content hash and then reads back whichever row
 * owns that key. Every state change goes through the DAO's updateStatus, so callers supply the
 * attempt count and timestamps themselves.
 */
package room.email

import android.content.Context
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import room.AppDatabase

class EmailOutboxRepository private constructor(
    private val db: AppDatabase
) {

    companion object {
        /**
         * Volatile makes a write from one thread visible to others, so the unlocked first check
         * can see an instance built elsewhere.
         */
        @Volatile
        private var INSTANCE: EmailOutboxRepository? = null

        fun get(ctx: Context): EmailOutboxRepository {
            return INSTANCE ?: synchronized(this) {
                // The second check inside the lock stops two threads that both saw null from
                // building two repositories.
                INSTANCE ?: EmailOutboxRepository(
                    AppDatabase.get(ctx)
                ).also { INSTANCE = it }
            }
        }

        /**
         * Only the next get builds a fresh repository; references already handed out keep the old
         * one.
         */
        fun resetInstance() {
            synchronized(this) {
                INSTANCE = null
            }
        }
    }

    // ---------- QUEUE ----------

    /**
     * Insert a new email into outbox unless one with the same idempotency key already exists.
     * Returns the row you should track (new or existing).
     */
    suspend fun queue(
        accountId: String,
        docType: String,
        docNumber: String,
        jobId: String,
        customerId: String,
        changeOrderId: String,
        toEmail: String,
        subject: String,
        body: String,
        sendMode: String,
        localAttachmentUri: String,
        cloudAttachmentPath: String
    ): EmailOutboxEntity {

        // Instant.toString gives an ISO-8601 UTC string, which is the form createdAt is stored in.
        val now = Instant.now().toString()

        // Each call gets a random id, so repeated queue calls with equal content differ in id but
        // share one idempotency key.
        val outboxEntity = EmailOutboxEntity(
            id = UUID.randomUUID().toString(),
            accountId = accountId,
            docType = docType,
            docNumber = docNumber,
            jobId = jobId,
            customerId = customerId,
            changeOrderId = changeOrderId,
            toEmail = toEmail,
            subject = subject,
            body = body,
            sendMode = sendMode,
            localAttachmentUri = localAttachmentUri,
            cloudAttachmentPath = cloudAttachmentPath,
            status = "QUEUED",
            attempts = 0,
            lastError = null,
            lastAttemptAt = null,
            sentAt = null,
            providerMessageId = null,
            idempotencyKey = buildIdempotencyKey(accountId, docType, docNumber, toEmail, subject, body),
            createdAt = now
        )

        db.emailOutboxDao().insertIgnore(outboxEntity)

        // If the insert was skipped due to a conflict, the existing record is returned instead.
        val existing = db.emailOutboxDao().getByIdempotencyKey(
            outboxEntity.accountId,
            outboxEntity.idempotencyKey
        )

        // The caller receives the stored row's id when one exists, otherwise this newly built
        // entity.
        return existing ?: outboxEntity
    }

    // ---------- QUERY ----------

    suspend fun getById(accountId: String, id: String): EmailOutboxEntity? =
        db.emailOutboxDao().getById(accountId, id)

    fun listActive(accountId: String): Flow<List<EmailOutboxEntity>> =
        db.emailOutboxDao().listActive(accountId)

    fun listSent(accountId: String): Flow<List<EmailOutboxEntity>> =
        db.emailOutboxDao().listSent(accountId)

    // ---------- STATE UPDATES ----------

    suspend fun markUploading(id: String, attempts: Int, lastAttemptAt: String) {
        // Attempts are not counted up here; the caller passes the new total, and any earlier error
        // or provider id is cleared.
        db.emailOutboxDao().updateStatus(
            id = id,
            status = "UPLOADING",
            attempts = attempts,
            lastError = null,
            providerMessageId = null,
            lastAttemptAt = lastAttemptAt,
            sentAt = null
        )
    }

    suspend fun markSending(id: String, attempts: Int, lastAttemptAt: String) {
        db.emailOutboxDao().updateStatus(
            id = id,
            status = "SENDING",
            attempts = attempts,
            lastError = null,
            providerMessageId = null,
            lastAttemptAt = lastAttemptAt,
            sentAt = null
        )
    }

    suspend fun markSent(
        accountId: String,
        id: String,
        providerMessageId: String,
        sentAt: String
    ) {
        // Nothing is written when no row matches this account and id. The read keeps the current
        // attempts and lastAttemptAt, since updateStatus needs every field.
        val row = db.emailOutboxDao().getById(accountId, id) ?: return

        db.emailOutboxDao().updateStatus(
            id = id,
            status = "SENT",
            attempts = row.attempts,
            lastError = null,
            providerMessageId = providerMessageId,
            lastAttemptAt = row.lastAttemptAt,
            sentAt = sentAt
        )
    }

    suspend fun markFailed(
        id: String,
        attempts: Int,
        err: String,
        lastAttemptAt: String
    ) {
        // The error text is kept in lastError until a later UPLOADING or SENDING update clears it.
        db.emailOutboxDao().updateStatus(
            id = id,
            status = "FAILED",
            attempts = attempts,
            lastError = err,
            providerMessageId = null,
            lastAttemptAt = lastAttemptAt,
            sentAt = null
        )
    }
}
