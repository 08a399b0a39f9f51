/*
 * Renders a scrollable payment form in Jetpack Compose and formats currency amounts. The loader
 * from SyncFactory runs in a LaunchedEffect and fills the invoice list, the selected id, the total
 * and the amount text. The invoice card and the form fields then read and edit those same
 * MutableState holders. The pay button is enabled only when those holders describe a submittable
 * payment. PaymentSubmitter builds its click handler from the same holders, the snackbar host, the
 * email gate and the caller's callbacks.
 */
package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.payment.PaymentMethodEntry
import app.payment.PaymentMethodOption
import app.payment.UiDefaults
import app.repository.PaymentMethodMapper
import app.repository.SyncFactory
import app.timeclock.ui.InvoiceCardContent
import app.ui.customer.PaymentSubmitter
import app.ui4.EmailGateUi
import app.ui4.FillModifier
import app.ui4.PaymentMethodField
import app.ui4.ScrollModifier

object SettingsScreen {

    @JvmField
    var cachedIcon: ImageVector? = null

    @JvmStatic
    fun formatAmount(value: Double): String {
        // Uses the default locale for grouping and decimal marks; in an English locale 1234.5
        // becomes "$1,234.50" and -5.0 becomes "$-5.00".
        return "$" + String.format("%,.2f", value)
    }

    /**
     * initialState serves both as the preselected invoice id and as the switch between the picker
     * and the fixed invoice card, and null means the user chooses. onClose also drives the cancel
     * button, and onCompleted may be null.
     */
    @JvmStatic
    @Composable
    fun renderCredentialsPanel(
        title: String?,
        subtitle: String?,
        initialState: String?,
        doneLabel: String?,
        onClose: () -> Unit,
        contentPadding: PaddingValues = PaddingValues(0.dp),
        onCompleted: ((String) -> Unit)?
    ) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Created once when this composable enters composition, so a later context change does not
        // replace it.
        val syncer = remember { SyncFactory.create(context) }
        // Seeded once from initialState, or the empty string; a later change to initialState does
        // not reset it through this line, though the loader and the picker receive the holder and
        // can change it.
        val selectedId = remember { mutableStateOf(initialState ?: "") }
        val invoices = remember { mutableStateOf<List<PaymentMethodOption>>(emptyList()) }
        val totalAmount = remember { mutableStateOf(0.0) }
        // The rememberSaveable fields keep user input across configuration changes. The remembered
        // holders, such as invoices and totalAmount, start empty again and rely on the
        // LaunchedEffect to refill them.
        val amountText = rememberSaveable { mutableStateOf("") }
        val paymentMethod = rememberSaveable { mutableStateOf("") }
        val checkNumber = rememberSaveable { mutableStateOf("") }
        val noteText = rememberSaveable { mutableStateOf("") }
        val referenceText = rememberSaveable { mutableStateOf("") }
        val errorMessage = remember { mutableStateOf<String?>(null) }
        val isSubmitting = remember { mutableStateOf(false) }
        val snackbarHostState = remember { SnackbarHostState() }

        val emailGate = EmailGateUi.rememberEmailGate()
        EmailGateUi.ShowEmailGate(emailGate = emailGate)

