/*
 * Turns one of three background launches into a no-argument function value, so it can be passed as
 * a click handler. The integer kind picks the branch, and the untyped slots first, second and
 * third are cast to whatever that branch expects. Kind 0 resets a Boolean state and then launches
 * a SuspendTask. Kind 1 logs a breadcrumb and launches a task for a crew invite. Any other kind
 * launches a task for a sub-customer access entry.
 */
package app.timeclock.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.kiosk.analytics.Breadcrumbs
import app.repository.LicensingRepository
import app.repository.PermissionRepository
import room.jobs.JobEntity
import room.licensing.CrewInviteEntity
import room.permissions.SubCustomerAccessEntity
import app.navigation.SuspendTask

/**
 * Click action that launches a background task; [kind] selects which one.
 */
class KioskLaunchAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val scope: CoroutineScope,
) : () -> Unit {

    /**
     * Maps to kind 1 with the repository in second and accountId in third, which is the order
     * branch 1 casts them back in.
     */
    constructor(invite: CrewInviteEntity, scope: CoroutineScope, repository: LicensingRepository, accountId: String) :
        this(1, invite, repository, accountId, scope)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // Expects first to be a MutableState<Boolean>, second a SnackbarHostState and third a
            // JobEntity; a slot holding anything else throws ClassCastException when clicked.
            0 -> {
                (first as MutableState<Boolean>).value = false
                scope.launch(block = SuspendTask(second as SnackbarHostState, third as JobEntity, null, 11))
            }
            1 -> {
                val invite = first as CrewInviteEntity
                Breadcrumbs.log("licensing", "Cancel invite: id=" + invite.id + ", email=" + invite.email)
                scope.launch(
                    block = androidx.room.o_2(second as LicensingRepository, third as String, invite, null, 5)
                )
            }
            else -> {
                // Reached for every kind other than 0 and 1, with first as the repository, second
                // as a String and third as the access entity.
                scope.launch(
                    block = androidx.room.o_2(
                        first as PermissionRepository,
                        second as String,
                        third as SubCustomerAccessEntity,
                        null,
                        8,
                    )
                )
            }
        }
    }
}
