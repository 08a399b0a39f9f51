/*
 * Sends one queued email with a PDF attachment from a background job and reports the outcome as a
 * WorkManager Result. The job reads three IDs from the worker input and loads the email outbox
 * row. It skips rows already SENT or held by LegacySendGuard, resolves the attachment through
 * SnapshotLoader, reads its bytes, fetches an access token and sends through ShareHelper. Two
 * records are kept in step: the email outbox row through emailOutbox and the general outbox entry
 * through outboxRepository. Every attempt count is derived from the attempts value read at the
 * start.
 */
package app.send

import kotlin.time.toKotlinInstant
import android.net.Uri
import androidx.work.ListenableWorker
import app.auth.AuthRepository
import app.invoice3.DocId
import app.invoice3.DocRenderer
import app.invoice3.SnapshotLoader
import app.repository.EmailOutboxRepository
import app.repository.OutboxRepository
import app.supabase.SupabaseProvider
import app.sync.SyncEngine
import com.ellevel.app.send.SendDocumentWorker
import java.time.Clock
import room.AppDatabase
import room.email.EmailSettingsRepository
import room.email.LegacySendGuard

/**
 * Borrows inputData and applicationContext from the wrapped worker; run is its only entry point.
 */
class SendDocumentDoWork(private val worker: SendDocumentWorker) {
    /**
     * Returns failure for missing input or unrecoverable errors, retry for a send failure under
     * the attempt limit, and success when sent, already sent or held.
     */
    suspend fun run(): ListenableWorker.Result {
        val inputData = worker.inputData
        val applicationContext = worker.applicationContext
        val emailOutboxRepository = EmailOutboxRepository.factory

        // Extract parameters
        val emailOutboxId = inputData.getString("emailOutboxId")
        // A missing ID ends the job with failure before any row is touched, because nothing can be
        // looked up or marked.
        if (emailOutboxId == null) {
            return ListenableWorker.Result.failure()
        }

        val accountId = inputData.getString("accountId")
        if (accountId == null) {
            return ListenableWorker.Result.failure()
        }

        val outboxEntryId = inputData.getString("outboxEntryId")
        if (outboxEntryId == null) {
            return ListenableWorker.Result.failure()
        }

        // Open the database and the outbox repository
        val appDatabase = AppDatabase.Companion.get(applicationContext)
        // appDatabase and db come from the same get call; db backs SyncEngine and
        // OutboxRepository, while appDatabase serves the DAO reads below.
        val db = AppDatabase.Companion.get(applicationContext)
        val syncEngine = SyncEngine(db)
        val outboxRepository = OutboxRepository(db, syncEngine)

        // Get email outbox entry
        val emailOutboxEntry = appDatabase.emailOutboxDao().getById(accountId, emailOutboxId)
        // With no matching row there is nothing to mark, so the job fails without writing any
        // status.
        if (emailOutboxEntry == null) {
            return ListenableWorker.Result.failure()
        }
        val emailOutbox = emailOutboxRepository.getRepository(applicationContext)

        // Check idempotency
        if (emailOutboxEntry.status == "SENT") {
            emailOutboxEntry.docType
            emailOutboxEntry.docNumber
            // A rerun after a completed send returns success here, so the email is not sent twice.
            return ListenableWorker.Result.success()
        }

        // Check for legacy paths
        if (LegacySendGuard.holdIfLegacy(applicationContext, emailOutboxEntry)) {
            // A held row ends as success so WorkManager does not reschedule it.
            return ListenableWorker.Result.success()
        }

        // Get email settings and user profile
        val emailSettings = EmailSettingsRepository.get(applicationContext).getOrCreate(accountId)
        // accountId is passed as both arguments; the profile email is later the fallback for
        // reply-to and BCC.
        val userProfile = appDatabase.userProfileDao().getByIdOnce(accountId, accountId)

        // Get document snapshot and attachment
        val snapshot = appDatabase.docSnapshotDao().getByDocNumber(
            accountId,
            emailOutboxEntry.docType,
            emailOutboxEntry.docNumber,
            emailOutboxEntry.revision
        )

        // Revision, type and number identify the snapshot for SnapshotLoader, which also receives
        // the stored localAttachmentUri.
        val docId = DocId(emailOutboxEntry.revision, emailOutboxEntry.docType, emailOutboxEntry.docNumber)
        val attachmentUri = SnapshotLoader.instance.loadSnapshot(
            applicationContext,
            accountId,
            docId,
            emailOutboxEntry.localAttachmentUri
        )
        // Without an attachment URI both records are marked failed, with attempts raised by one,
        // for example 2 to 3.
        if (attachmentUri == null) {
            val newAttempts = emailOutboxEntry.attempts + 1
            val errorMessage = "No attachment and no snapshot found for ${emailOutboxEntry.docType}-${emailOutboxEntry.docNumber}"
            val updatedAt = Clock.systemUTC().instant().toKotlinInstant().toString()
            emailOutbox.markFailed(newAttempts, emailOutboxId, errorMessage, updatedAt)
            outboxRepository.markFailed(accountId, outboxEntryId, errorMessage)
            return ListenableWorker.Result.failure()
        }

        // Read PDF data
        val pdfData = try {
            // If openInputStream returns null, the safe call yields null and the check below
            // handles it; use closes the stream after readBytes.
            applicationContext.contentResolver.openInputStream(Uri.parse(attachmentUri.toString()))?.use { inputStream ->
                inputStream.readBytes()
            }
        } catch (e: Exception) {
            val newAttempts = emailOutboxEntry.attempts + 1
            val errorMessage = "Could not read PDF: ${e.message}"
            val updatedAt = Clock.systemUTC().instant().toKotlinInstant().toString()
            emailOutbox.markFailed(newAttempts, emailOutboxId, errorMessage, updatedAt)
            outboxRepository.markFailed(accountId, outboxEntryId, errorMessage)
            return ListenableWorker.Result.failure()
        }

        if (pdfData == null) {
            val newAttempts = emailOutboxEntry.attempts + 1
            val errorMessage = "PDF bytes null"
            val updatedAt = Clock.systemUTC().instant().toKotlinInstant().toString()
            emailOutbox.markFailed(newAttempts, emailOutboxId, errorMessage, updatedAt)
            outboxRepository.markFailed(accountId, outboxEntryId, errorMessage)
            return ListenableWorker.Result.failure()
        }

        // Mark as sending
        val sendingAttempts = emailOutboxEntry.attempts + 1
        // markSending records attempts plus one before the network call. Later failure paths also
        // add one to the original value, so the count is not raised twice: attempts 2 becomes 3
        // for both sending and failed.
        val sendingUpdatedAt = Clock.systemUTC().instant().toKotlinInstant().toString()
        emailOutbox.markSending(emailOutboxId, sendingAttempts, sendingUpdatedAt)

        // Get authentication token
        val authRepository = AuthRepository(SupabaseProvider.client)
        val accessToken = authRepository.getAccessToken()
        // A missing token is treated as permanent and returns failure, not retry.
        if (accessToken == null) {
            val newAttempts = emailOutboxEntry.attempts + 1
            val errorMessage = "Not authenticated"
            val updatedAt = Clock.systemUTC().instant().toKotlinInstant().toString()
            emailOutbox.markFailed(newAttempts, emailOutboxId, errorMessage, updatedAt)
            outboxRepository.markFailed(accountId, outboxEntryId, errorMessage)
            return ListenableWorker.Result.failure()
        }

        // Prepare email parameters
        val bccEmail = if (emailSettings.bccToUser) emailSettings.replyToEmail?.takeIf { it.isNotBlank() } ?: userProfile?.email?.takeIf { it.isNotBlank() } else null
        emailSettings.bccToUser
        val shareHelper = ShareHelper.instance
        val toEmail = emailOutboxEntry.toEmail
        val subject = emailOutboxEntry.subject
        val emailBody = emailOutboxEntry.body
        // Same fallback chain as BCC, but applied whether or not bccToUser is set.
        val replyToEmail = emailSettings.replyToEmail?.takeIf { it.isNotBlank() } ?: userProfile?.email?.takeIf { it.isNotBlank() }
        // Build filename
        val customerName = snapshot?.customerName
        val jobName = snapshot?.jobName
        // With no snapshot row, customerName and jobName are both null when the file name is
        // built.
        val fileName = DocRenderer.createDocId(emailOutboxEntry.docType, emailOutboxEntry.docNumber).fileName(customerName, jobName)

        // Attempt to send email
        val sendResult = shareHelper.sendEmailInBackground(
            accessToken = accessToken,
            toEmail = toEmail,
            subject = subject,
            body = emailBody,
            replyToEmail = replyToEmail,
            bccEmail = bccEmail,
            attachments = listOf(Pair(pdfData, fileName))
        )

        if (sendResult.isFailure) {
            val newAttempts = emailOutboxEntry.attempts + 1
            val errorMessage = sendResult.exceptionOrNull()?.message ?: "Unknown error"
            val updatedAt = Clock.systemUTC().instant().toKotlinInstant().toString()

            // Stored attempts 4 gives newAttempts 5, which fails both records for good; stored
            // attempts 3 gives 4, which requeues the row and asks for a retry.
            if (newAttempts >= 5) {
                // Mark as permanently failed
                emailOutbox.markFailed(newAttempts, emailOutboxId, errorMessage, updatedAt)
                outboxRepository.markFailed(accountId, outboxEntryId, errorMessage)
                return ListenableWorker.Result.failure()
            }

            // Mark as queued for retry
            emailOutbox.markQueued(newAttempts, emailOutboxId, errorMessage, updatedAt)
            // Only the email row is updated here, so the next run reads the raised attempts count.
            return ListenableWorker.Result.retry()
        }

        // Success - mark as sent
        outboxRepository.markSent(accountId, outboxEntryId, "MAILGUN")

        val sentUpdatedAt = Clock.systemUTC().instant().toKotlinInstant().toString()
        emailOutbox.markSent(accountId, emailOutboxId, sentUpdatedAt)
        return ListenableWorker.Result.success()
    }
}
