/*
 * Draws the action area under a time clock entry: a divider, then a column of buttons chosen by
 * the entry's status, the caller's flags and the current user. Approve and deny use
 * EntryDecisionAction handlers with 0 and 1 and are disabled while the shared busy flag is set.
 * The edit and correction buttons use ApproveDenyAction over their own MutableState with 3 and 4.
 * The review button uses an EntryDecisionAction built without a number. Every handler is wrapped
 * in remember, so it is rebuilt only when its keys change.
 */
package app.timeclock.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.kiosk.session.PermissionState
import app.repository.TimeClockRepo
import kotlinx.coroutines.CoroutineScope
import room.timeclock.TimeClockEntryEntity

/**
 * Holds everything one entry's action area needs. A single busyState is read here for the enabled
 * flags and also handed to the decision handlers, so approve, deny and review are gated together.
 */
class TimeClockEntryActions(
    private val showActions: Boolean,
    private val entry: TimeClockEntryEntity,
    private val showEditButton: Boolean,
    private val editRequestState: MutableState<Boolean>,
    private val isOwnEntry: Boolean,
    private val currentUser: PermissionState,
    private val correctionState: MutableState<Boolean>,
    private val canCorrect: Boolean,
    private val scope: CoroutineScope,
    private val repository: TimeClockRepo,
    private val entryId: String,
    private val statusLabel: String,
    private val busyState: MutableState<Boolean>,
    private val snackbarHost: SnackbarHostState,
    private val reviewDialogState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // One 8 dp value sets both the divider's vertical padding and the column and row spacing.
        val spacerHeight = 8.dp
        HorizontalDivider(Modifier.padding(vertical = spacerHeight))
        Column(verticalArrangement = Arrangement.spacedBy(spacerHeight)) {
            // Approve / deny is only offered for entries that still await a decision
            if (showActions && (entry.status == "PENDING" || entry.status == "COMPLETED")) {
                Row(horizontalArrangement = Arrangement.spacedBy(spacerHeight)) {
                    // Rebuilt only when the status label, scope, repository, entry id or user
                    // changes. It differs from the deny handler only in the trailing 0 versus 1.
                    val approveAction = remember(statusLabel, scope, repository, entryId, currentUser) {
                        EntryDecisionAction(statusLabel, scope, busyState, repository, entryId, currentUser, snackbarHost, reviewDialogState, 0)
                    }
                    // Reading busyState.value during composition makes these buttons recompose and
                    // re-enable when the flag goes back to false.
                    val approveEnabled = !busyState.value
                    Button(
                        onClick = approveAction,
                        enabled = approveEnabled,
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                        content = AuditHeaderContent.approveButtonContent
                    )
                    val denyAction = remember(statusLabel, scope, repository, entryId, currentUser) {
                        EntryDecisionAction(statusLabel, scope, busyState, repository, entryId, currentUser, snackbarHost, reviewDialogState, 1)
                    }
                    val denyEnabled = !busyState.value
                    OutlinedButton(
                        onClick = denyAction,
                        enabled = denyEnabled,
                        content = AuditHeaderContent.denyButtonContent
                    )
                }
            }
            // The edit button is never disabled by busyState.
            if (showEditButton) {
                // Keyed only on editRequestState, which is the state passed to the handler.
                val approveAction = remember(editRequestState) { ApproveDenyAction(editRequestState, 3) }
                OutlinedButton(
                    onClick = approveAction,
                    modifier = Modifier.fillMaxWidth(),
                    content = AuditHeaderContent.editButtonContent
                )
            }
            // All three conditions must hold: the caller marks the entry as its own, the entry's
            // crew member id matches the current user's, and no correction request status is
            // recorded yet.
            if (isOwnEntry && entry.crewMemberId == currentUser.crewMemberId && entry.correctionRequestStatus == null) {
                val resetAction = remember(correctionState) { ApproveDenyAction(correctionState, 4) }
                OutlinedButton(
                    onClick = resetAction,
                    modifier = Modifier.fillMaxWidth(),
                    content = AuditHeaderContent.correctionButtonContent
                )
            }
            // Also requires a null correction request status. A user who meets both this and the
            // previous condition sees both buttons.
            if (canCorrect && entry.correctionRequestStatus == null) {
                val isEnabled = !busyState.value
                val reviewAction = remember(scope, repository, entryId, statusLabel, currentUser) {
                    // This overload takes the scope first and no trailing number, unlike the
                    // approve and deny handlers.
                    EntryDecisionAction(scope, busyState, repository, entryId, statusLabel, currentUser, snackbarHost, reviewDialogState)
                }
                OutlinedButton(
                    onClick = reviewAction,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isEnabled,
                    content = AuditHeaderContent.reviewButtonContent
                )
            }
        }
    }
}
