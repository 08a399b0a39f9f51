/*
 * Builds the click handler for a record-payment form: the returned lambda reads the form's mutable
 * states only when invoked, checks the amount, then saves in the given scope. It normalizes the
 * date, method and optional text fields, adds the payment to the job's deposit, and may fetch a
 * receipt document. Callers watch `saving` and `error` to drive the UI, and `onDone` runs before
 * `onResult`.
 */
package app.finance.summary

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.help.DatabaseFlags
import app.repository.DepositRepository
import app.ui4.OutboxDocumentLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.LocalDate

fun RecordPaymentAction(
	scope: CoroutineScope,
	amountText: MutableState<String>,
	error: MutableState<String?>,
	saving: MutableState<Boolean>,
	repo: DepositRepository,
	context: Context,
	accountId: String,
	jobId: String,
	defaultMethod: String,
	onDone: () -> Unit,
	onResult: (Uri) -> Unit,
	date: MutableState<String>,
	methodSel: MutableState<String>,
	reference: MutableState<String>,
	memo: MutableState<String>,
	contact: MutableState<String>
): () -> Unit = {
    val amount = (amountText.value.toDoubleOrNull() ?: 0.0)
    if (amount <= 0.0) {
        error.value = "Enter a valid amount"
    } else {
        saving.value = true
        scope.launch {
            try {
                val payDate = try {
                    // A yyyy-MM-dd date is pinned to noon UTC, which keeps the same calendar day
                    // in most time zones; anything unparseable falls back to the current instant.
                    LocalDate.parse(date.value).toString() + "T12:00:00Z"
                } catch (_: Exception) {
                    Instant.now().toString()
                }
                // Blank fields become null, so whitespace-only input is stored as absent rather
                // than as spaces.
                val methodFinal = methodSel.value.trim().ifBlank { "unspecified" }
                val refFinal = reference.value.ifBlank { null }
                val memoFinal = memo.value.ifBlank { null }
                val contactFinal = contact.value.ifBlank { null }

                repo.addPaymentToDeposit(
                    context = context,
                    accountId = accountId,
                    jobId = jobId,
                    amountNow = amount,
                    method = methodFinal,
                    date = payDate,
                    reference = refFinal,
                    memo = memoFinal,
                    contact = contactFinal
                )

                // A receipt document is requested only when this flag is on; otherwise `pdf` stays
                // null and `onResult` is skipped.
                val pdf: Uri? = if (DatabaseFlags.isResetEnabled()) OutboxDocumentLoader.uploadPendingDocument(
                    context,
                    accountId,
                    defaultMethod,
                    "RCT"
                ) else null
                // Saving is cleared before the callbacks, so `onDone` sees the form as idle.
                saving.value = false
                onDone()
                if (pdf != null) onResult(pdf)
            } catch (e: Exception) {
                // Any failure in the add or the upload lands here, the message is shown, and the
                // form becomes usable again.
                error.value = e.message ?: "Failed to save"
                saving.value = false
            }
        }
    }
}
