/*
 * Shows snackbar prompts after an ESTA is locked in, then sends or displays it if the user
 * chooses. The send prompt reads the job's latest ESTA outbox row and checks, in order, the
 * sample-data flag, the send mode, an optional customer gate and the recipient address. It builds
 * the subject from a fixed template and the body from the account's estimate template. It records
 * an email outbox entry, then either queues a network-constrained SendEstaWorker or opens the
 * email app with resolved snapshot URIs, marking rows sent only once the app opens. The view
 * prompt returns the latest ESTA snapshot URI.
 */
package room.email

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.approval.EmailSendController
import com.ellevel.app.send.SendEstaWorker
import app.invoice3.DocId
import app.invoice3.InvoiceRenderer
import app.invoice3.SnapshotLoader
import flags.AppFlags
import java.time.Instant
import kotlinx.coroutines.flow.first
import app.repository.EmailOutboxRepository
import app.repository.OutboxRepository
import room.AppDatabase
import app.send.ShareHelper
import app.sync.SyncEngine

/**
 * Snackbar prompts shown after an ESTA is locked in.
 *
 * [SEND NOW] follows the account's Document Settings send mode: any mode
 * other than INTENT stages the ESTA in the email outbox and a worker sends
 * it; INTENT opens the email app with the ESTA (and the estimate, while it
 * is unsent) attached.
 */
object EstaSendNowPrompt {

    private const val TAG = "EstaPrompt"

    /**
     * Resolves the stored snapshot for [id]; throws if none is found, so the
     * caller can report it while the row stays in the Outbox.
     */
    private suspend fun resolveOrRegenerateUri(
        ctx: Context,
        accountId: String,
        id: DocId,
        fileUriStr: String,
    ): Uri {
        // A null lookup becomes an exception, which the runCatching in maybePromptSendEstaNow
        // turns into an error snackbar.
        return SnapshotLoader.loadSnapshot(ctx, accountId, id, fileUriStr)
            ?: throw IllegalStateException("No ${id.docType} snapshot found for $id")
    }

