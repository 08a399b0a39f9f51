/*
 * Reacts to an approval result by clearing the in-progress flag and then starting one coroutine in
 * the given scope, chosen by the result's type. Kind 0 and any other kind follow the same mapping
 * and differ only in the variant numbers passed to the launched blocks. The launched work is not
 * awaited.
 */
package app.jobs.ui

import android.content.Context
import app.approval.EmailSendController
import app.billing.ApprovalResult
import app.billing.IncompleteSelections
import app.billing.NothingSelected
import app.billing.OrgRatesNotSet
import app.billing.RevisionSuperseded
import app.billing.Success
import app.invoice.InvoiceEmptyFlow
import app.invoice.ui.ShareInvoiceAction
import app.timeclock.ui.SnackbarMessageSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles an approval result: clears the in-progress flag and launches the follow-up that
 * matches the result. The two kinds differ only in the variants of the launched blocks.
 */
class EnqueueContinuation(
    val scope: CoroutineScope,
    val inProgress: b0.Y_2,
    val snackbarHost: Y.s5_2,
    val context: Context,
    val jobId: String,
    val jobTitle: String?,
    val defaultMessage: (Any?) -> Any?,
    val emailSendController: EmailSendController,
    val sendError: b0.Y_2,
    unusedState: b0.Y_2,
    unusedOtherState: b0.Y_2,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The cast runs before the flag is reset, so a non-ApprovalResult argument throws and leaves
     * the flag set.
     */
    override fun invoke(value: Any?): Any? {
        val result = value as ApprovalResult
        when (kind) {
            0 -> {
                // Resetting first means OrgRatesNotSet, which launches nothing, still clears the
                // flag. An unmatched result throws InvoiceEmptyFlow only after the flag is
                // cleared.
                JobScreenState.setInProgress(inProgress, false)
                // Success shares the invoice using the email controller and the sendError state.
                // RevisionSuperseded passes the result itself to its block, while the two
                // selection failures each show a separate snackbar variant.
                when (result) {
                    is RevisionSuperseded -> scope.launch(block = ClockOutCoroutine(snackbarHost, result, null, 0) as suspend CoroutineScope.() -> Unit)
                    is Success -> scope.launch(block = ShareInvoiceAction(context, snackbarHost, jobId, jobTitle, defaultMessage, emailSendController, sendError, null, 1) as suspend CoroutineScope.() -> Unit)
                    is IncompleteSelections -> scope.launch(block = SnackbarMessageSender(snackbarHost, null, 6) as suspend CoroutineScope.() -> Unit)
                    is OrgRatesNotSet -> {}
                    is NothingSelected -> scope.launch(block = SnackbarMessageSender(snackbarHost, null, 7) as suspend CoroutineScope.() -> Unit)
                    else -> throw InvoiceEmptyFlow()
                }
            }
            else -> {
                // This branch uses variants 1, 2, 8 and 9, where kind 0 uses 0, 1, 6 and 7.
                JobScreenState.setInProgress(inProgress, false)
                when (result) {
                    is RevisionSuperseded -> scope.launch(block = ClockOutCoroutine(snackbarHost, result, null, 1) as suspend CoroutineScope.() -> Unit)
                    is Success -> scope.launch(block = ShareInvoiceAction(context, snackbarHost, jobId, jobTitle, defaultMessage, emailSendController, sendError, null, 2) as suspend CoroutineScope.() -> Unit)
                    is IncompleteSelections -> scope.launch(block = SnackbarMessageSender(snackbarHost, null, 8) as suspend CoroutineScope.() -> Unit)
                    is OrgRatesNotSet -> {}
                    is NothingSelected -> scope.launch(block = SnackbarMessageSender(snackbarHost, null, 9) as suspend CoroutineScope.() -> Unit)
                    else -> throw InvoiceEmptyFlow()
                }
            }
        }
        // The function returns straight after launching, and the coroutine continues in scope.
        return Unit
    }
}
