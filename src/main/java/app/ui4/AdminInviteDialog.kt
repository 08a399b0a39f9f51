package app.ui4

import android.util.Patterns
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.crew.InviteCrewSheet
import app.repository.LicenseSummary
import app.repository.LicensingRepository
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminInviteDialog(
    orgId: String?,
    orgName: String,
    adminName: String,
    lastName: String?,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val repo = remember { LicensingRepository(context.applicationContext) }
    // The summary starts at zero counts, so the sheet shows out of keys until the first real
    // summary arrives.
    val summary by repo.observeLicenseKeys(orgId)
        .collectAsState(initial = LicenseSummary(0, 0, 0, 0))

    // The form fields survive activity recreation through rememberSaveable, while the submitting
    // and error flags reset to their defaults.
    var name by rememberSaveable { mutableStateOf("") }
    var surname by rememberSaveable { mutableStateOf("") }
    var contact by rememberSaveable { mutableStateOf("") }
    var selectedRole by rememberSaveable { mutableStateOf("ADMIN") }
    var submitting by remember { mutableStateOf(false) }
    var showError by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    val roles = listOf("ADMIN", "FOREMAN", "CREW", "SUB")
    // The pattern only chooses the label. The trimmed contact is passed as email whether or not it
    // matches.
    val isEmail = Patterns.EMAIL_ADDRESS
        .matcher(contact.trim())
        .matches()
    // Admins draw from admin keys; every other role uses a crew key.
    val keyType = when (selectedRole) {
        "ADMIN" -> "ADMIN"
        else -> "CREW"
    }
    val avail = when (keyType) {
        "ADMIN" -> summary.availAdmin
        else -> summary.availCrew
    }
    // A count of zero or below counts as out of keys.
    val outOfKeys = avail <= 0

    ModalBottomSheet(onDismissRequest = onDismiss) {
        InviteCrewSheet(
            contact = contact, onContactChange = { contact = it },
            isEmail = isEmail, recipientLabel = if (isEmail) "Email" else "Phone",
            name = name, onNameChange = { name = it },
            surname = surname, onSurnameChange = { surname = it },
            availCrew = avail, outOfKeys = outOfKeys,
            selectedRole = selectedRole, onRoleChange = { selectedRole = it },
            keyType = keyType, roles = roles,
            showError = showError, errorMessage = errorMessage,
            submitting = submitting,
            onDismiss = onDismiss,
            onSend = {
                scope.launch {
                    // The previous error is cleared before the request, so a stale message is not
                    // shown during a retry.
                    showError = false; errorMessage = null; submitting = true
                    try {
                        // Every text field is trimmed, and a null lastName is sent as an empty
                        // string.
                        repo.createOrgInvite(
                            orgId = orgId, email = contact.trim(),
                            firstName = name.trim(), lastName = surname.trim(),
                            role = selectedRole, keyType = keyType,
                            orgName = orgName,
                            inviterFirstName = adminName.trim(),
                            inviterLastName = lastName?.trim().orEmpty(),
                        )
                        // The sheet closes only when createOrgInvite returns without throwing. On
                        // failure it stays open and shows the exception message.
                        onDismiss()
                    } catch (e: Throwable) {
                        // This can be null when the exception has no message, leaving showError
                        // true with no text.
                        errorMessage = e.message
                        showError = true
                    } finally { submitting = false }
                }
            },
            onResetError = { showError = false; errorMessage = null }
        )
    }
}