    /**
     * Every early return leaves the outbox rows unmarked; only the INTENT path marks rows sent
     * here.
     */
    suspend fun maybePromptSendEstaNow(
        ctx: Context,
        snackbar: SnackbarHostState,
        accountId: String,
        jobId: String,
        jobName: String,
        emailGate: EmailSendController? = null,
    ) {
        val db = AppDatabase.get(ctx)
        val outboxRepo = OutboxRepository(db, SyncEngine(db))
        // This row supplies the file URI, customer, address, revision and number used below;
        // without a file URI nothing can be attached.
        val row = outboxRepo.findLatestByJob(accountId, jobId, "ESTA")
        val fileUri = row?.fileUri
        if (row == null || fileUri == null) {
            snackbar.showSnackbar(
                "The approved estimate was locked in, but its PDF is missing. Open the Outbox to send it."
            )
            return
        }

        val r = snackbar.showSnackbar(
            message = "ESTA created",
            actionLabel = "SEND NOW",
            duration = SnackbarDuration.Indefinite,
        )
        // The Indefinite duration keeps the prompt up; anything but pressing SEND NOW ends the
        // flow.
        if (r != SnackbarResult.ActionPerformed) return

        val fresh = AppDatabase.get(ctx)

        // This runs before settings are read, so nothing is staged or queued while the flag is on.
        if (AppFlags.isResetEnabled()) {
            snackbar.showSnackbar(
                "This is sample data, so nothing is sent. The document is in the Outbox."
            )
            return
        }

        val prefs = EmailSettingsRepository.get(ctx).getOrCreate(accountId)
        val mode = prefs.sendMode
        // Only INTENT and MAILGUN continue; any other stored mode stops here.
        if (mode != "INTENT" && mode != "MAILGUN") {
            snackbar.showSnackbar(
                "Email sending is switched off in Document Settings. The ESTA is in the Outbox."
            )
            return
        }

        val customerId = row.customerId
        // The gate is asked only when both a controller and a customer ID exist; a refusal returns
        // without a snackbar.
        if (emailGate != null && customerId != null) {
            val canSend = emailGate.canSendToCustomer(accountId, customerId)
            if (!canSend) {
                return
            }
        }

        // Customer/org/profile context for the email tokens.
        val cust = customerId?.let { fresh.customerDao().getById(accountId, it) }
        val org = fresh.orgProfileDao().getCurrentOnce(accountId)
        val profile = fresh.userProfileDao().listByAccount(accountId).first().firstOrNull()

        val targetEmail = row.targetEmail?.trim()?.takeIf { it.isNotBlank() } ?: cust?.email?.trim() ?: ""
        if (targetEmail.isBlank() && mode == "MAILGUN") {
            snackbar.showSnackbar(
                "No email address on file for this customer, so Northpine email can't send it. The ESTA is in the Outbox."
            )
            return
        }

        // Fallback order: trimmed argument, the scoped job's name, the name read from the rendered
        // ESTA, then "".
        val effectiveJobName = jobName.trim().takeIf { it.isNotBlank() }
            ?: row.jobId?.let { fresh.jobDao().getByIdScoped(accountId, it) }?.jobName
            ?: InvoiceRenderer.readJobName(ctx, DocId(row.revision, "ESTA", row.docNumber))
            ?: ""

        val tokenContext = buildEmailTokenContext(
            docType = "ESTA",
            docNumber = row.docNumber,
            jobName = effectiveJobName,
            customer = cust,
            org = org,
            user = profile,
        )
        val tokens = tokenContext.toTokenMap()
        val templateContext = "Your {{docType}} from {{businessName}} for {{jobName}}"
        val subject = TemplateRenderer.render(templateContext, tokens)
        val body = TemplateRenderer.render(prefs.estimateBodyTemplate, tokens)

        val estRow = outboxRepo.findLatestByJob(accountId, jobId, "EST")
        // The estimate is attached only while its row has a file and is not yet SENT.
        val attachEst = estRow?.fileUri != null && estRow.status != "SENT"
        val attachmentUris = buildList {
            if (attachEst) add(Uri.parse(estRow!!.fileUri))
            add(Uri.parse(fileUri))
        }

        // The entry is created before the mode branch, so both paths have a record; its local
        // attachment is only the ESTA file.
        val outboxItem = EmailOutboxRepository.getRepository(ctx).enqueueEmail(
            accountId = accountId,
            docType = "ESTA",
            docNumber = row.docNumber,
            revision = row.revision,
            jobId = jobId,
            customerId = customerId,
            changeOrderId = null,
            toEmail = targetEmail,
            subject = subject,
            body = body,
            sendMode = mode,
            localAttachmentUri = fileUri,
        )

        if (mode != "INTENT") {
            // The worker gets the estimate's outbox ID only when the estimate is attached, and ""
            // otherwise.
            val request = OneTimeWorkRequestBuilder<SendEstaWorker>()
                .setInputData(
                    workDataOf(
                        "emailOutboxId" to outboxItem.id,
                        "accountId" to accountId,
                        "shouldSendEst" to attachEst,
                        "estOutboxId" to (if (attachEst) estRow!!.id else ""),
                    )
                )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

            WorkManager.getInstance(ctx).enqueue(request)
            snackbar.showSnackbar("Queued for sending")
            return
        }

        val attachmentUrisForOpen = ArrayList<Uri>()
        // Resolution and launch share one runCatching, so a missing snapshot or launch failure
        // stops before anything is marked sent. Adding the estimate first keeps the
        // estimate-then-ESTA order.
        val sendResult = runCatching {
            if (attachEst) {
                attachmentUrisForOpen.add(
                    resolveOrRegenerateUri(
                        ctx,
                        accountId,
                        DocId(estRow!!.revision, "EST", estRow.docNumber),
                        estRow.fileUri!!,
                    )
                )
            }
            attachmentUrisForOpen.add(
                resolveOrRegenerateUri(
                    ctx,
                    accountId,
                    DocId(row.revision, "ESTA", row.docNumber),
                    fileUri,
                )
            )
            ShareHelper.sendEmail(
                ctx,
                pdfUris = attachmentUrisForOpen,
                toEmail = targetEmail,
                subject = subject,
                body = body,
            )
        }
        val emailErr = sendResult.exceptionOrNull()
        if (emailErr != null) {
            snackbar.showSnackbar(
                "Couldn't open your email app: ${emailErr.message ?: "unknown error"}. The ESTA is in the Outbox."
            )
            return
        }
        // Reached only when sendEmail returned without throwing; the email entry's timestamp is
        // the current Instant in ISO-8601 form.
        outboxRepo.markSent(accountId, row.id, "EMAIL_INTENT")
        if (attachEst) outboxRepo.markSent(accountId, estRow!!.id, "EMAIL_INTENT")
        EmailOutboxRepository.getRepository(ctx)
            .markSent(accountId, outboxItem.id, Instant.now().toString())
    }

    /**
     * Offers to view the latest ESTA snapshot of the job; returns its URI,
     * or null when there is none or the user does not choose to view it.
     */
    suspend fun promptViewEstaDemo(
        ctx: Context,
        snackbar: SnackbarHostState,
        accountId: String,
        jobId: String,
    ): Uri? {
        val db = AppDatabase.get(ctx)
        val outboxRepo = OutboxRepository(db, SyncEngine(db))
        val row = db.outboxDao().findLatestByJobAndType(accountId, jobId, "ESTA")
        if (row == null) {
            Log.w(TAG, "no ESTA outbox row for job=$jobId")
            snackbar.showSnackbar(
                "The approved estimate was locked in, but its PDF is missing."
            )
            return null
        }

        val r = snackbar.showSnackbar(
            message = "ESTA created",
            actionLabel = "VIEW",
            duration = SnackbarDuration.Indefinite,
        )
        if (r != SnackbarResult.ActionPerformed) return null

        // The DocId takes its type from the row; a null is logged, reported and still returned.
        val uri = SnapshotLoader.loadSnapshot(
            ctx,
            accountId,
            DocId(row.revision, row.docType, row.docNumber),
            row.fileUri,
        )
        if (uri == null) {
            Log.w(
                TAG,
                "resolve() returned null for ${row.docType}/${row.docNumber} r${row.revision} " +
                    "(storedUri=${row.fileUri}) — no doc_snapshots row matched that triple",
            )
            snackbar.showSnackbar(
                "Couldn't rebuild ${row.docNumber} to view. It is still in the Outbox."
            )
        }
        return uri
    }
}
