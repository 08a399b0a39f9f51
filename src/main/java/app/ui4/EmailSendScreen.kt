/*
 * A card that prompts for a customer email. The caller owns the field state, the sending flag and
 * the validity check. Every button goes through the controller. Skip completes the pending
 * customer's ack with true. Send launches updateCustomerEmail with the typed text in the caller's
 * scope. Cancel calls skip() on the controller.
 */
package app.ui4

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.approval.EmailSendController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The missing-email prompt: the customer has no address on file, so the document cannot be
 * emailed until one is added. Send saves the address and lets the send go on; Skip lets it go on
 * without one; Cancel holds it back.
 */
@Composable
fun EmailSendScreen(
    customerLabel: String,
    sending: Boolean,
    emailState: MutableState<String>,
    controller: EmailSendController,
    scope: CoroutineScope,
    context: Context,
    isValid: Boolean,
) {
    Surface(shape = MaterialTheme.shapes.large) {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("No email on file", style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
            Text(
                "There's no email address saved for $customerLabel, so email can't send this document. " +
                    "Add one now and it'll go out right away.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // Locked while sending, so the address cannot change during the send.
            OutlinedTextField(
                value = emailState.value,
                onValueChange = { emailState.value = it },
                label = { Text("Email") },
                singleLine = true,
                enabled = !sending,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                modifier = Modifier.fillMaxWidth(),
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // When no customer is pending, the chain stops at null and the tap does nothing.
                OutlinedButton(onClick = { controller.pendingCustomer.value?.ack?.complete(true) }, enabled = !sending, modifier = Modifier.weight(1f)) {
                    Text("Skip")
                }
                // Enabled follows isValid alone; the label switches to "Sending…" while the
                // sending flag is raised.
                Button(
                    onClick = { scope.launch { controller.updateCustomerEmail(emailState.value) } },
                    enabled = isValid,
                    modifier = Modifier.weight(1f),
                ) { Text(if (sending) "Sending…" else "Send") }
            }
            // Cancel calls controller.skip(), while Skip completes the ack directly; the two
            // buttons take different paths.
            TextButton(onClick = { controller.skip() }, enabled = !sending, modifier = Modifier.fillMaxWidth()) { Text("Cancel") }
        }
    }
}
