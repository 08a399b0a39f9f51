/*
 * Shows a confirmation dialog for approving an estimate and then runs one of two caller callbacks.
 * When the dialog opens, it loads approval counts and the selected-item count once. The user
 * toggles includeOptions and sendEmail. On confirm without email, it refreshes through
 * statusManager and then calls onApproveAllAndLock or onLockAndContinue. With email on, it first
 * opens the save dialog and parks the chosen action in instantAction. The save dialog's success or
 * template callbacks then read that action, run it and dismiss.
 */
package app.jobs.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.billing.ApprovalCounts
import app.billing.JobRepository
import app.sync.SyncEngine
import app.ui4.showSaveDialog
import kotlinx.coroutines.launch
import room.AppDatabase

/**
 * Dialog for approving estimate items and locking the estimate.
 */
@Composable
fun showApprovalDialog(
    jobId: String,
    estimateId: String,
    statusManager: JobRepository,
    onDismiss: () -> Unit,
    onApproveAllAndLock: (Boolean) -> Unit,
    onLockAndContinue: (Boolean) -> Unit,
    onReviewItems: () -> Unit,
) {
    val context = LocalContext.current
    // remember keeps one database handle across recompositions, so AppDatabase.get runs only on
    // first composition.
    val db = remember { AppDatabase.get(context) }
    val syncEngine = remember { SyncEngine(db) { System.currentTimeMillis() } }
    val scope = rememberCoroutineScope()

    // Chooses the confirm path: true leads to onApproveAllAndLock, false to onLockAndContinue.
    var includeOptions by remember { mutableStateOf(true) }
    var sendEmail by remember { mutableStateOf(false) }
    // Zero counts are shown until the LaunchedEffect below replaces them.
    var counts by remember { mutableStateOf(ApprovalCounts(0, 0)) }
    var selectedCount by remember { mutableStateOf(0) }

    var createSaveDialog by remember { mutableStateOf(false) }
    // Holds "approve" or "lock" only while the save dialog is open, and null otherwise.
    var instantAction by remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so it runs once on entry and does not reload if jobId or estimateId change
    // while the dialog is shown.
    LaunchedEffect(Unit) {
        counts = statusManager.getApprovalCounts(jobId, estimateId)
        selectedCount = statusManager.getSelectedCount(jobId, estimateId)
    }

    // The save dialog is composed alongside the AlertDialog, not in place of it.
    if (createSaveDialog) {
        // Clearing instantAction on cancel means no approval or lock callback runs.
        val onCreateCancel: () -> Unit = {
            createSaveDialog = false
            instantAction = null
        }
        // The action is copied to a local before instantAction is reset, because the coroutine
        // runs after that state is cleared.
        val onCreateSuccess: () -> Unit = {
            createSaveDialog = false
            val action = instantAction
            instantAction = null
            scope.launch {
                statusManager.refresh(context, jobId, estimateId)
                // Any action other than "approve", null included, goes to onLockAndContinue.
                if (action == "approve") onApproveAllAndLock(sendEmail) else onLockAndContinue(sendEmail)
                onDismiss()
            }
        }
        // Same dispatch as onCreateSuccess, but it applies the chosen template instead of
        // refreshing.
        val onTemplateSaved: (String) -> Unit = { templateId ->
            createSaveDialog = false
            val action = instantAction
            instantAction = null
            scope.launch {
                statusManager.applyTemplate(context, jobId, estimateId, templateId)
                if (action == "approve") onApproveAllAndLock(sendEmail) else onLockAndContinue(sendEmail)
                onDismiss()
            }
        }

        // Callbacks are passed positionally in the order cancel, success, template saved.
        showSaveDialog(
            jobId,
            db,
            onCreateCancel,
            onCreateSuccess,
            onTemplateSaved
        )
    }

    // Back or outside tap calls only onDismiss, so neither action callback runs.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    if (sendEmail) {
                        // The save dialog runs the chosen action once it completes
                        instantAction = if (includeOptions) "approve" else "lock"
                        createSaveDialog = true
                    } else {
                        // onDismiss comes last, so the dialog stays up until the refresh and
                        // callback finish.
                        scope.launch {
                            statusManager.refresh(context, jobId, estimateId)
                            // sendEmail is false on this branch, so the callback always receives
                            // false here.
                            if (includeOptions) onApproveAllAndLock(sendEmail) else onLockAndContinue(sendEmail)
                            onDismiss()
                        }
                    }
                }
            ) {
                Text("Approve & lock")
            }
        },
        dismissButton = {
            TextButton(
                onClick = {
                    onDismiss()
                    onReviewItems()
                }
            ) {
                // Dismisses first, then hands off to onReviewItems.
                Text("Review items")
            }
        },
        title = {
            Text(if (selectedCount > 0) "Approve $selectedCount items" else "Approve estimate")
        },
        text = {
            showApprovalStepState(
                counts = counts,
                selectedCount = selectedCount,
                includeOptions = includeOptions,
                onIncludeOptionsChange = { includeOptions = it },
                sendEmail = sendEmail,
                onSendEmailChange = { sendEmail = it },
            )
        },
    )
}
