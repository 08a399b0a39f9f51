/*
 * Shows a modal dialog asking for an email address for the controller's pending customer, and
 * supplies that controller to callers. The dialog reads the pending customer and the sending flag
 * from the controller and keeps the typed address in saveable state. It then hands everything to
 * EmailSendScreen, along with the scope and context.
 */
package app.ui4

import android.util.Patterns
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.approval.EmailSendController

var cachedEmailGateIcon: ImageVector? = null

@Composable
public fun ShowEmailGate(gate: EmailSendController): Unit {
    // With no pending customer nothing is composed, so the dialog closes once the controller
    // clears it.
    val match = gate.pendingCustomer.value ?: return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Keyed on the customer, so a new pending customer starts with an empty field; the text
    // survives configuration changes.
    val emailState = rememberSaveable(match) { mutableStateOf("") }
    val sending = gate.sending.value
    // Spaces around the address are ignored. Blank text fails, and so does any text while a send
    // is in progress.
    val isValid = !sending && emailState.value.trim().length > 0 && Patterns.EMAIL_ADDRESS.matcher(emailState.value.trim()).matches()
    // A null or blank name falls back to the generic label.
    val customerLabel = match.customer.name?.takeIf { !it.isBlank() } ?: "this customer"

    // While sending, the dialog cannot be dismissed.
    Dialog(
        onDismissRequest = remember(sending, gate) { { if (!sending) gate.skip() } },
        properties = DialogProperties(dismissOnBackPress = !sending, dismissOnClickOutside = !sending),
    ) {
        EmailSendScreen(
            customerLabel = customerLabel,
            sending = sending,
            emailState = emailState,
            controller = gate,
            scope = scope,
            context = context,
            isValid = isValid,
        )
    }
}

@Composable
public fun rememberEmailGate(): EmailSendController {
    val context = LocalContext.current.applicationContext
    // Built once and reused across recompositions until the application context changes.
    val ctrl = remember(context) { EmailSendController(context) }
    return ctrl
}
