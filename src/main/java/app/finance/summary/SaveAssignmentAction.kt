/*
 * Validates the form on Save and, if it passes, saves it in a coroutine, reporting back through
 * shared Compose state. Checks run before isSaving is set, so a rejected click never disables the
 * buttons. The coroutine always clears isSaving, then either closes or shows the failure message.
 */
package app.finance.summary

import android.content.Context
import androidx.compose.runtime.MutableState
import app.repository.DepositRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Callback for "Save & Close".
 */
internal class SaveAssignmentAction(
    private val scope: CoroutineScope,
    private val amountText: MutableState<String>,
    private val error: MutableState<String?>,
    private val isSaving: MutableState<Boolean>,
    private val repo: DepositRepository,
    private val context: Context,
    private val accountId: String?,
    private val recipient: String?,
    private val jobId: String?,
    private val onClose: () -> Unit,
    private val onOpenSender: ((senderId: String) -> Unit)?,
    private val posted: MutableState<String>,
    private val method: MutableState<String>,
    private val depositTo: MutableState<String>,
    private val reference: MutableState<String>,
    private val memo: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Each check below stops at the first failure, so only one message is shown.
        error.value = null
        if (recipient.isNullOrBlank()) { error.value = "Select Recipient"; return }

        val amount = amountText.value.toDoubleOrNull()
        if (amount == null || amount <= 0.0) { error.value = "Enter a valid amount"; return }

        // accountId wins when non-null; accountId = null with jobId = "J1" gives "J1", but
        // accountId = "" is not null, so the check below fails.
        val accountValue = accountId ?: jobId
        if (accountValue.isNullOrBlank()) { error.value = "Account required"; return }

        // Trimmed values are captured before launch, so edits made during the save are not
        // included.
        val methodTrimmed = method.value.trim()
        val referenceTrimmed = reference.value.trim()
        val postedTrimmed = posted.value.trim()
        val memoTrimmed = memo.value.trim()
        val accountTrimmed = depositTo.value.trim()

        isSaving.value = true
        scope.launch {
            val form = AssignmentFormData(
                recipient = recipient.trim(),
                jobId = jobId,
                accountId = accountValue,
                amount = amount,
                method = methodTrimmed,
                reference = referenceTrimmed,
                posted = postedTrimmed,
                memo = memoTrimmed,
                depositTo = accountTrimmed
            )
            // Both branches switch to Main before touching state or calling onClose.
            runCatching { saveAssignment(accountId = accountValue, form = form, repo = repo, context = context) }
                .onSuccess { withContext(Dispatchers.Main) { isSaving.value = false; onClose() } }
                .onFailure { withContext(Dispatchers.Main) { isSaving.value = false; error.value = it.message ?: "Save failed" } }
        }
    }
}
