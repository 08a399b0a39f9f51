/*
 * Sends one queued document email as a background WorkManager job, using the row ids passed in its
 * input data. It loads the outbox row, settings and first user profile, gets the PDF either from
 * the row's local attachment URI or from a PDF built from the stored snapshot, then reads its
 * bytes into memory. It marks the row SENDING, calls EmailSender with the current auth access
 * token, and records sent or failed through EmailOutboxRepository. Every failure before the send
 * returns failure(), so WorkManager does not rerun it; only a failed send returns retry().
 */
package room.email

import a3.OutboxDispatcher
import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import e3.DocumentPdfBuilder
import io.github.jan.supabase.auth.auth
import java.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import l3.EmailSender
import room.AppDatabase
import t3.SupabaseHolder
import w7.IsoTimestamp

/**
 * Background worker that sends a document PDF to its recipient from
 * [EmailOutboxDao]. The PDF is either read from the entry's local
 * attachment URI or built from the stored document snapshot.
 *
 * On success it dispatches the outbox entry and marks the email as sent.
 * On delivery failure it marks the email as failed and asks for a retry.
 */
class SendDocumentWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    /**
     * Runs on Dispatchers.IO because each step does database, content-resolver or network work.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // All three input keys are required; if any is missing the job fails without updating any
        // row, since the outbox row id itself may be absent.
        val outboxId = inputData.getString("emailOutboxId") ?: return@withContext Result.failure()
        val accountId = inputData.getString("accountId") ?: return@withContext Result.failure()
        val outboxEntryId = inputData.getString("outboxEntryId") ?: return@withContext Result.failure()

        val ctx = applicationContext
        val db = AppDatabase.get(ctx)
        val outboxDispatcher = OutboxDispatcher(AppDatabase.get(ctx))
        // If the row no longer exists, the job fails and nothing is recorded.
        val outbox = db.emailOutboxDao().getById(accountId, outboxId) ?: return@withContext Result.failure()

        val settings = EmailSettingsRepository.get(ctx).getOrCreate(accountId)
        // Takes only the first emission of the profile flow and the first profile in it; this is
        // null when the account has no profile.
        val profile = db.userProfileDao().listByAccount(accountId).first().firstOrNull()
        val outboxRepo = EmailOutboxRepository.get(ctx)

        // Step 1 — get PDF bytes (file path or build from snapshot).
        val pdfUri: String = outbox.localAttachmentUri
            ?: buildPdfFromSnapshotIfAny(db, ctx, accountId, outbox.docType, outbox.docNumber)?.toString()
            ?: run {
                // Each failure path records attempts + 1 from the row as read at the start, so one
                // run counts as one attempt.
                outboxRepo.markFailed(outboxId, outbox.attempts + 1, "No attachment and no snapshot found for ${outbox.docType}-${outbox.docNumber}", IsoTimestamp(Clock.systemUTC().instant()).toString())
                return@withContext Result.failure()
            }

        val pdfBytes: ByteArray? = try {
            // The whole PDF is read into memory; openInputStream can return null, and that case is
            // handled below.
            ctx.contentResolver.openInputStream(Uri.parse(pdfUri))?.use { it.readBytes() }
        } catch (e: Exception) {
            outboxRepo.markFailed(outboxId, outbox.attempts + 1, "Could not read PDF: ${e.message}", IsoTimestamp(Clock.systemUTC().instant()).toString())
            return@withContext Result.failure()
        }
        if (pdfBytes == null) {
            outboxRepo.markFailed(outboxId, outbox.attempts + 1, "PDF bytes null", IsoTimestamp(Clock.systemUTC().instant()).toString())
            return@withContext Result.failure()
        }

        // Step 2 — mark as SENDING.
        outboxRepo.markSending(outboxId, outbox.attempts + 1, IsoTimestamp(Clock.systemUTC().instant()).toString())

        // Step 3 — send through EmailSender.
        val accessToken = SupabaseHolder.client.auth.currentSessionOrNull()?.accessToken
        // The row has already been marked SENDING at this point, so a missing session moves it
        // straight to failed.
        if (accessToken == null) {
            outboxRepo.markFailed(outboxId, outbox.attempts + 1, "Not authenticated", IsoTimestamp(Clock.systemUTC().instant()).toString())
            return@withContext Result.failure()
        }

        // The BCC address is used only when bccToUser is set, with the same fallback as replyTo.
        // If replyToEmail is blank, the profile email is used; if both are blank, bcc is null.
        val bcc = if (settings.bccToUser) {
            settings.replyToEmail?.takeIf { it.isNotBlank() } ?: profile?.email?.takeIf { it.isNotBlank() }
        } else {
            null
        }
        logd("SendDocumentWorker", "bccEmail = $bcc, bccToUser = ${settings.bccToUser}")
        val replyTo = settings.replyToEmail?.takeIf { it.isNotBlank() } ?: profile?.email?.takeIf { it.isNotBlank() }
        // For example, docType "INV" and docNumber "42" give "INV-42.pdf".
        val attachmentName = "${outbox.docType}-${outbox.docNumber}.pdf"
        val sendResult = EmailSender.sendEmail(
            accessToken = accessToken,
            to = outbox.toEmail,
            subject = outbox.subject,
            body = outbox.body,
            replyTo = replyTo,
            bccEmail = bcc,
            attachments = listOf(
                pdfBytes to attachmentName,
            ),
        )

        // Step 4 — mark sent / retry on failure.
        if (sendResult.isSuccess) {
            // The outbox entry is dispatched before the email row is marked sent.
            outboxDispatcher.dispatch(accountId, outboxEntryId, "MAILGUN")
            outboxRepo.markSent(accountId, outboxId, null, IsoTimestamp(Clock.systemUTC().instant()).toString())
            Result.success()
        } else {
            // If the failure carries no exception message, a fixed "Unknown error" text is stored.
            val reason = sendResult.exceptionOrNull()?.message ?: "Unknown error"
            outboxRepo.markFailed(outboxId, outbox.attempts + 1, reason, IsoTimestamp(Clock.systemUTC().instant()).toString())
            Result.retry()
        }
    }

    /**
     * Build a PDF from the stored snapshot if no pre-built file exists.
     */
    private suspend fun buildPdfFromSnapshotIfAny(
        db: AppDatabase,
        ctx: Context,
        accountId: String,
        docType: String,
        docNumber: String,
    ): android.net.Uri? {
        // Returns null when no snapshot matches, which makes the caller record a failure.
        val snapshot = db.docSnapshotDao().getByDocNumber(accountId, docType, docNumber) ?: return null
        // Loads the snapshot's lines once by snapshot id, without observing later changes.
        val lines = db.docSnapshotLineDao().listForSnapshotOnce(snapshot.id)
        return DocumentPdfBuilder.build(
            context = ctx,
            snapshot = snapshot,
            lines = lines,
        )
    }

    companion object {
        private fun logd(tag: String, msg: String) {}
    }
}
