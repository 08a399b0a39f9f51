package app.ui4

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** The outcome of a send the user asked for, shown until dismissed. */
class SendResultState {
    var message: String? by mutableStateOf(null)
}

@Composable
fun rememberSendResultState(): SendResultState = remember { SendResultState() }

/** Shows [state]'s message, if any, in a dialog. */
@Composable
fun SendResultHost(state: SendResultState) {
    val message = state.message ?: return
    AlertDialog(
        onDismissRequest = { state.message = null },
        confirmButton = { TextButton(onClick = { state.message = null }) { Text("OK") } },
        text = { Text(message) },
    )
}
