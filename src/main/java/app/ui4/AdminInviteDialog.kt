package app.ui4

import android.util.Patterns
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import app.crew.InviteCrewSheet
import app.repository.LicenseSummary
import app.repository.LicensingRepository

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
    val summary by repo.observeLicenseKeys(orgId.orEmpty())
        .collectAsState(initial = LicenseSummary(0, 0, 0, 0))

    // The form fields survive activity recreation through rememberSaveable, while the submitting
    // and error flags reset to their defaults.
    val name = rememberSaveable { mutableStateOf("") }
    val surname = rememberSaveable { mutableStateOf("") }
    val contact = rememberSaveable { mutableStateOf("") }
    val selectedRole = rememberSaveable { mutableStateOf("ADMIN") }
    val submitting = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val roleMenuOpen = remember { mutableStateOf(false) }
    val roles = listOf("ADMIN", "FOREMAN", "CREW", "SUB")
    // The pattern decides whether the invite can be sent: the sheet marks any other contact as an
    // error and keeps Send disabled.
    val isEmail = Patterns.EMAIL_ADDRESS
        .matcher(contact.value.trim())
        .matches()
    // Admins draw from admin keys; every other role uses a crew key.
    val keyType = when (selectedRole.value) {
        "ADMIN" -> "ADMIN"
        else -> "CREW"
    }
    val avail = when (keyType) {
        "ADMIN" -> summary.availAdmin
        else -> summary.availCrew
    }
    // A count of zero or below counts as out of keys.
    val outOfKeys = avail <= 0

    // The sheet's send button reserves a key, creates the invite and emails the link
    // (SuspendActionLauncher's invite variant); the sheet closes through onDismiss once it is sent.
    // lastName is the inviter's email, the invite's reply-to address.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        InviteCrewSheet(
            isEmail, contact, outOfKeys, avail, keyType, selectedRole, scope, repo, orgId.orEmpty(), name, surname,
            orgName, adminName, lastName.orEmpty(), onDismiss, errorMessage, roleMenuOpen, roles, context, submitting,
        ).invoke(this, currentComposer, 0)
    }
}
