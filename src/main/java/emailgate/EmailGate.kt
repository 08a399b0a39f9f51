package emailgate

import androidx.compose.runtime.Composable
import app.approval.EmailSendController
import app.ui4.ShowEmailGate
import app.ui4.rememberEmailGate

// The email gate (asks for a customer's missing address before sending) under the invoice screen's names.

@Composable
fun rememberEmailSendController(): EmailSendController = rememberEmailGate()

@Composable
fun EmailGateDialog(controller: EmailSendController) = ShowEmailGate(controller)