        // Keyed on subtitle, doneLabel and initialState, so a change to any of them reloads. title
        // is passed but is not a key, so changing only title does not reload.
        LaunchedEffect(subtitle, doneLabel, initialState) {
            syncer.loadPaymentDetails(
                doneLabel,
                title,
                subtitle,
                initialState,
                invoices,
                selectedId,
                totalAmount,
                amountText
            )
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // contentPadding is applied to the modifier before ScrollModifier.scroll wraps it, and
            // the 12 by 8 dp padding is applied after.
            Column(
                modifier = ScrollModifier.scroll(
                    Modifier.fillMaxSize().padding(contentPadding),
                    rememberScrollState()
                ).padding(horizontal = 12.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                if (initialState == null) {
                    // No invoice given: let the user pick one of the loaded invoices
                    val expanded = remember { mutableStateOf(false) }
                    // Null until the loader has filled invoices with an entry whose id matches;
                    // until then the picker shows a balance of 0.0.
                    val selected = invoices.value.firstOrNull { it.id == selectedId.value }
                    val balance = selected?.balance ?: 0.0
                    ElevatedCard {
                        PaymentMethodEntry(
                            doneLabel,
                            balance,
                            invoices,
                            expanded,
                            selected,
                            amountText,
                            selectedId,
                            totalAmount
                        )
                    }
                } else {
                    ElevatedCard {
                        InvoiceCardContent(initialState, totalAmount)
                    }
                }

                OutlinedTextField(
                    value = amountText.value,
                    onValueChange = { amountText.value = it },
                    modifier = FillModifier.fill(Modifier),
                    label = UiDefaults.amountLabel,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    singleLine = true
                )

                PaymentMethodField(
                    selectedMethod = paymentMethod.value,
                    onSelectedChange = { paymentMethod.value = it },
                    modifier = FillModifier.fill(Modifier)
                )

                // Hidden when the method is not a check, but checkNumber keeps its text, so
                // switching back to a check shows it again.
                if (PaymentMethodMapper.isCheck(paymentMethod.value)) {
                    OutlinedTextField(
                        value = checkNumber.value,
                        onValueChange = { checkNumber.value = it },
                        modifier = FillModifier.fill(Modifier),
                        label = UiDefaults.checkNumberLabel,
                        singleLine = true
                    )
                }

                OutlinedTextField(
                    value = referenceText.value,
                    onValueChange = { referenceText.value = it },
                    modifier = FillModifier.fill(Modifier),
                    label = UiDefaults.referenceLabel,
                    supportingText = UiDefaults.referenceHint
                )

                OutlinedTextField(
                    value = noteText.value,
                    onValueChange = { noteText.value = it },
                    modifier = FillModifier.fill(Modifier),
                    label = UiDefaults.noteLabel,
                    supportingText = UiDefaults.noteHint
                )

                if (errorMessage.value != null) {
                    Text(
                        text = errorMessage.value!!,
                        color = MaterialTheme.colorScheme.error
                    )
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Disabled while isSubmitting is true, so the form cannot be closed during a
                    // submission.
                    TextButton(
                        onClick = onClose,
                        enabled = !isSubmitting.value,
                        content = UiDefaults.cancelLabel
                    )
                    Spacer(modifier = Modifier.width(8.dp))

                    // Example: an amount of "12.5" with a selected id enables the button. "0",
                    // "abc" or "" parse to 0.0 or less and disable it. A blank id, the id
                    // "PREVIEW" or an ongoing submission also disables it.
                    val payEnabled = if (!isSubmitting.value && !selectedId.value.isBlank() &&
                        selectedId.value != "PREVIEW"
                    ) {
                        (amountText.value.toDoubleOrNull() ?: 0.0) > 0.0
                    } else {
                        false
                    }
                    // The keys include state holders, which are the same remembered objects on
                    // every recomposition. So the handler is rebuilt mainly when title, subtitle,
                    // initialState, context or a callback changes.
                    val onSubmit = remember(
                        amountText,
                        initialState,
                        scope,
                        emailGate,
                        title,
                        subtitle,
                        context,
                        paymentMethod,
                        noteText,
                        checkNumber,
                        referenceText,
                        onClose,
                        onCompleted
                    ) {
                        // Receives the MutableState holders themselves rather than their current
                        // values, so a handler built once can still see later edits to the amount,
                        // method, check number, reference and note.
                        PaymentSubmitter(
                            initialState,
                            scope,
                            isSubmitting,
                            amountText,
                            errorMessage,
                            totalAmount,
                            invoices,
                            selectedId,
                            emailGate,
                            title,
                            subtitle,
                            context,
                            snackbarHostState,
                            onClose,
                            onCompleted,
                            paymentMethod,
                            noteText,
                            checkNumber,
                            referenceText
                        )
                    }
                    Button(
                        onClick = onSubmit,
                        enabled = payEnabled,
                        content = UiDefaults.submitLabel
                    )
                }
            }

            // Placed in the outer Box and aligned to the bottom, so messages overlay the form
            // instead of scrolling with it.
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}
