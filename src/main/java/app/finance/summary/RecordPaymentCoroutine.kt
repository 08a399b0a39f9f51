/*
 * Records a payment against an invoice and then handles the receipt: it logs a breadcrumb, runs
 * the customer send check, and normalizes the form fields the same way as the deposit action. It
 * then calls the repository's `recordPayment`, whose Result decides between setting the error and
 * following up. When the flag is off, it may prompt to send the receipt; when it is on, it gets a
 * viewable receipt URI for `onResult`.
 */
package app.finance.summary

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.approval.EmailSendController
import app.help.DatabaseFlags
import app.kiosk.analytics.Breadcrumbs
import app.repository.SyncFactory
import room.email.RctSendNowPrompt

suspend fun EmailSendController.sendRecordPayment(
    amount: Double,
    accountId: String,
    jobId: String,
    context: Context,
    snackbar: SnackbarHostState,
    onDone: () -> Unit,
    onResult: (Uri) -> Unit,
    invoice: MutableState<String>,
    method: MutableState<String>,
    reference: MutableState<String>,
    memo: MutableState<String>,
    contact: MutableState<String>,
    saving: MutableState<Boolean>,
    error: MutableState<String?>
) {
    Breadcrumbs.addBreadcrumb("user_action", "Record payment: invoice=${invoice.value}, amount=$amount")
    // This runs before any repository call, so if it throws, no payment is recorded.
    canSendToCustomer(accountId, jobId)
    val repo = SyncFactory.create(context)
    val invoiceFinal = invoice.value
    val methodFinal = method.value.trim().ifBlank { "unspecified" }
    val refFinal = reference.value.ifBlank { null }
    val memoFinal = memo.value.ifBlank { null }
    val contactFinal = contact.value.ifBlank { null }
    val result = repo.recordPayment(
        accountId,
        invoiceFinal,
        amount,
        methodFinal,
        refFinal,
        memoFinal,
        contactFinal
    )
    // A failed Result yields null here, and its exception message, or "Failed", goes to the form.
    val outcome = result.getOrNull()
    if (outcome == null) {
        saving.value = false
        error.value = result.exceptionOrNull()?.message ?: "Failed"
        return
    }
    var uri: Uri? = null
    if (!DatabaseFlags.isResetEnabled()) {
        // Offer to send the receipt unless it already went out.
        if (!outcome.autoSent) {
            RctSendNowPrompt.promptSendRctIntent(
                context,
                snackbar,
                accountId,
                outcome.rcNumber,
                outcome.jobId,
                outcome.customerId,
                outcome.outboxEntryId,
                outcome.toEmail
            )
        }
    } else {
        // This branch always tries to get a URI; in the other branch `uri` stays null, so
        // `onResult` is only reached when the flag is on.
        uri = RctSendNowPrompt.promptViewRctDemo(context, snackbar, accountId, outcome.rcNumber)
    }
    // `onDone` runs even when the send prompt was skipped because the receipt was auto-sent.
    onDone()
    if (uri != null) onResult(uri)
}
