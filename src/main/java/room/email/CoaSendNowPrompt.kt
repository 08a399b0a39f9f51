package room.email

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.ellevel.app.send.SendCoaWorker
import app.repository.EmailOutboxRepository
import app.repository.OutboxRepository
import java.util.UUID
import app.help.DatabaseFlags
import app.sync.SyncEngine
import kotlinx.coroutines.flow.first
import app.invoice3.DocId
import app.invoice3.DocJobNameReader
import app.invoice3.SnapshotLoader
import room.AppDatabase
import app.send.ShareHelper
import app.approval.EmailSendController

/**
 * Post-approval "send the COA" fast path.
 *
 * Puts up a persistent snackbar with a **Send Now** action that emails the customer the COA PDF *plus* the
 * change-order PDF, so the customer gets one complete packet. Declining leaves it in the Outbox untouched. A missing
 * PDF or unsendable state surfaces a snackbar pointing the operator at the Outbox.
 */
object CoaSendNowPrompt {

    private const val TAG = "CoaPrompt"

    suspend fun maybePromptSendCoaNow(
        ctx: Context,
        snackbar: SnackbarHostState,
        accountId: String,
        changeOrderId: String,
        jobName: String,
        emailGate: EmailSendController? = null,
    ) {
        val db = AppDatabase.get(ctx)
        val q = OutboxRepository(db, SyncEngine(db))
        val coa = q.findLatestByChangeOrder(accountId, changeOrderId, "COA")
        val coaUri = coa?.fileUri
        // A row with no fileUri counts as missing, since there is nothing to attach.
        if (coa == null || coaUri == null) {
            // Nothing to send but still deterministic — tell the operator exactly how to retry instead of silence.
            snackbar.showSnackbar("The change order was approved, but its PDF is missing. Open the Outbox to send it.")
            return
        }
        val choice = snackbar.showSnackbar(
            message = "COA created",
            actionLabel = "SEND NOW",
            duration = SnackbarDuration.Indefinite,
        )
        // With Indefinite duration this waits until the action is tapped or the snackbar is
        // dismissed. A dismissal leaves the COA in the Outbox.
        if (choice != SnackbarResult.ActionPerformed) return

        val database = AppDatabase.get(ctx)
        // Sample data is checked only after the tap, and before anything is queued.
        if (DatabaseFlags.isSampleData()) {
            snackbar.showSnackbar("This is sample data, so nothing is sent. The document is in the Outbox.")
            return
        }
        val settings = EmailSettingsRepository.get(ctx).getOrCreate(accountId)
        val mode = settings.sendMode
        // Any sendMode other than these two counts as sending switched off.
        if (mode != "INTENT" && mode != "MAILGUN") {
            snackbar.showSnackbar("Email sending is switched off in Document Settings. The COA is in the Outbox.")
            return
        }

        val customerId = coa.customerId
        // Only INTENT or MAILGUN get this far, so headless here means MAILGUN.
        val headless = mode != "INTENT"
        // When the gate refuses, this returns without a snackbar. The gate is skipped if no gate
        // is given or the COA has no customerId.
        if (emailGate != null && customerId != null && !emailGate.canSendToCustomer(accountId, customerId)) return

        val customer = customerId?.let { database.customerDao().getById(accountId, it) }
        val org = database.orgProfileDao().getCurrentOnce(accountId)
        val userProfile = database.userProfileDao().listByAccount(accountId).first().firstOrNull()
        // Recorded target wins; customer record is fallback.
        val recipient = coa.targetEmail?.trim()?.takeIf { it.isNotBlank() } ?: customer?.email?.trim().orEmpty()
        // Only MAILGUN needs a recipient up front. INTENT mode carries on with a blank recipient.
        if (recipient.isBlank() && mode == "MAILGUN") {
            snackbar.showSnackbar("No email address on file for this customer, so Acme email can't send it. The COA is in the Outbox.")
            return
        }

        // The job name comes from the caller's jobName, then the job record, then
        // DocJobNameReader. A blank name on the job record is kept as is and never falls through
        // to the reader.
        val snap = jobName.trim().ifBlank {
            coa.jobId?.let { database.jobDao().getByIdScoped(accountId, it)?.jobName }
        } ?: DocJobNameReader.readJobName(ctx, DocId(coa.revision, "COA", coa.docNumber)).orEmpty()
        val jobNameForToken = snap
        val ctxTokens = buildEmailTokenContext("COA", coa.docNumber, jobNameForToken, customer, org, userProfile)
        val tokens = ctxTokens.toTokenMap()
        val subject = TemplateRenderer.render("Your {{docType}} from {{businessName}} for {{jobName}}", tokens)
        val body = TemplateRenderer.render(settings.changeOrderBodyTemplate, tokens)

        // Attach the change-order PDF too when there is an unsent one — one packet, "here's the change order + approval".
        val co = q.findLatestByChangeOrder(accountId, changeOrderId, "CO")?.takeIf { it.fileUri != null && it.status != "SENT" }

        // The email-outbox row is queued before the branch, so both paths have one. Any later
        // early return leaves it queued, not marked sent.
        val queued = EmailOutboxRepository.get(ctx).enqueueEmail(
            accountId, "COA", coa.docNumber, coa.revision, coa.jobId, coa.customerId,
            changeOrderId, recipient, subject, body, mode, coaUri,
        )

        if (headless) {
            val work = OneTimeWorkRequest.Builder(SendCoaWorker::class.java)
                .setInputData(
                    workDataOf(
                        "emailOutboxId" to queued.id,
                        "accountId" to accountId,
                        "shouldSendCo" to (co != null),
                        "coOutboxId" to (co?.id ?: ""),
                    ),
                )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build(),
                )
                .build()
            WorkManager.getInstance(ctx).enqueue(work)
            // This only means the work was enqueued. The send itself happens later in
            // SendCoaWorker.
            snackbar.showSnackbar("Queued for sending")
        } else {
            // Rebuild readable PDFs from the snapshot store and open a chooser preloaded with
            // both packet parts (COA + the change-order it approved).
            val attachments = mutableListOf<Uri>()
            // If the change-order PDF can't be rebuilt, the whole send stops rather than going out
            // as a COA alone. The change order is added before the COA, so it is the first
            // attachment.
            if (co != null) {
                attachments += SnapshotLoader.loadSnapshot(
                    ctx, accountId, DocId(co.revision, co.docType, co.docNumber), co.fileUri,
                ) ?: run {
                    snackbar.showSnackbar("Couldn't rebuild the change order PDF.")
                    return
                }
            }
            val coaForShare = SnapshotLoader.loadSnapshot(
                ctx, accountId, DocId(coa.revision, coa.docType, coa.docNumber), coaUri,
            ) ?: run {
                snackbar.showSnackbar("Couldn't rebuild the change order approval PDF.")
                return
            }
            attachments += coaForShare
            try {
                ShareHelper.sendEmail(ctx, attachments, recipient, subject, body)
            } catch (e: Throwable) {
                snackbar.showSnackbar(
                    "Couldn't open your email app: ${e.message ?: "unknown error"}. The COA is in the Outbox."
                )
                return
            }
            // These are marked only after sendEmail returns without throwing. The change order is
            // marked only when it went out in the packet.
            q.markSent(accountId, coa.id, "EMAIL_INTENT")
            co?.let { q.markSent(accountId, it.id, "EMAIL_INTENT") }
            EmailOutboxRepository.get(ctx).markSent(accountId, queued.id, UUID.randomUUID().toString())
        }
    }

    // ---- On-device demo flow.

    /**
     * Approving a change order queues its COA PDF. This lets the operator view the COA now or leave it in the
     * Outbox. Returns the readable PDF [Uri], or null (declined / missing / rebuild failed).
     */
    suspend fun promptViewCoaDemo(
        ctx: Context,
        snackbar: SnackbarHostState,
        accountId: String,
        changeOrderId: String,
    ): Uri? {
        val db = AppDatabase.get(ctx)
        // Built but not kept.
        SyncEngine(db)
        val coa = db.outboxDao().findLatestByChangeOrderAndType(accountId, changeOrderId, "COA")
        if (coa == null) {
            snackbar.showSnackbar("The change order was approved, but its PDF is missing.")
            return null
        }
        val choice = snackbar.showSnackbar(
            message = "COA created",
            actionLabel = "VIEW",
            duration = SnackbarDuration.Indefinite,
        )
        if (choice != SnackbarResult.ActionPerformed) return null
        val pdf = SnapshotLoader.loadSnapshot(
            ctx, accountId, DocId(coa.revision, coa.docType, coa.docNumber), coa.fileUri,
        )
        // Only a failed rebuild shows the "still in the Outbox" message. A decline returns null
        // silently.
        if (pdf == null) {
            Log.w(
                TAG,
                "resolve() returned null for ${coa.docType}/${coa.docNumber} r${coa.revision} " +
                    "(storedUri=${coa.fileUri}) — no doc_snapshots row matched that triple",
            )
            snackbar.showSnackbar("Couldn't rebuild ${coa.docNumber} to view. It is still in the Outbox.")
        }
        return pdf
    }
}
