/*
 * Logs a breadcrumb for the chosen action, then launches a coroutine that calls the repository and
 * reports the result in a snackbar. actionId picks the outcome: 0 and 2 approve, 1 and 3 deny, and
 * any other value voids the entry.
 */
package app.timeclock.ui

import app.kiosk.analytics.Breadcrumbs
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.repository.TimeClockRepo
import room.timeclock.TimeClockEntryEntity
import app.kiosk.session.PermissionState

/** Approve / deny action launcher. */
class ApprovalLauncher(
    private val scope: CoroutineScope,
    private val actionId: Int,
    private val subject: TimeClockEntryEntity,
    private val dependency: TimeClockRepo,
    private val userId: String,
    private val callback: PermissionState,
    private val service: SnackbarHostState,
) : () -> Unit {
    /**
     * The breadcrumb is added synchronously before the launch, and ids outside 0–3 add none.
     */
    override fun invoke() {
        when (actionId) {
            0 -> Breadcrumbs.addBreadcrumb("user_action", "Admin approve entry: entryId=${subject.id}")
            1 -> Breadcrumbs.addBreadcrumb("user_action", "Admin deny entry: entryId=${subject.id}")
            2 -> Breadcrumbs.addBreadcrumb("user_action", "Admin approve adjusted entry: entryId=${subject.id}")
            3 -> Breadcrumbs.addBreadcrumb("user_action", "Admin deny adjusted entry: entryId=${subject.id}")
        }
        // invoke returns at once, and the repository call and snackbar run later in scope.
        scope.launch { runApproval() }
    }

    private suspend fun runApproval() {
        val message = when (actionId) {
            0 -> "Approved"
            1 -> "Denied"
            2 -> "Adjustment approved"
            3 -> "Adjustment denied"
            else -> "Flag dismissed"
        }
        try {
            // Adjusted actions 2 and 3 call the same repository methods as 0 and 1 and differ only
            // in their breadcrumb and message.
            when (actionId) {
                0 -> dependency.approveEntry(userId, subject.id, callback.role)
                1 -> dependency.denyEntry(userId, subject.id, callback.role)
                2 -> dependency.approveEntry(userId, subject.id, callback.role)
                3 -> dependency.denyEntry(userId, subject.id, callback.role)
                else -> dependency.voidEntry(userId, subject.id, callback.role)
            }
            service.showSnackbar(message)
        } catch (e: Exception) {
            service.showSnackbar("Failed: ${e.message}")
        }
    }
}
