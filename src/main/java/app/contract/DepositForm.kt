package app.contract

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AssistChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.common.formField
import app.repository.DepositRepository
import app.repository.DepositRequestResult
import app.repository.PaymentMethodMapper
import app.sync.SyncEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.AppDatabase
import room.finance.deposit.DepositEntity

/**
 * The deposit form of finance/deposit/create, request and record ([start] null, "request" or
 * "received"): [SendMoneyContent] over the job's contract total, what is already paid or requested
 * ([JobSummaryLoader]) and whether the job is locked, which a request needs. Cancel runs [onClose];
 * a saved deposit runs [onSaved] with its id.
 */
@Composable
fun DepositForm(accountId: String, jobId: String, start: String?, onClose: () -> Unit, onSaved: (String) -> Unit) {
    val context = LocalContext.current
    val db = remember { AppDatabase.get(context) }
    val repository = remember { DepositRepository(db, SyncEngine(db) {}) }
    val scope = rememberCoroutineScope()
    val mode = remember { mutableStateOf(start) }
    val amount = remember { mutableStateOf("") }
    val method = remember { mutableStateOf("") }
    val details = remember { mutableStateOf("") }
    val date = remember { mutableStateOf("") }
    val message = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    val locked = remember { mutableStateOf(false) }
    val contractTotal = remember { mutableStateOf(0.0) }
    val materials = remember { mutableStateOf(0.0) }
    val paid = remember { mutableStateOf(0.0) }
    val label = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    LaunchedEffect(accountId, jobId) {
        // The loader takes the account first, as its queries do.
        JobSummaryLoader(accountId, jobId, mutableStateOf(""), contractTotal, label, materials, paid, amount, db)()
        locked.value = repository.hasRalvaTra(accountId, jobId)
    }
    val content = SendMoneyContent(
        { mode.value = it }, amount, method, details, date, message, note, locked, contractTotal, materials, paid, label,
        error, onClose, scope, repository, context, accountId, jobId, onSaved, loading,
    )
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        AnimatedContent(targetState = mode.value, label = "deposit") { content(this, it) }
    }
}

/** The request option's label; a job that is not locked can't be asked for a deposit yet. */
@Composable
fun SendOptionLabel(enabled: MutableState<Boolean>) {
    Column(Modifier.padding(16.dp)) {
        Text("Request a deposit")
        if (!enabled.value) {
            Text("Approve and lock the job first.", style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** Amounts to pick: shares of the [total] and, when known, the job's materials ([materials]). */
@Composable
fun SuggestedAmountChips(amount: MutableState<String>, total: MutableState<Double>, materials: MutableState<Double>) {
    val picks = listOf(0.1, 0.25, 0.5).map { "${(it * 100).toInt()}%" to total.value * it } +
        listOfNotNull(materials.value.takeIf { it > 0.0 }?.let { "Materials" to it })
    picks.forEach { (name, value) ->
        AssistChip(onClick = { amount.value = "%.2f".format(java.util.Locale.US, value) }, label = { Text(name) })
    }
}

/** The submit button's label by form and progress. */
@Composable
fun SubmitLabel(state: String?, loading: MutableState<Boolean>) {
    Text(if (loading.value) "Saving..." else if (state == "request") "Send request" else "Record deposit")
}

/** The form fields' modifier. */
object FillModifier {
    fun decorate(modifier: Modifier): Modifier = modifier.formField()
}

/**
 * The deposit form's submit: checks the amount against what remains of the contract, then records
 * the deposit, received ("received": method, its details as the check number or reference, the date
 * received) or asked for ("request": saved, then its request sent to the customer).
 */
class DepositFormSubmit(
    private val scope: CoroutineScope,
    private val amountState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val balanceState: MutableState<Double>,
    private val availableState: MutableState<Double>,
    private val isLoading: MutableState<Boolean>,
    private val state: String?,
    private val repository: DepositRepository,
    private val context: Context,
    private val accountId: String,
    private val jobId: String,
    private val onCancel: () -> Unit,
    private val onSaved: (String) -> Unit,
    private val dateState: MutableState<String>,
    private val noteState: MutableState<String>,
    private val methodState: MutableState<String>,
    private val detailsState: MutableState<String>,
    private val messageState: MutableState<String>,
) : () -> Unit {
    // A request saved by an earlier submit whose sending was blocked or failed: submitting the same
    // amount again sends it, and records no second deposit.
    private var unsent: DepositEntity? = null

    override fun invoke() {
        val amount = amountState.value.toDoubleOrNull()
        if (amount == null || amount <= 0.0) {
            errorState.value = "Enter a valid deposit amount"
            return
        }
        val remaining = (balanceState.value - availableState.value).coerceAtLeast(0.0)
        if (balanceState.value > 0.0 && amount > remaining) {
            errorState.value = "Amount exceeds remaining job balance (${remaining.asCurrency()} available)"
            return
        }
        errorState.value = null
        isLoading.value = true
        scope.launch {
            val received = state == "received"
            val details = detailsState.value.takeIf { PaymentMethodMapper.needsDetails(methodState.value) }
            val outcome = runCatching {
                val deposit = unsent?.takeIf { it.requiredAmount == amount } ?: repository.recordDeposit(
                    context, accountId, jobId, amount, if (received) amount else 0.0, details, noteState.value,
                    methodState.value.ifBlank { null }, details, messageState.value, dateState.value.ifBlank { null },
                )
                if (!received) {
                    unsent = deposit
                    when (val sent = repository.requestDeposit(context, accountId, deposit)) {
                        is DepositRequestResult.Blocked -> error(sent.message)
                        is DepositRequestResult.Failed -> error(sent.message)
                        DepositRequestResult.Sent -> unsent = null
                    }
                }
                deposit.id
            }
            isLoading.value = false
            outcome.onSuccess(onSaved).onFailure { errorState.value = it.message ?: "Could not save the deposit" }
        }
    }
}
