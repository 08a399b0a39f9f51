package app.ui4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.repository.LicenseSummary
import app.repository.LicensingRepository
import kotlinx.coroutines.launch
import room.schedule.CrewMemberEntity

/**
 * Edits a crew member's role. Moving a member who is not ADMIN or FOREMAN up to one of those roles counts as a
 * promotion, which needs a license left in the company's summary.
 */
@Composable
fun showCrewMemberDialog(companyId: String, member: CrewMemberEntity, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val repo = remember { LicensingRepository(context.applicationContext) }
    // Until the first emission every count is 0, so Save for a promotion starts out disabled.
    val summary by repo.observeLicenseKeys(companyId).collectAsState(initial = LicenseSummary(0, 0, 0, 0))
    // The role is seeded from member.role once and survives recreation.
    var role by rememberSaveable { mutableStateOf(member.role) }
    var roleMenuOpen by remember { mutableStateOf(false) }
    // These strings must match the values stored in member.role, because the checks below compare
    // them directly.
    val allRoles = listOf("ADMIN", "FOREMAN", "CREW", "SUB")
    val elevatedSelected = role == "ADMIN" || role == "FOREMAN"
    val elevatedNow = member.role == "ADMIN" || member.role == "FOREMAN"
    // For example, CREW to FOREMAN is a promotion. ADMIN to FOREMAN and FOREMAN to CREW are not,
    // so they save even with no licenses left.
    val isPromotion = elevatedSelected && !elevatedNow
    // An ADMIN takes an ADMIN key and every other role a CREW key, as invites do.
    val keyType = if (role == "ADMIN") "ADMIN" else "CREW"
    val hasLicenseLeft = (if (keyType == "ADMIN") summary.availAdmin else summary.availCrew) > 0
    // Save is blocked only for a promotion with nothing remaining. The role update runs without
    // waiting before the dialog closes, apart from the dialog's scope, which ends as it closes.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    scope.launch(kotlinx.coroutines.NonCancellable) {
                        // A promotion moves the member onto a free key of the new role's type.
                        val keyId = if (isPromotion) repo.licenseKeyDao.findFirstAvailable(companyId, keyType)?.id else null
                        repo.changeCrewRole(companyId, member.id, role, keyId)
                    }
                    onDismiss()
                },
                enabled = !isPromotion || hasLicenseLeft
            ) { Text("Save") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        title = { Text("Edit Crew Member") },
        text = {
            Column {
                Text("${member.firstName} ${member.lastName}")
                Spacer(modifier = Modifier.height(12.dp))
                Box {
                    OutlinedButton(onClick = { roleMenuOpen = true }) { Text(role) }
                    DropdownMenu(expanded = roleMenuOpen, onDismissRequest = { roleMenuOpen = false }) {
                        allRoles.forEach { option ->
                            DropdownMenuItem(
                                text = { Text(option) },
                                onClick = { role = option; roleMenuOpen = false }
                            )
                        }
                    }
                }
                // The same condition that disables Save shows this message.
                if (isPromotion && !hasLicenseLeft) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text("No licenses left for this role.", color = MaterialTheme.colorScheme.error)
                }
            }
        }
    )
}
