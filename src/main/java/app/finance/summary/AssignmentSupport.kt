package app.finance.summary

import android.content.Context
import androidx.compose.runtime.MutableState
import app.repository.DepositRepository
import java.util.Locale
import room.AppDatabase

/** What [AssignmentScreen]'s Save hands on: the payment to record against the deposit [recipient]. */
data class AssignmentFormData(
    val recipient: String,
    val jobId: String?,
    val accountId: String,
    val amount: Double,
    val method: String,
    val reference: String,
    val posted: String,
    val memo: String,
    val depositTo: String,
)

/**
 * Fills [AssignmentScreen]'s summary for the deposit [recipient] of the account (accountId, else
 * jobId, as the screen takes them): its name, the amount asked, what was received, and the amount
 * still owed as the amount to record.
 */
suspend fun loadAssignmentSummary(
    db: AppDatabase,
    accountId: String?,
    jobId: String?,
    repo: DepositRepository,
    recipient: String?,
    title: MutableState<String>,
    amount: MutableState<Double>,
    received: MutableState<Double>,
    amountText: MutableState<String>,
) {
    val account = accountId ?: jobId
    if (account.isNullOrBlank() || recipient.isNullOrBlank()) return
    val deposit = repo.getDeposit(account, recipient) ?: return
    title.value = listOfNotNull("Deposit", deposit.docNumber).joinToString(" ")
    amount.value = deposit.requiredAmount
    received.value = deposit.receivedAmount
    val owed = deposit.requiredAmount - deposit.receivedAmount
    if (owed > 0.005 && amountText.value.isBlank()) amountText.value = String.format(Locale.US, "%.2f", owed)
}

/** Records [form]'s payment on its deposit ([DepositRepository.addPaymentToDeposit], which issues the receipt). */
suspend fun saveAssignment(accountId: String, form: AssignmentFormData, repo: DepositRepository, context: Context) {
    val notes = listOf(form.memo, form.depositTo.takeIf { it.isNotBlank() }?.let { "Deposited to $it" }.orEmpty())
        .filter { it.isNotBlank() }.joinToString("\n")
    repo.addPaymentToDeposit(
        context, accountId, form.recipient, form.amount, form.method.ifBlank { null }, form.posted.ifBlank { null },
        notes, form.reference, null,
    )
}
