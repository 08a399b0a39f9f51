/*
 * Sends one COA email from a background job. It reads ids from the worker's input, loads the email
 * outbox row, renders the COA PDF from its stored snapshot and, when asked, a CO PDF as well, then
 * sends both in a single email. The email row is marked sending and then sent, queued or failed.
 * The main outbox entries for the change order's CO and COA are marked sent or failed to match.
 * The WorkManager result is success when the email is sent, already sent or held by
 * LegacySendGuard; retry after a failed send under five attempts; and failure otherwise.
 */
package app.send

import android.util.Log
import androidx.work.ListenableWorker.Result
import app.auth.AuthRepository
import com.ellevel.app.send.SendCoaWorker
import app.invoice3.DocId
import app.invoice3.EstimatePdf
import app.invoice3.SnapshotMapper
import java.util.ArrayList
import kotlin.time.Clock
import app.repository.EmailOutboxRepository
import app.repository.OutboxRepository
import room.AppDatabase
import room.email.EmailSettingsRepository
import room.email.LegacySendGuard
import app.supabase.SupabaseProvider
import app.sync.SyncEngine

/**
 * Holds no state beyond the worker, whose input data and application context every step reads.
 */
internal class SendCoaContinuation2(private val worker: SendCoaWorker) {
    suspend fun run(): Result {
        return try {
            // Both ids are required. If either is missing, the job fails before any row is read or
            // changed.
            val emailOutboxId = worker.inputData.getString("emailOutboxId")
            if (emailOutboxId == null) {
                Log.e("SendCoaWorker", "emailOutboxId is NULL - FAILING")
                return Result.failure()
            }
            val accountId = worker.inputData.getString("accountId")
            if (accountId == null) {
                Log.e("SendCoaWorker", "accountId is NULL - FAILING")
                return Result.failure()
            }
            // The flag is read from the raw map with a safe cast, so a missing key or a
            // non-Boolean value counts as false. A missing coOutboxId becomes an empty string,
            // which the blank check below treats as "no CO".
            val shouldSendCo = worker.inputData.keyValueMap["shouldSendCo"] as? Boolean ?: false
            val coOutboxId = worker.inputData.getString("coOutboxId") ?: ""

            val db = AppDatabase.get(worker.applicationContext)
            val db3 = AppDatabase.get(worker.applicationContext)
            val engine = SyncEngine(db3)
            // mainOutboxRepo holds the per-document outbox entries (CO, COA), while the email
            // outbox DAO holds the email row itself.
            val mainOutboxRepo = OutboxRepository(db3, engine)

            val outboxDao = db.emailOutboxDao()
            // If no row is found, there is nothing to mark, so the job fails with no status
            // change.
            val outbox = outboxDao.getById(accountId, emailOutboxId)
            if (outbox == null) {
                Log.e("SendCoaWorker", "EmailOutbox entry not found for ID: " + emailOutboxId)
                return Result.failure()
            }

            outbox.docType
            outbox.docNumber

            // Returning success for a row already marked SENT keeps a re-run from sending the
            // email twice.
            if (outbox.status == "SENT") {
                outbox.docType
                outbox.docNumber
                return Result.success()
            }

            // When holdIfLegacy reports true, the job ends as success and nothing is sent.
            if (LegacySendGuard.holdIfLegacy(worker.applicationContext, outbox)) {
                return Result.success()
            }

            val settingsRepo = EmailSettingsRepository.get(worker.applicationContext)
            val guardedSettings = settingsRepo.getOrCreate(accountId)
            val profileDao = db.userProfileDao()
            // The profile may be null. It is only used as a fallback source of the reply-to and
            // bcc addresses.
            val userProfile = profileDao.getByIdOnce(accountId, accountId)
            userProfile?.email

            // Order matters: a CO attachment is added here first and the COA is appended later, so
            // the CO always comes before the COA.
            val attachmentsList = ArrayList<Pair<ByteArray, String>>()
            var coAttached = false

            // coOutboxId only gates this branch. The CO entry itself is found by the row's
            // changeOrderId and type "CO", and a null changeOrderId is searched as "".
            if (shouldSendCo && !coOutboxId.isBlank()) {
                val changeOrderId = outbox.changeOrderId
                val coDoc = mainOutboxRepo.findLatestByChangeOrder(accountId, changeOrderId ?: "", "CO")
                if (coDoc == null || coDoc.fileUri == null) {
                    Log.w("SendCoaWorker", "CO outbox entry or fileUri is null")
                } else {
                    try {
                        val coFileUri = coDoc.fileUri
                        // The entry's fileUri is used as the snapshot id, both for the snapshot
                        // and for its lines.
                        val coSnapshot = db.docSnapshotDao().getByIdScoped(accountId, coFileUri)
                        if (coSnapshot == null) {
                            Log.w("SendCoaWorker", "CO snapshot not found for ID: " + coFileUri)
                        } else {
                            val coLines = db.docSnapshotLineDao().listForSnapshotOnce(coFileUri)
                            val coDoc3 = SnapshotMapper.buildSnapshot(worker.applicationContext, coSnapshot, coLines)
                            val coPdf = EstimatePdf.renderPdfBytes(worker.applicationContext, coDoc3)
                            val coDocId = DocId.createDocId("CO", coDoc.docNumber)
                            val coFileName = coDocId.fileName(coDoc3.customerName, coDoc3.jobName)
                            attachmentsList.add(Pair(coPdf, coFileName))
                            coAttached = true
                        }
                    } catch (e: Exception) {
                        // A CO failure is logged and swallowed. The email still goes out with only
                        // the COA, and coAttached stays false, so the CO entry is not marked sent
                        // later.
                        Log.e("SendCoaWorker", "Failed to generate CO PDF: " + e.message, e)
                    }
                }
            }

            // Unlike the CO, the COA PDF is mandatory. A missing snapshot or any render error
            // marks the row failed with attempts + 1, and the job ends without a retry.
            val (coaPdf, coaFileName) = try {
                // A null localAttachmentUri throws here and lands in the catch below, so it is
                // recorded as "Could not generate PDF".
                val fileUri = outbox.localAttachmentUri!!
                val snapshotDao = db.docSnapshotDao()
                val coaSnapshot = snapshotDao.getByIdScoped(accountId, fileUri)
                if (coaSnapshot == null) {
                    Log.e("SendCoaWorker", outbox.docType + " snapshot not found for ID: " + fileUri)
                    val repo = EmailOutboxRepository.getRepository(worker.applicationContext)
                    val now = Clock.System.now().toString()
                    val newAttempts = outbox.attempts + 1
                    repo.markFailed(newAttempts, emailOutboxId, "Snapshot not found: " + fileUri, now)
                    return Result.failure()
                }

                val lineDao = db.docSnapshotLineDao()
                val coaLines = lineDao.listForSnapshotOnce(fileUri)
                val coaDoc = SnapshotMapper.buildSnapshot(worker.applicationContext, coaSnapshot, coaLines)
                val coaPdf = EstimatePdf.renderPdfBytes(worker.applicationContext, coaDoc)
                // The attachment name comes from the row's docType and docNumber plus the customer
                // and job names in the rendered snapshot.
                val docId = DocId.createDocId(outbox.docType, outbox.docNumber)
                coaPdf to docId.fileName(coaDoc.customerName, coaDoc.jobName)
            } catch (e: Exception) {
                Log.e("SendCoaWorker", "Failed to generate " + outbox.docType + " PDF: " + e.message, e)
                val repo = EmailOutboxRepository.getRepository(worker.applicationContext)
                val newAttempts = outbox.attempts + 1
                val now = Clock.System.now().toString()
                repo.markFailed(newAttempts, emailOutboxId, "Could not generate PDF: " + e.message, now)
                return Result.failure()
            }

            val repo2 = EmailOutboxRepository.getRepository(worker.applicationContext)
            val now2 = Clock.System.now()
            // Each status write counts from the attempts value as loaded at the start. For
            // example, a row loaded with attempts 2 gets 3 written by markSending and by any later
            // mark.
            val newAttempts2 = outbox.attempts + 1
            val nowString = now2.toString()
            attachmentsList.add(coaPdf to coaFileName)
            // The row is marked sending before the token check and the send, so those steps start
            // from the sending state.
            repo2.markSending(emailOutboxId, newAttempts2, nowString)

            val authRepo = AuthRepository(SupabaseProvider.client)
            val accessToken = authRepo.getAccessToken()
            // Without a token, the row is marked failed and the job fails with no retry.
            if (accessToken == null) {
                Log.e("SendCoaWorker", "Access token is NULL - not authenticated")
                val repo3 = EmailOutboxRepository.getRepository(worker.applicationContext)
                val now3 = Clock.System.now().toString()
                val newAttempts3 = outbox.attempts + 1
                repo3.markFailed(newAttempts3, emailOutboxId, "Not authenticated", now3)
                return Result.failure()
            }

            // Bcc is only set when bccToUser is on. It prefers a non-blank replyToEmail and falls
            // back to a non-blank profile email. For example, replyToEmail "" with profile email
            // set gives the profile email.
            val bccEmail = if (guardedSettings.bccToUser) {
                val replyToEmail = guardedSettings.replyToEmail
                if (replyToEmail != null && !replyToEmail.isBlank()) {
                    replyToEmail
                } else if (userProfile != null) {
                    val profileEmail = userProfile.email
                    if (profileEmail != null && !profileEmail.isBlank()) {
                        profileEmail
                    } else null
                } else null
            } else null

            val replyTo = guardedSettings.replyToEmail
            // The reply-to argument uses the same fallback chain whatever bccToUser says. With bcc
            // on, bcc and reply-to are therefore the same address.
            val result = ShareHelper.sendEmailInBackground(
                accessToken,
                outbox.toEmail,
                outbox.subject,
                outbox.body,
                null,
                if (replyTo != null &&
                    !replyTo.isBlank()
                ) replyTo else if (userProfile != null) {
                    val profileEmail2 = userProfile.email
                    if (profileEmail2 != null && !profileEmail2.isBlank()) {
                        profileEmail2
                    } else null
                } else null,
                bccEmail,
                attachmentsList
            )

            // The send returns a Kotlin Result, and a failure carries its exception rather than
            // throwing.
            if (result.isFailure) {
                val error = result.exceptionOrNull()
                val message = error?.message
                val errorMsg = if (message != null) message else "Unknown error"
                Log.e("SendCoaWorker", "❌ Mailgun send FAILED: " + errorMsg)
                error?.printStackTrace()
                val repo4 = EmailOutboxRepository.getRepository(worker.applicationContext)
                val now4 = Clock.System.now().toString()
                val newAttempts4 = outbox.attempts + 1
                // The fifth failed send is final: the email row and the COA's outbox entry are
                // marked failed and there is no retry.
                if (newAttempts4 >= 5) {
                    repo4.markFailed(newAttempts4, emailOutboxId, errorMsg, now4)
                    // On the final failure, the COA entry is also marked failed, found the same
                    // way as on success.
                    val failedEntry = mainOutboxRepo.findLatestByChangeOrder(accountId, outbox.changeOrderId ?: "", "COA")
                    if (failedEntry != null) mainOutboxRepo.markFailed(accountId, failedEntry.id, errorMsg)
                    return Result.failure()
                }
                // Below five attempts, the row goes back to queued with the error and the new
                // attempt count.
                repo4.markQueued(newAttempts4, emailOutboxId, errorMsg, now4)
                // Only a failed send below its fifth attempt asks WorkManager to retry. Missing
                // input, PDF or auth failures return failure instead.
                return Result.retry()
            }

            // The CO entry is marked sent only if its PDF was actually attached to the email that
            // went out.
            if (shouldSendCo && !coOutboxId.isBlank() && coAttached) {
                val coChangeOrderId = outbox.changeOrderId
                val coOutboxEntry = mainOutboxRepo.findLatestByChangeOrder(accountId, coChangeOrderId ?: "", "CO")
                if (coOutboxEntry == null) {
                    Log.w("SendCoaWorker", "CO outbox entry not found")
                } else {
                    mainOutboxRepo.markSent(accountId, coOutboxEntry.id, "MAILGUN")
                }
            }

            val coaChangeOrderId = outbox.changeOrderId
            val coaOutboxEntry = mainOutboxRepo.findLatestByChangeOrder(accountId, coaChangeOrderId ?: "", "COA")
            // A missing COA entry is only logged, and the email row is still marked sent.
            if (coaOutboxEntry == null) {
                Log.w("SendCoaWorker", "COA outbox entry not found")
            } else {
                mainOutboxRepo.markSent(accountId, coaOutboxEntry.id, "MAILGUN")
            }

            val repo5 = EmailOutboxRepository.getRepository(worker.applicationContext)
            val now5 = Clock.System.now().toString()
            // The email row is marked sent last, after the main outbox entries.
            repo5.markSent(accountId, emailOutboxId, now5)
            Result.success()
        } catch (e: Exception) {
            Log.e("SendCoaWorker", "💥 EXCEPTION in worker: " + e.message, e)
            e.printStackTrace()
            Result.failure()
        }
    }
}
