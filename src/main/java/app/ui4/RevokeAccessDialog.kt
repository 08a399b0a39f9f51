package app.ui4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.crew.SingleToggles
import kotlinx.coroutines.launch
import room.schedule.CrewMemberEntity

@Composable
fun showRevokeAccessDialog(companyId: String, member: CrewMemberEntity, onDismiss: () -> Unit) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    // The repository is built once and holds the application context, not the Activity.
    val repo = androidx.compose.runtime.remember { app.repository.LicensingRepository(context.applicationContext) }
    // The dialog closes right away and does not wait for revokeCrewMember to finish: the revoke
    // runs apart from the dialog's scope, which ends as the dialog closes.
    ConfirmDialog(
        title = "Revoke Access",
        body = "Are you sure you want to revoke access for ${member.firstName} ${member.lastName}?",
        onConfirm = {
            scope.launch(kotlinx.coroutines.NonCancellable) { repo.revokeCrewMember(companyId, member.id) }
            onDismiss()
        },
        onDismiss = onDismiss,
        confirmLabel = "Revoke",
        // The lines are a ColumnScope content (CrewComposables.confirmActionLines).
        afterMessage = { androidx.compose.foundation.layout.Column { SingleToggles.toggleA.invoke(this, androidx.compose.runtime.currentComposer, 0) } },
        icon = { Icon(Icons.Filled.Warning, contentDescription = null) }
    )
}
