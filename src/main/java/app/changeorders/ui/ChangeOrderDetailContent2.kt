/*
 * Shows one change order's detail screen from a state holder the caller owns: a loading text until
 * that holder is non-null, then a header, an action row, the line lists and the totals. Whether
 * the order's status equals "approved" decides which actions appear, and that flag is also passed
 * to the line lists and to the line-open callbacks. Dialog visibility, send progress and the send
 * error live in caller-owned MutableStates, so this code mostly flips flags and hands confirmed
 * actions to callbacks. Revise and delete are the two actions it carries out itself, each in a
 * coroutine on the given scope.
 */
package app.changeorders.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.approval.EmailSendController
import app.sync.SyncEngine
import app.repository.ChangeOrderRepo
import app.ui4.ConfirmDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.AppDatabase
import room.changeorders.ChangeOrderDao
import room.changeorders.ChangeOrderEntity
import room.changeorders.ChangeOrderMaterialLineDao
import room.changeorders.ChangeOrderTaskLineDao
import room.optiongroups.OptionGroupDao

@Composable
fun ChangeOrderDetailContent(
    padding: PaddingValues,
    scope: CoroutineScope,
    dao: ChangeOrderDao,
    syncEngine: SyncEngine,
    jobId: String,
    onDeleted: () -> Unit,
    taskLineDao: ChangeOrderTaskLineDao,
    changeOrderId: String,
    jobName: String,
    materialLineDao: ChangeOrderMaterialLineDao,
    onAddTaskLine: () -> Unit,
    onOpenTaskLine: (String, Boolean) -> Unit,
    onAddMaterialLine: () -> Unit,
    onOpenMaterialLine: (String, Boolean) -> Unit,
    changeOrderState: MutableState<ChangeOrderEntity?>,
    onBack: () -> Unit,
    optionGroupDao: OptionGroupDao,
    database: AppDatabase,
    snackbarHostState: SnackbarHostState,
    showSendDialog: MutableState<Boolean>,
    showDeleteDialog: MutableState<Boolean>,
    onAddLine: () -> Unit,
    context: Context,
    onSent: (String) -> Unit,
    emailController: EmailSendController,
    isSending: MutableState<Boolean>,
    sendError: MutableState<String?>,
    onEdit: () -> Unit = {},
    onSelectOptions: (() -> Unit)? = null,
) {
    // Scroll state is remembered here, so the position survives recomposition but resets if this
    // composable leaves the composition.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // A null holder means nothing is loaded yet, or a revise returned null; either way only
        // the loading text is drawn.
        if (changeOrderState.value == null) {
            Text("Loading...")
        } else {
            // Editing actions are hidden once the change order has been approved.
            val locked = changeOrderState.value!!.status == "approved"

            ElevatedCard(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text("Change Order #${changeOrderState.value?.sequence}")
                    Text(changeOrderState.value?.status ?: "")
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                OutlinedButton(onClick = { onBack() }) {
                    Text("Back")
                }
                if (!locked) {
                    // Only opens the confirmation dialog; the send itself goes through onSent once
                    // that dialog is confirmed.
                    Button(onClick = { showSendDialog.value = true }) {
                        Text("Send for Approval")
                    }
                    OutlinedButton(onClick = onEdit) { Text("Edit") }
                    onSelectOptions?.let { OutlinedButton(onClick = it) { Text("Options") } }
                } else {
                    // An approved change order is reopened for a revision: its next approval
                    // supersedes this one.
                    OutlinedButton(onClick = {
                        scope.launch {
                            // The result replaces the displayed order, and the lock is recomputed
                            // from it on the next recomposition, so the editing actions return if
                            // the new order's status is not "approved"; a null result sends the
                            // screen back to the loading text.
                            changeOrderState.value = ChangeOrderRepo(context).revise(jobId, changeOrderId)
                        }
                    }) { Text("Revise") }
                }
                // Delete appears whether or not the order is locked; like Send it only raises a
                // flag, and the removal runs from the confirm dialog below.
                OutlinedButton(
                    onClick = { showDeleteDialog.value = true },
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error)
                ) {
                    Text("Delete")
                }
            }

            // A send that failed or was refused says why.
            sendError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // Add Line stays visible even for a locked order; the lists below receive the lock
                // flag separately.
                OutlinedButton(onClick = onAddLine) {
                    Text("+ Add Line")
                }
            }

            ChangeOrderTaskLines(
                jobId,
                changeOrderId,
                locked,
                { onAddTaskLine() },
                { lineId -> onOpenTaskLine(lineId, locked) },
                jobName,
                Modifier.fillMaxWidth()
            )
            ChangeOrderMaterialLines(
                jobId,
                changeOrderId,
                locked,
                { onAddMaterialLine() },
                { lineId -> onOpenMaterialLine(lineId, locked) },
                jobName,
                Modifier.fillMaxWidth()
            )
            ChangeOrderTotals(jobId, changeOrderId, Modifier.fillMaxWidth())
        }
    }

    // Both dialogs sit outside the column, so they follow only their caller-owned flags,
    // independent of the loading branch.
    if (showSendDialog.value) {
        // Confirm is disabled while isSending is true, which blocks a second send from this
        // dialog; confirming closes the dialog before calling onSent with this order's id, and
        // Cancel also clears any earlier send error.
        AlertDialog(
            onDismissRequest = { showSendDialog.value = false },
            confirmButton = {
                TextButton(
                    enabled = !isSending.value,
                    onClick = {
                        showSendDialog.value = false
                        onSent(changeOrderId)
                    }
                ) { Text("Send") }
            },
            dismissButton = {
                TextButton(onClick = {
                    sendError.value = null
                    showSendDialog.value = false
                }) { Text("Cancel") }
            },
            title = { Text("Send Change Order?") },
            text = { Text("The change order will be sent for approval.") }
        )
    }

    if (showDeleteDialog.value) {
        ConfirmDialog(
            "Delete Change Order?",
            "This will permanently delete Change Order #${changeOrderState.value!!.sequence}. This cannot be undone.",
            {
                // The current order, if any, is deleted first, and only then is the dialog closed
                // and onDeleted called, so an exception from the delete leaves the dialog open and
                // skips onDeleted.
                scope.launch {
                    changeOrderState.value?.let { dao.delete(it) }
                    showDeleteDialog.value = false
                    onDeleted()
                }
            },
            { showDeleteDialog.value = false },
            "Delete"
        )
    }
}
