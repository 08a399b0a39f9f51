/*
 * Resends a document email for an existing outbox entry, reusing its cached snapshot as the
 * attachment. The single suspend method gathers the preview URI, recipient, settings and profiles
 * from the database, renders subject and body through TemplateRenderer, then records a new
 * email-outbox row. Depending on the account's send mode, that row is either handed to a
 * network-constrained background worker or sent through an email intent. In the intent case, the
 * original outbox entry and the new email row are both marked sent right away.
 */
package room.email

import android.content.Context
import android.net.Uri
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.ellevel.app.send.SendDocumentWorker
import app.help.DatabaseFlags
import kotlinx.coroutines.flow.first
import app.repository.EmailOutboxRepository
import app.repository.OutboxRepository
import room.AppDatabase
import room.outbox.OutboxEntry
import app.send.ShareHelper
import app.invoice3.DocId
import app.invoice3.SnapshotLoader
import app.sync.SyncEngine

/**
 * Outbox "Email Again" resend helper.
 * Works from the cached snapshot URI of the outbox entry.
 */
object OutboxEmailResender {

    /**
     * Re-sends email for an outbox entry: enqueues a new email row and either
     * launches [SendDocumentWorker] (MAILGUN) or opens the email intent (INTENT).
     *
     * @param ctx context
     * @param accountId current account id
     * @param ob outbox entry to re-send (must have docType, docNumber, revision)
     * @return true if enqueued or intent started, false when disabled, on missing preview/recipient
     * or on an unsupported send mode
     */
    suspend fun tryEmailAgain(ctx: Context, accountId: String, ob: OutboxEntry): Boolean {
        // When the reset flag is on, the method returns before reading or writing anything.
        if (DatabaseFlags.isResetEnabled()) return false
        val docId = DocId(
            docType = ob.docType,
            docNumber = ob.docNumber,
            revision = ob.revision
        )
        val previewUri = SnapshotLoader.instance.loadSnapshot(ctx, accountId, docId, ob.fileUri)
        // A missing snapshot ends the method before any email row is created, so a failed resend
        // leaves no orphan queue entry.
        val previewUriString = previewUri?.toString() ?: return false
        val db = AppDatabase.get(ctx)
        val customer = ob.customerId?.let { cid ->
            db.customerDao().getById(accountId, cid)
        }
        val to = ob.targetEmail?.trim()?.takeIf { it.isNotBlank() }
            ?: customer?.email?.trim().orEmpty()
        if (to.isBlank()) return false
        val emailSettings = EmailSettingsRepository.get(ctx).getOrCreate(accountId)
        val mode = emailSettings.sendMode
        // Only these two modes pass, so below this line any mode other than INTENT is MAILGUN.
        if (mode != "INTENT" && mode != "MAILGUN") return false
        val orgProfile = db.orgProfileDao().getCurrentOnce(accountId)
        // Takes the first emission of the profile flow and its first profile, or null when the
        // account has none.
        val userProfile = db.userProfileDao().listByAccount(accountId).first().firstOrNull()
        // Job name comes from the job, else from the document snapshot
        val jobName = ob.jobId?.let { db.jobDao().getByIdScoped(accountId, it)?.jobName }
            ?: db.docSnapshotDao().getByDocNumber(
                accountId, ob.docType, ob.docNumber, ob.revision
            )?.jobName
            ?: ""
        val tokenContext = buildEmailTokenContext(
            docType = ob.docType,
            docNumber = ob.docNumber,
            jobName = jobName,
            customer = customer,
            org = orgProfile,
            user = userProfile
        )
        val tokenMap = tokenContext.toTokenMap()
        val subjectTemplate = "Your {{docType}} from {{businessName}} for {{jobName}}"
        // Placeholders missing from the token map stay as literal text, e.g. "{{jobName}}"
        // survives unchanged if that key is absent.
        val rendered = TemplateRenderer.render(subjectTemplate, tokenMap)
        // ESTO and every unlisted type share the estimate template.
        val bodyTemplate = when (ob.docType) {
            "CO", "COA", "COO" -> emailSettings.changeOrderBodyTemplate
            "INV" -> emailSettings.invoiceBodyTemplate
            "RCT" -> emailSettings.receiptBodyTemplate
            "ESTO" -> emailSettings.estimateBodyTemplate
            else -> emailSettings.estimateBodyTemplate
        }
        val body = TemplateRenderer.render(
            bodyTemplate,
            tokenMap
        )
        val repo = EmailOutboxRepository.get(ctx)
        // The row is written in both modes; the worker later looks it up by its id.
        val emailEntry = repo.enqueueEmail(
            accountId = accountId,
            docType = ob.docType,
            docNumber = ob.docNumber,
            revision = ob.revision,
            jobId = ob.jobId,
            customerId = ob.customerId,
            changeOrderId = ob.changeOrderId,
            toEmail = to,
            subject = rendered,
            body = body,
            sendMode = mode,
            localAttachmentUri = previewUriString
        )
        // Returning true here means only that the work was queued; the network constraint holds
        // the worker until a connection exists.
        if (mode != "INTENT") {
            val request = OneTimeWorkRequestBuilder<SendDocumentWorker>()
                .setInputData(
                    workDataOf(
                        "emailOutboxId" to emailEntry.id,
                        "accountId" to accountId,
                        "outboxEntryId" to ob.id
                    )
                )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
            WorkManager.getInstance(ctx).enqueue(request)
            return true
        }
        ShareHelper.instance.sendEmail(ctx, listOf(Uri.parse(previewUriString)), to, rendered, body)
        // A fresh repository and sync engine are built here just to record the intent send.
        val database = AppDatabase.get(ctx)
        val syncEngine = SyncEngine(database)
        val outboxRepo = OutboxRepository(database, syncEngine)
        // Both records are marked sent as soon as the share call returns, without waiting to see
        // whether the user actually sends the email.
        outboxRepo.markSent(accountId, ob.id, "EMAIL_INTENT")
        // The sent time is stored as an ISO-8601 UTC string from Instant.toString().
        EmailOutboxRepository.get(ctx).markSent(
            accountId,
            emailEntry.id,
            java.time.Instant.now().toString()
        )
        return true
    }
}
