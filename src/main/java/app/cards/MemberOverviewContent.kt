/*
 * Renders the crew member actions sheet body as a composable function object taking a ColumnScope:
 * a name header, an email line when present, and two clickable rows. The three MutableState flags
 * belong to the caller, and each row hands off from the sheet to its dialog by clearing
 * showOverview and setting that dialog's flag.
 */
package app.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.crew.PermissionToggles
import app.kiosk.session.PermissionState
import room.schedule.CrewMemberEntity

/**
 * The crew member actions sheet: the member's name and email, then Change Role and Revoke Access,
 * each closing the sheet and opening its dialog. [kind] is the variant the crew screen passes.
 */
@Suppress("UNCHECKED_CAST")
class MemberOverviewContent(
    val member: CrewMemberEntity,
    val accountId: String,
    val roleState: PermissionState,
    val showOverview: MutableState<Boolean>,
    val showEditRole: MutableState<Boolean>,
    val showRemove: MutableState<Boolean>,
    val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = Y.d6_2.invokeOn(composer) {
        // The header joins first and last name with one space, so first name A and last name B
        // render as "A B".
        Text(
            "${member.firstName} ${member.lastName}",
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.titleMedium,
        )
        // A null email skips this line, so the action rows sit directly under the name.
        member.email?.let { Text(it, modifier = Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall) }
        ListItem(
            headlineContent = slot(PermissionToggles.changeRoleDialogContent),
            leadingContent = slot(PermissionToggles.actionsIconContent),
            modifier = Modifier.clickable {
                // Clearing the sheet flag before raising the dialog flag dismisses the sheet as
                // its dialog opens; the Revoke Access row below does the same with showRemove.
                showOverview.value = false
                showEditRole.value = true
            },
        )
        ListItem(
            headlineContent = slot(PermissionToggles.revokeAccessDialogContent),
            leadingContent = slot(PermissionToggles.personOffDialogContent),
            modifier = Modifier.clickable {
                showOverview.value = false
                showRemove.value = true
            },
        )
    }

    /**
     * PermissionToggles entries arrive typed as Any and are cast unchecked to a composable slot,
     * under the class-level suppression, so a value of another type fails at run time rather than
     * at compile time.
     */
    private fun slot(content: Any): @Composable () -> Unit = content as @Composable () -> Unit
}
