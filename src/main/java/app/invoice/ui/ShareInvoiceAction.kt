/*
 * Runs the share flow for one invoice from a coroutine. A second entry point either offers to send
 * the invoice or opens a demo view, depending on a database flag. share records a breadcrumb and
 * returns early when the job's customer can't be resolved. Otherwise it sets progressState to true
 * while the invoice is created and sent, and resets it in finally, so a failure clears it too.
 */
package app.invoice.ui

import android.content.Context
import android.net.Uri
import app.help.DatabaseFlags
import app.kiosk.analytics.Breadcrumbs
import app.ui3.SnackbarHostState
import invoicing.InvoiceRepository
import room.email.EstaSendNowPrompt
import room.jobs.JobEntity
import runtime.MutableState

class ShareInvoiceAction(
    val jobId: String,
    val invoiceRepository: InvoiceRepository,
    val invoiceId: String,
    val snackbarHost: SnackbarHostState,
    val context: Context,
    val onUriReady: (Uri) -> Unit,
    val progressState: MutableState<Any?>
) {

    suspend fun share() {
        Breadcrumbs.addBreadcrumb("user_action", "Share invoice: jobId=${jobId}")
        if (!invoiceRepository.resolveJobCustomer(invoiceId, jobId)) return
        progressState.value = true
        snackbarHost.showSnackbar("Creating invoice... Safe to navigate away")
        try {
            InvoiceScreens.createAndSendInvoice(context, invoiceId, jobId, onUriReady)
            if (!DatabaseFlags.isResetEnabled()) snackbarHost.showSnackbar("Queued for sending")
        } catch (e: Exception) {
            // Shows the exception message, or the exception's string form when the message is
            // null.
            snackbarHost.showSnackbar(e.message ?: e.toString())
        } finally {
            progressState.value = false
        }
    }

    suspend fun promptOrOpenUri() {
        if (!DatabaseFlags.isResetEnabled()) {
            EstaSendNowPrompt.maybePromptSendEstaNow(
                context,
                snackbarHost,
                jobId,
                invoiceId,
                (progressState.value as? JobEntity)?.jobName.orEmpty(),
                invoiceRepository
            )
        } else {
            val uri = EstaSendNowPrompt.promptViewEstaDemo(context, snackbarHost, jobId, invoiceId)
            if (uri != null) onUriReady(uri)
        }
    }
}
