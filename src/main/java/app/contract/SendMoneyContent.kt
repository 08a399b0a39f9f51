/*
 * Renders a deposit screen that first offers two choices and then shows an amount form for either
 * a request or a received deposit. The caller owns every MutableState holder and the callbacks:
 * each field writes straight into its holder, and each recomposition rereads them. The string
 * passed to invoke picks the branch: null shows the choice cards, which report a pick through
 * onPrimaryAction, while "request" or "received" shows the form. In the form, the balance,
 * available and amount values decide the limit warning and whether submitting is allowed. The
 * submit handler comes from DepositFormSubmit, which receives the same holders, the coroutine
 * scope and the repository.
 */
package app.contract

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.DateField
import app.repository.DepositRepository
import app.repository.PaymentMethodMapper
import app.ui4.PaymentMethodField
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own, so one instance can be rebuilt or reused while the caller keeps its
 * holders. Its scope property is a CoroutineScope, which is a different thing from the
 * AnimatedContentScope parameter of invoke that shadows it.
 */
class SendMoneyContent(

    private val onPrimaryAction: (String) -> Unit,

    private val amountState: MutableState<String>,

    private val recipientState: MutableState<String>,

    private val descriptionState: MutableState<String>,

    private val dateState: MutableState<String>,

    private val messageState: MutableState<String>,

    private val noteState: MutableState<String>,

    private val isSendEnabled: MutableState<Boolean>,

    private val balanceState: MutableState<Double>,

    private val rateState: MutableState<Double>,

    private val availableState: MutableState<Double>,

    private val valueState: MutableState<String>,

    private val errorState: MutableState<String?>,

    private val onSubmit: () -> Unit,

    private val scope: CoroutineScope,

    private val repository: DepositRepository,

    private val context: Context,

    private val accountId: String,

    private val accountName: String,

    private val onAccountSelect: (String) -> Unit,

    private val isLoading: MutableState<Boolean>

) {

    /**
     * Any state value other than null, "request" or "received" leaves the Column empty. The
     * AnimatedContentScope parameter is not read in the body.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable

    operator fun invoke(

        scope: AnimatedContentScope,

        state: String?

    ) {

        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {

            // The choice screen. The strings passed to onPrimaryAction here are the same ones the
            // form branch below checks for.
            if (state == null) {

                // Initial content

                Text(

                    text = "What would you like to do?",

                    style = MaterialTheme.typography.titleLarge

                )

                // Send funds option

                ElevatedCard(

                    onClick = remember(onPrimaryAction) { { onPrimaryAction("request") } },

                    enabled = isSendEnabled.value

                ) {

                    // The whole holder is passed, so the label can follow the enabled flag that
                    // also disables this card.
                    SendOptionLabel(isSendEnabled)

                }

                // Received funds option

                ElevatedCard(

                    onClick = remember(onPrimaryAction) { { onPrimaryAction("received") } }

                ) {

                    // This card has no enabled argument, so it stays clickable even when the send
                    // card is disabled.
                    Text("Received funds")

                }

            } else if (state == "request" || state == "received") {

                // Request/received form

                if (balanceState.value > 0.0) {

                    // Suggested amounts

                    Text(

                        text = "Suggested Amount:",

                        style = MaterialTheme.typography.labelMedium

                    )

                    // Suggestions appear only when the balance is positive; with a zero or
                    // negative balance the section is skipped entirely.
                    FlowRow(

                        modifier = Modifier.fillMaxWidth(),

                        horizontalArrangement = Arrangement.spacedBy(8.dp),

                        verticalArrangement = Arrangement.spacedBy(8.dp)

                    ) {

                        // Receives the amount holder together with the balance and rate holders,
                        // and draws its chips inside this FlowRow.
                        SuggestedAmountChips(amountState, balanceState, rateState)

                    }

                }

                // Calculate available deposit

                val availableDeposit = maxOf(0.0, balanceState.value - availableState.value)

                // Empty or non-numeric input such as "" or "12,5" counts as 0.0, so it never
                // triggers the limit error.
                val parsedValue = amountState.value.toDoubleOrNull() ?: 0.0

                // Example: balance 500 and available 120 give a limit of 380, so "400" is flagged
                // and "380" is not. When the balance is 0 or less, nothing is ever flagged,
                // whatever the amount.
                val exceedsAvailable = balanceState.value > 0.0 && parsedValue > availableDeposit

                // Text field for amount

                OutlinedTextField(

                    value = amountState.value,

                    onValueChange = remember(amountState) { { v: String -> amountState.value = v } },

                    modifier = FillModifier.decorate(Modifier.fillMaxWidth()),

                    label = { Text("Amount") },

                    supportingText = {

                        BalanceHintView(

                            exceedsAvailable,

                            availableDeposit,

                            parsedValue,

                            balanceState,

                            valueState

                        )

                    },

                    isError = exceedsAvailable,

                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),

                    singleLine = true

                )

                // For received type, show payment method, details and date fields

                if (state == "received") {

                    // For a received deposit, recipientState holds the chosen payment method, and
                    // that value decides whether the details field below appears.
                    PaymentMethodField(

                        value = recipientState.value,

                        onValueChange = remember(recipientState) { { v: String -> recipientState.value = v } },

                        modifier = FillModifier.decorate(Modifier)

                    )

                    // Details field, only for methods that need it

                    if (PaymentMethodMapper.needsDetails(recipientState.value)) {

                        // Shown only while needsDetails accepts the current method; switching
                        // methods hides the field but keeps whatever was typed in
                        // descriptionState.
                        OutlinedTextField(

                            value = descriptionState.value,

                            onValueChange = remember(descriptionState) { { v: String -> descriptionState.value = v } },

                            modifier = FillModifier.decorate(Modifier.fillMaxWidth()),

                            label = { Text("Description:") },

                            singleLine = true

                        )

                    }

                    // Date received field

                    DateField(

                        value = dateState.value,

                        onValueChange = remember(dateState) { { v: String -> dateState.value = v } },

                        label = "Date received",

                        modifier = FillModifier.decorate(Modifier)

                    )

                }

                // Message to recipient field

                OutlinedTextField(

                    value = messageState.value,

                    onValueChange = remember(messageState) { { v: String -> messageState.value = v } },

                    modifier = FillModifier.decorate(Modifier.fillMaxWidth()),

                    label = { Text("Message to recipient (Optional)") },

                    supportingText = { Text(if (state == "request") "Sent with the request" else "Printed on the receipt") },

                    minLines = 2

                )

                // Your note field (private memo)

                OutlinedTextField(

                    value = noteState.value,

                    onValueChange = remember(noteState) { { v: String -> noteState.value = v } },

                    modifier = FillModifier.decorate(Modifier.fillMaxWidth()),

                    label = { Text("Your note (Optional)") },

                    supportingText = { Text("Private memo") },

                    minLines = 2

                )

                // Error message

                if (errorState.value != null) {

                    // Shown only while the error holder is non-null; setting it back to null
                    // removes the line.
                    Text(

                        text = errorState.value!!,

                        color = MaterialTheme.colorScheme.error

                    )

                }

                // Adds 8dp on top of the Column's 12dp spacing, which sets the buttons apart from
                // the fields.
                Spacer(Modifier.height(8.dp))

                // Action buttons

                Row(

                    modifier = Modifier.fillMaxWidth(),

                    horizontalArrangement = Arrangement.End

                ) {

                    // Calls the same onSubmit callback that DepositFormSubmit receives. It is
                    // disabled while loading, so the form cannot be left during a submission.
                    TextButton(

                        onClick = onSubmit,

                        enabled = !isLoading.value

                    ) {

                        Text("Cancel")

                    }

                    Spacer(Modifier.width(8.dp))

                    // Submitting needs a positive amount within the available deposit
                    val canSubmit = if (!isLoading.value) {

                        (amountState.value.toDoubleOrNull() ?: 0.0) > 0.0 && !exceedsAvailable

                    } else {

                        // While loading, submitting is blocked no matter what the amount is, which
                        // prevents a second submission.
                        false

                    }

                    // The listed keys are the holders and references themselves rather than their
                    // values, and a MutableState compares by identity, so typing in the fields
                    // does not rebuild the handler. It is rebuilt only when the branch string or
                    // one of the objects passed in changes.
                    Button(

                        onClick = remember(
                            amountState,
                            this@SendMoneyContent.scope,
                            state,
                            dateState,
                            repository,
                            context,
                            accountId,
                            accountName,
                            noteState,
                            recipientState,
                            descriptionState,
                            messageState,
                            onSubmit,
                            onAccountSelect
                        ) {

                            // Runs during composition, not on click, and its result becomes the
                            // button's onClick. It gets the error, balance, available and loading
                            // holders, which are not remember keys.
                            DepositFormSubmit(
                                this@SendMoneyContent.scope,
                                amountState,
                                errorState,
                                balanceState,
                                availableState,
                                isLoading,
                                state,
                                repository,
                                context,
                                accountId,
                                accountName,
                                onSubmit,
                                onAccountSelect,
                                dateState,
                                noteState,
                                recipientState,
                                descriptionState,
                                messageState
                            )

                        },

                        enabled = canSubmit

                    ) {

                        // The label depends on the branch and on the loading holder, so it can
                        // change while a submission is in progress.
                        SubmitLabel(state, isLoading)

                    }

                }

            }

        }

    }

}
