package room.email

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.invoice3.DocId
import app.invoice3.SnapshotLoader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import app.repository.EmailOutboxRepository
import app.repository.OutboxRepository
import room.AppDatabase
import app.send.ShareHelper
import app.sync.SyncEngine
import java.time.Instant

object RctSendNowPrompt {
    /**
     * Shows a snackbar after RCT creation that offers to view the document.
     *
     * @return a restored snapshot Uri to open, or null if dismissed/failed.
     */
    suspend fun promptViewRctDemo(
        ctx: Context,
        snackbar: SnackbarHostState,
        accountId: String,
        rcNumber: String
    ): Uri? {
        // An indefinite snackbar suspends until the user taps VIEW or it is dismissed.
        val result = snackbar.showSnackbar(
            message = "$rcNumber created",
            actionLabel = "VIEW",
            duration = SnackbarDuration.Indefinite
        )
        if (result != SnackbarResult.ActionPerformed) return null

        val db = AppDatabase.get(ctx)
        val syncEngine = SyncEngine(db)

        // find the RCT outbox row (for its optional fileUri)
        val rctRow = db.outboxDao().findByDoc(accountId, "RCT", rcNumber, 0)
        val docId = DocId.createDocId("RCT", rcNumber)

        // With no outbox row, the expected hash is null.
        val uri = SnapshotLoader.loadSnapshot(
            context = ctx,
            accountId = accountId,
            docId = docId,
            localPath = rctRow?.fileUri
        )

        if (uri == null) {
            // This default-length snackbar suspends until it closes, so null is returned only
            // afterwards.
            snackbar.showSnackbar("Couldn't rebuild RCT-" + rcNumber + " to view.")
            return null
        }
        return uri
    }

    /**
     * Prompts the user with a snackbar to send an RCT (Receipt) document now via email
     *
     * Shows a snackbar following RCT creation. If the user clicks "SEND NOW", the
     * function locates or rebuilds the specified RCT document, then opens the
     * device's email app with a pre-filled send intent.
     * If the RCT snapshot cannot be found or rebuilt, a toast is displayed with an error message.
     */
    suspend fun promptSendRctIntent(
        ctx: Context,
        snackbar: SnackbarHostState,
        accountId: String,
        rcNumber: String,
        jobId: String,
        customerId: String?,
        outboxEntryId: String?,
        toEmail: String?
    ) {
        val result = snackbar.showSnackbar(
            message = "$rcNumber created",
            actionLabel = "SEND NOW",
            duration = SnackbarDuration.Indefinite
        )
        if (result != SnackbarResult.ActionPerformed) return

        try {
            val db = AppDatabase.get(ctx)
            val repoDb = AppDatabase.get(ctx)
            val syncEngine = SyncEngine(repoDb)
            val outboxRepo = OutboxRepository(repoDb, syncEngine)

            // find the RCT outbox row (for its optional fileUri)
            val rctRow = outboxRepo.findByDoc2(0, accountId, "RCT", rcNumber)

            val docId = DocId.createDocId("RCT", rcNumber)

            val uri = SnapshotLoader.loadSnapshot(
                context = ctx,
                accountId = accountId,
                docId = docId,
                localPath = rctRow?.fileUri
            ) ?: run {
                Toast.makeText(
                    ctx,
                    "Couldn't rebuild RCT-" + rcNumber + " to send.",
                    Toast.LENGTH_LONG
                ).show()
                return
            }

            // Resolve customer + org + user + job and build email subject/body from tokens
            val customer = customerId?.let { db.customerDao().getById(accountId, it) }
            val org = db.orgProfileDao().getCurrentOnce(accountId)
            // This takes only the first emission of the profile flow; an empty list gives a null
            // user.
            val user = db.userProfileDao().listByAccount(accountId).first().firstOrNull()
            val job = db.jobDao().getByIdScoped(accountId, jobId)

            // Prefer the given recipient; otherwise fall back to the customer's email.
            val targetRecipient = toEmail.orEmpty().trim().takeIf { it.isNotBlank() } ?: customer?.email.orEmpty().trim()

            val settings = EmailSettingsRepository.get(ctx).getOrCreate(accountId)

            val docTypeUpper = "RCT"
            val ctxTokens = buildEmailTokenContext(
                docTypeUpper,
                rcNumber,
                job?.jobName.orEmpty(),
                customer,
                org,
                user
            )
            val tokenMap = ctxTokens.toTokenMap()

            // The subject template is fixed; only the body template comes from email settings.
            val subject = TemplateRenderer.render("Your {{docType}} from {{businessName}} for {{jobName}}", tokenMap)
            val body = TemplateRenderer.render(settings.receiptBodyTemplate, tokenMap)

            // Create an email outbox entry before hand-off to the share flow.
            val emailRepo = EmailOutboxRepository.getInstance(ctx)
            // The email outbox row is enqueued before the share hand-off with mode "INTENT" and
            // the snapshot Uri as text, so the row exists even if the hand-off throws.
            val emailRow = emailRepo.enqueueEmail(
                accountId,
                docTypeUpper,
                rcNumber,
                0,
                jobId,
                customerId,
                null,
                targetRecipient,
                subject,
                body,
                "INTENT",
                uri.toString()
            )

            // Hand off to Android share flow.
            ShareHelper.sendEmail(
                context = ctx,
                pdfUris = listOf(uri),
                toEmail = targetRecipient,
                subject = subject,
                body = body
            )

            // Mark the RCT outbox entry as sent via email intent.
            if (rctRow != null) {
                // This runs only when an RCT outbox row was found; "EMAIL_INTENT" stands in for a
                // message id because no provider id exists on this path.
                outboxRepo.markSent(accountId, rctRow.id, "EMAIL_INTENT")
            }

            // The email row is marked sent as soon as ShareHelper.sendEmail returns, stamped with
            // the current instant as an ISO-8601 string; nothing here waits for the mail app's
            // outcome.
            EmailOutboxRepository.getInstance(ctx).markSent(
                accountId,
                emailRow.id,
                Instant.now().toString()
            )
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            // When the throwable has no message, its string form is shown instead.
            Toast.makeText(
                ctx,
                "Couldn't send RCT-" + rcNumber + ": " + (t.message ?: t),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
