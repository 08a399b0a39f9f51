/*
 * Builds the zero-argument submit actions for a customer form and a payment form. Each constructor
 * fixes a case and reuses shared generic fields for different objects. formState, recipient,
 * customerSource and completion hold different types in each case. The submitting state guards
 * both cases: a launch happens only while it is false, and it is set to true first. It is also
 * handed to the launched job.
 */
package app.ui.customer

import accounts.AccountItem
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import billing.SubmitPaymentJob
import components.formatAmount
import customers.CustomerStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import payments.PaymentTarget
import room.customer.CustomerDao

// Submit handlers for the customer and payment forms.
class PaymentSubmitter private constructor(
    val caseIndex: Int,
    val limitsStr: String?,
    val scope: CoroutineScope,
    val submitting: MutableState<Any?>,
    val amountInput: MutableState<Any?>,
    val errorMessage: MutableState<Any?>,
    val balance: MutableState<Any?>,
    val accounts: MutableState<Any?>,
    val selectedAccountId: MutableState<Any?>,
    val formState: Any?,
    val ownerId: String?,
    val recipient: Any?,
    val context: Context,
    val customerSource: Any?,
    val completion: Any?,
    val onDone: Function1<*, *>,
    val memo: MutableState<Any?>,
    val reference: MutableState<Any?>,
    val paymentDate: MutableState<Any?>,
    val paymentMethod: MutableState<Any?>,
) : () -> Unit {

    /**
     * Case 1 is the payment form. Its generic fields hold target, recipient, snackbar and
     * onFinished.
     */
    constructor(
        limitsStr: String?,
        scope: CoroutineScope,
        submitting: MutableState<Any?>,
        amountInput: MutableState<Any?>,
        errorMessage: MutableState<Any?>,
        balance: MutableState<Any?>,
        accounts: MutableState<Any?>,
        selectedAccountId: MutableState<Any?>,
        target: PaymentTarget,
        ownerId: String?,
        recipient: String?,
        context: Context,
        snackbar: Y.s5_2,
        onFinished: Function0<*>,
        onDone: Function1<*, *>,
        memo: MutableState<Any?>,
        reference: MutableState<Any?>,
        paymentDate: MutableState<Any?>,
        paymentMethod: MutableState<Any?>,
    ) : this(
        1, limitsStr, scope, submitting, amountInput, errorMessage, balance, accounts, selectedAccountId,
        target, ownerId, recipient, context, snackbar, onFinished, onDone, memo, reference, paymentDate, paymentMethod,
    )

    /**
     * Case 0 is the customer form. Its generic fields hold loaded, extraState, dao and store.
     */
    constructor(
        scope: CoroutineScope,
        loaded: State<*>,
        submitting: MutableState<Any?>,
        amountInput: MutableState<Any?>,
        limitsStr: String?,
        dao: CustomerDao,
        ownerId: String?,
        store: CustomerStore,
        context: Context,
        onDone: Function1<*, *>,
        errorMessage: MutableState<Any?>,
        balance: MutableState<Any?>,
        accounts: MutableState<Any?>,
        selectedAccountId: MutableState<Any?>,
        memo: MutableState<Any?>,
        reference: MutableState<Any?>,
        paymentDate: MutableState<Any?>,
        paymentMethod: MutableState<Any?>,
        extraState: MutableState<Any?>,
    ) : this(
        0, limitsStr, scope, submitting, amountInput, errorMessage, balance, accounts, selectedAccountId,
        loaded, ownerId, extraState, context, dao, store, onDone, memo, reference, paymentDate, paymentMethod,
    )

    /**
     * Reads current state values at call time, so one instance sees later edits.
     */
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val loaded = formState as State<*>
                val dao = customerSource as CustomerDao
                val store = completion as CustomerStore
                val extraState = recipient as MutableState<Any?>
                // Nothing happens until the loaded state is true.
                if (loaded.value as Boolean) {
                    if (!(submitting.value as Boolean)) {
                        submitting.value = true
                        // Setting submitting to true before the launch blocks a second tap from
                        // starting another job. The amount input is cleared at the same time.
                        amountInput.value = null
                        scope.launch(
                            block = SaveCustomerJob(
                                limitsStr, dao, ownerId, store, context, onDone, errorMessage, balance, accounts,
                                selectedAccountId, memo, reference, paymentDate, paymentMethod, extraState,
                                amountInput, submitting, null,
                            )
                        )
                    }
                }
            }
            else -> {
                // Reads the payment-case objects back from the shared fields.
                val target = formState as PaymentTarget
                val recipientId = recipient as String?
                val snackbar = customerSource as Y.s5_2
                val onFinished = completion as Function0<*>
                if (!(submitting.value as Boolean)) {
                    // Input that does not parse becomes 0.0, so text such as "abc" or an empty
                    // field hits the "Enter an amount" error, the same as a zero or negative
                    // value.
                    val amt = (amountInput.value as String).toDoubleOrNull() ?: 0.0
                    if (amt <= 0.0) {
                        errorMessage.value = "Enter an amount"
                    } else {
                        val available: Double
                        // With no limits string, the available amount comes from the selected
                        // account's balance. If no account id matches, or the list is empty, it is
                        // 0.0, so any positive amount is rejected.
                        if (limitsStr == null) {
                            val account = (accounts.value as List<*>).firstOrNull {
                                (it as AccountItem).id == selectedAccountId.value as String?
                            } as AccountItem?
                            available = account?.balance ?: 0.0
                        } else {
                            // With a limits string, the available amount comes from the balance
                            // state instead.
                            available = (balance.value as Number).toDouble()
                        }
                        // Allows 0.01 of slack. With 100.00 available, 100.005 passes, while
                        // 100.02 exceeds 100.01 and shows the error with the formatted balance.
                        if (amt > available + 0.01) {
                            errorMessage.value = "Amount exceeds balance (" + formatAmount(available) + ")."
                        } else {
                            // Marks the form as submitting before launching, so repeated taps do
                            // nothing while the job runs.
                            submitting.value = true
                            scope.launch(
                                block = SubmitPaymentJob(
                                    amt, target, ownerId, recipientId, context, snackbar, onFinished, onDone,
                                    selectedAccountId, memo, reference, paymentDate, paymentMethod, submitting,
                                    errorMessage, null,
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
