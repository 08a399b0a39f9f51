/*
 * Emails one queued email-outbox record through WorkManager, with PDF attachments rebuilt from
 * stored document snapshots. doWork reads the ids from the input data and loads the email row, the
 * email settings and the user profile. It may regenerate an EST PDF, then builds the primary
 * document PDF, marks the row SENDING and sends it with MailgunClient using the current Supabase
 * access token. If the send succeeds, it marks the matching outbox entries and the email row as
 * sent. If the send fails, it records the failure and returns retry; every other problem ends in
 * failure.
 */
package room.email

import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import io.github.jan.supabase.auth.auth

import java.time.Clock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

import a3.OutboxRepository
import e3.PdfGenerator
import e3.PdfRenderer
import l3.MailgunClient
import room.AppDatabase
import t3.SupabaseHolder
import w7.UtcTimestamp

/**
 * Worker that WorkManager builds from the app context and the WorkerParameters holding the email
 * ids, and that runs one send attempt.
 */
class SendEstaWorker(
    context: Context, params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {
        /**
         * logd has an empty body, so its messages go nowhere and only the Log.e and Log.w calls
         * reach logcat.
         */
        private fun logd(tag: String, msg: String) {}
    }

    /**
     * All database, PDF and network work runs on Dispatchers.IO. The outer try turns any exception
     * not caught inside into Result.failure().
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            logd("SendEstaWorker", "=== WORKER STARTED ===")

            // emailOutboxId and accountId are required, and without them the worker returns
            // failure rather than retry.
            val emailOutboxId = inputData.getString("emailOutboxId")
            logd("SendEstaWorker", "emailOutboxId: $emailOutboxId")
            if (emailOutboxId == null) {
                Log.e("SendEstaWorker", "emailOutboxId is NULL - FAILING")
                return@withContext Result.failure()
            }

            val accountId = inputData.getString("accountId")
            logd("SendEstaWorker", "accountId: $accountId")
            if (accountId == null) {
                Log.e("SendEstaWorker", "accountId is NULL - FAILING")
                return@withContext Result.failure()
            }

            // A safe cast reads the flag, so a missing key or a value that is not Boolean counts
            // as false.
            val shouldSendEst = inputData.keyValueMap["shouldSendEst"] as? Boolean ?: false
            logd("SendEstaWorker", "shouldSendEst: $shouldSendEst")

            // estOutboxId is only checked for blankness. The EST entry itself is found later by
            // job id and the "EST" type, not by this id.
            val estOutboxId = inputData.getString("estOutboxId") ?: ""
            logd("SendEstaWorker", "estOutboxId: $estOutboxId")

            logd("SendEstaWorker", "Getting database instance...")
            val db = AppDatabase.get(applicationContext)
            logd("SendEstaWorker", "Database obtained")

            logd("SendEstaWorker", "Getting OutboxRepository...")
            // A second wrapper over the same database, used for the per-document outbox entries.
            // The email rows go through EmailOutboxRepository instead.
            val outbox = OutboxRepository(AppDatabase.get(applicationContext))
            logd("SendEstaWorker", "OutboxRepository obtained")

            logd("SendEstaWorker", "Fetching EmailOutbox entry...")
            val emailOutboxRepo = EmailOutboxRepository.get(applicationContext)
            // The lookup is scoped by accountId, so a row that belongs to another account is
            // treated as not found.
            val eo = db.emailOutboxDao().getById(accountId, emailOutboxId)
            if (eo == null) {
                Log.e("SendEstaWorker", "EmailOutbox entry not found for ID: $emailOutboxId")
                return@withContext Result.failure()
            }
            logd("SendEstaWorker", "EmailOutbox found - docType: ${eo.docType}, docNumber: ${eo.docNumber}")

            logd("SendEstaWorker", "Getting email settings...")
            val settingsRepo = EmailSettingsRepository.get(applicationContext)
            val settings = settingsRepo.getOrCreate(accountId)
            logd("SendEstaWorker", "Email settings obtained")

            logd("SendEstaWorker", "Getting user profile...")
            // first() takes one emission of the profile flow, and firstOrNull gives null when the
            // account has no profile. Reply-to then falls back further.
            val userProfile = db.userProfileDao().listByAccount(accountId).first().firstOrNull()
            logd("SendEstaWorker", "User profile obtained: ${userProfile?.email}")

            logd("SendEstaWorker", "Building attachments list...")
            // Each pair holds PDF bytes and a file name. The EST PDF, when present, is added
            // before the primary document.
            val attachments = mutableListOf<Pair<ByteArray, String>>()
            // This flag makes sure the EST outbox entry is marked sent only when its PDF actually
            // went out with this email.
            var estAttached = false

            // Add EST attachment (generated from snapshot) only when requested
            if (shouldSendEst && estOutboxId.isNotBlank()) {
                logd("SendEstaWorker", "Attempting to add EST attachment...")

                // A null jobId is replaced by an empty string, so the lookup runs with "" instead
                // of being skipped.
                val estOutboxEntry = outbox.findByJobId(accountId, eo.jobId ?: "", "EST")
                logd("SendEstaWorker", "EST outbox entry: ${estOutboxEntry?.id}, snapshotId: ${estOutboxEntry?.fileUri}")

                // fileUri holds a snapshot id here. It is passed to the snapshot DAO below, not
                // opened as a URI.
                if (estOutboxEntry?.fileUri == null) {
                    Log.w("SendEstaWorker", "EST outbox entry or fileUri is null")
                } else {
                    try {
                        logd("SendEstaWorker", "Regenerating EST PDF from snapshot...")

                        val estSnapshotId = estOutboxEntry.fileUri!!
                        val estSnapshot = db.docSnapshotDao().getByIdScoped(accountId, estSnapshotId)
                        if (estSnapshot != null) {
                            val estLines =
                                db.docSnapshotLineDao().listForSnapshotOnce(estSnapshotId)
                            val estPdf = PdfGenerator.generate(applicationContext, estSnapshot, estLines)
                            val estBytes = PdfRenderer.toBytes(applicationContext, estPdf)

                            attachments.add(
                                Pair(estBytes, "EST-${estOutboxEntry.docNumber}.pdf")
                            )
                            estAttached = true
                            logd("SendEstaWorker", "EST attachment added: ${estBytes.size} bytes")
                        } else {
                            Log.w("SendEstaWorker", "EST snapshot not found for ID: $estSnapshotId")
                        }
                    } catch (e: Exception) {
                        // EST errors are logged and swallowed, so the email is still sent with
                        // only the primary attachment.
                        Log.e("SendEstaWorker", "Failed to generate EST PDF: ${e.message}", e)
                    }
                }
            } else {
                logd("SendEstaWorker", "Skipping EST attachment")
            }

            // Add primary document attachment (generate from snapshot)
            try {
                val docType = eo.docType // Use docType directly from EmailOutbox
                logd("SendEstaWorker", "Regenerating $docType PDF from snapshot...")
                logd("SendEstaWorker", "$docType snapshotId: ${eo.localAttachmentUri}")

                // localAttachmentUri is likewise a snapshot id. If it is null, the !! throws and
                // the catch below marks the row failed.
                val snapshot = db.docSnapshotDao().getByIdScoped(accountId, eo.localAttachmentUri!!)
                if (snapshot != null) {
                    val lines = db.docSnapshotLineDao().listForSnapshotOnce(eo.localAttachmentUri!!)
                    val pdf = PdfGenerator.generate(applicationContext, snapshot, lines)
                    val pdfBytes = PdfRenderer.toBytes(applicationContext, pdf)
                    logd("SendEstaWorker", "$docType PDF generated: ${pdfBytes.size} bytes")

                    // The name is built from the type and the number, for example docType "CO"
                    // with docNumber 7 gives "CO-7.pdf".
                    attachments.add(pdfBytes to "$docType-${eo.docNumber}.pdf")
                    logd("SendEstaWorker", "$docType attachment added: ${pdfBytes.size} bytes")
                } else {
                    Log.e(
                        "SendEstaWorker",
                        "$docType snapshot not found for ID: ${eo.localAttachmentUri}"
                    )
                    // Mark as failed
                    emailOutboxRepo.markFailed(emailOutboxId, eo.attempts + 1, "Snapshot not found: ${eo.localAttachmentUri}", UtcTimestamp(Clock.systemUTC().instant()).toString())
                    return@withContext Result.failure()
                }
            } catch (e: Exception) {
                val docType = eo.docType
                Log.e("SendEstaWorker", "Failed to generate $docType PDF: ${e.message}", e)
                // Mark as failed
                emailOutboxRepo.markFailed(emailOutboxId, eo.attempts + 1, "Could not generate PDF: ${e.message}", UtcTimestamp(Clock.systemUTC().instant()).toString())
                return@withContext Result.failure()
            }

            logd("SendEstaWorker", "Total attachments: ${attachments.size}")

            logd("SendEstaWorker", "Marking email as SENDING...")
            // markSending and any later markFailed both pass eo.attempts + 1 from the same loaded
            // row, so one run raises the count by one. For example, a row with attempts 2 is
            // written as 3 by both calls.
            emailOutboxRepo.markSending(emailOutboxId, eo.attempts + 1, UtcTimestamp(Clock.systemUTC().instant()).toString())
            logd("SendEstaWorker", "Email marked as SENDING")

            logd("SendEstaWorker", "Getting access token...")
            // The token comes from the current Supabase session. With no session the row is marked
            // failed and no retry is asked for.
            val token = SupabaseHolder.client.auth.currentSessionOrNull()?.accessToken
            if (token == null) {
                Log.e("SendEstaWorker", "Access token is NULL - not authenticated")
                emailOutboxRepo.markFailed(emailOutboxId, eo.attempts + 1, "Not authenticated", UtcTimestamp(Clock.systemUTC().instant()).toString())
                return@withContext Result.failure()
            }
            logd("SendEstaWorker", "Access token obtained")

            logd("SendEstaWorker", "Sending via Mailgun...")
            logd("SendEstaWorker", "  To: ${eo.toEmail}")
            logd("SendEstaWorker", "  Subject: ${eo.subject}")
            logd("SendEstaWorker", "  Attachments: ${attachments.size}")

            // Reply-to is the settings address if it is non-blank, then the profile email if that
            // is non-blank, else null. For example, a blank setting plus a profile email uses the
            // profile email.
            val replyTo =
                settings.replyToEmail?.takeIf { it.isNotBlank() } ?: userProfile?.email?.takeIf { it.isNotBlank() }
            // When the bccToUser setting is on, the reply-to address is passed as ccReplyTo;
            // otherwise nothing is passed.
            val ccReplyTo = if (settings.bccToUser) replyTo else null

            val ok = MailgunClient.send(
                accessToken = token,
                to = eo.toEmail,
                subject = eo.subject,
                body = eo.body,
                replyTo = replyTo,
                ccReplyTo = ccReplyTo,
                attachments = attachments
            )

            // The Result from MailgunClient decides the outcome. Success records the sent state,
            // while any failure records the error message and returns retry.
            return@withContext ok.fold(
                onSuccess = {
                    logd("SendEstaWorker", "✅ Mailgun send SUCCESS")

                    // Mark EST outbox as SENT if it was sent
                    if (estAttached) {
                        logd("SendEstaWorker", "Marking EST outbox entry as SENT...")
                        // The EST entry is looked up again here, using the same jobId and "EST"
                        // type as when it was attached.
                        val estOutboxEntry = outbox.findByJobId(accountId, eo.jobId ?: "", "EST")

                        if (estOutboxEntry == null) {
                            Log.w("SendEstaWorker", "EST outbox entry not found")
                        } else {
                            logd("SendEstaWorker", "EST outbox entry found: ${estOutboxEntry.id}")
                            outbox.markSent(accountId, estOutboxEntry.id, "MAILGUN")
                            logd("SendEstaWorker", "EST outbox entry marked as SENT")
                        }
                    }

                    // Mark primary doc outbox as SENT
                    logd("SendEstaWorker", "Marking outbox entry as SENT...")
                    val docOutboxEntry = when (eo.docType) {
                        "CO", "COA" -> outbox.findByChangeOrderId(accountId, eo.changeOrderId ?: "", eo.docType)
                        else -> outbox.findByJobId(accountId, eo.jobId ?: "", eo.docType)
                    }

                    if (docOutboxEntry == null) {
                        // A missing outbox entry only logs a warning. The email row is still
                        // marked sent and the worker succeeds.
                        Log.w("SendEstaWorker", "${eo.docType} outbox entry not found")
                    } else {
                        logd("SendEstaWorker", "${eo.docType} outbox entry found: ${docOutboxEntry.id}")
                        outbox.markSent(accountId, docOutboxEntry.id, "MAILGUN")
                        logd("SendEstaWorker", "${eo.docType} outbox entry marked as SENT")
                    }

                    logd("SendEstaWorker", "Marking EmailOutbox as SENT...")
                    emailOutboxRepo.markSent(accountId, emailOutboxId, null, UtcTimestamp(Clock.systemUTC().instant()).toString())
                    logd("SendEstaWorker", "EmailOutbox marked as SENT")

                    logd("SendEstaWorker", "=== WORKER SUCCESS ===")
                    Result.success()
                },
                onFailure = { e ->
                    val message = e.message ?: "Unknown error"
                    Log.e("SendEstaWorker", "❌ Mailgun send FAILED: $message")
                    e.printStackTrace()
                    emailOutboxRepo.markFailed(emailOutboxId, eo.attempts + 1, message, UtcTimestamp(Clock.systemUTC().instant()).toString())
                    logd("SendEstaWorker", "=== WORKER RETRY ===")
                    Result.retry()
                }
            )
        } catch (e: Exception) {
            // This catch handles failures outside the inner try blocks, such as database errors or
            // exceptions in the send path, and returns failure without retry.
            Log.e("SendEstaWorker", "💥 EXCEPTION in worker: ${e.message}", e)
            e.printStackTrace()
            return@withContext Result.failure()
        }
    }
}
