/*
 * Sends one queued email in the background, with PDFs rebuilt from stored snapshots as
 * attachments, and records the result on the outbox rows. Control runs in one pass: it reads the
 * ids from the work input, loads the email outbox row, settings and profile, adds the optional CO
 * attachment, then the required main attachment, marks the row sending, gets the session token and
 * calls MailgunClient. On success it marks the CO, COA and email outbox entries sent. On failure
 * it marks the row failed and returns failure or retry, depending on where the failure happened.
 * Every status write in one run uses the attempt count read at the start.
 */
package room.email

import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.Result
import androidx.work.WorkerParameters

import io.github.jan.supabase.auth.auth

import java.time.Clock

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

import room.AppDatabase
import room.users.UserProfileEntity

import w7.Timestamp

import t3.supabase

/**
 * Tag for the Log.e and Log.w calls, which are the only log output because logd does nothing.
 */
private const val TAG = "SendCoaWorker"

/**
 * Background worker that sends a COA email, optionally with its CO attached, via Mailgun
 */
class SendCoaWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * The whole body runs on the IO dispatcher, because it makes blocking database, PDF rendering
     * and network calls.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            logd("=== WORKER STARTED ===")

            val emailOutboxId = inputData.getString("emailOutboxId")
            logd("emailOutboxId: $emailOutboxId")
            // With no outbox id there is no row to mark, so the worker fails without writing any
            // status.
            if (emailOutboxId == null) {
                Log.e(TAG, "emailOutboxId is NULL - FAILING")
                return@withContext Result.failure()
            }

            // accountId scopes every lookup below, so without it nothing can be fetched.
            val accountId = inputData.getString("accountId")
            logd("accountId: $accountId")
            if (accountId == null) {
                Log.e(TAG, "accountId is NULL - FAILING")
                return@withContext Result.failure()
            }

            // If the flag is missing it defaults to false, which means no CO attachment.
            val shouldSendCo = inputData.getBoolean("shouldSendCo", false)
            logd("shouldSendCo: $shouldSendCo")

            // This value is only tested for blankness. The CO entry itself is found by change
            // order id and type.
            val coOutboxId = inputData.getString("coOutboxId") ?: ""
            logd("coOutboxId: $coOutboxId")

            logd("Getting database instance...")
            val db = AppDatabase.get(applicationContext)
            logd("Database obtained")

            logd("Getting OutboxRepository...")
            val repo = OutboxRepository(AppDatabase.get(applicationContext))
            logd("OutboxRepository obtained")

            logd("Fetching EmailOutbox entry...")
            // If the row is missing, the worker fails without writing a status, because there is
            // no row to update.
            val emailEntry = db.emailOutboxDao().getById(accountId, emailOutboxId)
            if (emailEntry == null) {
                Log.e(TAG, "EmailOutbox entry not found for ID: $emailOutboxId")
                return@withContext Result.failure()
            }
            logd("EmailOutbox found - docType: ${emailEntry.docType}, docNumber: ${emailEntry.docNumber}")

            logd("Getting email settings...")
            val settings = EmailSettingsRepository.get(applicationContext).getOrCreate(accountId)
            logd("Email settings obtained")

            logd("Getting user profile...")
            // Takes the first emission of the profile flow and the first profile in it. The result
            // is null when the account has none.
            val userProfile: UserProfileEntity? = db.userProfileDao()
                .listByAccount(accountId)
                .first()
                .firstOrNull()
            logd("User profile obtained: ${userProfile?.email}")

            logd("Building attachments list...")
            val attachments = mutableListOf<Pair<ByteArray, String>>()
            var coAttached = false

            // Add CO attachment if needed
            if (shouldSendCo && coOutboxId.isNotBlank()) {
                logd("Attempting to add CO attachment...")
                // A null changeOrderId becomes an empty key, so the lookup then most likely finds
                // nothing.
                val coCO = repo.find(accountId, emailEntry.changeOrderId ?: "", "CO")
                logd("CO outbox entry: ${coCO?.id}, snapshotId: ${coCO?.fileUri}")
                if (coCO?.fileUri == null) {
                    Log.w(TAG, "CO outbox entry or fileUri is null")
                } else {
                    // A CO failure here is only logged. The email still goes out with just the
                    // COA, and the CO entry is then not marked sent.
                    try {
                        logd("Regenerating CO PDF from snapshot...")
                        // The CO entry's fileUri is passed on as a snapshot id, not used as a file
                        // location.
                        val coSnapshotId = coCO.fileUri
                        val coSnapshot = db.docSnapshotDao().getByIdScoped(accountId, coSnapshotId)
                        if (coSnapshot != null) {
                            val coSnapshotLines = db.docSnapshotLineDao().listForSnapshotOnce(coSnapshotId)
                            val coPdfDoc = PdfGenerator.generate(applicationContext, coSnapshot, coSnapshotLines)
                            val coPdfBytes = PdfRenderer.render(applicationContext, coPdfDoc)
                            // For example, docNumber 12 gives "CO-12.pdf".
                            val coFileName = "CO-${coCO.docNumber}.pdf"
                            attachments += Pair(coPdfBytes, coFileName)
                            // Only this flag lets the success branch mark the CO entry sent, so a
                            // CO that failed to render is never recorded as sent.
                            coAttached = true
                            logd("CO attachment added: ${coPdfBytes.size} bytes")
                        } else {
                            Log.w(TAG, "CO snapshot not found for ID: $coSnapshotId")
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "Failed to generate CO PDF: ${e.message}", e)
                    }
                }
            } else {
                logd("Skipping CO attachment")
            }

            // Add COA attachment - ALWAYS REQUIRED (regenerate from snapshot)
            logd("Regenerating ${emailEntry.docType} PDF from snapshot...")
            logd("${emailEntry.docType} snapshotId: ${emailEntry.localAttachmentUri}")

            // The result of the try is the PDF bytes. The early return exits the worker straight
            // away, so the catch below never records it as a generation error.
            val pdfBytes = try {
                // A null localAttachmentUri throws here. The catch below then records the row as
                // failed with "Could not generate PDF".
                val snapshotId = emailEntry.localAttachmentUri!!
                val coaSnapshot = db.docSnapshotDao().getByIdScoped(accountId, snapshotId)
                if (coaSnapshot == null) {
                    Log.e(TAG, "${emailEntry.docType} snapshot not found for ID: $snapshotId")
                    // Mark as permanently failed
                    EmailOutboxRepository.get(applicationContext).markFailed(
                        emailOutboxId,
                        emailEntry.attempts + 1,
                        "Snapshot not found: $snapshotId",
                        Timestamp(Clock.systemUTC().instant()).toString()
                    )
                    return@withContext Result.failure()
                }

                val snapshotLines = db.docSnapshotLineDao().listForSnapshotOnce(snapshotId)
                val pdfDoc = PdfGenerator.generate(applicationContext, coaSnapshot, snapshotLines)
                val bytes = PdfRenderer.render(applicationContext, pdfDoc)
                logd("${emailEntry.docType} PDF generated: ${bytes.size} bytes")
                bytes
            } catch (e: Exception) {
                Log.e(TAG, "Failed to generate ${emailEntry.docType} PDF: ${e.message}", e)
                EmailOutboxRepository.get(applicationContext).markFailed(
                    emailOutboxId,
                    emailEntry.attempts + 1,
                    "Could not generate PDF: ${e.message}",
                    Timestamp(Clock.systemUTC().instant()).toString()
                )
                return@withContext Result.failure()
            }
            // The CO PDF, if present, stays first in the list. For example, docType "COA" with
            // docNumber 7 gives "COA-7.pdf".
            attachments += pdfBytes to "${emailEntry.docType}-${emailEntry.docNumber}.pdf"
            logd("${emailEntry.docType} attachment added: ${pdfBytes.size} bytes")

            logd("Total attachments: ${attachments.size}")

            // Mark as SENDING before we attempt the send
            logd("Marking email as SENDING...")
            // The count is the stored attempts plus one, for example 2 becomes 3. Any later
            // markFailed in this run writes the same 3, because emailEntry is not read again.
            EmailOutboxRepository.get(applicationContext).markSending(
                emailOutboxId,
                emailEntry.attempts + 1,
                Timestamp(Clock.systemUTC().instant()).toString()
            )
            logd("Email marked as SENDING")

            logd("Getting access token...")
            // This uses the session already held in memory. A missing session ends the work
            // without a retry.
            val accessToken = supabase.auth.currentSessionOrNull()?.accessToken
            if (accessToken == null) {
                Log.e(TAG, "Access token is NULL - not authenticated")
                EmailOutboxRepository.get(applicationContext).markFailed(
                    emailOutboxId,
                    emailEntry.attempts + 1,
                    "Not authenticated",
                    Timestamp(Clock.systemUTC().instant()).toString()
                )
                return@withContext Result.failure()
            }
            logd("Access token obtained")

            logd("Sending via Mailgun...")
            logd("  To: ${emailEntry.toEmail}")
            logd("  Subject: ${emailEntry.subject}")
            logd("  Attachments: ${attachments.size}")

            // BCC the user's address only when enabled in the settings
            val bccAddress = if (settings.bccToUser) {
                settings.replyToEmail?.takeIf { it.isNotBlank() }
                    ?: userProfile?.email?.takeIf { it.isNotBlank() }
            } else {
                null
            }

            // Reply-To: the configured address, else the user's profile email
            val replyToEmail = settings.replyToEmail?.takeIf { it.isNotBlank() }
                ?: userProfile?.email?.takeIf { it.isNotBlank() }

            // Send email via Mailgun
            val result = MailgunClient.send(
                accessToken = accessToken,
                toEmail = emailEntry.toEmail,
                subject = emailEntry.subject,
                body = emailEntry.body,
                replyToEmail = replyToEmail,
                bccAddress = bccAddress,
                attachments = attachments
            )

            // A failed Mailgun call or an unexpected exception asks WorkManager to retry. Every
            // other failure path returns failure, so that work is not run again.
            if (result.isSuccess) {
                logd("✅ Mailgun send SUCCESS")

                // Mark CO as sent if it was included
                if (shouldSendCo && coOutboxId.isNotBlank() && coAttached) {
                    logd("Marking CO outbox entry as SENT...")
                    // The CO entry is looked up again by change order id, because the earlier
                    // lookup was local to the attachment block.
                    val coCO = repo.find(accountId, emailEntry.changeOrderId ?: "", "CO")
                    if (coCO == null) {
                        Log.w(TAG, "CO outbox entry not found")
                    } else {
                        logd("CO outbox entry found: ${coCO.id}")
                        repo.markSent(accountId, coCO.id, "MAILGUN")
                        logd("CO outbox entry marked as SENT")
                    }
                }

                // Mark COA as sent
                logd("Marking COA outbox entry as SENT...")
                // A missing COA entry is only logged. The run still marks the email outbox row
                // sent and returns success.
                val coaCOA = repo.find(accountId, emailEntry.changeOrderId ?: "", "COA")
                if (coaCOA == null) {
                    Log.w(TAG, "COA outbox entry not found")
                } else {
                    logd("COA outbox entry found: ${coaCOA.id}")
                    repo.markSent(accountId, coaCOA.id, "MAILGUN")
                    logd("COA outbox entry marked as SENT")
                }

                // Mark EmailOutbox as SENT
                logd("Marking EmailOutbox as SENT...")
                // Unlike markSending and markFailed, this call also takes accountId and passes
                // null as its third argument.
                EmailOutboxRepository.get(applicationContext).markSent(
                    accountId, emailOutboxId,
                    null,
                    Timestamp(Clock.systemUTC().instant()).toString()
                )
                logd("EmailOutbox marked as SENT")

                logd("=== WORKER SUCCESS ===")
                Result.success()
            } else {
                // The message falls back to "Unknown error" when the failure carries no exception
                // or no message, so markFailed always gets a non-null reason.
                val errorMsg = result.exceptionOrNull()?.message ?: "Unknown error"
                Log.e(TAG, "❌ Mailgun send FAILED: $errorMsg")
                result.exceptionOrNull()?.printStackTrace()

                // Mark as FAILED and retry later
                EmailOutboxRepository.get(applicationContext).markFailed(
                    emailOutboxId,
                    emailEntry.attempts + 1,
                    errorMsg,
                    Timestamp(Clock.systemUTC().instant()).toString()
                )
                logd("=== WORKER RETRY ===")
                Result.retry()
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // This catches exceptions from any database or repository call outside the inner try
            // blocks. The row keeps whatever status was last written, for example SENDING if
            // markSending had already run.
            Log.e(TAG, "💥 EXCEPTION in worker: ${e.message}", e)
            e.printStackTrace()
            Result.retry()
        }
    }

    companion object {
        // Debug logging is a no-op in this build
        private fun logd(msg: String) {}
    }
}
