/*
 * Runs one queued email send as a background job. It reads the email row named by the input data,
 * renders that document's snapshot to a PDF, and can also attach an estimate PDF. It then sends
 * everything through ShareHelper using an access token from AuthRepository. The email row moves to
 * sending before the send, and afterwards to sent, queued for retry, or failed through
 * EmailOutboxRepository; the matching document entry in OutboxRepository is marked sent on success
 * or failed on the final failure. Each status write records the row's stored attempts plus one,
 * and any uncaught exception ends the job as failure.
 */
package app.send

import app.sync.SyncEngine
import app.repository.EmailOutboxRepository
import app.repository.OutboxRepository
import app.auth.AuthRepository
import app.supabase.SupabaseProvider
import app.invoice3.DocId
import app.invoice3.EstimatePdf
import app.invoice3.SnapshotMapper
import android.util.Log
import androidx.work.ListenableWorker
import com.ellevel.app.send.SendEstaWorker
import kotlin.time.Clock
import room.AppDatabase
import room.email.EmailSettingsRepository
import room.email.LegacySendGuard

/**
 * Wraps the worker so that run can read its input data and application context; all the work
 * happens in run.
 */
class SendEstaCoroutine(private val worker: SendEstaWorker) {
    suspend fun run(): ListenableWorker.Result {
        try {
            // Both ids are required. Without either one there is no row to record a failure on, so
            // the job fails at once.
            val emailOutboxId = worker.inputData.getString("emailOutboxId") ?: run {
                Log.e("SendEstaWorker", "emailOutboxId is NULL - FAILING")
                return ListenableWorker.Result.failure()
            }
            val accountId = worker.inputData.getString("accountId") ?: run {
                Log.e("SendEstaWorker", "accountId is NULL - FAILING")
                return ListenableWorker.Result.failure()
            }
            // The estimate flag defaults to false and a missing estimate id becomes an empty
            // string, so either absence skips the estimate step below.
            val shouldSendEst = worker.inputData.getBoolean("shouldSendEst", false)
            val estOutboxId = worker.inputData.getString("estOutboxId") ?: ""

            val db = AppDatabase.get(worker.applicationContext)
            val dbTwo = AppDatabase.get(worker.applicationContext)
            val syncEngine = SyncEngine(dbTwo)

            val outboxRepo = OutboxRepository(dbTwo, syncEngine)
            val emailOutboxRepository = EmailOutboxRepository.Companion

            // The row is looked up within the account. If it is gone there is nothing to mark, so
            // the job simply fails.
            val emailOutbox = db.emailOutboxDao().getById(accountId, emailOutboxId) ?: run {
                Log.e("SendEstaWorker", "EmailOutbox entry not found for ID: $emailOutboxId")
                return ListenableWorker.Result.failure()
            }

            emailOutbox.docType
            emailOutbox.docNumber
            // A row already marked SENT returns success without sending again, so a rerun of the
            // same job does not send a second email.
            if (emailOutbox.status == "SENT") {
                emailOutbox.docType
                emailOutbox.docNumber
                return ListenableWorker.Result.success()
            }
            // When the guard holds the row, the job still reports success, so WorkManager does not
            // run it again.
            if (LegacySendGuard.holdIfLegacy(worker.applicationContext, emailOutbox)) {
                return ListenableWorker.Result.success()
            }
            // Settings are created on first use, so settings is never null here. The profile may
            // be null and is read with ?. further down.
            val settings = EmailSettingsRepository.get(worker.applicationContext).getOrCreate(accountId)
            val profile = db.userProfileDao().getByIdOnce(accountId, accountId)
            val attachments = ArrayList<Pair<ByteArray, String>>()
            var estAttached = false
            // This is a function rather than a value, so each status write gets the time of that
            // write and not the time the job started.
            val nowIso: () -> String = { Clock.System.now().toString() }

            // The estimate entry is found by job id and type EST, not by estOutboxId. Its fileUri
            // serves as the snapshot id, the same way localAttachmentUri does for the main
            // document.
            if (shouldSendEst && !estOutboxId.isBlank()) {
                val estEntry = outboxRepo.findLatestByJob(accountId, emailOutbox.jobId ?: "", "EST")
                val fileUri = estEntry?.fileUri
                if (estEntry != null && fileUri != null) {
                    // Errors here are logged and swallowed, so the email still goes out with only
                    // the main document. estAttached stays false, so the estimate entry is not
                    // marked sent.
                    try {
                        val estSnapshot = db.docSnapshotDao().getByIdScoped(accountId, fileUri)
                        if (estSnapshot != null) {
                            val estLines = db.docSnapshotLineDao().listForSnapshotOnce(fileUri)
                            val estDoc = SnapshotMapper.buildSnapshot(worker.applicationContext, estSnapshot, estLines)
                            val estBytes = EstimatePdf.renderPdfBytes(worker.applicationContext, estDoc)
                            val estFileName = DocId.of("EST", estEntry.docNumber).fileName(estDoc.customerName, estDoc.jobName)
                            attachments.add(Pair(estBytes, estFileName))
                            estAttached = true
                        } else {
                            Log.w("SendEstaWorker", "EST snapshot not found for ID: $fileUri")
                        }
                    } catch (e: Exception) {
                        Log.e("SendEstaWorker", "Failed to generate EST PDF: ${e.message}", e)
                    }
                } else {
                    Log.w("SendEstaWorker", "EST outbox entry or fileUri is null")
                }
            }

            // Unlike the estimate, a failure to build the main document's PDF stops the job. The
            // row is marked failed with the next attempt count, and no retry follows.
            val (pdfBytes, fileName) = try {
                // A null localAttachmentUri throws here and lands in the catch below, which marks
                // the row failed.
                val localUri = emailOutbox.localAttachmentUri!!
                val snapshot = db.docSnapshotDao().getByIdScoped(accountId, localUri)
                if (snapshot == null) {
                    Log.e("SendEstaWorker", "${emailOutbox.docType} snapshot not found for ID: $localUri")
                    val attempts = emailOutbox.attempts + 1
                    emailOutboxRepository.getRepository(worker.applicationContext).markFailed(attempts, emailOutboxId, "Snapshot not found: $localUri", nowIso())
                    return ListenableWorker.Result.failure()
                }

                val lines = db.docSnapshotLineDao().listForSnapshotOnce(localUri)
                val doc = SnapshotMapper.buildSnapshot(worker.applicationContext, snapshot, lines)
                val bytes = EstimatePdf.renderPdfBytes(worker.applicationContext, doc)
                // The file name uses the row's own doc type and number, with the customer and job
                // names taken from the rendered snapshot.
                val name = DocId.of(emailOutbox.docType, emailOutbox.docNumber).fileName(doc.customerName, doc.jobName)
                bytes to name
            } catch (e: Exception) {
                Log.e("SendEstaWorker", "Failed to generate ${emailOutbox.docType} PDF: ${e.message}", e)
                val attempts = emailOutbox.attempts + 1
                emailOutboxRepository.getRepository(worker.applicationContext).markFailed(attempts, emailOutboxId, "Could not generate PDF: ${e.message}", nowIso())
                return ListenableWorker.Result.failure()
            }
            // The main document is added after any estimate, so when both are present the estimate
            // is the first attachment.
            attachments.add(pdfBytes to fileName)
            // The row is marked sending before the token check and the send. The token failure or
            // send failure below overwrites this state.
            emailOutboxRepository.getRepository(worker.applicationContext).markSending(emailOutboxId, emailOutbox.attempts + 1, nowIso())

            val auth = AuthRepository(SupabaseProvider.client)
            // Without a token no send can be made, so the row is marked failed and the job ends
            // without a retry.
            val accessToken = auth.getAccessToken() ?: run {
                Log.e("SendEstaWorker", "Access token is NULL - not authenticated")
                val attempts = emailOutbox.attempts + 1
                emailOutboxRepository.getRepository(worker.applicationContext).markFailed(attempts, emailOutboxId, "Not authenticated", nowIso())
                return ListenableWorker.Result.failure()
            }

            // The user is only copied in when the settings ask for it
            var bccEmail: String? = null
            // The reply-to setting is tried first, then the profile email. A blank value counts as
            // missing at each step, so bccEmail ends up either a non-blank address or null.
            if (settings.bccToUser) {
                bccEmail = settings.replyToEmail
                if (bccEmail != null && bccEmail.isBlank()) {
                    bccEmail = null
                }
                if (bccEmail == null) {
                    bccEmail = profile?.email
                    if (bccEmail != null && bccEmail.isBlank()) {
                        bccEmail = null
                    }
                }
            }

            // This uses the same fallback as the BCC. For example, a blank reply-to setting plus a
            // profile email gives the profile email, and if both are blank or missing the value is
            // null.
            var replyToEmail = settings.replyToEmail
            if (replyToEmail != null && replyToEmail.isBlank()) {
                replyToEmail = null
            }
            if (replyToEmail == null) {
                replyToEmail = profile?.email
                if (replyToEmail != null && replyToEmail.isBlank()) {
                    replyToEmail = null
                }
            }

            val result = ShareHelper.sendEmailInBackground(
                accessToken,
                emailOutbox.toEmail,
                emailOutbox.subject,
                emailOutbox.body,
                replyToEmail = replyToEmail,
                bccEmail = bccEmail,
                attachments = attachments
            )

            // Only a failed send below its fifth attempt asks for a retry. Missing input, PDF errors
            // and a missing token all return failure, which WorkManager does not rerun.
            if (result.isFailure) {
                val error = result.exceptionOrNull()
                val errorMsg = error?.message ?: "Unknown error"
                Log.e("SendEstaWorker", "❌ Mailgun send FAILED: $errorMsg")
                val cause = result.exceptionOrNull()
                cause?.printStackTrace()
                // For example, a row with 3 stored attempts fails here as attempt 4 and is
                // requeued. A row with 4 stored attempts reaches 5 and fails for good.
                val attempts = emailOutbox.attempts + 1
                // The fifth failed send is final: the email row and the document's outbox entry
                // are marked failed and there is no retry.
                if (attempts >= 5) {
                    emailOutboxRepository.getRepository(worker.applicationContext).markFailed(attempts, emailOutboxId, errorMsg, nowIso())
                    // CO and COA entries are found by change order id and all other types by job
                    // id, the same lookup used after a successful send.
                    val failedEntry = if (emailOutbox.docType != "CO" && emailOutbox.docType != "COA") {
                        outboxRepo.findLatestByJob(accountId, emailOutbox.jobId ?: "", emailOutbox.docType)
                    } else {
                        outboxRepo.findLatestByChangeOrder(accountId, emailOutbox.changeOrderId ?: "", emailOutbox.docType)
                    }
                    // If no document entry is found, only the email row is marked failed.
                    if (failedEntry != null) outboxRepo.markFailed(accountId, failedEntry.id, errorMsg)
                    return ListenableWorker.Result.failure()
                }
                // The failure is recorded on the queued row and the send is retried
                emailOutboxRepository.getRepository(worker.applicationContext).markQueued(attempts, emailOutboxId, errorMsg, nowIso())
                return ListenableWorker.Result.retry()
            }

            // The estimate entry is marked sent only when its PDF was actually attached. It is
            // looked up again here rather than reusing estEntry.
            if (shouldSendEst && !estOutboxId.isBlank() && estAttached) {
                val est = outboxRepo.findLatestByJob(accountId, emailOutbox.jobId ?: "", "EST")
                if (est != null) {
                    est.id
                    outboxRepo.markSent(accountId, est.id, "MAILGUN")
                } else {
                    Log.w("SendEstaWorker", "EST outbox entry not found")
                }
            }

            // Change orders are looked up by change order id, other documents by job id
            val docEntry = if (emailOutbox.docType != "CO" && emailOutbox.docType != "COA") {
                outboxRepo.findLatestByJob(accountId, emailOutbox.jobId ?: "", emailOutbox.docType)
            } else {
                outboxRepo.findLatestByChangeOrder(accountId, emailOutbox.changeOrderId ?: "", emailOutbox.docType)
            }
            // A missing document entry is only logged. The email row is still marked sent, because
            // the email went out.
            if (docEntry == null) {
                Log.w("SendEstaWorker", "${emailOutbox.docType} outbox entry not found")
            } else {
                outboxRepo.markSent(accountId, docEntry.id, "MAILGUN")
            }

            // The email row is marked sent last, after the outbox entries have been updated.
            emailOutboxRepository.getRepository(worker.applicationContext).markSent(accountId, emailOutboxId, nowIso())
            return ListenableWorker.Result.success()
        } catch (e: Exception) {
            Log.e("SendEstaWorker", "💥 EXCEPTION in worker: ${e.message}", e)
            e.printStackTrace()
            return ListenableWorker.Result.failure()
        }
    }
}
